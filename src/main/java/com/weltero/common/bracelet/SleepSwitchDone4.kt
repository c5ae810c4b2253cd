/*
 * Completion action given to setSleepSwitch by SleepSwitchHandler4; it simply calls
 * callBackIncident.
 */
package com.weltero.common.bracelet

class SleepSwitchDone4(private val callBackIncident: () -> Unit): () -> Unit {
    override fun invoke() {
        callBackIncident()
    }
}
