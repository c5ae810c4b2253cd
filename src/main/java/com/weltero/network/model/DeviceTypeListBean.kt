/*
 * Holds one device type entry; every field is non-null.
 */
package com.weltero.network.model

data class DeviceTypeListBean(
    val id: Int,
    val deviceType: String,
    val imageUrl: String,
    val watchType: Int,
    val watchTypeName: String,
    val bindType: Int,
    val isRealTime: Int,
    val createTime: String
)
