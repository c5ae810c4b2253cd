/*
 * Completion action given to setSleepSwitch by SleepSwitchHandler1; it only forwards to
 * callBackIncident.
 */
package com.weltero.common.bracelet

class SleepSwitchDone1(private val callBackIncident: () -> Unit) : () -> Unit {
    override fun invoke() {
        callBackIncident()
    }
}
