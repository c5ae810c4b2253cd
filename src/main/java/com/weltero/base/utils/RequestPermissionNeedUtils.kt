/*
 * Runs an action once the Bluetooth permissions are in place, asking for them first when they are
 * missing.
 */
package com.weltero.base.utils

import androidx.fragment.app.FragmentActivity
import com.weltero.common.bracelet.checkBlueNewConnectPermission
import com.weltero.common.bracelet.getBlueListPermissions
import com.weltero.common.bracelet.requestSomePermission

object RequestPermissionNeedUtils {
    /**
     * 蓝牙权限齐全时直接继续，否则先申请，全部通过后继续
     */
    fun checkAndRequestBluePermissions(activity: FragmentActivity, onGranted: () -> Unit) {
        if (checkBlueNewConnectPermission(activity)) {
            onGranted()
        } else {
            // onGranted runs only when the request reports true; a refusal ends here with no call.
            requestSomePermission(activity, getBlueListPermissions()) { if (it) onGranted() }
        }
    }
}
