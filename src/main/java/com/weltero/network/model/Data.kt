/*
 * Carries one value record as strings; every field is nullable except userId, which must always be
 * supplied.
 */
package com.weltero.network.model

data class Data(
    val createTime: String?,
    val id: String?,
    val time: String?,
    val timeDay: String?,
    val timeMonth: String?,
    val timeYear: String?,
    val uaValue: String?,
    val userId: String
)
