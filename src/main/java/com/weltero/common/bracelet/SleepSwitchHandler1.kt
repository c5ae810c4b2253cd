/*
 * Final step reached from GetSleepSwitchAction1. It reads TRUSleepSwitch from the JSON reply and
 * runs callBackIncident at once when it is on; otherwise it passes the callback to setSleepSwitch
 * inside SleepSwitchDone1.
 */
package com.weltero.common.bracelet

import android.content.Context

import org.json.JSONObject

class SleepSwitchHandler1(private val manager: HuaWeiBluetoothManager,
                          private val context: Context,
                          private val deviceId: String,
                          private val callBackIncident: () -> Unit) : (String) -> Unit {
    override fun invoke(sleepSwitchData: String) {
        val sleepSwitch = JSONObject(sleepSwitchData)
        val trusleepSwitch = sleepSwitch.getInt("TRUSleepSwitch")
        // For example, {"TRUSleepSwitch":0} takes the set branch, while 1 skips the write and
        // finishes immediately.
        if (trusleepSwitch != 1) {
            manager.setSleepSwitch(context, deviceId,
                    SleepSwitchDone1(callBackIncident)
            )
        } else {
            callBackIncident()
        }
    }
}
