/*
 * Plain record of timestamps and four integer readings; hourTime and remark are untyped Any.
 */
package com.weltero.network.model

data class BloodHistoryBean(
    val bpTime: String,
    val createTime: String,
    val hdbp: Int,
    val hourTime: Any,
    val hsbp: Int,
    val id: Int,
    val remark: Any,
    val userId: Int,
    val wdbp: Int,
    val wsbp: Int
)
