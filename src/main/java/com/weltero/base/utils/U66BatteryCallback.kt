/*
 * Handles battery reports from the U66 band while a device is bound and a current device exists.
 * Each report emits a BatteryReceived event and stores the value in
 * DeviceBluetoothManager.battery. Only an explicit read also starts a data upload; change
 * notifications just update the event stream and the stored value.
 */
package com.weltero.base.utils

import com.weltero.base.utils.DeviceBluetoothManager.DeviceEvent
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.network.utils.LogUtils

internal class U66BatteryCallback : U66GlobalCallback.GetBluetoothDeviceBatteryCallback {
    override fun onBatteryRead(batteryValue: String) {
        LogUtils.e(DeviceBluetoothManager.TAG, "电量" + batteryValue + "ccccc")
        if (DeviceBluetoothManager.isDeviceBound) {
            DeviceBluetoothManager.currentDevice?.let {
                // tryEmit does not suspend; if the flow cannot take the event it is dropped, yet
                // the battery value is still stored and the upload still triggered.
                DeviceBluetoothManager._events.tryEmit(DeviceEvent.BatteryReceived(it, batteryValue))
                DeviceBluetoothManager.battery = batteryValue
                DeviceBluetoothManager.triggerDataUpload()
            }
        }
    }

    /**
     * Unlike onBatteryRead, a change notification never triggers a data upload.
     */
    override fun onBatteryChange(batteryValue: String) {
        if (DeviceBluetoothManager.isDeviceBound) {
            DeviceBluetoothManager.currentDevice?.let {
                DeviceBluetoothManager._events.tryEmit(DeviceEvent.BatteryReceived(it, batteryValue))
                DeviceBluetoothManager.battery = batteryValue
            }
        }
    }
}
