/*
 * Connects to the Bluetooth MAC returned by CommonUtils, and skips connecting when that MAC is
 * null.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.util.CommonUtils

internal fun HealthHomeFrag.connectSavedDevice() {
    val mac = CommonUtils.getBlueToothMac()
    if (mac != null) {
        connect(mac)
    }
}
