/*
 * Holds one order record as a Kotlin data class whose equality and copy cover all sixteen
 * properties.
 */
package com.weltero.network.model

/**
 * All properties are read-only; isExchange, payStatus and status are plain Int codes with no
 * meanings defined here.
 */
data class OneCardOrderItemBean(
    val createTime: String,
    val exchangeCode: String,
    val exchangeTime: String,
    val id: Int,
    val isExchange: Int,
    val orderNo: String,
    val payChannel: String,
    val payStatus: Int,
    val payTime: String,
    val price: Double,
    val remark: String,
    val status: Int,
    val subject: Int,
    val subjectName: String,
    val userId: Int,
    val userName: String
)
