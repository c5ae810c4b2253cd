package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.network.model.HUAWEIDeviceInfoBean

/**
 * Implementation of (HUAWEIDeviceInfoBean?) -> Unit function type for handling Huawei device info.
 */
class OnClickHuaweiDeviceAction(private val frag: DynamicManagementNewFrag) : (HUAWEIDeviceInfoBean?) -> Unit {
    /**
     * Handles the Huawei device info.
     * If no device info is available, shows a toast message.
     * If the connection status is 2, navigates to the Huawei device settings activity.
     *
     * @param bean The Huawei device info bean, or null if not available
     */
    override fun invoke(bean: HUAWEIDeviceInfoBean?) {
        // A null bean means there is no device info. The user gets a toast and nothing else
        // happens.
        if (bean == null) {
            CommonToastUtils.showToast("请连接蓝牙设备！")
            return
        }
        // Only connectionStatus 2 navigates. Any other status is ignored without feedback.
        if (bean.connectionStatus == 2) {
            // The bundle is shared with the fragment, so clear it first to drop keys left by other
            // actions.
            frag.bundle.clear()
            frag.bundle.putString("userID", frag.showIdInfo)
            frag.bundle.putString("deviceId", bean.deviceId)
            RouteManager.goAct("/mine/com/weltero/health/act/HuaWeiDeviceSettingAct", frag.bundle)
        }
    }
}
