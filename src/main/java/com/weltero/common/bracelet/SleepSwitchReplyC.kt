/*
 * Final sleep step for the path where heart rate and blood oxygen were both already 1. The
 * callback runs directly or via SleepSwitchSetCallbackC.
 */
package com.weltero.common.bracelet

import android.content.Context

import org.json.JSONObject

internal class SleepSwitchReplyC(
    private val manager: HuaWeiBluetoothManager,
    private val context: Context,
    private val deviceId: String,
    private val callb: () -> Unit
) : Function1<String, Unit> {
    override fun invoke(sleepSwitchData: String) {
        // Value 1 needs no set call and ends the chain here. Other values, such as 0, go through
        // setSleepSwitch.
        if (JSONObject(sleepSwitchData).getInt("TRUSleepSwitch") != 1) {
            manager.setSleepSwitch(
                context,
                deviceId,
                SleepSwitchSetCallbackC(callb)
            )
        } else {
            callb()
        }
    }

}
