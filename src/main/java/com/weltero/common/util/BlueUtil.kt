/*
 * Holds the default BleDeviceManager, fetched once when this object first loads, for shared use.
 */
package com.weltero.common.util

import com.calrovia.android.ble.core.application.BleDeviceManager

/**
 * 蓝牙工具类
 */
object BlueUtil {
    /**
     * JvmField lets Java read blueManage as a static field, with no INSTANCE or getter.
     */
    @JvmField
    val blueManage: BleDeviceManager = BleDeviceManager.getDefaultManager()

    fun getBlueManage(): BleDeviceManager = blueManage
}
