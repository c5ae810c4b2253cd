/*
 * Carries one health test record as immutable, non-null values.
 */
package com.weltero.network.model

/**
 * Only degreeStr has a default, so callers may omit just that one.
 */
data class HealthTestListBean(
    val id: String,
    val userId: String,
    val type: Int,
    val sex: Int,
    val score: Int,
    val perfectScore: Int,
    val level: String,
    val degree: Int,
    val randomId: String,
    val createTime: String,
    val kind: Int,
    val degreeStr: String = "",
    val info: String
)
