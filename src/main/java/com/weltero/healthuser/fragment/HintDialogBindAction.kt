/*
 * A no-argument callback that asks the held fragment to request location permissions.
 */
package com.weltero.healthuser.fragment

/**
 * Handles location permission requests.
 */
class HintDialogBindAction(private val frag: DynamicManagementNewFrag) : () -> Unit {
    override fun invoke() {
        frag.requestLocationPermissions()
    }
}
