/*
 * Immutable server record; as a data class it gets value-based equals, hashCode, toString and copy
 * from its constructor fields.
 */
package com.weltero.network.model

/**
 * No field is nullable, so each one, including those typed Any, must hold a non-null value.
 */
data class OneCardCheckServerBean(
    val aetime: String,
    val atime: String,
    val batchName: String,
    val createTime: String,
    val createuserId: Any,
    val nfactivations: Any,
    val oname: Any,
    val oneCardSolutionCode: String,
    val orgId: Any,
    val remark: String,
    val rtime: Any,
    val state: Int,
    val type: Int,
    val uname: Any,
    val userId: Int
)
