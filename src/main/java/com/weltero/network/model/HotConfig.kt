/*
 * Holds a type code and value with x, y, width and height, all read-only and the last four stored
 * as strings.
 */
package com.weltero.network.model

data class HotConfig(
    val type: Int,
    val typeValue: String,
    val xValue: String,
    val yValue: String,
    val widthPct: String,
    val heightPct: String
)
