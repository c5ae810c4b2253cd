/*
 * Entry step of a callback chain. It parses the heart rate switch reply and picks one of two
 * paths, each with its own numbered later handlers, all sharing one manager, deviceId and
 * callBackIncident.
 */
package com.weltero.common.bracelet

import android.content.Context

import org.json.JSONObject

// Switches on continuous heart rate, then blood oxygen, then sleep monitoring, each only when it is off.
class HeartRateHandler1(private val manager: HuaWeiBluetoothManager,
                        private val context: Context,
                        private val deviceId: String,
                        private val callBackIncident: () -> Unit) : (String) -> Unit {
    override fun invoke(heartRateSwitchData: String) {
        val heartRateSwitch = JSONObject(heartRateSwitchData)
        // getInt throws JSONException when the key is missing or not an int, which ends the chain
        // here.
        val heartRateSwitchInt = heartRateSwitch.getInt("continueMeasureHeartRateSwitch")
        // Any value but 1, for example 0, triggers setHeartRateSwitch, whose follow-up
        // GetBloodOxygenAction1 then reads blood oxygen; a 1 goes straight to that read.
        if (heartRateSwitchInt != 1) {
            manager.setHeartRateSwitch(context, deviceId,
                    GetBloodOxygenAction1(
                            manager, context, deviceId, callBackIncident
                    )
            )
        } else {
            manager.getBloodOxygenSwitch(context, deviceId,
                    BloodOxygenHandler2(manager, context, deviceId, callBackIncident)
            )
        }
    }
}
