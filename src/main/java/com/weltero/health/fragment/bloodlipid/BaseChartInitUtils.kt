/*
 * Configures MPAndroidChart line and bar charts with one shared look: white background, no
 * description or legend, right axis off, a gridded left axis, bottom x labels taken from each
 * entry's data object, and a preset horizontal zoom passed to the view port handler. The init
 * functions first reset a chart with clear(), then set axes, bounds and the marker.
 * initBarChartTwo also builds and groups its own two bar sets, while the setLineDataStyle
 * functions build or refill a line set that the caller attaches. Because clear() drops the chart's
 * data, calling an init function first makes the style functions build a fresh set rather than
 * reuse one. convertTimeToIndex turns a period string into the x index these charts use, and
 * scalePercent drives the bar zoom in setChartData.
 */
package com.weltero.health.fragment.bloodlipid

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.MarkerView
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
import com.weltero.common.LogUtils
import com.weltero.health.R
import com.weltero.health.weight.CustomXAxisRenderer
import com.weltero.health.weight.ICompareMarkView
import com.weltero.health.weight.IMarkView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

object BaseChartInitUtils {

    /**
     * Zoom applied per bar entry by scaleNum; for example, 15 entries give 15 × 0.13333334 ≈ 2.0,
     * so the chart starts zoomed in twice horizontally.
     */
    private val scalePercent = 0.13333334f

    /**
     * Resets a line chart and sets its axes, value bounds and marker; it neither creates nor
     * assigns line data. The x label formatter treats x values as list positions, so entries are
     * expected at x = 0, 1, 2 and so on. offset widens the y range, and its default of 0 leaves
     * min and max unchanged.
     */
    fun initLineChart(
        context: Context,
        lineChart: LineChart, min: Float, max: Float, lineValue: ArrayList<Entry>,
        mark: IMarkView.MarkPage, unit: String, offset: Float = 0f
    ) {
        LogUtils.e("BloodFatFragment", lineChart.toString())
        // clear() removes any previous data, so a later setLineDataStyleOne or setLineDataStyleTwo
        // call on this chart builds a new set instead of refilling the old one.
        lineChart.clear()
        lineChart.setNoDataText(context.getString(R.string.line_chart_not_data))
        lineChart.setNoDataTextColor(ContextCompat.getColor(context, R.color.col_455))
        lineChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        lineChart.setBackgroundColor(Color.WHITE)
        lineChart.description.isEnabled = false
        lineChart.setTouchEnabled(true)
        // This turns off scaling on both axes; the isScaleXEnabled assignment below turns x
        // scaling back on, so this order leaves only horizontal zoom, with pinch zoom off.
        lineChart.setScaleEnabled(false)
        lineChart.setPinchZoom(false)
        lineChart.setDrawGridBackground(false)
        lineChart.maxHighlightDistance = 300f
        lineChart.isDragEnabled = true
        // Starts the view zoomed 1.5 times on x only, so part of the series is off screen and is
        // reached by dragging.
        val matrix = Matrix()
        matrix.postScale(1.5f, 1.0f)
        lineChart.viewPortHandler.refresh(matrix, lineChart, false)
        lineChart.isScaleXEnabled = true
        lineChart.isScaleYEnabled = false
        val xAxis = lineChart.xAxis
        xAxis.textColor = ContextCompat.getColor(context, R.color.col_92a)
        xAxis.isEnabled = true
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setAvoidFirstLastClipping(false)
        // Half a unit of padding on each side keeps the first and last points off the edges: 7
        // entries give an x range of -0.5 to 6.5.
        xAxis.axisMinimum = -0.5f
        xAxis.axisMaximum = lineValue.size - 0.5f
        // Truncates the axis value to a list position and shows that entry's data object as text;
        // a position outside the list, such as 7 with 7 entries, gets an empty label.
        xAxis.valueFormatter =
            IAxisValueFormatter { value: Float, _: AxisBase? ->
                val i = value.toInt()
                if (i >= 0 && i < lineValue.size) {
                    lineValue[i].data.toString()
                } else ""
            }

        val yAxis = lineChart.axisLeft
        // The lower bound drops by offset only while the result stays above zero, and the upper
        // bound grows by offset only when max is not negative. For example, min 2, max 6 and
        // offset 3 give bounds 2 and 9, while min 5 would give a lower bound of 2. Six labels are
        // requested.
        yAxis.setLabelCountAndMaxMinValue(
            6, false,
            if (min - offset > 0) min - offset else min,
            if (max >= 0) max + offset else max
        )
        yAxis.textColor = ContextCompat.getColor(context, R.color.col_92a)
        yAxis.setDrawAxisLine(false)
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yAxis.gridColor = ContextCompat.getColor(context, R.color.col_0F2)
        // A dash length of 5 with a gap of 0 draws the grid as unbroken lines.
        yAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 0f), 0f))
        yAxis.setDrawGridLines(true)
        yAxis.setDrawZeroLine(true)

        val mv = IMarkView(context, R.layout.mark_view, unit, mark)
        lineChart.marker = mv

        mv.setChartView(lineChart) // For bounds control
        val rightAxis = lineChart.axisRight
        rightAxis.isEnabled = false //true代表显示右边Y轴
        val l = lineChart.legend
        l.isEnabled = false
        lineChart.invalidate()
    }

    // 通用列宽计算函数
    fun calculateBarWidth(dataCount: Int): Float {
        // 基础间距因子，控制组间距离（相对于组宽的百分比）
        val baseSpacingFactor = 0.1f

        // 列宽的上下限
        val idealBarWidth = 0.3f

        // 可用空间 = 1.0 - (组数 + 1) * 组间间距
        val availableSpace = 1.0f - (dataCount + 1) * baseSpacingFactor
        // With the ideal width used as both floor and ceiling, the clamp below returns 0.3 for any
        // count. For 2 sets, availableSpace is 0.7 and calculatedWidth 0.35, and the result is
        // still 0.3. For 0 sets the division gives infinity, and the result is also 0.3.
        val calculatedWidth = availableSpace / dataCount

        val finalWidth = Math.max(
            idealBarWidth,
            Math.min(idealBarWidth, calculatedWidth)
        )

        return finalWidth
    }

    /**
     * 初始化单图表
     */
    fun initBarChart(
        context: Context,
        barChart: BarChart, min: Float, max: Float, barValue: ArrayList<BarEntry>,
        mark: IMarkView.MarkPage, type: Int = 0, unit: String, offset: Float = 0f
    ) {
        // Resets a bar chart and sets zoom, axes, bounds and marker as initLineChart does, but
        // pinch zoom stays on and x labels are smaller. Neither data nor invalidate() is applied
        // here, so the caller assigns data and redraws.
        barChart.clear()
        barChart.setNoDataText(context.getString(R.string.line_chart_not_data))
        barChart.setNoDataTextColor(ContextCompat.getColor(context, R.color.col_455))
        barChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        barChart.setBackgroundColor(Color.WHITE)
        barChart.description.isEnabled = false
        barChart.setTouchEnabled(true)
        barChart.setPinchZoom(true)
        barChart.setDrawGridBackground(false)
        barChart.maxHighlightDistance = 300f
        barChart.isDragEnabled = true
        val matrix = Matrix()
        // type picks the starting horizontal zoom: 1 gives 0.5, 3 gives 3.5 and any other value
        // gives 1. The y factor passed is 0.
        when (type) {
            1 -> matrix.postScale(0.5f, 0f)
            3 -> matrix.postScale(3.5f, 0f)
            else -> matrix.postScale(1f, 0f)
        }
        barChart.viewPortHandler.refresh(matrix, barChart, false)
        barChart.isScaleXEnabled = true
        barChart.isScaleYEnabled = false
        val xAxis = barChart.xAxis
        xAxis.granularity = 1f
        xAxis.textColor = ContextCompat.getColor(context, R.color.col_92a)
        xAxis.textSize = 9f
        xAxis.axisMinimum = -0.5f
        // Same half-unit padding as the line chart, so each bar at an integer x sits inside the
        // range.
        xAxis.axisMaximum = barValue.size - 0.5f
        xAxis.isEnabled = true
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.xOffset = 0f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.valueFormatter =
            IAxisValueFormatter { value: Float, _: AxisBase? ->
                val i = value.toInt()
                if (i >= 0 && i < barValue.size) {
                    barValue[i].data.toString()
                } else ""
            }

        val yAxis = barChart.axisLeft
        yAxis.setLabelCountAndMaxMinValue(
            6, false,
            if (min - offset > 0) min - offset else min,
            if (max >= 0) max + offset else max
        )
        yAxis.textColor = ContextCompat.getColor(context, R.color.col_92a)
        yAxis.setDrawAxisLine(false)
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yAxis.gridColor = ContextCompat.getColor(context, R.color.col_0F2)
        yAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 0f), 0f))
        yAxis.setDrawGridLines(true)
        yAxis.setDrawZeroLine(true)
        val mv = IMarkView(context, R.layout.mark_view, unit, mark)
        barChart.marker = mv

        mv.setChartView(barChart) // For bounds control
        val rightAxis = barChart.axisRight
        rightAxis.isEnabled = false //true代表显示右边Y轴
        val l = barChart.legend
        l.isEnabled = false
    }

    /**
     * 初始化多图标
     */
    fun initBarChartTwo(
        context: Context,
        barChart: BarChart, min: Float, max: Float, barValue: ArrayList<BarEntry>,
        barValueCompare: ArrayList<BarEntry>, mark: ICompareMarkView.MarkPage,
        unit: String, type: Int, offset: Float = 0f
    ) {
        // Builds a grouped bar chart with barValue as the first bar and barValueCompare as the
        // second bar of each group. X labels come from the first element of each barValue entry's
        // data, which must be a MutableList<String>, or the cast fails. type only changes an
        // intermediate bar width.
        barChart.clear()
        barChart.setNoDataText(context.getString(R.string.line_chart_not_data))
        barChart.setNoDataTextColor(ContextCompat.getColor(context, R.color.col_455))
        barChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // With both lists empty, the function stops after clear(), leaving the no-data text on
        // screen and the rest of the chart unconfigured.
        if (barValue.size == 0 && barValueCompare.size == 0) {
            return
        }
        barChart.setBackgroundColor(Color.WHITE)
        barChart.description.isEnabled = false
        barChart.setTouchEnabled(true)
        barChart.setPinchZoom(true)
        barChart.setVisibleXRangeMaximum(10f) // 设置最多显示的数值数量
        barChart.setVisibleXRangeMinimum(2f) // 设置最少显示的数值数量
        barChart.setDrawGridBackground(false)
        barChart.maxHighlightDistance = 300f
        barChart.isDragEnabled = true

        // Zoom grows with the number of barValue entries through scaleNum; for example, 30 entries
        // give about 4.0.
        setChartData(barValue.size, barChart)
        barChart.isScaleXEnabled = true
        barChart.isScaleYEnabled = false
        val xAxis = barChart.xAxis
        xAxis.granularity = 1f
        xAxis.textColor = ContextCompat.getColor(context, R.color.col_92a)
        xAxis.textSize = 9f
        xAxis.axisMinimum = 0f
        xAxis.isEnabled = true
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.xOffset = 0.6f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Because labels are centered and groups start at 0, group i spans i to i + 1 and its
        // label sits at i + 0.5, which truncates back to index i.
        xAxis.valueFormatter =
            IAxisValueFormatter { value: Float, _: AxisBase? ->
                val i = value.toInt()
                if (i >= 0 && i < barValue.size) {
                    (barValue[i].data as MutableList<String>)[0].toString()
                } else ""
            }

        val yAxis = barChart.axisLeft
        // Same bound rule as initLineChart, but with the second argument true instead of false.
        yAxis.setLabelCountAndMaxMinValue(
            6, true,
            if (min - offset > 0) min - offset else min,
            if (max >= 0) max + offset else max
        )
        yAxis.textColor = ContextCompat.getColor(context, R.color.col_92a)
        yAxis.setDrawAxisLine(false)
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yAxis.gridColor = ContextCompat.getColor(context, R.color.col_92a)
        yAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
        yAxis.setDrawGridLines(true)
        yAxis.setDrawZeroLine(true)
        yAxis.xOffset = 5f

        val mv = ICompareMarkView(context, R.layout.mark_view_compare, unit, mark)
        barChart.marker = mv
        mv.setChartView(barChart) // For bounds control

        val rightAxis = barChart.axisRight
        rightAxis.isEnabled = false //true代表显示右边Y轴

        val l = barChart.legend
        l.isEnabled = false

        val set1: BarDataSet
        // set2 holds barValue and is added to dataSets first, so it is the left bar of every
        // group; set1 holds barValueCompare and comes second.
        val set2: BarDataSet = BarDataSet(
            barValue,
            "DataSet 1"
        )
        set2.setDrawValues(false)
        set2.valueTextColor =
            ContextCompat.getColor(context, R.color.col_9BDd)
        set2.highLightColor =
            ContextCompat.getColor(context, R.color.col_C6B)
        set2.color = ContextCompat.getColor(context, R.color.col_9BDd)
        val dataSets: ArrayList<IBarDataSet> = ArrayList()
        dataSets.add(set2)
        set1 = BarDataSet(
            barValueCompare,
            "DataSet2"
        )
        set1.valueTextColor =
            ContextCompat.getColor(context, R.color.col_8c6)
        set1.highLightColor =
            ContextCompat.getColor(context, R.color.col_8c6)
        set1.color = ContextCompat.getColor(context, R.color.col_9BD)
        val data2 = BarData(set1)
        dataSets.add(set1)
        val data = BarData(dataSets)
        data.setValueTextSize(9f)
        data.setDrawValues(false)

        // type 2 uses 0.34 and other types get 0.3 from calculateBarWidth, but both are replaced
        // by 0.36 before the data is shown.
        if (type == 2){
            data.setBarWidth(0.34f)
        }else{
            data.barWidth = calculateBarWidth(data.dataSetCount)
        }

        // groupBars lays groups out from x 0; with a width of 0.3, this first pass gives 2 × (0.3
        // + 0.03) + 0.14 = 0.8 per group.
        data.groupBars(0f, 0.14f, 0.03f)
        xAxis.setCenterAxisLabels(true)
        xAxis.axisMinimum = 0f
        xAxis.axisMaximum = barValueCompare.size.toFloat();
        // The final width and spacing make each group exactly one unit wide, 2 × (0.36 + 0.04) +
        // 0.2 = 1.0, so groups fill 0 up to the axis maximum set from barValueCompare.size. This
        // second groupBars call decides the layout.
        data.barWidth = 0.36f
        data.groupBars(0f, 0.2f, 0.04f)

        barChart.data = data
        // The visible range limits are set again now that data is attached to the chart.
        barChart.setVisibleXRangeMaximum(10f) // 设置最多显示的数值数量
        barChart.setVisibleXRangeMinimum(2f) // 设置最少显示的数值数量
        barChart.invalidate()
    }

    /**
     * Replaces the chart's touch matrix with a horizontal zoom of count × scalePercent and leaves
     * y unscaled; 0 entries give an x factor of 0.
     */
    fun setChartData(count: Int, mChart: BarChart) {
        val matrix = Matrix()
        matrix.postScale(scaleNum(count), 1.0f)
        mChart.viewPortHandler.refresh(matrix, mChart, false)
    }

    private fun scaleNum(xCount: Int): Float {
        return xCount * scalePercent
    }

    /**
     * Returns the x index of time within the period chosen by type, and turns any negative result
     * into cur + 1. type 1 leaves result at 0, so it always returns 0.
     */
    fun convertTimeToIndex(time: String, cur: Int, type: Int, showTime: String?): Int {
        var result = 0
        when (type) {
            1 -> {
            }
            2 -> {
                // type 2 needs showTime as start至end, with both dates in yyyy-MM-dd; a null
                // showTime or a string without that separator throws here.
                val timeRange = showTime!!.split("至")
                val startDate = timeRange[0]
                val endDate = timeRange[1]

                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                try {
                    val startDateTime = dateFormat.parse(startDate)
                    val endDateTime = dateFormat.parse(endDate)
                    val targetDateTime = dateFormat.parse(time)
                    if (startDateTime == null || endDateTime == null || targetDateTime == null) {
                        LogUtils.w("data formatter result is null")
                        return 0
                    }
                    val calendar = Calendar.getInstance()
                    calendar.time = startDateTime

                    // Counts days from the start until the target date. With a range from the 1st
                    // to the 7th of a month and a target of the 3rd, the result is 2. Parsed dates
                    // are local midnights and adding whole days keeps that time, so the equality
                    // check can match. A target outside the range leaves the count at the number
                    // of days walked, 7 in that example, and a parse failure leaves 0.
                    while (calendar.time <= endDateTime) {
                        if (calendar.time == targetDateTime) {
                            println("Index: $result")
                            break
                        }
                        calendar.add(Calendar.DATE, 1) // 增加一天
                        result++
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            3 -> {
                // type 3 uses the month after the hyphen as a zero-based index, so month 05 gives
                // 4, while month 00 gives -1 and becomes cur + 1.
                if (time.isNotEmpty()) {
                    // 2023-05
                    val split = time.split("-")
                    val year = split[0].toInt()
                    result = split[1].toInt() - 1
                }
            }
            else -> {
                // Other types treat a digit-only string as a one-based position: 12 gives 11, and
                // 0 gives -1, which becomes cur + 1.
                if (TextUtils.isDigitsOnly(time)) {
                    result = time.toInt() - 1
                }
            }
        }
        if (result < 0) {
            return cur + 1
        }
        return result
    }

    /**
     * Resets a line chart for a comparison view, sets its zoom from the series length, installs a
     * custom x axis renderer, puts y bounds one unit beyond min and max, and attaches the given
     * marker; no data is assigned here. X labels come from the first element of each lineValue
     * entry's data, which must be a MutableList<String>.
     */
    fun initLineChartWithCompare(
        context: Context,
        min: Float,
        max: Float,
        chart: LineChart,
        lineValue: ArrayList<Entry>,
        lineValueCompare: ArrayList<Entry>,
        markerView: MarkerView
    ) {
        chart.clear()
        chart.setNoDataText(context.getString(R.string.line_chart_not_data))
        chart.setNoDataTextColor(ContextCompat.getColor(context, R.color.col_455))
        chart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        chart.setBackgroundColor(Color.WHITE)
        chart.description.isEnabled = false
        chart.setTouchEnabled(true)
        // Unlike initLineChart, general scaling is on here; the isScaleYEnabled assignment below
        // then limits it to x.
        chart.setScaleEnabled(true)
        chart.setPinchZoom(false)
        chart.setVisibleXRangeMaximum(10f) // 设置最多显示的数值数量
        chart.setVisibleXRangeMinimum(2f) // 设置最少显示的数值数量
        chart.setDrawGridBackground(false)
        chart.maxHighlightDistance = 300f
        chart.isDragEnabled = true
        val matrix = Matrix()
        // 按数据量设置横向缩放
        when {
            // The starting x zoom rises in steps with lineValue.size: 120 points give 25.4, 30
            // points give 5.8, and 10 or fewer give 0.5.
            lineValue.size > 149 -> {
                matrix.postScale(34.4f, 1.0f)
            }
            lineValue.size > 99 -> {
                matrix.postScale(25.4f, 1.0f)
            }
            lineValue.size > 49 -> {
                matrix.postScale(15.8f, 1.0f)
            }
            lineValue.size > 10 -> {
                matrix.postScale(5.8f, 1.0f)
            }
            else -> {
                matrix.postScale(0.5f, 1.0f)
            }
        }
        chart.viewPortHandler.refresh(matrix, chart, false)

        chart.isScaleXEnabled = true
        chart.isScaleYEnabled = false
        chart.extraBottomOffset = 27f // 底部增加空间
        // CustomXAxisRenderer is given the chart's view port, x axis and left-axis transformer, so
        // it draws labels in the same coordinates as the data.
        chart.setXAxisRenderer(
            CustomXAxisRenderer(
                chart.viewPortHandler,
                chart.xAxis,
                chart.getTransformer(YAxis.AxisDependency.LEFT)
            )
        )

        val xAxis = chart.xAxis
        xAxis.granularity = 1f
        xAxis.textColor = ContextCompat.getColor(context, R.color.col_92a)
        xAxis.isEnabled = true
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.valueFormatter =
            IAxisValueFormatter { value: Float, _: AxisBase? ->
                val i = value.toInt()
                if (i >= 0 && i < lineValue.size) {
                    (lineValue[i].data as MutableList<String>)[0].toString()
                } else ""
            }

        val yAxis = chart.axisLeft
        // A fixed margin of one unit: min 3 and max 8 give y bounds of 2 and 9, with no check that
        // min - 1 stays above zero.
        val offset = 1
        yAxis.setLabelCountAndMaxMinValue(
            6, false,
            min - offset, max + offset
        )

        yAxis.textColor = ContextCompat.getColor(context, R.color.col_92a)
        yAxis.setDrawAxisLine(false)
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yAxis.gridColor = ContextCompat.getColor(context, R.color.col_92a)
        yAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
        yAxis.setDrawGridLines(true)
        yAxis.setDrawZeroLine(true)

        chart.marker = markerView
        markerView.setChartView(chart) // For bounds control

        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false //true代表显示右边Y轴

        val l = chart.legend
        l.isEnabled = false
        chart.invalidate()
    }

    /**
     * Returns the line set the chart should show. If the chart already holds data, its first set
     * is refilled with values, the chart is told to recompute, and the style arguments are
     * ignored. Otherwise a new styled set is built and returned without being attached to the
     * chart, so the caller assigns it.
     */
    fun setLineDataStyleOne(
        context: Context,
        values: List<Entry>?,
        lineChartList: LineChart,
        lineWidth: Float,
        circleRadius: Float,
        isShadow: Boolean
    ): LineDataSet {
        val set: LineDataSet

        if (lineChartList.data != null && (lineChartList.data as LineData).dataSetCount > 0) {
            set = (lineChartList.data as LineData).getDataSetByIndex(0) as LineDataSet
            set.values = values
            (lineChartList.data as LineData).notifyDataChanged()
            lineChartList.notifyDataSetChanged()
        } else {
            set = LineDataSet(values, values.toString())
            set.mode = LineDataSet.Mode.LINEAR // 线条模式 可以直接使用折线图
            set.cubicIntensity = 0.2f
            // With isShadow, the area below the line is filled with shape_curve at alpha 100 out
            // of 255, and points are drawn as circles without holes.
            if (isShadow) {
                set.setDrawFilled(true)
                set.setDrawCircleHole(false)
                set.setDrawCircles(true)
            } else {
                set.setDrawFilled(false)
                set.setDrawCircleHole(false)
            }
            set.lineWidth = lineWidth // 设置线的宽度
            set.circleRadius = circleRadius // 设置圆点的半径
            set.highLightColor =
                ContextCompat.getColor(context, R.color.col_9BDd)
            set.enableDashedHighlightLine(10f, 5f, 0f) // 点击后, 高亮线的显示样式

            set.setCircleColor(
                ContextCompat.getColor(
                    context,
                    R.color.col_9BDd
                )
            ) // 设置surrounding圆点的颜色
            set.color = ContextCompat.getColor(context, R.color.col_9BDd)
            if (isShadow) {
                set.fillDrawable =
                    ContextCompat.getDrawable(context, R.drawable.shape_curve)
                set.fillAlpha = 100
            }
            set.setDrawHorizontalHighlightIndicator(false) // 隐藏横向高亮线
            // The fill reaches down to the left axis's current minimum, read each time the fill is
            // drawn, so it follows later changes to the y bounds.
            set.fillFormatter =
                IFillFormatter { _: ILineDataSet?, _: LineDataProvider? ->
                    lineChartList.axisLeft.axisMinimum
                }
            // Point values show as the plain Float string; for example, 5 shows as 5.0.
            set.valueFormatter =
                IValueFormatter { value: Float, _: Entry?, _: Int, _: ViewPortHandler? ->
                    value.toString()
                }
            if (isShadow) {
                val data = LineData(set)
                data.setValueTextSize(9f)
                data.setDrawValues(false)
            }
        }
        return set
    }

    /**
     * Uses the same reuse-or-build rule as setLineDataStyleOne, but a new set gets fixed styling:
     * a 2.5 line width, circles of radius 3.5, no fill, a col_9BD line and circles, and a col_e0b
     * highlight.
     */
    fun setLineDataStyleTwo(
        context: Context,
        values: List<Entry>?,
        lineChartList: LineChart
    ): LineDataSet {
        val set: LineDataSet
        // As in setLineDataStyleOne, an earlier init call clears the chart, so this check then
        // fails and a new set is built.
        if (lineChartList.data != null && (lineChartList.data as LineData).dataSetCount > 0) {
            set = (lineChartList.data as LineData).getDataSetByIndex(0) as LineDataSet
            set.values = values
            (lineChartList.data as LineData).notifyDataChanged()
            lineChartList.notifyDataSetChanged()
        } else {
            set = LineDataSet(values, values.toString())
            set.mode = LineDataSet.Mode.LINEAR // 线条模式 可以直接使用折线图
            set.cubicIntensity = 0.2f
            set.setDrawFilled(false)
            set.lineWidth = 2.5f // 设置线的宽度
            set.setDrawCircleHole(false)
            set.circleRadius = 3.5f // 设置圆点的半径
            set.highLightColor =
                ContextCompat.getColor(context, R.color.col_e0b)
            set.enableDashedHighlightLine(10f, 5f, 0f) // 点击后, 高亮线的显示样式

            set.setCircleColor(
                ContextCompat.getColor(
                    context,
                    R.color.col_9BD
                )
            ) // 设置surrounding圆点的颜色
            set.color = ContextCompat.getColor(context, R.color.col_9BD)
            set.setDrawHorizontalHighlightIndicator(false) // 隐藏横向高亮线
            set.fillFormatter =
                IFillFormatter { _: ILineDataSet?, _: LineDataProvider? ->
                    lineChartList.axisLeft.axisMinimum
                }
            set.valueFormatter =
                IValueFormatter { value: Float, _: Entry?, _: Int, _: ViewPortHandler? ->
                    value.toString()
                }
        }
        return set
    }
}
