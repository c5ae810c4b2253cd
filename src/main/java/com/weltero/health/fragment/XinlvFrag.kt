/*
 * Shows one user's heart-rate history by day, week, month or year as a line or bar chart, with
 * average, maximum and minimum, and for the day view the counts of normal, fast and slow readings.
 * The mode lives in type (1 day, 2 week, 3 month, 4 year). The tabs, the radio group, the date
 * pickers and the week bottom sheet each set type and the date text in tvShowDate, then call
 * XlVm.getXlData. Results come back through observer, which reassigns the model for the current
 * type and passes it to setValuss. setValuss builds lineValue and barValue and tallies statuses,
 * then initChart splits the points at NaN gaps, pads the period ends in checkData, places each
 * point with convertTimeToIndex and draws both charts. Several steps read tvShowDate back, so its
 * text must be in the current mode's format before data arrives.
 */
package com.weltero.health.fragment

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
import com.weltero.health.databinding.FragXlBinding
import com.weltero.health.vm.XlVm
import com.weltero.health.weight.HealthDialog
import com.weltero.health.weight.IMarkView
import com.weltero.network.model.XlBean
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class XinlvFrag : BaseVmFrag<XlVm>() {
    /**
     * Inflated on first access. setLayout returns its root, and every view lookup in the fragment
     * goes through this one binding.
     */
    val binding by lazy { FragXlBinding.inflate(layoutInflater) }
    /**
     * Period selector: 1 day, 2 week, 3 month, 4 year. It keys the map delivered by dataLive and
     * steers tipTime, checkData, convertTimeToIndex and the bar zoom. It must therefore hold the
     * mode of the latest request when that request's result is drawn.
     */
    var type = 1  //日周月年
    /**
     * Copied from HealthMainAct in initView. When true, taps that would open another screen show
     * the activity's dialogBind instead, and the flag is passed with every data request.
     */
    var isDemonstrate: Boolean = false
    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): XlVm {
        return XlVm()
    }

    //正常次数
    private var normalTime = 0

    //心动过速、心动过缓次数
    private var highTime = 0 // 异常心率
    /**
     * lowTime counts status 1 and highTime counts status 2 from OrganStatusCalcUtil.heartStatu.
     * Both are reset and tallied only in day mode.
     */
    private var lowTime = 0
    /**
     * highList and highListTime are parallel, so the same index pairs a reading with its time, and
     * lowList and lowListTime work the same way. They are handed to the exception screen through
     * the bundle.
     */
    private var highList = arrayListOf<String>()
    private var lowList = arrayListOf<String>()
    private var highListTime = arrayListOf<String>()
    private var lowListTime = arrayListOf<String>()

    /**
     * Rebuilt on every result. x is the point's position in the model, y is hrData and data is the
     * label from tipTime. The axis formatters and the segment entries in initChart read their
     * labels by looking up positions in these lists.
     */
    var lineValue: ArrayList<Entry> = arrayListOf()
    var barValue: ArrayList<BarEntry> = arrayListOf()
    /**
     * Holds the id taken from the fragment arguments and is sent with every request and to
     * CompareAct. JVM callers see its setter as setId.
     */
    @set:JvmName("setId")
    var id_2: String = ""
    /**
     * dayDate, weekDate, mouthDate and yearDate keep the last date text of each mode, so switching
     * tabs in initTab restores what that mode last showed.
     */
    var dayDate = "";
    var weekDate = ""
    var mouthDate = ""
    var yearDate = ""
    private val fomartStr by lazy {
    arrayOf("HH:mm", "HH:mm", "MM-dd", "MM-dd", "yy-MM")
}
    private val weekStr by lazy {
    resources.getStringArray(R.array.week_day)
}
    override fun initData() {
        super.initData()
        // If there are no arguments or no "id" key, Kotlin's toString on the null result stores
        // the text "null".
        id_2 = arguments?.getString("id").toString()
    }

    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
    private val mFragments: SparseArray<Fragment> = SparseArray()

    private val mTitles = arrayOf("日", "周", "月", "年")

    /**
     * Created once by initBottomDialog at the end of initTimeSelect. Until then it is null, which
     * is why the show calls use ?.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Order matters here. initTab fills the four date strings, initTimeSelect then writes today
     * into tvShowDate and builds the week sheet, and only after the listeners are set is the demo
     * flag read and the first day-mode data requested.
     */
    override fun initView() {
        super.initView()
        initTab()
        initTimeSelect()
        // Opens the exception list for fast-rate readings, labelled with the name setOrganStatu
        // wrote into tvSecondName.
        binding.mOrganView.ivSecond.setOnClickListener {
            //心动过速
            if (isDemonstrate) {
                (requireActivity() as HealthMainAct).dialogBind.show()
                return@setOnClickListener
            }
            val name = binding.mOrganView.tvSecondName.text.toString()
            // bundle is shared by all the click handlers, so it is cleared first to stop keys from
            // an earlier tap being carried into this navigation.
            bundle.clear()
            bundle.putString(BaseExceptionDataAct.exceptionKey, name)
            bundle.putStringArrayList(
                BaseExceptionDataAct.exceptionList,
                highList
            )
            bundle.putStringArrayList(
                BaseExceptionDataAct.exceptionListTime,
                highListTime
            )
            moveToErrorShow(bundle)
        }
        // Same flow as ivSecond, but for slow-rate readings from lowList and lowListTime.
        binding.mOrganView.ivThree.setOnClickListener {
            //心动过缓
            if (isDemonstrate) {
                (requireActivity() as HealthMainAct).dialogBind.show()
                return@setOnClickListener
            }
            val name = binding.mOrganView.tvThreeName.text.toString()
            bundle.clear()
            bundle.putString(BaseExceptionDataAct.exceptionKey, name)
            bundle.putStringArrayList(
                BaseExceptionDataAct.exceptionList,
                lowList
            )
            bundle.putStringArrayList(
                BaseExceptionDataAct.exceptionListTime,
                lowListTime
            )
            moveToErrorShow(bundle)
        }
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
                return@setOnClickListener
            }
            bundle.clear()
            // CompareAct receives the user id and the fixed type "1".
            bundle.putString("id", id_2)
            bundle.putString("type", "1")
            RouteManager.goAct(
                "/health/com/weltero/health/act/CompareAct",
                bundle
            )
        }
        binding.zhexianTv.setOnClickListener {
            // Line mode shows mLineChart and sets icons 0 and 3. Bar mode below shows mBarChart
            // and sets icons 1 and 2.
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
        binding.mTip.setOnClickListener {
            tipDialog.show()
        }
        // Radio-group mode switch. It sets type from the checked id, and only day mode shows
        // mTvTime.
        binding.mGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.mDay) {
                binding.mTvTime.visibility = View.VISIBLE
                val time = binding.mTvTime.text.toString()
                val now = RxTimeTool.date2String(Date(), SimpleDateFormat("yyyy-MM-dd"))
                type = 1
            } else if (checkedId == R.id.mWeek) {
                binding.mTvTime.visibility = View.GONE
                binding.tvShowDate.text = weekDate
                type = 2
            } else if (checkedId == R.id.mMonth) {
                binding.mTvTime.visibility = View.GONE
                type = 3
            } else if (checkedId == R.id.mYear) {
                binding.mTvTime.visibility = View.GONE
                type = 4
            }
            // Clears the figures so values from the previous mode are not shown while the new
            // request is pending.
            setAvgInfo(null)
            // Only day mode sends a date, taken from mTvTime. The other modes send null.
            if (type < 2) {
                mViewModel.getXlData(type, binding.mTvTime.text.toString(), id_2, isDemonstrate)
            } else {
                mViewModel.getXlData(type, null, id_2, isDemonstrate)
            }
        }

        val vm = mViewModel
        val mainAct = requireActivity() as HealthMainAct
        // Read after the listeners above are attached. They read the field when tapped, so they
        // still see this value.
        isDemonstrate = mainAct.isDemonstrate
        if (isDemonstrate) {
            // Demo mode shows a fixed reading and the current clock time in place of lastData.
            binding.tvXinLv.text = "84"
            binding.tvTestTime.text =
                RxTimeTool.getCurTimeString(SimpleDateFormat("HH:mm"))
        }
        // The first request uses type's initial value 1 and today's date, which matches the text
        // initTimeSelect put in tvShowDate.
        vm.getXlData(
            type,
            RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd")),
            id_2,
            isDemonstrate
        )
        vm.getSetting(Const.Xl_SETTING)
        vm.getLastData(id_2)
    }

    /**
     * Indices 0 and 1 are the bar toggle's two states, and 2 and 3 are the line toggle's. Line
     * mode sets 0 and 3, and bar mode sets 1 and 2.
     */
    private val icons = arrayOf(
        R.mipmap.shuzhuangtu,
        R.mipmap.ic_shuzhuangtu_yixuan,
        R.mipmap.ic_zhexiant,
        R.mipmap.zhexiant_yixuan
    )
    private val timeSelect: TimeSelect by lazy {
        // Called after a day is picked. It reads the choice back from tvShowDate, which the picker
        // was given as its view, stores it in dayDate and requests day data.
        TimeSelect(requireContext()) {
            type = 1
            dayDate = binding.tvShowDate.text.toString()
            mViewModel.getXlData(type, binding.tvShowDate.text.toString(), id_2, isDemonstrate)
        }
    }
    private val timeMonthSelect: TimeSelect by lazy {
        // Month picker callback. It stores the "yyyy-MM" text in mouthDate and requests type 3.
        TimeSelect(requireContext()) {
            type = 3
            mouthDate = binding.tvShowDate.text.toString()
            mViewModel.getXlData(type, binding.tvShowDate.text.toString(), id_2, isDemonstrate)
        }
    }
    private val timeYearSelect: TimeSelect by lazy {
        // Year picker callback. It stores the "yyyy" text in yearDate and requests type 4.
        TimeSelect(requireContext()) {
            type = 4
            yearDate = binding.tvShowDate.text.toString()
            mViewModel.getXlData(type, binding.tvShowDate.text.toString(), id_2, isDemonstrate)
        }
    }

    //跳转异常页面
    private fun moveToErrorShow(bundle: Bundle) {
        RouteManager.goAct(
            "/health/com/weltero/health/act/XinLvExceptionAct",
            bundle
        )
    }

    override fun observer() {
        val vm = mViewModel
        // dataLive delivers a map keyed by type, and only the entry for the current type is drawn.
        // If the mode changed after a request was sent, the entry read is the current mode's.
        vm.dataLive.observe(this) {
            if (it != null && it[type] != null) {
                // Holds the list that model pointed to before the reassignment below. setValuss
                // tallies statuses from this list, while the charts use whatever is assigned back
                // to model.
                val daysModelList = it[type]!!.model
                // On Android O and later, the model is replaced through the bean's mapping and
                // fill methods for the current period. Earlier versions chart the model as
                // received.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    when (type) {
                        1 -> {
                            it[type]!!.model = it[type]!!.mapDataToTimeNodes(it[type]!!.model)
                        }

                        2 -> {
                            // The week text is "start至end", as built by initTab and the week
                            // sheet. Splitting on the separator gives the range bounds.
                            val times = binding.tvShowDate.text.toString().split("至")
                            val startTime = times[0]
                            val endTime = times[1]
                            it[type]!!.model =
                                it[type]!!.fillMissingData(it[type]!!.model, startTime, endTime)
                        }

                        3 -> {
                            // Month mode passes the "yyyy-MM" text currently shown.
                            it[type]!!.model =
                                it[type]!!.fillMissingData(
                                    it[type]!!.model,
                                    binding.tvShowDate.text.toString()
                                )
                        }

                        4 -> {
                            it[type]!!.model =
                                it[type]!!.fillMissingData(it[type]!!.model)
                        }
                    }
                }
                setValuss(daysModelList, it[type])
            }
        }
        vm.setting.observe(this) {
            if (it.data.isNotEmpty()) {
                // Shows the first setting entry as name, full-width colon, content, and ignores
                // any further entries.
                binding.mDesc.setText(it.data[0].name + "：" + it.data[0].content)
            }
        }
        vm.lastData.observe(this) {
            val data = it.data
            if (data != null) {
                // The latest reading is truncated to a whole number, so 72.8 shows as 72.
                binding.tvXinLv.text = data.hrData.toInt().toString()
                // time is in seconds and is multiplied by 1000 for the millisecond formatter. For
                // example, 3600 becomes 3,600,000 ms before it is formatted as HH:mm.
                binding.tvTestTime.text =
                    RxTimeTool.milliseconds2String(
                        data.time.toLong() * 1000,
                        SimpleDateFormat("HH:mm")
                    )
            }
        }
    }


    //将数据填充至图表
    private fun setValuss(daysModelList: List<XlBean.Model>, bean: XlBean?) {
        // Fills the averages, rebuilds lineValue and barValue from bean.model, tallies the day
        // statuses from daysModelList and then redraws. A null bean leaves the screen as it was.
        if (bean == null) return
        setAvgInfo(bean.value)
        var values = bean.model
        lineValue.clear()
        barValue.clear()
        // indices.reversed() runs from size-1 down to 0, and values[size-1-it] then walks forward.
        // With three points, it goes 2, 1, 0 and x comes out 0, 1, 2, in list order.
        val indices = values.indices.reversed()
        // Counts and lists are reset only in day mode. In other modes setOrganStatu is not called,
        // so the status panel keeps whatever it last showed.
        if (selectDay()) {
            normalTime = 0
            highTime = 0
            lowTime = 0
            highList.clear()
            highListTime.clear()
            lowList.clear()
            lowListTime.clear()
        }
        for (i in daysModelList.indices) {
            if (selectDay()) {
                // Walks daysModelList from its last element to its first, so the exception lists
                // are in reverse of the received order.
                getOrganStatu(daysModelList[daysModelList.size - i - 1])
            }
        }
        // tipTime runs here for each point and, in day and month modes, turns a zero hrData into
        // NaN on the bean itself. This has to happen before initChart, because
        // splitDataIntoSegments breaks the line at those NaNs.
        indices.forEach {
            lineValue.add(
                Entry(
                    (values.size - 1 - it).toFloat(),
                    values[values.size - it - 1].hrData,
                    tipTime(values[values.size - it - 1])
                )
            )
            barValue.add(
                BarEntry(
                    (values.size - 1 - it).toFloat(),
                    values[values.size - it - 1].hrData,
                    tipTime(values[values.size - it - 1])
                )
            )
        }
        if (selectDay()) {
            setOrganStatu()
        }
        binding.mLineChart.clear()
        binding.mBarChart.clear()
        // The model's min and max set the y range of both charts.
        initChart(values, bean.value.min.toFloat(), bean.value.max.toFloat())
    }

    /**
     * Returns the label stored in each entry's data. In day and month modes it also marks a zero
     * reading as NaN so it becomes a gap, not a point at 0.
     */
    private fun tipTime(bean: XlBean.Model): String {
        when (type) {
            1 -> {
                // 检查 hrData 是否为 0
                if (bean.hrData == 0f) {
                    bean.hrData = Float.NaN
                }
            }

            2 -> {
                // Week times are "yyyy-MM-dd". The label drops the year, so a time with fewer than
                // three dash-separated parts would fail here.
                val split = bean.time.split("-")
                return split[1] + "-" + split[2]
            }

            3 -> {
                // 检查 hrData 是否为 0
                if (bean.hrData == 0f) {
                    bean.hrData = Float.NaN
                }
            }
        }
        // Day and month labels are the raw time. The year label appends the month character, while
        // week mode returned earlier.
        return if (type == 1 || type == 3)
            bean.time
        else
            bean.time + "月"
    }


    private fun selectDay(): Boolean {
        return type < 2
    }

    fun getOrganStatu(data: XlBean.Model) {
        // hrData is truncated to Int before classification, so 59.9 is judged as 59. Status 1 is
        // slow, 2 is fast and anything else counts as normal.
        when (OrganStatusCalcUtil.heartStatu(data.hrData.toInt())) {
            1 -> {
                lowTime++
                //心动过缓
                lowList.add(data.hrData.toString())
                lowListTime.add(data.time)
            }

            2 -> {//心动过速
                highTime++
                highList.add(data.hrData.toString())
                highListTime.add(data.time)
            }

            else -> normalTime++// 正常
        }
    }

    /**
     * 设置各器官的状态
     */
    private fun setOrganStatu() {
        binding.mOrganView.tvFirstName.text = "正常"
        binding.mOrganView.tvFirstValue.text = setSpan(normalTime, 0)
        // INVISIBLE keeps the layout space but takes no touches, so a zero count leaves no arrow
        // to open an empty exception list.
        binding.mOrganView.ivFirst.visibility = if (normalTime == 0) View.INVISIBLE else View.VISIBLE
        binding.mOrganView.tvSecondName.text = "心动过速"
        binding.mOrganView.tvSecondValue.text = setSpan(highTime, 1)
        binding.mOrganView.ivSecond.visibility = if (highTime == 0) View.INVISIBLE else View.VISIBLE
        binding.mOrganView.tvThreeName.text = "心动过缓"
        binding.mOrganView.tvThreeValue.text = setSpan(lowTime, 2)
        binding.mOrganView.ivThree.visibility = if (lowTime == 0) View.INVISIBLE else View.VISIBLE
        binding.mOrganView.root.visibility = View.VISIBLE
    }

    /**
     * 设置各器官状态的数值
     */
    private fun setSpan(time: Int, index: Int): SpannableString {
        val t = "次"
        // The text is the count followed by the one-character unit. The spans run from 0 to
        // length-1, so for 12 only "12" is black, 24dp and bold, and the unit keeps the default
        // style.
        val string1 = SpannableString("$time$t")
        string1.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)),
            0, string1.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        string1.setSpan(
            AbsoluteSizeSpan(24, true),
            0, string1.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        string1.setSpan(StyleSpan(Typeface.BOLD), 0, string1.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string1
    }

    /**
     * 获取 周几
     */
    private fun getWeeks(time: Long): String {
        val calendar: Calendar = Calendar.getInstance()
        val yearMonthDay = RxTimeTool.milliseconds2String(time, SimpleDateFormat("yyyy-MM-dd"))
        calendar.set(
            yearMonthDay.split("-")[0].toInt(),
            yearMonthDay.split("-")[1].toInt() - 1,
            yearMonthDay.split("-")[2].toInt()
        )
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        return weekStr[dayOfWeek - 1]
    }

    fun setAvgInfo(bean: XlBean.Value?) {
        // Null shows dashes in all three fields. The mode switch passes null while a new request
        // is pending.
        if (bean == null) {
            binding.mAvg.setValue("-")
            binding.mMax.setValue("-")
            binding.mMin.setValue("-")
        } else {
            binding.mAvg.setValue(bean.avg.toString())
            binding.mMax.setValue(bean.max.toString())
            binding.mMin.setValue(bean.min.toString())
        }
    }

    private fun initChart(list: List<XlBean.Model>, min: Float, max: Float) {
        // An empty list shows the no-data view and stops. A non-empty list shows the line chart
        // and hides the bar chart, whichever toggle was active before.
        if (list != null && !isShowNoneView(list.size > 0)) return

        val YAxisNum = 6
        val minMax = 10F

        val mLineChart = binding.mLineChart
        mLineChart.clear()
        mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        mLineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        mLineChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        mLineChart.setBackgroundColor(Color.WHITE)

        // no description text
        mLineChart.description.isEnabled = false

        // enable touch gestures
        mLineChart.setTouchEnabled(true)
        mLineChart.setScaleEnabled(false)
        mLineChart.setPinchZoom(false)
        mLineChart.setDrawGridBackground(false)

        mLineChart.maxHighlightDistance = 300f
        // enable dragging (moving the chart if fully zoomed in)
        mLineChart.isDragEnabled = true

        // The line chart starts zoomed 1.5 times horizontally, so it opens with part of the period
        // visible and dragging reaches the rest.
        val m = Matrix()
        m.postScale(1.5f, 1.0f)
        mLineChart.viewPortHandler.refresh(m, mLineChart, false)
        mLineChart.isScaleXEnabled = true
        mLineChart.isScaleYEnabled = false

        val x: XAxis = mLineChart.xAxis
        x.granularity = 1f // 设置间距最小间距为1
        x.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        x.isEnabled = true
        x.setDrawGridLines(false) // 是否绘制x网格线
        x.setDrawAxisLine(false) // 是否绘制x坐标轴线
        x.position = XAxis.XAxisPosition.BOTTOM
        x.setAvoidFirstLastClipping(false)
        // Labels are looked up in lineValue by the truncated x. An axis position shows the time of
        // the lineValue entry at that index, and positions outside the list get an empty label.
        x.valueFormatter = IAxisValueFormatter { value, axis ->
            when (value.toInt()) {
                in lineValue.indices -> {
                    lineValue[value.toInt()].data.toString()
                }

                else -> {
                    ""
                }
            }
        }

        val leftAxis: YAxis = mLineChart.axisLeft
        // The axis is passed 6 labels and a range 10 below the minimum to 10 above the maximum.
        // For a min of 60 and a max of 100, that is 50 to 110.
        leftAxis.setLabelCountAndMaxMinValue(YAxisNum, false, min - 10, max + 10)
        leftAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        leftAxis.setDrawAxisLine(false)
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.col_0F2)
        leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 0f), 0f))
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawZeroLine(true)
        // The marker shows the touched entry with the per-minute unit and needs chartView set to
        // the chart it belongs to.
        val mv: IMarkView = IMarkView(requireContext(), R.layout.mark_view, "次/分", IMarkView.MarkPage.XLv)
        mLineChart.marker = mv
        mv.chartView = mLineChart


        val rightAxis: YAxis = mLineChart.axisRight
        rightAxis.isEnabled = false
        val l = mLineChart.legend
        l.isEnabled = false
        mLineChart.invalidate()

        val dataSets: ArrayList<ILineDataSet> = ArrayList()

        // The size check keeps checkData from reading segmentsCompare[0][0] when every point was
        // NaN and no segment exists.
        var segmentsCompare = splitDataIntoSegments(list)
        if (segmentsCompare.size > 0) {
            segmentsCompare = checkData(segmentsCompare)
        }
        // Each non-empty segment becomes its own dataset, so the line never joins points across a
        // NaN gap. x comes from the point's time, and the label falls back to the raw time when
        // lineValue has no entry at that x.
        val allData = segmentsCompare.mapNotNull { segmentList ->
            segmentList.takeIf { it.isNotEmpty() }?.let {
                val values = segmentList.mapIndexed { index, segment ->
                    Entry(
                        convertTimeToIndex(segment.time, index).toFloat(),
                        segment.hrData,
                        lineValue.getOrNull(convertTimeToIndex(segment.time, index))?.data ?: segment.time
                    )
                }
                // mLineChart.clear() above left the chart without data, so each setData call here
                // takes its build branch and returns a freshly styled set.
                setData(values)
            }
        }
        if (lineValue.isNotEmpty()) {
            dataSets.addAll(allData)
            val lineDataY = LineData(dataSets)
            binding.mLineChart.data = lineDataY
            binding.mLineChart.invalidate()
            // Scrolls the zoomed viewport to the newest point.
            binding.mLineChart.moveViewToX(lineValue[lineValue.size - 1].x)
        }

        val mBarChart = binding.mBarChart
        mBarChart.clear()

        mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        mBarChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))

        mBarChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        mBarChart.setBackgroundColor(Color.WHITE)
        // no description text
        mBarChart.description.isEnabled = false
        // enable touch gestures
        mBarChart.setTouchEnabled(true)
        mBarChart.setPinchZoom(true)
        mBarChart.setDrawGridBackground(false)
        mBarChart.maxHighlightDistance = 300f
        // enable dragging (moving the chart if fully zoomed in)
        mBarChart.isDragEnabled = true

        val m1 = Matrix()
        // The bar chart opens zoomed 11.5 times for a day, 3.5 times for a month and not at all
        // for a week or year, since a day has far more slots than the screen can show at once.
        m1.postScale(if (type == 1) 11.5f else if (type == 3) 3.5f else 1f, 0f)
        mBarChart.viewPortHandler.refresh(m1, mBarChart, false)
        mBarChart.isScaleXEnabled = true
        mBarChart.isScaleYEnabled = false
        val x1: XAxis = mBarChart.xAxis
        x1.granularity = 1F // 设置间距最小间距为1
        x1.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        x1.textSize = 9f
        // Half a slot of margin on both sides keeps the first bar at x 0 and the last at size-1
        // from being cut in half.
        x1.axisMinimum = -0.5f
        x1.axisMaximum = (barValue.size - 0.5).toFloat()
        x1.isEnabled = true
        x1.setDrawGridLines(false) // 是否绘制x网格线
        x1.setDrawAxisLine(false) // 是否绘制x坐标轴线
        x1.xOffset = 0f
        x1.position = XAxis.XAxisPosition.BOTTOM

        // Reads the same labels as the line axis, from barValue, which holds the same positions
        // and labels as lineValue.
        x1.valueFormatter = IAxisValueFormatter { value, axis ->
            when (value.toInt()) {
                in barValue.indices -> {
                    barValue[value.toInt()].data.toString()
                }

                else -> {
                    ""
                }
            }
        }
        val leftAxis1: YAxis = mBarChart.axisLeft
        leftAxis1.setLabelCountAndMaxMinValue(YAxisNum, false, min - minMax, max + minMax)
        leftAxis1.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        leftAxis1.setDrawAxisLine(false)
        leftAxis1.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis1.gridColor = ContextCompat.getColor(requireContext(), R.color.col_0F2)
        leftAxis1.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 0f), 0f))
        leftAxis1.setDrawGridLines(true)
        leftAxis1.setDrawZeroLine(true)

        val mv1: IMarkView = IMarkView(requireContext(), R.layout.mark_view, "次/分", IMarkView.MarkPage.XLv)
        mBarChart.marker = mv1
        mv1.chartView = mBarChart

        val rightAxis1: YAxis = mBarChart.axisRight
        rightAxis1.isEnabled = false
        val l1 = mBarChart.legend
        l1.isEnabled = false
        if (barValue.isEmpty()) return
        // Scrolls to the last slot before the bar data is attached, then builds one bar set per
        // segment with the same x and label rules as the line sets.
        binding.mBarChart.moveViewToX(barValue[barValue.size - 1].x)
        val barDataSets: ArrayList<IBarDataSet> = ArrayList()
        val barAllData = segmentsCompare.mapNotNull { segmentList ->
            segmentList.takeIf { it.isNotEmpty() }?.let {
                val values = segmentList.mapIndexed { index, segment ->
                    BarEntry(
                        convertTimeToIndex(segment.time, index).toFloat(),
                        segment.hrData,
                        barValue.getOrNull(convertTimeToIndex(segment.time, index))?.data ?: segment.time
                    )
                }
                setBarData(values)
            }
        }
        barDataSets.addAll(barAllData)
        val barData = BarData(barDataSets)
        barData.barWidth = calculateBarWidth(barData.dataSetCount)
        binding.mBarChart.data = barData
        binding.mBarChart.invalidate()
    }

    private fun setBarData(values: List<BarEntry>): BarDataSet {
        var set2: BarDataSet
        if (binding.mBarChart.data != null &&
            binding.mBarChart.data.dataSetCount > 0
        ) {
            set2 = binding.mBarChart.data.getDataSetByIndex(1) as BarDataSet
            set2.setEntries(values)
            binding.mBarChart.data.notifyDataChanged()
            binding.mBarChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set2 = BarDataSet(values, "DataSet 2")
            // Values are not drawn on the bars, and the bar color matches the line chart's color.
            set2.setDrawValues(false)
            set2.valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            // 设置选中条目的颜色
            set2.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_EFF)
            set2.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            val data = BarData(set2)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set2
    }

    private fun calculateBarWidth(dataCount: Int): Float {
        val topMargain = 1f - (dataCount + 1) * 0.1f
        // 计算基础宽度
        val baseWidth = topMargain / dataCount
        // 确保宽度在最小和最大宽度之间
        return Math.max(0.3f, Math.min(0.3f, baseWidth))
    }

    /**
     * @param isShow true为展示  false为隐藏
     */
    private fun isShowNoneView(isShow: Boolean): Boolean {
        // Toggles between the charts with their controls and the no-data view, and returns its
        // argument so initChart can return early on false.
        return if (isShow) {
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

    private fun getDateAdd(add: Int): Date {
        val calendar = Calendar.getInstance()
        // Counts back from now, so 6 gives the date six days ago. With today, that makes a
        // seven-day range.
        calendar.add(Calendar.DAY_OF_MONTH, -(add))
        return calendar.time
    }

    /**
     * 初始化 頂部標籤
     */

    private fun initTab() {
        // Builds the default text of each mode from today. The week is the last seven days ending
        // today, written "start至end", so the week split and convertTimeToIndex find both bounds.
        val today = Date()
        dayDate = TimeUtils.date2String(today, "yyyy-MM-dd")
        val weekStart = TimeUtils.date2String(getDateAdd(6), "yyyy-MM-dd")
        weekDate = "${weekStart}至${dayDate}"
        mouthDate = TimeUtils.date2String(today, "yyyy-MM")
        yearDate = TimeUtils.date2String(today, "yyyy")
        mTabEntities.clear()
        mFragments.clear()
        for (title in mTitles) {
            mTabEntities.add(TabEntity(title, android.R.drawable.ic_delete, android.R.drawable.ic_delete))
        }
        binding.commonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tab positions 0 to 3 map to type 1 to 4. Each switch restores that mode's last
                // date text into tvShowDate.
                binding.commonTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        binding.tvShowDate.text = dayDate
                        type = 1
                    }

                    1 -> {
                        binding.tvShowDate.text = weekDate
                        type = 2
                    }

                    2 -> {
                        binding.tvShowDate.text = mouthDate
                        type = 3
                    }

                    3 -> {
                        binding.tvShowDate.text = yearDate
                        type = 4
                    }
                }
                // The request always sends the restored text, so the data matches what tvShowDate
                // now shows.
                mViewModel.getXlData(type, binding.tvShowDate.text.toString(), id_2, isDemonstrate)
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    /*
     * 初始化时间选择
     */
    private fun initTimeSelect() {
        val selectedDate = Calendar.getInstance() // 系统当前时间
        // Kotlin's indexed assignment calls set(year, month, day) on the picker's start Calendar.
        // Calendar months are zero-based.
        timeSelect.startDate[1922, 1] = 1
        val h: Int = selectedDate[Calendar.HOUR] // 获取小时(12小时制)

        // Both branches give today's day of the month, so the picker's end date is today.
        timeSelect.endDate[selectedDate[Calendar.YEAR], selectedDate[Calendar.MONTH]] =
            if (h >= 11) selectedDate[Calendar.DAY_OF_MONTH] else selectedDate[Calendar.DAY_OF_MONTH]

        var time = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))
        // Starts in day mode on today, which matches the first request in initView.
        binding.tvShowDate.text = time
        // Opens the picker that matches the current mode. Week mode opens the bottom sheet instead
        // of a date picker.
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

                4 -> {
                    timeYearSelect.selectTimeWithYear(it, "yyyy")
                }
            }

        }
        // Same behaviour as tapping the date, with the picker anchored on tvShowDate.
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

                4 -> {
                    timeYearSelect.selectTimeWithYear(binding.tvShowDate, "yyyy")
                }
            }
        }
        initBottomDialog()
    }

    /**
     * Lists Monday-to-Sunday weeks from one year ago up to now, newest first, in the same
     * "start至end" format that the week mode parses.
     */
    fun buildWeekLower26(): List<String> {
        val currentCal = Calendar.getInstance()
        // With Monday as the first day of the week, setting DAY_OF_WEEK to Monday moves back to
        // the Monday of that week, not forward.
        currentCal.setFirstDayOfWeek(Calendar.MONDAY)
        currentCal.add(Calendar.YEAR, -1)

        var endCal = Calendar.getInstance()
        var weeks = ArrayList<String>()
        var cal = currentCal.clone() as Calendar
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        while (cal.before(endCal)) {
            var endCalendar = cal.clone() as Calendar
            // The clone keeps Monday as the first day, so Sunday here is the end of the same week,
            // six days after cal.
            endCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            weeks.add(
                SimpleDateFormat("yyyy-MM-dd").format(cal.time) + "至" + SimpleDateFormat(
                    "yyyy-MM-dd"
                ).format(
                    endCalendar.time
                )
            )
            cal.add(Calendar.WEEK_OF_YEAR, 1)
        }
        // Reversed so the wheel's first item is the current week.
        weeks.reverse()
        return weeks
    }
    /**
     * Built on the first tip tap from the tip text at that moment. Later changes to tip do not
     * reach the dialog.
     */
    val tipDialog: HealthDialog by lazy {
        HealthDialog(
            requireContext(),
            true,
            tip
        ) {
        }
    }
    var tip =
        "人的心率在非静息状态下会不断变化，属正常情况！同时，不同心率监测设备采集心率的方法和算法有所不同，同一时间通过不同心率监测装置出现心率数据偏差亦属正常现象。星禾心率变异算法会将采集的心率整体变化趋势与不同状态下的正常心率模型对比，请您及时关注心率变化。"

    //自定义窗口
    fun initBottomDialog() {
        // Builds the sheet only once. Its week list is fixed when it is created in initTimeSelect.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            val dialogView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_layout, null)
            bottomSheetDialog!!.setContentView(dialogView)

            val wheelView: WheelView = dialogView.findViewById(R.id.wheelView)
            wheelView.setCyclic(false)
            wheelView.adapter = ArrayWheelAdapter(buildWeekLower26())
            val bottomSheetBehavior = bottomSheetDialog!!.behavior
            val screenHeight = resources.displayMetrics.heightPixels
            // The peek height is 60% of the screen. On a 2000 px screen that is 1200 px.
            bottomSheetBehavior.setPeekHeight((screenHeight * 0.6).toInt()) // 初始高度为屏幕高度的60%
            // The sheet cannot be swiped away and opens expanded, so cancel and confirm are the
            // only ways to close it.
            bottomSheetBehavior.isHideable = false
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED) // 展开状态
            val cancelButton = dialogView.findViewById<TextView>(R.id.cancel_button)
            val confirmButton = dialogView.findViewById<TextView>(R.id.confirm_button)
            // Set up button listeners
            cancelButton.setOnClickListener { bottomSheetDialog!!.dismiss() }
            confirmButton.setOnClickListener {
                // The selected wheel item becomes the shown week and is stored in weekDate so the
                // week tab restores it.
                val selectedItem = wheelView.adapter.getItem(wheelView.currentItem).toString()
                binding.tvShowDate.text = selectedItem
                weekDate = binding.tvShowDate.text.toString()
                // The sheet only opens while type is 2, so the request passes 2 directly.
                mViewModel.getXlData(2, binding.tvShowDate.text.toString(), id_2, isDemonstrate)
                bottomSheetDialog!!.dismiss()
            }
        }
    }

    // 以 NaN 为分隔，将数据拆分为连续的分段
    fun splitDataIntoSegments(dataList: List<XlBean.Model>): MutableList<List<XlBean.Model>> {
        val segments = mutableListOf<List<XlBean.Model>>()
        var currentSegment = mutableListOf<XlBean.Model>()

        // Consecutive NaNs do not create empty segments. For example, 70, NaN, NaN, 72, 75 gives
        // [70] and [72, 75], and an all-NaN list gives no segments.
        dataList.forEach { point ->
            if (point.hrData.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    // Start a new segment
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(point)
            }
        }

        // Keeps the trailing run, which has no NaN after it to close it.
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }
        return segments
    }

    /**
     * Adds single-point placeholders with value 0 at the ends of the period when the data doesn't
     * reach them, so the axis spans the whole period. The start one goes to the front of the list
     * and the end one to the end, so the end check reads the data's own last point; their x comes
     * from their time, so list order doesn't matter otherwise.
     */
    private fun checkData(segmentsCompare: MutableList<List<XlBean.Model>>): MutableList<List<XlBean.Model>> {
        when (type) {
            1 -> {
                // Day mode pads from "00:00", which convertTimeToIndex places at slot 0.
                if ((segmentsCompare[0][0].time != "00:00") == true) {
                    val values = mutableListOf<XlBean.Model>()
                    values.add(XlBean.Model(0f, "00:00"))
                    segmentsCompare.add(0, values)
                }
                // The end placeholder is added only for a past day, since today's readings cannot
                // reach the end yet. "23:50" gives (23*60+50)/10 = 143, the last ten-minute slot.
                if (!TimeUtils.isToday(
                        binding.tvShowDate.text.toString(),
                        SimpleDateFormat("yyyy-MM-dd")
                    ) == true && segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != "23:50"
                ) {
                    val values = mutableListOf<XlBean.Model>()
                    values.add(XlBean.Model(0f, "23:50"))
                    segmentsCompare.add(values)
                }
            }

            2 -> {
                // The week bounds come from the "start至end" text, so the padding points carry full
                // dates that convertTimeToIndex can find in that range.
                val time = binding.tvShowDate.text.toString().split("至")
                val first = time[0]
                val last = time[1]
                if (segmentsCompare[0][0].time != first) {
                    val values = mutableListOf<XlBean.Model>()
                    values.add(XlBean.Model(0f, first))
                    segmentsCompare.add(0, values)
                }
                if (segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != last) {
                    val values = mutableListOf<XlBean.Model>()
                    values.add(XlBean.Model(0f, last))
                    segmentsCompare.add(values)
                }
            }

            3 -> {
                // The shown text is "yyyy-MM". time[1] is the month, and the padding times use
                // "MM-dd" like the month data.
                val time = binding.tvShowDate.text.toString().split("-")
                val toint = time[0].toInt()
                val toint1 = time[1].toInt()
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.YEAR, toint)
                calendar.set(Calendar.MONTH, toint1 - 1)
                // The Calendar is set to the shown month to find its length, so a 30-day month
                // pads its end with "<MM>-30".
                val maxdays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) //月份最大天数
                if (segmentsCompare[0][0].time != time[1] + "-01") {
                    val values = mutableListOf<XlBean.Model>()
                    values.add(XlBean.Model(0f, time[1] + "-" + "01"))
                    segmentsCompare.add(0, values)
                }
                // The current month is not padded at its end, matching the day-mode rule for
                // today.
                if (!isCurYearMonth(binding.tvShowDate.text.toString(), SimpleDateFormat("yyyy-MM")) && segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != time[1] + "-" + maxdays) {
                    val values = mutableListOf<XlBean.Model>()
                    values.add(XlBean.Model(0f, time[1] + "-" + maxdays))
                    segmentsCompare.add(values)
                }
            }

            4 -> {
                // Year times are month numbers, padded to "01" and "12", which convertTimeToIndex
                // places at 0 and 11.
                if (segmentsCompare[0][0].time != "01") {
                    val values = mutableListOf<XlBean.Model>()
                    values.add(XlBean.Model(0f, "01"))
                    segmentsCompare.add(0, values)
                }
                if (segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != "12") {
                    val values = mutableListOf<XlBean.Model>()
                    values.add(XlBean.Model(0f, "12"))
                    segmentsCompare.add(values)
                }
            }
        }
        return segmentsCompare
    }

    // 判断当前时间是否为当前的年和月
    private fun isCurYearMonth(dateString: String, dateFormat: SimpleDateFormat): Boolean {
        // Parses the shown text and compares its year and month with the current ones. A null
        // parse result is logged and counts as not current.
        var date: Date? = dateFormat.parse(dateString)
        if (date == null) {
            LogUtils.w("isCurYearMonth, date == null")
            return false
        }

        val cal = Calendar.getInstance()
        cal.setTime(date)
        val curCal = Calendar.getInstance()

        val yearCur = curCal.get(Calendar.YEAR)
        val monthCur = curCal.get(Calendar.MONTH)

        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)

        return (year == yearCur && month == monthCur)
    }


    // Function to convert time string to index relative to the first dataset
    fun convertTimeToIndex(time: String, cur: Int): Int {
        // Turns a point's time into its x slot for the current mode. The slots match the axis
        // positions the labels are read from.
        var index = when (type) {
            1 -> {
                // 解析时间
                val timeParts = time.split(":")
                // Day times are "HH:mm". A time without a colon becomes 00:00, which is slot 0.
                val (hours, minutes) = if (timeParts.size > 1) {
                    listOf(timeParts[0].toInt(), timeParts[1].toInt())
                } else {
                    listOf(0, 0)
                }
                // 计算分钟数除以10得到索引
                val totalMinutes = hours * 60 + minutes
                // Slots are ten minutes wide, so "08:30" gives 510/10 = 51.
                val index = totalMinutes / 10
                index
            }

            2 -> {
                // Week slots count days from the start of the shown "start至end" range.
                val timesList = binding.tvShowDate.text.toString().split("至")
                val targetStartTime = timesList[0]
                val targetEndTime = timesList[1]
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                var index = 0
                try {
                    val startDate = sdf.parse(targetStartTime)
                    val endDate = sdf.parse(targetEndTime)
                    val targetDate = sdf.parse(time)
                    if (startDate == null || endDate == null || targetDate == null) {
                        LogUtils.w("data formatter result is null")
                        return 0
                    }
                    val dateCal = Calendar.getInstance()
                    dateCal.setTime(startDate)
                    // Walks one day at a time from the start. The third day of the range gives 2.
                    // A date not in the range ends the loop with the number of days walked, for
                    // example 7 for a seven-day range.
                    while (dateCal.time <= endDate) {
                        if (dateCal.time == targetDate) {
                            println("Index: $index")
                            break
                        }
                        dateCal.add(Calendar.DAY_OF_MONTH, 1)
                        index++
                    }
                } catch (e: ParseException) {
                    // A parse failure is printed and the index reached so far, normally 0, is
                    // used.
                    e.printStackTrace()
                }
                index
            }

            3 -> {
                // Month times are "MM-dd", so the second field is the day. "04-30" gives 30-1 =
                // 29, the last slot of a 30-day month.
                val timeParts = time.split("-")
                val year = timeParts[0].toInt()
                val month = timeParts[1].toInt()
                month - 1
            }

            else -> {
                // Year times are month numbers, so "12" gives 11. Any time with a non-digit
                // character goes to slot 0.
                if (TextUtils.isDigitsOnly(time)) time.toInt() - 1 else return 0
            }
        }
        // A negative slot is replaced by the point's position in its segment plus one.
        if (index < 0)
            index = cur + 1
        return index
    }

    /**
     * Returns a line dataset for one segment. Called from initChart after the chart was cleared,
     * so the chart has no data and a new styled set is built each time.
     */
    private fun setData(values: List<Entry>): LineDataSet {
        val set1: LineDataSet

        if (binding.mLineChart.data != null && binding.mLineChart.data.dataSetCount > 0) {
            set1 = binding.mLineChart.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            binding.mLineChart.data.notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(values, "DataSet 1")
            set1.mode = LineDataSet.Mode.LINEAR
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(true)
            set1.lineWidth = 2.5f
            set1.circleRadius = 4f
            set1.setDrawCircles(true)
            set1.setDrawCircleHole(false)
            // 设置选中条目的颜色
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_9BDd))
            set1.setColor(ContextCompat.getColor(requireContext(), R.color.col_9BDd))
            set1.fillDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.shape_curve)
            set1.fillAlpha = 100
            set1.setDrawHorizontalHighlightIndicator(false)
            // The fill area reaches down to the bottom of the left axis, which is the minimum
            // minus 10, not to zero.
            set1.fillFormatter = IFillFormatter { dataSet, dataProvider ->
                binding.mLineChart.axisLeft.axisMinimum
            }
            set1.setValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
                "${value}"
            }
            // create a data object with the data sets
            val data = LineData(set1)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set1
    }
}
