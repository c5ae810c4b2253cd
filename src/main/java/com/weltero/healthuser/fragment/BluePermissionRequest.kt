/*
 * Starts the Bluetooth permission request with the fragment's context and routes the result to
 * PermissionResultCallback.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.bracelet.getBluePermission

internal class BluePermissionRequest(private val frag: HealthHomeFrag) : Function0<Unit> {
    override fun invoke() {
        getBluePermission(frag.requireContext(), PermissionResultCallback(frag))
    }
}
