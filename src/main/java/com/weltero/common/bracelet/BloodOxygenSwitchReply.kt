/*
 * Step two of the main path, after BloodOxygenSwitchRequest: reads the blood-oxygen switch reply
 * and moves on to the sleep switch. It carries manager, context, deviceId and callBackIncident
 * forward unchanged.
 */
package com.weltero.common.bracelet

import android.content.Context

import org.json.JSONObject

internal class BloodOxygenSwitchReply(
    private val manager: HuaWeiBluetoothManager,
    private val context: Context,
    private val deviceId: String,
    private val callBackIncident: () -> Unit
) : Function1<String, Unit> {
    override fun invoke(bloodOxygenSwitchData: String) {
        // JSONObject throws JSONException if the text is not JSON or the key is missing or not an
        // int. Any value other than 1 takes the set branch: 0 sets, 1 goes straight to reading.
        if (JSONObject(bloodOxygenSwitchData).getInt("bloodOxygenSwitch") != 1) {
            // SleepSwitchRequest is the follow-up of the set call, so the sleep switch is read
            // afterwards.
            manager.setBloodOxygenSwitch(
                context,
                deviceId,
                SleepSwitchRequest(
                    manager,
                    context,
                    deviceId,
                    callBackIncident
                )
            )
        } else {
            // Already 1, so the set call is skipped and the sleep switch is read at once.
            manager.getSleepSwitch(
                context,
                deviceId,
                SleepSwitchReply(
                    manager,
                    context,
                    deviceId,
                    callBackIncident
                )
            )
        }
    }
}
