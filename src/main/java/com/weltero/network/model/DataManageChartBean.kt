/*
 * Mutable chart point pairing a value with a comparison value; index defaults to 0 when omitted.
 */
package com.weltero.network.model

data class DataManageChartBean(
    var time: String,
    var dataValue: Float,
    var dataValueCompare: Float,
    var dayTime: String,
    var sort: Double,
    var index: Int = 0
)
