/*
 * Callback for a numeric percent: while a device is bound, 57 becomes "57%", which is emitted for
 * info and stored in battery.
 */
package com.weltero.base.utils

class BatteryPercentCallback(private val info: DeviceBluetoothManager.DeviceInfo) : (Int) -> Unit {
    override fun invoke(percent:Int) {
        if (DeviceBluetoothManager.isDeviceBound) {
            DeviceBluetoothManager._events.tryEmit(
                DeviceBluetoothManager.DeviceEvent.BatteryReceived(info, "${percent}%"))
            DeviceBluetoothManager.battery = "${percent}%"
        }
    }
}
