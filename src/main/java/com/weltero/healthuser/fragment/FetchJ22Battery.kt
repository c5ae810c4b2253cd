/*
 * Waits one second in the calling coroutine, then asks the J22 bracelet for its battery level and
 * logs that the request was made.
 */
package com.weltero.healthuser.fragment

import android.util.Log
import com.weltero.common.bracelet.J22BluetoothManager
import kotlinx.coroutines.delay

internal suspend fun DynamicManagementFrag.fetchJ22Battery() {
    delay(1000)
    J22BluetoothManager.instance.getDeviceBattery()
    val formattedTime = "获取J22电量了"
    Log.i("formattedTime", formattedTime)
}
