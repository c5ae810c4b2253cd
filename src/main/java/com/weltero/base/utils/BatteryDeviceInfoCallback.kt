/*
 * Callback for a device-info lookup that turns a non-null bean into a battery request for its
 * deviceId, reporting the percent against the DeviceInfo given at construction.
 */
package com.weltero.base.utils

import android.content.Context
import com.weltero.network.model.HUAWEIDeviceInfoBean

class BatteryDeviceInfoCallback(
    private val context: Context,
    private val info: DeviceBluetoothManager.DeviceInfo
): (HUAWEIDeviceInfoBean?) -> Unit {
    override fun invoke(deviceInfoBean:HUAWEIDeviceInfoBean?) {
        // A null bean ends the call with no request; isDeviceBound is checked only when the
        // battery reply arrives, so an unbind in between drops it.
        deviceInfoBean?.let { deviceInfo ->
            DeviceBluetoothManager.huaWeiBluetoothManager.getDeviceBattery(
                context, deviceInfo.deviceId) { percent ->
                if (DeviceBluetoothManager.isDeviceBound) {
                    DeviceBluetoothManager._events.tryEmit(
                        DeviceBluetoothManager.DeviceEvent.BatteryReceived(info, "${percent}%"))
                    DeviceBluetoothManager.battery = "${percent}%"
                }
            }
        }
    }
}
