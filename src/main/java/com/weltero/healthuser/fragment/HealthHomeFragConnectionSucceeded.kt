/*
 * After a connection it waits one second, syncs the device clock, waits another second, then
 * requests the battery level.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.bracelet.J22BluetoothManager
import kotlinx.coroutines.delay

/** 连接成功后延迟同步设备时间，再延迟获取电量。 */
internal suspend fun connectionSucceeded() {
    delay(1000)
    J22BluetoothManager.instance.syncBluetoothDeviceTime()
    delay(1000)
    J22BluetoothManager.instance.getDeviceBattery()
}
