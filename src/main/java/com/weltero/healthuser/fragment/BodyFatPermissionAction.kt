/*
 * Asks for Bluetooth permission and hands the result to BodyFatBindCallback with the same fragment
 * and status text.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.bracelet.getBluePermission

internal class BodyFatPermissionAction(
    private val frag: HealthHomeNewFrag,
    private val bodyFatStr: String
) : () -> Unit {
    override fun invoke() {
        getBluePermission(frag.requireContext(), BodyFatBindCallback(frag, bodyFatStr))
    }
}
