/*
 * Turns lists of timed values into fixed-length chart series, padding every missing slot with
 * zero: 10-minute slots across one day, each day of a date range or month, or the twelve months.
 * Incoming entries mostly carry time as epoch seconds in a string, which timestampToMonthDay
 * formats in the default locale and time zone. The month and year variants pass their results
 * through convertMonthFormat to turn numeric labels into day or month labels. Several variants
 * rewrite matched input entries in place instead of copying them.
 */
package com.weltero.network.model

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * None of the methods below read this instance's own lists; they work only on the lists passed to
 * them.
 */
data class XlCompareBean(
    var model: MutableList<Model>,
    var modelCompare: MutableList<Model>,
    val value: Value,
    val comprehensiveContent: String
) : Serializable {
    /**
     * time is a var because the fill methods overwrite it, turning an epoch-second string into a
     * label.
     */
    data class Model(
        var time: String,
        var value: Float
    )

    /**
     * Builds the slots 00:00, 00:10 … 23:50 for today, then places each entry in the slot nearest
     * its time, keeping only the hour and minute.
     */
    fun mapDataToTimeNodes(dataList: List<Model>): MutableList<Model> {
        val mappedData = mutableListOf<Model>()
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val calendar = Calendar.getInstance()

        // 设置起始时间
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val startTime = calendar.time

        // 设置结束时间
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        /**
         * The end is 23:59 of today, so the last slot built is 23:50.
         */
        calendar.add(Calendar.MINUTE, -1)
        val endTime = calendar.time

        var currentTime = startTime
        while (currentTime <= endTime) {
            val formattedTime = timeFormat.format(currentTime)
            mappedData.add(Model(formattedTime, 0F))
            calendar.time = currentTime
            calendar.add(Calendar.MINUTE, 10)

            currentTime = calendar.time
        }

        val timestamp = 1688631900L
        val instant = Date(timestamp * 1000L)

        for (model in dataList) {
            // Throws NumberFormatException unless time is an integer string of epoch seconds.
            val seconds = model.time.toLong()
            val dateInstant = Instant.ofEpochSecond(seconds)
            val date = Date.from(dateInstant)
            calendar.time = date
            // Round to the nearest 10-minute node
            val minute = calendar.get(Calendar.MINUTE)
            // For example, minute 14 gives 1.4, which rounds to 1, so the slot is :10, while
            // minute 15 gives 1.5, which rounds to 2, so the slot is :20; minute 55 gives 60, and
            // the lenient Calendar rolls that into the next hour.
            val roundedMinute = (minute.toDouble() / 10.0).roundToInt() * 10
            calendar.set(Calendar.MINUTE, roundedMinute)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val index = mappedData.indexOfFirst {
                it.time == timeFormat.format(calendar.time)
            }
            if (index != -1) {
                // A later entry in the same slot overwrites an earlier one.
                mappedData[index] = Model(timeFormat.format(calendar.time), model.value)
            }
        }
        return mappedData
    }

    /**
     * Returns one entry per day from startDate to endDate inclusive, both as yyyy-MM-dd, with the
     * label set to the full date.
     */
    fun fillMissingData(dataList: MutableList<Model>, startDate: String, endDate: String): MutableList<Model> {
        val filledData = mutableListOf<Model>()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startDateTime = dateFormat.parse(startDate) ?: return filledData
        val endDateTime = dateFormat.parse(endDate) ?: return filledData

        val calendar = Calendar.getInstance()
        calendar.time = startDateTime

        while (!calendar.time.after(endDateTime)) {
            val currentDate = dateFormat.format(calendar.time)
            // Matching compares only month and day, so an entry from another year still fills that
            // day; find takes the first match.
            val existingData = dataList.find { currentDate.contains(timestampToMonthDay(it.time.toLong(), "MM-dd")) }

            if (existingData != null) {
                filledData.add(existingData.copy(time = currentDate))
            } else {
                filledData.add(Model(currentDate, 0F))
            }

            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        return filledData
    }

    /**
     * month is yyyy-MM; each day's label becomes its two-digit day, then convertMonthFormat turns
     * "05" into "5日".
     */
    fun fillMissingData(dataList: MutableList<Model>, month: String): MutableList<Model> {
        val filledData = mutableListOf<Model>()
        val dateFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        val yearMonth = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(month)

        if (yearMonth != null) {
            calendar.time = yearMonth
            val daysInMonth = calendar.getActualMaximum(Calendar.DATE)

            for (day in 1..daysInMonth) {
                calendar.set(Calendar.DATE, day)
                val currentDate = dateFormat.format(calendar.time)
                val existingData = dataList.find {
                    // Entries already labelled MM-dd match as text; any other label is treated as
                    // epoch seconds.
                    if (it.time.contains("-")) {
                        currentDate == it.time
                    } else {
                        currentDate.contains(timestampToMonthDay(it.time.toLong(), "MM-dd"))
                    }
                }

                if (existingData != null) {
                    // substring(3) drops the "MM-" prefix.
                    existingData.time = currentDate.substring(3)
                    filledData.add(existingData)
                } else {
                    filledData.add(Model(currentDate.substring(3), 0F))
                }
            }
        }
        return convertMonthFormat(filledData,"week")
    }

    /**
     * month is only MM; the day count comes from fixThisYear, so February's length follows that
     * year.
     */
    @Throws(ParseException::class)
    fun fillMissingDataNewMonth(dataList: MutableList<Model>, month: String): MutableList<Model> {
        val filledData = mutableListOf<Model>()
        val calendar = Calendar.getInstance()
        val fixThisYear = "2023"
        val yearMonth = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse("$fixThisYear-$month")

        if (yearMonth != null) {
            calendar.time = yearMonth
            val daysInMonth = calendar.getActualMaximum(Calendar.DATE)

            for (day in 1..daysInMonth) {
                val d = String.format("%02d", day)
                // Matches any label ending in "-dd", whatever its month.
                val existingData = dataList.find { it.time.endsWith("-$d") }
                if (existingData != null) {
                    existingData.time = d
                    filledData.add(existingData)
                } else {
                    filledData.add(Model(d, 0F))
                }
            }
        }
        return convertMonthFormat(filledData,"week")
    }

    /**
     * Yields twelve entries labelled "1月" to "12月"; where several entries share a month, indexOf
     * picks the first one.
     */
    fun fillMissingData(dataList: MutableList<Model>): MutableList<Model> {
        val filledData = mutableListOf<Model>()
        val calendar = Calendar.getInstance()
        val monthLabels = dataList.map { timestampToMonthDay(it.time.toLong(), "MM") }
        for (month in 1..12) {
            val monthStr = String.format("%02d", month)
            val existingData = dataList.getOrNull(monthLabels.indexOf(monthStr))
            if (existingData != null) {
                existingData.time = monthStr
                filledData.add(existingData)
            } else {
                filledData.add(Model(monthStr, 0F))
            }
        }
        return convertMonthFormat(filledData,"month")
    }


    /**
     * type is a SimpleDateFormat pattern; the timestamp is taken as seconds and multiplied by 1000
     * for Date.
     */
    private fun timestampToMonthDay(timestamp: Long, type: String): String {
        return SimpleDateFormat(type, Locale.getDefault()).format(Date(timestamp * 1000L))
    }

    /**
     * Each time must parse as an Int, or toInt throws; "month" adds 月 and any other type adds 日,
     * and leading zeros drop, so "03" becomes "3月".
     */
    fun convertMonthFormat(dataList: MutableList<Model>,type:String): MutableList<Model> {
        val convertedData = mutableListOf<Model>()
        for (model in dataList) {
            val monthNumber = model.time.toInt()
            val convertedTime = if (type=="month") getFormattedMonth(monthNumber) else getFormattedDay(monthNumber)
            convertedData.add(model.copy(time = convertedTime))
        }
        return convertedData
    }

    private fun getFormattedMonth(month: Int): String {
        return "${month}月"
    }

    private fun getFormattedDay(day: Int): String {
        return "${day}日"
    }

    /**
     * Every figure is kept as a String; max and min default to "110" and "50" only when a caller
     * leaves them out.
     */
    data class Value(
        val normal: String,
        val compareCount: String,
        val compareNormal: String,
        val bradycardiaCompare: String,
        val compareMin: String,
        val max: String = "110",
        val compareAvg: String,
        val tachycardiaCompare: String,
        val count: String,
        val min: String = "50",
        val avg: String,
        val compareMax: String,
        val tachycardia: String,
        val bradycardia: String
    )
}
