/*
 * Checks two parts of DateUtils: its weekday parsing, and the booking calendar it builds from a
 * number of days ahead and a set of allowed weekdays.
 */
package com.weltero.health.util

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateUtilsTest {

    @Test
    fun weekdaysOneToSevenBecomeCalendarDaysAndOthersAreDropped() {
        // Numbers 1 to 7 map to Calendar constants, with 1 (Monday) becoming 2 and 7 (Sunday)
        // becoming 1. A blank-padded " 7" is accepted, while "x", "8" and "0" are dropped, and
        // input order is kept.
        assertEquals(listOf(2, 1, 4), DateUtils.convertStringToDayOfWeekList("1, 7,x,8,0,3"))
    }

    @Test
    fun bookingCalendarOffersOnlyChosenWeekdaysFromTodayToTheLastBookableDay() {
        val today = Calendar.getInstance()
        val everyDay = (1..7).toList()
        val months = DateUtils.generateMonthWithCalendar(40, everyDay)
        // Forty days ahead always reach into the next month, so at least two months come back. The
        // first one is the current month; Calendar.MONTH is zero-based, hence the +1.
        assertTrue(months.size >= 2)
        assertEquals(today.get(Calendar.MONTH) + 1, months[0].month)

        // Entries without a date are padding cells, so they are skipped.
        val days = months.flatMap { it.days }.filter { it.date != null }
        val todayItem = days.first { DateUtils.isSameDay(Calendar.getInstance().apply { time = it.date!! }, today) }
        assertEquals("今天", todayItem.dayText)
        assertTrue(todayItem.isAvailable)
        val lastDay = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 40) }
        val last = days.first { DateUtils.isSameDay(Calendar.getInstance().apply { time = it.date!! }, lastDay) }
        assertTrue(last.isAvailable)
        assertEquals(lastDay.get(Calendar.DAY_OF_MONTH).toString(), last.dayText)
        days.filter { it.date!!.before(today.time) && !DateUtils.isSameDay(Calendar.getInstance().apply { time = it.date!! }, today) }
            .forEach { assertFalse(it.isAvailable) }

        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        val onlyTomorrowsWeekday = DateUtils.generateMonthWithCalendar(6, listOf(tomorrow.get(Calendar.DAY_OF_WEEK)))
            .flatMap { it.days }.filter { it.isAvailable }
        // Among today and the six days after it, tomorrow's weekday occurs only once. So exactly
        // one day is open, and it is labelled 明天.
        assertEquals(1, onlyTomorrowsWeekday.size)
        assertEquals("明天", onlyTomorrowsWeekday[0].dayText)
    }
}
