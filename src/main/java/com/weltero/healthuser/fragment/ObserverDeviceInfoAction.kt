/*
 * Logs a device-info result. Only when it succeeded does it show the device as bound and
 * connected, with the returned value stored as battery; a failed result changes nothing after the
 * log.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.network.utils.LogUtils

class ObserverDeviceInfoAction(
    private val isOk: Boolean,
    private val value: String,
    private val frag: DynamicManagementFrag
) {
    operator fun invoke() {
        LogUtils.d("getDeviceInfo isOk:" + isOk + ";;; value=" + value);
        if (isOk) {
            frag.setDeviceInfo(DeviceInfoBean(
                bindState = true,
                connectState = YCBBlueConnectHelper.BLEConnectState.Connected,
                battery = value
            ))
        }
    }
}
