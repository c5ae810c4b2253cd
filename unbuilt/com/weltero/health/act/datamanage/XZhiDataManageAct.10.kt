package com.weltero.health.act.datamanage

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.weltero.base.act.BaseListAct
import com.weltero.health.R
import com.weltero.health.fragment.bloodlipid.BaseChartInitUtils
import com.weltero.health.vm.DataManageVm
import com.weltero.health.weight.CustomXAxisRenderer
import com.weltero.health.weight.ICompareMarkLineView
import com.weltero.health.weight.ICompareMarkView
import com.weltero.network.model.BloodLipidDataBean
import com.weltero.network.model.XZhiDataManageChartBean
import com.weltero.network.model.XZhiRecentlyChartBean

/**
 * Blood-lipid data screen. It fills line charts per lipid type, and compare line charts, from the
 * lists held below.
 */
class XZhiDataManageAct : BaseListAct<DataManageVm>() {

    private lateinit var pageType: String

    /**
     * Must be assigned before initLineChartList runs, or the lateinit access throws.
     */
    private lateinit var lineListData: MutableList<XZhiRecentlyChartBean>

    /**
     * Must be assigned before initChart runs, or the lateinit access throws.
     */
    private lateinit var chartLineList: MutableList<XZhiDataManageChartBean>

    // 先按日期排序, 日期相同时按 sort 排序
    private fun compareTcChartBeans(it: XZhiDataManageChartBean, y: XZhiDataManageChartBean) =
        if (it.sortDate == y.sortDate) {
            it.sort.compareTo(y.sort)
        } else {
            it.sortDate.compareTo(y.sortDate)
        }


    /**
     * Rebuilds one line chart from lineListData for chartType (1-tc 2-tg 3-hdl other-ldl). xValue
     * must not be empty, because its last entry sets the initial scroll position. Each entry's
     * data must be a list of at least two label strings.
     */
    private fun initLineChartList(
        chartType: Int,
        yChartMax: Float,
        yChartMin: Float,
        xValue: ArrayList<Entry>,
        chart: LineChart
    ) {

        chart.clear()
        chart.setNoDataText(getString(R.string.line_chart_not_data))
        chart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        chart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        chart.setBackgroundColor(Color.WHITE) //设置背景
        chart.description.isEnabled = false // 设置描述
        chart.setTouchEnabled(true)
        chart.setScaleEnabled(true)
        chart.setPinchZoom(false) //禁用 X轴和Y轴上的同时缩放
        chart.setVisibleXRangeMaximum(10f) // 设置可见x轴范围的最大值
        chart.setVisibleXRangeMinimum(2f)
        chart.setDrawGridBackground(false)

        chart.maxHighlightDistance = 300f // 高亮显示的最大距离

        chart.isDragEnabled = true // 设置是否可以拖动

        // Halves the x scale of the viewport. Passing false to refresh skips the redraw, and
        // invalidate() runs further down.
        val m = Matrix()
        m.postScale(0.5f, 1f)//设置缩放范围
        chart.viewPortHandler.refresh(m, chart, false)

        chart.isScaleXEnabled = true //x轴可缩放
        chart.isScaleYEnabled = false //y轴不可缩放
        chart.extraBottomOffset = 27f

        //修改x轴的文字显示位置
        chart.setXAxisRenderer(
            CustomXAxisRenderer(
                chart.viewPortHandler, chart.xAxis,
                chart.getTransformer(YAxis.AxisDependency.LEFT)
            )
        )

        val xAxis: XAxis = chart.xAxis
        xAxis.granularity = 1f // 设置最小间隔  防止出现重复的坐标点
        xAxis.textColor = ContextCompat.getColor(this, R.color.col_92a)// 设置x轴字体颜色
        xAxis.isEnabled = true // 设置x轴是否绘制线条
        xAxis.setDrawGridLines(false) // 设置x轴线网址线
        xAxis.setDrawAxisLine(false) // 绘制坐标轴线
        xAxis.position = XAxis.XAxisPosition.BOTTOM //把X轴绘制在下面
        xAxis.setAvoidFirstLastClipping(false)
        // x轴标签: 数据中的前两项, 分两行显示
        xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            val index = value.toInt()
            // The formatter is also asked for axis positions outside the data, and these get an
            // empty label.
            if (index >= 0 && index < xValue.size) {
                @Suppress("UNCHECKED_CAST")
                val labels = xValue[index].data as MutableList<String>
                // Reading labels[1] throws if an entry carries fewer than two strings.
                labels[0] + "\n" + labels[1]
            } else {
                ""
            }
        }

        val leftAxis: YAxis = chart.axisLeft // 获取左侧的y轴
        // Fixes the axis to yChartMin..yChartMax with 6 labels. Passing false lets the label count
        // be approximate rather than forced.
        leftAxis.setLabelCountAndMaxMinValue(6, false, yChartMin, yChartMax)
        leftAxis.textColor = ContextCompat.getColor(this, R.color.col_92a)
        leftAxis.setDrawAxisLine(false) // 是否绘制y轴线条
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.gridColor = ContextCompat.getColor(this, R.color.col_92a)
        leftAxis.setGridDashedLine(
            DashPathEffect(floatArrayOf(5f, 5f), 0f)
        )
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawZeroLine(true)

        // pageType must be assigned a numeric string before this runs. Otherwise lateinit access
        // or toInt() throws.
        val markerView = ICompareMarkLineView(
            this, R.layout.mark_view_compare_line,getUnit(pageType.toInt()),
            ICompareMarkLineView.MarkPage.XZhi,
            chartType
        )
        chart.marker = markerView
        markerView.chartView = chart

        chart.axisRight.isEnabled = false //是否绘制Y轴上的刻度线
        //隐藏图例
        chart.legend.isEnabled = false
        chart.invalidate()

        val dataSets: MutableList<ILineDataSet> = ArrayList()

        val lineCharts: MutableList<LineDataSet> = mutableListOf()

        // Splitting at NaN readings draws each run of valid values as its own line, so the chart
        // breaks at missing data instead of bridging across it.
        val chartLists = splitDataIntoSegmentsLineList(lineListData, chartType)
        for (chartLines in chartLists) {
            val dataSet = if (chartLines.isNotEmpty()) {
                // Entry x here is the item's position within its segment, and the label comes from
                // xValue at that same position.
                val lineChartEntityList = chartLines.mapIndexed { index, random ->
                    val value = when (chartType) {
                        1 -> random.tc
                        2 -> random.tg
                        3 -> random.hdl
                        else -> random.ldl
                    }
                    // The label list is attached to the Entry so the marker can show the date of
                    // the touched point.
                    Entry(index.toFloat(), value, xValue[index].data)
                }
                BaseChartInitUtils.setLineDataStyleOne(
                    this,
                    lineChartEntityList,
                    chart,
                    2.5f,
                    3.5f,
                    false
                )
            } else {
                null
            }
            // The split functions never return empty segments, so null appears here only if that
            // guarantee changes.
            dataSet?.let { lineCharts.add(it) }
        }
        dataSets.addAll(lineCharts)
        val data = LineData(dataSets)
        data.setValueTextSize(9f)
        data.setDrawValues(false)
        chart.data = data
        // Scrolls to the newest point. It throws on an empty xValue.
        chart.moveViewToX(xValue[xValue.size - 1].x)

    }

    /**
     * 初始化对比chart type:1-tc 2-tg 3-hdl 其他-ldl
     */
    private fun initChart(
        yChartMin: Float,
        yChartMax: Float,
        chart: LineChart,
        lineValue: ArrayList<Entry>,
        lineValueCompare: ArrayList<Entry>,
        dataList: List<BloodLipidDataBean.ModelBean>,
        chartType: Int
    ) {

        // Builds the main and compare series for one lipid type. When lineValue is empty, no data
        // is set and the chart keeps its no-data text.
        val markerView = ICompareMarkView(
            this,
            R.layout.mark_view_compare,
            getUnit(pageType.toInt()),
            ICompareMarkView.MarkPage.BloodFilip
        )
        BaseChartInitUtils.initLineChartWithCompare(
            this, yChartMin, yChartMax, chart, lineValue,
            lineValueCompare, markerView
        )

        val dataSets: MutableList<ILineDataSet> = ArrayList()

        // The data set is only replaced when there are main values, so an empty lineValue also
        // skips the compare series.
        if (lineValue.isNotEmpty()) {
            val lineCharts: MutableList<LineDataSet> = mutableListOf()
            val chartLists = splitDataIntoSegmentsLineListForType(chartLineList, chartType)
            chartLists.forEach { chartList ->
                val dataSet = if (chartList.isNotEmpty()) {
                    val lineChartEntryList = chartList.map { random ->
                        val value1 = when (chartType) {
                            1 -> {
                                random.tc
                            }

                            2 -> {
                                random.tg
                            }

                            3 -> {
                                random.hdl
                            }

                            else -> {
                                random.ldl
                            }
                        }
                        // random.index places each point on the shared x axis and picks its label
                        // from lineValue, so a gap of missing readings leaves empty space instead
                        // of shifting later points left. lineValue must hold an entry at every
                        // index that appears in chartLineList.
                        Entry(random.index.toFloat(), value1, lineValue[random.index].data)
                    }
                    BaseChartInitUtils.setLineDataStyleOne(
                        this,
                        lineChartEntryList,
                        chart,
                        2.5f,
                        3.5f,
                        false
                    )
                } else {
                    null
                }
                if (dataSet != null) {
                    lineCharts.add(dataSet)
                }
            }

            val lineChartsCompare: MutableList<LineDataSet> = mutableListOf()
            // The compare series is split independently because its missing values need not line
            // up with the main series.
            val chartListsCompare = splitDataIntoSegmentsLineListForTypeCompare(chartLineList, chartType)
            chartListsCompare.forEach { chartList ->
                val dataSet = if (chartList.isNotEmpty()) {
                    val lineChartEntryList = chartList.map { random ->
                        val value1 = when (chartType) {
                            1 -> {
                                random.tcCompare
                            }

                            2 -> {
                                random.tgCompare
                            }

                            3 -> {
                                random.hdlCompare
                            }

                            else -> {
                                random.ldlCompare
                            }
                        }
                        // Same indexing as the main series, so lineValueCompare must hold an entry
                        // at every index where the compare value is present.
                        Entry(random.index.toFloat(), value1, lineValueCompare[random.index].data)
                    }
                    BaseChartInitUtils.setLineDataStyleTwo(
                        this,
                        lineChartEntryList,
                        chart
                    )
                } else {
                    null
                }
                if (dataSet != null) {
                    lineChartsCompare.add(dataSet)
                }
            }

            // Main segments are added before compare segments, so compare lines are drawn after
            // them and sit on top where they overlap.
            dataSets.addAll(lineCharts)
            dataSets.addAll(lineChartsCompare)

            val data = LineData(dataSets)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            chart.data = data
            // Scrolls to the newest main point. This is only reached when lineValue is not empty.
            chart.moveViewToX(lineValue[lineValue.size - 1].x)

        }
    }

    /**
     * 折线图数据分割
     * chartType:1-tc 2-tg 3-hdl 其他-ldl
     */
    fun splitDataIntoSegmentsLineListForType(
        dataList: MutableList<XZhiDataManageChartBean>,
        chartType: Int
    ): MutableList<MutableList<XZhiDataManageChartBean>> {
        // Splits the list into runs of consecutive non-NaN values for the chosen field. Example
        // with tc values [NaN, 1, NaN, NaN, 2, 3]: the result is [[1], [2, 3]]. Leading and
        // repeated NaNs never create empty segments, and empty or all-NaN input returns an empty
        // list.
        val segments = mutableListOf<MutableList<XZhiDataManageChartBean>>()
        var currentSegment = mutableListOf<XZhiDataManageChartBean>()

        for (item in dataList) {
            when (chartType) {
                1 -> {
                    if (item.tc.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }

                }
                2 -> {
                    if (item.tg.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }
                }
                3 -> {
                    if (item.hdl.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }
                }

                else -> {
                    if (item.ldl.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }
                }
            }
        }
        // 将最后的包含有效数据的连续段添加到结果列表中
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }

    /**
     * 折线图数据分割(对比值)
     * chartType:1-tc 2-tg 3-hdl 其他-ldl
     */
    fun splitDataIntoSegmentsLineListForTypeCompare(
        dataList: MutableList<XZhiDataManageChartBean>,
        chartType: Int
    ): MutableList<MutableList<XZhiDataManageChartBean>> {
        // Same splitting as splitDataIntoSegmentsLineListForType but over the *Compare fields, so
        // gaps in the compare series do not break the main series.
        val segments = mutableListOf<MutableList<XZhiDataManageChartBean>>()
        var currentSegment = mutableListOf<XZhiDataManageChartBean>()

        for (item in dataList) {
            when (chartType) {
                1 -> {
                    if (item.tcCompare.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }

                }
                2 -> {
                    if (item.tgCompare.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }
                }
                3 -> {
                    if (item.hdlCompare.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }
                }

                else -> {
                    if (item.ldlCompare.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }
                }
            }
        }
        // 将最后的包含有效数据的连续段添加到结果列表中
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }

    /**
     * 折线图数据分割
     */
    private fun splitDataIntoSegmentsLineList(
        dataList: MutableList<XZhiRecentlyChartBean>,
        type: Int
    ): MutableList<MutableList<XZhiRecentlyChartBean>> {
        // Same splitting over XZhiRecentlyChartBean for the field chosen by type (1-tc 2-tg 3-hdl
        // other-ldl).
        val segments = mutableListOf<MutableList<XZhiRecentlyChartBean>>()
        var currentSegment = mutableListOf<XZhiRecentlyChartBean>()

        for (item in dataList) {
            when (type) {
                1 -> {
                    if (item.tc.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }

                }
                2 -> {
                    if (item.tg.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }
                }
                3 -> {
                    if (item.hdl.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }
                }

                else -> {
                    if (item.ldl.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }
                }
            }
        }
        // 将最后的包含有效数据的连续段添加到结果列表中
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }

    /**
     * Sets the placeholder text on all twelve charts, which is shown until data is assigned.
     */
    private fun initChartNoData() {
        binding.lineChart.dgcLineChartList.setNoDataText("暂无数据")
        binding.lineChart.dgcLineChartList.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.lineChart.gyszLineChartList.setNoDataText("暂无数据")
        binding.lineChart.gyszLineChartList.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.lineChart.gmdzdbLineChartList.setNoDataText("暂无数据")
        binding.lineChart.gmdzdbLineChartList.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.lineChart.dmdzdbLineChartList.setNoDataText("暂无数据")
        binding.lineChart.dmdzdbLineChartList.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))

        binding.lineBarChart.dgcCompareLineChart.setNoDataText("暂无数据")
        binding.lineBarChart.dgcCompareLineChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.lineBarChart.dgcCompareBarChart.setNoDataText("暂无数据")
        binding.lineBarChart.dgcCompareBarChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.lineBarChart.gyszCompareLineChart.setNoDataText("暂无数据")
        binding.lineBarChart.gyszCompareLineChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.lineBarChart.gyszCompareBarChart.setNoDataText("暂无数据")
        binding.lineBarChart.gyszCompareBarChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.lineBarChart.gmdzdbCompareLineChart.setNoDataText("暂无数据")
        binding.lineBarChart.gmdzdbCompareLineChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.lineBarChart.gmdzdbCompareBarChart.setNoDataText("暂无数据")
        binding.lineBarChart.gmdzdbCompareBarChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.lineBarChart.dmdzdbCompareLineChart.setNoDataText("暂无数据")
        binding.lineBarChart.dmdzdbCompareLineChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.lineBarChart.dmdzdbCompareBarChart.setNoDataText("暂无数据")
        binding.lineBarChart.dmdzdbCompareBarChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
    }

    private fun setChartData(count: Int, mChart: BarChart) {
        val m = Matrix()
        m.postScale(scaleNum(count), 1f)//设置缩放范围
        mChart.viewPortHandler.refresh(m, mChart, false)
    }

    /**
     * Width per bar, clamped to 0.29..0.38. Examples: 1 bar gives 1.0 and becomes 0.38. 2 bars
     * give (1 - 0.1) / 2 = 0.45 and become 0.38. 3 bars give (1 - 0.2) / 3 ≈ 0.267 and become
     * 0.29. 0 bars divides a float by zero, giving Infinity, which also clamps to 0.38.
     */
    private fun calculateBarWidth(dataCount: Int): Float {
        val spaceInGroup = 0.1f // 同一组内柱子间的间隔
        val barWidth = (1f - spaceInGroup * (dataCount - 1)) / dataCount
        return Math.max(0.29f, Math.min(0.38f, barWidth))
    }

    private val scalePercent = 0f

    private fun scaleNum(xCount: Int): Float {
        return xCount * scalePercent
    }

    /**
     * Maps a page type code to its display unit. Codes 1 and 5 differ only in letter case, and
     * unknown codes give an empty unit.
     */
    fun getUnit(dataType: Int): String {
        return when (dataType) {
            1 -> "mmol/L"
            2 -> "mmHg"
            3 -> "kg"
            4 -> "μmol/L"
            5 -> "mmol/l"
            else -> ""
        }
    }

}
