/*
 * Shows a member's health measurements of one kind as a comparison between a selected period and a
 * comparison period, by day, week, month or year, together with a line chart of recent readings
 * and a list of records. A tab tap or a picker callback sets type and writes date strings into the
 * select and comparison TextViews, then calls mViewModel.interceptingDate with those strings. The
 * trend observer reshapes the reply (building chartLineList for days, calling fillMissingData
 * otherwise) and passes it to setChartdata, which fills the entry lists and calls initChart to
 * draw a two-line chart for days or a grouped bar chart for other periods. The date TextViews,
 * type and the entry lists are shared state: the axis formatters and markers read the entry lists
 * lazily, so those lists must be filled before the chart is drawn. initView must run before any
 * date TextView or add button is tapped, because it installs the pickers, the bottom sheet and the
 * click handlers.
 */
package com.weltero.health.fragment.data_management

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.charts.BarChart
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
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.TimeSelectCompare
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.TZhongDataManageEvent
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.act.datamanage.DataManageShowAdapter
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.databinding.ActDataManageTendencyBinding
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
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment bound to DataManageVm; the arguments read in initData pick the member and the
 * measurement code that every request, label, unit and upload below uses.
 */
class DataManageTendencyFrag : BaseFragList<DataManageVm>() {

    /**
     * Returning binding.root forces the lazy binding below to inflate the layout on first use.
     */
    override fun setLayout(): View = binding.root

    override fun setViewModel() = DataManageVm()

    /**
     * Inflated once, on first access, from the fragment's layoutInflater, so it must not be
     * touched before the fragment is attached; every view in the file is reached through it.
     */
    val binding by lazy { ActDataManageTendencyBinding.inflate(layoutInflater) }

    /**
     * Member id sent as the first argument of every view-model request and as memberId or userId
     * in uploads and navigation bundles; it can only be written through setId or inside this
     * class.
     */
    var id_2 = ""
        private set
    /**
     * Lets a host set id_2 from outside; initData assigns it again from the "id" argument, so a
     * value set here before initData runs is replaced, and a missing argument turns into the text
     * "null" through toString.
     */
    fun setId(id: String) {
        this.id_2 = id
    }

    /**
     * Arrow images for the comparison result: the observer uses index 2 when the comparison
     * average is higher, index 1 when it is lower and index 0 otherwise, so the source must hold
     * at least three entries.
     */
    private val imageIds: Array<Int> by lazy { createImageIds() }//趋势图片
    /**
     * Tab positions 0 to 3 map in onTabSelect to type 1 to 4, so the order here must stay day,
     * week, month, year.
     */
    private val mTitles = arrayOf("日", "周", "月", "年")
    /**
     * Seven weekday labels, Monday first, used as bar labels in week mode; setChartdata indexes
     * them by bar position, so a week must have at most seven points.
     */
    val weeker: Array<String> by lazy { createWeeker() }
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Stays null until initBottomDialog finds the wheel in the sheet layout; the confirm handler
     * returns early while it is null.
     */
    private var weekWheelView: WheelView? = null
    /**
     * Entries for the recent-readings chart; each carries a four-string list whose first two
     * items, the MM-dd text and the HH:mm text, the x-axis formatter joins into a two-line label.
     */
    private var lineList = ArrayList<Entry>()
    /**
     * Day-mode entries for the selected and comparison periods; both are indexed by the same x
     * position as chartLineList, and their data lists feed the marker.
     */
    var lineValue = ArrayList<Entry>()
    private var lineValueCompare = ArrayList<Entry>()
    /**
     * Bar entries for the selected and comparison periods in week, month and year mode; the bar
     * x-axis formatter and axisMaximum read their sizes, so they must be rebuilt before initChart.
     */
    var barValue = ArrayList<BarEntry>()
    private var barValueCompare = ArrayList<BarEntry>()
    /**
     * Assigned in setRecentyHealthData before initLineChartList reads it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var lineListData: List<RecentlyHealthBean.ChartList>
    /**
     * Day-mode points from both periods merged into one list, sorted by time of day in
     * setChartdata; the trend observer clears it on every reply so points never pile up across
     * requests.
     */
    private var chartLineList: MutableList<DataManageChartBean> = arrayListOf()
    /**
     * Working copies of the two period lists that setChartdata may pad with zero-value models
     * without touching the reply object.
     */
    private var list: MutableList<DataManageTendencyBean.Model> = arrayListOf()
    private var listCompare: MutableList<DataManageTendencyBean.Model> = arrayListOf()
    /**
     * Horizontal zoom per bar used by scaleNum: 30 bars give 30 × 0.13333334 ≈ 4.0, so about a
     * quarter of them fit the screen at once.
     */
    private val scalePercent = 0.13333334f
    /**
     * Tells the bottom-sheet confirm handler where the chosen week goes: 1 writes the select
     * TextViews, any other value writes the comparison TextViews; the two date click handlers set
     * it before showing the sheet.
     */
    private var week = 1//1 选择周 其他 为对比周
    /**
     * Current period mode; set by the tabs and picker callbacks and read by the pickers, the trend
     * observer, setChartdata and initChart to pick between the line chart and the bar chart.
     */
    var type = 1//1 按日  2按周  3按月  4按年
    /**
     * Measurement code taken from the "pageType" argument; several places call toInt on it, which
     * throws NumberFormatException unless it is numeric, so the argument must always be present
     * and numeric.
     */
    @JvmField
    var pageType = "" // 1 血糖 2 血压 3 体重
    /**
     * Passed on unchanged as the exceptionKey extra when opening the record list activity.
     */
    private var titleStr = ""

    /**
     * Created lazily because requireContext only works once the fragment is attached;
     * initBottomDialog sets its content before either date handler shows it.
     */
    private val bottomSheetDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(requireContext())
    }

    /**
     * Builds the week picker sheet once: a non-cyclic wheel of "start至end" ranges, a sheet that
     * opens expanded and cannot be swiped away, and cancel and confirm buttons. The confirm
     * handler writes the chosen range into the TextViews that week selects and asks for new trend
     * data with both date texts.
     */
    fun initBottomDialog() {
        val bottomSheetView =
            LayoutInflater.from(requireContext()).inflate(R.layout.bottom_sheet_layout, null)
        bottomSheetDialog.setContentView(bottomSheetView)
        weekWheelView = bottomSheetView.findViewById(R.id.wheelView)
        weekWheelView?.setCyclic(false) // 设置是否循环
        // buildWeekLower26 lists weeks newest first, the first being the week that contains today;
        // removing index 0 makes the choices start with last week, matching the default from
        // getPreviousWeekDateRange(1).
        val numbers = buildWeekLower26(null)
        numbers.removeAt(0)
        weekWheelView?.adapter = ArrayWheelAdapter(numbers)
        // The peek height is 60 percent of the screen height; a 2400 px screen gives 1440 px.
        val  screenHeight = resources.displayMetrics.heightPixels
        val peekHeight = (screenHeight * 0.6).toInt() // 设置 BottomSheet 高度为屏幕的 0.6
        bottomSheetDialog.behavior.peekHeight = peekHeight
        // With hiding off and the state set to expanded, the sheet cannot be dragged shut and
        // closes through the two buttons.
        bottomSheetDialog.behavior.isHideable = false
        // 设置展开状态
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // 获取按钮并设置点击事件
        val cancelButton = bottomSheetView.findViewById<TextView>(R.id.cancel_button)
        val confirmButton = bottomSheetView.findViewById<TextView>(R.id.confirm_button)
        cancelButton.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        // The request is made after the TextViews are updated because interceptingDate receives
        // the texts, not the wheel value.
        confirmButton.setOnClickListener {
            // Guards against a tap arriving before the wheel was found in the layout.
            val wheelView = weekWheelView ?: return@setOnClickListener
            // The adapter holds the range strings built by buildWeekLower26, so the chosen value
            // reads "yyyy-MM-dd至yyyy-MM-dd"; the week branch of the trend observer later splits it
            // on "至".
            val selectedValue = wheelView.adapter.getItem(wheelView.currentItem)
            // Selection path: the visible and hidden select texts and weekDate all get the same
            // range; the comparison text is left as it was.
            if (week == 1) {
                binding.tvTendencySelectDate.text = selectedValue.toString()
                binding.tvShowDate.text = selectedValue.toString()
                weekDate = binding.tvTendencySelectDate.text.toString()
                mViewModel.interceptingDate(
                    id_2,
                    type,
                    pageType,
                    binding.tvTendencySelectDate.text.toString(),
                    binding.tvTendencyComparisonDate.text.toString())
            } else {
                // Comparison path: only the comparison texts change, and the request still pairs
                // them with the current select text.
                binding.tvTendencyComparisonDate.text = selectedValue.toString()
                binding.tvHideDate.text = selectedValue.toString()
                mViewModel.interceptingDate(
                    id_2,
                    type,
                    pageType,
                    binding.tvTendencySelectDate.text.toString(),
                    binding.tvTendencyComparisonDate.text.toString())
            }
            // Closes the sheet after both paths; the request above is asynchronous and its result
            // reaches the trend observer.
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Reads the three arguments the fragment relies on, then labels the comparison value by
     * pageType; any code not listed, "3" included, falls to the last label.
     */
    override fun initData() {
        super.initData()
        // toString on a missing argument yields the text "null", which every request would then
        // carry as the id.
        id_2 = arguments?.getString("id").toString()
        titleStr = arguments?.getString("titleStr").toString()
        pageType = arguments?.getString("pageType").toString()
        binding.tvCompareName.text = when (pageType) {
            "1" -> {//血糖
                "血糖值"
            }
            "2" -> {//血压
                "血压值"
            }
            "4" -> {//尿酸
                "尿酸值"
            }
            "10" -> {//心率
                "心率值"
            }

            "11" -> {//体温
                "体温值"
            }

            "12" -> {//血氧
                "血氧值"
            }
            "13" -> {//呼吸率
                "呼吸率值"
            }
            else -> {//体重
                "体重值"
            }
        }
    }

    /**
     * Sets up the dates, the three charts' empty-state text, the four period tabs, the pickers,
     * the week sheet and the list and add buttons. setTimeSelect must run before
     * timeSelectOrComparison because the click handlers read the pickers' chosen times, and
     * initBottomDialog must run before a week tap shows the sheet.
     */
    override fun initView() {
        super.initView()
        // One Date gives today's day, month and year texts; yearDate later becomes the default
        // selected year when the year tab is picked.
        val date = Date()
        dayDate = TimeUtils.date2String(date, "yyyy-MM-dd")
        mouthDate = TimeUtils.date2String(date, "yyyy-MM")
        yearDate = TimeUtils.date2String(date, "yyyy")
        // Each chart shows the same not-data text in the same colour until data is set, and again
        // after clear().
        binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.col_455
            )
        )
        binding.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.col_455
            )
        )
        binding.mLineChartList.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChartList.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.col_455
            )
        )
        // Clearing first keeps the tab list from doubling if initView runs again on the same
        // instance.
        mTabEntities.clear()
        for (title in mTitles) {
            mTabEntities.add(
                TabEntity(
                    title, android.R.drawable.ic_delete, android.R.drawable.ic_delete
                )
            )
        }
        // Hands the four tab entries to the custom tab layout; their order follows mTitles.
        binding.tendencyCommonTabLayout.setTabData(mTabEntities)
        // Each tab sets type, renames the four titles, writes default dates into both the stored
        // and the shown TextViews, requests trend data and shows the line chart for days or the
        // bar chart otherwise. Reselecting a tab does nothing.
        binding.tendencyCommonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Sets the current tab by hand so the layout marks the tapped position.
                binding.tendencyCommonTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        type = 1
                        binding.showTitle.text = "选择日期"
                        binding.hideTitle.text = "对比日期"
                        binding.tvTendencyComparisonTitle.text = "对比日期"
                        binding.tvTendencySelectTitle.text = "选择日期"
                        // Day defaults: yesterday as the selected day and the day before as the
                        // comparison, both "yyyy-MM-dd".
                        binding.tvTendencySelectDate.text = SimpleDateFormat("yyyy-MM-dd").format(
                            getdateMunise(
                                -1
                            )
                        )
                        binding.tvTendencyComparisonDate.text =
                            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))

                        binding.tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(
                            getdateMunise(
                                -1
                            )
                        )
                        binding.tvHideDate.text = SimpleDateFormat("yyyy-MM-dd").format(
                            getdateMunise(
                                -2
                            )
                        )
                        // The request goes out before the chart visibility changes, but the reply
                        // arrives later through the trend observer, which draws into whichever
                        // chart type selects.
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.tvTendencySelectDate.text.toString(),
                            binding.tvTendencyComparisonDate.text.toString()
                        )
                        // Day mode uses only the line chart, so the bar chart is hidden; the other
                        // tabs do the reverse.
                        binding.mLineChart.visibility = View.VISIBLE
                        binding.mBarChart.visibility = View.GONE
                    }
                    1 -> {
                        // type is set before the request so the observer, picker handlers and
                        // setChartdata all see week mode.
                        type = 2
                        binding.showTitle.text = "选择周"
                        binding.hideTitle.text = "对比周"
                        binding.tvTendencyComparisonTitle.text = "对比周"
                        binding.tvTendencySelectTitle.text = "选择周"
                        // Week defaults: last week as the selection and the week before as the
                        // comparison, each "Monday至Sunday".
                        binding.tvTendencySelectDate.text = getPreviousWeekDateRange(1)
                        binding.tvTendencyComparisonDate.text = getPreviousWeekDateRange(2)

                        binding.tvShowDate.text = getPreviousWeekDateRange(1)
                        binding.tvHideDate.text = getPreviousWeekDateRange(2)
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.tvTendencySelectDate.text.toString(),
                            binding.tvTendencyComparisonDate.text.toString()
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                    }
                    2 -> {
                        // Month mode keeps the bar chart visible and compares whole months.
                        type = 3
                        binding.showTitle.text = "选择月"
                        binding.hideTitle.text = "对比月"
                        binding.tvTendencyComparisonTitle.text = "对比月"
                        binding.tvTendencySelectTitle.text = "选择月"
                        // Month defaults: one month back against two months back, as "yyyy-MM".
                        binding.tvTendencySelectDate.text = getPreviousMonthDateRange(1)
                        binding.tvTendencyComparisonDate.text = getPreviousMonthDateRange(2)

                        binding.tvShowDate.text = getPreviousMonthDateRange(1)
                        binding.tvHideDate.text = getPreviousMonthDateRange(2)
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.tvTendencySelectDate.text.toString(),
                            binding.tvTendencyComparisonDate.text.toString()
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                    }
                    // Year tab: this year from yearDate is compared with last year; unlike the
                    // other tabs, type is set only after the texts are written, which still comes
                    // before the request.
                    3 -> {
                        binding.showTitle.text = "选择年"
                        binding.hideTitle.text = "对比年"
                        binding.tvTendencyComparisonTitle.text = "对比年"
                        binding.tvTendencySelectTitle.text = "选择年"
                        // Builds last year's text from a calendar moved back one year.
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.YEAR, -1)
                        val lastYear =
                            SimpleDateFormat("yyyy", Locale.getDefault()).format(calendar.time)
                        binding.tvTendencySelectDate.text = yearDate
                        binding.tvTendencyComparisonDate.text = lastYear

                        binding.tvShowDate.text = yearDate
                        binding.tvHideDate.text = lastYear
                        type = 4
                        mViewModel.interceptingDate(
                            id_2,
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
        // The order matters: pickers first, then the handlers that read them, then the week sheet
        // those handlers show.
        setTimeSelect()
        timeSelectOrComparison()
        initBottomDialog()
        // Opens the record list with pageType, titleStr and the member id; code 3 goes to its own
        // activity route, every other code to the shared one.
        binding.tvDataContrastList.setOnClickListener {
            bundle.clear()
            bundle.putString(DataManageTypeAct.dataType, pageType)
            bundle.putString(DataManageTypeAct.exceptionKey, titleStr)
            bundle.putString("userId", id_2)
            // toInt throws if pageType is not numeric.
            if (pageType.toInt() == 3) {
                RouteManager.goAct("/health/com/weltero/health/act/TZhongDataManageTypeAct", bundle)
            } else {
                RouteManager.goAct("/health/com/weltero/health/act/DataManageTypeAct", bundle)
            }
        }

        // Opens the add-data dialog after clearing it with the measurement code and the known
        // height.
        binding.mAddData.setOnClickListener {
            // The first use creates tipDialog, which captures pageType at that moment, so pageType
            // must already be set before this tap.
            tipDialog.clear(pageType.toInt(), heightStr)
            tipDialog.show()
        }
    }

    /**选择或对比时间*/
    private fun timeSelectOrComparison() {
        //选择时间
        binding.tvShowDate.setOnClickListener {
            // Opens the picker that fits the current period; the day, month and year pickers were
            // configured in setTimeSelect, and their callbacks copy tvShowDate into the select
            // text and request data.
            when (type) {
                1 -> {
                    timeSelect.selectTime(it, "yyyy-MM-dd")
                }
                2 -> {
                    // The wheel is rebuilt with every week except the current one, because a
                    // comparison tap may have left it holding a shorter list.
                    week = 1
                    val numbers = buildWeekLower26(null)
                    numbers.removeAt(0)
                    weekWheelView?.adapter = ArrayWheelAdapter(numbers)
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
        //对比时间
        binding.tvHideDate.setOnClickListener {
            // Opens a comparison picker set one period before the chosen selection, so by default
            // the comparison is the period just before the one being looked at.
            when (type) {
                1 -> {
                    // Starts from now and is replaced by a parsed date whenever one is available.
                    val calendarCompare = Calendar.getInstance()
                    // When a day was picked, the comparison picker opens on the day before it; for
                    // example, a selection on the 10th opens on the 9th. With no pick yet it opens
                    // on the current comparison text.
                    if (!TextUtils.isEmpty(timeSelect.selectTime)) {
                        val date = SimpleDateFormat(
                            "yyyy-MM-dd", Locale.getDefault()
                        ).parse(timeSelect.selectTime)
                        date?.let {
                            calendarCompare.time = date
                        }
                        // Subtracting a day of the year also crosses month and year edges, so the
                        // 1st moves to the last day of the previous month.
                        calendarCompare.add(Calendar.DAY_OF_YEAR, -1)
                    } else {
                        // parse returns the Date or throws ParseException when the text does not
                        // match "yyyy-MM-dd".
                        val date = SimpleDateFormat(
                            "yyyy-MM-dd", Locale.getDefault()
                        ).parse(binding.tvTendencyComparisonDate.text.toString())
                        date?.let {
                            calendarCompare.time = date
                        }
                    }
                    // createPvTime runs on every tap with the computed start day; its callback
                    // writes the hidden comparison text into the stored comparison text and
                    // requests data with both texts.
                    timeSelectCompare.createPvTime(requireContext(), calendarCompare, 1) {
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
                    // Opens the picker anchored to the tapped view with the day format.
                    timeSelectCompare.selectTime(it, "yyyy-MM-dd")
                }
                2 -> {
                    // Marks that the sheet's confirm button must write the comparison texts.
                    week = 2
                    val text = binding.tvTendencySelectDate.text
                    // Limits the wheel to weeks before the selected one. The selected Monday is
                    // parsed at midnight while the cursor in buildWeekLower26 keeps the current
                    // time of day, so the selected week fails the before check and the last range
                    // offered starts seven days earlier.
                    if (text != null) {
                        val parts = text.split("至")
                        // When the select text has no "至" separator the wheel keeps whatever list
                        // it last held.
                        if (parts.size >= 2) {
                            // parse throws ParseException if the part before "至" is not
                            // "yyyy-MM-dd".
                            val numbers = buildWeekLower26(SimpleDateFormat("yyyy-MM-dd").parse(
                                parts[0]
                            ))
                            weekWheelView?.adapter = ArrayWheelAdapter(numbers)
                        }
                    }
                    bottomSheetDialog.show()
                }
                3-> {
                    // Month comparison: the picker opens one month before the chosen month, or on
                    // the current comparison month when nothing was picked.
                    val calendarCompare = Calendar.getInstance()
                    timeMonthSelect.selectTime

                    // Only a month chosen through timeMonthSelect moves the starting point; a
                    // default set by a tab leaves selectTime empty.
                    if (!TextUtils.isEmpty(timeMonthSelect.selectTime)) {
                        val mouth = SimpleDateFormat(
                            "yyyy-MM", Locale.getDefault()
                        ).parse(timeMonthSelect.selectTime)
                        mouth?.let {
                            calendarCompare.time = mouth
                        }
                        // January gets its own branch that steps back one year and sets month 11,
                        // December, so a selection in January of one year opens on December of the
                        // year before; other months step back one month, from May to April for
                        // example.
                        if (calendarCompare[Calendar.MONTH] == 0) {//如果是1月则取上一年12月
                            calendarCompare.add(Calendar.YEAR, -1)
                            calendarCompare[Calendar.MONTH] = 11
                        } else {
                            calendarCompare.add(Calendar.MONTH, -1)
                        }

                    } else {
                        // Falls back to the comparison text, which must be "yyyy-MM" or parse
                        // throws.
                        val mouth = SimpleDateFormat(
                            "yyyy-MM", Locale.getDefault()
                        ).parse(binding.tvTendencyComparisonDate.text.toString())
                        mouth?.let {
                            calendarCompare.time = mouth
                        }
                    }
                    // The callback copies the hidden comparison text into the stored one, keeps
                    // type at 3 and requests with both texts.
                    timeMonthSelectCompare.createPvTime(requireContext(), calendarCompare, 3) {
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
                    timeMonthSelectCompare.selectTimeWithYearMonth(it, "yyyy-MM")
                }
                4-> {
                    val calendarCompare = Calendar.getInstance()
                    // Year comparison: one year before the chosen year, or the current comparison
                    // year when nothing was picked.
                    if (!TextUtils.isEmpty(timeYearSelect.selectTime)) {
                        val mouth = SimpleDateFormat(
                            "yyyy", Locale.getDefault()
                        ).parse(timeYearSelect.selectTime)
                        mouth?.let {
                            calendarCompare.time = mouth
                        }
                        // Stepping back a whole year keeps the comparison strictly earlier than
                        // the selection.
                        calendarCompare.add(Calendar.YEAR, -1)
                    } else {
                        val mouth = SimpleDateFormat(
                            "yyyy", Locale.getDefault()
                        ).parse(binding.tvTendencyComparisonDate.text.toString())
                        mouth?.let {
                            calendarCompare.time = mouth
                        }
                    }
                    // Same callback pattern as day and month: copy the hidden text, keep type at
                    // 4, request.
                    timeYearSelectCompare.createPvTime(requireContext(), calendarCompare, 4) {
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
                    timeYearSelectCompare.selectTimeWithYear(it, "yyyy")
                }
            }

        }
    }

    /**
     * Sets the day defaults and configures the select pickers for day, month and year, plus the
     * end dates of the month and year comparison pickers. Each picker starts in year 1922 and ends
     * at the most recent finished period, and each select callback copies the text now shown in
     * tvShowDate into tvTendencySelectDate before requesting data.
     */
    private fun setTimeSelect() {
        val calendar = Calendar.getInstance()
        // Yesterday serves as both the picker's initial value and, through the same Calendar
        // object, its end date.
        calendar.time = getdateMunise(-1)
        binding.tvTendencySelectDate.text = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        binding.tvTendencyComparisonDate.text = SimpleDateFormat(
            "yyyy-MM-dd"
        ).format(getdateMunise(-2))

        binding.tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        binding.tvHideDate.text = SimpleDateFormat(
            "yyyy-MM-dd"
        ).format(getdateMunise(-2))
        // The day callback also records the new day in dayDate.
        timeSelect.createPvTime(requireContext(), calendar, 1) {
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
       // Calendar months count from zero, so the month argument 1 here and in the month pickers
       // below means the second month of the year.
       timeSelect.startDate.set(1922, 1, 1)
        // The same Calendar object given to createPvTime is used as the end date, so the latest
        // day offered is yesterday.
        timeSelect.endDate = calendar//昨天为结束时间

        // Moves the month calendar back to last month, which becomes the month picker's initial
        // value and its latest allowed month.
        val calendarMonth = Calendar.getInstance()
        val currentMonth = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(
            calendarMonth.time
        )
        // The January branch steps back one year and sets month 11, December, so January of one
        // year lands on December of the year before.
        if (calendarMonth[Calendar.MONTH] == 0) {//如果是1月则取上一年12月
            calendarMonth.add(Calendar.YEAR, -1)
            calendarMonth[Calendar.MONTH] = 11
        } else {
            calendarMonth.add(Calendar.MONTH, -1)
        }
        // After writing the month and requesting, the callback calls selectTimeWithYearMonth on
        // tvTendencySelectDate with the same "yyyy-MM" format.
        timeMonthSelect.createPvTime(requireContext(), calendarMonth, 3) {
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
            timeMonthSelect.selectTimeWithYearMonth(
                binding.tvTendencySelectDate, "yyyy-MM"
            )
        }
       // Only the year and month of startDate are set; the day keeps whatever value the picker's
       // own Calendar held.
       timeMonthSelect.startDate.set(Calendar.YEAR, 1922)
        timeMonthSelect.startDate.set(Calendar.MONTH, 1)

        // Shares calendarMonth as the end date, so the newest selectable month is last month.
        timeMonthSelect.endDate = calendarMonth
        // A clone is moved back a second month, so the comparison month picker ends two months
        // back, the same month getPreviousMonthDateRange(2) gives as the default.
        val calendarMonthCompare = (calendarMonth.clone() as Calendar).apply { add(Calendar.MONTH, -1) }

        timeMonthSelectCompare.startDate.set(Calendar.YEAR, 1922)
        timeMonthSelectCompare.startDate.set(Calendar.MONTH, 1)

        timeMonthSelectCompare.endDate = calendarMonthCompare


        // Year picker: the current year is both the initial value and the end.
        val calendarYear = Calendar.getInstance()
        // The year callback writes the chosen year into mouthDate rather than yearDate, then calls
        // selectTimeWithYearMonth with "yyyy".
        timeYearSelect.createPvTime(requireContext(), calendarYear, 4) {
            type = 4
            binding.tvTendencySelectDate.text = binding.tvShowDate.text.toString()
            mouthDate = binding.tvTendencySelectDate.text.toString()
            mViewModel.interceptingDate(
                id_2,
                type,
                pageType,
                binding.tvTendencySelectDate.text.toString(),
                binding.tvTendencyComparisonDate.text.toString()
            )
            timeYearSelect.selectTimeWithYearMonth(
                binding.tvTendencySelectDate, "yyyy"
            )
        }
       timeYearSelect.startDate.set(Calendar.YEAR, 1922)
        // Shares calendarYear as the end date, so the newest selectable year is this year.
        timeYearSelect.endDate = calendarYear


        // The comparison year picker starts on last year and, through the same object, ends there.
        val calendarYearCompare = (calendarYear.clone() as Calendar).apply { add(Calendar.YEAR, -1) }
        // This callback only requests data with the current texts; it does not copy tvHideDate
        // into the stored comparison text.
        timeYearSelectCompare.createPvTime(requireContext(), calendarYearCompare, 4) {
            type = 4
            mViewModel.interceptingDate(
                id_2,
                type,
                pageType,
                binding.tvTendencySelectDate.text.toString(),
                binding.tvTendencyComparisonDate.text.toString()
            )
        }

        timeYearSelectCompare.startDate.set(Calendar.YEAR, 1922)
        timeYearSelectCompare.endDate = calendarYearCompare
    }

    /**
     * Six separate pickers, one per period for selection and for comparison, so each keeps its own
     * selectTime, start and end dates; the comparison handlers read the select pickers' selectTime
     * to place their start.
     */
    private val timeSelect: TimeSelectCompare by lazy { TimeSelectCompare() }//选择日期
    private val timeMonthSelect: TimeSelectCompare by lazy { TimeSelectCompare() }//选择月
    private val timeYearSelect: TimeSelectCompare by lazy { TimeSelectCompare() }//选择年

    private val timeYearSelectCompare: TimeSelectCompare by lazy { TimeSelectCompare() }//对比年

    /**
     * The day and month comparison pickers are given their start values and callbacks inside the
     * comparison click handlers, not in setTimeSelect.
     */
    private val timeSelectCompare: TimeSelectCompare by lazy { TimeSelectCompare() }//对比日期
    private val timeMonthSelectCompare: TimeSelectCompare by lazy { TimeSelectCompare() }//对比月
    /**
     * The last chosen value per period; only the select paths write them.
     */
    var dayDate = ""//选择日期
    var weekDate = ""//选择周日期
    var mouthDate = ""//选择月日期
    var yearDate = ""//选择年日期

    /**
     * Sets up the record list: a spacing decoration, a vertical layout and the shared adapter,
     * with each item opening the detail screen.
     */
    override fun initAdapter() {
        // 30 is the spacing argument handed to RecycleItem.
        binding.mRecycle.addItemDecoration(RecycleItem(requireContext(), 30))
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = adapter
        // Items are cast to HealthDataBean, so the adapter must only hold that type.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as HealthDataBean
            // Items with upType 3 pass only their pbfId; every other item is passed whole as a
            // Serializable extra, and both go to the same route.
            if (item.upType != null && item.upType == 3) {
                bundle.clear()
                bundle.putString("pbfId", item.pbfId)
            } else {
                bundle.clear()
                bundle.putSerializable("manageInfo", item)
            }
            // The bundle was cleared in each branch, so no extra from an earlier tap is carried
            // over.
            RouteManager.goAct("/health/com/weltero/health/act/BodyFatDetailAct", bundle)
        }
    }

    /**
     * Reloads the trend, the record list and the recent readings. In day mode the trend request
     * uses yesterday and the day before computed afresh, not the TextViews; other modes use the
     * texts as shown.
     */
    override fun refresh() {
        // interceptingDate takes the member id, period mode, measurement code, selected date text
        // and comparison date text in that order throughout this file.
        mViewModel.interceptingDate(
            id_2,
            type,
            pageType,
            if (type == 1) SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1)) else binding.tvTendencySelectDate.text.toString(),
            if (type == 1) SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2)) else binding.tvTendencyComparisonDate.text.toString()
        )

        // The record list is reloaded with the current page; the literal arguments are passed
        // through unchanged.
        mViewModel.getDataList(id_2, pageType, "1", page, "", "", 2)
        mViewModel.getRecentlyHealthData(id_2, pageType)
    }

    /**
     * EventBus delivers this on the main thread, so it can touch views and the view model
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tizhongHealthUpdate(event: TZhongDataManageEvent) {
        // Only a non-empty height replaces heightStr, so an event without one keeps the height
        // already known.
        if (!TextUtils.isEmpty(event.height)) {
            heightStr = event.height
        }
        // dataRefresh reloads the trend and the list but not the recent-readings chart.
        dataRefresh()
    }

    /**
     * Wires the five view-model streams: trend data, the record list, recent readings, add results
     * and edit results; each observer runs on the main thread with this fragment as owner.
     */
    override fun observer() {
        //监听趋势数据
        mViewModel.getTendencyReturnData.observe(this) {
            // The day branch below appends to chartLineList, so it is cleared first; in other
            // modes it stays empty.
            chartLineList.clear()
            // Reshaping happens only when at least one period has points and the device runs API
            // 26 or later; otherwise the reply goes to setChartdata unchanged and, in day mode,
            // chartLineList stays empty so the line chart gets no entries. After this block
            // setChartdata draws the chart, then the two averages and the arrow are shown.
            if (it.data.model.size != 0 || it.data.modelCompare.size != 0) {
                // A device below API 26 skips all reshaping but still reaches setChartdata.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    when (type) {
                        1 -> {
                            // Day mode turns each point into a DataManageChartBean with an HH:mm
                            // label, an MM-dd text and a numeric sort key built from the time of
                            // day.
                            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                            val dateFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
                            if (it.data.model.size > 0) {
                                for (i in it.data.model) {
                                    // time holds epoch seconds as text; multiplying by 1000 after
                                    // toLong gives milliseconds in Long arithmetic, so large
                                    // values do not overflow an Int.
                                    val date = sdf.format(Date(1000 * i.time.toLong()))
                                    val date2 = 1000 * i.time.toLong()
                                    val formattedTime = dateFormat.format(date2)
                                    // Select points carry their value with 0f for the comparison,
                                    // comparison points the other way round; the zeros later
                                    // become NaN so each line skips the other period's points. The
                                    // sort key turns "08:30" into 8.3 and "08:05" into 8.05, and
                                    // since minutes always have two digits 8.05 sorts before 8.3.
                                    chartLineList.add(
                                        DataManageChartBean(
                                            date,
                                            i.dataValue,
                                            0f,
                                            formattedTime,
                                            sdf.format(1000 * i.time.toLong()).replace(":", ".")
                                                .toDouble()
                                        )
                                    )
                                }
                            }

                            // Comparison points go into the same list and are interleaved with the
                            // selection once setChartdata sorts by time of day.
                            if (it.data.modelCompare.size > 0) {
                                for (i in it.data.modelCompare) {
                                    val date = sdf.format(Date(1000 * i.time.toLong()))
                                    val date2 = 1000 * i.time.toLong()
                                    val formattedTime = dateFormat.format(date2)
                                    chartLineList.add(
                                        DataManageChartBean(
                                            date,
                                            0f,
                                            i.dataValue,
                                            formattedTime,
                                            sdf.format(1000 * i.time.toLong()).replace(":", ".")
                                                .toDouble()
                                        )
                                    )
                                }
                            }
                        }
                        2 -> {
                            // The select text must contain "至"; without it list[1] throws
                            // IndexOutOfBoundsException.
                            val list = binding.tvTendencySelectDate.text.toString().split("至")
                            val item = list[0]
                            val item1 = list[1]
                            // The model list is replaced with whatever fillMissingData returns for
                            // the selected range's start and end.
                            it.data.model =
                                it.data.fillMissingData(it.data.model, item, item1)

                            val list1 = binding.tvTendencyComparisonDate.text.toString().split("至")
                            val item2 = list1[0]
                            val item3 = list1[1]
                            it.data.modelCompare =
                                it.data.fillMissingData(it.data.modelCompare, item2, item3)
                        }

                        3 -> {
                            // Month mode passes the "yyyy-MM" text of each period to
                            // fillMissingData.
                            it.data.model = it.data.fillMissingData(
                                it.data.model, binding.tvTendencySelectDate.text.toString()
                            )
                            it.data.modelCompare = it.data.fillMissingData(
                                it.data.modelCompare, binding.tvTendencyComparisonDate.text.toString()
                            )
                        }
                        4 -> {
                            // Year mode calls fillMissingData with only the list, without a period
                            // argument.
                            it.data.model = it.data.fillMissingData(
                                it.data.model
                            )
                            it.data.modelCompare =  it.data.fillMissingData(
                                it.data.modelCompare
                            )
                        }
                    }

                }
            }
            //趋势图数据
            setChartdata(it.data)

            //对比数据
            binding.tvContrastData.text = if (it.data.valueCompare.avg <= 0f) {
                "--${getUnit(pageType.toInt())}"
            } else {
                // Codes 13, 10, 12 and 4 show the comparison average as a whole number by
                // truncation, so 72.8 shows as 72; other codes show the Float as it is. An average
                // of zero or less shows "--" followed by the unit.
                if (pageType.toInt() == 13 || pageType.toInt() == 10 || pageType.toInt() == 12 || pageType.toInt() == 4)
                    "${it.data.valueCompare.avg.toInt()}${getUnit(pageType.toInt())}" else
                        "${it.data.valueCompare.avg}${getUnit(pageType.toInt())}"
            }
            //选择数据
            binding.tvSelectData.text = if (it.data.value.avg <= 0f) {
                "--${getUnit(pageType.toInt())}"
            } else {
                // The selected average follows the same rules as the comparison average above.
                if (pageType.toInt() == 13 || pageType.toInt() == 10 || pageType.toInt() == 12 || pageType.toInt() == 4)
                    "${it.data.value.avg.toInt()}${getUnit(pageType.toInt())}" else
                        "${it.data.value.avg}${getUnit(pageType.toInt())}"
            }
            //对比箭头
            if (it.data.valueCompare.avg > it.data.value.avg) {//对比大于选择
                // Comparing the two averages: a higher comparison shows image 2, a lower one image
                // 1, and equal averages, or any NaN, fall to image 0.
                binding.ivDataContrastImg.setImageResource(imageIds[2])
            } else if (it.data.valueCompare.avg < it.data.value.avg) {//对比小于选择
                binding.ivDataContrastImg.setImageResource(imageIds[1])
            } else {
                binding.ivDataContrastImg.setImageResource(imageIds[0])
            }
            // The summary text is replaced only when the reply has some; an empty one leaves the
            // previous text on screen.
            val content = it.data.comprehensiveContent
            if (!TextUtils.isEmpty(content)) {
                binding.tvCompareContent.text = content
            }
        }
        //监听列表数据
        mViewModel.getDataListOb.observe(this) {
            // The divider view is hidden when records exist and shown when the list is empty.
            val list = it.data.records
            if (list.size > 0) {
                binding.vDataLine.visibility = View.GONE
            } else {
                binding.vDataLine.visibility = View.VISIBLE
            }
            // The adapter gets a fresh mutable copy of the records, so later changes to the reply
            // list do not reach it.
            adapter.isLineShow = true
            adapter.setNewInstance(list.toMutableList())
            adapter.notifyDataSetChanged()
            // For code "3" the first record's height fills heightStr only while heightStr is still
            // empty, so a height from the event or an earlier record is kept.
            if (pageType == "3") {
                val list = it.data.records
                if (list.size > 0) {
                    val item = list[0] as HealthDataBean
                    // TextUtils.isEmpty is true for both null and "", so a record without height
                    // changes nothing.
                    if (!TextUtils.isEmpty(item.height) && TextUtils.isEmpty(heightStr)) {
                        heightStr = item.height//拿到身高
                    }
                }
            }
        }
        //最近健康监听明细数据
        mViewModel.getRecentyHealthReturnData.observe(this) {
            // An empty reply returns early and leaves the previous recent-readings chart as it
            // was.
            if (it.data.list.size == 0) return@observe
            // Below API 26 the reply is ignored and the chart is not redrawn.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val sdf = SimpleDateFormat("HH:mm")
                val dateFormat = SimpleDateFormat("MM-dd")
                for (i in it.data.list) {
                    // Each item is rewritten in place: date gets the HH:mm text and time the MM-dd
                    // text, replacing the epoch seconds that time held.
                    val date = sdf.format(Date(1000 * i.time.toLong()))
                    val formattedTime = dateFormat.format(1000 * i.time.toLong())
                    i.date = date
                    i.time = formattedTime
                }
                // The rewritten item fields become the two-line x labels built in
                // setRecentyHealthData.
                setRecentyHealthData(it.data)
            }
        }

        //添加数据返回
        mViewModel.addDataOb.observe(this) {
            // A code of 0 counts as success and reloads the trend and list; any other code shows
            // the message from the reply.
            if (it.code == 0) {
                CommonToastUtils.showSucceedToast("添加成功")
                dataRefresh()
            } else {
                CommonToastUtils.showToast("添加失败：${it.msg}")
            }
        }
        //编辑数据
        mViewModel.editOb.observe(this) {
            // Edit results follow the same rule as add results: code 0 reloads, anything else
            // shows the message.
            if (it.code == 0) {
                CommonToastUtils.showSucceedToast("修改成功")
                dataRefresh()
            } else {
                CommonToastUtils.showToast("修改失败：${it.msg}")
            }
        }

    }

    /**
     * Builds lineList from the recent readings and sets the y range before drawing. A maximum of
     * zero or more gets 10 added; a minimum keeps its value when taking 10 would make it negative.
     * For a maximum of 120 and a minimum of 5 this gives 130 and 5, and initLineChartList widens
     * them again by 10, to an axis from -5 to 140.
     */
    private fun setRecentyHealthData(data: RecentlyHealthBean) {
        lineListData = data.list
        lineList.clear()
        // x is the reading's position in the list, so x labels and markers look up the same index.
        for ((index, i) in lineListData.withIndex()) {
            val list = arrayListOf<String>()
            // The four items are the MM-dd text, the HH:mm text, the value and "0"; the x
            // formatter reads the first two.
            list.add(i.time)
            list.add(i.date)
            list.add(i.dataValue.toString())
            list.add("0")
            // 遍历生成 entry 给 Y 轴
            lineList.add(
                Entry(
                    index.toFloat(), i.dataValue, list
                )
            )
        }
        // Clearing here drops the old data, so setLineListData below starts from a chart without
        // data.
        binding.mLineChartList.clear()
        var maxNum = if (data.max >= 0) {
            data.max + 10
        } else {
            data.max
        }
        var minNum = if ((data.min - 10) < 0) {
            data.min
        } else {
            data.min - 10
        }
        // The y range computed here is widened by another 10 on each side inside
        // initLineChartList.
        initLineChartList(maxNum, minNum)

    }

    /**
     * Configures the recent-readings chart and fills it. Zoom comes from the number of readings,
     * the x labels are two lines taken from each entry's data, and the readings are split into
     * runs of non-NaN values, each drawn as its own data set.
     */
    private fun initLineChartList(
        yMaxNum: Float, yMinNum: Float
    ) {
        // Works on mLineChartList, not the trend line chart; initChart handles that one.
        val mLineChart = binding.mLineChartList
        mLineChart.clear()
        mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        mLineChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.col_455
            )
        )
        // Draws the chart with a software layer instead of hardware acceleration.
        mLineChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // no description text
        mLineChart.setBackgroundColor(Color.WHITE)
        val description = mLineChart.description
        description.isEnabled = false
        // enable touch gestures
        mLineChart.setTouchEnabled(true)
        // enable scaling and dragging
        mLineChart.setScaleEnabled(true)
        mLineChart.setPinchZoom(false)
        // Limits the visible x span to between 2 and 10 entries wide.
        mLineChart.setVisibleXRangeMaximum(10f)
        mLineChart.setVisibleXRangeMinimum(2f)

        mLineChart.setDrawGridBackground(false)
        mLineChart.setMaxHighlightDistance(300f)

        mLineChart.setDragEnabled(true)
        // Starts from the identity matrix, so only the horizontal scale below is applied.
        val myMatrix = Matrix()
        // More readings give a larger horizontal zoom: 60 readings fall in the above-49 branch and
        // get 15.8; 10 or fewer get 0.5.
        when {
            lineList.size > 149 -> {
                myMatrix.postScale(34.4f, 1f)
            }
            lineList.size > 99 -> {
                myMatrix.postScale(25.4f, 1f)
            }
            lineList.size > 49 -> {
                myMatrix.postScale(15.8f, 1f)
            }
            lineList.size > 10 -> {//手机屏幕默认显示量是10个 提前大于
                myMatrix.postScale(5.8f, 1f)
            }
            else -> {
                myMatrix.postScale(0.5f, 1f)

            }
        }

        // refresh applies the matrix to the viewport without redrawing; invalidate later draws the
        // result.
        mLineChart.viewPortHandler.refresh(myMatrix, mLineChart, false)
        // if disabled, scaling can be done on x- and y-axis separately
        mLineChart.setScaleXEnabled(true)
        mLineChart.setScaleYEnabled(false)
        // Adds 27 of bottom offset below the plot, where the two-line x labels from the formatter
        // below are drawn.
        mLineChart.extraBottomOffset = 27f
        // The custom renderer draws the x labels using the left axis transformer.
        mLineChart.setXAxisRenderer(
            CustomXAxisRenderer(
                mLineChart.viewPortHandler,
                mLineChart.xAxis,
                mLineChart.getTransformer(
                    YAxis.AxisDependency.LEFT
                )
            )
        )

        val xAxis = mLineChart.xAxis
        xAxis.granularity = 1f
        xAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
        xAxis.isEnabled = true
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setAvoidFirstLastClipping(false)
        // Labels whose index falls outside lineList are blank; inside it, the first two items of
        // the entry's data list are joined with a line break.
        xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            val index = value.toInt()
            // The cast assumes every entry's data is a list whose first two items are Strings, as
            // setRecentyHealthData builds them.
            if (index in 0 until lineList.size) {
                "${(lineList[index].data as MutableList<*>)[0] as String}\n${(lineList[index].data as MutableList<*>)[1] as String}"
            } else {
                ""
            }
        }
        val yAxisLeft = mLineChart.axisLeft
        // Six labels between the minimum minus 10 and the maximum plus 10, on top of the padding
        // already added in setRecentyHealthData.
        yAxisLeft.setLabelCountAndMaxMinValue(
            6, false, yMinNum - 10f, yMaxNum + 10f
        )
        yAxisLeft.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
        yAxisLeft.setDrawAxisLine(false)
        yAxisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yAxisLeft.gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        yAxisLeft.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
        yAxisLeft.setDrawGridLines(true)
        yAxisLeft.setDrawZeroLine(true)
        // The marker gets the unit for pageType and pageType itself; toInt throws if pageType is
        // not numeric.
        val markerViewTwo = ICompareMarkLineView(
            requireContext(),
            R.layout.mark_view_compare_line,
            getUnit(pageType.toInt()),
            ICompareMarkLineView.MarkPage.TShu,
            pageType.toInt()
        )
        mLineChart.marker = markerViewTwo
        markerViewTwo.chartView = mLineChart
        val yAxisRight = mLineChart.axisRight
        yAxisRight.isEnabled = false
        val l = mLineChart.legend
        l.isEnabled = false
        mLineChart.invalidate()
        // With no readings the chart keeps only its configuration and shows the not-data text.
        if (lineList.isNotEmpty()) {
            val dataSets: MutableList<ILineDataSet> = ArrayList()
            // Each run of non-NaN readings becomes its own data set, so a NaN breaks the line.
            // With no NaN values there is one run and each entry's x equals its index in lineList.
            dataSets.addAll(splitDataIntoSegmentsLineList(lineListData).map { segment ->
                if (segment.isEmpty()) null else {
                    // The entry's x is its position inside its run, and its data comes from
                    // lineList at that same position.
                    val entries = ArrayList<Entry>(segment.size)
                    segment.forEachIndexed { index, data ->
                        entries.add(Entry(index.toFloat(), data.dataValue, lineList[index].data))
                    }
                    // mLineChartList was cleared above and its data is assigned only after this
                    // map, so setLineListData takes its create branch for every run.
                    setLineListData(entries)
                }
            }.filterNotNull())
            // create a data object with the data sets
            val data = LineData(dataSets)
            // Values are not drawn on the points; the marker shows them instead.
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            // set data
            mLineChart.data = data
            // Scrolls so the newest reading is in view.
            mLineChart.moveViewToX(lineList[lineList.size - 1].x) //移动到数据最后一位
        }
    }

    /**
     * Returns the first data set of mLineChartList with new values when the chart already has
     * data; otherwise creates and styles a straight-line set labelled with the values' text.
     */
    private fun setLineListData(values: List<Entry>): LineDataSet? {
        val set1: LineDataSet
        // The reuse branch changes only set index 0 and tells the data and chart to recompute.
        if (binding.mLineChartList.data != null && (binding.mLineChartList.data as LineData).dataSetCount > 0) {
            set1 = binding.mLineChartList.data?.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            (binding.mLineChartList.data as LineData).notifyDataChanged()
            binding.mLineChartList.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(values, values.toString())
            // Straight segments between points; cubicIntensity only matters in cubic mode.
            set1.mode = LineDataSet.Mode.LINEAR  // 设置为直线
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(false)
            set1.lineWidth = 2.5f
            set1.setDrawCircleHole(false)
            set1.circleRadius = 3.5f
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_41c))
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            set1.setDrawHorizontalHighlightIndicator(false)
            // Filling is off, but the fill would reach down to the left axis minimum if it were
            // enabled.
            set1.fillFormatter =
                IFillFormatter { _: ILineDataSet?, _: LineDataProvider? -> binding.mLineChartList.axisLeft.axisMinimum }
            // Values would print with Float's default toString, though the LineData turns value
            // drawing off.
            set1.valueFormatter = IValueFormatter { value, _, _, _ -> value.toString() }
        }
        return set1
    }

    /**
     * Reloads the trend with the dates exactly as shown and reloads the record list; used after an
     * add, an edit or a height event.
     */
    private fun dataRefresh() {
        mViewModel.interceptingDate(
            id_2,
            type,
            pageType,
            binding.tvTendencySelectDate.text.toString(),
            binding.tvTendencyComparisonDate.text.toString()
        )

        // The recent-readings chart is not requested here, unlike in refresh.
        mViewModel.getDataList(id_2, pageType, "1", page, "", "", 2)
    }

    /**
     * Turns the trend reply into chart entries and a y range, then calls initChart. For week,
     * month and year it builds two bar lists sharing a label list per x; for days it sorts
     * chartLineList by time of day and builds two line lists in which zero values become NaN.
     */
    private fun setChartdata(data: DataManageTendencyBean) {// 赋值第一组的数据
        // The copies let month padding add zero models without changing the reply.
        list.clear()
        listCompare.clear()
        list.addAll(data.model)
        listCompare.addAll(data.modelCompare)

        lineValue.clear()
        lineValueCompare.clear()
        barValue.clear()
        barValueCompare.clear()
        //当日的时候为折线
        if (type != 1) {
            //均衡两个列表的数据量
            if (type == 3) {//月比较
                // Month mode only: the shorter list is padded with zero models borrowing the time
                // of the other list at the same index. With 28 selected and 31 compared points,
                // three models are added with the times of comparison points 28 to 30.
                val flag = listCompare.size - list.size
                if (flag > 0) {
                    for (i in 1..flag) {
                        // list.size grows with each add, so each new model takes the time of the
                        // next comparison point.
                        list.add(
                            list.size, DataManageTendencyBean.Model(
                                listCompare[list.size].time, 0f, 0f, 0f
                            )
                        )
                    }
                } else if (flag < 0) {
                    // The mirror case pads the comparison list using the selection's times.
                    for (i in 1..(0 - flag)) {
                        listCompare.add(
                            listCompare.size, DataManageTendencyBean.Model(
                                list[listCompare.size].time, 0f, 0f, 0f
                            )
                        )
                    }
                }
            }

            // 按较长列表的下标倒序遍历
            val indices = if (list.size < listCompare.size) listCompare.indices.reversed() else list.indices.reversed()

            // i runs down from the longer list's last index, so list.size - 1 - i runs upward and
            // entries are added in ascending x. For week and year the lists are not padded here,
            // so both must already be the same length or the indexing throws.
            for (i in indices) {
                val lineMonthDay = arrayListOf<String>()
                // Both bar entries at one x share the same four-item list: label, "0", selected
                // value and comparison value, which the marker reads.
                if (type != 2) {
                    // The label is the model's own time text for months and years.
                    lineMonthDay.add(list[list.size - 1 - i].time)
                    lineMonthDay.add("0")
                    lineMonthDay.add(list[list.size - 1 - i].dataValue.toString())
                    lineMonthDay.add(listCompare[listCompare.size - 1 - i].dataValue.toString())
                    // x for a selected bar is its index in list, so label and bar share a
                    // position.
                    barValue.add(
                        BarEntry(
                            (list.size - 1 - i).toFloat(),
                            list[list.size - 1 - i].dataValue,
                            lineMonthDay
                        )
                    )
                    // Comparison bars use their own index; after padding or equal lengths it is
                    // the same x as the selected bar.
                    barValueCompare.add(
                        BarEntry(
                            (listCompare.size - 1 - i).toFloat(),
                            listCompare[listCompare.size - 1 - i].dataValue,
                            lineMonthDay
                        )
                    )
                } else {
                    // In week mode the label is weeker[6 - i]; with seven points per week this
                    // equals weeker at the bar's x, from Monday at 0 to Sunday at 6.
                    lineMonthDay.add(weeker[weeker.size - i - 1])
                    lineMonthDay.add("0")
                    lineMonthDay.add(list[list.size - 1 - i].dataValue.toString())
                    lineMonthDay.add(listCompare[listCompare.size - 1 - i].dataValue.toString())

                    barValue.add(
                        BarEntry(
                            (list.size - 1 - i).toFloat(),
                            list[list.size - 1 - i].dataValue,
                            lineMonthDay
                        )
                    )
                    barValueCompare.add(
                        BarEntry(
                            (listCompare.size - 1 - i).toFloat(),
                            listCompare[listCompare.size - 1 - i].dataValue,
                            lineMonthDay
                        )
                    )
                }
            }
        } else {
            // Sorting by the HH.mm key interleaves the two periods by time of day; index records
            // each bean's position so initChart can place each run at the right x.
            chartLineList.sortWith(Comparator { bean1, bean2 ->
                bean1.sort.compareTo(bean2.sort)
            })
            // Index is assigned after sorting, so it matches the x used for lineValue below.
            for ((index, i) in chartLineList.withIndex()) {
                i.index = index
            }
            // Walks the sorted list in ascending order through chartLineList.size - 1 - i.
            for (i in chartLineList.indices.reversed()) {
                val lineMonthDay = arrayListOf<String>()
                // The label list is built before the NaN replacement, so the marker text keeps the
                // original zero.
                lineMonthDay.add(chartLineList[chartLineList.size - 1 - i].time)
                lineMonthDay.add("0")
                lineMonthDay.add(chartLineList[chartLineList.size - 1 - i].dataValue.toString())
                lineMonthDay.add(chartLineList[chartLineList.size - 1 - i].dataValueCompare.toString())
                // A zero becomes NaN so the run splitter breaks the line there. Because selected
                // and comparison points were merged, a selected point followed by a comparison
                // point ends the selected run at that x.
                if (chartLineList[chartLineList.size - 1 - i].dataValue == 0f) {//0值置为NaN
                    chartLineList[chartLineList.size - 1 - i].dataValue = Float.NaN
                } else {
                    chartLineList[chartLineList.size - 1 - i].dataValue
                }
                if (chartLineList[chartLineList.size - 1 - i].dataValueCompare == 0f) {//0值置为NaN
                    chartLineList[chartLineList.size - 1 - i].dataValueCompare = Float.NaN
                } else {
                    chartLineList[chartLineList.size - 1 - i].dataValueCompare
                }
                // 遍历生成 entry 给 Y 轴
                lineValue.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].dataValue,
                        lineMonthDay
                    )
                )
                // Both entry lists get an entry at every x, one of them NaN where the point came
                // from the other period.
                lineValueCompare.add(
                    Entry(
                        (chartLineList.size - 1 - i).toFloat(),
                        chartLineList[chartLineList.size - 1 - i].dataValueCompare,
                        lineMonthDay
                    )
                )

            }
        }
        // Clearing both charts before initChart means a mode with no entries shows the not-data
        // text instead of old data.
        binding.mLineChart.clear()
        binding.mBarChart.clear()
        // Picks the smaller non-zero minimum of the two periods, with zero treated as missing. A
        // selected minimum of 0 and a comparison minimum of 4.2 give 4.2; both zero give 0.
        val minNum =
            if (data.value.min == 0f || data.valueCompare.min == 0f) {
                if (data.value.min == 0f && data.valueCompare.min != 0f) {
                    data.valueCompare.min
                } else if (data.valueCompare.min == 0f && data.value.min != 0f) {
                    data.value.min
                } else {
                    Math.min(data.value.min, data.valueCompare.min)
                }
            } else {
                if (data.value.min < data.valueCompare.min) {
                    data.value.min
                } else {
                    data.valueCompare.min
                }
            }
        // Picks the larger maximum, with a zero on one side ignored; both zero give 0.
        val maxNum =
            if (data.value.max == 0f || data.valueCompare.max == 0f) {
                if (data.value.max == 0f && data.valueCompare.max != 0f) {
                    data.valueCompare.max
                } else if (data.valueCompare.max == 0f && data.value.max != 0f) {
                    data.value.max
                } else {
                    data.value.max
                }
            } else {
                if (data.value.max > data.valueCompare.max) {
                    data.value.max
                } else {
                    data.valueCompare.max
                }
            }
        // The lower bound drops by 5 unless that would go below zero, so 60 becomes 55 and 4.2
        // stays 4.2; an upper bound of zero or less is raised by 5, so 0 becomes 5.
        initChart(
                if ((minNum - 5).toFloat() < 0) {
            minNum
        } else {
            minNum - 5
        }, if (maxNum > 0) {
            maxNum
        } else {
            maxNum + 5
        })
    }

    /**
     * Draws either the two-line day chart or the grouped bar chart, depending on type, inside the
     * given y range. Both read the entry lists filled by setChartdata, so it must be called after
     * them.
     */
    private fun initChart(yMinNum: Float, yMaxNum: Float) {
        // Day mode: each period's runs of non-NaN points become separate line data sets on
        // mLineChart.
        if (type == 1) {
            val mLineChart = binding.mLineChart
            mLineChart.clear()
            mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
            mLineChart.setNoDataTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.col_455
                )
            )
            mLineChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // no description text
            mLineChart.setBackgroundColor(Color.WHITE)
            val description = mLineChart.description
            description.isEnabled = false
            // enable touch gestures
            mLineChart.setTouchEnabled(true)
            // enable scaling and dragging
            mLineChart.setScaleEnabled(true)
            mLineChart.setPinchZoom(false)
            mLineChart.setVisibleXRangeMaximum(10f)
            mLineChart.setVisibleXRangeMinimum(2f)
            mLineChart.setDrawGridBackground(false)
            mLineChart.setMaxHighlightDistance(300f)

            mLineChart.setDragEnabled(true)
            // Starts from the identity matrix and uses the same thresholds as the recent-readings
            // chart: 60 points give 15.8, 10 or fewer 0.5.
            val myMatrix = Matrix()
            when {
                lineValue.size > 149 -> {
                    myMatrix.postScale(34.4f, 1f)
                }
                lineValue.size > 99 -> {
                    myMatrix.postScale(25.4f, 1f)
                }
                lineValue.size > 49 -> {
                    myMatrix.postScale(15.8f, 1f)
                }
                lineValue.size > 10 -> {//手机屏幕默认显示量是10个 提前大于

                    myMatrix.postScale(5.8f, 1f)
                }
                else -> {
                    myMatrix.postScale(0.5f, 1f)
                }
            }
            // Applies the scale to the viewport without redrawing; invalidate below draws it.
            mLineChart.viewPortHandler.refresh(myMatrix, mLineChart, false)
            // if disabled, scaling can be done on x- and y-axis separately
            mLineChart.setScaleXEnabled(true)
            mLineChart.setScaleYEnabled(false)

            val xAxis = mLineChart.xAxis
            xAxis.granularity = 1f
            xAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
            xAxis.isEnabled = true
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setAvoidFirstLastClipping(false)
            // The label is the first item of the entry's data, the HH:mm text, and is blank
            // outside lineValue.
            xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                val index = value.toInt()
                if (index in 0 until lineValue.size) {
                    "${(lineValue[index].data as MutableList<*>)[0]}"
                } else {
                    ""
                }
            }
            val yAxisLeft = mLineChart.axisLeft
            // Six labels between the given bounds, with no extra padding.
            yAxisLeft.setLabelCountAndMaxMinValue(
                6, false, yMinNum, yMaxNum.toFloat()
            )
            yAxisLeft.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
            yAxisLeft.setDrawAxisLine(false)
            yAxisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            yAxisLeft.gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            yAxisLeft.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
            yAxisLeft.setDrawGridLines(true)
            yAxisLeft.setDrawZeroLine(true)
            // The marker gets the unit and the code; toInt throws if pageType is not numeric.
            val markerViewTwo = ICompareMarkView(
                requireContext(),
                R.layout.mark_view_compare,
                getUnit(pageType.toInt()),
                ICompareMarkView.MarkPage.XTang,
                pageType.toInt()
            )
            mLineChart.marker = markerViewTwo
            markerViewTwo.chartView = mLineChart
            val yAxisRight = mLineChart.axisRight
            yAxisRight.isEnabled = false
            val l = mLineChart.legend
            l.isEnabled = false
            mLineChart.invalidate()
            // With no day points the chart keeps its configuration and shows the not-data text.
            if (lineValue.isNotEmpty()) {
                val allDataSets = ArrayList<ILineDataSet>()
                // Runs of non-NaN selected values become data sets whose x is each bean's global
                // index, so gaps stay at their true positions.
                val dataSetsFirstList = splitDataIntoSegmentsLine(chartLineList).map { segment ->
                    if (segment.isEmpty()) null else {
                        val entries = ArrayList<Entry>(segment.size)
                        // The entry data comes from lineValue at the same index, so the marker
                        // shows both periods' values for that x.
                        segment.forEach { data ->
                            entries.add(
                                Entry(
                                    data.index.toFloat(),
                                    data.dataValue, lineValue[data.index].data
                                )
                            )
                        }
                        // setData installs an empty LineData in its create branch, so each later
                        // call still sees no data sets and creates a new set.
                        setData(entries)
                    }
                }.filterNotNull()
                // Runs of non-NaN comparison values are built the same way with lineValueCompare
                // data and the comparison styling from setData2.
                val dataSetsSecondList =
                    splitDataIntoSegmentsLineCompare(chartLineList).map { segment ->
                        if (segment.isEmpty()) null else {
                            val entries = ArrayList<Entry>(segment.size)
                            segment.forEach { data ->
                                entries.add(
                                    Entry(
                                        data.index.toFloat(),
                                        data.dataValueCompare,
                                        lineValueCompare[data.index].data
                                    )
                                )
                            }
                            setData2(entries)
                        }
                    }.filterNotNull()
                // 添加折线数据集到 LineData 对象
                allDataSets.addAll(dataSetsFirstList)
                // The selected sets come first, then the comparison sets, in one LineData.
                allDataSets.addAll(dataSetsSecondList)
                // create a data object with the data sets
                val data = LineData(allDataSets)
                data.setValueTextSize(9f)
                data.setDrawValues(false)
                // set data
                mLineChart.data = data
                // Scrolls so the last x is in view.
                mLineChart.moveViewToX(lineValue[lineValue.size - 1].x) //移动到数据最后一位
            }
        } else {
            // Bar mode for week, month and year.
            val mChart = binding.mBarChart
            mChart.clear()
            mChart.setNoDataText(getString(R.string.line_chart_not_data))
            mChart.setNoDataTextColor(
                ContextCompat.getColor(
                requireContext(), R.color.col_455))

            mChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // Returns after clear when both bar lists are empty, so the not-data text shows.
            if (barValue.size == 0 && barValueCompare.size == 0) return
            // no description text
            mChart.setBackgroundColor(Color.WHITE)
            val description = mChart.description
            description.isEnabled = false

            mChart.setTouchEnabled(true)
            mChart.setPinchZoom(true)

            mChart.setDrawGridBackground(false)
            mChart.setMaxHighlightDistance(300f)

            mChart.setDragEnabled(true)
            // The zoom depends on the number of selected bars: 7 weekly bars give about 0.93, 31
            // monthly bars about 4.13.
            val dataCount = barValue.size
            // Applies the zoom before the data is set; the chart is redrawn at the end.
            setChartData(dataCount, mChart)

            // if disabled, scaling can be done on x- and y-axis separately
            mChart.setScaleXEnabled(true)
            mChart.setScaleYEnabled(false)

            val xAxis = mChart.xAxis
            xAxis.granularity = 1f
            xAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
            xAxis.textSize = 9f
            xAxis.axisMinimum = 0f
            xAxis.isEnabled = true
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            xAxis.xOffset = 0.6f
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // The label for a group is the first item of its selected bar's data, and blank
            // outside barValue.
            xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                val index = value.toInt()
                if (index in 0 until barValue.size) {
                    "${(barValue[index].data as MutableList<*>)[0]}"
                } else {
                    ""
                }
            }

            val yAxisLeft = mChart.axisLeft
            // Six labels between the given bounds; the second argument here is true, unlike the
            // line charts.
            yAxisLeft.setLabelCountAndMaxMinValue(6, true, yMinNum, yMaxNum.toFloat())
            yAxisLeft.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
            yAxisLeft.setDrawAxisLine(false)
            yAxisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            yAxisLeft.gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            yAxisLeft.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
            yAxisLeft.setDrawGridLines(true)
            yAxisLeft.setDrawZeroLine(true)
            yAxisLeft.xOffset = 5f

            // The bar marker uses the Temp page style with the same unit and code arguments.
            val markerViewTwo = ICompareMarkView(
                requireContext(),
                R.layout.mark_view_compare,
                getUnit(pageType.toInt()),
                ICompareMarkView.MarkPage.Temp,
                pageType.toInt()
            )

            mChart.marker = markerViewTwo
            markerViewTwo.chartView = mChart

            val yAxisRight = mChart.axisRight
            yAxisRight.isEnabled = false

            val l = mChart.legend
            l.isEnabled = false

            // Two bar data sets, selected then comparison, grouped side by side at each x.
            val allDataSets = ArrayList<IBarDataSet>()
            val set1: BarDataSet

            // The selected bars keep the entry data lists, which the marker and the x formatter
            // read.
            set1 = BarDataSet(barValue, "DataSet 1")
            set1.setDrawValues(false)
            set1.valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_C6B)
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            allDataSets.add(set1)
            // The comparison bars are drawn in their own colour.
            val setCompare = BarDataSet(barValueCompare, "DataSet2")
            setCompare.setDrawValues(false)
            setCompare.valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_8c6)
            setCompare.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_8c6)
            setCompare.color = ContextCompat.getColor(requireContext(), R.color.col_9BD)
            allDataSets.add(setCompare)

            val data = BarData(allDataSets)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            // The width set here, and the first groupBars call, are overridden by the width and
            // grouping below.
            if (type == 2) {
                data.barWidth = 0.34f
            } else {
                data.barWidth = calculateBarWidth(data.dataSetCount)
            }
            // groupBars lays the sets side by side starting at x 0 with the given group and bar
            // spaces.
            data.groupBars(0f, 0.14f, 0.03f) // 设置条形之间的间距
            xAxis.setCenterAxisLabels(true) // 使标签居中显示在组之间

            xAxis.axisMinimum = 0f
            // The x axis ends at the number of comparison bars, one unit per group.
            xAxis.axisMaximum = barValueCompare.size.toFloat()
            // With width 0.36, bar space 0.04 and group space 0.2, a group spans 0.2 + 2 × (0.36 +
            // 0.04) = 1.0, exactly one x unit, so groups match the axis range set above.
            data.barWidth = 0.36f

            // The final grouping places the groups from x 0 with these spaces.
            data.groupBars(0f, 0.2f, 0.04f)

            // set data
            binding.mBarChart.data = data

            binding.mBarChart.invalidate()
        }
    }

    /**
     * Creates and styles a line set for the selected day points. When mLineChart already has data
     * sets it changes set 0 instead; the create branch also installs an empty LineData on the
     * chart, which initChart later replaces.
     */
    private fun setData(values: List<Entry>): LineDataSet? {
        val set1: LineDataSet
        // The reuse branch needs at least one data set, so the empty LineData from an earlier call
        // does not count.
        if (binding.mLineChart.data != null && (binding.mLineChart.data as LineData).dataSetCount > 0) {
            set1 = binding.mLineChart.data?.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            (binding.mLineChart.data as LineData).notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(values, values.toString())
            set1.mode = LineDataSet.Mode.LINEAR  // 设置为直线
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(false)
            set1.lineWidth = 2.5f
            set1.setDrawCircleHole(false)
            set1.circleRadius = 3.5f
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_41c))
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            set1.setDrawHorizontalHighlightIndicator(false)
            set1.fillFormatter =
                IFillFormatter { _: ILineDataSet?, _: LineDataProvider? -> binding.mLineChart.axisLeft.axisMinimum }
            set1.valueFormatter = IValueFormatter { value, _, _, _ -> value.toString() }
            // The empty LineData installed here has no sets, so the next call still takes the
            // create branch.
            val data = LineData()
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            binding.mLineChart.data = data
        }
        return set1
    }

    /**
     * Same as setData but for the comparison day points, with the "DataSet 2" label and the
     * comparison colours.
     */
    private fun setData2(values: List<Entry>): LineDataSet? {
        val set1: LineDataSet
        if (binding.mLineChart.data != null && (binding.mLineChart.data as LineData).dataSetCount > 0) {
            // The reuse branch, like setData's, takes set index 0.
            set1 = binding.mLineChart.data?.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            (binding.mLineChart.data as LineData).notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(values, "DataSet 2")
            set1.mode = LineDataSet.Mode.LINEAR  // 设置为直线
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(false)
            set1.lineWidth = 2.5f
            set1.setDrawCircleHole(false)
            set1.circleRadius = 3.5f
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            // Circles and line use the comparison colour col_9BD, against col_41c and col_9BDd for
            // the selection.
            set1.setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_9BD))
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BD)
            set1.setDrawHorizontalHighlightIndicator(false)
            set1.fillFormatter =
                IFillFormatter { _: ILineDataSet?, _: LineDataProvider? -> binding.mLineChart.axisLeft.axisMinimum }
            set1.valueFormatter = IValueFormatter { value, _, _, _ -> value.toString() }
            val data = LineData()
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            binding.mLineChart.data = data
        }
        return set1
    }

    /**
     * Splits day points into runs of non-NaN selected values, in list order; a NaN closes the
     * current run. For values a, NaN, NaN, b, c the result is [a] and [b, c]; an empty list gives
     * no runs.
     */
    private fun splitDataIntoSegmentsLine(dataList: MutableList<DataManageChartBean>): MutableList<MutableList<DataManageChartBean>> {
        val segments = ArrayList<MutableList<DataManageChartBean>>()
        var currentSegment = mutableListOf<DataManageChartBean>()
        for (data in dataList) {
            // Runs of NaN never add empty runs, because a run is stored only when it holds points.
            if (data.dataValue.isNaN()) {
                // 遇到 Float.NaN 结束当前段落
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                // 将数据添加到当前段落
                currentSegment.add(data)
            }
        }
        // 添加最后一个段落
        if (currentSegment.isNotEmpty()) {
            // The last run has no NaN after it, so it is added here.
            segments.add(currentSegment)
        }
        return segments
    }


    /**
     * Same splitting as splitDataIntoSegmentsLine, keyed on the comparison value.
     */
    private fun splitDataIntoSegmentsLineCompare(dataList: MutableList<DataManageChartBean>): MutableList<MutableList<DataManageChartBean>> {
        val segments = ArrayList<MutableList<DataManageChartBean>>()
        var currentSegment = mutableListOf<DataManageChartBean>()
        for (data in dataList) {
            // A NaN comparison value ends the run, whatever the selected value of the same bean.
            if (data.dataValueCompare.isNaN()) {
                // 遇到 Float.NaN 结束当前段落
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                // 将数据添加到当前段落
                currentSegment.add(data)
            }
        }

        // 添加最后一个段落
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }
        return segments
    }

    /**
     * Same run splitting for trend models, on dataValue.
     */
    fun splitDataIntoSegments(dataList: MutableList<DataManageTendencyBean.Model>): MutableList<MutableList<DataManageTendencyBean.Model>> {
        val segments = ArrayList<MutableList<DataManageTendencyBean.Model>>()
        var currentSegment = mutableListOf<DataManageTendencyBean.Model>()
        for (data in dataList) {
            if (data.dataValue.isNaN()) {
                // 遇到 Float.NaN 结束当前段落
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                // 将数据添加到当前段落
                currentSegment.add(data)
            }
        }
        // 添加最后一个段落
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }
        return segments
    }

    /**
     * Same run splitting for recent readings, on dataValue; initLineChartList uses it to break the
     * line at NaN values.
     */
    private fun splitDataIntoSegmentsLineList(dataList: List<RecentlyHealthBean.ChartList>): MutableList<MutableList<RecentlyHealthBean.ChartList>> {
        val segments = ArrayList<MutableList<RecentlyHealthBean.ChartList>>()
        var currentSegment = mutableListOf<RecentlyHealthBean.ChartList>()
        for (data in dataList) {
            if (data.dataValue.isNaN()) {
                // 遇到 Float.NaN 结束当前段落
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                // 将数据添加到当前段落
                currentSegment.add(data)
            }
        }

        // 添加最后一个段落
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }
        return segments
    }




    /**
     * Appends marker runs to the end of the list: a one-item "00:00" run when the first run does
     * not start at "00:00", then another when the last run does not end at "23:50". If the first
     * check appended, the second sees that "00:00" item and appends again. An empty outer or first
     * run throws.
     */
    private fun checkData(segmentsCompare: MutableList<MutableList<DataManageChartBean>>): MutableList<MutableList<DataManageChartBean>> {
        // The first run's first time must be exactly "00:00" to skip the first append.
        if (segmentsCompare[0][0].time != "00:00") {
            segmentsCompare.add(arrayListOf(DataManageChartBean("00:00", 0f, 0f, "", 0.0)))
        }
        // Checked after any append above, so it reads the newest last item.
        if (segmentsCompare.last().last().time != "23:50") {
            segmentsCompare.add(arrayListOf(DataManageChartBean("00:00", 0f, 0f, "", 0.0)))
        }
        return segmentsCompare
    }



    /**
     * Turns "HH:mm" into a ten-minute slot from 0 to 143: "08:35" gives (480 + 35) / 10 = 51 and
     * "23:50" gives 143. Text without a colon, or with non-numeric parts, throws.
     */
    fun convertTimeToIndex(time: String): Int {
        // Destructuring needs at least two parts; extra parts after the second are ignored.
        val (hours, minutes) = time.split(":").map { it.toInt() }
        // Integer division drops the remainder, so every minute from :30 to :39 shares a slot.
        return (hours * 60 + minutes) / 10
    }

    /**
     * Sets the bar chart's horizontal zoom from the bar count through scaleNum and applies it to
     * the viewport without redrawing.
     */
    private fun setChartData(dataCount: Int, mChart: BarChart) {
        // 调整缩放比例
        val myMatrix = Matrix()
        myMatrix.postScale(scaleNum(dataCount), 1f)
        mChart.viewPortHandler.refresh(myMatrix, mChart, false)
    }

    /**
     *  按数据个数计算横向缩放比例
     */
    private fun scaleNum(xCount: Int): Float {
        // Linear in the count: 12 bars give 1.6, 0 bars 0, which the empty check in initChart
        // stops from happening.
        return xCount * scalePercent
    }

    /**
     * Clamps a width guess between 0.29 and 0.38: two sets give (1 − 0.1) / 2 = 0.45, clamped to
     * 0.38; three give 0.8 / 3 ≈ 0.27, raised to 0.29.
     */
    private fun calculateBarWidth(dataCount: Int): Float {
        // A count of zero divides a Float by zero, giving infinity, which the min turns into 0.38.
        return kotlin.math.max(0.29f, kotlin.math.min(0.38f, (1.0f - (dataCount - 1) * 0.1f) / dataCount))
    }

    /*日期处理*/
    private fun buildWeekLower26(shouldEnd: Date?): MutableList<String> {

        // Lists Monday-to-Sunday week ranges from about a year back up to shouldEnd, or now when
        // it is null, newest first, as "yyyy-MM-dd至yyyy-MM-dd"; a full year gives 52 or 53 ranges.
        val calendar = Calendar.getInstance()
        // With Monday as the first day, setting MONDAY or SUNDAY stays inside the same
        // Monday-based week; the clones below keep this setting.
        calendar.firstDayOfWeek = Calendar.MONDAY
        //从一年前开始
        calendar.add(Calendar.YEAR, -1)
        //结束时间，默认为当前时间
        val end = Calendar.getInstance()
        // A given end replaces now; a midnight date from parsing excludes the week starting that
        // day, because the cursor keeps the current time of day.
        shouldEnd?.let { end.time = shouldEnd }

        val out = mutableListOf<String>()

        // 按周遍历直到结束时间
        val cursor = calendar.clone() as Calendar
        // Moves back to the Monday of that week, up to six days before the date a year ago.
        cursor.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        // Stops at the first Monday not before end, so the week containing end is listed only if
        // its Monday comes earlier.
        while (cursor.before(end)) {
            val mStart = cursor.time
            // Sunday of the same week, six days after the Monday, because the week starts on
            // Monday.
            val sunday = (cursor.clone() as Calendar).apply {
                set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            }
            val x = "${SimpleDateFormat("yyyy-MM-dd").format(mStart)}至${SimpleDateFormat("yyyy-MM-dd").format(sunday.time)}"
            out.add(x)
            //增加一周
            cursor.add(Calendar.WEEK_OF_YEAR, 1)
        }
        // Reversing puts the newest week first; initBottomDialog and the week select handler drop
        // that first item.
        out.reverse()
        return out
    }

    /**
     * Returns the current moment shifted by number days: -1 is yesterday and -2 the day before,
     * keeping the current time of day.
     */
    private fun getdateMunise(number: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, number)
        return calendar.time
    }

    //获取n周之前的周日期
    fun getPreviousWeekDateRange(n: Int): String {
        // Gives the Monday-to-Sunday range n weeks back as "yyyy-MM-dd至yyyy-MM-dd"; n = 1 is last
        // week.
        val calendar = Calendar.getInstance()
        // Monday as the first day makes the Sunday below the end of the week, six days after the
        // Monday.
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.time

        // Each clone steps back n weeks from now, then moves to that week's Monday or Sunday.
        val startOfWeek = (calendar.clone() as Calendar).apply {
            add(Calendar.WEEK_OF_YEAR, -n)
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        }
        val endOfWeek = (calendar.clone() as Calendar).apply {
            add(Calendar.WEEK_OF_YEAR, -n)
            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        }

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return "${sdf.format(startOfWeek.time)}至${sdf.format(endOfWeek.time)}"
    }
    //获取n月之前的月份
    fun getPreviousMonthDateRange(n: Int): String {
        // Returns the month n months back as "yyyy-MM"; add crosses year boundaries, so one month
        // back from January gives December of the previous year.
        val calendar = Calendar.getInstance()

        // The day of the month may be reduced when the target month is shorter, which the
        // "yyyy-MM" format hides.
        calendar.add(Calendar.MONTH, -n)

        val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        return sdf.format(calendar.time)
    }
    //单位函数
    fun getUnit(dataType: Int): String {
        // Codes without a case, such as 5, keep the initial "mmol/L".
        var unit = "mmol/L"
        when (dataType) {
            1 -> {
                unit = "mmol/L"//血糖
            }
            2 -> {//血压
                unit = "mmHg"
            }
            3 -> {
                unit = "kg"
            }
            4 -> {
                unit = "μmol/L"
            }
            10 -> {//心率
                unit = "次/分"
            }
            11 -> {//体温
                unit = "°C"
            }
            12 -> {//血氧
                unit = "%"

            }

            13 -> {//呼吸率
                unit = "次/分"
            }
        }
        return unit
    }

    /**
     * Height passed to the add dialog through clear; set from the height event or the first weight
     * record.
     */
    @JvmField
    var heightStr = ""//身高
    /**
     * One adapter, created on first use, shared by initAdapter and the list observer.
     */
    val adapter: DataManageShowAdapter by lazy { DataManageShowAdapter() }

    /**
     * Built on first use with pageType as it is at that moment, a TipDialogCallback wrapping this
     * fragment, and the lambda from tipDialogCancelAction, which sends an edit request.
     */
    val tipDialog: AddDataDialog by lazy {
        AddDataDialog(
            requireContext(),
            pageType,
            TipDialogCallback(this),
            tipDialogCancelAction()
        )
    }

    /**
     * Builds the upload for the dialog's eight string values, only four of which are used: value,
     * time, second value and postType. The code's case picks the dataType text and fields, and the
     * map is sent as JSON through addData; the addDataOb observer then reports and refreshes.
     */
    private fun tipDialogSubmitAction(): (String, String, String, String, String, String, String, String) -> Unit {
        return { data, time, data2, fType, _, _, _, _ ->
            when (pageType) {

                "1" -> {//血糖

                    // Gson turns the HashMap into a JSON object whose keys are these field names.
                    val upBean = HashMap<String, Any>()
                    upBean["dataType"] = "3"
                    upBean["dataValue"] = data.toFloat()
                    upBean["postType"] = fType
                    upBean["memberId"] = id_2
                    upBean["testTime"] = time
                    mViewModel.addData(Gson().toJson(upBean))

                }

                "2" -> {//血压
                    val upBean = HashMap<String, Any>()
                    // The two-value case sends the first value as diastolic and the second as
                    // systolic.
                    upBean["dataType"] = "4"
                    upBean["diastolic"] = data.toFloat()
                    upBean["systolic"] = data2.toFloat()
                    upBean["postType"] = fType
                    upBean["memberId"] = id_2
                    upBean["testTime"] = time
                    mViewModel.addData(Gson().toJson(upBean))
                }

                "4" -> {//尿酸
                    val upBean = HashMap<String, Any>()
                    upBean["dataType"] = "5"
                    // This case sends the value as a Double; the others send Floats.
                    upBean["dataValue"] = data.toDouble()
                    upBean["postType"] = fType
                    upBean["memberId"] = id_2
                    upBean["testTime"] = time
                    mViewModel.addData(Gson().toJson(upBean))
                }

                "10" -> {//心率

                    val upBean = HashMap<String, Any>()
                    upBean["dataType"] = "2"
                    upBean["dataValue"] = data.toFloat()
                    upBean["postType"] = fType
                    upBean["memberId"] = id_2
                    upBean["testTime"] = time
                    mViewModel.addData(Gson().toJson(upBean))
                }

                "11" -> {//体温

                    val upBean = HashMap<String, Any>()
                    upBean["dataType"] = "1"
                    upBean["dataValue"] = data.toFloat()
                    upBean["postType"] = fType
                    upBean["memberId"] = id_2
                    upBean["testTime"] = time
                    mViewModel.addData(Gson().toJson(upBean))
                }

                "12" -> {//血氧

                    val upBean = HashMap<String, Any>()
                    upBean["dataType"] = "8"
                    upBean["dataValue"] = data.toFloat()
                    upBean["postType"] = fType
                    upBean["memberId"] = id_2
                    upBean["testTime"] = time
                    mViewModel.addData(Gson().toJson(upBean))
                }

                "13" -> {//呼吸率

                    val upBean = HashMap<String, Any>()
                    upBean["dataType"] = "7"
                    upBean["dataValue"] = data.toFloat()
                    upBean["postType"] = fType
                    upBean["memberId"] = id_2
                    upBean["testTime"] = time
                    mViewModel.addData(Gson().toJson(upBean))

                }

                else -> {//体重
                    // Every code not listed above, "3" included, is sent with this dataType.
                    val upBean = HashMap<String, Any>()
                    upBean["dataType"] = "10"
                    upBean["dataValue"] = data.toFloat()
                    upBean["postType"] = fType
                    upBean["memberId"] = id_2
                    upBean["testTime"] = time
                    mViewModel.addData(Gson().toJson(upBean))
                }
            }
        }
    }

    /**
     * Builds a request holding only the dataType for pageType, the member id and the given time,
     * and sends it through mViewModel.edit; the editOb observer reports the result and refreshes.
     */
    private fun tipDialogCancelAction(): (String) -> Unit {
        // The single string parameter is the time placed under testTime.
        return { time ->
            val bean = HashMap<String, Any>()
            // Uses the same code-to-dataType mapping as tipDialogSubmitAction, including the
            // fallback for unlisted codes.
            when (pageType) {

                "1" -> {//血糖
                    bean["dataType"] = "3"
                }

                "2" -> {//血压
                    bean["dataType"] = "4"
                }

                "4" -> {//尿酸
                    bean["dataType"] = "5"

                }

                "10" -> {//心率
                    bean["dataType"] = "2"
                }

                "11" -> {//体温
                    bean["dataType"] = "1"
                }

                "12" -> {//血氧
                    bean["dataType"] = "8"
                }

                "13" -> {//呼吸率
                    bean["dataType"] = "7"
                }

                else -> {//体重
                    bean["dataType"] = "10"
                }
            }
            bean["memberId"] = id_2
            bean["testTime"] = time
            // id_2 goes both as the first argument and inside the JSON as memberId.
            mViewModel.edit(id_2, Gson().toJson(bean))
        }
    }

    /**
     * Supplies imageIds through its lazy delegate on first access.
     */
    private fun createImageIds() = ImageIdsProvider()

    /**
     * Monday-first order must match the order of the weekly points, since setChartdata labels bars
     * by position.
     */
    private fun createWeeker() = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
}
