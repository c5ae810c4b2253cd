/*
 * Turns lists of Model samples, whose time field holds epoch seconds as a digit string, into
 * evenly spaced chart series. Every slot gets a label, and a slot with no sample carries
 * Float.NaN. mapDataToTimeNodes builds 10-minute "HH:mm" slots. The three fillMissingData
 * overloads build one entry per day of a date range, per day of a month, or per calendar month.
 * Those overloads write the label into the matched input Model's time field, so the caller's
 * objects are changed and lose their timestamp.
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
 * None of the methods read model or value; each one works only on the list passed to it.
 */
data class XyBean(
    var model: List<Model>,

    var value: Value
) {

    /**
     * The slot range comes from TimeTransformUtils.calculateStartTimeAndEndTime for the first
     * sample's timestamp. Samples are then placed by clock time only, so their date is ignored.
     */
    fun mapDataToTimeNodes(dataList: List<Model>): MutableList<Model> {
        if (dataList.isEmpty()) return mutableListOf()
        val startTime = Calendar.getInstance().apply {
            timeInMillis = dataList[0].time.toLong() * 1000
        }
        val result = mutableListOf<Model>()
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())

        //要计算的时间
        val calendar: Calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, startTime[Calendar.MINUTE])
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DATE, 1)
            add(Calendar.MINUTE, -1)
        }
        //现在的时间
        val now: Calendar = Calendar.getInstance()
        //记录一次现在的时间
        val startTwice = now.clone() as Calendar
        now.timeInMillis = if (dataList.isEmpty()) System.currentTimeMillis()
        else dataList.first().time.toLong() * 1000
        val pair = TimeTransformUtils.calculateStartTimeAndEndTime(dataList[0].time.toLong() * 1000)
        var startTime2 = pair.first
        var endTime2Temp = pair.second
        //如果数据日期是今天，直接使用当前时间作为结束
        if (startTwice[Calendar.YEAR] == now[Calendar.YEAR]
            && startTwice[Calendar.DAY_OF_YEAR] == now[Calendar.DAY_OF_YEAR]
        ) {
            // When the first sample falls on today, the slot list ends at the current time
            // rather than at the window end.
            endTime2Temp = startTwice.time
        }
        // The end is inclusive and the step is 10 minutes. For example, 08:00 to 08:25 yields
        // 08:00, 08:10 and 08:20. calendar serves here only as scratch space for stepping.
        while (startTime2 <= endTime2Temp) {
            val timeStr = sdf.format(startTime2)
            Model(Float.NaN, timeStr).apply { result.add(this) }
            calendar.time = startTime2
            calendar.add(Calendar.MINUTE, 10)
            startTime2 = calendar.time
        }

        dataList.forEach { data ->
            calendar.apply {
                timeInMillis = data.time.toLong() * 1000
            }

            //index为-1表示没有找到数据
            val index = result.indexOfFirst { model: Model ->
                val time1 = getTimeLong(sdf.format(calendar.time))
                val time2 = getTimeLong(model.time)

                val diff = time1.time - time2.time

                val diffMinutes = getTimeLong(diff)

                // Negative differences also pass, so a sample takes the first slot that starts at
                // most 5 minutes before it, or any slot after it. For example, 08:23 matches 08:20
                // (diff 3), while 08:26 skips 08:20 (diff 6) and takes 08:30 (diff -4).
                diffMinutes <= 5
            }

            // When several samples fall into one slot, each overwrites the last, so the latest one
            // in dataList wins.
            if (index != -1) {
                // 更新 result 中相应的模型
                result[index] = result[index].copy(soData = data.soData)
            }
        }
        return result
    }

    /**
     * Both dates parse to local midnight, and the loop includes both ends. An item matches a day
     * when its timestamp, cut back to local midnight, equals that day's millis. A malformed date
     * string makes parse throw ParseException.
     */
    fun fillMissingData(dataList: List<Model>, startDate: String, endDate: String): List<Model> {
        if (dataList.isEmpty()) return mutableListOf()

        val result = mutableListOf<Model>()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val startDateObj = sdf.parse(startDate) ?: return result
        val endDateObj = sdf.parse(endDate) ?: return result

        val calendar = Calendar.getInstance().apply {
            time = startDateObj
        }
        while (!calendar.time.after(endDateObj)) {
            val currentDate = sdf.format(calendar.time)
            val matchedItem = dataList.firstOrNull {
                getZeroTimeStamp(it.time) == calendar.time.time
            }
            if (matchedItem != null) {
                // Once the caller's item holds "yyyy-MM-dd", getZeroTimeStamp sees non-digits and
                // returns 0, so the item cannot match any day in a later call.
                matchedItem.time = sdf.format(Date(matchedItem.time.toLong() * 1000))
                result.add(matchedItem)
            } else {
                result.add(Model(Float.NaN, currentDate))
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return result
    }

    /**
     * 获取当天零点时间戳
     *
     * @param timeMillis 时间戳（单位：秒）
     * @return 当天零点时间戳（单位：毫秒），参数为空或非数字时返回0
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
        // The seconds are scaled to millis, then the clock fields are cleared in the default time
        // zone.
        return Calendar.getInstance().apply {
            timeInMillis = timeMillis.toLong() * 1000
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /**
     * 把每天数据映射为一月的数据
     */
    fun fillMissingData(dataList: List<Model>, month: String): List<Model> {
        if (dataList.isEmpty()) return mutableListOf()
        val result = mutableListOf<Model>()
        val sdf = SimpleDateFormat("MM-dd", Locale.getDefault())
        val monthDateCalendar = Calendar.getInstance()
        val monthDate = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(month)
            ?: return mutableListOf()
        monthDateCalendar.time = monthDate
        // The month's real length, from 28 to 31, sets how many labels are produced.
        var maxDay = monthDateCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        //记录一次现在的时间
        val startTwice = Calendar.getInstance()
        //现在的时间
        val now: Calendar = startTwice.clone() as Calendar
        now.timeInMillis = if (dataList.isEmpty()) System.currentTimeMillis()
        else dataList.first().time.toLong() * 1000
        // Only the first element of dataList decides whether the list is cut off at today.
        if (startTwice[Calendar.YEAR] == now[Calendar.YEAR]
            && startTwice[Calendar.MONTH] == now[Calendar.MONTH]
        ) {
            // When the first item lies in the current month, days after today are left
            // out.
            maxDay = startTwice.get(Calendar.DAY_OF_MONTH)
        }
        // 遍历每一天，逐一处理数据
        for (day in 1..maxDay) {
            monthDateCalendar.set(Calendar.DAY_OF_MONTH, day) // 设置当前日期

            val dayLabel = sdf.format(monthDateCalendar.time)  // 格式化日期为 MM-dd

            // 在数据列表中查找当前日期的匹配数据
            val matchedItem = dataList.firstOrNull {
                // 兼容两种类型：已格式化的月日字符串（例如 01-01）和时间戳
                if (it.time.contains("-")) {
                    dayLabel == it.time
                } else {
                    // 将接口时间戳转换为时间 再截取日期
                    dayLabel.contains(timestampToMonthDay(it.time.toLong(), "MM-dd"))
                }
            }

            if (matchedItem != null) {
                // 如果找到了匹配的数据，则将其日期设置为当天日期
                matchedItem.time = dayLabel
                result.add(matchedItem)  // 添加到结果中
            } else {
                // 如果没有找到，填充该日期为缺失值（使用 Float.NaN 表示空值）
                result.add(Model(Float.NaN, dayLabel))  // 添加到结果中
            }
        }

        // 返回填充缺失数据后的结果
        return result
    }


    /**
     * 把每月数据映射为一年的数据
     */
    fun fillMissingData(dataList: List<Model>): List<Model> {
        if (dataList.isEmpty()) return mutableListOf()
        val result = mutableListOf<Model>()
        val monthDateCalendar = Calendar.getInstance()

        // A non-numeric time throws NumberFormatException.
        val monthLabels = dataList.map { timestampToMonthDay(it.time.toLong(), "MM") }
        // 遍历1到12月，逐一处理数据
        for (n in 1 until 13) {
            // Produces the labels "01" to "12", which match the "MM" format used for monthLabels.
            val monthLabel = String.format("%02d", n)

            // 在数据列表中查找当前月份的匹配数据
            // The year is ignored, so the first item of any year with this month wins.
            val matchedItem = dataList.getOrNull(monthLabels.indexOf(monthLabel))

            if (matchedItem != null) {
                // 如果找到了匹配的数据，则将其日期设置为当前月份
                matchedItem.time = monthLabel
                result.add(matchedItem)  // 添加到结果中
            } else {
                // 如果没有找到，填充该月份为缺失值（使用 Float.NaN 表示空值）
                result.add(Model(Float.NaN, monthLabel))  // 添加到结果中
            }
        }

        return result
    }

    /**
     * timestamp is in seconds. It is formatted in the default time zone with the pattern passed as
     * type.
     */
    private fun timestampToMonthDay(timestamp: Long, type: String): String {
        val sdf = SimpleDateFormat(type, Locale.getDefault())
        val date = Date(timestamp * 1000L)
        return sdf.format(date)
    }

    /**
     * 获取时间，精确到分钟
     */
    private fun getTimeLong(time: Long): Long {
        // Integer division truncates toward zero, so -240000 ms gives -4 and 359999 ms gives 5.
        return time / 1000 / 60
    }

    /**
     * 获取时间
     */
    private fun getTimeLong(time: String): java.util.Date {
        // No locale argument is given, so the default locale applies. A successful parse yields
        // the clock time on the epoch date. On ParseException, the current date and time is
        // returned instead.
        val sdf = SimpleDateFormat("HH:mm")
        var date = java.util.Date()
        try {
            date = sdf.parse(time)!!
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * soData is Float.NaN for filled-in gaps. time holds epoch seconds on input and a label after
     * filling.
     */
    data class Model(
        var soData: Float,
        var time: String
    )

    data class Value(
        val min: Int,
        val avg: Int,
        val max: Int
    )
}
