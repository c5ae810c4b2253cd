package com.weltero.network.model

/**
 * 用于封装华为设备信息的数据类。
 *
 * @property deviceName 设备名称。
 * @property mac 设备的MAC地址。
 * @property rssi 设备的信号强度指示（RSSI）。
 * @property connectionStatus 设备的连接状态，默认值为 -1。
 * @property deviceId 设备的唯一标识符，默认值为空字符串。
 * @property sn 设备的序列号，默认值为空字符串。
 * @property softwareVersion 设备的软件版本，默认值为空字符串。
 * @property isDeviceList 设备是否属于设备列表，默认值为 false。
 */
data class HUAWEIDeviceInfoBean(
    val deviceName: String,
    val mac: String,
    val rssi: Int,
    var connectionStatus: Int = -1,
    var deviceId: String = "",
    var sn: String = "",
    var softwareVersion: String = "",
    var isDeviceList: Boolean = false
)
