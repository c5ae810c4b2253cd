/*
 * Holds one bank card record with its bank, holder, organization and paging fields, all read-only.
 */
package com.weltero.network.model

/**
 * orgIds and updateTime are typed Any, so readers must cast them.
 */
data class BankCardInfoBean(
    val bankCardNumber: String,
    val bankName: String,
    val code: String,
    val createTime: String,
    val id: Int,
    val orgId: Int,
    val orgIds: Any,
    val orgName: String,
    val pageNum: Int,
    val pageSize: Int,
    val phone: String,
    val updateTime: Any,
    val userId: Int,
    val userName: String,
    val idCard: String
)
