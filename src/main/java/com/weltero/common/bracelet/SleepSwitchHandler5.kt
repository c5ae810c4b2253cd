/*
 * Sleep switch step built like the other numbered handlers, finishing through SleepSwitchDone5. It
 * reads TRUSleepSwitch and either runs callBackIncident immediately or passes it to
 * setSleepSwitch.
 */
package com.weltero.common.bracelet

import android.content.Context

import org.json.JSONObject

class SleepSwitchHandler5(private val manager: HuaWeiBluetoothManager,
                          private val context: Context,
                          private val deviceId: String,
                          private val callBackIncident: () -> Unit) : (String) -> Unit {
    override fun invoke(sleepSwitchData: String) {
        val sleepSwitch = JSONObject(sleepSwitchData)
        val trusleepSwitch = sleepSwitch.getInt("TRUSleepSwitch")
        // A reply of {"TRUSleepSwitch":0} takes this branch; 1 goes to the else and calls the
        // callback directly.
        if (trusleepSwitch != 1) {
            manager.setSleepSwitch(context, deviceId,
                    SleepSwitchDone5(callBackIncident)
            )
        } else {
            callBackIncident()
        }
    }
}
