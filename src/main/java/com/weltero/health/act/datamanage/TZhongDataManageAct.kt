/*
 * Shows one user's readings of one measurement kind as a selected period set against a comparison
 * period, with recent-value and BMI line charts and a paged record list below. Tabs set type (day,
 * week, month or year) and default both periods; date pickers and a week bottom sheet change them,
 * and each change sends the two period texts to DataManageVm.interceptingDate. liveObserver
 * receives the results, normalizes them per type and passes them to setChartdata and initChart (a
 * day line chart or a grouped bar chart) or to setRecentyHealthData and initLineChartList. type
 * and the two period TextViews are the state that every request and result handler reads.
 */
package com.weltero.health.act.datamanage

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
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
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weltero.base.act.BaseListAct
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.TimeSelectCompare
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.TZhongDataManageEvent
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.databinding.ActTzhongDataManageBinding
import com.weltero.health.vm.DataManageVm
import com.weltero.health.weight.AddDataDialog
import com.weltero.health.weight.CustomXAxisRenderer
import com.weltero.health.weight.ICompareMarkLineView
import com.weltero.health.weight.ICompareMarkView
import com.weltero.network.model.DataManageChartBean
import com.weltero.network.model.DataManageTendencyBean
import com.weltero.network.model.HealthDataBean
import com.weltero.network.model.RecentlyHealthBean
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Lifecycle hooks come from BaseListAct: initData reads the launch extras, initView wires tabs and
 * pickers, initAdapter the record list, loadData the first requests and liveObserver the result
 * handling. mViewModel, page and bundle are not declared here and come from the base class.
 */
class TZhongDataManageAct : BaseListAct<DataManageVm>() {


    /**
     * Inflated on first access; setLayout hands its root to the base class, so every binding view
     * used below belongs to that one inflation.
     */
    val binding by lazy { ActTzhongDataManageBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout {
       return binding.root
    }

    var id = ""
    /**
     * Arrow icons for the comparison result in liveObserver: index 2 when the comparison average
     * is higher than the selected one, 1 when it is lower, 0 when the two are equal.
     */
    private val imageIds: Array<Int> by lazy {
        arrayOf(
            R.drawable.icon_triangle_blue,
            R.drawable.icon_triangle_green,
            R.drawable.icon_triangle_red
        )
    }
    /**
     * Rebuilt from mTitles in initView; tab position p (0 to 3) corresponds to type p + 1 in the
     * tab listener.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val mTitles = arrayOf("日", "周", "月", "年")
    /**
     * Points for the recent-value chart (lineList) and the BMI chart (bmiLineList); x is the
     * reading's position in lineListData and each entry carries a five-string payload that the
     * axis formatter reads.
     */
    private var lineList = ArrayList<Entry>()
    private var bmiLineList = ArrayList<Entry>()
    /**
     * Entries for the day line chart (lineValue selected, lineValueCompare comparison) and the bar
     * chart (barValue, barValueCompare); setChartdata clears and refills all four on each tendency
     * result.
     */
    var lineValue = ArrayList<Entry>()
    private var lineValueCompare = ArrayList<Entry>()
    var barValue = ArrayList<BarEntry>()
    private var barValueCompare = ArrayList<BarEntry>()
    /**
     * Assigned only by setRecentyHealthData; initLineChartList reads its size, so calling that
     * method earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var lineListData: List<RecentlyHealthBean.ChartList>

    /**
     * Day-mode working list: both series merged into one list, one bean per reading with the other
     * series' value set to 0, then sorted and indexed in setChartdata.
     */
    private var chartLineList: MutableList<DataManageChartBean> = mutableListOf()

    /**
     * Copies of the selected and comparison model lists used to build bar entries; in month mode
     * setChartdata pads the shorter one to the other's length.
     */
    private var list: MutableList<DataManageTendencyBean.Model> = mutableListOf()
    private var listCompare: MutableList<DataManageTendencyBean.Model> = mutableListOf()

    /**
     * Sunday-first day names; week bars take their labels from this array.
     */
    val weeker: Array<String> by lazy {
        arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    }

    /**
     * Bar chart x zoom per bar: 0.8 / 6 ≈ 0.133, so scaleNum gives 7 × 0.133 ≈ 0.93 for a week and
     * 31 × 0.133 ≈ 4.13 for a full month.
     */
    private val scalePercent = 0.8f / 6


    //1:日 2：周 3：月  4：年
    private var week = 1
    /**
     * Period mode that decides which picker a date tap opens, how tendency results are normalized
     * and whether the line or the bar chart is built; starts at 1 to match the first tab.
     */
    var type = 1
    /**
     * Measurement kind, compared as text and parsed with toInt in several places, where a
     * non-numeric value throws NumberFormatException.
     */
    var pageType = ""
    /**
     * Wheel inside the week bottom sheet; null until initBottomDialog runs, and the safe calls on
     * it do nothing before then.
     */
    private var weekWheelView: WheelView? = null
    /**
     * Day picker for the selected date; fields without Compare in their name serve the selected
     * period and the Compare fields the comparison period, one per type.
     */
    private val timeSelect: TimeSelectCompare by lazy {
        TimeSelectCompare()
    }

    /**
     * Week chooser shared by both sides; the week field tells its confirm button which side to
     * write.
     */
    private val bottomSheetDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(this)
    }

    private val timeMonthSelect: TimeSelectCompare by lazy {
        TimeSelectCompare()
    }
    private val timeYearSelect: TimeSelectCompare by lazy {
        TimeSelectCompare()
    }

    private val timeYearSelectCompare: TimeSelectCompare by lazy {
        TimeSelectCompare()
    }
    private val timeSelectCompare: TimeSelectCompare by lazy {
        TimeSelectCompare()
    }
    private val timeMonthSelectCompare: TimeSelectCompare by lazy {
        TimeSelectCompare()
    }
    /**
     * Last chosen period texts per mode; yearDate is set once in initView and is the year tab's
     * default selected year.
     */
    var dayDate = ""
    var weekDate = ""
    var mouthDate = ""
    var yearDate = ""
    private var titleStr = ""


    /**
     * Reads the title, measurement kind and user id from the launch intent, then picks the
     * comparison label: kinds "1" and "4" have their own labels and any other kind gets the weight
     * label.
     */
    override fun initData() {
        super.initData()
        // getStringExtra gives null for a missing extra and toString turns that into the text
        // "null", so a missing kind later fails every toInt call.
        titleStr = intent.getStringExtra(DataManageTypeAct.exceptionKey).toString()
        pageType = intent.getStringExtra(DataManageTypeAct.dataType).toString()
        id = intent.getStringExtra("userId").toString()
        binding.title.mTvTitle.text = titleStr
        binding.tvCompareName.text = when (pageType) {
            "1" -> "血糖值"
            "4" -> "尿酸值"
            else -> "体重值"
        }
    }

    /**
     * Seeds the date strings, sets the empty-state text of all four charts, builds the tabs and
     * their listener, then creates the pickers, the comparison tap handlers and the week bottom
     * sheet, in that order.
     */
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        // dayDate, mouthDate and yearDate start at today's day, month and year; only yearDate
        // feeds a tab default, the other tabs start from the previous period.
        val currentDate = Date()
        dayDate = TimeUtils.date2String(currentDate, "yyyy-MM-dd")
        mouthDate = TimeUtils.date2String(currentDate, "yyyy-MM")
        yearDate = TimeUtils.date2String(currentDate, "yyyy")



        binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBarChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.mLineChartList.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChartList.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        binding.mBMILineChartList.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBMILineChartList.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        // Cleared first so a repeated initView does not append a second set of four tabs.
        mTabEntities.clear()
        for (title in mTitles) {
            mTabEntities.add(TabEntity(title, android.R.drawable.ic_delete, android.R.drawable.ic_delete))
        }
        binding.tendencyCommonTabLayout.setTabData(mTabEntities)
        // Every branch follows one pattern: set type, relabel the two period titles, write default
        // texts into the four date views, request data with them, then show the line chart for
        // days or the bar chart otherwise.
        binding.tendencyCommonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.tendencyCommonTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        type = 1
                        binding.showTitle.setText("选择日期")
                        binding.hideTitle.setText("对比日期")
                        binding.tvTendencyComparisonTitle.setText("对比日期")
                        binding.tvTendencySelectTitle.setText("选择日期")
                        // Day defaults: selected is yesterday (offset -1) and comparison the day
                        // before (offset -2), the same pair loadData requests first.
                        binding.tvTendencySelectDate.setText(SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1)))
                        binding.tvTendencyComparisonDate.setText(SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2)))
                        binding.tvShowDate.setText(SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1)))
                        binding.tvHideDate.setText(SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2)))
                        mViewModel.interceptingDate(
                            id,
                            type,
                            pageType,
                            binding.tvTendencySelectDate.text.toString(),
                            binding.tvTendencyComparisonDate.text.toString()
                        )
                        // Only the day tab uses the line chart; the week, month and year tabs use
                        // the grouped bar chart.
                        binding.mLineChart.visibility = View.VISIBLE
                        binding.mBarChart.visibility = View.GONE
                    }
                    1 -> {
                        type = 2
                        binding.showTitle.setText("选择周")
                        binding.hideTitle.setText("对比周")
                        binding.tvTendencyComparisonTitle.setText("对比周")
                        binding.tvTendencySelectTitle.setText("选择周")
                        // Week defaults: last full week against the week before it, each as a
                        // Monday至Sunday range from getPreviousWeekDateRange.
                        binding.tvTendencySelectDate.setText(getPreviousWeekDateRange(1))
                        binding.tvTendencyComparisonDate.setText(getPreviousWeekDateRange(2))
                        binding.tvShowDate.setText(getPreviousWeekDateRange(1))
                        binding.tvHideDate.setText(getPreviousWeekDateRange(2))
                        mViewModel.interceptingDate(
                            id,
                            type,
                            pageType,
                            binding.tvTendencySelectDate.text.toString(),
                            binding.tvTendencyComparisonDate.text.toString()
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.showTitle.setText("选择月")
                        binding.hideTitle.setText("对比月")
                        binding.tvTendencyComparisonTitle.setText("对比月")
                        binding.tvTendencySelectTitle.setText("选择月")
                        // type changes before the request below because liveObserver reads type
                        // when the result arrives.
                        type = 3
                        // Month defaults: the previous month against the one before it, both as
                        // yyyy-MM.
                        binding.tvTendencySelectDate.setText(getPreviousMonthDateRange(1))
                        binding.tvTendencyComparisonDate.setText(getPreviousMonthDateRange(2))
                        binding.tvShowDate.setText(getPreviousMonthDateRange(1))
                        binding.tvHideDate.setText(getPreviousMonthDateRange(2))
                        mViewModel.interceptingDate(
                            id,
                            type,
                            pageType,
                            binding.tvTendencySelectDate.text.toString(),
                            binding.tvTendencyComparisonDate.text.toString()
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                    }
                    3 -> {
                        binding.showTitle.setText("选择年")
                        binding.hideTitle.setText("对比年")
                        binding.tvTendencyComparisonTitle.setText("对比年")
                        binding.tvTendencySelectTitle.setText("选择年")
                        // Year defaults differ from the other tabs: the selected year is the
                        // current one (yearDate) and the comparison is one year earlier.
                        val calendar = Calendar.getInstance()
                        // 将日期减去一年
                        calendar.add(Calendar.YEAR, -1)
                        // 格式化为 "yyyy" 格式的结果
                        val comparisonDateCompare = SimpleDateFormat("yyyy", Locale.getDefault()).format(calendar.time)
                        binding.tvTendencySelectDate.setText(yearDate)
                        binding.tvTendencyComparisonDate.setText(comparisonDateCompare)
                        binding.tvShowDate.setText(yearDate)
                        binding.tvHideDate.setText(comparisonDateCompare)
                        type = 4
                        mViewModel.interceptingDate(
                            id,
                            type,
                            pageType,
                            binding.tvTendencySelectDate.text.toString(),
                            binding.tvTendencyComparisonDate.text.toString()
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }

        })
        // setTimeSelect creates the selected-side pickers the tap handlers open; initBottomDialog
        // gives weekWheelView its value, and until then the week handlers' adapter updates on it
        // are skipped.
        setTimeSelect()
        timeSelectOrComparison()
        initBottomDialog()

        // Opens the full record list with the same kind, title and user id; kind 3 goes to a
        // separate list screen.
        binding.tvDataContrastList.setOnClickListener {
            bundle.clear()
            bundle.putString(DataManageTypeAct.dataType, pageType)
            bundle.putString(DataManageTypeAct.exceptionKey, titleStr)
            bundle.putString("userId", id)
            if (pageType.toInt() == 3) {
                RouteManager.goAct("/health/com/weltero/health/act/TZhongDataManageTypeAct", bundle)
            } else {
                RouteManager.goAct("/health/com/weltero/health/act/DataManageTypeAct", bundle)
            }
        }
        // Resets the add dialog for this kind and the last known height before showing it;
        // heightStr can come from the record list, the update event or the dialog itself.
        binding.mAddData.setOnClickListener {
            tipDialog.clear(pageType.toInt(), heightStr)
            tipDialog.show()
        }
    }

    /**
     * Decorates and attaches the shared adapter; a tapped record with upType 3 sends only its
     * pbfId, any other record is sent whole as a Serializable, and both open the same detail
     * route.
     */
    override fun initAdapter() {
        binding.mRecycle.addItemDecoration(RecycleItem(this, 30))
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as HealthDataBean
            if (data.upType == 3) {
                bundle.clear()
                bundle.putString("pbfId", data.pbfId)
            } else {
                bundle.clear()
                bundle.putSerializable("manageInfo", data)
            }
            RouteManager.goAct("/health/com/weltero/health/act/BodyFatDetailAct", bundle)
        }
    }

    /**
     * Built on first access and chosen by pageType, so it must first be touched after initData has
     * set pageType; an empty or non-numeric pageType makes toInt throw.
     */
    val adapter: BaseAdapter<HealthDataBean> by lazy {
        if (pageType.toInt() != 3) DataManageShowAdapter() else TZhongDataManageListAdapter()
    }


    /**
     * Runs on the main thread per its ThreadMode.MAIN subscription; a non-empty height from the
     * event replaces heightStr before both lists are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tizhongHealthUpdate(event: TZhongDataManageEvent) {
        if (!TextUtils.isEmpty(event.height)) {
            heightStr = event.height.toString()
        }
        dataRefresh()
    }

    /**
     * Re-requests the comparison with the periods currently on screen and reloads the record list
     * for the current page, so the charts keep the user's selection after a record is added.
     */
    fun dataRefresh() {
        mViewModel.interceptingDate(
            id,
            type,
            pageType,
            binding.tvTendencySelectDate.text.toString(),
            binding.tvTendencyComparisonDate.text.toString()
        )
        mViewModel.getDataList(id, pageType, "1", page, "", "", 2)
    }


    /**
     * Sets the day defaults and builds the selected-side day, month and year pickers plus the
     * comparison month and year limits; each selected-side callback sets type, copies tvShowDate's
     * text into tvTendencySelectDate and requests data.
     */
    private fun setTimeSelect() {
        val calendar = Calendar.getInstance()
        // 前一天
        val dateValue = getdateMunise(-1)

        calendar.time = dateValue
        // tvTendencySelectDate and tvTendencyComparisonDate hold the texts sent with requests;
        // tvShowDate and tvHideDate are the tappable views the pickers open on, and both pairs
        // start equal here.
        binding.tvTendencySelectDate.text = SimpleDateFormat("yyyy-MM-dd").format(
            calendar.time
        )
        binding.tvTendencyComparisonDate.text = SimpleDateFormat("yyyy-MM-dd").format(
            getdateMunise(-2)
        )
        binding.tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(
            calendar.time
        )
        binding.tvHideDate.text = SimpleDateFormat("yyyy-MM-dd").format(
            getdateMunise(-2)
        )

        // 创建TimePickerView
        timeSelect.createPvTime(this, calendar, 1) {
            type = 1
            // Reads tvShowDate rather than a picker value, so it copies whatever that view shows
            // when the callback runs.
            val showDate = binding.tvShowDate.text.toString()
            binding.tvTendencySelectDate.text = showDate
            dayDate = showDate
            mViewModel.interceptingDate(
                id,
                type,
                pageType,
                binding.tvTendencySelectDate.text.toString(),
                binding.tvTendencyComparisonDate.text.toString()
            )
        }

        // 设置可选择的日期范围
        timeSelect.startDate.set(1922, 1, 1)
        // The day picker's latest selectable day is yesterday, the same calendar used as its
        // default.
        timeSelect.endDate = calendar

        // calendarMonth is moved to the previous month; in January the branch below turns month
        // index 0 into 11 and lowers the year by one.
        val calendarMonth = Calendar.getInstance()
        // 获取当前年份和月份
        val currentYearMonth = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(calendarMonth.time)

        // 获取上一个月的年份和月份
        if (calendarMonth.get(Calendar.MONTH) == Calendar.JANUARY) {
            // 如果当前月份是一月，则上一个月为去年十二月
            calendarMonth.add(Calendar.YEAR, -1)
            calendarMonth.set(Calendar.MONTH, Calendar.DECEMBER)
        } else {
            // 否则上一个月为当前月份减一
            calendarMonth.add(Calendar.MONTH, -1)
        }

        // 创建TimePickerView
        timeMonthSelect.createPvTime(this, calendarMonth, 3) {
            type = 3
            val showDate = binding.tvShowDate.text.toString()
            binding.tvTendencySelectDate.text = showDate
            mouthDate = showDate
            mViewModel.interceptingDate(
                id,
                type,
                pageType,
                binding.tvTendencySelectDate.text.toString(),
                binding.tvTendencyComparisonDate.text.toString()
            )
            timeMonthSelect.selectTimeWithYearMonth(binding.tvTendencySelectDate, "yyyy-MM")
        }
        // The month picker's range starts in 1922 and ends at the previous month.
        timeMonthSelect.startDate.set(Calendar.YEAR, 1922)
        timeMonthSelect.startDate.set(Calendar.MONTH, 1)
        timeMonthSelect.endDate = calendarMonth
        // Moved back one more month, so the comparison month picker is handed an end two months
        // before the current month.
        calendarMonth.add(Calendar.MONTH, -1)
        // 设置可选择的日期范围
        timeMonthSelectCompare.startDate.set(Calendar.YEAR, 1922)
        timeMonthSelectCompare.startDate.set(Calendar.MONTH, 1)
        timeMonthSelectCompare.endDate = calendarMonth


        val calendarYear = Calendar.getInstance()
        // Year picker for the selected side, defaulting to and ending at the current year.
        timeYearSelect.createPvTime(this, calendarYear, 4) {
            type = 4
            val showDate = binding.tvShowDate.text.toString()
            binding.tvTendencySelectDate.text = showDate
            mouthDate = showDate
            mViewModel.interceptingDate(
                id,
                type,
                pageType,
                binding.tvTendencySelectDate.text.toString(),
                binding.tvTendencyComparisonDate.text.toString()
            )
            timeYearSelect.selectTimeWithYearMonth(binding.tvTendencySelectDate, "yyyy")
        }
        timeYearSelect.startDate.set(Calendar.YEAR, 1922)
        timeYearSelect.endDate = calendarYear

        // The comparison year picker defaults to last year and is handed last year as its end.
        calendarYear.add(Calendar.YEAR, -1)
        timeYearSelectCompare.createPvTime(this, calendarYear, 4) {
            type = 4
            mViewModel.interceptingDate(
                id,
                type,
                pageType,
                binding.tvTendencySelectDate.text.toString(),
                binding.tvTendencyComparisonDate.text.toString()
            )
        }
        // 设置可选择的日期范围
        timeYearSelectCompare.startDate.set(Calendar.YEAR, 1922)
        timeYearSelectCompare.endDate = calendarYear

    }

    /**
     * Wires the two tappable date views; what a tap opens depends on type, and the comparison side
     * rebuilds its picker on each tap so its default follows the current selection.
     */
    private fun timeSelectOrComparison() {
        // 设置选择日期的点击事件
        binding.tvShowDate.setOnClickListener {
            when (type) {
                1 -> {
                    timeSelect.selectTime(it, "yyyy-MM-dd")
                }

                2 -> {
                    // week = 1 makes the bottom sheet's confirm write the selected side.
                    week = 1
                    // buildWeekLower26(null) lists weeks up to today, newest first; dropping the
                    // first item removes the week containing today, so the wheel starts at the
                    // last full week.
                    val buildWeekLower = buildWeekLower26(null)
                    // 去掉第一项
                    buildWeekLower.removeAt(0)
                    weekWheelView?.adapter = ArrayWheelAdapter(buildWeekLower)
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

        // 设置对比日期的点击事件
        binding.tvHideDate.setOnClickListener {
            // Comparison side: each case computes a default one period before the picked
            // selection, or falls back to the current comparison text when nothing has been picked
            // yet, then builds a fresh picker on it.
            when (type) {
                1 -> {
                    val calendarUp = Calendar.getInstance()
                    // selectTime is empty until the day picker has been used; once it is set, the
                    // default comparison day is that day minus one.
                    if (!TextUtils.isEmpty(timeSelect.selectTime)) {
                        val formattedDateUp = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(timeSelect.selectTime)
                        if (formattedDateUp != null) {
                            calendarUp.setTime(formattedDateUp)
                        }
                        calendarUp.add(Calendar.DAY_OF_YEAR, -1)

                    } else {
                        val formattedDateUp = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(binding.tvTendencyComparisonDate.text.toString())
                        if (formattedDateUp != null) {
                            calendarUp.setTime(formattedDateUp)
                        }
                    }
                    // A new picker per tap; its callback copies tvHideDate into the comparison
                    // request text before requesting.
                    timeSelectCompare.createPvTime(this, calendarUp, 1) {
                        binding.tvTendencyComparisonDate.text = binding.tvHideDate.text.toString()
                        mViewModel.interceptingDate(
                            id,
                            type,
                            pageType,
                            binding.tvTendencySelectDate.text.toString(),
                            binding.tvTendencyComparisonDate.text.toString()
                        )
                    }
                    timeSelectCompare.selectTime(it, "yyyy-MM-dd")
                }

                2 -> {
                    // week = 2 makes the bottom sheet's confirm write the comparison side.
                    week = 2
                    val date = binding.tvTendencySelectDate.text ?: ""
                    // The selected text is start至end; with its start date as the limit,
                    // buildWeekLower26 lists only weeks whose Monday is earlier, so the comparison
                    // week precedes the selected week. Without the separator the wheel keeps its
                    // previous items.
                    val splitText = date.split("至")
                    if (splitText.size >= 2) {
                        val firstDate = splitText[0]
                        val lastDate = SimpleDateFormat("yyyy-MM-dd").parse(firstDate)
                        val buildWeekLower = buildWeekLower26(lastDate)
                        weekWheelView?.adapter = ArrayWheelAdapter(buildWeekLower)
                    }
                    bottomSheetDialog.show()
                }

                3 -> {
                    // Month: a picked month minus one, with the January case moving to December of
                    // the previous year; otherwise the current comparison month is the default.
                    val calendarUp = Calendar.getInstance()
                    val formattedDateUp = timeMonthSelect.selectTime
                    if (!TextUtils.isEmpty(timeMonthSelect.selectTime)) {
                        val formattedDateUp = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(timeMonthSelect.selectTime)
                        if (formattedDateUp != null) {
                            calendarUp.setTime(formattedDateUp)
                        }
                        // 检查当前月份是否为1月
                        if (calendarUp.get(Calendar.MONTH) == Calendar.JANUARY) {
                            // 如果当前月份是1月，则上个月为前一年的12月
                            calendarUp.add(Calendar.YEAR, -1)
                            calendarUp.set(Calendar.MONTH, Calendar.DECEMBER)
                        } else {
                            // 否则上个月为当前月份减一
                            calendarUp.add(Calendar.MONTH, -1)
                        }
                    } else {
                        val formattedDateUp = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(binding.tvTendencyComparisonDate.text.toString())
                        if (formattedDateUp != null) {
                            calendarUp.setTime(formattedDateUp)
                        }

                    }
                    timeMonthSelectCompare.createPvTime(this, calendarUp, 3) {
                        binding.tvTendencyComparisonDate.text = binding.tvHideDate.text.toString()
                        mViewModel.interceptingDate(
                            id,
                            type,
                            pageType,
                            binding.tvTendencySelectDate.text.toString(),
                            binding.tvTendencyComparisonDate.text.toString()
                        )
                    }
                    timeMonthSelectCompare.selectTimeWithYearMonth(it, "yyyy-MM")
                }

                4 -> {
                    // Year: a picked year minus one, otherwise the current comparison year.
                    val calendarUp = Calendar.getInstance()
                    if (!TextUtils.isEmpty(timeYearSelect.selectTime)) {
                        val formattedDateUp = SimpleDateFormat("yyyy", Locale.getDefault()).parse(timeYearSelect.selectTime)
                        if (formattedDateUp != null) {
                            calendarUp.setTime(formattedDateUp)
                        }
                        // 对比年为所选年份减一
                        calendarUp.add(Calendar.YEAR, -1)
                    } else {
                        val formattedDateUp = SimpleDateFormat("yyyy", Locale.getDefault()).parse(binding.tvTendencyComparisonDate.text.toString())
                        if (formattedDateUp != null) {
                            calendarUp.setTime(formattedDateUp)
                        }
                    }
                    timeYearSelectCompare.createPvTime(this, calendarUp, 4) {
                        binding.tvTendencyComparisonDate.text = binding.tvHideDate.text.toString()
                        mViewModel.interceptingDate(
                            id,
                            type,
                            pageType,
                            binding.tvTendencySelectDate.text.toString(),
                            binding.tvTendencyComparisonDate.text.toString()
                        )
                    }
                    timeYearSelectCompare.selectTimeWithYear(it, "yyyy")
                }
            }

        }


    }

    /**
     * Created on first access with pageType; its first callback ignores its eight arguments and
     * reloads both lists, the second stores the height the user entered.
     */
    val tipDialog: AddDataDialog by lazy {
        AddDataDialog(
            this,
            pageType,
            { _, _, _, _, _, _, _, _ -> dataRefresh() },
            { height -> heightStr = height }
        )
    }
    /**
     * Last known height passed to the add dialog; empty until the record list, the update event or
     * the dialog supplies one.
     */
    var heightStr = ""

    /**
     * First load: requests the day comparison with yesterday against the day before, matching the
     * day tab's defaults and type's initial value 1, then the record list and the recent readings.
     */
    override fun loadData() {

        mViewModel.interceptingDate(
            id,
            type,
            pageType,
            SimpleDateFormat("yyyy-MM-dd").format(
                getdateMunise(
                    -1
                )
            ),
            SimpleDateFormat("yyyy-MM-dd").format(
                getdateMunise(
                    -2
                )
            )
        )
        mViewModel.getDataList(id, pageType, "1", page, "", "", 2)
        mViewModel.getRecentlyHealthData(id, pageType)

    }


    /**
     * Builds the week chooser once: the wheel starts with the same list the selected-side tap
     * uses, and the sheet opens expanded and cannot be swiped away.
     */
    fun initBottomDialog() {
        // 设置 BottomSheetDialog 的内容
        val view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_layout, null)
        bottomSheetDialog.setContentView(view)
        weekWheelView = view.findViewById<WheelView>(R.id.wheelView)
        weekWheelView?.setCyclic(false)
        val buildWeekLower = buildWeekLower26(null)
        // 去掉第一项
        buildWeekLower.removeAt(0)
        weekWheelView?.adapter = ArrayWheelAdapter(buildWeekLower)

        // 设置 BottomSheetDialog 的高度和展开状态
        val screenHeight = resources.displayMetrics.heightPixels
        // Peek height is 60 % of the screen height, for example 2000 px gives 1200 px.
        val dialogHeight = (screenHeight * 0.6).toInt()
        val behavior = bottomSheetDialog.behavior
        behavior.peekHeight = dialogHeight
        behavior.isHideable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED


        val cancelButton = view.findViewById<TextView>(R.id.cancel_button)
        val confirmButton = view.findViewById<TextView>(R.id.confirm_button)

        cancelButton.setOnClickListener {
            // 取消按钮的点击操作
            bottomSheetDialog.dismiss()
        }
        // Takes the wheel's current item and writes it to the side chosen by week, keeping the
        // request text and the tappable text equal before requesting.
        confirmButton.setOnClickListener {
            val wheelView = weekWheelView ?: return@setOnClickListener
            // 获取选择的周
            val showDate = wheelView.adapter.getItem(wheelView.currentItem)
            if (week == 1) {
                binding.tvTendencySelectDate.text = showDate.toString()
                binding.tvShowDate.text = showDate.toString()
                weekDate = binding.tvTendencySelectDate.text.toString()
                mViewModel.interceptingDate(
                    id,
                    type,
                    pageType,
                    binding.tvTendencySelectDate.text.toString(),
                    binding.tvTendencyComparisonDate.text.toString()
                )
            } else {
                binding.tvTendencyComparisonDate.text = showDate.toString()
                binding.tvHideDate.text = showDate.toString()
                mViewModel.interceptingDate(
                    id,
                    type,
                    pageType,
                    binding.tvTendencySelectDate.text.toString(),
                    binding.tvTendencyComparisonDate.text.toString()
                )
            }
            bottomSheetDialog.dismiss()
        }
    }


    /**
     * Handles the three view-model results: the period comparison, the record list and the recent
     * readings.
     */
    override fun liveObserver() {

        // Each comparison result clears chartLineList first; the per-type conversion runs only
        // when either list has data and the device is on API 26 or later, while setChartdata runs
        // in every case. A null data field throws at the !! accesses.
        mViewModel.getTendencyReturnData.observe(this) {
            chartLineList.clear()
            if ((it.data!!.model.size != 0 || it.data!!.modelCompare.size != 0) && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                when (type) {
                    1 -> {
                        // Day mode merges both series into chartLineList. time is multiplied by
                        // 1000 for Date, so it is treated as seconds; the sort key is HH:mm with
                        // the colon turned into a point, so 08:05 becomes 8.05 and 14:30 becomes
                        // 14.3, which orders readings by time of day because minutes always have
                        // two digits.
                        val parser = SimpleDateFormat("HH:mm", Locale.getDefault())
                        val parser1 = SimpleDateFormat("MM-dd", Locale.getDefault())
                        if (it.data!!.model.size > 0) {
                            it.data!!.model.forEach { entry ->
                                chartLineList.add(
                                    DataManageChartBean(parser.format(Date(entry.time.toLong() * 1000)), entry.dataValue, 0F, parser1.format(Date(entry.time.toLong() * 1000)), parser.format(Date(entry.time.toLong() * 1000)).replace(":", ".").toDouble())
                                )
                            }
                        }
                        if (it.data!!.modelCompare.size > 0) {
                            it.data!!.modelCompare.forEach { entry ->
                                chartLineList.add(
                                    DataManageChartBean(parser.format(Date(entry.time.toLong() * 1000)), 0F, entry.dataValue, parser1.format(Date(entry.time.toLong() * 1000)), parser.format(Date(entry.time.toLong() * 1000)).replace(":", ".").toDouble())
                                )
                            }
                        }
                    }
                    // Week mode passes each range's start and end (split on 至) to fillMissingData
                    // and keeps its result; a text without 至 makes index 1 of the split throw
                    // IndexOutOfBoundsException.
                    2 -> {
                        val dataValueStr = binding.tvTendencySelectDate.text.toString()
                        val splitText = dataValueStr.split("至")
                        val startDate = splitText[0]
                        val endDate = splitText[1]
                        it.data!!.model =
                            it.data!!.fillMissingData(it.data!!.model, startDate, endDate)
                        val dataValueCompareStr = binding.tvTendencyComparisonDate.text.toString()
                        val splitCompareText = dataValueCompareStr.split("至")
                        val startCompareDate = splitCompareText[0]
                        val endCompareDate = splitCompareText[1]
                        it.data!!.modelCompare =
                            it.data!!.fillMissingData(it.data!!.modelCompare, startCompareDate, endCompareDate)
                    }
                    // Month mode passes each side's yyyy-MM text to fillMissingData.
                    3 -> {
                        it.data!!.model = it.data!!.fillMissingData(
                            it.data!!.model,
                            binding.tvTendencySelectDate.text.toString()
                        )
                        it.data!!.modelCompare = it.data!!.fillMissingData(
                            it.data!!.modelCompare,
                            binding.tvTendencyComparisonDate.text.toString()
                        )

                    }

                    // Year mode passes only the lists to fillMissingData.
                    4 -> {
                        it.data!!.model =
                            it.data!!.fillMissingData(it.data!!.model)
                        it.data!!.modelCompare =
                            it.data!!.fillMissingData(it.data!!.modelCompare)
                    }

                }
            }
            setChartdata(it.data!!)

            val valueCompare = it.data!!.valueCompare
            val value = it.data!!.value
            // An average of exactly 0 is shown as -- followed by the unit.
            binding.tvContrastData.text =
                if (valueCompare.avg == 0F) "--" + getUnit(pageType.toInt()) else valueCompare.avg.toString() + getUnit(
                    pageType.toInt()
                )
            binding.tvSelectData.text =
                if (value.avg == 0F) "--" +  getUnit(pageType.toInt()) else value.avg.toString() + getUnit(
                    pageType.toInt()
                )

            if (valueCompare.avg > value.avg) {
                binding.ivDataContrastImg.setImageResource(imageIds[2])
            } else if (valueCompare.avg < value.avg) {
                binding.ivDataContrastImg.setImageResource(imageIds[1])
            } else {
                binding.ivDataContrastImg.setImageResource(imageIds[0])
            }
            val comprehensiveContent = it.data!!.comprehensiveContent
            // An empty summary leaves the previous text in place rather than clearing it.
            if (!TextUtils.isEmpty(comprehensiveContent)) {
                binding.tvCompareContent.text = comprehensiveContent
            }

        }

        // Replaces the adapter's items with the page's records; for kind 3 the first record's
        // height seeds heightStr only while heightStr is still empty, so a height from the event
        // or dialog is not overwritten.
        mViewModel.getDataListOb.observe(this) {
            adapter.setNewInstance(it.data!!.records.toMutableList())
            adapter.notifyDataSetChanged()
            if (pageType == "3") {
                val records = it.data!!.records
                if (records.size > 0) {
                    val height = (records[0] as HealthDataBean).height
                    if (!TextUtils.isEmpty(height) && TextUtils.isEmpty(heightStr)) {
                        heightStr = height.toString()
                    }
                }

            }
        }
        // Recent readings are reformatted in place before charting; nothing is charted when the
        // list is empty or the device is below API 26.
        mViewModel.getRecentyHealthReturnData.observe(this) {
            if (it.data!!.list.size != 0 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val parser = SimpleDateFormat("HH:mm")
                val parser1 = SimpleDateFormat("MM-dd")
                it.data!!.list.forEach { entry ->
                    run {
                        // date must be derived first: it reads the original seconds in time, and
                        // the next line replaces time with MM-dd text, which would no longer parse
                        // as a number.
                        entry.date = parser.format(Date(entry.time.toLong() * 1000))
                        entry.time = parser1.format(Date(entry.time.toLong() * 1000))
                    }
                }
                setRecentyHealthData(it.data!!)
            }
        }

    }

    /**
     * Rebuilds both point lists from the reformatted readings; each payload is [MM-dd, HH:mm,
     * value, bmi, "0"], and the value and BMI entries of one reading share the same payload list.
     */
    private fun setRecentyHealthData(data: RecentlyHealthBean) {
        lineListData = data.list
        lineList.clear()
        bmiLineList.clear()
        for (index in lineListData.indices) {
            val entry = lineListData[index]
            val dataList = mutableListOf<String>()
            dataList.add(entry.time.toString())
            dataList.add(entry.date.toString())
            dataList.add(entry.dataValue.toString())
            dataList.add(entry.bmi.toString())
            dataList.add(0.toString())
            lineList.add(Entry(index.toFloat(), entry.dataValue, dataList))
            bmiLineList.add(Entry(index.toFloat(), entry.bmi, dataList))
        }
        binding.mLineChartList.clear()
        binding.mBMILineChartList.clear()
        // y range pads 10 on each side with the bottom floored at 0: max 72.5 and min 60.1 give
        // 82.5 and 50.1, while min 6 gives 0. A negative max is used unpadded.
        val maxValue = if (data.max < 0F) data.max else data.max + 10
        val minValue = if (data.min - 10 < 0F) 0F else data.min - 10
        initLineChartList(
            binding.mLineChartList,
            maxValue,
            minValue,
            true
        )
        // BMI bounds follow the same rule, for example maxBmi 24.3 and minBmi 21.0 give 34.3 and
        // 11.0.
        val maxValueBmi = if (data.maxBmi < 0F) data.maxBmi else data.maxBmi + 10
        val minValueBmi = if (data.minBmi - 10 < 0F) 0F else data.minBmi - 10
        initLineChartList(
            binding.mBMILineChartList,
            maxValueBmi,
            minValueBmi,
            false
        )
    }

    /**
     * Configures one of the two recent charts; lineChartType true selects the value series and
     * false the BMI series, for the data, the axis labels and the marker alike.
     */
    private fun initLineChartList(
        mLineChart: LineChart,
        max: Float,
        min: Float,
        lineChartType: Boolean
    ) {
        mLineChart.clear()
        mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        mLineChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
        mLineChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        mLineChart.setBackgroundColor(Color.WHITE)
        mLineChart.description.isEnabled = false
        mLineChart.setTouchEnabled(true)

        // enable scaling and dragging
        mLineChart.setScaleEnabled(true)

        mLineChart.setPinchZoom(false)

        mLineChart.setVisibleXRangeMaximum(10F)
        mLineChart.setVisibleXRangeMinimum(2F)

        mLineChart.setDrawGridBackground(false)
        mLineChart.setMaxHighlightDistance(300F)

        mLineChart.setDragEnabled(true)
        // 设置缩放比例
        val matrix = Matrix()
        // Initial x zoom: more than 10 readings start 2.8 times zoomed in, 10 or fewer start at
        // 0.5.
        if (lineListData.size > 10) {
            matrix.postScale(2.8f, 1f) // 设置X轴和Y轴的缩放比例
        } else {
            matrix.postScale(0.5f, 1f) // 设置X轴和Y轴的缩放比例
        }
        mLineChart.viewPortHandler.refresh(matrix, mLineChart, false)
        mLineChart.setScaleXEnabled(true)
        mLineChart.setScaleYEnabled(false)
        // 自定义X轴渲染器，增大文字与轴间距
        // 给X轴留出足够的空间
        mLineChart.extraBottomOffset = 27f
        mLineChart.setXAxisRenderer(
            CustomXAxisRenderer(
                mLineChart.viewPortHandler,
                mLineChart.xAxis,
                mLineChart.getTransformer(YAxis.AxisDependency.LEFT)
            )
        )

        val xAxis = mLineChart.xAxis
        xAxis.granularity = 1f
        xAxis.textColor = ContextCompat.getColor(this, R.color.col_92a)
        xAxis.isEnabled = true
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM // 设置X轴在底部

        xAxis.setAvoidFirstLastClipping(false)
        // Each label reads the payload of the point at that x: MM-dd, a line break, then HH:mm; an
        // x outside the list gets an empty label.
        xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            val index = value.toInt()
            if (lineChartType) {
                if (index >= 0 && index < lineList.size) {
                    "${(lineList[index].data as MutableList<String>)[0]}\n${(lineList[index].data as MutableList<String>)[1]}"
                } else {
                    ""
                }
            } else {
                if (index >= 0 && index < bmiLineList.size) {
                    "${(bmiLineList[index].data as MutableList<String>)[0]}\n${(bmiLineList[index].data as MutableList<String>)[1]}"
                } else {
                    ""
                }
            }
        }


        val yAxis = mLineChart.axisLeft
        // Six labels between the padded min and max, not forced to exactly six.
        yAxis.setLabelCountAndMaxMinValue(6, false, min, max)
        yAxis.textColor = ContextCompat.getColor(this, R.color.col_92a)
        yAxis.setDrawAxisLine(false)
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yAxis.gridColor = ContextCompat.getColor(this, R.color.col_92a)
        yAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5F, 5F), 0F))
        yAxis.setDrawGridLines(true)
        yAxis.setDrawZeroLine(true)

        // The value marker uses the kind's unit and page WEIGHT for kind "3", TShu otherwise; the
        // BMI marker has no unit.
        val mv = if (lineChartType) {
            ICompareMarkLineView(
                this,
                R.layout.mark_view_compare_line,
                getUnit(pageType.toInt()),
                if (pageType == "3") ICompareMarkLineView.MarkPage.WEIGHT else ICompareMarkLineView.MarkPage.TShu
            )
        } else {
            ICompareMarkLineView(
                this,
                R.layout.mark_view_compare_line,
                "",
                ICompareMarkLineView.MarkPage.Bmi
            )
        }

        mLineChart.marker = mv
        mv.chartView = mLineChart


        val yAxis2 = mLineChart.axisRight
        yAxis2.isEnabled = false

        mLineChart.legend.isEnabled = false
        mLineChart.invalidate()
        // Data is set only when both point lists are non-empty; otherwise the chart keeps its
        // no-data text.
        if (lineList.isNotEmpty() && bmiLineList.isNotEmpty()) {
            val dataSets = ArrayList<ILineDataSet>()

            // Segments are split where dataValue is NaN in lineListData, for both charts; each
            // segment becomes its own data set, so a NaN reading leaves a gap in the line.
            val segments = splitDataIntoSegmentsLineList(lineListData)
            if (lineChartType) {
                val segmentsDataSets = segments.map { segment ->
                    if (segment.isNotEmpty()) {
                        val entries = segment.mapIndexed { index, data ->
                            Entry(index.toFloat(), data.dataValue, lineList[index].data)
                        }
                        // The chart was cleared at the top of this method, so its data is null and
                        // setLineListData creates a new styled set for each segment here.
                        setLineListData(entries, mLineChart)
                    } else null
                }.filterNotNull()

                dataSets.addAll(segmentsDataSets)
            } else {
                val segmentsDataSets = segments.map { segment ->
                    if (segment.isNotEmpty()) {
                        val entries = segment.mapIndexed { index, data ->
                            Entry(index.toFloat(), data.bmi, bmiLineList[index].data)
                        }
                        setLineListData(entries, mLineChart)
                    } else null
                }.filterNotNull()

                dataSets.addAll(segmentsDataSets)
            }
            val data = LineData(dataSets)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            // set data
            mLineChart.data = data
            if (lineChartType) {
                // Scrolls so the newest reading is in view.
                mLineChart.moveViewToX(lineList[lineList.size - 1].x)
            } else {
                mLineChart.moveViewToX(bmiLineList[bmiLineList.size - 1].x)
            }
        }
    }


    /**
     * When the chart already holds data it reuses the first set; otherwise it builds a linear,
     * unfilled set with circles, a dashed highlight line and the primary colors.
     */
    private fun setLineListData(values: List<Entry>, mLineChart: LineChart): LineDataSet {
        val set1: LineDataSet
        if (mLineChart.data != null && mLineChart.data!!.dataSetCount > 0) {
            set1 = mLineChart.data!!.getDataSetByIndex(0) as LineDataSet

            set1.setValues(values)
            mLineChart.data!!.notifyDataChanged()
            mLineChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(values, "$values")

            set1.mode = LineDataSet.Mode.LINEAR
            set1.cubicIntensity = 0.2f

            set1.setDrawFilled(false)
            set1.lineWidth = 2.5f
            set1.setDrawCircleHole(false)
            set1.circleRadius = 3.5f
            set1.highLightColor = ContextCompat.getColor(this, R.color.col_e0b)
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setCircleColor(ContextCompat.getColor(this, R.color.col_41c))
            set1.color = ContextCompat.getColor(this, R.color.col_9BDd)
            set1.setDrawHorizontalHighlightIndicator(false)
            set1.fillFormatter = IFillFormatter { _, _ -> mLineChart.axisLeft.axisMinimum }

            val valueFormatter = IValueFormatter { value, entry, datasetIndex, viewPortHandler -> value.toString() }
            set1.valueFormatter = valueFormatter


        }
        return set1
    }

    /**
     * Turns a comparison result into chart entries, then works out the y range and calls
     * initChart; entries are rebuilt from scratch on each call.
     */
    private fun setChartdata(data: DataManageTendencyBean) {
        list.clear()
        listCompare.clear()
        list.addAll(data.model)
        listCompare.addAll(data.modelCompare)
        lineValue.clear()
        lineValueCompare.clear()
        barValue.clear()
        barValueCompare.clear()

        if (type != 1) {
            when (type) {
                3 -> {
                    // 补齐两组数据的长度
                    val difference = listCompare.size - list.size
                    // Month mode pads the shorter list with zero models that borrow the other
                    // list's time at the same position: 28 against 31 entries adds three models
                    // timed like listCompare[28], [29] and [30].
                    if (difference > 0) {
                        for (i in 1..difference) {
                            list.add(
                                DataManageTendencyBean.Model(
                                    listCompare[list.size].time,
                                    0f,
                                    0f,
                                    0f
                                )
                            )
                        }
                    } else if (difference < 0) {
                        for (i in 1..(0 - difference)) {
                            listCompare.add(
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
            }
            // Iterates the longer list's indices backwards; position size - 1 - index then runs 0,
            // 1, 2 and so on, so entries are added in ascending x. For seven entries, index 6
            // builds x = 0 and index 0 builds x = 6.
            val range = if (list.size < listCompare.size) listCompare.indices.reversed() else list.indices.reversed()
            for (index in range) {
                when (type) {
                    2 -> {
                        // Payload is [label, "0", selected value, comparison value]; the selected
                        // and comparison bars built from one position share the same list.
                        val dataList = mutableListOf<String>()
                        // With seven entries, the bar at x = k is labelled weeker[(k + 1) % 7], so
                        // x = 0 is 周一. More than eight entries would give a negative array index.
                        dataList.add(weeker[(weeker.size - index) % weeker.size])
                        dataList.add(0.toString())
                        dataList.add(list[list.size - 1 - index].dataValue.toString())
                        dataList.add(listCompare[listCompare.size - 1 - index].dataValue.toString())
                        barValue.add(
                            BarEntry((list.size - 1 - index).toFloat(), list[list.size - 1 - index].dataValue, dataList)
                        )
                        barValueCompare.add(
                            BarEntry((listCompare.size - 1 - index).toFloat(), listCompare[listCompare.size - 1 - index].dataValue, dataList)
                        )
                    }
                    else -> {
                        // Month and year bars use the model's time text as their label.
                        val dataList = mutableListOf<String>()
                        dataList.add(list[list.size - 1 - index].time)
                        dataList.add(0.toString())
                        dataList.add(list[list.size - 1 - index].dataValue.toString())
                        dataList.add(listCompare[listCompare.size - 1 - index].dataValue.toString())
                        barValue.add(
                            BarEntry((list.size - 1 - index).toFloat(), list[list.size - 1 - index].dataValue, dataList)
                        )
                        barValueCompare.add(
                            BarEntry((listCompare.size - 1 - index).toFloat(), listCompare[listCompare.size - 1 - index].dataValue, dataList)
                        )
                    }
                }
            }
        } else {
            // Day mode orders merged readings by time of day and records each position in index,
            // which later links a segment point back to its entry in lineValue.
            chartLineList.sortWith { chartBean1, chartBean2 -> chartBean1.sort.compareTo(chartBean2.sort) }
            chartLineList.forEachIndexed { index, item -> item.index = index }
            val reversed = chartLineList.indices.reversed()
            for (index in reversed) {
                // The payload is captured before zeros become NaN, so it keeps the text 0.0 for a
                // missing value while the plotted y becomes NaN.
                val dataList = mutableListOf<String>()
                dataList.add(chartLineList[chartLineList.size - 1 - index].time)
                dataList.add(0.toString())
                dataList.add(chartLineList[chartLineList.size - 1 - index].dataValue.toString())
                dataList.add(
                    chartLineList[chartLineList.size - 1 - index].dataValueCompare.toString()
                )
                // 数值为0的点置为NaN，用于断开折线
                if (chartLineList[chartLineList.size - 1 - index].dataValue == 0F) {
                    chartLineList[chartLineList.size - 1 - index].dataValue = Float.NaN
                }
                if (chartLineList[chartLineList.size - 1 - index].dataValueCompare == 0F) {
                    chartLineList[chartLineList.size - 1 - index].dataValueCompare = Float.NaN
                }
                // Both series get an entry at every x, so lineValue and lineValueCompare stay as
                // long as chartLineList.
                lineValue.add(
                    Entry(
                        (chartLineList.size - 1 - index).toFloat(),
                        chartLineList[chartLineList.size - 1 - index].dataValue,
                        dataList
                    )
                )
                lineValueCompare.add(
                    Entry(
                        (chartLineList.size - 1 - index).toFloat(),
                        chartLineList[chartLineList.size - 1 - index].dataValueCompare,
                        dataList
                    )
                )
            }
        }
        binding.mLineChart.clear()
        binding.mBarChart.clear()
        // The lower bound ignores a zero minimum from one side: 4.8 and 5.2 give 4.8, while 5.2
        // and 0 give 5.2.
        val min = if (data.value.min != 0f && data.valueCompare.min != 0f) {
            if (data.value.min < data.valueCompare.min) data.value.min else data.valueCompare.min
        } else if (data.value.min == 0f && data.valueCompare.min != 0f) {
            data.valueCompare.min
        } else if (data.valueCompare.min == 0f && data.value.min != 0f) {
            data.value.min
        } else {
            min(data.value.min, data.valueCompare.min)
        }
        // The upper bound likewise skips a side whose maximum is 0, for example 0 and 7.1 give
        // 7.1.
        val max = if (data.value.max != 0f && data.valueCompare.max != 0f) {
            if (data.value.max > data.valueCompare.max) data.value.max else data.valueCompare.max
        } else if (data.value.max == 0f && data.valueCompare.max != 0f) {
            data.valueCompare.max
        } else if (data.valueCompare.max == 0f && data.value.max != 0f) {
            data.value.max
        } else {
            max(data.value.max, data.value.max)
        }
        // min is lowered by 5 only when that stays non-negative (5.2 becomes 0.2, 3 stays 3); a
        // max of 0 or less is raised by 5, so an all-zero result gives a 0 to 5 axis.
        initChart(if (min - 5 < 0) min else min - 5F, if (max > 0) max else max + 5F)
    }

    /**
     * Builds the day line chart when type is 1, otherwise the grouped bar chart, using the bounds
     * from setChartdata.
     */
    private fun initChart(min: Float, max: Float) {
        if (type == 1) {
            binding.mLineChart.clear()
            binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
            binding.mLineChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
            binding.mLineChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            binding.mLineChart.setBackgroundColor(Color.WHITE)
            binding.mLineChart.description.isEnabled = false
            binding.mLineChart.setTouchEnabled(true)

            // enable scaling and dragging
            binding.mLineChart.setScaleEnabled(true)

            binding.mLineChart.setPinchZoom(false)

            binding.mLineChart.setVisibleXRangeMaximum(10F)
            binding.mLineChart.setVisibleXRangeMinimum(2F)

            binding.mLineChart.setDrawGridBackground(false)
            binding.mLineChart.setMaxHighlightDistance(300F)

            binding.mLineChart.setDragEnabled(true)
            // 设置缩放比例
            val matrix = Matrix()
            // The day chart starts zoomed out to half width on x only.
            matrix.postScale(0.5f, 1f) // 设置X轴和Y轴的缩放比例

            binding.mLineChart.viewPortHandler.refresh(matrix, binding.mLineChart, false)
            binding.mLineChart.setScaleXEnabled(true)
            binding.mLineChart.setScaleYEnabled(false)

            val xAxis = binding.mLineChart.xAxis
            xAxis.granularity = 1f
            xAxis.textColor = ContextCompat.getColor(this, R.color.col_92a)
            xAxis.isEnabled = true
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            xAxis.position = XAxis.XAxisPosition.BOTTOM // 设置X轴在底部

            xAxis.setAvoidFirstLastClipping(false)
            // Day labels show the HH:mm text held in the payload's first item.
            xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                val index = value.toInt()
                if (index >= 0 && index < lineValue.size) {
                    "${(lineValue[index].data as MutableList<String>)[0]}"
                } else {
                    ""
                }
            }


            val yAxis = binding.mLineChart.axisLeft

            yAxis.setLabelCountAndMaxMinValue(6, false, min, max)
            yAxis.textColor = ContextCompat.getColor(this, R.color.col_92a)
            yAxis.setDrawAxisLine(false)
            yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            yAxis.gridColor = ContextCompat.getColor(this, R.color.col_92a)
            yAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5F, 5F), 0F))
            yAxis.setDrawGridLines(true)
            yAxis.setDrawZeroLine(true)

            val mv = ICompareMarkView(
                this,
                R.layout.mark_view_compare,
                getUnit(pageType.toInt()),
                ICompareMarkView.MarkPage.XTang
            )

            binding.mLineChart.marker = mv
            mv.chartView = binding.mLineChart


            val yAxis2 = binding.mLineChart.axisRight
            yAxis2.isEnabled = false

            binding.mLineChart.legend.isEnabled = false
            binding.mLineChart.invalidate()
            // Nothing is plotted when there are no points, leaving the no-data text.
            if (lineValue.isNotEmpty()) {
                // Each run of non-NaN values in chartLineList becomes its own set, and data.index
                // finds the payload in lineValue. For readings at 08:00 (selected only) and 09:00
                // (comparison only), the selected line gets the segment [08:00] and the comparison
                // line the segment [09:00].
                val dataSets = arrayListOf<ILineDataSet>()

                // 第一条线的分段数据处理
                val segmentsDataSets = splitDataIntoSegmentsLine(chartLineList).map { segment ->
                    if (segment.isNotEmpty()) {
                        val entries = segment.map { data ->
                            Entry(data.index.toFloat(), data.dataValue, lineValue[data.index].data)
                        }
                        // The chart was cleared above; setData installs an empty LineData whose
                        // set count stays 0, so each segment gets a freshly styled set, and the
                        // LineData built below replaces that placeholder.
                        setData(entries)
                    } else null
                }.filterNotNull()

                // 第二条线的分段数据处理
                val segmentsCompareDataSets = splitDataIntoSegmentsLineCompare(chartLineList).map { segment ->

                    if (segment.isNotEmpty()) {
                        val entries = segment.map { data ->
                            Entry(
                                data.index.toFloat(),
                                data.dataValueCompare,
                                lineValueCompare[data.index].data
                            )
                        }
                        setData2(entries)
                    } else null
                }.filterNotNull()


                dataSets.addAll(segmentsDataSets)
                dataSets.addAll(segmentsCompareDataSets)

                val data = LineData(dataSets)
                data.setValueTextSize(9f)
                data.setDrawValues(false)
                // set data
                binding.mLineChart.data = data
                // Scrolls so the latest time of day is in view.
                binding.mLineChart.moveViewToX(lineValue[lineValue.size - 1].x)

            }

        } else {
            binding.mBarChart.clear()

            binding.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
            binding.mBarChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))

            binding.mBarChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // With no bars on either side the method stops here, leaving the cleared chart with
            // its no-data text.
            if (barValue.size == 0 && barValueCompare.size == 0) return
            binding.mBarChart.setBackgroundColor(Color.WHITE)

            binding.mBarChart.description.isEnabled = false

            binding.mBarChart.setTouchEnabled(true)
            binding.mBarChart.setPinchZoom(true)

            binding.mBarChart.setDrawGridBackground(false)
            binding.mBarChart.setMaxHighlightDistance(300F)
            binding.mBarChart.setDragEnabled(true)

            // The initial x zoom follows the number of selected bars through setChartData.
            val sum = barValue.size

            // 设置缩放比例
            setChartData(sum, binding.mBarChart)

            binding.mBarChart.setScaleXEnabled(true)
            binding.mBarChart.setScaleYEnabled(false)


            val xAxis = binding.mBarChart.xAxis
            xAxis.granularity = 1f
            xAxis.textColor = ContextCompat.getColor(this, R.color.col_92a)
            xAxis.textSize = 9f
            xAxis.axisMinimum = 0F // this replaces setStartAtZero(true)
            xAxis.isEnabled = true
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            xAxis.xOffset = 0.6f
            xAxis.position = XAxis.XAxisPosition.BOTTOM // 设置X轴在底部

            xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                val index = value.toInt()
                if (index >= 0 && index < barValue.size) {
                    "${(barValue[index].data as MutableList<String>)[0]}"
                } else {
                    ""
                }
            }

            val yAxis = binding.mBarChart.axisLeft

            // Forced to exactly six labels spread evenly between min and max.
            yAxis.setLabelCountAndMaxMinValue(6, true, min, max)
            yAxis.textColor = ContextCompat.getColor(this, R.color.col_92a)
            yAxis.setDrawAxisLine(false)
            yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            yAxis.gridColor = ContextCompat.getColor(this, R.color.col_92a)
            yAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5F, 5F), 0F))
            yAxis.setDrawGridLines(true)
            yAxis.setDrawZeroLine(true)
            yAxis.xOffset = 5f

            val mv = ICompareMarkView(
                this,
                R.layout.mark_view_compare,
                getUnit(pageType.toInt()),
                ICompareMarkView.MarkPage.Temp
            )

            binding.mBarChart.marker = mv
            mv.chartView = binding.mBarChart
            binding.mBarChart.axisRight.isEnabled = false

            binding.mBarChart.legend.isEnabled = false


            // create a dataset and give it a type
            val barChartList = arrayListOf<IBarDataSet>()
            // set1 is the selected period and set2 the comparison; they differ in color so the two
            // bars in each group can be told apart.
            val set1 = BarDataSet(barValue, "DataSet 1")
            set1.setDrawValues(false)


            set1.valueTextColor = ContextCompat.getColor(this, R.color.col_9BDd)
            set1.highLightColor = ContextCompat.getColor(this, R.color.col_C6B)
            set1.color = ContextCompat.getColor(this, R.color.col_9BDd)

            barChartList.add(set1)

            val set2 = BarDataSet(barValueCompare, "DataSet2")
            set2.setDrawValues(false)
            set2.valueTextColor = ContextCompat.getColor(this, R.color.col_8c6)
            set2.highLightColor = ContextCompat.getColor(this, R.color.col_8c6)
            set2.color = ContextCompat.getColor(this, R.color.col_9BD)
            barChartList.add(set2)

            val data = BarData(barChartList)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            // Week bars use 0.34; the other modes get calculateBarWidth(2), which is 0.38 after
            // clamping.
            if (type == 2) {
                data.barWidth = 0.34f
            } else {
                data.barWidth = calculateBarWidth(data.dataSetCount)
            }

            // 设置分组间的间隔
            data.groupBars(0f, 0.14f, 0.03f)
            // Centered labels sit under each group's middle; with axisMaximum equal to the
            // comparison count and groups one unit wide, seven groups fill 0 to 7.
            xAxis.setCenterAxisLabels(true)
            xAxis.axisMinimum = 0F

            xAxis.axisMaximum = barValueCompare.size.toFloat()

            // These width and spacing values are the last ones applied: 2 × (0.36 + 0.04) + 0.2 =
            // 1.0, so each group spans exactly one x unit.
            data.barWidth = 0.36f

            // 设置分组间的间隔
            data.groupBars(0f, 0.2f, 0.04f)
            binding.mBarChart.data = data
            binding.mBarChart.invalidate()
        }

    }

    /**
     * Width per bar when dataCount bars share one unit with 0.1 between them, clamped to
     * 0.29–0.38: 2 sets give 0.9 / 2 = 0.45, lowered to 0.38; 3 sets give 0.8 / 3 ≈ 0.27, raised
     * to 0.29.
     */
    private fun calculateBarWidth(dataCount: Int): Float {
        val MIN_BAR_WIDTH = 0.29f // 设置最小柱状图宽度
        val MAX_BAR_WIDTH = 0.38f // 设置最大柱状图宽度

        val groupWidth = 1 - (dataCount - 1) * 0.1f

        val calculatedWidth = groupWidth / dataCount


        return max(MIN_BAR_WIDTH, min(MAX_BAR_WIDTH, calculatedWidth))
    }


    /**
     * Builds the data set for one selected-series segment in the primary line style; the else
     * branch also installs an empty LineData as a placeholder on the day chart.
     */
    private fun setData(values: List<Entry>): LineDataSet {
        val set1: LineDataSet
        if (binding.mLineChart.data != null && binding.mLineChart.data!!.dataSetCount > 0) {
            set1 = binding.mLineChart.data!!.getDataSetByIndex(0) as LineDataSet
            set1.setValues(values)
            binding.mLineChart.data!!.notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(values, "$values")
            set1.mode = LineDataSet.Mode.LINEAR
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(false)
            set1.lineWidth = 2.5f
            set1.setDrawCircleHole(false)
            set1.circleRadius = 3.5f
            set1.highLightColor = ContextCompat.getColor(this, R.color.col_e0b)
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setCircleColor(ContextCompat.getColor(this, R.color.col_41c))
            set1.color = ContextCompat.getColor(this, R.color.col_9BDd)
            set1.setDrawHorizontalHighlightIndicator(false)
            set1.fillFormatter = IFillFormatter { _, _ -> binding.mLineChart.axisLeft.axisMinimum }
            set1.valueFormatter = IValueFormatter { value, entry, dataSetIndex, viewPortHandler -> value.toString() }
            val data = LineData()
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            // set data
            binding.mLineChart.data = data
        }
        return set1
    }

    /**
     * Same flow as setData for the comparison series, with col_9BD for line and circles and the
     * fixed label DataSet 2.
     */
    private fun setData2(values: List<Entry>): LineDataSet {

        val set2: LineDataSet
        if (binding.mLineChart.data != null && binding.mLineChart.data!!.dataSetCount > 0) {
            set2 = binding.mLineChart.data!!.getDataSetByIndex(0) as LineDataSet
            set2.setValues(values)
            binding.mLineChart.data!!.notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set2 = LineDataSet(values, "DataSet 2")
            set2.mode = LineDataSet.Mode.LINEAR
            set2.cubicIntensity = 0.2f
            set2.setDrawFilled(false)
            set2.lineWidth = 2.5f
            set2.setDrawCircleHole(false)
            set2.circleRadius = 3.5f
            set2.highLightColor = ContextCompat.getColor(this, R.color.col_e0b)
            set2.enableDashedHighlightLine(10f, 5f, 0f)
            set2.setCircleColor(ContextCompat.getColor(this, R.color.col_9BD))
            set2.color = ContextCompat.getColor(this, R.color.col_9BD)
            set2.setDrawHorizontalHighlightIndicator(false)
            set2.fillFormatter = IFillFormatter { _, _ -> binding.mLineChart.axisLeft.axisMinimum }
            set2.valueFormatter = IValueFormatter { value, entry, dataSetIndex, viewPortHandler -> value.toString() }

            val data = LineData()
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            // set data
            binding.mLineChart.data = data

        }
        return set2
    }


    /**
     * Splits readings into runs without NaN in dataValue: values 5, NaN, 6, 7 give [5] and [6, 7];
     * leading or repeated NaNs create no empty run.
     */
    private fun splitDataIntoSegmentsLine(dataList: List<DataManageChartBean>): List<List<DataManageChartBean>> {
        val segments = mutableListOf<List<DataManageChartBean>>()
        var currentSegment = mutableListOf<DataManageChartBean>()

        for (data in dataList) {
            if (data.dataValue.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf() // 重置当前分段
                }
            } else {
                currentSegment.add(data)
            }
        }

        // 确保最后的分段被添加
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }

    /**
     * Same split keyed on dataValueCompare, so the comparison line breaks where only the selected
     * series has a reading.
     */
    private fun splitDataIntoSegmentsLineCompare(dataList: List<DataManageChartBean>): List<List<DataManageChartBean>> {
        val segments = mutableListOf<List<DataManageChartBean>>()
        var currentSegment = mutableListOf<DataManageChartBean>()

        for (data in dataList) {
            if (data.dataValueCompare.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf() // 重置当前分段
                }
            } else {
                currentSegment.add(data)
            }
        }

        // 确保最后的分段被添加
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }

    /**
     * Same split for comparison models, keyed on dataValue.
     */
    fun splitDataIntoSegments(dataList: List<DataManageTendencyBean.Model>): List<List<DataManageTendencyBean.Model>> {
        val segments = mutableListOf<List<DataManageTendencyBean.Model>>()
        var currentSegment = mutableListOf<DataManageTendencyBean.Model>()

        for (data in dataList) {
            if (data.dataValue.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf() // 重置当前分段
                }
            } else {
                currentSegment.add(data)
            }
        }

        // 确保最后的分段被添加
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }

    /**
     * Same split for recent readings, keyed on dataValue.
     */
    private fun splitDataIntoSegmentsLineList(dataList: List<RecentlyHealthBean.ChartList>): List<List<RecentlyHealthBean.ChartList>> {
        val segments = mutableListOf<List<RecentlyHealthBean.ChartList>>()
        var currentSegment = mutableListOf<RecentlyHealthBean.ChartList>()

        for (data in dataList) {
            if (data.dataValue.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf() // 重置当前分段
                }
            } else {
                currentSegment.add(data)
            }
        }

        // 确保最后的分段被添加
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }


    /**
     * Maps HH:mm to its ten-minute slot of the day: 09:35 gives (540 + 35) / 10 = 57 and 23:59
     * gives 143. Text without a colon fails the destructuring with IndexOutOfBoundsException, and
     * non-numeric parts make toInt throw.
     */
    fun convertTimeToIndex(time: String): Int {
        // 分割小时和分钟
        val (hourStr, minuteStr) = time.split(":")
        val hour = hourStr.toInt()
        val minute = minuteStr.toInt()

        // 计算索引
        // 24小时每一个小时有6个10分钟段（共6 * 24 = 144个10分钟段），所以总索引为：
        val index = (hour * 60 + minute) / 10

        return index
    }


    /**
     * Indexes the first item of the first segment and the last item of the last segment, so the
     * outer list and those two segments must be non-empty.
     */
    private fun checkData(segmentsCompare: MutableList<MutableList<DataManageChartBean>>): MutableList<MutableList<DataManageChartBean>> {
        if (segmentsCompare[0][0].time != "00:00") {
            segmentsCompare.add(mutableListOf(DataManageChartBean("00:00", 0f, 0f, "", 0.00)))
        }
        if (segmentsCompare.last()[segmentsCompare.last().size - 1].time != "23:50") {
            segmentsCompare.add(mutableListOf(DataManageChartBean("00:00", 0f, 0f, "", 0.00)))
        }
        return segmentsCompare
    }

    /**
     * Lists week ranges as Monday至Sunday from the week one year ago up to the last week whose
     * Monday is before shouldEnd (or before now when it is null), newest first; with null that is
     * about 52 or 53 items.
     */
    private fun buildWeekLower26(
        shouldEnd: Date?,
    ): MutableList<String> {
        val weeks = mutableListOf<String>()

        val oneYearAgoCalendar = Calendar.getInstance()
        // Monday as first day keeps set(DAY_OF_WEEK, …) inside the Monday-to-Sunday week, so
        // MONDAY moves back to the week's start and SUNDAY forward to its end; the clones below
        // inherit this setting.
        oneYearAgoCalendar.setFirstDayOfWeek(Calendar.MONDAY)
        oneYearAgoCalendar.add(Calendar.YEAR, -1)

        val endCalendar = Calendar.getInstance()
        if (shouldEnd != null) {
            endCalendar.time = shouldEnd
        }

        // 用于遍历的起始周一
        val startCalendar = oneYearAgoCalendar.clone() as Calendar
        startCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        // Strict before: a week is listed only when its Monday lies before the limit. The Mondays
        // keep the current time of day, so a limit parsed as a Monday at 00:00 excludes that
        // Monday's own week.
        while (startCalendar.before(endCalendar)) {
            val formattedStartDate = SimpleDateFormat("yyyy-MM-dd").format(startCalendar.time)
            val formattedEndDate = SimpleDateFormat("yyyy-MM-dd").format(
                (startCalendar.clone() as Calendar)
                    .apply { set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY) }.time
            )
            weeks.add("$formattedStartDate" + "至" + "$formattedEndDate")
            startCalendar.add(Calendar.WEEK_OF_YEAR, 1)  // 移动到下一周
        }
        // Reversed so the newest week comes first in the wheel.
        weeks.reverse()
        return weeks
    }

    // 当前日期偏移 mNumber 天后的日期
    private fun getdateMunise(mNumber: Int): Date {
        // Now plus mNumber days, keeping the current time of day: -1 is yesterday, -2 the day
        // before.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, mNumber)  //正数往后推,负数往前移动
        return calendar.time
    }

    /**
     * 获取前 weekCount 周的日期范围
     *
     * @return 形如 "周一日期至周日日期" 的字符串
     */
    fun getPreviousWeekDateRange(weekCount: Int): String {
        val calendar = Calendar.getInstance()

        // With Monday as first day, the DAY_OF_WEEK sets below land on that week's Monday and
        // Sunday; weekCount 1 gives last week's Monday至Sunday and 2 the week before.
        calendar.firstDayOfWeek = Calendar.MONDAY
        val currentDate = calendar.time

        val startDate = calendar.clone() as Calendar
        startDate.add(
            Calendar.WEEK_OF_YEAR,
            -weekCount
        )
        startDate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        val endDate = calendar.clone() as Calendar
        endDate.add(Calendar.WEEK_OF_YEAR, -weekCount)
        endDate.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return "${dateFormat.format(startDate.time)}至${dateFormat.format(endDate.time)}"
    }

    /**
     * 获取前 monthCount 个月的年月
     *
     * @return "yyyy-MM" 格式的字符串
     */
    fun getPreviousMonthDateRange(monthCount: Int): String {
        val calendar = Calendar.getInstance()
        // Subtracting months rolls the year as needed, so in January a monthCount of 1 gives
        // December of the previous year.
        calendar.add(Calendar.MONTH, -monthCount)
        val previousMonthDateRange = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(calendar.time)

        return previousMonthDateRange
    }

    /**
     * Unit suffix by measurement kind; any other kind gets an empty unit.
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


    /**
     * Sets the bar chart's initial x zoom from the bar count and leaves y unscaled.
     */
    private fun setChartData(count: Int, mChart: BarChart) {
        val matrix = Matrix()
        matrix.postScale(scaleNum(count), 1f) // 设置X轴的缩放比例

        mChart.viewPortHandler.refresh(matrix, mChart, false)
    }


    /**
     * Linear in the count, using scalePercent per bar.
     */
    private fun scaleNum(xCount: Int): Float {
        return xCount * scalePercent
    }

}
