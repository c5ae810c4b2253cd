/*
 * Follow-up that BloodOxygenHandler2 passes to setBloodOxygenSwitch. When invoked, it reads the
 * sleep switch for the same device and routes the reply to SleepSwitchHandler3.
 */
package com.weltero.common.bracelet

import android.content.Context

class GetSleepSwitchAction2(private val manager: HuaWeiBluetoothManager,
                            private val context: Context,
                            private val deviceId: String,
                            private val callBackIncident: () -> Unit) : () -> Unit{
    override fun invoke() {
        manager.getSleepSwitch(context, deviceId,
                SleepSwitchHandler3(manager, context, deviceId, callBackIncident)
        )
    }
}
