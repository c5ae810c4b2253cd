/*
 * Carries one location record: Beidou, GPS, WiFi and LBS positions, address parts, power, link
 * status and audit fields.
 */
package com.weltero.network.model

/**
 * isLocation and lbsLocation are typed Any, so callers must check their runtime type before use.
 */
data class WatchLocationBean(
    val beidouLocation: String,
    val city: String,
    val createBy: String,
    val createTime: String,
    val district: String,
    val gpsLocation: String,
    val id: Int,
    val isLocation: Any,
    val lbsLocation: Any,
    val linkStatus: String,
    val position: String,
    val power: String,
    val province: String,
    val remark: String,
    val type: Int,
    val updateBy: String,
    val updateTime: String,
    val userId: Int,
    val wifiLocation: String,
    val deviceType: String
)
