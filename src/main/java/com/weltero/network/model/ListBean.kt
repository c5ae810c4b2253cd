/*
 * Immutable value for one location record: province, city and district text plus several location
 * fields, with data-class equality and copy.
 */
package com.weltero.network.model

/**
 * Fields typed Any hold whatever value arrives, so readers must check the type before use.
 */
data class ListBean(
    val beidouLocation: Any,
    val city: String,
    val createBy: String,
    val createTime: String,
    val district: String,
    val gpsLocation: Any,
    val id: Int,
    val lbsLocation: String,
    val position: String,
    val province: String,
    val remark: Any,
    val type: Any,
    val updateBy: Any,
    val updateTime: Any,
    val userId: Int,
    val wifiLocation: String
)
