/*
 * Turns a device info lookup result into a connected DeviceInfoBean that carries the returned
 * value. A failed lookup is only logged and sets nothing.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.LogUtils
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.healthuser.model.DeviceInfoBean

internal fun HealthHomeFrag.updateDeviceInfo(isOk: Boolean, value: String) {
    LogUtils.d("getDeviceInfo isOk:$isOk;;; value=$value")
    if (isOk) {
        setDeviceInfo(DeviceInfoBean(
            true,
            YCBBlueConnectHelper.BLEConnectState.Connected,
            value
        ))
    }
}
