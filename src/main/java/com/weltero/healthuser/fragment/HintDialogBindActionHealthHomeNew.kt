/*
 * When invoked, asks the fragment to request location permissions and does nothing else.
 */
package com.weltero.healthuser.fragment

internal class HintDialogBindActionHealthHomeNew(
    private val frag: HealthHomeNewFrag
) : () -> Unit {
    override fun invoke() {
        frag.requestLocationPermissions()
    }
}
