/*
 * Carries seven read-only String fields, times included, and gets value-based equality from being
 * a data class.
 */
package com.weltero.network.model

data class FirstOpenBean(
    val id: String,
    val userId: String,
    val funcType: String,
    val status: String,
    val openTime: String,
    val expireTime: String,
    val createTime: String
)
