package com.weltero.network.model

/**
 *
 * Des: 血压
 *
 */
data class XueyaRecordListBean(
    val createBy: String,
    val createTime: String,
    val dbp: Int,
    val gbp: Int,
    val id: Int,
    val remark: String,
    val type: Int,
    val userId: Int
)
