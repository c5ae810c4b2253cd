/*
 * Shows a monthly sleep report for one device: a calendar that colours each day by sleep score,
 * counts and percentages for five score bands, sleep-duration summaries, candle-plus-line charts
 * for breathing rate and heart rate, and a bar chart of turn-over counts. Month navigation on the
 * calendar updates the selected year and month and the report-time text, then calls refresh(),
 * which asks the view model for the week-or-month report for that month. observer() receives the
 * reply and passes the same report to four setters in a fixed order. Each setter rebuilds its own
 * chart or view from scratch. Days or points with no positive value become NaN and split the chart
 * data into separate data sets, so gaps are not bridged.
 */
package com.weltero.health.fragment.binddevicedata

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.FragYangLaoSleepReportMonthBinding
import com.weltero.health.vm.YangLaoVm
import com.weltero.health.weight.YangLaoMarkView
import com.weltero.network.model.YangLaoSleepReportBean
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A fragment bound to one view model that fetches monthly sleep data for the device and type
 * passed in through newInstance. It keeps today's date, the selected month, per-band day counters
 * and reusable chart entry lists between refreshes.
 */
class YangLaoSleepReportMonthFrag : BaseVmFrag<YangLaoVm>() {
    /**
     * The binding is created lazily from layoutInflater and supplies the root view returned by
     * setLayout().
     */
    private val binding by lazy { FragYangLaoSleepReportMonthBinding.inflate(layoutInflater) }

    companion object {
        /**
         * Packs the three values under the keys "userId", "deviceId" and "type", which initData
         * reads back. Renaming a key in only one place leaves the matching field null, and for
         * type the value falls back to 0.
         */
        fun newInstance(userId: String, deviceId: String, type: Int): YangLaoSleepReportMonthFrag {
            val fragment = YangLaoSleepReportMonthFrag()
            val args = Bundle()
            args.putString("userId", userId)
            args.putString("deviceId", deviceId)
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * These are filled in initData from the fragment arguments. refresh() sends no request while
     * deviceId or type is still null.
     */
    private var userId: String? = null
    private var deviceId: String? = null
    private var type: Int? = null

    /**
     * This is today's date as reported by the calendar view. It sets the latest month that may be
     * shown and the last day counted for the current month.
     */
    private var curYear = 0
    private var curMonth = 0
    private var curDay = 0

    /**
     * This is the month currently shown. For a past month, setUIData overwrites selectDay with
     * that month's length.
     */
    private var selectYear = 0
    private var selectMonth = 0
    private var selectDay = 0
    /**
     * These are the per-band day counts for the shown month. setUIData resets them to zero on
     * every response before counting again.
     */
    private var excellent = 0
    private var good = 0
    private var general = 0
    private var difference = 0
    private var noData = 0
    /**
     * This list is replaced on each breathing-rate update. Its items are the report's own objects,
     * with non-positive values rewritten to NaN.
     */
    private var respiratoryRespList: MutableList<YangLaoSleepReportBean.RespiratoryRespList?> = ArrayList()
    /**
     * These are reused across refreshes and cleared before each rebuild. Position n holds the
     * point whose index is n, which the axis formatter and segment lookups in initKChart rely on.
     */
    private val respiratoryRespLineList: ArrayList<Entry> = ArrayList()
    private val respiratoryRespCandleList: ArrayList<CandleEntry> =
        ArrayList()
    /**
     * Heart-rate points are stored in the same item type as breathing-rate points, so initKChart
     * can draw both.
     */
    private var hrList: MutableList<YangLaoSleepReportBean.RespiratoryRespList?> = ArrayList()
    private val hrLineList: ArrayList<Entry> = ArrayList()
    private val hrCandleList: ArrayList<CandleEntry> = ArrayList()
    /**
     * Bar entries in report order with x equal to position. They are used only for the bar chart's
     * x-axis labels and for scrolling to the last bar.
     */
    private val barValue = ArrayList<BarEntry>()
    /**
     * A working copy of the report's turn-over items. It is cleared and refilled on each response.
     */
    private val turnRespList: MutableList<YangLaoSleepReportBean.TurnRespList?> = ArrayList()

    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): YangLaoVm {
        return YangLaoVm()
    }

    override fun initData() {
        super.initData()
        userId = arguments?.getString("userId")
        deviceId = arguments?.getString("deviceId")
        // The type is null only when there are no arguments, and 0 when the key is missing.
        type = arguments?.getInt("type", 0)
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        // The current and selected dates both start at today, so the first request is for the
        // current month.
        curYear = binding.cvSleepMonthReportCalendarView.curYear
        selectYear = curYear
        curMonth = binding.cvSleepMonthReportCalendarView.curMonth
        selectMonth = curMonth
        curDay = binding.cvSleepMonthReportCalendarView.curDay
        selectDay = curDay
        // Month numbers below 10 get a leading zero. For example, year 2024 and month 3 give
        // "2024-03". refresh() sends this text as the request's time value.
        binding.tvSleepMonthReportTime.text = "$curYear-${if (curMonth > 9) curMonth else "0" + curMonth}"
        binding.tvSleepMonthReportLat.setOnClickListener {
            binding.cvSleepMonthReportCalendarView.scrollToPre()
        }
        binding.tvSleepMonthReportNext.setOnClickListener {
            binding.cvSleepMonthReportCalendarView.scrollToNext()
        }
        // The view opens on the current month, so the next-month button starts disabled. It is
        // enabled again only when the user moves to an earlier month.
        binding.tvSleepMonthReportNext.setTextColor(requireActivity().resources.getColor(R.color.col_0F2))
        binding.tvSleepMonthReportNext.isEnabled = false
        // Runs whenever the calendar moves to another month. It updates the selected month and the
        // header text, clears any day selection after 30 ms, and decides between refreshing and
        // doing nothing by comparing the shown month with the current one.
        binding.cvSleepMonthReportCalendarView.setOnMonthChangeListener { year, month ->
            selectYear = year
            selectMonth = month
            // The header text must be updated before refresh() runs, because refresh reads the
            // month to request from this text.
            binding.tvSleepMonthReportTime.text = "$year-${if (month > 9) month else "0$month"}"
            binding.cvSleepMonthReportCalendarView.postDelayed({
                binding.cvSleepMonthReportCalendarView.clearSingleSelect()
            }, 30)
            // The result is positive when the current month is later than the shown one. For
            // example, "2024-5" against "2024-3" gives 1.
            val comparisonDateSize = comparisonDateSize("$curYear-$curMonth", "$selectYear-$selectMonth")
            // A past month reloads and allows moving forward. The current month reloads and blocks
            // moving forward. A later month, where the result is negative, triggers neither a
            // request nor a button change.
            if (comparisonDateSize > 0) {
                refresh()
                binding.tvSleepMonthReportNext.setTextColor(requireActivity().resources.getColor(R.color.col_25C))
                binding.tvSleepMonthReportNext.isEnabled = true
            } else if (comparisonDateSize == 0) {
                refresh()
                binding.tvSleepMonthReportNext.setTextColor(requireActivity().resources.getColor(R.color.col_0F2))
                binding.tvSleepMonthReportNext.isEnabled = false
            }
        }
        // A day tapped by the user is deselected at once, so the calendar works only as a coloured
        // month overview.
        binding.cvSleepMonthReportCalendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            @SuppressLint("SetTextI18n")
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                if (isClick) {
                    binding.cvSleepMonthReportCalendarView.clearSingleSelect()
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onCalendarOutOfRange(calendar: Calendar) {
            }
        })
        binding.cvSleepMonthReportCalendarView.setOnCalendarInterceptListener(object :
            CalendarView.OnCalendarInterceptListener {
            // Returning true blocks a day. Any day whose year-month is later than the current
            // month gives a negative comparison and is blocked.
            override fun onCalendarIntercept(calendar: Calendar): Boolean {
                val comparisonDateSize =
                    comparisonDateSize("$curYear-$curMonth", "${calendar.year}-${calendar.month}") < 0
                return comparisonDateSize
            }

            override fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean) {
            }
        })
        binding.cvSleepMonthReportCalendarView.clearSingleSelect()
        // This is the first request, for the current month. It only goes out if initData has
        // already set deviceId and type.
        refresh()
        binding.respiratoryRespKChart.ccKCChart.setNoDataText(getString(R.string.line_chart_not_data)) //如果图表没有数据的时候，会显示这个字符串
//        设置没有数据时显示的图表文字颜色
        binding.respiratoryRespKChart.ccKCChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )
        binding.hrKChart.ccKCChart.setNoDataText(getString(R.string.line_chart_not_data)) //如果图表没有数据的时候，会显示这个字符串
//        设置没有数据时显示的图表文字颜色
        binding.hrKChart.ccKCChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )
        binding.mBarChart.setNoDataText(getString(R.string.line_chart_not_data)) //如果图表没有数据的时候，会显示这个字符串
//        设置没有数据时显示的图表文字颜色
        binding.mBarChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        // The chart titles are set here and again in each chart setter, so the titles appear even
        // before any data arrives.
        binding.respiratoryRespKChart.tvKCName.text = "呼吸率K线图"
        binding.hrKChart.tvKCName.text = "心率K线图"
    }

    /**
     * Requests the report for the month shown in the header. The reply arrives through
     * getSleepReportLive in observer().
     */
    private fun refresh() {
        if (type != null && deviceId != null) {
            mViewModel.getYangLaoSleepReportWeekOrMonthRequest(
                deviceId!!,
                type!!,
                binding.tvSleepMonthReportTime.text.toString(),
            )
        }
    }

    /**
     * On code 0, the four setters run in this order on the same report object. setUIData adds
     * placeholder days to its evaluation list, and the chart setters rewrite item values and dates
     * in place. Any other code shows a toast that includes the server message.
     */
    override fun observer() {
        mViewModel.getSleepReportLive.observe(this) {
            if (it.code == 0) {
                setUIData(it.data!!)
                setRespiratoryRespKChart(it.data!!)
                setHrKChart(it.data!!)
                setTurnOverTimes(it.data!!)
            } else {
                CommonToastUtils.showToast("获取月报失败：${it.msg}")
            }
        }
    }

    /**
     * Fills the calendar marks, the five band counters and their percentages, the average score
     * and the three sleep durations. Before counting, it adds a zero-value entry for every day of
     * the shown month that has no evaluation. For the current month, this covers day 1 to today;
     * for a past month, every day of that month.
     */
    private fun setUIData(data: YangLaoSleepReportBean) {
        val evaluationList = data.evaluationList
        excellent = 0
        good = 0
        general = 0
        difference = 0
        noData = 0
        // For the current month, days after today get no placeholder and so stay unmarked and
        // uncounted.
        if (curYear == selectYear && curMonth == selectMonth) {
            for (i in 1..curDay) {
                // A day counts as present only when its date string matches exactly in zero-padded
                // "yyyy-MM-dd" form. For example, day 7 of month 3 in 2024 must match
                // "2024-03-07".
                val indexOf = evaluationList.indexOfFirst { it.date == "$curYear-${if (curMonth > 9) curMonth else "0$curMonth"}-${if (i > 9) i else "0$i"}" }
                if (indexOf < 0) {
                    evaluationList.add(
                        YangLaoSleepReportBean.EvaluationList(
                            "$curYear-${if (curMonth > 9) curMonth else "0" + curMonth}-${if (i > 9) i else "0$i"}",
                            0
                        )
                    )
                }
            }
        } else {
            // getMaxDaysOfMonth gives the loop's upper bound. For example, February 2024 gives 29.
            selectDay = getMaxDaysOfMonth(selectYear, selectMonth)
            for (i in 1..selectDay) {
                val indexOf = evaluationList.indexOfFirst { it.date == "$selectYear-${if (selectMonth > 9) selectMonth else "0$selectMonth"}-${if (i > 9) i else "0$i"}" }
                if (indexOf < 0) {
                    evaluationList.add(
                        YangLaoSleepReportBean.EvaluationList(
                            "$selectYear-${if (selectMonth > 9) selectMonth else "0" + selectMonth}-${if (i > 9) i else "0$i"}",
                            0
                        )
                    )
                }
            }
        }
        // Each entry's date is split on "-" into year, month and day to build a calendar mark. The
        // map is keyed by the mark's string form, so two entries for the same day leave one mark.
        if (evaluationList.size > 0) {
            val schemeList = HashMap<String, Calendar>()
            evaluationList.forEach {
                val split = it.date.split("-")
                // The bands are: above 90 is excellent, above 79 up to 90 is good, above 59 up to
                // 79 is general, and above 0 up to 59 is difference. Zero or below counts as no
                // data. For example, 85 falls into the second branch, and each placeholder day
                // with 0 falls into the last.
                if (it.value > 90) {
                    excellent++
                    schemeList[getSchemeCalendar(
                        split[0].toInt(), split[1].toInt(), split[2].toInt(),
                        getColocrValue(1), "假"
                    ).toString()] = getSchemeCalendar(
                        split[0].toInt(), split[1].toInt(), split[2].toInt(),
                        getColocrValue(1), "假"
                    )
                } else if (it.value > 79) {
                    good++
                    schemeList[getSchemeCalendar(
                        split[0].toInt(), split[1].toInt(), split[2].toInt(),
                        getColocrValue(2), "假"
                    ).toString()] = getSchemeCalendar(
                        split[0].toInt(), split[1].toInt(), split[2].toInt(),
                        getColocrValue(2), "假"
                    )
                } else if (it.value > 59) {
                    general++
                    schemeList[getSchemeCalendar(
                        split[0].toInt(), split[1].toInt(), split[2].toInt(),
                        getColocrValue(3), "假"
                    ).toString()] = getSchemeCalendar(
                        split[0].toInt(), split[1].toInt(), split[2].toInt(),
                        getColocrValue(3), "假"
                    )
                } else if (it.value > 0) {
                    difference++
                    schemeList[getSchemeCalendar(
                        split[0].toInt(), split[1].toInt(), split[2].toInt(),
                        getColocrValue(4), "假"
                    ).toString()] = getSchemeCalendar(
                        split[0].toInt(), split[1].toInt(), split[2].toInt(),
                        getColocrValue(4), "假"
                    )
                } else {
                    // Placeholder days and days with a non-positive score land here, so they raise
                    // the no-data count as well as getting a mark.
                    noData++
                    schemeList[getSchemeCalendar(
                        split[0].toInt(), split[1].toInt(), split[2].toInt(),
                        getColocrValue(5), "假"
                    ).toString()] = getSchemeCalendar(
                        split[0].toInt(), split[1].toInt(), split[2].toInt(),
                        getColocrValue(5), "假"
                    )
                }
            }
            // Replaces the calendar's marks with the colours chosen above.
            binding.cvSleepMonthReportCalendarView.setSchemeDate(schemeList)
        }
        binding.tvMonthExcellentNumber.text = "$excellent"
        binding.tvMonthGoodNumber.text = "$good"
        binding.tvMonthGeneralNumber.text = "$general"
        binding.tvMonthDifferenceNumber.text = "$difference"
        binding.tvMonthNoDataNumber.text = "$noData"
        // The total is the number of evaluation entries counted. Each percentage is its band count
        // over this total times 100. For example, 6 excellent days out of 30 give 20.0.
        val sumResult = excellent + good + general + difference + noData
        val excellentPercentage: Double = calculatePercentage(excellent.toDouble(), sumResult.toDouble())
        val goodPercentage: Double = calculatePercentage(good.toDouble(), sumResult.toDouble())
        val generalPercentage: Double = calculatePercentage(general.toDouble(), sumResult.toDouble())
        val differencePercentage: Double = calculatePercentage(difference.toDouble(), sumResult.toDouble())
        val noDataPercentage: Double = calculatePercentage(noData.toDouble(), sumResult.toDouble())
        // A zero total makes 0/0 produce NaN, which is shown as "0.0%" here and in the four lines
        // below.
        binding.tvMonthExcellentValue.text = "${
            if (excellentPercentage.isNaN()) {
                "0.0"
            } else String.format(
                "%.1f",
                excellentPercentage
            )
        }%"
        binding.tvMonthGoodValue.text = "${if (goodPercentage.isNaN()) "0.0" else String.format("%.1f", goodPercentage)}%"
        binding.tvMonthGeneralValue.text =
            "${if (generalPercentage.isNaN()) "0.0" else String.format("%.1f", generalPercentage)}%"
        binding.tvMonthDifferenceValue.text =
            "${if (differencePercentage.isNaN()) "0.0" else String.format("%.1f", differencePercentage)}%"
        binding.tvMonthNoDataValue.text =
            "${if (noDataPercentage.isNaN()) "0.0" else String.format("%.1f", noDataPercentage)}%"

        val triple = data.avgEvaluation
        binding.tvMonthAvgSleepQuality.text = "$triple"
        // 将秒转换为小时、分钟、秒
        val avgTime = convertSeconds(data.avgSleepTime)
        // Only hours and minutes are shown, and leftover seconds are dropped. For example, 27000 s
        // shows 7 hours and 30 minutes. A value of zero or below shows zeros.
        binding.tvMonthAvgSleepDuration.text =
            if (data.avgSleepTime > 0) "${avgTime.first}时${avgTime.second}分" else "0时0分"
        val minTime = convertSeconds(data.minSleepTime)
        binding.tvMonthShortestSleepDuration.text =
            if (data.minSleepTime > 0) "${minTime.first}时${minTime.second}分" else "0时0分"
        val maxTime = convertSeconds(data.maxSleepTime)
        binding.tvMonthLongestSleepDuration.text =
            if (data.maxSleepTime > 0) "${maxTime.first}时${maxTime.second}分" else "0时0分"
    }

    /**
     * Returns the number of days in a 1-based month. For example, year 2023 and month 2 give 28.
     */
    private fun getMaxDaysOfMonth(year: Int, month: Int): Int {
        val calendar = java.util.Calendar.getInstance()
        // The day is set to 1 first. Otherwise a date near the end of today's month, such as the
        // 31st, could roll into the next month once the shorter month is applied, and the wrong
        // month's length would be returned.
        calendar.set(java.util.Calendar.DAY_OF_MONTH, 1)
        calendar.set(java.util.Calendar.YEAR, year)
        calendar.set(java.util.Calendar.MONTH, month - 1) // 调整月份，因为月份从0开始计数
        return calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
    }

    /**
     * Splits a count of seconds into hours, minutes and leftover seconds. For example, 3725 gives
     * (1, 2, 5).
     */
    private fun convertSeconds(seconds: Int): Triple<Int, Int, Int> {
        val hours = seconds / 3600
        val remainingSeconds = seconds % 3600
        val minutes = remainingSeconds / 60
        val remainingSecondsAfterMinutes = remainingSeconds % 60
        return Triple(hours, minutes, remainingSecondsAfterMinutes)
    }


    /**
     * Maps band numbers 1 to 4 to their own colour resources. Any other value, including 5 for no
     * data, uses the last resource.
     */
    private fun getColocrValue(colorStatus: Int): Int {
        return when (colorStatus) {
            1 -> resources.getColor(R.color.blue_4d)
            2 -> resources.getColor(R.color.col_9Bd)
            3 -> resources.getColor(R.color.col_9BD)
            4 -> resources.getColor(R.color.col_2621)
            else -> {
                resources.getColor(R.color.gary_b3)
            }
        }
    }

    /**
     * Builds a calendar-view day carrying a scheme colour and text. setSchemeDate uses these to
     * paint that day.
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        colorValue: Int,
        text: String
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = colorValue//如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

    /**
     * Returns part/total as a percentage. A zero total gives NaN or infinity, and the callers show
     * NaN as 0.0.
     */
    private fun calculatePercentage(part: Double, total: Double): Double {
        val divide = part / total
        return divide * 100
    }

    /**
     * Turns the report's turn-over counts into a bar chart. Counts of zero or below become NaN
     * gaps. Each item gets its position as index and a "MM-dd" date. When no count is positive,
     * the chart is swapped for the no-data view.
     */
    private fun setTurnOverTimes(data: YangLaoSleepReportBean) {
        barValue.clear()
        turnRespList.clear()
        val turnMap = data.turnMap
        turnRespList.addAll(data.turnRespList)
        var index = 0
        var hasData = false
        // These edits change the report's own item objects, because addAll copies references into
        // turnRespList.
        val iterator = turnRespList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item!!.count <= 0) {
                item.count = Float.NaN
            } else {
                hasData = true
            }
            item.index = index
            // An unparsable date becomes an empty string, which then appears as a blank x-axis
            // label.
            item.date = transitionTimeFormat(item.date)
            index++
        }
        // Because i runs downward, size-1-i runs from 0 upward. For 3 items, i=2, 1, 0 gives
        // entries at x=0, 1, 2 in report order, so x matches each item's index.
        for (i in turnRespList.indices.reversed()) {
            barValue.add(
                BarEntry(
                    (turnRespList.size - 1 - i).toFloat(),
                    turnRespList[turnRespList.size - i - 1]!!.count,
                    turnRespList[turnRespList.size - i - 1]!!.date
                )
            )
        }
        // hasData is true only if at least one count was positive. A month made up entirely of
        // zero counts shows the no-data placeholder instead of empty bars.
        if (hasData) {
            binding.viewNoneDataBar.root.visibility = View.GONE
            binding.mBarChart.visibility = View.VISIBLE
            val chart = binding.mBarChart
            // After clear(), the chart has no data, so setBarData called in the segment loop below
            // creates new data sets instead of reusing old ones.
            chart.clear()
            chart.setNoDataText(getString(R.string.line_chart_not_data)) //如果图表没有数据的时候，会显示这个字符串
//        设置没有数据时显示的图表文字颜色
            chart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
            chart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)//软件绘制
            chart.setBackgroundColor(Color.WHITE)
            chart.description.isEnabled = false
            chart.setTouchEnabled(true)
            chart.isDragEnabled = true//              设置可拖拽
            chart.setPinchZoom(true)
            // 关闭默认显示
            chart.setDrawGridBackground(false)
            chart.setMaxHighlightDistance(300.toFloat())//设置按下某个数据后显示盒子的触摸距离
            val vpMatrix = Matrix()
            // With more than 7 bars, the view starts zoomed 4 times horizontally so the bars keep
            // a readable width. With 7 or fewer, there is no horizontal zoom.
            vpMatrix.postScale(if (barValue.size <= 7) 1f else 4f, 0f)
            chart.viewPortHandler.refresh(vpMatrix, chart, false)
            chart.setScaleXEnabled(true)
            chart.setScaleYEnabled(false)
            val xAxis = chart.xAxis
            xAxis.granularity = 1f // only intervals of 1 day
            xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            xAxis.textSize = 9f
            // The x range runs from -0.5 to size-0.5, which centres each bar on its integer slot.
            // For example, 30 bars span -0.5 to 29.5.
            xAxis.axisMinimum = -0.5f
            xAxis.axisMaximum = barValue.size - 0.5.toFloat()
            xAxis.setEnabled(true)
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            xAxis.setXOffset(0f)
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            // 设置 X 轴标签格式化器
            xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                val index1 = value.toInt()
                // The label is the bar's reformatted date. This works because barValue position
                // equals x, and positions outside the list get no label.
                val result = if (index1 >= 0 && index1 < barValue.size) {
                    barValue[index1].data.toString()
                } else {
                    ""
                }
                result
            }
            val yAxis = chart.axisLeft
            // The y axis runs from the report minimum minus 10, clamped at 0, up to the maximum
            // plus 10. For example, min 4 and max 20 give 0 to 30, and min 25 gives a floor of 15.
            val yAxisMin = if (turnMap.min - 10 < 0) 0F else turnMap.min - 10
            yAxis.setLabelCountAndMaxMinValue(6, false, yAxisMin, turnMap.max + 10)
            yAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            yAxis.setDrawAxisLine(false)
            yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            yAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.col_0F2) // 更改 Y 轴刻度线的颜色
            yAxis.gridDashedLine = DashPathEffect(floatArrayOf(5f, 0f), 0f)
            yAxis.setDrawGridLines(true)
            yAxis.setDrawZeroLine(true)
            // The marker shows values with a count unit, in the turn-over page style of
            // YangLaoMarkView.
            val mv: YangLaoMarkView = YangLaoMarkView(
                requireContext(),
                R.layout.yang_lao_mark_view,
                "次",
                YangLaoMarkView.MarkPage.TurnOverTimes
            )
            chart.marker = mv
            mv.chartView = chart
            val xAxisRight = chart.axisRight
            xAxisRight.setEnabled(false)
            val legend: Legend = chart.legend
            legend.isEnabled = false
            // The view scrolls to the last bar, so the latest days are visible first when zoomed.
            if (barValue.isNotEmpty()) {
                binding.mBarChart.moveViewToX(barValue[barValue.size - 1].x)
            } else {
                return
            }
            // 切分数据
            val segments = splitBarDataIntoSegments(turnRespList)

            // 遍历每个片段并添加到一个列表中
            val dataSets = ArrayList<IBarDataSet>()
            // Each run of consecutive non-NaN days becomes its own bar data set, built from the
            // items' index, count and date.
            for (segment in segments) {
                val barDataSet = if (segment.isEmpty()) {
                    // 空段不创建数据集
                    null
                } else {
                    // 否则，使用当前片段的数据列表创建数据集
                    val values = ArrayList<BarEntry>()
                    segment.forEach {
                        values.add(BarEntry(it.index.toFloat(), it.count, it.date))
                    }
                    setBarData(values)
                }
                barDataSet?.let { dataSets.add(it) }
            }

            // 创建BarData对象，并将所有数据集添加到其中
            val barData = BarData(dataSets)

            // 设置BarData的柱状图宽度
            val barWidth = calculateBarWidth(barData.dataSetCount) // 根据数据集数量动态调整柱状图宽度
            // calculateBarWidth returns 0.3 for every data-set count, so each bar takes 0.3 of its
            // slot.
            barData.barWidth = barWidth

            // 设置图表的数据
            binding.mBarChart.data = barData

            // 刷新图表显示
            binding.mBarChart.invalidate()
        } else {
            // When no count is positive, the placeholder view replaces the chart.
            binding.viewNoneDataBar.root.visibility = View.VISIBLE
            binding.mBarChart.visibility = View.GONE
        }
    }

    /**
     * Builds the breathing-rate chart. It first shows the report's min, average and max. It then
     * copies the daily items, turns non-positive avg, min or max into NaN, and reformats dates to
     * "MM-dd". Entries are drawn only if at least one of those values is positive.
     */
    private fun setRespiratoryRespKChart(data: YangLaoSleepReportBean) {
        val kChart = binding.respiratoryRespKChart
        val respMap = data.respMap
        kChart.tvKCName.text = "呼吸率K线图"
        kChart.tvKCLowest.text = "${respMap.min}次/分"
        kChart.tvKCAve.text = "${respMap.avg}次/分"
        kChart.tvKCTheTallest.text = "${respMap.max}次/分"
        respiratoryRespList.clear()
        // clear() empties the previous list before the field is pointed at a new copy of the
        // report's items. Those items are still the report's own objects and are edited below.
        respiratoryRespList = data.respiratoryRespList.toMutableList()
        var index = 0
        var hasData = false
        val iterator = respiratoryRespList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Each field is checked on its own. A day with a positive max but non-positive avg
            // keeps its candle while its line point becomes NaN.
            if (item!!.avg <= 0) {
                item.avg = Float.NaN
            } else {
                hasData = true
            }
            if (item.min <= 0) {
                item.min = Float.NaN
            } else {
                hasData = true
            }
            if (item.max <= 0) {
                item.max = Float.NaN
            } else {
                hasData = true
            }
            item.date = transitionTimeFormat(item.date)
            item.index = index
            index++
        }
        respiratoryRespLineList.clear()
        respiratoryRespCandleList.clear()
        if (hasData) {
            kChart.viewNoneData.root.visibility = View.GONE
            kChart.ccKCChart.visibility = View.VISIBLE
            // Entries are added in report order, with x taken from each item's index. Each entry
            // carries a four-string list of date, avg, min and max, which the marker and axis
            // labels read.
            for (i in respiratoryRespList.indices.reversed()) {
                val tmList = ArrayList<String>()
                tmList.add(respiratoryRespList[respiratoryRespList.size - 1 - i]!!.date)
                tmList.add(respiratoryRespList[respiratoryRespList.size - 1 - i]!!.avg.toString())
                tmList.add(respiratoryRespList[respiratoryRespList.size - 1 - i]!!.min.toString())
                tmList.add(respiratoryRespList[respiratoryRespList.size - 1 - i]!!.max.toString())
                respiratoryRespLineList.add(
                    Entry(
                        respiratoryRespList[respiratoryRespList.size - 1 - i]!!.index.toFloat(),
                        respiratoryRespList[respiratoryRespList.size - 1 - i]!!.avg, tmList
                    )
                )
                // Open is set to max and close to min. A candle with max above min therefore
                // counts as decreasing and is painted with the decreasingColor set in
                // setCandleData.
                respiratoryRespCandleList.add(
                    CandleEntry(
                        respiratoryRespList[respiratoryRespList.size - 1 - i]!!.index.toFloat(),
                        respiratoryRespList[respiratoryRespList.size - 1 - i]!!.max,
                        respiratoryRespList[respiratoryRespList.size - 1 - i]!!.min,
                        respiratoryRespList[respiratoryRespList.size - 1 - i]!!.max,
                        respiratoryRespList[respiratoryRespList.size - 1 - i]!!.min,
                        tmList
                    )
                )
            }
            val chartView = kChart.ccKCChart
            // The report's overall max and min set the y-axis range. The full item list is passed
            // so initKChart can split it at days where all three values are NaN.
            initKChart(
                chartView,
                respMap.max.toFloat(),
                respMap.min.toFloat(),
                respiratoryRespList,
                respiratoryRespLineList,
                respiratoryRespCandleList,
                YangLaoMarkView.MarkPage.Breath
            )
        } else {
            kChart.viewNoneData.root.visibility = View.VISIBLE
            kChart.ccKCChart.visibility = View.GONE
        }
    }

    /**
     * Builds the heart-rate chart the same way as the breathing-rate chart. The difference is that
     * it creates new items with NaN for non-positive values instead of editing the report's items.
     */
    private fun setHrKChart(data: YangLaoSleepReportBean) {
        val kChart = binding.hrKChart
        val hrMap = data.hrMap
        kChart.tvKCName.text = "心率K线图"
        kChart.tvKCLowest.text = "${hrMap.min}次/分"
        kChart.tvKCAve.text = "${hrMap.avg}次/分"
        kChart.tvKCTheTallest.text = "${hrMap.max}次/分"
        hrList.clear()
        var index = 0
        var hasData = false
        // The running index gives each item its position, which later serves as its x value and
        // its lookup key into hrLineList and hrCandleList.
        data.hrRespList.forEach {
            val date = transitionTimeFormat(it.date)
            val avg: Float
            if (it.avg > 0) {
                avg = it.avg
                hasData = true
            } else {
                avg = Float.NaN
            }
            val min: Float
            if (it.min > 0) {
                min = it.min
                hasData = true
            } else {
                min = Float.NaN
            }
            val max: Float
            if (it.max > 0) {
                max = it.max
                hasData = true
            } else {
                max = Float.NaN
            }
            hrList.add(YangLaoSleepReportBean.RespiratoryRespList(date, avg, min, max, index))
            index++
        }
        hrLineList.clear()
        hrCandleList.clear()
        if (hasData) {
            kChart.viewNoneData.root.visibility = View.GONE
            kChart.ccKCChart.visibility = View.VISIBLE
            // As with breathing rate, entries are added in order, with x equal to index, and each
            // carries a [date, avg, min, max] string list.
            for (i in hrList.indices.reversed()) {
                val tmList = ArrayList<String>()
                tmList.add(hrList[hrList.size - 1 - i]!!.date)
                tmList.add(hrList[hrList.size - 1 - i]!!.avg.toString())
                tmList.add(hrList[hrList.size - 1 - i]!!.min.toString())
                tmList.add(hrList[hrList.size - 1 - i]!!.max.toString())
                hrLineList.add(
                    Entry(
                        hrList[hrList.size - 1 - i]!!.index.toFloat(),
                        hrList[hrList.size - 1 - i]!!.avg,
                        tmList
                    )
                )
                hrCandleList.add(
                    CandleEntry(
                        hrList[hrList.size - 1 - i]!!.index.toFloat(),
                        hrList[hrList.size - 1 - i]!!.max,
                        hrList[hrList.size - 1 - i]!!.min,
                        hrList[hrList.size - 1 - i]!!.max,
                        hrList[hrList.size - 1 - i]!!.min,
                        tmList
                    )
                )
            }
            val chartView = kChart.ccKCChart
            initKChart(
                chartView,
                hrMap.max.toFloat(),
                hrMap.min.toFloat(),
                hrList,
                hrLineList,
                hrCandleList,
                YangLaoMarkView.MarkPage.XLv
            )
        } else {
            kChart.viewNoneData.root.visibility = View.VISIBLE
            kChart.ccKCChart.visibility = View.GONE
        }
    }

    /**
     * Configures a combined chart and fills it with one line data set and one candle data set per
     * run of days that have any value. lineList and candleList must hold at position n the entry
     * whose index is n, because labels and segment entries look them up by index.
     */
    private fun initKChart(
        kChartView: CombinedChart,
        max: Float,
        min: Float,
        dataList: List<YangLaoSleepReportBean.RespiratoryRespList?>,
        lineList: ArrayList<Entry>,
        candleList: ArrayList<CandleEntry>,
        markPage: YangLaoMarkView.MarkPage
    ) {
        // After clear(), the chart has no data, so setLineData and setCandleData called below both
        // take their creation branch.
        kChartView.clear()
        kChartView.setNoDataText(getString(R.string.line_chart_not_data)) //如果图表没有数据的时候，会显示这个字符串
//        设置没有数据时显示的图表文字颜色
        kChartView.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))

        kChartView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)//软件绘制
        // Candles are drawn before lines, so the average line sits on top of the max-min candles.
        kChartView.drawOrder = arrayOf(
            CombinedChart.DrawOrder.BAR,
            CombinedChart.DrawOrder.BUBBLE,
            CombinedChart.DrawOrder.CANDLE,
            CombinedChart.DrawOrder.LINE,
            CombinedChart.DrawOrder.SCATTER
        )
        kChartView.setBackgroundColor(Color.WHITE)
        kChartView.description.isEnabled = false
        kChartView.setTouchEnabled(true)
        kChartView.isScaleEnabled = false
        kChartView.setPinchZoom(false)

        // 关闭默认显示
        kChartView.setDrawGridBackground(false)
        kChartView.setMaxHighlightDistance(300.toFloat())//设置按下某个数据后显示盒子的触摸距离
        kChartView.isDragEnabled = true//              设置可拖拽
        val vpMatrix = Matrix()
        // The chart starts zoomed 1.5 times horizontally. The drag setting set just above allows
        // scrolling through the rest of the days.
        vpMatrix.postScale(1.5f, 1f)
        kChartView.viewPortHandler.refresh(vpMatrix, kChartView, false)
        kChartView.setScaleXEnabled(true)
        kChartView.setScaleYEnabled(false)
        val xAxis = kChartView.xAxis
        //设置XY轴说明文字的颜色
        xAxis.granularity = 1f // only intervals of 1 day
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        xAxis.setEnabled(true)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM // 设置x轴显示在底部
        // The axis spans one slot per entry, centred on integer x values. For example, 31 days
        // span -0.5 to 30.5.
        xAxis.axisMinimum = -0.5f
        xAxis.axisMaximum = lineList.size - 0.5.toFloat()
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.valueFormatter =
            IAxisValueFormatter { value: Float, _: AxisBase? ->
                val index = value.toInt()
                // The label is the first string of the entry's data list, which is the "MM-dd"
                // date. Out-of-range values give no label.
                if (index >= 0 && index < lineList.size) {
                    @Suppress("UNCHECKED_CAST")
                    val dateString: String = (lineList[index].data as MutableList<String>)[0]
                    dateString
                } else {
                    ""
                }
            }
        val yAxis = kChartView.axisLeft
        // The y range is padded by 10 on each side and the floor is clamped at 0. For example, min
        // 12 and max 22 give 2 to 32.
        val yAxisMin = if (min - 10 < 0) 0F else min - 10
        yAxis.setLabelCountAndMaxMinValue(6, false, yAxisMin, max + 10)
        yAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        yAxis.setDrawAxisLine(false)
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.col_0F2) // 更改 Y 轴刻度线的颜色
        yAxis.gridDashedLine = DashPathEffect(floatArrayOf(5f, 0f), 0f)
        yAxis.setDrawGridLines(true)
        yAxis.setDrawZeroLine(true)

        val mv: YangLaoMarkView = YangLaoMarkView(
            requireContext(),
            R.layout.yang_lao_mark_view,
            "次/分",
            markPage
        )
        // set the marker to the chart
        kChartView.marker = mv
        mv.chartView = kChartView
        val xAxisRight = kChartView.axisRight
        xAxisRight.setEnabled(false)
        val legend: Legend = kChartView.legend
        legend.isEnabled = false
        kChartView.invalidate()

        // 切分数据
        val segments = splitDataIntoSegments(dataList)

        // 遍历每个片段并添加到一个列表中
        val lineDataSets = ArrayList<ILineDataSet>()
        for (segment in segments) {
            val lineDataSet = if (segment.isEmpty()) {
                // 空段不创建数据集
                null
            } else {
                // 否则，使用当前片段的数据列表创建数据集
                val values = ArrayList<Entry>()
                segment.forEach {
                    // Each segment's line entries reuse the string list stored at lineList[index],
                    // so the marker sees the same date and values.
                    values.add(Entry(it.index.toFloat(), it.avg, lineList[it.index].data))
                }
                setLineData(values, kChartView)
            }
            lineDataSet?.let { lineDataSets.add(it) }
        }

        // 更新图表数据
        val candleDataSets = ArrayList<ICandleDataSet>()
        for (segment in segments) {
            val dataSet = if (segment.isEmpty()) {
                // 空段不创建数据集
                null
            } else {
                // 否则，使用当前片段的数据列表创建数据集
                val values = ArrayList<CandleEntry>()
                segment.forEach {
                    // Candle entries use the same max-as-open and min-as-close order as the
                    // setters, taking their data from candleList[index].
                    values.add(
                        CandleEntry(
                            it.index.toFloat(),
                            it.max,
                            it.min,
                            it.max,
                            it.min,
                            candleList[it.index].data
                        )
                    )
                }
                setCandleData(values, kChartView)
            }
            dataSet?.let { candleDataSets.add(it) }
        }
        // Both lists are non-empty whenever the item list had entries. The view then scrolls to
        // the last day so the latest values show first.
        if (lineList.isNotEmpty() && candleList.isNotEmpty()) {
            val combinedData = CombinedData()
            combinedData.setData(LineData(lineDataSets))
            combinedData.setData(CandleData(candleDataSets))
            kChartView.data = combinedData
            kChartView.invalidate()
            kChartView.moveViewToX(lineList[lineList.size - 1].x)
        }
    }

    /**
     * Splits items into runs, ending a run at any item whose avg, min and max are all NaN. For
     * example, [a, gap, b, c, gap] gives [[a], [b, c]]. An item with only some values NaN stays
     * inside the run.
     */
    private fun splitDataIntoSegments(dataList: List<YangLaoSleepReportBean.RespiratoryRespList?>): List<List<YangLaoSleepReportBean.RespiratoryRespList>> {
        val segments = mutableListOf<List<YangLaoSleepReportBean.RespiratoryRespList>>()
        var currentSegment = mutableListOf<YangLaoSleepReportBean.RespiratoryRespList>()

        for (item in dataList) {
            // Consecutive or leading gaps do not add empty segments, because a segment is only
            // closed when it already holds items.
            if (item!!.avg.isNaN() && item.min.isNaN() && item.max.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(item)
            }
        }

        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }

    /**
     * Works like splitDataIntoSegments but on turn-over items, where a NaN count alone marks a
     * gap. For example, counts [3, NaN, NaN, 5, 2] give [[3], [5, 2]].
     */
    private fun splitBarDataIntoSegments(dataList: List<YangLaoSleepReportBean.TurnRespList?>): List<List<YangLaoSleepReportBean.TurnRespList>> {
        val segments = mutableListOf<List<YangLaoSleepReportBean.TurnRespList>>()
        var currentSegment = mutableListOf<YangLaoSleepReportBean.TurnRespList>()

        for (item in dataList) {
            if (item!!.count.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(item)
            }
        }

        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }

    /**
     * Both bounds are 0.3, so the clamp returns 0.3 for any count. For example, 1 data set gives
     * 0.8 before clamping and 3 data sets give 0.2, but both end as 0.3.
     */
    private fun calculateBarWidth(dataSetCount: Int): Float {
        // 设置柱状图宽度随着数据集数量的增加而动态调整
        val maxBarWidth = 0.3f // 最大柱状图宽度
        val minBarWidth = 0.3f // 最小柱状图宽度

        // 根据需要的逻辑调整柱状图宽度
        // 例如：随着数据集数量的增加，逐渐减小柱状图宽度
        val dynamicWidth =
            (1f - (1 + dataSetCount) * 0.1f) / dataSetCount // 假设每增加一个数据集，柱状图宽度减小10%

        // 将计算出的动态宽度限制在指定的最小和最大宽度之间
        return maxOf(minBarWidth, minOf(maxBarWidth, dynamicWidth))
    }

    /**
     * Returns the candle data set for one segment. If the chart already has data, it reuses the
     * first data set and replaces its values. Otherwise it creates a new set with fixed styling
     * and values hidden.
     */
    private fun setCandleData(
        values: List<CandleEntry>,
        kChartView: CombinedChart
    ): CandleDataSet {
        val set: CandleDataSet

        // Reusing only happens when the chart already holds data. initKChart clears the chart
        // before calling this, so the creation branch runs there.
        if (kChartView.data != null &&
            kChartView.data.dataSetCount > 0
        ) {
            set = kChartView.data.getDataSetByIndex(0) as CandleDataSet
            set.setValues(values)
            kChartView.data.notifyDataChanged()
            kChartView.notifyDataSetChanged()
        } else {
            set = CandleDataSet(values, "DataSet 1")
            set.decreasingColor = resources.getColor(R.color.blue_5b) //设置开盘价高于收盘价柱颜色
            set.shadowColor = resources.getColor(R.color.white) //设置蜡烛中间的线的颜色，如果没有设置则使用对应蜡烛的颜色
            set.isHighlightEnabled = false //设置是否可以高亮显示（选中蜡烛的时候上面会交叉显示十字架）
            set.barSpace = 0.3f //设置蜡烛宽度
            set.valueTextSize = 10f //设置数值字体大小
            set.setDrawValues(false) //设置是否显示数值
        }
        return set
    }

    /**
     * Returns a styled line data set for one segment. Like setCandleData, it reuses the chart's
     * first data set only when the chart already holds data.
     */
    private fun setLineData(values: List<Entry>, kChartView: CombinedChart): LineDataSet {
        // 创建一个数据集 并给它一个类型
        val set: LineDataSet
        if (kChartView.data != null && kChartView.data.dataSetCount > 0
        ) {
            set = kChartView.data.getDataSetByIndex(0) as LineDataSet
            set.setValues(values)
            kChartView.data.notifyDataChanged()
            kChartView.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set = LineDataSet(values, "$values")
            set.mode = LineDataSet.Mode.LINEAR
            set.cubicIntensity = 0.2f//设置折线弯曲程度，设置0为直线，最大值为1
            set.setDrawFilled(false)//为true，填充区域
            set.lineWidth = 2.5f //折线的宽度
            set.setDrawCircleHole(false)//false圆点是实心点
            set.circleRadius = 4f//设置圆点半径
            set.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_41c)//设置选中数据后交叉交叉线的颜色
            set.enableDashedHighlightLine(10f, 5f, 0f)
            set.circleColor = ContextCompat.getColor(requireContext(), R.color.col_41c)//设置圆点的颜色
            set.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)//设置线的颜色
            set.fillAlpha = 100//设置折线包围区域颜色的透明度，这里看个人需求
            set.setDrawHorizontalHighlightIndicator(false)//设置禁止绘制指示线
            set.setFillFormatter { dataSet: ILineDataSet?, dataProvider: LineDataProvider? ->
                kChartView.axisLeft.axisMinimum //绘制折线包围区域的下部分的纵坐标
            }
            // Point values are formatted with plain toString. They are not drawn, because drawing
            // values is turned off on the data object.
            set.valueFormatter = IValueFormatter { value, _, _, _ -> value.toString() }
            // create a data object with the data sets
            val data = LineData(set as ILineDataSet)
            data.setValueTextSize(10f)
            data.setDrawValues(false)
        }
        return set
    }

    /**
     * Returns a styled bar data set for one segment. The new-set branch is the one taken from
     * setTurnOverTimes, which clears the bar chart before the segment loop.
     */
    private fun setBarData(values: ArrayList<BarEntry>): BarDataSet {
        // 创建一个数据集 并给它一个类型
        val set: BarDataSet
        if (binding.mBarChart.data != null &&
            binding.mBarChart.data.dataSetCount > 0
        ) {
            set = binding.mBarChart.data.getDataSetByIndex(1) as BarDataSet
            set.setEntries(values)
            binding.mBarChart.data.notifyDataChanged()
            binding.mBarChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set = BarDataSet(values, "DataSet 2")
            set.setDrawValues(false)
            set.valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_f79)
            set.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_96D)
            set.color = ContextCompat.getColor(requireContext(), R.color.col_f79)
            // create a data object with the data sets
            val data = BarData(set as IBarDataSet)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set
    }

    /**
     * Converts "yyyy-MM-dd" to "MM-dd". For example, "2024-03-07" becomes "03-07". Unparsable
     * input prints the stack trace and returns an empty string.
     */
    private fun transitionTimeFormat(timeStr: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val outputFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
        var formattedTime = ""
        try {
            val date = inputFormat.parse(timeStr)
            formattedTime = outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return formattedTime
    }

    /**
     * Parses both "year-month" strings and returns the sign of current compared with other:
     * positive if current is later, 0 if equal, negative if earlier. For example, "2024-5" against
     * "2024-5" gives 0.
     */
    private fun comparisonDateSize(curDateStr: String, comparisonDateStr: String): Int {
        val sdf = SimpleDateFormat("yyyy-MM")
        val now = sdf.parse(curDateStr)
        // A string that does not parse throws ParseException instead of returning a value.
        return now?.compareTo(sdf.parse(comparisonDateStr))!!
    }
}
