package com.weltero.health.act.binddevice

import com.calrovia.android.ble.core.application.BleDeviceManager

/**
 * 蓝牙工具类
 */
object BlueUtil {
    private var blueManage: BleDeviceManager? = BleDeviceManager.getDefaultManager()

    /**
     * Throws NullPointerException if no default manager was returned.
     */
    fun getBlueManage(): BleDeviceManager = blueManage!!
}
