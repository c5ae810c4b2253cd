/*
 * Turns respiratory samples, whose time field holds epoch seconds as a digit string, into
 * gap-filled series for charts: ten-minute slots labelled HH:mm, one entry per day of a date
 * range, one per day of a month, or one per calendar month. Each variant first builds the full
 * list of slot labels, then places matching samples into those slots and fills the rest with
 * Float.NaN entries. Matched entries are the caller's own objects, with their time overwritten by
 * the slot label, so the input list changes too. All date handling uses the device's default time
 * zone and locale.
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

/**
 * Holds a sample list and a summary. The mapping methods below take their input as a parameter and
 * never read or write these fields.
 */
data class BreathBean(var model: MutableList<Model>, var value: Value) {
    data class Model(var respiratory: Float, var time: String)

    data class Value(var avg: Int = 0, var max: Int = 0, var min: Int = 0)

    fun mapDataToTimeNodes(dataList: List<Model>): MutableList<Model> {
        if (dataList.isEmpty()){
            return mutableListOf()
        }
        // 将时间戳转换为Calendar对象
        val calendar = Calendar.getInstance().apply {
            // Times are epoch seconds, hence the multiplication by 1000. A non-numeric time makes
            // toLong throw NumberFormatException.
            timeInMillis = dataList[0].time.toLong() * 1000
        }

        val resultList = mutableListOf<Model>()
        val loc = Locale.getDefault()
        val sdf = SimpleDateFormat("HH:mm", loc)

        val tempCalendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, calendar[Calendar.MINUTE])
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DATE, 1)
            add(Calendar.MINUTE, -1)
        }
        var startCalendar: Calendar = Calendar.getInstance()
        val stop = startCalendar.clone() as Calendar
        startCalendar.timeInMillis = if (dataList.isEmpty()) {
            System.currentTimeMillis()
        } else {
            dataList.first().time.toLong() * 1000
        }
        /**
         * The slots run from startAndEnd.first to endTime in ten-minute steps, with both ends
         * included.
         */
        val startAndEnd = TimeTransformUtils.calculateStartTimeAndEndTime(dataList[0].time.toLong() * 1000)
        var startTime: Date = startAndEnd.first
        var endTime = startAndEnd.second
        /**
         * When the first sample falls on today's date, the range stops at that sample's own time
         * instead of the computed end.
         */
        if (stop[Calendar.YEAR] == startCalendar[Calendar.YEAR] && stop[Calendar.DAY_OF_YEAR] == startCalendar[Calendar.DAY_OF_YEAR]) {
            endTime = startCalendar.time
        }
        // 每10分钟一个时间点
        while (startTime <= endTime) {
            resultList.add(Model(Float.NaN, sdf.format(startTime)))
            tempCalendar.time = startTime
            tempCalendar.add(Calendar.MINUTE, 10)
            startTime = tempCalendar.time
        }

        dataList.forEach { data ->
            tempCalendar.timeInMillis = data.time.toLong() * 1000
            var matchIndex =
                resultList.indexOfFirst {
                    // Both sides are reduced to HH:mm and parsed back, so only the time of day
                    // counts. The difference is not absolute, so the first slot where sample minus
                    // slot is at most 5 minutes wins. A sample at 00:23 lands in 00:20 (3), 00:25
                    // also lands in 00:20 (5), and 00:26 lands in 00:30 (-4). A sample earlier
                    // than the first slot lands in the first slot.
                    getTimeLong(getTimeLong(sdf.format(tempCalendar.time)).time - getTimeLong(
                        it.time
                    ).time) <= 5

                }
            // 查找匹配的时间点
            if (matchIndex != -1) {
                // A later sample that matches the same slot replaces the earlier one, and the slot
                // keeps its label.
                resultList[matchIndex] =
                    Model(data.respiratory, resultList[matchIndex].time)
            }

        }
        return resultList
    }

    /**
     * Gives one entry per calendar day from startDate to endDate inclusive, both in yyyy-MM-dd
     * form. An end before the start yields an empty list.
     */
    fun fillMissingData(dataList: List<Model>, startDate: String, endDate: String):MutableList <Model>{
        if (dataList.isEmpty()){
            return mutableListOf()
        }
        val resultList = mutableListOf<Model>()
        val sdf =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // 解析 startDate 和 endDate
        val startDateParsed = sdf.parse(startDate)
        // SimpleDateFormat.parse throws ParseException for text it cannot read, and that exception
        // is not caught here.
        val endDateParsed = sdf.parse(endDate)
        // 如果解析后的日期有任何一个为null，则返回空列表
        if (startDateParsed == null || endDateParsed == null) {
            return resultList
        }

        // 初始化开始和结束的Calendar对象
        val startCal = Calendar.getInstance().apply { time = startDateParsed }
        val endCal = Calendar.getInstance().apply { time = endDateParsed }

        // 遍历从startDate到endDate之间的每一天
        while (!startCal.time.after(endCal.time)) {
            var day = sdf.format(startCal.time)
            // 在dataList中查找与当前日期匹配的模型
            val matchingModel = dataList.find {
                // 使用getZeroTimeStamp转换模型时间，并与当前日期比较
                getZeroTimeStamp(it.time) == startCal.timeInMillis
            }

            if (matchingModel != null) {
                // 如果找到匹配的模型，转换时间格式并添加到结果列表中
                val timestamp = matchingModel.time.toLong() * 1000
                // Once relabelled to yyyy-MM-dd, this sample makes getZeroTimeStamp return 0, so
                // it cannot match another day.
                matchingModel.time = sdf.format(Date(timestamp))
                resultList.add(matchingModel)
            } else {
                // 如果没有找到，使用当前日期的yyyy-MM-dd格式填充并添加Float.NaN
                resultList.add(Model(Float.NaN, day))
            }

            // 移动到下一天
            startCal.add(Calendar.DAY_OF_YEAR, 1)
        }

        return resultList

    }
    // 通过给定的时间戳获取当天00:00:00的时间戳
    private fun getZeroTimeStamp(timeMillis: String): Long {
            // Empty or non-digit input returns 0, which fillMissingData never matches to a real
            // day.
            if (timeMillis.isEmpty()) {
                LogUtils.w("getZeroTimeStamp,timeMillis is empty")
                return 0
            }
            if (!TextUtils.isDigitsOnly(timeMillis)) {
                LogUtils.w("getZeroTimeStamp,timeMillis is not digits")
                return 0
            }
            val calendar = Calendar.getInstance()
            // 秒级时间戳转换为毫秒
            val mills = timeMillis.toLong() * 1000
            calendar.timeInMillis = mills

            calendar[Calendar.HOUR_OF_DAY] = 0 // anything 0 - 23
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            return calendar.timeInMillis
        }

    /**
     * month is yyyy-MM. Entries are labelled MM-dd, one per day from the first of the month to its
     * last day, or only up to the first sample's day when that sample lies in the current month.
     */
    fun fillMissingData(dataList: List<Model>,month: String):MutableList <Model>{
        if (dataList.isEmpty()){
            return mutableListOf()
        }
        val resultList = mutableListOf<Model>()
        val sdf = SimpleDateFormat("MM-dd", Locale.getDefault())

        // 解析 month 字符串并创建 Calendar 实例
        val calendar = Calendar.getInstance().apply {
            // The parsed date is the first of the month at midnight, and set(DAY_OF_MONTH) later
            // moves it day by day. A null result returns the empty list from fillMissingData
            // itself, not just from apply.
            val parsedDate = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(month)
            parsedDate?.let {
                this.time = it
            } ?: return resultList // 如果日期解析失败，返回空列表
        }

        // 计算当月的天数
        var maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // 初始化当前日期的Calendar实例，用于比较
        val currentCalendar = Calendar.getInstance()
        // The clone is taken before currentCalendar moves to the first sample, so currentCal keeps
        // the current time for the comparison below.
        val currentCal: Calendar = currentCalendar.clone() as Calendar
        currentCalendar.timeInMillis = if (dataList.isEmpty()) {
            System.currentTimeMillis()
        } else {
            dataList.first().time.toLong() * 1000
        }
        if (currentCal[Calendar.YEAR] == currentCalendar[Calendar.YEAR]&&currentCal[Calendar.MONTH] == currentCalendar[Calendar.MONTH]){
            maxDays=currentCalendar.get(Calendar.DAY_OF_MONTH)
        }

        // 遍历当月的每一天
        for (day in 1..maxDays) {
            // 设置日为当前循环的日
            calendar.set(Calendar.DAY_OF_MONTH, day)
            val formattedDate = sdf.format(calendar.time)

            // 在dataList中查找匹配的日期
            val found = dataList.find {
                // Samples already relabelled to MM-dd are compared as text, while raw epoch
                // seconds are formatted first. Either way the year is ignored.
                if (it.time.contains("-")){
                    formattedDate==it.time
                }else{
                    val timestampFormatted = timestampToMonthDay(it.time.toLong(),"MM-dd")
                    formattedDate.contains(timestampFormatted)
                }
            }

            if (found != null) {
                // With its time set to MM-dd, this sample takes the text branch above if it is
                // passed in again.
                found.time = formattedDate
                resultList.add(found)
            } else {
                resultList.add(Model(Float.NaN, formattedDate))
            }
        }
        return resultList
    }

    /**
     * Always returns twelve entries labelled "01" to "12", however many samples exist.
     */
    fun fillMissingData(dataList: List<Model>):MutableList <Model>{
        if (dataList.isEmpty()){
            return mutableListOf()
        }
        val resultList = mutableListOf<Model>()

        Calendar.getInstance()

        // The labels are computed before the loop because the loop overwrites matched times with
        // "MM" labels, which toLong could not read. Indices line up with dataList.
        val monthLabels = dataList.map { timestampToMonthDay(it.time.toLong(),"MM") }
        // 遍历1到12月
        for (month in 1..12) {
            val formattedMonth = String.format("%02d", month)

            // 在dataList中查找匹配的月份
            // Only the month is compared, so samples from any year fall into the same slot,
            // and the first found wins.
            val found = dataList.getOrNull(monthLabels.indexOf(formattedMonth))

            if (found != null) {
                found.time = formattedMonth
                resultList.add(found)
            } else {
                resultList.add(Model(Float.NaN, formattedMonth))
            }
        }

        return resultList
    }

    /**
     * Formats epoch seconds with the given pattern, such as "MM" or "MM-dd", in the default time
     * zone.
     */
    private fun timestampToMonthDay(timestamp: Long,type:String): String {
        val sdf = SimpleDateFormat(type, Locale.getDefault())
        val epochMilli = timestamp*1000
        return sdf.format(Date(epochMilli))
    }

    // 将毫秒数转换为分钟数
    private fun getTimeLong(time: Long): Long {
        // Integer division truncates toward zero, so -270000 ms becomes -4 minutes and 330000 ms
        // becomes 5.
        return time/1000 / 60
    }

    // 将时间 "HH:mm" 转换为 Date 对象
    private fun getTimeLong(time: String): Date {
        // The result is a Date on the epoch day with only hour and minute set, meaningful only
        // when subtracted from another such value.
        val format = SimpleDateFormat("HH:mm")
        var date: Date? = Date()
        try {
            date = format.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date!!
    }
}
