/*
 * Holds two series of time/value points plus summary strings, and reshapes a raw series into fixed
 * chart slots with zero-valued gaps. The slot layouts are 144 ten-minute slots for one day, one
 * slot per day over an inclusive date range, one per day of a month, or twelve monthly slots. Raw
 * points carry epoch seconds as a string in time. Each method builds the empty slots, then copies
 * matching points into them. The month and year variants overwrite time on the matched input
 * objects, then relabel every slot through convertMonthFormat.
 */
package com.weltero.network.model

import java.io.Serializable
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

data class TemCompareBean(
    var model: List<Model>,
    var modelCompare: List<Model>,
    val value: Value,
    val comprehensiveContent: String
) : Serializable {

    /**
     * Nodes are matched only by their HH:mm text, so the date of a data point is ignored. When
     * several points round to one node, the last one wins.
     */
    fun mapDataToTimeNodes(dataList: List<Model>): List<Model> {
        val timeNodes = mutableListOf<Model>()
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())

        // 初始化时间节点为当前日期的0:00
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)


        var start = calendar.time

        // 沿用同一个Calendar实例计算结束时间（当天23:59）
        val endCalendar = calendar
        endCalendar.add(Calendar.DAY_OF_MONTH, 1)
        endCalendar.add(Calendar.MINUTE, -1)
        val end = endCalendar.time

        // 生成每个十分钟的时间节点
        while (start <= end) {
            val timeString = sdf.format(start)
            timeNodes.add(Model(timeString, 0.0f))
            calendar.time = start
            calendar.add(Calendar.MINUTE, 10)
            start = calendar.time
        }

        // 将每个数据点放入对应的时间节点中
        val testDate = Date(1000 * 1688631900L)
        dataList.forEach {
            calendar.time = Date.from(Instant.ofEpochSecond(it.time.toLong()))
            val minutes = calendar.get(Calendar.MINUTE)
            // Rounds to the nearest ten minutes. For example, 08:44 gives 4.4, which becomes 40
            // and so 08:40. 08:55 gives 5.5, which becomes 60, and the lenient Calendar rolls that
            // to 09:00. A point at 23:55 therefore lands in the 00:00 node.
            val newMinutes = (minutes.toDouble() / 10).roundToInt() * 10
            calendar.set(Calendar.MINUTE, newMinutes)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val index = timeNodes.indexOfFirst { node ->
                node.time == sdf.format(calendar.time)
            }
            if (index != -1) {
                timeNodes[index] = Model(sdf.format(calendar.time), it.value)
            }

        }

        return timeNodes
    }

    /**
     * Walks every day from startDate to endDate inclusive. A day matches the first point whose
     * MM-dd appears in its yyyy-MM-dd string, so points from other years can match. Matched points
     * are added unchanged with their epoch time, while gap slots carry yyyy-MM-dd.
     */
    fun fillMissingData(dataList: List<Model>, startDate: String, endDate: String): List<Model> {
        val result = mutableListOf<Model>()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val start = sdf.parse(startDate) ?: return result
        val end = sdf.parse(endDate) ?: return result

        val calendar = Calendar.getInstance()
        calendar.time = start

        while (calendar.time.before(end) || calendar.time == end) {
            val currentDate = sdf.format(calendar.time)

            val existingItem = dataList.find {
                currentDate.contains(
                    timestampToMonthDay(
                        it.time.toLong(),
                        "MM-dd"
                    )
                )
            }
            if (existingItem != null) {
                result.add(existingItem)
            } else {
                result.add(Model(currentDate, 0.0f))
            }

            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        return result
    }

    /**
     * month is parsed as day 1 of a yyyy-MM month, and days run up to that month's length (29 for
     * 2024-02). Points whose time contains "-" are compared as MM-dd text, and all others as epoch
     * seconds.
     */
    fun fillMissingData(dataList: List<Model>, month: String): List<Model> {
        val result = mutableListOf<Model>()
        val sdf = SimpleDateFormat("MM-dd", Locale.getDefault())

        val calendar = Calendar.getInstance()
// 设置目标日期
        val inputSdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())

        val targetDate = inputSdf.parse(month) ?: return result
        calendar.time = targetDate

        val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (day in 1..maxDays) {
            calendar.set(Calendar.DAY_OF_MONTH, day)
            val currentDate = sdf.format(calendar.time)

            val existingItem = dataList.find {
                if (it.time.contains("-")) {
                    currentDate == it.time
                } else
                    currentDate.contains(
                        timestampToMonthDay(
                            it.time.toLong(),
                            "MM-dd"
                        )
                    )
            }
            if (existingItem != null) {
                // 仅保留日期部分
                existingItem.time = currentDate.substring(3)
                result.add(existingItem)
            } else {
                result.add(Model(currentDate.substring(3), 0.0f))

            }
        }

        return convertMonthFormat(result, "week")
    }

    fun fillMissingData(dataList: List<Model>): List<Model> {
        val result = mutableListOf<Model>()

        val calendar = Calendar.getInstance()
        // This list is parallel to dataList. indexOf picks the first point in each month,
        // regardless of year, and -1 makes getOrNull return null, which produces a zero slot.
        val monthLabels = dataList.map { timestampToMonthDay(it.time.toLong(), "MM") }
        for (month in 1..12) {
            val currentMonth = String.format("%02d", month)

            val existingItem = dataList.getOrNull(monthLabels.indexOf(currentMonth))
            if (existingItem != null) {
                // 仅保留月份部分
                existingItem.time = currentMonth
                result.add(existingItem)
            } else {
                result.add(Model(currentMonth, 0.0f))
            }
        }

        return convertMonthFormat(result, "month")
    }

    /**
     * timestamp is in seconds and is scaled to milliseconds. It is formatted in the default time
     * zone.
     */
    private fun timestampToMonthDay(timestamp: Long, type: String): String {
        val sdf = SimpleDateFormat(type, Locale.getDefault())
        return sdf.format(Date(timestamp * 1000))
    }

    /**
     * Any type other than "month" uses the day suffix. time must hold a numeric string, such as
     * "03", which gives 3 and then "3月".
     */
    private fun convertMonthFormat(dataList: List<Model>, type: String): List<Model> {
        return dataList.map {
            Model(
                if (type == "month")
                    getFormattedMonth(it.time.toInt())
                else
                    getFormattedDay(it.time.toInt()), it.value
            )
        }
    }

    // 数字月份转中文月份
    private fun getFormattedMonth(month: Int): String {
        return "${month}月"
    }

    private fun getFormattedDay(day: Int): String {
        return "${day}日"
    }


    /**
     * time and value are var so the fill methods can relabel matched points in place.
     */
    data class Model(var time: String, var value: Float) : Serializable

    data class Value(
        val compareHigh: String,
        val normal: String,
        val high: String,
        val compareCount: String,
        val min: String,
        val avg: String,
        val compareNormal: String,
        val compareMin: String,
        val max: String,
        val compareAvg: String,
        val compareMax: String,
        val count: String
    ) : Serializable

    data class ValueMap(
        var title: String = "",
        var valueCompare: String = "",
        var value: String = "",
        var state: Int = 0,
    )
}
