/*
 * Starts a Bluetooth connection to the given MAC address and sends every reported connection state
 * back to the fragment through HealthFragConnectCallback.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.LogUtils
import com.weltero.common.bracelet.YCBBlueConnectHelper

/**
 * 连接蓝牙设备
 */
internal class HealthFragConnectCoroutine(
    private val mac: String,
    private val healthFrag: HealthFrag
) {

    suspend fun execute() {
        LogUtils.d("HealthFrag Connect!!!")
        val callback = HealthFragConnectCallback(healthFrag)
        YCBBlueConnectHelper.connectionBlueTooth(mac, true) { callback(it) }
    }
}
