/*
 * Follow-up of the blood-oxygen set in BloodOxygenSwitchReplyB. Invoking it reads the sleep switch
 * and routes the reply to SleepSwitchReplyB rather than SleepSwitchReply.
 */
package com.weltero.common.bracelet

import android.content.Context

internal class SleepSwitchRequestB(
    private val manager: HuaWeiBluetoothManager,
    private val context: Context,
    private val deviceId: String,
    private val callBackIncident: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // A new SleepSwitchReplyB is built on each invoke with the captured values.
        manager.getSleepSwitch(
            context,
            deviceId,
            SleepSwitchReplyB(
                manager,
                context,
                deviceId,
                callBackIncident
            )
        )
    }
}
