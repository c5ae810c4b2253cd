/*
 * Immutable record with value-based equality; every field is non-null, and the create and update
 * times are held as strings.
 */
package com.weltero.network.model

data class OnLineTime(
    val createTime: String,
    val id: String,
    val log: String,
    val personCountHour: Int,
    val personTime: Int,
    val updateTime: String,
    val userId: Int,
    val visitPrice: Int
)
