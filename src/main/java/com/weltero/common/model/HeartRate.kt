/*
 * Immutable record holding an integer hrData with ids, user ids and string audit fields; as a data
 * class it compares all ten values.
 */
package com.weltero.common.model

data class HeartRate(
    val appUserId: Int,
    val createBy: String,
    val createTime: String,
    val hrData: Int,
    val id: Int,
    val remark: String,
    val time: String,
    val updateBy: String,
    val updateTime: String,
    val userId: Int
)
