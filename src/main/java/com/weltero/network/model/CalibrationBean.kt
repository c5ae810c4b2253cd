/*
 * Immutable record pairing sbp and dbp values with ids and a creation time.
 */
package com.weltero.network.model

/**
 * Generated equals, hashCode and copy cover all nine constructor fields.
 */
data class CalibrationBean(
    val createTime: String,
    val dbp: String,
    val dbpCoefficient: String,
    val dbpDifference: String,
    val id: Int,
    val sbp: String,
    val sbpCoefficient: String,
    val sbpDifference: String,
    val userId: Int
)
