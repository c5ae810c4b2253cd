/*
 * Holds one device log entry plus paging and organisation fields as a single immutable value
 * object with non-nullable properties.
 */
package com.weltero.network.model

data class YangLaoDeviceLogBean(
    val pageNum: Int,
    val pageSize: Int,
    val orgIds: String,
    val id: String,
    val deviceId: String,
    val pushType: String,
    val type: Int,
    val typeName: String,
    val typeValue: String,
    val createTime: String,
    val deviceName: String,
    val placeName: String,
    val deviceCode: String,
    val placeId: String,
)
