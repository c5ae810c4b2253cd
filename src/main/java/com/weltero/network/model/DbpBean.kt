/*
 * Holds a list of readings, each with a low and a high float and two optional strings, plus a
 * block of summary integers. It turns readings whose time is epoch-second text into gap-free
 * series: 10-minute slots over one day, each day of a date range, each day of a month, or the
 * twelve months. Missing slots get NaN floats and "0" strings. The fill methods overwrite the time
 * field of the matched input objects with a label, so those objects stop being valid input for
 * methods that parse time as a number. convertMonthFormat expects plain integer labels, such as
 * the "01".."12" produced by the twelve-month fill.
 */
package com.weltero.network.model

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.weltero.network.utils.TimeTransformUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class DbpBean(
    var model: List<Model>,
    val value: Value
) {
    /**
     * On input, time is epoch seconds as text. The fill methods replace it with labels such as
     * "HH:mm", "yyyy-MM-dd", "MM-dd" or "MM". timeValue is only set for 10-minute slots, in epoch
     * milliseconds.
     */
    data class Model(
        var time: String,
        var lowDbp: Float,
        var highDbp: Float,
        var ddbp: String?,
        var gdbp: String?,
        var timeValue: Long = 0L
    ) {
        /**
         * Null strings become "0", so the placeholder rows built with null in fillMissingData
         * still read as "0".
         */
        init {
            ddbp = ddbp ?: "0"
            gdbp = gdbp ?: "0"
        }
    }

    /**
     * Average, maximum and minimum for each of four series: dd, gd, low and high.
     */
    data class Value(
        val ddAvg: Int,
        val ddMax: Int,
        val ddMin: Int,
        val gdAvg: Int,
        val gdMax: Int,
        val gdMin: Int,
        val lowAvg: Int,
        val lowMax: Int,
        val lowMin: Int,
        val highAvg: Int,
        val highMax: Int,
        val highMin: Int
    )


    /**
     * 将数据列表映射到时间节点上
     *
     * @param dataList 原始数据列表
     * @return 映射到时间节点上的数据列表
     */
    fun mapDataToTimeNodes(dataList: List<Model>): List<Model> {
        /**
         * Returns a new empty list, so callers never get the input back.
         */
        if (dataList.isEmpty()) {
            return arrayListOf()
        }

        // 首条数据的日期时间
        val currentCalendar = Calendar.getInstance()
        //计算当天时分秒
        currentCalendar.timeInMillis = dataList[0].time.toLong() * 1000

        // 创建结果列表
        val resultList = mutableListOf<Model>()

        // 创建时间格式化器
        val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())

        // 用于推算时间节点的日历
        val endCalendar = Calendar.getInstance()
        /**
         * From here on, endCalendar is used as a scratch calendar for stepping slots and parsing
         * readings.
         */
        endCalendar.set(Calendar.HOUR_OF_DAY, 0)
        endCalendar.set(Calendar.MINUTE, currentCalendar[Calendar.MINUTE])
        endCalendar.set(Calendar.SECOND, 0)
        endCalendar.set(Calendar.MILLISECOND, 0)
        endCalendar.add(Calendar.DAY_OF_MONTH, 1)
        endCalendar.add(Calendar.MINUTE, -1)
        val targetCalendar = Calendar.getInstance()
        /**
         * The clone is taken before targetCalendar is moved, so todayCalendar holds the current
         * time.
         */
        val todayCalendar = targetCalendar.clone() as Calendar
        targetCalendar.timeInMillis = if (dataList.isEmpty()) {
            System.currentTimeMillis()
        } else {
            dataList.first().time.toLong() * 1000
        }

        // 计算起始时间和结束时间
        val (startTime, endTime) = TimeTransformUtils.calculateStartTimeAndEndTime(dataList[0].time.toLong() * 1000)
        /**
         * Slots run from startTime up to endTime, both computed by TimeTransformUtils from the
         * first reading's milliseconds.
         */
        var currentTime: Date = startTime
        var tempTime: Date = endTime
        /**
         * If the first reading falls on today's date, slots stop at that reading's instant
         * instead. For example, with slots on whole ten minutes and a first reading at 14:23
         * today, the last slot is 14:20.
         */
        if (todayCalendar.get(Calendar.YEAR) == targetCalendar.get(Calendar.YEAR) &&
            todayCalendar.get(Calendar.DAY_OF_YEAR) == targetCalendar.get(Calendar.DAY_OF_YEAR)
        ) {
            // 如果是今天，结束时间为首条数据的时间
            tempTime = targetCalendar.time
        }

        // 在起始时间和结束时间之间生成时间节点
        while (currentTime <= tempTime) {
            // 格式化时间
            val timeStr = timeFormatter.format(currentTime)
            // 添加时间节点
            resultList.add(
                Model(
                    time = timeStr,
                    lowDbp = Float.NaN,
                    highDbp = Float.NaN,
                    ddbp = "0",
                    gdbp = "0",
                    timeValue = currentTime.time
                )
            )
            // 增加10分钟
            endCalendar.time = currentTime
            // Stepping through Calendar keeps each slot at a 10-minute distance from startTime.
            endCalendar.add(Calendar.MINUTE, 10)
            currentTime = endCalendar.time
        }

        // 将数据映射到时间节点上
        for (data in dataList) {
            // 解析数据的时间戳
            endCalendar.timeInMillis = data.time.toLong() * 1000
            // toLong throws on non-numeric text, so time must still be epoch seconds here.
            val dataTime = data.time.toLong() * 1000

            // 查找最接近的时间节点
            // 使用 resultList 中的索引进行更新，而不是 dataList 中的索引
            val nearestIndex = resultList.indexOfFirst {
                // 精确匹配条件：时间戳相同
                it.timeValue == dataTime ||
                        // 容差匹配条件：时间在误差范围内
                        (dataTime in (it.timeValue - 5 * 60 * 1000) until (it.timeValue + 5 * 60 * 1000))
            }

            // 如果找到最接近的时间节点，则更新该节点的数据
            if (nearestIndex != -1) {
                // A reading matches the first slot T whose window runs from T-5min up to, not
                // including, T+5min. For example, 08:04:30 lands on 08:00 and 08:05 on 08:10. A
                // later reading for the same slot replaces an earlier one.
                val nearestNode = resultList[nearestIndex]
                // Float values are copied unchanged; only the strings fall back to "0" when null.
                val adjustedLowDbp = (data.lowDbp).toFloat()
                val adjustedHighDbp = (data.highDbp).toFloat()
                // 更新数据
                resultList[nearestIndex] =
                    Model(
                        nearestNode.time,
                        adjustedLowDbp,
                        adjustedHighDbp,
                        data.ddbp ?: "0",
                        data.gdbp ?: "0",
                        nearestNode.timeValue
                    )
            }
        }

        /**
         * Slots with no matching reading keep NaN floats, "0" strings and their own timeValue.
         */
        return resultList
    }

    /**
     * Both dates are "yyyy-MM-dd" and both ends are included. A reverse range gives an empty list.
     * SimpleDateFormat.parse throws on unparsable text.
     */
    fun fillMissingData(
        dataList: List<Model>, startDate: String, endDate: String
    ): List<Model> {
        if (dataList.isEmpty()) return ArrayList()

        // 创建结果列表
        val resultList = mutableListOf<Model>()

        // 创建日期格式化器
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // 解析起始日期和结束日期
        val startDateTime = dateFormatter.parse(startDate) ?: return resultList
        val endDateTime = dateFormatter.parse(endDate) ?: return resultList
        // startDateTime is local midnight, and adding DAY_OF_YEAR keeps that wall-clock time, so
        // each step matches getZeroTimeStamp values.
        val calendar = Calendar.getInstance()
        calendar.time = startDateTime

        // 遍历日期范围
        while (calendar.time.after(endDateTime).not()) {
            val currentDate = dateFormatter.format(calendar.time)
            // 查找是否有对应日期的数据
            val matchingData = dataList.find {
                // A reading matches when its local-midnight millis equal the day being built; find
                // keeps the first reading of that day.
                getZeroTimeStamp(it.time) == calendar.time.time
            }
            if (matchingData != null) {
                // 如果找到对应日期的数据，使用该数据
                val time = dateFormatter.format(Date((matchingData.time.toLong() * 1000)))
                // This mutates the caller's Model. A second call on the same list sees
                // "yyyy-MM-dd" text, getZeroTimeStamp returns 0, and that day becomes a
                // placeholder.
                matchingData.time = time
                resultList.add(matchingData)
            } else {
                // 如果没有找到对应日期的数据，创建空值数据
                resultList.add(
                    Model(
                        currentDate,
                        Float.NaN,
                        Float.NaN,
                        null,
                        null
                    )
                )
            }
            // 增加一天
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return resultList
    }

    /**
     * Converts epoch-second text to the millis of local midnight of that day. For empty or
     * non-digit text it returns 0, which no parsed date equals.
     */
    private fun getZeroTimeStamp(timeMillis: String): Long {
        if (timeMillis.isEmpty()) {
            LogUtils.w("getZeroTimeStamp,timeMillis is empty")
            return 0L
        }
        if (!TextUtils.isDigitsOnly(timeMillis)) {
            LogUtils.w("getZeroTimeStamp,timeMillis is not digits")
            return 0L
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis.toLong() * 1000
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 填充传入数据集合中不存在的日期数据，基于指定的月份
     *
     * @param dataList 数据列表
     * @param month    月份，格式为 yyyy-MM
     * @return 填充后的数据列表
     */
    fun fillMissingData(
        dataList: List<Model>, month: String
    ): List<Model> {
        // month is "yyyy-MM"; output labels are "MM-dd".
        if (dataList.isEmpty()) return ArrayList()

        // 创建结果列表
        val resultList = mutableListOf<Model>()
        // 创建日期格式化器
        val dateFormatter = SimpleDateFormat("MM-dd", Locale.getDefault())
        // 获取指定月份的所有日期
        val calendar = Calendar.getInstance()
        val monthFormatter = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        // Parsing "yyyy-MM" gives the first of the month at midnight. startCalendar is the same
        // object as calendar.
        val startCalendar = monthFormatter.parse(month)?.let {
            calendar.time = it
            calendar
        } ?: return resultList
        // The day count of that month, for example 29 for "2024-02".
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val targetCalendar = Calendar.getInstance()
        val todayCalendar = targetCalendar.clone() as Calendar
        targetCalendar.timeInMillis = if (dataList.isEmpty()) {
            System.currentTimeMillis()
        } else {
            dataList.first().time.toLong() * 1000
        }
        var currentDay = maxDay
        // If the first reading is in the current year and month, days run only up to that
        // reading's day. For example, a first reading on the 15th gives days 1..15 even when today
        // is the 20th.
        if (todayCalendar.get(Calendar.YEAR) == targetCalendar.get(Calendar.YEAR) &&
            todayCalendar.get(Calendar.MONTH) == targetCalendar.get(Calendar.MONTH)
        ) {
            // 如果是当月，截止到首条数据的日期
            currentDay = targetCalendar.get(Calendar.DAY_OF_MONTH)
        }
        // 遍历每一天
        for (day in 1..currentDay) {
            startCalendar.set(Calendar.DAY_OF_MONTH, day)
            val currentDate = dateFormatter.format(startCalendar.time)
            // 查找是否有对应日期的数据
            val matchingData = dataList.find {
                // Accepts time either as an existing "MM-dd" label or as epoch seconds. Both sides
                // are five characters, so contains acts as equality.
                if (it.time.contains("-")) it.time == currentDate
                else currentDate.contains(timestampToMonthDay(it.time.toLong(), "MM-dd"))
            }

            if (matchingData != null) {
                // 如果找到对应日期的数据，使用该数据
                matchingData.time = currentDate
                resultList.add(matchingData)
            } else {
                // 如果没有找到对应日期的数据，创建空值数据
                resultList.add(
                    Model(
                        currentDate,
                        Float.NaN,
                        Float.NaN,
                        "0",
                        "0"
                    )
                )
            }
        }
        return resultList
    }

    fun fillMissingData(dataList: List<Model>): List<Model> {
        if (dataList.isEmpty()) return ArrayList()

        // 创建结果列表
        val resultList = mutableListOf<Model>()

        // 获取并添加12个月份的数据
        val calendar = Calendar.getInstance()
        // The result always has 12 entries, "01" to "12". Year is ignored, so readings from the
        // same month of different years compete and the first one wins.
        // time must still be epoch seconds here. Non-numeric text makes toLong throw.
        val monthLabels = dataList.map { timestampToMonthDay(it.time.toLong(), "MM") }
        for (month in 1..12) {
            // 格式化月份，确保两位数
            val currentMonth = String.format("%02d", month)
            // 查找是否有对应月份的数据
            val matchingData = dataList.getOrNull(monthLabels.indexOf(currentMonth))

            if (matchingData != null) {
                // 如果找到对应月份的数据，使用该数据
                matchingData.time = currentMonth
                resultList.add(matchingData)
            } else {
                // 如果没有找到对应月份的数据，创建空值数据
                resultList.add(
                    Model(
                        currentMonth,
                        Float.NaN,
                        Float.NaN,
                        "0",
                        "0"
                    )
                )
            }
        }
        return resultList
    }

    /**
     * Formats epoch seconds in the default time zone and locale, so labels follow the device
     * settings.
     */
    private fun timestampToMonthDay(timestamp: Long, type: String): String {
        val dateFormat = SimpleDateFormat(type, Locale.getDefault())
        return dateFormat.format(Date(timestamp * 1000))
    }

    /**
     * With type "month", "01" becomes "1月". With any other type, "5" becomes "5日". toInt throws on
     * labels such as "05-12", so time must be plain digits.
     */
    fun convertMonthFormat(dataList: List<Model>, type: String): List<Model> {
        val resultList = mutableListOf<Model>()
        // 遍历原始数据
        for (data in dataList) {
            // Only the exact string "month" picks the month branch.
            val formattedTime = if (type == "month") {
                // 提取月份中的数字部分并转换为整数
                val monthNumber = data.time.toInt()
                // 转换为中文月份格式
                getFormattedMonth(monthNumber)
            } else {
                // 提取日期中的数字部分并转换为整数
                val dayNumber = data.time.toInt()
                // 转换为中文日期格式
                getFormattedDay(dayNumber)
            }
            // 创建新的模型对象，更新时间
            val newData = DbpBean.Model(
                formattedTime,
                data.lowDbp,
                data.highDbp,
                data.ddbp,
                data.gdbp
            )
            resultList.add(newData)
        }

        return resultList
    }

    private fun getFormattedMonth(month: Int): String {
        // 转换为中文月份格式
        return "${month}月"
    }

    private fun getFormattedDay(day: Int): String {
        // 转换为中文日期格式
        return "${day}日"
    }
}
