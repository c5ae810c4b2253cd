/*
 * Handles the result of a device info query. On success it marks the device Connected with the
 * returned value, uploads watch data and schedules background work with the user's bluetooth
 * setting. On failure it drops the link and resets the fragment's Bluetooth status.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.LogUtils
import com.weltero.common.app.MyApp
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBBlueConnectHelper.BLEConnectState
import com.weltero.common.work.MyWorkManger
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.healthuser.vm.HealthVm

class HealthCustomFragConnectStatus(
    private val isOk: Boolean,
    private val deviceValue: String,
    private val frag: HealthCustomFrag
) : () -> Unit {
    override fun invoke() {
        LogUtils.d("getDeviceInfo isOk:" + isOk + ";;; value=" + deviceValue)
        if (isOk) {
            frag.setDeviceInfo(DeviceInfoBean(
                true,
                BLEConnectState.Connected,
                deviceValue
            ))
            frag.uploadWhatchData()
            (frag.mViewModel as HealthVm).settingLive.value?.let {
                MyWorkManger.setMyWork(MyApp.getInstance()!!,
                    it.data.user.bluetooth)
            }
        } else {
            YCBBlueConnectHelper.disconnect()
            frag.initBlueToothStatu()
        }
    }
}
