/*
 * Requests the Bluetooth permission list for the fragment's activity and passes the result to
 * ObserverPermissionCallback, which goes on to scanning.
 */
package com.weltero.health.fragment.data_management

import com.weltero.common.bracelet.getBlueListPermissions
import com.weltero.common.bracelet.getSomePermission

internal class ObserverPermissionLambda(private val frag: TZhongDataManageFrag) : () -> Unit {
    override fun invoke() {
        val activity = frag.requireActivity()
        getSomePermission(activity, getBlueListPermissions(), ObserverPermissionCallback(frag))
    }
}
