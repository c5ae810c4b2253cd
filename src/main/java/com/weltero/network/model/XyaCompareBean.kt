/*
 * Reshapes lists of timed readings onto fixed chart axes and carries two such series with a
 * summary `Value` and a text field. Each `Model` holds a time string and two float readings, and
 * its time string is read as epoch seconds wherever it is parsed as a number. The axes are
 * ten-minute slots of today, each day of a date range, each day of a month, and the twelve months.
 * Slots with no reading get zero values. The month-day and month overloads finish by relabeling
 * through `convertMonthFormat`. All parsing and formatting uses the default locale and time zone.
 */
package com.weltero.network.model

import java.io.Serializable
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

data class XyaCompareBean(
    var model: List<Model>,
    var modelCompare: List<Model>,
    val value: Value,
    val comprehensiveContent: String
): Serializable {

    /**
     * The `time` text changes with the stage it is in: epoch seconds on input, then "HH:mm",
     * "yyyy-MM-dd", a two-digit day or month, or "N日"/"N月". `timeValue` is only filled in for the
     * empty day slots, in milliseconds.
     */
    data class Model(
        var time: String,
        var highDbp: Float,
        var lowDbp: Float,
        var timeValue: Long = 0,
    ): Serializable

    // 以10分钟为间隔生成当天的时间节点，有数据的节点填入数据，没有数据的就是0
    fun mapDataToTimeNodes(dataList: List<Model>): List<Model> {
        val timeNodes = mutableListOf<Model>()
        val time = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        // `apply` mutates the shared `time` calendar. `startTime` is today's midnight as a
        // separate `Date`, so the later changes to `time` don't move it.
        val startTime = time.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time


        // Adding one day and then subtracting one minute makes the loop bound today at 23:59. The
        // last slot is therefore 23:50, giving 144 slots from 00:00.
        val endTime = time.apply {
            add(Calendar.DAY_OF_MONTH, 1)// 推到第二天的0时0分
            add(Calendar.MINUTE, -1)// 退回到当天的23:59
        }.time
        var currentTime = startTime

        while (currentTime <= endTime) {
            timeNodes.add(
                Model(
                    time = dateFormat.format(currentTime),
                    highDbp = 0f,
                    lowDbp = 0f,
                    timeValue = currentTime.time
                )
            )
            time.time = currentTime
            time.add(Calendar.MINUTE, 10)
            currentTime = time.time
        }

        dataList.forEach {
            // This throws `NumberFormatException` if a time string is not numeric. Only the clock
            // time is used later, so a reading from another day still lands in today's slot.
            time.time = Date.from(Instant.ofEpochSecond(it.time.toLong()))
            // The `when` floors the minute to its ten-minute bucket. Dividing by 10.0, rounding
            // and multiplying back leaves that bucket as it is: 37 gives 30, then 3.0, then 3,
            // then 30.
            time.set(
                Calendar.MINUTE, ((when (time.get(Calendar.MINUTE)) {
                    in 0..9 -> 0
                    in 10..19 -> 10
                    in 20..29 -> 20
                    in 30..39 -> 30
                    in 40..49 -> 40
                    else -> 50
                } / 10.0).roundToInt() * 10)
            )
            time.set(Calendar.SECOND, 0)
            time.set(Calendar.MILLISECOND, 0)
            // Slots are matched by "HH:mm" text only. If two readings share a slot, the later one
            // in `dataList` replaces the earlier one.
            val index = timeNodes.indexOfFirst {
                it.time == dateFormat.format(
                    time.time
                )
            }

            if (index != -1) {
                // The replacement node gets the default `timeValue` of 0, unlike the empty slots
                // around it.
                val newNode = it.let { model ->
                    Model(dateFormat.format(time.time), model.highDbp, model.lowDbp)
                }
                timeNodes[index] = newNode
            }
        }


        return timeNodes
    }


    // 按日期区间逐天补全数据

    fun fillMissingData(dataList: List<Model>, startDate: String, endDate: String): List<Model> {
        val filledDataList = mutableListOf<Model>()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // 解析起止日期，解析失败时返回空列表
        val startDateTime = dateFormat.parse(startDate) ?: return filledDataList
        val endDateTime = dateFormat.parse(endDate) ?: return filledDataList

        val calendar = Calendar.getInstance()
        calendar.time = startDateTime

        // 初始化一级遍历，这个循环主要是输出从startDate到endDate之间的所有日期
        while (!calendar.time.after(endDateTime)) {
            val currentDate = dateFormat.format(calendar.time)

            // 在数据列表中查找是否有匹配的数据
            val matchingData = dataList.find { currentDate.contains(it.time.toLong().timestampToMonthDay("MM-dd")) }

            if (matchingData != null) {
                // 找到匹配的数据，将其添加到新列表中
                filledDataList.add(matchingData.copy(time = currentDate))
            } else {
                // 未找到匹配的数据，生成一个缺失的数据对象并添加到新列表中
                val missingData = Model(currentDate, 0f, 0f)
                filledDataList.add(missingData)
            }

            // 移动到下一天
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        return filledDataList
    }

    fun fillMissingData(dataList: List<Model>, month: String): List<Model> {
        val filledDataList = mutableListOf<Model>()
        val dateFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // A month such as "2024-02" parses to the first of that month. `getActualMaximum` then
        // gives 29 days for it.
        val parsedMonth = SimpleDateFormat(
            "yyyy-MM",
            Locale.getDefault()
        ).parse(month)
            ?: return filledDataList
        calendar.time = parsedMonth
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)


        for (i in 1..daysInMonth) {
            calendar.set(Calendar.DAY_OF_MONTH, i)
            val currentDate = dateFormat.format(calendar.time)

            val matchingData = dataList.find {
                if (it.time.contains("-")) {// 已是MM-dd格式的日期
                    it.time == currentDate
                } else {// 秒级时间戳
                    currentDate.contains(it.time.toLong().timestampToMonthDay("MM-dd"))
                }
            }

            if (matchingData != null) {
                // 找到匹配的数据，将其添加到新列表中
                val newMatchData = matchingData.let {
                    // This changes the element of `dataList` in place, so the caller's list sees
                    // the new label. "02-07".substring(3) gives "07".
                    it.time = currentDate.substring(3)
                    it
                }
                filledDataList.add(newMatchData)
            } else {
                // 未找到匹配的数据，生成一个缺失的数据对象并添加到新列表中
                val missingData = Model(currentDate.substring(3), 0f, 0f)
                filledDataList.add(missingData)
            }

        }

        // Any type other than "month" takes the day format, so "07" becomes 7 and then "7日".
        return filledDataList.convertMonthFormat("week")
    }

    // 按1-12月补全数据
    fun fillMissingData(dataList: List<Model>): List<Model> {
        val filledDataList = mutableListOf<Model>()
        val calendar = Calendar.getInstance()


        // The labels stay index-aligned with `dataList`. `indexOf` below therefore finds the first
        // reading of each month, from any year.
        val monthLabels = dataList.map { it.time.toLong().timestampToMonthDay("MM") }
        for (i in 1..12) {
            val currentMonth = String.format("%02d", i)
            // A month with no label gives index -1, and `getOrNull(-1)` returns null.
            val matchingData = dataList.getOrNull(monthLabels.indexOf(currentMonth))
            if (matchingData != null) {
                // 找到匹配的数据，将其添加到新列表中
                val newMatchData = matchingData.let {
                    // As in the month-day overload, the input element itself is relabeled with the
                    // two-digit month.
                    it.time = currentMonth
                    it
                }
                filledDataList.add(newMatchData)
            } else {
                // 未找到匹配的数据，生成一个缺失的数据对象并添加到新列表中
                val missingData = Model(currentMonth, 0f, 0f)
                filledDataList.add(missingData)
            }

        }

        return filledDataList.convertMonthFormat("month")
    }


    /**
     * The value is taken as seconds, multiplied by 1000 for `Date`, and formatted in the default
     * time zone.
     */
    private fun Long.timestampToMonthDay(format2: String): String {
        val sdf = SimpleDateFormat(format2, Locale.getDefault())
        val date = Date(this * 1000)
        return sdf.format(date)
    }

    private fun Long.timestampToMonthDayM(format2: String): String {
        val sdf = SimpleDateFormat(format2, Locale.getDefault())
        val date = Date(this * 1000)
        return sdf.format(date)
    }


    // type为month时转换成“N月”的格式，否则转换成“N日”的格式
    fun List<Model>.convertMonthFormat(type: String): List<Model> =
        map {
            // `toInt` turns "03" into 3 and throws if the label is not numeric. The new `Model`
            // drops `timeValue`.
            val formattedMonth =
                if (type == "month") it.time.toInt().getFormattedMonth() else it.time.toInt()
                    .getFormattedDay()
            Model(formattedMonth, it.highDbp, it.lowDbp)
        }

    private fun Int.getFormattedMonth(): String {
        return "${this}月"
    }

    private fun Int.getFormattedDay(): String {
        return "${this}日"
    }

    /**
     * The summary figures are all held as strings, and nothing in this class reads or converts
     * them.
     */
    data class Value(
        val count: String,
        val compareCount: String,
        val lowMin: String,
        val highMin: String,
        val highAvg: String,
        val lowAvg: String,
        val normal: String,
        val lowCompare: String,
        val compareLowMin: String,
        val compareLowAvg: String,
        val compareNormal: String,
        val highCompare: String,
        val lowMax: String,
        val compareHighMax: String,
        val high: String,
        val highMax: String,
        val compareLowMax: String,
        val low: String,
        val compareHighMin: String,
        val compareHighAvg: String
    ): Serializable


}
