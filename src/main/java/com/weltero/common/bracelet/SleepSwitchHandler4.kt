/*
 * Final step reached from BloodOxygenHandler2 when blood oxygen was already on. It reads
 * TRUSleepSwitch and either completes immediately or defers callBackIncident to SleepSwitchDone4
 * via setSleepSwitch.
 */
package com.weltero.common.bracelet

import android.content.Context

import org.json.JSONObject

class SleepSwitchHandler4(private val manager: HuaWeiBluetoothManager,
                          private val context: Context,
                          private val deviceId: String,
                          private val callBackIncident: () -> Unit): (String) -> Unit {
    override fun invoke(sleepSwitchData: String) {
        val sleepSwitch = JSONObject(sleepSwitchData)
        val trusleepSwitch = sleepSwitch.getInt("TRUSleepSwitch")
        // Values other than 1, such as 0, mean off and cause a write; an absent key makes getInt
        // throw JSONException.
        if (trusleepSwitch != 1) {
            manager.setSleepSwitch(context, deviceId,
                    SleepSwitchDone4(callBackIncident)
            )
        } else {
            callBackIncident()
        }
    }
}
