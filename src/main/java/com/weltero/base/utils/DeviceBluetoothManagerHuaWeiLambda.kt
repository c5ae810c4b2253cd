/*
 * Clears the SDK start and end times, then triggers data upload and a device-info request through
 * DeviceBluetoothManager.
 */
package com.weltero.base.utils

import android.content.Context
import com.weltero.common.Const

/**
 * 华为同步数据回调。
 */
internal class DeviceBluetoothManagerHuaWeiLambda(private val context: Context) :
    Function0<Unit> {
    override fun invoke() {
        Const.sdkStartTime = ""
        Const.sdkEndTime = ""
        DeviceBluetoothManager.triggerDataUpload(context)
        DeviceBluetoothManager.requestDeviceInfo(context)
    }
}
