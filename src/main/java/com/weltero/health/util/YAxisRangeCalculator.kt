/*
 * Chooses y-axis bounds from the data's minimum and maximum. calculate rounds the extremes to
 * steps of 5, then 10, then 20. It returns a fixed window of 25, 50 or 100 at the first step size
 * whose rounded span needs at most maxStepCount steps, and otherwise falls back to defaultRange.
 * preferRange is consulted only at the 5 step.
 */
package com.weltero.health.util

import com.weltero.network.utils.LogUtils
import kotlin.math.ceil
import kotlin.math.floor

object YAxisRangeCalculator {

    data class YRangeConfig(
        val preferRange: ClosedFloatingPointRange<Float> = 50f..100f,
        val maxStepCount: Int = 5,
        val defaultRange: Pair<Float, Float> = 20f to 220f
    )

    /**
     * Rounds up or down to a multiple of step, e.g. 83 with 5 gives 85 up and 80 down; -3 floors
     * to -5.
     */
    private fun ceilToNearest(value: Float, step: Int): Float {
        return (ceil(value / step).toFloat() * step)
    }

    private fun floorToNearest(value: Float, step: Int): Float {
        return (floor(value / step).toFloat() * step)
    }

    fun calculate(
        dataMax: Float,
        dataMin: Float,
        config: YRangeConfig = YRangeConfig()
    ): Pair<Float, Float> {
        var preferMin = config.preferRange.start
        var preferMax = config.preferRange.endInclusive

        // 将数据最高值、最低值按5取整，然后判断是否都在用户指定范围之内
        val yMaxNearest5 = ceilToNearest(dataMax, 5)
        val yMinNearest5 = floorToNearest(dataMin, 5)
        LogUtils.e("Ymax5" + yMaxNearest5 + "," + "Ymin5" + yMinNearest5 + "," + "preferMin" + preferMin + "," + "preferMax" + preferMax)
        // When both rounded extremes lie in preferRange, a span of at most maxStepCount steps
        // gives a 25-wide window ending at the rounded max. Otherwise preferRange itself is
        // returned, e.g. data 52..98 rounds to 50..100, which is 10 steps, giving 50..100.
        if (preferMin <= yMaxNearest5 && yMaxNearest5 <= preferMax && preferMin <= yMinNearest5 && yMinNearest5 <= preferMax) {
            val stepCount = (yMaxNearest5 - yMinNearest5) / 5
            if (stepCount <= config.maxStepCount) {
                preferMin = yMaxNearest5 - 25
                preferMax = yMaxNearest5
            }
            return preferMin to preferMax
        }

        // 如果数据最高值和最低值不在用户指定范围，则看按5取整后的格数是否不超过最大格数，若是则以5为步长取跨度25的区间
        if ((yMaxNearest5 - yMinNearest5) / 5 <= config.maxStepCount) {
            // The window ends at the rounded max unless that would go below zero, e.g. 130..148
            // gives 125..150 but 3..12 gives 0..25.
            val yMin: Float
            val yMax: Float

            if (yMaxNearest5 - 25 >= 0) {
                yMin = yMaxNearest5 - 25
                yMax = yMaxNearest5
            } else {
                yMin = yMinNearest5
                yMax = yMinNearest5 + 25
            }
            return yMin to yMax
        }

        // Data 20..64 is 9 steps of 5 but 5 steps of 10 (20..70), so it gets the 50-wide window
        // 20..70.
        var yMax10 = ceilToNearest(dataMax, 10)
        var yMin10 = floorToNearest(dataMin, 10)
        if ((yMax10 - yMin10) / 10 <= config.maxStepCount) {
            if (yMax10 - 50 >= 0) {
                yMin10 = yMax10 - 50
            } else {
                yMax10 = yMin10 + 50
            }
            return yMin10 to yMax10
        }

        // Data 40..130 fits 5 steps of 20 (40..140), giving 40..140. Data 10..150 spans 8 steps
        // and falls through to defaultRange.
        var yMax20 = ceilToNearest(dataMax, 20)
        var yMin20 = floorToNearest(dataMin, 20)
        if ((yMax20 - yMin20) / 20 <= config.maxStepCount) {
            if (yMax20 - 100 >= 0) {
                yMin20 = yMax20 - 100
            } else {
                yMax20 = yMin20 + 100
            }
            return yMin20 to yMax20
        }

        return config.defaultRange
    }
}
