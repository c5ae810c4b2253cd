/*
 * Shows a user's step counts as a bar chart in day, week or month mode, with the current mode held
 * in `type` as 1, 2 or 3. Picking a tab, a day, a week in the bottom-sheet wheel or a month writes
 * the chosen range into tvShowDate and asks the view model for data, passing `type` and that text.
 * The observer reads the result for the current `type`, pads gaps in the series on API 26 and
 * above, and rebuilds the chart from scratch. Label, axis and marker settings all branch on the
 * same `type`, so `type` must be set before each request is made.
 */
package com.weltero.health.fragment

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.TimeSelect
import com.weltero.common.TimeSelectCompare
import com.weltero.common.util.CommonUtils
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.act.RankListAct
import com.weltero.health.databinding.FragStepAnalysisBinding
import com.weltero.health.util.HealthDateAndTimeUtils
import com.weltero.health.vm.StepAnalysisVm
import com.weltero.health.weight.IMarkView
import com.weltero.network.model.StepAnalysisBean
import com.weltero.network.utils.LogUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * initView calls initTab before initTimeSelect, so the tab set-up sets tvShowDate first and
 * initTimeSelect then overwrites it with today's date.
 */
class StepAnalysisFrag : BaseVmFrag<StepAnalysisVm>() {
    private var bottomSheetDialog: BottomSheetDialog? = null
    private val binding: FragStepAnalysisBinding by lazy {
        FragStepAnalysisBinding.inflate(layoutInflater)
    }
    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    /**
     * The last chosen range for each mode, kept so that switching back to a tab shows that mode's
     * previous range rather than a fresh one.
     */
    private var dayDate = ""
    private var weekDate = ""
    var mouthDate = ""
    /**
     * The view mode, where 1 is day, 2 is week and 3 is month; it is also used as the key into the
     * view model's result and selects every mode-specific branch below.
     */
    var type: Int = 1
    private val mTitles = arrayOf("日", "周", "月")
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Chart entries rebuilt by setValuss, where each entry's `data` holds the label text from
     * tipTime; the X-axis formatters read their labels from this list by index.
     */
    private var barValue = ArrayList<BarEntry>()

    override fun initView() {
        super.initView()
        initTab()
        initTimeSelect()
        setOnChartGestureListener()
    }

    override fun setViewModel(): StepAnalysisVm = StepAnalysisVm()
    private fun initTab() {
        // The default ranges are today, a week string of the form "start至end" ending today, and
        // the current month as "yyyy-MM".
        dayDate = TimeUtils.date2String(Date(), "yyyy-MM-dd")
        weekDate =
            "${
                TimeUtils.date2String(
                    HealthDateAndTimeUtils.getDateAdd(6), "yyyy-MM-dd"
                )
            }至$dayDate"
        mouthDate = TimeUtils.date2String(Date(), "yyyy-MM")
        // 日、周、月切换
        mTabEntities.clear()
        for (tab in mTitles) {
            mTabEntities.add(TabEntity(tab, R.drawable.ic_pingjia, R.drawable.ic_pingjia))
        }
        binding.commonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The tab index maps to `type` as index plus one, and the day tab hides the
                // overview block that the week and month tabs show.
                binding.commonTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        binding.tvShowDate.text = dayDate
                        binding.llOverview.visibility = View.GONE
                        type = 1
                    }

                    1 -> {
                        binding.tvShowDate.text = weekDate
                        binding.llOverview.visibility = View.VISIBLE
                        binding.tvOverviewTitle.text = "本周概览"
                        type = 2
                    }

                    2 -> {
                        binding.tvShowDate.text = mouthDate
                        binding.llOverview.visibility = View.VISIBLE
                        binding.tvOverviewTitle.text = "本月概览"
                        type = 3
                    }
                }
                // The request reads the date text that the branch above just wrote, so it always
                // asks for the range that is shown on screen.
                mViewModel.getStepData(type, binding.tvShowDate.text.toString(), CommonUtils.getMyUserId()!!)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // Loads today's day-mode data once at start-up, since `type` starts at 1.
        mViewModel.getStepData(
            type, RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd")), CommonUtils.getMyUserId()!!
        )
    }

    override fun observer() {
        // `result` is indexed by `type`, and a missing entry for the current mode skips the whole
        // update, so the screen keeps what it showed before.
        mViewModel.dataLive.observe(this) { result ->
            if (result == null || result[type] == null) return@observe
            binding.tvStepNum.text = result[type]?.value?.total.toString()
            binding.tvAvgStepNum.text = result[type]?.value?.avg.toString()
            binding.tvTotalStepNum.text = result[type]?.value?.total.toString()
            var date = dateFormat(binding.tvShowDate.text.toString())
            // Week mode holds "start至end" in tvShowDate, so each half is reformatted on its own;
            // month text is "yyyy-MM", which dateFormat cannot parse, so it goes through
            // dateFormatMonth instead.
            if (type == 2) {
                val s = binding.tvShowDate.text.split("至")
                date = "${dateFormat(s[0])}至${dateFormat(s[1])}"
            } else if (type == 3) {
                date = dateFormatMonth(binding.tvShowDate.text.toString())
            }
            binding.tvDate.text = date
            var list = result[type]!!.model
            val total = result[type]!!.value!!.total
            //补全缺失数据
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                when (type) {
                    1 -> {
                        result[type]!!.model =
                            result[type]!!.mapDataToTimeNodes(result[type]!!.model)
                    }

                    2 -> {
                        val s = binding.tvShowDate.text.split("至")
                        result[type]!!.model = result[type]!!.fillMissingData(
                            result[type]!!.model, s[0], s[1]
                        )
                    }

                    3 -> {
                        result[type]!!.model = result[type]!!.fillMissingData(
                            result[type]!!.model, binding.tvShowDate.text.toString()
                        )
                    }
                }
            }
            // `list` was taken before the padding above, but setValuss builds its bars from
            // `bean.model`, which is the padded series.
            setValuss(list, result[type], total)
        }
    }

    /**
     * Turns "yyyy-MM-dd" into "yyyy年M月d日" with no leading zeros, so month 03 and day 07 become 3月
     * and 7日. Text that does not parse gives an empty string and a logged stack trace.
     */
    private fun dateFormat(inputDate: String): String {
        // 输入日期格式
        val inputFormatter = SimpleDateFormat("yyyy-MM-dd")

        // 定义输出日期格式
        val outputFormatter = SimpleDateFormat("yyyy年M月d日")

        return try {
            // 解析输入日期
            val date = inputFormatter.parse(inputDate)
            // 格式化输出日期
            val formattedDate = outputFormatter.format(date!!)
            formattedDate
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Works the same way as dateFormat, but converts "yyyy-MM" into "yyyy年M月".
     */
    private fun dateFormatMonth(inputDate: String): String {
        // 输入日期格式
        val inputFormatter = SimpleDateFormat("yyyy-MM")

        // 定义输出日期格式
        val outputFormatter = SimpleDateFormat("yyyy年M月")

        return try {
            // 解析输入日期
            val date = inputFormatter.parse(inputDate)
            // 格式化输出日期
            val formattedDate = outputFormatter.format(date!!)
            formattedDate
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    private fun setValuss(
        daysModelList: List<StepAnalysisBean.Model>, bean: StepAnalysisBean?, total: Int
    ) {
        if (bean == null) return
        val model = bean.model
        barValue.clear()
        // Walking the indices in reverse while reading `size - 1 - index` still yields the models
        // in their original order, each at x equal to its position. For a size of 3, index 2 gives
        // x 0 and model 0.
        for (index in model.indices.reversed()) {
            barValue.add(
                BarEntry(
                    (model.size - 1 - index).toFloat(),
                    model[model.size - index - 1].hrData,
                    tipTime(model[model.size - index - 1])
                )
            )
        }
        binding.mBarChart.clear()
        //绘制图表
        initChart(model, total)
    }

    /**
     * Builds the label stored in each BarEntry. In day and month modes it also sets a zero hrData
     * to NaN, so the Y-axis range in initChart, which skips NaN values, ignores empty slots.
     */
    private fun tipTime(bean: StepAnalysisBean.Model): String {
        return when (type) {
            1 -> {
                if (bean.hrData == 0f) bean.hrData = Float.NaN
                bean.time
            }

            2 -> {
                // Week times are split on '-' and the second and third fields are kept, so "a-b-c"
                // becomes "b-c".
                val s = bean.time.split("-")
                "${s[1]}-${s[2]}"
            }

            3 -> {
                if (bean.hrData == 0f) bean.hrData = Float.NaN
                // Month mode keeps the last two characters and drops a leading zero: a time ending
                // in "05" gives "5日", and one ending in "15" gives "15日".
                val s = bean.time.substring(bean.time.length - 2)
                if (s.substring(0, 1) == "0") {
                    val time = bean.time.substring(bean.time.length - 1)
                    "${time}日"
                } else {
                    val time = bean.time.substring(bean.time.length - 2)
                    "${time}日"
                }
            }

            else -> {
                "${bean.time}月"
            }
        }
    }

    /**
     * Sets up the chart for the current `type` and attaches one bar data set. A zero `total` shows
     * the empty-data view and stops before any of the set-up below.
     */
    private fun initChart(list: List<StepAnalysisBean.Model>, total: Int) {
        val mHrBarChart = binding.mBarChart
        mHrBarChart.clear()
        LogUtils.i(TAG, "total:$total--${list.size}")

        // if there is no data , show no data message
        if (total == 0) {
            mHrBarChart.setNoDataText(getString(R.string.line_chart_not_data))
            mHrBarChart.setNoDataTextColor(
                ContextCompat.getColor(
                    requireActivity(), R.color.col_455
                )
            )
            mHrBarChart.invalidate()
            binding.mBarChart.visibility = View.GONE
            binding.viewNoneData.root.visibility = View.VISIBLE
            return
        } else {
            binding.mBarChart.visibility = View.VISIBLE
            binding.viewNoneData.root.visibility = View.GONE
        }

        mHrBarChart.setLayerType(
            android.view.View.LAYER_TYPE_SOFTWARE,
            null
        ) // 关闭硬件加速



        mHrBarChart.setBackgroundColor(Color.WHITE)
        mHrBarChart.description.isEnabled = false
        mHrBarChart.setTouchEnabled(true)//开启所有触摸事件

        mHrBarChart.setPinchZoom(true)
        // 关闭网格背景显示，减少绘制
        mHrBarChart.setDrawGridBackground(false)

        mHrBarChart.setMaxHighlightDistance(300f)
        mHrBarChart.isDragEnabled = true

// 重置缩放
        val matrix = Matrix()
        // A Y scale of 0 is passed through viewPortHandler.refresh together with
        // setScaleYEnabled(false) below, so that zooming only works along the X axis.
        matrix.postScale(1f, 0f) // 重置Y轴缩放，只允许X轴缩放
        mHrBarChart.viewPortHandler.refresh(matrix, mHrBarChart, false)

        mHrBarChart.setScaleXEnabled(true)
        mHrBarChart.setScaleYEnabled(false)

        val xAxis = mHrBarChart.xAxis
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        xAxis.textSize = 9f
        // Set enabled to true to allow the x-axis to be displayed
        xAxis.isEnabled = true
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)

        xAxis.xOffset = 0.0f
        xAxis.position = XAxis.XAxisPosition.BOTTOM // 设置X轴位置
        // The start of the day is the base time for the day-mode axis formatter, and only its
        // hour, minute and second are reset.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val startTime = calendar.timeInMillis
        when (type) {
            1 -> {
                // Day mode treats each X unit as 30 minutes, as TimeAxisValueFormatter does. A
                // granularity of 12 puts labels every 6 hours, and the visible window runs from 12
                // to 48 units, which is 6 to 24 hours.
                xAxis.axisMinimum = 0f
                xAxis.axisMaximum = barValue.size.toFloat()
                xAxis.granularity = 12f
                xAxis.labelCount = 5
                xAxis.valueFormatter = TimeAxisValueFormatter(startTime)
                mHrBarChart.setVisibleXRangeMaximum(48f)
                mHrBarChart.setVisibleXRangeMinimum(12f)
            }

            2 -> {
                // A minimum of -1 leaves a slot of padding before the first week bar. Labels come
                // from barValue by truncated index, and positions outside the list get an empty
                // string.
                xAxis.axisMinimum = -1f
                xAxis.axisMaximum = barValue.size.toFloat()
                xAxis.granularity = 1f
                xAxis.labelCount = 7
                xAxis.valueFormatter = object : IAxisValueFormatter {
                    override fun getFormattedValue(value: Float, axis: AxisBase): String {
                        val index = value.toInt()
                        return if (index in barValue.indices) {
                            "${barValue[index].data}"
                        } else ""
                    }
                }
            }

            3 -> {
                xAxis.axisMinimum = 0f
                // Month mode fixes 5 evenly spaced labels across 0 to size-1 and lets the visible
                // window shrink to 6 days at most.
                xAxis.axisMaximum = (barValue.size - 1).toFloat()
                xAxis.granularity = 6f
                xAxis.setLabelCount(5, true)
                xAxis.valueFormatter = object : IAxisValueFormatter {
                    override fun getFormattedValue(value: Float, axis: AxisBase): String {
                        val index = value.toInt()
                        Log.e("x轴", value.toString())
                        return if (index in barValue.indices) {
                            "${barValue[index].data}"
                        } else ""
                    }
                }
                mHrBarChart.setVisibleXRangeMaximum(list.size.toFloat())
                mHrBarChart.setVisibleXRangeMinimum(6f)
            }
        }

        val leftAxis = mHrBarChart.axisLeft //设置左边Y轴
        var max = 0f
        // Y bounds are taken from the non-NaN values only, running from min-10 to max plus a
        // fifth. For values 100 to 500 that gives 90 to 600. When every value is NaN, a fixed
        // range of 0 to 100 is used.
        val result = list.filter { !it.hrData.isNaN() }.map { it.hrData }
        if (result.isNotEmpty()) {
            max = Collections.max(result)
            val min = Collections.min(result)
            leftAxis.setLabelCountAndMaxMinValue(5, false, min - 10, max + max / 5)
        } else {
            leftAxis.setLabelCountAndMaxMinValue(5, false, 0f, 100f)
        }
        leftAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)

        leftAxis.setDrawAxisLine(false)
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.col_0F2)
        leftAxis.gridDashedLine = DashPathEffect(floatArrayOf(5f, 0f), 0f)
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawZeroLine(true)

        val mv = IMarkView(
            requireContext(), R.layout.mark_view, "步", IMarkView.MarkPage.Step
        )
        // The marker is given the shown date in day and month modes, and an empty string in week
        // mode.
        if (type == 1)
            mv.setCurrentDayTime(binding.tvShowDate.text.toString(), 1)
        else if (type == 3) {
            mv.setCurrentDayTime(
                binding.tvShowDate.text.toString(), 3
            )
        } else mv.setCurrentDayTime("", 2)
        mHrBarChart.setMarker(mv) // Set the marker to the chart
        // The marker needs a reference to the chart to keep itself inside the chart's bounds.
        mv.chartView = mHrBarChart // For bounds control

        mHrBarChart.axisRight.isEnabled = false
        mHrBarChart.legend.isEnabled = false

        mHrBarChart.animateXY(1000, 1000)

        //生成柱状图
        if (barValue.isEmpty())
            return
        binding.mBarChart.moveViewToX(barValue[barValue.size - 1].x)

        val dataSets = ArrayList<IBarDataSet>()
        // Entry x values restart at 0 within each segment, and each label is taken from barValue
        // at that same index.
        val segments = splitDataIntoSegments(list)
        for (segment in segments) {
            val barDataSet =
                if (list.isNotEmpty()) {
                    val yValues = segment.mapIndexed { index, model ->
                        BarEntry(
                            index.toFloat(), model.hrData, barValue[index].data
                        )
                    }
                    setBarData(yValues)
                } else {
                    null
                }
            if (barDataSet != null) {
                dataSets.add(barDataSet)
            }
        }


        val data = BarData(dataSets)
        // The bar width is set from the data set count, which comes to one because
        // splitDataIntoSegments returns a single segment.
        data.barWidth = calculateBarWidth(data.dataSetCount)
        binding.mBarChart.data = data
        binding.mBarChart.invalidate()

    }

    /**
     * Maps a time string to a bar index for the current `type`, and any negative result is
     * replaced with cur+1. In day mode, "08:35" gives 8*60+35 = 515 minutes and 515/10 = index 51.
     * Text with no colon is treated as 0 minutes.
     */
    fun convertTimeToIndex(time: String, cur: Int): Int {
        var index = 0

        when (type) {
            1 -> {
                val t = time.split(":")
                var min = 0
                var hour = 0
                if (t.size > 1) {
                    hour = Integer.parseInt(t[0])
                    min = Integer.parseInt(t[1])
                }
                val totalMin = hour * 60 + min
                index = totalMin / 10
            }

            2 -> {
                // Week mode counts days from the start of the shown range until it reaches `time`.
                // If the target is past the end date, the count runs to the number of days in the
                // range. If parsing fails, the index stays 0.
                val s = binding.tvShowDate.text.toString().split("至")
                val startDate = s[0]
                val endDate = s[1]
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                try {
                    val formattedStartDate = format.parse(startDate)
                    val formattedEndDate = format.parse(endDate)
                    val formattedTargetDate = format.parse(time)

                    if (formattedStartDate != null && formattedEndDate != null && formattedTargetDate != null) {
                        val calendar = Calendar.getInstance()
                        calendar.time = formattedStartDate

                        while (calendar.time <= formattedEndDate) {
                            if (calendar.time == formattedTargetDate) {
                                System.out.println("Index: $index")
                                break
                            }
                            calendar.add(Calendar.DATE, 1)
                            index++
                        }
                    } else LogUtils.w("data formatter result is null")
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            3 -> {
                // Month mode takes the second '-'-separated field minus one. The first field is
                // only converted, and if it is not numeric the conversion throws.
                val s = time.split("-")
                s[0].toInt()
                index = s[1].toInt() - 1
            }

            else -> {
                // For any other type, text made only of digits maps to its value minus one, and
                // any other text leaves the index at 0.
                if (TextUtils.isDigitsOnly(time)) {
                    index = Integer.parseInt(time) - 1
                }
            }
        }
        return if (index < 0) cur + 1 else index
    }

    private fun setBarData(yValues: List<BarEntry>): BarDataSet {
        val set1: BarDataSet
        // When the chart already holds data, the set at index 1 gets the new entries. initChart
        // clears the chart first, so on that path a new set is built in the else branch.
        if (binding.mBarChart.data != null && (binding.mBarChart.data as BarData).dataSetCount > 0) {
            set1 = (binding.mBarChart.data as BarData).getDataSetByIndex(1) as BarDataSet
            set1.entries = yValues
            (binding.mBarChart.data as BarData).notifyDataChanged()
            binding.mBarChart.notifyDataSetChanged()
        } else {
            set1 = BarDataSet(yValues, "DataSet 2")
            // 不需要在每个点上显示值大小，这样会使界面比较凌乱
            set1.setDrawValues(false)

            set1.valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            // 高亮标示
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_EFF)
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)

            val data = BarData(set1)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set1
    }

    fun splitDataIntoSegments(dataList: List<StepAnalysisBean.Model>): List<List<StepAnalysisBean.Model>> {
        val segments = mutableListOf<List<StepAnalysisBean.Model>>()
        val currentSegment = mutableListOf<StepAnalysisBean.Model>()

        // Both branches append, so NaN slots are kept in place and the whole list comes back as
        // one segment. An empty input gives an empty list, which means no data sets are added.
        for (data in dataList) {
            if (data.hrData.isNaN()) {
                currentSegment.add(data)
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
     * With gap 1 and space 1, the computed width is negative for any count of 1 or more, so the
     * result is minimumWidth. For one set, (1-2)/1 = -1, and day mode returns 0.5.
     */
    private fun calculateBarWidth(dataCount: Int): Float {
        // 设定默认和最小宽度
        val defaultWidth = when (type) {
            1 -> 0.6f // 日视图时较大的宽度（更加连贯）
            2 -> 0.3f
            3 -> 0.5f
            else -> 0.3f // 其他视图时的较小宽度（更为分散）
        }

        val minimumWidth = when (type) {
            1 -> 0.5f
            2 -> 0.3f
            3 -> 0.4f
            else -> 0.3f
        }

        val gap = 1f // 间隔设置为1
        val space = 1.0f // 总空间设置为1
        val calculatedWidth = (space - (gap * (dataCount + 1))) / dataCount

        return max(minimumWidth, min(defaultWidth, calculatedWidth))
    }


    private val timeSelect = TimeSelectCompare()
    /**
     * The day picker's range runs from 10 days before today up to today. Adding -10 to DAY_OF_WEEK
     * moves the date back by days.
     */
    private fun initTimeSelect() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.DAY_OF_WEEK, -10)
        timeSelect.startDate.set(
            endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE)
        )
        timeSelect.endDate.set(
            startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE)
        )
        // After a day is picked, the callback reads tvShowDate as the new day and fetches day
        // data.
        timeSelect.createRangPvTime(requireContext(), endDate, 1) {
            type = 1
            dayDate = binding.tvShowDate.text.toString()
            mViewModel.getStepData(type, binding.tvShowDate.text.toString(), CommonUtils.getMyUserId()!!)
        }
        binding.tvShowDate.text = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))
        // The date text and the position icon open the same picker for the current mode: a date
        // picker for day, the week wheel for week, and a month picker for month.
        binding.tvShowDate.setOnClickListener {
            when (type) {
                1 -> {
                    timeSelect.selectTime(it, "yyyy-MM-dd")
                }

                2 -> {
                    bottomSheetDialog?.show()
                }

                3 -> {
                    timeMonthSelect.selectTimeWithYearMonth(it, "yyyy-MM")
                }
            }
        }
        binding.ivPosition.setOnClickListener {
            when (type) {
                1 -> {
                    timeSelect.selectTime(binding.tvShowDate, "yyyy-MM-dd")
                }

                2 -> {
                    bottomSheetDialog?.show()
                }

                3 -> {
                    timeMonthSelect.selectTimeWithYearMonth(binding.tvShowDate, "yyyy-MM")
                }
            }
        }
        //选择周范围
        initBottomDialog()
    }

    /**
     * Created on first use because it needs a context. After a month is picked, the callback sets
     * month mode, saves tvShowDate as the month, and fetches data for it.
     */
    private val timeMonthSelect: TimeSelect by lazy {
        TimeSelect(requireContext()) {
            type = 3
            mouthDate = binding.tvShowDate.text.toString()
            mViewModel.getStepData(type, binding.tvShowDate.text.toString(), CommonUtils.getMyUserId()!!)
        }
    }

    /**
     * Builds the week-picker bottom sheet once. Later calls find bottomSheetDialog already set and
     * do nothing, so the week list is fixed at the moment it is first built.
     */
    fun initBottomDialog() {
        if (bottomSheetDialog == null) {
            val dialog = BottomSheetDialog(requireContext())
            bottomSheetDialog = dialog
            val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_layout, null)
            dialog.setContentView(view)

            // 找到WheelView并设置适配器
            val wheelView = view.findViewById<WheelView>(R.id.wheelView)
            wheelView.setCyclic(false)
            wheelView.adapter = ArrayWheelAdapter(buildWeekLower26())

            // The sheet is shown expanded, with a peek height of 60% of the screen height, and it
            // cannot be hidden by dragging.
            val height = (resources.displayMetrics.heightPixels * 0.6).toInt()
            dialog.behavior.apply {
                peekHeight = height
                isHideable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }

            val cancelButton = view.findViewById<TextView>(R.id.cancel_button)
            val confirmButton = view.findViewById<TextView>(R.id.confirm_button)

            cancelButton.setOnClickListener {
                dialog.dismiss()
            }

            // Confirming writes the selected "start至end" string into tvShowDate and weekDate,
            // switches to week mode, and fetches that week.
            confirmButton.setOnClickListener {
                val v = wheelView.adapter.getItem(wheelView.currentItem)
                binding.tvShowDate.text = v.toString()
                weekDate = binding.tvShowDate.text.toString()
                type = 2
                mViewModel.getStepData(type, binding.tvShowDate.text.toString(), CommonUtils.getMyUserId()!!)
                dialog.dismiss()
            }
        }
    }


    /**
     * 生成近三年的周范围列表（周一至周日），最近的一周在前
     */
    fun buildWeekLower26(): List<String> {
        // Starts three years back and moves to the Monday of that week. Each loop pass adds one
        // "Monday至Sunday" string, and the loop stops once the Monday reaches the present moment.
        // The final reverse puts the latest week first.
        val currentCalendar = Calendar.getInstance()
        currentCalendar.firstDayOfWeek = Calendar.MONDAY
        currentCalendar.add(Calendar.YEAR, -3)

        val targetCalendar = Calendar.getInstance()

        val list = mutableListOf<String>()
        val iCalendar = currentCalendar.clone() as Calendar
        iCalendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        while (iCalendar.before(targetCalendar)) {
            val targetCalendarTemp = iCalendar.clone() as Calendar
            // The clone keeps Monday as its first day of the week, so setting Sunday moves forward
            // to the end of the same week.
            targetCalendarTemp[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
            val time = SimpleDateFormat("yyyy-MM-dd").format(iCalendar.time) + "至" + SimpleDateFormat(
                "yyyy-MM-dd"
            ).format(targetCalendarTemp.time)
            list.add(time)
            iCalendar.add(Calendar.WEEK_OF_YEAR, 1)
        }
        list.reverse()
        return list
    }

    private fun setOnChartGestureListener() {
        // While the chart is being touched, dragged or scaled, RankListAct's `vp` is told not to
        // intercept touch events, so chart gestures are not taken over by the parent. The block is
        // lifted when the gesture ends.
        binding.mBarChart.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartGestureStart(
                me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture
            ) {
                if (requireActivity() is RankListAct) {
                    (requireActivity() as RankListAct).vp.requestDisallowInterceptTouchEvent(true)
                }
            }

            override fun onChartGestureEnd(
                me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture
            ) {
                if (requireActivity() is RankListAct) {
                    (requireActivity() as RankListAct).vp.requestDisallowInterceptTouchEvent(false)
                }
            }

            override fun onChartLongPressed(me: MotionEvent) {
            }

            override fun onChartDoubleTapped(me: MotionEvent) {
            }

            override fun onChartSingleTapped(me: MotionEvent) {
            }

            override fun onChartFling(
                me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float
            ) {
            }

            override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {
                // Handle chart scale
                if (requireActivity() is RankListAct) {
                    (requireActivity() as RankListAct).vp.requestDisallowInterceptTouchEvent(true)
                }
            }

            override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {
                // Handle chart translate
                if (requireActivity() is RankListAct) {
                    (requireActivity() as RankListAct).vp.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
    }

    /**
     * Turns an X value into a clock time, counting each unit as 30 minutes after `startTime`. A
     * value of 12 gives 06:00, and 48 gives the next midnight, which is shown as "24:00" instead
     * of "00:00".
     */
    class TimeAxisValueFormatter(private val startTime: Long) : IAxisValueFormatter {
        private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

        override fun getFormattedValue(value: Float, axis: AxisBase): String {
            // 将 value 转换为时间
            val millis = startTime + (1800000L * value).toLong() // 每个数据点代表 30 分钟
            var s = timeFormat.format(Date(millis))
            LogUtils.i("StepAnalysisFrag", "value:$value---time:$s")
            if (s == "00:00" && value >= 48f)
                s = "24:00"
            return s
        }
    }
}
