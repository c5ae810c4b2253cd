/*
 * Checks how HealthDataManageRecentlyBean pads sparse readings into day, week, month and year
 * series, with NaN marking each node that has no reading.
 */
package com.weltero.network.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HealthDataManageRecentlyBeanTest {
    private fun model(value: Float, time: String) = HealthDataManageRecentlyBean.Model(value, time, 0f, 0f)

    private val bean = HealthDataManageRecentlyBean(
        mutableListOf(),
        HealthDataManageRecentlyBean.Value(0f, 0f, 0f, 0f, 0f, 0f),
        HealthDataManageRecentlyBean.Total(0, 0, 0)
    )

    @Test
    fun fillsEachPeriodWithGapsAndKeepsReadings() {
        // The expected 25 nodes put both readings, in time order, between the 07:00 and 09:00 gap
        // nodes.
        val day = bean.mapDataToTimeNodes(listOf(model(5.6f, "08:30"), model(7.1f, "08:50")))
        assertEquals(25, day.size)
        assertEquals(listOf("07:00", "08:30", "08:50", "09:00"), day.subList(7, 11).map { it.time })
        assertTrue(day[0].dataValue.isNaN())

        val week = bean.fillMissingData(listOf(model(6f, "2024-02-27")), "2024-02-26", "2024-03-03")
        // List equality compares boxed Floats, and a boxed NaN equals NaN, so this gap check works
        // although NaN == NaN is false for primitives.
        assertEquals(listOf(Float.NaN, 6f), week.take(2).map { it.dataValue })
        assertEquals("2024-03-03", week.last().time)

        // The month is a leap-year February, which gives 29 nodes, and the reading for day 7 lands
        // at index 6.
        val month = bean.fillMissingData(listOf(model(4f, "02-07")), "2024-02")
        assertEquals(29, month.size)
        assertEquals("02-01", month[0].time)
        assertEquals(4f, month[6].dataValue)

        // With no range given, 12 month nodes are built, and a reading for month 3 lands at index
        // 2.
        val year = bean.fillMissingData(listOf(model(3f, "3")))
        assertEquals(12, year.size)
        assertEquals(3f, year[2].dataValue)
        assertEquals("12", year[11].time)
    }
}
