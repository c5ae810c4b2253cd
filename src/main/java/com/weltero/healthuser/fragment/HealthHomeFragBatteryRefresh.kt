/*
 * Waits one second inside a coroutine, then asks the J22 device for its battery level and logs
 * that.
 */
package com.weltero.healthuser.fragment

import android.util.Log
import com.weltero.common.bracelet.J22BluetoothManager
import kotlinx.coroutines.delay

/** 延迟 1s 后获取 J22 电量。 */
internal suspend fun refreshBattery() {
    delay(1000)
    J22BluetoothManager.instance.getDeviceBattery()
    Log.i("formattedTime", "获取J22电量了")
}
