/*
 * Routes wear broadcasts to per-event listener callbacks. A caller registers with on, which
 * accepts only events named in WEAR_BROADCAST_ROUTES. It stores the callback with a fresh id in
 * that event's bucket and, the first time, registers receivers for every route action. An incoming
 * intent goes through dispatchBroadcastIntent, which maps the action back to its event, turns the
 * extras into a payload and calls emit. The listener state in eventRows is shared by on, off, emit
 * and clearAllListens.
 */
package uts.sdk.modules.tdWatch

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.core.content.ContextCompat

import com.altania.tdcommonmodel.utils.BroadcastManagerUtil

import io.dcloud.uts.*

internal class WearConnectionStateHub(
		ctx: Context
) {
	// Uses the application context when the cast yields one, otherwise the passed context.
	private var appCtx: Context = ctx.getApplicationContext() as? Context ?: ctx
	// Set once the receivers are registered, so later on calls skip registering again.
	private var globalBridged: Boolean = false
	private var eventRows = UTSArray<EventRow>()
	// Starts at 1, so a real id never equals 0, which on returns for an unknown event.
	private var nextListenerId: Number = 1
	fun findEvent(event: String): Boolean {
		return WEAR_BROADCAST_ROUTES.findIndex(fun(it): Boolean {
			return it.event == event
		}) != -1
	}
	private fun eventForAction(action: String?): String? {
		if (action === null) {
			return null
		}
		if (action.length === 0) {
			return null
		}
		run {
			var i: Number = 0
			while(i < WEAR_BROADCAST_ROUTES.length) {
				if (WEAR_BROADCAST_ROUTES[i].action == action) {
					return WEAR_BROADCAST_ROUTES[i].event
				}
				i++
			}
		}
		return null
	}
	fun dispatchBroadcastIntent(intent: Intent) {
		// A null, empty or unrouted action ends here, and nothing is emitted.
		val eventName = eventForAction(intent.getAction()) ?: return
		val extras = intentExtrasToPayload(intent)
		// Only the bleConnectState payload is passed through mapConnectStateInPayload before it is
		// emitted.
		emit(eventName, if (eventName == "bleConnectState") mapConnectStateInPayload(extras) else extras)
	}
	private fun findBucket(event: String): EventBucket? {
		run {
			var i: Number = 0
			while(i < eventRows.length) {
				if (eventRows[i].event == event) {
					return eventRows[i].bucket
				}
				i++
			}
		}
		return null
	}
	private fun ensureBucket(event: String): EventBucket {
		val existing = findBucket(event)
		if (existing != null) {
			return existing
		}
		val bucket = EventBucket(entries = UTSArray<WearListenerEntry>())
		eventRows.push(EventRow(event = event, bucket = bucket))
		return bucket
	}
	fun emit(event: String, payload: Any) {
		val bucket = findBucket(event)
		if (bucket == null) {
			return
		}
		// Iterate over a copy so callbacks may add or remove listeners safely
		val entries = bucket.entries.slice(0)
		run {
			var i: Number = 0
			while(i < entries.length) {
				entries[i].callback.invoke(payload)
				i++
			}
		}
	}
	private fun allocListenerId(): Number {
		val id = nextListenerId
		nextListenerId = id + 1
		return id
	}
	private fun ensureGlobalBroadcastBridge() {
		if (globalBridged) {
			return
		}
		globalBridged = true
		val filter = IntentFilter()
		run {
			var i: Number = 0
			while(i < WEAR_BROADCAST_ROUTES.length) {
				filter.addAction(WEAR_BROADCAST_ROUTES[i].action)
				i++
			}
		}
		// Two receivers share one filter: one is registered through BroadcastManagerUtil and one
		// directly on the application context, so an action delivered by either path reaches the
		// hub.
		val localReceiver = WearBroadcastRouteReceiver(this)
		BroadcastManagerUtil.registerReceiver(appCtx, localReceiver, filter)
		val systemReceiver = WearBroadcastRouteReceiver(this)
		// RECEIVER_NOT_EXPORTED keeps other apps' broadcasts away from this receiver; below API 33
		// ContextCompat does it with the app's own signature permission from the manifest.
		if (Build.VERSION.SDK_INT >= 33) {
			appCtx.registerReceiver(systemReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
		} else {
			ContextCompat.registerReceiver(appCtx, systemReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
		}
	}
	fun on(event: String, callback: (Any) -> Unit): Number {
		if (!findEvent(event)) {
			return 0
		}
		val bucket = ensureBucket(event)
		val id = allocListenerId()
		bucket.entries.push(WearListenerEntry(id = id, callback = callback))
		// Receivers are registered only after the first listener has been added successfully.
		ensureGlobalBroadcastBridge()
		return id
	}
	fun off(event: String, listenerId: Number) {
		val bucket = findBucket(event)
		if (bucket == null) {
			return
		}
		val next = UTSArray<WearListenerEntry>()
		run {
			var i: Number = 0
			while(i < bucket.entries.length) {
				val item = bucket.entries[i]
				// Rebuilding the array drops every entry with this id; an id that matches nothing
				// leaves the same entries.
				if (!numberEquals(item.id, listenerId)) {
					next.push(item)
				}
				i++
			}
		}
		bucket.entries = next
	}
	fun clearAllListens() {
		run {
			var i: Number = 0
			while(i < eventRows.length) {
				// Empties each bucket but keeps the event rows and the registered receivers.
				eventRows[i].bucket.entries = UTSArray<WearListenerEntry>()
				i++
			}
		}
	}
}
