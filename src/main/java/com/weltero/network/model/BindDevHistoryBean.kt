/*
 * Holds one device-binding history record with its device, serial number, status and times.
 */
package com.weltero.network.model

/**
 * isSelect, isHeadline and headlineTime are mutable with defaults, and still count in equals and
 * hashCode.
 */
data class BindDevHistoryBean(
    val createTime: String,
    val deviceType: Int,
    val id: Int,
    val info: String,
    val sn: String,
    val status: Int,
    val time: String,
    val userId: Int,
    val typeId: Int,
    var isSelect: Boolean = false,
    var isHeadline: Boolean = false,
    var headlineTime:String =""
)
