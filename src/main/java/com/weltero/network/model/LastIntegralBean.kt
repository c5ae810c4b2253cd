/*
 * Holds one record with balance, num, type and day fields for a user; only num can change after
 * construction.
 */
package com.weltero.network.model

data class LastIntegralBean(
    val balance: Int,
    val createTime: String,
    val dayIndex: Int,
    val extParam: Any,
    val funcType: Int,
    val id: Int,
    val modelType: Int,
    var num: Int,
    val orgId: Int,
    val remark: Any,
    val status: Int,
    val timeDay: String,
    val type: Int,
    val typeName: String,
    val userId: Int
)
