/*
 * Turns raw chart points, whose time is an epoch-second string, into fixed label grids for a day,
 * a date range, a month or a year. Each grid is built first with empty zero points, and data is
 * then matched into it by formatted time text. The month and year variants label their slots with
 * a two-digit number and then pass them to convertMonthFormat, which appends a day or month
 * suffix. No state is shared between calls; each method builds its own formatter and Calendar.
 */
package com.weltero.network.model

import java.io.Serializable
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

data class DataManageTendencyBean(
    var model: List<Model>,
    var modelCompare: List<Model>,
    val value: ValueCompare,
    val valueCompare: ValueCompare,
    val comprehensiveContent: String
) : Serializable {
    /**
     * time holds epoch seconds on input and a display label once a fill method has run.
     */
    data class Model(
        var time: String,
        var dataValue: Float,
        var high: Float,
        var low: Float,
        var sortTime: Double = 0.0
    )

    data class ValueCompare(
        val time: String, val avg: Float, val min: Float, val max: Float, val minHigh: Float,
        val avgHigh: Float, val avgLow: Float, val minLow: Float, val maxHigh: Float, val maxLow: Float
    )

    /**
     * Builds a whole day of 10-minute slots and places each data point in the slot nearest to its
     * time.
     */
    fun mapDataToTimeNodes(
        dataList: List<Model>,
    ): List<Model> {
        val resultList = mutableListOf<Model>()
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val startDate = calendar.time
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MINUTE, -1)
        val endDate = calendar.time
        var currentDate = startDate
        /**
         * The loop runs from 00:00 to the 23:59 bound in 10-minute steps, so on an ordinary day it
         * makes 144 slots, the last being 23:50.
         */
        while (currentDate <= endDate) {
            val time = timeFormat.format(currentDate)
            resultList.add(Model(time, 0f,0f,0f))
            calendar.time = currentDate
            calendar.add(Calendar.MINUTE, 10)
            currentDate = calendar.time
        }
        Date(1688631900.toLong()*1000)
        dataList.forEach { data ->
            val timestamp = Date.from(Instant.ofEpochSecond(data.time.toLong())) // 秒级时间戳转换为 Date
            // 四舍五入到最近的十分钟
            calendar.time = timestamp
            val minute = calendar[Calendar.MINUTE]
            // For example, minute 34 gives 3.4, which rounds to 3, so the point goes to 30. Minute
            // 57 gives 60, which the lenient Calendar carries into the next hour.
            val roundedMinute = (minute / 10.0).roundToInt() * 10
            calendar[Calendar.MINUTE] = roundedMinute

            // 将 second 和 millisecond 设置为0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            // 查找匹配的时间节点
            val index = resultList.indexOfFirst {
                // The match compares only the "HH:mm" text, so points from any date land in the
                // slot with the same clock time. If two points share a slot, the later one wins.
                it.time == timeFormat.format(calendar.time)
            }
            if (index != -1) {
                val time = timeFormat.format(calendar.time)
                resultList[index] =
                    Model(time, data.dataValue, data.high,data.low)
            }
        }
        return resultList
    }

    /**
     * Covers every day from startDate to endDate inclusive, using yyyy-MM-dd strings.
     */
    fun fillMissingData(dataList: List<Model>, startDate: String, endDate: String): List<Model> {
        val resultList = mutableListOf<Model>()
        val Date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val start = Date.parse(startDate) ?: return resultList
        val end = Date.parse(endDate) ?: return resultList


        val calendar = Calendar.getInstance()
        calendar.time = start
        while (!calendar.time.after(end)) {
            val currentDate = Date.format(calendar.time)
            // A point matches when its "MM-dd" text appears inside the current "yyyy-MM-dd"
            // string. A matched point is added unchanged and keeps its timestamp as its time.
            val dataPoint = dataList.find { currentDate.contains(timestampToMonthDay(it.time.toLong(),"MM-dd")) }
            if (dataPoint != null) {
                resultList.add(dataPoint)
            } else {
                resultList.add(Model(currentDate, 0f,0f,0f)) // 空时间点
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return resultList
    }

    /**
     * month is "yyyy-MM". Parsing it gives the first day of that month, and the loop then walks
     * through every actual day of it.
     */
    fun fillMissingData(dataList: List<Model>, month: String): List<Model> {
        val resultList = mutableListOf<Model>()
        val dateFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()

        val inputFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val date = inputFormat.parse(month) ?: return resultList

        calendar.time = date
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        for (day in 1..daysInMonth) {
            calendar.set(Calendar.DAY_OF_MONTH, day)
            val currentDate = dateFormat.format(calendar.time)
            val dataPoint = dataList.find {
                // Times containing "-" are treated as ready "MM-dd" labels. Any other time is read
                // as epoch seconds.
                if (it.time.contains("-")) {
                    currentDate == it.time
                } else {
                    currentDate.contains(timestampToMonthDay(it.time.toLong(), "MM-dd"))
                }
            }
            if (dataPoint != null) {
                // This changes the caller's object in place. For example, "07-05".substring(3)
                // gives "05", which becomes "5日" after conversion.
                dataPoint.time = currentDate.substring(3)
                resultList.add(dataPoint)
            } else {
                resultList.add(Model(currentDate.substring(3), 0f, 0f, 0f))
            }
        }
        return convertMonthFormat(resultList, "week")
    }

    /**
     * Makes twelve month slots from the timestamps' "MM" text.
     */
    fun fillMissingData(dataList: List<Model>): List<Model> {
        val resultList = mutableListOf<Model>()
        val calendar = Calendar.getInstance()

        val monthLabels = dataList.map { timestampToMonthDay(it.time.toLong(), "MM") }
        for (month in 1..12) {
            val currentDate = String.format("%02d", month) // 格式化为两位数
            // indexOf takes the first point in each month. When no point matches it returns -1,
            // and getOrNull turns that into null, so an empty slot is added.
            val dataPoint = dataList.getOrNull(monthLabels.indexOf(currentDate))
            if (dataPoint != null) {
                dataPoint.time = currentDate
                resultList.add(dataPoint)
            } else {
                resultList.add(Model(currentDate, 0f, 0f, 0f)) // 空时间点
            }
        }
        return convertMonthFormat(resultList, "month") // 转换为中文格式
    }
    private fun timestampToMonthDay(timestamp: Long, type: String): String {
        val date = Date(timestamp * 1000) // 将时间戳转换为毫秒
        val sdf = SimpleDateFormat(type, Locale.getDefault())
        return sdf.format(date)
    }

    /**
     * Every time must parse as an Int, or toInt throws. Any type other than "month" gets the day
     * suffix. The new Models take the default sortTime of 0.0.
     */
    fun convertMonthFormat(dataList: List<Model>, type: String): List<Model> {
        val resultList = dataList.map { data ->
            val timeFormatted = if (type == "month") getFormattedMonth(data.time.toInt()) else getFormattedDay(data.time.toInt())
            Model(
                time = timeFormatted,
                dataValue = data.dataValue,
                high = data.high,
                low = data.low,
            )
        }
        return resultList.toMutableList()
    }
    private fun getFormattedMonth(month: Int): String {
        return "${month}月"
    }
    private fun getFormattedDay(day: Int): String {
        return "${day}日"
    }
}
