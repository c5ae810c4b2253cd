/*
 * Callback that asks the fragment's GPS helper to enable GPS, and does nothing when the helper is
 * null.
 */
package com.weltero.healthuser.fragment

internal class GpsEnableAction(
    private val frag: HealthHomeFrag,
) : () -> Unit {
    override fun invoke() {
        frag.gpsHelper?.requestEnableGps()
    }
}
