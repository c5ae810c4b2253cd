/*
 * Relays Android Bluetooth adapter state-change broadcasts to subscribers of one event name,
 * BLE_STATE_EVENT, and every public method ignores any other name. on stores a callback under a
 * new id and registers a single receiver on demand. off and clearAllListens drop callbacks and
 * unregister that receiver once none remain. The receiver calls dispatchIntent, which passes each
 * callback true only for STATE_ON, while emit passes a caller-supplied payload unchanged; both
 * deliver to a copy of the list, so callbacks may subscribe or unsubscribe mid-delivery.
 */
package uts.sdk.modules.tdWatch

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus

open class BluetoothAdapterStateHub (

		ctx: Context

) 
{

		private var entries: UTSArray<AdapterListenerEntry> = UTSArray()

		/**
		 * Starts at 1, so an assigned id never equals the 0 that on returns for a rejected event.
		 */
		private var nextListenerId: Number = 1

		/**
		 * Set before registering, so at most one receiver is registered at a time.
		 */
		private var globalBridged: Boolean = false

		private var sysRx: BroadcastReceiver? = null

		/**
		 * Registering and unregistering must use this same context; it falls back to ctx when
		 * getApplicationContext returns null.
		 */
		private var appCtx: Context = ctx.getApplicationContext() ?: ctx

		fun findEvent(event: String): Boolean {
			return event == BLE_STATE_EVENT
		}

		fun dispatchIntent(intent: Intent) {
			if (intent.getAction() == BluetoothAdapter.ACTION_STATE_CHANGED) {
				// A missing extra yields ERROR, so adapterOn is false; STATE_TURNING_ON,
				// STATE_TURNING_OFF and STATE_OFF also give false.
				val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
				val adapterOn = state == BluetoothAdapter.STATE_ON
				val snapshot = this.entries.slice(0)
				run {
					var i: Number = 0
					while(i < snapshot.length){
						snapshot[i].callback(adapterOn)
						i++
					}
				}
			}
		}

		private fun ensureGlobalBroadcastBridge() {
			if (this.globalBridged) {
				return
			}
			this.globalBridged = true
			val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
			val rx = BluetoothAdapterStateReceiver(this)
			this.sysRx = rx
			if (Build.VERSION.SDK_INT >= 33) {
				this.appCtx.registerReceiver(rx, filter, Context.RECEIVER_NOT_EXPORTED)
			} else {
				this.appCtx.registerReceiver(rx, filter)
			}
		}

		private fun releaseGlobalBroadcastBridge() {
			// With no receiver registered there is nothing to unregister, which avoids the
			// IllegalArgumentException from unregistering twice.
			val rx = this.sysRx ?: return
			this.sysRx = null
			this.globalBridged = false
			this.appCtx.unregisterReceiver(rx)
		}

		private fun allocListenerId(): Number {
			val id = this.nextListenerId
			this.nextListenerId = id + 1
			return id
		}

		fun on(event: String, callback: (state: Any) -> Unit): Number {
			if (!this.findEvent(event)) {
				return 0
			}
			val id = this.allocListenerId()
			this.entries.push(AdapterListenerEntry(
				id = id,
				callback = callback
			))
			this.ensureGlobalBroadcastBridge()
			return id
		}

		fun off(event: String, listenerId: Number) {
			if (!this.findEvent(event)) {
				return
			}
			val out = UTSArray<AdapterListenerEntry>()
			run {
				var i: Number = 0
				while(i < this.entries.length){
					val row = this.entries[i]
					if (!numberEquals(row.id, listenerId)) {
						out.push(row)
					}
					i++
				}
			}
			this.entries = out
			// Example: with ids 1 and 2 registered, off(event, 2) keeps the receiver, and
			// off(event, 1) then releases it.
			if (numberEquals(out.length, 0)) {
				this.releaseGlobalBroadcastBridge()
			}
		}

		fun emit(_event: String, payload: Any) {
			if (!this.findEvent(_event)) {
				return
			}
			val snap = this.entries.slice(0)
			run {
				var i: Number = 0
				while(i < snap.length){
					snap[i].callback(payload)
					i++
				}
			}
		}

		fun clearAllListens() {
			this.entries = UTSArray()
			this.releaseGlobalBroadcastBridge()
		}

}
