/*
 * Handles the blood oxygen reply on the path where HeartRateHandler1 called setHeartRateSwitch. It
 * switches blood oxygen on if needed, then moves to the sleep switch step, passing
 * callBackIncident along.
 */
package com.weltero.common.bracelet

import android.content.Context

import org.json.JSONObject

class BloodOxygenHandler1(private val manager: HuaWeiBluetoothManager,
                          private val context: Context,
                          private val deviceId: String,
                          private val callBackIncident: () -> Unit) : (String) -> Unit {
    override fun invoke(bloodOxygenSwitchData: String) {
        val bloodOxygenSwitch = JSONObject(bloodOxygenSwitchData)
        val bloodOxygenSwitchInt = bloodOxygenSwitch.getInt("bloodOxygenSwitch")
        // Only 1 means on, so 0 or any other value takes the set branch, with
        // GetSleepSwitchAction1 as its follow-up.
        if (bloodOxygenSwitchInt != 1) {
            manager.setBloodOxygenSwitch(context, deviceId,
                    GetSleepSwitchAction1(
                            manager, context, deviceId, callBackIncident
                    )
            )
        } else {
            manager.getSleepSwitch(context, deviceId,
                    SleepSwitchHandler2(manager, context, deviceId, callBackIncident)
            )
        }
    }
}
