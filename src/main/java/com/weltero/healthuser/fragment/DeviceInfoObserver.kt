/*
 * Two-argument callback that logs the result and, on success, shows the returned value as
 * connected device info in the fragment.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.LogUtils
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.healthuser.model.DeviceInfoBean
import kotlinx.coroutines.launch

class DeviceInfoObserver(private val frag: DynamicManagementFrag) : Function2<Boolean, String, Unit> {
    /*硬件版本信息*/
    override fun invoke(isOk: Boolean, value: String) {frag.mainScope.launch {            LogUtils.d("getDeviceInfo isOk:$isOk;;; value=$value")
        if (isOk)
            frag.setDeviceInfo(DeviceInfoBean(true, YCBBlueConnectHelper.BLEConnectState.Connected, value))
        }
    }
}
