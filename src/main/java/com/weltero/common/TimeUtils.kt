/*
 * Formats time spans and calendar dates into display strings for reports. The date helpers build a
 * fresh Calendar from the current moment in the default time zone, shift it and format it, so no
 * state is shared between calls. The report-period helpers treat any hour before 11 as still part
 * of the previous day. The range helpers join two formatted dates with 至. The age and
 * date-difference helpers compare calendar fields or milliseconds of parsed dates.
 */
package com.weltero.common

import android.text.SpannableString
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.common.util.SpannableUtils
import com.weltero.network.utils.LogUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

object TimeUtils {

    /**
     * Divides the input by 60 and rounds to one decimal in the default locale, so 90 gives "1.5".
     */
    fun secToHour(sec: Long): String {
        return String.format("%.1f", sec / 60.0)
    }

    fun secToStrHour(sec: Long): String {
        // Negative input is clamped to 0. The quotient by 60 becomes the 小时 part and the
        // remainder, padded to two digits, becomes the 分 part, so 125 gives "2小时05分".
        val secLong = if (sec < 0) 0 else sec
        val hour: Long = secLong / 60
        val seconds: String = String.format("%02d", secLong % 60)
        return "${hour}小时${seconds}分"
    }

    fun secToSpan(sec: Long, spanSize: Int, fontColor: Int = -1, styleSpan: Int = -1): SpannableString {
        val hour: Long = sec / 60
        val seconds: String = String.format("%02d", sec % 60)
        val finalStr = "${hour}小时${seconds}分"
        // The index pairs cover the leading quotient digits and the padded remainder, skipping the
        // two-character 小时 and the final 分. For 125 the string "2小时05分" yields the ranges 0..1 and
        // 3..5. Unlike secToStrHour, negative input is not clamped here.
        return SpannableUtils.setStrSpan(finalStr, spanSize, fontColor, styleSpan, 0, hour.toString().length, hour.toString().length + 2, finalStr.length - 1)
    }

    fun secToStrMinutes(sec: Long): Array<String> {
        // Returns the quotient and the remainder without padding, so 125 gives ["2", "5"].
        return arrayOf((sec / 60).toString(), (sec % 60).toString())
    }

    /**
     * 获得上周日期间（周一至周日）
     */
    val previousWeekDateRange: String
        get() {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            val cal = Calendar.getInstance()

            // 退回上一周，并定位到该周的星期一
            cal.add(Calendar.WEEK_OF_YEAR, -1)
            // Setting DAY_OF_WEEK keeps the calendar inside its current week, so which Monday this
            // resolves to depends on the default locale's first day of week.
            cal[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            val date = cal.time
            // 增加6天
            cal.add(Calendar.DAY_OF_WEEK, 6)
            val endDate = cal.time

            return sdf.format(date) + " 至" + sdf.format(endDate)
        }

    fun getDayReportTime(format: String = "yyyy-MM-dd"): String {
        val instance = Calendar.getInstance()
        var hour = instance.get(Calendar.HOUR_OF_DAY)
        // Before 11:00 the report still belongs to the previous day. At 09:30 this yields
        // yesterday's date, and from 11:00 on it yields today's.
        if (hour < 11) {
            instance.add(Calendar.DATE, -1)
        }
        return RxTimeTool.milliseconds2String(instance.timeInMillis, SimpleDateFormat(format))
    }

    /**
     * 获取年份
     */
    fun getYearTime(format: String = "yyyy"): String {
        val instance = Calendar.getInstance()
        var hour = instance.get(Calendar.HOUR_OF_DAY)
        // Uses the same 11:00 cutoff, so running on the first of January before 11 returns the
        // previous year.
        if (hour < 11) {
            instance.add(Calendar.DATE, -1)
        }
        return RxTimeTool.milliseconds2String(instance.timeInMillis, SimpleDateFormat(format))
    }

    /**
     * 获取一星期时间
     */
    fun getWeekTime(): String {
        // get7DaysBefore steps back only six days, so with today included the range spans seven
        // dates.
        return "${get7DaysBefore()}至${getCurrentTime()}"
    }

    /**
     * 当前日期
     */
    fun getCurrentTime(): String {
        val instance = Calendar.getInstance()
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(instance.time)
    }

    /**
     * 当前日期+时间
     */
    fun getCurrentDate(): String {
        // hh is the 12-hour clock and the pattern has no AM/PM marker, so 15:04 prints as 03:04.
        // getCurrentDate2 uses the 24-hour HH instead.
        return SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault()).format(Calendar.getInstance().time)
    }
    fun getCurrentDate2(): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().time)
    }

    /**
     * 7天前日期
     */
    fun get7DaysBefore(): String {
        val instance = Calendar.getInstance()
        instance.add(Calendar.DATE, -6)
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(instance.time)
    }

    /**
     * 1年前日期
     */
    fun getYearBefore(): String {
        val instance = Calendar.getInstance()
        // Calendar.add keeps the day within the target month's length, so February 29 lands on
        // February 28.
        instance.add(Calendar.YEAR, -1)
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(instance.time)
    }

    fun getYearBeforeCalender(): Calendar {
        val instance = Calendar.getInstance()
        instance.add(Calendar.YEAR, -1)
        // Each call returns a new mutable Calendar, so a caller can shift it without affecting
        // anyone else.
        return instance
    }

    /**
     * 获取月份
     */
    fun getMonthTime(format: String = "yyyy-MM"): String {
        val instance = Calendar.getInstance()
        var hour = instance.get(Calendar.HOUR_OF_DAY)
        // Uses the same 11:00 cutoff as getDayReportTime, so on the first of a month before 11
        // this gives the previous month.
        if (hour < 11) {
            instance.add(Calendar.DATE, -1)
        }
        return RxTimeTool.milliseconds2String(instance.timeInMillis, SimpleDateFormat(format))
    }

    /**
     * 获取今天的昨天
     */
    fun getBeforDay(format: String = "yyyy-MM-dd"): String {
        val instance = Calendar.getInstance()
        // Unlike the report helpers, this always steps back one day, whatever the hour.
        instance.add(Calendar.DATE, -1)
        return RxTimeTool.milliseconds2String(instance.timeInMillis, SimpleDateFormat(format))
    }

    /**
     * 根据生日获取年龄
     */
    fun getAgeByBirth(birthday: String): Int {
        // Parses with the yyyy-MM-dd pattern and passes the nullable Date to the overload below,
        // which returns 0 for null.
        return getAgeByBirth(RxTimeTool.string2Date("yyyy-MM-dd", birthday))
    }

    fun getAgeByBirth(birthday: Date?): Int {
        if (birthday == null) {
            return 0;
        }
        var age = 0
        val now = Calendar.getInstance() // 当前时间

        val birth = Calendar.getInstance()
        birth.time = birthday
        //出生时间大于当前时间
        if (now.before(birth)) {
            return 0;
        }
        val year = now[Calendar.YEAR]
        // 月份从零开始
        val month = now[Calendar.MONTH]
        val day = now[Calendar.DAY_OF_MONTH]
        val yearBirth = birth.get(Calendar.YEAR)
        // 月份从零开始
        val monthBirth = birth.get(Calendar.MONTH)
        val dayBirth = birth.get(Calendar.DAY_OF_MONTH)
        age = year - yearBirth
        // Subtracts one when this year's birthday has not come yet. Born on the 15th of March and
        // checked on the 10th of March 24 years later gives 24 - 1 = 23, while on the 15th it
        // gives 24.
        if (month < monthBirth) {
            age--
        } else if (month == monthBirth && day < dayBirth) {
            age--
        }

        return age
    }


    /**
     * 计算时间差的方法
     * @param startTime 开始时间，格式同 format
     * @param endTime 结束时间，格式同 format
     */
    fun dateDiff(startTime: String, endTime: String, format: String): HashMap<String, Long> {
        val sdf = SimpleDateFormat(format)
        var resultMap: HashMap<String, Long> = HashMap<String, Long>()
        try {
            // Both strings must match format. A ParseException on either one leaves the map empty,
            // so callers can find the keys missing.
            val startTimes = sdf.parse(startTime).time
            val endTimes = sdf.parse(endTime).time

            var diff: Long = endTimes - startTimes// 这样得到的差值是毫秒级别
            // The millisecond difference is split by successive remainders, so 93,784,000 ms gives
            // day 1, hour 2, min 3 and sec 4. Division truncates toward zero, so a negative span
            // gives negative parts: -90,000 ms gives min -1 and sec -30.
            val days: Long = diff / (1000 * 60 * 60 * 24)

            val hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
            val minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60)

            val seconds = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000
            LogUtils.i("terry", "startTime:$startTime" + "endTime:$endTime")

            resultMap.put("day", days)
            resultMap.put("hour", hours)
            resultMap.put("min", minutes)
            resultMap.put("sec", seconds)
        } catch (e: ParseException) {
            e.printStackTrace();
        }
        return resultMap
    }
}
