/*
 * Holds a comparison payload (two series of time/value points plus summary strings) and turns raw
 * series into gap-free chart series for a day, a week, a month or a year. Each fill method first
 * builds every expected slot and then searches the input for each slot. A slot matches either by
 * its formatted label or by formatting the item's epoch-seconds timestamp in the default time
 * zone. Slots with no match get the value 0. Some methods rewrite and reuse the caller's Model
 * objects, while others create new ones; month and year results are relabelled with a Chinese day
 * or month suffix by convertMonthFormat.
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
 * None of the methods below read model or modelCompare; they work only on the lists passed to
 * them.
 */
data class XTCompareBean(
    var model: List<Model>,
    var modelCompare: List<Model>,
    val value: Value,
    val comprehensiveContent: String
) : Serializable {
    /**
     * time is mutable because the fill methods overwrite it in place; it holds either a label such
     * as "08:00" or "03-05", or a string of epoch seconds.
     */
    data class Model(var time: String, var value: Float) : Serializable
    data class Value(
        val normal: String,
        val sugarMax: String,
        val lowCompare: String,
        val compareCount: String,
        val compareNormal: String,
        val count: String,
        val highCompare: String,
        val compareSugarMin: String,
        val compareSugarAvg: String,
        val high: String,
        val sugarMin: String,
        val sugarAvg: String,
        val low: String,
        val compareSugarMax: String
    ) : Serializable

    // 在这里按照每小时一个点来整理数据，如果没有数据，就填充为0
    // 处理天的数据
    fun fillMissingDataByHour(dataList: List<Model>?): List<Model> {
        val fullTimeList = mutableListOf<Model>()
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        // Only the hour and minute are reset; leftover seconds do not matter because the format
        // keeps just HH:mm.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
        }

        // 生成24小时的完整时间戳
        for (hour in 0 until 24) {
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            val timeStr = timeFormat.format(calendar.time)

            // 检查API返回的数据是否包含此时间点
            val existingData = dataList?.find {
                // Labels containing ":" are compared as text; any other time must parse as epoch
                // seconds, or toLong throws. Only readings exactly on the hour match, so a reading
                // at 08:30 is ignored and its slot becomes 0.
                if (it.time.contains(":")) {
                    timeStr == it.time
                } else {
                    timeStr == timestampToMonthDay(it.time.toLong(), "HH:mm")
                }
            }

            if (existingData != null) {
                // This mutates the caller's object, so its timestamp string is lost after the
                // call.
                existingData.time = timeStr
                fullTimeList.add(existingData)
            } else {
                // 如果没有数据，则添加一个值为0的时间点
                fullTimeList.add(Model(timeStr, 0.0f))
            }
        }

        return fullTimeList
    }


    // 将数据映射到最近的10分钟节点
    fun mapDataToTimeNodes(dataList: List<Model>): List<Model> {
        val resultNodes = mutableListOf<Model>()
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        var currentTime = calendar.time

        // Moving to tomorrow's midnight and back one minute makes endTime 23:59 today, so the loop
        // below yields 144 nodes from 00:00 to 23:50.
        calendar.add(Calendar.DAY_OF_MONTH, 1) // 生成到次日00:00
        calendar.add(Calendar.MINUTE, -1)      // 最终到23:59
        val endTime = calendar.time

        // 生成完整的10分钟节点列表（00:00-23:50）
        while (currentTime <= endTime) {
            val timeStr = format.format(currentTime)
            resultNodes.add(Model(timeStr, 0f)) // 初始值为0
            calendar.time = currentTime
            calendar.add(Calendar.MINUTE, 10) // 每10分钟递增
            currentTime = calendar.time
        }

        Date(1000 * 1688631900L)

        //填充数组
        for (data in dataList) {
            //获取时间格式化为Date类型
            val timestamp = data.time
            // Here every time must be epoch seconds; a label such as "08:00" makes toLong throw.
            val date = Date.from(Instant.ofEpochSecond(timestamp.toLong()))
            calendar.time = date
            // 计算最近的10分钟节点
            val minutes = calendar.get(Calendar.MINUTE)
            // Minute 14 gives 1.4 and rounds to 10, while minute 15 gives 1.5 and rounds to 20.
            // Minute 56 rounds to 60, and the lenient calendar rolls 09:56 over to 10:00. For
            // 23:56 it rolls into the next day, but the HH:mm label "00:00" still matches the
            // first node.
            val roundedMinutes = ((minutes / 10.0).roundToInt()) * 10
            calendar.set(Calendar.MINUTE, roundedMinutes)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)

            // 查找对应的节点并更新值
            val nodeIndex = resultNodes.indexOfFirst { it.time == format.format(calendar.time) }
            // When several readings round to the same node, the last one in dataList wins.
            if (nodeIndex != -1) {
                resultNodes[nodeIndex] =
                    Model(format.format(calendar.time), data.value)
            }
        }

        return resultNodes
    }

    // 处理 周的数据
    fun fillMissingData(dataList: List<Model>, startDate: String, endDate: String): List<Model> {
        val fullDateList = mutableListOf<Model>()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startDateTime = dateFormat.parse(startDate) ?: return fullDateList
        val endDateTime = dateFormat.parse(endDate) ?: return fullDateList

        val calendar = Calendar.getInstance().apply {
            time = startDateTime
        }

        // 生成完整的日期列表
        while (!calendar.time.after(endDateTime)) {
            val dateStr = dateFormat.format(calendar.time)

            // 查找数据列表中是否有对应的日期
            val existingData = dataList.find { dateStr.contains(timestampToMonthDay(it.time.toLong(), "MM-dd")) }

            if (existingData != null) {
                // 如果有数据，则使用该数据
                fullDateList.add(Model(dateStr, existingData.value))
            } else {
                // 如果没有数据，则添加一个日期，value 为 0
                fullDateList.add(Model(dateStr, 0.0f))
            }
            // 移动到下一天
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        return fullDateList
    }

    //月的数据compare 是xxxx-xx 形式
    fun fillMissingData(
        dataList: List<Model>, month: String
    ): List<Model> {
        val fullDateList = mutableListOf<Model>()
        // 定义时间格式
        val dateFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        val monthDateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())

        // 设置日历到指定月
        calendar.time = monthDateFormat.parse(month) ?: return fullDateList

        // For example, "2024-02" gives 29 days, so 29 entries are produced.
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // 生成指定月的完整日期
        for (day in 1..daysInMonth) {
            calendar.set(Calendar.DAY_OF_MONTH, day)
            val dateStr = dateFormat.format(calendar.time)

            // 查找匹配的数据项
            val existingData = dataList.find {
                // Items already labelled "MM-dd" are compared as text; all others are treated as
                // epoch seconds.
                if (it.time.contains("-")) {
                    dateStr == it.time
                } else {
                    dateStr.contains(timestampToMonthDay(it.time.toLong(), "MM-dd"))
                }
            }

            if (existingData != null) {
                // substring(3) drops the "MM-" prefix, so "02-05" becomes "05", and later "5日".
                existingData.time = dateStr.substring(3)
                fullDateList.add(existingData)
            } else {
                fullDateList.add(Model(dateStr.substring(3), 0.0f))
            }
        }

        // Any type other than "month" selects the day suffix.
        return convertMonthFormat(fullDateList, "week")
    }

    //月的数据compare 是xxxx 形式
    fun fillMissingData(dataList: List<Model>): List<Model> {
        val fullDateList = mutableListOf<Model>()
        Calendar.getInstance()

        // monthLabels is index-aligned with dataList, so indexOf maps a month string back to its
        // first source item; -1 falls through getOrNull as null.
        val monthLabels = dataList.map { timestampToMonthDay(it.time.toLong(), "MM") }
        // 生成完整的12个月数据
        for (monthNum in 1..12) {
            val monthStr = String.format("%02d", monthNum)

            // 查找API返回的数据中是否包含此月
            // Matching uses only the month, so entries from different years collide and the
            // first one wins.
            val existingData = dataList.getOrNull(monthLabels.indexOf(monthStr))

            if (existingData != null) {

                // 如果有数据，使用该数据
                existingData.time = monthStr
                fullDateList.add(existingData)
            } else {
                // 如果没有数据，使用默认值0
                fullDateList.add(Model(monthStr, 0.0f))
            }
        }

        // Labels "01".."12" become "1月".."12月".
        return convertMonthFormat(fullDateList, "month")
    }

    /**
     * Converts epoch seconds to milliseconds and formats the result using the default time zone
     * and locale.
     */
    private fun timestampToMonthDay(timestamp: Long, type: String): String {
        val date = Date(timestamp * 1000) // 转换为毫秒
        val format = SimpleDateFormat(type, Locale.getDefault())
        return format.format(date)
    }

    private fun timestampToMonthDayM(timestamp: Long, type: String): String {
        val date = Date(timestamp * 1000) // 转换为毫秒
        val format = SimpleDateFormat(type, Locale.getDefault())
        return format.format(date)
    }

    /**
     * Every time must be a plain integer string, such as "03", or toInt throws; each output item
     * is a new Model.
     */
    fun convertMonthFormat(dataList: List<Model>, type: String): List<Model> {
        val convertedList = mutableListOf<Model>()
        for (item in dataList) {
            val formattedTime = if (type == "month") {
                getFormattedMonth(item.time.toInt())
            } else
                getFormattedDay(item.time.toInt())
            val convertedItem = Model(formattedTime, item.value)
            convertedList.add(convertedItem)
        }
        return convertedList
    }

    private fun getFormattedMonth(month: Int): String {
        return "${month}月"
    }

    private fun getFormattedDay(day: Int): String {
        return "${day}日"
    }

}
