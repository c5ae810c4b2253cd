/*
 * Final step reached from BloodOxygenHandler1 when blood oxygen was already on. It checks
 * TRUSleepSwitch and either finishes at once or defers callBackIncident to SleepSwitchDone2
 * through setSleepSwitch.
 */
package com.weltero.common.bracelet

import android.content.Context

import org.json.JSONObject

class SleepSwitchHandler2(private val manager: HuaWeiBluetoothManager,
                          private val context: Context,
                          private val deviceId: String,
                          private val callBackIncident: () -> Unit) : (String) -> Unit {
    override fun invoke(sleepSwitchData: String) {
        val sleepSwitch = JSONObject(sleepSwitchData)
        val trusleepSwitch = sleepSwitch.getInt("TRUSleepSwitch")
        // Only 1 counts as on, so a 0 or any other number leads to setSleepSwitch; a missing key
        // throws JSONException.
        if (trusleepSwitch != 1) {
            manager.setSleepSwitch(context, deviceId,
                    SleepSwitchDone2(callBackIncident)
            )
        } else {
            callBackIncident()
        }
    }
}
