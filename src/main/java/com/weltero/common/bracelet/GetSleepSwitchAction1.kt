/*
 * No-argument action that BloodOxygenHandler1 gives to setBloodOxygenSwitch. When invoked, it
 * reads the sleep switch and sends the JSON reply to SleepSwitchHandler1.
 */
package com.weltero.common.bracelet

import android.content.Context

class GetSleepSwitchAction1(private val manager: HuaWeiBluetoothManager,
                            private val context: Context,
                            private val deviceId: String,
                            private val callBackIncident: () -> Unit): () -> Unit {
    override fun invoke() {
        manager.getSleepSwitch(context, deviceId,
                SleepSwitchHandler1(manager, context, deviceId, callBackIncident))
    }
}
