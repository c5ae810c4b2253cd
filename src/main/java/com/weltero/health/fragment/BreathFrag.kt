/*
 * Shows respiratory-rate readings for the id passed in the arguments as a line chart and a bar
 * chart over a day, week, month or year. It also shows average, maximum and minimum values and, in
 * day views, counts of normal and out-of-range readings. Tabs, date pickers, the week sheet and
 * the mGroup radio buttons set type and the date text, then ask BreathVm for data. The dataValue
 * observer picks the entry for type, pads it and passes it to setLine, which fills lineValue,
 * barValue and the status counters before initChart draws both charts. The observer, checkData and
 * convertTimeToIndex all read type and tvShowDate when data arrives, so both must be set before
 * each request.
 */
package com.weltero.health.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.components.AxisBase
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.utils.OrganStatusCalcUtil
import com.weltero.common.Const
import com.weltero.common.LogUtils
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.act.HealthMainAct
import com.weltero.health.act.exception.BaseExceptionDataAct
import com.weltero.health.databinding.FragBreathBinding
import com.weltero.health.vm.BreathVm
import com.weltero.health.weight.HealthDialog
import com.weltero.health.weight.IMarkView
import com.weltero.network.model.BreathBean

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class BreathFrag : BaseVmFrag<BreathVm>() {

    /**
     * Week picker sheet. initBottomDialog creates it once, at the end of initTimeSelect. It is
     * shown through ?.show(), so a click before it exists does nothing.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Inflated on first access with the fragment's layoutInflater. setLayout returns its root, so
     * every later binding access refers to that same view tree.
     */
    private val binding: FragBreathBinding by lazy {
        FragBreathBinding.inflate(layoutInflater)
    }

    /**
     * Copied from HealthMainAct in initView before the first request. When true, the compare and
     * exception buttons open the activity's dialogBind instead of navigating. The flag is also
     * passed on with every getRespData call.
     */
    var isDemonstrate = false
    /**
     * Per-status counts for the day view. setLine resets them at the start of each day load and
     * getOrganStatu raises them: a status of 1 raises highTime, 2 raises lowTime, and anything
     * else raises normalTime.
     */
    private var highTime = 0
    private var lowTime = 0
    private var normalTime = 0
    /**
     * Parallel chart entries built in setLine. x is the position 0..n-1 in the model list and data
     * holds the axis label from tipTime, so the x-axis formatters and initChart look labels up by
     * that position.
     */
    private var lineValue = arrayListOf<Entry>()
    private var barValue = arrayListOf<BarEntry>()
    /**
     * Current period. Values 1 to 4 are the companion constants, and 0 is set only by the mGroup
     * handler for a day other than today. selectDay, tipTime and convertTimeToIndex treat 0 like
     * TYPE_DAY, but checkData has no branch for it.
     */
    var type = 1
    /**
     * Taken from the "id" argument. With no argument, String?.toString() yields the text "null"
     * rather than an empty string.
     */
    var id_2 = ""

    /**
     * Last shown text for each period, restored into tvShowDate when its tab is selected. initTab
     * sets them from the current time, and the pickers overwrite them with the chosen period.
     */
    var dayDate = ""
    var weekDate = ""
    var mouthDate = ""
    var yearDate = ""

    /**
     * Values and times of out-of-range readings in the current day view, passed to the exception
     * screen by the ivSecond and ivThree buttons. getOrganStatu appends to them and setLine clears
     * them before each day load.
     */
    private var highList = arrayListOf<String>()
    private var lowList = arrayListOf<String>()
    private var highListTime = arrayListOf<String>()
    private var lowListTime = arrayListOf<String>()

    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel() = BreathVm()


    override fun initData() {
        super.initData()
        id_2 = arguments?.getString("id").toString()
    }


    private fun moveToErrorShow(bundle: Bundle?) {
        // Opens the exception list screen with a bundle holding the shown status name and the
        // matching value and time lists.
        RouteManager.goAct("/health/com/weltero/health/act/BreathExceptionDataAct", bundle)
    }

    override fun initView() {
        super.initView()
        // initTab runs first; initTimeSelect then overwrites tvShowDate with today's date and
        // creates the week sheet.
        initTab()
        initTimeSelect()
        binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )
        binding.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )
        binding.compareTv.setOnClickListener {
            if (isDemonstrate) {
                (requireActivity() as HealthMainAct).dialogBind.show()
            } else {
                // bundle is cleared before each use so that keys from an earlier exception
                // navigation are not carried into the compare screen.
                bundle.clear()
                bundle.putString("id", id_2)
                bundle.putString("type", "3")
                RouteManager.goAct("/health/com/weltero/health/act/CompareAct", bundle)
            }
        }

        binding.mOrganView.ivSecond.setOnClickListener {
            if (isDemonstrate) {
                (requireActivity() as HealthMainAct).dialogBind.show()
            } else {
                // The second status slot pairs with lowList and lowListTime, and the third slot
                // pairs with highList and highListTime. The key is whatever name setOrganStatu
                // wrote into the slot.
                val key = binding.mOrganView.tvSecondName.text.toString()
                bundle.clear()
                bundle.putString(BaseExceptionDataAct.exceptionKey, key)
                bundle.putStringArrayList(BaseExceptionDataAct.exceptionList, lowList)
                bundle.putStringArrayList(BaseExceptionDataAct.exceptionListTime, lowListTime)
                moveToErrorShow(bundle)
            }
        }
        binding.mOrganView.ivThree.setOnClickListener {
            if (isDemonstrate) {
                (requireActivity() as HealthMainAct).dialogBind.show()
            } else {
                val key = binding.mOrganView.tvThreeName.text.toString()
                bundle.clear()
                bundle.putString(BaseExceptionDataAct.exceptionKey, key)
                bundle.putStringArrayList(BaseExceptionDataAct.exceptionList, highList)
                bundle.putStringArrayList(BaseExceptionDataAct.exceptionListTime, highListTime)
                moveToErrorShow(bundle)
            }
        }
        binding.zhexianTv.setOnClickListener {
            // The two toggles switch which chart is visible and swap an icon pair: icons[3] with
            // icons[0] for the line chart, icons[2] with icons[1] for the bar chart.
            // isShowNoneView makes the line chart visible again on each load without changing
            // these icons.
            binding.mLineChart.visibility = View.VISIBLE
            binding.mBarChart.visibility = View.GONE
            binding.zhuzhuanTv.setImageResource(icons[0])
            binding.zhexianTv.setImageResource(icons[3])
        }
        binding.zhuzhuanTv.setOnClickListener {
            binding.mLineChart.visibility = View.GONE
            binding.mBarChart.visibility = View.VISIBLE
            binding.zhuzhuanTv.setImageResource(icons[1])
            binding.zhexianTv.setImageResource(icons[2])
        }
        binding.mGroup.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.mDay -> {
                    binding.mTvTime.visibility = View.VISIBLE
                    // Day radio: type becomes TYPE_DAY only when mTvTime shows today's date as
                    // yyyy-MM-dd, and 0 otherwise. With 0, checkData adds no start or end padding
                    // points.
                    type =
                        if (binding.mTvTime.text.toString() == RxTimeTool.date2String(
                                Date(),
                                SimpleDateFormat("yyyy-MM-dd")
                            )
                        ) TYPE_DAY
                        else 0
                }

                R.id.mWeek -> {
                    binding.mTvTime.visibility = View.GONE
                    type = TYPE_WEEK
                }

                R.id.mMonth -> {
                    binding.mTvTime.visibility = View.GONE
                    type = TYPE_MOUTH
                }

                R.id.mYear -> {
                    binding.mTvTime.visibility = View.GONE
                    type = TYPE_YEAR
                }
            }
            // Clears the charts and summary values before the request so stale data does not stay
            // visible while waiting. Day views (type below 2) send mTvTime's date; the other
            // periods send null.
            setNull()
            setAvgInfo(null)
            if (type < 2) {
                mViewModel.getRespData(
                    type,
                    binding.mTvTime.text.toString(),
                    id_2,
                    isDemonstrate
                )
            } else {
                mViewModel.getRespData(type, null, id_2, isDemonstrate)
            }
        }

        // Read before the first request so that request carries the demo flag. The click listeners
        // above read the field at click time, so they also see this value.
        isDemonstrate = (requireActivity() as HealthMainAct).isDemonstrate
        if (isDemonstrate) {
            // Demo mode shows a fixed rate and the current time. A later lastData result with
            // non-null data overwrites both.
            binding.tvXinLv.text = "18"
            binding.tvTestTime.text = RxTimeTool.getCurTimeString(SimpleDateFormat("HH:mm"))
        }
        // The initial load uses type's starting value TYPE_DAY and today's date, then asks for the
        // setting text and the latest single reading.
        mViewModel.getRespData(
            type,
            RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd")),
            id_2,
            isDemonstrate
        )
        mViewModel.getSetting(Const.BREATH_SETTING)
        mViewModel.getLastData(id_2)
        binding.mTvTime.text = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))

        binding.mTvTime.setOnClickListener { timeSelect.selectTime(it) }
        binding.mTip.setOnClickListener { tipDialog.show() }
    }

    override fun observer() {
        mViewModel.dataValue.observe(this) {
            // The entry is looked up by the type current when the result arrives, not the one
            // requested. A null result or a missing entry leaves the charts as they were.
            if (it != null) {
                val currentStatistics = it[type]
                if (currentStatistics != null) {
                    // data keeps the model list from before the padding below. setLine counts
                    // statuses over that list, while the charts use the reassigned model.
                    var data = currentStatistics.model
                    // Padding runs only on API 26 and above; below that the unpadded model is
                    // charted. Day views map readings onto time nodes, the week view pads between
                    // the two dates of tvShowDate, the month view uses the yyyy-MM text, and the
                    // year view needs no date.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        when (type) {
                            0, TYPE_DAY -> {
                                it[type]!!.model =
                                    it[type]!!.mapDataToTimeNodes(it[type]!!.model)
                            }

                            TYPE_WEEK -> {
                                // Requires tvShowDate to hold a "start至end" range at this point;
                                // split[1] is read without a check.
                                val split = binding.tvShowDate.text.toString().split("至")
                                val startDate = split[0]
                                val endDate = split[1]
                                it[type]!!.model =
                                    it[type]!!.fillMissingData(it[type]!!.model, startDate, endDate)
                            }

                            TYPE_MOUTH -> {
                                it[type]!!.model =
                                    it[type]!!.fillMissingData(
                                        it[type]!!.model,
                                        binding.tvShowDate.text.toString()
                                    )
                            }

                            TYPE_YEAR -> {
                                it[type]!!.model =
                                    it[type]!!.fillMissingData(it[type]!!.model)
                            }
                        }
                    }
                    setLine(data, it[type])
                }
            }
        }
        mViewModel.setting.observe(this) {
            if (it.data.isNotEmpty()) {
                // Shows the first setting entry's name and content joined by a full-width colon.
                // An empty list leaves mDesc unchanged.
                binding.mDesc.text = it.data[0].name + "：" + it.data[0].content
            }
        }
        mViewModel.lastData.observe(this) {
            val data = it.data
            if (data != null) {
                // The rate is truncated to a whole number, so 17.8 shows 17. time is in seconds,
                // so it is multiplied by 1000 before formatting as HH:mm.
                binding.tvXinLv.text = data.respiratory.toInt().toString()
                binding.tvTestTime.text = RxTimeTool.milliseconds2String(
                    data.time.toLong() * 1000,
                    SimpleDateFormat("HH:mm")
                )
            }
        }
    }

    private fun setAvgInfo(value: BreathBean.Value?) {
        // Null shows a dash in all three fields. The mGroup handler passes null when the period
        // changes so old values do not linger during the request.
        if (value == null) {
            binding.mAvg.setValue("-")
            binding.mMax.setValue("-")
            binding.mLow.setValue("-")
        } else {
            binding.mAvg.setValue(value.avg.toString())
            binding.mMax.setValue(value.max.toString())
            binding.mLow.setValue(value.min.toString())
        }
    }

    private fun setNull() {
        // The empty list makes initChart call isShowNoneView(false) and return at once. This only
        // shows the no-data view; the 0 and 25 bounds are never used.
        lineValue.clear()
        initChart(arrayListOf(), 0F, 25F)
    }

    private fun setLine(
        data: MutableList<BreathBean.Model>,
        model: BreathBean? = null
    ) {
        // A null model returns without touching anything. Otherwise chart entries come from
        // model.model and, in day views, status counts come from data.
        if (model == null) return
        setAvgInfo(model.value)
        val allData = model.model
        lineValue.clear()
        barValue.clear()
        // Counters and exception lists are reset only for day views. Other periods leave them as
        // the last day load left them and skip setOrganStatu.
        if (selectDay()) {
            normalTime = 0
            highTime = 0
            lowTime = 0
            highList.clear()
            highListTime.clear()
            lowList.clear()
            lowListTime.clear()
        }
        // Walks data from last to first, so highList and lowList end up in reverse order of data.
        // For example, high readings at 08:00 and 09:00 are listed with 09:00 first.
        for (i in data.indices) {
            if (selectDay()) {
                getOrganStatu(data[data.size - i - 1])
            }
        }
        // i counts down from size-1 while the index size-1-i counts up, so entries are added in
        // list order with x = 0, 1, 2, and so on. For three items, i = 2, 1, 0 gives indexes 0, 1,
        // 2.
        for (i in allData.indices.reversed()) {
            val datum = allData[allData.size - 1 - i]
            // Kotlin evaluates datum.respiratory before tipTime. A zero day or month reading
            // therefore enters lineValue as 0, but enters barValue as NaN because tipTime has
            // changed it by then. The NaN also stays in the model, where splitDataIntoSegments
            // later reads it.
            lineValue.add(
                Entry(
                    (allData.size - 1 - i).toFloat(),
                    datum.respiratory,
                    tipTime(allData[allData.size - i - 1])
                )
            )
            barValue.add(
                BarEntry(
                    (allData.size - 1 - i).toFloat(),
                    datum.respiratory,
                    tipTime(allData[allData.size - i - 1])
                )
            )
        }
        if (selectDay()) {
            setOrganStatu()
        }
        // The model's min and max set the y-axis bounds of both charts.
        initChart(allData, model.value.min.toFloat(), model.value.max.toFloat())
    }

    private fun tipTime(it: BreathBean.Model): String {
        // Returns the axis label for one reading. For day types and the month view it also turns a
        // zero reading into NaN in place, which later splits the chart into separate segments.
        // Week labels keep the last two parts of yyyy-MM-dd as "MM-dd", and the year view appends
        // "月" to the time.
        return when (type) {
            0, TYPE_DAY -> {
                if (it.respiratory == 0f) it.respiratory = Float.NaN
                (it.time)
            }

            TYPE_WEEK -> {
                val split = it.time.split("-")
                split[0]
                "${split[1]}-${split[2]}"
            }

            TYPE_MOUTH -> {
                if (it.respiratory == 0f) it.respiratory = Float.NaN
                (it.time)
            }

            else -> {
                "${it.time}月"
            }
        }
    }

    /**
     * Fills the three slots with fixed names and the counts styled by setSpan. A slot with a zero
     * count hides its icon with INVISIBLE, which keeps its space, so there is no exception screen
     * to open from it.
     */
    @SuppressLint("SetTextI18n")
    private fun setOrganStatu() {
        binding.mOrganView.tvFirstName.text = "正常"
        binding.mOrganView.tvFirstValue.text = setSpan(normalTime, 0)
        if (normalTime == 0) {
            binding.mOrganView.ivFirst.visibility = View.INVISIBLE
        } else {
            binding.mOrganView.ivFirst.visibility = View.VISIBLE
        }
        binding.mOrganView.tvSecondName.text = "呼吸过速"
        binding.mOrganView.tvSecondValue.text = setSpan(lowTime, 1)
        if (lowTime == 0) {
            binding.mOrganView.ivSecond.visibility = View.INVISIBLE
        } else {
            binding.mOrganView.ivSecond.visibility = View.VISIBLE
        }
        binding.mOrganView.tvThreeName.text = "呼吸过缓"
        binding.mOrganView.tvThreeValue.text = setSpan(highTime, 2)
        if (highTime == 0) {
            binding.mOrganView.ivThree.visibility = View.INVISIBLE
        } else {
            binding.mOrganView.ivThree.visibility = View.VISIBLE
        }
        binding.mOrganView.root.visibility = View.VISIBLE
    }

    private fun setSpan(time: Int, organStatu: Int): SpannableString {
        // Appends the unit "次" and styles everything but that last character black, 24dp and bold.
        // For example, 5 gives "5次" with only "5" styled. organStatu does not change the result.
        val spanString = SpannableString("$time" + "次")
        spanString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            ), 0, spanString.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanString.setSpan(AbsoluteSizeSpan(24, true), 0, spanString.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(
            StyleSpan(Typeface.BOLD), 0, spanString.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanString
    }

    /**
     * Drawables for the chart toggles, indexed by the click handlers in initView: 0 and 1 are used
     * for zhuzhuanTv, 2 and 3 for zhexianTv.
     */
    private val icons = arrayOf(
        R.mipmap.shuzhuangtu,
        R.mipmap.ic_shuzhuangtu_yixuan,
        R.mipmap.ic_zhexiant,
        R.mipmap.zhexiant_yixuan
    )


    // 是否为日视图
    private fun selectDay(): Boolean {
        // True for type 0 and TYPE_DAY, the only types with status counting.
        return type < TYPE_WEEK
    }

    private fun getOrganStatu(breath: BreathBean.Model) {
        val respiratory = breath.respiratory
        // Classifies one reading with OrganStatusCalcUtil.respiratoryStatu. For a result of 1 or
        // 2, the value text and its time are recorded for the exception screen; any other result
        // only counts as normal.
        when (OrganStatusCalcUtil.respiratoryStatu(respiratory)) {
            1 -> {
                highTime++
                highList.add(respiratory.toString())
                highListTime.add(breath.time)
            }

            2 -> {
                lowTime++
                lowList.add(respiratory.toString())
                lowListTime.add(breath.time)
            }

            else -> {
                normalTime++
            }
        }
    }

    private fun getWeeks(time: Long): String {
        // Formats the millisecond time as yyyy-MM-dd and sets that date into a Calendar.
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Sunday reads entry 0 of
        // week_day.
        val calendar = Calendar.getInstance()
        val split =
            RxTimeTool.milliseconds2String(
                time,
                SimpleDateFormat("yyyy-MM-dd")
            ).split("-")
        calendar[split[0].toInt(), split[1].toInt() - 1] = split[2].toInt()
        val dayForWeek = calendar[Calendar.DAY_OF_WEEK]
        return weekStr[dayForWeek - 1]
    }

    private fun initChart(
        lineData: MutableList<BreathBean.Model>?,
        min: Float,
        max: Float
    ) {
        // Splits the model list at NaN values, pads the ends with checkData and maps each reading
        // to an x position by its time. An empty list shows the no-data view and returns before
        // either chart is touched.
        if (lineData != null) {
            val show = lineData.size > 0
            if (!isShowNoneView(show)) return
        }

        //region 折线图
        val cuffChart = binding.mLineChart
        // clear() drops the previous data, so setData below always builds new data sets for this
        // draw.
        cuffChart.clear()
        cuffChart.setNoDataText(getString(R.string.line_chart_not_data))
        cuffChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        // 使用软件绘制层
        cuffChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        cuffChart.setBackgroundColor(Color.WHITE)
        cuffChart.description.isEnabled = false
        cuffChart.setTouchEnabled(true)
        // Drag is turned off here and on again below; the later true is the value in effect.
        cuffChart.isDragEnabled = false
        cuffChart.setScaleEnabled(false)
        cuffChart.setPinchZoom(false)
        cuffChart.setDrawGridBackground(false)
        cuffChart.setMaxHighlightDistance(300f)
        cuffChart.isDragEnabled = true
        // 放大图表的x轴的显示,用来适应数据量
        val m = Matrix()
        // Starts the line chart at 1.5 times horizontal zoom with the vertical scale unchanged.
        // refresh applies the matrix to this chart's viewport.
        m.postScale(1.5f, 1f)
        cuffChart.viewPortHandler.refresh(m, cuffChart, false)
        cuffChart.isScaleXEnabled = true
        cuffChart.isScaleYEnabled = false


        val x = cuffChart.xAxis
        x.granularity = 1f
        x.textColor = ContextCompat.getColor(
            requireContext(),
            R.color.col_92a
        )
        x.isEnabled = true
        x.setDrawGridLines(false)
        x.setDrawAxisLine(false)
        x.position = XAxis.XAxisPosition.BOTTOM
        x.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // Labels come from lineValue at the rounded-down x position, so x 3.7 shows
                // lineValue[3]'s label. Positions outside lineValue show an empty label.
                var index = value.toInt()
                return if (index < 0 || index >= lineValue.size) "" else lineValue[index].data.toString()
            }
        }

        val y = cuffChart.axisLeft
        // The bounds are four below the model minimum and four above the maximum: min 14 and max
        // 22 give 10 and 26.
        y.setLabelCountAndMaxMinValue(
            6,
            false,
            min - 4F,
            max + 4F
        )
        y.textColor = ContextCompat.getColor(
            requireContext(),
            R.color.col_92a
        )
        y.setDrawAxisLine(false)
        y.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        y.gridColor = ContextCompat.getColor(requireContext(), R.color.col_0F2)
        // 创建一个虚线分隔对象
        var pe = DashPathEffect(floatArrayOf(5f, 0f), 0f)
        // With a 0 gap in the 5/0 interval pattern, the grid lines draw as solid lines.
        y.gridDashedLine = pe
        y.setDrawGridLines(true)
        y.setDrawZeroLine(true)

        // 提示框 自定义
        val mark = IMarkView(
            requireContext(),
            R.layout.mark_view,
            "次/分",
            IMarkView.MarkPage.Breath
        )
        cuffChart.marker = mark
        mark.chartView = cuffChart
        //右侧Y轴
        cuffChart.axisRight.isEnabled = false
        cuffChart.legend.isEnabled = false
        cuffChart.invalidate()

        //region 将数据处理.其中可能存在的不满足指定间距的数据
        /**
         * 处理后情况：
         *
         * 1.获取所有数据段，满足间距的数据段存为一个数据段
         * 2.数据缺陷的头尾填充为无数据数据段
         *
         * */
        val datasets: MutableList<ILineDataSet> = ArrayList()
        // Both callers pass a list. The empty one from setNull has already returned above.
        val processedSegments = splitDataIntoSegments(lineData!!)
        // checkData adds one-point segments with value 0 for the start and end of the period
        // when the data does not reach them, so the x axis spans the whole range. The start one
        // goes before the real segments and the end one after.
        val segments = if (processedSegments.size > 0) checkData(processedSegments) else processedSegments
        // Each non-empty segment becomes one data set. Each reading's x is its slot from
        // convertTimeToIndex, and its label is taken from lineValue at that slot, so a day reading
        // at 08:35 lands at x 51 with lineValue[51]'s label.
        val dataSets = segments.mapNotNull { segment ->
            if (segment.isEmpty()) return@mapNotNull null
            val entries = segment.mapIndexed { index, model ->
                Entry(
                    convertTimeToIndex(model.time, index).toFloat(),
                    model.respiratory, lineValue[convertTimeToIndex(model.time, index)].data
                )
            }
            setData(entries)
        }
        // With no entries nothing is assigned and the cleared chart shows its no-data text.
        // Otherwise the view scrolls to the last entry's x.
        if (lineValue.isEmpty()) {
        } else {
            datasets.addAll(dataSets)
            val data = LineData(datasets)
            binding.mLineChart.data = data
            //设置初显示栏
            binding.mLineChart.moveViewToX(lineValue[lineValue.size - 1].x)
        }
        //endregion

        //endregion

        //region 柱状图
        val cuffChartBar = binding.mBarChart
        cuffChartBar.clear()

        cuffChartBar.setNoDataText(getString(R.string.line_chart_not_data))
        cuffChartBar.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )
        cuffChartBar.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        cuffChartBar.setBackgroundColor(Color.WHITE)
        cuffChartBar.description.isEnabled = false
        cuffChartBar.setTouchEnabled(true)
        cuffChartBar.setPinchZoom(true)
        cuffChartBar.setDrawGridBackground(false)
        cuffChartBar.setMaxHighlightDistance(300f)
        cuffChartBar.isDragEnabled = true

        // 放大图表的x轴的显示,用来适应数据量
        val n = Matrix()
        // Initial horizontal zoom of the bar chart per type: 11.5 for TYPE_DAY, 3.5 for TYPE_MOUTH
        // and 1 otherwise, including type 0.
        n.postScale(
            when (type) {
                TYPE_DAY -> 11.5f
                TYPE_WEEK -> 1F
                TYPE_MOUTH -> 3.5f
                else -> 1F
            }, 0f
        )
        cuffChartBar.viewPortHandler.refresh(n, cuffChartBar, false)
        cuffChartBar.isScaleXEnabled = true
        cuffChartBar.isScaleYEnabled = false

        // 设置x轴的显示
        val xAxisBar = cuffChartBar.xAxis
        xAxisBar.granularity = 1f
        xAxisBar.textColor = ContextCompat.getColor(
            requireContext(),
            R.color.col_92a
        )
        xAxisBar.textSize = 9f
        // Leaves half a slot of margin on each side, so bars centred on 0..n-1 fit: 7 entries give
        // -0.5 to 6.5.
        xAxisBar.axisMinimum = -0.5f
        xAxisBar.axisMaximum = (barValue.size - 0.5).toFloat()
        xAxisBar.isEnabled = true
        xAxisBar.setDrawGridLines(false)
        xAxisBar.setDrawAxisLine(false)
        xAxisBar.xOffset = 0f
        xAxisBar.position = XAxis.XAxisPosition.BOTTOM
        xAxisBar.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                var index = value.toInt()
                return if (index < 0 || index >= barValue.size) "" else barValue[index].data.toString()
            }
        }

        // 设置y轴的显示
        val yAxisBar = cuffChartBar.axisLeft

        yAxisBar.setLabelCountAndMaxMinValue(
            6,
            false,
            min - 4F,
            max + 4F
        )
        yAxisBar.textColor = ContextCompat.getColor(
            requireContext(),
            R.color.col_92a
        )
        yAxisBar.setDrawAxisLine(false)
        yAxisBar.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yAxisBar.gridColor = ContextCompat.getColor(
            requireContext(),
            R.color.col_0F2
        )
        // 创建一个虚线分隔对象
        pe = DashPathEffect(floatArrayOf(5f, 0f), 0f)
        yAxisBar.gridDashedLine = pe
        yAxisBar.setDrawGridLines(true)
        yAxisBar.setDrawZeroLine(true)

        // 提示框 自定义
        val markBar = IMarkView(
            requireContext(),
            R.layout.mark_view,
            "次/分",
            IMarkView.MarkPage.Breath
        )
        cuffChartBar.marker = markBar
        markBar.chartView = cuffChartBar
        //右侧Y轴
        cuffChartBar.axisRight.isEnabled = false
        cuffChartBar.legend.isEnabled = false

        // When barValue is empty the bar chart gets no data and stays cleared.
        if (barValue.isEmpty()) return
        //设置初显示栏
        binding.mBarChart.moveViewToX(barValue[barValue.size - 1].x)

        val dataSetsBar: MutableList<IBarDataSet> = java.util.ArrayList()
        // Uses the same padded segments as the line chart, so bar x positions and labels match the
        // line chart.
        val dataSetsBars = segments.mapNotNull { segment ->
            if (segment.isEmpty()) return@mapNotNull null
            val entries = segment.mapIndexed { index, model ->
                BarEntry(
                    convertTimeToIndex(model.time, index).toFloat(),
                    model.respiratory, barValue[convertTimeToIndex(model.time, index)].data
                )
            }
            setBarData(entries)
        }
        dataSetsBar.addAll(dataSetsBars)
        val dataBar = BarData(dataSetsBar)
        //设置动态计算的柱状图宽度：
        val barWidth = calculateBarWidth(dataBar.dataSetCount)
        // calculateBarWidth returns 0.3 for any count, so bars are 0.3 of a slot wide.
        dataBar.barWidth = barWidth
        binding.mBarChart.data = dataBar
        binding.mBarChart.invalidate()


        //endregion
    }


    private fun setBarData(entries: List<BarEntry>): BarDataSet {
        val set: BarDataSet
        // After the clear() in initChart the chart holds no data, so from there the else branch
        // runs and builds a new coloured set for each segment, with value labels off.
        if (binding.mBarChart.data != null && binding.mBarChart.data.dataSetCount > 0) {
            set = binding.mBarChart.data.getDataSetByIndex(1) as BarDataSet
            set.setEntries(entries)
            binding.mBarChart.data.notifyDataChanged()
            binding.mBarChart.notifyDataSetChanged()
        } else {
            set = BarDataSet(entries, "DataSet 2")
            set.setDrawValues(false)
            set.valueTextColor = ContextCompat.getColor(
                requireContext(),
                R.color.col_9BDd
            )
            set.highLightColor = ContextCompat.getColor(
                requireContext(),
                R.color.col_EFF
            )
            set.color = ContextCompat.getColor(
                requireContext(),
                R.color.col_9BDd
            )
            val data = BarData(set)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set
    }

    private fun isShowNoneView(show: Boolean): Boolean {
        // Returns whether there is data and switches visibility to match. With data, the line
        // chart and both toggles show and the bar chart hides, whatever was toggled before.
        // Without data, viewNoneData shows and the charts, toggles and mDesc hide.
        return if (show) {
            binding.mLineChart.visibility = View.VISIBLE
            binding.mBarChart.visibility = View.GONE
            binding.zhexianTv.visibility = View.VISIBLE
            binding.zhuzhuanTv.visibility = View.VISIBLE
            binding.mDesc.visibility = View.VISIBLE
            binding.viewNoneData.root.visibility = View.GONE
            true
        } else {
            binding.mLineChart.visibility = View.GONE
            binding.mBarChart.visibility = View.GONE
            binding.zhexianTv.visibility = View.GONE
            binding.zhuzhuanTv.visibility = View.GONE
            binding.mDesc.visibility = View.GONE
            binding.viewNoneData.root.visibility = View.VISIBLE
            false
        }
    }

    private fun calculateBarWidth(dataCount: Int): Float {
        // Both bounds are 0.3, so the clamp returns 0.3 for any count. For 3 sets the spacing is
        // (1 - 0.4) / 3 = 0.2, which is raised to 0.3. For 0 sets the division gives infinity,
        // which is lowered to 0.3.
        val maxBarWidth = 0.3f
        val minBarWidth = 0.3f
        val spacing = (1.0f - (dataCount + 1) * 0.1f) / dataCount
        return max(minBarWidth, min(maxBarWidth, spacing))
    }


    fun splitDataIntoSegments(dataList: List<BreathBean.Model>): MutableList<MutableList<BreathBean.Model>> {
        // Groups consecutive non-NaN readings into segments. Each NaN ends the current segment,
        // and repeated NaNs add no empty segments. For example, 16, NaN, NaN, 18, 19 gives [16]
        // and [18, 19]; an empty or all-NaN list gives no segments.
        val segments = mutableListOf<MutableList<BreathBean.Model>>()
        var currentSegment = mutableListOf<BreathBean.Model>()
        dataList.forEach {
            if (it.respiratory.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(it)
            }
        }

        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }

    private fun checkData(segmentsCompare: MutableList<MutableList<BreathBean.Model>>): MutableList<MutableList<BreathBean.Model>> {
        // The caller must pass at least one segment, since the first point of the first segment
        // and the last point of the last segment are read. Type 0 matches no branch and gets no
        // padding.
        when (type) {
            TYPE_DAY -> {

                // The 00:00 start point is always checked. The 23:50 end point, slot (23 × 60 +
                // 50) / 10 = 143, is added only when tvShowDate is not today.
                if (segmentsCompare[0][0].time != "00:00") {
                    segmentsCompare.add(0, mutableListOf(BreathBean.Model(0f, "00:00")))
                }
                if (!TimeUtils.isToday(binding.tvShowDate.text.toString(), SimpleDateFormat("yyyy-MM-dd"))) {
                    when {
                        segmentsCompare[segmentsCompare.size -1][segmentsCompare[segmentsCompare.size -1].size -1].time != "23:50" -> {
                            segmentsCompare.add(mutableListOf(BreathBean.Model(0f, "23:50")))
                        }
                    }
                }
            }
            TYPE_WEEK -> {
                // Week points are compared with the two yyyy-MM-dd dates of the "start至end" text.
                // Week model times must therefore use that same format to count as matching.
                val split = binding.tvShowDate.text.toString().split("至")
                val startDate = split[0]
                val endDate = split[1]
                if (segmentsCompare[0][0].time !=startDate) {
                    segmentsCompare.add(0, mutableListOf(BreathBean.Model(0f, startDate)))
                }
                when {
                    segmentsCompare[segmentsCompare.size -1][segmentsCompare[segmentsCompare.size -1].size -1].time != endDate -> {
                        segmentsCompare.add(mutableListOf(BreathBean.Model(0f, endDate)))
                    }
                }
            }
            TYPE_MOUTH -> {
                val split = binding.tvShowDate.text.toString().split("-")
                val year = split[0]
                val month = split[1]
                val calendar = Calendar.getInstance()
                // Day 1 is set before the month is changed. This keeps a current day such as 31
                // from rolling into the following month when a shorter month is set, which would
                // change getActualMaximum.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.YEAR, year.toInt())
                calendar.set(Calendar.MONTH, month.toInt() - 1)
                val lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                // Start and end points use "MM-dd" built from the month text: month 02 of a leap
                // year gives "02-01" and "02-29". The end point is skipped for the current month.
                if (segmentsCompare[0][0].time !="$month-01") {
                    segmentsCompare.add(0, mutableListOf(BreathBean.Model(0f, "$month-01")))
                }
                if (!isCurYearMonth(binding.tvShowDate.text.toString(), SimpleDateFormat("yyyy-MM"))) {
                    when {
                        segmentsCompare[segmentsCompare.size -1][segmentsCompare[segmentsCompare.size -1].size -1].time != "$month-$lastDayOfMonth" -> {
                            segmentsCompare.add(mutableListOf(BreathBean.Model(0f, "$month-$lastDayOfMonth")))
                        }
                    }
                }
            }
            TYPE_YEAR -> {
                // Year points use month numbers "01" and "12", and both ends are checked whatever
                // the year.
                if (segmentsCompare[0][0].time != "01") {
                    segmentsCompare.add(0, mutableListOf(BreathBean.Model(0f, "01")))
                }
                when {
                    segmentsCompare[segmentsCompare.size -1][segmentsCompare[segmentsCompare.size -1].size -1].time != "12" -> {
                        segmentsCompare.add(mutableListOf(BreathBean.Model(0f, "12")))
                    }
                }
            }
        }
        return segmentsCompare
    }


    private fun isCurYearMonth(dateString: String, dateFormat: SimpleDateFormat): Boolean {
        // True when dateString, parsed with dateFormat, falls in the current year and month. A
        // null parse result is logged and treated as not current.
        val date = dateFormat.parse(dateString)
        if (date == null) {
            LogUtils.w("isCurYearMonth, date == null")
            return false
        }
        val inputCalendar = Calendar.getInstance()
        inputCalendar.time = date

        val currentCalendar = Calendar.getInstance()
        val currentYear = currentCalendar[Calendar.YEAR]
        val currentMonth = currentCalendar[Calendar.MONTH]
        val inputYear = inputCalendar[Calendar.YEAR]
        val inputMonth = inputCalendar[Calendar.MONTH]

        return (inputYear == currentYear) && (inputMonth == currentMonth)
    }

    fun convertTimeToIndex(time: String, cur: Int): Int {
        // Maps a reading's time to its x position for the current type. cur is the reading's index
        // within its segment and is used only when the result comes out negative.
        var index = 0
        when (type) {
            0, TYPE_DAY -> {
                val split = time.split(":")
                val hour = split[0]
                val minute = split[1]
                // Ten-minute slots counted from midnight: 08:35 gives (8 × 60 + 35) / 10 = 51.
                index = (hour.toInt() * 60 + minute.toInt()) / 10
            }

            TYPE_WEEK -> {
                val split = binding.tvShowDate.text.toString().split("至")
                val startDate = split[0]
                val endDate = split[1]

                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                try {
                    // 解析日期
                    val parsedStartDate: Date? = sdf.parse(startDate)
                    val parsedEndDate: Date? = sdf.parse(endDate)
                    val responseDate: Date? = sdf.parse(time)
                    if (parsedStartDate != null && parsedEndDate != null && responseDate != null) {
                        val calendar = Calendar.getInstance()
                        calendar.time = parsedStartDate

                        // Counts days from the start date until one equals the reading's date, so
                        // a range starting on a Monday gives 2 for a Wednesday reading. A date
                        // outside the range leaves index at the number of days walked, such as 7
                        // for a seven-day range.
                        while (calendar.time <= parsedEndDate) {
                            if (calendar.time == responseDate) {
                                println("Index: $index")
                                break
                            }
                            calendar.add(Calendar.DATE, 1)
                            index++
                        }
                    } else {
                        LogUtils.w("data formatter result is null")
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            TYPE_MOUTH -> {
                val day = time.split("-")
                day[0].toInt()
                // Month times are "MM-dd", and the index is the day minus one: "03-15" gives 14.
                index = day[1].toInt() - 1
            }

            else -> {
                // Year times are month numbers, so "07" gives 6. A time with non-digits leaves
                // index at 0.
                if (TextUtils.isDigitsOnly(time)) {
                    index = time.toInt() - 1
                }
            }
        }
        // A negative index, such as from day 00 or month 00, falls back to cur + 1.
        return if (index < 0) cur +1 else index
    }

    private fun setData(entries: List<Entry>): LineDataSet {
        val set1: LineDataSet

        // Same pattern as setBarData. After the clear() in initChart, the else branch builds a new
        // linear set per segment with circles, a filled area and a dashed highlight line.
        if (binding.mLineChart.data != null && binding.mLineChart.data.dataSetCount > 0) {
            set1 = binding.mLineChart.data.getDataSetByIndex(0) as LineDataSet
            set1.values = entries
            binding.mLineChart.data.notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(entries, "DataSet 1")
            set1.mode = LineDataSet.Mode.LINEAR
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(true)
            //线宽及圆点设置
            set1.lineWidth = 2.5f
            set1.circleRadius = 4f
            set1.setDrawCircles(true)
            set1.setDrawCircleHole(false)
            // 设置选中的点的样式
            set1.highLightColor = ContextCompat.getColor(
                requireContext(),
                R.color.col_9BDd
            )
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.circleColor =
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_9BDd
                )
            set1.color =
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_9BDd
                )
            set1.fillDrawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_curve
            )
            set1.fillAlpha = 100
            set1.setDrawHorizontalHighlightIndicator(false)
            // The fill reaches down to the left axis minimum, so the area rests on the bottom of
            // the plotted range rather than at zero.
            set1.fillFormatter = IFillFormatter { _, _ ->
                binding.mLineChart.axisLeft.axisMinimum
            }
            // set data
            set1.setValueFormatter { value, _, _, _ -> value.toString() }
            val data = LineData(set1)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set1
    }

    private fun getDateAdd(days: Int): Date {
        // Returns the current time moved back by the given number of days. initTab passes 6, so
        // the default week covers today and the six days before it, for example day 4 through day
        // 10.
        val nowTime = Calendar.getInstance()
        nowTime.add(Calendar.DATE, -days)
        return nowTime.time
    }


    //tab布局
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val mFragments = SparseArray<Fragment>()
    private val mTitles = arrayOf("日", "周", "月", "年")
    /**
     * Sets the default text for each period from the current time and builds four tabs from
     * mTitles. Selecting a tab restores that period's stored text into tvShowDate, sets type and
     * requests data; reselecting does nothing.
     */
    private fun initTab() {
        val now = Date(System.currentTimeMillis())
        dayDate = TimeUtils.date2String(now, "yyyy-MM-dd")
        weekDate =
            TimeUtils.date2String(getDateAdd(6), "yyyy-MM-dd") + "至" + dayDate
        mouthDate = TimeUtils.date2String(now, "yyyy-MM")
        yearDate = TimeUtils.date2String(now, "yyyy")

        mTabEntities.clear()
        mFragments.clear()
        for (title in mTitles) {
            mTabEntities.add(
                TabEntity(
                    title, android.R.drawable.ic_delete,
                    android.R.drawable.ic_delete
                )
            )
        }

        binding.commonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.commonTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        binding.tvShowDate.text = dayDate
                        type = TYPE_DAY
                    }

                    1 -> {
                        binding.tvShowDate.text = weekDate
                        type = TYPE_WEEK
                    }

                    2 -> {
                        binding.tvShowDate.text = mouthDate
                        type = TYPE_MOUTH
                    }

                    3 -> {
                        binding.tvShowDate.text = yearDate
                        type = TYPE_YEAR
                    }
                }
                mViewModel.getRespData(
                    type,
                    binding.tvShowDate.text.toString(),
                    id_2,
                    isDemonstrate
                )
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }


    private val fomartStr by lazy { arrayOf("HH:mm", "HH:mm", "MM-dd", "MM-dd", "yy-MM") }

    /**
     * Read from resources on first use, so it needs the fragment to be attached by then.
     */
    private val weekStr by lazy { resources.getStringArray(R.array.week_day) }


    private val tip: String =
        "正常成人呼吸频率为每分钟12~24次。呼吸是人体内外环境之间进行气体交换的必需过程，人体通过呼吸而吸进氧气、呼出二氧化碳，从而维持正常的生理功能。\u00a0\u00a0\n"
    /**
     * Built on the first mTip click and reused afterwards to show tip.
     */
    private val tipDialog: HealthDialog by lazy {
        HealthDialog(
            requireContext(),
            true, tip
        ) {
        }
    }


    private val timeSelect: TimeSelect by lazy {
        // The callback ignores date and reads the chosen value back from tvShowDate. It stores
        // that value as dayDate and requests the day view with type TYPE_DAY.
        TimeSelect(requireContext()) { date ->
            type = TYPE_DAY
            dayDate = binding.tvShowDate.text.toString()
            mViewModel.getRespData(
                type,
                binding.tvShowDate.text.toString(),
                id_2,
                isDemonstrate
            )
        }
    }

    private val timeMonthSelect: TimeSelect by lazy {
        // Same pattern for months: tvShowDate's text is stored as mouthDate and requested with
        // type TYPE_MOUTH.
        TimeSelect(
            requireContext()
        ) { date ->
            type = TYPE_MOUTH
            mouthDate = binding.tvShowDate.text.toString()
            mViewModel.getRespData(
                type,
                binding.tvShowDate.text.toString(),
                id_2,
                isDemonstrate
            )
        }
    }

    private val timeYearSelect: TimeSelect by lazy {
        // Same pattern for years: tvShowDate's text is stored as yearDate and requested with type
        // TYPE_YEAR.
        TimeSelect(
            requireContext()
        ) { date ->
            type = TYPE_YEAR
            yearDate = binding.tvShowDate.text.toString()
            mViewModel.getRespData(
                type,
                binding.tvShowDate.text.toString(),
                id_2,
                isDemonstrate
            )
        }
    }

    private fun initTimeSelect() {
        // Limits timeSelect to a fixed earliest date through today and shows today in tvShowDate.
        // It wires tvShowDate and ivPosition to open the picker for the current type, or the week
        // sheet for TYPE_WEEK. initBottomDialog runs last so the sheet exists before either click.
        val calendar = Calendar.getInstance()
        timeSelect.startDate[1922, 1] = 1
        timeSelect.endDate[calendar.get(Calendar.YEAR), calendar[Calendar.MONTH]] =
            if (calendar[Calendar.HOUR] >= 11) calendar[Calendar.DATE] else calendar[Calendar.DATE]

        //设置默认显示的日期
        binding.tvShowDate.text =
            RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))

        binding.tvShowDate.setOnClickListener {
            when (type) {
                TYPE_DAY -> timeSelect.selectTime(it, "yyyy-MM-dd")
                TYPE_WEEK -> {
                    bottomSheetDialog?.show()
                }
                TYPE_MOUTH -> timeMonthSelect.selectTimeWithYearMonth(it, "yyyy-MM")
                TYPE_YEAR -> timeYearSelect.selectTimeWithYear(it, "yyyy")
            }
        }

        binding.ivPosition.setOnClickListener {
            when (type) {
                TYPE_DAY -> timeSelect.selectTime(binding.tvShowDate, "yyyy-MM-dd")
                TYPE_WEEK -> bottomSheetDialog?.show()
                TYPE_MOUTH -> timeMonthSelect.selectTimeWithYearMonth(
                    binding.tvShowDate,
                    "yyyy-MM"
                )

                TYPE_YEAR -> timeYearSelect.selectTimeWithYear(binding.tvShowDate, "yyyy")
            }
        }
        initBottomDialog()
    }

    fun initBottomDialog() {
        // Builds the week sheet only while bottomSheetDialog is null, so later calls do nothing.
        // The wheel lists buildWeekLower26's ranges. The sheet peeks at 60% of screen height (1200
        // px of 2000), cannot be hidden by dragging and opens expanded.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            bottomSheetDialog?.apply {
                val view =
                    LayoutInflater.from(this@BreathFrag.context).inflate(R.layout.bottom_sheet_layout, null)
                setContentView(view)
                val mWheelView = view.findViewById<WheelView>(R.id.wheelView)
                mWheelView.isCyclic = false
                mWheelView.adapter = ArrayWheelAdapter(buildWeekLower26())

                val desiredHeight = (resources.displayMetrics.heightPixels * 0.6).toInt()
                behavior.peekHeight = desiredHeight
                behavior.isHideable = false

                behavior.state = BottomSheetBehavior.STATE_EXPANDED


                val cancelButton = view.findViewById<TextView>(R.id.cancel_button)
                val confirmButton = view.findViewById<TextView>(R.id.confirm_button)

                cancelButton.setOnClickListener {
                    dismiss()
                }

                confirmButton.setOnClickListener {
                    // Writes the chosen "start至end" text into tvShowDate and weekDate, then
                    // requests with the current type. This fragment opens the sheet only when type
                    // is TYPE_WEEK.
                    val selectedItem = mWheelView.adapter.getItem(mWheelView.currentItem)
                    binding.tvShowDate.text = selectedItem.toString()
                    weekDate = binding.tvShowDate.text.toString()
                    mViewModel.getRespData(
                        type,
                        binding.tvShowDate.text.toString(),
                        id_2,
                        isDemonstrate
                    )
                    dismiss()
                }
            }
        }
    }


    fun buildWeekLower26(): List<String> {
        // Lists Monday-to-Sunday ranges as "start至end", from the week that held the date one year
        // back through the current week, newest first. Weeks begin on Monday, so setting SUNDAY
        // moves to the end of the same week; the current week's Sunday can lie in the future.
        val mondayCalendar = Calendar.getInstance()
        mondayCalendar.firstDayOfWeek = Calendar.MONDAY
        mondayCalendar.add(Calendar.YEAR, -1)

        val endCalendar = Calendar.getInstance()

        val resultList = mutableListOf<String>()

        val currentCalendar = mondayCalendar.clone() as Calendar
        currentCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        while (currentCalendar.before(endCalendar)) {
            val endOfWeek = currentCalendar.clone() as Calendar
            endOfWeek.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

            val resultString = "${
                SimpleDateFormat("yyyy-MM-dd").format(
                    currentCalendar.time
                )
            }至${SimpleDateFormat("yyyy-MM-dd").format(endOfWeek.time)}"
            resultList.add(resultString)

            // The loop stops once a Monday is no longer before now, so the week holding today is
            // the last one added before the list is reversed.
            currentCalendar.add(Calendar.WEEK_OF_YEAR, 1)
        }
        resultList.reverse() // 倒序列表

        return resultList
    }


    companion object {
        /**
         * Period codes shared by type, the observer and the chart helpers. 0 is an extra day code
         * outside this set.
         */
        const val TYPE_DAY = 1
        const val TYPE_WEEK = 2
        const val TYPE_MOUTH = 3
        const val TYPE_YEAR = 4
    }
}
