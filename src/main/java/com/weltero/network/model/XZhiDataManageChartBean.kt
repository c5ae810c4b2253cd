/*
 * Holds one chart point: four Float readings with paired Compare values, time labels, Double sort
 * keys and an index defaulting to 0.
 */
package com.weltero.network.model

data class XZhiDataManageChartBean(
    var time: String,
    var tc: Float,
    var tg: Float,
    var hdl: Float,
    var ldl: Float,
    var tcCompare: Float,
    var tgCompare: Float,
    var hdlCompare: Float,
    var ldlCompare: Float,
    var dayTime: String,
    var sort: Double,
    var sortDate: Double,
    var index: Int = 0
)
