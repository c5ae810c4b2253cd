/*
 * Waits three seconds, then asks DeviceBluetoothManager to request the battery.
 */
package com.weltero.base.utils

import android.content.Context
import kotlinx.coroutines.delay

suspend fun startTimersTask(context: Context) {
    delay(3000)
    DeviceBluetoothManager.requestBattery(context)
}
