/*
 * Holds a device list entry together with its connection state as one value.
 */
package com.weltero.health.act.binddevice

import com.calrovia.android.ble.core.application.model.enums.ConnectionState
import com.weltero.network.model.BindDeviceListBean

/**
 * As a data class, equality and copy() compare both state and deviceInfo.
 */
data class WrapBindDevice(val state: ConnectionState, val deviceInfo: BindDeviceListBean)
