/*
 * Follow-up of setSleepSwitch for SleepSwitchReplyB; invoking it simply runs the captured callb.
 */
package com.weltero.common.bracelet

internal class SleepSwitchSetCallbackB(
    private val callb: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        callb()
    }

}
