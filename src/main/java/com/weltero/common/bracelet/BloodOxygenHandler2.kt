/*
 * Handles the blood oxygen reply on the path where HeartRateHandler1 found heart rate already on.
 * Its branches mirror BloodOxygenHandler1 but lead to sleep handlers 3 and 4.
 */
package com.weltero.common.bracelet

import android.content.Context

import org.json.JSONObject

class BloodOxygenHandler2(private val manager: HuaWeiBluetoothManager,
                          private val context: Context,
                          private val deviceId: String,
                          private val callBackIncident: () -> Unit): (String) -> Unit {
    override fun invoke(bloodOxygenSwitchData: String) {
        val bloodOxygenSwitch = JSONObject(bloodOxygenSwitchData)
        // getInt throws JSONException if bloodOxygenSwitch is absent or cannot be read as an int,
        // and then callBackIncident is never reached through this chain.
        val bloodOxygenSwitchInt = bloodOxygenSwitch.getInt("bloodOxygenSwitch")
        if (bloodOxygenSwitchInt != 1) {
            manager.setBloodOxygenSwitch(context, deviceId,
                    GetSleepSwitchAction2(
                            manager, context, deviceId, callBackIncident
                    )
            )
        } else {
            manager.getSleepSwitch(context, deviceId,
                    SleepSwitchHandler4(manager, context, deviceId, callBackIncident)
            )
        }
    }
}
