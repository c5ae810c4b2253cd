/*
 * Plain JUnit checks, run without Robolectric, of duration text, age from a birth date, date
 * differences, and the labels Dateutils makes from server time strings.
 */
package com.weltero.common

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeUtilsTest {
    @Test
    fun minutesReadAsHoursAndPaddedMinutes() {
        // 125 reads as 2 hours and 05 minutes, with the minutes padded to two digits. A negative
        // input gives zeros, and secToStrMinutes returns the same parts unpadded.
        assertEquals("2小时05分", TimeUtils.secToStrHour(125))
        assertEquals("0小时00分", TimeUtils.secToStrHour(-30))
        assertEquals(listOf("2", "5"), TimeUtils.secToStrMinutes(125).toList())
    }

    @Test
    fun ageCountsOnlyBirthdaysAlreadyPassed() {
        // Thirty years back plus one day puts this year's birthday tomorrow, so 29. Two days
        // earlier it was yesterday, so 30, and a future birth date gives 0.
        val birth = Calendar.getInstance().apply { add(Calendar.YEAR, -30); add(Calendar.DAY_OF_MONTH, 1) }
        assertEquals(29, TimeUtils.getAgeByBirth(birth.time))
        birth.add(Calendar.DAY_OF_MONTH, -2)
        assertEquals(30, TimeUtils.getAgeByBirth(birth.time))
        assertEquals(0, TimeUtils.getAgeByBirth(Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.time))
    }

    @Test
    fun dateDiffSplitsIntoPartsAndGivesNothingForBadInput() {
        // The two times are one day, one hour, one minute and one second apart, so each part of
        // the map is 1.
        val diff = TimeUtils.dateDiff("2024-01-01 00:00:00", "2024-01-02 01:01:01", "yyyy-MM-dd HH:mm:ss")
        assertEquals(mapOf("day" to 1L, "hour" to 1L, "min" to 1L, "sec" to 1L), diff)
        // Unparsable input gives an empty map instead of an exception.
        assertTrue(TimeUtils.dateDiff("x", "y", "yyyy-MM-dd").isEmpty())
    }

    @Test
    fun historyLabelsFromServerTimes() {
        assertEquals("2024年05月", Dateutils.formatTimeStr("2024-05-01 08:30:00", "yyyy年MM月"))
        // The source may omit seconds, and yearToMonth1 drops the leading zero of the month.
        assertEquals("08:30", Dateutils.formatTimeStr("2024-05-01 08:30", "HH:mm"))
        assertEquals("05-01", Dateutils.yearToMonth("2024-05-01"))
        assertEquals("5月", Dateutils.yearToMonth1("2024-05"))
    }
}
