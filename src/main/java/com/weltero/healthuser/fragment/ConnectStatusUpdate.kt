/*
 * Handles the result of a device-info query made after a Bluetooth connection. On success it
 * records the device as connected with the returned value. If settings are already loaded, it also
 * starts background work with the user's bluetooth setting. On failure it disconnects first and
 * then resets the fragment's Bluetooth status.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.LogUtils
import com.weltero.common.app.MyApp
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.work.MyWorkManger
import com.weltero.healthuser.model.DeviceInfoBean

internal class ConnectStatusUpdate(
        private val isOk: Boolean,
        private val value: String,
        private val frag: HealthHomeFrag
) {
    fun run() {
        LogUtils.d("getDeviceInfo isOk:${isOk};;;" + " value=$value")
        if (isOk) {
            frag.setDeviceInfo(
                    DeviceInfoBean(
                        true,
                        YCBBlueConnectHelper.BLEConnectState.Connected,
                        value
                    )
            )
            frag.mViewModel.settingLive.value
                    ?.let { r ->
                        // 连接成功，开始启动进程
                        MyWorkManger.setMyWork(MyApp.getInstance()!!, r.data.user.bluetooth)
                    }
        } else {
            YCBBlueConnectHelper.disconnect()
            frag.initBlueToothStatu()
        }
    }
}
