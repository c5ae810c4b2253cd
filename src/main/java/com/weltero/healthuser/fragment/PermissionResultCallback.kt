/*
 * Reacts to the Bluetooth permission result. When it is granted, it asks the fragment to request
 * GPS if location is off. When it is denied, it shows a toast asking the user to enable the
 * permission.
 */
package com.weltero.healthuser.fragment

import android.os.Build
import com.weltero.common.bracelet.isGpsOpen
import com.weltero.common.util.CommonToastUtils

internal class PermissionResultCallback(private val frag: HealthHomeFrag) : Function1<Boolean, Unit> {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            //是否打开GPS
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!isGpsOpen(frag.requireContext())) {
                    frag.requestGPSPermission()
                }
            }
        } else {
            CommonToastUtils.showToast("请开启App蓝牙搜索权限！")
        }
    }
}
