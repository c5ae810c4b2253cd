/*
 * Holds one health data record; every field is non-null, and times are kept as strings.
 */
package com.weltero.network.model

data class HealthDataManageNewestBean(
    val id: String,
    val userId: String,
    val dataType: String,
    val time: String,
    val dataValue: String,
    val status: Int,
    val createTime: String
)
