/*
 * Turns sparse lists of readings into chart series with fixed slots: 144 ten-minute slots in a
 * day, each day of a date range, each day of a month, or the twelve months. Incoming Model.time
 * holds epoch seconds as a string. It is formatted in the default locale and time zone and matched
 * against the slot labels, and any slot without a match gets value 0. The month and year variants
 * write the slot number back into the matched input objects. They then pass the list to
 * convertMonthFormat, which appends 日 or 月.
 */
package com.weltero.network.model

import java.io.Serializable
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The fill methods below work only on the lists passed to them and never read model, modelCompare,
 * value or comprehensiveContent.
 */
data class XyangCompareBean(
    var model: List<XyangCompareBean.Model>,
    var modelCompare: List<XyangCompareBean.Model>,
    val value: XyangCompareBean.Value,
    val comprehensiveContent: String,
) : Serializable {

    // 步骤1：根据给定的时间节点数组对数据集进行映射填充
    fun mapDataToTimeNodes(dataList: List<XyangCompareBean.Model>): List<XyangCompareBean.Model> {
        val mappedDataList = mutableListOf<XyangCompareBean.Model>()
        val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        val calendar = Calendar.getInstance()

        // 初始化为当天的00:00
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // 填充十分钟间隔的时间节点
        var startTime = calendar.time
        // Moving to the next day and back one minute makes endTime 23:59 today. The loop then
        // emits 00:00 through 23:50, which is 144 slots, because 23:50 plus 10 gives tomorrow's
        // 00:00, which is past the end.
        calendar.add(Calendar.DATE, 1)
        calendar.add(Calendar.MINUTE, -1)
        val endTime = calendar.time

        while (startTime <= endTime) {
            val timeNode = formatter.format(startTime)
            mappedDataList.add(Model(timeNode, 0.000000f))
            // The same calendar serves as the stepping cursor and is reused again for each reading
            // below.
            calendar.time = startTime
            calendar.add(Calendar.MINUTE, 10)
            startTime = calendar.time
        }

        // 将数据集中的值填充到对应的时间节点中，并将时间四舍五入到最近的10分钟
        Date(1000 * 1688631900L)

        dataList.forEach { data ->
            calendar.time = Date.from(Instant.ofEpochSecond(data.time.toLong()))
            // Rounds to the nearest ten minutes: minute 34 gives 3.4, then 3, then 30. Minute 57
            // gives 5.7, then 6, then 60, which the lenient Calendar rolls into the next hour's
            // :00. So 23:57 lands on the 00:00 slot.
            calendar.set(Calendar.MINUTE, (calendar.get(Calendar.MINUTE) / 10.0).roundToInt() * 10)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            // Matching uses only the "HH:mm" label and drops the date, so a later reading in the
            // same slot overwrites an earlier one.
            val index = mappedDataList.indexOfFirst { formatter.format(calendar.time) == it.time }
            if (index != -1) mappedDataList[index] = Model(formatter.format(calendar.time), data.value)
        }
        return mappedDataList
    }


    fun fillMissingData(dataList: List<XyangCompareBean.Model>, startDate: String, endDate: String): List<XyangCompareBean.Model> {
        val mappedDataList = mutableListOf<XyangCompareBean.Model>()
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()

        val start = formatter.parse(startDate) ?: return mappedDataList
        val end = formatter.parse(endDate) ?: return mappedDataList

        calendar.time = start

        // The range includes both ends.
        while (!calendar.time.after(end)) {
            val currentDate = formatter.format(calendar.time)

            // Matches on month and day only, so a reading from another year with the same MM-dd
            // also counts, and the first one found wins. A matched reading is added unchanged with
            // its epoch-second time, while gaps get a "yyyy-MM-dd" label.
            val data = dataList.find { currentDate.contains(timestampToMonthDay(it.time.toLong(), "MM-dd")) }

            if (data != null) {
                mappedDataList.add(data)
            } else {
                mappedDataList.add(XyangCompareBean.Model(currentDate, 0.000000f))
            }

            // DAY_OF_YEAR rolls over year boundaries, so a range can span December into January.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        return mappedDataList
    }


    fun fillMissingData(dataList: MutableList<XyangCompareBean.Model>, month: String): List<XyangCompareBean.Model> {
        val mappedDataList = mutableListOf<XyangCompareBean.Model>()
        val formatter = SimpleDateFormat("MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        val yearMonth = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(month) ?: return mappedDataList
        calendar.time = yearMonth
        // For example, "2024-02" parses to 1 February and gives 29 days.
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        for (day in 1..daysInMonth) {
            calendar.set(Calendar.DAY_OF_MONTH, day)
            val currentDate = formatter.format(calendar.time)

            val data = dataList.find {
                // A time that contains "-" is taken as an existing "MM-dd" label; any other time
                // is read as epoch seconds.
                if (it.time.contains("-")) {
                    currentDate == it.time
                } else {
                    currentDate.contains(timestampToMonthDay(it.time.toLong(), "MM-dd"))
                }
            }
            if (data != null) {
                // "03-07".substring(3) gives "07". Writing it into data.time changes the caller's
                // object, so after this call it no longer holds a timestamp.
                val time = formatter.format(calendar.time).substring(3) // 提取MM-dd并转换为dd
                data.time = time
                mappedDataList.add(data)
            } else {
                val time = formatter.format(calendar.time).substring(3) // 提取MM-dd并转换为dd
                mappedDataList.add(XyangCompareBean.Model(time, 0.000000f))
            }

        }

        // Any type other than "month" gives day labels, so "07" becomes 7 and then "7日".
        return convertMonthFormat(mappedDataList, "week")
    }


    // 步骤3：补齐未传的月份值并全部填充为0.000000，并将时间转换为"x月"格式
    fun fillMissingData(dataList: List<XyangCompareBean.Model>): List<XyangCompareBean.Model> {
        val mappedDataList = mutableListOf<XyangCompareBean.Model>()
        val calendar = Calendar.getInstance()

        // 填充12个月的时间节点，并将数据集中的值填充到对应的月份中
        val monthLabels = dataList.map { timestampToMonthDay(it.time.toLong(), "MM") }
        for (monthNumber in 1..12) {
            val month = String.format("%02d", monthNumber)
            val data = dataList.getOrNull(monthLabels.indexOf(month))
            if (data != null) {
                // This also overwrites the caller's timestamp with the two-digit month.
                data.time = month // Set time to month number
                mappedDataList.add(data)
            } else {
                mappedDataList.add(XyangCompareBean.Model(month, 0.000000f))
            }
        }

        // For example, "03" becomes "3月".
        return convertMonthFormat(mappedDataList, "month")
    }

    private fun timestampToMonthDay(timestamp: Long, type: String): String {
        // Converts seconds to the milliseconds that Date expects.
        val date = Date(timestamp * 1000)
        val format = SimpleDateFormat(type, Locale.getDefault())
        return format.format(date)
    }

    /**
     * Only type "month" gives 月 labels. Each time must parse as an Int, and new Model objects are
     * built, so the inputs are left unchanged here.
     */
    fun convertMonthFormat(dataList: List<XyangCompareBean.Model>, type: String): List<XyangCompareBean.Model> {
        val convertedList = mutableListOf<XyangCompareBean.Model>()

        dataList.forEach { data ->
            val timeInMonth = data.time
            val convertedTime = if (type == "month") getFormattedMonth(timeInMonth.toInt()) else getFormattedDay(timeInMonth.toInt())
            convertedList.add(XyangCompareBean.Model(convertedTime, data.value))
        }

        return convertedList
    }

    private fun getFormattedMonth(month: Int): String {
        return "${month}月"
    }

    private fun getFormattedDay(day: Int): String {
        return "${day}日"
    }

    /* 血氧数据类
        */
    data class Model(
        var time: String,
        var value: Float,
    ) : Serializable

    /* 数据值
     */
    data class Value(
        val normal: String,
        val compareCount: String,
        val hyoxemiaCompare: String,
        val compareNormal: String,
        val compareMin: String,
        val max: String,
        val compareAvg: String,
        val count: String,
        val min: String,
        val avg: String,
        val deficiency: String,
        val compareMax: String,
        val hyoxemia: String,
        val deficiencyCompare: String,
    ) : Serializable
}
