package com.weltero.common.model

// UI 模型
data class DeviceUiModel(
    val mac: String,
    val name: String?,
    val type: String,
    var rssi: Int,
    var isConnected: Boolean = false,
    var isBound: Boolean = false
    ,
    var lastData: String? = null
)
