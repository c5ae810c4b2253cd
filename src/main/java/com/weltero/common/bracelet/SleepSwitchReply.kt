/*
 * Final step of the main path: parses the sleep switch reply and ends the chain. callBackIncident
 * runs either directly or through SleepSwitchSetCallback.
 */
package com.weltero.common.bracelet

import android.content.Context

import org.json.JSONObject

internal class SleepSwitchReply(
    private val manager: HuaWeiBluetoothManager,
    private val context: Context,
    private val deviceId: String,
    private val callBackIncident: () -> Unit
) : Function1<String, Unit> {
    override fun invoke(sleepSwitchData: String) {
        // A value other than 1, such as 0, triggers a set call that carries the callback. A value
        // of 1 finishes immediately.
        if (JSONObject(sleepSwitchData).getInt("TRUSleepSwitch") != 1) {
            manager.setSleepSwitch(
                context,
                deviceId,
                SleepSwitchSetCallback(callBackIncident)
            )
        } else {
            callBackIncident()
        }
    }
}
