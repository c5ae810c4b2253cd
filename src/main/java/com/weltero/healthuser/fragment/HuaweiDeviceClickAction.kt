/*
 * Handles a device entry. With no device it shows a prompt to connect, and with connection status
 * 2 it opens the device settings screen for the shown user and that device id.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.network.model.HUAWEIDeviceInfoBean

internal class HuaweiDeviceClickAction(
    private val frag: HealthHomeNewFrag
) : (HUAWEIDeviceInfoBean?) -> Unit {
    override fun invoke(bean: HUAWEIDeviceInfoBean?) {
        if (bean == null) {
            CommonToastUtils.showToast("请连接蓝牙设备！")
        } else if (bean.connectionStatus == 2) {
            frag.bundle.clear()
            frag.bundle.putString("userID", frag.showIdInfo)
            frag.bundle.putString("deviceId", bean.deviceId)
            RouteManager.goAct(
                "/mine/com/weltero/health/act/HuaWeiDeviceSettingAct",
                frag.bundle
            )
        }
    }
}
