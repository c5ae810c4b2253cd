package com.weltero.health.fragment.data_management

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.weltero.base.fragment.BaseFragList
import com.weltero.health.R
import com.weltero.health.vm.DataManageVm
import com.weltero.health.weight.CustomXAxisRenderer
import com.weltero.health.weight.ICompareMarkView
import com.weltero.health.weight.IMarkView
import com.weltero.network.model.DataManageTendencyBean
import com.weltero.network.model.HealthDataManageRecentlyBean

class XYDataManageFrag : BaseFragList<DataManageVm>() {

    private val respiratoryRespCandleList = ArrayList<CandleEntry>() //K线图的CandleEntry数据列表
    private val respiratoryRespCandleColorList = ArrayList<Int>() //K线图每个数据的颜色列表
    private var list = mutableListOf<DataManageTendencyBean.Model>()
    private var lineList = ArrayList<Entry>()
    private var lineListData: MutableList<HealthDataManageRecentlyBean.Model> = ArrayList()
    private fun initKChart(MaxNumber: Float, MinNumber: Float) {
        val chart = binding.ccKCChart
        chart.clear()
        //设置没有数据的时候空数据提示
        chart.setNoDataText(getString(R.string.line_chart_not_data))
        //设置空数据提示字体颜色
        chart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )
        //设置图表层的显示类型，可能参数为LAYER_TYPE_SOFTWARE、LAYER_TYPE_HARDWARE、LAYER_TYPE_NONE，
        chart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Later entries paint over earlier ones, so lines sit above candles.
        chart.drawOrder = arrayOf(
            //设置定义绘制顺序的新表
            CombinedChart.DrawOrder.BAR,
            CombinedChart.DrawOrder.BUBBLE,
            CombinedChart.DrawOrder.CANDLE,
            CombinedChart.DrawOrder.LINE,
            CombinedChart.DrawOrder.SCATTER
        )
        chart.setBackgroundColor(Color.WHITE)
        //设置最下边描述文字，参数为false就不显示了
        chart.description.isEnabled = false

        //设置是否手势滑动
        chart.setTouchEnabled(true)

        //设置底部增加的偏移量
        chart.setExtraBottomOffset(27F)
        //初始化x轴标签渲染器
        val newRenders = CustomXAxisRenderer(
            chart.viewPortHandler,
            chart.xAxis,
            chart.getTransformer(YAxis.AxisDependency.LEFT)
        )
        chart.setXAxisRenderer(newRenders)
        //设置是否缩放
        chart.setScaleEnabled(false)
        //设置两点触摸放大
        chart.setPinchZoom(false)
        //设置Chart网格绘制
        chart.setDrawGridBackground(false)
        //设置最大突出距离
        chart.setMaxHighlightDistance(300F)
        //设置是否滑动
        chart.dragEnabled = true
        //根据数据量设置X轴的缩放比例
        val m: Matrix = Matrix()
        // Zoom by entry count; the X range runs -0.5..size-0.5, so about size / scale candles fit
        // in view. For example, 160 candles at 34.4 show about 4.7 at once. Sizes 11–12 get 1.8,
        // 13–49 get 5.8, 3–10 get 0.5, and 0–2 get 0.1.
        when {
            respiratoryRespCandleList.size > 149 -> m.postScale(34.4F, 1F)
            respiratoryRespCandleList.size > 99 -> m.postScale(25.4F, 1F)
            respiratoryRespCandleList.size > 49 -> m.postScale(15.8F, 1F)
            respiratoryRespCandleList.size > 10 -> {
                if (respiratoryRespCandleList.size > 12) {
                    m.postScale(5.8F, 1F)
                } else {
                    m.postScale(1.8F, 1F)
                }
            }
            else -> {
                if (respiratoryRespCandleList.size > 2) {
                    m.postScale(0.5F, 1F)
                } else {
                    m.postScale(0.1F, 1F)
                }
            }
        }
        //设置图表的显示区域
        chart.viewPortHandler.refresh(m, chart, false);
        //期初设置可拉伸
        chart.isScaleXEnabled = true
        chart.isScaleYEnabled = false

        val xAxis = chart.xAxis
        //X轴坐标间逻辑间隔
        xAxis.granularity = 1F
        //x轴上字体颜色
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        //设置X轴标签是否显示
        xAxis.isEnabled = true
        //设置X轴网线
        xAxis.setDrawGridLines(false)
        //设置X轴坐标线
        xAxis.setDrawAxisLine(false)
        //坐标位置
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        //X轴最小值
        xAxis.axisMinimum = -0.5F
        //X轴最大值
        xAxis.axisMaximum = (respiratoryRespCandleList.size - 0.5).toFloat()
        //设置偏移
        xAxis.setAvoidFirstLastClipping(false)
        //设置轴标签的值格式
        xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            val index = value.toInt()
            // Each entry's data must be a MutableList<String> with at least one element, because
            // element 0 becomes the label. Other indices show an empty label.
            if (index in respiratoryRespCandleList.indices) {
                val item = respiratoryRespCandleList[index]
                (item.data as MutableList<String>)[0]
            } else ""
        }

        val left = chart.axisLeft
        // The lower bound is MinNumber-10, but never below 0. For example, min 65 and max 140 give
        // a range of 55..150, and min 5 gives 0..150.
        val newY: Float = if (MinNumber-10 < 0) {
            0f
        } else {
            MinNumber-10
        }
        //设置Y轴标签数量及最小值、最大值
        left.setLabelCountAndMaxMinValue(6, false, newY, MaxNumber + 10)
        //Y轴标签颜色
        left.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        left.setDrawAxisLine(false)
        //Y轴名位置
        left.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        //线条颜色
        left.gridColor = ContextCompat.getColor(requireContext(), R.color.col_0F2)
        //虚线设置
        left.gridDashedLine = DashPathEffect(
            floatArrayOf(
                5f,
                0f
            ), 0f
        )
        //设置是否绘制网格线
        left.setDrawGridLines(true)
        //设置是否绘制Y轴上的零线。零线可以使用同Y轴相关的限制线相同的属性来配置
        left.setDrawZeroLine(true)

        //设置选中数据点时显示的标记视图
        val markView = IMarkView(
            requireContext(),
            R.layout.mark_view,
            "mmHg",
            IMarkView.MarkPage.XYa,
            true
        )
        chart.marker = markView
        markView.chartView = chart

        //不显示右侧Y轴
        val yAxis = chart.axisRight
        yAxis.isEnabled = false

        //不显示图例
        val l = chart.legend
        l.isEnabled = false
        chart.invalidate()

        when {
            respiratoryRespCandleList.isNotEmpty() -> {
                val segmentsH = splitDataIntoSegmentsLineList(lineListData)
                val candleDataSetList = ArrayList<CandleDataSet>()
                for (segment in segmentsH) {
                    if (segment.isNotEmpty()) {
                        // Open is set to high and close to low, so each candle body spans
                        // low..high. The x value is data.index, which must be a valid index into
                        // respiratoryRespCandleList, because the label payload is taken from it.
                        val mCandleEntryListsMax =  segment.map { data ->
                            CandleEntry(
                                data.index.toFloat(),
                                data.high,
                                data.low,
                                data.high,
                                data.low,
                                respiratoryRespCandleList[data.index].data
                            )
                        }
                        val dataSetMax = setCandleData(mCandleEntryListsMax)
                        candleDataSetList.add(dataSetMax)
                    }
                }
                // Data is assigned only after every segment is built. The chart was cleared at the
                // start, so setCandleData creates a new set for each segment instead of reusing
                // one.
                val combinedData = CombinedData()
                combinedData.setData(CandleData(candleDataSetList))
                chart.data = combinedData
                chart.invalidate()
                // lineList must not be empty here, because the guard above checks only
                // respiratoryRespCandleList. This scrolls to the newest point.
                chart.moveViewToX(lineList[lineList.size-1].x)
            }
        }
    }

    /**
     * Reuses data set 0 when the chart already holds data. Otherwise it builds a new set styled
     * with respiratoryRespCandleColorList.
     */
    private fun setCandleData(values: List<CandleEntry>): CandleDataSet {
        //获取线上当前对象
        val set1: CandleDataSet
        if (binding.ccKCChart.data != null &&
            binding.ccKCChart.data.dataSetCount > 0
        ) {
            // Every caller in this flow gets the same object back from this branch, with its
            // values replaced.
            set1 = binding.ccKCChart.data.getDataSetByIndex(0) as CandleDataSet
            set1.values = values
            //提示CHart更新数据改变
            binding.ccKCChart.data.notifyDataChanged()
            binding.ccKCChart.notifyDataSetChanged()
        } else {
            set1 = CandleDataSet(values, "DataSet 1")
            set1.decreasingColor = 0x112233
            //单个数据图形颜色
            set1.colors = respiratoryRespCandleColorList
            //上下影线的颜色
            set1.shadowColor = resources.getColor(R.color.white)
            //两个图形之间的间隙
            set1.barSpace = if (respiratoryRespCandleList.size > 5) {
                0.3F
            } else {
                0.5F
            }
            set1.valueTextSize = 10F
            //是否显示值
            set1.setDrawValues(false)
            // Only the vertical highlight line is shown when a candle is selected.
            set1.setDrawHorizontalHighlightIndicator(false)
            //设置被选中后的颜色
            set1.highLightColor = requireContext().resources.getColor(R.color.col_41c)
        }
        return set1
    }

    private var lineListCompare = ArrayList<Entry>()
    /**
     * pageType must hold an integer string before initLineChartList runs, because getUnit receives
     * pageType.toInt().
     */
    private var pageType = ""


    private fun initLineChartList(MaxNumber: Float, MinNumber: Float) {
        val mLineChartList = binding.mLineChartList

        mLineChartList.run {
            this.clear()

            //设置没有数据的时候空数据提示
            this.setNoDataText(getString(R.string.line_chart_not_data))
            //设置空数据提示字体颜色
            this.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
            //设置图表层的显示类型，可能参数为LAYER_TYPE_SOFTWARE、LAYER_TYPE_HARDWARE、LAYER_TYPE_NONE，
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            //设置图表的背景颜色
            this.setBackgroundColor(Color.WHITE)
            //设置最下边描述文字，参数为false就不显示了
            this.description.isEnabled = false
            //设置是否手势滑动
            this.setTouchEnabled(true)
            //设置是否缩放
            this.setScaleEnabled(false)
            //设置两点触摸放大
            this.setPinchZoom(false)

            //设置底部增加的偏移量
            this.setExtraBottomOffset(27F)
            //初始化x轴标签渲染器
            val newRender = CustomXAxisRenderer(
                mLineChartList.viewPortHandler,
                mLineChartList.xAxis,
                mLineChartList.getTransformer(YAxis.AxisDependency.LEFT)
            )
            this.setXAxisRenderer(newRender)
            //设置绘制Chart网格背景
            this.setDrawGridBackground(false)
            //设置最大突出距离
            this.setMaxHighlightDistance(300F)
            //设置是否滑动
            this.dragEnabled = true
            //根据数据量设置X轴的缩放比例
            val m: Matrix = Matrix()
            // Same zoom table as the candle chart, except that every size of 10 or below uses 0.5.
            when {
                lineList.size > 149 -> m.postScale(34.4f, 1f)
                lineList.size > 99 -> m.postScale(25.4f, 1f)
                lineList.size > 49 -> m.postScale(15.8f, 1f)
                lineList.size > 10 -> {
                    if (lineList.size > 12) {
                        m.postScale(5.8f, 1f)
                    } else {
                        m.postScale(1.8f, 1f)
                    }
                }
                else -> m.postScale(0.5f, 1f)
            }
            //刷新表格
            this.viewPortHandler.refresh(m, this, false);
            //期初设置可拉伸
            this.isScaleXEnabled = true
            this.isScaleYEnabled = false

            val xAxis = this.xAxis
            //X轴坐标间逻辑间隔
            xAxis.granularity = 1F
            //x轴上字体颜色
            xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            //设置X轴标签是否显示
            xAxis.isEnabled = true
            //设置X轴网线
            xAxis.setDrawGridLines(false)
            //设置X轴坐标线
            xAxis.setDrawAxisLine(false)
            //坐标位置
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            //X轴最小值
            xAxis.axisMinimum = -0.5F
            //X轴最大值
            xAxis.axisMaximum = (lineListData.size-0.5).toFloat()

            //设置轴标签的值格式
            xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                val index = value.toInt()
                // Labels need a MutableList<String> with at least one element in each lineList
                // entry.
                if (index in lineList.indices) {
                    val item = lineList[index]
                    (item.data as MutableList<String>)[0]
                } else ""
            }

            val left: YAxis = this.axisLeft
            //设置Y轴标签数量及最小值、最大值
            left.setLabelCountAndMaxMinValue(6, false, MinNumber - 30, MaxNumber + 20)
            //Y轴标签颜色
            left.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            left.setDrawAxisLine(false)
            //Y轴名位置
            left.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            //线条颜色
            left.gridColor = ContextCompat.getColor(requireContext(), R.color.col_0F2)
            //虚线设置
            left.gridDashedLine = DashPathEffect(
                floatArrayOf(
                    5f,
                    0f
                ), 0f
            )
            //设置是否绘制网格线
            left.setDrawGridLines(true)
            //设置是否绘制Y轴上的零线。零线可以使用同Y轴相关的限制线相同的属性来配置
            left.setDrawZeroLine(true)
            //设置选中数据点时显示的标记视图
            val markView = ICompareMarkView(
                requireContext(),
                R.layout.mark_view_compare,
                getUnit(pageType.toInt()),
                ICompareMarkView.MarkPage.XYa
            )
            this.marker = markView
            markView.setChartView(this)

            //不显示右侧Y轴
            val yAxis = this.axisRight
            yAxis.isEnabled = false

            //不显示图例
            val l = this.legend
            l.isEnabled = false

            // This scrolls mLineChart, not mLineChartList, to the last compare point.
            if (lineList.isNotEmpty() && lineListCompare.isNotEmpty()) {
                binding.mLineChart.moveViewToX(lineListCompare[lineListCompare.size-1].x)
            }

            // High values form one line set per segment. The X value is data.index, which must
            // index into lineList.
            if (lineList.isNotEmpty()) {
                val dataSetsh = mutableListOf<ILineDataSet>()
                val segmentsH = splitDataIntoSegmentsLineList(lineListData)
                val lineDataSetList = ArrayList<LineDataSet>()
                for (segment in segmentsH) {
                    if (segment.isNotEmpty()){
                        val lineDataSet = setLineListData(segment.mapIndexed{ i, data ->
                            Entry(
                                data.index.toFloat(),
                                data.high,
                                lineList[data.index].data
                            )
                        })
                        lineDataSetList.add(lineDataSet)
                    }
                }
                dataSetsh.addAll(lineDataSetList)

                val dataSetsl = mutableListOf<ILineDataSet>()
                // Segments are split from the same lineListData again, so they match the high
                // segments one to one.
                val segmentsL = splitDataIntoSegmentsLineList(lineListData)
                val lineListDataSetList = ArrayList<LineDataSet>()
                for (segment in segmentsL) {
                    if (segment.isNotEmpty()){
                        // Low values take their label payload from lineListCompare, which needs an
                        // entry at every data.index used.
                        val lineListDataSet = setLineListData2(segment.mapIndexed{ i, data ->
                            Entry(
                                data.index.toFloat(),
                                data.low,
                                lineListCompare[data.index].data
                            )
                        })
                        lineListDataSetList.add(lineListDataSet)

                    }
                }
                // The low sets are added before the high sets, so the high lines are drawn on top.
                dataSetsl.addAll(lineListDataSetList)

                //把数据设置到CHart里面
                val data = LineData(dataSetsl + dataSetsh)
                //图表数据
                binding.mLineChartList.data = data
                //刷新图表
                binding.mLineChartList.invalidate()
            }
        }
    }

    /**
     * The chart was cleared and its data is assigned only after both loops. As a result, each
     * segment normally gets a new set here. If the chart already has data, set 0 is reused and its
     * values are replaced.
     */
    private fun setLineListData(values: List<Entry>): LineDataSet {
        val set1: LineDataSet
        if (binding.mLineChartList.data != null &&
            binding.mLineChartList.data.dataSetCount > 0
        ) {
            set1 = binding.mLineChartList.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            binding.mLineChartList.data.notifyDataChanged()
            binding.mLineChartList.notifyDataSetChanged()
        } else {
            // The label comes from the entry list's text; the legend is disabled, so it is not
            // shown.
            set1 = LineDataSet(values, values.toString())
            //设置模式
            set1.mode = LineDataSet.Mode.LINEAR
            //曲线平滑
            set1.cubicIntensity = 0.2f
            //是否渲染曲线面积
            set1.setDrawFilled(false)
            //设置折线宽度
            set1.lineWidth = 2.5F
            set1.setDrawCircleHole(false)
            set1.circleRadius = 3.5f
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
            // Dashes are 10 px long with 5 px gaps and a phase of 0.
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            //折线交点的圆心颜色
            set1.circleColor = ContextCompat.getColor(requireContext(), R.color.col_41c)
            //设置折线的颜色
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            // Only the vertical highlight line is drawn.
            set1.setDrawHorizontalHighlightIndicator(false)
            //值显示设置
            set1.setDrawValues(false)
            // The fill baseline is the left axis minimum, which applies only if filling is turned
            // on.
            set1.fillFormatter =
                IFillFormatter { _, _ ->
                    binding.mLineChartList.axisLeft.axisMinimum
                }
            set1.valueFormatter = IValueFormatter { value, _, _, _ -> value.toString() }
        }
        return set1
    }

    /**
     * Same rules as setLineListData, but with the color col_9BD for both the line and the circles.
     */
    private fun setLineListData2(values: List<Entry>): LineDataSet {
        val set1: LineDataSet
        if (binding.mLineChartList.data != null &&
            binding.mLineChartList.data.dataSetCount > 0
        ) {
            set1 = binding.mLineChartList.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            binding.mLineChartList.data.notifyDataChanged()
            binding.mLineChartList.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(values, values.toString())
            set1.mode = LineDataSet.Mode.LINEAR
            //曲线平滑
            set1.cubicIntensity = 0.2f
            //是否渲染曲线面积
            set1.setDrawFilled(false)
            //设置折线宽度
            set1.lineWidth = 2.5F
            set1.setDrawCircleHole(false)
            set1.circleRadius = 3.5f
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            //折线交点的圆心颜色
            set1.circleColor = ContextCompat.getColor(requireContext(), R.color.col_9BD)
            //设置折线的颜色
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BD)
            //值显示设置
            set1.setDrawValues(false)
            // Only the vertical highlight line is drawn.
            set1.setDrawHorizontalHighlightIndicator(false)
            set1.fillFormatter =
                IFillFormatter { _, _ ->
                    binding.mLineChartList.axisLeft.axisMinimum
                }
            set1.valueFormatter = IValueFormatter { value, _, _, _ -> value.toString() }
        }
        return set1
    }

}
