/*
 * Runs a blood-lipid data screen in a fragment: a recent-readings line chart for each of four
 * values (tc, tg, hdl, ldl), a comparison between a selected period and a compare period, a paged
 * record list and a table of average values. The tab handler, the date pickers and the week wheel
 * in a bottom sheet all write the two period texts into binding.lineBarChart.tvShowDate and
 * tvHideDate, then call mViewModel.interceptingDate with id_2, type, pageType and those two texts.
 * The observers in observer() turn each view-model result into chart entries. The lipid result
 * flows through setTCChartData, setTGChartData, setHDLChartData and setLDLChartData in that order,
 * and all four share chartLineList and the type field. Day comparisons (type 1) become line charts
 * split into NaN-free segments; week, month and year comparisons become paired bar charts built by
 * BaseChartInitUtils.
 */
package com.weltero.health.fragment.data_management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.Constant
import com.weltero.common.TimeSelectCompare
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.health.R
import com.weltero.health.act.datamanage.XZhiCompareDataListAdapter
import com.weltero.health.act.datamanage.XZhiDataManageListAdapter
import com.weltero.health.databinding.ActXzhiDataManageBinding
import com.weltero.health.util.HealthDateAndTimeUtils
import com.weltero.health.vm.DataManageVm
import com.weltero.health.weight.AddDataDialog
import com.weltero.network.model.BloodLipidDataBean
import com.weltero.network.model.XZhiDataManageChartBean
import com.weltero.network.model.XZhiRecentlyChartBean
import java.util.ArrayList
import java.util.Date
import android.text.TextUtils
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.TZhongDataManageEvent
import com.weltero.common.util.ToastUtil
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.network.model.Status
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.os.Build
import com.github.mikephil.charting.charts.LineChart
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.model.XZhiCompareDataBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RecentlyHealthBean
import com.weltero.health.fragment.bloodlipid.BaseChartInitUtils
import com.weltero.health.fragment.bloodlipid.BloodLipidGetMinMaxChart
import com.weltero.health.weight.ICompareMarkView
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.weltero.health.weight.CustomXAxisRenderer
import com.weltero.health.weight.ICompareMarkLineView
import kotlin.math.max
import kotlin.math.min

/**
 * Fragment on top of BaseFragList with a DataManageVm. mViewModel, page and bundle are not
 * declared in this class; they come from the parent and are used for every request and navigation
 * below.
 */
class XZhiDataManageFrag : BaseFragList<DataManageVm>() {
    private var titleStr = ""
    /**
     * Sent with every view-model request and turned into a unit text with pageType.toInt() in
     * getUnit, initChart and the add-data click. It must therefore hold an integer string, because
     * toInt() throws NumberFormatException on anything else.
     */
    internal var pageType  //数据管理类型
            : String = ""
    private var dayDate //具体到按天的日期
            : String = ""
    private var weekDate //具体到按周的日期
            : String? = ""
    private var mouthDate //具体到按月的日期
            : String = ""
    private var yearDate //具体到按年的日期
            : String = ""
    /**
     * Written by the tab handler and the picker callbacks before each interceptingDate call. The
     * lipid observer and all four chart setters read it to pick their branch, so it must already
     * match the texts in tvShowDate and tvHideDate when a result arrives.
     */
    internal var type: Int = 1 //时间界面选择：1按日2按周3按月4按年
    /**
     * Tells the week wheel's confirm button which text to update: 1 writes the selected week
     * (tvShowDate), 2 writes the compare week (tvHideDate). initOnClick sets it before showing the
     * sheet.
     */
    private var week = 1
    /**
     * Holds the "id" argument from initData and is passed first to every view-model call and, as
     * "userId", to the record-list screen.
     */
    internal var id_2: String = ""

    /**
     * Assigned only by the matching chart setter from a fresh copy of data.model. Because the
     * field is lateinit, it must not be read before the first lipid result arrives. toMutableList
     * copies the list but shares its ModelBean elements with the result.
     */
    private lateinit var hdlList: MutableList<BloodLipidDataBean.ModelBean>
    private lateinit var tcList: MutableList<BloodLipidDataBean.ModelBean>
    private lateinit var tgList: MutableList<BloodLipidDataBean.ModelBean>
    private lateinit var ldlList: MutableList<BloodLipidDataBean.ModelBean>

    /**
     * Compare-period counterparts of the lists above, copied from data.modelCompare. For month
     * views the setters pad these and the main lists to a common length.
     */
    private lateinit var hdlListCompare: MutableList<BloodLipidDataBean.ModelBean>
    private lateinit var tcListCompare: MutableList<BloodLipidDataBean.ModelBean>
    private lateinit var tgListCompare: MutableList<BloodLipidDataBean.ModelBean>
    private lateinit var ldlListCompare: MutableList<BloodLipidDataBean.ModelBean>


    /**
     * Inflated lazily on first access. setLayout returns its root, so the same binding instance
     * backs every view reference in the class.
     */
    internal val binding by lazy { ActXzhiDataManageBinding.inflate(layoutInflater) }

    /**
     * Tab entries rebuilt by initTab from mTitles; the list is cleared first so that repeated
     * calls do not stack duplicate tabs.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Resolves both tab titles from string resources at first use and converts the list to an
     * array for the loop in initTab.
     */
    private val mTitles by lazy {
        mutableListOf(
            StringUtils.getString(R.string.tendency_record), StringUtils.getString(R.string.have_indicators)
        ).toTypedArray()
    }

    //在其他位置修改日期时的选择按日 日期选择器
    private val timeSelect by lazy { TimeSelectCompare() }

    //在其他位置修改日期时的选择按月 日期选择器
    private val timeMonthSelect by lazy { TimeSelectCompare() }

    //在其他位置修改日期时的选择按年 日期选择器
    private val timeYearSelect by lazy { TimeSelectCompare() }

    //本页面直接修改日期时的选择按日 日期选择器
    private val timeSelectCompare by lazy { TimeSelectCompare() }

    //本页面直接修改日期时的选择按月 日期选择器
    private val timeMonthSelectCompare by lazy { TimeSelectCompare() }

    //本页面直接修改日期时的选择按年 日期选择器
    private val timeYearSelectCompare by lazy { TimeSelectCompare() }

    /**
     * One sheet is reused for both the selected week and the compare week. The week field decides
     * which text its confirm button updates.
     */
    private val bottomSheetDialog by lazy { BottomSheetDialog(requireContext()) }
    /**
     * Set once in initBottomDialog. The date click handlers swap its adapter to show different
     * week lists before opening the sheet.
     */
    private var weekWheelView: WheelView? = null

    val adapter by lazy { XZhiDataManageListAdapter() }

    private val compareAdapter by lazy { XZhiCompareDataListAdapter() }

    /**
     * Seven day-of-week labels starting on Sunday. The English set is chosen when the stored
     * LANGUAGE value is 3; any other value selects the Chinese set. Week bars take their tags from
     * here by position, so a week view can address at most seven positions.
     */
    private val weeker by lazy {
        if (SPUtils.getInstance(Constant.APP).getInt(Constant.LANGUAGE, 0) == 3)
            arrayOf("Sun.", "Mon.", "Tues.", "Wed.", "Thur.", "Fri.", "Sat.")
        else
            arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    }

    /**
     * Entries for the four recent-readings charts (tc, tg, hdl, ldl in that order). They are
     * refilled by setRecentyHealthData with x equal to the reading's position and a shared tag
     * list as data.
     */
    private var zdgcLineList = ArrayList<Entry>()
    private var gyszLineList = ArrayList<Entry>()
    private var gmdzdbLineList = ArrayList<Entry>()
    private var dmdzdbLineList = ArrayList<Entry>()
    /**
     * Flattened recent readings. setRecentyHealthData builds it, and splitDataIntoSegmentsLineList
     * splits it into chart segments inside initLineChartList.
     */
    private var lineListData: MutableList<XZhiRecentlyChartBean> = arrayListOf()

    /*-------------图-----------------*/
    private val scalePercent = 1f / 7.5f
    /**
     * Day-comparison rows. For each reading, the main and compare values sit on one bean, and the
     * side the reading does not belong to is zero. It is cleared on each lipid result, filled in
     * the observer, re-sorted and re-indexed by each setter, and read by initChart to cut
     * segments.
     */
    private var chartLineList: MutableList<XZhiDataManageChartBean> = arrayListOf()
    /**
     * Line entries are used only for day comparisons and bar entries only for the other types.
     * Each pair is cleared at the start of its setter before it is refilled.
     */
    private var ldlLineValue = ArrayList<Entry>()
    private var ldlLineValueCompare = ArrayList<Entry>()
    private var ldlBarValue = ArrayList<BarEntry>()
    private var ldlBarValueCompare = ArrayList<BarEntry>()
    private var hdlLineValue = ArrayList<Entry>()
    private var hdlLineValueCompare = ArrayList<Entry>()
    private var hdlBarValue = ArrayList<BarEntry>()
    private var hdlBarValueCompare = ArrayList<BarEntry>()
    private var tgLineValue = ArrayList<Entry>()
    private var tgLineValueCompare = ArrayList<Entry>()
    private var tgBarValue = ArrayList<BarEntry>()
    private var tgBarValueCompare = ArrayList<BarEntry>()
    private var tcLineValue = ArrayList<Entry>()
    private var tcLineValueCompare = ArrayList<Entry>()
    private var tcBarValue = ArrayList<BarEntry>()
    private var tcBarValueCompare = ArrayList<BarEntry>()

    /**
     * Created on first use, so it takes the pageType that is current at that moment. The mAddData
     * click is the first access, which comes after initData has run.
     */
    private val tipDialog by lazy {
        // The eight callback values are saved by TipDialogSaveAction; the add observer reloads.
        AddDataDialog(requireContext(), pageType, TipDialogSaveAction(this), { })
    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): DataManageVm {
        return DataManageVm()
    }

    /**
     * Builds the week-picker sheet once. The week lists it shows come from
     * HealthDateAndTimeUtils.buildWeekLower26, and the click handlers in initOnClick swap the
     * wheel adapter before each show.
     */
    fun initBottomDialog() {
        //初始化 Bottom Sheet Dialog
        bottomSheetDialog.apply {
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_sheet_layout, null)
            setContentView(view)

            // 初始化 WheelView
            weekWheelView = view.findViewById(R.id.wheelView)
            weekWheelView?.setCyclic(false) // 设置不循环显示

            // 创建 ArrayAdapter 的数据源
            val wheelData = HealthDateAndTimeUtils.buildWeekLower26(null).apply {
                // The first item of the default list is dropped for the sheet's initial content.
                // The tvShowDate handler later installs the full list without this removal.
                removeAt(0)
            }
            weekWheelView?.adapter = ArrayWheelAdapter(wheelData)

            //设置对话框的高度为屏幕高度的60%
            val desiredHeight = (resources.displayMetrics.heightPixels * 0.6).toInt()
            // Example: on a 2000-pixel-high screen the peek height is (2000 * 0.6).toInt() = 1200
            // pixels.
            behavior.peekHeight = desiredHeight

            //设置是否允许用户隐藏Bottom Sheet
            behavior.isHideable = false

            // Together with isHideable = false, this opens the sheet fully expanded, so dragging
            // down cannot hide it.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val cancelButton = view.findViewById<TextView>(R.id.cancel_button)
            val confirmButton = view.findViewById<TextView>(R.id.confirm_button)
            // 处理取消按钮点击事件
            cancelButton.setOnClickListener {
                dismiss()
            }

            // 处理确定按钮点击事件
            confirmButton.setOnClickListener {
                // 处理当前选择的数据
                if (weekWheelView == null) return@setOnClickListener
                // The selected week text is whatever the current adapter returns for the wheel's
                // current index, turned into a string. It is then copied into both date views.
                val dataSource = weekWheelView!!.adapter
                val selectedItem = dataSource.getItem(weekWheelView!!.currentItem)
                // Selected-week branch: the chart header and the tendency header show the same
                // text. After updating them, the branch requests data with the new pair.
                if (week == 1) binding.apply {
                    tvTendencySelectDate.text = selectedItem.toString()
                    lineBarChart.tvShowDate.text = selectedItem.toString()
                    // Only the selected week is remembered in weekDate. The compare branch below
                    // keeps no such field and lives only in the text views.
                    weekDate = tvTendencySelectDate.text.toString()
                    mViewModel.interceptingDate(
                        id_2, type, pageType, lineBarChart.tvShowDate.text.toString(),
                        lineBarChart.tvHideDate.text.toString()
                    )
                } else binding.apply {
                    // Compare-week branch: it reuses the unchanged tvShowDate text as the first
                    // date of the request.
                    tvTendencyComparisonDate.text = selectedItem.toString()
                    lineBarChart.tvHideDate.text = selectedItem.toString()
                    mViewModel.interceptingDate(
                        id_2, type, pageType, lineBarChart.tvShowDate.text.toString(),
                        lineBarChart.tvHideDate.text.toString()
                    )
                }

                dismiss()
            }
        }
    }

    /**
     * @description:初始化
     */
    override fun initView() {
        // Steps run in sequence: empty-chart texts first, then default date strings, tabs, click
        // handlers, pickers and the sheet. setTimeSelect overwrites the four date texts, and
        // initOnClick relies on the pickers that setTimeSelect configures.
        super.initView()
        initChartNoData()
        //时间界面初始化
        val date = Date()
        dayDate = TimeUtils.date2String(date, "yyyy-MM-dd")
        // Week range text: the getDateAdd(6) date in yyyy-MM-dd, the range separator, then today's
        // date. Later code splits such texts on that separator.
        weekDate = "${TimeUtils.date2String(HealthDateAndTimeUtils.getDateAdd(6), "yyyy-MM-dd")}至$dayDate"
        mouthDate = TimeUtils.date2String(date, "yyyy-MM")
        yearDate = TimeUtils.date2String(date, "yyyy")

        // initTab registers the tab handler before setTimeSelect fills the date views. Both must
        // run before the first data arrives, because the observers read these views.
        initTab()
        initOnClick()
        setTimeSelect()
        initBottomDialog()

    }

    override fun initData() {
        super.initData()
        // arguments?.getString(...) yields null when the argument is missing, and calling
        // toString() on null gives the text "null", not an empty string.
        id_2 = arguments?.getString("id").toString()
        titleStr = arguments?.getString("titleStr").toString()
        pageType = arguments?.getString("pageType").toString()
    }




    /**
     * 初始化日/周/月/年对比标签
     */
    private fun initTab() {
        // Clearing first keeps one entry per title even when initTab runs again.
        mTabEntities.clear()
        for (title in mTitles) {
            mTabEntities.add(
                TabEntity(
                    title,
                    android.R.drawable.ic_delete,
                    android.R.drawable.ic_delete
                )
            )
        }
        binding.lineBarChart.commonTabLayout.setTabData(mTabEntities)
        binding.lineBarChart.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.lineBarChart.commonTabLayout.currentTab = position
                // Tab position selects the comparison type: 0 to 3 map to type 1 (day), 2 (week),
                // 3 (month) and 4 (year). Each branch sets header texts, default dates, requests
                // data and then toggles line versus bar charts.
                when (position) {
                    //日比较
                    0 -> {
                        type = 1
                        binding.lineBarChart.showTitle.text = "选择日期"
                        binding.lineBarChart.hideTitle.text = "对比日期"
                        binding.tvTendencyComparisonTitle.text = "对比日期"
                        binding.tvTendencySelectTitle.text = "选择日期"
                        // Default day pair: the getdateMunise(-1) day as the selected day and
                        // getdateMunise(-2) as the compare day, both formatted as yyyy-MM-dd.
                        val sdf = SimpleDateFormat("yyyy-MM-dd")
                        val showDate = sdf.format(HealthDateAndTimeUtils.getdateMunise(-1))
                        val hideDate = sdf.format(HealthDateAndTimeUtils.getdateMunise(-2))
                        binding.lineBarChart.tvShowDate.text = showDate
                        binding.lineBarChart.tvHideDate.text = hideDate
                        binding.tvTendencySelectDate.text = showDate
                        binding.tvTendencyComparisonDate.text = hideDate
                        // type is assigned before this call, so the request and the later observer
                        // both see the day type.
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.lineBarChart.tvShowDate.text.toString(),
                            binding.lineBarChart.tvHideDate.text.toString()
                        )
                        // Day comparisons draw only the line charts; the bar charts are hidden
                        // with GONE, so they take no layout space.
                        binding.lineBarChart.dgcCompareLineChart.visibility = View.VISIBLE
                        binding.lineBarChart.dgcCompareBarChart.visibility = View.GONE
                        binding.lineBarChart.gyszCompareLineChart.visibility = View.VISIBLE
                        binding.lineBarChart.gyszCompareBarChart.visibility = View.GONE
                        binding.lineBarChart.gmdzdbCompareLineChart.visibility = View.VISIBLE
                        binding.lineBarChart.gmdzdbCompareBarChart.visibility = View.GONE
                        binding.lineBarChart.dmdzdbCompareLineChart.visibility = View.VISIBLE
                        binding.lineBarChart.dmdzdbCompareBarChart.visibility = View.GONE
                    }
                    //周比较
                    1 -> {
                        binding.lineBarChart.tvShowDate.text = weekDate
                        binding.tvTendencySelectDate.text = weekDate
                        type = 2
                        binding.lineBarChart.showTitle.text = "选择周"
                        binding.lineBarChart.hideTitle.text = "对比周"
                        binding.tvTendencyComparisonTitle.text = "对比周"
                        binding.tvTendencySelectTitle.text = "选择周"
                        // Week defaults come from getPreviousWeekDateRange with 1 and 2. Both
                        // texts must contain the range separator, because the lipid observer
                        // splits them for week data.
                        binding.lineBarChart.tvShowDate.text =
                            HealthDateAndTimeUtils.getPreviousWeekDateRange(1)
                        binding.lineBarChart.tvHideDate.text =
                            HealthDateAndTimeUtils.getPreviousWeekDateRange(2)
                        binding.tvTendencySelectDate.text =
                            HealthDateAndTimeUtils.getPreviousWeekDateRange(1)
                        binding.tvTendencyComparisonDate.text =
                            HealthDateAndTimeUtils.getPreviousWeekDateRange(2)
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.lineBarChart.tvShowDate.text.toString(),
                            binding.lineBarChart.tvHideDate.text.toString()
                        )
                        // Week, month and year comparisons show the bar charts and hide the line
                        // charts.
                        binding.lineBarChart.dgcCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.dgcCompareBarChart.visibility = View.VISIBLE
                        binding.lineBarChart.gyszCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.gyszCompareBarChart.visibility = View.VISIBLE
                        binding.lineBarChart.gmdzdbCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.gmdzdbCompareBarChart.visibility = View.VISIBLE
                        binding.lineBarChart.dmdzdbCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.dmdzdbCompareBarChart.visibility = View.VISIBLE
                    }
                    //月比较
                    2 -> {
                        binding.lineBarChart.showTitle.text = "选择月"
                        binding.lineBarChart.hideTitle.text = "对比月"
                        binding.tvTendencyComparisonTitle.text = "对比月"
                        binding.tvTendencySelectTitle.text = "选择月"
                        // Month defaults come from getPreviousMonthDateRange with 1 and 2. The
                        // observer passes these texts unchanged to fillMissingData for month data.
                        binding.lineBarChart.tvShowDate.text =
                            HealthDateAndTimeUtils.getPreviousMonthDateRange(1)
                        binding.lineBarChart.tvHideDate.text =
                            HealthDateAndTimeUtils.getPreviousMonthDateRange(2)
                        binding.tvTendencySelectDate.text =
                            HealthDateAndTimeUtils.getPreviousMonthDateRange(1)
                        binding.tvTendencyComparisonDate.text =
                            HealthDateAndTimeUtils.getPreviousMonthDateRange(2)
                        // The month type is assigned just before the request, so interceptingDate
                        // receives 3 along with the month texts.
                        type = 3
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.lineBarChart.tvShowDate.text.toString(),
                            binding.lineBarChart.tvHideDate.text.toString()
                        )
                        binding.lineBarChart.dgcCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.dgcCompareBarChart.visibility = View.VISIBLE
                        binding.lineBarChart.gyszCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.gyszCompareBarChart.visibility = View.VISIBLE
                        binding.lineBarChart.gmdzdbCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.gmdzdbCompareBarChart.visibility = View.VISIBLE
                        binding.lineBarChart.dmdzdbCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.dmdzdbCompareBarChart.visibility = View.VISIBLE
                    }
                    //年比较
                    3 -> {
                        binding.lineBarChart.showTitle.text = "选择年"
                        binding.lineBarChart.hideTitle.text = "对比年"
                        binding.tvTendencyComparisonTitle.text = "对比年"
                        binding.tvTendencySelectTitle.text = "选择年"
                        // Compare year is one calendar year before now, formatted as yyyy; the
                        // selected year is yearDate from initView. Example: when the device
                        // clock's year is Y, the pair is Y and Y-1.
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.YEAR, -1)
                        val previousYear = SimpleDateFormat("yyyy", Locale.getDefault()).format(
                            calendar.time
                        )
                        binding.lineBarChart.tvShowDate.text = yearDate
                        binding.lineBarChart.tvHideDate.text = previousYear
                        binding.tvTendencySelectDate.text = yearDate
                        binding.tvTendencyComparisonDate.text = previousYear
                        type = 4
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.lineBarChart.tvShowDate.text.toString(),
                            binding.lineBarChart.tvHideDate.text.toString()
                        )
                        binding.lineBarChart.dgcCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.dgcCompareBarChart.visibility = View.VISIBLE
                        binding.lineBarChart.gyszCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.gyszCompareBarChart.visibility = View.VISIBLE
                        binding.lineBarChart.gmdzdbCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.gmdzdbCompareBarChart.visibility = View.VISIBLE
                        binding.lineBarChart.dmdzdbCompareLineChart.visibility = View.GONE
                        binding.lineBarChart.dmdzdbCompareBarChart.visibility = View.VISIBLE
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    /**
     * Wires the two period views to the picker that matches the current type. Each picker's
     * completion callback re-requests data with both texts. The add-data and record-list buttons
     * are wired at the end.
     */
    private fun initOnClick() {
        binding.lineBarChart.tvShowDate.setOnClickListener { v ->
            when (type) {
                1 -> {
                    timeSelect.selectTime(v, "yyyy-MM-dd")
                }

                2 -> {
                    // Marks the sheet as editing the selected week; the confirm handler reads
                    // this.
                    week = 1
                    // buildWeekLower26 is called with null here, and the full list is shown,
                    // unlike the trimmed list installed in initBottomDialog.
                    val weekItems = HealthDateAndTimeUtils.buildWeekLower26(null)
                    weekWheelView?.adapter = ArrayWheelAdapter(weekItems)
                    bottomSheetDialog.show()
                }

                3 -> {
                    timeMonthSelect.selectTimeWithYearMonth(v, "yyyy-MM")
                }

                4 -> {
                    timeYearSelect.selectTimeWithYear(v, "yyyy")
                }
            }
        }
        // The compare-period click prepares a starting point for the compare picker from the main
        // selection, then opens it.
        binding.lineBarChart.tvHideDate.setOnClickListener { v ->
            when (type) {
                1 -> {
                    val selectedDate = Calendar.getInstance()
                    // If the main day picker holds a value, the compare picker opens one day
                    // before it. Otherwise it opens on the day already shown in tvHideDate.
                    // SimpleDateFormat.parse throws ParseException when the text does not start
                    // with a yyyy-MM-dd date.
                    if (!TextUtils.isEmpty(timeSelect.selectTime)) {
                        val sdf = SimpleDateFormat(
                            "yyyy-MM-dd", Locale.getDefault()
                        )
                        val date = sdf.parse(timeSelect.selectTime)
                        if (date != null) {
                            selectedDate.time = date
                        }
                        selectedDate.add(Calendar.DAY_OF_YEAR, -1)
                    } else {
                        val hideDate = binding.lineBarChart.tvHideDate.text.toString()
                        val sdf = SimpleDateFormat(
                            "yyyy-MM-dd", Locale.getDefault()
                        )
                        val date = sdf.parse(hideDate)
                        if (date != null) {
                            selectedDate.time = date
                        }
                    }
                    // 使用 Calendar 实例初始化选择器
                    timeSelectCompare.createPvTime(requireContext(), selectedDate, 1) {
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.lineBarChart.tvShowDate.text.toString(),
                            binding.lineBarChart.tvHideDate.text.toString()
                        )
                    }
                    timeSelectCompare.selectTime(v, "yyyy-MM-dd")
                }

                2 -> {
                    // The selected week is stored as start + separator + end. Only when splitting
                    // yields at least two parts is the start parsed and used to build the compare
                    // wheel; otherwise the wheel keeps its previous adapter.
                    val dateRangeText = binding.lineBarChart.tvShowDate.text
                    val firstDate: String? = if (dateRangeText != null) {
                        val dates = dateRangeText.split("至")
                        if (dates.size >= 2) dates[0] else null
                    } else {
                        null
                    }
                    firstDate?.let {
                        val sdf = SimpleDateFormat("yyyy-MM-dd")
                        val date = sdf.parse(it)
                        val weekItems = HealthDateAndTimeUtils.buildWeekLower26(date)
                        weekWheelView?.adapter = ArrayWheelAdapter(weekItems)
                    }
                    // show() returns before the user confirms, so setting week to 2 right after it
                    // still takes effect before the confirm handler runs.
                    bottomSheetDialog.show()
                    week = 2
                }

                3 -> {
                    val selectedDate = Calendar.getInstance()
                    val hideDate = timeMonthSelect.selectTime
                    // With a chosen main month, the compare picker opens one month earlier, and a
                    // January pick rolls back to December of the year before. Without one, it
                    // opens on the month already in tvHideDate.
                    if (!TextUtils.isEmpty(timeMonthSelect.selectTime)) {
                        val sdf = SimpleDateFormat(
                            "yyyy-MM", Locale.getDefault()
                        )
                        val date = sdf.parse(timeMonthSelect.selectTime)
                        if (date != null) {
                            selectedDate.time = date
                        }
                        // 获取当前月份
                        val currentMonth = selectedDate[Calendar.MONTH]
                        // 如果当前月份是1月（索引为0），则减去一年并设置为12月
                        if (currentMonth == 0) {
                            selectedDate.add(Calendar.YEAR, -1)
                            selectedDate[Calendar.MONTH] = Calendar.DECEMBER
                        } else {
                            // 否则，只减去一个月
                            selectedDate.add(Calendar.MONTH, -1)
                        }
                    } else {
                        val hideDates = binding.lineBarChart.tvHideDate.text.toString()
                        val sdf = SimpleDateFormat(
                            "yyyy-MM", Locale.getDefault()
                        )
                        val date = sdf.parse(hideDates)
                        date?.let { selectedDate.time = it }
                    }
                    timeMonthSelectCompare.createPvTime(requireContext(), selectedDate, 3) {
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.lineBarChart.tvShowDate.text.toString(),
                            binding.lineBarChart.tvHideDate.text.toString()
                        )
                    }
                    timeMonthSelectCompare.selectTimeWithYearMonth(v, "yyyy-MM")
                }

                4 -> {
                    val selectedDate = Calendar.getInstance()
                    // With a chosen main year, the compare picker opens one year earlier;
                    // otherwise it opens on the year shown in tvHideDate.
                    if (!TextUtils.isEmpty(timeYearSelect.selectTime)) {
                        val sdf = SimpleDateFormat("yyyy", Locale.getDefault())
                        val date = sdf.parse(timeYearSelect.selectTime)
                        if (date != null) {
                            selectedDate.time = date
                        }
                        selectedDate.add(Calendar.YEAR, -1)
                    } else {
                        val hideDates = binding.lineBarChart.tvHideDate.text.toString()
                        val sdf = SimpleDateFormat("yyyy", Locale.getDefault())
                        val date = sdf.parse(hideDates)
                        if (date != null) {
                            selectedDate.time = date
                        }
                    }
                    timeYearSelectCompare.createPvTime(requireContext(), selectedDate, 4) {
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.lineBarChart.tvShowDate.text.toString(),
                            binding.lineBarChart.tvHideDate.text.toString()
                        )
                    }
                    timeYearSelectCompare.selectTimeWithYear(v, "yyyy")
                }
            }
        }
        binding.tvDataContrastList.setOnClickListener {
        }
        binding.mAddData.setOnClickListener {
        }
        // Puts the data type, the screen title and the user id into the shared bundle, clearing it
        // first so that values left from other navigations do not leak in.
        binding.tvDataContrastList.setOnClickListener(View.OnClickListener {
            bundle.clear()
            bundle.putString(DataManageTypeAct.dataType, pageType)
            bundle.putString(DataManageTypeAct.exceptionKey, titleStr)
            bundle.putString("userId", id_2)
            RouteManager.goAct("/health/com/weltero/health/act/XZhiDataManageTypeAct", bundle)
        })



        binding.mAddData.setOnClickListener(View.OnClickListener {
            // Resets the dialog for the integer page type before showing it. The entered values
            // are saved through TipDialogSaveAction, and addDataOb reloads the screen on success.
            tipDialog!!.clear(pageType!!.toInt())
            tipDialog!!.show()
        })
    }

    /**
     * Fills the four date texts with the default day pair and configures the six pickers. The day,
     * month and year pickers for the selected period also set type and record the chosen text in
     * their callbacks before requesting data.
     */
    private fun setTimeSelect() {
        val calendar = Calendar.getInstance()
        calendar.time = HealthDateAndTimeUtils.getdateMunise(-1)
        binding.lineBarChart.tvShowDate
            .text = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        binding.lineBarChart.tvHideDate
            .text = SimpleDateFormat("yyyy-MM-dd").format(HealthDateAndTimeUtils.getdateMunise(-2))
        binding.tvTendencySelectDate
            .text = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        binding.tvTendencyComparisonDate
            .text = SimpleDateFormat("yyyy-MM-dd").format(HealthDateAndTimeUtils.getdateMunise(-2))
        // Main day picker starting at the getdateMunise(-1) day. Its callback switches type to 1,
        // mirrors tvShowDate into the tendency header and requests data.
        timeSelect.createPvTime(
            requireContext(),
            calendar,1,
            {
                type = 1
                dayDate = binding.lineBarChart.tvShowDate.text.toString()
                binding.tvTendencySelectDate.text = dayDate
                mViewModel!!.interceptingDate(
                    id_2,
                    type,
                    pageType,
                    binding.lineBarChart.tvShowDate.text.toString(),
                    binding.lineBarChart.tvHideDate.text.toString()
                )
            })
        // Sets the earliest selectable day. Calendar months count from 0, so the month argument 1
        // is February.
        timeSelect.startDate.set(1922, 1, 1)
        // The latest selectable main day is the Calendar used as the picker's start.
        timeSelect.endDate = calendar
        val nowDate = Calendar.getInstance()
        val format = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        format.format(nowDate.time)
        // Moves nowDate one month back. In January the year drops by one and the month becomes 11,
        // which is December.
        if (nowDate[Calendar.MONTH] == 0) {
            nowDate.add(Calendar.YEAR, -1)
            nowDate[Calendar.MONTH] = 11
        } else {
            nowDate.add(Calendar.MONTH, -1)
        }
        // Main month picker opening on the month computed above. Its callback sets type to 3,
        // copies the shown month into mouthDate and the header, and requests data.
        timeMonthSelect.createPvTime(
            requireContext(),
            nowDate,
            3,
            {
                type = 3
                mouthDate = binding.lineBarChart.tvShowDate.text.toString()
                binding.tvTendencySelectDate.text = mouthDate
                mViewModel!!.interceptingDate(
                    id_2,
                    type,
                    pageType,
                    binding.lineBarChart.tvShowDate.text.toString(),
                    binding.lineBarChart.tvHideDate.text.toString()
                )
                timeMonthSelect.selectTimeWithYearMonth(binding.lineBarChart.tvShowDate, "yyyy-MM")
            })
        // Earliest month for the main month picker, set field by field on startDate.
        timeMonthSelect.startDate.set(Calendar.YEAR, 1922)
        timeMonthSelect.startDate.set(Calendar.MONTH, 1)
        timeMonthSelect.endDate = nowDate
        // nowDate moves back one more month before it is assigned as the compare month picker's
        // end, so the compare side stops one month earlier than the main side.
        nowDate.add(Calendar.MONTH, -1)
        timeMonthSelectCompare.startDate.set(Calendar.YEAR, 1922)
        timeMonthSelectCompare.startDate.set(Calendar.MONTH, 1)
        timeMonthSelectCompare.endDate = nowDate
        val calendarY = Calendar.getInstance()
        val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
        val s = yearFormat.format(calendarY.time)
        String.format(s, calendarY.time)
        // Main year picker opening on the current year. Its callback sets type to 4, copies the
        // shown text into mouthDate and the header, and requests data.
        timeYearSelect.createPvTime(
            requireContext(),
            calendarY,
            4,
            {
                type = 4
                mouthDate = binding.lineBarChart.tvShowDate.text.toString()
                binding.tvTendencySelectDate.text = mouthDate
                mViewModel!!.interceptingDate(
                    id_2,
                    type,
                    pageType,
                    binding.lineBarChart.tvShowDate.text.toString(),
                    binding.lineBarChart.tvHideDate.text.toString()
                )
                timeYearSelect.selectTimeWithYearMonth(binding.lineBarChart.tvShowDate, "yyyy")
            })
        timeYearSelect.startDate.set(Calendar.YEAR, 1922)
        timeYearSelect.endDate = calendarY
        // calendarY moves back one year before the compare year picker is created and given it as
        // its end.
        calendarY.add(Calendar.YEAR, -1)
        timeYearSelectCompare.createPvTime(
            requireContext(),
            calendarY,
            4,
            {
                type = 4
                mViewModel!!.interceptingDate(
                    id_2,
                    type,
                    pageType,
                    binding.lineBarChart.tvShowDate.text.toString(),
                    binding.lineBarChart.tvHideDate.text.toString()
                )
            })
        timeYearSelectCompare.startDate.set(Calendar.YEAR, 1922)
        timeYearSelectCompare.endDate = calendarY
    }

    /**
     * Both lists get a vertical LinearLayoutManager. Child clicks on views with id root are
     * registered with the record adapter.
     */
    override fun initAdapter() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = adapter
        adapter.addChildClickViewIds(R.id.root)
        binding.rvCompareConclusionList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCompareConclusionList.adapter = compareAdapter
    }

    //事件总线刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun  tizhongHealthUpdate(event: TZhongDataManageEvent){
        // An event-bus delivery on the main thread reloads the record list and the comparison, but
        // not the recent-readings chart.
        dataRefresh()
    }

    /**
     * Reloads page data and the current comparison, using whatever texts are in the two period
     * views at call time.
     */
    private fun dataRefresh(){
        mViewModel!!.getDataList(id_2, pageType, "1", page, "", "", 2)
        mViewModel!!.interceptingDate(
            id_2,
            type,
            pageType,
            binding.lineBarChart.tvShowDate.text.toString(),
            binding.lineBarChart.tvHideDate.text.toString()
        )
    }
    /**
     * Full reload: the record list, the recent readings and the comparison. Empty period texts
     * fall back to the getdateMunise(-1) and getdateMunise(-2) days in yyyy-MM-dd.
     */
    public override fun refresh() {
        mViewModel!!.getDataList(id_2, pageType, "1", page, "", "", 2)
        mViewModel!!.getRecentlyHealthData(id_2, pageType)
        val calendar = Calendar.getInstance()
        calendar.time = HealthDateAndTimeUtils.getdateMunise(-1)
        // Either fallback is used only when its own view is empty, so a non-empty text is always
        // sent as it is.
        val frist = if (TextUtils.isEmpty(binding.lineBarChart.tvShowDate.text.toString())) SimpleDateFormat(
            "yyyy-MM-dd"
        ).format(calendar.time) else binding.lineBarChart.tvShowDate.text.toString()
        val secend = if (TextUtils.isEmpty(binding.lineBarChart.tvHideDate.text.toString())) SimpleDateFormat(
            "yyyy-MM-dd"
        ).format(
            HealthDateAndTimeUtils.getdateMunise(-2)
        ) else binding.lineBarChart.tvHideDate.text.toString()
        mViewModel!!.interceptingDate(
            id_2,
            type,
            pageType,
            frist,
            secend
        )
    }

    /**
     * Registers the LiveData observers with the fragment as lifecycle owner. The lipid result
     * rebuilds the comparison charts and averages, the list result fills the records, the recent
     * result fills the trend charts, and the add and edit results reload on success.
     */
    override fun observer() {
        //静脉血脂
        mViewModel.getBloodLipidReturnData.observe(this){
            // chartLineList is rebuilt from scratch for every result. For types other than 1 it
            // stays empty.
            chartLineList.clear()
            val data = it.data as BloodLipidDataBean
            // Preprocessing runs only when at least one side has readings and the API level is at
            // least O. Otherwise the lists go to the setters as received, and for type 1
            // chartLineList stays empty.
            if(data.model.size != 0 || data.modelCompare.size != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    when (type) {
                        // Day type: every reading from both sides becomes one row of
                        // chartLineList, with its time taken as epoch seconds and multiplied by
                        // 1000 for milliseconds.
                        1 -> {
                            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                            val sdf1 = SimpleDateFormat("MM-dd", Locale.getDefault())
                            val sdf2 = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                            if (it.data!!.model.size > 0) {
                                for (i in it.data!!.model) {
                                    // Main readings fill the first four values and zero the
                                    // compare four. The last two fields are numeric sort keys made
                                    // from the formatted texts: an 08:05 reading on the 15th of
                                    // March yields sort 8.05 and sortDate 3.15, so rows order by
                                    // day and then by time.
                                    chartLineList.add(XZhiDataManageChartBean(
                                        sdf.format(i.time.toLong() * 1000),
                                        i.tc,
                                        i.tg,
                                        i.hdl,
                                        i.ldl,
                                        0f,
                                        0f,
                                        0f,
                                        0f,
                                        sdf1.format(i.time.toLong() * 1000),
                                        sdf.format(i.time.toLong() * 1000).replace(
                                            ":",
                                            "."
                                        ).toDouble(),
                                        sdf1.format(i.time.toLong() * 1000).replace(
                                            "-",
                                            "."
                                        ).toDouble()
                                    ))
                                }
                            }
                            // Compare readings mirror the main rows: the first four values are
                            // zero and the compare four carry the reading.
                            if (it.data!!.modelCompare.size > 0) {
                                //投射对比日期数据
                                for (i in it.data!!.modelCompare) {
                                    chartLineList.add(XZhiDataManageChartBean(
                                        sdf.format(i.time.toLong() * 1000),
                                        0f,
                                        0f,
                                        0f,
                                        0f,
                                        i.tc,
                                        i.tg,
                                        i.hdl,
                                        i.ldl,
                                        sdf1.format(i.time.toLong() * 1000),
                                        sdf.format(i.time.toLong() * 1000).replace(
                                            ":",
                                            "."
                                        ).toDouble(),
                                        sdf1.format(i.time.toLong() * 1000).replace(
                                            "-",
                                            "."
                                        ).toDouble()
                                    ))
                                }
                            }
                        }

                        // Week type: both lists go through fillMissingData with the start and end
                        // of their range text. Both texts must contain the range separator,
                        // because split(...)[1] throws IndexOutOfBoundsException otherwise.
                        2 -> {
                            data.model = data.fillMissingData(
                                data.model,
                                binding.lineBarChart.tvShowDate.text.toString()
                                    .split("至")[0],
                                binding.lineBarChart.tvShowDate.text.toString()
                                    .split("至")[1]
                            )
                            data.modelCompare = data.fillMissingData(
                                data.modelCompare,
                                binding.lineBarChart.tvHideDate.text.toString()
                                    .split("至")[0],
                                binding.lineBarChart.tvHideDate.text.toString()
                                    .split("至")[1]
                            )
                        }

                        // Month type passes each whole period text to fillMissingData.
                        3 -> {
                            data.model = data.fillMissingData(
                                data.model,
                                binding.lineBarChart.tvShowDate.text.toString()
                            )
                            data.modelCompare = data.fillMissingData(
                                data.modelCompare,
                                binding.lineBarChart.tvHideDate.text.toString()
                            )
                        }

                        // Year type calls fillMissingData with the list alone.
                        4 -> {
                            data.model = data.fillMissingData(data.model)
                            data.modelCompare = data.fillMissingData(data.modelCompare)
                        }
                    }

                }
            }
            // The setters run in this order. setTCChartData sorts chartLineList by its HH:mm text,
            // and the other three re-sort it by sortDate and then sort. Each one reassigns index
            // before building entries, and each replaces zero values for its own metric with NaN.
            setTCChartData(data)
            setTGChartData(data)
            setHDLChartData(data)
            setLDLChartData(data)

            //对比数据
            val list = ArrayList<XZhiCompareDataBean>()
            // Each row carries a label, then the compare period's average, then the selected
            // period's average, in the order the constructor receives them.
            val tc = XZhiCompareDataBean("总胆固醇",
                data.valueCompare.avgTc,
                data.value.avgTc)
            val tg =  XZhiCompareDataBean("甘油三酯",
                data.valueCompare.avgTg,
                data.value.avgTg)
            val hdl = XZhiCompareDataBean("高密度脂蛋白",
                data.valueCompare.avgHdl,
                data.value.avgHdl)
            val ldl = XZhiCompareDataBean("低密度脂蛋白",
                data.valueCompare.avgLdl,
                data.value.avgLdl)
            list.add(tc)
            list.add(tg)
            list.add(hdl)
            list.add(ldl)
            compareAdapter.setNewInstance(list)

            // Only non-empty text replaces the comparison summary; an empty one leaves the
            // previous text on screen.
            val content = data.comprehensiveContent
            if (!TextUtils.isEmpty(content)) {
                binding.tvCompareContent.text = content
            }
        }
        //列表
        mViewModel.getDataListOb.observe(this){
            // The vDataLine view is shown only while the page has no records, and the adapter
            // always receives the new list.
            val list = it.data.records
            if (list.size > 0) {
                binding.vDataLine.visibility = View.GONE
            } else {
                binding.vDataLine.visibility = View.VISIBLE
            }
            adapter.isLineShow = true
            adapter.setNewInstance(list)
        }

        //近期数据
        mViewModel.getRecentyHealthReturnData.observe(this){
            val data = it.data as RecentlyHealthBean
            // The recent chart is redrawn only when there are readings and the API level is at
            // least O. Otherwise the charts keep their previous content.
            if(data.list.size != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                val sdf1 = SimpleDateFormat("MM-dd", Locale.getDefault())
                for (i in data.list) {
                    // date must be set before time is overwritten, because both are derived from
                    // the original epoch-seconds value in time. Afterwards date holds HH:mm and
                    // time holds MM-dd.
                    i.date = sdf.format(i.time.toLong() * 1000)
                    i.time = sdf1.format(i.time.toLong() * 1000)
                }
                setRecentyHealthData(it.data as RecentlyHealthBean)
            }
        }

        //创建体征数据
        mViewModel.addDataOb.observe(this){
            // A code of 0 counts as success and reloads through dataRefresh; any other code shows
            // the server message in a failure toast.
            if(it.code == 0){
                CommonToastUtils.showSucceedToast("添加成功")
                dataRefresh()
            }else{
                CommonToastUtils.showToast("添加失败：${it.msg}")
            }
        }

        //编辑体征数据
        mViewModel.editOb.observe(this){
            if(it.code == 0){
                CommonToastUtils.showSucceedToast("修改成功")
                dataRefresh()
            }else{
                CommonToastUtils.showToast("修改失败：${it.msg}")
            }
        }
    }


    /**
     * Rebuilds the four recent-readings charts. Each reading becomes one entry per metric at its
     * position, and every y axis range comes from the result's min and max padded by one unit.
     */
    private fun setRecentyHealthData(data:RecentlyHealthBean){
        lineListData.clear()
        zdgcLineList.clear()
        gyszLineList.clear()
        gmdzdbLineList.clear()
        dmdzdbLineList.clear()
        // Readings are copied into lineListData in the order received; segment splitting later
        // reads them in this same order.
        for(i in data.list){
            lineListData.add(XZhiRecentlyChartBean(i.time,i.hdl,i.tg,i.ldl,i.tc, i.date))
        }
        var index = 0
        for(i in lineListData){
            // Tag list shared by the four entries of a reading: MM-dd, HH:mm, then the hdl, ldl,
            // tc and tg texts. The x-axis formatter in initLineChartList uses its first two
            // elements.
            val valuesComp3 = mutableListOf<Any>()
            valuesComp3.add(i.time)
            valuesComp3.add(i.date)
            valuesComp3.add(i.hdl.toString())
            valuesComp3.add(i.ldl.toString())
            valuesComp3.add(i.tc.toString())
            valuesComp3.add(i.tg.toString())
            // x is the reading's position in the list. Example: the third reading is placed at x =
            // 2 in all four charts.
            zdgcLineList.add(Entry(index.toFloat(), i.tc, valuesComp3))
            gyszLineList.add(Entry(index.toFloat(), i.tg, valuesComp3))
            gmdzdbLineList.add(Entry(index.toFloat(), i.hdl, valuesComp3))
            dmdzdbLineList.add(Entry(index.toFloat(), i.ldl, valuesComp3))
            index += 1
        }
        binding.lineChart.run {
            dgcLineChartList.clear()
            gyszLineChartList.clear()
            gmdzdbLineChartList.clear()
            dmdzdbLineChartList.clear()
        }
        // Pad the axis range by one unit, unless that would cross zero
        var num = 1f
        // Example: maxTc 5.2 and minTc 3.1 give an axis of 2.1 to 6.2. With minTc 0.6, subtracting
        // gives -0.4, so the minimum falls back to 0.6. A negative maximum stays unpadded.
        var axisMax = data.maxTc
        var axisMin = data.minTc
        if(axisMax >= 0){
            axisMax += num
        }
        axisMin -= num
        if(axisMin < 0){
            axisMin = data.minTc
        }
        // The chart type argument 1 to 4 selects tc, tg, hdl or ldl inside initLineChartList and
        // its marker.
        initLineChartList(1, axisMax, axisMin, zdgcLineList, binding.lineChart.dgcLineChartList)

        axisMax = data.maxTg
        axisMin = data.minTg
        if(axisMax >= 0){
            axisMax += num
        }
        axisMin -= num
        if(axisMin < 0){
            axisMin = data.minTg
        }

        initLineChartList(2, axisMax, axisMin, gyszLineList, binding.lineChart.gyszLineChartList)

        axisMax = data.maxHdl
        axisMin = data.minHdl
        if(axisMax >= 0){
            axisMax += num
        }
        axisMin -= num
        if(axisMin < 0){
            axisMin = data.minHdl
        }
        initLineChartList(3, axisMax, axisMin, gmdzdbLineList, binding.lineChart.gmdzdbLineChartList)

        axisMax = data.maxLdl
        axisMin = data.minLdl
        if(axisMax >= 0){
            axisMax += num
        }
        axisMin -= num
        if(axisMin < 0){
            axisMin = data.minLdl
        }
        initLineChartList(4, axisMax, axisMin, dmdzdbLineList, binding.lineChart.dmdzdbLineChartList)

    }




    /**
     * Builds the ldl comparison. Week, month and year results become bar entries from the two
     * model lists; day results become line entries from chartLineList. It then draws either the
     * line chart or the bar chart with a shared y range.
     */
    private fun setLDLChartData(data: BloodLipidDataBean) {
        ldlList = data.model.toMutableList()
        ldlListCompare = data.modelCompare.toMutableList()
        ldlBarValue.clear()
        ldlBarValueCompare.clear()
        ldlLineValue.clear()
        ldlLineValueCompare.clear()
        if (type != 1) {
            // Iterates the longer list's indices in reverse, so ldlList.size - 1 - i counts up
            // from 0. Example with three items: i = 2, 1, 0 reads positions 0, 1, 2. Both lists
            // are read at the same position, so they must be equally long at this point.
            for (i in (if (ldlList.size < ldlListCompare.size) ldlListCompare.indices else ldlList.indices).reversed()) {
                // Only month views are padded. After the first pass both lists have the same size,
                // so neither branch runs again.
                if (type == 3) {
                    // 补齐两组数据的长度,空缺处取另一组的时间
                    if (ldlListCompare.size - ldlList.size > 0) {
                        // Example: 28 main and 31 compare months give padCount 3. Empty beans are
                        // appended to ldlList, taking the times of compare items 28, 29 and 30.
                        val padCount = ldlListCompare.size - ldlList.size
                        for (i2 in 1..padCount) {
                            ldlList.add(
                                ldlList.size, BloodLipidDataBean.ModelBean(
                                    0F, 0F, 0F, 0F,
                                    ldlListCompare[ldlList.size].time
                                )
                            )
                        }
                    } else if (ldlListCompare.size - ldlList.size < 0) {
                        val padCount = 0 - (ldlListCompare.size - ldlList.size)
                        for (i2 in 1..padCount) {
                            ldlListCompare.add(
                                ldlListCompare.size, BloodLipidDataBean.ModelBean(
                                    0F, 0F, 0F, 0F,
                                    ldlList[ldlListCompare.size].time
                                )
                            )
                        }

                    }

                }

                when (type) {
                    1 -> {
                        val list = ArrayList<String>()
                        list.add(ldlList[ldlList.size - 1 - i].time)
                        list.add("0")
                        list.add(ldlList[ldlList.size - 1 - i].ldl.toString())
                        list.add(ldlListCompare[ldlListCompare.size - 1 - i].ldl.toString())
                        if (ldlList[ldlList.size - 1 - i].ldl == 0f) ldlList[ldlList.size - 1 - i].ldl = Float.NaN
                        else ldlList[ldlList.size - 1 - i].ldl
                        ldlLineValue.add(
                            Entry(
                                (ldlList.size - 1 - i).toFloat(),
                                ldlList[ldlList.size - 1 - i].ldl,
                                list
                            )
                        )
                        if (ldlListCompare[ldlListCompare.size - 1 - i].ldl == 0f) ldlListCompare[ldlListCompare.size - 1 - i].ldl = Float.NaN
                        else ldlListCompare[ldlListCompare.size - 1 - i].ldl
                        ldlLineValueCompare.add(
                            Entry(
                                (ldlListCompare.size - 1 - i).toFloat(),
                                ldlListCompare[ldlListCompare.size - 1 - i].ldl,
                                list
                            )
                        )
                    }
                    2 -> {
                        val list = ArrayList<String>()
                        // With seven items, position p gets weeker[p], starting with Sunday; more
                        // than seven would need a negative index.
                        list.add(weeker[weeker.size - i - 1])
                        list.add("0")
                        list.add(ldlList[ldlList.size - 1 - i].ldl.toString())
                        list.add(ldlListCompare[ldlListCompare.size - 1 - i].ldl.toString())
                        ldlBarValue.add(
                            BarEntry(
                                (ldlList.size - 1 - i).toFloat(),
                                ldlList[ldlList.size - 1 - i].ldl,
                                list
                            )
                        )
                        ldlBarValueCompare.add(
                            BarEntry(
                                (ldlListCompare.size - 1 - i).toFloat(),
                                ldlListCompare[ldlListCompare.size - 1 - i].ldl,
                                list
                            )
                        )
                    }
                    3 -> {
                        val list = ArrayList<String>()
                        list.add(ldlList[ldlList.size - 1 - i].time)
                        list.add("0")
                        list.add(ldlList[ldlList.size - 1 - i].ldl.toString())
                        list.add(ldlListCompare[ldlListCompare.size - 1 - i].ldl.toString())
                        ldlBarValue.add(
                            BarEntry(
                                (ldlList.size - 1 - i).toFloat(),
                                ldlList[ldlList.size - 1 - i].ldl,
                                list
                            )
                        )
                        ldlBarValueCompare.add(
                            BarEntry(
                                (ldlListCompare.size - 1 - i).toFloat(),
                                ldlListCompare[ldlListCompare.size - 1 - i].ldl,
                                list
                            )
                        )
                    }
                    else -> {
                        val list = ArrayList<String>()
                        list.add(ldlList[ldlList.size - 1 - i].time)
                        list.add("0")
                        list.add(ldlList[ldlList.size - 1 - i].ldl.toString())
                        list.add(ldlListCompare[ldlListCompare.size - 1 - i].ldl.toString())
                        ldlBarValue.add(
                            BarEntry(
                                (ldlList.size - 1 - i).toFloat(),
                                ldlList[ldlList.size - 1 - i].ldl,
                                list
                            )
                        )
                        ldlBarValueCompare.add(
                            BarEntry(
                                (ldlListCompare.size - 1 - i).toFloat(),
                                ldlListCompare[ldlListCompare.size - 1 - i].ldl,
                                list
                            )
                        )
                    }
                }
            }
        } else {
            // Day rows are ordered by day (sortDate) and then by time (sort), and each row's index
            // is set to its new position. initChart uses index as x and as the key into
            // ldlLineValue.
            chartLineList.sortWith { bean, bean2 ->
                if (bean.sortDate != bean2.sortDate) {
                    bean.sortDate.compareTo(bean2.sortDate)
                } else {
                    bean.sort.compareTo(bean2.sort)
                }
            }
            var i = 0
            for (bean in chartLineList) {
                bean.index = i++
            }
            // Zeros become NaN after the tag list has recorded the original "0.0" text. NaN values
            // end a segment in the split functions, so line gaps appear where a side had no
            // reading.
            for (i in chartLineList.indices.reversed()) {
                val list = ArrayList<String>()
                list.add(chartLineList[chartLineList.size - 1 - i].time)
                list.add("0")
                list.add(chartLineList[chartLineList.size - 1 - i].ldl.toString())
                list.add(chartLineList[chartLineList.size - 1 - i].ldlCompare.toString())
                if (chartLineList[chartLineList.size - 1 - i].ldl == 0f) chartLineList[chartLineList.size - 1 - i].ldl = Float.NaN
                else chartLineList[chartLineList.size - 1 - i].ldl
                if (chartLineList[chartLineList.size - 1 - i].ldlCompare == 0f) chartLineList[chartLineList.size - 1 - i].ldlCompare = Float.NaN
                else chartLineList[chartLineList.size - 1 - i].ldlCompare
                ldlLineValue.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].ldl,
                        list
                    )
                )
                ldlLineValueCompare.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].ldlCompare,
                        list
                    )
                )
            }
        }
        // Both charts are cleared before one of them gets new data. The other keeps its no-data
        // state until the type changes.
        binding.lineBarChart.dmdzdbCompareLineChart.clear()
        binding.lineBarChart.dmdzdbCompareBarChart.clear()
        // The y range comes from BloodLipidGetMinMaxChart combining the two periods' minimum and
        // maximum ldl values.
        BloodLipidGetMinMaxChart.getBloodLipidMix(
            data.value.minLdl,
            data.valueCompare.minLdl
        ).let { min ->
            BloodLipidGetMinMaxChart.getBloodLipidMax(
                data.value.maxLdl,
                data.valueCompare.maxLdl
            ).let { max ->
                if (type == 1) {

                    // Chart type 4 makes initChart read the ldl and ldlCompare fields.
                    initChart(
                        min,
                        max,
                        binding.lineBarChart.dmdzdbCompareLineChart,
                        ldlLineValue,
                        ldlLineValueCompare,
                        ldlList,
                        4
                    )
                } else {
                    // Passes the two bar series, the blood-fat marker page and the mmol/L unit,
                    // together with type and a final value of 1f.
                    BaseChartInitUtils.initBarChartTwo(
                        requireContext(),
                        binding.lineBarChart.dmdzdbCompareBarChart,
                        min,
                        max,
                        ldlBarValue,
                        ldlBarValueCompare,
                        ICompareMarkView.MarkPage.BloodFilip,
                        "mmol/L",
                        type,
                        1f
                    )
                }
            }
        }
    }






    /**
     * Same flow as setLDLChartData, but for hdl: day rows come from chartLineList, and other types
     * read hdlList and hdlListCompare position by position.
     */
    private fun setHDLChartData(data: BloodLipidDataBean) {
        hdlList = data.model.toMutableList()
        hdlListCompare = data.modelCompare.toMutableList()
        hdlBarValue.clear()
        hdlBarValueCompare.clear()
        hdlLineValue.clear()
        hdlLineValueCompare.clear()
        // Day branch: sort by day then time, then number each row by its position so entries and
        // tags line up by index.
        if (type == 1) {
            chartLineList.sortWith { o1, o2 ->
                if (o1.sortDate == o2.sortDate) {
                    o1.sort.compareTo(o2.sort)
                } else {
                    o1.sortDate.compareTo(o2.sortDate)
                }

            }

            var index = 0
            for (data in chartLineList) {
                data.index = index
                index++
            }
            // Tags keep the original values as text. Zeros then turn into NaN on the shared bean
            // so that the segment split skips them.
            for (i in chartLineList.indices.reversed()) {
                val xs = java.util.ArrayList<String>()
                xs.add(chartLineList[chartLineList.size - 1 - i].time)
                //  状态值
                xs.add("" + 0)
                xs.add(
                    chartLineList[chartLineList.size - 1 - i].hdl.toString() + ""
                )
                xs.add(
                    chartLineList[chartLineList.size - 1 - i].hdlCompare.toString() + ""
                )
                // a zero value has no reading; NaN leaves a gap in the line
                if (chartLineList[chartLineList.size - 1 - i].hdl == 0f) {
                    chartLineList[chartLineList.size - 1 - i].hdl = Float.NaN
                }
                if (chartLineList[chartLineList.size - 1 - i].hdlCompare == 0f) {
                    chartLineList[chartLineList.size - 1 - i].hdlCompare = Float.NaN
                }
                hdlLineValue.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(), chartLineList[chartLineList.size - 1 - i].hdl, xs
                    )
                )
                hdlLineValueCompare.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(), chartLineList[chartLineList.size - 1 - i].hdlCompare, xs
                    )
                )
            }
        } else {
            // The reverse index range is taken before padding. It still fits, because padding only
            // grows the shorter list up to the longer list's size.
            val indices = if (hdlList.size < hdlListCompare.size) {
                hdlListCompare.indices.reversed()
            } else {
                hdlList.indices.reversed()
            }
            // Month lists of unequal length are padded here so that both can be read at the same
            // positions. Week and year lists are not padded and must already match.
            if (type == 3) {
                //判断是否两个数大小不相等长度 不够的在 自然月时候 填充0数据时候 增加赋值日期
                val getJuTi: Int = hdlList.size - hdlListCompare.size
                if (getJuTi > 0) {
                    for (j in 1..getJuTi) {
                        // Example: 31 main and 29 compare months give getJuTi 2. Two empty beans
                        // are appended to hdlListCompare with the times of hdlList items 29 and
                        // 30.
                        val endJuTi = hdlListCompare.size
                        hdlListCompare.add(
                            endJuTi,
                            BloodLipidDataBean.ModelBean(
                                0f,
                                0f,
                                0f,
                                0f,
                                hdlList[hdlListCompare.size].time
                            )
                        )
                    }
                } else if (getJuTi < 0) {
                    val endJuTi = 0 - getJuTi
                    for (k in 1..endJuTi) {
                        val getJuTi2: Int = hdlList.size
                        hdlList.add(
                            getJuTi2,
                            BloodLipidDataBean.ModelBean(
                                0f,
                                0f,
                                0f,
                                0f,
                                hdlListCompare[hdlList.size].time
                            )
                        )
                    }
                }
            }
            // Walks positions from 0 up, building one bar entry per side with a tag of label, "0",
            // main value and compare value.
            for (i in indices) {
                if (type == 1) {
                    val xs = java.util.ArrayList<String>()
                    xs.add(hdlList[hdlList.size - 1 - i].time)
                    //  状态值
                    xs.add("" + 0)
                    xs.add(hdlList[hdlList.size - 1 - i].hdl.toString() + "")
                    xs.add(
                        hdlListCompare[hdlListCompare.size - 1 - i].hdl.toString() + ""
                    )
                    // a zero value has no reading; NaN leaves a gap in the line
                    if (hdlList[hdlList.size - 1 - i].hdl == 0f) {
                        hdlList[hdlList.size - 1 - i].hdl = Float.NaN
                    }
                    hdlLineValue.add(
                        Entry(
                            (hdlList.size - 1 - i).toFloat(), hdlList[hdlList.size - 1 - i].hdl, xs
                        )
                    )
                    if (hdlListCompare[hdlListCompare.size - 1 - i].hdl == 0f) {
                        hdlListCompare[hdlListCompare.size - 1 - i].hdl = Float.NaN
                    }
                    hdlLineValueCompare.add(
                        Entry(
                            (hdlListCompare.size - 1 - i).toFloat(), hdlListCompare[hdlListCompare.size - 1 - i].hdl, xs
                        )
                    )
                } else if (type == 2) {
                    val xs = java.util.ArrayList<String>()
                    // The label lines up with its bar only when weeker returns as many labels
                    // as hdlList has items.
                    xs.add(weeker[weeker.size - i - 1])
                    //  状态值
                    xs.add("" + 0)
                    xs.add(hdlList[hdlList.size - 1 - i].hdl.toString() + "")
                    xs.add(
                        hdlListCompare[hdlListCompare.size - 1 - i].hdl.toString() + ""
                    )
                    hdlBarValue.add(
                        BarEntry(
                            (hdlList.size - 1 - i).toFloat(), hdlList[hdlList.size - 1 - i].hdl, xs
                        )
                    )
                    hdlBarValueCompare.add(
                        BarEntry(
                            (hdlListCompare.size - 1 - i).toFloat(), hdlListCompare[hdlListCompare.size - 1 - i].hdl, xs
                        )
                    )
                } else if (type == 3) {
                    val xs = java.util.ArrayList<String>()
                    //  时间
                    xs.add(hdlList[hdlList.size - 1 - i].time)
                    //  状态值
                    xs.add("" + 0)
                    xs.add(hdlList[hdlList.size - 1 - i].hdl.toString() + "")
                    xs.add(
                        hdlListCompare[hdlListCompare.size - 1 - i].hdl.toString() + ""
                    )
                    hdlBarValue.add(
                        BarEntry(
                            (hdlList.size - 1 - i).toFloat(),
                            hdlList[hdlList.size - 1 - i].hdl,
                            xs
                        )
                    )
                    hdlBarValueCompare.add(
                        BarEntry(
                            (hdlListCompare.size - 1 - i).toFloat(),
                            hdlListCompare[hdlListCompare.size - 1 - i].hdl,
                            xs
                        )
                    )
                } else {
                    val xs = java.util.ArrayList<String>()
                    //  时间
                    xs.add(hdlList[hdlList.size - 1 - i].time)
                    //  状态值
                    xs.add("" + 0)
                    xs.add(hdlList[hdlList.size - 1 - i].hdl.toString() + "")
                    xs.add(
                        hdlListCompare[hdlListCompare.size - 1 - i].hdl.toString() + ""
                    )
                    hdlBarValue.add(
                        BarEntry(
                            (hdlList.size - 1 - i).toFloat(), hdlList[hdlList.size - 1 - i].hdl, xs
                        )
                    )
                    hdlBarValueCompare.add(
                        BarEntry(
                            (hdlListCompare.size - 1 - i).toFloat(), hdlListCompare[hdlListCompare.size - 1 - i].hdl, xs
                        )
                    )
                }
            }
        }
        // Both hdl charts are cleared. The branch below then fills only the line chart (day) or
        // only the bar chart.
        binding.lineBarChart.gmdzdbCompareLineChart.clear()
        binding.lineBarChart.gmdzdbCompareBarChart.clear()
        val minHdl: Float = BloodLipidGetMinMaxChart.getBloodLipidMix(
            data.value.minHdl, data.valueCompare.minHdl
        )
        val maxHdl: Float = BloodLipidGetMinMaxChart.getBloodLipidMax(
            data.value.maxHdl, data.valueCompare.maxHdl
        )
        // Chart type 3 makes initChart read hdl and hdlCompare.
        if (type == 1) {
            initChart(
                minHdl,
                maxHdl,
                binding.lineBarChart.gmdzdbCompareLineChart,
                hdlLineValue,
                hdlLineValueCompare,
                hdlList,
                3
            )
        } else {

            BaseChartInitUtils.initBarChartTwo(
                requireContext(),
                binding.lineBarChart.gmdzdbCompareBarChart,
                minHdl,
                maxHdl,
                hdlBarValue,
                hdlBarValueCompare,
                ICompareMarkView.MarkPage.BloodFilip,
                "mmol/L",
                type,
                1.toFloat()
            )
        }
    }




    // Fills the blood-fat (TG) line or bar entries for the current chart type and draws the chart.
    private fun setTGChartData(data: BloodLipidDataBean) {
        // Copies of the result lists, so padding for month views does not grow data.model itself.
        tgList = data.model.toMutableList()
        tgListCompare = data.modelCompare.toMutableList()
        tgLineValue.clear()
        tgLineValueCompare.clear()
        tgBarValue.clear()
        tgBarValueCompare.clear()
        if (type != 1) {
            val modelListSize = tgList.size
            val modelCompareListSize = tgListCompare.size
            // Highest position to visit, from the longer list before padding. Example: sizes 28
            // and 31 give loopEnd 30.
            val loopEnd = if (modelListSize < modelCompareListSize) modelCompareListSize - 1 else modelListSize - 1
            //过滤数据库没有的数据，进行补充填补空缺
            if (type == 3) {
                // Month padding: a positive difference appends to tgList, and a negative one
                // appends to tgListCompare. Each new blank takes the time found at the same
                // position in the other list.
                val difference = modelCompareListSize - modelListSize
                if (difference > 0) {
                    for (index in 1..difference) {
                        tgList.add(tgList.size, BloodLipidDataBean.ModelBean(0f, 0f, 0f, 0f, tgListCompare[tgList.size].time))
                    }
                } else if (difference < 0) {
                    for (index in 1..-difference) {
                        tgListCompare.add(tgListCompare.size, BloodLipidDataBean.ModelBean(0f, 0f, 0f, 0f, tgList[tgListCompare.size].time))
                    }
                }
            }
            // Counting down from loopEnd makes tgList.size - 1 - index count up from 0, so bars
            // are added in ascending x order.
            for (index in loopEnd downTo 0) {
                val lineList = ArrayList<String>() //顺序：1.日期，2.单个数据, 3.主数据, 4.对比数据
                val barList = ArrayList<String>() //顺序：1.日期，2.单个数据, 3.主数据, 4.对比数据

                //折线图
                if (type == 1) {
                    lineList.add(tgList[tgList.size - 1 - index].time)
                    lineList.add("0")
                    lineList.add(tgList[tgList.size - 1 - index].tg.toString())
                    lineList.add(tgListCompare[tgListCompare.size - 1 - index].tg.toString())
                    if (tgList[tgList.size - 1 - index].tg == 0f) {
                        tgList[tgList.size - 1 - index].tg = Float.NaN
                    }
                    tgLineValue.add(Entry((tgList.size - 1 - index).toFloat(), tgList[tgList.size - 1 - index].tg, lineList))
                    if (tgListCompare[tgListCompare.size - 1 - index].tg == 0f) {
                        tgListCompare[tgListCompare.size - 1 - index].tg = Float.NaN
                    }
                    tgLineValueCompare.add(Entry((tgListCompare.size - 1 - index).toFloat(), tgListCompare[tgListCompare.size - 1 - index].tg, lineList))
                } else {
                    //柱状图
                    if (type != 2) {
                        // Month and year tags start with the item's time text; week tags start
                        // with a weeker label.
                        barList.add(tgList[tgList.size - 1 - index].time)
                        barList.add("0")
                        barList.add(tgList[tgList.size - 1 - index].tg.toString())
                        barList.add(tgListCompare[tgListCompare.size - 1 - index].tg.toString())
                        tgBarValue.add(BarEntry((tgList.size - 1 - index).toFloat(), tgList[tgList.size - 1 - index].tg, barList))
                        tgBarValueCompare.add(BarEntry((tgListCompare.size - 1 - index).toFloat(), tgListCompare[tgListCompare.size - 1 - index].tg, barList))
                    } else {
                        barList.add(weeker[weeker.size - index - 1])
                        barList.add("0")
                        barList.add(tgList[tgList.size - 1 - index].tg.toString())
                        barList.add(tgListCompare[tgListCompare.size - 1 - index].tg.toString())
                        tgBarValue.add(BarEntry((tgList.size - 1 - index).toFloat(), tgList[tgList.size - 1 - index].tg, barList))
                        tgBarValueCompare.add(BarEntry((tgListCompare.size - 1 - index).toFloat(), tgListCompare[tgListCompare.size - 1 - index].tg, barList))
                    }
                }
            }
        } else {
            // Day rows are sorted by day and then by time, and the forEachIndexed below stores
            // each row's position in index.
            chartLineList.sortWith { o1, o2 ->
                if (o1.sortDate != o2.sortDate) {
                    o1.sortDate.compareTo(o2.sortDate)
                } else {
                    o1.sort.compareTo(o2.sort)
                }
            }
            chartLineList.forEachIndexed { index, bean ->
                bean.index = index
            }
            //顺序排序
            for (index in chartLineList.size - 1 downTo 0) {
                val lineList = ArrayList<String>() //顺序：1.日期，2.单个数据, 3.主数据, 4.对比数据

                //折线图
                lineList.add(chartLineList[chartLineList.size - 1 - index].time)
                lineList.add("0")
                lineList.add(chartLineList[chartLineList.size - 1 - index].tg.toString())
                lineList.add(chartLineList[chartLineList.size - 1 - index].tgCompare.toString())
                if (chartLineList[chartLineList.size - 1 - index].tg == 0f) {
                    chartLineList[chartLineList.size - 1 - index].tg = Float.NaN
                }
                if (chartLineList[chartLineList.size - 1 - index].tgCompare == 0f) {
                    chartLineList[chartLineList.size - 1 - index].tgCompare = Float.NaN
                }
                tgLineValue.add(Entry((chartLineList.size - 1 - index).toFloat(), chartLineList[chartLineList.size - 1 - index].tg, lineList))
                tgLineValueCompare.add(Entry((chartLineList.size - 1 - index).toFloat(), chartLineList[chartLineList.size - 1 - index].tgCompare, lineList))
            }
        }
        binding.lineBarChart.gyszCompareLineChart.clear()
        binding.lineBarChart.gyszCompareBarChart.clear()
        // The y range combines both periods' tg minima and maxima through
        // BloodLipidGetMinMaxChart.
        val min = BloodLipidGetMinMaxChart.getBloodLipidMix(data.value.minTg, data.valueCompare.minTg)
        val max = BloodLipidGetMinMaxChart.getBloodLipidMax(data.value.maxTg, data.valueCompare.maxTg)
        if (type == 1) {
            initChart(min, max, binding.lineBarChart.gyszCompareLineChart, tgLineValue,  tgLineValueCompare, tgList, 2)
        } else {
            // Named arguments pass the blood-fat marker page, the mmol/L unit, the current type
            // and an offset of 1f to the bar chart.
            BaseChartInitUtils.initBarChartTwo(requireContext(), binding.lineBarChart.gyszCompareBarChart, min, max,
                tgBarValue, tgBarValueCompare, mark = ICompareMarkView.MarkPage.BloodFilip,
                unit = "mmol/L", type = type, offset = 1f)
        }
    }










    /**
     * Runs first of the four setters. For day results it sorts chartLineList by the HH:mm text
     * only, so the day is not part of this ordering, and it numbers the rows before building the
     * tc line entries.
     */
    private fun setTCChartData(data: BloodLipidDataBean) {
        tcList = data.model.toMutableList()
        tcListCompare = data.modelCompare.toMutableList()

        tcBarValue.clear()
        tcBarValueCompare.clear()
        tcLineValue.clear()
        tcLineValueCompare.clear()
        if (type != 1) {
            val iProgression: IntProgression
            // The longer list's index range, taken before padding, equals both lengths once month
            // padding has run.
            iProgression = if (tcList.size < tcListCompare.size) {
                tcListCompare.indices
            } else {
                tcList.indices
            }
            if (type == 3) {//月份
                // pad the shorter list with empty entries so both have the same length
                var sub = tcListCompare.size - tcList.size
                // Example: 29 main and 31 compare months give sub 2. Two blank beans are appended
                // to tcList with the times of tcListCompare items 29 and 30.
                if (sub > 0) {
                    for (i in 1..sub) {
                        tcList.add(
                            tcList.size,
                            BloodLipidDataBean.ModelBean(0f, 0f, 0f,0f, tcListCompare[tcList.size].time)
                        )
                    }
                } else if (sub < 0) {
                    sub = 0 - sub
                    for (i in 1..sub) {
                        tcListCompare.add(
                            tcListCompare.size,
                            BloodLipidDataBean.ModelBean(0f, 0f, 0f,0f, tcList[tcListCompare.size].time)
                        )
                    }
                }
            }
            // Reversed indices read both lists from position 0 upward. Entries land at x =
            // position, and each tag starts with the time or weekday label.
            for (i in iProgression.reversed()) {
                when (type) {
                    1 -> {
                        val list: ArrayList<String> = arrayListOf()
                        list.add(tcList[tcList.size - 1 - i].time)
                        list.add("0")//占位
                        list.add(tcList[tcList.size - 1 - i].tc.toString())
                        list.add(tcListCompare[tcListCompare.size - 1 - i].tc.toString())
                        if (tcList[tcList.size - 1 - i].tc == 0f) tcList[tcList.size - 1 - i].tc = Float.NaN else tcList[tcList.size - 1 - i].tc
                        tcLineValue.add(
                            Entry(
                                (tcList.size - 1 - i).toFloat(),
                                tcList[tcList.size - 1 - i].tc,
                                list
                            )
                        )
                        if (tcListCompare[tcListCompare.size - 1 - i].tc == 0f) tcListCompare[tcListCompare.size - 1 - i].tc = Float.NaN else tcListCompare[tcListCompare.size - 1 - i].tc
                        tcLineValueCompare.add(
                            Entry(
                                (tcListCompare.size - 1 - i).toFloat(),
                                tcListCompare[tcListCompare.size - 1 - i].tc,
                                list
                            )
                        )
                    }

                    2 -> {//周
                        val list: ArrayList<String> = arrayListOf()
                        // Week tags use weeker by position; a week list longer than seven items
                        // would need a negative index.
                        list.add(weeker[weeker.size - i - 1])
                        list.add("0")//占位
                        list.add(tcList[tcList.size - 1 - i].tc.toString())
                        list.add(tcListCompare[tcListCompare.size - 1 - i].tc.toString())

                        tcBarValue.add(
                            BarEntry(
                                (tcList.size - 1 - i).toFloat(),
                                tcList[tcList.size - 1 - i].tc,
                                list
                            )
                        )
                        tcBarValueCompare.add(
                            BarEntry(
                                (tcListCompare.size - 1 - i).toFloat(),
                                tcListCompare[tcListCompare.size - 1 - i].tc,
                                list
                            )
                        )
                    }

                    3 -> {//月份
                        val list: ArrayList<String> = arrayListOf()
                        list.add(tcList[tcList.size - 1 - i].time)
                        list.add("0")//占位
                        list.add(tcList[tcList.size - 1 - i].tc.toString())
                        list.add(tcListCompare[tcListCompare.size - 1 - i].tc.toString())

                        tcBarValue.add(
                            BarEntry(
                                (tcList.size - 1 - i).toFloat(),
                                tcList[tcList.size - 1 - i].tc,
                                list
                            )
                        )
                        tcBarValueCompare.add(
                            BarEntry(
                                (tcListCompare.size - 1 - i).toFloat(),
                                tcListCompare[tcListCompare.size - 1 - i].tc,
                                list
                            )
                        )
                    }

                    else -> {
                        val list: ArrayList<String> = arrayListOf()
                        list.add(tcList[tcList.size - 1 - i].time)
                        list.add("0")//占位
                        list.add(tcList[tcList.size - 1 - i].tc.toString())
                        list.add(tcListCompare[tcListCompare.size - 1 - i].tc.toString())

                        tcBarValue.add(
                            BarEntry(
                                (tcList.size - 1 - i).toFloat(),
                                tcList[tcList.size - 1 - i].tc,
                                list
                            )
                        )
                        tcBarValueCompare.add(
                            BarEntry(
                                (tcListCompare.size - 1 - i).toFloat(),
                                tcListCompare[tcListCompare.size - 1 - i].tc,
                                list
                            )
                        )
                    }
                }

            }
        } else {
            // Orders day rows by their time text (HH:mm). Null rows would sort first, though rows
            // come only from the observer's loops. Rows from both periods interleave by clock
            // time.
            chartLineList.sortWith(Comparator { o1, o2 ->
                if (o1 != null && o2 != null) {
                    return@Comparator o1.time.compareTo(o2.time)
                } else {
                    return@Comparator if (o1 == null) {
                        -1
                    } else if (o2 == null) {
                        1
                    } else {
                        0
                    }
                }
            })
            // index now equals each row's position in this time order. initChart relies on it both
            // as x and to pick the matching tcLineValue tag.
            var tmp = 0
            chartLineList.forEach { it.index = tmp
                tmp++
            }
            for (i in chartLineList.indices.reversed()) {
                val list: ArrayList<String> = arrayListOf()
                list.add(chartLineList[chartLineList.size - 1 - i].time)
                list.add("0")//占位
                list.add(chartLineList[chartLineList.size - 1 - i].tc.toString())
                list.add(chartLineList[chartLineList.size - 1 - i].tcCompare.toString())
                // zero values become gaps in the line chart
                if(chartLineList[chartLineList.size - 1 - i].tc==0f) chartLineList[chartLineList.size - 1 - i].tc = Float.NaN else chartLineList[chartLineList.size - 1 - i].tc
                if(chartLineList[chartLineList.size - 1 - i].tcCompare==0f) chartLineList[chartLineList.size - 1 - i].tcCompare = Float.NaN else chartLineList[chartLineList.size - 1 - i].tcCompare
                tcLineValue.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].tc,
                        list
                    )
                )
                tcLineValueCompare.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].tcCompare,
                        list
                    )
                )
            }
        }

        binding.lineBarChart.dgcCompareLineChart.clear()
        binding.lineBarChart.dgcCompareBarChart.clear()

        // The y range combines the minimum and maximum tc of both periods; the trailing commas are
        // allowed by Kotlin.
        val min = BloodLipidGetMinMaxChart.getBloodLipidMix(
            data.value.minTc,
            data.valueCompare.minTc,
        )
        val max = BloodLipidGetMinMaxChart.getBloodLipidMax(
            data.value.maxTc,
            data.valueCompare.maxTc,
        )
        // Chart type 1 makes initChart read tc and tcCompare.
        if (type == 1) {
            initChart(
                min,
                max,
                binding.lineBarChart.dgcCompareLineChart,
                tcLineValue,
                tcLineValueCompare,
                tcList,
                1,
            )
        } else {
            BaseChartInitUtils.initBarChartTwo(
                requireContext(),
                binding.lineBarChart.dgcCompareBarChart,
                min,
                max,
                tcBarValue,
                tcBarValueCompare,
                ICompareMarkView.MarkPage.BloodFilip,
                "mmol/L",
                type,
                1f,
            )
        }
    }




    /**
     * Orders rows by day key and then by time key, both numeric. Example: sortDate 3.15 sorts
     * before 3.16, and on equal days sort 8.05 sorts before 8.3.
     */
    private fun compareBySortDate(d1: XZhiDataManageChartBean, d2: XZhiDataManageChartBean): Int {
        return if (d1.sortDate == d2.sortDate) {
            // 如果日期一样，按 sort 升序
            d1.sort.compareTo(d2.sort)
        } else {
            // 否则按日期升序
            d1.sortDate.compareTo(d2.sortDate)
        }
    }

    /**
     * Configures one recent-readings chart and fills it with segments of lineListData for one
     * metric. lineValue supplies the axis labels, the marker tags and the final scroll position.
     */
    private fun initLineChartList(
        chartType: Int,
        maxValue: Float,
        minValue: Float,
        lineValue: ArrayList<Entry>,
        lineChart: LineChart
    ) {
        // Clearing first drops any previous data sets, because this method builds a new LineData
        // on every call.
        lineChart.clear()
        lineChart.setNoDataText(getString(R.string.line_chart_not_data))
        lineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        lineChart.setLayerType(Chart.LAYER_TYPE_SOFTWARE, null)
        lineChart.setBackgroundColor(Color.WHITE)
        lineChart.description.isEnabled = false
        lineChart.setTouchEnabled(true)
        lineChart.setScaleEnabled(true)
        lineChart.setPinchZoom(false)
        lineChart.setVisibleXRangeMaximum(10F)
        lineChart.setVisibleXRangeMinimum(2F)
        lineChart.setDrawGridBackground(false)
        lineChart.setMaxHighlightDistance(300F)
        lineChart.setDragEnabled(true)

        val matrix = Matrix()
        when {
            // The initial horizontal zoom grows with the number of points. Example: 60 points fall
            // into the >49 branch and get a scale of 15.8, while 8 points use 0.5.
            lineValue.size > 149 -> {
                matrix.postScale(34.4f, 1f)
            }

            lineValue.size > 99 -> {
                matrix.postScale(25.4f, 1f)
            }

            lineValue.size > 49 -> {
                matrix.postScale(15.8f, 1f)
            }

            lineValue.size > 10 -> {
                matrix.postScale(5.8f, 1f)
            }

            else -> {
                matrix.postScale(0.5f, 1f)
            }
        }
        // Applies the zoom matrix to the chart's viewport without invalidating; the invalidate
        // comes later.
        lineChart.viewPortHandler.refresh(matrix, lineChart, false)

        lineChart.setScaleXEnabled(true)
        lineChart.setScaleYEnabled(false)

        // Extra space at the bottom for the x labels, which are drawn by CustomXAxisRenderer.
        lineChart.setExtraBottomOffset(27F)
        lineChart.setXAxisRenderer(
            CustomXAxisRenderer(
                lineChart.viewPortHandler,
                lineChart.xAxis,
                lineChart.getTransformer(YAxis.AxisDependency.LEFT)
            )
        )
        val xAxis: XAxis = lineChart.xAxis
        xAxis.granularity = 1F
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        xAxis.isEnabled = true
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setAvoidFirstLastClipping(false)
        // Labels read the tag list of the entry at that x: element 0 (MM-dd) and element 1 (HH:mm)
        // joined by a newline. An x outside the entries prints an empty label.
        xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            val index = value.toInt()
            if (index < 0 || index >= lineValue.size) {
                ""
            } else {
                (lineValue[index].data as MutableList<String>)[0] + "\n" + (lineValue[index].data as MutableList<String>)[1]
            }
        }
        val leftAxis = lineChart.axisLeft
        // The y axis gets the padded min and max computed in setRecentyHealthData, with a label
        // count of 6.
        leftAxis.setLabelCountAndMaxMinValue(6, false, minValue, maxValue)
        leftAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        leftAxis.setDrawAxisLine(false)
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawZeroLine(true)

        //自定义的MarkerView
        val markerView = ICompareMarkLineView(
            requireContext(),
            R.layout.mark_view_compare_line,
            getUnit(pageType.toInt()),
            ICompareMarkLineView.MarkPage.XZhi,
            chartType
        ).apply {
            // The marker is given the chart it belongs to; its unit text comes from getUnit on
            // pageType.
            chartView = lineChart
        }

        lineChart.marker = markerView

        val rightAxis = lineChart.axisRight
        rightAxis.isEnabled = false

        val legend = lineChart.legend
        legend.isEnabled = false

        lineChart.invalidate()

        val lineSetTemp0: ArrayList<ILineDataSet> = ArrayList()
        val lineSet: ArrayList<ILineDataSet> = ArrayList()

        // Each run of non-NaN values for the chosen metric becomes its own data set. Within a
        // segment, x is the position inside that segment, and the tag is lineValue at that same
        // position.
        for (segment in splitDataIntoSegmentsLineList(lineListData, chartType)) {
            val lineSetTemp: ArrayList<LineDataSet?> = ArrayList()
            if (segment.isNotEmpty()) {
                val lineEntries = ArrayList<Entry>(segment.size)
                segment.forEachIndexed { index, dataValue ->
                    lineEntries.add(
                        Entry(
                            index.toFloat(),
                            when (chartType) {
                                1 -> dataValue.tc
                                2 -> dataValue.tg
                                3 -> dataValue.hdl
                                else -> dataValue.ldl
                            },
                            lineValue[index].data
                        )
                    )
                }
                // 为当前段生成 LineDataSet
                val lineDataSetOne =
                    BaseChartInitUtils.setLineDataStyleOne(requireContext(), lineEntries, lineChart, 2.5f, 3.5f, false)
                lineSetTemp.add(lineDataSetOne)
            }
            lineSetTemp.forEach {
                if (it != null) {
                    lineSetTemp0.add(it)
                }
            }
        }
        // All segment data sets are combined into one LineData with value labels turned off.
        lineSet.addAll(lineSetTemp0)
        // 创建 LineData 对象并设置到图表
        val lineData = LineData(lineSet)
        lineData.setValueTextSize(9f)
        lineData.setDrawValues(false)
        lineChart.data = lineData
        // Scrolls to the last entry's x. lineValue must not be empty here; setRecentyHealthData is
        // reached only with at least one reading.
        lineChart.moveViewToX(lineValue[lineValue.size - 1].x)
    }

    /**
     * Draws one day-comparison line chart: the base setup comes from BaseChartInitUtils, then the
     * NaN-free segments of chartLineList are built for both the main and compare values of the
     * chosen metric.
     */
    private fun initChart(
        minValue: Float,
        maxValue: Float,
        lineChart: LineChart,
        lineValue: ArrayList<Entry>,
        lineValueCompare: ArrayList<Entry>,
        bloodPList: MutableList<BloodLipidDataBean.ModelBean>,
        chartType: Int
    ) {
        // Marker showing compare values in the unit that getUnit returns for pageType.
        val markViewElectrode = ICompareMarkView(
            requireContext(),
            R.layout.mark_view_compare, getUnit(pageType.toInt()), ICompareMarkView.MarkPage.BloodFilip
        )
        BaseChartInitUtils.apply {
            initLineChartWithCompare(
                requireContext(),
                minValue,
                maxValue,
                lineChart,
                lineValue,
                lineValueCompare,
                markViewElectrode
            )
        }

        val dataSets: ArrayList<ILineDataSet> = ArrayList()
        // With no main entries the chart keeps the state set by initLineChartWithCompare and gets
        // no data.
        if (lineValue.isNotEmpty()) {
            val lineSet: ArrayList<LineDataSet> = ArrayList()
            // x is the row's index, so segments keep their true positions and gaps stay visible.
            // The tag comes from lineValue at that same index, which the setters filled in index
            // order.
            for (segment in splitDataIntoSegmentsLineListForType(chartLineList, chartType)) {
                val entries = if (segment.isEmpty()) {
                    null
                } else {
                    val lineEntries = ArrayList<Entry>(segment.size)
                    segment.forEachIndexed { _, dataValue ->
                        lineEntries.add(
                            Entry(
                                dataValue.index.toFloat(),
                                when (chartType) {
                                    1 -> dataValue.tc
                                    2 -> dataValue.tg
                                    3 -> dataValue.hdl
                                    else -> dataValue.ldl
                                },
                                lineValue[dataValue.index].data
                            )
                        )
                    }
                    // 为当前段生成 LineDataSet
                    val lineDataSet =
                        BaseChartInitUtils.setLineDataStyleOne(requireContext(), lineEntries, lineChart, 2.5f, 3.5f, false)
                    lineDataSet
                }
                if (entries != null) {
                    lineSet.add(entries)
                }
            }
            // Compare segments use the compare fields and tags, and they are drawn with
            // setLineDataStyleTwo instead of setLineDataStyleOne.
            val lineSetCompare: ArrayList<LineDataSet> = ArrayList()
            for (segment in splitDataIntoSegmentsLineListForTypeCompare(chartLineList, chartType)) {
                val entriesCompare = if (segment.isEmpty()) {
                    null
                } else {
                    val lineEntries = ArrayList<Entry>(segment.size)
                    segment.forEachIndexed { _, dataValue ->
                        lineEntries.add(
                            Entry(
                                dataValue.index.toFloat(),
                                when (chartType) {
                                    1 -> dataValue.tcCompare
                                    2 -> dataValue.tgCompare
                                    3 -> dataValue.hdlCompare
                                    else -> dataValue.ldlCompare
                                },
                                lineValueCompare[dataValue.index].data
                            )
                        )
                    }
                    // 为当前段生成对比 LineDataSet
                    val lineDataSet =
                        BaseChartInitUtils.setLineDataStyleTwo(requireContext(), lineEntries, lineChart)
                    lineDataSet
                }
                if (entriesCompare != null) {
                    lineSetCompare.add(entriesCompare)
                }
            }

            // Main segments are added before compare segments, so the main data sets come first in
            // the LineData.
            dataSets.addAll(lineSet)
            dataSets.addAll(lineSetCompare)
            // 创建 LineData 对象并设置到图表
            val lineData = LineData(dataSets)
            lineData.setValueTextSize(9f)
            lineData.setDrawValues(false)
            lineChart.data = lineData
            // Scrolls to the last main entry; the surrounding isNotEmpty check keeps the index
            // valid.
            lineChart.moveViewToX(lineValue[lineValue.size - 1].x)
        }
    }

    /**
     * Splits day rows into runs where the chosen main metric is not NaN. Example: tc values 1.2,
     * NaN, NaN, 1.5, 1.6 give two segments, [1.2] and [1.5, 1.6]. An empty list or an all-NaN list
     * gives no segments.
     */
    private fun splitDataIntoSegmentsLineListForType(
        dataList: MutableList<XZhiDataManageChartBean>,
        chartType: Int
    ): MutableList<MutableList<XZhiDataManageChartBean>> {
        val segments = mutableListOf<MutableList<XZhiDataManageChartBean>>()
        var currentSegment = mutableListOf<XZhiDataManageChartBean>()

        for (item in dataList) {
            val dataValid = when (chartType) {
                1 -> !item.tc.isNaN()
                2 -> !item.tg.isNaN()
                3 -> !item.hdl.isNaN()
                else -> !item.ldl.isNaN()
            }
            // A NaN row closes the current run. Consecutive NaN rows add nothing, because the run
            // is already empty.
            if (dataValid) {
                currentSegment.add(item)
            } else {
                // 如果当前段不为空，则将其添加到segments中
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf() // 重置当前段
                }
            }
        }

        // 确保最后一个段也被添加到 segments 中
        if (currentSegment.isNotEmpty()) {
            // Without this, a list ending in valid values would lose its last run.
            segments.add(currentSegment)
        }
        return segments
    }

    /**
     * Same splitting over the compare fields. In day data each main-only row has a compare value
     * of zero, which the setters turned into NaN, so compare runs break at every main reading.
     */
    private fun splitDataIntoSegmentsLineListForTypeCompare(
        dataList: MutableList<XZhiDataManageChartBean>,
        chartType: Int
    ): MutableList<MutableList<XZhiDataManageChartBean>> {
        val segments = mutableListOf<MutableList<XZhiDataManageChartBean>>()
        var currentSegment = mutableListOf<XZhiDataManageChartBean>()

        for (item in dataList) {
            val dataValid = when (chartType) {
                1 -> !item.tcCompare.isNaN()
                2 -> !item.tgCompare.isNaN()
                3 -> !item.hdlCompare.isNaN()
                else -> !item.ldlCompare.isNaN()
            }
            if (dataValid) {
                currentSegment.add(item)
            } else {
                // 如果当前段不为空，则将其添加到segments中
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf() // 重置当前段
                }
            }
        }

        // 确保最后一个段也被添加到 segments 中
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }
        return segments
    }

    /**
     * Same splitting for recent readings, testing the chosen metric on each XZhiRecentlyChartBean.
     */
    private fun splitDataIntoSegmentsLineList(
        dataList: MutableList<com.weltero.network.model.XZhiRecentlyChartBean>,
        chartType: Int
    ): MutableList<MutableList<com.weltero.network.model.XZhiRecentlyChartBean>> {
        val segments = mutableListOf<MutableList<com.weltero.network.model.XZhiRecentlyChartBean>>()
        var currentSegment = mutableListOf<com.weltero.network.model.XZhiRecentlyChartBean>()

        dataList.forEach { item ->
            val dataValid = when (chartType) {
                1 -> !item.tc.isNaN()
                2 -> !item.tg.isNaN()
                3 -> !item.hdl.isNaN()
                else -> !item.ldl.isNaN()
            }
            if (dataValid) {
                currentSegment.add(item)
            } else {
                // 如果当前段不为空，则将其添加到segments中
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf() // 重置当前段
                }
            }
        }

        // 确保最后一个段也被添加到 segments 中
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }
        return segments
    }

    /**
     * Gives all twelve charts the same no-data text and color, so a chart cleared without new data
     * shows that text.
     */
    private fun initChartNoData() {
        binding.lineChart.dgcLineChartList.setNoDataText("暂无数据")
        binding.lineChart.dgcLineChartList.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineChart.gyszLineChartList.setNoDataText("暂无数据")
        binding.lineChart.gyszLineChartList.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineChart.gmdzdbLineChartList.setNoDataText("暂无数据")
        binding.lineChart.gmdzdbLineChartList.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineChart.dmdzdbLineChartList.setNoDataText("暂无数据")
        binding.lineChart.dmdzdbLineChartList.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineBarChart.dgcCompareLineChart.setNoDataText("暂无数据")
        binding.lineBarChart.dgcCompareLineChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineBarChart.dgcCompareBarChart.setNoDataText("暂无数据")
        binding.lineBarChart.dgcCompareBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineBarChart.gyszCompareLineChart.setNoDataText("暂无数据")
        binding.lineBarChart.gyszCompareLineChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineBarChart.gyszCompareBarChart.setNoDataText("暂无数据")
        binding.lineBarChart.gyszCompareBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineBarChart.gmdzdbCompareLineChart.setNoDataText("暂无数据")
        binding.lineBarChart.gmdzdbCompareLineChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineBarChart.gmdzdbCompareBarChart.setNoDataText("暂无数据")
        binding.lineBarChart.gmdzdbCompareBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineBarChart.dmdzdbCompareLineChart.setNoDataText("暂无数据")
        binding.lineBarChart.dmdzdbCompareLineChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )

        binding.lineBarChart.dmdzdbCompareBarChart.setNoDataText("暂无数据")
        binding.lineBarChart.dmdzdbCompareBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )
    }

    /**
     * Zooms a bar chart horizontally by count / 7.5. Example: 15 bars give a scale of 2.0, so
     * about 7.5 bars fill one screen width.
     */
    private fun setChartData(count: Int, mChart: BarChart) {
        val matrix = Matrix()
        matrix.postScale(scaleNum(count), 1f)
        mChart.viewPortHandler.refresh(matrix, mChart, false)
    }

    /**
     * Bar width shrinks with the count but stays between 0.29 and 0.38. Example: one bar gives
     * 1.0, capped to 0.38; two give 0.45, capped to 0.38; seven give 0.4 / 7 ≈ 0.057, raised to
     * 0.29.
     */
    private fun calculateBarWidth(dataCount: Int): Float {
        return max(
            0.29f,
            min(0.38f, (1f - 0.10f * (dataCount - 1)) / dataCount)
        ) // 确保条形宽度在 0.29 和 0.38 之间
    }

    /**
     * Example: 30 items × (1 / 7.5) = 4.0.
     */
    private fun scaleNum(xCount: Int): Float {
        return (xCount * scalePercent)
    }

    /**
     * Maps the integer page type to the unit shown in markers. Any value other than 1 to 5 gives
     * an empty string.
     */
    fun getUnit(dataType: Int): String {
        return when (dataType) {
            1 -> {
                "mmol/L"
            }

            2 -> {
                "mmHg"
            }

            3 -> {
                "kg"
            }

            4 -> {
                "μmol/L"
            }

            5 -> {
                "mmol/l"
            }

            else -> {
                ""
            }
        }
    }
}
