/*
 * Hands each non-null received intent to the shared hub, which maps its action to an event for
 * listeners.
 */
package uts.sdk.modules.tdWatch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class WearBroadcastRouteReceiver(private var hub: WearConnectionStateHub) : BroadcastReceiver() {
	override fun onReceive(_context: Context, intent: Intent?) {
		if (intent == null) {
			return
		}
		hub.dispatchBroadcastIntent(intent)
	}
}
