package com.tamsiree.rxkit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Locale

class RxTimeToolTest {
    private val pattern = "yyyy-MM-dd HH:mm:ss"

    @Test
    fun recordTimesRoundTripThroughThePatternTheScreensUse() {
        val text = "2024-03-05 07:08:09"
        val millis = RxTimeTool.string2Milliseconds(text)
        assertEquals(text, RxTimeTool.milliseconds2String(millis))
        assertEquals(text, RxTimeTool.milliseconds2String(millis, SimpleDateFormat(pattern, Locale.getDefault())))
        assertEquals("2024-03-05 07", RxTimeTool.simpleDateFormat("yyyy-MM-dd HH", RxTimeTool.string2Date(pattern, text)))
        assertEquals(millis, RxTimeTool.string2Date(pattern, text)!!.time)
    }

    @Test
    fun textThatDoesNotMatchThePatternGivesNoTime() {
        assertEquals(-1L, RxTimeTool.string2Milliseconds("2024/03/05"))
        assertNull(RxTimeTool.string2Date(pattern, "not a date"))
        assertNull(RxTimeTool.string2Date(pattern, null))
    }

    @Test
    fun daysLeftBeforeAnExpiryCountDownAndGoNegativeOnceItHasPassed() {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        val day = 86_400_000L
        val inFortyFiveDays = format.format(System.currentTimeMillis() + 45 * day + 60_000)
        val twoDaysAgo = format.format(System.currentTimeMillis() - 2 * day - 60_000)
        assertEquals(45L, RxTimeTool.getIntervalByNow(inFortyFiveDays, RxConstTool.TimeUnit.DAY, format))
        assertTrue(RxTimeTool.getIntervalByNow(twoDaysAgo, RxConstTool.TimeUnit.DAY, format) + 1 <= 0)
    }
}
