/*
 * Handles a device-info result. On success the device is marked Connected with the returned info
 * and a watch data upload starts. On failure the device is disconnected and the fragment's
 * Bluetooth status is reset.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.LogUtils
import com.weltero.common.app.MyApp
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.work.MyWorkManger
import com.weltero.healthuser.model.DeviceInfoBean

suspend fun updateConnectStatus(isOk: Boolean, info: String, frag: DynamicManagementFrag) {
    LogUtils.d("getDeviceInfo isOk:${isOk};;; value=${info}")
    if (isOk) {
        frag.setDeviceInfo(DeviceInfoBean(true, YCBBlueConnectHelper.BLEConnectState.Connected, info))

        frag.uploadWhatchData()

        // Background work is scheduled only after settings have loaded, so a null value skips this
        // step.
        val bean = frag.mViewModel.settingLive.value
        if (bean != null) {
            MyWorkManger.setMyWork(MyApp.instance!!, bean.data.user.bluetooth)
        }
    } else {
        YCBBlueConnectHelper.disconnect()
        frag.initBlueToothStatu()
    }
}
