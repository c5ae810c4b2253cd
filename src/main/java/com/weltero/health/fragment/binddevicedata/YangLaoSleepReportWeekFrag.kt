/*
 * Shows a weekly sleep report for one device: it builds a list of seven-day ranges, requests the
 * report for the chosen range, and fills the summary texts and five charts from the response.
 * initView fills the week lists, selects the newest week and calls changeWeek, which sends the
 * range label to the view model. The observer then receives the report bean and passes it to the
 * setters for the stacked sleep bars, time in bed, respiratory rate, heart rate and turn-over
 * counts. The two K-line setters and the two single-bar setters share the helpers initKChart and
 * initBar. Each setter first turns non-positive readings into NaN, then splits the data at those
 * gaps so that each run of real values becomes its own data set.
 */
package com.weltero.health.fragment.binddevicedata

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.CombinedChart.DrawOrder
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.MarkerView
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
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ViewPortHandler
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.TimeUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.FragYangLaoSleepReportWeekBinding
import com.weltero.health.databinding.IncludeYangLaoSleepReportWeekAnalysisBinding
import com.weltero.health.vm.YangLaoVm
import com.weltero.health.weight.YangLaoMarkView
import com.weltero.health.weight.YangLaoMarkView.MarkPage
import com.weltero.network.model.YangLaoSleepReportBean
import com.weltero.network.model.YangLaoSleepReportBean.RespiratoryRespList
import com.weltero.network.model.YangLaoSleepReportBean.SleepRespList
import com.weltero.network.model.YangLaoSleepReportBean.WeekBar
import com.weltero.network.utils.LogUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Also acts as the value-selected listener for the top stacked sleep bar chart, which initChart
 * registers so that a tapped bar can be re-highlighted at its base.
 */
class YangLaoSleepReportWeekFrag : BaseVmFrag<YangLaoVm>(), OnChartValueSelectedListener {

    /**
     * Read from the fragment arguments in initData; newInstance stores them under the same keys.
     */
    private var userId: String? = null
    private var deviceId: String? = null
    /**
     * requestData force-unwraps deviceId and type, so initData must have run before the first
     * request.
     */
    private var type: Int? = null
    private val binding: FragYangLaoSleepReportWeekBinding by lazy {
        FragYangLaoSleepReportWeekBinding.inflate(layoutInflater)
    }
    /**
     * Position of the shown week in startWeekList and endWeekList, which are filled as parallel
     * lists; 0 is the oldest range and size - 1 is the newest.
     */
    private var mWeekIndex = 0
    /**
     * First day (yyyy-MM-dd) of each seven-day range, oldest first; endWeekList holds the matching
     * last day at the same index.
     */
    private var startWeekList: MutableList<String> = mutableListOf()
    private var endWeekList: MutableList<String> = mutableListOf()
    /**
     * Time in bed per day, in hours, with NaN for days without data; the matching bar entries go
     * into bedBarList.
     */
    private val bedList: MutableList<WeekBar> = mutableListOf()
    private val bedBarList: MutableList<BarEntry> = mutableListOf()
    /**
     * Replaced by a copy of each response's list; its items are the bean's own objects, so
     * setRespiratoryRespKChart rewrites their fields in place.
     */
    private var respiratoryRespList: MutableList<RespiratoryRespList> = mutableListOf()
    private val respiratoryRespLineList = ArrayList<Entry>()
    private val respiratoryRespCandleList = ArrayList<CandleEntry>()
    /**
     * Heart-rate rows rebuilt from the response as new objects, with NaN for each non-positive
     * value and index set to the row's position.
     */
    private var hrList: MutableList<RespiratoryRespList> = mutableListOf()
    private val hrLineList = ArrayList<Entry>()
    private val hrCandleList = ArrayList<CandleEntry>()
    /**
     * Bar entries for the turn-over chart; cleared and rebuilt on each response, like
     * turnRespList.
     */
    private val barValue = ArrayList<BarEntry>()
    private val turnRespList: MutableList<WeekBar> = mutableListOf()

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
        type = arguments?.getInt("type", 0)
    }

    /**
     * The order matters: weekMonday must fill the week lists before mWeekIndex is set to the last
     * index. changeWeek then requests the newest week, and downWeekStyle greys out the "next week"
     * button because the index is already at the end.
     */
    override fun initView() {
        super.initView()
        initChart()
        weekMonday()
        mWeekIndex = startWeekList.size - 1
        setOnclick()
        changeWeek(mWeekIndex)
        downWeekStyle(mWeekIndex)
        binding.topSleepChartReport.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.topSleepChartReport.mBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.respiratoryRespKChart.ccKCChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.respiratoryRespKChart.ccKCChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.hrKChart.ccKCChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.hrKChart.ccKCChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.mTurnBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mTurnBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.mBedBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBedBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.respiratoryRespKChart.tvKCName.text = "呼吸率K线图"
        binding.hrKChart.tvKCName.text = "心率K线图"
    }

    /**
     * Each button moves the index by one and reloads that week. The style helper then clamps the
     * index and turns the button at the reached end grey and non-clickable, or re-enables the
     * opposite button.
     */
    private fun setOnclick() {
        binding.topSleepChartReport.tvUpWeek.setOnClickListener {
            mWeekIndex--
            changeWeek(mWeekIndex)
            upWeekStyle(mWeekIndex)
        }
        binding.topSleepChartReport.tvDownWeek.setOnClickListener {
            mWeekIndex++
            changeWeek(mWeekIndex)
            downWeekStyle(mWeekIndex)
        }
    }

    /**
     * Builds a label such as "start至end" from the two parallel lists. The same string is shown in
     * the header and sent as the date parameter of the request.
     */
    private fun changeWeek(weekIndex: Int) {
        val time = startWeekList[weekIndex] + "至" + endWeekList[weekIndex]
        binding.topSleepChartReport.tvWeekRank.text = time
        requestData(time)
    }

    /**
     * At index 0 or below, the index is pinned to 0 and the "previous" button is disabled.
     * Otherwise only the "next" button is re-enabled, because a step back always leaves a later
     * week to return to.
     */
    private fun upWeekStyle(weekIndex: Int) {
        if (weekIndex <= 0) {
            mWeekIndex = 0
            binding.topSleepChartReport.tvUpWeek.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.gray_400
                )
            )
            binding.topSleepChartReport.tvUpWeek.isClickable = false
        } else {
            binding.topSleepChartReport.tvDownWeek.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.col_25C
                )
            )
            binding.topSleepChartReport.tvDownWeek.isClickable = true
        }
    }

    /**
     * The mirror of upWeekStyle. At the last index or beyond, the index is pinned to size - 1 and
     * "next" is disabled; otherwise "previous" is re-enabled.
     */
    private fun downWeekStyle(weekIndex: Int) {
        if (weekIndex >= startWeekList.size - 1) {
            mWeekIndex = startWeekList.size - 1
            binding.topSleepChartReport.tvDownWeek.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.gray_400
                )
            )
            binding.topSleepChartReport.tvDownWeek.isClickable = false
        } else {
            binding.topSleepChartReport.tvUpWeek.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.col_25C
                )
            )
            binding.topSleepChartReport.tvUpWeek.isClickable = true
        }
    }

    /**
     * 请求网络数据
     */
    private fun requestData(date: String) {
        // The response arrives asynchronously through getSleepReportLive, which observer handles.
        mViewModel.getYangLaoSleepReportWeekOrMonthRequest(deviceId!!, type!!, date)
    }

    /**
     * Observed with the fragment as lifecycle owner. A code of 0 means success and fills every
     * view; any other code only shows a toast with the message and leaves the views as they were.
     */
    override fun observer() {
        mViewModel.getSleepReportLive.observe(this) {
            if (it.code == 0) {
                // The summary block and the charts below all read from this one bean.
                val bean: YangLaoSleepReportBean = it.data as YangLaoSleepReportBean
                val sleepReportAnalysis: IncludeYangLaoSleepReportWeekAnalysisBinding =
                    binding.topSleepReportAnalysis
                // Total sleep is in seconds. For example, 181440 s / 3600 = 50.4 h, shown as
                // "50.4h".
                val sumSleep: Float = bean.totalSleepTime / 3600f
                val sumSleepStr: String =
                    String.format("%.1f", sumSleep)
                sleepReportAnalysis.tvHour.text = "${sumSleepStr}h"
                // The deep and light circles each receive this week's total together with their
                // own part.
                sleepReportAnalysis.mCircleDeepSleep.setOtherData(bean.totalSleepTime, bean.deepTime)
                sleepReportAnalysis.mCircleLightSleep.setOtherData(with(bean) {
                    totalSleepTime
                }, with(bean) { lightTime })
                // The difference in hours from the previous week. For example, 50.4 - 48.0 = 2.4
                // is shown as "+2.4h", while a negative result keeps its own minus sign from the
                // format.
                val weekDiff: Float = sumSleep - bean.previonusWeek.totalSleepTime / 3600f
                if (weekDiff > 0) {
                    val weekDiffStr: String = String.format("%.1f", weekDiff)
                    sleepReportAnalysis.tvChangeHour.text = "+$weekDiffStr" + "h"
                } else if (weekDiff.isNaN()) {
                    val weekDiffStr: String = String.format("%.1f", 0.0f)
                    sleepReportAnalysis.tvChangeHour.text = "$weekDiffStr" + "h"
                } else {
                    val weekDiffStr: String = String.format("%.1f", weekDiff)
                    sleepReportAnalysis.tvChangeHour.text = "$weekDiffStr" + "h"
                }
                // The change in the deep-sleep share, in percentage points. For example,
                // 12600/50400 gives 25.0% and 10800/48000 gives 22.5%, so the text becomes
                // "+2.5%".
                val change: Float =
                    percentage(bean.deepTime, bean.totalSleepTime) - percentage(
                        bean.previonusWeek.deepTime,
                        bean.previonusWeek.totalSleepTime
                    )
                // The arrow icon is chosen from the same raw difference as the text, so the two
                // always agree in sign.
                changeRisingOrfalling(weekDiff, sleepReportAnalysis.tvChangeHour)
                LogUtils.i(TAG, "本周" + percentage(bean.deepTime, bean.totalSleepTime))
                LogUtils.i(
                    TAG,
                    "上周" + percentage(
                        bean.previonusWeek.deepTime,
                        bean.previonusWeek.totalSleepTime
                    )
                )
                LogUtils.i(TAG, "值" + change)
                if (change > 0) {
                    val changeStr: String = String.format("%.1f", change)
                    sleepReportAnalysis.tvChangeDeepSleep.text = "+$changeStr" + "%"
                } else if (change.isNaN()) {
                    val changeStr: String = String.format("%.1f", 0.0f)
                    sleepReportAnalysis.tvChangeDeepSleep.text = "$changeStr" + "%"
                } else {
                    val changeStr: String = String.format("%.1f", change)
                    sleepReportAnalysis.tvChangeDeepSleep.text = "$changeStr" + "%"
                }
                changeRisingOrfalling(change, sleepReportAnalysis.tvChangeDeepSleep)

                // The same calculation as for deep sleep, using the light-sleep times of both
                // weeks.
                val changeLight: Float =
                    percentage(bean.lightTime, bean.totalSleepTime) - percentage(
                        bean.previonusWeek.lightTime,
                        bean.previonusWeek.totalSleepTime
                    )
                //浅睡改变
                if (changeLight > 0) {
                    val changeStr: String = String.format("%.1f", changeLight)
                    sleepReportAnalysis.tvChangeLightSleep.text = "+$changeStr" + "%"
                } else if (changeLight.isNaN()) {
                    val changeStr: String = String.format("%.1f", 0.0f)
                    sleepReportAnalysis.tvChangeLightSleep.text = "$changeStr" + "%"
                } else {
                    val changeStr: String = String.format("%.1f", changeLight)
                    sleepReportAnalysis.tvChangeLightSleep.text = "$changeStr" + "%"
                }
                changeRisingOrfalling(changeLight, sleepReportAnalysis.tvChangeLightSleep)
                // The max and min are integer divisions, so whole hours reach setChartData; for
                // example, 30600 s gives 8.
                setChartData(
                    bean.sleepRespList,
                    bean.maxSleepTime / 3600,
                    bean.minSleepTime / 3600
                )
                // The four detail charts are independent of one another; each one decides for
                // itself between drawing and showing its empty view.
                setInBedBarChart(bean)
                setRespiratoryRespKChart(bean)
                setHrKChart(bean)
                setTurnBarChart(bean)
            } else {
                CommonToastUtils.showToast("获取睡眠周报失败：" + it.msg)
            }
        }
    }

    /**
     * 计算比率
     */
    private fun percentage(now: Int, all: Int): Float {
        // Returns now/all as a percentage. For example, 3600 of 28800 gives 12.5. A zero total
        // with a zero part gives NaN, which becomes 0; a zero total with a positive part gives
        // Infinity, which is returned as is.
        val percentage: Float = now * 1.0f / all * 100
        return if (percentage.isNaN()) {
            0F
        } else {
            percentage
        }
    }

    /**
     * 上升下降趋势
     */
    private fun changeRisingOrfalling(weekDiff: Float, textView: TextView) {
        // Attaches a trend icon at the end of the text: up for a positive difference, the
        // no-comparison icon for 0 or NaN, and down otherwise.
        if (weekDiff > 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    requireActivity(), R.mipmap.ic_sleep_shangshen
                ), null
            )
        } else if (weekDiff == 0f || weekDiff.isNaN()) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    requireActivity(), R.mipmap.yanglao_wubidui
                ), null
            )
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    requireActivity(), R.mipmap.ic_sleep_xiajiang
                ), null
            )
        }
    }

    /**
     * 呼吸率
     */
    private fun setRespiratoryRespKChart(bean: YangLaoSleepReportBean) {
        // The summary texts come straight from respMap, whether or not any daily value is usable.
        val kChartView = binding.respiratoryRespKChart
        kChartView.tvKCLowest.text = "${bean.respMap.min}次/分"
        kChartView.tvKCAve.text = "${bean.respMap.avg}次/分"
        kChartView.tvKCTheTallest.text = "${bean.respMap.max}次/分"

        respiratoryRespList.clear()
        // The list is a copy, but its items are the bean's objects, so the NaN values, weekday
        // labels and index numbers below are written into the bean's rows.
        respiratoryRespList = bean.respiratoryRespList.toMutableList()
        var index = 0
        var hasNonEmptyData = false

        // A row counts as data if any one of its three values is positive. The index is the row's
        // position, which later serves as the x value and as the position in the entry lists.
        for (item in respiratoryRespList) {
            // 处理 avg
            if (item.avg <= 0) {
                item.avg = Float.NaN // 将非正值转换为 NaN
            } else {
                hasNonEmptyData = true // 有非空数据
            }

            // 处理 min
            if (item.min <= 0) {
                item.min = Float.NaN // 将非正值转换为 NaN
            } else {
                hasNonEmptyData = true // 有非空数据
            }

            // 处理 max
            if (item.max <= 0) {
                item.max = Float.NaN // 将非正值转换为 NaN
            } else {
                hasNonEmptyData = true // 有非空数据
            }
            // Replaces the yyyy-MM-dd date with a weekday label, which the x-axis and the marker
            // then show; a date that cannot be parsed becomes an empty string.
            item.date = dateTransitionWeek(item.date)
            item.index = index // 设置 index
            index++ // 序号递增
        }


        respiratoryRespLineList.clear()
        respiratoryRespCandleList.clear()
        // If every value was non-positive, the empty view is shown instead of the chart.
        if (hasNonEmptyData) {
            kChartView.viewNoneData.root.visibility = GONE
            kChartView.ccKCChart.visibility = VISIBLE
            // Counting down while reading at size - 1 - index walks the list from first to last,
            // so entries are added in index order. initKChart depends on this when it looks up
            // lineList[entry.index].
            for (index in respiratoryRespList.size - 1 downTo 0) {
                val tempList: MutableList<String> = mutableListOf()
                val dailySleepInfo = respiratoryRespList[respiratoryRespList.size - 1 - index]
                tempList.add(dailySleepInfo.date)
                // Each entry carries [date, avg, min, max] as strings; the x-axis formatter reads
                // element 0, and the same data objects are reused for the segmented data sets.
                tempList.add(dailySleepInfo.avg.toString())
                tempList.add(dailySleepInfo.min.toString())
                tempList.add(dailySleepInfo.max.toString())
                respiratoryRespLineList.add(
                    Entry(
                        dailySleepInfo.index.toFloat(),
                        dailySleepInfo.avg,
                        tempList as Any
                    )
                )
                // High and open are both max, and low and close are both min. Because open is at
                // least close, every candle with max > min is drawn as a decreasing candle from
                // max down to min.
                respiratoryRespCandleList.add(
                    CandleEntry(
                        dailySleepInfo.index.toFloat(),
                        dailySleepInfo.max,
                        dailySleepInfo.min,
                        dailySleepInfo.max,
                        dailySleepInfo.min,
                        tempList as Any
                    )
                )
            }
            // The y range comes from respMap, not from the daily rows.
            initKChart(
                kChartView.ccKCChart,
                bean.respMap.max.toFloat(),
                bean.respMap.min.toFloat(),
                respiratoryRespList,
                respiratoryRespLineList,
                respiratoryRespCandleList,
                MarkPage.Breath
            )
        } else {
            // Hides the chart and shows the placeholder; the lists were cleared above, so no stale
            // entries remain.
            kChartView.viewNoneData.root.visibility = VISIBLE
            kChartView.ccKCChart.visibility = GONE
        }
    }

    /**
     * 心率
     */
    private fun setHrKChart(bean: YangLaoSleepReportBean) {
        val kChartView = binding.hrKChart
        kChartView.tvKCLowest.text = "${bean.hrMap.min}次/分"
        kChartView.tvKCAve.text = "${bean.hrMap.avg}次/分"
        kChartView.tvKCTheTallest.text = "${bean.hrMap.max}次/分"
        hrList.clear()
        var index = 0
        var hasNonEmptyData = false
        // Works like the respiratory version, but builds new rows instead of changing the bean's
        // own. Each value is NaN when not positive, and index is the running position.
        bean.hrRespList.forEach { item ->
            val date = dateTransitionWeek(item.date)
            val avg = if (item.avg <= 0) {
                Float.NaN
            } else {
                hasNonEmptyData = true
                item.avg
            }
            val min = if (item.min <= 0) {
                Float.NaN
            } else {
                hasNonEmptyData = true
                item.min
            }
            val max = if (item.max <= 0) {
                Float.NaN
            } else {
                hasNonEmptyData = true
                item.max
            }
            // The rows are created in order, so each row's index matches its position in hrList.
            hrList.add(RespiratoryRespList(date, avg, min, max, index))
            index++
        }
        hrLineList.clear()
        hrCandleList.clear()
        if (hasNonEmptyData) {
            kChartView.viewNoneData.root.visibility = GONE
            kChartView.ccKCChart.visibility = VISIBLE
            // Walks from first to last in index order, giving hrLineList and hrCandleList the same
            // entry at a given position and index.
            for (index in hrList.size - 1 downTo 0) {
                val tempList: MutableList<String> = mutableListOf()
                val dailySleepInfo = hrList[hrList.size - 1 - index]
                tempList.add(dailySleepInfo.date)
                tempList.add(dailySleepInfo.avg.toString())
                tempList.add(dailySleepInfo.min.toString())
                tempList.add(dailySleepInfo.max.toString())
                hrLineList.add(
                    Entry(
                        dailySleepInfo.index.toFloat(),
                        dailySleepInfo.avg,
                        tempList as Any
                    )
                )

                hrCandleList.add(
                    CandleEntry(
                        dailySleepInfo.index.toFloat(),
                        dailySleepInfo.max,
                        dailySleepInfo.min,
                        dailySleepInfo.max,
                        dailySleepInfo.min,
                        tempList as Any
                    )
                )
            }
            // Uses the XLv marker page and the bounds from hrMap.
            initKChart(
                kChartView.ccKCChart,
                bean.hrMap.max.toFloat(),
                bean.hrMap.min.toFloat(),
                hrList,
                hrLineList,
                hrCandleList,
                MarkPage.XLv
            )
        } else {
            kChartView.viewNoneData.root.visibility = VISIBLE
            kChartView.ccKCChart.visibility = GONE
        }
    }

    /**
     * 翻身次数
     */
    private fun setTurnBarChart(bean: YangLaoSleepReportBean) {
        barValue.clear()
        turnRespList.clear()
        val turnMap = bean.turnMap
        var index = 0
        var hasNonEmptyData = false
        // Days with a count of 0 or less are stored as NaN; splitBarDataIntoSegments later skips
        // these and starts a new segment after them.
        bean.turnRespList.forEach {
            val date = dateTransitionWeek(it.date)
            val value = if (it.count <= 0) {
                Float.NaN
            } else {
                hasNonEmptyData = true
                it.count
            }
            turnRespList.add(WeekBar(date, value, index))
            index++
        }
        if (hasNonEmptyData) {
            binding.viewNoneDataTurn.root.visibility = GONE
            binding.mTurnBarChart.visibility = VISIBLE
            // Reading at size - 1 - index goes forward through turnRespList, so each bar's x
            // equals its position, and its data is the weekday label used by the x-axis formatter.
            for (index in turnRespList.size - 1 downTo 0) {
                barValue.add(
                    BarEntry(
                        (turnRespList.size - 1 - index).toFloat(),
                        turnRespList[turnRespList.size - index - 1].value,
                        turnRespList[turnRespList.size - index - 1].date
                    )
                )
            }
            // barType 2 selects the turn-over colours and the marker with the "次" unit.
            initBar(
                2,
                binding.mTurnBarChart,
                turnMap.min,
                turnMap.max,
                barValue,
                turnRespList
            )
        } else {
            binding.viewNoneDataTurn.root.visibility = VISIBLE
            binding.mTurnBarChart.visibility = GONE
        }
    }

    /**
     * 在床时间
     */
    private fun setInBedBarChart(bean: YangLaoSleepReportBean) {
        bedBarList.clear()
        bedList.clear()
        val bedMap = bean.bedMap
        // bedMap values are whole seconds. For example, 27930 gives 7 hours and 45 minutes; the
        // leftover seconds are dropped.
        val (avgHours, avgMinutes, _) = convertSeconds(bedMap.avg)
        val (minHours, minMinutes, _) = convertSeconds(bedMap.min)
        val (maxHours, maxMinutes, _) = convertSeconds(bedMap.max)
        binding.tvBedAvg.text = "${avgHours}小时${avgMinutes}分钟"
        binding.tvBedShortest.text = "${minHours}小时${minMinutes}分钟"
        binding.tvBedLongest.text = "${maxHours}小时${maxMinutes}分钟"
        var index = 0
        var hasNonEmptyData = false
        bean.bedRespList.forEach {
            val date = dateTransitionWeek(it.date)
            // Time in bed is turned into hours rounded to one decimal place, for example 27000 s
            // gives 7.5. Days with no time get NaN and break the bar series.
            val time = if (it.time <= 0) {
                Float.NaN
            } else {
                hasNonEmptyData = true
                // The US locale makes the formatted number use a dot, so toFloat can parse it
                // back.
                val time = (it.time / 3600).let { hours ->
                    String.format(Locale.US, "%.1f", hours).toFloat()
                }
                time
            }
            bedList.add(WeekBar(date, time, index))
            index++
        }
        if (hasNonEmptyData) {
            binding.mBedBarChart.visibility = VISIBLE
            binding.viewNoneDataBed.root.visibility = GONE
            // Reads forward through bedList, so each bar's x is its position and its data is the
            // weekday label.
            for (index in bedList.size - 1 downTo 0) {
                bedBarList.add(
                    BarEntry(
                        (bedList.size - 1 - index).toFloat(),
                        bedList[bedList.size - index - 1].value,
                        bedList[bedList.size - index - 1].date
                    )
                )
            }
            // The bounds are converted to hours the same way as the bars. For example, a max of
            // 34200 s gives 9.5, so the axis tops out at 14.5 after initBar adds 5.
            val max = (bedMap.max / 3600f).let { String.format(Locale.US, "%.1f", it).toFloat() }
            val min = (bedMap.min / 3600f).let { String.format(Locale.US, "%.1f", it).toFloat() }
            initBar(
                1,
                binding.mBedBarChart,
                min,
                max,
                bedBarList,
                bedList
            )
        } else {
            binding.mBedBarChart.visibility = GONE
            binding.viewNoneDataBed.root.visibility = VISIBLE
        }
    }

    /**
     * Draws the average line and min/max candles of one K-line chart. list holds the rows with NaN
     * gaps; lineList and candleList hold entries in index order, whose data objects are reused.
     * The line and candle data are built again for each gap-free run of rows.
     */
    private fun initKChart(
        kChartView: CombinedChart,
        max: Float,
        min: Float,
        list: List<RespiratoryRespList>,
        lineList: ArrayList<Entry>,
        candleList: ArrayList<CandleEntry>,
        markView: MarkPage
    ) {
        // Clearing removes the old data, so setLineData and setCandleData find no data on the
        // chart and always build new sets during this call.
        kChartView.clear()
        kChartView.setNoDataText(getString(R.string.line_chart_not_data))
        kChartView.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        var set1: LineDataSet? = null
        kChartView.apply {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            drawOrder = arrayOf(
                DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.CANDLE, DrawOrder.LINE, DrawOrder.SCATTER
            )
            setBackgroundColor(Color.WHITE)
            this.description.isEnabled = false
            // scaling can now only be done on x- and y-axis separately
            setPinchZoom(false)
            setDrawGridBackground(false)
            maxHighlightDistance = 300f
            // enable touch gestures
            setTouchEnabled(true)
            // enable dragging, disable scaling
            isDragEnabled = true
            setScaleEnabled(false)
            // Applies an initial x scale factor of 0.5 to the viewport, combined with scaling that
            // works only along x.
            val m = Matrix()
            val scaleX = 0.5f //X轴默认缩放倍数
            m.postScale(scaleX, 1f)
            this.viewPortHandler.refresh(m, this, false)
            isScaleXEnabled = true
            isScaleYEnabled = false

            xAxis.apply {
                granularity = 1f
                textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                isEnabled = true
                setDrawGridLines(false)
                setDrawAxisLine(false)
                position = XAxis.XAxisPosition.BOTTOM
                // Half a unit of padding on each side keeps the first and last candles, at x 0 and
                // size - 1, fully inside the chart.
                axisMinimum = -0.5f
                axisMaximum = lineList.size - 0.5f
                setAvoidFirstLastClipping(false)
                // Labels tick n with the date string held in entry n's data. This works because
                // lineList is in index order, so x equals the position; ticks outside the list get
                // no label.
                valueFormatter = IAxisValueFormatter { value, axis ->
                    val index = value.toInt()
                    // 显示每个点对应的日期
                    if (index >= 0 && index < lineList.size) {
                        (lineList[index].data as MutableList<String>)[0]
                    } else {
                        ""
                    }
                }
            }
            val yAxisLeft = axisLeft
            // Pads the y range by 10 on each side, with the floor held at 0. For example, bounds
            // 12 and 20 give 2 to 30, and a min of 5 gives a floor of 0.
            val min = if (min - 10f < 0f) 0f else min - 10f
            val max = max + 10f
            yAxisLeft.setLabelCountAndMaxMinValue(6, false, min, max)
            yAxisLeft.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            yAxisLeft.setDrawAxisLine(false)
            yAxisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            yAxisLeft.gridColor = ContextCompat.getColor(requireContext(), R.color.col_0F2)
            yAxisLeft.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 0f), 0f))
            yAxisLeft.setDrawGridLines(true)
            yAxisLeft.setDrawZeroLine(true)

            // The marker shows the "次/分" unit, and the page value tells it which reading type it
            // is showing.
            val markView = YangLaoMarkView(
                requireContext(),
                R.layout.yang_lao_mark_view,
                "次/分",
                markView
            )
            marker = markView
            markView.setChartView(this)
            axisRight.isEnabled = false
            legend.isEnabled = false
            invalidate()
        }

        // Rows whose three values are all NaN split the series. Each run then becomes its own line
        // data set, so the line is not drawn across days without data.
        val sublist = splitDataIntoSegments(list)
        val dataSets = mutableListOf<ILineDataSet>()

        sublist.forEach { sublist ->
            if (sublist.isNotEmpty()) {
                // Looking up lineList[entry.index] attaches the same [date, avg, min, max] data
                // that the entries were built with.
                val values = sublist.map { entry ->
                    Entry(entry.index.toFloat(), entry.avg, lineList[entry.index].data)
                }
                set1 = setLineData(values, kChartView)
            }

            set1?.let {
                dataSets.add(it)
            }
            // Reset to null so that an empty run does not add the previous set again.
            set1 = null // 每次新建一个新的 LineDataSet
        }

        val candleDataSets = mutableListOf<ICandleDataSet>()
        sublist.forEach { sublist ->
            val candleDataSet: CandleDataSet? = if (sublist.isNotEmpty()) {
                // The candle sets follow the same runs as the line sets, with the same high, low,
                // open and close order as in the setters.
                val values = sublist.map { entry ->
                    CandleEntry(
                        entry.index.toFloat(), entry.max, entry.min, entry.max,
                        entry.min, candleList[entry.index].data
                    )
                }
                setCandleData(values, kChartView)
            } else null
            candleDataSet?.let { set ->
                candleDataSets.add(set)
            }
        }

        // Data is set only when both entry lists have entries. The view then moves to the last
        // entry's x, so the newest day is visible first.
        if (lineList.isNotEmpty() && candleList.isNotEmpty()) {
            val combinedData = CombinedData()
            combinedData.setData(LineData(dataSets))
            combinedData.setData(CandleData(candleDataSets))
            kChartView.data = combinedData
            kChartView.invalidate()
            val xValue: Float = lineList[lineList.size - 1].x
            //设置默认显示在K线图的最后一个数据
            kChartView.moveViewToX(xValue)
        }
    }

    /**
     * Draws one single-value bar chart. barType 2 means turn-over counts and any other value means
     * time in bed. min and max are in the chart's own unit, barValue holds one entry per day, and
     * list holds the rows with NaN gaps that become the data sets.
     */
    private fun initBar(
        barType: Int,
        barChart: BarChart,
        min: Float,
        max: Float,
        barValue: List<BarEntry>,
        list: List<WeekBar>
    ) {
        // Clearing removes the old data, so setBarData always takes its branch for a chart without
        // data while this method runs.
        barChart.clear()
        barChart.setNoDataText(getString(R.string.line_chart_not_data))
        barChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )
        barChart.apply {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            setBackgroundColor(Color.WHITE)
            this.description.isEnabled = false
            // enable touch gestures
            setTouchEnabled(true)
            setPinchZoom(true)
            setDrawGridBackground(false)
            maxHighlightDistance = 300f
            // enable dragging
            isDragEnabled = true
            val m = Matrix()
            // An initial x scale of 0.5 is used for fewer than 10 bars and 3.5 otherwise, so long
            // series open zoomed in.
            val scale: Float = if (barValue.size < 10) 0.5f else 3.5f //X轴默认缩放倍数
            m.postScale(scale, 0f)
            this.viewPortHandler.refresh(m, this, false)

            isScaleXEnabled = true
            isScaleYEnabled = false

            xAxis.apply {
                granularity = 1f
                textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                textSize = 9f
                // Half a unit of padding keeps the bars at x 0 and size - 1 fully visible.
                axisMinimum = -0.5f
                axisMaximum = barValue.size - 0.5f
                isEnabled = true
                setDrawGridLines(false)
                setDrawAxisLine(false)
                xOffset = 0f
                position = XAxis.XAxisPosition.BOTTOM
                valueFormatter = IAxisValueFormatter { value, axis ->
                    val index = value.toInt()
                    // 显示每个点对应的日期
                    if (index >= 0 && index < barValue.size) {
                        barValue[index].data.toString()
                    } else {
                        ""
                    }
                }
            }
            val yAxisLeft = axisLeft
            // The range floor is min - 10, but no lower than 0; the top is max + 5. For example, 3
            // and 12 turns give 0 to 17.
            val chartMin = if (min - 10f < 0f) 0f else min - 10f
            val chartMax = max + 5f
            yAxisLeft.setLabelCountAndMaxMinValue(6, false, chartMin, chartMax)
            yAxisLeft.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            yAxisLeft.setDrawAxisLine(false)
            yAxisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            yAxisLeft.gridColor = ContextCompat.getColor(requireContext(), R.color.col_0F2)
            yAxisLeft.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 0f), 0f))
            yAxisLeft.setDrawGridLines(true)
            yAxisLeft.setDrawZeroLine(true)

            // The unit text and marker page are chosen by barType: counts for type 2, hours
            // otherwise.
            val markView = YangLaoMarkView(
                requireContext(),
                R.layout.yang_lao_mark_view,
                if (barType == 2) "次" else "小时",
                if (barType == 2) MarkPage.TurnOverTimes
                else MarkPage.Bed
            )
            marker = markView
            markView.setChartView(this)
            axisRight.isEnabled = false
            legend.isEnabled = false

            // This return is inside the inline apply, so an empty barValue ends initBar before any
            // data is set.
            if (barValue.isEmpty()) return
            val xValue = barValue[barValue.size - 1].x
            moveViewToX(xValue)
        }
        // NaN days are left out, and each run of real values becomes its own bar data set; the
        // bars keep the x values given by their row index.
        val sublist = splitBarDataIntoSegments(list)
        val dataSets = mutableListOf<IBarDataSet>()

        sublist.forEach { sublist ->
            val barDataSet: BarDataSet? = if (sublist.isNotEmpty()) {
                val values = sublist.map { entry ->
                    BarEntry(entry.index.toFloat(), entry.value, entry.date)
                }
                setBarData(values, barChart, barType)
            } else null
            barDataSet?.let { set ->
                dataSets.add(set)
            }
        }
        val barData = BarData(dataSets)
        // calculateBarWidth returns 0.3 for any count, so the bar width stays the same however
        // many runs there are.
        barData.barWidth = calculateBarWidth(barData.dataSetCount)
        barChart.data = barData
        barChart.invalidate()
    }

    private fun setBarData(
        values: List<BarEntry>,
        barChart: BarChart,
        barType: Int
    ): BarDataSet {
        // The branch for a chart that already has data takes the set at index 1 and replaces its
        // entries. When called from initBar after clear(), the other branch runs and builds a new
        // coloured set.
        val barDataSet: BarDataSet = if (barChart.data != null && barChart.data.dataSetCount > 0) {
            // 修改现有数据集
            val set = barChart.data.getDataSetByIndex(1) as BarDataSet
            set.entries = values
            barChart.data.notifyDataChanged()
            barChart.notifyDataSetChanged()
            set
        } else {
            val set = BarDataSet(values, "DataSet 2")
            set.setDrawValues(false)
            set.valueTextColor = ContextCompat.getColor(
                requireContext(),
                if (barType == 2) R.color.col_f79 else R.color.col_9BDd
            )
            set.highLightColor = ContextCompat.getColor(
                requireContext(),
                if (barType == 2) R.color.col_96D else R.color.col_4CF
            )

            set.color = ContextCompat.getColor(
                requireContext(),
                if (barType == 2) R.color.col_f79 else R.color.col_9BDd
            )
            // The BarData built here is not returned; only the set is, and initBar wraps all sets
            // in its own BarData.
            val data = BarData(set)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            set
        }
        return barDataSet
    }

    private fun setLineData(
        values: List<Entry>,
        kChartView: CombinedChart
    ): LineDataSet {
        // When called from initKChart after clear(), the chart has no data, so each run gets a new
        // line set with the styling below.
        val set: LineDataSet =
            if (kChartView.data != null && kChartView.data.dataSetCount > 0) {
                // 修改现有数据集
                val set = kChartView.data.getDataSetByIndex(0) as LineDataSet
                set.values = values
                kChartView.data.notifyDataChanged()
                kChartView.notifyDataSetChanged()
                set
            } else {
                // 创建新的数据集
                val set = LineDataSet(values, values.toString())
                // 设置数据集属性
                set.mode = LineDataSet.Mode.LINEAR
                set.cubicIntensity = 0.2f
                set.setDrawFilled(false)
                set.lineWidth = 2.5f
                set.setDrawCircleHole(false)
                set.circleRadius = 4f
                set.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_41c)
                set.enableDashedHighlightLine(10f, 5f, 0f)
                set.setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_41c))
                set.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
                set.fillAlpha = 100
                set.setDrawHorizontalHighlightIndicator(false)
                // Returns the left axis minimum as the fill line.
                set.fillFormatter = IFillFormatter { _, _ ->
                    kChartView.axisLeft.axisMinimum
                }
                set.valueFormatter =
                    IValueFormatter { value, _, _, _ -> value.toString() }
                // 创建并设置数据
                val data = LineData(set)
                data.setValueTextSize(10f)
                data.setDrawValues(false)
                set
            }
        return set
    }

    private fun setCandleData(
        values: List<CandleEntry>,
        kChartView: CombinedChart
    ): CandleDataSet {
        // When called from initKChart after clear(), the chart has no data, so a new candle set is
        // always built. Its decreasing colour is the one used for the max-to-min candles.
        val set: CandleDataSet =
            if (kChartView.data != null && kChartView.data.dataSetCount > 0) {
                // 修改现有数据集
                val set = kChartView.data.getDataSetByIndex(0) as CandleDataSet
                set.values = values
                kChartView.data.notifyDataChanged()
                kChartView.notifyDataSetChanged()
                set
            } else {
                // 创建新的数据集
                val candleDataSet = CandleDataSet(values, "DataSet 1")
                candleDataSet.decreasingColor = (resources.getColor(R.color.blue_5b))
                candleDataSet.shadowColor = (resources.getColor(R.color.white))
                candleDataSet.isHighlightEnabled = false
                // Candles fill 60% of each x slot, leaving 0.4 as space.
                candleDataSet.barSpace = 0.4f
                candleDataSet.valueTextSize = 10f
                candleDataSet.setDrawValues(false)
                candleDataSet
            }
        return set
    }

    //将数据按照空值(NaN)拆分成多个子数据，空值本身不放入子数据
    private fun splitBarDataIntoSegments(dataList: List<WeekBar>): List<List<WeekBar>> {
        // For example, values [2, NaN, NaN, 3, 4] give [[2], [3, 4]]. A run of NaN values closes
        // the current run only once, and a list of all NaN values gives an empty result.
        val sublists = mutableListOf<List<WeekBar>>()
        var currentDataRow: MutableList<WeekBar> = mutableListOf() // 当前数据子数据行
        for (item in dataList) {
            // Only the value is checked; the index and date of the kept items are unchanged.
            if (item.value.isNaN()) {
                if (currentDataRow.isNotEmpty()) {
                    sublists.add(currentDataRow)
                    currentDataRow = mutableListOf()
                }
            } else {
                currentDataRow.add(item)
            }
        }
        // 添加最后一个数据行
        if (currentDataRow.isNotEmpty()) {
            sublists.add(currentDataRow)
        }
        return sublists
    }

    //将数据按照空值(NaN)拆分成多个子数据，空值本身不放入子数据
    private fun splitDataIntoSegments(dataList: List<RespiratoryRespList>): List<List<RespiratoryRespList>> {
        // The same splitting as splitBarDataIntoSegments, for the K-line rows.
        val sublists = mutableListOf<List<RespiratoryRespList>>()
        var currentDataRow = mutableListOf<RespiratoryRespList>() // 当前数据子数据行
        for (item in dataList) {
            // A row breaks the series only when all three values are NaN. A row with only some NaN
            // values stays in its run.
            if (item.avg.isNaN() && item.min.isNaN() && item.max.isNaN()) {
                if (currentDataRow.isNotEmpty()) {
                    sublists.add(currentDataRow)
                    currentDataRow = mutableListOf()
                }
            } else {
                currentDataRow.add(item)
            }
        }
        // 添加最后一个数据行
        if (currentDataRow.isNotEmpty()) {
            sublists.add(currentDataRow)
        }
        return sublists
    }

    /**
     * The inner min caps the width at 0.3, and the outer max raises it back to 0.3, so the result
     * is 0.3 for any count. For example, with 2 sets the formula gives (1 - 0.3) / 2 = 0.35, which
     * becomes 0.3.
     */
    private fun calculateBarWidth(dataCount: Int): Float {
        val defaultBarWidth = 0.3f // 默认的柱状图宽度，可以根据需要调整
        // 计算合适的柱状图宽度，可以根据数据个数调整
        val barWidth = (1 - 0.1f * (dataCount + 1)) / dataCount

        // 柱状图宽度被限制为默认宽度
        return max(defaultBarWidth, min(defaultBarWidth, barWidth))
    }

    /**
     * Fills the top stacked bar chart, with one bar per day split into deep, light and awake
     * hours. max1 and min1 are whole hours used for the y range.
     */
    private fun setChartData(
        dayList: List<SleepRespList>,
        max1: Int,
        min1: Int
    ) {
        // The entry data is the day's position i; the marker and the x-axis use i + 1 to pick the
        // weekday label.
        val values = ArrayList<BarEntry>()
        var isShowNull = false
        for (i in dayList.indices) {
            val dayItem = dayList[i]
            val deepS: Float = dayItem.deep / 3600f
            val lightS: Float = dayItem.light / 3600f
            val awakeS: Float = dayItem.sober / 3600f
            // Despite its name, isShowNull becomes true as soon as any day has a positive part,
            // meaning there is something to draw.
            if (deepS > 0) isShowNull = true
            if (lightS > 0) isShowNull = true
            if (awakeS > 0) isShowNull = true
            val yVals = floatArrayOf(deepS, lightS, awakeS)
            values.add(BarEntry(i.toFloat(), yVals, i))
        }
        // If no part is positive, the chart is hidden, the placeholder is shown, and the method
        // ends before any data is set.
        if (isShowNull) {
            binding.topSleepChartReport.mBarChart.visibility = View.VISIBLE
            binding.topSleepChartReport.viewNoneData.root.visibility = View.GONE
        } else {
            binding.topSleepChartReport.mBarChart.visibility = View.GONE
            binding.topSleepChartReport.viewNoneData.root.visibility = View.VISIBLE
            return
        }
        val dataSet = BarDataSet(values, "")
        // The colours are given to the stack parts in order: deep, then light, then awake.
        dataSet.colors = getColors()
        dataSet.setDrawValues(false)
        binding.topSleepChartReport.mBarChart.legend.isEnabled = false
        val data = BarData(dataSet)
        data.barWidth = getBarWidth()
        if (needZoom()) {
            if (values.size > 15) {
                binding.topSleepChartReport.mBarChart.setScaleMinima(3.5f, 1f)
            } else {
                binding.topSleepChartReport.mBarChart.setScaleMinima(0.5f, 1f)
            }
        }

        binding.topSleepChartReport.mBarChart.setData(data)
        binding.topSleepChartReport.mBarChart.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        binding.topSleepChartReport.mBarChart.xAxis.setDrawGridLines(false)
        binding.topSleepChartReport.mBarChart.xAxis.setLabelCount(values.size)
        binding.topSleepChartReport.mBarChart.xAxis.valueFormatter =
            IAxisValueFormatter { value, axis ->
                val index = value.toInt()
                // Days 1 to 7 get a weekday label through getXLable, and later positions get "--".
                // A null date gives a null label, and indexes outside the list give an empty
                // string.
                if (index < 0 || index >= dayList.size) {
                    ""
                } else if (dayList[index].date != null) {
                    getXLable(index + 1)
                } else null
            }
        binding.topSleepChartReport.mBarChart.xAxis.setGranularity(1f)
        val yAxisLeft = binding.topSleepChartReport.mBarChart.axisLeft
        yAxisLeft.axisMinimum = 0f // 设置最小值为0
        // Pads the hour range by 15 on each side, with the floor held at 0. For example, 4 and 9
        // give 0 to 24.
        val minRange = if (min1 - 15f < 0f) 0f else min1 - 15f
        val maxRange = max1 + 15f
        yAxisLeft.setLabelCountAndMaxMinValue(6, false, minRange, maxRange)
        yAxisLeft.granularity = 1f
        yAxisLeft.gridColor = binding.topSleepChartReport.mBarChart.resources.getColor(R.color.col_0F2)
        yAxisLeft.setDrawAxisLine(false)
        yAxisLeft.setDrawLabels(true)
        binding.topSleepChartReport.mBarChart.setScaleYEnabled(false)
        binding.topSleepChartReport.mBarChart.setScaleXEnabled(false)
        yAxisLeft.textColor = binding.topSleepChartReport.mBarChart.resources.getColor(R.color.col_c7c)
        // Labels the y-axis with whole numbers.
        yAxisLeft.valueFormatter =
            MyYAxisValueFormatter(binding.topSleepChartReport.mBarChart.context)
        // An inner class, so the marker can reach this fragment's getXLable.
        binding.topSleepChartReport.mBarChart.setMarker(
            CustomMarkerView(
                activity,
                R.layout.custom_marker_view_yanglao_week_sleep
            )
        )
        binding.topSleepChartReport.mBarChart.setPinchZoom(false)
        binding.topSleepChartReport.mBarChart.setDoubleTapToZoomEnabled(false)
        binding.topSleepChartReport.mBarChart.invalidate()
    }

    private fun getBarWidth(): Float {
        return 0.3f
    }

    /**
     * Runs once from initView, before any data arrives. The settings here apply to the top bar
     * chart, and setData later reuses them.
     */
    private fun initChart() {
        binding.topSleepChartReport.mBarChart.setOnChartValueSelectedListener(this)
        binding.topSleepChartReport.mBarChart.getDescription().setEnabled(false)
        binding.topSleepChartReport.mBarChart.setMaxVisibleValueCount(40)
        binding.topSleepChartReport.mBarChart.setPinchZoom(false)
        binding.topSleepChartReport.mBarChart.setDrawGridBackground(false)
        binding.topSleepChartReport.mBarChart.setDrawBarShadow(false)
        binding.topSleepChartReport.mBarChart.setDrawValueAboveBar(false)
        // With full-bar highlighting off, a tap selects a single stack part.
        binding.topSleepChartReport.mBarChart.setHighlightFullBarEnabled(false)
        binding.topSleepChartReport.mBarChart.axisRight.setEnabled(false)
    }

    /**
     * Three colours, one for each stack part in the order deep, light, awake.
     */
    private fun getColors(): List<Int?> {
        val colors: MutableList<Int?> = ArrayList()
        colors.add(resources.getColor(R.color.blue_4D_82))
        colors.add(resources.getColor(R.color.red_AC))
        colors.add(resources.getColor(R.color.yellow_ff))
        return colors
    }

    /**
     * Moves the highlight to 10 px above the tapped bar's lower edge, with data set 0, so the
     * marker is placed from the bar's base.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e == null) {
            return
        }
        val bounds =
            binding.topSleepChartReport.mBarChart.getBarBounds(e as BarEntry)
        val yPx = bounds.bottom - 10
        val markerPosition =
            Highlight(e.getX(), yPx, 0)
        // No highlight is made when the computed position is exactly 0.
        if (yPx == 0f) return
        // Passing false keeps this highlight from calling onValueSelected again, which would
        // otherwise loop.
        binding.topSleepChartReport.mBarChart.highlightValue(markerPosition, false)
    }

    override fun onNothingSelected() {
    }

    /**
     * week_monday
     * 计算时间
     */
    private fun weekMonday() {
        // The lists are filled only when the week label's current text contains 至.
        if (binding.topSleepChartReport.tvWeekRank.text.toString().contains("至")) {
            val weekRank = binding.topSleepChartReport.tvWeekRank.text.toString().split("至")
            val startDate = weekRank[0]
            val endDate = weekRank[1]
            val regDate = "2022-05-23 00:00:00" //注册日期
            var regTs = RxTimeTool.string2Milliseconds(regDate) //注册日期时间戳
            // Six days in milliseconds, 6 × 86400000 = 518400000. A range runs from its first day
            // to the day six days later, and the next range starts one day after that.
            val weekDays: Long = 86400000 * 6
            var mondayMills = regTs

            // 自从注册时间那周，一周一周累加，直到当前时间，就是今天
            var ok = true
            while (ok) {
                val sundayMills = mondayMills + weekDays //本周周日
                // The condition now + 6 days < start + 6 days reduces to now < start. Ranges are
                // added while their first day is not after now, so the current range is the last
                // one in the list.
                if (System.currentTimeMillis() + weekDays < sundayMills) {
                    ok = false
                } else {
                    //周一
                    startWeekList.add(
                        RxTimeTool.milliseconds2String(
                            mondayMills,
                            SimpleDateFormat("yyyy-MM-dd")
                        )
                    )
                    //周日
                    endWeekList.add(
                        RxTimeTool.milliseconds2String(
                            sundayMills,
                            SimpleDateFormat("yyyy-MM-dd")
                        )
                    )
                    //下一个周一
                    mondayMills = sundayMills + 24 * 3600 * 1000
                }
            }
        }
    }

    /**
     * Formats the y-axis labels of the top stacked bar chart.
     */
    class MyYAxisValueFormatter(var context: Context) :
        IAxisValueFormatter, IValueFormatter {
        /**
         * The axis label is the value cut to an integer, so 7.8 becomes "7".
         */
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            val sleepTimeHourAndMin: Array<String> =
                TimeUtils.secToStrMinutes((60 * value).toLong())
            val format: String =
                context.getString(
                    R.string.sleep_time, sleepTimeHourAndMin[0],
                    sleepTimeHourAndMin[1]
                )
            return value.toInt().toString()
        }

        override fun getFormattedValue(
            value: Float,
            entry: Entry?,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler?
        ): String {
            TODO("Not yet implemented")
        }
    }

    /**
     * Marker for the top stacked chart. It shows the weekday and the three parts in hours, each
     * with one decimal place.
     */
    inner class CustomMarkerView(context: Context?, layoutResource: Int) :
        MarkerView(context, layoutResource) {
        private val mDeep: TextView
        private val mLight: TextView
        private val tvSober: TextView
        private val mTvTime: TextView

        /**
         * Expects a stacked BarEntry with three y values in the order deep, light, awake, whose
         * data is the day position set in setChartData.
         */
        override fun refreshContent(e: Entry, highlight: Highlight) {
            val value: BarEntry = e as BarEntry
            val yVals = value.yVals
            val deepS: Float = yVals[0]
            val lightS: Float = value.getYVals()[1]
            val awakeS: Float = value.getYVals()[2]
            // Position 0 maps to 周一 through getXLable(1).
            mTvTime.setText(getXLable(e.getData().toString().toInt() + 1))
            val lightSStr: String? =
                String.format("%.1f", lightS)
            mLight.text = "浅睡:" + lightSStr + "小时"
            val deepSStr: String? =
                String.format("%.1f", deepS)
            mDeep.text = "深睡:" + deepSStr + "小时"
            val awakeSStr: String? =
                String.format("%.1f", awakeS)
            tvSober.text = "清醒:" + awakeSStr + "小时"
            // gone marker when barchart selected value null
            if (deepS + lightS + awakeS == 0f) {
                setOffset(0f, height.toFloat())
            } else {
                // Centres the marker over the bar and places it a further 10 px above its own
                // height.
                setOffset(
                    (-(width / 2)).toFloat(),
                    -height.toFloat() - 10f
                )
            }
        }

        /**
         * Each view is looked up in the layout resource passed to the constructor.
         */
        init {
            mDeep = findViewById<TextView>(R.id.tvDeepYl)
            mLight = findViewById<TextView>(R.id.tvLightYl)
            tvSober = findViewById<TextView>(R.id.tvSoberYl)
            mTvTime = findViewById(R.id.mTvTime)
        }
    }

    // 获取x轴上的标签
    fun getXLable(day: Int): String? {
        // Maps positions 1 to 7 to Monday through Sunday labels, and any other number to "--".
        return when (day) {
            1 -> "周一"
            2 -> "周二"
            3 -> "周三"
            4 -> "周四"
            5 -> "周五"
            6 -> "周六"
            7 -> "周日"
            else -> "--"
        }
    }

    /**
     * Splits whole seconds into hours, minutes and seconds. For example, 27930 gives (7, 45, 30);
     * negative input gives negative parts.
     */
    private fun convertSeconds(totalSeconds: Int): Triple<Int, Int, Int> {
        val hours = totalSeconds / 3600
        val remainingSeconds = totalSeconds % 3600
        val minutes = remainingSeconds / 60
        val seconds = remainingSeconds % 60
        return Triple(hours, minutes, seconds)
    }

    /**
     * Parses yyyy-MM-dd and returns the weekday label of that date. Input that cannot be parsed
     * prints the stack trace and gives an empty string.
     */
    private fun dateTransitionWeek(dateString: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        return try {
            // 将字符串转换为 Date
            val date: Date = sdf.parse(dateString)!!

            // 使用 Calendar 获取星期几
            val calendar = Calendar.getInstance()
            calendar.time = date

            // 获取星期几
            when (calendar.get(Calendar.DAY_OF_WEEK)) {
                // Calendar's weekday constants are used directly, so the result does not depend on
                // which day the locale treats as the first of the week.
                Calendar.SUNDAY -> "周日"
                Calendar.MONDAY -> "周一"
                Calendar.TUESDAY -> "周二"
                Calendar.WEDNESDAY -> "周三"
                Calendar.THURSDAY -> "周四"
                Calendar.FRIDAY -> "周五"
                Calendar.SATURDAY -> "周六"
                else -> ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "" // 返回空字符串以处理解析失败的情况
        }
    }

    private fun needZoom(): Boolean {
        return false
    }

    /**
     * Builds the fragment with the three arguments that initData reads back under the same keys.
     */
    companion object {
        fun newInstance(
            userId: String,
            deviceId: String,
            type: Int
        ): YangLaoSleepReportWeekFrag {
            val args = Bundle()
            args.putString("userId", userId)
            args.putString("deviceId", deviceId)
            args.putInt("type", type)
            val fragment = YangLaoSleepReportWeekFrag()
            fragment.arguments = args
            return fragment
        }
    }
}
