/*
 * Shows a member's high and low readings for a selected period next to a comparison period, in
 * day, week, month or year mode. The file's own comments call these readings systolic and
 * diastolic, in mmHg. The page also has a recent-monitoring line chart and a paged record list.
 * Tabs, date pickers and the week bottom sheet each set `type` and the two date text views, then
 * call mViewModel.interceptingDate. liveObserver receives the result, pads or merges it, and
 * setChartdata turns it into entry lists that initChart draws as line charts for days and grouped
 * bar charts for other modes. Every request reads the date text views, so a handler must write
 * them and set `type` before it calls the view model.
 */
package com.weltero.health.act.datamanage

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.os.Build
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weltero.base.act.BaseListAct
import com.weltero.common.TimeSelectCompare
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.TZhongDataManageEvent
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.databinding.ActXyDataManageBinding
import com.weltero.health.vm.DataManageVm
import com.weltero.health.weight.AddDataDialog
import com.weltero.health.weight.CustomXAxisRenderer
import com.weltero.health.weight.ICompareMarkView
import com.weltero.network.model.DataManageTendencyBean
import com.weltero.network.model.HealthDataBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RecentlyHealthBean
import com.weltero.network.model.XYaDataManageChartBean

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.max
import kotlin.math.min

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class XYDataManageAct :
    BaseListAct<DataManageVm>() {

    /**
     * Inflated on first access. setLayout hands its root to the base class, so this one binding
     * instance backs every view reference below.
     */
    val binding: ActXyDataManageBinding by lazy {
        ActXyDataManageBinding.inflate(layoutInflater)
    }
    /**
     * Title from the launching intent. It is shown in the title bar and passed on when the
     * contrast list page is opened.
     */
    private var titleStr = ""
    /**
     * Data category from the intent. It is parsed with toInt() for the unit lookup and the add
     * dialog, so it must hold an integer string or those calls throw NumberFormatException.
     */
    var pageType = ""
    /**
     * Last chosen day, week range, month and year strings. initView seeds them from today, and the
     * picker callbacks and the week sheet overwrite them.
     */
    private var dayDate = ""
    private var weekDate = ""
    private var mouthDate = ""
    private var yearDate = ""
    /**
     * Period mode shared by every handler: 1 day, 2 week, 3 month, 4 year, matching tab positions
     * 0 to 3. It decides which picker opens, how the response is padded, and whether line or bar
     * charts are drawn. It is sent with every request.
     */
    private var type = 1
    /**
     * Member id from the "userId" extra, sent with every view-model call.
     */
    var id = ""
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Tab titles in the order day, week, month, year. A title's position in this array is what
     * onTabSelect maps to `type`.
     */
    private val mTitles by lazy {
        arrayOf("日", "周", "月", "年")
    }
    /**
     * Trend icons for the average comparison. Index 0 is used when both averages are equal, 1 when
     * the selected average is higher, and 2 when the comparison average is higher.
     */
    private val imageIds: Array<Int> by lazy {
        arrayOf(
            R.mipmap.hidden_rate_yellow,
            R.mipmap.rase_yellow2,
            R.mipmap.fall_blue2
        )
    }
    /**
     * Pickers for the selected day, month and year. Their selectTime is read when the matching
     * comparison picker opens, so the comparison defaults to one period before the selection.
     */
    private val timeSelect by lazy {
        TimeSelectCompare()
    }
    private val timeMonthSelect by lazy {
        TimeSelectCompare()
    }
    private val timeYearSelect by lazy {
        TimeSelectCompare()
    }
    /**
     * Pickers for the comparison day, month and year. The comparison-field click handler calls
     * createPvTime on them again each time it opens one.
     */
    private val timeSelectCompare by lazy {
        TimeSelectCompare()
    }
    private val timeMonthSelectCompare by lazy {
        TimeSelectCompare()
    }
    private val timeYearSelectCompare by lazy {
        TimeSelectCompare()
    }
    /**
     * Sheet that hosts the week wheel. Weeks have no picker of their own, so both date fields open
     * this sheet in week mode, and `week` tells the confirm button which field to fill.
     */
    private val bottomSheetDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(this@XYDataManageAct)
    }
    val adapter: DataManageShowAdapter by lazy {
        DataManageShowAdapter()
    }
    /**
     * Set in initBottomDialog and null before that, which is why every use goes through a safe
     * call.
     */
    private var weekWheelView: WheelView? = null
    /**
     * Monday-first weekday labels, used as x-axis and marker labels in the week bar charts.
     */
    private val weeker by lazy {
        arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
    }
    /**
     * Copy of the recent readings. It is assigned in setRecentyHealthData before initLineChartList
     * reads it; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var lineListData: MutableList<RecentlyHealthBean.ChartList>
    /**
     * Working copies of the selected and comparison series for setChartdata. They are cleared and
     * refilled on each response and may be padded with zero models.
     */
    private val list = ArrayList<DataManageTendencyBean.Model>()
    private val listCompare = ArrayList<DataManageTendencyBean.Model>()
    /**
     * Set just before the week sheet is shown, and read only by the sheet's confirm button.
     */
    private var week = 1 //1 选择周 2 对比周
    /**
     * Day-mode merge of both series. The observer refills it with one bean per reading;
     * setChartdata then sorts, indexes and NaN-marks it, and initChart splits it into line
     * segments.
     */
    private val chartLineList = ArrayList<XYaDataManageChartBean>()
    /**
     * Equals 2/15, about 0.133. scaleNum multiplies it by the bar count to get a bar chart's
     * starting horizontal zoom.
     */
    private val scalePercent: Float =
        1f / 15 * 2

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    /**
     * getStringExtra(...).toString() turns a missing extra into the text "null" rather than a
     * Kotlin null.
     */
    override fun initData() {
        super.initData()
        titleStr = intent.getStringExtra(DataManageTypeAct.exceptionKey).toString()
        pageType = intent.getStringExtra(DataManageTypeAct.dataType).toString()
        id = intent.getStringExtra("userId").toString()
        binding.title.mTvTitle.text = titleStr
    }

    /**
     * Order matters here. The default dates are computed before initTab and initOnClick run.
     * setTimeSelect builds the pickers the click handlers use and writes the default day texts.
     * initBottomDialog creates the wheel the week handlers reach through weekWheelView.
     */
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        initChartNoData()
        val currentDay = Date()
        // Default day, week range, month and year strings, all taken from today.
        dayDate = TimeUtils.date2String(currentDay, "yyyy-MM-dd")
        // Week range from six days ago up to today, joined by the "至" separator that the week
        // handlers later split on. The week tab replaces it with a full Monday-to-Sunday range.
        weekDate =
            TimeUtils.date2String(getDateAdd(6), "yyyy-MM-dd") + "至" + dayDate
        mouthDate = TimeUtils.date2String(currentDay, "yyyy-MM")
        yearDate = TimeUtils.date2String(currentDay, "yyyy")
        initTab()
        initOnClick()
        setTimeSelect()
        initBottomDialog()
    }

    /**
     * Gives all five charts the same no-data text and colour, so an empty response shows a message
     * instead of a blank area.
     */
    private fun initChartNoData() {
        binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))

        binding.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBarChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))

        binding.mLineChartList.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChartList.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))

        binding.mLineChartTwo.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChartTwo.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))

        binding.mBarChartTwo.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBarChartTwo.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))
    }

    /**
     * Builds the four tabs from mTitles and wires the selection listener. Each branch sets `type`,
     * resets both pairs of date texts to that mode's defaults, requests new data and toggles which
     * chart kind is visible.
     */
    private fun initTab() {
        // Cleared first so that calling initTab again does not duplicate the tabs.
        mTabEntities.clear()
        //设置Tab数据
        for (title in mTitles) {
            mTabEntities.add(
                TabEntity(
                    title, android.R.drawable.ic_delete,
                    android.R.drawable.ic_delete
                )
            )
        }
        binding.commonTabLayout.apply {
            setTabData(mTabEntities)
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    binding.commonTabLayout.currentTab = position
                    when (position) {
                        // Day mode compares yesterday with the day before. With today as day N,
                        // the selected date is N-1 and the comparison is N-2. Only this mode shows
                        // the line charts.
                        0 -> {
                            type = 1
                            binding.showTitle.text = "选择日期"
                            binding.hideTitle.text = "对比日期"
                            binding.tvTendencyComparisonTitle.text = "对比日期"
                            binding.tvTendencySelectTitle.text = "选择日期"
                            binding.tvShowDate.text =
                                SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1))
                            binding.tvHideDate.text =
                                SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
                            binding.tvTendencySelectDate.text =
                                SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1))
                            binding.tvTendencyComparisonDate.text =
                                SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
                            // type is already 1 here, so the request goes out as a day query with
                            // the two texts just written.
                            mViewModel.interceptingDate(
                                this@XYDataManageAct.id,
                                this@XYDataManageAct.type,
                                this@XYDataManageAct.pageType,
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
                            // Week mode compares the last full Monday-to-Sunday week with the week
                            // before it. These calls overwrite the weekDate values written just
                            // above.
                            binding.tvShowDate.text = getPreviousWeekDateRange(1)
                            binding.tvHideDate.text = getPreviousWeekDateRange(2)
                            binding.tvTendencySelectDate.text = getPreviousWeekDateRange(1)
                            binding.tvTendencyComparisonDate.text = getPreviousWeekDateRange(2)

                            // type was set to 2 above, before this call reads it.
                            mViewModel.interceptingDate(
                                this@XYDataManageAct.id,
                                this@XYDataManageAct.type,
                                this@XYDataManageAct.pageType,
                                binding.tvShowDate.text.toString(),
                                binding.tvHideDate.text.toString()
                            )
                            // Week, month and year modes all show the bar charts and hide the line
                            // charts.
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
                            // Month mode compares the previous calendar month with the month
                            // before it, both as "yyyy-MM" strings.
                            binding.tvShowDate.text =
                                getPreviousMonthDateRange(1)
                            binding.tvHideDate.text =
                                getPreviousMonthDateRange(2)
                            binding.tvTendencySelectDate.text =
                                getPreviousMonthDateRange(1)
                            binding.tvTendencyComparisonDate.text =
                                getPreviousMonthDateRange(2)
                            // Must be set before interceptingDate below, which reads this.type.
                            type = 3
                            mViewModel.interceptingDate(
                                this@XYDataManageAct.id,
                                this@XYDataManageAct.type,
                                this@XYDataManageAct.pageType,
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
                            // Year mode differs from the other modes: it compares the current year
                            // (yearDate) with the previous year, not two past periods.
                            val calendar = Calendar.getInstance()
                            calendar.add(Calendar.YEAR, -1)
                            val dateFormat = SimpleDateFormat("yyyy", Locale.getDefault())
                            val previousYear = dateFormat.format(calendar.time)
                            binding.tvShowDate.text = yearDate
                            binding.tvHideDate.text = previousYear
                            binding.tvTendencySelectDate.text = yearDate
                            binding.tvTendencyComparisonDate.text = previousYear
                            type = 4
                            mViewModel.interceptingDate(
                                this@XYDataManageAct.id,
                                this@XYDataManageAct.type,
                                this@XYDataManageAct.pageType,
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
        }
    }

    /**
     * Wires the two date fields, the contrast-list link and the add button. What each date field
     * opens depends on the current `type`.
     */
    private fun initOnClick() {
        binding.tvShowDate.setOnClickListener {
            when (type) {
                1 -> timeSelect.selectTime(it, "yyyy-MM-dd")
                2 -> {
                    // Marks the sheet as filling the selected week before it is shown.
                    week = 1
                    weekWheelView?.apply {
                        // Rebuilds the wheel list on every open. buildWeekLower26(null) ends at
                        // the week containing today, newest first; removing index 0 drops that
                        // week, so the newest choice is last week.
                        adapter = ArrayWheelAdapter(buildWeekLower26(null).apply { removeAt(0) })
                    }
                    bottomSheetDialog.show()
                }

                3 -> timeMonthSelect.selectTimeWithYearMonth(it, "yyyy-MM")
                4 -> timeYearSelect.selectTimeWithYear(it, "yyyy")

            }
        }
        // The comparison field opens a picker that starts one period before the current selection.
        // If no selection was made through the selection picker, it starts at the field's own
        // text.
        binding.tvHideDate.setOnClickListener {
            when (type) {
                1 -> timeSelectCompare.apply {
                    val beginDate = Calendar.getInstance()
                    // Starts one day before the selected date, so a selection of day N starts the
                    // comparison picker on N-1. SimpleDateFormat.parse throws ParseException when
                    // the text can't be read as yyyy-MM-dd; the ?: Date() fallback covers only a
                    // null result.
                    if (!TextUtils.isEmpty(timeSelect.selectTime)) {
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        beginDate.time =
                            simpleDateFormat.parse(timeSelect.selectTime) ?: Date()
                        beginDate.add(Calendar.DAY_OF_YEAR, -1)
                    } else {
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        beginDate.time =
                            simpleDateFormat.parse(binding.tvHideDate.text.toString()) ?: Date()
                    }
                    // Re-created on every click with dayCompareCallback, which sets type 1 and
                    // requests data once a comparison date is chosen.
                    createPvTime(
                        this@XYDataManageAct,
                        beginDate, 1,
                        dayCompareCallback(this@XYDataManageAct)
                    )
                    selectTime(it, "yyyy-MM-dd")
                }

                2 -> {
                    // Uses the start of the selected week range: only weeks whose Monday falls
                    // before that start are offered, newest first. If the text has no "至"
                    // separator, the split yields fewer than two parts and the wheel keeps its
                    // previous list.
                    binding.tvShowDate.text?.apply {
                        this.split("至").apply {
                            if (this.size >= 2) {
                                val start = this[0]
                                weekWheelView?.adapter =
                                    ArrayWheelAdapter(
                                        buildWeekLower26(
                                            SimpleDateFormat(
                                                "yyyy-MM-dd"
                                            ).parse(start)
                                        )
                                    )
                            }
                        }
                    }
                    bottomSheetDialog.show()
                    // Set after show() but before the user can tap confirm, so the confirm handler
                    // sees 2.
                    week = 2
                }

                3 -> timeMonthSelectCompare.apply {
                    val beginDate = Calendar.getInstance()
                    val selectTime = timeMonthSelect.selectTime
                    if (!TextUtils.isEmpty(timeMonthSelect.selectTime)) {
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
                        beginDate.time = simpleDateFormat.parse(selectTime) ?: Date()
                        // January steps back to December of the previous year. Any other month
                        // steps back by one, so a selection in month 5 starts the comparison
                        // picker in month 4 of the same year.
                        if (beginDate.get(Calendar.MONTH) == 0) {
                            beginDate.add(Calendar.YEAR, -1)
                            beginDate.set(Calendar.MONTH, 11)
                        } else {
                            beginDate.add(Calendar.MONTH, -1)
                        }
                    } else {
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
                        beginDate.time =
                            simpleDateFormat.parse(binding.tvHideDate.text.toString()) ?: Date()
                    }
                    createPvTime(
                        this@XYDataManageAct,
                        beginDate, 3,
                        monthCompareCallback(this@XYDataManageAct)
                    )
                    selectTimeWithYearMonth(it, "yyyy-MM")
                }

                4 -> timeYearSelectCompare.apply {
                    val beginDate = Calendar.getInstance()
                    if (!TextUtils.isEmpty(timeYearSelect.selectTime)) {
                        val simpleDateFormat = SimpleDateFormat("yyyy", Locale.getDefault())
                        beginDate.time = simpleDateFormat.parse(timeYearSelect.selectTime) ?: Date()
                        // The comparison year starts one year before the selected year.
                        beginDate.add(Calendar.YEAR, -1)
                    } else {
                        val simpleDateFormat = SimpleDateFormat("yyyy", Locale.getDefault())
                        beginDate.time =
                            simpleDateFormat.parse(binding.tvHideDate.text.toString()) ?: Date()
                    }
                    createPvTime(
                        this@XYDataManageAct,
                        beginDate, 4,
                        yearCompareCallback(this@XYDataManageAct)
                    )
                    selectTimeWithYear(it, "yyyy")
                }

            }
        }
        // Opens the contrast list page with the same data type, title and member id this page was
        // started with. bundle is cleared first so no extras from an earlier launch remain.
        binding.tvDataContrastList.setOnClickListener {
            bundle.clear()
            bundle.putString(
                DataManageTypeAct.dataType,
                pageType
            )
            bundle.putString(
                DataManageTypeAct.exceptionKey,
                titleStr
            )
            bundle.putString("userId", id)
            RouteManager.goAct("/health/com/weltero/health/act/DataManageTypeAct", bundle)
        }
        // Resets the add dialog for this data type before showing it. tipDialog is built lazily on
        // the first tap.
        binding.mAddData.setOnClickListener {
            tipDialog.clear(pageType.toInt())
            tipDialog.show()
        }
    }

    /**
     * Writes the default day texts (yesterday against the day before) and configures the selection
     * pickers and the month and year comparison bounds. Each selection callback sets `type`,
     * copies the selection into the tendency field and reloads.
     */
    private fun setTimeSelect() {
        val beginDate = Calendar.getInstance()
        beginDate.time = getdateMunise(-1)
        binding.tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(beginDate.time)
        binding.tvHideDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
        binding.tvTendencySelectDate.text = SimpleDateFormat("yyyy-MM-dd").format(beginDate.time)
        binding.tvTendencyComparisonDate.text = SimpleDateFormat("yyyy-MM-dd").format(
            getdateMunise(
                -2
            )
        )
        // Runs after a day is chosen. It copies the new selected day into the tendency field and
        // dayDate, then requests the day comparison using the current comparison text.
        timeSelect.createPvTime(
            this@XYDataManageAct, beginDate, 1,
            {
                type = 1
                binding.tvTendencySelectDate.text = binding.tvShowDate.text.toString()
                dayDate = binding.tvShowDate.text.toString()
                mViewModel.interceptingDate(
                    this@XYDataManageAct.id,
                    this@XYDataManageAct.type,
                    this@XYDataManageAct.pageType,
                    binding.tvShowDate.text.toString(),
                    binding.tvHideDate.text.toString()
                )
            }
        )
        // Pickable days run from a fixed early year up to yesterday. endDate is the same Calendar
        // instance that was passed in as the starting value.
        timeSelect.startDate.set(1922, 1, 1)
        timeSelect.endDate = beginDate

        // Starting month for the month picker is the previous month; January wraps to December of
        // the previous year.
        val beginDate1 = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        dateFormat.format(beginDate1.time)
        if (beginDate1.get(Calendar.MONTH) == 0) {
            beginDate1.add(Calendar.YEAR, -1)
            beginDate1.set(Calendar.MONTH, 11)
        } else {
            beginDate1.add(Calendar.MONTH, -1)
        }
        timeMonthSelect.createPvTime(
            this@XYDataManageAct, beginDate1, 3,
            {
                type = 3
                binding.tvTendencySelectDate.text = binding.tvShowDate.text.toString()
                mouthDate = binding.tvShowDate.text.toString()
                mViewModel.interceptingDate(
                    this@XYDataManageAct.id,
                    this@XYDataManageAct.type,
                    this@XYDataManageAct.pageType,
                    binding.tvShowDate.text.toString(),
                    binding.tvHideDate.text.toString()
                )
                timeMonthSelect.selectTimeWithYearMonth(binding.tvShowDate, "yyyy-MM")
            }
        )
        timeMonthSelect.startDate.set(Calendar.YEAR, 1922)
        timeMonthSelect.startDate.set(Calendar.MONTH, 1)

        // Cloned because beginDate1 is moved back one more month next. The selection may go up to
        // the previous month while the comparison ends two months back: from month 6, the
        // selection ends at month 5 and the comparison at month 4.
        timeMonthSelect.endDate = beginDate1.clone() as Calendar
        beginDate1.add(Calendar.MONTH, -1)
        timeMonthSelectCompare.startDate.set(Calendar.YEAR, 1922)
        timeMonthSelectCompare.startDate.set(Calendar.MONTH, 1)
        timeMonthSelectCompare.endDate = beginDate1

        // Year pickers: the selection ends at the current year. beginDate2 is cloned before it is
        // moved back, so the comparison picker starts and ends at the previous year.
        val beginDate2 = Calendar.getInstance()
        timeYearSelect.createPvTime(
            this@XYDataManageAct, beginDate2, 4,
            {
                type = 4
                binding.tvTendencySelectDate.text = binding.tvShowDate.text.toString()
                mouthDate = binding.tvShowDate.text.toString()
                mViewModel.interceptingDate(
                    this@XYDataManageAct.id,
                    this@XYDataManageAct.type,
                    this@XYDataManageAct.pageType,
                    binding.tvShowDate.text.toString(),
                    binding.tvHideDate.text.toString()
                )
                timeYearSelect.selectTimeWithYearMonth(binding.tvShowDate, "yyyy")
            }
        )
        timeYearSelect.startDate.set(Calendar.YEAR, 1922)
        timeYearSelect.endDate = beginDate2.clone() as Calendar
        beginDate2.add(Calendar.YEAR, -1)

        // Its callback sets type 4 and reloads with whatever both fields then show. The comparison
        // click handler later re-creates this picker with yearCompareCallback.
        timeYearSelectCompare.createPvTime(
            this@XYDataManageAct, beginDate2, 4,
            {
                type = 4
                mViewModel.interceptingDate(
                    this@XYDataManageAct.id,
                    this@XYDataManageAct.type,
                    this@XYDataManageAct.pageType,
                    binding.tvShowDate.text.toString(),
                    binding.tvHideDate.text.toString()
                )
            }
        )
        timeYearSelectCompare.startDate.set(Calendar.YEAR, 1922)
        timeYearSelectCompare.endDate = beginDate2
    }

    /**
     * Builds the week sheet once: inflates its layout, fills the wheel, sets the height and hooks
     * up the two buttons. Later, the click handlers only swap the wheel's adapter and show the
     * sheet.
     */
    fun initBottomDialog() {
        val contentView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_layout, null)
        bottomSheetDialog.setContentView(contentView)

        // 获取WheelView
        weekWheelView = contentView.findViewById<WheelView>(R.id.wheelView)
        weekWheelView?.isCyclic = false
        with(weekWheelView) {
            // Same list the selection click builds: weeks up to but not including the week that
            // contains today, newest first.
            val data = buildWeekLower26(null)
            data.removeAt(0)
            this?.adapter = ArrayWheelAdapter(data)
        }

        // 设置BottomSheet高度为屏幕高度的60%
        val screenHeight = resources.displayMetrics.heightPixels
        // 60% of the screen height; a 2000 px screen gives a 1200 px peek height.
        val bottomSheetHeight = (screenHeight * 0.6).toInt()
        val bottomSheetBehavior = bottomSheetDialog.behavior
        bottomSheetBehavior.peekHeight = bottomSheetHeight
        // 禁止向下滑动
        bottomSheetBehavior.isHideable = false
        // Opens fully expanded. Both the cancel and confirm buttons dismiss it.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // 找到底部按钮
        val cancelButton = contentView.findViewById<TextView>(R.id.cancel_button)
        val confirmButton = contentView.findViewById<TextView>(R.id.confirm_button)

        cancelButton.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        confirmButton.setOnClickListener {
            val wheelView = weekWheelView ?: return@setOnClickListener
            val adapter = wheelView.adapter
            // The chosen entry is a "Monday至Sunday" string from buildWeekLower26. It is written
            // straight into the date fields, which later requests and the week padding split on
            // "至".
            val item = adapter.getItem(wheelView.currentItem)
            // week 1 fills the selected week and also stores it in weekDate; otherwise the
            // comparison week is replaced. Both paths reload with the current type, which is 2
            // whenever this sheet was opened from a date field.
            if (week == 1) {
                binding.tvTendencySelectDate.text = item.toString()
                binding.tvShowDate.text = item.toString()
                weekDate = binding.tvTendencySelectDate.text.toString()
                mViewModel.interceptingDate(
                    this@XYDataManageAct.id,
                    this@XYDataManageAct.type,
                    this@XYDataManageAct.pageType,
                    binding.tvShowDate.text.toString(),
                    binding.tvHideDate.text.toString()
                )
            } else {
                binding.tvTendencyComparisonDate.text = item.toString()
                binding.tvHideDate.text = item.toString()
                mViewModel.interceptingDate(
                    this@XYDataManageAct.id,
                    this@XYDataManageAct.type,
                    this@XYDataManageAct.pageType,
                    binding.tvShowDate.text.toString(),
                    binding.tvHideDate.text.toString()
                )
            }
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Adds a spacing decoration of 30, a vertical layout and the shared adapter. Registering root
     * child clicks lets the adapter report taps on a record's root view.
     */
    override fun initAdapter() {
        binding.mRecycle.addItemDecoration(RecycleItem(this, 30))
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter
        adapter.addChildClickViewIds(R.id.root)
    }

    /**
     * First load requests three things. The first is the day comparison of yesterday against the
     * day before; type starts at 1, matching setTimeSelect's default texts. The others are the
     * first page of records and the recent readings.
     */
    override fun loadData() {
        mViewModel.interceptingDate(
            id, type, pageType,
            SimpleDateFormat("yyyy-MM-dd").format(
                getdateMunise(-1)
            ),
            SimpleDateFormat("yyyy-MM-dd").format(
                getdateMunise(-2)
            )
        )
        mViewModel.getDataList(id, pageType, "1", page, "", "", 2)
        mViewModel.getRecentlyHealthData(id, pageType)
    }

    /**
     * EventBus handler delivered on the main thread. Any TZhongDataManageEvent reloads the
     * comparison and the record list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tizhongHealthUpdate(event: TZhongDataManageEvent) {
        dataRefresh()
    }

    /**
     * Created on first use with this page's type, a submit callback that forwards a new reading to
     * mViewModel.addData, and the dismiss callback.
     */
    private val tipDialog by lazy {
        AddDataDialog(
            this@XYDataManageAct,
            pageType, tipSubmitCallback(this@XYDataManageAct),
            tipDismissCallback()
        )
    }

    /**
     * The dialog hands over (id, time, value, tc, tg, hdl, ldl, height); a new reading is added for this member.
     */
    private fun tipSubmitCallback(act: XYDataManageAct): (
        highValue: String, lowValue: String,
        logTime: String, heartRate: String, weight: String, ketone: String,
        waistline: String, afterMealTime: String
    ) -> Unit = { highValue: String, lowValue: String,
        logTime: String, heartRate: String, weight: String, ketone: String,
        waistline: String, afterMealTime: String ->
        act.mViewModel.addData(act.id, act.pageType, lowValue, logTime, heartRate, weight, ketone, waistline, afterMealTime)
    }

    /**
     * Ignores the string it receives and only closes the dialog.
     */
    private fun tipDismissCallback(): (String) -> Unit = {
        tipDialog.dismiss()
    }

    /**
     * Reloads using the tendency date texts, which the handlers keep in step with the selected and
     * comparison fields. The record list reloads from the current page.
     */
    internal fun dataRefresh() {
        mViewModel.interceptingDate(
            id, type, pageType,
            binding.tvTendencySelectDate.text.toString(),
            binding.tvTendencyComparisonDate.text.toString()
        )
        mViewModel.getDataList(id, pageType, "1", page, "", "", 2)
    }

    /**
     * Registers three observers. The comparison result redraws the comparison charts and averages,
     * the record page replaces the list, and the recent readings redraw the recent chart.
     */
    override fun liveObserver() {
        mViewModel.getTendencyReturnData.observe(this) { it ->
            chartLineList.clear()
            // Same object as it.data, so the model lists reassigned below are what setChartdata
            // later reads.
            val data = (it.data as DataManageTendencyBean)
            // Padding and merging run only when either series has data and the device is on API 26
            // or above. Otherwise chartLineList stays empty and setChartdata gets the lists as
            // received.
            if (data.model.size != 0 || data.modelCompare.size != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    when (type) {
                        1 -> {
                            // Day mode merges both series into chartLineList. Each selected
                            // reading becomes a bean with its values in the high/low slots and
                            // zeros in the comparison slots; each comparison reading does the
                            // reverse. Times are epoch seconds, multiplied by 1000 for Date.
                            val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                            val dateDataFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
                            if ((it.data as DataManageTendencyBean).model.size > 0) {
                                for (x in (it.data as DataManageTendencyBean).model) {
                                    val sort =
                                        timeFormat.format(Date(x.time.toLong() * 1000))
                                    val highValue = x.high
                                    val lowValue = x.low
                                    val xDate =
                                        dateDataFormat.format(Date(x.time.toLong() * 1000))
                                    // Clock time turned into a number by swapping the colon for a
                                    // dot, so "08:30" becomes 8.3.
                                    val hour =
                                        timeFormat.format(Date(x.time.toLong() * 1000))
                                            .replace(":", ".").toDouble()
                                    chartLineList.add(
                                        XYaDataManageChartBean(
                                            sort,
                                            highValue, lowValue, 0f, 0f,
                                            xDate, hour
                                        )
                                    )
                                }
                            }
                            if ((it.data as DataManageTendencyBean).modelCompare.size > 0) {
                                for (y in (it.data as DataManageTendencyBean).modelCompare) {
                                    val sort =
                                        timeFormat.format(Date(y.time.toLong() * 1000))
                                    val highValue = y.high
                                    val lowValue = y.low
                                    val xDate =
                                        dateDataFormat.format(Date(y.time.toLong() * 1000))
                                    val hour =
                                        timeFormat.format(Date(y.time.toLong() * 1000))
                                            .replace(":", ".").toDouble()
                                    chartLineList.add(
                                        XYaDataManageChartBean(
                                            sort,
                                            0f, 0f, highValue,
                                            lowValue,
                                            xDate, hour
                                        )
                                    )
                                }
                            }
                        }

                        2 -> {
                            //日期补全
                            val showRange =
                                binding.tvShowDate.text.toString().split("至")
                            val start =
                                showRange[0]
                            val end =
                                showRange[1]
                            (it.data as DataManageTendencyBean).model =
                                (it.data as DataManageTendencyBean).fillMissingData(
                                    (it.data as DataManageTendencyBean).model,
                                    start,
                                    end
                                )
                            val hideRange =
                                binding.tvHideDate.text.toString().split("至")
                            val compareStart =
                                hideRange[0]
                            val compareEnd =
                                hideRange[1]
                            (it.data as DataManageTendencyBean).modelCompare =
                                (it.data as DataManageTendencyBean).fillMissingData(
                                    (it.data as DataManageTendencyBean).modelCompare,
                                    compareStart,
                                    compareEnd
                                )
                        }

                        // Month mode fills missing entries for each field's "yyyy-MM" month text.
                        3 -> {
                            (it.data as DataManageTendencyBean).model =
                                (it.data as DataManageTendencyBean).fillMissingData(
                                    (it.data as DataManageTendencyBean).model,
                                    binding.tvShowDate.text.toString()
                                )
                            (it.data as DataManageTendencyBean).modelCompare =
                                (it.data as DataManageTendencyBean).fillMissingData(
                                    (it.data as DataManageTendencyBean).modelCompare,
                                    binding.tvHideDate.text.toString()
                                )
                        }

                        // Year mode fills missing entries for the year with no extra bounds.
                        4 -> {
                            (it.data as DataManageTendencyBean).model =
                                (it.data as DataManageTendencyBean).fillMissingData(
                                    (it.data as DataManageTendencyBean).model
                                )
                            (it.data as DataManageTendencyBean).modelCompare =
                                (it.data as DataManageTendencyBean).fillMissingData(
                                    (it.data as DataManageTendencyBean).modelCompare
                                )
                        }
                    }
                }
            }

            // Runs for every response, including empty ones, so the charts are cleared and redrawn
            // each time.
            setChartdata(data)
            val valueInfoCompare =
                (it.data as DataManageTendencyBean).valueCompare
            val valueInfo =
                (it.data as DataManageTendencyBean).value
            //收缩压
            binding.tvContrastAvgShrinkageData.text =
                if (valueInfoCompare.avgHigh == 0f) "-- mmHg" else "${valueInfoCompare.avgHigh} mmHg"
            binding.tvSelectAvgShrinkageData.text =
                if (valueInfo.avgHigh == 0f) "-- mmHg" else "${valueInfo.avgHigh} mmHg"
            // Compares the comparison average against the selected one; 128 against 135 picks
            // imageIds[1].
            if (valueInfoCompare.avgHigh > valueInfo.avgHigh) {
                binding.ivDataContrastAvgShrinkageImg.setImageResource(imageIds[2])
            } else if (valueInfoCompare.avgHigh < valueInfo.avgHigh) {
                binding.ivDataContrastAvgShrinkageImg.setImageResource(imageIds[1])
            } else {
                binding.ivDataContrastAvgShrinkageImg.setImageResource(imageIds[0])
            }
            //舒张压
            binding.tvContrastAvgDiastoleData.text =
                if (valueInfoCompare.avgLow == 0f) "-- mmHg" else "${valueInfoCompare.avgLow} mmHg"
            binding.tvSelectAvgDiastoleData.text =
                if (valueInfo.avgLow == 0f) "-- mmHg" else "${valueInfo.avgLow} mmHg"
            if (valueInfoCompare.avgLow > valueInfo.avgLow) {
                binding.ivDataContrastAvgDiastoleImg.setImageResource(imageIds[2])
            } else if (valueInfoCompare.avgLow < valueInfo.avgLow) {
                binding.ivDataContrastAvgDiastoleImg.setImageResource(imageIds[1])
            } else {
                binding.ivDataContrastAvgDiastoleImg.setImageResource(imageIds[0])
            }
            //综合表现
            val comparisonResult =
                (it.data as DataManageTendencyBean).comprehensiveContent
            if (!TextUtils.isEmpty(comparisonResult)) {
                binding.tvCompareContent.text = comparisonResult
            }
        }
        // Replaces the list with the records of the returned page.
        mViewModel.getDataListOb.observe(this) { it ->
            adapter.setNewInstance((it.data as PaingBean<HealthDataBean>).records.toMutableList())
        }
        // Rewrites each reading in place before charting: `date` gets the clock time "HH:mm" and
        // `time` gets the "MM-dd" day, both from the epoch-second value originally in `time`. This
        // is skipped when the list is empty or below API 26, and then the recent chart isn't
        // redrawn.
        mViewModel.getRecentyHealthReturnData.observe(this) {
            val listData = (it.data as RecentlyHealthBean)
            if (listData.list.size != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val hour = SimpleDateFormat("HH:mm", Locale.getDefault())
                    val formatter = SimpleDateFormat("MM-dd", Locale.getDefault())
                    for (x in listData.list) {
                        val time = hour.format(Date(x.time.toLong() * 1000))
                        x.date = time
                        val date =
                            formatter.format(Date(x.time.toLong() * 1000))
                        x.time = date
                    }
                    setRecentyHealthData(it.data as RecentlyHealthBean)
                }
            }
        }
    }

    /**
     * Builds one entry pair per reading at x = its position: high in lineList, low in
     * lineListCompare. Both share a label list of [month-day, clock time, high, low], used by the
     * x-axis and the marker.
     */
    private fun setRecentyHealthData(data: RecentlyHealthBean) {
        lineListData = data.list.toMutableList()
        lineList.clear()
        lineListCompare.clear()
        for ((index, x) in lineListData.withIndex()) {
            val entryData = ArrayList<String>()
            entryData.add(x.time)
            entryData.add(x.date)
            entryData.add(x.high.toString())
            entryData.add(x.low.toString())
            lineList.add(
                Entry(
                    index.toFloat(), x.high,
                    entryData
                )
            )
            lineListCompare.add(
                Entry(
                    index.toFloat(), x.low,
                    entryData
                )
            )
        }
        binding.mLineChartList.clear()
        // Bounds get 10 of headroom here and another 10 in initLineChartList, except that the
        // lower bound isn't lowered here when that would go below 0. Highs of 120–150 and lows of
        // 70–95 give 160 and 60 here, and an axis of 50 to 170.
        val yMax = max(data.maxHigh, data.maxLow)
        val yMin = min(data.minHigh, data.minLow)
        initLineChartList(
            if (yMax >= 0) yMax + 10 else yMax,
            if (yMin - 10 < 0) yMin else yMin - 10
        )
    }

    //近期监测
    private val lineList = ArrayList<Entry>()
    private val lineListCompare = ArrayList<Entry>()
    /**
     * Configures the recent chart from scratch. If there are entries, it draws high and low as
     * separate line sets, split wherever a high is NaN.
     */
    private fun initLineChartList(yMax: Float, yMin: Float) {
        binding.mLineChartList.apply {
            // clear() drops any earlier data, so setLineListData and setLineListData2 below build
            // fresh data sets.
            clear()
            setNoDataText(getString(R.string.line_chart_not_data))
            setNoDataTextColor(ContextCompat.getColor(this@XYDataManageAct, R.color.col_455))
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
            setDragEnabled(true)
            // Starts zoomed 1.5 times horizontally. Vertical scaling is then disabled, so the user
            // zooms only along x.
            val matrix = Matrix()
            matrix.postScale(1.5f, 1f)
            viewPortHandler.refresh(matrix, this, false)
            isScaleXEnabled = true
            isScaleYEnabled = false
            // Set the custom X-axis renderer
            setExtraBottomOffset(27f)
            setXAxisRenderer(
                CustomXAxisRenderer(
                    viewPortHandler,
                    xAxis,
                    getTransformer(YAxis.AxisDependency.LEFT)
                )
            )
            xAxis.apply {
                granularity = 1f
                textColor = ContextCompat.getColor(this@XYDataManageAct, R.color.col_92a)
                setEnabled(true)
                setDrawGridLines(false)
                setDrawAxisLine(false)
                position = XAxis.XAxisPosition.BOTTOM
                setAvoidFirstLastClipping(false)
                // Label is the entry's month-day and clock time on two lines. Positions with no
                // entry get an empty label.
                setValueFormatter { value, _ ->
                    val index = value.toInt()
                    if (index in lineList.indices) {
                        val x = (lineList[index].data as MutableList<String>)[0]
                        val y = (lineList[index].data as MutableList<String>)[1]
                        "${x}\n${y}"
                    } else {
                        ""
                    }
                }
            }
            axisLeft.apply {
                // Six labels from yMin - 10 to yMax + 10.
                setLabelCountAndMaxMinValue(6, false, yMin - 10f, yMax + 10f)
                textColor = ContextCompat.getColor(this@XYDataManageAct, R.color.col_92a)
                setDrawAxisLine(false)
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                gridColor = ContextCompat.getColor(this@XYDataManageAct, R.color.col_92a)

                // Set the grid line to be dashed
                val dashPathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
                setGridDashedLine(dashPathEffect)
                setDrawGridLines(true)
                setDrawZeroLine(true)
            }
            // Tap marker showing values with the unit for this data type.
            val mv = ICompareMarkView(
                this@XYDataManageAct, R.layout.mark_view_compare,
                getUnit(pageType.toInt()), ICompareMarkView.MarkPage.TShu
            )
            marker = mv
            mv.setChartView(this)

            axisRight.isEnabled = false

            legend.isEnabled = false
            invalidate()
            // With no readings nothing is set, so the no-data text shows.
            if (lineList.isNotEmpty()) {
                val sets = mutableListOf<ILineDataSet>()
                // Each NaN-free run of readings becomes its own data set, so the line breaks at
                // gaps. Inside a run, x is the position within that run starting at 0, and label
                // data comes from lineList at that same position.
                val highLineSets = splitDataIntoSegmentsLineList(lineListData)
                    .map { segment ->
                        if (segment.isEmpty()) null // Skip empty segments
                        else {
                            val entries = segment.mapIndexed { index, model ->
                                Entry(index.toFloat(), model.high, lineList[index].data)
                            }
                            setLineListData(entries)
                        }
                    }
                    .filterNotNull() // Remove null entries
                val lowLineSets = splitDataIntoSegmentsLineList(lineListData)
                    .map { segment ->
                        if (segment.isEmpty()) null // Skip empty segments
                        else {
                            val entries = segment.mapIndexed { index, model ->
                                Entry(index.toFloat(), model.low, lineListCompare[index].data)
                            }
                            setLineListData2(entries)
                        }
                    }
                    .filterNotNull() // Remove null entries
                // Low sets come first and high sets after, so the high lines are later in the data
                // set order.
                sets.addAll(lowLineSets)
                sets.addAll(highLineSets)
                val data = LineData(sets)
                data.setValueTextSize(9f)
                data.setDrawValues(false)
                setData(data)
                // Scrolls so the newest reading is in view.
                moveViewToX(lineList[lineList.size - 1].x)
            }
        }
    }

    /**
     * If the chart already holds data, reuses its first data set, replaces its values and notifies
     * the chart; otherwise builds a new styled set. initLineChartList clears the chart before
     * calling this, so from there it takes the new-set branch.
     */
    private fun setLineListData(values: List<Entry>): LineDataSet {
        val set1: LineDataSet
        if (binding.mLineChartList.data != null && binding.mLineChartList.data.dataSetCount > 0) {
            val dataSet = binding.mLineChartList.data.getDataSetByIndex(0)
            set1 = dataSet as LineDataSet
            set1.values = values
            binding.mLineChartList.data.notifyDataChanged()
            binding.mLineChartList.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(values, "$values")
            set1.apply {
                mode = LineDataSet.Mode.LINEAR //设置曲线值的圆滑度。
                cubicIntensity = 0.2f // 设置线的弧度
                setDrawFilled(false) //设置包括的范围区域填充颜色
                lineWidth = 2.5f //设置线宽
                setDrawCircleHole(false) //设置圆点是否隐藏中间空心
                circleRadius = 3.5f
                highLightColor = ContextCompat.getColor(this@XYDataManageAct, R.color.col_e0b)
                enableDashedHighlightLine(10f, 5f, 0f)
                setCircleColor(ContextCompat.getColor(this@XYDataManageAct, R.color.col_41c))
                color = ContextCompat.getColor(this@XYDataManageAct, R.color.col_9BDd)
                setDrawHorizontalHighlightIndicator(false)
                // Returns the left axis minimum as the fill baseline. This only affects drawing if
                // fill is turned on.
                setFillFormatter { dataSet, dataProvider ->
                    binding.mLineChartList.axisLeft.axisMinimum
                }
                setValueFormatter { value, _, _, _ ->
                    value.toString()
                }
            }
        }
        return set1
    }

    /**
     * Same as setLineListData, but uses col_9BD for both the line and the dots; it is used for the
     * low series.
     */
    private fun setLineListData2(values: List<Entry>): LineDataSet {
        val set1: LineDataSet
        if (binding.mLineChartList.data != null && binding.mLineChartList.data.dataSetCount > 0) {
            val dataSet = binding.mLineChartList.data.getDataSetByIndex(0)
            set1 = dataSet as LineDataSet
            set1.values = values
            binding.mLineChartList.data.notifyDataChanged()
            binding.mLineChartList.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(values, "$values")
            set1.apply {
                mode = LineDataSet.Mode.LINEAR //设置曲线值的圆滑度。
                cubicIntensity = 0.2f // 设置线的弧度
                setDrawFilled(false) //设置包括的范围区域填充颜色
                lineWidth = 2.5f //设置线宽
                setDrawCircleHole(false) //设置圆点是否隐藏中间空心
                circleRadius = 3.5f
                highLightColor = ContextCompat.getColor(this@XYDataManageAct, R.color.col_e0b)
                enableDashedHighlightLine(10f, 5f, 0f)
                setCircleColor(ContextCompat.getColor(this@XYDataManageAct, R.color.col_9BD))
                color = ContextCompat.getColor(this@XYDataManageAct, R.color.col_9BD)
                setDrawHorizontalHighlightIndicator(false)
                setFillFormatter { dataSet, dataProvider ->
                    binding.mLineChartList.axisLeft.axisMinimum
                }
                setValueFormatter { value, _, _, _ ->
                    value.toString()
                }
            }
        }
        return set1
    }

    //对比情况
    private val lineValue = ArrayList<Entry>()
    private val lineValueCompare = ArrayList<Entry>()
    private val lineValueLow = ArrayList<Entry>()
    private val lineValueCompareLow = ArrayList<Entry>()
    private val barValue = ArrayList<BarEntry>()
    private val barValueCompare = ArrayList<BarEntry>()
    private val barValueLow = ArrayList<BarEntry>()
    private val barValueCompareLow = ArrayList<BarEntry>()

    /**
     * Copies the response into list and listCompare and rebuilds the entry lists for the current
     * mode. It then computes y-axis bounds from the response minima and maxima and draws the high
     * pair of charts, then the low pair.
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
        if (type != 1) {
            // Walks the longer list with i counting down, and every access uses size - 1 - i, so
            // entries are appended in ascending x order. With 7 entries, i = 6 handles index 0 and
            // i = 0 handles index 6.
            for (i in if (list.size < listCompare.size) {
                listCompare.indices.reversed()
            } else {
                list.indices.reversed()
            }) {
                // Month mode evens out the two lengths on the first pass by appending zero models
                // that take their time from the longer list. 28 selected days against 31
                // comparison days appends 3 entries timed like comparison days 29–31. Later passes
                // find equal sizes and add nothing.
                if (type == 3) {
                    when {
                        listCompare.size - list.size > 0 -> {
                            for (x in 1..listCompare.size - list.size) {
                                list.add(
                                    list.size,
                                    DataManageTendencyBean.Model(
                                        listCompare[list.size].time, 0f,
                                        0f, 0f
                                    )
                                )
                            }
                        }

                        listCompare.size - list.size < 0 -> {
                            for (x in 1..0 - (listCompare.size - list.size)) {
                                listCompare.add(
                                    listCompare.size,
                                    DataManageTendencyBean.Model(list[listCompare.size].time, 0f, 0f, 0f)
                                )
                            }
                        }
                    }
                }
                if (type != 1) {
                    when (type) {
                        // Week mode labels by weekday. With 7 entries, i = 6 reads weeker[0] for x
                        // 0 and i = 0 reads weeker[6] for x 6.
                        2 -> {
                            // Marker data is [label, "0" for a high entry or "1" for a low one,
                            // selected value, comparison value]. The same list is attached to the
                            // selected bar and the comparison bar at that x.
                            val highMarkerData = ArrayList<String>()
                            highMarkerData.add(
                                weeker[weeker.size - i - 1]
                            )
                            highMarkerData.add("0")
                            highMarkerData.add(
                                list[list.size - 1 - i].high.toString()
                            )
                            highMarkerData.add(
                                listCompare[listCompare.size - 1 - i]
                                    .high.toString()
                            )
                            //高压值
                            barValue.add(
                                BarEntry(
                                    (list.size - 1 - i)
                                        .toFloat(), list[list.size - 1 - i].high, highMarkerData
                                )
                            )
                            barValueCompare.add(
                                BarEntry(
                                    (listCompare.size - 1 - i).toFloat(),
                                    listCompare[listCompare.size - 1 - i].high, highMarkerData
                                )
                            )
                            //低压值
                            val lowMarkerData = ArrayList<String>()
                            lowMarkerData.add(
                                weeker[weeker.size - i - 1]
                            )
                            lowMarkerData.add("1")
                            lowMarkerData.add(
                                list[list.size - 1 - i].low.toString()
                            )
                            lowMarkerData.add(
                                listCompare[listCompare.size - 1 - i]
                                    .low.toString()
                            )
                            barValueLow.add(
                                BarEntry(
                                    (list.size - 1 - i)
                                        .toFloat(), list[list.size - 1 - i].low, lowMarkerData
                                )
                            )
                            barValueCompareLow.add(
                                BarEntry(
                                    (listCompare.size - 1 - i).toFloat(),
                                    listCompare[listCompare.size - 1 - i].low, lowMarkerData
                                )
                            )
                        }

                        else -> {
                            // Month and year modes label each bar with the model's own time string
                            // instead of a weekday.
                            val highMarkerData = ArrayList<String>()
                            highMarkerData.add(
                                list[list.size - 1 - i].time
                            )
                            highMarkerData.add("0")
                            highMarkerData.add(
                                list[list.size - 1 - i].high.toString()
                            )
                            highMarkerData.add(
                                listCompare[listCompare.size - 1 - i]
                                    .high.toString()
                            )
                            //高压值
                            barValue.add(
                                BarEntry(
                                    (list.size - 1 - i)
                                        .toFloat(), list[list.size - 1 - i].high, highMarkerData
                                )
                            )
                            barValueCompare.add(
                                BarEntry(
                                    (listCompare.size - 1 - i).toFloat(),
                                    listCompare[listCompare.size - 1 - i].high, highMarkerData
                                )
                            )
                            //低压值
                            val lowMarkerData = ArrayList<String>()
                            lowMarkerData.add(
                                list[list.size - 1 - i].time
                            )
                            lowMarkerData.add("1")
                            lowMarkerData.add(
                                list[list.size - 1 - i].low.toString()
                            )
                            lowMarkerData.add(
                                listCompare[listCompare.size - 1 - i]
                                    .low.toString()
                            )
                            barValueLow.add(
                                BarEntry(
                                    (list.size - 1 - i)
                                        .toFloat(), list[list.size - 1 - i].low, lowMarkerData
                                )
                            )
                            barValueCompareLow.add(
                                BarEntry(
                                    (listCompare.size - 1 - i).toFloat(),
                                    listCompare[listCompare.size - 1 - i].low, lowMarkerData
                                )
                            )
                        }
                    }
                } else {
                    val highMarkerData = ArrayList<String>()
                    highMarkerData.add(
                        list[list.size - 1 - i].time
                    )
                    highMarkerData.add("0")
                    highMarkerData.add(
                        list[list.size - 1 - i].high.toString()
                    )
                    highMarkerData.add(
                        listCompare[listCompare.size - 1 - i]
                            .high.toString()
                    )
                    //高压值
                    if (list[list.size - 1 - i].high == 0f && list[list.size - 1 - i].low == 0f) {
                        list[list.size - 1 - i].high = Float.NaN
                        list[list.size - 1 - i].low = Float.NaN
                    } else {
                        list[list.size - 1 - i].high
                        list[list.size - 1 - i].low
                    }
                    lineValue.add(
                        Entry(
                            (list.size - 1 - i)
                                .toFloat(), list[list.size - 1 - i].high, highMarkerData
                        )
                    )
                    if (listCompare[listCompare.size - 1 - i].high == 0f &&
                        listCompare[listCompare.size - 1 - i].low == 0f
                    ) {
                        listCompare[listCompare.size - 1 - i].high = Float.NaN
                        listCompare[listCompare.size - 1 - i].low = Float.NaN
                    } else {
                        listCompare[listCompare.size - 1 - i].high
                        listCompare[listCompare.size - 1 - i].low
                    }
                    lineValueCompare.add(
                        Entry(
                            (listCompare.size - 1 - i)
                                .toFloat(), listCompare[listCompare.size - 1 - i].high, highMarkerData
                        )
                    )

                    //低压值
                    val lowMarkerData = ArrayList<String>()
                    lowMarkerData.add(
                        list[list.size - 1 - i].time
                    )
                    lowMarkerData.add("1")
                    lowMarkerData.add(
                        list[list.size - 1 - i].low.toString()
                    )
                    lowMarkerData.add(
                        listCompare[listCompare.size - 1 - i]
                            .low.toString()
                    )
                    lineValueLow.add(
                        Entry(
                            (list.size - 1 - i)
                                .toFloat(), list[list.size - 1 - i].low, lowMarkerData
                        )
                    )
                    lineValueCompareLow.add(
                        Entry(
                            (listCompare.size - 1 - i).toFloat(),
                            listCompare[listCompare.size - 1 - i].low, lowMarkerData
                        )
                    )
                }
            }
        } else {
            // Day mode orders the merged beans by their "HH:mm" text, which sorts correctly
            // because hours and minutes are zero-padded. Each bean's index then records its
            // position, so line entries and their marker data can be matched by index later.
            chartLineList.sortWith { data1, data2 ->
                data1.sort.compareTo(
                    data2.sort
                )
            }
            var index = 0
            for (x in chartLineList) {
                x.index = index
                index++
            }
            // Same countdown approach as above, so entries go in ascending x order.
            for (i in chartLineList.indices.reversed()) {
                // Marker strings are built before zeros are turned into NaN, so an empty slot
                // shows as "0.0" in the marker.
                val highMarkerData = ArrayList<String>()
                highMarkerData.add(
                    chartLineList[chartLineList.size - 1 - i].time
                )
                highMarkerData.add("0")
                highMarkerData.add(
                    chartLineList[chartLineList.size - 1 - i].high.toString()
                )
                highMarkerData.add(
                    chartLineList[chartLineList.size - 1 - i].highCompare.toString()
                )

                //高压值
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
                        (chartLineList.size - 1 - i)
                            .toFloat(), chartLineList[chartLineList.size - 1 - i].high, highMarkerData
                    )
                )
                lineValueCompare.add(
                    Entry(
                        (chartLineList.size - 1 - i)
                            .toFloat(), chartLineList[chartLineList.size - 1 - i].highCompare, highMarkerData
                    )
                )
                //低压值
                val lowMarkerData = ArrayList<String>()
                lowMarkerData.add(
                    chartLineList[chartLineList.size - 1 - i].time
                )
                lowMarkerData.add("1")
                lowMarkerData.add(
                    chartLineList[chartLineList.size - 1 - i].low.toString()
                )
                lowMarkerData.add(
                    chartLineList[chartLineList.size - 1 - i].lowCompare.toString()
                )
                if (chartLineList[chartLineList.size - 1 - i].low == 0f) {
                    chartLineList[chartLineList.size - 1 - i].low = Float.NaN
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
                        (chartLineList.size - 1 - i)
                            .toFloat(), chartLineList[chartLineList.size - 1 - i].low, lowMarkerData
                    )
                )
                lineValueCompareLow.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].lowCompare, lowMarkerData
                    )
                )
            }
        }
        // Clears all four comparison charts; only the pair matching the mode is redrawn.
        binding.mLineChart.clear()
        binding.mBarChart.clear()

        binding.mLineChartTwo.clear()
        binding.mBarChartTwo.clear()

        // 取两组数据中非 0 的最值作为 Y 轴范围
        var highAxisMin: Float
        var lowAxisMin: Float
        when {
            data.value.minHigh != 0f && data.valueCompare.minHigh != 0f -> {
                highAxisMin = min(data.value.minHigh, data.valueCompare.minHigh)
            }

            data.value.minHigh == 0f && data.valueCompare.minHigh != 0f -> {
                highAxisMin = data.valueCompare.minHigh
            }

            data.valueCompare.minHigh == 0f && data.value.minHigh != 0f -> {
                highAxisMin = data.value.minHigh
            }

            else -> {
                highAxisMin = min(data.value.minHigh, data.valueCompare.minHigh)
            }
        }
        when {
            data.value.minLow != 0f && data.valueCompare.minLow != 0f -> {
                lowAxisMin = min(data.value.minLow, data.valueCompare.minLow)
            }

            data.value.minLow == 0f && data.valueCompare.minLow != 0f -> {
                lowAxisMin = data.valueCompare.minLow
            }

            data.valueCompare.minLow == 0f && data.value.minLow != 0f -> {
                lowAxisMin = data.value.minLow
            }

            else -> {
                lowAxisMin = min(data.value.minLow, data.valueCompare.minLow)
            }
        }
        var highAxisMax: Float
        var lowAxisMax: Float
        when {
            data.value.maxHigh != 0f && data.valueCompare.maxHigh != 0f -> {
                highAxisMax = max(data.value.maxHigh, data.valueCompare.maxHigh)
            }

            data.value.maxHigh == 0f && data.valueCompare.maxHigh != 0f -> {
                highAxisMax = data.valueCompare.maxHigh
            }

            data.valueCompare.maxHigh == 0f && data.value.maxHigh != 0f -> {
                highAxisMax = data.value.maxHigh
            }

            else -> {
                highAxisMax = max(data.value.maxHigh, data.valueCompare.maxHigh)
            }
        }
        when {
            data.value.maxLow != 0f && data.valueCompare.maxLow != 0f -> {
                lowAxisMax = max(data.value.maxLow, data.valueCompare.maxLow)
            }

            data.value.maxLow == 0f && data.valueCompare.maxLow != 0f -> {
                lowAxisMax = data.valueCompare.maxLow
            }

            data.valueCompare.maxLow == 0f && data.value.maxLow != 0f -> {
                lowAxisMax = data.value.maxLow
            }

            else -> {
                lowAxisMax = max(data.value.maxLow, data.valueCompare.maxLow)
            }
        }

        // High values go to the first chart pair and low values to the second. Each call redraws
        // only the chart kind for the current mode.
        initChart(
            true, lineValue, lineValueCompare, barValue, barValueCompare, binding.mLineChart,
            binding.mBarChart, highAxisMin, highAxisMax
        )
        initChart(
            false, lineValueLow, lineValueCompareLow, barValueLow, barValueCompareLow,
            binding.mLineChartTwo, binding.mBarChartTwo, lowAxisMin, lowAxisMax
        )
    }

    /**
     * Draws the line chart for the day view (type 1) and the bar chart for the others; only the
     * chart for the current type is touched. yAxisMin and yAxisMax bound the left value axis.
     */
    private fun initChart(
        isHigh: Boolean,
        lineValue: ArrayList<Entry>,
        lineValueCompare: ArrayList<Entry>,
        barValue: ArrayList<BarEntry>,
        barValueCompare: ArrayList<BarEntry>,
        mLineChart: LineChart,
        mBarChart: BarChart,
        yAxisMin: Float,
        yAxisMax: Float
    ) {
        // Day mode draws lines from chartLineList; other modes draw grouped bars from the bar
        // entry lists.
        if (type == 1) {
            mLineChart.apply {
                clear()
                setNoDataText(getString(R.string.line_chart_not_data))
                setNoDataTextColor(ContextCompat.getColor(this@XYDataManageAct, R.color.col_455))
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                setBackgroundColor(Color.WHITE)
                description.isEnabled = false
                setTouchEnabled(true)
                setScaleEnabled(true)
                setPinchZoom(false)
                //设置可视X轴范围
                setVisibleXRangeMaximum(10f)
                setVisibleXRangeMinimum(2f)
                setDrawGridBackground(false)
                maxHighlightDistance = 300f
                setDragEnabled(true)
                val matrix = Matrix()
                // Applies a horizontal scale of 0.5 to the viewport matrix as the starting zoom.
                matrix.postScale(0.5f, 1f)
                viewPortHandler.refresh(matrix, this, false)
                isScaleXEnabled = true
                isScaleYEnabled = false
                xAxis.apply {
                    granularity = 1f
                    textColor = ContextCompat.getColor(this@XYDataManageAct, R.color.col_92a)
                    setEnabled(true)
                    setDrawGridLines(false)
                    setDrawAxisLine(false)
                    position = XAxis.XAxisPosition.BOTTOM
                    setAvoidFirstLastClipping(false)
                    // Label is the first marker string of the entry at that x. x values without an
                    // entry get an empty label.
                    setValueFormatter { value, _ ->
                        val index = value.toInt()
                        if (index in lineValue.indices) {
                            ((lineValue[index].data as MutableList<String>)[0]).toString()
                        } else {
                            ""
                        }
                    }
                }

                axisLeft.apply {
                    // Pads the range slightly: bounds of 118 and 150 give an axis from 117.6 to
                    // 150.3.
                    this.setLabelCountAndMaxMinValue(6, false, yAxisMin - 0.4f, yAxisMax + 0.3f)
                    textColor = ContextCompat.getColor(this@XYDataManageAct, R.color.col_92a)
                    setDrawAxisLine(false)
                    setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                    gridColor = ContextCompat.getColor(this@XYDataManageAct, R.color.col_92a)

                    // Set the grid line to be dashed
                    val dashPathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
                    setGridDashedLine(dashPathEffect)
                    setDrawGridLines(true)
                    setDrawZeroLine(true)
                }
                val mv = ICompareMarkView(
                    this@XYDataManageAct, R.layout.mark_view_compare,
                    getUnit(pageType.toInt()), ICompareMarkView.MarkPage.XYa
                )
                marker = mv
                mv.setChartView(this)

                axisRight.isEnabled = false

                legend.isEnabled = false
                invalidate()
                if (lineValue.isNotEmpty()) {
                    val sets = mutableListOf<ILineDataSet>()
                    // Segments follow the NaN breaks in chartLineList. x is the bean's index, so a
                    // gap keeps later points at their true position, and lineValue[model.index] is
                    // the entry at that same x, which supplies its marker data.
                    val iLineDataSets1 = splitDataIntoSegmentsLine(chartLineList, isHigh)
                        .map { segment ->
                            if (segment.isEmpty()) null // Skip empty segments
                            else {
                                val entries = segment.mapIndexed { _, model ->
                                    Entry(
                                        model.index.toFloat(),
                                        if (isHigh) model.high else model.low,
                                        lineValue[model.index].data
                                    )
                                }
                                // The chart was cleared above, so setData builds a new styled set
                                // for each segment.
                                this@XYDataManageAct.setData(mLineChart, entries)
                            }
                        }
                        .filterNotNull() // Remove null entries
                    sets.addAll(iLineDataSets1)
                    val iLineDataSets = splitDataIntoSegmentsLineCompare(chartLineList, isHigh)
                        .map { segment ->
                            if (segment.isEmpty()) null // Skip empty segments
                            else {
                                val entries = segment.mapIndexed { _, model ->
                                    Entry(
                                        model.index.toFloat(),
                                        if (isHigh) model.highCompare else model.lowCompare,
                                        lineValueCompare[model.index].data
                                    )
                                }
                                setData2(mLineChart, entries)
                            }
                        }
                        .filterNotNull() // Remove null entries
                    sets.addAll(iLineDataSets)
                    val data = LineData(sets)
                    data.setValueTextSize(9f)
                    data.setDrawValues(false)
                    setData(data)
                    // Scrolls so the last point is in view.
                    moveViewToX(lineValue[lineValue.size - 1].x)
                }
            }
        } else {
            mBarChart.apply {
                clear()
                setNoDataText(getString(R.string.line_chart_not_data))
                setNoDataTextColor(ContextCompat.getColor(this@XYDataManageAct, R.color.col_455))
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                // With no bars on either side, the chart stays cleared and shows its no-data text.
                if (barValue.size != 0 || barValueCompare.size != 0) {
                    setBackgroundColor(Color.WHITE)
                    description.isEnabled = false
                    setTouchEnabled(true)
                    setPinchZoom(true)
                    setDrawGridBackground(false)
                    maxHighlightDistance = 300f
                    setDragEnabled(true)
                    isScaleXEnabled = true
                    isScaleYEnabled = false // 设置禁止垂直方向缩放

                    xAxis.apply {
                        granularity = 1f
                        textColor = ContextCompat.getColor(this@XYDataManageAct, R.color.col_92a)
                        textSize = 9f
                        axisMinimum = 0f
                        // Sets the starting horizontal zoom from the bar count before data is
                        // attached; see scaleNum.
                        setChartData(barValue.size, mBarChart)
                        setEnabled(true)
                        setDrawGridLines(false)
                        setDrawAxisLine(false)
                        xOffset = 0.6f
                        position = XAxis.XAxisPosition.BOTTOM
                        // Label is the first marker string: the weekday for weeks, the model time
                        // for months and years.
                        setValueFormatter { value, _ ->
                            val index = value.toInt()
                            if (index in barValue.indices) {
                                (barValue[index].data as MutableList<String>)[0].toString()
                            } else {
                                ""
                            }
                        }
                    }


                    axisLeft.apply {
                        // Bars use the raw bounds with no padding.
                        this.setLabelCountAndMaxMinValue(6, false, yAxisMin, yAxisMax)
                        textColor = ContextCompat.getColor(this@XYDataManageAct, R.color.col_92a)
                        setDrawAxisLine(false)
                        setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                        gridColor = ContextCompat.getColor(this@XYDataManageAct, R.color.col_92a)

                        // Set the grid line to be dashed
                        val dashPathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
                        setGridDashedLine(dashPathEffect)
                        setDrawGridLines(true)
                        setDrawZeroLine(true)
                        xOffset = 5f
                    }
                    val mv = ICompareMarkView(
                        this@XYDataManageAct, R.layout.mark_view_compare,
                        getUnit(pageType.toInt()), ICompareMarkView.MarkPage.XYa
                    )
                    marker = mv
                    mv.setChartView(this)
                    axisRight.isEnabled = false
                    legend.isEnabled = false
                    val iBarDataSetList = ArrayList<IBarDataSet>()
                    // Selected-period bars. Values are hidden, so only the marker shows numbers.
                    val set1 = BarDataSet(barValue, "DataSet 1")
                    set1.setDrawValues(false)
                    set1.setValueTextColor(ContextCompat.getColor(this@XYDataManageAct, R.color.col_9BDd))
                    set1.setHighLightColor(ContextCompat.getColor(this@XYDataManageAct, R.color.col_C6B))
                    set1.setColor(ContextCompat.getColor(this@XYDataManageAct, R.color.col_9BDd))
                    iBarDataSetList.add(set1)

                    // Comparison-period bars, grouped next to the selected bars.
                    val set2 = BarDataSet(barValueCompare, "DataSet2")
                    set2.setValueTextColor(ContextCompat.getColor(this@XYDataManageAct, R.color.col_8c6))
                    set2.setHighLightColor(ContextCompat.getColor(this@XYDataManageAct, R.color.col_8c6))
                    set2.setColor(ContextCompat.getColor(this@XYDataManageAct, R.color.col_9BD))
                    val data = BarData(set2)
                    iBarDataSetList.add(set2)
                    val data1 = BarData(iBarDataSetList)
                    data1.setValueTextSize(9f)
                    data1.setDrawValues(false)
                    // A first width and grouping are applied here. They are replaced at the end of
                    // this block by a width of 0.36 and a second groupBars call, which is what the
                    // chart keeps.
                    var barWidth = 0f
                    if (type == 2) {
                        barWidth = 0.34f
                        data1.barWidth = barWidth
                    } else {
                        barWidth = calculateBarWidth(
                            data1.dataSetCount
                        )
                        data1.barWidth =
                            barWidth
                    }

                    data1.groupBars(0f, 0.14f, 0.03f)
                    // Centres labels under each group instead of at the group edges.
                    xAxis.setCenterAxisLabels(true)
                    xAxis.axisMinimum = 0f
                    xAxis.axisMaximum = barValueCompare.size.toFloat()
                    // Final grouping: with two sets the group width is 2 × (0.36 + 0.04) + 0.2 =
                    // 1.0. Each group fills exactly one x unit, so group n runs from n to n + 1,
                    // matching the axis limits of 0 to the comparison count.
                    data1.barWidth = 0.36f
                    data1.groupBars(0f, 0.2f, 0.04f)
                    this.data = data1
                    invalidate()
                }
            }
        }
    }

    /**
     * Reuses the chart's first data set when the chart already has data; otherwise builds a new
     * styled set. initChart clears the chart first, so from there a new set is built for each
     * segment.
     */
    private fun setData(mLineChart: LineChart, values: List<Entry>): LineDataSet {
        val set1: LineDataSet
        if (mLineChart.data != null && mLineChart.data.dataSetCount > 0) {
            set1 = mLineChart.data.getDataSetByIndex(
                0
            ) as LineDataSet
            set1.values = values
            mLineChart.data.notifyDataChanged()
            mLineChart.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(values, "DataSet 1")
            set1.apply {
                mode = LineDataSet.Mode.LINEAR //设置曲线值的圆滑度。
                cubicIntensity = 0.2f // 设置线的弧度
                setDrawFilled(false) //设置包括的范围区域填充颜色
                lineWidth = 2.5f //设置线宽
                setDrawCircleHole(false) //设置圆点是否隐藏中间空心
                setDrawCircles(true)
                circleRadius = 3.5f
                highLightColor = ContextCompat.getColor(this@XYDataManageAct, R.color.col_e0b)
                enableDashedHighlightLine(10f, 5f, 0f)
                setCircleColor(ContextCompat.getColor(this@XYDataManageAct, R.color.col_41c))
                color = ContextCompat.getColor(this@XYDataManageAct, R.color.col_9BDd)
                setDrawHorizontalHighlightIndicator(false)
                setFillFormatter { dataSet, dataProvider ->
                    // 获取该数据集的 Y 轴最小值
                    mLineChart.axisLeft.axisMinimum
                }
                setValueFormatter { value, _, _, _ ->
                    value.toString()
                }
            }
            val data = LineData()
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set1
    }

    /**
     * Same as setData but for the comparison lines, using col_9BD for the line and dots.
     */
    private fun setData2(mLineChart: LineChart, values: List<Entry>): LineDataSet {
        val set1: LineDataSet
        if (mLineChart.data != null && mLineChart.data.dataSetCount > 0) {
            set1 = mLineChart.data.getDataSetByIndex(
                0
            ) as LineDataSet
            set1.values = values
            mLineChart.data.notifyDataChanged()
            mLineChart.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(values, "DataSet 2")
            set1.apply {
                mode = LineDataSet.Mode.LINEAR //设置曲线值的圆滑度。
                cubicIntensity = 0.2f // 设置线的弧度
                setDrawFilled(false) //设置包括的范围区域填充颜色
                lineWidth = 2.5f //设置线宽
                setDrawCircleHole(false) //设置圆点是否隐藏中间空心
                setDrawCircles(true)
                circleRadius = 3.5f
                highLightColor = ContextCompat.getColor(this@XYDataManageAct, R.color.col_e0b)
                enableDashedHighlightLine(10f, 5f, 0f)
                setCircleColor(ContextCompat.getColor(this@XYDataManageAct, R.color.col_9BD))
                color = ContextCompat.getColor(this@XYDataManageAct, R.color.col_9BD)
                setDrawHorizontalHighlightIndicator(false)
                setFillFormatter { dataSet, dataProvider ->
                    // 获取该数据集的 Y 轴最小值
                    mLineChart.axisLeft.axisMinimum
                }
                setValueFormatter { value, _, _, _ ->
                    value.toString()
                }
            }
            val data = LineData()
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set1
    }

    /**
     * 分割 XYaDataManageChartBean 列表，遇到高压或低压为 NaN 时断开曲线
     */
    private fun splitDataIntoSegmentsLine(
        dataList: MutableList<XYaDataManageChartBean>,
        isHigh: Boolean
    ): MutableList<MutableList<XYaDataManageChartBean>> {
        // Works in a single pass. A non-NaN value joins the current run, a NaN closes a non-empty
        // run, and a trailing run is kept. Highs of 120, NaN, NaN, 125, 130 give [120] and [125,
        // 130]; an all-NaN or empty list gives no segments.
        val segments = mutableListOf<MutableList<XYaDataManageChartBean>>()
        var currentSegment = mutableListOf<XYaDataManageChartBean>()

        for (model in dataList) {
            if (isHigh) {
                if (model.high.isNaN()) {
                    if (currentSegment.isNotEmpty()) {
                        segments.add(currentSegment)
                        currentSegment = mutableListOf()
                    }
                } else {
                    currentSegment.add(model)
                }
            } else {
                if (model.low.isNaN()) {
                    if (currentSegment.isNotEmpty()) {
                        segments.add(currentSegment)
                        currentSegment = mutableListOf()
                    }
                } else {
                    currentSegment.add(model)
                }
            }
        }
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }
        return segments
    }


    /**
     * 分割 XYaDataManageChartBean 列表，遇到对比高压或对比低压为 NaN 时断开曲线
     */
    private fun splitDataIntoSegmentsLineCompare(
        dataList: MutableList<XYaDataManageChartBean>,
        isHigh: Boolean
    ): MutableList<MutableList<XYaDataManageChartBean>> {
        // Same splitting as splitDataIntoSegmentsLine, but on the comparison slots.
        val segments = mutableListOf<MutableList<XYaDataManageChartBean>>()
        var currentSegment = mutableListOf<XYaDataManageChartBean>()

        for (model in dataList) {
            if (isHigh) {
                if (model.highCompare.isNaN()) {
                    if (currentSegment.isNotEmpty()) {
                        segments.add(currentSegment)
                        currentSegment = mutableListOf()
                    }
                } else {
                    currentSegment.add(model)
                }
            } else {
                if (model.lowCompare.isNaN()) {
                    if (currentSegment.isNotEmpty()) {
                        segments.add(currentSegment)
                        currentSegment = mutableListOf()
                    }
                } else {
                    currentSegment.add(model)
                }
            }
        }
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }
        return segments
    }

    /**
     * 分割 DataManageTendencyBean.Model 列表，遇到高压为 NaN 时断开曲线
     */
    fun splitDataIntoSegments(
        dataList: MutableList<DataManageTendencyBean.Model>
    ): MutableList<MutableList<DataManageTendencyBean.Model>> {
        // Same run splitting as the other split methods, applied to the model's high value.
        val segments = mutableListOf<MutableList<DataManageTendencyBean.Model>>()
        var currentSegment = mutableListOf<DataManageTendencyBean.Model>()
        for (model in dataList) {
            if (model.high.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(model)
            }
        }
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }
        return segments
    }

    private fun checkData(segmentsCompare: MutableList<MutableList<DataManageTendencyBean.Model>>): MutableList<MutableList<DataManageTendencyBean.Model>> {
        // 检查数据起点和终点 前后补两个点,前面00：00 后面23：50
        if (segmentsCompare[0][0].time != "00:00") {
            val element =
                mutableListOf<DataManageTendencyBean.Model>()
            element.add(
                DataManageTendencyBean.Model("00:00", 0f, 0f, 0f)
            )
            segmentsCompare.add(element)
        }

        if (segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != "23:50") {
            val element =
                mutableListOf<DataManageTendencyBean.Model>()
            element.add(
                DataManageTendencyBean.Model("23:50", 0f, 0f, 0f)
            )
            segmentsCompare.add(element)
        }
        return segmentsCompare
    }

    /**
     * 将时间字符串转换为数组索引
     * @param time 形如"00:00"-"23:50"的时间字符串
     * @return 以10分钟为单位的索引
     */
    fun convertTimeToIndex(time: String): Int {
        val parts = time.split(":")
        val hour = parts[0].toInt()
        val minute = parts[1].toInt()
        // "08:35" is 515 minutes, and integer division gives 51; "23:50" gives 143.
        val totalMinutes = hour * 60 + minute
        return (totalMinutes / 10)
    }

    /**
     * Sets a bar chart's starting horizontal zoom by refreshing its viewport with a matrix scaled
     * by count × 2/15.
     */
    private fun setChartData(count: Int, mChart: BarChart) {
        //定义放大的倍数
        val matrix2 = Matrix()
        matrix2.postScale(scaleNum(count), 1f)
        //set the matrix
        mChart.viewPortHandler.refresh(matrix2, mChart, false)
    }

    /**
     * 根据X轴的数据量计算缩放比
     *
     * @param xCount 数目
     * @return 缩放比
     */
    private fun scaleNum(xCount: Int): Float {
        val scaleHight = scalePercent
        // 7 bars give about 0.93, 12 give 1.6, and 31 give about 4.13.
        return xCount * scaleHight
    }

    // 计算柱子的宽度
    private fun calculateBarWidth(dataCount: Int): Float {
        // Width shrinks as data sets are added and stays between 0.29 and 0.38. One set gives 1.0
        // → 0.38, two give 0.45 → 0.38, and three give 0.267 → 0.29.
        return max(
            0.29f,
            min(0.38f, (1 - (dataCount - 1) * 0.1f) / dataCount)
        )
    }

    //得到dayCount天前的日期
    private fun getDateAdd(dayCount: Int): Date {
        // Goes back dayCount days from now; 6 gives the date six days ago.
        val calendar = Calendar.getInstance() //得到日历
        calendar.add(Calendar.DATE, -dayCount) //设置为前dayCount天
        return calendar.time
    }

    //得到n天之后的日期
    private fun getdateMunise(dayCount: Int): Date {
        // Adds dayCount days, so negative values go back; -1 is yesterday.
        val calendar = Calendar.getInstance() //得到日历
        calendar.add(Calendar.DAY_OF_YEAR, dayCount) //设置为后dayCount天
        return calendar.time
    }

    /**
     * With Monday as the first day of the week, moves back weeksAgo weeks and sets DAY_OF_WEEK to
     * Monday or Sunday. That gives the week's Monday and the Sunday that ends it; 1 gives last
     * week. The result is "start至end".
     */
    fun getPreviousWeekDateRange(weeksAgo: Int): String {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.time

        // 计算 weeksAgo 周之前的星期一
        val monday = (calendar.clone() as Calendar).apply {
            add(Calendar.WEEK_OF_YEAR, -weeksAgo)
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        }

        // 计算 weeksAgo 周之前的星期日
        val sunday = (calendar.clone() as Calendar).apply {
            add(Calendar.WEEK_OF_YEAR, -weeksAgo)
            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        }

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startDate = dateFormat.format(monday.time)
        val endDate = dateFormat.format(sunday.time)

        return "$startDate" + "至" + "$endDate"
    }

    /**
     * Returns a single month string "yyyy-MM", monthsAgo months before today; 1 gives last month.
     */
    fun getPreviousMonthDateRange(monthsAgo: Int): String {
        val calendar = Calendar.getInstance()

        // 计算 monthsAgo 月之前的日期
        calendar.add(Calendar.MONTH, -monthsAgo)

        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val endDateString = dateFormat.format(calendar.time)

        return endDateString
    }

    /**
     * Callbacks for the comparison pickers. Each sets the mode and reloads with both date fields;
     * the activity is passed in explicitly rather than captured as this.
     */
    private fun yearCompareCallback(act: XYDataManageAct): () -> Unit = {
        act.type = 4
        act.mViewModel.interceptingDate(
            act.id, act.type, act.pageType,
            act.binding.tvShowDate.text.toString(),
            act.binding.tvHideDate.text.toString()
        )
    }

    private fun monthCompareCallback(act: XYDataManageAct): () -> Unit = {
        act.type = 3
        act.mViewModel.interceptingDate(
            act.id, act.type, act.pageType,
            act.binding.tvShowDate.text.toString(),
            act.binding.tvHideDate.text.toString()
        )
    }

    private fun dayCompareCallback(act: XYDataManageAct): () -> Unit = {
        act.type = 1
        act.mViewModel.interceptingDate(
            act.id, act.type, act.pageType,
            act.binding.tvShowDate.text.toString(),
            act.binding.tvHideDate.text.toString()
        )
    }

    /**
     * Lists weekly ranges from about a year before today up to valueDate, or today when valueDate
     * is null, newest first. Each entry is "Monday至Sunday". A week is included when its Monday
     * falls before the end, so a week that began before the end date is listed even if it ends
     * after it.
     */
    private fun buildWeekLower26(valueDate: Date?): MutableList<String> {
        val start = Calendar.getInstance()
        start.firstDayOfWeek = Calendar.MONDAY
        start.add(Calendar.YEAR, -1)

        val end = Calendar.getInstance()

        if (valueDate != null) {
            end.time = valueDate
        }

        val weekRanges = mutableListOf<String>()
        val calendar = start.clone() as Calendar
        // Moves the start to the Monday of its week, using the Monday-first setting made above on
        // the calendar this one is cloned from.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        while (calendar.before(end)) {
            val endDate = (calendar.clone() as Calendar)
            endDate.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            weekRanges.add(
                "${SimpleDateFormat("yyyy-MM-dd").format(calendar.time)}至${
                    SimpleDateFormat("yyyy-MM-dd").format(endDate.time)
                }"
            )
            calendar.add(Calendar.WEEK_OF_YEAR, 1) // 移动到下周的星期一
        }
        // Reversed so the newest week is at index 0, the wheel's first item.
        weekRanges.reverse()
        return weekRanges
    }

    /**
     * Unit shown in the markers, by data type. Unknown types give an empty unit.
     */
    fun getUnit(dataType: Int): String {
        return when (dataType) {
            1 -> { //血糖
                "mmol/L"
            }

            2 -> { //血压
                "mmHg"
            }

            3 -> { //体重
                "kg"
            }

            4 -> { //血尿酸
                "μmol/L"
            }

            5 -> { //尿酮体
                "mmol/l"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Splits recent readings into runs of non-NaN high values, as the other split methods do.
     * initLineChartList uses it for both the high and the low lines.
     */
    private fun splitDataIntoSegmentsLineList(dataList: List<RecentlyHealthBean.ChartList>): List<List<RecentlyHealthBean.ChartList>> {
        val result = mutableListOf<List<RecentlyHealthBean.ChartList>>()
        var currentSegment = mutableListOf<RecentlyHealthBean.ChartList>()
        for (item in dataList) {
            if (item.high.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    result.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(item)
            }
        }
        if (currentSegment.isNotEmpty()) {
            result.add(currentSegment)
        }
        return result
    }
}
