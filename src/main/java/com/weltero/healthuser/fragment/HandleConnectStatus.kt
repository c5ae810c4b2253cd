/*
 * Reacts to the outcome of a device-info request. On success it marks the bracelet as connected
 * with the returned value, uploads watch data and schedules background work using the user's
 * bluetooth setting. On failure it disconnects and resets the shown Bluetooth status.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.app.MyApp
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.work.MyWorkManger
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.healthuser.vm.DynamicManagementVm
import com.weltero.network.model.RespBody
import com.weltero.network.model.SettingBean
import com.weltero.network.utils.LogUtils

internal fun DynamicManagementFrag.handleConnectStatus(isOk: Boolean, value: String) {
    LogUtils.d("getDeviceInfo isOk:${isOk};;; value=${value}")
    if (isOk) {
        setDeviceInfo(DeviceInfoBean(true, YCBBlueConnectHelper.BLEConnectState.Connected, value))
        uploadWhatchData()
        // Settings may not have loaded yet, so background work is scheduled only when the LiveData
        // already holds a response.
        var settingBean: RespBody<SettingBean>? = (mViewModel as DynamicManagementVm).settingLive.value
        if (settingBean != null) {
            MyWorkManger.setMyWork(MyApp.instance!!, settingBean.data.user.bluetooth)
        }
    } else {
        YCBBlueConnectHelper.disconnect()
        initBlueToothStatu()
    }
}
