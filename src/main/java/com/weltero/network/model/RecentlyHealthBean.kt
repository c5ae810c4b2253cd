/*
 * Holds a series of chart points together with paired minimum and maximum bounds for each measured
 * value, as one serializable object.
 */
package com.weltero.network.model

import java.io.Serializable

data class RecentlyHealthBean(
    var list: List<ChartList>,
    val min: Float,
    val max: Float,
    val minHigh: Float,
    val minLow: Float,
    val maxHigh: Float,
    val maxLow: Float,
    val minTc: Float,
    val maxTc: Float,
    val maxHdl: Float,
    val minHdl: Float,
    val minTg: Float,
    val maxTg: Float,
    val minLdl: Float,
    val maxLdl: Float,
    val minBmi: Float,
    val maxBmi: Float,
    val minPbf: Float,
    val maxPbf: Float
) : Serializable {
    /**
     * Implements Serializable as well, since Java serialization of the outer bean fails if any
     * list element cannot be serialized.
     */
    data class ChartList(
        var time: String,
        var dataValue: Float,
        var bmi: Float,
        var high: Float,
        var low: Float,
        var hdl: Float,
        var tg: Float,
        var ldl: Float,
        var tc: Float,
        var pbf: Float,
        var date: String
    ) : Serializable
}
