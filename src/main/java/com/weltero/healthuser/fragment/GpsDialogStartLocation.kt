/*
 * Callback that starts location on the wrapped fragment when invoked.
 */
package com.weltero.healthuser.fragment

private class GpsDialogStartLocation(private val frag: DynamicManagementFrag) : () -> Unit {
    override fun invoke() {
        frag.startLocation()
    }
}
