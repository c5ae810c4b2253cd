/*
 * Holds one measurement record for a user, with audit fields and integer sbp and dbp values.
 */
package com.weltero.network.model

/**
 * pageNum, pageSize and updateTime are typed Any, so readers must check their runtime type before
 * use.
 */
data class BloodBean(
    val createBy: String,
    val createTime: String,
    val id: Int,
    val measuringNum: String,
    val measuringTime: String,
    val pageNum: Any,
    val pageSize: Any,
    val remark: String,
    val type: String,
    val updateBy: String,
    val updateTime: Any,
    val userId: Int,
    val sbp: Int,
    val dbp: Int
)
