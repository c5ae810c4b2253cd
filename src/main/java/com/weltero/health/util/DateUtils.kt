/*
 * Builds month-by-month calendar grids for a date picker and supplies the small date helpers those
 * grids use. generateMonthWithCalendar walks from the current month to the month holding today
 * plus maxAdvanceDays. It pads each month so weeks start on Monday and marks every day as past,
 * available or selected. Availability is tested against Calendar DAY_OF_WEEK values, which
 * convertStringToDayOfWeekList produces from a 1-7 Monday-to-Sunday string. isSameDay and
 * getLunarDate fill in each cell's label and lunar text.
 */
package com.weltero.health.util

import com.nlf.calendar.Lunar
import com.weltero.health.model.CalendarDateItem
import com.weltero.health.model.MonthInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    fun generateMonthWithCalendar(
        maxAdvanceDays: Int,
        availableWeekdays: List<Int>,
        selectedDate: Calendar? = null
    ): List<MonthInfo> {
        val today = Calendar.getInstance()
        // Last bookable day, e.g. maxAdvanceDays 7 on 28 January gives 4 February, so the loop
        // builds both January and February.
        val endDate = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, maxAdvanceDays)
        }

        val monthsList = mutableListOf<MonthInfo>()
        val startMonth = today.get(Calendar.MONTH)
        val endMonth = endDate.get(Calendar.MONTH)
        val endYear = endDate.get(Calendar.YEAR)

        // 遍历从当前月到结束月
        val tempCal: Calendar = today.clone() as Calendar
        // tempCal is cloned from today, so it and every day cloned from it keep today's exact time
        // of day.
        tempCal.set(Calendar.DAY_OF_MONTH, 1) // 每月从第一天开始

        // 按年月比较，跨年时也能正确结束
        while (tempCal.get(Calendar.YEAR) < endYear ||
            (tempCal.get(Calendar.YEAR) == endYear && tempCal.get(Calendar.MONTH) <= endMonth)
        ) {
            val dates = mutableListOf<CalendarDateItem>()
            // 月初前的空白占位（周一为一周的第一天）
            val firstCal = tempCal.clone() as Calendar
            // Turns DAY_OF_WEEK (Sunday 1 … Saturday 7) into a Monday-based offset: Monday gives 0
            // and Sunday gives 6. A month starting on Wednesday (4) gets (3+6)%7 = 2 blank cells.
            val firstDayOfWeek = (firstCal.get(Calendar.DAY_OF_WEEK) - 1 + 6) % 7
            repeat(firstDayOfWeek) {
                dates.add(emptyDayItem())
            }

            // 取得一个月最大天数
            val maxDay = tempCal.getActualMaximum(Calendar.DAY_OF_MONTH)

            // tempCal is moved in place day by day and ends the loop on the month's last day,
            // which the MonthInfo below still reads correctly.
            for (day in 1..maxDay) {
                tempCal.set(Calendar.DAY_OF_MONTH, day)
                val currentDate = tempCal.clone() as Calendar

                // Because currentDate carries today's time of day, today's own cell is neither
                // before today nor after endDate, so today counts as not past. The end day,
                // compared with the later-built endDate, stays in range.
                val isPastDate = currentDate.before(today)
                val isAfterEndDate = currentDate.after(endDate) // 是否超过最大天数
                // A day is selectable only when it is not past, not beyond endDate and its weekday
                // is in availableWeekdays.
                val dayOfWeek = currentDate.get(Calendar.DAY_OF_WEEK)

                // 是否是可选日期
                val isAvailableOnWeekday = !isPastDate && !isAfterEndDate && dayOfWeek in (availableWeekdays)
                // Today, tomorrow and the day after get a word label that replaces the day number
                // in dayText; every other day shows its number.
                val label = when {
                    isSameDay(currentDate, today) -> "今天"
                    isSameDay(
                        currentDate,
                        (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }) -> "明天"
                    isSameDay(
                        currentDate,
                        (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 2) }) -> "后天"
                    else -> ""
                }
                // isSelected is false for every cell when selectedDate is null.
                dates.add(
                    CalendarDateItem(
                        date = currentDate.time,
                        isSelected = selectedDate?.let { isSameDay(it, currentDate) } ?: false,
                        isAvailable = isAvailableOnWeekday,
                        isPast = isPastDate,
                        dayText = label.ifEmpty { day.toString() },
                        lunarText = getLunarDate(currentDate)
                    )
                )
            }
            // Calendar.MONTH is 0-based, so January is stored as actualMonth 1.
            monthsList.add(
                MonthInfo(
                    actualYear = tempCal.get(Calendar.YEAR),
                    actualMonth = tempCal.get(Calendar.MONTH) + 1,
                    dates = dates
                )
            )
            // 移到下一个月的第一天，避免日期溢出问题
            tempCal.add(Calendar.MONTH, 1)
            // Adding a month to 31 January lands on 28 or 29 February, so day 1 is set again
            // before the next blank-cell count.
            tempCal.set(Calendar.DAY_OF_MONTH, 1)
        }
        return monthsList
    }

    /**
     * Returns the lunar day name of the date in Chinese, as computed by the lunar calendar
     * library.
     */
    fun getLunarDate(calendar: Calendar): String {
        val lunar = Lunar.fromDate(calendar.time)
        return lunar.dayInChinese
    }

    /**
     * Compares only year, month and day fields, each read in its own Calendar's time zone, so
     * times of day are ignored.
     */
    fun isSameDay(c1: Calendar, c2: Calendar): Boolean {
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) &&
                c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Blank grid cell: no date, never available, marked past and with empty texts.
     */
    fun emptyDayItem() = CalendarDateItem(
        date = null,
        isAvailable = false,
        isPast = true,
        dayText = "",
        lunarText = "")

    /**
     * 可展示时间转int类型
     * 输入为逗号分隔的1-7，代表周一到周日
     */
    fun convertStringToDayOfWeekList(input: String): List<Int> {
        // 将1-7（周一到周日）转换为 Calendar 的星期值：周日为1、周一为2、周二为3...
        return input.split(",")
            .mapNotNull { it.trim().toIntOrNull() }
            .mapNotNull { day ->
                when (day) {
                    // Unparseable or out-of-range entries are dropped and duplicates are kept,
                    // e.g. "1, 7,x,9" gives [2, 1].
                    1 -> 2 // 周一
                    2 -> 3 // 周二
                    3 -> 4 // 周三
                    4 -> 5 // 周四
                    5 -> 6 // 周五
                    6 -> 7 // 周六
                    7 -> 1 // 周日
                    else -> null
                }
            }
    }

    /**
     * Locale.US keeps month and weekday names in English whatever the device language.
     */
    fun getTimeStringFromDate(date: Date, pattern: String): String {
        val format = SimpleDateFormat(pattern, Locale.US)
        return format.format(date)
    }
}
