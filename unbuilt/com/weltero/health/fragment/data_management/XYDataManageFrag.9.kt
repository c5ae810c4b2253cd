package com.weltero.health.fragment.data_management

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ViewPortHandler
import com.weltero.base.fragment.BaseFragList
import com.weltero.health.R
import com.weltero.health.vm.DataManageVm
import com.weltero.health.weight.ICompareMarkView
import com.weltero.network.model.DataManageTendencyBean
import com.weltero.network.model.XYaDataManageChartBean

class XYDataManageFrag : BaseFragList<DataManageVm>() {

    private var pageType: String = ""
    var type = 0
    private var list: List<DataManageTendencyBean.Model> = ArrayList()
    private var chartLineList: List<XYaDataManageChartBean> = ArrayList()

    private lateinit var lineValue:ArrayList<Entry>
    private lateinit var lineValueCompare:ArrayList<Entry>
    private lateinit var barValue:ArrayList<BarEntry>
    private lateinit var barValueCompare:ArrayList<BarEntry>

    /**
     * 画曲线图
     */
    private fun initChart(
        isHigh:Boolean, lineValue: ArrayList<Entry>,lineValueCompare: ArrayList<Entry>,
        barValue: ArrayList<BarEntry>,barValueCompare: ArrayList<BarEntry>,
        mLineChart:LineChart,
        mBarChart:BarChart,
        min:Float, max:Float
    ) {
        // Type 1 draws the line chart and every other value draws the bar chart, so only one of
        // the two views gets data per call.
        if (type == 1) {
            mLineChart.apply {
                clear()
                setNoDataText(getString(R.string.line_chart_not_data))
                setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)

                setBackgroundColor(Color.WHITE)
                description.isEnabled = false
                setTouchEnabled(true)
                setScaleEnabled(true)
                setPinchZoom(false)
                setVisibleXRangeMaximum(10f)
                setVisibleXRangeMinimum(2f)
                setDrawGridBackground(false)
                maxHighlightDistance = 300f
                isDragEnabled = true
                // The starting zoom grows with the point count so that roughly the same number of
                // points fits on screen. For example, 120 points take the 25.4x branch, and 10 or
                // fewer are drawn at 0.5x.
                val m = Matrix()
                when {
                    lineValue.size > 149 -> {
                        m.postScale(34.4f, 1f)
                    }
                    lineValue.size > 99 -> {
                        m.postScale(25.4f, 1f)
                    }
                    lineValue.size > 49 -> {
                        m.postScale(15.8f, 1f)
                    }
                    lineValue.size > 10 -> {
                        m.postScale(5.8f, 1f)
                    }
                    else -> {
                        m.postScale(0.5f, 1f)
                    }
                }
                // This applies the zoom before any data is set, and the view then opens scrolled
                // to the last point further below.
                viewPortHandler.refresh(m, this, false)
                setScaleXEnabled(true)
                isScaleYEnabled = false
            }.also { mLineChart ->
                val color = ContextCompat.getColor(requireContext(), R.color.col_92a)
                mLineChart.xAxis.run {
                    granularity = 1f
                    setTextColor(color)
                    isEnabled = true
                    setDrawGridLines(false)
                    setDrawAxisLine(false)
                    position = XAxis.XAxisPosition.BOTTOM
                    setAvoidFirstLastClipping(false)
                    // Each entry's data must be a MutableList<String> with at least one element,
                    // because its first element is the axis label. Positions outside lineValue get
                    // an empty label.
                    valueFormatter = IAxisValueFormatter { value, _ ->
                        if (value.toInt() in lineValue.indices) {
                            (lineValue[value.toInt()].data as MutableList<String>)[0].toString()
                        } else {
                            ""
                        }
                    }
                }
                mLineChart.axisLeft.run {
                    // The bounds are padded so the extreme points do not touch the chart edge. For
                    // example, min 3.0 and max 7.0 give a range of 2.6 to 7.3.
                    setLabelCountAndMaxMinValue(6, false, min - 0.4f, max + 0.3f)
                    setTextColor(color)
                    setDrawAxisLine(false)
                    setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                    gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                    setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
                    setDrawGridLines(true)
                    setDrawZeroLine(true)
                }

                // pageType must hold an integer string here, or toInt throws.
                val mv = ICompareMarkView(requireContext(), R.layout.mark_view_compare, getUnit(pageType.toInt()), ICompareMarkView.MarkPage.XYa)
                mLineChart.marker = mv
                mv.setChartView(mLineChart)

            }.also { mLineChart ->
                mLineChart.axisRight.apply {
                    isEnabled = false
                }
                mLineChart.legend.isEnabled = false
            }.invalidate()
            // With no points, nothing is added and the cleared chart shows the no-data text.
            if (lineValue.isNotEmpty()) {
                val sets = ArrayList<ILineDataSet>()
                // NaN readings split the series into separate runs, so a gap is drawn as a break
                // instead of a line joining its neighbours.
                val lineList = splitDataIntoSegmentsLine(chartLineList, isHigh)
                val lineSets = lineList.mapNotNull { segment ->
                    if (segment.isEmpty()) {
                        null
                    } else {
                        // Using model.index as x keeps every run at its true position across gaps.
                        // The same index also reads the label from lineValue, so it must be within
                        // lineValue's range.
                        val set = segment.mapIndexed { _, model ->
                            Entry(
                                model.index.toFloat(),
                                if (isHigh) model.high else model.low,
                                lineValue[model.index].data
                            )
                        }

                        // 将当前分割的数据段添加到 lineSets
                        setData(mLineChart, set)
                    }
                }
                val lineListCompare = splitDataIntoSegmentsLineCompare(chartLineList, isHigh)
                val lineSetsCompare = lineListCompare.mapNotNull { segment ->
                    if (segment.isEmpty()) {
                        null
                    } else {
                        // model.index must also be within lineValueCompare's range.
                        val set = segment.mapIndexed { _, model ->
                            Entry(
                                model.index.toFloat(),
                                if (isHigh) model.highCompare else model.lowCompare,
                                lineValueCompare[model.index].data
                            )
                        }
                        setData2(mLineChart, set)
                    }
                }
                // The main runs come before the compare runs, so the compare sets follow them in
                // the LineData order.
                sets.addAll(lineSets)
                sets.addAll(lineSetsCompare)
                val data = LineData(sets).apply {
                    setValueTextSize(9f)
                    setDrawValues(false)
                }
                mLineChart.data = data
                // This scrolls to the newest point so the latest readings are visible after
                // zooming in.
                mLineChart.moveViewToX(lineValue[lineValue.size-1].x)
            }
        } else {

            mBarChart.run {
                clear()

                setNoDataText(getString(R.string.line_chart_not_data))
                setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }
            // If both bar lists are empty, the chart is only cleared and shows the no-data text.
            if (barValue.size != 0 || barValueCompare.size != 0) {
                mBarChart.setBackgroundColor(Color.WHITE)
                mBarChart.description.isEnabled = false
                mBarChart.setTouchEnabled(true)
                mBarChart.setPinchZoom(true)
                mBarChart.setDrawGridBackground(false)
                mBarChart.maxHighlightDistance = 300f
                mBarChart.isDragEnabled = true
                mBarChart.setScaleXEnabled(true)
                mBarChart.isScaleYEnabled = false

                mBarChart.also {
                    val x = it.xAxis
                    val color = ContextCompat.getColor(requireContext(), R.color.col_92a)
                    x.run {
                        granularity = 1f
                        setTextColor(color)
                        textSize = 9f
                        axisMinimum = 0f
                        setChartData(barValue.size,it)
                        isEnabled = true
                        setDrawGridLines(false)
                        setDrawAxisLine(false)
                        xOffset = 0.6f
                        position = XAxis.XAxisPosition.BOTTOM
                        valueFormatter = IAxisValueFormatter { value, _ ->
                            if (value.toInt() in barValue.indices) {
                                (barValue[value.toInt()].data as MutableList<String>)[0].toString()
                            } else {
                                ""
                            }
                        }
                    }

                    mBarChart.axisLeft.run {
                        setLabelCountAndMaxMinValue(6, false, min, max)
                        setTextColor(color)
                        setDrawAxisLine(false)
                        setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                        gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                        setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
                        setDrawGridLines(true)
                        setDrawZeroLine(true)
                        xOffset = 5f
                    }
                    val mv = ICompareMarkView(requireContext(), R.layout.mark_view_compare, getUnit(pageType.toInt()), ICompareMarkView.MarkPage.XYa)
                    mBarChart.marker = mv
                    mv.setChartView(mBarChart)

                }.axisRight.apply {
                    isEnabled = false
                }
                mBarChart.legend.isEnabled = false

                // 创建一个 BarDataSet 列表
                val barSets = ArrayList<IBarDataSet>()

                // BarDataSet 1
                val set1 = BarDataSet(barValue, "DataSet 1").apply {
                    setDrawValues(false)
                    valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
                    highLightColor = ContextCompat.getColor(requireContext(), R.color.col_C6B)
                    color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
                }
                barSets.add(set1)

                // BarDataSet 2
                val set2 = BarDataSet(barValueCompare, "DataSet2").apply {
                    valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_8c6)
                    highLightColor = ContextCompat.getColor(requireContext(), R.color.col_8c6)
                    color = ContextCompat.getColor(requireContext(), R.color.col_9BD)
                }
                BarData(set2)
                barSets.add(set2)

                // 创建一个 BarData 对象时传递 barSets
                val data = BarData(barSets).apply {
                    setValueTextSize(9f)
                    setDrawValues(false)
                    if (type == 2) {
                        barWidth = 0.34f
                    } else
                        barWidth = calculateBarWidth(dataSetCount)
                }
                data.groupBars(0f, 0.14f, 0.03f)
                mBarChart.xAxis.apply {
                    // Centred labels sit in the middle of each bar group instead of at its left
                    // edge.
                    setCenterAxisLabels(true)
                    axisMinimum = 0f
                    // Each group takes one x unit, so the axis ends at the number of compare bars.
                    axisMaximum = barValueCompare.size.toFloat()
                    data.barWidth = 0.36f
                    // With two sets, the group width is (0.36 + 0.04) * 2 + 0.2 = 1.0, which
                    // matches one x unit per group starting at 0.
                    data.groupBars(0f, 0.2f, 0.04f)
                }
                mBarChart.data = data
                mBarChart.invalidate()
            }
        }
    }

    private fun setData(mLineChart: LineChart, values: List<Entry>) : LineDataSet {

        val set1: LineDataSet
        // If the chart already holds data, its first data set is reused with the new values.
        // Otherwise a new styled set is built.
        if (mLineChart.getData() != null && (mLineChart.getData() as LineData).dataSetCount > 0) {
            set1 = (mLineChart.getData() as LineData).getDataSetByIndex(0) as LineDataSet
            // The LineData and the chart must both be notified after the values change, or the old
            // values stay drawn.
            set1.values = values
            (mLineChart.getData() as LineData).notifyDataChanged()
            mLineChart.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(values, "DataSet 1").apply {
                mode = LineDataSet.Mode.LINEAR
                cubicIntensity = 0.2f
                setDrawFilled(false)
                lineWidth = 2.5f
                setDrawCircleHole(false)
                setDrawCircles(true)
                circleRadius = 3.5f
                highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
                enableDashedHighlightLine(10f, 5f, 0f)
                setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_41c))
                color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
                setDrawHorizontalHighlightIndicator(false)
                fillFormatter =
                    IFillFormatter { _: ILineDataSet?, _: LineDataProvider? -> mLineChart.getAxisLeft().axisMinimum }
                valueFormatter = IValueFormatter { value: Float, _: Entry?, _: Int, _: ViewPortHandler? -> value.toString() }
            }

            val data = LineData()
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set1
    }

    /**
     * This matches setData, but the new set uses the compare colour for both the line and the
     * circles.
     */
    private fun setData2(mLineChart: LineChart, values: List<Entry>) : LineDataSet {

        val set1: LineDataSet
        if (mLineChart.getData() != null && (mLineChart.getData() as LineData).dataSetCount > 0) {
            set1 = (mLineChart.getData() as LineData).getDataSetByIndex(0) as LineDataSet
            set1.values = values
            (mLineChart.getData() as LineData).notifyDataChanged()
            mLineChart.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(values, "DataSet 2").apply {
                mode = LineDataSet.Mode.LINEAR
                cubicIntensity = 0.2f
                setDrawFilled(false)
                lineWidth = 2.5f
                setDrawCircleHole(false)
                setDrawCircles(true)
                circleRadius = 3.5f
                highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
                enableDashedHighlightLine(10f, 5f, 0f)
                color = ContextCompat.getColor(requireContext(), R.color.col_9BD)
                setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_9BD))
                setDrawHorizontalHighlightIndicator(false)
                fillFormatter =
                    IFillFormatter { _: ILineDataSet?, _: LineDataProvider? -> mLineChart.getAxisLeft().axisMinimum }
                valueFormatter = IValueFormatter { value: Float, _: Entry?, _: Int, _: ViewPortHandler? -> value.toString() }
            }

            val data = LineData()
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set1
    }
    /**
     * This splits the list into runs of consecutive non-NaN values, using high when isHigh is true
     * and low otherwise. For example, [1, NaN, NaN, 2, 3] gives [[1], [2, 3]]. Repeated NaNs never
     * produce empty runs, and an empty or all-NaN list gives an empty result.
     */
    private fun splitDataIntoSegmentsLine(
        dataList: List<XYaDataManageChartBean>,
        isHigh: Boolean
    ): List<List<XYaDataManageChartBean>> {
        val result = mutableListOf<List<XYaDataManageChartBean>>()
        var currentSegment = mutableListOf<XYaDataManageChartBean>()

        for (model in dataList) {
            if (isHigh) {
                if (model.high.isNaN()) {
                    // A run is closed only when it holds at least one item.
                    if (currentSegment.isNotEmpty()) {
                        result.add(currentSegment)
                        currentSegment = mutableListOf()
                    }
                } else {
                    currentSegment.add(model)
                }
            } else {
                if (model.low.isNaN()) {
                    if (currentSegment.isNotEmpty()) {
                        result.add(currentSegment)
                        currentSegment = mutableListOf()
                    }
                } else {
                    currentSegment.add(model)
                }
            }
        }

        // The last run has no NaN after it, so it is added here.
        if (currentSegment.isNotEmpty()) {
            result.add(currentSegment)
        }

        return result
    }
    /**
     * This uses the same splitting rule as splitDataIntoSegmentsLine, applied to highCompare or
     * lowCompare.
     */
    private fun splitDataIntoSegmentsLineCompare(
        dataList: List<XYaDataManageChartBean>,
        isHigh: Boolean
    ): List<List<XYaDataManageChartBean>> {
        val result = mutableListOf<List<XYaDataManageChartBean>>()
        var currentSegment = mutableListOf<XYaDataManageChartBean>()

        for (model in dataList) {
            if (isHigh) {
                if (model.highCompare.isNaN()) {
                    if (currentSegment.isNotEmpty()) {
                        result.add(currentSegment)
                        currentSegment = mutableListOf()
                    }
                } else {
                    currentSegment.add(model)
                }
            } else {
                if (model.lowCompare.isNaN()) {
                    if (currentSegment.isNotEmpty()) {
                        result.add(currentSegment)
                        currentSegment = mutableListOf()
                    }
                } else {
                    currentSegment.add(model)
                }
            }
        }

        if (currentSegment.isNotEmpty()) {
            result.add(currentSegment)
        }

        return result
    }
    /**
     * This uses the same splitting rule, but always on high.
     */
    fun splitDataIntoSegments(dataList: List<DataManageTendencyBean.Model>): List<List<DataManageTendencyBean.Model>> {
        val result = mutableListOf<List<DataManageTendencyBean.Model>>()
        var currentSegment = mutableListOf<DataManageTendencyBean.Model>()

        for (model in dataList) {
            if (model.high.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    result.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(model)
            }
        }

        if (currentSegment.isNotEmpty()) {
            result.add(currentSegment)
        }

        return result
    }
}
