/*
 * A zero-argument action that calls the fragment's location permission request.
 */
package com.weltero.healthuser.fragment

internal class LocationPermissionRequest(private val frag: HealthHomeFrag) : () -> Unit {
    override fun invoke() {
        frag.requestLocationPermissions()
    }
}
