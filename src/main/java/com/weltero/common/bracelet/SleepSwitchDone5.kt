/*
 * Completion action given to setSleepSwitch by SleepSwitchHandler5; invoking it calls
 * callBackIncident, nothing else.
 */
package com.weltero.common.bracelet

class SleepSwitchDone5(private val callBackIncident: () -> Unit) : () -> Unit {
    override fun invoke() {
        callBackIncident()
    }
}
