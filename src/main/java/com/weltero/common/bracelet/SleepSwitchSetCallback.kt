/*
 * Wraps callBackIncident as the setSleepSwitch follow-up for SleepSwitchReply, forwarding to it
 * unchanged.
 */
package com.weltero.common.bracelet

internal class SleepSwitchSetCallback(
    private val callBackIncident: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        callBackIncident()
    }
}
