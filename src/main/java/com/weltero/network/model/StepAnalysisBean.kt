/*
 * Holds chart points plus an optional total and avg. The helpers have TimeNodes pad a list per
 * hour, per day of a range or per day of a month, and fill each gap with Model(label, 0f).
 */
package com.weltero.network.model

data class StepAnalysisBean(
    var model: MutableList<Model>,
    val value: Value?
) {
    data class Model(
        val time: String,
        var hrData: Float
    )

    data class Value(
        val total: Int,
        val avg: Int
    )

    fun mapDataToTimeNodes(list: List<Model>) = TimeNodes.hours(list, { it.time }, ::gap)

    fun fillMissingData(list: List<Model>, startDate: String, endDate: String) =
        TimeNodes.days(list, { it.time }, ::gap, startDate, endDate)

    fun fillMissingData(list: List<Model>, date: String) = TimeNodes.monthDays(list, { it.time }, ::gap, date)

    private fun gap(time: String) = Model(time, 0f)
}
