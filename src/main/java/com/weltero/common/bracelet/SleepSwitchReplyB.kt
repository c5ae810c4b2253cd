/*
 * Final step reached through SleepSwitchRequestB after a blood-oxygen set. It ends the chain by
 * running the callback directly or through SleepSwitchSetCallbackB.
 */
package com.weltero.common.bracelet

import android.content.Context

import org.json.JSONObject

internal class SleepSwitchReplyB(
    private val manager: HuaWeiBluetoothManager,
    private val context: Context,
    private val deviceId: String,
    private val callBackIncident: () -> Unit
) : Function1<String, Unit> {
    override fun invoke(sleepSwitchData: String) {
        // A missing key throws from getInt. Any value other than 1 sets the switch, while 1
        // invokes the callback at once.
        if (JSONObject(sleepSwitchData).getInt("TRUSleepSwitch") != 1) {
            manager.setSleepSwitch(
                context,
                deviceId,
                SleepSwitchSetCallbackB(callBackIncident)
            )
        } else {
            callBackIncident()
        }
    }

}
