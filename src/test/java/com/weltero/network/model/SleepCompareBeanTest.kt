/*
 * Checks that fillMissingDataNewMonth lays out a leap February as 29 day entries and relabels the
 * one supplied night as 29日 while keeping its values.
 */
package com.weltero.network.model

import org.junit.Assert.assertEquals
import org.junit.Test

class SleepCompareBeanTest {
    /**
     * A placeholder of empty lists, blank strings and zeros; only the month fill is exercised.
     */
    private val value = SleepCompareBean.Value(listOf(), "", "", "", "", "", "", "", "", listOf(), SleepCompareBean.ModelDay(0, 0, 0, 0, 0, 0, 0))

    /** The month view of February 2024 has 29 days, the 29th with its night's sleep. */
    @Test
    fun leapFebruaryKeepsItsTwentyNinthDay() {
        val bean = SleepCompareBean(value, value, "")
        val month = bean.fillMissingDataNewMonth(listOf(SleepCompareBean.Model("2024-02-29", "120", "240", 1)), "2024-02")
        assertEquals(29, month.size)
        assertEquals(SleepCompareBean.Model("29日", "120", "240", 1), month.last())
    }
}
