/*
 * Immutable data class that pairs each statistic string (average, maximum, minimum, count, normal,
 * high) with a matching compare field.
 */
package com.weltero.network.model

data class Value(
    val avgData: String,
    val compareAvgData: String,
    val compareCount: String,
    val compareMaxData: String,
    val compareMinData: String,
    val compareNormal: String,
    val count: String,
    val high: String,
    val highCompare: String,
    val maxData: String,
    val minData: String,
    val normal: String
)
