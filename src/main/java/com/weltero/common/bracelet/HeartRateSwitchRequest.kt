/*
 * Entry point of the switch chain. Invoking it reads the heart-rate switch, and
 * HeartRateSwitchReply then walks the blood-oxygen and sleep switches before callBackIncident
 * runs.
 */
package com.weltero.common.bracelet

import android.content.Context

internal class HeartRateSwitchRequest(
    private val manager: HuaWeiBluetoothManager,
    private val context: Context,
    private val deviceId: String,
    private val callBackIncident: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // Its only action is to hand a fresh HeartRateSwitchReply to the manager.
        manager.getHeartRateSwitch(
            context,
            deviceId,
            HeartRateSwitchReply(
                manager, context, deviceId, callBackIncident
            )
        )
    }
}
