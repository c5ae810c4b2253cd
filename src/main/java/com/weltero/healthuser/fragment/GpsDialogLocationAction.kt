/*
 * A no-argument callback that forwards to the held fragment's startLocation method.
 */
package com.weltero.healthuser.fragment

/**
 * Handles starting the location.
 */
class GpsDialogLocationAction(private val frag: DynamicManagementNewFrag) : () -> Unit {
    override fun invoke() {
        frag.startLocation()
    }
}
