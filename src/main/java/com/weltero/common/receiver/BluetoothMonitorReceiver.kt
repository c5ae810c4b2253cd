/*
 * Listens for Bluetooth adapter state broadcasts and posts a BlueToothConnectEvent on the default
 * EventBus once the adapter has fully turned off or on. The event carries no state, so subscribers
 * must query the adapter themselves.
 */
package com.weltero.common.receiver

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.weltero.common.event.BlueToothConnectEvent
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.EventBus

class BluetoothMonitorReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The !! throws if a null intent is delivered; the smart cast then lets the lines below
        // use intent directly.
        LogUtils.d("onReceive action:${intent!!.action}")
        when (intent.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // ERROR is the fallback when the extra is missing; it matches neither branch
                // below, so no event is posted, and neither is one for the TURNING_ON or
                // TURNING_OFF states.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,BluetoothAdapter.ERROR)
                LogUtils.d("bluetooth state:${state}")
                when(state){
                    BluetoothAdapter.STATE_OFF ->{
                        EventBus.getDefault().post(BlueToothConnectEvent())
                    }
                    BluetoothAdapter.STATE_ON ->{
                        EventBus.getDefault().post(BlueToothConnectEvent())
                    }
                }
            }
        }
    }
}
