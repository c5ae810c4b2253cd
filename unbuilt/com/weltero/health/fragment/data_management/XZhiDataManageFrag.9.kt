package com.weltero.health.fragment.data_management

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.weltero.base.fragment.BaseFragList
import com.weltero.health.R
import com.weltero.health.fragment.bloodlipid.BaseChartInitUtils
import com.weltero.health.vm.DataManageVm
import com.weltero.health.weight.CustomXAxisRenderer
import com.weltero.health.weight.ICompareMarkLineView
import com.weltero.health.weight.ICompareMarkView
import com.weltero.network.model.BloodLipidDataBean
import com.weltero.network.model.XZhiDataManageChartBean
import com.weltero.network.model.XZhiRecentlyChartBean
import kotlin.math.max
import kotlin.math.min

class XZhiDataManageFrag : BaseFragList<DataManageVm>() {

    private lateinit var lineListData: MutableList<XZhiRecentlyChartBean>
    private lateinit var chartLineList: MutableList<XZhiDataManageChartBean>
    private val scalePercent = 0f
    lateinit var pageType: String

    /**
     * Orders by sortDate ascending and breaks ties by sort ascending; it returns a negative, zero
     * or positive comparator result.
     */
    private fun setTCChartData(d1: XZhiDataManageChartBean, d2: XZhiDataManageChartBean): Int {
        return if (d1.sortDate == d2.sortDate) {
            // 如果日期一样，按 sort 升序
            d1.sort.compareTo(d2.sort)
        } else {
            // 否则按日期升序
            d1.sortDate.compareTo(d2.sortDate)
        }
    }

    private fun initLineChartList(
        chartType: Int,
        maxValue: Float,
        minValue: Float,
        lineValue: ArrayList<Entry>,
        lineChart: LineChart
    ) {
        // Drops any earlier data so a redraw starts from a blank chart.
        lineChart.clear()
        lineChart.setNoDataText(getString(R.string.line_chart_not_data))
        lineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        lineChart.setLayerType(Chart.LAYER_TYPE_SOFTWARE, null)
        lineChart.setBackgroundColor(Color.WHITE)
        lineChart.description.isEnabled = false
        lineChart.setTouchEnabled(true)
        lineChart.setScaleEnabled(true)
        lineChart.setPinchZoom(false)
        lineChart.setVisibleXRangeMaximum(10F)
        lineChart.setVisibleXRangeMinimum(2F)
        lineChart.setDrawGridBackground(false)
        lineChart.setMaxHighlightDistance(300F)
        lineChart.setDragEnabled(true)

        val matrix = Matrix()
        // Sets the starting horizontal zoom from the point count, so more points get a larger
        // zoom. For example, 60 points gives 15.8x, and ten or fewer gives 0.5x.
        when {
            lineValue.size > 149 -> {
                matrix.postScale(34.4f, 1f)
            }

            lineValue.size > 99 -> {
                matrix.postScale(25.4f, 1f)
            }

            lineValue.size > 49 -> {
                matrix.postScale(15.8f, 1f)
            }

            lineValue.size > 10 -> {
                matrix.postScale(5.8f, 1f)
            }

            else -> {
                matrix.postScale(0.5f, 1f)
            }
        }
        // Passing false skips the redraw here; invalidate() further down redraws the chart.
        lineChart.viewPortHandler.refresh(matrix, lineChart, false)

        lineChart.setScaleXEnabled(true)
        // Only horizontal zoom is allowed, which matches the x-only scale set above.
        lineChart.setScaleYEnabled(false)

        lineChart.setExtraBottomOffset(27F)
        lineChart.setXAxisRenderer(
            CustomXAxisRenderer(
                lineChart.viewPortHandler,
                lineChart.xAxis,
                lineChart.getTransformer(YAxis.AxisDependency.LEFT)
            )
        )
        val xAxis: XAxis = lineChart.xAxis
        xAxis.granularity = 1F
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        xAxis.isEnabled = true
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setAvoidFirstLastClipping(false)
        // Points off either end of the data get an empty label. Each label is two lines, built
        // from the first two strings of that entry's data, so that data must be a list with at
        // least two strings.
        xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            val index = value.toInt()
            if (index < 0 || index >= lineValue.size) {
                ""
            } else {
                (lineValue[index].data as MutableList<String>)[0] + "\n" + (lineValue[index].data as MutableList<String>)[1]
            }
        }
        val leftAxis = lineChart.axisLeft
        leftAxis.setLabelCountAndMaxMinValue(6, false, minValue, maxValue)
        leftAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        leftAxis.setDrawAxisLine(false)
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawZeroLine(true)

        //自定义的MarkerView
        val markerView = ICompareMarkLineView(
            requireContext(),
            R.layout.mark_view_compare_line,
            getUnit(pageType.toInt()),
            ICompareMarkLineView.MarkPage.XZhi,
            chartType
        ).apply {
            // The marker needs its chart so it can place itself inside the chart bounds.
            chartView = lineChart
        }

        lineChart.marker = markerView

        val rightAxis = lineChart.axisRight
        rightAxis.isEnabled = false

        val legend = lineChart.legend
        legend.isEnabled = false

        lineChart.invalidate()

        val lineSetTemp0: ArrayList<ILineDataSet> = ArrayList()
        val lineSet: ArrayList<ILineDataSet> = ArrayList()

        for (segment in splitDataIntoSegmentsLineList(lineListData, chartType)) {
            val lineSetTemp: ArrayList<LineDataSet?> = ArrayList()
            if (segment.isNotEmpty()) {
                val lineEntries = ArrayList<Entry>(segment.size)
                // Each segment's x values restart at 0 and read their label data from lineValue at
                // the same position, so lineValue must hold at least as many entries as the
                // longest segment.
                segment.forEachIndexed { index, dataValue ->
                    lineEntries.add(
                        Entry(
                            index.toFloat(),
                            when (chartType) {
                                // chartType picks the series: 1 is tc, 2 is tg, 3 is hdl, and any
                                // other value is ldl.
                                1 -> dataValue.tc
                                2 -> dataValue.tg
                                3 -> dataValue.hdl
                                else -> dataValue.ldl
                            },
                            lineValue[index].data
                        )
                    )
                }
                // 为当前段生成 LineDataSet
                val lineDataSetOne =
                    BaseChartInitUtils.setLineDataStyleOne(requireContext(), lineEntries, lineChart, 2.5f, 3.5f, false)
                lineSetTemp.add(lineDataSetOne)
            }
            // Skips null data sets; the rest are kept in segment order.
            lineSetTemp.forEach {
                if (it != null) {
                    lineSetTemp0.add(it)
                }
            }
        }
        lineSet.addAll(lineSetTemp0)
        // 创建 LineData 对象并设置到图表
        val lineData = LineData(lineSet)
        lineData.setValueTextSize(9f)
        lineData.setDrawValues(false)
        lineChart.data = lineData
        // lineValue must not be empty, or looking up its last element throws; the view scrolls so
        // the newest point is visible.
        lineChart.moveViewToX(lineValue[lineValue.size - 1].x)
    }

    private fun initChart(
        minValue: Float,
        maxValue: Float,
        lineChart: LineChart,
        lineValue: ArrayList<Entry>,
        lineValueCompare: ArrayList<Entry>,
        bloodPList: MutableList<BloodLipidDataBean.ModelBean>,
        chartType: Int
    ) {
        val markViewElectrode = ICompareMarkView(
            requireContext(),
            R.layout.mark_view_compare, getUnit(pageType.toInt()), ICompareMarkView.MarkPage.BloodFilip
        )
        BaseChartInitUtils.apply {
            initLineChartWithCompare(
                requireContext(),
                minValue,
                maxValue,
                lineChart,
                lineValue,
                lineValueCompare,
                markViewElectrode
            )
        }

        val dataSets: ArrayList<ILineDataSet> = ArrayList()
        // With no main values nothing is set, and the chart keeps whatever
        // initLineChartWithCompare left it with.
        if (lineValue.isNotEmpty()) {
            val lineSet: ArrayList<LineDataSet?> = ArrayList()
            for (segment in splitDataIntoSegmentsLineListForType(chartLineList, chartType)) {
                val entries = if (segment.isEmpty()) {
                    null
                } else {
                    val lineEntries = ArrayList<Entry>(segment.size)
                    segment.forEachIndexed { _, dataValue ->
                        lineEntries.add(
                            Entry(
                                dataValue.index.toFloat(),
                                when (chartType) {
                                    1 -> dataValue.tc
                                    2 -> dataValue.tg
                                    3 -> dataValue.hdl
                                    else -> dataValue.ldl
                                },
                                lineValue[dataValue.index].data
                            )
                        )
                    }
                    // 为当前段生成 LineDataSet
                    val lineDataSet =
                        BaseChartInitUtils.setLineDataStyleOne(requireContext(), lineEntries, lineChart, 2.5f, 3.5f, false)
                    lineDataSet
                }
                if (entries != null) {
                    lineSet.add(entries)
                }
            }
            val lineSetCompare: ArrayList<LineDataSet?> = ArrayList()
            // The compare series is split on its own NaN gaps, so its segments need not line up
            // with the main series.
            for (segment in splitDataIntoSegmentsLineListForTypeCompare(chartLineList, chartType)) {
                val entriesCompare = if (segment.isEmpty()) {
                    null
                } else {
                    val lineEntries = ArrayList<Entry>(segment.size)
                    segment.forEachIndexed { _, dataValue ->
                        lineEntries.add(
                            Entry(
                                dataValue.index.toFloat(),
                                when (chartType) {
                                    1 -> dataValue.tcCompare
                                    2 -> dataValue.tgCompare
                                    3 -> dataValue.hdlCompare
                                    else -> dataValue.ldlCompare
                                },
                                lineValueCompare[dataValue.index].data
                            )
                        )
                    }
                    // 为当前段生成对比 LineDataSet
                    val lineDataSet =
                        BaseChartInitUtils.setLineDataStyleTwo(requireContext(), lineEntries, lineChart)
                    lineDataSet
                }
                if (entriesCompare != null) {
                    lineSetCompare.add(entriesCompare)
                }
            }

            dataSets.addAll(lineSet)
            // Main data sets go in before the compare ones, so the compare lines are drawn on top.
            dataSets.addAll(lineSetCompare)
            // 创建 LineData 对象并设置到图表
            val lineData = LineData(dataSets)
            lineData.setValueTextSize(9f)
            lineData.setDrawValues(false)
            lineChart.data = lineData
            lineChart.moveViewToX(lineValue[lineValue.size - 1].x)
        }
    }

    /**
     * Splits the list wherever the chosen value is NaN, so each run of valid points becomes its
     * own data set and no line is drawn across a gap. Runs of NaN never produce empty segments; an
     * empty or all-NaN list gives no segments.
     */
    private fun splitDataIntoSegmentsLineListForType(
        dataList: MutableList<XZhiDataManageChartBean>,
        chartType: Int
    ): MutableList<MutableList<XZhiDataManageChartBean>> {
        val segments = mutableListOf<MutableList<XZhiDataManageChartBean>>()
        var currentSegment = mutableListOf<XZhiDataManageChartBean>()

        for (item in dataList) {
            val dataValid = when (chartType) {
                1 -> !item.tc.isNaN()
                2 -> !item.tg.isNaN()
                3 -> !item.hdl.isNaN()
                else -> !item.ldl.isNaN()
            }
            if (dataValid) {
                currentSegment.add(item)
            } else {
                // 如果当前段不为空，则将其添加到segments中
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf() // 重置当前段
                }
            }
        }

        // 确保最后一个段也被添加到 segments 中
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }
        return segments
    }

    /**
     * Same splitting as splitDataIntoSegmentsLineListForType, but keyed on the compare fields.
     */
    private fun splitDataIntoSegmentsLineListForTypeCompare(
        dataList: MutableList<XZhiDataManageChartBean>,
        chartType: Int
    ): MutableList<MutableList<XZhiDataManageChartBean>> {
        val segments = mutableListOf<MutableList<XZhiDataManageChartBean>>()
        var currentSegment = mutableListOf<XZhiDataManageChartBean>()

        for (item in dataList) {
            val dataValid = when (chartType) {
                1 -> !item.tcCompare.isNaN()
                2 -> !item.tgCompare.isNaN()
                3 -> !item.hdlCompare.isNaN()
                else -> !item.ldlCompare.isNaN()
            }
            if (dataValid) {
                currentSegment.add(item)
            } else {
                // 如果当前段不为空，则将其添加到segments中
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf() // 重置当前段
                }
            }
        }

        // 确保最后一个段也被添加到 segments 中
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }
        return segments
    }

    /**
     * Same splitting for the recent-data beans: for example values 1, NaN, NaN, 2, 3 give two
     * segments, [1] and [2, 3].
     */
    private fun splitDataIntoSegmentsLineList(
        dataList: MutableList<com.weltero.network.model.XZhiRecentlyChartBean>,
        chartType: Int
    ): MutableList<MutableList<com.weltero.network.model.XZhiRecentlyChartBean>> {
        val segments = mutableListOf<MutableList<com.weltero.network.model.XZhiRecentlyChartBean>>()
        var currentSegment = mutableListOf<com.weltero.network.model.XZhiRecentlyChartBean>()

        dataList.forEach { item ->
            val dataValid = when (chartType) {
                1 -> !item.tc.isNaN()
                2 -> !item.tg.isNaN()
                3 -> !item.hdl.isNaN()
                else -> !item.ldl.isNaN()
            }
            if (dataValid) {
                currentSegment.add(item)
            } else {
                // 如果当前段不为空，则将其添加到segments中
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf() // 重置当前段
                }
            }
        }

        // 确保最后一个段也被添加到 segments 中
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }
        return segments
    }

    /**
     * Sets the placeholder text and colour that each line and bar chart shows while it has no
     * data.
     */
    private fun initChartNoData() {
        binding.lineChart.dgcLineChartList.setNoDataText("暂无数据")
        binding.lineChart.dgcLineChartList.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineChart.gyszLineChartList.setNoDataText("暂无数据")
        binding.lineChart.gyszLineChartList.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineChart.gmdzdbLineChartList.setNoDataText("暂无数据")
        binding.lineChart.gmdzdbLineChartList.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineChart.dmdzdbLineChartList.setNoDataText("暂无数据")
        binding.lineChart.dmdzdbLineChartList.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineBarChart.dgcCompareLineChart.setNoDataText("暂无数据")
        binding.lineBarChart.dgcCompareLineChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineBarChart.dgcCompareBarChart.setNoDataText("暂无数据")
        binding.lineBarChart.dgcCompareBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineBarChart.gyszCompareLineChart.setNoDataText("暂无数据")
        binding.lineBarChart.gyszCompareLineChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineBarChart.gyszCompareBarChart.setNoDataText("暂无数据")
        binding.lineBarChart.gyszCompareBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineBarChart.gmdzdbCompareLineChart.setNoDataText("暂无数据")
        binding.lineBarChart.gmdzdbCompareLineChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineBarChart.gmdzdbCompareBarChart.setNoDataText("暂无数据")
        binding.lineBarChart.gmdzdbCompareBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineBarChart.dmdzdbCompareLineChart.setNoDataText("暂无数据")
        binding.lineBarChart.dmdzdbCompareLineChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineBarChart.dmdzdbCompareBarChart.setNoDataText("暂无数据")
        binding.lineBarChart.dmdzdbCompareBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )
    }

    private fun setChartData(count: Int, mChart: BarChart) {
        val matrix = Matrix()
        matrix.postScale(scaleNum(count), 1f)
        mChart.viewPortHandler.refresh(matrix, mChart, false)
    }

    /**
     * Bar width shrinks as the bar count grows but stays within 0.29 to 0.38. For example, 1 bar
     * gives 1.0, clamped to 0.38. 3 bars give 0.8 / 3 = 0.267, raised to 0.29. A count of 0
     * divides to +Infinity and ends at 0.38.
     */
    private fun calculateBarWidth(dataCount: Int): Float {
        return max(
            0.29f,
            min(0.38f, (1f - 0.10f * (dataCount - 1)) / dataCount)
        ) // 确保条形宽度在 0.29 和 0.38 之间
    }

    /**
     * scalePercent is 0, so this always returns 0.
     */
    private fun scaleNum(xCount: Int): Float {
        return (xCount * scalePercent)
    }

    /**
     * Maps a numeric type to its unit label; unknown types get an empty string.
     */
    fun getUnit(dataType: Int): String {
        return when (dataType) {
            1 -> {
                "mmol/L"
            }

            2 -> {
                "mmHg"
            }

            3 -> {
                "kg"
            }

            4 -> {
                "μmol/L"
            }

            5 -> {
                "mmol/l"
            }

            else -> {
                ""
            }
        }
    }
}
