/*
 * Handles the result of a device-info query. On success it marks the bracelet as connected,
 * uploads the watch data and schedules background work from the user's Bluetooth setting. On
 * failure it disconnects the bracelet and resets the fragment's Bluetooth status display.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.LogUtils
import com.weltero.common.app.MyApp
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.work.MyWorkManger
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.healthuser.vm.HealthVm

internal class HealthFragGetConnectStatusCoroutine(
    private val isOk: Boolean,
    private val value: String,
    private val healthFrag: HealthFrag
) {

    suspend fun execute() {
        LogUtils.d("getDeviceInfo isOk:$isOk;;; value=$value")
        if (isOk) {
            healthFrag.setDeviceInfo(DeviceInfoBean(true, YCBBlueConnectHelper.BLEConnectState.Connected, value))
            healthFrag.uploadWhatchData()
            // This local value hides the constructor's value. If the settings have not loaded yet,
            // no background work is scheduled.
            val value = (healthFrag.mViewModel as HealthVm).settingLive.value
            value?.let {
                MyWorkManger.setMyWork(MyApp.getInstance()!!, it.data.user.bluetooth)
            }
        } else {
            YCBBlueConnectHelper.disconnect()
            healthFrag.initBlueToothStatu()
        }
    }

}
