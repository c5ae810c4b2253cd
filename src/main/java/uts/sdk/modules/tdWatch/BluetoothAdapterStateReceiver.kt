/*
 * Forwards each non-null broadcast intent to the hub's dispatchIntent, which filters by action.
 */
package uts.sdk.modules.tdWatch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class BluetoothAdapterStateReceiver (

		private val hub: BluetoothAdapterStateHub

) : BroadcastReceiver() 
{

		open override fun onReceive(_context: Context, intent: Intent?) {
			if (intent == null) {
				return
			}
			this.hub.dispatchIntent(intent)
		}

}
