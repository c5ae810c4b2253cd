/*
 * Sets up a LineChart's axes and horizontal zoom from its y values. The left axis range comes from
 * YAxisRangeCalculator and the right axis is hidden. With more points than visibleCount, the view
 * is stretched and scrolled to the latest point.
 */
package com.weltero.health.util

import android.graphics.Matrix
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis

object LineChartUtils {
    fun setupChartWithAutoScale(
        chart: LineChart,
        yValues: List<Float>,
        visibleCount: Int = 7,
        rangeConfig: YAxisRangeCalculator.YRangeConfig = YAxisRangeCalculator.YRangeConfig()
    ) {
        // Empty data leaves the chart untouched, so the fallbacks below are never reached.
        if (yValues.isEmpty()) return

        val dataMin = yValues.minOrNull() ?: 0f
        val dataMax = yValues.maxOrNull() ?: 0f

        val (yMin, yMax) = YAxisRangeCalculator.calculate(dataMax, dataMin, rangeConfig)
        chart.axisLeft.apply {
            axisMinimum = yMin
            axisMaximum = yMax
            // Six forced labels split the range into five equal steps, e.g. 60..85 gives labels
            // every 5.
            setLabelCount(6, true)
            position = YAxis.YAxisLabelPosition.OUTSIDE_CHART // 显示在图表外
        }
        chart.axisRight.isEnabled = false
        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            granularity = 1f
        }

        val dataSize = yValues.size
        if (dataSize > visibleCount) {
            // 14 points with 7 visible gives a scale of 2, showing half the points at once.
            val scaleX = dataSize.toFloat() / visibleCount
            val matrix = Matrix()
            matrix.postScale(scaleX, 1f) // X轴缩放
            chart.viewPortHandler.refresh(matrix, chart, false)
            chart.moveViewToX(dataSize.toFloat()) // 显示出最新的数据
        } else {
            // 不需要缩放，也可以手动设置matrix保证图表稳定
            val matrix = Matrix()
            // An identity matrix clears any zoom left from an earlier call on the same chart.
            matrix.postScale(1f, 1f)
            chart.viewPortHandler.refresh(matrix, chart, false)
        }


        chart.invalidate()
    }
}
