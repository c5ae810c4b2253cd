/*
 * Wraps one MPAndroidChart BarChart and drives it through a fixed set of calls. init applies a
 * static style with touch on, zoom and drag off, and no y axes or legend. setXAxis configures the
 * bottom labels. One setData overload builds a single coloured set; the other builds side-by-side
 * grouped sets. Each setData replaces the chart's data, so a later invalidate or animate call is
 * needed to show it.
 */
package com.github.mikephil.charting.manager

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

/**
 * 柱状图管理类
 */
class MBarChartManager(var mBarChart: BarChart) {
    /**
     * Hides shadows, description, grid background, both y axes and the legend. The chart stays
     * tappable but cannot be scaled or dragged. setFitBars pads the x range so the first and last
     * bars are drawn whole.
     */
    fun init() {
        mBarChart.setDrawBarShadow(false)
        mBarChart.setDrawValueAboveBar(true)
        mBarChart.description.isEnabled = false
        mBarChart.setPinchZoom(false)
        mBarChart.setDrawGridBackground(false)
        /**
         * set touch setting
         */
        mBarChart.setScaleEnabled(false) //scale phone gesture
        mBarChart.setTouchEnabled(true)
        mBarChart.setDragEnabled(false)

        val rightAxis = mBarChart.axisRight
        rightAxis.isEnabled = false
        val leftAxis = mBarChart.axisLeft
        leftAxis.isEnabled = false
        val l = mBarChart.legend
        l.isEnabled = false
        mBarChart.setFitBars(true)
        //style setting is done.
    }

    /**
     * Granularity 1 stops the axis interval from dropping below one x unit, so a formatter that
     * maps whole x values to names gives each bar one label. With grouped data, centerAxisLabels
     * puts that label in the middle of each group.
     */
    fun setXAxis(
        position: XAxis.XAxisPosition,
        maxVisibleValueCount: Int,
        labelCount: Int,
        format: IAxisValueFormatter,
        showDrawAxisLine: Boolean = false,
        showDrawGridLines: Boolean = false,
        granularity: Float = 1f,
        centerAxisLabels: Boolean = false
    ) {
        mBarChart.xAxis.position = position
        mBarChart.setMaxVisibleValueCount(maxVisibleValueCount)
        mBarChart.xAxis.setLabelCount(labelCount)
        mBarChart.xAxis.setDrawAxisLine(showDrawAxisLine) //屏蔽横坐标的竖线元素
        mBarChart.xAxis.setDrawGridLines(showDrawGridLines)
        mBarChart.xAxis.granularity = granularity
        mBarChart.xAxis.setCenterAxisLabels(centerAxisLabels) //居中对齐文字
        mBarChart.xAxis.valueFormatter = format // 放A B C D E这些图像项的名称
    }

    fun setData(
        barEntryList: List<BarEntry>,
        colors: List<Int>,
        title: String,
        valueTextSize: Float = 0f,
        barWidth: Float = 0f
    ) {
        // If there are fewer colours than entries, the library cycles through them by index.
        val set = BarDataSet(barEntryList, title)
        set.colors = colors
        set.setDrawIcons(false)
        val data = BarData(set)
        data.setValueTextSize(valueTextSize) // font size
        data.barWidth = barWidth
        mBarChart.data = data
    }

    /**
     * barWidth is set before groupBars, which uses it to space the bars. Each group takes barWidth
     * plus barSpace for each set, plus one groupSpace. For example, 3 sets with 0.2, 0.05 and 0.25
     * give 1.0 per group, so groups line up with whole x steps from fromX.
     */
    fun setData(
        barDataSet: List<IBarDataSet>,
        valueTextSize: Float,
        barWidth: Float,
        fromX: Float = 0f,
        groupSpace: Float = 0f,
        barSpace: Float = 0f
    ) {
        val data = BarData(barDataSet)
        data.setValueTextSize(valueTextSize) // font size
        data.barWidth = barWidth
        data.groupBars(fromX, groupSpace, barSpace)
        mBarChart.data = data
    }

    /**
     * A null easing falls back to the library's default easing. The same rule applies to animateX
     * and animateXY.
     */
    fun animateY(durationMillis: Int, easing: Easing.EasingFunction? = null) {
        if (easing == null) mBarChart.animateY(durationMillis) else mBarChart.animateY(durationMillis, easing)
    }

    fun animateX(durationMillis: Int, easing: Easing.EasingFunction? = null) {
        if (easing == null) mBarChart.animateX(durationMillis) else mBarChart.animateX(durationMillis, easing)
    }

    fun animateXY(durationMillisX: Int, durationMillisY: Int, easing: Easing.EasingFunction? = null) {
        if (easing == null) mBarChart.animateXY(durationMillisX, durationMillisY) else mBarChart.animateXY(durationMillisX, durationMillisY, easing)
    }

    /**
     * Redraws after setData when no animation is run.
     */
    fun invalidate() {
        mBarChart.invalidate()
    }
}
