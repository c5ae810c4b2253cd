/*
 * Checks the y-axis range YAxisRangeCalculator picks from a high and a low value, returned as a
 * (bottom, top) pair.
 */
package com.weltero.health.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YAxisRangeCalculatorTest {

    @Test
    fun dataInsideThePreferredRangeGetsAFiveStepWindowOrTheWholeRange() {
        // 72 to 88 fits between 65 and 90, which is five steps of 5. 62 to 88 gets the whole
        // 50–100 range.
        assertEquals(65f to 90f, YAxisRangeCalculator.calculate(88f, 72f))
        assertEquals(50f to 100f, YAxisRangeCalculator.calculate(88f, 62f))
    }

    @Test
    fun dataOutsideThePreferredRangeWidensTheStepUntilItFits() {
        assertEquals(0f to 25f, YAxisRangeCalculator.calculate(12f, 3f))
        assertEquals(30f to 80f, YAxisRangeCalculator.calculate(78f, 35f))
        assertEquals(60f to 160f, YAxisRangeCalculator.calculate(160f, 80f))
        assertEquals(20f to 220f, YAxisRangeCalculator.calculate(300f, 10f))
    }
}
