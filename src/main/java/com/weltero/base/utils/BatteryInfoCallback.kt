/*
 * Singleton callback for a (success, value) reply: on success it publishes value unchanged for the
 * current device and stores it in battery, then schedules work keyed by the Bluetooth MAC.
 */
package com.weltero.base.utils

import com.weltero.common.app.MyApp
import com.weltero.common.util.CommonUtils
import com.weltero.common.work.MyWorkManger
import com.weltero.network.utils.LogUtils

object BatteryInfoCallback : (Boolean, String) -> Unit {
    override fun invoke(isOk:Boolean, value:String) {
        LogUtils.d(DeviceBluetoothManager.TAG, "getDeviceInfo isOk:${isOk};;; value=${value}")
        if (isOk) {
            // With no currentDevice the event is skipped, but the work below is still scheduled.
            DeviceBluetoothManager.currentDevice?.let { info ->
                DeviceBluetoothManager._events.tryEmit(
                    DeviceBluetoothManager.DeviceEvent.BatteryReceived(info, value))
                DeviceBluetoothManager.battery = value
            }
            MyWorkManger.setMyWork(MyApp.instance!!,
                CommonUtils.getBlueToothMac())
        }
    }
}
