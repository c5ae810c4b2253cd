/*
 * Logs a device-info result and, only when isOk is true, hands value to the fragment as connected
 * info.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.LogUtils
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.common.bracelet.YCBBlueConnectHelper

class DeviceInfoUpdate(private val isOk: Boolean, private val value: String, private val frag: DynamicManagementFrag) {
    fun run() {
        LogUtils.d("getDeviceInfo isOk:$isOk;;; value=$value")
        // A false isOk is only logged, so the shown info stays as it was.
        if (isOk)
            frag.setDeviceInfo(DeviceInfoBean(true, YCBBlueConnectHelper.BLEConnectState.Connected, value))
    }
}
