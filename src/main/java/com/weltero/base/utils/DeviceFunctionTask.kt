/*
 * A suspend function object that, invoked with any scope, calls
 * DeviceBluetoothManager.requestDeviceInfoAfterDelay.
 */
package com.weltero.base.utils

import kotlinx.coroutines.CoroutineScope

internal class DeviceFunctionTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DeviceBluetoothManager.requestDeviceInfoAfterDelay()
    }
}
