/*
 * Follow-up of the blood-oxygen set in BloodOxygenSwitchReply. Invoking it reads the sleep switch
 * so SleepSwitchReply can finish the chain.
 */
package com.weltero.common.bracelet

import android.content.Context

internal class SleepSwitchRequest(
    private val manager: HuaWeiBluetoothManager,
    private val context: Context,
    private val deviceId: String,
    private val callBackIncident: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // Passes the same callBackIncident on, so the chain's completion target is preserved.
        manager.getSleepSwitch(
            context,
            deviceId,
            SleepSwitchReply(manager, context, deviceId, callBackIncident)
        )
    }
}
