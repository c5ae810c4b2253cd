/*
 * Holds a series of readings with min and max values and normal, high and low counts, and fills
 * gaps in the series through TimeNodes.
 */
package com.weltero.network.model

import java.io.Serializable

data class HealthDataManageRecentlyBean(
    var model: MutableList<Model>,
    val value: Value,
    val total: Total
) : Serializable {
    data class Model(
        var dataValue: Float,
        val time: String,
        val high: Float,
        val low: Float,
        var index: Int = 0
    ) : Serializable

    data class Value(
        val min: Float,
        val max: Float,
        val minHigh: Float,
        val minLow: Float,
        val maxHigh: Float,
        val maxLow: Float
    ) : Serializable

    data class Total(
        val normal: Int,
        val high: Int,
        val low: Int
    ) : Serializable

    /**
     * Each overload passes time as the key and gap as the filler, choosing the TimeNodes grid:
     * hours, days between two dates, days of one month, or months.
     */
    fun mapDataToTimeNodes(list: List<Model>) = TimeNodes.hours(list, { it.time }, ::gap)

    fun fillMissingData(list: List<Model>, startDate: String, endDate: String) =
        TimeNodes.days(list, { it.time }, ::gap, startDate, endDate)

    fun fillMissingData(list: List<Model>, date: String) = TimeNodes.monthDays(list, { it.time }, ::gap, date)

    fun fillMissingData(list: List<Model>) = TimeNodes.months(list, { it.time }, ::gap)

    /**
     * A filler has NaN value, high and low, so it can be told apart from real readings with isNaN.
     */
    private fun gap(time: String) = Model(Float.NaN, time, Float.NaN, Float.NaN)
}
