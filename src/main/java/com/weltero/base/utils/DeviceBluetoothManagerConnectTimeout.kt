/*
 * Suspends for sixty seconds, then, if a device is still current, marks the manager disconnected,
 * clears the battery text, emits ConnectFailed with the bound flag, and disconnects.
 */
package com.weltero.base.utils

import com.weltero.base.utils.DeviceBluetoothManager.DeviceEvent
import com.weltero.common.bracelet.YCBBlueConnectHelper
import kotlinx.coroutines.delay

private suspend fun DeviceBluetoothManager.connectTimeout(){
    delay(60 * 1000)
    val device = currentDevice
    if (device != null) {
        connectState = YCBBlueConnectHelper.BLEConnectState.DisConnect
        battery = ""
        _events.emit(
            DeviceEvent.ConnectFailed(
            device,
            "连接超时",
            isDeviceBound
        )
        )
        disconnect()
    }
}
