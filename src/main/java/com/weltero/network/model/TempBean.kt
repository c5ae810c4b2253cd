/*
 * Turns lists of temperature samples, whose time field holds epoch seconds, into evenly spaced
 * chart series in which slots without data carry NaN readings. The ten-minute mapping builds HH:mm
 * slots for a window and drops each sample into the slot it is nearest to. The three
 * fillMissingData overloads build one entry per day of a date range, per day of a month, or per
 * month of a year. Matched samples are reused as list entries and their time field is overwritten
 * with the slot label, so the caller's models change. All parsing and formatting use the device's
 * default locale and time zone.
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
 * Holds a sample list and a Value summary; the member functions work only on their dataList
 * argument, never on the model property.
 */
data class TempBean(var model: List<Model>, var value: Value) {
    /**
     * On input, time holds epoch seconds as digits; after mapping it holds a slot label such as
     * "08:10", "05-03" or "07". A NaN temperature marks an empty slot.
     */
    data class Model(var tempFloat: Float, var tempInt: Float, var temp: Float, var time: String)
    data class Value(val maxInt: Int, val maxFloat: Int, val minInt: Int, val minFloat: Int, val avgInt: Int, val avgFloat: Int, val maxTemp: Float, val minTemp: Float, val avgTemp: Float, val min: Float, val avg: Float, val max: Float)

    //时间间隔取10分钟
    fun mapDataToTimeNodes(dataList: List<Model>): List<Model> {
        if (dataList.isEmpty()) {
            return ArrayList()
        }
        val currentcalendar =
            Calendar.getInstance().apply { timeInMillis = dataList[0].time.toLong() * 1000 }
        val resultList = mutableListOf<Model>()
        // 设置日期格式为 "HH:mm"，即小时:分钟
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        // 初始化日历对象
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, currentcalendar[Calendar.MINUTE])
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DATE, 1)
            add(Calendar.MINUTE, -1)
        }


        // 当前日期时间
        val currentDate = Calendar.getInstance()
        // 克隆一个 Calendar 对象，保留当前时间
        val currentTime = currentDate.clone() as Calendar
        // 设置为第一条数据的时间
        currentDate.timeInMillis = if (dataList.isEmpty()) {
            System.currentTimeMillis()
        } else {
            dataList.first().time.toLong() * 1000
        }
        // 根据第一条数据的时间戳计算开始和结束时间
        val targetTime = dataList[0].time.toLong() * 1000
        /**
         * The window bounds come as a pair from TimeTransformUtils, computed from the first
         * sample's millisecond timestamp. The first sample's time must be digits, otherwise toLong
         * throws.
         */
        val twelveStartTime = TimeTransformUtils.calculateStartTimeAndEndTime(targetTime)
        val startDate = twelveStartTime.first
        var endDate = twelveStartTime.second
        /**
         * currentDate holds the first sample's time, so when that sample falls on today's date the
         * window ends at the sample itself rather than at the utility's end.
         */
        if (currentTime[Calendar.YEAR] == currentDate[Calendar.YEAR] && currentTime[Calendar.DAY_OF_YEAR] == currentDate[Calendar.DAY_OF_YEAR]) {
            endDate = currentDate.time
        }
        var dayAdd = startDate
        /**
         * Slots run every ten minutes from startDate through endDate inclusive, so a window from
         * 08:00 to 08:25 yields 08:00, 08:10 and 08:20, each with NaN readings.
         */
        while (dayAdd <= endDate) {
            val formattedTime = sdf.format(dayAdd)
            resultList.add(Model(Float.NaN, Float.NaN, Float.NaN, formattedTime))
            calendar.time = dayAdd
            //间隔取10分钟
            calendar.add(Calendar.MINUTE, 10)
            dayAdd = calendar.time
        }
        for (model in dataList) {
            calendar.timeInMillis = model.time.toLong() * 1000
            // 找到时间格式匹配的元素位置
            val index = resultList.indexOfFirst { result ->
                val formattedTime = sdf.format(calendar.time)
                // Both sides are reparsed from HH:mm text, so only the clock time counts and the
                // date is dropped.
                val datetime1 = getTimeLong(formattedTime)
                val datetime2 = getTimeLong(result.time)
                // The millisecond difference becomes whole minutes and a negative difference also
                // passes, so the first slot at most five minutes before the sample wins, else the
                // next later slot: 08:03 lands in 08:00, 08:07 lands in 08:10.
                val timeDiffer = datetime1.time - datetime2.time
                //筛选相差5分钟的时间
                getTimeLong(timeDiffer) <= 5
            }
            if (index != -1) {
                // 更新 temp 字段，保持 time 不变
                val temperature = model.temp
                val formattedTime = resultList[index].time
                // All three readings take model.temp; when several samples map to the same slot,
                // the last one in dataList stays.
                resultList[index] = Model(temperature, temperature, temperature, formattedTime)
            }
        }

        return resultList
    }

    fun fillMissingData(
        dataList: List<Model>,
        startDate: String,
        endDate: String
    ): List<Model> {
        if (dataList.isEmpty()) {
            return ArrayList()
        }
        val filledData = mutableListOf<Model>()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // 获取输入的开始日期和结束日期的Calendar对象
        val beginDate = sdf.parse(startDate) ?: return filledData
        val finishDate = sdf.parse(endDate) ?: return filledData
        val calendar = Calendar.getInstance().apply {
            time = beginDate
        }

        // One entry per day from beginDate through finishDate inclusive; an end before the start
        // leaves the list empty.
        while (!calendar.time.after(finishDate)) {
            val currentMonthDay = sdf.format(calendar.time)
            // 查找数据列表中对应日期的数据
            val matchingData = dataList.find { data ->
                getZeroTimeStamp(data.time) == calendar.time.time
            }

            if (matchingData != null) {
                // 将秒值转换为毫秒，再转换为日期
                val time = (matchingData.time.toLong() * 1000)
                val date = Date(time)
                val formattedDate = sdf.format(date)
                // Once the date text is written back, getZeroTimeStamp returns 0 for this sample,
                // so it cannot match a later day.
                matchingData.time = formattedDate
                filledData.add(matchingData)
            } else {
                // 未查找到数据时，用时间填充，数据设置为NaN
                filledData.add(Model(Float.NaN, Float.NaN, Float.NaN, currentMonthDay))
            }
            // 增加日期
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        return filledData
    }

    // 获取响应日期的0点0分0秒毫秒时间戳
    private fun getZeroTimeStamp(timeMillis: String): Long {
        // Empty or non-digit input returns 0 with a warning instead of throwing.
        if (timeMillis.isEmpty()) {
            LogUtils.w("getZeroTimeStamp,timeMillis is empty")
            return 0L
        }
        val timeDigit = TextUtils.isDigitsOnly(timeMillis)
        if (!timeDigit) {
            LogUtils.w("getZeroTimeStamp,timeMillis is not digits")
            return 0L
        }
        val calendar = Calendar.getInstance()
        // The string is in seconds and is scaled to milliseconds before the local time-of-day
        // fields are cleared.
        calendar.timeInMillis = timeMillis.toLong() * 1000
        // 重置小时、分钟、秒和毫秒
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        return calendar.timeInMillis
    }

    fun fillMissingData(dataList: List<Model>, month: String): List<Model> {
        if (dataList.isEmpty()) {
            return ArrayList()
        }
        val filledData = mutableListOf<Model>()
        val sdf = SimpleDateFormat("MM-dd", Locale.getDefault())
        // 获取输入月份的Calendar对象
        val calendar = Calendar.getInstance()
        // Parsing "yyyy-MM" leaves the calendar on the first day of that month.
        val monthTemp = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(month)
            ?: return filledData
        calendar.time = monthTemp
        // 获取当月的最大天数
        var daysInMonth: Int = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)


        // 当前日期时间
        val currentDate = Calendar.getInstance()
        // 克隆一个 Calendar 对象，保留当前时间
        val currentTime = currentDate.clone() as Calendar
        currentDate.timeInMillis = if (dataList.isEmpty()) {
            System.currentTimeMillis()
        } else {
            dataList.first().time.toLong() * 1000
        }

        // When the first sample lies in the current year and month, the list stops at that
        // sample's day of month; a sample on the 12th gives 12 entries.
        if (currentTime[Calendar.YEAR] == currentDate[Calendar.YEAR] && currentTime[Calendar.MONTH] == currentDate[Calendar.MONTH]) {
            daysInMonth = currentDate.get(Calendar.DAY_OF_MONTH)
        }


        for (day in 1..daysInMonth) {
            // 设置当前日期为月份的某一天
            calendar[Calendar.DAY_OF_MONTH] = day
            val currentMonthDay = sdf.format(calendar.time)
            // 匹配到数据时返回数据，未匹配时返回时间，数据设置为NaN
            val newItem = dataList.find { data ->
                if (data.time.contains("-")) {
                    currentMonthDay == data.time
                } else {
                    val matchday = timestampToMonthDay(data.time.toLong(), "MM-dd")
                    currentMonthDay.contains(matchday)
                }
            }
            if (newItem != null) {
                // The matched sample's time becomes the label, so afterwards it can only match
                // this same day again.
                newItem.time = currentMonthDay
                filledData.add(newItem)
            } else {
                filledData.add(Model(Float.NaN, Float.NaN, Float.NaN, currentMonthDay))
            }
        }
        return filledData
    }

    fun fillMissingData(
        dataList: List<Model>
    ): List<Model> {
        if (dataList.isEmpty()) {
            return ArrayList()
        }
        val filledData = mutableListOf<Model>()
        val calendar = Calendar.getInstance()
        // Always returns 12 slots labelled "01" to "12". Only the first sample of each month is
        // kept.
        val monthLabels = dataList.map { data -> timestampToMonthDay(data.time.toLong(), "MM") }
        for (day in 1..12) {
            // 当前月份，格式为两位数
            val currentMonthDay = String.format("%02d", day)
            // 匹配到数据时返回数据，未匹配时返回月份，数据设置为NaN
            val newItem = dataList.getOrNull(monthLabels.indexOf(currentMonthDay))
            if (newItem != null) {
                newItem.time = currentMonthDay

                filledData.add(newItem)
            } else {

                filledData.add(Model(Float.NaN, Float.NaN, Float.NaN, currentMonthDay))
            }
        }
        return filledData
    }

    private fun timestampToMonthDay(timestamp: Long, type: String): String {
        val sdf = SimpleDateFormat(type, Locale.getDefault())
        // The timestamp is in seconds; the pattern in type, such as "MM-dd" or "MM", sets the
        // output.
        val date = Date(timestamp * 1000)
        return sdf.format(date)
    }


    private fun getTimeLong(time: Long): Long {
        // Converts milliseconds to whole minutes, truncating toward zero: 420000 gives 7 and
        // -180000 gives -3.
        return (time / 1000) /60
    }
    private fun getTimeLong(time: String): Date {
        val format = SimpleDateFormat("HH:mm")
        var datetimeFormat = Date()
        try {
            // The text is parsed as HH:mm on the epoch day; if parsing fails, the stack trace is
            // printed and the current date and time is returned.
            datetimeFormat = format.parse(time) as Date
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return datetimeFormat
    }

}
