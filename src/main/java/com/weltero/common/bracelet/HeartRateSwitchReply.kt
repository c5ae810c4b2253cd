/*
 * First decision of the switch chain: parses the heart-rate switch reply and picks which
 * blood-oxygen path follows. Either branch still ends at a sleep-switch step that runs
 * callBackIncident.
 */
package com.weltero.common.bracelet

import android.content.Context

import org.json.JSONObject

internal class HeartRateSwitchReply(
    private val manager: HuaWeiBluetoothManager,
    private val context: Context,
    private val deviceId: String,
    private val callBackIncident: () -> Unit
) : Function1<String, Unit> {
    override fun invoke(heartRateSwitchData: String) {
        // Any value other than 1, or a malformed reply, diverts from the read-only path; getInt
        // throws on a missing key.
        if (JSONObject(heartRateSwitchData).getInt("continueMeasureHeartRateSwitch") != 1) {
            // BloodOxygenSwitchRequest runs as the set call's follow-up, so blood oxygen is read
            // only after that.
            manager.setHeartRateSwitch(
                context,
                deviceId,
                BloodOxygenSwitchRequest(
                    manager, context, deviceId, callBackIncident
                )
            )
        } else {
            // With heart rate already 1 there is no set call, and the B reply handles blood
            // oxygen.
            manager.getBloodOxygenSwitch(
                context,
                deviceId,
                BloodOxygenSwitchReplyB(
                    manager, context, deviceId, callBackIncident
                )
            )
        }
    }
}
