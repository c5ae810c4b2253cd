package com.weltero.common.util

/**
 * 手表蓝牙服务的广播数据
 */
class BleData(val action: String, val value: ByteArray)
