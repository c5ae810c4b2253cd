/*
 * Holds a breathing comparison payload (two Model series, a Value summary and a text) and turns
 * sparse Model lists into fixed-length chart series. Each helper first builds a full axis and then
 * places matching input values on it, leaving 0f where nothing matches. The axis is the ten-minute
 * slots of a day, each date in a range, each day of a month, or the twelve months. Input times are
 * epoch seconds held as strings, except that the month variant also accepts "MM-dd" text. The
 * month and year variants finish with convertMonthFormat, which adds a day or month suffix to the
 * numeric labels.
 */
package com.weltero.network.model

import java.io.Serializable
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

data class BreathCompareBean(
    var model: List<Model>, var modelCompare: List<Model>,
    val value: Value, val comprehensiveContent: String
): Serializable {

    /**
     * 将输入的数据列表按照10分钟的时间节点进行映射，并返回一个包含所有时间节点的数据列表
     */
    fun mapDataToTimeNodes(dataList: List<Model>): List<Model> {
        // The axis is built before any data is read, so the result has every slot even when
        // dataList is empty.
        val timeNodes = mutableListOf<Model>()

        // 获取系统默认的 Locale 对象
        val defaultLocale = Locale.getDefault()
        // 创建一个 SimpleDateFormat 对象，用于格式化时间
        val timeFormat = SimpleDateFormat("HH:mm", defaultLocale)

        // Only the HH:mm labels of today's local midnight and later slots are used for matching.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        var startTime = calendar.time
        calendar.add(Calendar.DATE, 1)
        // The end is 23:59, so the loop emits 00:00, 00:10, up to 23:50, which is 144 labels.
        calendar.add(Calendar.MINUTE, -1)
        val endTime = calendar.time
        while (startTime <= endTime) {
            timeNodes.add(Model(timeFormat.format(startTime), 0f))
            calendar.time = startTime
            calendar.add(Calendar.MINUTE, 10)
            startTime = calendar.time
        }
        var date = Date(1688631900L * 1000)
        dataList.forEach { data ->
            //timestamp 为秒
            date = Date.from(Instant.ofEpochSecond(data.time.toLong()))
            calendar.time = date

            // 将时间舍入到最接近的整十分钟
            val minute = (calendar.get(Calendar.MINUTE) / 10.0).roundToInt() * 10
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val nodeIndex =
                timeNodes.indexOfFirst { it.time == timeFormat.format(calendar.time) }
            // When several readings round to the same slot, the later one in dataList replaces the
            // earlier.
            if (nodeIndex != -1) {
                timeNodes[nodeIndex] = Model(timeFormat.format(calendar.time), data.value)
            }
        }

        // 返回包含所有时间节点的数据列表
        return timeNodes
    }

    fun fillMissingData(
        dataList: List<Model>,
        startDate: String,
        endDate: String
    ): List<Model> {
        val datesList = mutableListOf<Model>()
        // 获取系统默认的 Locale 对象
        val defaultLocale = Locale.getDefault()
        // 创建一个 SimpleDateFormat 对象，用于格式化时间
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", defaultLocale)

        val start = dateFormat.parse(startDate) ?: return datesList
        val end = dateFormat.parse(endDate) ?: return datesList

        val calendar = Calendar.getInstance()
        calendar.time = start

        // Both ends are inclusive, so a start and an end two days apart yield three entries.
        while (!calendar.time.after(end)) {
            val formattedDate = dateFormat.format(calendar.time)

            // Only the record's MM-dd is compared, so its year is ignored. The first match is
            // added unchanged and keeps its timestamp string, while gaps get a yyyy-MM-dd label.
            val existingModel = dataList.find { formattedDate.contains( timestampToMonthDay(it.time.toLong(), "MM-dd")) }
            if (existingModel != null) {
                datesList.add(existingModel)
            } else {
                datesList.add(Model(formattedDate, 0f))
            }

            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return datesList
    }

    fun fillMissingData(
        dataList: List<Model>,
        month: String
    ): List<Model> {
        val datesList = mutableListOf<Model>()
        val defaultLocale = Locale.getDefault()
        val dateFormat = SimpleDateFormat("MM-dd", defaultLocale)

        val calendar = Calendar.getInstance()

        // Parsing yyyy-MM lands on day 1, so getActualMaximum returns that month's length, for
        // example 29 for a leap February.
        val date = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(month) ?: return datesList
        calendar.time = date
        val daysInMonth = calendar.getActualMaximum(Calendar.DATE)

        for (day in 1..daysInMonth) {
            calendar.set(Calendar.DATE, day)
            val formattedDate = dateFormat.format(calendar.time)
            val existingModel = dataList.find { if (it.time.contains("-")) formattedDate == it.time else formattedDate.contains(
                timestampToMonthDay(it.time.toLong(), "MM-dd")) }
            if (existingModel != null) {
                // substring(3) strips the "MM-" prefix and leaves a two-digit day such as "07",
                // which convertMonthFormat turns into "7日". The matched Model is changed in place,
                // so the caller's object gets the new label too.
                existingModel.time = formattedDate.substring(3)
                datesList.add(existingModel)
            } else {
                datesList.add(Model(formattedDate.substring(3), 0f))
            }
        }
        return convertMonthFormat(datesList, "week")
    }

    fun fillMissingData(dataList: List<Model>): List<Model> {
        val datesList = mutableListOf<Model>()
        val calendar = Calendar.getInstance()

        val startMonth = 1
        val endMonth = 12
        // The labels line up index for index with dataList, and indexOf takes the first match. A
        // miss gives -1, getOrNull returns null, and that month is filled with 0f.
        val monthLabels = dataList.map { timestampToMonthDay(it.time.toLong(), "MM") }
        for (month in startMonth..endMonth) {
            val formattedMonth = String.format("%02d", month)
            val existingModel = dataList.getOrNull(monthLabels.indexOf(formattedMonth))
            if (existingModel != null) {
                existingModel.time = formattedMonth
                datesList.add(existingModel)
            } else {
                datesList.add(Model(formattedMonth, 0f))
            }
        }
        return convertMonthFormat(datesList, "month")
    }

    /**
     * The timestamp is in seconds, and inputType is used as the SimpleDateFormat pattern.
     */
    private fun timestampToMonthDay(timestamp: Long, inputType: String): String {
        val date = Date(timestamp * 1000L)
        val format = SimpleDateFormat(inputType, Locale.getDefault())
        return format.format(date)
    }

    /**
     * Any type other than "month" is formatted as a day. Each time must be an integer string, or
     * toInt throws.
     */
    fun convertMonthFormat(dataList: List<Model>, type: String): List<Model> {
        val convertedList = mutableListOf<Model>()

        dataList.forEach { model ->
            if (type == "month")
                convertedList.add(Model(getFormattedMonth(model.time.toInt()), model.value))
            else
                convertedList.add(Model(getFormattedDay(model.time.toInt()), model.value))
        }

        return convertedList
    }

    private fun getFormattedMonth(month: Int): String {
        return "${month}月"
    }

    private fun getFormattedDay(month: Int): String {
        return "${month}日"
    }

    /**
     * The fields are var because the fill functions overwrite time on matched entries.
     */
    data class Model(
        var time: String,
        var value: Float
    ) : Serializable
    data class Value(
        val normal: String,
        val compareCount: String,
        val oligopnea: Int,
        val oligopneaCompare: Int,
        val compareNormal: String,
        val tachypneaCompare: Int,
        val compareMin: String,
        val max: String,
        val compareAvg: String,
        val count: String,
        val tachypnea: Int,
        val min: String,
        val avg: String,
        val compareMax: String
    ) : Serializable
}
