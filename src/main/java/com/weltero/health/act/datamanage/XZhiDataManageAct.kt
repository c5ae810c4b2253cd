/*
 * Shows one user's records for a page type: a paged record list, four recent-trend line charts for
 * tc, tg, hdl and ldl, and a section that plots a chosen period against a comparison period by
 * day, week, month or year. Tabs, date pickers and a week bottom sheet set the period type and two
 * date labels, then call mViewModel.interceptingDate with both labels. The blood-lipid observer
 * reshapes the reply, then runs setTCChartData, setTGChartData, setHDLChartData and
 * setLDLChartData in that order, and fills the average table. The type field, the two date label
 * texts and chartLineList are state these steps share.
 */
package com.weltero.health.act.datamanage

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weltero.base.act.BaseListAct
import com.weltero.common.TimeSelectCompare
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.health.R
import com.weltero.health.databinding.ActXzhiDataManageBinding
import com.weltero.health.util.HealthDateAndTimeUtils
import com.weltero.health.vm.DataManageVm
import com.weltero.health.weight.AddDataDialog
import com.weltero.network.model.BloodLipidDataBean
import com.weltero.network.model.XZhiDataManageChartBean
import com.weltero.network.model.XZhiRecentlyChartBean
import com.blankj.utilcode.util.TimeUtils
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.TZhongDataManageEvent
import com.weltero.common.recycleUtils.RecycleItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.os.Build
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
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.weltero.health.weight.CustomXAxisRenderer
import com.weltero.health.weight.ICompareMarkLineView

/**
 * Builds on BaseListAct by overriding its hooks: initData, initView, initAdapter, loadData and
 * liveObserver. The page counter and the bundle used below come from that base class. Most work
 * happens in the observers, which redraw every chart whenever a new reply arrives.
 */
class XZhiDataManageAct : BaseListAct<DataManageVm>() {
    /**
     * Inflated lazily on first access. setLayout hands its root to the base class, so this same
     * binding instance backs every view lookup in the activity.
     */
    val binding by lazy { ActXzhiDataManageBinding.inflate(layoutInflater) }

    /**
     * Returns the root of the lazily inflated binding, so the layout exists as soon as the base
     * class asks for it.
     */
    override fun setLayout(): View {
        return binding.root
    }

    /**
     * Cleared and refilled in initTab, so building the tabs a second time does not duplicate them.
     */
    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
    /**
     * Four tab titles. In onTabSelect, tab position 0, 1, 2 and 3 becomes period type 1, 2, 3 and
     * 4.
     */
    private val mTitles by lazy { arrayOf("日", "周", "月", "年") }
    /**
     * timeSelect, timeMonthSelect and timeYearSelect serve both date labels through initOnClick.
     * setTimeSelect gives each of them its confirm callback and its allowed range.
     */
    private val timeSelect by lazy { TimeSelectCompare() }
    private val timeMonthSelect by lazy { TimeSelectCompare() }
    private val timeYearSelect by lazy { TimeSelectCompare() }
    private val timeSelectCompare by lazy { TimeSelectCompare() }
    /**
     * setTimeSelect gives timeMonthSelectCompare and timeYearSelectCompare their allowed ranges,
     * and gives the year one a confirm callback as well.
     */
    private val timeMonthSelectCompare by lazy { TimeSelectCompare() }
    private val timeYearSelectCompare by lazy { TimeSelectCompare() }
    /**
     * One dialog instance is reused for the whole screen. initBottomDialog sets its content once,
     * and the week field decides which pair of labels its confirm button writes.
     */
    private val bottomSheetDialog by lazy { BottomSheetDialog(this@XZhiDataManageAct) }

    /**
     * Builds the week picker sheet. It fills the wheel with the list from buildWeekLower26(null),
     * minus that list's first entry. Confirm copies the chosen week text into either the select
     * labels (week == 1) or the comparison labels, then requests data with both labels. Must run
     * before any week click, because weekWheelView stays null until it does.
     */
    fun initBottomDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_layout, null)
        bottomSheetDialog.setContentView(view)
        // Kept in a field so initOnClick can swap the wheel's adapter before showing the sheet
        // again.
        weekWheelView = view.findViewById(R.id.wheelView)
        weekWheelView?.setCyclic(false)
        val buildList =
            HealthDateAndTimeUtils.buildWeekLower26(null)
        // Drops the first item of the generated list. initOnClick repeats the same build-and-drop
        // for the select label, so both paths offer the same list.
        buildList.removeAt(0)
        weekWheelView?.adapter = ArrayWheelAdapter(buildList)
        // 设置弹框的展开高度
        val peekHeight = (resources.displayMetrics.heightPixels * 0.6).toInt()
        bottomSheetDialog.behavior.setPeekHeight(peekHeight)
        // Because the sheet is not hideable, a downward swipe cannot hide it, and it opens fully
        // expanded. The cancel and confirm buttons dismiss it.
        bottomSheetDialog.behavior.isHideable = false
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val tvAgo = view.findViewById<TextView>(R.id.cancel_button)
        val tvAfter = view.findViewById<TextView>(R.id.confirm_button)
        tvAgo.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        tvAfter.setOnClickListener {
            // If the wheel is missing, the click does nothing.
            val wheelView = weekWheelView ?: return@setOnClickListener
            // Reads the item at the wheel's current position through its adapter. toString() on
            // that item becomes the label text.
            val selectedItem = wheelView.adapter.getItem(wheelView.currentItem)
            //判断是对比还是加号，1是代表加号，触发的弹框
            if (week == 1) {
                // Writes the chosen week to both select labels and to weekDate before the request.
                // interceptingDate reads the labels, so this must happen first.
                binding.tvTendencySelectDate.text = selectedItem.toString()
                binding.lineBarChart.tvShowDate.text = selectedItem.toString()
                weekDate = binding.tvTendencySelectDate.text.toString()
                // Sends both labels. The new comparison charts are drawn in the
                // getBloodLipidReturnData observer.
                mViewModel.interceptingDate(
                    id_2,
                    type,
                    pageType,
                    binding.lineBarChart.tvShowDate.text.toString(),
                    binding.lineBarChart.tvHideDate.text.toString()
                )

            } else {
                // In comparison mode only the comparison labels change. weekDate keeps its old
                // value.
                binding.tvTendencyComparisonDate.text = selectedItem.toString()
                binding.lineBarChart.tvHideDate.text = selectedItem.toString()
                mViewModel.interceptingDate(
                    id_2,
                    type,
                    pageType,
                    binding.lineBarChart.tvShowDate.text.toString(),
                    binding.lineBarChart.tvHideDate.text.toString()
                )

            }
            // Dismissed only after the labels and the request are done, so the values of a
            // dismissed sheet cannot be lost.
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Record list adapter. The getDataListOb observer replaces its items.
     */
    val adapter by lazy { XZhiDataManageListAdapter() }
    /**
     * Holds the four average rows built in the blood-lipid observer, one row per value.
     */
    private val compareAdapter by lazy { XZhiCompareDataListAdapter() }
    /**
     * Seven weekday labels used for the week (type 2) bar charts. With seven entries per list,
     * position 6 - i gets weeker[6 - i]: position 0 gets the first label and position 6 the last.
     */
    private val weeker by lazy {
        arrayOf(
            "周日", "周一", "周二", "周三",
            "周四", "周五", "周六"
        )
    }
    /**
     * Null until initBottomDialog runs, which is why every use goes through ?.
     */
    private var weekWheelView: WheelView? = null


    // region 血脂
    lateinit var ldlList: MutableList<BloodLipidDataBean.ModelBean>
    private lateinit var ldlListCompare: MutableList<BloodLipidDataBean.ModelBean>
    lateinit var hdlList: MutableList<BloodLipidDataBean.ModelBean>
    private lateinit var hdlListCompare: MutableList<BloodLipidDataBean.ModelBean>
    lateinit var tgList: MutableList<BloodLipidDataBean.ModelBean>
    private lateinit var tgListCompare: MutableList<BloodLipidDataBean.ModelBean>
    lateinit var tcList: MutableList<BloodLipidDataBean.ModelBean>
    private lateinit var tcListCompare: MutableList<BloodLipidDataBean.ModelBean>
    /**
     * Entries for the four recent-trend charts. setRecentyHealthData rebuilds them, with x equal
     * to the item's index in lineListData.
     */
    private var zdgcLineList = ArrayList<Entry>()
    private var gyszLineList = ArrayList<Entry>()
    private var gmdzdbLineList = ArrayList<Entry>()
    private var dmdzdbLineList = ArrayList<Entry>()
    /**
     * Copy of the recent-data items. initLineChartList splits it at NaN values into drawable
     * segments.
     */
    private var lineListData: MutableList<XZhiRecentlyChartBean> = ArrayList()
    /**
     * titleStr and pageType come from intent extras in initData. pageType must parse as an Int,
     * because onAddDataClick, initLineChartList and initChart all call toInt() on it.
     */
    private var titleStr = ""
    private var pageType = ""
    /**
     * Current period strings. initView fills them, and the picker callbacks update dayDate,
     * mouthDate and yearDate.
     */
    private var dayDate = ""
    private var weekDate = ""
    private var mouthDate = ""
    private var yearDate = ""
    /**
     * Period type: 1 day, 2 week, 3 month, 4 year. It decides line versus bar charts, padding, and
     * how the reply is reshaped.
     */
    private var type = 1
    /**
     * 1 sends the bottom-sheet choice to the select labels, 2 to the comparison labels.
     * initOnClick sets it before showing the sheet.
     */
    private var week = 1
    /**
     * User id from the "userId" extra. Every view-model request and the route to the type page
     * pass it along.
     */
    private var id_2 = ""
    private val scalePercent = 0.13333334f
    /**
     * Day-view rows holding main and comparison values side by side. setTCChartData,
     * setTGChartData, setHDLChartData and setLDLChartData each sort it, reassign index, and
     * overwrite their own fields with NaN where a value is 0.
     */
    private var chartLineList: MutableList<XZhiDataManageChartBean> = ArrayList()

    //低密度
    var ldlLineValue = ArrayList<Entry>()
    var ldlLineValueCompare = ArrayList<Entry>()
    var ldlBarValue = ArrayList<BarEntry>()
    var ldlBarValueCompare = ArrayList<BarEntry>()

    //高密度
    var hdlLineValue = ArrayList<Entry>()
    var hdlLineValueCompare = ArrayList<Entry>()
    var hdlBarValue = ArrayList<BarEntry>()
    var hdlBarValueCompare = ArrayList<BarEntry>()

    //甘油三酯
    var tgLineValue = ArrayList<Entry>()
    var tgLineValueCompare = ArrayList<Entry>()
    var tgBarValue = ArrayList<BarEntry>()
    var tgBarValueCompare = ArrayList<BarEntry>()

    //总胆固醇
    var tcLineValue = ArrayList<Entry>()
    var tcLineValueCompare = ArrayList<Entry>()
    var tcBarValue = ArrayList<BarEntry>()
    var tcBarValueCompare = ArrayList<BarEntry>()

    /**
     * Built on the first add-data click. By then initData has already set pageType, so the dialog
     * gets the value from the intent, not an empty string.
     */
    private val tipDialog: AddDataDialog by lazy {
        AddDataDialog(this@XZhiDataManageAct, pageType,
            { _, _, _, _, _, _, _, _ -> },
            { })
    }

    /**
     * Reads the title, page type and user id from the intent. A missing extra becomes the text
     * "null", because toString() is called on a nullable String.
     */
    override fun initData() {
        super.initData()
        titleStr = intent.getStringExtra(DataManageTypeAct.exceptionKey).toString()
        pageType = intent.getStringExtra(DataManageTypeAct.dataType).toString()
        id_2 = intent.getStringExtra("userId").toString()
        binding.title.mTvTitle.setText(titleStr)
    }


    /**
     * Sets up the screen in order: status bar and back button, no-data text, default period
     * strings, tabs, click handlers, pickers, then the week sheet. setTimeSelect writes the
     * default day labels, so loadData's first request uses those dates.
     */
    override fun initView() {
        super.initView()
        val view = binding.title.mView
        statusBar(view)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        initChartNoData()
        val date = Date()
        // dayDate is today as yyyy-MM-dd. weekDate joins the getDateAdd(6) date and today with
        // "至", the same separator the week observer splits on.
        dayDate = TimeUtils.date2String(date, "yyyy-MM-dd")
        val date2 = TimeUtils.date2String(HealthDateAndTimeUtils.getDateAdd(6), "yyyy-MM-dd")
        weekDate = "${date2}至$dayDate"
        mouthDate = TimeUtils.date2String(date, "yyyy-MM")
        yearDate = TimeUtils.date2String(date, "yyyy")
        initTab()
        initOnClick()
        setTimeSelect()
        initBottomDialog()
    }


    /**
     * Builds four text tabs and the listener that switches the comparison section between period
     * types.
     */
    private fun initTab() {

        // Clears first so that calling this method twice does not duplicate tabs.
        mTabEntities.clear()
        for (i in mTitles.indices) {
            mTabEntities.add(
                TabEntity(
                    mTitles[i],
                    android.R.drawable.ic_delete,
                    android.R.drawable.ic_delete
                )
            )
        }

        binding.lineBarChart.commonTabLayout.setTabData(mTabEntities)
        binding.lineBarChart.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {

            // Each branch sets type, retitles both sections, writes default dates into the chart
            // labels and the trend labels, sends a request, then shows either the line or the bar
            // chart for each value. Only the day view uses line charts.
            override fun onTabSelect(position: Int) {
                binding.lineBarChart.commonTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        type = 1
                        binding.lineBarChart.showTitle.text = "选择日期"
                        binding.lineBarChart.hideTitle.text = "对比日期"
                        binding.tvTendencyComparisonTitle.text = "对比日期"
                        binding.tvTendencySelectTitle.text = "选择日期"
                        // Day defaults: the select labels get getdateMunise(-1) and the comparison
                        // labels get getdateMunise(-2), both as yyyy-MM-dd. setTimeSelect and
                        // loadData use the same pair.
                        binding.lineBarChart.tvShowDate.text = SimpleDateFormat("yyyy-MM-dd")
                            .format(HealthDateAndTimeUtils.getdateMunise(-1))
                        binding.lineBarChart.tvHideDate.text = SimpleDateFormat("yyyy-MM-dd")
                            .format(HealthDateAndTimeUtils.getdateMunise(-2))

                        binding.tvTendencySelectDate.text = SimpleDateFormat("yyyy-MM-dd")
                            .format(HealthDateAndTimeUtils.getdateMunise(-1))
                        binding.tvTendencyComparisonDate.text = SimpleDateFormat("yyyy-MM-dd")
                            .format(HealthDateAndTimeUtils.getdateMunise(-2))

                        // The request goes out before the visibility switch. The charts themselves
                        // are redrawn only when the reply reaches the observer.
                        mViewModel.interceptingDate(
                            id_2,
                            type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
                            binding.lineBarChart.tvHideDate.text.toString()
                        )
                        binding.lineBarChart.dgcCompareLineChart.visibility = View.VISIBLE
                        binding.lineBarChart.dgcCompareBarChart.visibility = View.GONE
                        binding.lineBarChart.gyszCompareLineChart.visibility = View.VISIBLE
                        binding.lineBarChart.gyszCompareBarChart.visibility = View.GONE
                        binding.lineBarChart.gmdzdbCompareLineChart.visibility = View.VISIBLE
                        binding.lineBarChart.gmdzdbCompareBarChart.visibility = View.GONE
                        binding.lineBarChart.dmdzdbCompareLineChart.visibility = View.VISIBLE
                        binding.lineBarChart.dmdzdbCompareBarChart.visibility = View.GONE

                    }
                    1 -> {
                        binding.lineBarChart.tvShowDate.text = weekDate
                        binding.tvTendencySelectDate.text = weekDate
                        type = 2
                        binding.lineBarChart.showTitle.text = "选择周"
                        binding.lineBarChart.hideTitle.text = "对比周"
                        binding.tvTendencyComparisonTitle.text = "对比周"
                        binding.tvTendencySelectTitle.text = "选择周"
                        // Week labels come from getPreviousWeekDateRange(1) and (2). The type-2
                        // observer splits these texts on "至", so the helper's output must contain
                        // that separator.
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
                            type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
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
                    2 -> {
                        type = 3
                        binding.lineBarChart.showTitle.text = "选择月"
                        binding.lineBarChart.hideTitle.text = "对比月"
                        binding.tvTendencyComparisonTitle.text = "对比月"
                        binding.tvTendencySelectTitle.text = "选择月"
                        // Month labels come from getPreviousMonthDateRange. The type-3 observer
                        // passes the whole label text to fillMissingData.
                        binding.lineBarChart.tvShowDate.text =
                            HealthDateAndTimeUtils.getPreviousMonthDateRange(1)
                        binding.lineBarChart.tvHideDate.text =
                            HealthDateAndTimeUtils.getPreviousMonthDateRange(2)
                        binding.tvTendencySelectDate.text =
                            HealthDateAndTimeUtils.getPreviousMonthDateRange(1)
                        binding.tvTendencyComparisonDate.text =
                            HealthDateAndTimeUtils.getPreviousMonthDateRange(2)
                        mViewModel.interceptingDate(
                            id_2,
                            type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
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

                    3 -> {
                        type = 4
                        binding.lineBarChart.showTitle.text = "选择年"
                        binding.lineBarChart.hideTitle.text = "对比年"
                        binding.tvTendencyComparisonTitle.text = "对比年"
                        binding.tvTendencySelectTitle.text = "选择年"
                        // The comparison year is found by stepping a Calendar back one year, so
                        // the current year Y gives Y - 1. The select labels get yearDate, which is
                        // the current year unless the year picker has changed it.
                        val fmt = SimpleDateFormat("yyyy", Locale.getDefault())
                        val cal = Calendar.getInstance()
                        cal.add(Calendar.YEAR, -1) // 获取当前时间前一年的日期
                        val previousYear: String = fmt.format(cal.time) // 将日期格式化为字符串
                        // The select labels show yearDate, and the comparison labels show the
                        // previous year computed above.
                        binding.lineBarChart.tvShowDate.text = yearDate
                        binding.lineBarChart.tvHideDate.text = previousYear
                        binding.tvTendencySelectDate.text = yearDate
                        binding.tvTendencyComparisonDate.text = previousYear
                        mViewModel.interceptingDate(
                            id_2,
                            type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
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
     * Opens the picker that matches the current type. The day, month and year pickers are shared
     * by both labels; on the comparison label they get an extra null argument. A week click on the
     * select label rebuilds the wheel list. A week click on the comparison label only sets week =
     * 2, so the wheel keeps whatever list it last had.
     */
    private fun initOnClick() {
        binding.lineBarChart.tvShowDate.setOnClickListener {
            when (type) {
                1 -> {
                    timeSelect.selectTime(it, "yyyy-MM-dd")
                }

                2 -> {
                    // Set before show() so the confirm handler writes the select labels.
                    week = 1
                    // Rebuilds the same list as initBottomDialog, including the removal of the
                    // first item.
                    val items = HealthDateAndTimeUtils.buildWeekLower26(null)
                    items.removeAt(0)
                    weekWheelView?.adapter = ArrayWheelAdapter(items)
                    bottomSheetDialog.show()
                }

                3 -> {
                    timeMonthSelect.selectTimeWithYearMonth(it, "yyyy-MM")
                }

                4 -> {
                    timeYearSelect.selectTimeWithYear(it, "yyyy")
                }
            }
        }
        binding.lineBarChart.tvHideDate.setOnClickListener {
            when (type) {
                1 -> {
                    timeSelect.selectTime(it, "yyyy-MM-dd", null)
                }

                2 -> {
                    // With week = 2, confirm writes the comparison labels and leaves weekDate
                    // unchanged.
                    week = 2
                    bottomSheetDialog.show()
                }

                3 -> {
                    timeMonthSelect.selectTimeWithYearMonth(it, "yyyy-MM", null)
                }

                4 -> {
                    timeYearSelect.selectTimeWithYear(it, "yyyy", null)
                }
            }
        }

        // Opens the type page for this data set.
        binding.tvDataContrastList.setOnClickListener {
            onDataTypeClick(it)
        }

        // Opens the add-data dialog.
        binding.mAddData.setOnClickListener {
            onAddDataClick(it)
        }

    }





    //页面名称

    //选择对比日期
    private fun onCompareDateClick(view: View) {
        when (type) {
            1 -> {
                val calendar = Calendar.getInstance()
                if (!TextUtils.isEmpty(timeSelect.selectTime)) {
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(timeSelect.selectTime)
                    if (date != null) {
                        calendar.time = date
                    }
                    calendar.add(Calendar.DAY_OF_YEAR, -1)
                } else {
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .parse(binding.lineBarChart.tvHideDate.text.toString())
                    if (date != null) {
                        calendar.time = date
                    }
                }
                timeSelectCompare.createPvTime(this, calendar, 1) {
                    //刷新数据
                    mViewModel.interceptingDate(
                        id_2, type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
                        binding.lineBarChart.tvHideDate.text.toString()
                    )
                }
                timeSelectCompare.selectTime(view, "yyyy-MM-dd")
            }
            2 -> {
                //按当前所选周的开始日期生成可选周
                val text = binding.lineBarChart.tvShowDate.text
                if (text != null) {
                    val list = text.split("至")
                    if (list.size >= 2) {
                        val weekList = HealthDateAndTimeUtils.buildWeekLower26(
                            SimpleDateFormat("yyyy-MM-dd").parse(list[0])
                        )
                        weekWheelView?.setAdapter(ArrayWheelAdapter(weekList))
                    }
                }
                bottomSheetDialog.show()
                week = 2
            }
            3 -> {
                val calendar = Calendar.getInstance()
                timeMonthSelect.selectTime
                if (!TextUtils.isEmpty(timeMonthSelect.selectTime)) {
                    val date = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(timeMonthSelect.selectTime)
                    if (date != null) {
                        calendar.time = date
                    }
                    if (calendar[Calendar.MONTH] == 0) {//1月的上一月（上一年12月）
                        calendar.add(Calendar.YEAR, -1)
                        calendar[Calendar.MONTH] = 11
                    } else {
                        calendar.add(Calendar.MONTH, -1)
                    }
                } else {
                    val date = SimpleDateFormat("yyyy-MM", Locale.getDefault())
                        .parse(binding.lineBarChart.tvHideDate.text.toString())
                    if (date != null) {
                        calendar.time = date
                    }
                }
                timeMonthSelectCompare.createPvTime(this, calendar, 3) {
                    //刷新数据
                    mViewModel.interceptingDate(
                        id_2, type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
                        binding.lineBarChart.tvHideDate.text.toString()
                    )
                }
                timeMonthSelectCompare.selectTimeWithYearMonth(view, "yyyy-MM")
            }
            4 -> {
                val calendar = Calendar.getInstance()
                if (!TextUtils.isEmpty(timeYearSelect.selectTime)) {
                    val date = SimpleDateFormat("yyyy", Locale.getDefault()).parse(timeYearSelect.selectTime)
                    if (date != null) {
                        calendar.time = date
                    }
                    calendar.add(Calendar.YEAR, -1)
                } else {
                    val date = SimpleDateFormat("yyyy", Locale.getDefault())
                        .parse(binding.lineBarChart.tvHideDate.text.toString())
                    if (date != null) {
                        calendar.time = date
                    }
                }
                timeYearSelectCompare.createPvTime(this, calendar, 4) {
                    //刷新数据
                    mViewModel.interceptingDate(
                        id_2, type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
                        binding.lineBarChart.tvHideDate.text.toString()
                    )
                }
                timeYearSelectCompare.selectTimeWithYear(view, "yyyy")
            }
        }
    }

    //跳转到分类数据页
    private fun onDataTypeClick(view: View) {
        bundle.clear()
        bundle.putString(DataManageTypeAct.dataType, pageType)
        bundle.putString(DataManageTypeAct.exceptionKey, titleStr)
        bundle.putString("userId", id_2)
        RouteManager.goAct("/health/com/weltero/health/act/XZhiDataManageTypeAct", bundle)
    }

    //添加数据
    private fun onAddDataClick(view: View) {
        // Resets the dialog for the numeric page type before showing it. pageType must therefore
        // be an integer string.
        tipDialog.clear(pageType.toInt())
        tipDialog.show()
    }

    /**
     * Writes the default day dates (getdateMunise(-1) and (-2)) into both sections, then sets up
     * each picker's callback and range. Each callback stores the chosen select-label text as the
     * current period and requests data with both labels.
     */
    private fun setTimeSelect() {
        val calendar = Calendar.getInstance()
        calendar.time = HealthDateAndTimeUtils.getdateMunise(-1)

        binding.lineBarChart.tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        binding.lineBarChart.tvHideDate.text =
            SimpleDateFormat("yyyy-MM-dd").format(HealthDateAndTimeUtils.getdateMunise(-2))
        //趋势图下的默认日期
        binding.tvTendencySelectDate.text =
            SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        binding.tvTendencyComparisonDate.text =
            SimpleDateFormat("yyyy-MM-dd").format(HealthDateAndTimeUtils.getdateMunise(-2))

        //日
        timeSelect.createPvTime(this, calendar, 1) {
            type = 1
            //对比
            binding.tvTendencySelectDate.text = binding.lineBarChart.tvShowDate.text.toString()
            dayDate = binding.lineBarChart.tvShowDate.text.toString()
            //刷新数据
            mViewModel.interceptingDate(
                id_2, type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
                binding.lineBarChart.tvHideDate.text.toString()
            )
        }
        // Calendar months are zero-based, so month argument 1 is the second month. endDate is
        // yesterday's Calendar, so no later day can be chosen.
        timeSelect.startDate.set(1922, 1, 1)
        timeSelect.endDate = calendar
        //月
        val mouth = Calendar.getInstance()

        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        var dateStr = dateFormat.format(mouth.time)
        // Steps back one month. The January case (index 0) is written out: it moves to the
        // previous year's index 11. Any other month moves down one, for example index 6 to index
        // 5.
        if (mouth[Calendar.MONTH] == 0) {//1月的上一月（上一年12月）
            mouth.add(Calendar.YEAR, -1)
            mouth[Calendar.MONTH] = 11
        } else {
            mouth.add(Calendar.MONTH, -1)
        }
        // The month picker opens on the previous month. On confirm it sets type 3, mirrors the
        // label into the trend label and mouthDate, and sends a request.
        timeMonthSelect.createPvTime(this, mouth, 3) {
            type = 3
            //对比
            binding.tvTendencySelectDate.text = binding.lineBarChart.tvShowDate.text.toString()
            mouthDate = binding.lineBarChart.tvShowDate.text.toString()

            mViewModel.interceptingDate(
                id_2, type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
                binding.lineBarChart.tvHideDate.text.toString()
            )
        }
        timeMonthSelect.startDate[Calendar.YEAR] = 1922
        timeMonthSelect.startDate[Calendar.MONTH] = 1
        // Cloned because mouth is moved back again just below for the comparison picker. Without
        // the clone, both pickers would share one Calendar and one end month.
        timeMonthSelect.endDate = mouth.clone() as Calendar

        //月对比
        mouth.add(Calendar.MONTH, -1)
        timeMonthSelectCompare.startDate[Calendar.YEAR] = 1922
        timeMonthSelectCompare.startDate[Calendar.MONTH] = 1
        timeMonthSelectCompare.endDate = mouth

        //年
        val year = Calendar.getInstance()
        dateStr = SimpleDateFormat("yyyy", Locale.getDefault()).format(year.time)
        String.format(dateStr, year.time)
        // The year picker opens on the current year. On confirm it sets type 4, mirrors the label
        // into the trend label and yearDate, and sends a request.
        timeYearSelect.createPvTime(this, year, 4) {
            type = 4
            //对比
            binding.tvTendencySelectDate.text = binding.lineBarChart.tvShowDate.text.toString()
            yearDate = binding.lineBarChart.tvShowDate.text.toString()

            mViewModel.interceptingDate(
                id_2, type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
                binding.lineBarChart.tvHideDate.text.toString()
            )
        }
        timeYearSelect.startDate[Calendar.YEAR] = 1922
        // Cloned before year is moved back, so the select picker can still reach the current year.
        timeYearSelect.endDate = year.clone() as Calendar

        //年对比
        year.add(Calendar.YEAR, -1)
        timeYearSelectCompare.createPvTime(this, year, 4) {
            type = 4
            //刷新数据
            mViewModel.interceptingDate(
                id_2, type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
                binding.lineBarChart.tvHideDate.text.toString()
            )
        }
        timeYearSelectCompare.startDate[Calendar.YEAR] = 1922
        timeYearSelectCompare.endDate = year
    }

    /**
     * Attaches the record list with a spacing decoration of 30, plus the average table. Child
     * clicks on R.id.root are registered on the record adapter.
     */
    override fun initAdapter() {
        binding.mRecycle.addItemDecoration(RecycleItem(this, 30))
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter
        adapter.addChildClickViewIds(R.id.root)

        binding.rvCompareConclusionList.layoutManager = LinearLayoutManager(this)
        binding.rvCompareConclusionList.adapter = compareAdapter
    }

    /**
     * Runs on the main thread, so dataRefresh can read the label views. The event's contents are
     * not used; any TZhongDataManageEvent triggers a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tizhongHealthUpdate(event: TZhongDataManageEvent) {
        dataRefresh()
    }

    /**
     * Reloads the record page for the current page value and requests comparison data with the
     * labels as they are now.
     */
    internal fun dataRefresh() {
        mViewModel.getDataList(id_2, pageType, "1", page, "", "", 2)
        mViewModel.interceptingDate(
            id_2, type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
            binding.lineBarChart.tvHideDate.text.toString()
        )
    }

    /**
     * First load: the record page, the recent data, and comparison data. If either chart label is
     * still empty, the request falls back to yesterday and the day before as yyyy-MM-dd.
     */
    override fun loadData() {
        mViewModel.getDataList(id_2, pageType, "1", page, "", "", 2)
        mViewModel.getRecentlyHealthData(id_2, pageType)
        val calendar = Calendar.getInstance()
        calendar.time = HealthDateAndTimeUtils.getdateMunise(-1)
        var startTime: String = binding.lineBarChart.tvShowDate.text.toString()
        var endTime: String = binding.lineBarChart.tvHideDate.text.toString()
        if (TextUtils.isEmpty(binding.lineBarChart.tvShowDate.text.toString())) {
            startTime = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        }
        if (TextUtils.isEmpty(binding.lineBarChart.tvHideDate.text.toString())) {
            endTime =
                SimpleDateFormat("yyyy-MM-dd").format(HealthDateAndTimeUtils.getdateMunise(-2))
        }

        mViewModel.interceptingDate(
            id_2,
            type,
            pageType,
            startTime,
            endTime
        )
    }

    /**
     * Registers three observers tied to this activity's lifecycle: comparison charts, record list,
     * and recent-trend charts.
     */
    override fun liveObserver() {
        mViewModel.run {
            getBloodLipidReturnData.observe(this@XZhiDataManageAct) {
                // Cleared on every reply. It is refilled only for the day view, so for other types
                // the four set functions get an empty list on their day branch.
                chartLineList.clear()
                val data = (it.data as BloodLipidDataBean)
                // Reshaping runs only when at least one series has items and the device is on API
                // 26 or higher. Otherwise the reply goes to the set functions unchanged.
                if (data.model.size!=0||data.modelCompare.size!=0){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        when (type) {
                            1 -> {
                                // Timestamps are in seconds, hence the * 1000 before formatting.
                                // Each row stores HH:mm as text, and two sort keys: HH.mm and
                                // MM.dd read as Doubles. For example, 08:30 sorts as 8.3, and
                                // month m day d sorts as m.dd.
                                val df = SimpleDateFormat("HH:mm", Locale.getDefault())
                                val mdf = SimpleDateFormat("MM-dd", Locale.getDefault())
                                val mmf = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                                if ((it.data as BloodLipidDataBean).model.size>0){
                                    (it.data as BloodLipidDataBean).model.forEach{b->
                                        chartLineList.add(
                                                XZhiDataManageChartBean(df.format(b.time.toLong() * 1000), b.tc, b.tg, b.hdl, b.ldl, 0f, 0f, 0f, 0f, mdf.format(b.time.toLong() * 1000),df.format(b.time.toLong() * 1000).replace(":",".").toDouble(),mdf.format(b.time.toLong() * 1000).replace("-",".").toDouble()))
                                    }
                                }
                                if ((it.data as BloodLipidDataBean).modelCompare.size>0){
                                    (it.data as BloodLipidDataBean).modelCompare.forEach { b->
                                        chartLineList.add(
                                                XZhiDataManageChartBean(df.format(b.time.toLong() * 1000), 0f, 0f, 0f, 0f,b.tc, b.tg, b.hdl, b.ldl,mdf.format(b.time.toLong() * 1000),df.format(b.time.toLong() * 1000).replace(":",".").toDouble(),mdf.format(b.time.toLong() * 1000).replace("-",".").toDouble()))
                                    }
                                }
                            }

                            // Week replies have each series replaced with fillMissingData over its
                            // own label's start and end, taken from the text split on "至".
                            2 -> {
                                val showDateText = binding.lineBarChart.tvShowDate.text.toString()
                                // The shown date text must contain "至". Without it, showRange[1]
                                // throws an index error.
                                val showRange = showDateText.split("至")
                                data.model= data.fillMissingData(data.model,showRange[0],showRange[1])
                                val hideDateText = binding.lineBarChart.tvHideDate.text.toString()
                                val hideRange = hideDateText.split("至")
                                data.modelCompare= data.fillMissingData(data.modelCompare,hideRange[0],hideRange[1])
                            }
                            // Month replies pass the whole month label to fillMissingData, once
                            // for each series.
                            3 -> {
                                val showDateText = binding.lineBarChart.tvShowDate.text.toString()
                                data.model= data.fillMissingData(data.model,showDateText)
                                val hideDateText = binding.lineBarChart.tvHideDate.text.toString()
                                data.modelCompare =  data.fillMissingData(data.modelCompare,hideDateText)
                            }
                            // Year replies call fillMissingData with no range.
                            4 -> {
                                data.model = data.fillMissingData(data.model)
                                data.modelCompare= data.fillMissingData(data.modelCompare)
                            }
                        }
                    }
                }
                // Order matters only in that each call sorts chartLineList again and reassigns
                // index. Each call writes NaN only into its own value fields, so later calls still
                // see their own untouched values.
                setTCChartData(data)
                setTGChartData(data)
                setHDLChartData(data)
                setLDLChartData(data)
                // XZhiCompareDataBean takes the comparison average before the main average, which
                // is the reverse of the other methods' order.
                val characteristicList=ArrayList<XZhiCompareDataBean>()
                characteristicList.add(XZhiCompareDataBean("总胆固醇",data.valueCompare.avgTc,data.value.avgTc))
                characteristicList.add(XZhiCompareDataBean("甘油三酯",data.valueCompare.avgTg,data.value.avgTg))
                characteristicList.add(XZhiCompareDataBean("高密度脂蛋白",data.valueCompare.avgHdl,data.value.avgHdl))
                characteristicList.add(XZhiCompareDataBean("低密度脂蛋白",data.valueCompare.avgLdl,data.value.avgLdl))
                compareAdapter.setNewInstance(characteristicList)
                val comprehensiveContent = data.comprehensiveContent
                // Replaced only when the reply has text. An empty reply leaves the previous
                // conclusion on screen.
                if (!TextUtils.isEmpty(comprehensiveContent)){
                    binding.tvCompareContent.text=comprehensiveContent
                }
            }
            // Replaces the adapter's items with this page's records.
            getDataListOb.observe(this@XZhiDataManageAct) {
                adapter.setNewInstance(it.data.records)
            }
            // Redraws the recent charts only when the list has items and the device is on API 26
            // or higher. Otherwise the charts keep their previous data.
            getRecentyHealthReturnData.observe(this@XZhiDataManageAct) {
                val data = (it.data as RecentlyHealthBean)
                if (data.list.size!=0){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        val df = SimpleDateFormat("HH:mm", Locale.getDefault())
                        val mdf = SimpleDateFormat("MM-dd", Locale.getDefault())
                        data.list.forEach {
                            // date must be formatted first: the next line overwrites time with
                            // MM-dd, after which it no longer holds seconds. Afterwards date is
                            // HH:mm and time is MM-dd.
                            it.date=df.format(it.time.toLong() * 1000)
                            it.time=mdf.format(it.time.toLong() * 1000)
                        }
                        setRecentyHealthData(it.data as RecentlyHealthBean)
                    }
                }
            }
        }
    }

    /**
     * Copies the reply into lineListData and builds the four entry lists. Each entry's data is
     * [time, date, hdl, ldl, tc, tg], which the axis formatter and marker read. It then pads the y
     * bounds and draws each chart.
     */
    private fun setRecentyHealthData(data:RecentlyHealthBean) {
        lineListData.clear()
        zdgcLineList.clear()
        gyszLineList.clear()
        gmdzdbLineList.clear()
        dmdzdbLineList.clear()
        data.list.forEach {
            lineListData.add(XZhiRecentlyChartBean(it.time,it.hdl,it.tg,it.ldl,it.tc,it.date))
        }
        lineListData.forEachIndexed { index, it ->
            val datalist = ArrayList<String>()
            datalist.add(it.time)
            datalist.add(it.date)
            datalist.add(it.hdl.toString())
            datalist.add(it.ldl.toString())
            datalist.add(it.tc.toString())
            datalist.add(it.tg.toString())
            // The same data list is shared by all four entries at one index, so each marker can
            // show every value for that reading.
            zdgcLineList.add(Entry(index.toFloat(),it.tc,datalist))
            gyszLineList.add(Entry(index.toFloat(),it.tg,datalist))
            gmdzdbLineList.add(Entry(index.toFloat(),it.hdl,datalist))
            dmdzdbLineList.add(Entry(index.toFloat(),it.ldl,datalist))
        }
        binding.lineChart.dgcLineChartList.clear()
        binding.lineChart.gyszLineChartList.clear()
        binding.lineChart.gmdzdbLineChartList.clear()
        binding.lineChart.dmdzdbLineChartList.clear()
        val maxTc = data.maxTc
        val minTc = data.minTc
        // The max gains 1 when it is not negative. The min loses 1 unless that would go below
        // zero. For example, maxTc 5.2 gives 6.2; minTc 0.6 stays 0.6; minTc 3.1 gives 2.1.
        val dgcMax = if (maxTc>=0f) maxTc + 1 else maxTc
        val dgcMin = if (minTc-1<0f) minTc else minTc - 1

        val maxTg = data.maxTg
        val minTg = data.minTg
        val gyszMax =if (maxTg>=0f) maxTg +1 else maxTg
        val gyszMin =if (minTg-1<0f) minTg else minTg -1

        val maxHdl = data.maxHdl
        val minHdl = data.minHdl
        val gmdzdbMax = if (maxHdl>=0f) maxHdl + 1 else maxHdl
        val gmdzdbMin = if (minHdl-1<0f) minHdl else minHdl - 1

        val maxLdl = data.maxLdl
        val minLdl = data.minLdl
        val dmdzdbMax = if (maxLdl>=0f) maxLdl + 1 else maxLdl
        val dmdzdbMin = if (minLdl-1<0f) minLdl else minLdl -1

        // chartType 1 to 4 picks tc, tg, hdl or ldl inside initLineChartList and its segment
        // split.
        initLineChartList(1,dgcMax,dgcMin,zdgcLineList,binding.lineChart.dgcLineChartList)
        initLineChartList(2,gyszMax,gyszMin,gyszLineList,binding.lineChart.gyszLineChartList)
        initLineChartList(3,gmdzdbMax,gmdzdbMin,gmdzdbLineList,binding.lineChart.gmdzdbLineChartList)
        initLineChartList(4,dmdzdbMax,dmdzdbMin,dmdzdbLineList,binding.lineChart.dmdzdbLineChartList)
    }




    /**
     * Works on copies of the reply's lists. Week, month and year data become bar entries with one
     * x slot per list position. Day data comes from chartLineList as two line series on one shared
     * x axis. Result goes into the dmdzdb charts with chartType 4.
     */
    private fun setLDLChartData(ldlDataList: BloodLipidDataBean) {
        ldlList = ldlDataList.model.toMutableList()
        ldlListCompare = ldlDataList.modelCompare.toMutableList()
        ldlBarValue.clear()
        ldlBarValueCompare.clear()
        ldlLineValue.clear()
        ldlLineValueCompare.clear()
        if (type != 1) {
            //处理非周 补充数据
            // Indices of the longer list, taken before padding, walked from last to first
            val progression = if (ldlList.size < ldlListCompare.size) {
                ldlListCompare.indices.reversed()
            } else {
                ldlList.indices.reversed()
            }
            // Only month data is padded here. Week and year data are indexed with the same i in
            // both lists, so those replies must arrive with equal lengths.
            if (type == 3) {
                val distance = ldlListCompare.size - ldlList.size
                //compare个数比ldlList多
                if (distance > 0) {
                    // Example: main 28 items, compare 31 items. distance is 3, and three zero
                    // entries are appended, taking time from compare[28], [29] and [30].
                    // ldlList.size grows on each pass, so it always points at the next missing
                    // time.
                    for (j in 1..distance) {
                        ldlList.add(
                            ldlList.size,
                            BloodLipidDataBean.ModelBean(
                                0f, 0f, 0f, 0f,
                                ldlListCompare[ldlList.size].time
                            )
                        )
                    }
                } else if (distance < 0) {
                    // The mirror case: the compare list is shorter and borrows its times from the
                    // main list.
                    for (j in 1..0 - distance) {
                        ldlListCompare.add(
                            ldlListCompare.size,
                            BloodLipidDataBean.ModelBean(
                                0f, 0f, 0f, 0f,
                                ldlList[ldlListCompare.size].time
                            )
                        )
                    }
                }
            }
            // i counts down, so position size - 1 - i counts up from 0. Entries are appended in
            // ascending x order.
            for (i in progression) {
                if (type == 1) {
                    val ldlLabel: MutableList<String> = ArrayList()
                    ldlLabel.add(ldlList[ldlList.size - 1 - i].time)
                    ldlLabel.add("0")
                    ldlLabel.add(ldlList[ldlList.size - 1 - i].ldl.toString())
                    ldlLabel.add(ldlListCompare[ldlListCompare.size - 1 - i].ldl.toString())
                    if (ldlList[ldlList.size - 1 - i].ldl == 0f) {
                        ldlList[ldlList.size - 1 - i].ldl = Float.NaN
                    }
                    ldlLineValue.add(
                        Entry(
                            (ldlList.size - 1 - i).toFloat(),
                            ldlList[ldlList.size - 1 - i].ldl, ldlLabel
                        )
                    )
                    if (ldlListCompare[ldlListCompare.size - 1 - i].ldl == 0f) {
                        ldlListCompare[ldlListCompare.size - 1 - i].ldl = Float.NaN
                    }
                    ldlLineValueCompare.add(
                        Entry(
                            (ldlListCompare.size - 1 - i).toFloat(),
                            ldlListCompare[ldlListCompare.size - 1 - i].ldl, ldlLabel
                        )
                    )
                } else if (type == 2) {
                    val ldlLabel: MutableList<String> = ArrayList()
                    // The label list is [x label, "0", main value text, compare value text]. Both
                    // bar entries at this x share it, so the marker can show both values.
                    ldlLabel.add(weeker[weeker.size - i - 1])
                    ldlLabel.add("0")
                    ldlLabel.add(ldlList[ldlList.size - 1 - i].ldl.toString())
                    ldlLabel.add(ldlListCompare[ldlListCompare.size - 1 - i].ldl.toString())
                    ldlBarValue.add(
                        BarEntry(
                            (ldlList.size - 1 - i).toFloat(),
                            ldlList[ldlList.size - 1 - i].ldl, ldlLabel
                        )
                    )
                    ldlBarValueCompare.add(
                        BarEntry(
                            (ldlListCompare.size - 1 - i).toFloat(),
                            ldlListCompare[ldlListCompare.size - 1 - i].ldl, ldlLabel
                        )
                    )
                } else if (type == 3) {
                    val ldlLabel: MutableList<String> = ArrayList()
                    // Month and year labels use the main list's time. Padded entries carry the
                    // compare list's time, so those labels still read correctly.
                    ldlLabel.add(ldlList[ldlList.size - 1 - i].time)
                    ldlLabel.add("0")
                    ldlLabel.add(ldlList[ldlList.size - 1 - i].ldl.toString())
                    ldlLabel.add(ldlListCompare[ldlListCompare.size - 1 - i].ldl.toString())
                    ldlBarValue.add(
                        BarEntry(
                            (ldlList.size - 1 - i).toFloat(),
                            ldlList[ldlList.size - 1 - i].ldl, ldlLabel
                        )
                    )
                    ldlBarValueCompare.add(
                        BarEntry(
                            (ldlListCompare.size - 1 - i).toFloat(),
                            ldlListCompare[ldlListCompare.size - 1 - i].ldl, ldlLabel
                        )
                    )
                } else {
                    val ldlLabel: MutableList<String> = ArrayList()
                    ldlLabel.add(ldlList[ldlList.size - 1 - i].time)
                    ldlLabel.add("0")
                    ldlLabel.add(ldlList[ldlList.size - 1 - i].ldl.toString())
                    ldlLabel.add(ldlListCompare[ldlListCompare.size - 1 - i].ldl.toString())
                    ldlBarValue.add(
                        BarEntry(
                            (ldlList.size - 1 - i).toFloat(),
                            ldlList[ldlList.size - 1 - i].ldl, ldlLabel
                        )
                    )
                    ldlBarValueCompare.add(
                        BarEntry(
                            (ldlListCompare.size - 1 - i).toFloat(),
                            ldlListCompare[ldlListCompare.size - 1 - i].ldl, ldlLabel
                        )
                    )
                }
            }
        } else {
            // Sorts by sort date, then by sort value.
            chartLineList.sortWith { o1, o2 -> compareLdlChartData(o1, o2) }
            // index is reassigned after sorting, so initChart can look up lineValue[index]. The
            // entries below use x equal to that same position.
            var i = 0
            for (bean in chartLineList) {
                bean.index = i
                i++
            }
            for (i in (chartLineList.size - 1).downTo(0)) {
                val ldlLabel: MutableList<String> = ArrayList()
                ldlLabel.add(chartLineList[chartLineList.size - 1 - i].time)
                ldlLabel.add("0")
                // The label is built before the zero-to-NaN step, so a missing value appears in
                // the text as 0.0, not NaN.
                ldlLabel.add(chartLineList[chartLineList.size - 1 - i].ldl.toString())
                ldlLabel.add(chartLineList[chartLineList.size - 1 - i].ldlCompare.toString())
                // A NaN here drives the split in splitDataIntoSegmentsLineListForType. Since main
                // rows hold zeros in their compare slots, each series breaks wherever the other
                // series has a row.
                if (chartLineList[chartLineList.size - 1 - i].ldl == 0f) {
                    chartLineList[chartLineList.size - 1 - i].ldl = Float.NaN
                }
                if (chartLineList[chartLineList.size - 1 - i].ldlCompare == 0f) {
                    chartLineList[chartLineList.size - 1 - i].ldlCompare = Float.NaN
                }
                ldlLineValue.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].ldl, ldlLabel
                    )
                )
                ldlLineValueCompare.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].ldlCompare, ldlLabel
                    )
                )
            }
        }
        // Both charts are cleared because only one is visible for a given type. Clearing stops the
        // hidden one from keeping data from an earlier reply.
        binding.lineBarChart.dmdzdbCompareLineChart.clear()
        binding.lineBarChart.dmdzdbCompareBarChart.clear()
        // Axis bounds come from the reply's summary values for both periods, not from the entries
        // built above.
        val bloodLipidMix = BloodLipidGetMinMaxChart.getBloodLipidMix(
            ldlDataList.value.minLdl,
            ldlDataList.valueCompare.minLdl
        )
        val bloodLipidMax = BloodLipidGetMinMaxChart.getBloodLipidMax(
            ldlDataList.value.maxLdl,
            ldlDataList.valueCompare.maxLdl
        )
        // Day view draws comparison lines; every other type draws paired bars in the dmdzdb bar
        // chart.
        if (type == 1) {
            initChart(
                bloodLipidMix, bloodLipidMax,
                binding.lineBarChart.dmdzdbCompareLineChart, ldlLineValue, ldlLineValueCompare, ldlList, 4
            )
        } else {
            BaseChartInitUtils.initBarChartTwo(
                this, binding.lineBarChart.dmdzdbCompareBarChart, bloodLipidMix, bloodLipidMax,
                ldlBarValue, ldlBarValueCompare, ICompareMarkView.MarkPage.BloodFilip, "mmol/L", type, 1f
            )
        }
    }


    // Orders chart beans by sort date, then by sort value.
    private fun compareLdlChartData(o1: XZhiDataManageChartBean, o2: XZhiDataManageChartBean): Int {
        return if (o1.sortDate != o2.sortDate) {
            o1.sortDate.compareTo(o2.sortDate)
        } else {
            o1.sort.compareTo(o2.sort)
        }
    }







    /**
     * Same pattern as setLDLChartData, but for hdl: gmdzdb charts, chartType 3.
     */
    private fun setHDLChartData(bloodLipidDataBean: BloodLipidDataBean){
        hdlList = bloodLipidDataBean.model.toMutableList()
        hdlListCompare = bloodLipidDataBean.modelCompare.toMutableList()
        hdlBarValue.clear()
        hdlBarValueCompare.clear()
        hdlLineValue.clear()
        hdlLineValueCompare.clear()
        if (type != 1){
            // The range is fixed from the longer list before any padding, so it covers every
            // position once the month padding has run.
            for (i in if (hdlList.size < hdlListCompare.size)hdlListCompare.indices.reversed() else hdlList.indices.reversed()) {
                // The padding sits inside the loop. The first pass equalizes the lengths, and
                // later passes find a difference of 0 and add nothing.
                if (type == 3){
                    // pad the shorter list with empty entries so both series have the same length
                    val size = hdlListCompare.size - hdlList.size

                    if (size > 0){

                        for (j in 1..size) {
                            hdlList.add(hdlList.size,BloodLipidDataBean.ModelBean(0f,0f,0f,0f,hdlListCompare[hdlList.size].time))
                        }

                    }else if (size < 0){

                        for (j in 1..(0 - size)) {
                            hdlListCompare.add(hdlListCompare.size,BloodLipidDataBean.ModelBean(0f,0f,0f,0f,hdlList[hdlListCompare.size].time))
                        }

                    }
                }

                if (type == 1) {
                    val hdlValue1 = ArrayList<String>()
                    hdlValue1.add(hdlList[hdlList.size - 1 - i].time)
                    hdlValue1.add("0")
                    hdlValue1.add(hdlList[hdlList.size - 1 - i].hdl.toString())
                    hdlValue1.add(hdlListCompare[hdlListCompare.size - 1 - i].hdl.toString())
                    hdlList[hdlList.size - 1 - i].hdl = if (hdlList[hdlList.size - 1 - i].hdl == 0f) Float.NaN else hdlList[hdlList.size - 1 - i].hdl
                    hdlLineValue.add(Entry((hdlList.size - 1 - i).toFloat(),hdlList[hdlList.size - 1 - i].hdl ,hdlValue1))
                    hdlListCompare[hdlListCompare.size - 1 - i].hdl = if (hdlListCompare[hdlListCompare.size - 1 - i].hdl == 0f) Float.NaN else hdlListCompare[hdlListCompare.size - 1 - i].hdl
                    hdlLineValueCompare.add(Entry((hdlListCompare.size - 1 - i).toFloat(),hdlListCompare[hdlListCompare.size - 1 - i].hdl ,hdlValue1))

                }else if (type == 2){
                    val hdlValue3 = ArrayList<String>()
                    // For seven-item week lists, the weekday label index equals the x position.
                    hdlValue3.add(weeker[weeker.size - i - 1])
                    hdlValue3.add("0")
                    hdlValue3.add(hdlList[hdlList.size - 1 - i].hdl.toString())
                    hdlValue3.add(hdlListCompare[hdlListCompare.size - 1 - i].hdl.toString())
                    hdlBarValue.add(BarEntry((hdlList.size - 1 - i).toFloat(), hdlList[hdlList.size - 1 - i].hdl, hdlValue3))
                    hdlBarValueCompare.add(BarEntry((hdlListCompare.size - 1 - i).toFloat(), hdlListCompare[hdlListCompare.size - 1 - i].hdl, hdlValue3))
                }else if (type == 3){
                    val hdlValue4 = ArrayList<String>()
                    hdlValue4.add(hdlList[hdlList.size - 1 - i].time)
                    hdlValue4.add("0")
                    hdlValue4.add(hdlList[hdlList.size - 1 - i].hdl.toString())
                    hdlValue4.add(hdlListCompare[hdlListCompare.size - 1 - i].hdl.toString())
                    hdlBarValue.add(BarEntry((hdlList.size - 1 - i).toFloat(), hdlList[hdlList.size - 1 - i].hdl, hdlValue4))
                    hdlBarValueCompare.add(BarEntry((hdlListCompare.size - 1 - i).toFloat(), hdlListCompare[hdlListCompare.size - 1 - i].hdl, hdlValue4))

                }else{
                    val hdlValue5 = ArrayList<String>()
                    hdlValue5.add(hdlList[hdlList.size - 1 - i].time)
                    hdlValue5.add("0")
                    hdlValue5.add(hdlList[hdlList.size - 1 - i].hdl.toString())
                    hdlValue5.add(hdlListCompare[hdlListCompare.size - 1 - i].hdl.toString())
                    hdlBarValue.add(BarEntry((hdlList.size - 1 - i).toFloat(), hdlList[hdlList.size - 1 - i].hdl, hdlValue5))
                    hdlBarValueCompare.add(BarEntry((hdlListCompare.size - 1 - i).toFloat(), hdlListCompare[hdlListCompare.size - 1 - i].hdl, hdlValue5))

                }
            }
        }else{
            // Sorting by date, then time of day, makes each x position follow chronological order.
            chartLineList.sortWith { o1, o2 ->
                compareLdlChartData(o1, o2)
            }
            // index mirrors the sorted position, which initChart needs in order to match segments
            // back to entries.
            var index = 0
            for (lineBean in chartLineList) {
                lineBean.index = index++
            }
            for (i in chartLineList.indices.reversed()) {
                val hdlValue1 = ArrayList<String>()
                hdlValue1.add(chartLineList[chartLineList.size - 1 - i].time)
                hdlValue1.add("0")
                hdlValue1.add(chartLineList[chartLineList.size - 1 - i].hdl.toString())
                hdlValue1.add(chartLineList[chartLineList.size - 1 - i].hdlCompare.toString())

                // The label is captured first, so its text keeps 0.0. The NaN then splits the line
                // segments.
                chartLineList[chartLineList.size - 1 - i].hdl = if (chartLineList[chartLineList.size - 1 - i].hdl == 0f) Float.NaN else chartLineList[chartLineList.size - 1 - i].hdl
                chartLineList[chartLineList.size - 1 - i].hdlCompare = if (chartLineList[chartLineList.size - 1 - i].hdlCompare == 0f) Float.NaN else chartLineList[chartLineList.size - 1 - i].hdlCompare

                hdlLineValue.add(Entry((chartLineList.size - 1 - i).toFloat(), chartLineList[chartLineList.size - 1 - i].hdl, hdlValue1))
                hdlLineValueCompare.add(Entry((chartLineList.size - 1 - i).toFloat(),chartLineList[chartLineList.size - 1 - i].hdlCompare, hdlValue1))

            }
        }
        // Both hdl charts are cleared before one is redrawn, so the chart for the other type does
        // not keep stale data.
        binding.lineBarChart.gmdzdbCompareLineChart.clear()
        binding.lineBarChart.gmdzdbCompareBarChart.clear()

        val min = BloodLipidGetMinMaxChart.getBloodLipidMix(bloodLipidDataBean.value.minHdl, bloodLipidDataBean.valueCompare.minHdl)
        val max = BloodLipidGetMinMaxChart.getBloodLipidMax(bloodLipidDataBean.value.maxHdl, bloodLipidDataBean.valueCompare.maxHdl)

        // chartType 3 makes initChart and the segment split read hdl and hdlCompare.
        if (type==1){
            initChart(min, max, binding.lineBarChart.gmdzdbCompareLineChart,hdlLineValue,hdlLineValueCompare,hdlList,3)
        }else{
            BaseChartInitUtils.initBarChartTwo(this, binding.lineBarChart.gmdzdbCompareBarChart, min, max, hdlBarValue,hdlBarValueCompare, ICompareMarkView.MarkPage.BloodFilip, "mmol/L", type, 1f)
        }
    }


    // Fills the triglyceride entries and draws the line chart (type 1) or the bar chart.
    private fun setTGChartData(it: BloodLipidDataBean) {
        tgList = it.model.toMutableList()
        tgListCompare = it.modelCompare.toMutableList()
        tgLineValue.clear()
        tgLineValueCompare.clear()
        tgBarValue.clear()
        tgBarValueCompare.clear()
        if (type != 1) {
            // Taken before padding. Month padding only ever lengthens the shorter list, so the
            // longer length still spans both lists.
            val length = if (tgList.size < tgListCompare.size) {
                tgListCompare.size
            } else {
                tgList.size
            }
            if (type == 3) {
                // Pad the shorter list with empty values so both lists have the same length
                val diff = tgListCompare.size - tgList.size
                if (diff > 0) {
                    for (i in 1..diff) {
                        tgList.add(
                            tgList.size,
                            BloodLipidDataBean.ModelBean(0f, 0f, 0f, 0f, tgListCompare[tgList.size].time)
                        )
                    }
                } else if (diff < 0) {
                    for (i in 1..(0 - diff)) {
                        tgListCompare.add(
                            tgListCompare.size,
                            BloodLipidDataBean.ModelBean(0f, 0f, 0f, 0f, tgList[tgListCompare.size].time)
                        )
                    }
                }
            }
            // Counts down so that position size - 1 - i rises from 0, which keeps x values in
            // ascending order.
            for (i in length - 1 downTo 0) {
                if (type == 1) {
                    val arr = ArrayList<String>()
                    arr.add(tgList[tgList.size - 1 - i].time)
                    arr.add("0")
                    arr.add(tgList[tgList.size - 1 - i].tg.toString())
                    arr.add(tgListCompare[tgListCompare.size - 1 - i].tg.toString())
                    if (tgList[tgList.size - 1 - i].tg == 0F) {
                        tgList[tgList.size - 1 - i].tg = Float.NaN
                    }
                    tgLineValue.add(
                        Entry(
                            (tgList.size - 1 - i).toFloat(),
                            tgList[tgList.size - 1 - i].tg,
                            arr
                        )
                    )
                    if (tgListCompare[tgListCompare.size - 1 - i].tg == 0F) {
                        tgListCompare[tgListCompare.size - 1 - i].tg = Float.NaN
                    }
                    tgLineValueCompare.add(
                        Entry(
                            (tgListCompare.size - 1 - i).toFloat(),
                            tgListCompare[tgListCompare.size - 1 - i].tg,
                            arr
                        )
                    )
                } else if (type == 2) {
                    val arr = ArrayList<String>()
                    // Weekday label for the position. Week data is not padded, so both lists must
                    // have an item at every position.
                    arr.add(weeker[weeker.size-i-1])
                    arr.add("0")
                    arr.add(tgList[tgList.size - 1 - i].tg.toString())
                    arr.add(tgListCompare[tgListCompare.size - 1 - i].tg.toString())
                    tgBarValue.add(
                        BarEntry(
                            (tgList.size - 1 - i).toFloat(),
                            tgList[tgList.size - 1 - i].tg,
                            arr
                        )
                    )
                    tgBarValueCompare.add(
                        BarEntry(
                            (tgListCompare.size - 1 - i).toFloat(),
                            tgListCompare[tgListCompare.size - 1 - i].tg,
                            arr
                        )
                    )
                } else if (type == 3) {
                    val arr = ArrayList<String>()
                    arr.add(tgList[tgList.size - 1 - i].time)
                    arr.add("0")
                    arr.add(tgList[tgList.size - 1 - i].tg.toString())
                    arr.add(tgListCompare[tgListCompare.size - 1 - i].tg.toString())
                    tgBarValue.add(
                        BarEntry(
                            (tgList.size - 1 - i).toFloat(),
                            tgList[tgList.size - 1 - i].tg,
                            arr
                        )
                    )
                    tgBarValueCompare.add(
                        BarEntry(
                            (tgListCompare.size - 1 - i).toFloat(),
                            tgListCompare[tgListCompare.size - 1 - i].tg,
                            arr
                        )
                    )
                } else {
                    val arr = ArrayList<String>()
                    arr.add(tgList[tgList.size - 1 - i].time)
                    arr.add("0")
                    arr.add(tgList[tgList.size - 1 - i].tg.toString())
                    arr.add(tgListCompare[tgListCompare.size - 1 - i].tg.toString())
                    tgBarValue.add(
                        BarEntry(
                            (tgList.size - 1 - i).toFloat(),
                            tgList[tgList.size - 1 - i].tg,
                            arr
                        )
                    )
                    tgBarValueCompare.add(
                        BarEntry(
                            (tgListCompare.size - 1 - i).toFloat(),
                            tgListCompare[tgListCompare.size - 1 - i].tg,
                            arr
                        )
                    )
                }
            }
        } else {
            // Same order as compareLdlChartData: by sortDate, then by sort.
            chartLineList.sortWith { o1, o2 ->
                if (o1.sortDate != o2.sortDate) {
                    o1.sortDate.compareTo(o2.sortDate)
                } else {
                    o1.sort.compareTo(o2.sort)
                }
            }
            var index = 0
            // Reassigned after the sort, which keeps index equal to the position used for x below.
            chartLineList.forEach { it.index = index++ }
            for (i in chartLineList.size - 1 downTo 0) {
                val arr = ArrayList<String>()
                arr.add(chartLineList[chartLineList.size - 1 - i].time)
                arr.add("0")
                arr.add(chartLineList[chartLineList.size - 1 - i].tg.toString())
                arr.add(chartLineList[chartLineList.size - 1 - i].tgCompare.toString())
                // Zero becomes NaN after the label is built, so the segment split leaves a gap
                // there.
                if (chartLineList[chartLineList.size - 1 - i].tg == 0F) {
                    chartLineList[chartLineList.size - 1 - i].tg = Float.NaN
                }
                if (chartLineList[chartLineList.size - 1 - i].tgCompare == 0F) {
                    chartLineList[chartLineList.size - 1 - i].tgCompare = Float.NaN
                }
                tgLineValue.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].tg,
                        arr
                    )
                )
                tgLineValueCompare.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].tgCompare,
                        arr
                    )
                )
            }
        }
        // Both tg charts are cleared before one is redrawn.
        binding.lineBarChart.gyszCompareLineChart.clear()
        binding.lineBarChart.gyszCompareBarChart.clear()
        val min =
            BloodLipidGetMinMaxChart.getBloodLipidMix(it.value.minTg, it.valueCompare.minTg)
        val max = BloodLipidGetMinMaxChart.getBloodLipidMax(it.value.maxTg, it.valueCompare.maxTg)
        // chartType 2 makes the segment split and the entry mapping read tg and tgCompare.
        if (type == 1) {
            initChart(
                min,
                max,
                binding.lineBarChart.gyszCompareLineChart,
                tgLineValue,
                tgLineValueCompare,
                tgList,
                2
            )
        } else {
            BaseChartInitUtils.initBarChartTwo(
                this,
                binding.lineBarChart.gyszCompareBarChart,
                min,
                max,
                tgBarValue,
                tgBarValueCompare,
                ICompareMarkView.MarkPage.BloodFilip,
                "mmol/L",
                type, 1f
            )
        }
    }





    /**
     * Same pattern as the other set functions, but for tc: dgc charts, chartType 1. The observer
     * calls this one first, so it is the first to sort chartLineList.
     */
    private fun setTCChartData(datas: BloodLipidDataBean) {
        tcList = datas.model.toMutableList()
        tcListCompare = datas.modelCompare.toMutableList()
        tcBarValue.clear()
        tcBarValueCompare.clear()
        tcLineValue.clear()
        tcLineValueCompare.clear()

        if (type != 1) {
            // data refers to the longer list itself. Month padding only ever extends the other
            // list, so data.indices still covers positions 0 up to the longer length.
            val data: List<BloodLipidDataBean.ModelBean> = if (tcList.size < tcListCompare.size) {
                tcListCompare
            } else {
                tcList
            }

            // 两组数据长度不一致时，用空数据补齐较短的一组
            if (type == 3) {
                val comp = tcListCompare.size - tcList.size
                if (comp > 0) {
                    for (i in 1..comp) {
                        tcList.add(
                            tcList.size,
                            BloodLipidDataBean.ModelBean(0f, 0f, 0f, 0f, tcListCompare[tcList.size].time)
                        )
                    }
                } else if (comp < 0) {
                    for (i in 1..0 - comp) {
                        tcListCompare.add(
                            tcListCompare.size,
                            BloodLipidDataBean.ModelBean(0f, 0f, 0f, 0f, tcList[tcListCompare.size].time)
                        )
                    }
                }
            }

            for (i in data.indices.reversed()) {
                when (type) {
                    1 -> {
                        val value = arrayListOf<String>()
                        value.add(tcList[tcList.size - 1 - i].time)
                        value.add("0")
                        value.add("${tcList[tcList.size - 1 - i].tc}")
                        value.add("${tcListCompare[tcListCompare.size - 1 - i].tc}")
                        if (tcList[tcList.size - 1 - i].tc == 0f)
                            tcList[tcList.size - 1 - i].tc = Float.NaN
                        else
                            tcList[tcList.size - 1 - i].tc
                        tcLineValue.add(Entry((tcList.size - 1 - i).toFloat(), tcList[tcList.size - 1 - i].tc, value))

                        if (tcListCompare[tcListCompare.size - 1 - i].tc == 0f)
                            tcListCompare[tcListCompare.size - 1 - i].tc = Float.NaN
                        else
                            tcListCompare[tcListCompare.size - 1 - i].tc
                        tcLineValueCompare.add(
                            Entry(
                                (tcListCompare.size - 1 - i).toFloat(),
                                tcListCompare[tcListCompare.size - 1 - i].tc,
                                value
                            )
                        )
                    }
                    2 -> {
                        val value = arrayListOf<String>()
                        // With seven entries, position 6 - i takes weeker[6 - i].
                        value.add(weeker[weeker.size - i - 1])
                        value.add("0")
                        value.add("${tcList[tcList.size - 1 - i].tc}")
                        value.add("${tcListCompare[tcListCompare.size - 1 - i].tc}")

                        tcBarValue.add(
                            BarEntry(
                                (tcList.size - 1 - i).toFloat(),
                                tcList[tcList.size - 1 - i].tc,
                                value
                            )
                        )

                        tcBarValueCompare.add(
                            BarEntry(
                                (tcListCompare.size - 1 - i).toFloat(),
                                tcListCompare[tcListCompare.size - 1 - i].tc,
                                value
                            )
                        )
                    }
                    3 -> {
                        val value = arrayListOf<String>()
                        value.add(tcList[tcList.size - 1 - i].time)
                        value.add("0")
                        value.add("${tcList[tcList.size - 1 - i].tc}")
                        value.add("${tcListCompare[tcListCompare.size - 1 - i].tc}")
                        tcBarValue.add(
                            BarEntry(
                                (tcList.size - 1 - i).toFloat(),
                                tcList[tcList.size - 1 - i].tc,
                                value
                            )
                        )
                        tcBarValueCompare.add(
                            BarEntry(
                                (tcListCompare.size - 1 - i).toFloat(),
                                tcListCompare[tcListCompare.size - 1 - i].tc,
                                value
                            )
                        )
                    }
                    else -> {
                        val value = arrayListOf<String>()
                        value.add(tcList[tcList.size - 1 - i].time)
                        value.add("0")
                        value.add("${tcList[tcList.size - 1 - i].tc}")
                        value.add("${tcListCompare[tcListCompare.size - 1 - i].tc}")
                        tcBarValue.add(
                            BarEntry(
                                (tcList.size - 1 - i).toFloat(),
                                tcList[tcList.size - 1 - i].tc,
                                value
                            )
                        )
                        tcBarValueCompare.add(
                            BarEntry(
                                (tcListCompare.size - 1 - i).toFloat(),
                                tcListCompare[tcListCompare.size - 1 - i].tc,
                                value
                            )
                        )
                    }
                }
            }
        } else{
            chartLineList.sortWith { a, b ->
                if (a.sortDate != b.sortDate) {
                    a.sortDate.compareTo(b.sortDate)
                } else {
                    a.sort.compareTo(b.sort)
                }
            }
            var index = 0
            // index follows the sorted order, so initChart can map a segment row back to the entry
            // at the same x.
            for (data in chartLineList) {
                data.index = index
                index++
            }
            for (i in chartLineList.indices.reversed()) {
                val value = arrayListOf<String>()
                value.add(chartLineList[chartLineList.size - 1 - i].time)
                value.add("0")
                value.add("${chartLineList[chartLineList.size - 1 - i].tc}")
                value.add("${chartLineList[chartLineList.size - 1 - i].tcCompare}")
                // 数值为 0 的点不绘制
                if (chartLineList[chartLineList.size - 1 - i].tc == 0f)
                    chartLineList[chartLineList.size - 1 - i].tc = Float.NaN
                else
                    chartLineList[chartLineList.size - 1 - i].tc
                if (chartLineList[chartLineList.size - 1 - i].tcCompare == 0f)
                    chartLineList[chartLineList.size - 1 - i].tcCompare = Float.NaN
                else
                    chartLineList[chartLineList.size - 1 - i].tcCompare
                tcLineValue.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].tc,
                        value
                    )
                )
                tcLineValueCompare.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].tcCompare,
                        value
                    )
                )
            }
        }
        // Both tc charts are cleared before the one matching type is drawn.
        binding.lineBarChart.dgcCompareLineChart.clear()
        binding.lineBarChart.dgcCompareBarChart.clear()

        val min = BloodLipidGetMinMaxChart.getBloodLipidMix(datas.value.minTc, datas.valueCompare.minTc)
        val max = BloodLipidGetMinMaxChart.getBloodLipidMax(datas.value.maxTc, datas.valueCompare.maxTc)

        // Day view draws tc lines with chartType 1; the other types draw paired bars.
        if (type == 1)
            initChart(
                min, max, binding.lineBarChart.dgcCompareLineChart,
                tcLineValue, tcLineValueCompare, tcList, 1
            )
        else
            BaseChartInitUtils.initBarChartTwo(
                this, binding.lineBarChart.dgcCompareBarChart,
                min, max, tcBarValue, tcBarValueCompare, ICompareMarkView.MarkPage.BloodFilip, "mmol/L", type, 1f
            )
    }






    // 先按日期排序, 日期相同时按 sort 排序
    private fun compareTcChartBeans(it: XZhiDataManageChartBean, y: XZhiDataManageChartBean) =
        if (it.sortDate == y.sortDate) {
            it.sort.compareTo(y.sort)
        } else {
            it.sortDate.compareTo(y.sortDate)
        }


    /**
     * Sets up one recent-trend chart: touch, drag and x-only scaling, an x scale of 0.5 applied
     * through the viewport matrix, two-line x labels, a dashed left-axis grid between yChartMin
     * and yChartMax, and a marker for chartType. It then fills the chart from NaN-free segments of
     * lineListData.
     */
    private fun initLineChartList(
        chartType: Int,
        yChartMax: Float,
        yChartMin: Float,
        xValue: ArrayList<Entry>,
        chart: LineChart
    ) {

        chart.clear()
        chart.setNoDataText(getString(R.string.line_chart_not_data))
        chart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        // Software layer, so the dashed grid and the custom axis renderer are drawn in software.
        chart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        chart.setBackgroundColor(Color.WHITE) //设置背景
        chart.description.isEnabled = false // 设置描述
        chart.setTouchEnabled(true)
        chart.setScaleEnabled(true)
        chart.setPinchZoom(false) //禁用 X轴和Y轴上的同时缩放
        // The visible range is capped at 10 and floored at 2 x units, so at most ten readings fit
        // on screen before dragging is needed.
        chart.setVisibleXRangeMaximum(10f) // 设置可见x轴范围的最大值
        chart.setVisibleXRangeMinimum(2f)
        chart.setDrawGridBackground(false)

        chart.maxHighlightDistance = 300f // 高亮显示的最大距离

        chart.isDragEnabled = true // 设置是否可以拖动

        val m = Matrix()
        m.postScale(0.5f, 1f)//设置缩放范围
        chart.viewPortHandler.refresh(m, chart, false)

        chart.isScaleXEnabled = true //x轴可缩放
        chart.isScaleYEnabled = false //y轴不可缩放
        // Leaves room under the axis for the two-line labels that the formatter below produces.
        chart.extraBottomOffset = 27f

        //修改x轴的文字显示位置
        chart.setXAxisRenderer(
            CustomXAxisRenderer(
                chart.viewPortHandler, chart.xAxis,
                chart.getTransformer(YAxis.AxisDependency.LEFT)
            )
        )

        val xAxis: XAxis = chart.xAxis
        xAxis.granularity = 1f // 设置最小间隔  防止出现重复的坐标点
        xAxis.textColor = ContextCompat.getColor(this, R.color.col_92a)// 设置x轴字体颜色
        xAxis.isEnabled = true // 设置x轴是否绘制线条
        xAxis.setDrawGridLines(false) // 设置x轴线网址线
        xAxis.setDrawAxisLine(false) // 绘制坐标轴线
        xAxis.position = XAxis.XAxisPosition.BOTTOM //把X轴绘制在下面
        xAxis.setAvoidFirstLastClipping(false)
        // x轴标签: 数据中的前两项, 分两行显示
        xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            val index = value.toInt()
            // Positions outside xValue get an empty label. Inside it, labels[0] is the MM-dd text
            // and labels[1] the HH:mm text, both set in the recent observer, so the day shows
            // above the clock time.
            if (index >= 0 && index < xValue.size) {
                @Suppress("UNCHECKED_CAST")
                val labels = xValue[index].data as MutableList<String>
                labels[0] + "\n" + labels[1]
            } else {
                ""
            }
        }

        val leftAxis: YAxis = chart.axisLeft // 获取左侧的y轴
        // Six labels between the padded bounds, without forcing them to even steps.
        leftAxis.setLabelCountAndMaxMinValue(6, false, yChartMin, yChartMax)
        leftAxis.textColor = ContextCompat.getColor(this, R.color.col_92a)
        leftAxis.setDrawAxisLine(false) // 是否绘制y轴线条
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.gridColor = ContextCompat.getColor(this, R.color.col_92a)
        leftAxis.setGridDashedLine(
            DashPathEffect(floatArrayOf(5f, 5f), 0f)
        )
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawZeroLine(true)

        // The unit comes from getUnit on pageType, and chartType tells the marker which value to
        // show.
        val markerView = ICompareMarkLineView(
            this, R.layout.mark_view_compare_line,getUnit(pageType.toInt()),
            ICompareMarkLineView.MarkPage.XZhi,
            chartType
        )
        chart.marker = markerView
        markerView.chartView = chart

        chart.axisRight.isEnabled = false //是否绘制Y轴上的刻度线
        //隐藏图例
        chart.legend.isEnabled = false
        chart.invalidate()

        val dataSets: MutableList<ILineDataSet> = ArrayList()

        val lineCharts: MutableList<LineDataSet> = mutableListOf()

        // Readings with a NaN value split the list. Each non-empty segment becomes its own data
        // set, so a NaN leaves a gap instead of a joining line.
        val chartLists = splitDataIntoSegmentsLineList(lineListData, chartType)
        for (chartLines in chartLists) {
            val dataSet = if (chartLines.isNotEmpty()) {
                val lineChartEntityList = chartLines.mapIndexed { index, random ->
                    val value = when (chartType) {
                        1 -> random.tc
                        2 -> random.tg
                        3 -> random.hdl
                        else -> random.ldl
                    }
                    Entry(index.toFloat(), value, xValue[index].data)
                }
                BaseChartInitUtils.setLineDataStyleOne(
                    this,
                    lineChartEntityList,
                    chart,
                    2.5f,
                    3.5f,
                    false
                )
            } else {
                null
            }
            dataSet?.let { lineCharts.add(it) }
        }
        dataSets.addAll(lineCharts)
        val data = LineData(dataSets)
        data.setValueTextSize(9f)
        data.setDrawValues(false)
        chart.data = data
        // Scrolls to the last reading. xValue must be non-empty; the observer only calls here when
        // the reply list has items.
        chart.moveViewToX(xValue[xValue.size - 1].x)

    }

    /**
     * 初始化对比chart type:1-tc 2-tg 3-hdl 其他-ldl
     */
    private fun initChart(
        yChartMin: Float,
        yChartMax: Float,
        chart: LineChart,
        lineValue: ArrayList<Entry>,
        lineValueCompare: ArrayList<Entry>,
        dataList: List<BloodLipidDataBean.ModelBean>,
        chartType: Int
    ) {

        // Marker for the comparison lines, with the unit from getUnit on pageType.
        val markerView = ICompareMarkView(
            this,
            R.layout.mark_view_compare,
            getUnit(pageType.toInt()),
            ICompareMarkView.MarkPage.BloodFilip
        )
        BaseChartInitUtils.initLineChartWithCompare(
            this, yChartMin, yChartMax, chart, lineValue,
            lineValueCompare, markerView
        )

        val dataSets: MutableList<ILineDataSet> = ArrayList()

        // With no main entries, no data is set, and the cleared chart shows its no-data text.
        if (lineValue.isNotEmpty()) {
            val lineCharts: MutableList<LineDataSet> = mutableListOf()
            // Splits chartLineList at NaN main values. Example: rows A (main 5.1), B (compare
            // only), C (main 5.4) give segments [A] and [C] at x 0 and 2, while the compare split
            // gives [B] at x 1.
            val chartLists = splitDataIntoSegmentsLineListForType(chartLineList, chartType)
            chartLists.forEach { chartList ->
                val dataSet = if (chartList.isNotEmpty()) {
                    val lineChartEntryList = chartList.map { random ->
                        val value1 = when (chartType) {
                            1 -> {
                                random.tc
                            }

                            2 -> {
                                random.tg
                            }

                            3 -> {
                                random.hdl
                            }

                            else -> {
                                random.ldl
                            }
                        }
                        // x comes from the row's global index, not its place in the segment. This
                        // keeps segments at their true positions and lets lineValue supply the
                        // matching label data.
                        Entry(random.index.toFloat(), value1, lineValue[random.index].data)
                    }
                    BaseChartInitUtils.setLineDataStyleOne(
                        this,
                        lineChartEntryList,
                        chart,
                        2.5f,
                        3.5f,
                        false
                    )
                } else {
                    null
                }
                if (dataSet != null) {
                    lineCharts.add(dataSet)
                }
            }

            val lineChartsCompare: MutableList<LineDataSet> = mutableListOf()
            val chartListsCompare = splitDataIntoSegmentsLineListForTypeCompare(chartLineList, chartType)
            chartListsCompare.forEach { chartList ->
                val dataSet = if (chartList.isNotEmpty()) {
                    val lineChartEntryList = chartList.map { random ->
                        val value1 = when (chartType) {
                            1 -> {
                                random.tcCompare
                            }

                            2 -> {
                                random.tgCompare
                            }

                            3 -> {
                                random.hdlCompare
                            }

                            else -> {
                                random.ldlCompare
                            }
                        }
                        Entry(random.index.toFloat(), value1, lineValueCompare[random.index].data)
                    }
                    // The compare series uses the second line style, so the two periods look
                    // different.
                    BaseChartInitUtils.setLineDataStyleTwo(
                        this,
                        lineChartEntryList,
                        chart
                    )
                } else {
                    null
                }
                if (dataSet != null) {
                    lineChartsCompare.add(dataSet)
                }
            }

            // Main data sets go in before compare data sets.
            dataSets.addAll(lineCharts)
            dataSets.addAll(lineChartsCompare)

            val data = LineData(dataSets)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            chart.data = data
            // Scrolls to the last main entry. This only runs when the main list is non-empty.
            chart.moveViewToX(lineValue[lineValue.size - 1].x)

        }
    }

    /**
     * 折线图数据分割
     * chartType:1-tc 2-tg 3-hdl 其他-ldl
     */
    fun splitDataIntoSegmentsLineListForType(
        dataList: MutableList<XZhiDataManageChartBean>,
        chartType: Int
    ): MutableList<MutableList<XZhiDataManageChartBean>> {
        val segments = mutableListOf<MutableList<XZhiDataManageChartBean>>()
        var currentSegment = mutableListOf<XZhiDataManageChartBean>()

        for (item in dataList) {
            when (chartType) {
                1 -> {
                    if (item.tc.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }

                }
                2 -> {
                    if (item.tg.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }
                }
                3 -> {
                    if (item.hdl.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }
                }

                else -> {
                    if (item.ldl.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }
                }
            }
        }
        // 将最后的包含有效数据的连续段添加到结果列表中
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }

    /**
     * 折线图数据分割(对比值)
     * chartType:1-tc 2-tg 3-hdl 其他-ldl
     */
    fun splitDataIntoSegmentsLineListForTypeCompare(
        dataList: MutableList<XZhiDataManageChartBean>,
        chartType: Int
    ): MutableList<MutableList<XZhiDataManageChartBean>> {
        val segments = mutableListOf<MutableList<XZhiDataManageChartBean>>()
        var currentSegment = mutableListOf<XZhiDataManageChartBean>()

        for (item in dataList) {
            when (chartType) {
                1 -> {
                    if (item.tcCompare.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }

                }
                2 -> {
                    if (item.tgCompare.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }
                }
                3 -> {
                    if (item.hdlCompare.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }
                }

                else -> {
                    if (item.ldlCompare.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }
                }
            }
        }
        // 将最后的包含有效数据的连续段添加到结果列表中
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }

    /**
     * 折线图数据分割
     */
    private fun splitDataIntoSegmentsLineList(
        dataList: MutableList<XZhiRecentlyChartBean>,
        type: Int
    ): MutableList<MutableList<XZhiRecentlyChartBean>> {
        val segments = mutableListOf<MutableList<XZhiRecentlyChartBean>>()
        var currentSegment = mutableListOf<XZhiRecentlyChartBean>()

        for (item in dataList) {
            when (type) {
                1 -> {
                    if (item.tc.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }

                }
                2 -> {
                    if (item.tg.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }
                }
                3 -> {
                    if (item.hdl.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }
                }

                else -> {
                    if (item.ldl.isNaN()) {
                        if (currentSegment.isNotEmpty()) {
                            segments.add(currentSegment)
                            currentSegment = mutableListOf()
                        }
                    } else {
                        currentSegment.add(item)
                    }
                }
            }
        }
        // 将最后的包含有效数据的连续段添加到结果列表中
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }

    /**
     * Gives all twelve charts (four recent, eight comparison) the same placeholder text and color.
     * It runs early in initView, so empty charts show it before any reply arrives.
     */
    private fun initChartNoData() {
        binding.lineChart.dgcLineChartList.setNoDataText("暂无数据")
        binding.lineChart.dgcLineChartList.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.lineChart.gyszLineChartList.setNoDataText("暂无数据")
        binding.lineChart.gyszLineChartList.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.lineChart.gmdzdbLineChartList.setNoDataText("暂无数据")
        binding.lineChart.gmdzdbLineChartList.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.lineChart.dmdzdbLineChartList.setNoDataText("暂无数据")
        binding.lineChart.dmdzdbLineChartList.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))

        binding.lineBarChart.dgcCompareLineChart.setNoDataText("暂无数据")
        binding.lineBarChart.dgcCompareLineChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.lineBarChart.dgcCompareBarChart.setNoDataText("暂无数据")
        binding.lineBarChart.dgcCompareBarChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.lineBarChart.gyszCompareLineChart.setNoDataText("暂无数据")
        binding.lineBarChart.gyszCompareLineChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.lineBarChart.gyszCompareBarChart.setNoDataText("暂无数据")
        binding.lineBarChart.gyszCompareBarChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.lineBarChart.gmdzdbCompareLineChart.setNoDataText("暂无数据")
        binding.lineBarChart.gmdzdbCompareLineChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.lineBarChart.gmdzdbCompareBarChart.setNoDataText("暂无数据")
        binding.lineBarChart.gmdzdbCompareBarChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.lineBarChart.dmdzdbCompareLineChart.setNoDataText("暂无数据")
        binding.lineBarChart.dmdzdbCompareLineChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.lineBarChart.dmdzdbCompareBarChart.setNoDataText("暂无数据")
        binding.lineBarChart.dmdzdbCompareBarChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
    }

    private fun setChartData(count: Int, mChart: BarChart) {
        val m = Matrix()
        m.postScale(scaleNum(count), 1f)//设置缩放范围
        mChart.viewPortHandler.refresh(m, mChart, false)
    }

    private fun calculateBarWidth(dataCount: Int): Float {
        val spaceInGroup = 0.1f // 同一组内柱子间的间隔
        val barWidth = (1f - spaceInGroup * (dataCount - 1)) / dataCount
        return Math.max(0.29f, Math.min(0.38f, barWidth))
    }


    private fun scaleNum(xCount: Int): Float {
        return xCount * scalePercent
    }

    /**
     * Unit text for the markers, chosen by the numeric page type. For example, 1 gives "mmol/L",
     * and any value not listed gives an empty string. The bar charts pass "mmol/L" directly,
     * without calling this.
     */
    fun getUnit(dataType: Int): String {
        return when (dataType) {
            1 -> "mmol/L"
            2 -> "mmHg"
            3 -> "kg"
            4 -> "μmol/L"
            5 -> "mmol/l"
            else -> ""
        }
    }

}
