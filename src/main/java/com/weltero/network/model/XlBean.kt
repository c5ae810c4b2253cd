/*
 * Turns heart-rate samples, whose time field holds epoch seconds as text, into fixed-slot series
 * for charts, with NaN marking slots that have no sample. mapDataToTimeNodes builds 10-minute
 * HH:mm slots for one day. The three fillMissingData overloads build one entry per day of a date
 * range, one per day of a month, or one per month of a year. The fill overloads rewrite the time
 * field of matched input objects to the slot label, so the caller's list is changed in place.
 */
package com.weltero.network.model

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.weltero.network.utils.TimeTransformUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class XlBean(
    /**
     * 格式: time：时间戳，hrData: 心率值
     */
    var model: List<Model>,

    var value: Value
) {
    /**
     * hrData is NaN for an empty slot; time is epoch seconds as text until a fill method replaces
     * it with a label.
     */
    data class Model(
        var hrData: Float,
        var time: String,
    )

    data class Value(
        val avg: Int,
        val max: Int,
        val min: Int,
    )

    /**
     * 将输入的 HRData 列表映射到固定的时间节点列表中。
     * 每个时间节点只包含一个代表该时间段的 HR 数据。
     */
    fun mapDataToTimeNodes(dataList: List<Model>): List<Model> {
        if (dataList.isEmpty()) {
            return mutableListOf()
        }
        val aux = Calendar.getInstance()
        aux.timeInMillis = dataList[0].time.toLong() * 1000
        val timeNodes = mutableListOf<Model>()
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, aux.get(Calendar.MINUTE))
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_MONTH, 1)
            add(Calendar.MINUTE, -1)
        }
        val firstSample = Calendar.getInstance()
        val today = firstSample.clone() as Calendar
        firstSample.timeInMillis = if (dataList.isEmpty()) System.currentTimeMillis() else dataList.first().time.toLong() * 1000
        /**
         * Slot bounds come from the first sample's time; the rest of the list does not move them.
         */
        var (startTime, endTime) = TimeTransformUtils.calculateStartTimeAndEndTime(dataList[0].time.toLong() * 1000)

        // 初始化 timeNodes，并根据规律填充时间
        var currentTime = startTime
        /**
         * When the first sample falls on today, slots stop at that sample's time instead of the
         * computed end.
         */
        if (today[Calendar.YEAR] == firstSample[Calendar.YEAR] && today[Calendar.DAY_OF_YEAR] == firstSample[Calendar.DAY_OF_YEAR]) {
            endTime = firstSample.time
        }
        /**
         * The end is inclusive, so a span of 00:00 to 00:30 gives four slots: 00:00, 00:10, 00:20
         * and 00:30.
         */
        while (currentTime <= endTime) {
            val timeString = timeFormat.format(currentTime)
            timeNodes.add(Model(Float.NaN, timeString))
            calendar.time = currentTime
            calendar.add(Calendar.MINUTE, 10)
            currentTime = calendar.time
        }
        // 将 HR 数据映射到相应的时间节点
        dataList.forEach { model ->
            val aux = Calendar.getInstance()
            aux.timeInMillis = model.time.toLong() * 1000
            // Only HH:mm is compared, so the date is ignored. The first slot whose minute
            // difference is at most 5 wins, and negative differences also pass. A sample at 00:23
            // gives differences of 23, 13, 3 and -7 against the slots above, so it lands on 00:20.
            // A sample earlier than every slot lands on the first slot.
            val index = timeNodes.indexOfFirst { node ->
                val date = timeFormat.format(aux.time)
                (getTimeLong(date).time - getTimeLong(node.time).time).let { timeDifference ->
                    (getTimeLong(timeDifference) <= 5)
                }
            }
            // A sample more than 5 minutes past the last slot finds nothing and is dropped. A
            // later sample for the same slot replaces an earlier one.
            if (index != -1) {
                timeNodes[index] = Model(model.hrData, timeNodes[index].time) // 相同时间 或 5分钟内, 覆盖心率值，保持原有的时间属性
            }
        }
        return timeNodes
    }

    /**
     * 调整列表的非正常数据，使其为固定格式的列表
     */
    fun fillMissingData(dataList: List<Model>, startDate: String, endDate: String): MutableList<Model> {
        if (dataList.isEmpty()) {
            return mutableListOf()
        }
        // Produces one entry per day from startDate to endDate inclusive, both in yyyy-MM-dd.
        val timeNodes = mutableListOf<Model>()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val start = dateFormat.parse(startDate)
        if (start == null) return timeNodes
        val end = dateFormat.parse(endDate)
        if (end == null) return timeNodes
        val calendar = Calendar.getInstance()
        calendar.time = start
        while (!calendar.time.after(end)) {
            val currentDate = dateFormat.format(calendar.time)
            // Matches on local midnight, so any sample taken during that day fills the entry. Only
            // the first such sample in the list is used.
            val existingDataPoint = dataList.firstOrNull { it.time.getZeroTimeStamp() == calendar.time.time }
            if (existingDataPoint != null) {
                // This changes the caller's object. Its time then holds a date, which
                // getZeroTimeStamp turns into 0, so the same list cannot be matched again.
                existingDataPoint.time = dateFormat.format(Date(existingDataPoint.time.toLong() * 1000))
                timeNodes.add(existingDataPoint)
            } else {
                timeNodes.add(Model(Float.NaN, currentDate))
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return timeNodes
    }

    /**
     * Converts epoch-second text to the epoch milliseconds of that day's local midnight. Empty or
     * non-digit text logs a warning and returns 0.
     */
    private fun String.getZeroTimeStamp(): Long {
        val timeMillis = this
        if (timeMillis.isEmpty()) {
            LogUtils.w("getZeroTimeStamp,timeMillis is empty")
            return 0
        }
        if (!TextUtils.isDigitsOnly(timeMillis)) {
            LogUtils.w("getZeroTimeStamp,timeMillis is not digits")
            return 0
        }
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis.toLong() * 1000
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * 调整列表的非正常数据，使其为固定格式的列表
     */
    fun fillMissingData(dataList: List<Model>, month: String): MutableList<Model> {
        if (dataList.isEmpty()) {
            return mutableListOf()
        }
        val timeNodes = mutableListOf<Model>()
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val date = dateFormat.parse(month)
        if (date == null) return timeNodes
        calendar.time = date
        val firstSample = Calendar.getInstance()
        val today = firstSample.clone() as Calendar
        firstSample.timeInMillis = if (dataList.isEmpty()) System.currentTimeMillis() else dataList.first().time.toLong() * 1000
        val dayFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
        // In the current month the series ends at the first sample's day; otherwise it runs to the
        // month's length, so a 30-day month gives 30 entries.
        val daysInMonth = if (today[Calendar.YEAR] == firstSample[Calendar.YEAR] && today[Calendar.MONTH] == firstSample[Calendar.MONTH]) {
            firstSample[Calendar.DAY_OF_MONTH]
        } else {
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        for (day in 1..daysInMonth) {
            calendar.set(Calendar.DAY_OF_MONTH, day)
            val currentDate = dayFormat.format(calendar.time)
            // A time already holding a dash is compared as an MM-dd label. Any other time is read
            // as epoch seconds and formatted to MM-dd.
            val existingDataPoint = dataList.firstOrNull {
                if (it.time.contains("-")) {
                    currentDate == it.time
                } else {
                    currentDate.contains(it.time.toLong().timestampToMonthDay("MM-dd"))
                }
            }
            if (existingDataPoint != null) {
                existingDataPoint.time = currentDate
                timeNodes.add(existingDataPoint)
            } else {
                timeNodes.add(Model(Float.NaN, currentDate))
            }
        }
        return timeNodes
    }

    /**
     * Produces twelve entries labelled 01 to 12, matching samples by the month of their
     * epoch-second time only, so the year is ignored.
     */
    fun fillMissingData(dataList: List<Model>): MutableList<Model> {
        if (dataList.isEmpty()) {
            return mutableListOf()
        }
        val timeNodes = mutableListOf<Model>()
        val calendar = Calendar.getInstance()
        val monthLabels = dataList.map { it.time.toLong().timestampToMonthDay("MM") }
        for (month in 1..12) {
            val currentDate = String.format("%02d", month)
            // indexOf returns the first sample in each month, and -1 makes getOrNull yield null,
            // which fills that month with NaN.
            val existingDataPoint = dataList.getOrNull(monthLabels.indexOf(currentDate))
            if (existingDataPoint != null) {
                existingDataPoint.time = currentDate
                timeNodes.add(existingDataPoint)
            } else {
                timeNodes.add(Model(Float.NaN, currentDate))
            }
        }
        return timeNodes
    }

    /**
     * 辅助函数：时间戳转化为月-日格式
     */
    private fun Long.timestampToMonthDay(type: String): String {
        val dateFormat = SimpleDateFormat(type, Locale.getDefault())
        val date = Date(this * 1000)
        return dateFormat.format(date)
    }

    /**
     * Converts a millisecond difference to whole minutes by integer division, so 299999 ms gives
     * 4.
     */
    private fun getTimeLong(time: Long) = time / 1000 / 60

    /**
     * 辅助函数：字符串时间转换为日期对象
     */
    private fun getTimeLong(time: String): Date {
        // The parse uses the default time zone and a fixed date. If the text cannot be parsed, the
        // current time is returned instead.
        val dateFormat = SimpleDateFormat("HH:mm")
        var date = Date()
        try {
            date = dateFormat.parse(time)!!
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }
}
