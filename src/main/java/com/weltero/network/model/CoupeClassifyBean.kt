/*
 * Holds one classify record; only isSelect is mutable, defaults to false, and counts in equals.
 */
package com.weltero.network.model

data class CoupeClassifyBean(
    val classifyId: Int,
    val orgId: Int,
    val classifyName: String,
    val seq: Int,
    val status: Int,
    val createTime: String,
    var isSelect: Boolean = false
)
