/*
 * Date helpers for health reports that build text labels and date offsets from the device clock.
 * They produce Monday-to-Sunday week labels joined by 至 and yyyy-MM month labels. They also shift
 * dates by a number of days and check whether a parsed date falls in the current month. The two
 * buildWeekLower26 overloads step week by week from a Monday and return the labels newest first.
 * Every method reads now through Calendar.getInstance, so results depend on the device clock and
 * default time zone.
 */
package com.weltero.health.util

import android.util.Log
import com.weltero.network.utils.LogUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object HealthDateAndTimeUtils {
    /**
     * 获取过去几周的周一和周日日期，使用“至”连接
     * @param weekCount 要获取的周数
     * @return 相应时间段内的字符串表示，格式为 "yyyy-MM-dd至yyyy-MM-dd"
     */
    fun getPreviousWeekDateRange(weekCount: Int): String {
        val calendar = Calendar.getInstance()
        // With Monday as first day, setting DAY_OF_WEEK to SUNDAY resolves to the Sunday that ends
        // the same week as the Monday.
        calendar.firstDayOfWeek = Calendar.MONDAY // 设置一周的第一天为周一
        val today = calendar.time

        // Both ends first move back weekCount weeks from now, then snap to that week's Monday and
        // Sunday. weekCount 0 gives the current week and 1 the previous one.
        val mondayCalendar = calendar.clone() as Calendar
        // 计算周一的日期
        mondayCalendar.add(Calendar.WEEK_OF_YEAR, -weekCount)
        mondayCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        val sundayCalendar = calendar.clone() as Calendar
        // 计算周日的日期
        sundayCalendar.add(Calendar.WEEK_OF_YEAR, -weekCount)
        sundayCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val mondayDate = sdf.format(mondayCalendar.time)
        val sundayDate = sdf.format(sundayCalendar.time)

        return "$mondayDate" + "至" + "$sundayDate"
    }

    /**
     * 获取前n个月的月份字符串
     * @param monthCount 相对于当前月向前的月份数，例如：1代表上个月，0代表这个月
     * @return 格式为 "yyyy-MM" 的月份字符串
     */
    fun getPreviousMonthDateRange(monthCount: Int): String {
        val calendar = Calendar.getInstance()
        // Calendar rolls the year back as needed, e.g. monthCount 1 in January gives December of
        // the previous year.
        calendar.add(Calendar.MONTH, -monthCount)

        val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        return sdf.format(calendar.time)

    }


    /**
     * 构建从一年前到截止日期的每周区间（周一至周日），按倒序返回
     * shouldEnd：截止日期，为空时取当前时间。
     */
    fun buildWeekLower26(shouldEnd: Date?): MutableList<String> {
        // The start is always one year before now, whatever shouldEnd is.
        val shouldStart = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY
            add(Calendar.YEAR, -1)// 计算前一年的日期
        }
        // A null shouldEnd leaves endDate at now.
        val endDate = Calendar.getInstance().apply {
            shouldEnd?.let { time = it }
        }
        val weekIntervals: MutableList<String> = java.util.ArrayList<String>()
        val startDate = shouldStart.clone() as Calendar
        // 移到所在周的周一
        startDate[Calendar.DAY_OF_WEEK] = Calendar.MONDAY

        // 逐周生成区间
        while (startDate.before(endDate)) {
            // The loop condition is exclusive: a Monday exactly at endDate produces no week here,
            // unlike the inclusive overload below.
            val mondayCalendar = startDate.clone() as Calendar
            // Set to the Sunday closing the week, which gives the right end of the label.
            mondayCalendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY

            val startDateStr =
                SimpleDateFormat("yyyy-MM-dd").format(startDate.time)
            val endDateStr =
                SimpleDateFormat("yyyy-MM-dd").format(
                    mondayCalendar.time
                )
            weekIntervals.add(
                java.lang.String.format(
                    "%s至%s",
                    startDateStr,
                    endDateStr
                )
            )

            // Adding WEEK_OF_YEAR keeps startDate on a Monday and rolls across year boundaries.
            startDate.add(Calendar.WEEK_OF_YEAR, 1) // 移动到下周的开始
        }
        // Reversing puts the most recent week first.
        weekIntervals.reverse()
        return weekIntervals
    }

    /**
     * 构建从开始日期到截止日期的每周区间（周一至周日），按倒序返回
     * shouldStart: 开始日期。
     * shouldEnd：截止日期，为空时取当前时间。
     */
    fun buildWeekLower26(shouldStart: Date, shouldEnd: Date?): MutableList<String> {
        // Because startDate is snapped back to its week's Monday, the first interval can begin
        // before shouldStart.
        val shouldStart = Calendar.getInstance().apply {
            time = shouldStart
            firstDayOfWeek = Calendar.MONDAY
        }
        val endDate = Calendar.getInstance().apply {
            shouldEnd?.let { time = it }
        }

        val weekIntervals: MutableList<String> = java.util.ArrayList<String>()
        val startDate = shouldStart.clone() as Calendar

        // 移到所在周的周一
        startDate[Calendar.DAY_OF_WEEK] = Calendar.MONDAY

        // 逐周生成区间，包含截止日期
        while (!startDate.after(endDate)) {
            // The loop runs while the Monday is not after endDate, so a Monday at endDate still
            // yields a week. Time of day counts, because startDate keeps shouldStart's time.
            val mondayCalendar = startDate.clone() as Calendar
            mondayCalendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY

            val startDateStr =
                SimpleDateFormat("yyyy-MM-dd").format(startDate.time)
            val endDateStr =
                SimpleDateFormat("yyyy-MM-dd").format(
                    mondayCalendar.time
                )
            Log.i("beijing", startDateStr + "￥￥￥￥￥￥￥￥" + endDateStr)
            weekIntervals.add("$startDateStr" + "至" + "$endDateStr")

            startDate.add(Calendar.WEEK_OF_YEAR, 1) // 移动到下周的开始
        }
        weekIntervals.reverse()
        return weekIntervals
    }

    /**
     * 获取指定天数前的日期
     * days: 天数。
     * return: 指定天数前的日期。
     */
    fun getDateAdd(days: Int): Date {
        // Subtracts days from now at the same time of day: 7 gives a week ago and a negative value
        // moves forward.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -days)
        return calendar.time
    }

    /**
     * 获取指定天数后的日期
     * shouldStart: 起始日期。
     * days: 天数。
     * return: 指定天数后的日期。
     */
    fun getDateAdd(shouldStart: Date, days: Int): Date {
        // Adds days to shouldStart; a negative value moves backwards.
        val cal = Calendar.getInstance()
        cal.time = shouldStart
        cal.add(Calendar.DAY_OF_MONTH, days)
        return cal.time
    }

    /**
     * Adds days to now, the opposite sign to getDateAdd(days).
     */
    fun getdateMunise(days: Int): Date {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, days)
        return cal.time
    }

    /**
     * Parse failures reach the caller as ParseException. A null result is logged and treated as
     * not the current month.
     */
    @Throws(ParseException::class)
    fun isCurYearMonth(dateString: String, dateFormat: SimpleDateFormat): Boolean {
        val date = dateFormat.parse(dateString)
        if (date == null) {
            LogUtils.w("isCurYearMonth, date == null")
            return false
        }

        val calendar = Calendar.getInstance()
        calendar.time = date

        // Year and month are matched against now in the default time zone; the date itself was
        // parsed with dateFormat's own zone.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH)

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)

        return year == currentYear && month == currentMonth
    }
}
