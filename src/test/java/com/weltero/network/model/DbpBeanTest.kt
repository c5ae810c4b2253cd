package com.weltero.network.model

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class DbpBeanTest {
    private fun at(hour: Int, minute: Int, second: Int = 0) = Calendar.getInstance().run {
        set(2024, Calendar.MARCH, 5, hour, minute, second)
        (timeInMillis / 1000).toString()
    }

    /** A second reading in the same ten-minute slot takes the slot's place, as the first one did. */
    @Test
    fun laterReadingInOneSlotReplacesTheEarlier() {
        val bean = DbpBean(listOf(), DbpBean.Value(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0))
        val day = bean.mapDataToTimeNodes(
            listOf(DbpBean.Model(at(8, 0), 80f, 120f, "0", "0"), DbpBean.Model(at(8, 3), 85f, 130f, "0", "0"))
        )
        assertEquals("08:00", day[48].time)
        assertEquals(85f to 130f, day[48].lowDbp to day[48].highDbp)
    }

    /** A reading four and a half minutes after a slot is shown in that slot. */
    @Test
    fun readingBetweenTheFourthAndFifthMinuteIsKept() {
        val bean = DbpBean(listOf(), DbpBean.Value(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0))
        val day = bean.mapDataToTimeNodes(
            listOf(DbpBean.Model(at(8, 0), 80f, 120f, "0", "0"), DbpBean.Model(at(8, 14, 30), 85f, 130f, "0", "0"))
        )
        assertEquals("08:10", day[49].time)
        assertEquals(85f to 130f, day[49].lowDbp to day[49].highDbp)
    }
}
