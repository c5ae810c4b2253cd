/*
 * Waits three seconds, then asks the manager for device info.
 */
package com.weltero.base.utils

import kotlinx.coroutines.delay

internal suspend fun DeviceBluetoothManager.requestDeviceInfoAfterDelay() {
    delay(3000)
    requestDeviceInfo()
}
