/*
 * Suspends for one second, then asks the shared J22BluetoothManager instance for the device
 * battery.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.bracelet.J22BluetoothManager
import kotlinx.coroutines.delay

internal suspend fun requestBatteryAfterDelay() {
    delay(1000)
    J22BluetoothManager.instance.getDeviceBattery()
}
