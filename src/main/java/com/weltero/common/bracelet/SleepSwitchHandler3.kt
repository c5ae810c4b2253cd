/*
 * Final step reached from GetSleepSwitchAction2. It parses TRUSleepSwitch and either runs
 * callBackIncident right away or hands it, wrapped in SleepSwitchDone3, to setSleepSwitch.
 */
package com.weltero.common.bracelet

import android.content.Context

import org.json.JSONObject

class SleepSwitchHandler3(private val manager: HuaWeiBluetoothManager,
                          private val context: Context,
                          private val deviceId: String,
                          private val callBackIncident: () -> Unit) : (String) -> Unit {
    override fun invoke(sleepSwitchData: String) {
        val sleepSwitch = JSONObject(sleepSwitchData)
        val trusleepSwitch = sleepSwitch.getInt("TRUSleepSwitch")
        // With {"TRUSleepSwitch":1}, the else branch fires and the chain ends here; any other
        // value, such as 0, takes the write.
        if (trusleepSwitch != 1) {
            manager.setSleepSwitch(context, deviceId,
                    SleepSwitchDone3(callBackIncident)
            )
        } else {
            callBackIncident()
        }
    }
}
