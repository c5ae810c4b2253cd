/*
 * Asks the U66 bracelet singleton for its battery level, with no delay.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.bracelet.U66BluetoothManager

internal fun DynamicManagementFrag.fetchU66Battery() {
    // 获取手环电量
    U66BluetoothManager.getInstance().getDeviceBattery()
}
