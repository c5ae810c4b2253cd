/*
 * Function object that calls the fragment's requestLocationPermissions when invoked.
 */
package com.weltero.healthuser.fragment

class RequestLocationPermissionAction(private val frag: DynamicManagementFrag) : () -> Unit {
    override fun invoke() {
        frag.requestLocationPermissions()
    }
}
