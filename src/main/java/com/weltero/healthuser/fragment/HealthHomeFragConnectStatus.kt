/*
 * Reacts to the device-info result. On success it records a connected device and schedules
 * background work. On failure it disconnects and resets the fragment's Bluetooth status.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.app.MyApp
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.work.MyWorkManger
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.healthuser.vm.HealthVm
import com.weltero.network.utils.LogUtils

/** 处理获取设备信息后的连接状态。 */
internal fun applyConnectStatus(frag: HealthHomeFrag, isok: Boolean, value: String?) {
    LogUtils.d("getDeviceInfo isOk:$isok;;; value=$value")
    if (isok) {
        frag.setDeviceInfo(DeviceInfoBean(true, YCBBlueConnectHelper.BLEConnectState.Connected, value ?: ""))
        // Work is scheduled only once the settings LiveData holds a value; otherwise this step is
        // skipped.
        val settingValue = (frag.mViewModel as HealthVm).settingLive.value
        if (settingValue != null) {
            MyWorkManger.setMyWork(MyApp.getInstance()!!, settingValue.data.user.bluetooth)
        }
    } else {
        YCBBlueConnectHelper.disconnect()
        frag.initBlueToothStatu()
    }
}
