/*
 * Runs a screen that watches one device live: bed and sleep start times, the current movement
 * state, two line charts fed from hrList and respList, and a timeline of movement states. A
 * Handler loop started in initView asks YangLaoVm for data at once, then every 12 seconds, until
 * onDestroy removes it. Each successful reply on getYangLaoLifeDataLive goes through setData,
 * setChartDataXL, setChartDataHXL and setActivityData, and each of these rebuilds its views from
 * scratch. Each chart path first fills a list of index-to-time labels, then sets up the chart,
 * splits the samples at NaN gaps and turns each piece into its own data set. The label lists are
 * shared between the data methods and the x-axis formatters, so they must be filled before the
 * chart draws.
 */
package com.weltero.health.act.binddevice

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ViewPortHandler
import com.weltero.base.act.BaseVmAct
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.binddevice.YangLaoActivityTimeAdapter
import com.weltero.health.databinding.ActYangLaoRealTimeMonitoringBinding
import com.weltero.health.vm.YangLaoVm
import com.weltero.health.weight.IMarkView
import com.weltero.network.model.YangLaoRealTimeMonitoringBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * deviceId is read in initData and is sent with every request the polling loop makes.
 */
class YangLaoRealTimeMonitoringAct : BaseVmAct<YangLaoVm>() {

    /**
     * Inflated once, on first use; setLayout hands its root to the base class as the content view.
     */
    private val binding by lazy { ActYangLaoRealTimeMonitoringBinding.inflate(layoutInflater) }

    /**
     * One adapter instance lives for the whole screen, and each refresh hands it new contents
     * through setNewInstance.
     */
    private val mAdapter by lazy { YangLaoActivityTimeAdapter() }
    /**
     * The same list is cleared and refilled on each refresh and is then passed to the adapter, so
     * it always holds the labels from the latest reply only.
     */
    private val activityList = mutableListOf<String>()

    /**
     * Stays empty until initData replaces it with the intent extra.
     */
    private var deviceId = ""

    override fun setLayout() = binding.root

    /**
     * Holds one Entry per sample of the current reply, in list order: x is the sample's index and
     * data is its HH:mm:ss label. The x-axis formatter and the segment entries of the first chart
     * both read labels from it by index.
     */
    private var lineValueXL = arrayListOf<Entry>()
    /**
     * Does the same job for the second chart, filled from respList.
     */
    private var lineValueHXL = arrayListOf<Entry>()

    override fun initData() {
        super.initData()

        // If the extra is missing, getStringExtra returns null, and Kotlin's toString on null
        // gives the text "null", so deviceId is never null.
        deviceId = intent.getStringExtra("deviceId").toString()
    }

    override fun initView() {
        super.initView()

        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "实时监测"

        binding.title.mIvBack.setOnClickListener {
            finish()
        }


        // This text is shown while a chart has no data set, for example before the first reply
        // arrives.
        binding.mLineChartXL.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChartXL.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))

        binding.mLineChartHXL.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChartHXL.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))

        // Only the adapter is attached here; setActivityData sets the layout manager on each
        // refresh because the number of columns depends on the data.
        binding.rvActitvityTimeList.adapter = mAdapter

        // post runs the runnable on the next loop pass rather than after a delay, so the first
        // request goes out almost as soon as the view is ready.
        handler.post(runnable)

    }

    /**
     * A Handler built with no arguments uses the looper of the thread that creates it, which is
     * the main thread for an activity, so the runnable and its UI work run there.
     */
    private val handler = Handler()
    /**
     * The next run is posted before the request is made, so the loop keeps going every 12 000 ms
     * (12 * 1000L) whatever happens with the reply.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            // postDelay()方法 延时 执行
            handler.postDelayed(this, 12 * 1000.toLong())
            mViewModel.getYangLaoLifeDataRequest(deviceId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removing the pending runnable ends the loop; without this the Handler would keep running
        // the loop and keep the activity alive after it is destroyed.
        handler.removeCallbacks(runnable)
    }

    override fun liveObserver() {
        mViewModel.apply {
            getYangLaoLifeDataLive.observe(this@YangLaoRealTimeMonitoringAct) {
                // Code 0 counts as success; any other code only shows a toast with the server
                // message, and the views keep what they showed before.
                if (it.code == 0) {
                    it.data.let {

                        // The four updates do not depend on each other, and each one resets only
                        // its own views.
                        setData(it)

                        // toMutableList gives each method its own copy, so the segment and index
                        // work below never changes the reply object.
                        setChartDataXL(it.hrList.toMutableList())
                        setChartDataHXL(it.respList.toMutableList())
                        setActivityData(it.moveStateList.toMutableList())
                    }
                } else {
                    CommonToastUtils.showToast("获取实时数据失败${it.msg}")
                }
            }
        }
    }

    /**
     * 设置活动数据
     */
    private fun setActivityData(moveStateList: MutableList<YangLaoRealTimeMonitoringBean.MoveStateList>) {
        // An empty list hides the timeline and the time label and shows the no-data layout
        // instead.
        if (moveStateList.size > 0) {
            binding.iActitvityNotData.root.visibility = View.GONE
            binding.llActitvityDataLayout.visibility = View.VISIBLE
            binding.tvActivityTime.visibility = View.VISIBLE

            // The last entry is taken as the most recent, and its time is shown as HH:mm:ss.
            binding.tvActivityTime.text = getTime(moveStateList[moveStateList.size - 1].time)

            // mDayStatus gets the full list, while the grid below shows at most six labels.
            binding.mDayStatus.setData(moveStateList)

            // Clearing here, before either branch, keeps labels from the last reply out of the new
            // grid.
            activityList.clear()
            // With more than six entries the grid keeps six columns and labels only six positions
            // spread over the list.
            if (moveStateList.size > 6) {
                binding.rvActitvityTimeList.layoutManager = GridLayoutManager(this, 6)

                // Integer division: with 13 entries res is 2, so the 1-based positions 1, 4, 6, 8,
                // 10 and 13 are labeled. With 7 entries res is 1, giving 1, 2, 3, 4, 5 and 7.
                val res = moveStateList.size / 6

                // For any size above six, the chosen positions 1, 2res, 3res, 4res, 5res and size
                // are all different (5res is at most 5/6 of the size), so exactly six labels are
                // added and they match the six columns.
                moveStateList.forEachIndexed { index, value ->
                    when (index + 1) {
                        1 -> {
                            // getTimes keeps only the seconds field of the timestamp, so a time
                            // whose seconds read 05 becomes the label "05s".
                            activityList.add("${getTimes(value.time)}s")
                        }
                        res * 2 -> {
                            activityList.add("${getTimes(value.time)}s")
                        }
                        res * 3 -> {
                            activityList.add("${getTimes(value.time)}s")
                        }
                        res * 4 -> {
                            activityList.add("${getTimes(value.time)}s")
                        }
                        res * 5 -> {
                            activityList.add("${getTimes(value.time)}s")
                        }
                        moveStateList.size -> {
                            activityList.add("${getTimes(value.time)}s")
                        }
                    }
                }


                mAdapter.setNewInstance(activityList)

            } else {
                // With one to six entries each entry gets its own column and its own label, so the
                // column count equals the list size.
                binding.rvActitvityTimeList.layoutManager = GridLayoutManager(this, moveStateList.size)

                moveStateList.forEach {
                    activityList.add("${getTimes(it.time)}s")
                }
                mAdapter.setNewInstance(activityList)
            }

        } else {
            // The empty list clears whatever mDayStatus drew for the previous reply.
            binding.mDayStatus.setData(arrayListOf())
            binding.tvActivityTime.visibility = View.GONE
            binding.iActitvityNotData.root.visibility = View.VISIBLE
            binding.llActitvityDataLayout.visibility = View.GONE
        }
    }

    /**
     * The index is the movement status 0 to 3, so the highlighted label of state n uses
     * textCol[n].
     */
    private val textCol: Array<Int> by lazy {
        arrayOf(R.color.blue_4d, R.color.col_9BD, R.color.red_eb, R.color.col_9Bd)
    }

    /**
     * Uses the same 0 to 3 index as textCol; entry n is the dot background of the highlighted
     * state n.
     */
    private val viewBg: Array<Int> by lazy {
        arrayOf(R.drawable.shape_yang_lao_activity_gray, R.drawable.shape_yang_lao_dot_orange, R.drawable.shape_yang_lao_dot_red, R.drawable.shape_yang_lao_on_line)
    }

    /**
     * 设置数据
     */
    private fun setData(data: YangLaoRealTimeMonitoringBean) {

        // onBedTime is seconds since the epoch held as text; empty or "0" shows "--", and any
        // other value is multiplied by 1000 and shown as month-day hour:minute in the default time
        // zone.
        binding.tvBedTime.text = if (TextUtils.isEmpty(data.onBedTime) || data.onBedTime == "0")
            "--"
        else
            SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(data.onBedTime.toLong() * 1000))

        // sleepStart follows the same rule as onBedTime: empty or "0" shows "--", otherwise
        // seconds times 1000 are formatted.
        binding.tvSleepTime.text = if (TextUtils.isEmpty(data.sleepStart) || data.sleepStart == "0")
            "--"
        else
            SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(data.sleepStart.toLong() * 1000))


        // Each branch highlights one of the four state indicators and resets the other three to
        // the gray not-online look. A status outside "0" to "3" matches no branch, so the
        // indicators keep what they showed before.
        when (data.movmentStatus) {
            "0" -> { // 无人

                // In this branch the status is "0", so toInt gives index 0 into viewBg and
                // textCol.
                binding.vUnmannedDot.setBackgroundResource(viewBg[data.movmentStatus.toInt()])    // 当前值
                binding.tvUnmanned.setTextColor(resources.getColor(textCol[data.movmentStatus.toInt()]))
                binding.tvUnmanned.typeface = Typeface.DEFAULT_BOLD

                binding.vSlightActitvityDot.setBackgroundResource(R.drawable.shape_yang_lao_not_online)
                binding.tvSlightActitvity.setTextColor(resources.getColor(R.color.col_c7c))
                binding.tvSlightActitvity.typeface = Typeface.DEFAULT

                binding.vFrequentlyActitvityDot.setBackgroundResource(R.drawable.shape_yang_lao_not_online)
                binding.tvFrequentlyActitvity.setTextColor(resources.getColor(R.color.col_c7c))
                binding.tvFrequentlyActitvity.typeface = Typeface.DEFAULT

                binding.vReposeDot.setBackgroundResource(R.drawable.shape_yang_lao_not_online)
                binding.tvRepose.setTextColor(resources.getColor(R.color.col_c7c))
                binding.tvRepose.typeface = Typeface.DEFAULT
            }
            "1" -> { // 轻微活动

                binding.vUnmannedDot.setBackgroundResource(R.drawable.shape_yang_lao_not_online)
                binding.tvUnmanned.setTextColor(resources.getColor(R.color.col_c7c))
                binding.tvUnmanned.typeface = Typeface.DEFAULT

                // The status here is "1", so index 1 picks the second background and color.
                binding.vSlightActitvityDot.setBackgroundResource(viewBg[data.movmentStatus.toInt()])    // 当前值
                binding.tvSlightActitvity.setTextColor(resources.getColor(textCol[data.movmentStatus.toInt()]))
                binding.tvSlightActitvity.typeface = Typeface.DEFAULT_BOLD

                binding.vFrequentlyActitvityDot.setBackgroundResource(R.drawable.shape_yang_lao_not_online)
                binding.tvFrequentlyActitvity.setTextColor(resources.getColor(R.color.col_c7c))
                binding.tvFrequentlyActitvity.typeface = Typeface.DEFAULT

                binding.vReposeDot.setBackgroundResource(R.drawable.shape_yang_lao_not_online)
                binding.tvRepose.setTextColor(resources.getColor(R.color.col_c7c))
                binding.tvRepose.typeface = Typeface.DEFAULT

            }
            "2" -> { // 频繁体动

                binding.vUnmannedDot.setBackgroundResource(R.drawable.shape_yang_lao_not_online)
                binding.tvUnmanned.setTextColor(resources.getColor(R.color.col_c7c))
                binding.tvUnmanned.typeface = Typeface.DEFAULT

                binding.vSlightActitvityDot.setBackgroundResource(R.drawable.shape_yang_lao_not_online)
                binding.tvSlightActitvity.setTextColor(resources.getColor(R.color.col_c7c))
                binding.tvSlightActitvity.typeface = Typeface.DEFAULT

                // The status here is "2", so index 2 picks the third background and color.
                binding.vFrequentlyActitvityDot.setBackgroundResource(viewBg[data.movmentStatus.toInt()])    // 当前值
                binding.tvFrequentlyActitvity.setTextColor(resources.getColor(textCol[data.movmentStatus.toInt()]))
                binding.tvFrequentlyActitvity.typeface = Typeface.DEFAULT_BOLD

                binding.vReposeDot.setBackgroundResource(R.drawable.shape_yang_lao_not_online)
                binding.tvRepose.setTextColor(resources.getColor(R.color.col_c7c))
                binding.tvRepose.typeface = Typeface.DEFAULT

            }
            "3" -> { // 静息

                binding.vUnmannedDot.setBackgroundResource(R.drawable.shape_yang_lao_not_online)
                binding.tvUnmanned.setTextColor(resources.getColor(R.color.col_c7c))
                binding.tvUnmanned.typeface = Typeface.DEFAULT

                binding.vSlightActitvityDot.setBackgroundResource(R.drawable.shape_yang_lao_not_online)
                binding.tvSlightActitvity.setTextColor(resources.getColor(R.color.col_c7c))
                binding.tvSlightActitvity.typeface = Typeface.DEFAULT

                binding.vFrequentlyActitvityDot.setBackgroundResource(R.drawable.shape_yang_lao_not_online)
                binding.tvFrequentlyActitvity.setTextColor(resources.getColor(R.color.col_c7c))
                binding.tvFrequentlyActitvity.typeface = Typeface.DEFAULT

                // The status here is "3", so index 3 picks the last entries of both arrays.
                binding.vReposeDot.setBackgroundResource(viewBg[data.movmentStatus.toInt()])    // 当前值
                binding.tvRepose.setTextColor(resources.getColor(textCol[data.movmentStatus.toInt()]))
                binding.tvRepose.typeface = Typeface.DEFAULT_BOLD
            }
        }

    }

    /**
     * Rebuilds the first chart from hrList: it clears the old chart and labels, fills lineValueXL,
     * works out the y range and hands off to initChartXL, or shows the no-data layout when the
     * list is empty.
     */
    private fun setChartDataXL(hrList: MutableList<YangLaoRealTimeMonitoringBean.HrList>) {
        binding.mLineChartXL.clear()
        lineValueXL.clear()

        if (hrList.size > 0) {

            binding.mLineChartXL.visibility = View.VISIBLE
            binding.iNotDataXL.root.visibility = View.GONE

            // i runs from size-1 down to 0, so size-1-i runs up from 0. With 3 samples the entries
            // are added with x 0, 1 and 2, in list order, each labeled with its own time.
            for (i in (0 until hrList.size).reversed()) {
                lineValueXL.add(Entry((hrList.size - 1 - i).toFloat(), hrList[hrList.size - 1 - i].value, getTime(hrList[hrList.size - 1 - i].time)))
            }

            // 获取最大值
            val maxValueEntry = hrList.filter { !it.value.isNaN() }.maxByOrNull { it.value }

            // 获取最小值
            val minValueEntry = hrList.filter { !it.value.isNaN() }.minByOrNull { it.value }

            // The NaN samples are left out when finding the extremes, and 20 is added above the
            // max and taken off below the min. If every value is NaN, 110 and 30 are used.
            // initChartXL then widens the range by another 10 on each side.
            initChartXL(
                maxValueEntry?.value?.let { it + 20 } ?: 110f,
                minValueEntry?.value?.let { it - 20 } ?: 30f, hrList
            )
        } else {
            binding.mLineChartXL.visibility = View.GONE
            binding.iNotDataXL.root.visibility = View.VISIBLE
        }
    }

    /**
     * Sets up the first chart's look, axes and marker, then builds one data set per NaN-free
     * stretch of hrList and attaches them all as one LineData.
     */
    private fun initChartXL(max: Float, min: Float, hrList: MutableList<YangLaoRealTimeMonitoringBean.HrList>) {
        val chart = binding.mLineChartXL
        chart.clear()
        chart.setNoDataText(getString(R.string.line_chart_not_data))
        chart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        chart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        chart.setBackgroundColor(Color.WHITE)

        chart.description.isEnabled = false
        chart.setTouchEnabled(true)
        // setScaleEnabled(false) turns off both axes, and the calls below turn horizontal scaling
        // back on while vertical scaling stays off; the order of these calls matters.
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)
        chart.maxHighlightDistance = 300f

        chart.isDragEnabled = true

        val matrix = Matrix()
        // Starts the view zoomed 4.8 times on x, so only about a fifth of the points show and the
        // rest is reached by dragging.
        matrix.postScale(4.8f, 1.0f)
        chart.viewPortHandler.refresh(matrix, chart, false)

        chart.setScaleXEnabled(true)
        chart.setScaleYEnabled(false)

        val xAxis = chart.xAxis
        xAxis.granularity = 1f
        xAxis.textColor = ContextCompat.getColor(this, R.color.col_92a)
        xAxis.textSize = 8f
        xAxis.isEnabled = true
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // Axis values are sample indices, and each one is mapped to the time label stored
                // at that index in lineValueXL; values outside the list get an empty label.
                return if (value.toInt() >= 0 && value.toInt() < lineValueXL.size)
                    lineValueXL[value.toInt()].data.toString()
                else ""
            }
        }

        val leftAxis = chart.axisLeft
        // With samples from 60 to 90, setChartDataXL passes 40 and 110, and the axis then runs
        // from 30 to 120 with six labels.
        leftAxis.setLabelCountAndMaxMinValue(6, false, min - 10, max + 10)
        leftAxis.textColor = ContextCompat.getColor(this, R.color.col_92a)
        leftAxis.textSize = 8f
        leftAxis.setDrawAxisLine(false)
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.gridColor = ContextCompat.getColor(this, R.color.col_0F2)
        leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 0f), 0f))
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawZeroLine(true)

        // 设置当选中数据时候，会出现一个浮标展示数据信息
        val mv: IMarker = IMarkView(this, R.layout.mark_view, "次/分", IMarkView.MarkPage.XLv)
        // The marker shows the highlighted value with the "次/分" unit.
        chart.setMarker(mv)
        (mv as IMarkView).setChartView(chart)

        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = false // 设置图例组件右侧不显示

        chart.invalidate() // Refresh view

        val dataSets = mutableListOf<ILineDataSet>()

        // chart.clear() above left data null, so every setDataXL call here builds a new
        // LineDataSet instead of reusing one. Each entry keeps its index in hrList as x, and its
        // label is read from lineValueXL at that index.
        val segments = splitDataIntoSegmentsXL(hrList)

        // For [70, 72, NaN, 75] the segments are [70, 72] and [75], with x values 0, 1 and 3, so
        // the line leaves a gap at index 2. indexOfFirst compares by identity (===), so two
        // samples with equal contents still get their own index.
        val lineDataSets = segments.map { segment ->
            if (segment.isEmpty()) null else setDataXL(segment.map { value ->
                val x = hrList.indexOfFirst { it === value }
                Entry(x.toFloat(), value.value, lineValueXL[x].data.toString())
            })
        }.filterNotNull()

        // hrList is non-empty on this path, so lineValueXL has entries, and the segments are
        // attached here.
        if (lineValueXL == null || lineValueXL.isEmpty()) {
        } else {
            dataSets.addAll(lineDataSets)

            val data = LineData(dataSets)

            binding.mLineChartXL.data = data
            binding.mLineChartXL.invalidate()

            // Scrolls the zoomed view to the last sample's x, so the newest data is in view after
            // each refresh.
            binding.mLineChartXL.moveViewToX(lineValueXL[lineValueXL.size - 1].x)
        }
    }

    /**
     * Returns a styled data set for one segment. The first branch updates the chart's first
     * existing set in place, and the second branch creates a new set.
     */
    private fun setDataXL(values: List<Entry>): LineDataSet {
        val set1: LineDataSet

        if (binding.mLineChartXL.data != null && binding.mLineChartXL.data.dataSetCount > 0) {
            set1 = binding.mLineChartXL.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            binding.mLineChartXL.data.notifyDataChanged()
            binding.mLineChartXL.notifyDataSetChanged()
        } else {
            // The label is never shown because the legend is turned off.
            set1 = LineDataSet(values, "DataSet 1")
            set1.mode = LineDataSet.Mode.LINEAR

            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(true)
            set1.lineWidth = 2.5f
            set1.circleRadius = 4.0f
            set1.setDrawCircles(true)
            set1.setDrawCircleHole(false)

            // 设置选中值的样式
            set1.highLightColor = ContextCompat.getColor(this, R.color.col_9BDd)
            set1.enableDashedHighlightLine(10f, 5f, 0f)


            set1.circleColor = ContextCompat.getColor(this, R.color.col_9BDd)


            set1.color = ContextCompat.getColor(this, R.color.col_9BDd)
            set1.fillDrawable = ContextCompat.getDrawable(this, R.drawable.shape_curve)
            set1.fillAlpha = 100

            set1.setDrawHorizontalHighlightIndicator(false)
            // The fill under the line reaches down to the left axis minimum, the bottom of the
            // chart, rather than down to zero.
            set1.fillFormatter = IFillFormatter { _, _ -> binding.mLineChartXL.axisLeft.axisMinimum }

            set1.valueFormatter = dataValueFormatter

            // This LineData is never attached to the chart, but setValueTextSize and setDrawValues
            // pass through to set1, so the returned set already has its value text hidden.
            val data = LineData(set1)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }

        return set1
    }

    /**
     * Shared by both charts; it prints the raw float, and since drawing values is turned off it
     * only takes effect if that setting changes.
     */
    private val dataValueFormatter = object : IValueFormatter {
        override fun getFormattedValue(
            value: Float,
            entry: Entry?,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler?
        ): String {
            return value.toString()
        }
    }

    /**
     * Splits the list at NaN values into runs of samples with real values, keeping their order and
     * object identity so initChartXL can find each sample's index.
     */
    private fun splitDataIntoSegmentsXL(dataList: MutableList<YangLaoRealTimeMonitoringBean.HrList>): List<List<YangLaoRealTimeMonitoringBean.HrList>> {
        val segments = mutableListOf<MutableList<YangLaoRealTimeMonitoringBean.HrList>>()
        var currentSegment = mutableListOf<YangLaoRealTimeMonitoringBean.HrList>()

        for (data in dataList) {
            // A NaN closes the current run; several NaNs in a row, or a NaN at the start, add
            // nothing because the run is still empty.
            if (data.value.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(data)
            }
        }

        // The last run has no NaN after it, so it is added here; a list made only of NaNs gives no
        // segments.
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }

    /**
     * Does the same as setChartDataXL for the second chart, but reads respList and fills
     * lineValueHXL. It uses the same ±20 margins and the same 110/30 fallbacks.
     */
    private fun setChartDataHXL(hrList: MutableList<YangLaoRealTimeMonitoringBean.RespList>) {
        binding.mLineChartHXL.clear()

        lineValueHXL.clear()

        if (hrList.size > 0) {

            binding.mLineChartHXL.visibility = View.VISIBLE
            binding.iNotDataHXL.root.visibility = View.GONE

            for (i in (0 until hrList.size).reversed()) {
                lineValueHXL.add(Entry((hrList.size - 1 - i).toFloat(), hrList[hrList.size - 1 - i].value, getTime(hrList[hrList.size - 1 - i].time)))
            }

            // 获取最大值
            val maxValueEntry = hrList.filter { !it.value.isNaN() }.maxByOrNull { it.value }

            // 获取最小值
            val minValueEntry = hrList.filter { !it.value.isNaN() }.minByOrNull { it.value }

            initChartHXL(
                maxValueEntry?.value?.let { it + 20 } ?: 110f,
                minValueEntry?.value?.let { it - 20 } ?: 30f, hrList
            )
        } else {
            binding.mLineChartHXL.visibility = View.GONE
            binding.iNotDataHXL.root.visibility = View.VISIBLE
        }
    }

    /**
     * Sets up the second chart the same way initChartXL sets up the first, reading lineValueHXL
     * for labels and using the Breath marker page.
     */
    private fun initChartHXL(max: Float, min: Float, hrList: MutableList<YangLaoRealTimeMonitoringBean.RespList>) {
        val chart = binding.mLineChartHXL
        chart.clear()
        chart.setNoDataText(getString(R.string.line_chart_not_data))
        chart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        chart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        chart.setBackgroundColor(Color.WHITE)


        chart.description.isEnabled = false
        chart.setTouchEnabled(true)
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)
        chart.maxHighlightDistance = 300f

        chart.isDragEnabled = true

        val matrix = Matrix()
        matrix.postScale(4.8f, 1.0f)
        chart.viewPortHandler.refresh(matrix, chart, false)

        chart.setScaleXEnabled(true)
        chart.setScaleYEnabled(false)

        val xAxis = chart.xAxis
        xAxis.granularity = 1f
        xAxis.textColor = ContextCompat.getColor(this, R.color.col_92a)
        xAxis.textSize = 8f
        xAxis.isEnabled = true
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // Maps an index to its label in lineValueHXL, the way the first chart's formatter
                // reads lineValueXL.
                return if (value.toInt() >= 0 && value.toInt() < lineValueHXL.size)
                    lineValueHXL[value.toInt()].data.toString()
                else ""
            }
        }

        val leftAxis = chart.axisLeft
        // The same extra 10 of margin on each side applies, so the axis sits 30 below the lowest
        // real value and 30 above the highest.
        leftAxis.setLabelCountAndMaxMinValue(6, false, min - 10, max + 10)

        leftAxis.textColor = ContextCompat.getColor(this, R.color.col_92a)
        leftAxis.textSize = 8f
        leftAxis.setDrawAxisLine(false)
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.gridColor = ContextCompat.getColor(this, R.color.col_0F2)
        leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 0f), 0f))
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawZeroLine(true)


        // 设置当选中数据时候，会出现一个浮标展示数据信息
        val mv: IMarker = IMarkView(this, R.layout.mark_view, "次/分", IMarkView.MarkPage.Breath)
        chart.setMarker(mv)

        (mv as IMarkView).setChartView(chart)

        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = false // 设置图例组件右侧不显示

        chart.invalidate() // Refresh view

        val dataSets = mutableListOf<ILineDataSet>()

        // As in the first chart, the data is cleared here, so each segment becomes a new data set
        // whose entries keep their index in the list as x.
        val segments = splitDataIntoSegmentsHXL(hrList)

        // Each NaN-free run of respList becomes its own data set, with its index as x and its
        // label taken from lineValueHXL.
        val lineDataSets = segments.map { segment ->
            if (segment.isEmpty()) null else setDataHXL(segment.map { value ->
                val x = hrList.indexOfFirst { it === value }
                Entry(x.toFloat(), value.value, lineValueHXL[x].data.toString())
            })
        }.filterNotNull()

        if (lineValueHXL == null || lineValueHXL.isEmpty()) {
        } else {
            dataSets.addAll(lineDataSets)

            val data = LineData(dataSets)

            binding.mLineChartHXL.data = data
            binding.mLineChartHXL.invalidate()
            // Scrolls to the newest sample, as the first chart does.
            binding.mLineChartHXL.moveViewToX(lineValueHXL[lineValueHXL.size - 1].x)
        }

    }

    /**
     * Builds the styled set for one segment of the second chart; apart from the chart it checks
     * and fills to, it matches setDataXL.
     */
    private fun setDataHXL(values: List<Entry>): LineDataSet {
        val set1: LineDataSet

        if (binding.mLineChartHXL.data != null && binding.mLineChartHXL.data.dataSetCount > 0) {

            set1 = binding.mLineChartHXL.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            binding.mLineChartHXL.data.notifyDataChanged()
            binding.mLineChartHXL.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(values, "DataSet 1")
            set1.mode = LineDataSet.Mode.LINEAR
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(true)
            set1.lineWidth = 2.5f
            set1.circleRadius = 4.0f
            set1.setDrawCircles(true)
            set1.setDrawCircleHole(false)

            // 设置选中值的样式
            set1.highLightColor = ContextCompat.getColor(this, R.color.col_9BDd)
            set1.enableDashedHighlightLine(10f, 5f, 0f)


            set1.circleColor = ContextCompat.getColor(this, R.color.col_9BDd)

            set1.color = ContextCompat.getColor(this, R.color.col_9BDd)
            set1.fillDrawable = ContextCompat.getDrawable(this, R.drawable.shape_curve)
            set1.fillAlpha = 100
            set1.setDrawHorizontalHighlightIndicator(false)
            set1.fillFormatter = IFillFormatter { _, _ -> binding.mLineChartHXL.axisLeft.axisMinimum }

            set1.valueFormatter = dataValueFormatter

            val data = LineData(set1)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }

        return set1
    }

    /**
     * Splits at NaN values the same way splitDataIntoSegmentsXL does, but for RespList items.
     */
    private fun splitDataIntoSegmentsHXL(dataList: MutableList<YangLaoRealTimeMonitoringBean.RespList>): List<List<YangLaoRealTimeMonitoringBean.RespList>> {
        val segments = mutableListOf<MutableList<YangLaoRealTimeMonitoringBean.RespList>>()
        var currentSegment = mutableListOf<YangLaoRealTimeMonitoringBean.RespList>()

        for (data in dataList) {
            if (data.value.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(data)
            }
        }

        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }


    /**
     * 时间戳转换时间
     * @param time 时间戳
     * @return 时间
     */
    private fun getTime(time: Long): String {
        // time is in seconds, and the result is hour:minute:second in the default time zone, as
        // used for chart and timeline labels.
        val date = Date(time * 1000)//时间戳为10位需*1000，时间戳为13位的话不需乘1000
        return SimpleDateFormat("HH:mm:ss").format(date)
    }

    /**
     * 时间戳转换时间
     * @param time 时间戳
     * @return 时间
     */
    private fun getTimes(time: Long): String {
        val date = Date(time * 1000)//时间戳为10位需*1000，时间戳为13位的话不需乘1000
        // Only the seconds field (00 to 59) is kept, so two times a whole minute apart give the
        // same label.
        return SimpleDateFormat("ss").format(date)
    }

}
