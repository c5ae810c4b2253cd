/*
 * Wraps the Bluetooth permission request as a no-argument callback and passes its result to
 * BlueBindResultAction for the same fragment and label.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.bracelet.getBluePermission

internal class BlueBindPermissionAction(
    private val frag: HealthHomeFrag,
    private val bodyFatStr: String,
) : () -> Unit {
    override fun invoke() {
        getBluePermission(frag.requireContext(), BlueBindResultAction(frag, bodyFatStr))
    }
}
