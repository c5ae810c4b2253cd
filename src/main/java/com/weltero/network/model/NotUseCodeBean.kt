/*
 * Holds one code record as an immutable value made of text fields and two integer fields.
 */
package com.weltero.network.model

/**
 * Every field is non-null, and data-class equality compares all thirteen fields.
 */
data class NotUseCodeBean(
    val aetime: String,
    val atime: String,
    val batchName: String,
    val createTime: String,
    val createuserId: String,
    val nfactivations: String,
    val oname: String,
    val oneCardSolutionCode: String,
    val orgId: String,
    val rtime: String,
    val state: Int,
    val uname: String,
    val userId: Int
)
