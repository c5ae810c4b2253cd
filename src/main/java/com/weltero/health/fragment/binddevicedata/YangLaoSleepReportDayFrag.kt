/*
 * Shows one day's sleep report for a device: a date label and picker, a sleep-segment selector,
 * summary texts and grade, a stage bar chart, a stage ring, and three scrollable line charts for
 * heart rate, respiration and body movement. Control flows from initView or a picker callback into
 * requestData, then the view model's getSleepReportLive callback stores itemList and calls
 * filllData, which fills every view for the segment at indexSegment. indexSegment, inBedDuration,
 * itemList, eatTypeData and the three Entry caches are shared fragment state. inBedDuration must
 * be set before the percentages are computed, and each Entry cache must be filled before its chart
 * is built.
 */
package com.weltero.health.fragment.binddevicedata

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.tamsiree.rxkit.RxKeyboardTool
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.weight.EatTypeDialog
import com.weltero.common.TimeSelect
import com.weltero.common.model.PCycleBean
import com.weltero.common.model.YangLaoCycleBean
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.FragYangLaoSleepReportDayBinding
import com.weltero.health.vm.YangLaoVm
import com.weltero.health.weight.IMarkView
import com.weltero.network.model.EatTypeBean
import com.weltero.network.model.YangLaoSleepReportBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The three chart groups (XL, HXL, TD) repeat the same three steps: fill the Entry cache, build
 * the chart around it, and split the samples at NaN gaps into separate line data sets.
 */
class YangLaoSleepReportDayFrag : BaseVmFrag<YangLaoVm>() {
    private var userId: String? = null
    /**
     * deviceId and type are read from the arguments in initData and later dereferenced with !! in
     * requestData, so the fragment needs arguments with these keys, as newInstance supplies.
     */
    private var deviceId: String? = null
    private var type: Int? = null
    /**
     * Holds one selector entry per sleep segment of the current report; the key is the 0-based
     * segment index as a string. filllData rebuilds it on every response, and an empty list makes
     * the selector show a toast instead of the dialog.
     */
    private val eatTypeData = mutableListOf<EatTypeBean>()
    /**
     * Index into itemList of the segment on screen. Every date-driven request resets it to 0, and
     * the segment dialog sets it from the chosen key, so it is meant to stay below itemList.size.
     */
    var indexSegment: Int = 0
    /**
     * Seconds between goBed and leaveBed of the shown segment. It is the denominator for every
     * stage percentage in execPercentage and in the ring data, so filllData assigns it before
     * either is computed.
     */
    private var inBedDuration: Int = 0
    /**
     * Entry j of each cache holds x = j, the value of sample j and its HH:mm label as data. The
     * axis formatters read these fields each time the chart draws, and the segment loops copy
     * labels from them by original sample index.
     */
    private val lineValueXL = arrayListOf<Entry>()
    private val lineValueHXL = arrayListOf<Entry>()
    private val lineValueTD = arrayListOf<Entry>()
    /**
     * Sleep segments of the last report received, replaced on every getSleepReportLive emission;
     * an empty list puts filllData into its placeholder path.
     */
    private var itemList: List<YangLaoSleepReportBean.ItemList> = listOf()

    /**
     * Built on first use. Picking a date resets indexSegment to 0 before requesting, because the
     * new day may have fewer segments than the old one.
     */
    private val timeSelect by lazy {
        TimeSelect(this.requireActivity()) {
            indexSegment = 0
            requestData(it)
        }
    }

    /**
     * The dialog's key is the segment index placed in eatTypeData, and value is its display label,
     * which is copied onto the selector text.
     */
    private val eatTypeSelect by lazy {
        EatTypeDialog(requireActivity(), "选择睡眠段数") { key, value ->
            binding.topSleep.tvChangeSleepSegment.text = value
            // The same day is requested again rather than re-rendering from itemList, so the
            // chosen segment is drawn from a fresh response through the observer.
            indexSegment = key.toInt()
            // tvTime's text is the single record of the selected date; both pickers and initView
            // read it back from here to build the request.
            val date = binding.topSleep.tvTime.text.toString()
            requestData(date)
        }
    }
    /**
     * Inflated once per fragment instance on first access; setLayout hands its root to the base
     * class, so every binding reference in this class points at that same view tree.
     */
    private val binding by lazy { FragYangLaoSleepReportDayBinding.inflate(layoutInflater) }

    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): YangLaoVm {
        return YangLaoVm()
    }

    /**
     * Reads the launch arguments and seeds the date label with today's date; initView later reads
     * that label back, so it relies on this running first.
     */
    override fun initData() {
        super.initData()
        arguments?.apply {
            userId = getString("userId")
            deviceId = getString("deviceId")
            // Missing "type" falls back to 0, whereas a missing "deviceId" stays null and fails at
            // the !! in requestData.
            type = getInt("type", 0)
        }
        // The yyyy-MM-dd text placed here is the exact string sent as the date parameter of every
        // request.
        val date = RxTimeTool.date2String(Date(), SimpleDateFormat("yyyy-MM-dd"))
        binding.topSleep.tvTime.text = date
    }

    /**
     * Wires the click handlers, then issues the first request for the date that initData wrote
     * into tvTime, starting at segment 0.
     */
    override fun initView() {
        super.initView()
        setOnClick()
        val date = binding.topSleep.tvTime.text.toString()
        indexSegment = 0
        requestData(date)
    }

    /**
     * Responses do not come back through this call; they arrive through getSleepReportLive in
     * observer.
     */
    fun requestData(date: String) {
        mViewModel.getYangLaoSleepReportWeekOrMonthRequest(deviceId!!, type!!, date)
    }

    private fun setOnClick() {
        // Hands the dialog a copy of eatTypeData, so the clear() at the start of the next
        // filllData does not empty a list the dialog still holds.
        binding.topSleep.tvChangeSleepSegment.setOnClickListener {
            eatTypeSelect.setWheelViewData(eatTypeData.toMutableList())
            if (eatTypeData.size != 0)
                eatTypeSelect.show()
            else CommonToastUtils.showToast("暂无可选择的分段睡眠")
        }
        binding.topSleep.tvTime.setOnClickListener {
            // Moves the picker's earliest selectable day before it opens; the Calendar month
            // argument is 0-based. The soft keyboard is hidden first so it does not cover the
            // picker.
            timeSelect.startDate?.set(1922, 0, 1)
            RxKeyboardTool.hideSoftInput(requireActivity())
            timeSelect.selectTime(it)
        }
    }

    override fun observer() {
        // The fragment is the lifecycle owner, so emissions are delivered only while it is active.
        // The cast assumes the payload is always a YangLaoSleepReportBean; any other type throws
        // ClassCastException.
        mViewModel.getSleepReportLive.observe(this) {
            itemList = (it.data as YangLaoSleepReportBean).itemList
            // Renders with the current indexSegment, which the caller set before the request was
            // sent.
            filllData(indexSegment)
        }
    }

    /**
     * Rebuilds every report view for segment indexSegment of itemList. Every view is reset first,
     * so a day with no data never keeps the previous day's numbers or charts. With data, the
     * segment list is rebuilt, then the texts, bar chart and ring, then the three line charts.
     */
    private fun filllData(indexSegment: Int) {

        // Passing empty lists to the three chart setters clears their caches and shows their
        // no-data views; the real lists replace these at the end when segments exist.
        eatTypeData.clear()
        binding.topSleep.horizontalMultiColorBarChart.clear()
        binding.mCircle.clear()
        setChartDataXL(mutableListOf())
        setChartDataHXL(mutableListOf())
        setChartDataTD(mutableListOf())

        // No segments: the summary texts show dash placeholders, the no-data view is shown and
        // nothing else is filled.
        if (itemList.isEmpty()) {
            binding.topSleep.tvDurationInBed.text = "--小时--分钟"
            binding.topSleep.tvTimeInBed.text = "--小时--分钟"
            binding.topSleep.tvDurationSleep.text = "--小时--分钟"
            binding.topSleep.tvScoreSleep.text = "--"
            binding.topSleep.tvScoreGrade.text = "--"
            binding.topSleep.tvDeepSleepDuration.text = "--"
            binding.topSleep.tvLightSleepDuration.text = "--"
            binding.topSleep.tvSoberSleepDuration.text = "--"
            binding.topSleep.tvNobodySleepDuration.text = "--"
            binding.topSleep.tvDeepSleepPercentage.text = "--"
            binding.topSleep.tvLightSleepPercentage.text = "--"
            binding.topSleep.tvSoberSleepPercentage.text = "--"
            binding.topSleep.tvNobodySleepPercentage.text = "--"
            binding.topSleep.iNotDataYangLaoSleep.root.visibility = View.VISIBLE
            return
        }

        // The label is numbered from 1 for display, while the key stays the 0-based index that the
        // dialog callback turns back into indexSegment.
        itemList.forEachIndexed { index, itemList ->
            eatTypeData.add(EatTypeBean("第${index + 1}段睡眠", "$index"))
        }

        // Throws if indexSegment is not below itemList.size; the date paths reset it to 0 and the
        // selector only offers indices from this response.
        val item = itemList[indexSegment]
        binding.topSleep.apply {
            iNotDataYangLaoSleep.root.visibility = View.GONE
            // The displayed in-bed span comes from end - start, while the percentage denominator
            // below comes from leaveBed - goBed; the two can differ.
            val triple = convertSeconds(item.end - item.start)
            tvDurationInBed.text = "${triple.first}小时${triple.second}分钟"
            // goBed and leaveBed are epoch-second strings, which format also reads this way, so
            // their difference is a duration in seconds.
            inBedDuration = item.leaveBed.toInt() - item.goBed.toInt()

            // Both bed times are shown as HH:mm in the device's default time zone.
            tvTimeInBed.text = format(item.goBed) + "-" + format(item.leaveBed)
            // Actual sleep time is sleepEnd - sleepStart, converted to hours and minutes; leftover
            // seconds are dropped.
            val i = item.sleepEnd.toInt() - item.sleepStart.toInt()
            tvDurationSleep.text = "${convertSeconds(i).first}小时${convertSeconds(i).second}分钟"
            tvScoreSleep.text = item.evaluation.toString()
            // Grade bands: below 60, 60 to 79, 80 to 90, above 90. For example, 85 falls in the
            // third band and 91 in the last.
            tvScoreGrade.text = if (item.evaluation < 60)
                "不佳"
            else if (item.evaluation in 60..79)
                "一般"
            else if (item.evaluation in 80..90)
                "良好"
            else "优质"

            with(item) {
                // The bar chart receives the raw stage list plus the four stage totals, in the
                // order deep, light, sober, no-body.
                horizontalMultiColorBarChart.setData(
                    this.sleepDataList,
                    this.deepTime,
                    this.lightTime,
                    this.soberTime,
                    this.noBodyTime
                )
            }
            // Each call writes one stage's share of inBedDuration and its hours and minutes into
            // the given pair of TextViews.
            execPercentage(item.deepTime, tvDeepSleepPercentage, tvDeepSleepDuration)
            execPercentage(item.lightTime, tvLightSleepPercentage, tvLightSleepDuration)
            execPercentage(item.soberTime, tvSoberSleepPercentage, tvSoberSleepDuration)
            execPercentage(item.noBodyTime, tvNobodySleepPercentage, tvNobodySleepDuration)
        }
        // Ring data with four stages in fixed order; each entry carries the label, raw seconds,
        // percentage of in-bed time and an hours-and-minutes string.
        val yangLaoCycleBean = YangLaoCycleBean().apply {
            count = 4
            isShow = true
            // The left side is the bean's own property and the right is the fragment's field,
            // reached through the labeled this. Inside apply, the bare inBedDuration used in the
            // divisions below resolves to the bean's property, which now holds the same value.
            inBedDuration = this@YangLaoSleepReportDayFrag.inBedDuration
            listNum.clear()
            // Percentage = seconds / in-bed seconds x 100. For example, deepTime 7200 with
            // inBedDuration 28800 gives 25.0.
            listNum.add(
                PCycleBean(
                    "深睡",
                    item.deepTime,
                    item.deepTime.toDouble().div(inBedDuration).times(100.0),
                    "${convertSeconds(item.deepTime).first}小时${convertSeconds(item.deepTime).second}分钟"
                )
            )
            listNum.add(
                PCycleBean(
                    "浅睡",
                    item.lightTime,
                    item.lightTime.toDouble().div(inBedDuration).times(100.0),
                    "${convertSeconds(item.lightTime).first}小时${convertSeconds(item.lightTime).second}分钟"
                )
            )
            listNum.add(
                PCycleBean(
                    "清醒",
                    item.soberTime,
                    item.soberTime.toDouble().div(inBedDuration).times(100.0),
                    "${convertSeconds(item.soberTime).first}小时${convertSeconds(item.soberTime).second}分钟"
                )
            )
            listNum.add(
                PCycleBean(
                    "无人",
                    item.noBodyTime,
                    item.noBodyTime.toDouble().div(inBedDuration).times(100.0),
                    "${convertSeconds(item.noBodyTime).first}小时${convertSeconds(item.noBodyTime).second}分钟"
                )
            )
        }
        // The ring is drawn only after all four entries exist, since listNum was cleared and
        // refilled inside apply.
        binding.mCircle.setData(yangLaoCycleBean)
        // Each list replaces the empty placeholder set during the reset at the top of this method.
        setChartDataXL(item.heartRateList)
        setChartDataHXL(item.respList)
        setChartDataTD(item.bodyMovementList)
    }

    /**
     * Formats a stage's share of inBedDuration to one decimal place with a trailing % sign, and
     * its duration as whole hours and minutes.
     */
    private fun execPercentage(int: Int, tv1: TextView, tv2: TextView) {
        // Division is done in Double. String.format uses the default locale, so the decimal
        // separator follows the device settings. For example, 5400 / 28800 gives "18.8".
        val percentage = String.format("%.1f", int / inBedDuration.toDouble() * 100)
        tv1.text = "$percentage%"
        tv2.text = "${convertSeconds(int).first}小时${convertSeconds(int).second}分钟"
    }

    /**
     * Fills lineValueXL from the heart-rate samples and builds the chart, or, for an empty list,
     * hides the chart and shows its no-data view.
     */
    private fun setChartDataXL(hrList: List<YangLaoSleepReportBean.HeartRate>) {
        binding.mLineChartXL.clear()
        lineValueXL.clear()
        if (hrList.size > 0) {
            binding.mLineChartXL.visibility = View.VISIBLE
            binding.iNotDataYangLaoXL.root.visibility = View.GONE
            // The reversed loop still emits samples in their original order: for size 3, i = 2, 1,
            // 0 gives x = 0, 1, 2 with hrList[0], [1], [2], so lineValueXL[j] always corresponds
            // to hrList[j].
            for (i in hrList.indices.reversed()) {
                lineValueXL.add(Entry((hrList.lastIndex - i).toFloat(), (hrList[hrList.size - i - 1].value), getTime(hrList[hrList.size - i - 1].time)))
            }
            // NaN samples are excluded from the extremes. If every sample is NaN, both results are
            // null and the fallback bounds 110 and 30 are used.
            val maxItem: YangLaoSleepReportBean.HeartRate? = hrList.filter { !it.value.isNaN() }.maxByOrNull { it.value }
            val minItem: YangLaoSleepReportBean.HeartRate? = hrList.filter { !it.value.isNaN() }.minByOrNull { it.value }
            // Each bound is padded by 20 here and by another 10 in initChartXL. For example, a
            // maximum of 80 and minimum of 50 produce an axis from 20 to 110.
            initChartXL(maxItem?.value?.plus(20f) ?: 110f, minItem?.value?.minus(20f) ?: 30f, hrList)
        } else {
            binding.mLineChartXL.visibility = View.GONE
            binding.iNotDataYangLaoXL.root.visibility = View.VISIBLE
        }
    }

    /**
     * Resets the chart, applies an initial horizontal zoom based on the sample count, configures
     * the axes and marker, then adds one line data set per run of non-NaN samples. Finally it
     * scrolls to the last sample.
     */
    private fun initChartXL(max: Float, min: Float, hrList: List<YangLaoSleepReportBean.HeartRate>) {
        binding.mLineChartXL.apply {
            // clear() leaves the chart without data, which makes every setDataXL call in the loop
            // below create a new data set.
            clear()
            setNoDataText(getString(R.string.line_chart_not_data))
            setNoDataTextColor(ContextCompat.getColor(requireActivity(), R.color.col_455))
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            setBackgroundColor(Color.WHITE)
            description.isEnabled = false
            setTouchEnabled(true)
            // setScaleEnabled(false) turns off both axes; the later setScaleXEnabled(true) turns X
            // zoom back on, so keeping that order leaves only horizontal zoom enabled.
            setScaleEnabled(false)
            setPinchZoom(false)
            setDrawGridBackground(false)
            setMaxHighlightDistance(300F)
            isDragEnabled = true
            val xScaleX: Float
            val yScaleY = 1f  // X轴缩放，Y轴不缩放
            val m = Matrix()
            // More samples give a larger zoom, so each point keeps some width. For example, 120
            // samples match > 99 and give 8.2; 10 or fewer give 1.5, and 11 to 49 give 1.
            xScaleX = when {
                hrList.size > 300 -> {
                    20.6f
                }

                hrList.size > 200 -> {
                    17.6f
                }

                hrList.size > 149 -> {
                    12.4f
                }

                hrList.size > 99 -> {
                    8.2f
                }

                hrList.size > 49 -> {
                    5f
                }

                hrList.size > 10 -> {
                    1f
                }

                else -> {
                    1.5f
                }
            }
            m.postScale(xScaleX, yScaleY)
            // Applies the zoom matrix as the chart's starting viewport; together with drag
            // enabled, the rest of the night is reached by scrolling.
            viewPortHandler.refresh(m, this, false)
            setScaleXEnabled(true)
            setScaleYEnabled(false)

            xAxis.apply {
                granularity = 1f
                textColor = ContextCompat.getColor(requireActivity(), R.color.col_92a)
                textSize = 8f
                isEnabled = true
                setDrawGridLines(false)
                setDrawAxisLine(false)
                position = XAxis.XAxisPosition.BOTTOM
                setAvoidFirstLastClipping(false)
                // Labels come from the cache by rounded-down x. Positions outside the cache get an
                // empty label, so the axis never indexes past the sample list.
                valueFormatter = IAxisValueFormatter { value, _ ->
                    val index = value.toInt()
                    if (index in lineValueXL.indices) {
                        "${lineValueXL[index].data}"
                    } else {
                        ""
                    }
                }
            }
            axisLeft.apply {
                // Six labels spread over the padded range; the false argument lets label positions
                // fall at even steps rather than at the exact extremes.
                setLabelCountAndMaxMinValue(6, false, min - 10f, max + 10f)
                textColor = ContextCompat.getColor(requireActivity(), R.color.col_92a)
                textSize = 8F
                setDrawAxisLine(false)

                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)//Y轴标签显示在图表外侧
                gridColor = ContextCompat.getColor(requireActivity(), R.color.col_0F2)
                // A dash of 5 with a gap of 0 draws the grid lines as solid lines in the grid
                // color.
                setGridDashedLine(
                    DashPathEffect(
                        floatArrayOf(5F, 0F), 0F
                    )
                )
                setDrawGridLines(true)
                setDrawZeroLine(false)
            }
            // The marker shows a highlighted value with the per-minute unit; its chart reference
            // is set right after, so it can position itself inside this chart.
            val mv = IMarkView(requireActivity(), R.layout.mark_view, "次/分", IMarkView.MarkPage.XLv)
            marker = mv // Set the marker to the chart
            mv.setChartView(this)
            axisRight.isEnabled = false
            legend.isEnabled = false
            invalidate()

            // 创建一个列表来保存所有LineDataSet
            val lineDataSets: MutableList<ILineDataSet> = ArrayList()

            // 将数据分割成连续的段
            val segmentedData: MutableList<MutableList<YangLaoSleepReportBean.HeartRate>> =
                splitDataIntoSegmentsXL(hrList)

            // 将每个段转换为数据点并添加到图表中，空段跳过
            val lineDataSetsList: MutableList<LineDataSet> = ArrayList()
            // Every segment starts at a non-NaN sample and holds consecutive samples, so its
            // points land at their original x positions and the NaN gaps between segments stay
            // visibly empty.
            for (segment in segmentedData) {
                if (segment.isEmpty()) continue
                // 创建数据点列表
                val lineValue: MutableList<Entry> = ArrayList()

                // 将当前段的数据点添加到列表中
                val start = hrList.indexOfFirst { it === segment[0] }
                // start is located by reference equality, so equal values elsewhere in the list
                // cannot match. Because a segment is consecutive, start + index is each sample's
                // original index. For example, values [70, NaN, 72, 73] give a second segment
                // starting at 2, with x = 2 and 3.
                for ((index, item) in segment.withIndex()) {
                    lineValue.add(
                        Entry(
                            (start + index).toFloat(),
                            item.value,
                            lineValueXL[start + index].data
                        )
                    )
                }

                // 设置LineDataSet
                val dataSet: LineDataSet = setDataXL(lineValue)
                // Every set gets identical styling from setDataXL and differs only in its points.
                lineDataSetsList.add(dataSet)
            }

            // 在所有部分处理完成后，将它们全部添加到lineDataSets
            if (lineValueXL.isNotEmpty()) {
                // This is reached only when samples exist; an all-NaN list still produces data
                // with no sets, leaving the chart empty.
                lineDataSets.addAll(lineDataSetsList)

                // 创建LineData并将其设置为图表数据
                val data = LineData(lineDataSets)
                binding.mLineChartXL.data = data
                binding.mLineChartXL.invalidate()
                // The last cached x is size - 1, so the view opens scrolled to the end of the
                // night.
                binding.mLineChartXL.moveViewToX(lineValueXL[lineValueXL.size - 1].x)
            }
        }
    }

    /**
     * Builds a styled line data set for one segment. If the chart already has data, it instead
     * overwrites data set 0 and returns it. Within initChartXL that branch is not taken, because
     * the chart was cleared and data is assigned only after the loop.
     */
    private fun setDataXL(values: List<Entry>): LineDataSet {

        val set: LineDataSet
        // Only a chart that already holds at least one data set takes the reuse path; otherwise a
        // fresh set is created.
        if (binding.mLineChartXL.data != null && (binding.mLineChartXL.data as LineData).dataSetCount > 0) {
            set = binding.mLineChartXL.data.getDataSetByIndex(0) as LineDataSet
            set.setValues(values)
            (binding.mLineChartXL.data as LineData).notifyDataChanged()
            binding.mLineChartXL.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set = LineDataSet(values, "DataSet 1")
            set.mode = LineDataSet.Mode.LINEAR
            set.cubicIntensity = 0.2f
            set.setDrawFilled(true)
            set.lineWidth = 2.5f
            set.circleRadius = 4f
            set.setDrawCircles(true)
            set.setDrawCircleHole(false)
            set.highLightColor = ContextCompat.getColor(requireActivity(), R.color.col_9BDd)
            set.enableDashedHighlightLine(10f, 5f, 0f)
            set.color = ContextCompat.getColor(requireActivity(), R.color.col_9BDd)
            set.setCircleColor(ContextCompat.getColor(requireActivity(), R.color.col_9BDd))
            set.fillDrawable =
                ContextCompat.getDrawable(requireActivity(), R.drawable.shape_curve)
            set.fillAlpha = 100
            set.setDrawHorizontalHighlightIndicator(false)
            // The fill extends down to the current left-axis minimum rather than to zero, so the
            // shaded area reaches the bottom of the padded range.
            set.fillFormatter =
                IFillFormatter { _, _ -> (binding.mLineChartXL.axisLeft.axisMinimum) }
            set.valueFormatter =
                IValueFormatter { value, _, _, _ -> value.toString() }
            val data = LineData(set)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set
    }


    /**
     * Splits the list at NaN values into runs of consecutive valid samples. Runs of several NaNs,
     * or NaNs at either end, never produce an empty segment. An empty or all-NaN list returns no
     * segments.
     */
    private fun splitDataIntoSegmentsXL(dataList: List<YangLaoSleepReportBean.HeartRate>): MutableList<MutableList<YangLaoSleepReportBean.HeartRate>> {
        val segments: MutableList<MutableList<YangLaoSleepReportBean.HeartRate>> = ArrayList()
        var currentSegment: MutableList<YangLaoSleepReportBean.HeartRate> = ArrayList()
        for (item in dataList) {
            // A NaN closes the open segment only if it holds samples, so a new list is started
            // just once per gap.
            if (item.value.isNaN()) {
                // 当前值为NaN，表示断开连接
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = ArrayList()
                }
            } else {
                // 当前值不为空，继续添加到当前段中
                currentSegment.add(item)
            }
        }
        // 最后一个段不为空，则将其添加到结果中
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }
        return segments
    }

    /**
     * Same pattern as setChartDataXL for respiration: fill lineValueHXL in original order, pad the
     * non-NaN extremes, and build the chart, or show the no-data view for an empty list.
     */
    private fun setChartDataHXL(respList: List<YangLaoSleepReportBean.Resp>) {
        binding.mLineChartHXL.clear()
        lineValueHXL.clear()
        if (respList.size > 0) {
            binding.mLineChartHXL.visibility = View.VISIBLE
            binding.iNotDataYangLaoHXL.root.visibility = View.GONE
            for (i in respList.indices.reversed()) {
                lineValueHXL.add(Entry((respList.lastIndex - i).toFloat(), (respList[respList.size - i - 1].value), getTime(respList[respList.size - i - 1].time)))
            }
            val maxItem: YangLaoSleepReportBean.Resp? = respList.filter { !it.value.isNaN() }.maxByOrNull { it.value }
            val minItem: YangLaoSleepReportBean.Resp? = respList.filter { !it.value.isNaN() }.minByOrNull { it.value }
            // Uses the same 110 and 30 fallbacks and ±20 padding as heart rate, before
            // initChartHXL adds ±10.
            initChartHXL(maxItem?.value?.plus(20f) ?: 110f, minItem?.value?.minus(20f) ?: 30f, respList)
        } else {
            binding.mLineChartHXL.visibility = View.GONE
            binding.iNotDataYangLaoHXL.root.visibility = View.VISIBLE
        }
    }

    /**
     * Configured like initChartXL, except that the zero line is drawn on the left axis and the
     * marker uses the breathing page; the zoom table, segmentation and scroll-to-end behave the
     * same.
     */
    private fun initChartHXL(max: Float, min: Float, respList: List<YangLaoSleepReportBean.Resp>) {
        binding.mLineChartHXL.apply {
            clear()
            setNoDataText(getString(R.string.line_chart_not_data))
            setNoDataTextColor(ContextCompat.getColor(requireActivity(), R.color.col_455))
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            setBackgroundColor(Color.WHITE)
            description.isEnabled = false
            setTouchEnabled(true)
            setScaleEnabled(false)
            setPinchZoom(false)
            setDrawGridBackground(false)
            setMaxHighlightDistance(300F)
            isDragEnabled = true
            val xScaleX: Float
            val yScaleY = 1f  // X轴缩放，Y轴不缩放
            val m = Matrix()
            xScaleX = when {
                respList.size > 300 -> {
                    20.6f
                }

                respList.size > 200 -> {
                    17.6f
                }

                respList.size > 149 -> {
                    12.4f
                }

                respList.size > 99 -> {
                    8.2f
                }

                respList.size > 49 -> {
                    5f
                }

                respList.size > 10 -> {
                    1f
                }

                else -> {
                    1.5f
                }
            }
            m.postScale(xScaleX, yScaleY)
            viewPortHandler.refresh(m, this, false)
            setScaleXEnabled(true)
            setScaleYEnabled(false)

            xAxis.apply {
                granularity = 1f
                textColor = ContextCompat.getColor(requireActivity(), R.color.col_92a)
                textSize = 8f
                isEnabled = true
                setDrawGridLines(false)
                setDrawAxisLine(false)
                position = XAxis.XAxisPosition.BOTTOM
                setAvoidFirstLastClipping(false)
                valueFormatter = IAxisValueFormatter { value, _ ->
                    val index = value.toInt()
                    if (index in lineValueHXL.indices) {
                        "${lineValueHXL[index].data}"
                    } else {
                        ""
                    }
                }
            }
            axisLeft.apply {
                setLabelCountAndMaxMinValue(6, false, min - 10f, max + 10f)
                textColor = ContextCompat.getColor(requireActivity(), R.color.col_92a)
                textSize = 8F
                setDrawAxisLine(false)

                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)//Y轴标签显示在图表外侧
                gridColor = ContextCompat.getColor(requireActivity(), R.color.col_0F2)
                setGridDashedLine(
                    DashPathEffect(
                        floatArrayOf(5F, 0F), 0F
                    )
                )
                setDrawGridLines(true)
                // The zero line is drawn here, unlike the heart-rate chart.
                setDrawZeroLine(true)
            }
            // Same marker layout and unit text as heart rate, with the breathing mark page.
            val mv = IMarkView(requireActivity(), R.layout.mark_view, "次/分", IMarkView.MarkPage.Breath)
            marker = mv // Set the marker to the chart
            mv.setChartView(this)
            axisRight.isEnabled = false
            legend.isEnabled = false
            invalidate()

            // 创建一个列表来保存所有LineDataSet
            val lineDataSets: MutableList<ILineDataSet> = ArrayList()

            // 将数据分割成连续的段
            val segmentedData: MutableList<MutableList<YangLaoSleepReportBean.Resp>> =
                splitDataIntoSegmentsHXL(respList)

            // 将每个段转换为数据点并添加到图表中，空段跳过
            val lineDataSetsList: MutableList<LineDataSet> = ArrayList()
            // Segments come from splitDataIntoSegmentsHXL and are mapped back to original x
            // positions in the same way as the heart-rate chart.
            for (segment in segmentedData) {
                if (segment.isEmpty()) continue
                // 创建数据点列表
                val lineValue: MutableList<Entry> = ArrayList()

                // 将当前段的数据点添加到列表中
                val start = respList.indexOfFirst { it === segment[0] }
                // The label for each point is taken from lineValueHXL at the sample's original
                // index, which the in-order fill in setChartDataHXL guarantees matches.
                for ((index, item) in segment.withIndex()) {
                    lineValue.add(
                        Entry(
                            (start + index).toFloat(),
                            item.value,
                            lineValueHXL[start + index].data
                        )
                    )
                }

                // 设置LineDataSet
                val dataSet: LineDataSet = setDataHXL(lineValue)
                lineDataSetsList.add(dataSet)
            }

            // 在所有部分处理完成后，将它们全部添加到lineDataSets
            if (lineValueHXL.isNotEmpty()) {
                lineDataSets.addAll(lineDataSetsList)

                // 创建LineData并将其设置为图表数据
                val data = LineData(lineDataSets)
                binding.mLineChartHXL.data = data
                binding.mLineChartHXL.invalidate()
                binding.mLineChartHXL.moveViewToX(lineValueHXL[lineValueHXL.size - 1].x)
            }
        }
    }

    /**
     * Same create-or-reuse logic as setDataXL, acting on the respiration chart; during
     * initChartHXL the chart has just been cleared, so a new set is created per segment.
     */
    private fun setDataHXL(values: List<Entry>): LineDataSet {
        val set: LineDataSet
        if (binding.mLineChartHXL.data != null && (binding.mLineChartHXL.data as LineData).dataSetCount > 0) {
            set = binding.mLineChartHXL.data.getDataSetByIndex(0) as LineDataSet
            set.setValues(values)
            (binding.mLineChartHXL.data as LineData).notifyDataChanged()
            binding.mLineChartHXL.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set = LineDataSet(values, "DataSet 1")
            set.mode = LineDataSet.Mode.LINEAR
            set.cubicIntensity = 0.2f
            set.setDrawFilled(true)
            set.lineWidth = 2.5f
            set.circleRadius = 4f
            set.setDrawCircles(true)
            set.setDrawCircleHole(false)
            set.highLightColor = ContextCompat.getColor(requireActivity(), R.color.col_9BDd)
            set.enableDashedHighlightLine(10f, 5f, 0f)
            set.color = ContextCompat.getColor(requireActivity(), R.color.col_9BDd)
            set.setCircleColor(ContextCompat.getColor(requireActivity(), R.color.col_9BDd))
            set.fillDrawable =
                ContextCompat.getDrawable(requireActivity(), R.drawable.shape_curve)
            set.fillAlpha = 100
            set.setDrawHorizontalHighlightIndicator(false)
            set.fillFormatter =
                IFillFormatter { _, _ -> (binding.mLineChartHXL.axisLeft.axisMinimum) }
            set.valueFormatter =
                IValueFormatter { value, _, _, _ -> value.toString() }
            val data = LineData(set)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set

    }

    /**
     * Same NaN-gap splitting as splitDataIntoSegmentsXL, for respiration samples.
     */
    private fun splitDataIntoSegmentsHXL(dataList: List<YangLaoSleepReportBean.Resp>): MutableList<MutableList<YangLaoSleepReportBean.Resp>> {
        val segments: MutableList<MutableList<YangLaoSleepReportBean.Resp>> = ArrayList()
        var currentSegment: MutableList<YangLaoSleepReportBean.Resp> = ArrayList()
        for (item in dataList) {
            if (item.value.isNaN()) {
                // 当前值为NaN，表示断开连接
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = ArrayList()
                }
            } else {
                // 当前值不为空，继续添加到当前段中
                currentSegment.add(item)
            }
        }
        // 最后一个段不为空，则将其添加到结果中
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }
        return segments
    }

    /**
     * Same pattern for body movement, filling lineValueTD; empty input hides the chart and shows
     * its no-data view.
     */
    private fun setChartDataTD(hrList: List<YangLaoSleepReportBean.BodyMovement>) {
        binding.mLineChartTD.clear()
        lineValueTD.clear()
        if (hrList.size > 0) {
            binding.mLineChartTD.visibility = View.VISIBLE
            binding.iNotDataYangLaoTD.root.visibility = View.GONE
            for (i in hrList.indices.reversed()) {
                lineValueTD.add(Entry((hrList.lastIndex - i).toFloat(), (hrList[hrList.size - i - 1].value), getTime(hrList[hrList.size - i - 1].time)))
            }
            val maxItem: YangLaoSleepReportBean.BodyMovement? = hrList.filter { !it.value.isNaN() }.maxByOrNull { it.value }
            val minItem: YangLaoSleepReportBean.BodyMovement? = hrList.filter { !it.value.isNaN() }.minByOrNull { it.value }
            // The same 110 and 30 fallbacks and ±20 padding apply to body-movement values.
            initChartTD(maxItem?.value?.plus(20f) ?: 110f, minItem?.value?.minus(20f) ?: 30f, hrList)
        } else {
            binding.mLineChartTD.visibility = View.GONE
            binding.iNotDataYangLaoTD.root.visibility = View.VISIBLE
        }
    }

    /**
     * Configured like the other two charts, with the zero line drawn and a marker that has a
     * different layout, no unit text and the day sleep page.
     */
    private fun initChartTD(max: Float, min: Float, tdList: List<YangLaoSleepReportBean.BodyMovement>) {
        binding.mLineChartTD.apply {
            clear()
            setNoDataText(getString(R.string.line_chart_not_data))
            setNoDataTextColor(ContextCompat.getColor(requireActivity(), R.color.col_455))
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            setBackgroundColor(Color.WHITE)
            description.isEnabled = false
            setTouchEnabled(true)
            setScaleEnabled(false)
            setPinchZoom(false)
            setDrawGridBackground(false)
            setMaxHighlightDistance(300F)
            isDragEnabled = true
            val xScaleX: Float
            val yScaleY = 1f  // X轴缩放，Y轴不缩放
            val m = Matrix()
            xScaleX = when {
                tdList.size > 300 -> {
                    20.6f
                }

                tdList.size > 200 -> {
                    17.6f
                }

                tdList.size > 149 -> {
                    12.4f
                }

                tdList.size > 99 -> {
                    8.2f
                }

                tdList.size > 49 -> {
                    5f
                }

                tdList.size > 10 -> {
                    1f
                }

                else -> {
                    1.5f
                }
            }
            m.postScale(xScaleX, yScaleY)
            viewPortHandler.refresh(m, this, false)
            setScaleXEnabled(true)
            setScaleYEnabled(false)

            xAxis.apply {
                granularity = 1f
                textColor = ContextCompat.getColor(requireActivity(), R.color.col_92a)
                textSize = 8f
                isEnabled = true
                setDrawGridLines(false)
                setDrawAxisLine(false)
                position = XAxis.XAxisPosition.BOTTOM
                setAvoidFirstLastClipping(false)
                valueFormatter = IAxisValueFormatter { value, _ ->
                    val index = value.toInt()
                    if (index in lineValueTD.indices) {
                        // Calling toString() on the data gives the same label text as the string
                        // templates used by the other two formatters.
                        lineValueTD[index].data.toString()
                    } else {
                        ""
                    }
                }
            }
            axisLeft.apply {
                setLabelCountAndMaxMinValue(6, false, min - 10f, max + 10f)
                textColor = ContextCompat.getColor(requireActivity(), R.color.col_92a)
                textSize = 8F
                setDrawAxisLine(false)

                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)//Y轴标签显示在图表外侧
                gridColor = ContextCompat.getColor(requireActivity(), R.color.col_0F2)
                setGridDashedLine(
                    DashPathEffect(
                        floatArrayOf(5F, 0F), 0F
                    )
                )
                setDrawGridLines(true)
                setDrawZeroLine(true)
            }
            // This marker uses mark_view1 and an empty unit string, unlike the per-minute markers
            // of the other charts.
            val mv = IMarkView(requireActivity(), R.layout.mark_view1, "", IMarkView.MarkPage.Sleep_Day)
            marker = mv // Set the marker to the chart
            mv.setChartView(this)
            axisRight.isEnabled = false
            legend.isEnabled = false
            invalidate()

            // 创建一个列表来保存所有LineDataSet
            val lineDataSets: MutableList<ILineDataSet> = ArrayList()

            // 将数据分割成连续的段
            val segmentedData: MutableList<MutableList<YangLaoSleepReportBean.BodyMovement>> =
                splitDataIntoSegmentsTD(tdList)

            // 将每个段转换为数据点并添加到图表中，空段跳过
            val lineDataSetsList: MutableList<LineDataSet> = ArrayList()
            // Body-movement segments are mapped back to their original x positions exactly as in
            // the other charts.
            for (segment in segmentedData) {
                if (segment.isEmpty()) continue
                // 创建数据点列表
                val lineValue: MutableList<Entry> = ArrayList()

                // 将当前段的数据点添加到列表中
                val start = tdList.indexOfFirst { it === segment[0] }
                // The x of each point is start + index, which keeps the gaps between segments
                // where the NaN samples were.
                for ((index, item) in segment.withIndex()) {
                    lineValue.add(
                        Entry(
                            (start + index).toFloat(),
                            item.value,
                            lineValueTD[start + index].data
                        )
                    )
                }

                // 设置LineDataSet
                val dataSet: LineDataSet = setDataTD(lineValue)
                lineDataSetsList.add(dataSet)
            }

            // 在所有部分处理完成后，将它们全部添加到lineDataSets
            if (lineValueTD.isNotEmpty()) {
                lineDataSets.addAll(lineDataSetsList)

                // 创建LineData并将其设置为图表数据
                val data = LineData(lineDataSets)
                binding.mLineChartTD.data = data
                binding.mLineChartTD.invalidate()
                binding.mLineChartTD.moveViewToX(lineValueTD[lineValueTD.size - 1].x)
            }
        }
    }

    /**
     * Same create-or-reuse logic as setDataXL, acting on the body-movement chart.
     */
    private fun setDataTD(values: List<Entry>): LineDataSet {
        val set: LineDataSet
        if (binding.mLineChartTD.data != null && (binding.mLineChartTD.data as LineData).dataSetCount > 0) {
            set = binding.mLineChartTD.data.getDataSetByIndex(0) as LineDataSet
            set.setValues(values)
            (binding.mLineChartTD.data as LineData).notifyDataChanged()
            binding.mLineChartTD.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set = LineDataSet(values, "DataSet 1")
            set.mode = LineDataSet.Mode.LINEAR
            set.cubicIntensity = 0.2f
            set.setDrawFilled(true)
            set.lineWidth = 2.5f
            set.circleRadius = 4f
            set.setDrawCircles(true)
            set.setDrawCircleHole(false)
            set.highLightColor = ContextCompat.getColor(requireActivity(), R.color.col_9BDd)
            set.enableDashedHighlightLine(10f, 5f, 0f)
            set.color = ContextCompat.getColor(requireActivity(), R.color.col_9BDd)
            set.setCircleColor(ContextCompat.getColor(requireActivity(), R.color.col_9BDd))
            set.fillDrawable =
                ContextCompat.getDrawable(requireActivity(), R.drawable.shape_curve)
            set.fillAlpha = 100
            set.setDrawHorizontalHighlightIndicator(false)
            set.fillFormatter =
                IFillFormatter { _, _ -> (binding.mLineChartTD.axisLeft.axisMinimum) }
            set.valueFormatter =
                IValueFormatter { value, _, _, _ -> value.toString() }
            val data = LineData(set)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set

    }

    /**
     * Splits body-movement samples at NaN values into runs of consecutive valid samples, with no
     * empty runs.
     */
    private fun splitDataIntoSegmentsTD(dataList: List<YangLaoSleepReportBean.BodyMovement>): MutableList<MutableList<YangLaoSleepReportBean.BodyMovement>> {
        val segments: MutableList<MutableList<YangLaoSleepReportBean.BodyMovement>> = ArrayList()
        var currentSegment: MutableList<YangLaoSleepReportBean.BodyMovement> = ArrayList()
        for (item in dataList) {
            // Comparing isNaN() with != false gives the same result as isNaN() alone, so the split
            // rule matches the other two charts.
            if (item.value.isNaN() != false) {
                // 当前值为NaN，表示断开连接
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = ArrayList()
                }
            } else {
                // 当前值不为空，继续添加到当前段中
                currentSegment.add(item)
            }
        }
        // 最后一个段不为空，则将其添加到结果中
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }
        return segments
    }

    companion object {
        /**
         * The bundle keys must match the ones initData reads; userId is stored there as well.
         */
        fun newInstance(userId: String, deviceId: String, type: Int): YangLaoSleepReportDayFrag {
            val fragment = YangLaoSleepReportDayFrag()
            val args = Bundle()
            args.putString("userId", userId)
            args.putString("deviceId", deviceId)
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    //时间戳转化为时间，精确到分钟
    private fun format(time: String): String {
        // Treats the string as epoch seconds and formats it as hours and minutes in the default
        // time zone; a non-numeric string throws NumberFormatException.
        val data = Date(time.toLong() * 1000)
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        return sdf.format(data)
    }

    private fun getTime(time: Long): String {
        // Same conversion for Long epoch seconds; the resulting HH:mm text becomes the x-axis
        // label stored in each cache Entry.
        val data = Date(time * 1000)
        val sdf = SimpleDateFormat("HH:mm")
        return sdf.format(data)
    }

    ///转化为小时，分钟，秒
    private fun convertSeconds(totalSeconds: Int): Triple<Int, Int, Int> {
        // Integer division splits the seconds. For example, 3725 gives hours 1, minutes 2, seconds
        // 5, and the display strings use only the first two.
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return Triple(hours, minutes, seconds)
    }
}
