/*
 * Holds one chart point: time and date strings plus four float readings, all mutable.
 */
package com.weltero.network.model

data class XZhiRecentlyChartBean(
    var time: String,
    var hdl: Float,
    var tg: Float,
    var ldl: Float,
    var tc: Float,
    var date: String
)
