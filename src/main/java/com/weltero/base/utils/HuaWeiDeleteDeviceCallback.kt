/*
 * Removes a Huawei pairing by the stored device's mac once a device record with its deviceId
 * arrives; a null record does nothing.
 */
package com.weltero.base.utils

import com.weltero.base.utils.DeviceBluetoothManager.DeviceInfo
import com.weltero.network.model.HUAWEIDeviceInfoBean

internal class HuaWeiDeleteDeviceCallback(
    private val info: DeviceInfo
) : (HUAWEIDeviceInfoBean?) -> Unit {

    override fun invoke(deviceInfo: HUAWEIDeviceInfoBean?) {
        if (deviceInfo != null) {
            // DeviceBluetoothManager.mContext must already be set, or the !! throws before
            // deleteDevices runs.
            DeviceBluetoothManager.huaWeiBluetoothManager.deleteDevices(DeviceBluetoothManager.mContext!!, info.mac, deviceInfo.deviceId)
        }
    }
}
