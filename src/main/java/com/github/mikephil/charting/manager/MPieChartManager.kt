/*
 * Wraps one MPAndroidChart PieChart with setters for the hole, center text, rotation, description,
 * legend, data, labels and animation. Each setter only changes chart properties, so changes made
 * without an animation show after invalidate. setData replaces the chart's data with one new data
 * set, and showLabels acts on that data, so call setData first.
 */
package com.github.mikephil.charting.manager

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 * 饼图管理类
 */
class MPieChartManager(var mPieChart: PieChart) {
    fun initCenter(
        drawHole: Boolean,
        holeRadius: Float,
        transparentCircleRadius: Float,
        holeColor: Int,
        transparentCircleAlpha: Int
    ) {
        mPieChart.setDrawHoleEnabled(drawHole)
        // Both radii are percentages of the pie's radius.
        mPieChart.setHoleRadius(holeRadius)
        mPieChart.setTransparentCircleRadius(transparentCircleRadius)
        mPieChart.setHoleColor(holeColor)
        mPieChart.setTransparentCircleAlpha(transparentCircleAlpha)
    }

    fun setCenterText(drawCenterText: Boolean, text: String, color: Int, textSize: Float) {
        mPieChart.setDrawCenterText(drawCenterText)
        mPieChart.setCenterText(text)
        mPieChart.setCenterTextColor(color)
        mPieChart.setCenterTextSize(textSize)
    }

    fun setRotation(rotationEnabled: Boolean, highlightPerTapEnabled: Boolean) {
        mPieChart.isRotationEnabled = rotationEnabled
        mPieChart.isHighlightPerTapEnabled = highlightPerTapEnabled
    }

    fun setDescription(enabled: Boolean) {
        mPieChart.description.isEnabled = enabled
    }

    fun setLegend(enabled: Boolean) {
        mPieChart.legend.isEnabled = enabled
    }

    fun setData(
        pieEntryList: List<PieEntry>,
        colors: List<Int>,
        title: String,
        sliceSpace: Float = 0f,
        selectionShift: Float = 0f
    ) {
        // With the default zeros, slices touch and a tapped slice is not pushed outward.
        val set = PieDataSet(pieEntryList, title)
        set.colors = colors
        set.sliceSpace = sliceSpace
        set.selectionShift = selectionShift
        // Any earlier data set, with its colors and spacing, is replaced rather than merged.
        mPieChart.data = PieData(set)
    }

    fun setRotationAngle(angle: Float) {
        mPieChart.rotationAngle = angle
    }

    /**
     * With true, each value shows as a share of the total: entries 30 and 10 show as 75 and 25
     * percent.
     */
    fun setPercent(usePercentValues: Boolean) {
        mPieChart.setUsePercentValues(usePercentValues)
    }

    // Shows or hides both the slice labels and the slice values.
    fun showLabels(show: Boolean) {
        mPieChart.setDrawEntryLabels(show)
        // Before setData there is no data, so only the entry labels change and the values keep
        // their setting.
        mPieChart.data?.setDrawValues(show)
    }

    fun animateX(durationMillis: Int, easing: Easing.EasingFunction? = null) {
        if (easing == null) mPieChart.animateX(durationMillis) else mPieChart.animateX(durationMillis, easing)
    }

    fun invalidate() {
        mPieChart.invalidate()
    }
}
