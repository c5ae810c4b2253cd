/*
 * Runs a blood pressure screen with a period comparison section, a recent-data section and a
 * record list. The comparison section keeps `type` (1 day, 2 week, 3 month, 4 year) and reads the
 * selected and compared periods from tvShowDate and tvHideDate before calling interceptingDate.
 * The getTendencyReturnData observer turns the reply into high and low line or grouped bar charts
 * through setChartdata and initChart. The recent section keeps `recentlyType` and reads
 * tvXueYaSelectTime; its observer indexes the models, draws a line chart and a candle chart
 * through setRecentyHealthData, and then fetches abnormal readings for the status counts. Pickers
 * and week sheets only rewrite the date texts and request again; all drawing happens in the
 * observers.
 */
package com.weltero.health.fragment.data_management

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.LineChart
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
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ViewPortHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weltero.base.fragment.BaseFragList
import com.weltero.base.utils.OrganStatusCalcUtil
import com.weltero.base.weight.TipDialog
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeSelectCompare
import com.weltero.common.arouter.AConstants
import com.weltero.common.arouter.ARoute
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.HealthManageRefreshEvent
import com.weltero.common.event.XueYaPlanRefreshEvent
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.act.datamanage.DataManageShowAdapter
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.act.exception.BaseExceptionDataAct
import com.weltero.health.adapter.MeasurePlanListAdapter
import com.weltero.health.databinding.ActXyDataManageBinding
import com.weltero.health.vm.DataManageVm
import com.weltero.health.weight.AddDataDialog
import com.weltero.health.weight.CustomXAxisRenderer
import com.weltero.health.weight.ICompareMarkView
import com.weltero.health.weight.IMarkView
import com.weltero.network.model.BindDeviceListBean
import com.weltero.network.model.DataManageTendencyBean
import com.weltero.network.model.HealthDataBean
import com.weltero.network.model.HealthDataManageNewestBean
import com.weltero.network.model.HealthDataManageRecentlyBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.UserHealthDbpPlanBean
import com.weltero.network.model.XYBloodPressureBean
import com.weltero.network.model.XYBloodPressureExceptionBean
import com.weltero.network.model.XYaDataManageChartBean
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.MONDAY
import java.util.Calendar.SUNDAY
import java.util.Calendar.WEEK_OF_YEAR
import java.util.Calendar.YEAR
import java.util.Calendar.getInstance
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//血压
class XYDataManageFrag : BaseFragList<DataManageVm>() {

    /**
     * Inflated on first access with the fragment's layoutInflater. setLayout returns its root, so
     * every later binding access reaches this one view tree.
     */
    internal val binding by lazy { ActXyDataManageBinding.inflate(layoutInflater) }

    /**
     * Sent as the exceptionKey extra when the list screens open. initData fills it from the
     * titleStr argument.
     */
    private var titleStr: String = ""
    /**
     * Numeric string taken from the arguments. It is sent with every request, getUnit reads it
     * through toInt(), and only "2" triggers the newest-reading request. A missing argument
     * becomes the text "null", and toInt() on that throws NumberFormatException.
     */
    var pageType = ""
    /**
     * Last chosen period of the comparison section for each tab, in the forms yyyy-MM-dd,
     * "start至end", yyyy-MM and yyyy. initView seeds them from today, and the picker callbacks or
     * the week sheet overwrite them.
     */
    private var dayDate = ""
    private var weekDate = ""
    private var mouthDate = ""
    private var yearDate = ""

    /**
     * The same per-tab memory for the recent section. The lower tab listener writes the stored
     * value back into tvXueYaSelectTime, so switching tabs brings back each tab's last pick.
     */
    private var recentlyDayDate = ""
    private var recentlyWeekDate = ""
    private var recentlyMouthDate = ""
    private var recentlyYearDate = ""

    /**
     * Tab of the recent section: 1 day, 2 week, 3 month, 4 year. It chooses the picker in
     * initOnClick and the fill rule in the getFindDateListLive observer. In dataRefresh, values 2
     * and 3 select the V2 request.
     */
    private var recentlyType = 1

    /**
     * Tab of the comparison section, with the same 1..4 meaning. setChartdata and initChart read
     * it to choose the time-of-day line path (1) or the bar path (2..4). Every picker callback
     * sets it again before it sends its request.
     */
    internal var type = 1
    /**
     * Tells the shared week sheet which field to fill on confirm: 1 writes the selected week, and
     * any other value writes the compared week.
     */
    private var week = 1
    /**
     * The same flag for the recent section's sheet. Its confirm handler writes tvXueYaSelectTime
     * for either value.
     */
    private var xyWeek = 1
    /**
     * User whose data is shown. It is sent with every request, and it is compared with the stored
     * user_id to decide whether the measure plan and measure upload controls appear.
     */
    var id_2 = ""
        private set

    /**
     * Built once in initTab from mTitles and handed to both tab layouts, so the two tab bars share
     * the same four labels in the same order.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()

    /**
     * The order of this array fixes the mapping from tab position to period: positions 0..3 become
     * type or recentlyType 1..4.
     */
    private val mTitles: Array<String> by lazy { createMTitles() }

    /**
     * Seven weekday labels used only for week bars. setChartdata indexes this array from its end
     * by the loop counter, so it pairs with at most seven points.
     */
    private val weeker: Array<String> by lazy { createWeeker() }

    /**
     * Arrow drawables for the average comparison. Index 2 is shown when the compared average is
     * larger than the selected one, and index 1 when it is smaller.
     */
    private val imageIds: Array<Int> by lazy { createImageIds() }
    /**
     * Both wheels are lateinit and are assigned in initBottomDialog and xyInitBottomDialog. Any
     * click handler that sets their adapter must run after initView has called those two methods.
     */
    private lateinit var weekWheelView: WheelView
    private lateinit var xyWeekWheelView: WheelView


    /**
     * The xy-prefixed pickers are opened from tvXueYaSelectTime and report to the recent section.
     * The plain ones are opened from tvShowDate and tvHideDate and report to the comparison
     * section.
     */
    private val xyTimeSelect: TimeSelectCompare by lazy { createXyTimeSelect() }


    private val timeSelect: TimeSelectCompare by lazy { createTimeSelect() }

    private val timeMonthSelect: TimeSelectCompare by lazy { createTimeMonthSelect() }

    private val xyTimeMonthSelect: TimeSelectCompare by lazy { createXyTimeMonthSelect() }

    private val timeYearSelect: TimeSelectCompare by lazy { createTimeYearSelect() }

    private val xyTimeYearSelect: TimeSelectCompare by lazy { createXyTimeYearSelect() }


    /**
     * onCompareDateClick configures these compare pickers with createPvTime each time it opens
     * them. The start point is one day, month or year before the current selection.
     */
    private val timeSelectCompare: TimeSelectCompare by lazy { createTimeSelectCompare() }

    private val timeMonthSelectCompare: TimeSelectCompare by lazy { createTimeMonthSelectCompare() }

    private val timeYearSelectCompare: TimeSelectCompare by lazy { createTimeYearSelectCompare() }


    /**
     * Two sheets with the same layout, so the comparison and recent sections each keep their own
     * wheel and confirm handler. initBottomDialog and xyInitBottomDialog fill in their content.
     */
    private val bottomSheetDialog: BottomSheetDialog by lazy { BottomSheetDialog(requireContext()) }

    private val xyBottomSheetDialog: BottomSheetDialog by lazy { BottomSheetDialog(requireContext()) }

    private val mAdapter by lazy { createMAdapter() }

    /**
     * Working copies of the selected and compared tendency models. setChartdata refills them on
     * every reply, and for months it pads the shorter one.
     */
    private var list: MutableList<DataManageTendencyBean.Model> = ArrayList()
    private var listCompare: MutableList<DataManageTendencyBean.Model> = ArrayList()


    /**
     * Day-tab points. Each element carries either the selected values or the compared values, with
     * the other pair zero. After sorting by time, the two series interleave on one x sequence.
     */
    private var chartLineList: MutableList<XYaDataManageChartBean> = ArrayList()


    /**
     * Horizontal zoom per bar in scaleNum: 30 bars give 30 × 0.13333334 ≈ 4.0.
     */
    private val scalePercent = 0.13333334f

    /**
     * Day-tab entries for the high readings of the selected and compared series; the Low lists
     * hold the matching low readings. Each Entry's data list is [label, "0" for high or "1" for
     * low, value, compared value].
     */
    private var lineValue = ArrayList<Entry>()
    private var lineValueCompare = ArrayList<Entry>()

    private var lineValueLow = ArrayList<Entry>()
    private var lineValueCompareLow = ArrayList<Entry>()

    /**
     * Bar entries for week, month and year. Position i in each list becomes group i on the x axis,
     * where the selected and compared bars stand side by side.
     */
    private var barValue = ArrayList<BarEntry>()
    private var barValueCompare = ArrayList<BarEntry>()

    private var barValueLow = ArrayList<BarEntry>()
    private var barValueCompareLow = ArrayList<BarEntry>()

    /**
     * Recent-section entries built in setRecentyHealthData. lineList holds the high values and
     * lineListCompare the low values of the same records, and both carry the same data list per
     * record.
     */
    private var lineList = ArrayList<Entry>()
    private var lineListCompare = ArrayList<Entry>()

    /**
     * One candle per recent record, spanning low to high. The colour at the same position in
     * respiratoryRespCandleColorList belongs to it, and setCandleData slices the colours by each
     * segment's first x.
     */
    private val respiratoryRespCandleList = ArrayList<CandleEntry>()
    private val respiratoryRespCandleColorList = ArrayList<Int>()

    /**
     * Recent models whose index was set in the getFindDateListLive observer. Segment splitting and
     * entry lookup use that index to reach the matching position in lineList and in the candle
     * list.
     */
    private var lineListData: MutableList<HealthDataManageRecentlyBean.Model> = ArrayList()

    /**
     * Abnormal high readings as "high/low" text, with their times in a parallel list.
     * handleAbnormalData appends to these lists, and the getFindDateListLive observer clears them
     * before each new abnormal request.
     */
    private var highList = ArrayList<String>()
    private var highListTime = ArrayList<String>()

    /**
     * The same pairing for hypotension readings, opened from the third status cell in
     * setOrganStatu.
     */
    private var lowList = ArrayList<String>()
    private var lowListTime = ArrayList<String>()
    /**
     * Serial of the first bound device. handleDeviceBind sets it just before the dialog that
     * quotes it is shown.
     */
    private var deviceNo = ""


    //测量方案
    private val measurePlanListAdapter by lazy { createMeasurePlanListAdapter() }
    /**
     * initMeasurePlan seeds it with seven placeholder days, and handleMeasurePlan replaces its
     * contents with the server list, then calls notifyDataSetChanged.
     */
    private val planList: MutableList<UserHealthDbpPlanBean.Date> = ArrayList()

    //绑定设备弹窗
    private val bindDeviceDialogBind: TipDialog by lazy {
        // Because the dialog is lazy, its message is composed once, on first access in
        // handleDeviceBind, using the deviceNo set just before that access.
        TipDialog(
            requireActivity(),
            "您已绑定物联网设备，设备号：" + deviceNo + "，请开始测量，测量完成数据将自动上传",
            false,
            "",
            "知道了",
            false,
            "温馨提示",
            true
        ) {}
    }


    //添加数据弹窗
    private val tipDialog: AddDataDialog by lazy {
        // Forwards the eight values collected by the dialog, unchanged and in order, to
        // addHealthData. The result arrives through addDataOb, whose success path calls
        // dataRefresh.
        AddDataDialog(
            requireContext(),
            pageType,
            { value1, value2, value3, value4, value5, value6, value7, value8 ->
                mViewModel.addHealthData(value1, value2, value3, value4, value5, value6, value7, value8)
            },
            {}
        )
    }

    /**
     * onLineChartClick puts index 0 on zhuzhuanTv and index 3 on zhexianTv; onBarChartClick puts
     * index 1 and index 2. Each view therefore switches between two drawables.
     */
    private val icons = arrayOf(
        R.mipmap.shuzhuangtu,
        R.mipmap.ic_shuzhuangtu_yixuan,
        R.mipmap.ic_zhexiant,
        R.mipmap.zhexiant_yixuan
    )

    override fun setLayout(): View = binding.root

    override fun setViewModel(): DataManageVm = DataManageVm()

    /**
     * initData later assigns id_2 from the arguments, so a value set here lasts only if initData
     * does not run afterwards.
     */
    fun setId(id_2: String) {
        this.id_2 = id_2
    }

    override fun initData() {
        super.initData()
        // toString on a null String? yields the text "null", so a missing argument leaves "null"
        // rather than an empty string. An id_2 of "null" never matches the stored user id, and a
        // pageType of "null" fails in getUnit.
        id_2 = arguments?.getString("id").toString()
        titleStr = arguments?.getString("titleStr").toString()
        pageType = arguments?.getString("pageType").toString()
    }

    /**
     * Order matters here. The date fields are seeded before initTab and setTimeSelect read them,
     * and the two sheet builders assign the lateinit wheels that the week click handlers use.
     */
    override fun initView() {
        super.initView()
        initChartNoData()
        val currentDay = Date()
        dayDate = TimeUtils.date2String(currentDay, "yyyy-MM-dd")
        recentlyDayDate = dayDate
        // getDateAdd(6) is six days back, so the span covers seven calendar days ending today,
        // written as "start至end".
        weekDate = TimeUtils.date2String(getDateAdd(6), "yyyy-MM-dd") + "至" + dayDate
        recentlyWeekDate = weekDate
        mouthDate = TimeUtils.date2String(currentDay, "yyyy-MM")
        recentlyMouthDate = mouthDate
        yearDate = TimeUtils.date2String(currentDay, "yyyy")
        recentlyYearDate = yearDate
        initTab()
        initOnClick()
        setTimeSelect()
        initBottomDialog()
        xyInitBottomDialog()
        // 只有查看本人数据时显示测量方案
        if (id_2 == MMkvHelper.getLong("user_id").toString()) {
            initMeasurePlan()
        }
    }

    /**
     * Shows the plan strip, requests the real plan, and draws seven placeholder days at once so
     * the strip is not empty while the request runs. getUserHealthDbpPlanLive later replaces the
     * placeholders.
     */
    private fun initMeasurePlan() {
        binding.llMeasurePlan.visibility = View.VISIBLE
        mViewModel.getUserHealhDbpPlan()
        val manager = LinearLayoutManager(requireActivity())
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvMeasurePlan.layoutManager = manager
        binding.rvMeasurePlan.adapter = measurePlanListAdapter
        binding.hiMeasurePlanIndicator.bindRecyclerView(binding.rvMeasurePlan)
        // 默认一周七天的方案
        for (day in 1..7) {
            planList.add(UserHealthDbpPlanBean.Date(0, day.toString()))
        }
        measurePlanListAdapter.setNewInstance(planList)
        // Seven placeholders exceed five, so the indicator starts out visible.
        if (planList.size > 5) {
            binding.hiMeasurePlanIndicator.visibility = View.VISIBLE
        } else {
            binding.hiMeasurePlanIndicator.visibility = View.GONE
        }
    }

    /**
     * Gives all six charts the same no-data text and colour before any data arrives, so an empty
     * reply shows the text rather than a blank view.
     */
    private fun initChartNoData() {
        binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        binding.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBarChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        binding.mLineChartList.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChartList.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        binding.mLineChartTwo.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChartTwo.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        binding.mBarChartTwo.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBarChartTwo.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        binding.ccKCChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.ccKCChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
    }


    /**
     * Sets up both tab bars. The upper bar drives the comparison section through `type`, and the
     * lower bar drives the recent section through `recentlyType`.
     */
    private fun initTab() {
        mTabEntities.clear()
        for (element in mTitles) {
            mTabEntities.add(
                TabEntity(
                    element,
                    android.R.drawable.ic_delete, android.R.drawable.ic_delete
                )
            )
        }
        binding.commonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Each branch sets the type, the titles and both pairs of date texts before it
                // calls interceptingDate, because the request reads the texts just written. The
                // day tab shows the line charts, and the other tabs show the bar charts.
                binding.commonTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        type = 1
                        binding.showTitle.text = "选择日期"
                        binding.hideTitle.text = "对比日期"
                        binding.tvTendencyComparisonTitle.text = "对比日期"
                        binding.tvTendencySelectTitle.text = "选择日期"
                        // The day tab compares yesterday (offset -1) with the day before (offset
                        // -2).
                        binding.tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(
                            getdateMunise(-1)
                        )
                        binding.tvHideDate.text = SimpleDateFormat("yyyy-MM-dd").format(
                            getdateMunise(-2)
                        )
                        binding.tvTendencySelectDate.text = SimpleDateFormat("yyyy-MM-dd").format(
                            getdateMunise(-1)
                        )
                        binding.tvTendencyComparisonDate.text = SimpleDateFormat("yyyy-MM-dd").format(
                            getdateMunise(-2)
                        )
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString()
                        )
                        binding.mLineChart.visibility = View.VISIBLE
                        binding.mBarChart.visibility = View.GONE
                        binding.mLineChartTwo.visibility = View.VISIBLE
                        binding.mBarChartTwo.visibility = View.GONE
                    }
                    1 -> {
                        binding.tvShowDate.text = weekDate
                        binding.tvTendencySelectDate.text = weekDate
                        type = 2
                        binding.showTitle.text = "选择周"
                        binding.hideTitle.text = "对比周"
                        binding.tvTendencyComparisonTitle.text = "对比周"
                        binding.tvTendencySelectTitle.text = "选择周"
                        // The week tab compares the Monday-to-Sunday week one week back with the
                        // week two weeks back, as computed by getPreviousWeekDateRange.
                        binding.tvShowDate.text = getPreviousWeekDateRange(1)
                        binding.tvHideDate.text = getPreviousWeekDateRange(2)
                        binding.tvTendencySelectDate.text = getPreviousWeekDateRange(1)
                        binding.tvTendencyComparisonDate.text = getPreviousWeekDateRange(2)
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString()
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                        binding.mLineChartTwo.visibility = View.GONE
                        binding.mBarChartTwo.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.showTitle.text = "选择月"
                        binding.hideTitle.text = "对比月"
                        binding.tvTendencyComparisonTitle.text = "对比月"
                        binding.tvTendencySelectTitle.text = "选择月"
                        // The month tab compares the previous month with the month before it, both
                        // written as yyyy-MM.
                        binding.tvShowDate.text = getPreviousMonthDateRange(1)
                        binding.tvHideDate.text = getPreviousMonthDateRange(2)
                        binding.tvTendencySelectDate.text = getPreviousMonthDateRange(1)
                        binding.tvTendencyComparisonDate.text = getPreviousMonthDateRange(2)
                        type = 3
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString()
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                        binding.mLineChartTwo.visibility = View.GONE
                        binding.mBarChartTwo.visibility = View.VISIBLE
                    }
                    3 -> {
                        binding.showTitle.text = "选择年"
                        binding.hideTitle.text = "对比年"
                        binding.tvTendencyComparisonTitle.text = "对比年"
                        binding.tvTendencySelectTitle.text = "选择年"
                        // The year tab compares the stored yearDate with the calendar year before
                        // today. yearDate is the current year unless a year was picked.
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.YEAR, -1)
                        val formatter = SimpleDateFormat("yyyy", Locale.getDefault())
                        val lastYear = formatter.format(calendar.time)
                        binding.tvShowDate.text = yearDate
                        binding.tvHideDate.text = lastYear
                        binding.tvTendencySelectDate.text = yearDate
                        binding.tvTendencyComparisonDate.text = lastYear
                        type = 4
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString()
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                        binding.mLineChartTwo.visibility = View.GONE
                        binding.mBarChartTwo.visibility = View.VISIBLE
                    }
                }
            }

            override fun onTabReselect(position: Int) {}
        })
        binding.ctlXueYaTabLayout.setTabData(mTabEntities)
        binding.ctlXueYaTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.ctlXueYaTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        // Writes the stored period for this tab back into the text, then requests
                        // with that text. Day and year use getFindDateListRequest, while week and
                        // month use the V2 variant, the same split that dataRefresh uses.
                        recentlyType = 1
                        binding.tvXueYaSelectTime.text = recentlyDayDate
                        mViewModel.getFindDateListRequest(
                            id_2, recentlyType, pageType, binding.tvXueYaSelectTime.text.toString()
                        )
                    }
                    1 -> {
                        recentlyType = 2
                        val day2: String = TimeUtils.date2String(getDateAdd(6), "yyyy-MM-dd")
                        val day1: String = TimeUtils.date2String(Date(), "yyyy-MM-dd")
                        binding.tvXueYaSelectTime.text = recentlyWeekDate
                        mViewModel.getFindDateListRequestV2(
                            id_2, recentlyType, pageType, binding.tvXueYaSelectTime.text.toString()
                        )
                    }
                    2 -> {
                        recentlyType = 3
                        binding.tvXueYaSelectTime.text = recentlyMouthDate
                        mViewModel.getFindDateListRequestV2(
                            id_2, recentlyType, pageType, binding.tvXueYaSelectTime.text.toString()
                        )
                    }
                    3 -> {
                        recentlyType = 4
                        binding.tvXueYaSelectTime.text = recentlyYearDate
                        mViewModel.getFindDateListRequest(
                            id_2, recentlyType, pageType, binding.tvXueYaSelectTime.text.toString()
                        )
                    }
                }
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    private fun initOnClick() {
        binding.tvShowDate.setOnClickListener {
            when (type) {
                // Both date fields share the same day, month and year pickers. Only the week case
                // differs: it records in `week` which field the sheet's confirm should fill.
                1 -> timeSelect.selectTime(it, "yyyy-MM-dd")
                2 -> {
                    week = 1
                    // Called with null, buildWeekLower26 ends at today, so the rebuilt wheel lists
                    // the week that contains today first.
                    val weeks = buildWeekLower26(null)
                    weekWheelView?.adapter = ArrayWheelAdapter(weeks)
                    bottomSheetDialog.show()
                }
                3 -> timeMonthSelect.selectTimeWithYearMonth(it, "yyyy-MM")
                4 -> timeYearSelect.selectTimeWithYear(it, "yyyy")
            }
        }
        binding.tvXueYaSelectTime.setOnClickListener {
            when (recentlyType) {
                1 -> xyTimeSelect.selectTime(it, "yyyy-MM-dd")
                2 -> {
                    xyWeek = 1
                    val weeks = buildWeekLower26(null)
                    xyWeekWheelView?.adapter = ArrayWheelAdapter(weeks)
                    xyBottomSheetDialog.show()
                }
                3 -> xyTimeMonthSelect.selectTimeWithYearMonth(it, "yyyy-MM")
                4 -> xyTimeYearSelect.selectTimeWithYear(it, "yyyy")
            }
        }
        binding.tvHideDate.setOnClickListener {
            when (type) {
                1 -> timeSelect.selectTime(it, "yyyy-MM-dd")
                2 -> {
                    week = 2
                    val weeks = buildWeekLower26(null)
                    weekWheelView?.adapter = ArrayWheelAdapter(weeks)
                    bottomSheetDialog.show()
                }
                3 -> timeMonthSelect.selectTimeWithYearMonth(it, "yyyy-MM")
                4 -> timeYearSelect.selectTimeWithYear(it, "yyyy")
            }
        }
        binding.tvDataContrastList.setOnClickListener { onShowListClick(it) }
        binding.tvXueYaDataManageMore.setOnClickListener { onOpenListClick(it) }
        binding.mAddData.setOnClickListener { onAddDataClick(it) }
        // Owner check: the upload entry and the lighter add-data style appear only when the shown
        // user is the stored user.
        if (id_2 == MMkvHelper.getLong("user_id").toString()) {
            binding.mTvMeasureUpload.visibility = View.VISIBLE
            binding.mAddData.setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_8D0))
            binding.mAddData.setBackgroundResource(R.drawable.shape_ten_click)
        } else {
            binding.mTvMeasureUpload.visibility = View.GONE
            binding.mAddData.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            binding.mAddData.setBackgroundResource(R.drawable.shape_btn_select_bg)
        }
        binding.mTvMeasureUpload.setOnClickListener {
            ARoute.routerNavigation(
                AConstants.MySelfMeasureUploadActivity.MY_MEASURE_MYSELF_MEASUREUPLOAD_ACT
            ) {
                putString("id", id_2)
            }
        }
        binding.zhexianTv.setOnClickListener {
            // Weight 8 for the upper line chart and weight 9 for the lower one set their share of
            // the row, and the bar charts are hidden.
            val params = binding.mLineChart.layoutParams as LinearLayout.LayoutParams
            params.weight = 8f
            binding.mLineChart.layoutParams = params
            binding.mBarChart.visibility = View.GONE
            binding.zhexianTv.setBackgroundResource(R.drawable.shape_select_bg)
            binding.zhuzhuanTv.setBackgroundResource(R.drawable.shape_select_bg_not)
            binding.zhexianTv.setTextColor(getColor(requireActivity(), R.color.white))
            binding.zhuzhuanTv.setTextColor(getColor(requireActivity(), R.color.titColor))
            val params2 = binding.mLineChartTwo.layoutParams as LinearLayout.LayoutParams
            params2.weight = 9f
            binding.mLineChartTwo.layoutParams = params2
            binding.mBarChartTwo.visibility = View.GONE
        }
        // Weight 0 plus GONE removes the line charts from the row, so the bar charts take the
        // space.
        binding.zhuzhuanTv.setOnClickListener {
            val params = binding.mLineChart.layoutParams as LinearLayout.LayoutParams
            params.weight = 0f
            binding.mLineChart.visibility = View.GONE
            binding.mLineChart.layoutParams = params
            binding.mBarChart.visibility = View.VISIBLE
            binding.zhexianTv.setBackgroundResource(R.drawable.shape_select_bg_not)
            binding.zhuzhuanTv.setBackgroundResource(R.drawable.shape_select_bg)
            binding.zhexianTv.setTextColor(getColor(requireActivity(), R.color.titColor))
            binding.zhuzhuanTv.setTextColor(getColor(requireActivity(), R.color.white))
            val params2 = binding.mLineChartTwo.layoutParams as LinearLayout.LayoutParams
            params2.weight = 0f
            binding.mLineChartTwo.visibility = View.GONE
            binding.mLineChartTwo.layoutParams = params2
            binding.mBarChartTwo.visibility = View.VISIBLE
        }
    }

    // Opens the picker for the comparison period: the day, month or year before the selected one,
    // or the week list ending at the shown week
    private fun onCompareDateClick(view: View) {
        when (type) {
            1 -> {
                // If timeSelect holds an earlier pick, the picker starts one day before it.
                // Otherwise it starts on the compared date already shown in tvHideDate, without a
                // shift.
                val calendar = Calendar.getInstance()
                if (!TextUtils.isEmpty(timeSelect.selectTime)) {
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            .parse(timeSelect.selectTime)
                    if (date != null) {
                        calendar.time = date
                    }
                    calendar.add(Calendar.DAY_OF_YEAR, -1)
                } else {
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            .parse(binding.tvHideDate.text.toString())
                    if (date != null) {
                        calendar.time = date
                    }
                }
                // The picker is rebuilt on every open so that its start follows the current
                // selection. Its confirm callback requests the bound-device list, whose reply
                // reaches handleDeviceBind.
                timeSelectCompare.createPvTime(requireContext(), calendar, 1) {
                    mViewModel.getBindList(1, id_2)
                }
                timeSelectCompare.selectTime(view, "yyyy-MM-dd")
            }
            2 -> {
                val text = binding.tvShowDate.text
                if (text != null) {
                    // The compare wheel is built to end at the selected week's Monday. Parsing
                    // gives that Monday at midnight, while buildWeekLower26's weekStart carries
                    // the current time of day, so that Monday is not before the end. The list
                    // therefore ends one week earlier.
                    val parts = text.split("至")
                    if (parts.size >= 2) {
                        val start = parts[0]
                        val weeks = buildWeekLower26(SimpleDateFormat("yyyy-MM-dd").parse(start))
                        weekWheelView?.setAdapter(ArrayWheelAdapter(weeks))
                    }
                }
                bottomSheetDialog.show()
                week = 2
            }
            3 -> {
                val calendar = Calendar.getInstance()
                timeMonthSelect.selectTime
                if (!TextUtils.isEmpty(timeMonthSelect.selectTime)) {
                    val date = SimpleDateFormat("yyyy-MM", Locale.getDefault())
                            .parse(timeMonthSelect.selectTime)
                    if (date != null) {
                        calendar.time = date
                    }
                    // For January, either branch gives December of the year before; for other
                    // months, one month back in the same year.
                    if (calendar.get(Calendar.MONTH) == 0) {
                        calendar.add(Calendar.YEAR, -1)
                        calendar.set(Calendar.MONTH, 11)
                    } else {
                        calendar.add(Calendar.MONTH, -1)
                    }
                } else {
                    val date = SimpleDateFormat("yyyy-MM", Locale.getDefault())
                            .parse(binding.tvHideDate.text.toString())
                    if (date != null) {
                        calendar.time = date
                    }
                }
                timeMonthSelectCompare.createPvTime(requireContext(), calendar, 3) {
                    mViewModel.getBindList(1, id_2)
                }
                timeMonthSelectCompare.selectTimeWithYearMonth(view, "yyyy-MM")
            }
            4 -> {
                val calendar = Calendar.getInstance()
                // A prior year pick starts the picker one year earlier; otherwise it starts on the
                // shown compared year.
                if (!TextUtils.isEmpty(timeYearSelect.selectTime)) {
                    val date = SimpleDateFormat("yyyy", Locale.getDefault())
                            .parse(timeYearSelect.selectTime)
                    if (date != null) {
                        calendar.time = date
                    }
                    calendar.add(Calendar.YEAR, -1)
                } else {
                    val date = SimpleDateFormat("yyyy", Locale.getDefault())
                            .parse(binding.tvHideDate.text.toString())
                    if (date != null) {
                        calendar.time = date
                    }
                }
                timeYearSelectCompare.createPvTime(requireContext(), calendar, 4) {
                    mViewModel.getBindList(1, id_2)
                }
                timeYearSelectCompare.selectTimeWithYear(view, "yyyy")
            }
        }
    }

    /**
     * `bundle` belongs to the base class and is shared by every route here, so each route clears
     * it first and no extras from a previous screen carry over.
     */
    private fun onShowListClick(view: View) {
        bundle.clear()
        bundle.putString(DataManageTypeAct.dataType, pageType)
        bundle.putString(DataManageTypeAct.exceptionKey, titleStr)
        bundle.putString("userId", id_2)
        RouteManager.goAct("/health/com/weltero/health/act/DataManageXueYaListAct", bundle)
    }

    /**
     * Opens the same destination with the same extras as onShowListClick.
     */
    private fun onOpenListClick(view: View) {
        bundle.clear()
        bundle.putString(DataManageTypeAct.dataType, pageType)
        bundle.putString(DataManageTypeAct.exceptionKey, titleStr)
        bundle.putString("userId", id_2)
        RouteManager.goAct("/health/com/weltero/health/act/DataManageXueYaListAct", bundle)
    }

    /**
     * Opens the add screen with the data type and user, but without the title extra the list
     * screens receive.
     */
    private fun onAddDataClick(view: View) {
        bundle.clear()
        bundle.putString(DataManageTypeAct.dataType, pageType)
        bundle.putString("userId", id_2)
        RouteManager.goAct("/health/com/weltero/health/act/AddDataManagementAct", bundle)
    }

    /**
     * Asks for the bound-device list. handleDeviceBind then either shows the device dialog or
     * opens the bind screen when the list is empty.
     */
    private fun onUpdateClick(view: View) {
        mViewModel.getBindList(1, id_2)
    }

    // Shows the line chart
    private fun onLineChartClick(view: View) {
        // Switches the recent section to its line chart and the matching legend dots; the candle
        // chart is hidden.
        binding.mLineChartList.visibility = View.VISIBLE
        binding.ccKCChart.visibility = View.GONE
        binding.zhuzhuanTv.setCompoundDrawablesWithIntrinsicBounds(icons[0], 0, 0, 0)
        binding.zhexianTv.setCompoundDrawablesWithIntrinsicBounds(icons[3], 0, 0, 0)
        binding.llLineDot.visibility = View.VISIBLE
        binding.llBarDot.visibility = View.GONE
    }

    // Shows the bar chart
    private fun onBarChartClick(view: View) {
        // Mirror of onLineChartClick: shows the candle chart and its legend dots, and swaps in the
        // other icon of each pair.
        binding.mLineChartList.visibility = View.GONE
        binding.ccKCChart.visibility = View.VISIBLE
        binding.zhuzhuanTv.setCompoundDrawablesWithIntrinsicBounds(icons[1], 0, 0, 0)
        binding.zhexianTv.setCompoundDrawablesWithIntrinsicBounds(icons[2], 0, 0, 0)
        binding.llLineDot.visibility = View.GONE
        binding.llBarDot.visibility = View.VISIBLE
    }

    /**
     * Prepares every picker and its callback. Each callback reads the text the picker left in its
     * field, copies it into the tendency labels or the stored period, and sends the matching
     * request.
     */
    private fun setTimeSelect() {
        // This calendar is set to yesterday and is used as both the start position and the endDate
        // of the two day pickers.
        val calendar1 = Calendar.getInstance()//此时打印它获取的是系统当前时间
        calendar1.time = getdateMunise(-1)
        binding.tvXueYaSelectTime.text = dayDate
        //通用两个时间段选择
        binding.tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(calendar1.time)
        binding.tvHideDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
        binding.tvTendencySelectDate.text = SimpleDateFormat("yyyy-MM-dd").format(calendar1.time)
        binding.tvTendencyComparisonDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
        //普通用户 日期选择器
        timeSelect.createPvTime(requireContext(), calendar1, 1) {
            type = 1
            val selectDate = binding.tvShowDate.text.toString()
            binding.tvTendencySelectDate.text = selectDate
            binding.tvTendencyComparisonDate.text = binding.tvHideDate.text.toString()
            dayDate = selectDate
            mViewModel.interceptingDate(
                id_2, type, pageType, binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString()
            )
        }
        // Calendar.set(year, month, day) takes a zero-based month, so 1 here means February.
        timeSelect.startDate.set(1922, 1, 1)
        timeSelect.endDate = calendar1
        //血压 日期选择器
        xyTimeSelect.createPvTime(requireContext(), calendar1, 1) {
            recentlyType = 1
            recentlyDayDate = binding.tvXueYaSelectTime.text.toString()
            mViewModel.getFindDateListRequest(
                id_2, recentlyType,
                pageType,
                binding.tvXueYaSelectTime.text.toString()
            )
        }
        xyTimeSelect.startDate.set(1922, 1, 1)
        xyTimeSelect.endDate = calendar1

        //普通用户，月
        val date = Calendar.getInstance()//此时打印它获取的是系统当前时间
        //月
        val endMonth = date.get(Calendar.MONTH)

        val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())//设置日期格式
        sdf.format(date.time)
        // This mirrors Calendar's own wrap-around: from January, the result is December of the
        // year before.
        if (endMonth == 0) {//如果是1月，年份减一，月份变12月
            date.add(Calendar.YEAR, -1)
            date.set(Calendar.MONTH, 11)
        } else {
            date.add(Calendar.MONTH, -1)//月份减一
        }
        //普通用户
        timeMonthSelect.createPvTime(requireContext(), date, 3) {
            type = 3
            val selectDate =
                binding.tvShowDate.text.toString()
            binding.tvTendencySelectDate.text = selectDate
            binding.tvTendencyComparisonDate.text = binding.tvHideDate.text.toString()
            mouthDate = selectDate
            mViewModel.interceptingDate(
                id_2, type, pageType,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString()
            )
            timeMonthSelect.selectTimeWithYearMonth(binding.tvShowDate, "yyyy-MM")
        }
        // In set(field, value), field 1 is Calendar.YEAR and field 2 is Calendar.MONTH, so these
        // two lines mean year 1922 and month index 1.
        timeMonthSelect.startDate.set(1, 1922)
        timeMonthSelect.startDate.set(2, 1)
        timeMonthSelect.endDate = date
        //血压
        date.add(Calendar.MONTH, 1)
        xyTimeMonthSelect.createPvTime(requireContext(), date, 3) {
            recentlyType = 3
            recentlyMouthDate = binding.tvXueYaSelectTime.text.toString()
            mViewModel.getFindDateListRequestV2(
                id_2, recentlyType,
                pageType,
                binding.tvXueYaSelectTime.text.toString()
            )
            xyTimeMonthSelect.selectTimeWithYearMonth(binding.tvXueYaSelectTime, "yyyy-MM")
        }
        xyTimeMonthSelect.startDate.set(1, 1922)
        xyTimeMonthSelect.startDate.set(2, 1)
        xyTimeMonthSelect.endDate = date
        //通用选择
        date.add(Calendar.MONTH, -1)//月份减一
        timeMonthSelectCompare.startDate.set(1, 1922)
        timeMonthSelectCompare.startDate.set(2, 1)
        timeMonthSelectCompare.endDate = date


        //普通用户，年
        val endDate1 = Calendar.getInstance()//此时打印它获取的是系统当前时间
        //普通用户
        timeYearSelect.createPvTime(requireContext(), endDate1, 4) {
            type = 4
            val selectDate =
                binding.tvShowDate.text.toString()
            binding.tvTendencySelectDate.text = selectDate
            binding.tvTendencyComparisonDate.text = binding.tvHideDate.text.toString()
            yearDate = selectDate
            mViewModel.interceptingDate(
                id_2, type, pageType,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString()
            )
            timeYearSelect.selectTimeWithYearMonth(binding.tvShowDate, "yyyy")
        }
        timeYearSelect.startDate.set(1, 1922)
        timeYearSelect.endDate = endDate1
        //血压
        xyTimeYearSelect.createPvTime(requireContext(), endDate1, 4) {
            recentlyType = 4
            recentlyYearDate = binding.tvXueYaSelectTime.text.toString()
            mViewModel.getFindDateListRequest(
                id_2, recentlyType,
                pageType,
                binding.tvXueYaSelectTime.text.toString()
            )
            xyTimeYearSelect.selectTimeWithYearMonth(binding.tvXueYaSelectTime, "yyyy")
        }
        xyTimeYearSelect.startDate.set(1, 1922)
        xyTimeYearSelect.endDate = endDate1

        //通用选择
        endDate1.add(Calendar.YEAR, -1)
        timeYearSelectCompare.createPvTime(requireContext(), endDate1, 4) {
            type = 4
            mViewModel.interceptingDate(
                id_2, type, pageType,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString()
            )
        }
        timeYearSelectCompare.startDate.set(1, 1922)
        timeYearSelectCompare.endDate = endDate1
    }

    /**
     * Builds the comparison week sheet once. Later opens only swap the wheel's adapter and set
     * `week` before showing the sheet.
     */
    fun initBottomDialog() {
        val bottomSheetDialog = bottomSheetDialog
        // 加载底部弹出框的布局
        val bottomSheetView = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_sheet_layout, null)
        bottomSheetDialog.setContentView(bottomSheetView)

        weekWheelView = bottomSheetView.findViewById(R.id.wheelView)
        // Set the WheelView list items' content (adjust this based on your needs)
        weekWheelView?.isCyclic = false
        // buildWeekLower26 returns the newest week first. Removing index 0 drops the week that
        // contains today, so the first wheel starts at the last whole week.
        val weeks = buildWeekLower26(null) as MutableList<String>
        weeks.removeAt(0)
        weekWheelView?.adapter = ArrayWheelAdapter(weeks)

        // Calculate the desired height as a percentage of the screen height
        val displayMetrics = resources.displayMetrics
        val percentageOfScreenHeight = 0.60  // Change the percentage as needed
        // On a screen 2400 pixels high, 0.60 gives a peek height of 1440 pixels.
        val desiredHeight = (displayMetrics.heightPixels * percentageOfScreenHeight).toInt()

        // Set the height of the bottom sheet dialog
        bottomSheetDialog.behavior.peekHeight = desiredHeight
        // If you want to prevent the bottom sheet from being dismissed when dragged down
        bottomSheetDialog.behavior.isHideable = false
        // Set the initial state to expanded so that it doesn't collapse by default
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val cancelButton = bottomSheetView.findViewById<TextView>(R.id.cancel_button)
        val confirmButton = bottomSheetView.findViewById<TextView>(R.id.confirm_button)
        cancelButton.setOnClickListener {
            // Handle the cancel button click
            bottomSheetDialog.dismiss()
        }
        confirmButton.setOnClickListener {
            // Handle the confirm button click
            if (weekWheelView == null) {
                return@setOnClickListener
            }
            // Reads the item at the wheel's current position. The item is a "start至end" string
            // built by buildWeekLower26, and the observer later splits it at "至".
            val selectedMonth = weekWheelView!!.adapter.getItem(weekWheelView!!.currentItem)
            // Week 1 updates the selected week in both the tvShowDate and tendency labels, and
            // stores it in weekDate. Otherwise only the compared week changes. Both paths request
            // with both texts.
            if (week == 1) {
                binding.tvTendencySelectDate.text = selectedMonth.toString()
                binding.tvShowDate.text = selectedMonth.toString()
                weekDate = binding.tvTendencySelectDate.text.toString()
                mViewModel.interceptingDate(
                    id_2, type, pageType,
                    binding.tvShowDate.text.toString(),
                    binding.tvHideDate.text.toString()
                )
            } else {
                binding.tvTendencyComparisonDate.text = selectedMonth.toString()
                binding.tvHideDate.text = selectedMonth.toString()
                mViewModel.interceptingDate(
                    id_2, type, pageType,
                    binding.tvShowDate.text.toString(),
                    binding.tvHideDate.text.toString()
                )
            }
            bottomSheetDialog.dismiss()
        }
    }
    /**
     * Mirror of initBottomDialog for the recent section. For either xyWeek value, confirm writes
     * the chosen week to tvXueYaSelectTime and recentlyWeekDate, then requests with the current
     * recentlyType.
     */
    fun xyInitBottomDialog() {
        val bottomSheetDialog = xyBottomSheetDialog
        // 加载底部弹出框的布局
        val bottomSheetView = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_sheet_layout, null)
        bottomSheetDialog.setContentView(bottomSheetView)

        xyWeekWheelView = bottomSheetView.findViewById(R.id.wheelView)
        // Set the WheelView list items' content (adjust this based on your needs)
        xyWeekWheelView?.isCyclic = false
        val weeks = buildWeekLower26(null) as MutableList<String>
        weeks.removeAt(0)
        xyWeekWheelView?.adapter = ArrayWheelAdapter(weeks)
        // 获取屏幕高度
        val displayMetrics = resources.displayMetrics
        val percentageOfScreenHeight = 0.60  // Change the percentage as needed
        val desiredHeight = (displayMetrics.heightPixels * percentageOfScreenHeight).toInt()

        // Set the height of the bottom sheet dialog
        bottomSheetDialog.behavior.peekHeight = desiredHeight
        // If you want to prevent the bottom sheet from being dismissed when dragged down
        bottomSheetDialog.behavior.isHideable = false
        // Set the initial state to expanded so that it doesn't collapse by default
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val cancelButton = bottomSheetView.findViewById<TextView>(R.id.cancel_button)
        val confirmButton = bottomSheetView.findViewById<TextView>(R.id.confirm_button)
        cancelButton.setOnClickListener {
            // Handle the cancel button click
            bottomSheetDialog.dismiss()
        }
        confirmButton.setOnClickListener {
            if (xyWeekWheelView == null) {
                return@setOnClickListener
            }
            val selectedMonth = xyWeekWheelView!!.adapter.getItem(xyWeekWheelView!!.currentItem)
            if (xyWeek == 1) {
                binding.tvXueYaSelectTime.text = selectedMonth.toString()
                recentlyWeekDate = binding.tvXueYaSelectTime.text.toString()
                mViewModel.getFindDateListRequestV2(
                    id_2, recentlyType,
                    pageType,
                    binding.tvXueYaSelectTime.text.toString()
                )
            } else {
                binding.tvXueYaSelectTime.text = selectedMonth.toString()
                recentlyWeekDate = binding.tvXueYaSelectTime.text.toString()
                mViewModel.getFindDateListRequestV2(
                    id_2, recentlyType,
                    pageType,
                    binding.tvXueYaSelectTime.text.toString()
                )
            }

            bottomSheetDialog.dismiss()
        }
    }

    /**
     * The record list uses a vertical layout with a 30-unit item decoration. Its adapter is
     * mAdapter, which the getDataListOb observer fills.
     */
    override fun initAdapter() {
        binding.mRecycle.addItemDecoration(RecycleItem(requireContext(), 30))
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = mAdapter
    }



    /**
     * Reload driven by the base class and by HealthManageRefreshEvent. On the day tab it compares
     * the fixed yesterday and day-before dates rather than the current picks, and it requests the
     * recent list for today.
     */
    override fun refresh() {
        if (type == 1) {
            mViewModel.interceptingDate(//对比刷新拦截
                id_2,
                type,
                pageType,
                SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1)),
                SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2)),
            )
        }


        // Reloads the record list for the page that the base class holds.
        mViewModel.getDataList(    //记录，多次检测累加
            id_2,
            pageType,
            "1",
            page,
            "",
            "",
            2,
        )
        if (type == 1) {
            // Sends today's date (offset 0) with whatever recentlyType is current.
            mViewModel.getFindDateListRequest(//最近六次矩阵
                id_2,
                recentlyType,
                pageType,
                SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(0))
            )
        }

        // Only pageType "2" asks for the newest reading, which handleNewestValue shows.
        if (pageType == "2") {
            mViewModel.getNewestAStripOfDataRequest(
                id_2,
                pageType
            )
        }

    }

    /**
     * 添加或修改数据成功后的刷新
     */
    private fun dataRefresh() {

        // Unlike refresh, every request here uses the periods currently selected in both sections,
        // so the screen stays on the user's picks after an add or an edit.
        mViewModel.interceptingDate(//对比刷新
            id_2,
            type,
            pageType,
            binding.tvTendencySelectDate.text.toString(),
            binding.tvTendencyComparisonDate.text.toString(),
        )

        mViewModel.getDataList(    //记录，多次检测累加
            id_2,
            pageType,
            "1",
            page,
            "",
            "",
            2
        )
        // Week and month use the V2 request, and day and year the plain one, the same split that
        // the lower tab listener uses.
        when (recentlyType) {
            2, 3 -> {
                mViewModel.getFindDateListRequestV2(//最近六次矩阵
                    id_2,
                    recentlyType,
                    pageType,
                    binding.tvXueYaSelectTime.text.toString()
                )
            }
            else -> {
                mViewModel.getFindDateListRequest(//最近六次矩阵
                    id_2,
                    recentlyType,
                    pageType,
                    binding.tvXueYaSelectTime.text.toString()
                )
            }
        }


        if (pageType == "2") {
            mViewModel.getNewestAStripOfDataRequest(
                id_2,
                pageType
            )
        }

    }

    /**
     * EventBus chooses between the two overloads by event type, and MAIN delivers both on the main
     * thread. This overload reloads everything through refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun healthManageXueYaRefresh(event: HealthManageRefreshEvent) {
        refresh()
    }

    /**
     * This overload only reloads the measure plan, whose reply reaches handleMeasurePlan.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun healthManageXueYaRefresh(event: XueYaPlanRefreshEvent) {
        mViewModel.getUserHealhDbpPlan()
    }

    /**
     * Connects every LiveData in the view model to the handler that draws or routes its reply.
     * Each observer is bound to this fragment as lifecycle owner.
     */
    override fun observer() {
        mViewModel.getTendencyReturnData.observe(this) { body ->
            chartLineList.clear()
            // The reply is prepared when either series has data. When both are empty, control goes
            // straight to setChartdata, which clears the charts and leaves their no-data text.
            var list = (body.data as DataManageTendencyBean).model
            if (list.isNotEmpty() || (body.data as DataManageTendencyBean).modelCompare.isNotEmpty()) {
                // Preparation runs only on API 26 and above. On older devices the models reach
                // setChartdata unfilled, and for the day tab chartLineList stays empty.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    when (type) {
                        1 -> {
                            // Server times are epoch seconds, and multiplying by 1000 gives
                            // milliseconds for Date. A reading at 08:35 local time gets the label
                            // "08:35", a dayTime in MM-dd form, and a sort value of 8.35.
                            val clockFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                            val dayFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
                            (body.data as DataManageTendencyBean).model.let {
                                if (it.isNotEmpty()) {
                                    for (d in it) {
                                        d.time.let { seconds ->
                                            chartLineList.add(
                                                XYaDataManageChartBean(
                                                    clockFormat.format(Date(seconds.toLong() * 1000)),
                                                    d.high,
                                                    d.low,
                                                    highCompare = 0f,
                                                    lowCompare = 0f,
                                                    dayTime = dayFormat.format(Date(seconds.toLong() * 1000)),
                                                    sort = clockFormat.format(Date(seconds.toLong() * 1000)).replace(":", ".").toDouble()
                                                )
                                            )
                                        }
                                    }

                                }
                            }
                            (body.data as DataManageTendencyBean).modelCompare.let {
                                // Compared readings go into the same list with zero selected
                                // values, so the day chart draws both series along one time axis.
                                if (it.isNotEmpty()) {
                                    for (d in it) {
                                        d.time.let { seconds ->
                                            chartLineList.add(
                                                XYaDataManageChartBean(
                                                    clockFormat.format(Date(seconds.toLong() * 1000)),
                                                    0f,
                                                    0f,
                                                    highCompare = d.high,
                                                    lowCompare = d.low,
                                                    dayTime = dayFormat.format(Date(seconds.toLong() * 1000)),
                                                    sort = clockFormat.format(Date(seconds.toLong() * 1000)).replace(":", ".").toDouble()
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                        }
                        2 -> {
                            // The week texts must contain "至"; without it, weekDates[1] throws
                            // IndexOutOfBoundsException.
                            var currentWeek = binding.tvShowDate.text.toString()
                            var weekDates = currentWeek.split("至")
                            var startDate = weekDates[0]
                            var endDate = weekDates[1]
                            (body.data as DataManageTendencyBean).model =
                                (body.data as DataManageTendencyBean).fillMissingData(
                                    (body.data as DataManageTendencyBean).model, startDate, endDate
                                )

                            var currentWeekCompare = binding.tvHideDate.text.toString()
                            var weekDatesCompare = currentWeekCompare.split("至")
                            var startDateCompare = weekDatesCompare[0]
                            var endDateCompare = weekDatesCompare[1]
                            (body.data as DataManageTendencyBean).modelCompare =
                                (body.data as DataManageTendencyBean).fillMissingData(
                                    (body.data as DataManageTendencyBean).modelCompare, startDateCompare, endDateCompare
                                )
                        }
                        // Months pass the yyyy-MM text of each field, so each series is filled
                        // against its own month.
                        3 -> {
                            (body.data as DataManageTendencyBean).model =
                                (body.data as DataManageTendencyBean).fillMissingData(
                                    (body.data as DataManageTendencyBean).model,
                                    binding.tvShowDate.text.toString()
                                )

                            (body.data as DataManageTendencyBean).modelCompare =
                                (body.data as DataManageTendencyBean).fillMissingData(
                                    (body.data as DataManageTendencyBean).modelCompare,
                                    binding.tvHideDate.text.toString()
                                )
                        }
                        // Years pass no period text, only the model list.
                        4 -> {
                            (body.data as DataManageTendencyBean).model =
                                (body.data as DataManageTendencyBean).fillMissingData(
                                    (body.data as DataManageTendencyBean).model
                                )
                            (body.data as DataManageTendencyBean).modelCompare =
                                (body.data as DataManageTendencyBean).fillMissingData(
                                    (body.data as DataManageTendencyBean).modelCompare
                                )

                        }
                    }


                }
            }
            // Runs for every reply, empty or not, so the charts are always rebuilt from this
            // reply.
            setChartdata(body.data as DataManageTendencyBean)
            (body.data as DataManageTendencyBean).let { data ->
                val valueCompare = data.valueCompare
                val value = data.value

                //更改总体数值
                binding.tvContrastAvgShrinkageData.text =
                    if (valueCompare.avgHigh == 0f) "-" else valueCompare.avgHigh.toInt()
                        .toString()
                // A zero average means no readings and shows "-". Otherwise the float is
                // truncated, so 128.9 shows as 128.
                binding.tvSelectAvgShrinkageData.text =
                    if (value.avgHigh == 0f) "-" else value.avgHigh.toInt().toString()

                //更改箭头显示
                //先做设置，然后做可见判断
                binding.ivDataContrastImg1.visibility = View.VISIBLE

                // Worked case: a selected average of 128 and a compared average of 121 show
                // imageIds[1]. If they are equal, or either is zero or less, the arrow is hidden.
                if (valueCompare.avgHigh > 0 && value.avgHigh > 0) {
                    if (valueCompare.avgHigh > value.avgHigh) {//下降
                        binding.ivDataContrastImg1.setImageResource(imageIds[2])
                    } else if (valueCompare.avgHigh < value.avgHigh) {
                        binding.ivDataContrastImg1.setImageResource(imageIds[1])
                    } else {
                        binding.ivDataContrastImg1.visibility = View.GONE
                    }
                } else {
                    binding.ivDataContrastImg1.visibility = View.GONE
                }


                // Values are truncated before subtracting: 128.9 against 121.2 gives |128 - 121| =
                // 7. Any missing side gives "-".
                val changeValue =
                    if (value.avgHigh <= 0 || valueCompare.avgHigh <= 0) "-" else abs(
                        value.avgHigh.toInt() - valueCompare.avgHigh.toInt()
                    ).toString()
                binding.tvChangeValue1.text = changeValue

                //舒张
                binding.tvContrastAvgDiastoleData.text =
                    if (valueCompare.avgLow == 0f) "-" else valueCompare.avgLow.toInt()
                        .toString()
                binding.tvSelectAvgDiastoleData.text =
                    if (value.avgLow == 0f) "-" else value.avgLow.toInt().toString()

                binding.ivDataContrastImg2.visibility = View.VISIBLE

                // The same arrow rule applied to the low averages.
                if (valueCompare.avgLow > 0 && value.avgLow > 0) {
                    if (valueCompare.avgLow > value.avgLow) {//下降
                        binding.ivDataContrastImg2.setImageResource(imageIds[2])
                    } else if (valueCompare.avgLow < value.avgLow) {
                        binding.ivDataContrastImg2.setImageResource(imageIds[1])
                    } else {
                        binding.ivDataContrastImg2.visibility = View.GONE
                    }
                } else {
                    binding.ivDataContrastImg2.visibility = View.GONE
                }

                val changeValue2 =
                    if (value.avgLow <= 0 || valueCompare.avgLow <= 0) "-" else abs(
                        value.avgLow.toInt() - valueCompare.avgLow.toInt()
                    ).toString()
                binding.tvChangeValue2.text = changeValue2

                // Keeps the previous text when the reply has no summary or an empty one.
                data.comprehensiveContent?.let {
                    if (!TextUtils.isEmpty(it)) {
                        binding.tvCompareContent.text = it
                    }
                }

            }

        }

        // The `when` has only an else branch, so every reply is treated as a page of records.
        mViewModel.getDataListOb
            .observe(this) { body ->
                when (val list = body.data as PaingBean<HealthDataBean>) {
                    else -> {
                        list.records.run {
                            // The separator line shows only when the page has no records.
                            if (isNotEmpty()) {
                                binding.vDataLine.visibility = View.GONE
                            } else {
                                binding.vDataLine.visibility = View.VISIBLE
                            }
                            mAdapter.isLineShow = true
                            mAdapter.setNewInstance(toMutableList())
                        }
                    }
                }
            }

        // Draws the recent section. On success it clears the old abnormal lists and charts, fills
        // gaps for the chosen period, indexes the models and draws them, then updates the status
        // counts and requests the abnormal readings.
        mViewModel.getFindDateListLive.observe(this) { body ->
            if (body.code == 0) {

                // handleAbnormalData appends without clearing, so these clears must run before the
                // getAbnormalDataRequest below.
                highList.clear()
                highListTime.clear()
                lowList.clear()
                lowListTime.clear()

                // Both charts are cleared even when the reply is empty, so stale data never
                // survives a period with no readings.
                binding.mLineChartList.clear()
                binding.ccKCChart.clear()

                body.data?.let { list ->
                    if (list.model.isNotEmpty()) {
                        // Filling and drawing need API 26 or above; below that, the charts stay
                        // cleared.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            when (recentlyType) {
                                1 -> {
                                    list.model = list.mapDataToTimeNodes(list.model)
                                }
                                2 -> {//周，补全时间数据
                                    // Splits the week text at "至"; a text without it makes
                                    // weekDates[1] throw.
                                    var currentWeek = binding.tvXueYaSelectTime.text.toString()
                                    var weekDates = currentWeek.split("至")
                                    var startDate = weekDates[0]
                                    var endDate = weekDates[1]
                                    list.model = list.fillMissingData(list.model, startDate, endDate)
                                }
                                3 -> {

                                    list.model = list.fillMissingData(list.model, binding.tvXueYaSelectTime.text.toString())
                                }
                                4 -> {
                                    list.model = list.fillMissingData(list.model)
                                }
                            }

                            // Gives each model its position. Segment splitting, candle lookup and
                            // the x positions all read this index, so it must be set before
                            // setRecentyHealthData.
                            var index = 0
                            for (d in list.model) {
                                d.index = index
                                index++

                            }
                            //setdata
                            setRecentyHealthData(list)
                        }

                    }

                }

                //设置身体指标
                setOrganStatu(body.data?.total)
                // Sent after the status counts are shown; its reply refills the lists that the
                // status cells pass on when tapped.
                mViewModel.getAbnormalDataRequest(
                    id_2,
                    recentlyType,
                    pageType,
                    binding.tvXueYaSelectTime.text.toString()
                )
            } else {
                CommonToastUtils.showToast("获取数据失败:${body.msg}")
            }
        }

        // Success of an add or an edit refreshes with the current picks through dataRefresh; a
        // failure shows the server message.
        mViewModel.addDataOb.observe(this) { body ->
            if (body.code == 0) {
                CommonToastUtils.showSucceedToast("添加成功")
                dataRefresh()
            } else {
                CommonToastUtils.showToast("添加失败：${body.msg}")
            }
        }

        mViewModel.editOb.observe(this) { body ->
            if (body.code == 0) {
                CommonToastUtils.showSucceedToast("修改成功")
                dataRefresh()
            } else {
                CommonToastUtils.showToast("修改失败：${body.msg}")
            }
        }

        mViewModel.newestAStripOfDataLive.observe(this) { body ->
            handleNewestValue(body)
        }

        mViewModel.getAbnormalDataLive.observe(this) { body ->
            handleAbnormalData(body)
        }

        //健康管理绑设备的数量变化了
        mViewModel.bindDeviceNumLiveData.observe(this) { body ->
            handleDeviceBind(body)
        }

        //血压计划 达标率
        mViewModel.getUserHealthDbpPlanLive.observe(this) { body ->
            handleMeasurePlan(body)
        }
    }


    /**
     * Draws the recent candles. Chart setup comes first, then one candle set per unbroken run of
     * records, and the view scrolls to the last record. MaxNumber and MinNumber arrive from
     * setRecentyHealthData with its margins already applied.
     */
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
        // Candles are the only data set here, so this order only matters if other kinds of data
        // are added later.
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
        chart.isDragEnabled = true
        //根据数据量设置X轴的缩放比例
        val m: Matrix = Matrix()
        // The horizontal zoom grows with the count. Thirty candles fall in the "> 12" band and get
        // 5.8, 150 or more get 34.4, and two or fewer get 0.1.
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
            // Candle data lists start with the record's time, so each label is the time of the
            // record at that x. Positions outside the list get an empty label.
            if (index in respiratoryRespCandleList.indices) {
                val item = respiratoryRespCandleList[index]
                (item.data as MutableList<String>)[0]
            } else ""
        }

        val left = chart.axisLeft
        // The axis floor is MinNumber - 10, but never below zero: 60 gives 50, and 5 gives 0. The
        // top is MaxNumber + 10.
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
            IMarkView.MarkPage.XYa
        )
        // The marker gets a chart reference so it can read the chart when an entry is highlighted.
        chart.marker = markView
        markView.chartView = chart

        //不显示右侧Y轴
        val yAxis = chart.axisRight
        yAxis.isEnabled = false

        //不显示图例
        val l = chart.legend
        l.isEnabled = false
        chart.invalidate()

        // Records whose high or low value is NaN split the run, so each run becomes a separate
        // candle set.
        when {
            respiratoryRespCandleList.isNotEmpty() -> {
                val segmentsH = splitDataIntoSegmentsLineList(lineListData)
                val candleDataSetList = ArrayList<CandleDataSet>()
                for (segment in segmentsH) {
                    if (segment.isNotEmpty()) {
                        // Open is high and close is low, so each body spans from low up to high.
                        // The data list is taken from the candle list at the record's index.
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
                val combinedData = CombinedData()
                combinedData.setData(CandleData(candleDataSetList))
                chart.data = combinedData
                chart.invalidate()
                // lineList has one entry per record, as the candle list does, so its last x is the
                // newest record.
                chart.moveViewToX(lineList[lineList.size-1].x)
            }
        }
    }

    /**
     * Returns the candle set for one segment. initKChart clears the chart before it builds
     * segments and assigns data only after the loop, so each call from there builds a new set.
     */
    private fun setCandleData(values: List<CandleEntry>): CandleDataSet {
        //获取线上当前对象
        val set1: CandleDataSet
        if (binding.ccKCChart.data != null &&
            binding.ccKCChart.data.dataSetCount > 0
        ) {
            // Reuse branch: it replaces the values of the chart's first set and notifies the chart
            // instead of building a set.
            set1 = binding.ccKCChart.data.getDataSetByIndex(0) as CandleDataSet
            set1.values = values
            //提示CHart更新数据改变
            binding.ccKCChart.data.notifyDataChanged()
            binding.ccKCChart.notifyDataSetChanged()
        } else {
            set1 = CandleDataSet(values, "DataSet 1")
            // The colour list is dropped up to the segment's first x. A segment that starts at
            // index 5 therefore colours its candles with entries 5, 6 and so on, in step with
            // their records.
            set1.decreasingColor = 0x112233
            //单个数据图形颜色
            set1.colors = respiratoryRespCandleColorList.drop(values.first().x.toInt())
            //上下影线的颜色
            set1.shadowColor = resources.getColor(R.color.white)
            //两个图形之间的间隙
            set1.barSpace = if (respiratoryRespCandleList.size > 5) {
                // Candles are drawn narrower once there are more than five of them.
                0.3F
            } else {
                0.5F
            }
            set1.valueTextSize = 10F
            //是否显示值
            set1.setDrawValues(false)
            set1.setDrawHorizontalHighlightIndicator(false)
            //设置被选中后的颜色
            set1.highLightColor = requireContext().resources.getColor(R.color.col_41c)
        }
        return set1
    }



    /**
     * Draws the recent line chart: one high set and one low set per unbroken run of records, both
     * on the same x positions as the candles.
     */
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
            this.isDragEnabled = true
            //根据数据量设置X轴的缩放比例
            val m: Matrix = Matrix()
            // Zoom bands as in initKChart, except that ten or fewer points get 0.5.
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
                // Every line entry's data list starts with the time, so each x label is that
                // record's time.
                if (index in lineList.indices) {
                    val item = lineList[index]
                    (item.data as MutableList<String>)[0]
                } else ""
            }

            // Leaves 30 below and 20 above: with inputs 60 and 160, the axis runs from 30 to 180.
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
            // The compare marker reads the unit for the current pageType through getUnit.
            this.marker = markView
            markView.setChartView(this)

            //不显示右侧Y轴
            val yAxis = this.axisRight
            yAxis.isEnabled = false

            //不显示图例
            val l = this.legend
            l.isEnabled = false

            // This scrolls mLineChartList to the newest point.
            if (lineList.isNotEmpty() && lineListCompare.isNotEmpty()) {
                binding.mLineChartList.moveViewToX(lineList[lineList.size-1].x)
            }

            // Both the high and the low pass split the same lineListData, so their segments match
            // one for one.
            if (lineList.isNotEmpty()) {
                val dataSetsh = mutableListOf<ILineDataSet>()
                val segmentsH = splitDataIntoSegmentsLineList(lineListData)
                val lineDataSetList = ArrayList<LineDataSet>()
                for (segment in segmentsH) {
                    if (segment.isNotEmpty()){
                        // The x position is the record's index, and the data list is taken from
                        // lineList at that index.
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
                val segmentsL = splitDataIntoSegmentsLineList(lineListData)
                val lineListDataSetList = ArrayList<LineDataSet>()
                for (segment in segmentsL) {
                    if (segment.isNotEmpty()){
                        // The low sets use lineListCompare's data, which is the same list object
                        // that lineList's entry holds for that record.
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
     * Builds a high-value line set. initLineChartList clears the chart first, so calls from there
     * create new sets.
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
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            //折线交点的圆心颜色
            set1.circleColor = ContextCompat.getColor(requireContext(), R.color.col_41c)
            //设置折线的颜色
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            set1.setDrawHorizontalHighlightIndicator(false)
            //值显示设置
            set1.setDrawValues(false)
            set1.fillFormatter =
                IFillFormatter { _, _ ->
                    binding.mLineChartList.axisLeft.axisMinimum
                }
            set1.valueFormatter = IValueFormatter { value, _, _, _ -> value.toString() }
        }
        return set1
    }

    /**
     * The same construction as setLineListData, with a different circle and line colour for the
     * low series.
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
            set1.setDrawHorizontalHighlightIndicator(false)
            set1.fillFormatter =
                IFillFormatter { _, _ ->
                    binding.mLineChartList.axisLeft.axisMinimum
                }
            set1.valueFormatter = IValueFormatter { value, _, _, _ -> value.toString() }
        }
        return set1
    }


    /**
     * Turns a tendency reply into entry lists for the high and low charts, then hands them to
     * initChart with merged Y ranges. Weeks, months and years pair list and listCompare position
     * by position, while days interleave both series in chartLineList.
     */
    private fun setChartdata(data: DataManageTendencyBean) {
        list.clear()
        listCompare.clear()
        list.addAll(data.model)
        listCompare.addAll(data.modelCompare)
        lineValue.clear()
        lineValueCompare.clear()
        lineValueLow.clear()
        lineValueCompareLow.clear()
        barValue.clear()
        barValueCompare.clear()
        barValueLow.clear()
        barValueCompareLow.clear()

        // Weeks, months and years go to bars by position. The day tab takes the chartLineList path
        // in the else branch.
        if (type != 1) {
            //如果是月，补齐
            val start: Int
            val end: Int
            // start is the last index of the longer list and end is 0, so the loop walks i from
            // the top index down to 0.
            if (list.size < listCompare.size) {
                val range = listCompare.indices
                start = range.last
                end = range.first
            } else {
                val range = list.indices
                start = range.last
                end = range.first
            }
            // Months pad the shorter list with zero entries, taking times from the longer one. For
            // example, with 28 selected and 31 compared days, three entries copy the times of
            // compared positions 28, 29 and 30.
            if (type == 3) {
                val margin = listCompare.size - list.size
                if (margin > 0) {
                    for (i in 1..margin) {
                        list.add(
                            list.size,
                            DataManageTendencyBean.Model(
                                listCompare[list.size].time,
                                0f,
                                0f,
                                0f
                            )
                        )
                    }
                } else if (margin < 0) {
                    for (i in 1..0 - margin) {
                        listCompare.add(
                            listCompare.size,
                            DataManageTendencyBean.Model(
                                list[listCompare.size].time,
                                0f,
                                0f,
                                0f
                            )
                        )
                    }
                }
            }
            // The loop indexes both lists with size - 1 - i. With equal sizes of 7, i = 6 gives
            // position 0 and i = 0 gives position 6, so entries are appended in x order. Only
            // months are padded above, so a shorter week or year list would produce a negative
            // index.
            for (i in start downTo end) {
                when (type) {
                    1 -> {
                        val valueHigh = arrayListOf<Any?>(list[list.size - 1 - i].time, "0", list[list.size - 1 - i].high.toString(), listCompare[listCompare.size - 1 - i].high.toString())
                        if (list[list.size - 1 - i].high == 0f && list[list.size - 1 - i].low == 0f) {
                            list[list.size - 1 - i].high = Float.NaN
                            list[list.size - 1 - i].low = Float.NaN
                        } else {
                            list[list.size - 1 - i].high
                            list[list.size - 1 - i].low
                        }
                        lineValue.add(
                            Entry(
                                (list.size - 1 - i).toFloat(),
                                list[list.size - 1 - i].high,
                                valueHigh
                            )
                        )
                        if (listCompare[listCompare.size - 1 - i].high == 0f && listCompare[listCompare.size - 1 - i].low == 0f) {
                            listCompare[listCompare.size - 1 - i].high = Float.NaN
                            listCompare[listCompare.size - 1 - i].low = Float.NaN
                        } else {
                            listCompare[listCompare.size - 1 - i].high
                            listCompare[listCompare.size - 1 - i].low
                        }
                        lineValueCompare.add(
                            Entry(
                                (listCompare.size - 1 - i).toFloat(),
                                listCompare[listCompare.size - 1 - i].high,
                                valueHigh
                            )
                        )
                        val valueLow = arrayListOf<Any?>(list[list.size - 1 - i].time, "1", list[list.size - 1 - i].low.toString(), listCompare[listCompare.size - 1 - i].low.toString())
                        lineValueLow.add(
                            Entry(
                                (list.size - 1 - i).toFloat(),
                                list[list.size - 1 - i].low,
                                valueLow
                            )
                        )
                        lineValueCompareLow.add(
                            Entry(
                                (listCompare.size - 1 - i).toFloat(),
                                listCompare[listCompare.size - 1 - i].low,
                                valueLow
                            )
                        )
                    }
                    2 -> {
                        // Type 2 labels are taken from weeker with the same size - 1 - i
                        // offset used for list. With equal sizes, label k goes with point k.
                        val valueHigh = arrayListOf<Any?>(weeker[weeker.size - i - 1], "0", list[list.size - 1 - i].high.toString(), listCompare[listCompare.size - 1 - i].high.toString())
                        barValue.add(
                            BarEntry(
                                (list.size - 1 - i).toFloat(),
                                list[list.size - 1 - i].high,
                                valueHigh
                            )
                        )
                        barValueCompare.add(
                            BarEntry(
                                (listCompare.size - 1 - i).toFloat(),
                                listCompare[listCompare.size - 1 - i].high,
                                valueHigh
                            )
                        )
                        val valueLow = arrayListOf<Any?>(weeker[weeker.size - i - 1], "1", list[list.size - 1 - i].low.toString(), listCompare[listCompare.size - 1 - i].low.toString())
                        barValueLow.add(
                            BarEntry(
                                (list.size - 1 - i).toFloat(),
                                list[list.size - 1 - i].low,
                                valueLow
                            )
                        )
                        barValueCompareLow.add(
                            BarEntry(
                                (listCompare.size - 1 - i).toFloat(),
                                listCompare[listCompare.size - 1 - i].low,
                                valueLow
                            )
                        )
                    }
                    else -> {
                        // Types other than 1 and 2 label each bar with the model's time instead of
                        // a weeker entry.
                        val valueHigh = arrayListOf<Any?>(list[list.size - 1 - i].time, "0", list[list.size - 1 - i].high.toString(), listCompare[listCompare.size - 1 - i].high.toString())
                        barValue.add(
                            BarEntry(
                                (list.size - 1 - i).toFloat(),
                                list[list.size - 1 - i].high,
                                valueHigh
                            )
                        )
                        barValueCompare.add(
                            BarEntry(
                                (listCompare.size - 1 - i).toFloat(),
                                listCompare[listCompare.size - 1 - i].high,
                                valueHigh
                            )
                        )
                        val valueLow = arrayListOf<Any?>(list[list.size - 1 - i].time, "1", list[list.size - 1 - i].low.toString(), listCompare[listCompare.size - 1 - i].low.toString())
                        barValueLow.add(
                            BarEntry(
                                (list.size - 1 - i).toFloat(),
                                list[list.size - 1 - i].low,
                                valueLow
                            )
                        )
                        barValueCompareLow.add(
                            BarEntry(
                                (listCompare.size - 1 - i).toFloat(),
                                listCompare[listCompare.size - 1 - i].low,
                                valueLow
                            )
                        )
                    }
                }
            }
        } else {
            // The times are zero-padded "HH:mm" strings, so string order matches clock order:
            // "08:35" sorts before "10:05".
            chartLineList.sortWith { o1, o2 -> compareValues(o1.time, o2.time) }
            chartLineList.forEachIndexed { index, xyaDataManageChartBean ->
                xyaDataManageChartBean.index = index
            }
            for (i in chartLineList.indices.reversed()) {
                // The tag is built before zeros become NaN, so a marker shows "0.0" for the series
                // absent at that time.
                val high = arrayListOf<Any?>(chartLineList[chartLineList.size - 1 - i].time, "0", chartLineList[chartLineList.size - 1 - i].high.toString(), chartLineList[chartLineList.size - 1 - i].highCompare.toString())
                // A zero here means that this element belongs to the other series. NaN marks a
                // gap, which splitDataIntoSegmentsLine later uses to break segments.
                if (chartLineList[chartLineList.size - 1 - i].high == 0f) {
                    chartLineList[chartLineList.size - 1 - i].high = Float.NaN
                } else {
                    chartLineList[chartLineList.size - 1 - i].high
                }
                if (chartLineList[chartLineList.size - 1 - i].highCompare == 0f) {
                    chartLineList[chartLineList.size - 1 - i].highCompare = Float.NaN
                } else {
                    chartLineList[chartLineList.size - 1 - i].highCompare
                }
                lineValue.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].high,
                        high
                    )
                )
                lineValueCompare.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].highCompare,
                        high
                    )
                )
                val low = arrayListOf<Any?>(chartLineList[chartLineList.size - 1 - i].time, "1", chartLineList[chartLineList.size - 1 - i].low.toString(), chartLineList[chartLineList.size - 1 - i].lowCompare.toString())
                if (chartLineList[chartLineList.size - 1 - i].low == 0f) {
                    chartLineList[chartLineList.size - 1 - i].low = Float
                        .NaN
                } else {
                    chartLineList[chartLineList.size - 1 - i].low
                }
                if (chartLineList[chartLineList.size - 1 - i].lowCompare == 0f) {
                    chartLineList[chartLineList.size - 1 - i].lowCompare = Float.NaN
                } else {
                    chartLineList[chartLineList.size - 1 - i].lowCompare
                }
                lineValueLow.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].low,
                        low
                    )
                )
                lineValueCompareLow.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].lowCompare,
                        low
                    )
                )
            }
        }

        binding.mLineChart.clear()
        binding.mBarChart.clear()
        binding.mLineChartTwo.clear()
        binding.mBarChartTwo.clear()
        // A zero counts as missing. If one side is 0 and the other 112, the result is 112; for 118
        // and 112 it is 112; if both are 0, it is 0. The other three bounds follow the same rule.
        val minHigh: Float = if ((data.value.minHigh == 0.0f || data.valueCompare.minHigh == 0.0f)) {
            if ((data.value.minHigh == 0.0f && data.valueCompare.minHigh != 0.0f)) {
                data.valueCompare.minHigh
            } else if ((data.valueCompare.minHigh == 0.0f && data.value.minHigh != 0.0f)) {
                data.value.minHigh
            } else {
                min(data.value.minHigh, data.valueCompare.minHigh)
            }
        } else {
            if (data.value.minHigh < data.valueCompare.minHigh) {
                data.value.minHigh
            } else {
                data.valueCompare.minHigh
            }
        }
        val maxHigh: Float = if ((data.value.maxHigh == 0.0f || data.valueCompare.maxHigh == 0.0f)) {
            if ((data.value.maxHigh == 0.0f && data.valueCompare.maxHigh != 0.0f)) {
                data.valueCompare.maxHigh
            } else if ((data.valueCompare.maxHigh == 0.0f && data.value.maxHigh != 0.0f)) {
                data.value.maxHigh
            } else {
                max(data.value.maxHigh, data.valueCompare.maxHigh)
            }
        } else {
            if (data.value.maxHigh > data.valueCompare.maxHigh) {
                data.value.maxHigh
            } else {
                data.valueCompare.maxHigh
            }
        }
        val minLow: Float = if ((data.value.minLow == 0.0f || data.valueCompare.minLow == 0.0f)) {
            if ((data.value.minLow == 0.0f && data.valueCompare.minLow != 0.0f)) {
                data.valueCompare.minLow
            } else if ((data.valueCompare.minLow == 0.0f && data.value.minLow != 0.0f)) {
                data.value.minLow
            } else {
                min(data.value.minLow, data.valueCompare.minLow)
            }
        } else {
            if (data.value.minLow < data.valueCompare.minLow) {
                data.value.minLow
            } else {
                data.valueCompare.minLow
            }
        }
        val maxLow: Float = if ((data.value.maxLow == 0.0f || data.valueCompare.maxLow == 0.0f)) {
            if ((data.value.maxLow == 0.0f && data.valueCompare.maxLow != 0.0f)) {
                data.valueCompare.maxLow
            } else if ((data.valueCompare.maxLow == 0.0f && data.value.maxLow != 0.0f)) {
                data.value.maxLow
            } else {
                max(data.value.maxLow, data.valueCompare.maxLow)
            }
        } else {
            if (data.value.maxLow > data.valueCompare.maxLow) {
                data.value.maxLow
            } else {
                data.valueCompare.maxLow
            }
        }
        // The high series and the low series get the same treatment, each on its own pair of line
        // and bar charts.
        initChart(true, lineValue, lineValueCompare, barValue, barValueCompare, binding.mLineChart, binding.mBarChart, minHigh, maxHigh)
        initChart(false, lineValueLow, lineValueCompareLow, barValueLow, barValueCompareLow, binding.mLineChartTwo, binding.mBarChartTwo, minLow, maxLow)
    }

    /**
     * 画曲线图
     */
    private fun initChart(
        isHigh:Boolean, lineValue: ArrayList<Entry>,lineValueCompare: ArrayList<Entry>,
        barValue: ArrayList<BarEntry>,barValueCompare: ArrayList<BarEntry>,
        mLineChart:LineChart,
        mBarChart:BarChart,
        min:Float, max:Float
    ) {
        // The day path draws lines on mLineChart. The other tabs clear mBarChart and, when there
        // are entries, draw grouped bars of selected versus compared values.
        if (type == 1) {
            mLineChart.apply {
                clear()
                setNoDataText(getString(R.string.line_chart_not_data))
                setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)

                setBackgroundColor(Color.WHITE)
                description.isEnabled = false
                setTouchEnabled(true)
                setScaleEnabled(true)
                setPinchZoom(false)
                setVisibleXRangeMaximum(10f)
                setVisibleXRangeMinimum(2f)
                setDrawGridBackground(false)
                maxHighlightDistance = 300f
                isDragEnabled = true
                val m = Matrix()
                // Zoom bands as in initLineChartList, without the 11-or-12 band.
                when {
                    lineValue.size > 149 -> {
                        m.postScale(34.4f, 1f)
                    }
                    lineValue.size > 99 -> {
                        m.postScale(25.4f, 1f)
                    }
                    lineValue.size > 49 -> {
                        m.postScale(15.8f, 1f)
                    }
                    lineValue.size > 10 -> {
                        m.postScale(5.8f, 1f)
                    }
                    else -> {
                        m.postScale(0.5f, 1f)
                    }
                }
                viewPortHandler.refresh(m, this, false)
                setScaleXEnabled(true)
                isScaleYEnabled = false
            }.also { mLineChart ->
                val color = ContextCompat.getColor(requireContext(), R.color.col_92a)
                mLineChart.xAxis.run {
                    granularity = 1f
                    setTextColor(color)
                    isEnabled = true
                    setDrawGridLines(false)
                    setDrawAxisLine(false)
                    position = XAxis.XAxisPosition.BOTTOM
                    setAvoidFirstLastClipping(false)
                    valueFormatter = IAxisValueFormatter { value, _ ->
                        if (value.toInt() in lineValue.indices) {
                            (lineValue[value.toInt()].data as MutableList<String>)[0].toString()
                        } else {
                            ""
                        }
                    }
                }
                mLineChart.axisLeft.run {
                    // A tight margin around the merged range: a minimum of 112 and a maximum of
                    // 145 give an axis from 111.6 to 145.3.
                    setLabelCountAndMaxMinValue(6, false, min - 0.4f, max + 0.3f)
                    setTextColor(color)
                    setDrawAxisLine(false)
                    setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                    gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                    setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
                    setDrawGridLines(true)
                    setDrawZeroLine(true)
                }

                val mv = ICompareMarkView(requireContext(), R.layout.mark_view_compare, getUnit(pageType.toInt()), ICompareMarkView.MarkPage.XYa)
                mLineChart.marker = mv
                mv.setChartView(mLineChart)

            }.also { mLineChart ->
                mLineChart.axisRight.apply {
                    isEnabled = false
                }
                mLineChart.legend.isEnabled = false
            }.invalidate()
            // Segments come from the NaN gaps set in setChartdata. With A at 08:00 (selected), B
            // at 09:00 (compared) and C at 10:00 (selected), the selected pass yields [A] and [C],
            // so selected points separated by a compared reading are not joined.
            if (lineValue.isNotEmpty()) {
                val sets = ArrayList<ILineDataSet>()
                val lineList = splitDataIntoSegmentsLine(chartLineList, isHigh)
                val lineSets = lineList.mapNotNull { segment ->
                    if (segment.isEmpty()) {
                        null
                    } else {
                        val set = segment.mapIndexed { _, model ->
                            Entry(
                                model.index.toFloat(),
                                if (isHigh) model.high else model.low,
                                lineValue[model.index].data
                            )
                        }

                        // 将当前分割的数据段添加到 lineSets
                        setData(mLineChart, set)
                    }
                }
                // The compared pass runs on the same elements, reading highCompare or lowCompare,
                // so its gaps fall at the selected readings.
                val lineListCompare = splitDataIntoSegmentsLineCompare(chartLineList, isHigh)
                val lineSetsCompare = lineListCompare.mapNotNull { segment ->
                    if (segment.isEmpty()) {
                        null
                    } else {
                        val set = segment.mapIndexed { _, model ->
                            Entry(
                                model.index.toFloat(),
                                if (isHigh) model.highCompare else model.lowCompare,
                                lineValueCompare[model.index].data
                            )
                        }
                        setData2(mLineChart, set)
                    }
                }
                sets.addAll(lineSets)
                sets.addAll(lineSetsCompare)
                val data = LineData(sets).apply {
                    setValueTextSize(9f)
                    setDrawValues(false)
                }
                mLineChart.data = data
                // Scrolls to the last day entry, which holds the latest time after sorting.
                mLineChart.moveViewToX(lineValue[lineValue.size-1].x)
            }
        } else {

            // Clearing first means that a reply with no bars leaves only the no-data text.
            mBarChart.run {
                clear()

                setNoDataText(getString(R.string.line_chart_not_data))
                setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }
            if (barValue.size != 0 || barValueCompare.size != 0) {
                mBarChart.setBackgroundColor(Color.WHITE)
                mBarChart.description.isEnabled = false
                mBarChart.setTouchEnabled(true)
                mBarChart.setPinchZoom(true)
                mBarChart.setDrawGridBackground(false)
                mBarChart.maxHighlightDistance = 300f
                mBarChart.isDragEnabled = true
                mBarChart.setScaleXEnabled(true)
                mBarChart.isScaleYEnabled = false

                mBarChart.also {
                    val x = it.xAxis
                    val color = ContextCompat.getColor(requireContext(), R.color.col_92a)
                    x.run {
                        granularity = 1f
                        setTextColor(color)
                        textSize = 9f
                        axisMinimum = 0f
                        // Zoom from the bar count: 7 week bars give about 0.93, 12 months 1.6, and
                        // 31 days about 4.13.
                        setChartData(barValue.size,it)
                        isEnabled = true
                        setDrawGridLines(false)
                        setDrawAxisLine(false)
                        xOffset = 0.6f
                        position = XAxis.XAxisPosition.BOTTOM
                        // With centred labels the positions fall between whole numbers, and
                        // toInt() truncates them to the group index, whose selected bar supplies
                        // the label.
                        valueFormatter = IAxisValueFormatter { value, _ ->
                            if (value.toInt() in barValue.indices) {
                                (barValue[value.toInt()].data as MutableList<String>)[0].toString()
                            } else {
                                ""
                            }
                        }
                    }

                    mBarChart.axisLeft.run {
                        setLabelCountAndMaxMinValue(6, false, min, max)
                        setTextColor(color)
                        setDrawAxisLine(false)
                        setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                        gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                        setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
                        setDrawGridLines(true)
                        setDrawZeroLine(true)
                        xOffset = 5f
                    }
                    val mv = ICompareMarkView(requireContext(), R.layout.mark_view_compare, getUnit(pageType.toInt()), ICompareMarkView.MarkPage.XYa)
                    mBarChart.marker = mv
                    mv.setChartView(mBarChart)

                }.axisRight.apply {
                    isEnabled = false
                }
                mBarChart.legend.isEnabled = false

                // 创建一个 BarDataSet 列表
                val barSets = ArrayList<IBarDataSet>()

                // BarDataSet 1
                val set1 = BarDataSet(barValue, "DataSet 1").apply {
                    setDrawValues(false)
                    valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
                    highLightColor = ContextCompat.getColor(requireContext(), R.color.col_C6B)
                    color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
                }
                barSets.add(set1)

                // BarDataSet 2
                val set2 = BarDataSet(barValueCompare, "DataSet2").apply {
                    valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_8c6)
                    highLightColor = ContextCompat.getColor(requireContext(), R.color.col_8c6)
                    color = ContextCompat.getColor(requireContext(), R.color.col_9BD)
                }
                BarData(set2)
                barSets.add(set2)

                // 创建一个 BarData 对象时传递 barSets
                val data = BarData(barSets).apply {
                    setValueTextSize(9f)
                    setDrawValues(false)
                    if (type == 2) {
                        barWidth = 0.34f
                    } else
                        barWidth = calculateBarWidth(dataSetCount)
                }
                // Groups every bar pair from x = 0.
                data.groupBars(0f, 0.14f, 0.03f)
                mBarChart.xAxis.apply {
                    setCenterAxisLabels(true)
                    axisMinimum = 0f
                    axisMaximum = barValueCompare.size.toFloat()
                    // These values replace the width and grouping chosen just above. With a bar
                    // width of 0.36, a bar space of 0.04 and a group space of 0.2, two sets take 2
                    // × (0.36 + 0.04) + 0.2 = 1.0 unit per group. Group i spans i to i + 1, so an
                    // axis maximum equal to the bar count fits every group.
                    data.barWidth = 0.36f
                    data.groupBars(0f, 0.2f, 0.04f)
                }
                mBarChart.data = data
                mBarChart.invalidate()
            }
        }
    }

    /**
     * Returns a styled set for one selected segment. initChart clears the chart before calling
     * this, so each segment gets a new set rather than reusing index 0.
     */
    private fun setData(mLineChart: LineChart, values: List<Entry>) : LineDataSet {

        val set1: LineDataSet
        if (mLineChart.getData() != null && (mLineChart.getData() as LineData).dataSetCount > 0) {
            set1 = (mLineChart.getData() as LineData).getDataSetByIndex(0) as LineDataSet
            set1.values = values
            (mLineChart.getData() as LineData).notifyDataChanged()
            mLineChart.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(values, "DataSet 1").apply {
                mode = LineDataSet.Mode.LINEAR
                cubicIntensity = 0.2f
                setDrawFilled(false)
                lineWidth = 2.5f
                setDrawCircleHole(false)
                setDrawCircles(true)
                circleRadius = 3.5f
                highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
                enableDashedHighlightLine(10f, 5f, 0f)
                setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_41c))
                color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
                setDrawHorizontalHighlightIndicator(false)
                fillFormatter =
                    IFillFormatter { _: ILineDataSet?, _: LineDataProvider? -> mLineChart.getAxisLeft().axisMinimum }
                valueFormatter = IValueFormatter { value: Float, _: Entry?, _: Int, _: ViewPortHandler? -> value.toString() }
            }

            val data = LineData()
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set1
    }

    /**
     * The same as setData, but labelled "DataSet 2" and coloured for the compared series.
     */
    private fun setData2(mLineChart: LineChart, values: List<Entry>) : LineDataSet {

        val set1: LineDataSet
        if (mLineChart.getData() != null && (mLineChart.getData() as LineData).dataSetCount > 0) {
            set1 = (mLineChart.getData() as LineData).getDataSetByIndex(0) as LineDataSet
            set1.values = values
            (mLineChart.getData() as LineData).notifyDataChanged()
            mLineChart.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(values, "DataSet 2").apply {
                mode = LineDataSet.Mode.LINEAR
                cubicIntensity = 0.2f
                setDrawFilled(false)
                lineWidth = 2.5f
                setDrawCircleHole(false)
                setDrawCircles(true)
                circleRadius = 3.5f
                highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
                enableDashedHighlightLine(10f, 5f, 0f)
                color = ContextCompat.getColor(requireContext(), R.color.col_9BD)
                setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_9BD))
                setDrawHorizontalHighlightIndicator(false)
                fillFormatter =
                    IFillFormatter { _: ILineDataSet?, _: LineDataProvider? -> mLineChart.getAxisLeft().axisMinimum }
                valueFormatter = IValueFormatter { value: Float, _: Entry?, _: Int, _: ViewPortHandler? -> value.toString() }
            }

            val data = LineData()
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set1
    }
    /**
     * Splits at NaN values of high or low, chosen by isHigh. Highs of [120, NaN, NaN, 130, 125]
     * give [[120], [130, 125]]; runs of NaN at the start, in the middle or at the end never
     * produce empty segments.
     */
    private fun splitDataIntoSegmentsLine(
        dataList: List<XYaDataManageChartBean>,
        isHigh: Boolean
    ): List<List<XYaDataManageChartBean>> {
        val result = mutableListOf<List<XYaDataManageChartBean>>()
        var currentSegment = mutableListOf<XYaDataManageChartBean>()

        for (model in dataList) {
            if (isHigh) {
                if (model.high.isNaN()) {
                    if (currentSegment.isNotEmpty()) {
                        result.add(currentSegment)
                        currentSegment = mutableListOf()
                    }
                } else {
                    currentSegment.add(model)
                }
            } else {
                if (model.low.isNaN()) {
                    if (currentSegment.isNotEmpty()) {
                        result.add(currentSegment)
                        currentSegment = mutableListOf()
                    }
                } else {
                    currentSegment.add(model)
                }
            }
        }

        if (currentSegment.isNotEmpty()) {
            result.add(currentSegment)
        }

        return result
    }
    /**
     * The same splitting as splitDataIntoSegmentsLine, but over highCompare or lowCompare.
     */
    private fun splitDataIntoSegmentsLineCompare(
        dataList: List<XYaDataManageChartBean>,
        isHigh: Boolean
    ): List<List<XYaDataManageChartBean>> {
        val result = mutableListOf<List<XYaDataManageChartBean>>()
        var currentSegment = mutableListOf<XYaDataManageChartBean>()

        for (model in dataList) {
            if (isHigh) {
                if (model.highCompare.isNaN()) {
                    if (currentSegment.isNotEmpty()) {
                        result.add(currentSegment)
                        currentSegment = mutableListOf()
                    }
                } else {
                    currentSegment.add(model)
                }
            } else {
                if (model.lowCompare.isNaN()) {
                    if (currentSegment.isNotEmpty()) {
                        result.add(currentSegment)
                        currentSegment = mutableListOf()
                    }
                } else {
                    currentSegment.add(model)
                }
            }
        }

        if (currentSegment.isNotEmpty()) {
            result.add(currentSegment)
        }

        return result
    }
    /**
     * Splits on high alone: [a, NaN, b] gives [[a], [b]].
     */
    fun splitDataIntoSegments(dataList: List<DataManageTendencyBean.Model>): List<List<DataManageTendencyBean.Model>> {
        val result = mutableListOf<List<DataManageTendencyBean.Model>>()
        var currentSegment = mutableListOf<DataManageTendencyBean.Model>()

        for (model in dataList) {
            if (model.high.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    result.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(model)
            }
        }

        if (currentSegment.isNotEmpty()) {
            result.add(currentSegment)
        }

        return result
    }

    /** 检查数据是否包含完整的时间范围 */
    private fun checkData(segmentsCompare: MutableList<MutableList<DataManageTendencyBean.Model>>): List<List<DataManageTendencyBean.Model>> {
        // Needs at least one non-empty segment; an empty list throws IndexOutOfBoundsException. A
        // list that does not start at "00:00" gets a one-item "00:00" segment added at the end,
        // not the front.
        when (true) {
            (segmentsCompare[0][0].time != "00:00") -> {
                val list = ArrayList<DataManageTendencyBean.Model>()
                list.add(
                    DataManageTendencyBean.Model("00:00", 0f, 0f, 0f)
                )
                segmentsCompare.add(list)
            }
            else -> {}
        }
        // This check runs after the first one, so when "00:00" was just appended, the last item is
        // "00:00" and a "23:50" segment is appended as well.
        when (true) {
            (segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != "23:50") -> {
                val list = ArrayList<DataManageTendencyBean.Model>()
                list.add(
                    DataManageTendencyBean.Model("23:50", 0f, 0f, 0f)
                )
                segmentsCompare.add(list)
            }
            else -> {}
        }
        return segmentsCompare
    }

    /** 将时间转换为索引值 */
    fun convertTimeToIndex(time: String): Int {
        // Counts ten-minute slots since midnight, using integer division: "08:35" gives (480 + 35)
        // / 10 = 51, and "23:50" gives 143.
        val list = time.split(":")
        return (list[0].toInt()*60 + list[1].toInt()) / 10
    }

    /** 设置图表数据的缩放比例 */
    private fun setChartData(count: Int, mChart: BarChart) {
        // Only the X scale changes; Y stays at 1, so the bars scroll sideways.
        val matrix = Matrix()
        matrix.postScale(scaleNum(count), 1f)

        mChart.viewPortHandler.refresh(matrix, mChart, false)
    }


    /** 定义缩放比例 */
    private fun scaleNum(xCount: Int): Float {
        // Linear in the count: 12 gives 1.6.
        return xCount * scalePercent
    }

    /** 计算每根柱形图的宽度 */
    private fun calculateBarWidth(dataCount: Int): Float {
        // 使用Kotlin的标准库函数来找出最小和最大值
        val maxValue = 0.38f  // 设定最大值
        val minValue = 0.29f  // 设定最小值
        val spacePercentage = 0.1f  // 空间占比

        // 计算空间占比和柱形宽度
        val space = (1f - spacePercentage * (dataCount - 1)) / dataCount
        // With dataCount 2, (1 - 0.1) / 2 = 0.45, clamped to 0.38; with 3, 0.8 / 3 ≈ 0.267, raised
        // to 0.29.
        return max(minValue, min(maxValue, space))
    }

    /** 获取指定天数前的日期 */
    private fun getDateAdd(days: Int): Date? {
        // Goes back `days` days from now at the same time of day; getDateAdd(6) is six days ago.
        // The result is never null despite the nullable type.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -days)
        val time = calendar.time
        return time
    }

    /** 获取相隔指定天数的日期 */
    private fun getdateMunise(i: Int): Date {
        // Adds i days to now: -1 gives yesterday and 0 gives today.
        val instance = getInstance()
        instance.add(Calendar.DAY_OF_YEAR, i)
        val time = instance.time
        return time
    }

    /**
     * 获取指定周前的开始和结束日期，并生成指定格式的字符串。
     * @param weekCount 需要回退的周数。
     * @return 返回一个描述时间范围的字符串。
     */
    fun getPreviousWeekDateRange(weekCount: Int): String {
        // The Monday-first setting carries into both clones, so setting DAY_OF_WEEK to SUNDAY
        // gives the Sunday that ends the week. If today is a Wednesday, weekCount 1 gives the week
        // ending three days ago. If today is a Sunday, it gives the week ending a week ago.
        val cal = Calendar.getInstance()
        cal.firstDayOfWeek = Calendar.MONDAY
        val today = cal.time

        val startCal = (cal.clone() as Calendar).apply {
            add(Calendar.WEEK_OF_YEAR, -weekCount)
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        }

        val endCal = (cal.clone() as Calendar).apply {
            add(Calendar.WEEK_OF_YEAR, -weekCount)
            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        }

        val dateFormat = SimpleDateFormat("yyyy-MM-dd",Locale.getDefault())
        return dateFormat.format(startCal.time) + "至" + dateFormat.format(endCal.time)
    }

    fun getPreviousMonthDateRange(monthCount: Int): String {
        // Calendar handles the year boundary: in January, monthCount 1 gives December of the year
        // before.
        val cal = Calendar.getInstance()
        cal.add(Calendar.MONTH, -monthCount)  // 减去指定的月数

        val dateFormat = SimpleDateFormat("yyyy-MM",Locale.getDefault())
        val date = cal.time
        return dateFormat.format(date)
    }

    /** 按照无效值(NaN)将数据分段 */
    private fun splitDataIntoSegmentsLineList(dataList: List<HealthDataManageRecentlyBean.Model>): List<List<HealthDataManageRecentlyBean.Model>> {

        // A record stays in a run only if both high and low are numbers, so candles and both lines
        // break at the same records.
        val segments = mutableListOf<List<HealthDataManageRecentlyBean.Model>>()
        var currentSegment = mutableListOf<HealthDataManageRecentlyBean.Model>()

        for (item in dataList) {
            if (!item.high.isNaN() && !item.low.isNaN()) {
                currentSegment.add(item)
            } else {
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            }
        }

        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }
        return segments
    }

    /** 构建周期为周的时间段列表 */
    private fun buildWeekLower26(shouldEnd: Date?): MutableList<String> {
        // Lists every Monday-to-Sunday week from the week one year back up to the end, as
        // "start至end" strings, newest first. The end is shouldEnd if given, otherwise now.
        val start = getInstance()
        start.firstDayOfWeek = MONDAY
        start.add(YEAR, -1)

        val end = getInstance()
        if (shouldEnd != null) {
            end.time = shouldEnd
        }

        val ranges = mutableListOf<String>()
        val weekStart = (start.clone() as Calendar).apply {
            set(DAY_OF_WEEK, MONDAY)
        }

        // weekStart keeps the current time of day. A week is listed only while its Monday at that
        // time is before the end, so a shouldEnd at midnight on a Monday excludes its own week.
        while (weekStart.before(end)) {
            val weekEnd = (weekStart.clone() as Calendar).apply {
                set(DAY_OF_WEEK, SUNDAY)
            }

            ranges.add(
                SimpleDateFormat("yyyy-MM-dd").format(weekStart.time) + "至" +
                        SimpleDateFormat("yyyy-MM-dd").format(weekEnd.time)
            )

            weekStart.add(WEEK_OF_YEAR, 1)
        }
        // Reversing puts the newest week at index 0, which is the entry that initBottomDialog
        // removes.
        return ranges.reversed().toMutableList()
    }

    /** 根据数据类型获取单位 */
    fun getUnit(dataType: Int): String {
        // Maps the numeric pageType to the unit shown in markers and next to the newest value;
        // unknown types get an empty string.
        return when (dataType) {
            1 -> "mmol/L"
            2 -> "mmHg"
            3 -> "kg"
            4 -> "μmol/L"
            5 -> "mmol/l"
            else -> ""
        }
    }

    private fun handleNewestValue(body: RespBody<*>) {
        if (body.code == 0) {
            // With no reading, placeholders are shown and the status label is hidden.
            val data = body.data as HealthDataManageNewestBean? ?: run {
                binding.tvXueYaDataManageNewestValue.text = "--"
                binding.tvXueYaDataManageNewestUnit.text = getUnit(pageType.toInt())
                binding.tvXueYaDataManageMeasuringTime.text = "测量时间：--"
                binding.tvXueYaDataManageMeasuringStatus.visibility = View.GONE
                return
            }
            binding.tvXueYaDataManageMeasuringStatus.visibility = View.VISIBLE
            val dataValue = data.dataValue
            // Comma-separated pairs are shown with a slash: "135,88" becomes "135/88".
            binding.tvXueYaDataManageNewestValue.text =
                if (TextUtils.isEmpty(dataValue)) "--"
                else if (data.dataValue.contains(",")) {
                    data.dataValue.replace(",", "/")
                } else data.dataValue
            binding.tvXueYaDataManageNewestUnit.text = getUnit(pageType.toInt())
            binding.tvXueYaDataManageMeasuringTime.text = if (TextUtils.isEmpty(data.time)) "测量时间：--"
            else "测量时间：${data.time}"
            // Only a comma pair gets a status, and it is judged on the first number alone:
            // bloodStatu 0 shows "正常", and any other result shows "异常".
            if (!TextUtils.isEmpty(dataValue) && dataValue.contains(",")) {
                val split = dataValue.split(",")
                val bloodStatu = OrganStatusCalcUtil.bloodStatu(split[0].toFloat())
                if (bloodStatu == 0) {
                    binding.tvXueYaDataManageMeasuringStatus.text = "正常"
                    binding.tvXueYaDataManageMeasuringStatus.setTextColor(resources.getColor(R.color.col_7CF))
                } else {
                    binding.tvXueYaDataManageMeasuringStatus.text = "异常"
                    binding.tvXueYaDataManageMeasuringStatus.setTextColor(resources.getColor(R.color.yellow_fc))
                }
            }
        } else {
            CommonToastUtils.showToast("获取最新一条数据失败：${body.msg}")
        }
    }

    private fun handleAbnormalData(body: RespBody<*>) {
        if (body.code == 0) {
            // Splits the abnormal readings into two lists for setOrganStatu. The hypotension group
            // goes to lowList, and groups one, two and three go to highList. Each list is sorted
            // by time and stored as "high/low" text with the time beside it.
            val data = body.data as XYBloodPressureBean? ?: return
            val valueList = arrayListOf<XYBloodPressureExceptionBean>()
            if (data.hypotension.size > 0) {
                data.hypotension.forEach() {
                    valueList.add(it)
                }
            }
            if (valueList.size > 1) {
                valueList.sortBy { it.time }
            }

            valueList.forEach {
                lowList.add("${it.high}/${it.low}")
                lowListTime.add(it.time.toString())
            }

            val valueList1 = arrayListOf<XYBloodPressureExceptionBean>()
            if (data.one.size > 0) {
                data.one.forEach() {
                    valueList1.add(it)
                }
            }
            if (data.two.size > 0) {
                data.two.forEach() {
                    valueList1.add(it)
                }
            }
            if (data.three.size > 0) {
                data.three.forEach() {
                    valueList1.add(it)
                }
            }
            if (valueList1.size > 1) {
                valueList1.sortBy { it.time }
            }

            valueList1.forEach {
                highList.add("${it.high}/${it.low}")
                highListTime.add(it.time.toString())
            }
        } else {
            CommonToastUtils.showToast("获取异常数据失败:${body.msg}")
        }
    }


    private fun handleDeviceBind(body: RespBody<*>) {
        // A non-empty list shows the first device's serial in the dialog. An empty list opens the
        // bind screen with deviceType "1".
        if ((body.data as MutableList<BindDeviceListBean>).size > 0) {
            deviceNo = (body.data as MutableList<BindDeviceListBean>)[0].sn.toString()
            bindDeviceDialogBind.show()
        } else {
            bundle.clear()
            bundle.putString("deviceType", "1")
            RouteManager.goAct(
                "/health/com/weltero/health/act/XueyaDeviceBindAct",
                bundle
            )
        }
    }


    private fun handleMeasurePlan(body: RespBody<*>) {
        // Any non-null reply replaces the placeholder days.
        if (body.data != null && (body.data as UserHealthDbpPlanBean).dateList.size >= 0) {
            planList.clear()
            planList.addAll((body.data as UserHealthDbpPlanBean).dateList)
            measurePlanListAdapter.notifyDataSetChanged()
        }
        // The listener is set again on every reply, so it always passes the latest plan bean to
        // the settings screen.
        binding.tvSeeMoreMeasurePlan.setOnClickListener {
            bundle.clear()
            if (body.data != null)
                bundle.putSerializable("bean", body.data as Serializable)
            RouteManager.goAct(
                "/health/com/weltero/health/act/SetMeasurePlanAct",
                bundle
            )
        }
    }

    private fun setOrganStatu(total: HealthDataManageRecentlyBean.Total?) {
        // A null total leaves the status cells as they are. Otherwise three cells show the normal,
        // high and low counts.
        total ?: return
        binding.mOrganView.tvFirstName.text = "正常"
        binding.mOrganView.tvFirstValue.text = setSpan(total.normal)
        if (total.normal == 0) {
            // INVISIBLE rather than GONE keeps the cell's layout fixed when a count is zero.
            binding.mOrganView.ivFirst.visibility = View.INVISIBLE
        } else {
            binding.mOrganView.ivFirst.visibility = View.VISIBLE
        }
        binding.mOrganView.tvSecondName.text = "高血压"
        binding.mOrganView.tvSecondValue.text = setSpan(total.high)
        if (total.high == 0) {
            binding.mOrganView.ivSecond.visibility = View.INVISIBLE
        } else {
            binding.mOrganView.ivSecond.visibility = View.VISIBLE
        }
        binding.mOrganView.tvThreeName.text = "低血压"
        binding.mOrganView.tvThreeValue.text = setSpan(total.low)
        if (total.low == 0) {
            binding.mOrganView.ivThree.visibility = View.INVISIBLE
        } else {
            binding.mOrganView.ivThree.visibility = View.VISIBLE
        }

        binding.mOrganView.root.visibility = View.VISIBLE

        // The lists are read when the user taps, so the screen receives whatever the latest
        // abnormal reply left in them.
        binding.mOrganView.layoutOrgan2.setOnClickListener {
            val exceptionKey = binding.mOrganView.tvSecondName.text.toString()
            bundle.clear()
            bundle.putString(
                BaseExceptionDataAct.exceptionKey,
                exceptionKey
            )
            bundle.putStringArrayList(
                BaseExceptionDataAct.exceptionList,
                highList
            )
            bundle.putStringArrayList(
                BaseExceptionDataAct.exceptionListTime,
                highListTime
            )
            RouteManager.goAct(
                "/health/com/weltero/health/act/XueyaExceptionDataAct",
                bundle
            )
        }
        binding.mOrganView.layoutOrgan3.setOnClickListener {
            val exceptionKey = binding.mOrganView.tvThreeName.text.toString()
            bundle.clear()
            bundle.putString(
                BaseExceptionDataAct.exceptionKey,
                exceptionKey
            )
            bundle.putStringArrayList(
                BaseExceptionDataAct.exceptionList,
                lowList
            )
            bundle.putStringArrayList(
                BaseExceptionDataAct.exceptionListTime,
                lowListTime
            )
            RouteManager.goAct(
                "/health/com/weltero/health/act/XueyaExceptionDataAct",
                bundle
            )
        }
    }

    private fun setSpan(time: Int): SpannableString? {
        // Styles everything but the last character: 12 becomes "12次", with "12" (indices 0 to 2)
        // bold, coloured and 24 dp, and "次" left plain.
        val message = "$time"
        val temString = "${message}次"
        val spannableString = SpannableString(temString)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.col_313)),
            0,
            temString.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(24, true),
            0,
            temString.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            temString.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    private fun setRecentyHealthData(data: HealthDataManageRecentlyBean) {
        // Rebuilds the recent line and candle lists from the indexed models, then draws both
        // charts. The Y range comes from data.value, widened by 10 on each side.
        lineListData.clear()
        lineList.clear()
        lineListCompare.clear()
        respiratoryRespCandleList.clear()
        respiratoryRespCandleColorList.clear()
        lineListData = (data.model)
        lineListData.forEach {
            // The shared data list for a record is [time, "", high, low]. The axis formatters read
            // element 0 as the x label.
            val every = arrayListOf<Any>()
            every.add(it.time)
            every.add("")
            every.add(it.high.toString())
            every.add(it.low.toString())
            //血压
            //进行转换
            lineList.add(
                Entry(
                    it.index.toFloat(),
                    it.high.toFloat(),
                    every
                )
            )
            lineListCompare.add(
                Entry(
                    it.index.toFloat(),
                    it.low.toFloat(),
                    every
                )
            )
            respiratoryRespCandleList.add(
                CandleEntry(
                    it.index.toFloat(),
                    it.high.toFloat(),
                    it.low.toFloat(),
                    it.high.toFloat(),
                    it.low.toFloat(),
                    every
                )
            )
            // Candle colour follows bloodStatu of the high value: 1 maps to blue, 2 to 4 map to
            // red, and 0 or anything else maps to green. A high of zero or less gets a fixed
            // colour from parseColor, so the colour list stays one-to-one with the candles.
            if (it.high > 0) {
                respiratoryRespCandleColorList.add(
                    run {
                        val bloodStatu = OrganStatusCalcUtil.bloodStatu(it.high.toFloat())
                        when (bloodStatu) {
                            1 -> requireContext().resources.getColor(R.color.blue_2fa)
                            2, 3, 4 -> requireContext().resources.getColor(R.color.red_fe)
                            0 -> requireContext().resources.getColor(R.color.green_21e)
                            else -> requireContext().resources.getColor(R.color.green_21e)
                        }
                    }
                )
            } else {
                respiratoryRespCandleColorList.add(Color.parseColor("#12000000"))
            }

        }
        data.value.let {
            // Takes the larger maximum and the smaller minimum: maxHigh 150 with maxLow 95 gives
            // 150, and minHigh 110 with minLow 70 gives 70.
            var lineChartMaxValue = if (it.maxHigh > it.maxLow) it.maxHigh.toFloat()
            else it.maxLow.toFloat()
            var lineChartMinValue = if (it.minHigh < it.minLow) it.minHigh.toFloat()
            else it.minLow.toFloat()
            // The +10 applies to any non-negative maximum, so 150 becomes 160.
            if(lineChartMaxValue>=0){
                lineChartMaxValue += 10f
            }
            // The -10 applies only when the result stays non-negative: 70 becomes 60, but 8 stays
            // 8.
            if(lineChartMinValue-10f>=0){
                lineChartMinValue-=10f
            }
            // The line chart then widens to min - 30 and max + 20 (30 to 180 for 60 and 160). The
            // candle chart widens by 10 on each side and floors at zero (50 to 170).
            initLineChartList(lineChartMaxValue,lineChartMinValue)
            initKChart(lineChartMaxValue,lineChartMinValue)
        }
    }

    private fun createMTitles() = arrayOf("日", "周", "月", "年")

    private fun createWeeker() = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

    private fun createImageIds() = ImageIdsProvider()

    /**
     * Each call returns a new picker, so every lazy picker field above holds its own instance.
     */
    private fun createXyTimeSelect() = TimeSelectCompare()

    private fun createTimeSelect() = TimeSelectCompare()

    private fun createTimeMonthSelect() = TimeSelectCompare()

    private fun createXyTimeMonthSelect() = TimeSelectCompare()

    private fun createTimeYearSelect() = TimeSelectCompare()

    private fun createXyTimeYearSelect() = TimeSelectCompare()

    private fun createTimeSelectCompare() = TimeSelectCompare()

    private fun createTimeMonthSelectCompare() = TimeSelectCompare()

    private fun createTimeYearSelectCompare() = TimeSelectCompare()

    private fun createMAdapter() = DataManageShowAdapter()

    private fun createMeasurePlanListAdapter() = MeasurePlanListAdapter()
}
