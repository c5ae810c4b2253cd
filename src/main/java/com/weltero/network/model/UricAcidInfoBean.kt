/*
 * Turns uric-acid readings, whose time fields hold epoch seconds as strings, into fixed chart
 * slots: hourly morning nodes, the days of a date range, the days of a month, or the twelve
 * months. Each builder emits one Model per slot and fills empty slots with a NaN value. The three
 * fillMissingData overloads overwrite a matched input Model's time with its slot label, so the
 * caller's objects change in place. Formatting and calendars use the device's default locale and
 * time zone.
 */
package com.weltero.network.model

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

data class UricAcidInfoBean(
    var model: List<Model>,
    var value: Value
) {

    /*
    * 时间节点映射
    * */
    fun mapDataToTimeNodes(dataList: List<Model>): List<Model> {
        // Empty input gives an empty list; otherwise hourly labels run from 05:00 today to 09:00,
        // or only up to the first record's time when that record is from today and the current
        // hour is before 9.
        if (dataList.isEmpty()) return ArrayList()

        val resultList = ArrayList<Model>()
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 5)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val startTime = calendar.time

        // 默认结束时间为9点
        calendar.add(Calendar.HOUR_OF_DAY, 4)
        calendar.add(Calendar.MINUTE, 0)
        var endTime = calendar.time

        // 获取监测记录
        val monitorCalendar = Calendar.getInstance()

        // firstTimestamp is the same object as monitorCalendar, while currentCalendar is a
        // separate copy that keeps the present moment after monitorCalendar is moved to the first
        // record.
        val firstTimestamp = monitorCalendar
        val currentCalendar = firstTimestamp.clone() as Calendar

        val currentTimestamp = if (dataList.isEmpty()) {
            System.currentTimeMillis()
        } else {
            dataList.first().time.toLong() * 1000
        }
        monitorCalendar.timeInMillis = currentTimestamp

        // 如果是今天并且时间早于9点，则结束时间为当前监测时间
        val isToday = currentCalendar.get(Calendar.YEAR) == monitorCalendar.get(Calendar.YEAR) &&
                currentCalendar.get(Calendar.DAY_OF_YEAR) == monitorCalendar.get(Calendar.DAY_OF_YEAR)
        // Example: at 07:30, a first record at 06:40 today yields only the 05:00 and 06:00 slots.
        if (isToday && currentCalendar.get(Calendar.HOUR_OF_DAY) < 9) {
            endTime = monitorCalendar.time
        }

        // 生成所有时间节点
        while (startTime <= endTime) {
            resultList.add(Model(Float.NaN, sdf.format(startTime)))
            calendar.time = startTime
            calendar.add(Calendar.HOUR_OF_DAY, 1)
            // startTime is mutated in place, which is what advances the loop; calendar is reused
            // here, so it no longer holds 09:00 afterwards.
            startTime.time = calendar.timeInMillis
        }

        for (model in dataList) {
            calendar.time = Date.from(Instant.ofEpochSecond(model.time.toLong()))
            // Rounds to the nearest ten minutes; minute 57 becomes 60, which the lenient calendar
            // rolls into the next hour, so 05:57 lands on 06:00, while 05:12 becomes 05:10,
            // matches no hourly label and is dropped.
            calendar.set(Calendar.MINUTE, (calendar.get(Calendar.MINUTE) / 10.0).roundToInt() * 10)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)

            // Only the clock label is compared, so a record from another day can still fill a
            // slot, and a later record for the same slot replaces an earlier one.
            val index = resultList.indexOfFirst { it.time == sdf.format(calendar.time) }
            if (index != -1) {
                resultList[index] =
                    Model(model.uaValue, sdf.format(calendar.time))
            }
        }

        return resultList
    }


    /*
    * 周展示
    * */
    fun fillMissingData(
        dataList: List<Model>, startDate: String, endDate: String
    ): List<Model> {
        if (dataList.isEmpty()) return ArrayList()

        val resultList = ArrayList<Model>()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // 将 startDate 和 endDate 转换为日期对象
        val startCalendar = Calendar.getInstance().apply {
            // Parsed dates fall at local midnight, the same form getZeroTimeStamp gives for
            // records, so equality below means the same calendar day.
            time = sdf.parse(startDate) ?: return resultList
        }

        val endCalendar = Calendar.getInstance().apply {
            time = sdf.parse(endDate) ?: return resultList
        }

        // Both ends are included, so a start and end six days apart give seven entries.
        while (!startCalendar.time.after(endCalendar.time)) {
            // 转换成日期
            val formattedDate = sdf.format(startCalendar.time)

            // 查找对应的数据或创建新的以显示
            val model =
                dataList.find { getZeroTimeStamp(it.time) == startCalendar.time.time }

            if (model != null) {
                // The caller's record gets its time rewritten from epoch seconds to yyyy-MM-dd.
                model.time = sdf.format(Date(model.time.toLong() * 1000))
                resultList.add(model)
            } else {
                resultList.add(Model(Float.NaN, formattedDate))
            }

            // 增加一天
            startCalendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        return resultList
    }

    /**
     * Converts an epoch-seconds string to the millisecond timestamp of that day's local midnight,
     * or returns 0 for empty or non-digit input.
     */
    private fun getZeroTimeStamp(timeMillis: String): Long {
        if (timeMillis.isEmpty()) {
            LogUtils.w("getZeroTimeStamp,timeMillis is empty")
            return 0
        }

        if (!TextUtils.isDigitsOnly(timeMillis)) {
            LogUtils.w("getZeroTimeStamp,timeMillis is not digits")
            return 0
        }

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis.toLong() * 1000
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }


    /*
    * 月展示
    * */
    fun fillMissingData(dataList: List<Model>, month: String): List<Model> {
        if (dataList.isEmpty()) return ArrayList()
        val resultList = ArrayList<Model>()

        val sdf = SimpleDateFormat("MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // The parsed month points at its first day at midnight, and daysInMonth follows that
        // month, e.g. 29 for a leap-year February.
        calendar.time =
            SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(month) ?: return resultList

        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val monitorCalendar = Calendar.getInstance()

        val currentCalendar = monitorCalendar.clone() as Calendar
        // toLong throws for a non-numeric first time, such as a label already in MM-dd form, and
        // the catch handles that case.
        try {
            val currentTimestamp = if (dataList.isEmpty()) {
                System.currentTimeMillis()
            } else {
                dataList.first().time.toLong() * 1000
            }
            // If the first record's time is not numeric, monitorCalendar stays at now only when
            // the requested month is the current one.
            monitorCalendar.timeInMillis = currentTimestamp
        } catch (e: Exception) {
            if (calendar.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR) ||
                calendar.get(Calendar.MONTH) != currentCalendar.get(Calendar.MONTH)
            ) {
                monitorCalendar.time = calendar.time
            }
        }

        // 如果是本月，结束时间为当前监测日期
        val isCurrentMonth = currentCalendar.get(Calendar.YEAR) == monitorCalendar.get(Calendar.YEAR) &&
                currentCalendar.get(Calendar.MONTH) == monitorCalendar.get(Calendar.MONTH)
        // If the first record falls in the current month, the list stops at that record's day,
        // e.g. a record on day 12 gives days 1 to 12; otherwise it covers the whole month.
        val endDay = if (isCurrentMonth) {
            monitorCalendar.get(Calendar.DAY_OF_MONTH)
        } else {
            daysInMonth
        }

        for (day in 1..endDay) {
            calendar.set(Calendar.DAY_OF_MONTH, day)
            val formattedDate = sdf.format(calendar.time)
            // 查找对应的数据或创建新的以显示
            val model = dataList.find {
                // Times already in MM-dd form are compared directly and others are converted from
                // epoch seconds; both strings are five characters long, so contains acts as
                // equality.
                if (it.time.contains("-")) {
                    formattedDate == it.time
                } else {
                    formattedDate.contains(timestampToMonthDay(it.time.toLong(), "MM-dd"))
                }
            }
            if (model != null) {
                model.time = formattedDate
                resultList.add(model)
            } else {
                resultList.add(Model(Float.NaN, formattedDate))
            }
        }

        return resultList
    }


    /*
    * 年展示
    * */
    fun fillMissingData(dataList: List<Model>): List<Model> {
        if (dataList.isEmpty()) return ArrayList()

        val resultList = ArrayList<Model>()
        val calendar = Calendar.getInstance()

        // Gives each record's month as two digits, e.g. a March timestamp gives "03"; toLong
        // throws for a non-numeric time.
        val monthLabels = dataList.map { timestampToMonthDay(it.time.toLong(), "MM") }
        // 遍历每一个月份
        for (month in 1..12) {
            val formattedMonth = String.format("%02d", month)
            // For a month with no record, indexOf returns -1 and getOrNull turns that into null;
            // the first record in a month wins, and the result always has twelve entries.
            val model = dataList.getOrNull(monthLabels.indexOf(formattedMonth))
            if (model != null) {
                model.time = formattedMonth
                resultList.add(model)
            } else {
                resultList.add(Model(Float.NaN, formattedMonth))
            }
        }
        return resultList
    }

    /**
     * Formats epoch seconds with the given pattern in the default time zone.
     */
    private fun timestampToMonthDay(timestamp: Long, type: String): String {
        val sdf = SimpleDateFormat(type, Locale.getDefault())
        val date = Date(timestamp * 1000)
        return sdf.format(date)
    }

    /**
     * A NaN uaValue marks a slot with no reading; time holds epoch seconds on input and a display
     * label after a fillMissingData overload rewrites it.
     */
    data class Model(
        var uaValue: Float, var time: String, var index: Int = 0
        )

    data class Value(
        val avgData: Double,
        val maxData: Double,
        val minData: Double
    )
}
