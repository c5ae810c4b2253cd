/*
 * Completion action given to setSleepSwitch by SleepSwitchHandler2; it only runs callBackIncident.
 */
package com.weltero.common.bracelet

class SleepSwitchDone2(private val callBackIncident: () -> Unit) : () -> Unit {
    override fun invoke() {
        callBackIncident()
    }

}
