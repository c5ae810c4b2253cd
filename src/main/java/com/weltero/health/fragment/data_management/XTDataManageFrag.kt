/*
 * Shows one kind of health reading for one user in two sections: an overview chart for a chosen
 * day, week, month or year with normal, high and low counts, and a trend section that compares a
 * selected period with a comparison period. The trend section uses a line chart for days and a
 * grouped bar chart for weeks, months and years. Tab listeners, pickers and week sheets write the
 * chosen period into TextViews and into shared fields (type, qkType, dayDate, weekDate, mouthDate,
 * yearDate), then ask DataManageVm to load. observer() receives the replies. Trend replies go
 * through setChartdata into the lineValue and barValue lists and then into initChart. Overview
 * replies go through setRecentyHealthData into lineList and then into initLineChartList. The date
 * TextViews also serve as state: requests and result handling parse their text again, so it must
 * keep the form the current type expects, namely yyyy-MM-dd, yyyy-MM-dd至yyyy-MM-dd, yyyy-MM or
 * yyyy.
 */
package com.weltero.health.fragment.data_management

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.charts.BarChart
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
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ViewPortHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseFragList
import com.weltero.base.utils.OrganStatusCalcUtil
import com.weltero.base.weight.TipDialog
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeSelect
import com.weltero.common.TimeSelectCompare
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.HealthManageRefreshEvent
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.act.exception.BaseExceptionDataAct
import com.weltero.health.adapter.XueTangDataManageAdapter
import com.weltero.health.databinding.ActXtDataManageBinding
import com.weltero.health.vm.DataManageVm
import com.weltero.health.weight.CustomXAxisRenderer
import com.weltero.health.weight.ICompareMarkLineView
import com.weltero.health.weight.ICompareMarkView
import com.weltero.network.model.BindDeviceListBean
import com.weltero.network.model.DataManageChartBean
import com.weltero.network.model.DataManageTendencyBean
import com.weltero.network.model.HealthDataBean
import com.weltero.network.model.HealthDataManageNewestBean
import com.weltero.network.model.HealthDataManageRecentlyBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RecentlyHealthBean
import com.weltero.network.model.XTExceptionBean
import com.weltero.network.utils.LogUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Uses the inherited mViewModel, bundle and page. bundle is one shared object, so every navigation
 * path here clears it before it puts its own keys and routes.
 */
class XTDataManageFrag : BaseFragList<DataManageVm>() {

    /**
     * Inflated from the fragment's layoutInflater on first access. setLayout hands its root to the
     * base class, and every later binding access reuses that same instance.
     */
    val binding : ActXtDataManageBinding by lazy {
        ActXtDataManageBinding.inflate(layoutInflater)
    }
    /**
     * The setter is exposed to Java under the name setId. The value is the user id from the
     * arguments; it goes with every request and is compared with the stored user_id to decide
     * whether the measure-upload entry shows.
     */
    @set:JvmName("setId")
    var id_2 = ""
    /**
     * Only indexes 1 and 2 are read, in the trend observer, to pick the icon that shows the
     * direction of the comparison.
     */
    private val imageIds: Array<Int> by lazy { createImageIds() }
    /**
     * Both tab layouts are built from these four titles, so tab position p maps to type or qkType
     * p + 1.
     */
    private val mTitles = arrayOf("日", "周", "月","年")
    /**
     * Monday-first weekday labels. Week bars take their x labels from here rather than from model
     * times, so a week series is expected to have at most seven slots, one per label.
     */
    val weeker : Array<String> by lazy { createWeeker() }
    private val mTabEntities = ArrayList<CustomTabEntity>()  //标签列表
    /**
     * Points for the overview chart mLineChartList. x is the model index, and data carries [time,
     * "", value, "0"] for the label formatter and the marker view.
     */
    private var lineList = ArrayList<Entry>() //血糖数据管理折线图
    /**
     * Line of the selected day. Position i matches chartLineList index i, and initChart relies on
     * that when it looks up lineValue[it.index].
     */
    var lineValue = ArrayList<Entry>() //血糖数据管理当前X坐标和Y坐标数据
    private var lineValueCompare = ArrayList<Entry>()//血糖数据管理对比X坐标和Y坐标数据
    /**
     * Bars of the selected period. Each entry's data holds [label, "0", current value, compare
     * value], and the matching compare bar shares the same list object.
     */
    var barValue = ArrayList<BarEntry>() //当前X坐标对应Y坐标的数据集
    private var barValueCompare = ArrayList<BarEntry>()//对比X坐标对应Y坐标的数据集
    /**
     * Merged points of both days for the day trend. Each bean has either the current or the
     * compare value set and 0 in the other slot; setChartdata later turns those zeros into NaN.
     */
    private var chartLineList : MutableList<DataManageChartBean> = ArrayList()
    /**
     * Copies of the current and comparison models from the last trend reply. In month mode they
     * are padded so both have the same length.
     */
    private var list: MutableList<DataManageTendencyBean.Model> = ArrayList()
    private var listCompare: MutableList<DataManageTendencyBean.Model> = ArrayList()
    /**
     * Assigned in setRecentyHealthData. initLineChartList reads it only when lineList is
     * non-empty, and lineList is filled only in that same method, right after this assignment.
     */
    private lateinit var lineListData : List<HealthDataManageRecentlyBean.Model>  //最近健康数据管理列表
    /**
     * The week wheel inside bottomSheetDialog. Its adapter is replaced on each open with a list
     * that depends on whether the selection side or the comparison side was tapped.
     */
    private var weekWheelView: WheelView? = null //Wheel
    private val scalePercent: Float = 0.13333334f //柱状图放大的倍数
    /**
     * A value of 1 makes the wheel's confirm write the selection side; any other value writes the
     * comparison side. It is set right before the sheet is shown.
     */
    private var week = 1  //记录点击的是选择的日期还是对比的日期
    /**
     * Period of the trend section. It picks the picker opened by the date views, the date format
     * expected in their text, the chart drawn (1 draws mLineChart, the others mBarChart) and the
     * fill step in the observer.
     */
    var type = 1 //数据类型 1:日 2:周 3:月 4:年
    /**
     * Period of the overview section. Only commonTabLayout sets it, so the overview and trend
     * sections can show different periods.
     */
    var qkType = 1 //数据类型 1:日 2:周 3:月 4:年
    var pageType = "" //体温 体重等圈子类型 1: 2：血压 3：体重  4：尿酸
    /**
     * Selection-side day picker of the trend section. setTimeSelect limits it to yesterday at the
     * latest, and its confirm copies tvShowDate into tvTendencySelectDate.
     */
    private val timeSelect: TimeSelectCompare by lazy {
        TimeSelectCompare()
    }
    /**
     * Filled by the exceptionXTData observer. The click listeners set in setOrganStatu read these
     * fields when tapped, so they pass whatever the latest reply contained.
     */
    private var highListTime = ArrayList<String>() //高血糖时间
    private var lowListTime = ArrayList<String>() //低血糖时间
    private var highList = ArrayList<String>() //高血糖数据
    private var lowList = ArrayList<String>() //低血糖数据
    /**
     * Week sheet of the trend section. initBottomDialog fills it once, and the tvShowDate and
     * tvHideDate handlers show it again.
     */
    private val bottomSheetDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(requireContext())
    }
    /**
     * Week sheet of the overview section, built by initQKBottomDialog.
     */
    private val qkBottomSheetDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(requireContext())
    }
    /**
     * Month and year pickers for the selection side. Their compare twins are opened by tvHideDate
     * and start one month or one year before the current selection.
     */
    private val timeMonthSelect: TimeSelectCompare by lazy {
        TimeSelectCompare()
    }
    private val timeYearSelect: TimeSelectCompare by lazy {
        TimeSelectCompare()
    }
    private val timeYearSelectCompare : TimeSelectCompare by lazy {
        TimeSelectCompare()
    }
    private val timeSelectCompare : TimeSelectCompare by lazy {
        TimeSelectCompare()
    }
    private val timeMonthSelectCompare : TimeSelectCompare by lazy {
        TimeSelectCompare()
    }
    /**
     * Counts copied from the overview reply by setOrganStatu; each count decides whether its
     * detail icon and tap target show.
     */
    private var normalTime = 0 //正常次数
    private var highTime = 0 //高血糖次数
    private var lowTime = 0 //低血糖次数
    /**
     * Last chosen overview period for each tab; commonTabLayout puts the one for its tab into
     * tvQKShowDate. The trend pickers' confirms and the trend week sheet also write these fields,
     * so a choice on either side carries over when the overview tab is switched.
     */
    var dayDate = "" //当前天
    var weekDate = "" //上周
    var mouthDate = "" //上月
    var yearDate = "" //去年
    private var titleStr = ""
    /**
     * Taken from the first record of a weight page; it is kept once set and never overwritten.
     */
    private var heightStr = ""
    /**
     * Set from the first bound device before bindDeviceDialogBind is shown.
     */
    private var deviceNo = ""
    /**
     * The message is built when the lazy dialog is first created, so deviceNo must be set before
     * the first show(). The click callback does nothing.
     */
    private val bindDeviceDialogBind: TipDialog by lazy {
        TipDialog(
            requireActivity(), "您已绑定物联网设备，设备号：${deviceNo}，请开始测量，测量完成数据将自动上传", false, "",
            "知道了", false, "温馨提示", true
        ) {
        }
    }
    private val mAdapter : XueTangDataManageAdapter by lazy {
        XueTangDataManageAdapter()
    }
    /**
     * Overview day picker. Its confirm stores the day in dayDate and reloads the overview;
     * initTimeSelect sets its start and end dates.
     */
    private val timeQKSelect: TimeSelect by lazy {
        TimeSelect(requireContext()) {
            dayDate = it
            requestXueTangChartData()
        }
    }
    /**
     * Overview month and year pickers. Like the day picker, each confirm stores the value in its
     * field and reloads the overview.
     */
    private val timeQKMonthSelect: TimeSelect by lazy {
        TimeSelect(requireContext()) {
            mouthDate = it
            requestXueTangChartData()
        }
    }
    private val timeQKYearSelect: TimeSelect by lazy {
        TimeSelect(requireContext()) {
            yearDate = it
            requestXueTangChartData()
        }
    }


    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): DataManageVm {
        return DataManageVm()
    }

    /**
     * Subtracts days from now with Calendar.DATE and keeps the current time of day; a negative
     * argument moves forward.
     */
    private fun getDateAdd(days: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -days)
        return calendar.time
    }

    /**
     * Builds the trend week sheet. The wheel lists past weeks newest first, and the sheet opens
     * expanded at 60% of the screen height. Confirm writes the chosen range into the selection or
     * the comparison views, depending on week, and then requests the trend with both ranges.
     */
    fun initBottomDialog() {
        val contentView = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_sheet_layout, null)
        bottomSheetDialog.setContentView(contentView)
        weekWheelView = contentView.findViewById(R.id.wheelView)
        weekWheelView?.setCyclic(false)
        val list: MutableList<String> = buildWeekLower26(null)
        // Drops the newest entry, the current week, so only finished weeks can be selected.
        list.removeAt(0)
        weekWheelView?.adapter = ArrayWheelAdapter(list)
        val screenHeight = resources.displayMetrics.heightPixels
        val bottomSheetHeight = (screenHeight * 0.6).toInt() // 高度为屏幕的60%
        val behavior = bottomSheetDialog.behavior
        behavior.peekHeight = bottomSheetHeight
        // With isHideable false a swipe down cannot hide the sheet; the cancel and confirm buttons
        // close it.
        behavior.isHideable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val cancelButton = contentView.findViewById<TextView>(R.id.cancel_button)
        val confirmButton = contentView.findViewById<TextView>(R.id.confirm_button)
        cancelButton.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        confirmButton.setOnClickListener {
            // initBottomDialog sets the wheel before it installs this listener; the null check
            // only guards against a run without it.
            val wheelView = weekWheelView ?: return@setOnClickListener
            val item = wheelView.adapter.getItem(wheelView.currentItem)
            // For week 1, both selection views and weekDate take the range. Otherwise only the
            // comparison views change, and weekDate keeps the overview's week.
            if(week == 1){
                binding.tvTendencySelectDate.text = item.toString()
                binding.tvShowDate.text = item.toString()
                weekDate = binding.tvTendencySelectDate.text.toString()
                // Sends the selection and comparison ranges as shown, both in
                // yyyy-MM-dd至yyyy-MM-dd form.
                mViewModel.interceptingDate(
                    id_2,
                    type,
                    pageType,
                    binding.tvTendencySelectDate.text.toString(),
                    binding.tvTendencyComparisonDate.text.toString()
                )
            }else{
                binding.tvTendencyComparisonDate.text = item.toString()
                binding.tvHideDate.text = item.toString()
                mViewModel.interceptingDate(
                    id_2,
                    type,
                    pageType,
                    binding.tvTendencySelectDate.text.toString(),
                    binding.tvTendencyComparisonDate.text.toString()
                )
            }
            bottomSheetDialog.dismiss()
        }
    }

    override fun initData() {
        super.initData()
        // The string templates turn a missing argument into the text "null", not an empty string.
        id_2 = "${arguments?.getString("id")}"
        titleStr = "${arguments?.getString("titleStr")}"
        pageType = "${arguments?.getString("pageType")}"
        // Every pageType not listed, including "2" and "3", gets the weight label.
        binding.tvCompareName.text = when (pageType) {
            "1" -> "血糖值"
            "4" -> "尿酸值"
            "10" -> "心率值"
            "11" -> "体温值"
            "12" -> "血氧值"
            "13" -> "呼吸率值"
            else -> "体重值"
        }
    }

    /**
     * Sets the default overview periods and wires both tab layouts, both date view pairs, the
     * pickers and the sheets. initTimeSelect fills tvQKShowDate with today before it calls
     * requestXueTangChartData, so the overview loads as soon as this runs.
     */
    override fun initView() {
        super.initView()

        val today = Date()
        // Overview defaults: today, this month, this year, and weekDate as the range from six days
        // ago to today.
        dayDate = TimeUtils.date2String(today, "yyyy-MM-dd")
        mouthDate = TimeUtils.date2String(today, "yyyy-MM")
        yearDate = TimeUtils.date2String(today, "yyyy")
        weekDate =
            TimeUtils.date2String(getDateAdd(6), "yyyy-MM-dd") + "至" + dayDate //7天便宜量为6，否则多一天数据

        //无数据时的提示文字
        binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        binding.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBarChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        binding.mLineChartList.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChartList.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        // Cleared first so that running initView again does not add the tabs twice.
        mTabEntities.clear()
        for (title in mTitles) {
            mTabEntities.add(TabEntity(title, android.R.drawable.ic_delete, android.R.drawable.ic_delete))
        }
        binding.tendencyCommonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setTabData(mTabEntities)
        // Each tab sets type, retitles the labels, writes default selection and comparison periods
        // into both view pairs, requests the trend, and shows the line chart only for the day tab.
        binding.tendencyCommonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.tendencyCommonTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        //日
                        type = 1
                        binding.showTitle.text = "选择日期"
                        binding.hideTitle.text = "对比日期"
                        binding.tvTendencyComparisonTitle.text = "对比日期"
                        binding.tvTendencySelectTitle.text = "选择日期"
                        // Day defaults: yesterday against the day before.
                        binding.tvTendencySelectDate.text =
                            SimpleDateFormat("yyyy-MM-dd").format(
                                getdateMunise(
                                    -1
                                )
                            )
                        binding.tvTendencyComparisonDate.text =
                            SimpleDateFormat("yyyy-MM-dd").format(
                                getdateMunise(
                                    -2
                                )
                            )
                        binding.tvShowDate.text =
                            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1))
                        binding.tvHideDate.text =
                            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
                        mViewModel.interceptingDate(id_2, type, pageType, binding.tvTendencySelectDate.text.toString(), binding.tvTendencyComparisonDate.text.toString())
                        binding.mLineChart.visibility = View.VISIBLE
                        binding.mBarChart.visibility = View.GONE
                    }

                    1 -> {
                        //周
                        type = 2
                        binding.showTitle.text = "选择周"
                        binding.hideTitle.text = "对比周"
                        binding.tvTendencyComparisonTitle.text = "对比周"
                        binding.tvTendencySelectTitle.text = "选择周"
                        // Week defaults: last Monday-to-Sunday week against the week before. On a
                        // Wednesday, for example, the first ends three days ago and the second
                        // ends ten days ago.
                        binding.tvTendencySelectDate.text = getPreviousWeekDateRange(1, true)
                        binding.tvTendencyComparisonDate.text = getPreviousWeekDateRange(2, true)
                        binding.tvShowDate.text = getPreviousWeekDateRange(1)
                        binding.tvHideDate.text = getPreviousWeekDateRange(2)
                        mViewModel.interceptingDate(id_2, type, pageType, binding.tvTendencySelectDate.text.toString(), binding.tvTendencyComparisonDate.text.toString())
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                    }
                    2 -> {
                        //月
                        binding.showTitle.text = "选择月"
                        binding.hideTitle.text = "对比月"
                        binding.tvTendencyComparisonTitle.text = "对比月"
                        binding.tvTendencySelectTitle.text = "选择月"
                        // Month defaults: last month against two months back, both as yyyy-MM.
                        binding.tvTendencySelectDate.text = getPreviousMonthDateRange(1)
                        binding.tvTendencyComparisonDate.text = getPreviousMonthDateRange(2)
                        binding.tvShowDate.text = getPreviousMonthDateRange(1)
                        binding.tvHideDate.text = getPreviousMonthDateRange(2)
                        type = 3
                        mViewModel.interceptingDate(id_2, type, pageType, binding.tvTendencySelectDate.text.toString(), binding.tvTendencyComparisonDate.text.toString())
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                    }
                    3 -> {
                        //年
                        binding.showTitle.text = "选择年"
                        binding.hideTitle.text = "对比年"
                        binding.tvTendencyComparisonTitle.text = "对比年"
                        binding.tvTendencySelectTitle.text = "选择年"
                        // Year defaults: yearDate, which a picker may have changed, against the
                        // year before the current one.
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.YEAR, -1)
                        val sdf = SimpleDateFormat("yyyy", Locale.getDefault())
                        val formattedDate = sdf.format(calendar.time)
                        binding.tvTendencySelectDate.text = yearDate
                        binding.tvTendencyComparisonDate.text = formattedDate
                        binding.tvShowDate.text = yearDate
                        binding.tvHideDate.text = formattedDate
                        type = 4
                        mViewModel.interceptingDate(id_2, type, pageType, binding.tvTendencySelectDate.text.toString(), binding.tvTendencyComparisonDate.text.toString())
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                    }
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // initTimeSelect also makes the first overview request.
        initTimeSelect()
        initQKBottomDialog()
        // Shows the stored period for the tab, then reloads. qkType decides which picker the
        // tvQKShowDate tap opens, so it changes together with the text.
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.commonTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        binding.tvQKShowDate.text = dayDate
                        qkType = 1
                    }
                    1 -> {
                        binding.tvQKShowDate.text = weekDate
                        qkType = 2
                    }
                    2 -> {
                        binding.tvQKShowDate.text = mouthDate
                        qkType = 3
                    }
                    3 -> {
                        binding.tvQKShowDate.text = yearDate
                        qkType = 4
                    }
                }
                requestXueTangChartData()
            }

            override fun onTabReselect(position: Int) {

            }
        })

        setTimeSelect()
        timeSelectOrComparison()
        initBottomDialog()
        binding.tvDataContrastList.setOnClickListener {
            openDataList()
        }
        binding.tvXueTangDataManageMore.setOnClickListener {
            openDataList()
        }
        binding.mAddData.setOnClickListener {
            bundle.clear()
            bundle.putString(DataManageTypeAct.dataType, pageType)
            bundle.putString("userId", id_2)
            RouteManager.goAct("/health/com/weltero/health/act/AddDataManagementAct", bundle)
        }
        // Compares id_2 with the logged-in user id read as a Long from MMKV. A match shows the
        // measure-upload entry and gives the add button the other colors and background.
        if (id_2 == MMkvHelper.getLong("user_id").toString()) {
            binding.mTvMeasureUpload.visibility = View.VISIBLE
            binding.mAddData.setTextColor(
                ContextCompat.getColor(
                    requireActivity(), R.color.col_8D0))
            binding.mAddData.setBackgroundResource(
                R.drawable.shape_ten_click
            )
        } else {
            binding.mTvMeasureUpload.visibility = View.GONE
            binding.mAddData.setTextColor(
                ContextCompat.getColor(
                    requireActivity(), R.color.white))
            binding.mAddData.setBackgroundResource(
                R.drawable.shape_btn_select_bg
            )
        }
        binding.mTvMeasureUpload.setOnClickListener {
            // The reply arrives in bindDeviceNumLiveData: a bound device shows the tip dialog, and
            // no device opens the binding screen.
            mViewModel.getBindList(2,id_2)
        }
    }

    /**
     * Page type 3 opens its own list screen; every other type opens the shared list screen with
     * the same keys.
     */
    private fun openDataList() {
        bundle.clear()
        bundle.putString(DataManageTypeAct.dataType, pageType) //类型 1:血糖 2:血压 3:体重 4:尿酸 11:体温 12:血氧
        bundle.putString(DataManageTypeAct.exceptionKey, titleStr)
        bundle.putString("userId", id_2)
        if (pageType.toInt() == 3) {
            RouteManager.goAct("/health/com/weltero/health/act/TZhongDataManageTypeAct", bundle)
        } else {
            RouteManager.goAct("/health/com/weltero/health/act/DataManageXueTangListAct", bundle)
        }
    }
    /**
     * Loads overview data for qkType and the period in tvQKShowDate, and does nothing while that
     * text is empty. The reply goes to getFindDateListLive.
     */
    fun requestXueTangChartData() {
        val showDate = binding.tvQKShowDate.text.toString()
        if (!TextUtils.isEmpty(showDate)) {
            mViewModel.getFindDateListRequest(id_2, qkType, pageType,showDate)
        }
    }

    /**
     * Wires the two trend date views. tvShowDate opens the selection picker for type. tvHideDate
     * opens the comparison picker, seeded one period before the current selection.
     */
    private fun timeSelectOrComparison() {
        binding.tvShowDate.setOnClickListener { view: View ->
            when (type) {
                1 -> //日
                {
                    timeSelect.selectTime(view, "yyyy-MM-dd")
                }

                2 -> {
                    week = 1 //选择周进行数据处理
                    // A fresh list is set here, again without the current week.
                    weekWheelView?.adapter = ArrayWheelAdapter(buildWeekLower26(null).apply { removeAt(0) })
                    bottomSheetDialog.show()
                }

                3 -> {
                    //月
                    timeMonthSelect.selectTimeWithYearMonth(view, "yyyy-MM")
                }

                4 -> {
                    //年
                    timeYearSelect.selectTimeWithYear(view, "yyyy")
                }
            }
        }
        // Each comparison branch sets only the comparison side; the selection side and the
        // selection pickers stay unchanged.
        binding.tvHideDate.setOnClickListener { view: View ->
            when (type) {
                1 -> //日
                {
                    val pvTime = Calendar.getInstance()
                    // selectTime stays empty until the selection picker has been confirmed once.
                    // After that, the comparison picker opens one day before that choice.
                    if (!TextUtils.isEmpty(timeSelect.selectTime)) {
                        val sdf =
                            SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.getDefault()
                            )
                        val date = sdf.parse(timeSelect.selectTime) //当前选择的时间
                        if (date != null) {
                            pvTime.time = date
                        } //时间处理
                        pvTime.add(Calendar.DAY_OF_YEAR, -1) //选择时间范围比选择框的时间少一天
                    } else {
                        val sdf =
                            SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.getDefault()
                            )
                        //如果选择框时间为空，用对比的时间处理
                        val hideDate = binding.tvTendencyComparisonDate.text.toString()
                        // Otherwise the picker opens on the comparison date already shown.
                        val date = sdf.parse(hideDate)
                        if (date != null) {
                            pvTime.time = date
                        }
                    }
                    // The picker is rebuilt on each tap with the new start time. Its confirm
                    // copies tvHideDate into the comparison view and requests the trend.
                    timeSelectCompare.createPvTime(requireContext(), pvTime, 1) {
                        //点击确定按钮回调
                        type = 1
                        binding.tvTendencyComparisonDate.text = binding.tvHideDate.text.toString()
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.tvTendencySelectDate.text.toString(),
                            binding.tvTendencyComparisonDate.text.toString()
                        )
                    }
                    timeSelectCompare.selectTime(view, "yyyy-MM-dd")
                }

                2 -> {
                    week = 2
                    // The local val week declared below shadows the field, which was set to 2 just
                    // above. The comparison list holds only weeks before the selected week's
                    // Monday. When the selection text is not a two-part range, the previous
                    // adapter stays.
                    val startDate = binding.tvTendencySelectDate.text?.split("至")

                    if (startDate != null && startDate.size >= 2) {
                        var parsedDate: String
                        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
                        parsedDate = startDate[0]
                        val week = inputFormat.parse(parsedDate)
                        // No removeAt here, because this list already ends before the selected
                        // week.
                        weekWheelView?.adapter = ArrayWheelAdapter(buildWeekLower26(week))
                    }
                    bottomSheetDialog.show()
                }

                3 -> {
                    val pvTime = Calendar.getInstance()
                    // As with days, the seed comes from the confirmed selection month if there is
                    // one, otherwise from the comparison month shown.
                    if (!TextUtils.isEmpty(timeMonthSelect.selectTime)) { //选择时间不为空
                        val sdf =
                            SimpleDateFormat("yyyy-MM", Locale.getDefault())
                        val date = sdf.parse(timeMonthSelect.selectTime)
                        if (date != null) {
                            pvTime.time = date //获取新的选择时间
                        }
                        // January becomes December of the previous year; any other month steps
                        // back one, e.g. 03 becomes 02.
                        if (pvTime[Calendar.MONTH] == Calendar.JANUARY) {
                            //如果现在是1月，对比的时间变成去年12月
                            pvTime.add(Calendar.YEAR, -1)
                            pvTime[Calendar.MONTH] = Calendar.DECEMBER
                        } else {
                            //如果是其他月份，对比的时间变成选择时间减1
                            pvTime.add(Calendar.MONTH, -1)
                        }
                    } else {
                        //选择的时间为空，用对比的时间处理
                        val sdf = SimpleDateFormat(
                            "yyyy-MM",
                            Locale.getDefault()
                        ) //选择框的时间
                        val hideDate = binding.tvTendencyComparisonDate.text.toString()
                        val date = sdf.parse(hideDate)
                        if (date != null) {
                            pvTime.time = date
                        }
                    }
                    // Confirm copies tvHideDate into the comparison view and requests with type 3.
                    timeMonthSelectCompare.createPvTime(requireContext(), pvTime, 3) {
                        type = 3
                        binding.tvTendencyComparisonDate.text = binding.tvHideDate.text.toString()
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.tvTendencySelectDate.text.toString(),
                            binding.tvTendencyComparisonDate.text.toString()
                        )
                    }
                    timeMonthSelectCompare.selectTimeWithYearMonth(view, "yyyy-MM")
                }

                4 ->  {// 年
                    val pvTime = Calendar.getInstance()
                    // The seed is the confirmed selection year minus one if there is one,
                    // otherwise the comparison year shown.
                    if (!TextUtils.isEmpty(timeYearSelect.selectTime)) { //选择时间不为空
                        val sdf =
                            SimpleDateFormat("yyyy", Locale.getDefault())
                        val date = sdf.parse(timeYearSelect.selectTime)
                        if (date != null) {
                            pvTime.time = date //获取新的选择时间
                        }
                        pvTime.add(
                            Calendar.YEAR,
                            -1
                        ) //选择的时间减1
                    } else {
                        //选择的时间为空，用对比的时间处理
                        val sdf = SimpleDateFormat(
                            "yyyy",
                            Locale.getDefault()
                        ) //选择框的时间
                        val hideDate = binding.tvTendencyComparisonDate.text.toString()
                        val date = sdf.parse(hideDate)
                        if (date != null) {
                            pvTime.time = date
                        }
                    }
                    // Confirm copies tvHideDate into the comparison view and requests with type 4.
                    timeYearSelectCompare.createPvTime(requireContext(), pvTime, 4) {
                        type = 4
                        binding.tvTendencyComparisonDate.text = binding.tvHideDate.text.toString()
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.tvTendencySelectDate.text.toString(),
                            binding.tvTendencyComparisonDate.text.toString()
                        )
                    }
                    timeYearSelectCompare.selectTimeWithYear(view, "yyyy")
                }
            }
        }
    }

    /**
     * Seeds the trend day views with yesterday and the day before, then creates the selection and
     * comparison pickers for day, month and year with their bounds. Each selection confirm copies
     * tvShowDate into tvTendencySelectDate, stores the value in the matching overview field and
     * requests the trend with the comparison unchanged.
     */
    private fun setTimeSelect() {
        val currentDate = Calendar.getInstance()
        //对比最小时间是昨天，即-1天，-1天是昨天
        currentDate.time = getdateMunise(-1)
        binding.tvTendencySelectDate.text = SimpleDateFormat("yyyy-MM-dd").format(currentDate.time)
        binding.tvTendencyComparisonDate.text =
            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
        binding.tvShowDate.text =
            SimpleDateFormat("yyyy-MM-dd").format(currentDate.time)
        binding.tvHideDate.text =
            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
        //时间选择器
        timeSelect.createPvTime(requireContext(), currentDate, 1) {
            type = 1
            binding.tvTendencySelectDate.text = binding.tvShowDate.text.toString()
            dayDate = binding.tvTendencySelectDate.text.toString()
            mViewModel.interceptingDate(
                id_2,
                type,
                pageType,
                binding.tvTendencySelectDate.text.toString(),
                binding.tvTendencyComparisonDate.text.toString()
            )
        }
        //日时间选择器
        timeSelect.startDate.set(1922, Calendar.FEBRUARY, 1)
        // The day picker's end is yesterday, so today cannot be selected on the trend side.
        timeSelect.endDate = currentDate
        //月数据初始化
        val pvMonthTime = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val defaultTime = dateFormat.format(pvMonthTime.time)
        // pvMonthTime becomes last month. It is both the month picker's initial month and its
        // endDate.
        if (pvMonthTime[Calendar.MONTH] == Calendar.JANUARY) {
            //如果现在是1月，对比的时间变成去年12月
            pvMonthTime.add(Calendar.YEAR, -1)
            pvMonthTime[Calendar.MONTH] = Calendar.DECEMBER
        } else {
            //如果是其他月份，对比的时间变成选择时间减1
            pvMonthTime.add(Calendar.MONTH, -1)
        }
        timeMonthSelect.createPvTime(requireContext(), pvMonthTime, 3) {
            type = 3
            binding.tvTendencySelectDate.text = binding.tvShowDate.text.toString()
            mouthDate = binding.tvTendencySelectDate.text.toString()
            mViewModel.interceptingDate(
                id_2,
                type,
                pageType,
                binding.tvTendencySelectDate.text.toString(),
                binding.tvTendencyComparisonDate.text.toString()
            )
            timeMonthSelect.selectTimeWithYearMonth(binding.tvTendencySelectDate, "yyyy-MM")
        }
        timeMonthSelect.startDate
            .set(Calendar.YEAR, 1922)
        timeMonthSelect.startDate
            .set(Calendar.MONTH, Calendar.FEBRUARY)
        timeMonthSelect.endDate = pvMonthTime
        // Then one more month back, which becomes the comparison month picker's endDate.
        pvMonthTime.add(Calendar.MONTH, -1) //月数据
        timeMonthSelectCompare.startDate
            .set(Calendar.YEAR, 1922)
        timeMonthSelectCompare.startDate
            .set(Calendar.MONTH, Calendar.FEBRUARY)
        timeMonthSelectCompare.endDate = pvMonthTime
        // 年数据初始化
        val pvYearTime = Calendar.getInstance()
        // The year picker starts on the current year and ends there.
        timeYearSelect.createPvTime(requireContext(), pvYearTime, 4) {
            type = 4
            binding.tvTendencySelectDate.text = binding.tvShowDate.text.toString()
            yearDate = binding.tvTendencySelectDate.text.toString()
            mViewModel.interceptingDate(
                id_2,
                type,
                pageType,
                binding.tvTendencySelectDate.text.toString(),
                binding.tvTendencyComparisonDate.text.toString()
            )
            timeYearSelect.selectTimeWithYearMonth(binding.tvTendencySelectDate, "yyyy")
        }
        timeYearSelect.startDate
            .set(Calendar.YEAR, 1922)
        timeYearSelect.endDate = pvYearTime
        // pvYearTime moves back one year before it seeds the comparison year picker and becomes
        // its endDate.
        pvYearTime.add(Calendar.YEAR, -1) //年数据
        // This confirm requests the trend with both views as they stand.
        timeYearSelectCompare.createPvTime(requireContext(), pvYearTime, 4) {
            type = 4
            mViewModel.interceptingDate(
                id_2,
                type,
                pageType,
                binding.tvTendencySelectDate.text.toString(),
                binding.tvTendencyComparisonDate.text.toString()
            )
        }
        timeYearSelectCompare.startDate
            .set(Calendar.YEAR, 1922)
        timeYearSelectCompare.endDate = pvYearTime
    }

    /**
     * Limits the overview day picker to today at the latest, shows today in tvQKShowDate, wires
     * the tap to the picker that matches qkType, and makes the first overview request.
     */
    private fun initTimeSelect() {
        val selectDate = Calendar.getInstance()
        timeQKSelect.startDate.set(1922, Calendar.FEBRUARY, 1)
        timeQKSelect.endDate.set(selectDate[Calendar.YEAR], selectDate[Calendar.MONTH], selectDate[Calendar.DAY_OF_MONTH])
        binding.tvQKShowDate.text = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))
        binding.tvQKShowDate.setOnClickListener { view: View ->
            when (qkType) {
                // A qkType of 0 is handled like the day type.
                0, 1 -> timeQKSelect.selectTime(view, "yyyy-MM-dd")
                2 -> {
                    qkType = 2
                    qkBottomSheetDialog.show()
                }

                3 -> {
                    //月
                    timeQKMonthSelect.selectTimeWithYearMonth(view, "yyyy-MM")
                }
                4 -> {
                    //年
                    timeQKYearSelect.selectTimeWithYear(view, "yyyy")
                }
            }
        }
        requestXueTangChartData()
    }

    /**
     * Overview week sheet. Unlike the trend sheet, the wheel keeps the newest week, the current
     * one, and its adapter is set only once here. Confirm shows the range, stores it in weekDate
     * and reloads.
     */
    fun initQKBottomDialog() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_layout, null)
        qkBottomSheetDialog.setContentView(contentView)
        val wheelView: WheelView = contentView.findViewById(R.id.wheelView)
        wheelView.setCyclic(false)
        val list: MutableList<String> = buildWeekLower26(null)
        wheelView.adapter = ArrayWheelAdapter(list)
        val screenHeight = resources.displayMetrics.heightPixels
        val bottomSheetHeight = (screenHeight * 0.6).toInt() // 高度为屏幕的60%
        val behavior = qkBottomSheetDialog.behavior
        behavior.peekHeight = bottomSheetHeight
        behavior.isHideable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val cancelButton = contentView.findViewById<TextView>(R.id.cancel_button)
        val confirmButton = contentView.findViewById<TextView>(R.id.confirm_button)
        cancelButton.setOnClickListener {
            qkBottomSheetDialog.dismiss()
        }
        confirmButton.setOnClickListener {
            val item = wheelView.adapter.getItem(wheelView.currentItem)
            binding.tvQKShowDate.text = item.toString()
            weekDate = binding.tvQKShowDate.text.toString()
            requestXueTangChartData()
            qkBottomSheetDialog.dismiss()
        }
    }


    /**
     * The vertical record list, filled by the getDataListOb observer.
     */
    override fun initAdapter() {

        binding.mRecycle.addItemDecoration(RecycleItem(requireContext(),30))
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = mAdapter
    }

    /**
     * Resets the day trend request to yesterday versus the day before; the other types request the
     * dates shown.
     */
    override fun refresh() {
        mViewModel.interceptingDate(
            id_2,
            type,
            pageType,
            if (type == 1) SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1)) else binding.tvTendencySelectDate.text.toString(),
            if (type == 1) SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2)) else binding.tvTendencyComparisonDate.text.toString()
        )
        // Requests the record list for the current page; the reply fills mAdapter through
        // getDataListOb.
        mViewModel.getDataList(id_2, pageType, "1", page,"","")
        requestXueTangChartData()
        // The latest single reading is loaded only for page type "1".
        if(pageType == "1"){
            mViewModel.getNewestAStripOfDataRequest(id_2, pageType)
        }
    }

    /**
     * EventBus delivers HealthManageRefreshEvent on the main thread, and every such event runs
     * refresh().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tizhongHealthUpdate(event: HealthManageRefreshEvent) {
        refresh()
    }
    /**
     * Reloads every section with the dates as displayed, the day trend included. Runs after an add
     * or edit succeeds.
     */
    private fun dataRefresh() {
        mViewModel.interceptingDate(
            id_2,
            type,
            pageType,
            binding.tvTendencySelectDate.text.toString(),
            binding.tvTendencyComparisonDate.text.toString()
        )
        mViewModel.getDataList(id_2, pageType, "1", page,"",  "")
        requestXueTangChartData()
        if(pageType == "1"){
            mViewModel.getNewestAStripOfDataRequest(id_2, pageType)
        }
    }
    /**
     * Registers a handler for each view-model result, with the fragment as lifecycle owner.
     */
    override fun observer() {
        mViewModel.getTendencyReturnData.observe(this) { respBody->
            chartLineList.clear()
            // respBody.data is cast without a check. The reshaping below runs only on API 26 and
            // above and only when either series has data; otherwise the models reach setChartdata
            // as they came.
            val bean = respBody.data as DataManageTendencyBean
            if (bean.model.isNotEmpty() || bean.modelCompare.isNotEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    when (type) {
                        1 -> {
                            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                            val dateFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
                            if (bean.model.size > 0) {
                                for (model in bean.model) {
                                    // Each point has the HH:mm label, the current value with 0 in
                                    // the compare slot, the MM-dd date, and a sort key made by
                                    // reading HH:mm as a decimal. Times are in seconds, hence the
                                    // * 1000. For example 08:30 gives 8.3 and 08:05 gives 8.05,
                                    // which sort correctly because minutes always have two digits.
                                    chartLineList.add(
                                        DataManageChartBean(
                                            sdf.format(Date(model.time.toLong() * 1000)),
                                            model.dataValue, 0f,
                                            dateFormat.format(Date(model.time.toLong() * 1000)),
                                            sdf.format(Date(model.time.toLong() * 1000)).replace(":", ".").toDouble()
                                        )
                                    )
                                }
                            }
                            // Comparison points carry the same fields, but their value goes into
                            // the compare slot and the current slot holds 0.
                            if (bean.modelCompare.size > 0) {
                                for (model in bean.modelCompare) {
                                    chartLineList.add(
                                        DataManageChartBean(sdf.format(Date(model.time.toLong() * 1000)), 0f, model.dataValue,
                                            dateFormat.format(Date(model.time.toLong() * 1000)),
                                            sdf.format(Date(model.time.toLong() * 1000)).replace(":", ".").toDouble()
                                        )
                                    )
                                }
                            }
                        }
                        // Week filling needs both views to hold a range split by 至 into two parts;
                        // dates[1] is read directly.
                        2 -> {
                            //时间填充
                            var selectRange = binding.tvTendencySelectDate.text.toString()
                            var dates = selectRange.split("至")
                            var startDate = dates[0]
                            var endDate = dates[1]
                            bean.model = bean.fillMissingData(bean.model, startDate, endDate)
                            var compareRange = binding.tvTendencyComparisonDate.text.toString()
                            var compareDates = compareRange.split("至")
                            var compareStartDate = compareDates[0]
                            var compareEndDate = compareDates[1]
                            bean.modelCompare = bean.fillMissingData(bean.modelCompare, compareStartDate, compareEndDate)
                        }
                        // Month filling uses the yyyy-MM text of each view.
                        3 -> {
                            //时间填充
                            var date = binding.tvTendencySelectDate.text.toString()
                            bean.model = bean.fillMissingData(bean.model, date)
                            var compareDate = binding.tvTendencyComparisonDate.text.toString()
                            bean.modelCompare = bean.fillMissingData(bean.modelCompare, compareDate)
                        }
                        4->{
                            //时间填充
                            bean.model = bean.fillMissingData(bean.model)
                            bean.modelCompare = bean.fillMissingData(bean.modelCompare)
                        }
                    }
                }
            }
            // Runs for empty replies too, so the charts are cleared when there is nothing to show.
            setChartdata(bean)
            //设置对比结果
            val compare = bean.valueCompare
            val select = bean.value
            // Averages above 0 are shown, others as "-". For page types 13, 10, 12 and 4 they are
            // cut to an integer, e.g. 72.8 shows as 72; every other type keeps the float text.
            binding.tvContrastData.text =
                if (compare.avg > 0) if (pageType.toInt() == 13 || pageType.toInt() == 10 || pageType.toInt() == 12||pageType.toInt() == 4)
                    compare.avg.toInt().toString() else compare.avg.toString() else "-"
            binding.tvSelectData.text =
                if (select.avg > 0) if (pageType.toInt() == 13 || pageType.toInt() == 10 || pageType.toInt() == 12||pageType.toInt() == 4)
                    select.avg.toInt().toString() else select.avg.toString() else "-"

            binding.ivDataContrastImg.visibility = View.VISIBLE
            // The arrow shows only when both averages are positive and differ: imageIds[2] when
            // the comparison is higher, imageIds[1] when it is lower.
            if (compare.avg > 0 && select.avg > 0) {
                if (compare.avg > select.avg) {
                    binding.ivDataContrastImg.setImageResource(imageIds[2])
                } else if (compare.avg < select.avg) {
                    binding.ivDataContrastImg.setImageResource(imageIds[1])
                } else {
                    binding.ivDataContrastImg.visibility = View.GONE
                }
            } else {
                binding.ivDataContrastImg.visibility = View.GONE
            }
            // Absolute difference with one decimal, e.g. 6.2 against 5.8 gives 0.4. It is "-" when
            // either average is 0 or less.
            val res =
                if (select.avg <= 0 || compare.avg <= 0) { "-" } else String.format("%.1f",
                    abs(select.avg - compare.avg))

            binding.tvChangeValue.text = res
            val content = bean.comprehensiveContent
            // Empty content leaves the previous text in place.
            if (!TextUtils.isEmpty(content)) {
                binding.tvCompareContent.text = content
            }
        }
        // The line view shows only when there are no records; the records always go to the
        // adapter, which is then refreshed in full.
        mViewModel.getDataListOb.observe(this) { respBody ->
            val bean = respBody.data as PaingBean
            if(bean.records.size > 0){
                binding.vDataLine.visibility = View.GONE
            }else{
                binding.vDataLine.visibility = View.VISIBLE
            }
            mAdapter.isLineShow = true
            mAdapter.setNewInstance(bean.records)
            mAdapter.notifyDataSetChanged()
            // On weight pages the height of the first record is kept, and only while no height has
            // been stored yet.
            if (pageType == "3") {
                if ((respBody.data as PaingBean).records.size > 0) {
                    val mData = (respBody.data as PaingBean).records[0] as HealthDataBean
                    if (!TextUtils.isEmpty(mData.height) && TextUtils.isEmpty(heightStr)) {
                        heightStr = mData.height
                    }
                }
            }
        }
        // Rewrites each model in place: date gets the HH:mm and time gets the MM-dd of the seconds
        // held in time. Nothing is drawn here.
        mViewModel.getRecentyHealthReturnData.observe(this) { data ->
            val daysBean = data.data as RecentlyHealthBean
            if (daysBean.list.size != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val sdf = SimpleDateFormat("HH:mm")
                val dateFormat = SimpleDateFormat("MM-dd")
                for (model in daysBean.list) {
                    val date = sdf.format(Date(model.time.toLong() * 1000))
                    model.date = date
                    model.time = dateFormat.format(Date(model.time.toLong() * 1000))
                }
            }
        }
        // Clears the overview chart, fills gaps for qkType (day through mapDataToTimeNodes, week
        // by its range, month by yyyy-MM, year on its own), numbers the models, and draws them.
        mViewModel.getFindDateListLive.observe(this){
            binding.mLineChartList.clear()
            val daysBean = it.data as HealthDataManageRecentlyBean
            if (daysBean.model.size != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    when (qkType) {
                        1 -> daysBean.model = daysBean.mapDataToTimeNodes(daysBean.model) //时间填充
                        2 -> {
                            //时间填充
                            val selectRange = binding.tvQKShowDate.text.toString()
                            val dates = selectRange.split("至")
                            val startDate = dates[0]
                            val endDate = dates[1]
                            daysBean.model = daysBean.fillMissingData(daysBean.model, startDate, endDate)
                        }
                        3 ->{
                            //时间填充
                            val date = binding.tvQKShowDate.text.toString()
                            daysBean.model = daysBean.fillMissingData(daysBean.model, date)
                        }
                        4->{
                            //时间填充
                            daysBean.model = daysBean.fillMissingData(daysBean.model)
                        }
                    }
                }

                // index must equal the list position: setRecentyHealthData uses it as x, and
                // initLineChartList uses it to index lineList.
                for ((index, model) in daysBean.model.withIndex()) {
                    model.index = index
                }

                setRecentyHealthData(daysBean)
            }
            //计算正常异常次数
            setOrganStatu(daysBean)
            // Requests abnormal readings for the same period; the reply goes to exceptionXTData
            // and fills the lists the count taps pass on.
            mViewModel.getWatchAbnormalDataXT(
                id_2,
                qkType.toString(), binding.tvQKShowDate.text.toString(), "1"
            )
        }
        //获取异常数据
        mViewModel.exceptionXTData.observe(this){
            val bean = it.data as XTExceptionBean
            // map builds new lists, so each reply replaces the old lists instead of adding to
            // them.
            lowList = bean.low.map { it.data } as ArrayList<String>
            lowListTime = bean.low.map { it.time } as ArrayList<String>
            highList = bean.high.map { it.data } as ArrayList<String>
            highListTime = bean.high.map { it.time } as ArrayList<String>
        }
        mViewModel.addDataOb.observe(this){
            // Code 0 means success: a toast, then a full reload with the displayed dates. Any
            // other code shows the message.
            if(it.code == 0){
                CommonToastUtils.showSucceedToast("添加成功")
                dataRefresh()
            }else{
                CommonToastUtils.showToast("添加失败：${it.msg}")
            }
        }
        mViewModel.editOb.observe(this){
            if(it.code == 0){
                CommonToastUtils.showSucceedToast("修改成功")
                dataRefresh()
            }else{
                CommonToastUtils.showToast("修改失败：${it.msg}")
            }
        }
        // A comma-separated value shows with slashes, e.g. 120,80 becomes 120/80. The status
        // passes the value as a float to bloodSugarStatu; a result of 0 gives the normal text and
        // color, and any other result gives the abnormal ones.
        mViewModel.newestAStripOfDataLive.observe(this){
            if(it.code == 0){
                val bean = it.data as HealthDataManageNewestBean?
                if(bean != null){
                    val value = bean.dataValue
                    binding.tvXueYaDataManageNewestValue.text = if(TextUtils.isEmpty(value)) "--" else
                        if(value.contains(",")) value.replace(",","/") else value
                    binding.tvXueTangUnit.text = getUnit(pageType.toInt())
                    binding.tvXueYaDataManageMeasuringTime.text = if(TextUtils.isEmpty(bean.time)) "测量时间：--" else "测量时间："+bean.time

                    if(!TextUtils.isEmpty(value)){
                        if(OrganStatusCalcUtil.bloodSugarStatu(value.toFloat()) == 0){
                            binding.tvXueTangStatus.text = "正常"
                            binding.tvXueTangStatus.setTextColor(requireContext().resources.getColor(R.color.col_7CF))
                        }else{
                            binding.tvXueTangStatus.text = "异常"
                            binding.tvXueTangStatus.setTextColor(requireContext().resources.getColor(R.color.yellow_fc))
                        }
                    }
                }
            }else{
                CommonToastUtils.showToast("获取最新一条数据失败："+it.msg)
            }
        }
        // The first device's sn goes into deviceNo before the tip dialog is shown. With no device,
        // the binding screen opens with deviceType "2".
        mViewModel.bindDeviceNumLiveData.observe(this) {
            val bean = it.data as MutableList<Any>
            if (bean.size > 0) {
                deviceNo = "${(bean[0] as BindDeviceListBean).sn}"
                bindDeviceDialogBind.show()
            } else {
                bundle.clear()
                bundle.putString("deviceType", "2")
                RouteManager.goAct("/health/com/weltero/health/act/XuetangDeviceBindAct", bundle)
            }
        }
    }
/**
 * Turns the overview models into lineList entries and widens the y range by 10 where that keeps
 * the bottom at 0 or above. For example max 7.5 becomes 17.5, min 4 stays 4 because 4 - 10 < 0,
 * and min 15 becomes 5.
 */
private fun setRecentyHealthData(daysBean: HealthDataManageRecentlyBean) {
    lineListData = daysBean.model
    lineList.clear()
    for (model in lineListData) {
        val list2 = ArrayList<String>()
        list2.add(model.time)
        list2.add("")
        list2.add(model.dataValue.toString())
        list2.add("0")
        lineList.add(Entry(model.index.toFloat(), model.dataValue, list2))
    }
    val max = if(daysBean.value.max>=0) daysBean.value.max + 10 else daysBean.value.max
    val min = if(daysBean.value.min - 10 < 0f) daysBean.value.min else daysBean.value.min - 10
    initLineChartList(max, min)
}

    /**
     * Maps a label to a slot for qkType. Day gives the hour, e.g. 13:45 is 825 minutes, which
     * gives 13. Week gives the days from the range start. Month gives the second dash-separated
     * field minus 1, e.g. "x-03" gives 2. Year gives the number minus 1 when the text is all
     * digits, e.g. "12" gives 11; other text leaves 0.
     */
    fun convertTimeToIndex(time: String, cur : Int): Int {
        var index = 0
        when(qkType){
            1 ->{
                val (hour, minute) = time.split(":")
                val totalMinutes = hour.toInt() * 60 + minute.toInt()
                index = totalMinutes / 60
            }

            2 ->{
                //周
                val selectRange = binding.tvQKShowDate.text.toString()
                val startDate = selectRange.split("至")[0]
                val endDate = selectRange.split("至")[1]
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                try {
                    val start = sdf.parse(startDate)
                    val end = sdf.parse(endDate)
                    val formattedDate = sdf.parse(time)
                    if (start == null || end == null || formattedDate == null) {
                        LogUtils.w("data formatter result is null")
                        return 0
                    }
                    val calendar = Calendar.getInstance()
                    calendar.time = start
                    var currentDate = calendar.time
                    // Steps one day at a time. Equality works because start and formattedDate both
                    // come from the same yyyy-MM-dd parse at midnight. A date outside the range
                    // leaves index at the number of days stepped, 7 for a full week.
                    while (currentDate <= end) {
                        if (currentDate == formattedDate) {
                            println("Index: $index")
                            break
                        }
                        index++
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                        currentDate = calendar.time
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            3 ->{
                val parts = time.split("-")
                val month = parts[1].toInt() - 1
                index = month
            }
            else ->{
                if(TextUtils.isDigitsOnly(time)){
                    index = time.toInt() - 1
                }
            }
        }
        // A negative slot, such as month "00" or year "0", becomes cur + 1.
        if(index < 0){
            index = cur + 1
        }
        return index
    }

    /**
     * Draws the overview chart from lineList and lineListData. The y bounds come from
     * setRecentyHealthData.
     */
    private fun initLineChartList(max: Float, min: Float) {
        binding.mLineChartList.clear()
        binding.mLineChartList.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChartList.setNoDataTextColor(
            ContextCompat.getColor(requireContext(),
            R.color.col_455))
        binding.mLineChartList.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        //设置图表的背景颜色
        binding.mLineChartList.setBackgroundColor(Color.WHITE)
        //是否显示图表结束点的文字说明
        binding.mLineChartList.description.isEnabled = false
        // 是否可以触摸，如为false，则不能拖动，缩放等
        binding.mLineChartList.setTouchEnabled(true)
        //是否可以缩放 x和y轴， 默认是true
        binding.mLineChartList.setScaleEnabled(true)
        // 是否可以双指缩放，默认为false
        binding.mLineChartList.setPinchZoom(false)
        binding.mLineChartList.setVisibleXRangeMaximum(10f)
        binding.mLineChartList.setVisibleXRangeMinimum(2f)
        //设置背景颜色
        binding.mLineChartList.setDrawGridBackground(false)
        binding.mLineChartList.setMaxHighlightDistance(300f)
        binding.mLineChartList.setDragEnabled(true)

        // Initial horizontal zoom by point count: up to 10 points gives 0.5, 11 to 49 gives 5.8,
        // 50 to 99 gives 15.8, 100 to 149 gives 25.4, and 150 or more gives 34.4.
        val matrix = Matrix()
        when {
            lineList.size > 149 -> matrix.postScale(34.4f, 1f)
            lineList.size > 99 -> matrix.postScale(25.4f, 1f)
            lineList.size > 49 -> matrix.postScale(15.8f, 1f)
            lineList.size > 10 -> matrix.postScale(5.8f, 1f)
            else -> matrix.postScale(0.5f, 1f)
        }
        // The matrix goes straight into the view port without invalidating; the redraw comes after
        // the data is set.
        binding.mLineChartList.viewPortHandler.refresh(matrix, binding.mLineChartList, false)
        binding.mLineChartList.setScaleXEnabled(true)
        binding.mLineChartList.setScaleYEnabled(false)
        // Extra bottom offset in dp for the x labels drawn by CustomXAxisRenderer.
        binding.mLineChartList.extraBottomOffset = 27f
        binding.mLineChartList.setXAxisRenderer(
            CustomXAxisRenderer(
                binding.mLineChartList.viewPortHandler,
                binding.mLineChartList.xAxis,
                binding.mLineChartList.getTransformer(YAxis.AxisDependency.LEFT)
            )
        )
        val xAxis = binding.mLineChartList.xAxis
        xAxis.granularity = 1f
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        xAxis.isEnabled = true
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false) //设置x轴线条可见度
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setAvoidFirstLastClipping(false)
        // A label is the first string in the entry's data, here the model time; positions outside
        // lineList get an empty label.
        xAxis.valueFormatter = IAxisValueFormatter { value: Float, axis: AxisBase? ->
            val index = value.toInt()
            if (index >= 0 && index < lineList.size) {
                val a = lineList[index].getData()
                (a as MutableList<String>)[0].toString()
            } else ""
        }
        val leftAxis = binding.mLineChartList.axisLeft
        // The bounds passed add another 10 on top of setRecentyHealthData's margin, e.g. a max of
        // 7.5 arrives as 17.5 and is passed as 27.5.
        leftAxis.setLabelCountAndMaxMinValue(6, false,min - 10f, max + 10f)//重要方法
        leftAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        // 设置Y轴线条可见度
        leftAxis.setDrawAxisLine(false)
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        //设置虚线颜色
        leftAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        //设置虚线样式
        leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
        // Half a unit on each side keeps the first and last points off the edges: n points span
        // -0.5 to n - 0.5.
        xAxis.axisMinimum = -0.5f
        xAxis.axisMaximum = lineList.size.toDouble().toFloat() - 0.5f

        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawZeroLine(true)

        val mv = ICompareMarkLineView(
            requireContext(),
            R.layout.mark_view_compare_line,
            getUnit(pageType.toInt()),
            ICompareMarkLineView.MarkPage.TShu,
            pageType.toInt()
        )
        binding.mLineChartList.marker = mv
        mv.chartView = binding.mLineChartList
        // 图例 以及说明样式
        val axisRight = binding.mLineChartList.axisRight
        //不显示y轴的右边
        axisRight.isEnabled = false
        val mLegend = binding.mLineChartList.legend
        //设置不显示图例
        mLegend.isEnabled = false
        // Each run without NaN becomes its own data set, so gaps are not bridged. Entries reuse
        // lineList's data through the model index.
        if (lineList.isNotEmpty()) {
            val dataSets = ArrayList<ILineDataSet>()
            //创建新的数据集并添加到数据集合中
            val dataValues: MutableList<HealthDataManageRecentlyBean.Model> = ArrayList()
            for (model in lineListData) dataValues.add(model)
            val dataList = splitDataIntoSegmentsLineList(dataValues)
            val lineDataSets =  dataList.filter {
                it.isNotEmpty()
            }.map {
                it.map {
                    Entry(it.index.toFloat(), it.dataValue, lineList[it.index].data as MutableList<String>)
                }
            }.map {
                setLineListData(it)
            }
            dataSets.addAll(lineDataSets)
            //设置一些曲线的属性
            val data = LineData(dataSets)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            //将数据插入
            binding.mLineChartList.setData(data)
            // Scrolls to the last point so that the newest data is in view.
            binding.mLineChartList.moveViewToX(lineList[lineList.size-1].x)
            binding.mLineChartList.invalidate()
        }
    }

    /**
     * initLineChartList has just cleared the chart, and the else branch does not attach its
     * LineData. In that flow each segment therefore gets its own new set, styled with a filled
     * area and the col_9BDd color.
     */
    private fun setLineListData(values: List<Entry>) :LineDataSet{
        val set1: LineDataSet
        if (binding.mLineChartList.data != null && (binding.mLineChartList.data as LineData).dataSetCount > 0) {
            set1 = (binding.mLineChartList.data as LineData).getDataSetByIndex(0) as LineDataSet
            set1.values = values
            (binding.mLineChartList.data as LineData).notifyDataChanged()
            binding.mLineChartList.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(values, "DataSet 1")
            set1.mode = LineDataSet.Mode.LINEAR
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(true) //设置包含的范围区域填充颜色
            set1.lineWidth = 2.5f //设置线的宽度
            set1.circleRadius = 4f //设置焦点圆心的大小
            set1.setDrawCircles(true)
            set1.setDrawCircleHole(false)
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_9BDd) //设置点击交点后显示高亮线的颜色
            set1.enableDashedHighlightLine(10f, 5f, 0f) //点击后的高亮线的显示样式
            set1.setCircleColor(ContextCompat.getColor(
                requireContext(),
                R.color.col_9BDd
            )) //设置圆环中心的颜色
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd) //设置曲线的颜色
            set1.fillDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.shape_curve)
            set1.fillAlpha = 100 //区域填充透明度
            set1.setDrawHorizontalHighlightIndicator(false)

            set1.setFillFormatter { dataSet: ILineDataSet?, dataProvider: LineDataProvider? -> binding.mLineChart.axisLeft.axisMinimum } //填充到Y轴最小值
            //数值显示格式
            set1.setValueFormatter { value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler? -> value.toString() }
            // create a data object with the data sets
            val data = LineData(set1)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set1
    }

    /**
     * Rebuilds the trend entries from the reply and chartLineList, then picks y bounds and calls
     * initChart. Day data goes to lineValue and lineValueCompare; every other type goes to
     * barValue and barValueCompare.
     */
    private fun setChartdata(bean: DataManageTendencyBean) {
        list.clear()
        listCompare.clear()
        list.addAll(bean.model)
        listCompare.addAll(bean.modelCompare)
        lineValue.clear()
        lineValueCompare.clear()
        barValue.clear()
        barValueCompare.clear()
        when (type) {

            // Sorting by the HH.mm key puts both days' points in time order on one x scale, and
            // index is reset to match the new positions.
            1 -> {
                //按sort升序排序
                chartLineList.sortWith(Comparator { o1: DataManageChartBean, o2: DataManageChartBean ->
                    o1.sort.compareTo(o2.sort)
                })
                chartLineList.forEachIndexed { index, dataManageChartBean ->
                    dataManageChartBean.index = index
                }
                // value1 counts down from size - 1 to 0, so size - 1 - value1 runs 0, 1, …, size -
                // 1 and entries are added in ascending x; size 3 gives positions 0, 1, 2.
                for (value1 in chartLineList.indices.reversed()) {
                    // The label list is filled before zeros become NaN, so the marker still sees
                    // "0.0" for the missing side.
                    val list1 = ArrayList<String>()
                    list1.add(chartLineList[chartLineList.size - 1 - value1].time)
                    list1.add("0")
                    list1.add(chartLineList[chartLineList.size - 1 - value1].dataValue.toString())
                    list1.add(chartLineList[chartLineList.size - 1 - value1].dataValueCompare.toString())
                    // A 0 means this point belongs to the other day. NaN makes the split functions
                    // end the line segment here.
                    if(chartLineList[chartLineList.size - 1 - value1].dataValue == 0f){
                        chartLineList[chartLineList.size - 1 - value1].dataValue = Float.NaN
                    }
                    if(chartLineList[chartLineList.size - 1 - value1].dataValueCompare == 0f){
                        chartLineList[chartLineList.size - 1 - value1].dataValueCompare = Float.NaN
                    }

                    lineValue.add(
                        Entry(
                            (chartLineList.size - 1 - value1).toFloat(),
                            (chartLineList[chartLineList.size - 1 - value1].dataValue),
                            list1
                        )
                    )
                    lineValueCompare.add(
                        Entry(
                            (chartLineList.size - 1 - value1).toFloat(),
                            (chartLineList[chartLineList.size - 1 - value1].dataValueCompare),
                            list1
                        )
                    )
                }

            }

            else -> {

                // Month padding: with 28 current against 31 comparison models, d = 3, and three
                // zero models are appended. list.size grows on each pass, so the new models take
                // the comparison times at positions 28, 29 and 30.
                if(type == 3){
                    val d = listCompare.size - list.size
                    if(d > 0){
                        for (index in 1..d){
                            list.add(list.size, DataManageTendencyBean.Model("${listCompare[list.size].time}",0f,0f, 0f))
                        }
                    }else if(d < 0){
                        for (index in 1..(0 - d)){
                            listCompare.add(listCompare.size, DataManageTendencyBean.Model("${list[listCompare.size].time}",0f,0f,0f))
                        }
                    }
                }
                // 如果 list 的长度小于 listCompare 的长度，创建一个从 listCompare 的范围
                val range = if (list.size < listCompare.size) {
                    listCompare.indices.reversed()
                } else {
                    list.indices.reversed()
                }
                for (value1 in range) {
                    if (type != 2) {
                        val list1 = ArrayList<String>()
                        list1.add(list[list.size - 1 - value1].time)
                        list1.add("0")
                        list1.add(list[list.size - 1 - value1].dataValue.toString())
                        list1.add(listCompare[listCompare.size - 1 - value1].dataValue.toString())
                        // x is list.size - 1 - value1 as a float. The current and comparison bars
                        // at one position share a single label list.
                        barValue.add(
                            BarEntry(
                                list.size - 1 - value1.toFloat(),
                                list[list.size - 1 - value1].dataValue,
                                list1
                            )
                        )
                        barValueCompare.add(
                            BarEntry(
                                listCompare.size - 1 - value1.toFloat(),
                                listCompare[listCompare.size - 1 - value1].dataValue,
                                list1
                            )
                        )
                    } else {
                        val list1 = ArrayList<String>()
                        // With seven slots, value1 runs 6 down to 0 and the weeker indexes run 0
                        // to 6, Monday first.
                        list1.add(weeker[weeker.size - value1 - 1])
                        list1.add("0")
                        list1.add(list[list.size - 1 - value1].dataValue.toString())
                        list1.add(listCompare[listCompare.size - 1 - value1].dataValue.toString())
                        barValue.add(
                            BarEntry(
                                list.size - 1 - value1.toFloat(),
                                list[list.size - 1 - value1].dataValue,
                                list1
                            )
                        )
                        barValueCompare.add(
                            BarEntry(
                                listCompare.size - 1 - value1.toFloat(),
                                listCompare[listCompare.size - 1 - value1].dataValue,
                                list1
                            )
                        )
                    }
                }
            }
        }
        binding.mLineChart.clear()
        binding.mBarChart.clear()


        // A 0 counts as missing: when one series' min or max is 0 the other series' value is used;
        // otherwise the smaller min and the larger max.
        val min = if(bean.value.min == 0f){
            bean.valueCompare.min
        }else if(bean.valueCompare.min == 0f){
            bean.value.min
        }else{
            min(bean.value.min, bean.valueCompare.min)
        }
        val max = if(bean.value.max == 0f){
            bean.valueCompare.max
        }else if(bean.valueCompare.max == 0f){
            bean.value.max
        }else{
            max(bean.value.max, bean.valueCompare.max)
        }

        // The bottom drops by 5 unless that goes below 0, e.g. 8 gives 3 but 3.2 stays. The top is
        // max when positive, otherwise max + 5, e.g. 0 gives 5.
        initChart(if (min - 5f <0) min else min -5f, if(max > 0f) max else max + 5f)
    }

    /**
     * Type 1 draws the two day lines on mLineChart; every other type draws grouped bars on
     * mBarChart. min and max come from setChartdata.
     */
    private fun initChart(min: Float, max: Float) {
        if(type == 1){
            binding.mLineChart.clear()
            //默认显示文字
            binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
            binding.mLineChart.setNoDataTextColor(
                ContextCompat.getColor(requireContext(),
                R.color.col_455))
            binding.mLineChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            //设置图表的背景颜色
            binding.mLineChart.setBackgroundColor(Color.WHITE)
            //是否显示图表结束点的文字说明
            binding.mLineChart.description.isEnabled = false
            // 是否可以触摸，如为false，则不能拖动，缩放等
            binding.mLineChart.setTouchEnabled(true)
            //是否可以缩放 x和y轴， 默认是true
            binding.mLineChart.setScaleEnabled(true)
            // 是否可以双指缩放，默认为false
            binding.mLineChart.setPinchZoom(false)
            binding.mLineChart.setVisibleXRangeMaximum(10f)
            binding.mLineChart.setVisibleXRangeMinimum(2f)
            //设置背景颜色
            binding.mLineChart.setDrawGridBackground(false)
            binding.mLineChart.setMaxHighlightDistance(300f)
            binding.mLineChart.setDragEnabled(true)

            // Same zoom steps as the overview chart, counted on lineValue.
            val lineChartMatrix = Matrix()
            when {
                lineValue.size > 149 -> lineChartMatrix.postScale(34.4f, 1f)
                lineValue.size > 99 -> lineChartMatrix.postScale(25.4f, 1f)
                lineValue.size > 49 -> lineChartMatrix.postScale(15.8f, 1f)
                lineValue.size > 10 -> lineChartMatrix.postScale(5.8f, 1f)
                else -> lineChartMatrix.postScale(0.5f, 1f)
            }
            binding.mLineChart.viewPortHandler.refresh(lineChartMatrix, binding.mLineChart, false)
            binding.mLineChart.setScaleXEnabled(true)
            binding.mLineChart.setScaleYEnabled(false)
            val xAxis = binding.mLineChart.xAxis
            xAxis.granularity = 1f
            xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            xAxis.isEnabled = true
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false) //设置x轴线条可见度
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setAvoidFirstLastClipping(false)
            xAxis.valueFormatter = IAxisValueFormatter { value: Float, axis: AxisBase? ->
                val index = value.toInt()
                if (index >= 0 && index < lineValue.size) {
                    val a = lineValue[index].data
                    (a as MutableList<String>)[0].toString()
                } else ""
            }
            val leftAxis = binding.mLineChart.axisLeft
            // min and max are passed as they come from setChartdata, with no further margin.
            leftAxis.setLabelCountAndMaxMinValue(6, false,min, max)

            leftAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            // 设置Y轴线条可见度
            leftAxis.setDrawAxisLine(false)
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            //设置虚线颜色
            leftAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            //设置虚线样式
            leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
            leftAxis.setDrawGridLines(true)
            leftAxis.setDrawZeroLine(true)

            val mv = ICompareMarkView(
                requireContext(),
                R.layout.mark_view_compare,
                getUnit(pageType.toInt()),
                ICompareMarkView.MarkPage.XTang,
                pageType.toInt()
            )
            binding.mLineChart.marker = mv
            mv.chartView = binding.mLineChart
            // 图例 以及说明样式
            val axisRight = binding.mLineChart.axisRight
            //不显示y轴的右边
            axisRight.isEnabled = false
            val mLegend = binding.mLineChart.legend
            //设置不显示图例
            mLegend.isEnabled = false
            //刷新表格
            binding.mLineChart.invalidate()
            //刷新数据
            if (lineValue.isNotEmpty()) {
                // The current and comparison lines are split separately, so each series keeps its
                // own gaps.
                val dataSets = ArrayList<ILineDataSet>()
                //创建新的数据集并添加到数据集合中
                val dataValues: MutableList<DataManageChartBean> = ArrayList()
                for (model in chartLineList) dataValues.add(model)
                val dataList = splitDataIntoSegmentsLine(dataValues)
                val lineList =  dataList.filter {
                    it.isNotEmpty()
                }.map {
                    it.map {
                        // it.index is the position set in setChartdata, which matches lineValue
                        // and lineValueCompare.
                        Entry(it.index.toFloat(), it.dataValue, lineValue[it.index].data as MutableList<String>)
                    }
                }.map {
                    setData(it)
                }
                dataSets.addAll(lineList)

                //创建新的数据集并添加到数据集合中
                val lineList2 = splitDataIntoSegmentsLineCompare(dataValues).filter {it.isNotEmpty()}.map {
                    it.map { Entry(it.index.toFloat(), it.dataValueCompare, lineValueCompare[it.index].data as MutableList<String>) }
                }.map { setData2(it) }
                dataSets.addAll(lineList2)
                //设置一些曲线的属性
                val data  = LineData(dataSets)
                data.setValueTextSize(9f)
                data.setDrawValues(false)
                //将数据插入
                binding.mLineChart.setData(data)
                // Scrolls to the last point of the merged day.
                binding.mLineChart.moveViewToX(lineValue[lineValue.size-1].x)
            }
        }else{
            binding.mBarChart.clear()
            binding.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
            binding.mBarChart.setNoDataTextColor(
                ContextCompat.getColor(requireContext(),
                R.color.col_455))//设置没有值的时候的正文字体颜色
            binding.mBarChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            //没有值的时候显示文字
            if (barValue.size == 0  && barValueCompare.size == 0) return
            //绘制背景颜色
            binding.mBarChart.setBackgroundColor(Color.WHITE)
            binding.mBarChart.getDescription().setEnabled(false)
            binding.mBarChart.setTouchEnabled(true)
            binding.mBarChart.setPinchZoom(true)
            binding.mBarChart.setDrawGridBackground(false)
            binding.mBarChart.setMaxHighlightDistance(300f)//最远可以点击的矩形，在图表外显示不可点
            binding.mBarChart.setDragEnabled(true)
            //--- 按数据个数缩放 ---
            setChartData(barValue.size, binding.mBarChart)
            binding.mBarChart.setScaleXEnabled(true)
            binding.mBarChart.setScaleYEnabled(false)
            val xAxis = binding.mBarChart.xAxis
            //--- 设置 X轴样式 ---//
            xAxis.granularity = 1f
            // 改变 X轴刻度值的样式
            xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            xAxis.textSize = 9f
            xAxis.axisMinimum = 0f
            xAxis.isEnabled = true
            // 不绘制网格线
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            //X label 标签的数据可以组合使用
            xAxis.xOffset = 0.6f //设置标签和坐标轴的偏移
            xAxis.position = XAxis.XAxisPosition.BOTTOM

            //X labels的格式化方式
            xAxis.valueFormatter = IAxisValueFormatter { value: Float, axis: AxisBase? ->
                val index = value.toInt()
                if (index >= 0 && index < barValue.size) {
                    val a = barValue[index].getData()
                    (a as MutableList<String>)[0].toString()
                } else ""
            }
            val leftAxis = binding.mBarChart.axisLeft
            leftAxis.setLabelCountAndMaxMinValue(6, true, min, max)
            // 改变Y轴刻度值的样式
            leftAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            // 设置Y轴线条可见度
            leftAxis.setDrawAxisLine(false)
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            //设置虚线颜色
            leftAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            //设置虚线样式
            leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
            leftAxis.setDrawGridLines(true)
            leftAxis.setDrawZeroLine(true)
            leftAxis.xOffset = 5f

            val mv = ICompareMarkView(
                requireContext(),
                R.layout.mark_view_compare,
                getUnit(pageType.toInt()),
                ICompareMarkView.MarkPage.Temp,
                pageType.toInt()
            )
            binding.mBarChart.marker = mv
            mv.chartView = binding.mBarChart
            val rightAxis = binding.mBarChart.axisRight
            //不显示y轴的右边
            rightAxis.isEnabled = false
            val barChartlegend = binding.mBarChart.legend
            //设置不显示图例
            barChartlegend.isEnabled = false

            // The current bars go first and the comparison bars second; grouping puts them side by
            // side at each x.
            val sets = java.util.ArrayList<IBarDataSet>()

            //数据源 初始化表格数据，传入数据源
            val dataSet1 = BarDataSet(barValue, "DataSet 1")
            dataSet1.setDrawValues(false)
            // 改变数据显示值的颜色
            dataSet1.valueTextColor = ContextCompat.getColor(
                requireContext(),
                R.color.col_9BDd
            )
            // 设置柱状图高亮显示时的颜色
            dataSet1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_C6B)
            dataSet1.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            sets.add(dataSet1)
            val dataSet2 = BarDataSet(barValueCompare, "DataSet2")
            dataSet2.setDrawValues(false)
            // 改变数据显示值的颜色
            dataSet2.valueTextColor = ContextCompat.getColor(
                requireContext(),
                R.color.col_8c6
            )
            // 设置柱状图高亮显示时的颜色
            dataSet2.highLightColor = ContextCompat.getColor(
                requireContext(),
                R.color.col_8c6
            )
            dataSet2.color = ContextCompat.getColor(requireContext(), R.color.col_9BD)
            sets.add(dataSet2)

            //初始化数据
            val data = BarData(sets)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            //设置柱宽
            if (type == 2) {
                data.barWidth = 0.34f
            } else {

                // Two data sets always give 0.38 here; see calculateBarWidth.
                data.barWidth = calculateBarWidth(data.dataSetCount)
            }
            //关键方法 设置一次显示组数据个数
            data.groupBars(0f, 0.14f,  0.03f)
            // Centered labels put each label in the middle of its group.
            xAxis.setCenterAxisLabels(true)
            //设置X轴范围
            xAxis.axisMinimum = 0f
            // One x unit per group, so n comparison bars give an axis from 0 to n.
            xAxis.axisMaximum = barValueCompare.size.toFloat()
            data.setBarWidth( 0.36f)
            //关键方法 设置一次显示组数据个数
            data.groupBars(0f, 0.2f, 0.04f)

            binding.mBarChart.setData(data)
            binding.mBarChart.invalidate()
        }
    }

    /**
     * initChart clears the chart, and this else branch installs an empty LineData, so dataSetCount
     * stays 0 and each segment in that flow gets a new current-day set. Its label is the text of
     * its entries.
     */
    private fun setData(values: List<Entry>) :LineDataSet {
        val set1: LineDataSet
        if (binding.mLineChart.data != null && (binding.mLineChart.data as LineData).dataSetCount > 0) {
            set1 = (binding.mLineChart.data as LineData).getDataSetByIndex(0) as LineDataSet
            set1.values = values
            (binding.mLineChart.data as LineData).notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(values, "${values}")
            set1.mode = LineDataSet.Mode.LINEAR
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(false) //不填充区域
            set1.lineWidth = 2.5f //设置线的宽度
            set1.setDrawCircleHole(false)
            set1.circleRadius = 3.5f //设置焦点圆心的大小
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b) //设置点击交点后显示高亮线的颜色
            set1.enableDashedHighlightLine(10f, 5f, 0f) //点击后的高亮线的显示样式
            set1.setCircleColor(ContextCompat.getColor(
                requireContext(),
                R.color.col_41c
            )) //设置圆环中心的颜色
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd) //设置曲线的颜色

            set1.setDrawHorizontalHighlightIndicator(false)

            set1.setFillFormatter { dataSet: ILineDataSet?, dataProvider: LineDataProvider? -> binding.mLineChart.axisLeft.axisMinimum } //填充到Y轴最小值
            //数值显示格式
            set1.setValueFormatter { value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler? -> value.toString() }
            // create a data object with the data sets
            val data = LineData()
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            // set data
            binding.mLineChart.setData(data)
        }
        return set1
    }
    /**
     * Twin of setData for the comparison line, with the col_9BD color and the "DataSet 2" label.
     */
    private fun setData2(values: List<Entry>) :LineDataSet {
        val set1: LineDataSet
        if (binding.mLineChart.data != null && (binding.mLineChart.data as LineData).dataSetCount > 0) {
            set1 = (binding.mLineChart.data as LineData).getDataSetByIndex(0) as LineDataSet
            set1.values = values
            (binding.mLineChart.data as LineData).notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(values, "DataSet 2")
        set1.mode = LineDataSet.Mode.LINEAR
        set1.cubicIntensity = 0.2f
        set1.setDrawFilled(false) //不填充区域
        set1.lineWidth = 2.5f //设置线的宽度
        set1.setDrawCircleHole(false)
        set1.circleRadius = 3.5f //设置焦点圆心的大小
        set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b) //设置点击交点后显示高亮线的颜色
        set1.enableDashedHighlightLine(10f, 5f, 0f) //点击后的高亮线的显示样式
        set1.setCircleColor(ContextCompat.getColor(
            requireContext(),
            R.color.col_9BD
        )) //设置圆环中心的颜色
        set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BD) //设置曲线的颜色

        set1.setDrawHorizontalHighlightIndicator(false)

            set1.setFillFormatter { dataSet: ILineDataSet?, dataProvider: LineDataProvider? -> binding.mLineChart.axisLeft.axisMinimum } //填充到Y轴最小值
            //数值显示格式
            set1.setValueFormatter { value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler? -> value.toString() }
            // create a data object with the data sets
            val data = LineData()
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            // set data
            binding.mLineChart.setData(data)
        }
        return set1
    }
    /**
     * Splits at NaN values, e.g. [1, NaN, NaN, 2, 3] gives [[1], [2, 3]]. An empty or all-NaN list
     * gives no segments.
     */
    private fun splitDataIntoSegmentsLine(dataList: List<DataManageChartBean>): List<List<DataManageChartBean>> {
        val segments = mutableListOf<List<DataManageChartBean>>()
        var currentSegment = mutableListOf<DataManageChartBean>()
        // 遍历数据集合
        for (model in dataList) {
            if (model.dataValue.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(model)
            }
        }

        // 将最后一段（如果有）添加到分段结果中
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }

    /**
     * Same splitting, on dataValueCompare, for the comparison line.
     */
    private fun splitDataIntoSegmentsLineCompare(dataList: List<DataManageChartBean>): List<List<DataManageChartBean>> {
        val segments = mutableListOf<List<DataManageChartBean>>()
        var currentSegment = mutableListOf<DataManageChartBean>()
        // 遍历数据集合
        for (model in dataList) {
            if (model.dataValueCompare.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(model)
            }
        }
        // 将最后一段（如果有）添加到分段结果中
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }
        return segments
    }

    /**
     * Same NaN splitting for trend models.
     */
    fun splitDataIntoSegments(dataList: List<DataManageTendencyBean.Model>): List<List<DataManageTendencyBean.Model>> {
        val segments = mutableListOf<List<DataManageTendencyBean.Model>>()
        var currentSegment = mutableListOf<DataManageTendencyBean.Model>()

        // 遍历数据集合
        for (model in dataList) {
            if (model.dataValue.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(model)
            }
        }

        // 将最后一段（如果有）添加到分段结果中
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }

    /**
     * Same NaN splitting for overview models.
     */
    private fun splitDataIntoSegmentsLineList(dataList: List<HealthDataManageRecentlyBean.Model>): List<List<HealthDataManageRecentlyBean.Model>> {
        val segments = mutableListOf<List<HealthDataManageRecentlyBean.Model>>()
        var currentSegment = mutableListOf<HealthDataManageRecentlyBean.Model>()
        // 遍历数据集合
        for (model in dataList) {
            if (model.dataValue.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(model)
            }
        }
        // 将最后一段（如果有）添加到分段结果中
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }
        return segments
    }

    /**
     * Appends one-point placeholder segments with value 0 for the period's first and last slot
     * when the data does not reach them. The first one goes to the front of the list and the last
     * one to the end, so the end check reads the data's own last slot. The first segment must be
     * non-empty, because segmentsCompare[0][0] is read.
     */
    private fun checkData(segmentsCompare: MutableList<MutableList<HealthDataManageRecentlyBean.Model>>): List<List<HealthDataManageRecentlyBean.Model>> {
        when(qkType){
            1 ->{
                if(segmentsCompare[0][0].time != "00:00"){
                    val addBean = mutableListOf<HealthDataManageRecentlyBean.Model>()
                    addBean.add(HealthDataManageRecentlyBean.Model(0f, "00:00", 0f, 0f))
                    segmentsCompare.add(0, addBean)
                }
                // The 23:00 end point is added only for days other than today; today ends at its
                // latest data.
                if(!TimeUtils.isToday(binding.tvQKShowDate.text.toString(), SimpleDateFormat("yyyy-MM-dd"))){
                    if(segmentsCompare[segmentsCompare.size-1][segmentsCompare[segmentsCompare.size-1].size - 1].time != "23:00"){
                        val addBean = mutableListOf<HealthDataManageRecentlyBean.Model>()
                        addBean.add(HealthDataManageRecentlyBean.Model(0f, "23:00", 0f, 0f))
                        segmentsCompare.add(addBean)
                    }
                }
            }

            2 ->{
                val selectRange = binding.tvQKShowDate.text.toString()
                val dates = selectRange.split("至")
                var startDate = dates[0]
                var endDate = dates[1]
                // Week slots are compared as the yyyy-MM-dd ends of the range in tvQKShowDate.
                if(segmentsCompare[0][0].time != startDate){
                    val addBean = mutableListOf<HealthDataManageRecentlyBean.Model>()
                    addBean.add(HealthDataManageRecentlyBean.Model(0f, startDate, 0f, 0f))
                    segmentsCompare.add(0, addBean)
                }
                if(segmentsCompare[segmentsCompare.size-1][segmentsCompare[segmentsCompare.size-1].size - 1].time != endDate){
                    val addBean = mutableListOf<HealthDataManageRecentlyBean.Model>()
                    addBean.add(HealthDataManageRecentlyBean.Model(0f, endDate, 0f, 0f))
                    segmentsCompare.add(addBean)
                }
            }
            3 ->{
                val selectRange = binding.tvQKShowDate.text.toString()
                val date = selectRange.split("-")
                var year = date[0]
                var month = date[1]
                val firstDay = "01"
                val calendar = Calendar.getInstance()
                // The day is set to 1 before the month so that a current day such as 31 cannot
                // roll into the next month when a 30-day month is set.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.YEAR, year.toInt())
                calendar.set(Calendar.MONTH, month.toInt() - 1)
                // The last day of the shown month, e.g. 29 for a February in a leap year.
                val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                if(segmentsCompare[0][0].time != "$month-$firstDay"){
                    val addBean = mutableListOf<HealthDataManageRecentlyBean.Model>()
                    addBean.add(HealthDataManageRecentlyBean.Model(0f, "$month-$firstDay", 0f, 0f))
                    segmentsCompare.add(0, addBean)
                }
                // The last day is appended only for months other than the current one.
                if(!isCurYearMonth(binding.tvQKShowDate.text.toString(), SimpleDateFormat("yyyy-MM"))){
                    if(segmentsCompare[segmentsCompare.size-1][segmentsCompare[segmentsCompare.size-1].size - 1].time != "$month-$lastDay"){
                        val addBean = mutableListOf<HealthDataManageRecentlyBean.Model>()
                        addBean.add(HealthDataManageRecentlyBean.Model(0f, "$month-$lastDay", 0f, 0f))
                        segmentsCompare.add(addBean)
                    }
                }
            }
            4 ->{
                val month = "01"
                val highmonth = "12"
                // Year slots are compared as two-digit month strings.
                if(segmentsCompare[0][0].time != "$month"){
                    val addBean = mutableListOf<HealthDataManageRecentlyBean.Model>()
                    addBean.add(HealthDataManageRecentlyBean.Model(0f, "$month", 0f, 0f))
                    segmentsCompare.add(0, addBean)
                }
                if(segmentsCompare[segmentsCompare.size-1][segmentsCompare[segmentsCompare.size-1].size - 1].time != "$highmonth"){
                    val addBean = mutableListOf<HealthDataManageRecentlyBean.Model>()
                    addBean.add(HealthDataManageRecentlyBean.Model(0f, "$highmonth", 0f, 0f))
                    segmentsCompare.add(addBean)
                }
            }
        }
        return segmentsCompare
    }

    /**
     * True when the parsed text falls in the current year and month. A null parse result is logged
     * and gives false.
     */
    private fun isCurYearMonth(dateString : String, dateFormat: SimpleDateFormat): Boolean {
        val date: Date? = dateFormat.parse(dateString)
        if(date == null){
            LogUtils.w("isCurYearMonth, date == null")
            return false
        }
        val calendar = Calendar.getInstance()
        calendar.time = date
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
        return calendar.get(Calendar.YEAR) == currentYear && calendar.get(Calendar.MONTH) == currentMonth
    }

    /**
     * Ten-minute slot of an HH:mm time, e.g. 13:45 is 825 minutes, giving 82, and 23:59 gives 143.
     */
    fun convertTimeToIndex(time: String): Int {
        val (hour, minute) = time.split(":")
        val totalMinutes = hour.toInt() * 60 + minute.toInt()
        return totalMinutes / 10
    }

    /**
     * Sets the bar chart's horizontal zoom from the bar count without invalidating; initChart
     * redraws after setData.
     */
    private fun setChartData(count: Int, mChart: BarChart) {
        val lineChartMatrix = Matrix()
        val nums = scaleNum(count)
        lineChartMatrix.postScale(nums, 1f)
        mChart.viewPortHandler.refresh(lineChartMatrix, mChart, false)
    }

    private fun scaleNum(xCount: Int): Float {
        val nums = xCount * scalePercent
        return nums
    }
    /**
     * True only for a type below 2, that is the day type.
     */
    private fun selectDay(): Boolean {
        return type < 2
    }

    /**
     * Shows the three counts with their labels. Each detail icon is visible only for a count above
     * 0.
     */
    private fun setOrganStatu(daysBean: HealthDataManageRecentlyBean) {
        normalTime = daysBean.total.normal
        highTime = daysBean.total.high
        lowTime = daysBean.total.low
        binding.mOrganView.tvFirstName.text = "正常"
        binding.mOrganView.tvFirstValue.text = setSpan(normalTime)
        if (normalTime == 0) {
            binding.mOrganView.ivFirst.visibility = View.INVISIBLE
        } else {
            binding.mOrganView.ivFirst.visibility = View.VISIBLE
        }
        binding.mOrganView.tvSecondName.text = "高血糖"
        binding.mOrganView.tvSecondValue.text = setSpan(highTime)
        if (highTime == 0) {
            binding.mOrganView.ivSecond.visibility = View.INVISIBLE
        } else {
            binding.mOrganView.ivSecond.visibility = View.VISIBLE
            // Listeners are attached only for a count above 0, and they read highList and
            // highListTime at tap time.
            binding.mOrganView.layoutOrgan2.setOnClickListener {
                jumpExceptionPage(highList, highListTime, binding.mOrganView.tvSecondName.text.toString())
            }
            binding.mOrganView.ivSecond.setOnClickListener {
                jumpExceptionPage(highList, highListTime, binding.mOrganView.tvSecondName.text.toString())
            }
        }
        binding.mOrganView.tvThreeName.text = "低血糖"
        binding.mOrganView.tvThreeValue.text = setSpan(lowTime)
        if (lowTime == 0) {
            binding.mOrganView.ivThree.visibility = View.INVISIBLE
        } else {
            binding.mOrganView.ivThree.visibility = View.VISIBLE
            binding.mOrganView.ivThree.setOnClickListener {
                jumpExceptionPage(lowList, lowListTime, binding.mOrganView.tvThreeName.text.toString())
            }
            binding.mOrganView.layoutOrgan3.setOnClickListener {
                jumpExceptionPage(lowList, lowListTime, binding.mOrganView.tvThreeName.text.toString())
            }
        }
        binding.mOrganView.root.visibility = View.VISIBLE
    }

    /**
     * Opens the abnormal-data screen with the label as title key and the values and times as
     * parallel lists.
     */
    private fun jumpExceptionPage(list: ArrayList<String>, timeList: ArrayList<String>, it: String) {
        bundle.clear()
        bundle.putString(BaseExceptionDataAct.exceptionKey, it)
        val argList: ArrayList<String> = list
        bundle.putStringArrayList(BaseExceptionDataAct.exceptionList, argList)
        bundle.putStringArrayList(BaseExceptionDataAct.exceptionListTime, timeList)
        RouteManager.goAct("/health/com/weltero/health/act/XueTangExceptionDataAct", bundle)
    }

    /**
     * The spans stop one character before the end, so for 12 the text "12次" has "12" in black, 24
     * dp and bold, while 次 keeps the default style.
     */
    private fun setSpan(time: Int): SpannableString {
        val span1 = SpannableString("${time}次")
        span1.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)),
            0,
            span1.length - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span1.setSpan(
            AbsoluteSizeSpan(24, true),
            0, span1.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span1.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            span1.length - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span1
    }
    /**
     * For 2 sets: 1.0 - 0.1 = 0.9, 0.9 / 2 = 0.45, capped to 0.38. For any nonzero count the
     * result lies between 0.29 and 0.38.
     */
    private fun calculateBarWidth(dataCount: Int): Float {
        val baseWidth = 1.0f // 根据实际情况调整基础宽度
        val adjustmentFactor = 0.1f // 可调整的因子
        val adjustedWidth = baseWidth - adjustmentFactor * (dataCount - 1)
        return max(0.29f, min(0.38f, adjustedWidth / dataCount))
    }


    /**
     * Lists Monday-to-Sunday ranges from the week one year back up to date, or up to now when date
     * is null, as yyyy-MM-dd至yyyy-MM-dd.
     */
    private fun buildWeekLower26(date: Date?): MutableList<String> {
        //一年前所在周
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY

        calendar.add(Calendar.YEAR, -1)

        val AfterFronter = Calendar.getInstance()
        if (date != null) {
            AfterFronter.time = date
        }
        val weeks = mutableListOf<String>()
        var mWeekStart = (calendar.clone()) as Calendar
        mWeekStart.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        // mWeekStart keeps the current time of day. With a date parsed at midnight, the week
        // starting on that date is not listed, only earlier weeks.
        while (mWeekStart.before(AfterFronter)) {
            val mWeekEnd = (mWeekStart.clone()) as Calendar
            mWeekEnd.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            weeks.add(
                (SimpleDateFormat("yyyy-MM-dd").format(mWeekStart.time)
                        + "至" + SimpleDateFormat("yyyy-MM-dd").format(mWeekEnd.time))
            )
            mWeekStart.add(Calendar.WEEK_OF_YEAR, 1)
        }
        // Newest first, so index 0 is the latest week.
        weeks.reverse()
        return weeks
    }

    /**
     * Now plus i days on DAY_OF_YEAR; callers pass -1 for yesterday and -2 for the day before.
     */
    private fun getdateMunise(i: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, i)
        return calendar.time
    }
    /**
     * Gives Monday to Sunday of the week weekCount weeks back, e.g. 1 on a Wednesday gives the
     * week ending three days ago.
     */
    fun getPreviousWeekDateRange(weekCount: Int, isChangeLine : Boolean = false): String {
        // 获取当前日期
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        val currentDate = calendar.time

        // 计算前weekCount周的开始日期和结束日期
        val weekStartCalendar = calendar.clone() as Calendar
        weekStartCalendar.add(Calendar.WEEK_OF_YEAR, -weekCount)
        // With firstDayOfWeek set to Monday, Sunday is the end of the same week, not its start.
        weekStartCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        val weekStartDate = weekStartCalendar.time

        val weekEndCalendar = calendar.clone() as Calendar
        weekEndCalendar.add(Calendar.WEEK_OF_YEAR, -weekCount)
        weekEndCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        val weekEndDate = weekEndCalendar.time

        // 格式化日期
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startDateStr = dateFormat.format(weekStartDate)
        val endDateStr = dateFormat.format(weekEndDate)

        // 构建结果
        return "${startDateStr}至${endDateStr}"
    }

    /**
     * The month monthCount months back as yyyy-MM, e.g. 1 gives last month.
     */
    fun getPreviousMonthDateRange(monthCount: Int): String {
        // 获取当前日期
        val calendar = Calendar.getInstance()

        // 计算前monthCount个月
        val monthStartCalendar = calendar.clone() as Calendar
        monthStartCalendar.add(Calendar.MONTH, -monthCount)
        val monthStartDate = monthStartCalendar.time

        // 格式化日期
        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val startDateStr = dateFormat.format(monthStartDate)

        // 构建结果
        return startDateStr
    }

    /**
     * Unit label per page type; any type not listed gets mmol/L.
     */
    fun getUnit(dataType: Int): String {
        return  when(dataType){
            1->"mmol/L"
            2->"mmHg"
            3->"kg"
            4 ->"μmol/L"
            11 -> "°C"
            12 ->"%"
            10, 13 -> "次/分"
            else -> "mmol/L"
        }
    }

    private fun createImageIds() = ImageIdsProvider()

    private fun createWeeker() = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
}
