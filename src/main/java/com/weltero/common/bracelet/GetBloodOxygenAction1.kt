/*
 * No-argument action handed to setHeartRateSwitch by HeartRateHandler1. When run, it queries the
 * blood oxygen switch and routes the reply to BloodOxygenHandler1, reusing the same manager,
 * device and final callback.
 */
package com.weltero.common.bracelet

import android.content.Context

class GetBloodOxygenAction1(private val manager: HuaWeiBluetoothManager,
                            private val context: Context,
                            private val deviceId: String,
                            private val callBackIncident: () -> Unit) : () -> Unit {
    override fun invoke() {
        manager.getBloodOxygenSwitch(context, deviceId,
                BloodOxygenHandler1(manager, context, deviceId, callBackIncident)
        )
    }

}
