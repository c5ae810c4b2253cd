/*
 * Logs each device-info answer. Only a successful answer with isBound set emits BatteryReceived
 * for the current device, if there is one, and saves the value as DeviceBluetoothManager.battery.
 */
package com.weltero.base.utils

import com.weltero.network.utils.LogUtils

class DeviceInfoCallback(private val name: String?, private val isBound: Boolean) : (Boolean, String) -> Unit {
    override fun invoke(isOk: Boolean, value: String) {
        LogUtils.d(DeviceBluetoothManager.TAG, "getDeviceInfo $name isOk:$isOk value=$value")
        if (isOk && isBound) {
            DeviceBluetoothManager.currentDevice?.let { info ->
                DeviceBluetoothManager._events.tryEmit(DeviceBluetoothManager.DeviceEvent.BatteryReceived(info, value))
            }
            DeviceBluetoothManager.battery = value
        }
    }
}
