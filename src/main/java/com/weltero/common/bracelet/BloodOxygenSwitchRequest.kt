/*
 * Deferred step handed to setHeartRateSwitch in HeartRateSwitchReply. Invoking it starts the
 * blood-oxygen read with BloodOxygenSwitchReply as the handler.
 */
package com.weltero.common.bracelet

import android.content.Context

internal class BloodOxygenSwitchRequest(
    private val manager: HuaWeiBluetoothManager,
    private val context: Context,
    private val deviceId: String,
    private val callBackIncident: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // A new reply object is built on every invoke, passing the same four values along.
        manager.getBloodOxygenSwitch(
            context,
            deviceId,
            BloodOxygenSwitchReply(
                manager, context, deviceId, callBackIncident
            )
        )
    }
}
