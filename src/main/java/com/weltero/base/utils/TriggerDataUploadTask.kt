/*
 * After 15 seconds, uploads watch data only if a current device still exists and is bound then.
 */
package com.weltero.base.utils

import android.content.Context
import kotlinx.coroutines.delay

suspend fun triggerDataUploadTask(context: Context) {
    delay(15000)
    DeviceBluetoothManager.currentDevice ?:return
    if (!DeviceBluetoothManager.isDeviceBound) return
    DeviceBluetoothManager.uploadWhatchData(context)
}
