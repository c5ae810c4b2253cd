/*
 * Receives a device-info result from a Bluetooth query and logs it inside the fragment's
 * mainScope. On success it shows the device as connected with the returned value.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.network.utils.LogUtils
import kotlinx.coroutines.launch

internal class BlueStatusCallback(
    private val frag: HealthHomeFrag,
) : (Boolean, String) -> Unit {
    override fun invoke(
        isOk: Boolean,
        value: String,
    ) {
        frag.mainScope.launch {
            LogUtils.d("getDeviceInfo isOk:$isOk;;; value=$value")
            // A false result is only logged, and the shown device info stays as it was.
            if (isOk) {
                frag.setDeviceInfo(DeviceInfoBean(true, YCBBlueConnectHelper.BLEConnectState.Connected, value))
            }
        }
    }
}
