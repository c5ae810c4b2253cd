/*
 * Handles a permission result. When permission is granted on Android 6.0 or later, it asks the
 * user to turn on GPS if GPS is off; otherwise it reads the stored Bluetooth MAC on the fragment's
 * main scope and connects. A denial shows a toast.
 */
package com.weltero.healthuser.fragment

import android.os.Build
import com.weltero.common.bracelet.isGpsOpen
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import kotlinx.coroutines.launch

/**
 * 来自 [HealthHomeFrag] factorySettingDialog 的权限结果回调。
 */
class HealthHomeFragFactorySettingToggle(private val frag: HealthHomeFrag) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 判断设备是否是安卓6.0以上
                if (!isGpsOpen(frag.requireContext())) {
                    // 关闭了手机的GPS
                    frag.requestGPSPermission()
                } else {
                    // The MAC is looked up in a coroutine on mainScope, and a null MAC means
                    // nothing is connected.
                    frag.mainScope.launch {
                        val macAddr = CommonUtils.getBlueToothMac()
                        if (macAddr != null) {
                            frag.connect(macAddr)
                        }
                    }
                }
            } else {
                // Below Android 6.0 the GPS check is skipped and the connect step goes ahead
                // directly.
                frag.mainScope.launch {
                    val macAddr = CommonUtils.getBlueToothMac()
                    if (macAddr != null) {
                        frag.connect(macAddr)
                    }
                }
            }
        } else {
            // 未获得权限时提示开启
            CommonToastUtils.showToast("请开启App蓝牙搜索权限！")
        }
    }
}
