/*
 * Same blood-oxygen step as BloodOxygenSwitchReply, but reached from HeartRateSwitchReply when the
 * heart-rate switch was already 1. It keeps that path on the separate B/C sleep classes.
 */
package com.weltero.common.bracelet

import android.content.Context

import org.json.JSONObject

internal class BloodOxygenSwitchReplyB(
    private val manager: HuaWeiBluetoothManager,
    private val context: Context,
    private val deviceId: String,
    private val callBackIncident: () -> Unit
) : Function1<String, Unit> {
    override fun invoke(bloodOxygenSwitchData: String) {
        // The getInt rules match the other reply: missing or non-int keys throw. A reply such as
        // {"bloodOxygenSwitch":0} leads to the set call; {"bloodOxygenSwitch":1} does not.
        if (JSONObject(bloodOxygenSwitchData).getInt("bloodOxygenSwitch") != 1) {
            // SleepSwitchRequestB, not SleepSwitchRequest, follows the set so this path stays on
            // the B classes.
            manager.setBloodOxygenSwitch(
                context,
                deviceId,
                SleepSwitchRequestB(
                    manager,
                    context,
                    deviceId,
                    callBackIncident
                )
            )
        } else {
            // SleepSwitchReplyC handles the sleep reading when no set was needed.
            manager.getSleepSwitch(
                context,
                deviceId,
                SleepSwitchReplyC(
                    manager,
                    context,
                    deviceId,
                    callBackIncident
                )
            )
        }
    }
}
