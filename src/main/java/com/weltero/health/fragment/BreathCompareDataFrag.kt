/*
 * Shows a breathing-rate comparison screen with four period tabs (day, week, month, year), where
 * each tab pairs a selected period in tvShowDate with a compare period in tvHideDate and asks
 * BreathCompareVm for both series through getXlData. Date fields are filled by TimeSelectCompare
 * pickers, or by a bottom-sheet wheel of week ranges, and every change sends a new request
 * carrying the shared type and id_2. When dataLive emits, observer reshapes both series by type,
 * then setChartdata rebuilds the entry lists, refills the summary adapter through setAvgInfo and
 * calls initChart. initChart draws line segments for the day tab and grouped bars for the other
 * tabs. The fields type, list, listCompare and the four entry lists are shared by these steps, so
 * setChartdata must fill them before initChart and the axis formatters read them.
 */
package com.weltero.health.fragment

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
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.LogUtils
import com.weltero.common.TimeSelectCompare
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.adapter.CompareAdapter
import com.weltero.health.databinding.FragXlCompareDataBinding
import com.weltero.health.vm.BreathCompareVm
import com.weltero.health.weight.ICompareMarkView
import com.weltero.network.model.BreathCompareBean
import com.weltero.network.model.ValueMap
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Every request sends id_2, which initData reads from the arguments. If a request is made before
 * initData has run, it carries the empty default instead.
 */
class BreathCompareDataFrag : BaseVmFrag<BreathCompareVm>() {
    /**
     * Returning binding.root forces the lazy binding to inflate here, so the same binding instance
     * backs every later view access.
     */
    override fun setLayout(): LinearLayout = binding.root
    override fun setViewModel(): BreathCompareVm = BreathCompareVm()
    val binding by lazy { FragXlCompareDataBinding.inflate(layoutInflater) }
    /**
     * Working copy of the selected series. It is assigned only in setChartdata and read by
     * initChart's day branch, so it is uninitialised until the first response arrives.
     */
    lateinit var list: MutableList<BreathCompareBean.Model>
    /**
     * Working copy of the compare series. It follows the same lifecycle as list, and for the month
     * tab it is padded to the same length as list.
     */
    private lateinit var listCompare: MutableList<BreathCompareBean.Model>
    /**
     * Day picker for tvShowDate, built in setTimeSelect with yesterday as its end. tvHideDate's
     * day handler reads its selectTime text to seed the compare picker.
     */
    private var timeSelect: TimeSelectCompare? = null
    /**
     * Compare day picker. setTimeSelect only creates it; each tvHideDate click in the day tab
     * calls createPvTime again, so its default follows the current selection.
     */
    private var timeSelectCompare: TimeSelectCompare? = null
    /**
     * Month picker for tvShowDate, ending at the previous month. Its selectTime text seeds the
     * compare month picker.
     */
    private var timeMonthSelect: TimeSelectCompare? = null
    /**
     * Compare month picker. Its end is two months back, and it is rebuilt with createPvTime on
     * each tvHideDate click in the month tab.
     */
    private var timeMonthSelectCompare: TimeSelectCompare? = null
    /**
     * Year picker for tvShowDate, ending at the current year.
     */
    var timeYearSelect: TimeSelectCompare? = null
    /**
     * Compare year picker, ending at last year and rebuilt on each tvHideDate click in the year
     * tab.
     */
    var timeYearSelectCompare: TimeSelectCompare? = null
    /**
     * A single sheet serves both date fields in the week tab. The week field records which field
     * opened it.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Wheel inside the sheet. Its adapter is replaced before each show, so the list offered
     * depends on which field was tapped.
     */
    private var weekWheelView: WheelView? = null
    /**
     * Builds the week bottom sheet once. While bottomSheetDialog is non-null, later calls do
     * nothing.
     */
    fun initBottomDialog() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext()).apply {
                val bottomSheetView =
                    LayoutInflater.from(this@BreathCompareDataFrag.context)
                        .inflate(R.layout.bottom_sheet_layout, null)

                setContentView(bottomSheetView)
                weekWheelView = bottomSheetView.findViewById(R.id.wheelView)
                weekWheelView?.setCyclic(false)
                // The list holds ranges of the form start至end, newest first. Removing index 0
                // drops the newest week from this first list, so the wheel opens on the one before
                // it.
                val buildWeekLower26: MutableList<String> = buildWeekLower26()
                buildWeekLower26.removeAt(0)
                val wheelAdapter = ArrayWheelAdapter(buildWeekLower26)
                weekWheelView?.adapter = wheelAdapter

                // 设置底部弹窗的默认高度约为屏幕的60%
                val displayMetrics = resources.displayMetrics
                // Example: a screen 2000 pixels tall gives a peek height of 1200.
                val desiredHeight = (displayMetrics.heightPixels * 0.6).toInt()
                behavior.peekHeight = desiredHeight

                // With isHideable false the sheet cannot be swiped into the hidden state.
                // STATE_EXPANDED opens it fully rather than at the peek height.
                behavior.isHideable = false
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                val cancelButton = bottomSheetView.findViewById<TextView>(R.id.cancel_button)
                val confirmButton = bottomSheetView.findViewById<TextView>(R.id.confirm_button)


                cancelButton.setOnClickListener {
                    // cancel操作
                    dismiss()
                }

                // week decides which field gets the choice: 1 writes it to tvShowDate and also
                // stores it in weekDate, and any other value writes it to tvHideDate. Both
                // branches then request with the texts of both fields, so the unchanged field
                // keeps its range.
                confirmButton.setOnClickListener {
                    // confirm操作
                    if (weekWheelView == null) {
                        return@setOnClickListener
                    }
                    weekWheelView?.let {
                        // The selected item is a start至end string taken from the adapter
                        // unchanged. observer and setdataList later split it on 至, so the
                        // separator must stay in this text.
                        val selectedWeek = it.adapter.getItem(it.currentItem)

                        if (week == 1) {
                            binding.tvShowDate.text = selectedWeek.toString()
                            weekDate = binding.tvShowDate.text.toString()
                            mViewModel.getXlData(
                                type,
                                binding.tvShowDate.text.toString(),
                                binding.tvHideDate.text.toString(),
                                id = id_2
                            )
                        } else {
                            binding.tvHideDate.text = selectedWeek.toString()

                            mViewModel.getXlData(
                                type,
                                binding.tvShowDate.text.toString(),
                                binding.tvHideDate.text.toString(),
                                id = id_2
                            )

                        }
                    }


                    dismiss()
                }


            }
        }
    }

    /**
     * Routing flag for the week sheet. It is set to 1 by the tvShowDate handler and to 2 by the
     * tvHideDate handler before the user can press confirm.
     */
    private var week = 1
    /**
     * Adapter for the summary rows. initRecycle attaches it, and setAvgInfo replaces its contents
     * on every response.
     */
    val adapter by lazy {
        CompareAdapter()
    }
    /**
     * Zooms the bar chart horizontally in proportion to the bar count by handing the viewport a
     * new scale matrix. Example: 30 bars give an x scale of about 4.0, and 7 bars give about 0.93.
     * The false argument skips redrawing, which initChart triggers later with invalidate.
     */
    private fun setChartData(count: Int, mChart: BarChart) {
        val scaleY = 1f
        val scaleX = scaleNum(count)
        val matrix = Matrix()
        matrix.postScale(scaleX, scaleY)
        mChart.viewPortHandler.refresh(matrix, mChart, false)
    }

    private fun scaleNum(xCount: Int): Float {
        return xCount * scalePercent
    }

    /**
     * Multiplier used by scaleNum. As a property initialiser it is set at construction, although
     * it is declared below its use.
     */
    private val scalePercent = 0.13333334f

    /**
     * Lists weeks as yyyy-MM-dd至yyyy-MM-dd, each running Monday to Sunday, newest first. The list
     * starts at the week one year before today and stops at the last week whose Monday falls
     * before shouldEnd, or before now when shouldEnd is null.
     */
    private fun buildWeekLower26(shouldEnd: Date? = null): MutableList<String> {
        val calendarWeek = Calendar.getInstance()


        // 往前移动一年的日历（以便获取往前一年的数据）
        calendarWeek.setFirstDayOfWeek(Calendar.MONDAY)
        // Setting Monday as the first day before any DAY_OF_WEEK call makes the later Monday and
        // Sunday jumps stay inside a Monday-first week.
        calendarWeek.add(Calendar.YEAR, -1)

        // 在指定日期之前停止，默认为当前日期
        val endDate = Calendar.getInstance()
        if (shouldEnd != null) {
            endDate.time = shouldEnd
        }
        val weekStrings = mutableListOf<String>()

        val weekStartCalendar = calendarWeek.clone() as Calendar
        // The jump to Monday keeps the time of day from Calendar.getInstance. That clock time
        // takes part in the before() test against endDate.
        weekStartCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) // 假设周一作为每周的开始

        // When shouldEnd is the midnight of a selected Monday, that week's own Monday carries the
        // current clock time, so it is normally not before shouldEnd and the selected week is left
        // out.
        while (weekStartCalendar.before(endDate)) {
            // The clone keeps the Monday-first setting, so moving to SUNDAY lands six days after
            // this Monday.
            val weekEndCalendar = weekStartCalendar.clone() as Calendar
            weekEndCalendar.set(
                Calendar.DAY_OF_WEEK,
                Calendar.SUNDAY
            ) // 设置为本周的最后一天（周日）

            val weekString =
                "${SimpleDateFormat("yyyy-MM-dd").format(weekStartCalendar.time)}" +
                        "至${SimpleDateFormat("yyyy-MM-dd").format(weekEndCalendar.time)}"
            weekStrings.add(weekString)

            // Advancing WEEK_OF_YEAR steps exactly seven days and rolls over year ends, so every
            // range stays Monday to Sunday.
            weekStartCalendar.add(Calendar.WEEK_OF_YEAR, 1) // 移动到下周
        }
        // Reversed so index 0 is the latest week. initBottomDialog's removeAt(0) depends on this
        // order.
        weekStrings.reverse()

        return weekStrings
    }


    override fun initData() {
        super.initData()
        // Kotlin's toString on a null String? returns the text null, so a missing id argument is
        // sent as that word rather than as an empty string.
        id_2 = arguments?.getString("id").toString()
    }

    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
    /**
     * Order matters here. initTab sets the default period strings, setTimeSelect then writes
     * yesterday and the day before into both fields, and the click handlers and the week sheet
     * come next. The initial day request is sent last, using type, which is still 1.
     */
    override fun initView() {
        super.initView()

        initTab()
        binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))

        setTimeSelect()
        initRecycle()
        // tvShowDate opens the picker for the current type. A day or month choice comes back
        // through that picker's createPvTime callback, and a week choice through the sheet's
        // confirm button.
        binding.tvShowDate.setOnClickListener {
            when (type) {
                1 -> timeSelect?.selectTime(it,"yyyy-MM-dd")
                2 -> {
                    // week = 1 routes confirm into tvShowDate. This adapter is the full list, so
                    // unlike the first list it includes the newest week.
                    week = 1
                    val buildWeekLower26: MutableList<String> = buildWeekLower26()
                    val wheelAdapter = ArrayWheelAdapter(buildWeekLower26)
                    weekWheelView?.adapter = wheelAdapter
                    bottomSheetDialog?.show()
                }
                3 ->timeMonthSelect?.selectTimeWithYearMonth(it,"yyyy-MM")

                4 ->timeYearSelect?.selectTimeWithYear(it,"yyyy")
            }


        }

        binding.tvHideDate.setOnClickListener {
            when (type) {
                // Seeds the compare day picker with the day before the selected day when
                // timeSelect has a selection. Otherwise it uses the date already in tvHideDate.
                // The fallback expects yyyy-MM-dd text, because DateFormat.parse throws
                // ParseException on anything it cannot read.
                1 -> {
                    val instance = Calendar.getInstance()
                    if (!TextUtils.isEmpty(timeSelect!!.selectTime)) {


                        val dateFormat = SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.getDefault()
                        )
                        val date: Date? = dateFormat.parse(timeSelect!!.selectTime)
                        if (date != null) {
                            instance.time = date
                        }
                        // 往前推一天
                        instance.add(Calendar.DAY_OF_YEAR, -1)

                    } else {
                        val dateFormat = SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.getDefault()
                        )
                        val date: Date? = dateFormat.parse(binding.tvHideDate.text.toString())
                        if (date != null) {
                            instance.time = date
                        }
                    }

                    // createPvTime is called again on every click, so the picker opens at the
                    // fresh default. Its callback stores tvShowDate in dayDate and requests with
                    // both field texts.
                    timeSelectCompare!!.createPvTime(
                        requireContext(),
                        instance,
                        1
                    ) {

                        type = 1

                        timeSelectCompare?.let { timeSelectCompare ->

                            dayDate = binding.tvShowDate.text.toString()
                            mViewModel.getXlData(
                                type, dayDate,
                                binding.tvHideDate.text.toString(),
                                id = id_2
                            )
                        }
                    }
                    // Opens the compare picker on the clicked view with a day format.
                    timeSelectCompare!!.selectTime(it,"yyyy-MM-dd")

                }
                2 -> {
                    // Rebuilds the wheel with weeks from a year ago up to those starting before
                    // the selected week's Monday, so the compare choice lies earlier than the
                    // selection. If tvShowDate has no 至, the previous adapter stays.
                    binding.tvShowDate.text?.let {
                        val weekDateRange: List<String> = it.split("至")
                        if (weekDateRange.size >= 2) {
                            val startDate = weekDateRange[0]
                            val build26: MutableList<String> = buildWeekLower26(
                                SimpleDateFormat(
                                    "yyyy-MM-dd",
                                ).parse(startDate)
                            )
                            val wheelAdapter = ArrayWheelAdapter(build26)
                            weekWheelView?.adapter = wheelAdapter
                        }
                    }
                    bottomSheetDialog?.show()
                    // Set after show() but before any confirm tap can run, so the choice goes to
                    // tvHideDate.
                    week = 2
                }
                3 -> {
                    // Seeds the compare month picker with the month before the selected month,
                    // with January moved to December of the previous year. Example: a selection of
                    // yyyy-01 gives a default of December of year yyyy minus one. Without a
                    // selection, the default is the month already in tvHideDate.
                    val instance = Calendar.getInstance()
                    timeMonthSelect!!.selectTime
                    if (!TextUtils.isEmpty(timeMonthSelect!!.selectTime)) {
                        val dateFormat = SimpleDateFormat(
                            "yyyy-MM",
                            Locale.getDefault()
                        )

                        val date: Date? = dateFormat.parse(timeMonthSelect!!.selectTime)
                        if (date != null) {
                            instance.time = date
                        }
                        if (instance.get(Calendar.MONTH) == Calendar.JANUARY) {
                            instance.add(Calendar.YEAR, -1)
                            instance.set(Calendar.MONTH,
                                Calendar.DECEMBER)
                        } else {
                            instance.add(
                                Calendar.MONTH,
                                -1)
                        }
                    } else {
                        val dateFormat = SimpleDateFormat(
                            "yyyy-MM",
                            Locale.getDefault()
                        )
                        val date: Date? = dateFormat.parse(binding.tvHideDate.text.toString())
                        if (date != null) {
                            instance.time = date
                        }
                    }
                    // The callback stores tvHideDate in mouthDate and requests with both texts. It
                    // then calls the main month picker's selectTimeWithYearMonth on tvShowDate.
                    timeMonthSelectCompare!!.createPvTime(
                        requireContext(),
                        instance,
                        3
                    ) {


                        type = 3
                        mouthDate = binding.tvHideDate.text.toString()
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id = id_2
                        )


                        timeMonthSelect?.let { timeSelect ->

                            timeSelect.selectTimeWithYearMonth(
                                binding.tvShowDate,
                                "yyyy-MM"
                            )


                        }

                    }
                    // Opens the compare month picker on the clicked view with a yyyy-MM format.
                    timeMonthSelectCompare!!.selectTimeWithYearMonth(it,"yyyy-MM")
                }
                4 -> {
                    //创建系统时间实例
                    val instance = Calendar.getInstance()
                    // Seeds the compare year picker with the year before the selected year.
                    // Without a selection, it uses the year text in tvHideDate, which must parse
                    // as yyyy.
                    if (!TextUtils.isEmpty(timeYearSelect!!.selectTime)) {
                        val dateFormat = SimpleDateFormat(
                            "yyyy",
                            Locale.getDefault()
                        )
                        val date: Date? = dateFormat.parse(timeYearSelect!!.selectTime)
                        if (date != null) {
                            instance.time = date
                        }
                        instance.add(Calendar.YEAR, -1)
                    } else {
                        val dateFormat = SimpleDateFormat(
                            "yyyy",
                            Locale.getDefault()
                        )
                        val date: Date? = dateFormat.parse(binding.tvHideDate.text.toString())
                        if (date != null) {
                            instance.time = date
                        }
                    }
                    timeYearSelectCompare!!.createPvTime(
                        requireContext(),
                        instance,
                        4
                    ) {


                        // The callback only sets type and requests with both texts. Unlike the
                        // month callback, it does not open another picker.
                        type = 4
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id = id_2
                        )


                    }

                    timeYearSelectCompare!!.selectTimeWithYear(it,"yyyy")
                }

            }
        }
        // The sheet is built before the first request so the week tab can show it. The request
        // sends yesterday against the day before, matching the texts setTimeSelect wrote.
        initBottomDialog()
        mViewModel.getXlData(
            type,
            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1)),
            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2)),
            id = id_2
        )
    }

    /**
     * Returns the current moment shifted by i days, keeping the time of day. Example: -1 gives
     * yesterday and -2 the day before.
     */
    private fun getdateMunise(i: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, i)
        return calendar.time
    }

    override fun observer() {
        // Each emission reshapes the series for the active type, then redraws and shows
        // comprehensiveContent. type is read at emission time, so it must still match the request
        // that produced the data.
        mViewModel.dataLive.observe(this) {

            // Reshaping runs only when at least one series has points and the device is on API 26
            // or newer. Otherwise the raw lists go straight to setChartdata.
            if (it.data.model.isNotEmpty()
                || it.data.modelCompare.isNotEmpty()
            ) {


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    if (type == 1) {
                        // Day data is passed through mapDataToTimeNodes. initChart later addresses
                        // lineValue by each point's 10-minute slot index, so this step is expected
                        // to give one node per slot in time order.
                        it.data.model = it.data.mapDataToTimeNodes(it.data.model)
                        it.data.modelCompare =
                            it.data.mapDataToTimeNodes(it.data.modelCompare)
                    } else if (type == 2) {
                        // Both date fields must hold a start至end range, because index 1 is read
                        // without a size check.
                        val weekDateRange: List<String> = binding.tvShowDate.text.toString().split("至")
                        val startDate = weekDateRange[0] // from first date
                        val endDate = weekDateRange[1]   // to the second date

                        it.data.model =
                            it.data.fillMissingData(it.data.model, startDate, endDate)

                        val weekDateRangeCompare: List<String> = binding.tvHideDate.text.toString().split("至")
                        val startDateCompare = weekDateRangeCompare[0] // from first date
                        val endDateCompare = weekDateRangeCompare[1]   // to the second date
                        it.data.modelCompare =
                            it.data.fillMissingData(it.data.modelCompare, startDateCompare, endDateCompare)

                    } else if (type == 3) {
                        // Month series are filled against the yyyy-MM text of their own field, so
                        // each side follows its own month length.
                        it.data.model = it.data.fillMissingData(
                            it.data.model,
                            binding.tvShowDate.text.toString()
                        )
                        it.data.modelCompare = it.data.fillMissingData(
                            it.data.modelCompare,
                            binding.tvHideDate.text.toString()
                        )
                    } else if (type == 4) {
                        // Year series are filled without a period argument.
                        it.data.model = (it.data.fillMissingData(
                            it.data.model,
                        ))
                        it.data.modelCompare = (it.data.fillMissingData(
                            it.data.modelCompare,
                        ))
                    }
                }
            }


        // This runs for every emission, even with both lists empty. An empty response therefore
        // still clears the charts and resets the summary rows to --.
        setChartdata(it.data)
        binding.comprehensiveContent.text = it.data.comprehensiveContent
        }
    }

    /**
     * Tab order maps position 0 to 3 onto type 1 to 4: day, week, month, year.
     */
    private val mTitles = arrayOf("日", "周", "月", "年")

    /**
     * Entry lists rebuilt by setChartdata. The axis label formatters read them by x index at draw
     * time, so an entry's position in its list must equal its x value.
     */
    var lineValue = ArrayList<Entry>()
    var lineValueCompare = ArrayList<Entry>()
    var barValue = ArrayList<BarEntry>()
    var barValueCompare = ArrayList<BarEntry>()

    /**
     * 初始化Tab
     */
    private fun initTab() {
        // Fills the default period strings from today, then builds the four tabs and their
        // selection handling.
        val date = Date()

        dayDate = TimeUtils.date2String(date, "yyyy-MM-dd")
        // Six days back plus today gives a seven-day span for weekDate.
        val dateAdd = getDateAdd(6)


        weekDate = TimeUtils.date2String(dateAdd, "yyyy-MM-dd") + "至" + dayDate
        mouthDate = TimeUtils.date2String(date, "yyyy-MM")
        yearDate = TimeUtils.date2String(date, "yyyy")

        mTabEntities.clear()
        for (title in mTitles) {
            mTabEntities.add(TabEntity(title, android.R.drawable.ic_delete, android.R.drawable.ic_delete))
        }
        binding.commonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Each branch sets type, the titles, default ranges and chart visibility before
                // requesting. type is passed to getXlData and read again by observer, so it must
                // be set first.
                binding.commonTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        type = 1
                        binding.showTitle.text = "选择日期"
                        binding.hideTitle.text = "对比日期"
                        // The day tab resets to yesterday against the day before, and the line
                        // chart is shown in place of the bars.
                        binding.tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1))
                        binding.tvHideDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))

                        mViewModel.getXlData(
                            type, binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id = id_2
                        )
                        binding.mLineChart.visibility = View.VISIBLE
                        binding.mBarChart.visibility = View.GONE
                    }

                    1 -> {
                        binding.showTitle.text = "选择周"
                        binding.hideTitle.text = "对比周"


                        binding.tvShowDate.text = weekDate


                        type = 2
                        // getPreviousWeekDateRange(1) is last week, Monday to Sunday, and 2 is the
                        // week before it. These values are what the request and the labels use.
                        binding.tvShowDate.text = getPreviousWeekDateRange(1)
                        binding.tvHideDate.text = getPreviousWeekDateRange(2)
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id = id_2
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE

                    }

                    2 -> {

                        binding.showTitle.text = "选择月"
                        binding.hideTitle.text = "对比月"
                        type = 3
                        // Previous month against the month before it. Example: opened in March,
                        // this gives February against January.
                        binding.tvShowDate.text = getPreviousMonthDateRange(1)
                        binding.tvHideDate.text = getPreviousMonthDateRange(2)
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id = id_2
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE

                    }

                    3 -> {
                        binding.showTitle.text = "选择年"
                        binding.hideTitle.text = "对比年"
                        type = 4
                        //创建系统时间实例
                        val instance = Calendar.getInstance()

                        // The current year from yearDate is compared with the previous year,
                        // formatted as yyyy.
                        instance.add(Calendar.YEAR,-1)
                        val s = SimpleDateFormat("yyyy", Locale.getDefault()).format(instance.time)
                        binding.tvShowDate.text = yearDate
                        binding.tvHideDate.text = s
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id = id_2
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE

                    }
                }
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    /**
     * Creates all six pickers and writes the day-tab defaults. The day and month pickers get
     * callbacks that re-request whenever their selection changes.
     */
    private fun setTimeSelect() {

        //创建系统时间实例
        val instance = Calendar.getInstance()
            .apply {
                this.time = getdateMunise(-1)
            }
        // 修改 tvShowDate 的日期为昨天
        binding.tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(instance.time)

        // 修改 tvHideDate 的日期为前天
        binding.tvHideDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))

        timeSelect = TimeSelectCompare()
        // The callback stores the picked tvShowDate in dayDate and requests with both texts.
        timeSelect!!.createPvTime(requireContext(), instance, 1) {
            type = 1
            dayDate = binding.tvShowDate.text.toString()
            mViewModel.getXlData(
                type, dayDate,
                binding.tvHideDate.text.toString(),
                id = id_2
            )
        }
        // Calendar months are zero-based, so the month argument 1 is February.
        timeSelect!!.startDate.set(1922, 1, 1)
        // The end date is the same Calendar that seeded the picker, yesterday at the current clock
        // time.
        timeSelect!!.endDate = instance

        timeSelectCompare = TimeSelectCompare()


        //创建系统时间实例
        val instanceCurMonth = Calendar.getInstance()


        val currentMonth =
            SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(instanceCurMonth.time)
        // 往前推一个月
        if (instanceCurMonth.get(Calendar.MONTH) == Calendar.JANUARY) {
            instanceCurMonth.add(Calendar.YEAR, -1)
            instanceCurMonth.set(java.util.Calendar.MONTH,
                java.util.Calendar.DECEMBER)
        } else {
            instanceCurMonth.add(Calendar.MONTH, -1)
        }



        timeMonthSelect = TimeSelectCompare()
        // The month callback stores tvHideDate in mouthDate, requests, then calls
        // selectTimeWithYearMonth on tvShowDate.
        timeMonthSelect!!.createPvTime(requireContext(), instanceCurMonth, 3) {
            type = 3

            mouthDate = binding.tvHideDate.text.toString()
            mViewModel.getXlData(
                type,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString(),
                id = id_2
            )

            timeMonthSelect?.let { timeSelect ->

                timeSelect.selectTimeWithYearMonth(
                    binding.tvShowDate,
                    "yyyy-MM"
                )


            }
        }
        timeMonthSelect!!.startDate.set(Calendar.YEAR, 1922)
        timeMonthSelect!!.startDate.set(Calendar.MONTH, 1)
        // Cloned so the MONTH decrement below does not also move this end date.
        timeMonthSelect!!.endDate = instanceCurMonth.clone() as Calendar

        // 往前推一个月
        instanceCurMonth.add(Calendar.MONTH, -1)
        // Only the range is set here. createPvTime for this picker runs on each tvHideDate click.
        timeMonthSelectCompare = TimeSelectCompare()
        timeMonthSelectCompare!!.startDate.set(Calendar.YEAR, 1922)
        timeMonthSelectCompare!!.startDate.set(Calendar.MONTH, 1)
        timeMonthSelectCompare!!.endDate = instanceCurMonth

        //创建系统时间实例
        val instanceCurYear = Calendar.getInstance()
        val currentYear = SimpleDateFormat("yyyy", Locale.getDefault()).format(instanceCurYear.time)
        String.format(currentYear, instanceCurYear.time)



        timeYearSelect = TimeSelectCompare()
        // The year callback stores tvHideDate in mouthDate, then requests with both texts.
        timeYearSelect!!.createPvTime(requireContext(), instanceCurYear, 4) {
            type = 4
            mouthDate = binding.tvHideDate.text.toString()
            mViewModel.getXlData(
                type,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString(),
                id = id_2
            )

            timeYearSelect?.let { timeSelect ->

                timeSelect.selectTimeWithYearMonth(
                    binding.tvShowDate,
                    "yyyy"
                )


            }
        }
        timeYearSelect!!.startDate.set(Calendar.YEAR, 1922)
        // Cloned so the YEAR decrement below leaves this end at the current year.
        timeYearSelect!!.endDate = instanceCurYear.clone() as Calendar

        timeYearSelectCompare = TimeSelectCompare()
        // Moves back a year so the compare year picker defaults to and ends at last year.
        instanceCurYear.add(Calendar.YEAR, -1)
        timeYearSelectCompare!!.createPvTime(requireContext(), instanceCurYear, 4) {


            type = 4

            mViewModel.getXlData(
                type,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString(),
                id = id_2
            )


        }

        timeYearSelectCompare!!.startDate.set(Calendar.YEAR, 1922)
        timeYearSelectCompare!!.endDate = instanceCurYear



    }

    /**
     * Turns HH:mm into a 10-minute slot index. Example: 23:50 gives 1430 / 10 = 143, and 08:05
     * gives 485 / 10 = 48. Text without a colon or with non-numeric parts throws.
     */
    fun convertTimeToIndex(time: String): Int {
        val parts = time.split(":")

        val hours = parts[0].toInt()
        val minutes = parts[1].toInt()

        val totalMinutes = hours * 60 + minutes
        val index = totalMinutes / 10

        return index
    }

    /**
     * Splits the series into runs of non-NaN points, using each NaN as a break. Example: [a, NaN,
     * NaN, b, c] gives [[a], [b, c]]. Consecutive NaNs produce no empty segments, and an empty or
     * all-NaN input gives an empty list.
     */
    fun splitDataIntoSegments(dataList: List<BreathCompareBean.Model>): MutableList<List<BreathCompareBean.Model>> {
        val segments = mutableListOf<List<BreathCompareBean.Model>>()
        var currentSegment = mutableListOf<BreathCompareBean.Model>()

        for (model in dataList) {
            if (model.value.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(model)
            }
        }

        // Add the last segment
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }
    /**
     * Makes the line chart span the whole day. It appends a one-point segment at 00:00 when the
     * first segment does not start there, and one at 23:50 when the last segment does not end
     * there. Each appended segment has value 0.
     */
    private fun checkData(segmentsCompare: MutableList<List<BreathCompareBean.Model>>): MutableList<List<BreathCompareBean.Model>> {
        // 检查起始点和结束点是否符合预期
        val lastSegment = segmentsCompare[segmentsCompare.size-1]

        // First and last elements are indexed without checks. This relies on the list being
        // non-empty, which the callers check, and on every segment being non-empty, which
        // splitDataIntoSegments guarantees.
        if(segmentsCompare[0][0].time!="00:00")
        {
            val value = mutableListOf<BreathCompareBean.Model>()

            value.add(
                BreathCompareBean.Model(
                    "00:00",
                    0f
                )
            )

            // The marker goes at the end of the list as its own segment, so initChart draws it as
            // a separate one-entry data set at x 0.
            segmentsCompare.add(
                value
            )
        }

        if(lastSegment[lastSegment.size-1].time!="23:50")
        {
            val value = mutableListOf<BreathCompareBean.Model>()

            value.add(
                BreathCompareBean.Model(
                    "23:50",
                    0f
                )
            )
            // Drawn as a separate one-entry data set at x 143. That needs lineValue to have at
            // least 144 entries, because initChart reads lineValue at that index.
            segmentsCompare.add(
                value
            )
        }
        return segmentsCompare
    }
    /**
     * Returns the month monthCount months before now as yyyy-MM. Calendar.add rolls over the year,
     * so 1 in January gives December of the previous year.
     */
    fun getPreviousMonthDateRange(monthCount: Int): String {
        val calendar = Calendar.getInstance()


        // Go back by monthCount months
        calendar.add(Calendar.MONTH, -monthCount)



        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())

        return dateFormat.format(calendar.time)
    }

    /**
     * Returns the Monday-to-Sunday range of the week weekCount weeks before the current one, as
     * start至end.
     */
    fun getPreviousWeekDateRange(weekCount: Int): String {
        val calendar = Calendar.getInstance()
        calendar.setFirstDayOfWeek(Calendar.MONDAY) // 假设周一是一周的第一天

        calendar.time

        // Set calendar to start day (Monday) of the week to compute
        val startCal = calendar.clone() as Calendar
        // The shift by whole weeks comes before pinning to Monday, so the result stays inside the
        // target Monday-first week.
        startCal.add(Calendar.WEEK_OF_YEAR, -weekCount)
        startCal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        // Set calendar to end day (Sunday) of the week to compute
        val endCal = calendar.clone() as Calendar
        endCal.add(Calendar.WEEK_OF_YEAR, -weekCount)
        // The end is pinned to Sunday of the same shifted week, six days after the start.
        endCal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())



        return "${dateFormat.format(startCal.time)}至${dateFormat.format(endCal.time)}"
    }

    /**
     * Rebuilds the summary and the chart entries from one response, then draws. A null response
     * leaves the charts and summary as they were.
     */
    private fun setChartdata(data: BreathCompareBean?) {
        if(data==null)
        {
            return
        }
        setAvgInfo(data)
        // The lists are copied, so padding in the month tab does not grow the response's lists.
        // The Model objects are shared, however, so the day tab's zero-to-NaN rewrite also changes
        // the models inside data.
        list = data.model.toMutableList()
        listCompare = data.modelCompare.toMutableList()
        lineValue.clear()
        lineValueCompare.clear()
        barValue.clear()
        barValueCompare.clear()


        // The loop covers the indices of the longer list in descending order. Indexing with
        // size-1-i then walks each list in ascending order, so entries are added with increasing
        // x. For every type other than 3 this assumes both lists have the same length, because a
        // shorter list would get negative indices.
        val range = if(list.size<listCompare.size) listCompare.indices.reversed() else list.indices.reversed()

        if (type == 3) {
            // Pads the shorter month list with zero-valued models whose time is copied from the
            // other list at the same index. Example: 28 selected days against 31 compare days adds
            // three models for indices 28 to 30.
            if ((listCompare.size - list.size)>0) {
                // Determine the number of items to add
                val itemsToAdd = (listCompare.size - list.size)

                // Add the new Model the calculated number of times
                for (i in 1..itemsToAdd) {
                    list.add(list.size, BreathCompareBean.Model(listCompare[list.size].time, 0.0f))
                }
            }else if((listCompare.size - list.size)<0)
            {// Determine the number of items to add
                val itemsToAdd = (0-(listCompare.size - list.size))

                // Add the new Model the calculated number of times
                for (i in 1..itemsToAdd) {
                    listCompare.add(listCompare.size, BreathCompareBean.Model(
                        list[listCompare.size].time, 0.0f))
                }
            }
        }
        for (i in range) {
            when (type){
                1->{
                    val value = ArrayList<String>()
                    // Each entry carries a payload of the x label, a 0, the selected value as text
                    // and the compare value as text. The axis formatters read element 0, and both
                    // series get the same payload.
                    value.add(list[list.size-1-i].time)
                    value.add("0")
                    value.add(list[list.size-1-i].value.toString())
                    value.add(listCompare[listCompare.size-1-i].value.toString())



                    // Zero becomes NaN only after the payload captured 0.0, so
                    // splitDataIntoSegments breaks the line at that slot while the payload still
                    // holds the original number.
                    list[list.size-1-i].value =if(list[list.size-1-i].value == 0f) Float.NaN else list[list.size-1-i].value
                    lineValue.add(
                        Entry(
                            (list.size-1-i).toFloat(),

                            list[list.size-1-i].value, value
                        )
                    )

                    listCompare[listCompare.size-1-i].value =if(listCompare[listCompare.size-1-i].value == 0f) Float.NaN else listCompare[listCompare.size-1-i].value

                    lineValueCompare.add(
                        Entry(
                            (listCompare.size-1-i).toFloat(),

                            listCompare[listCompare.size-1-i].value, value
                        )
                    )
                }
                2->{
                    val value = ArrayList<String>()
                    // Week labels come from weeker with the same descending index. For 7 points, i
                    // runs from 6 to 0 and the labels run Monday to Sunday; more than 7 points
                    // would give a negative index.
                    value.add(weeker[weeker.size-i-1])
                    value.add("0")
                    value.add(list[list.size-1-i].value.toString())
                    value.add(listCompare[listCompare.size-1-i].value.toString())



                    barValue.add(
                        BarEntry(
                            (list.size-1-i).toFloat(),

                            list[list.size-1-i].value, value
                        )
                    )



                    barValueCompare.add(
                        BarEntry(
                            (listCompare.size-1-i).toFloat(),

                            listCompare[listCompare.size-1-i].value, value
                        )
                    )
                }
                3->{

                    val value = ArrayList<String>()
                    value.add(list[list.size-1-i].time)
                    value.add("0")
                    value.add(list[list.size-1-i].value.toString())
                    value.add(listCompare[listCompare.size-1-i].value.toString())



                    barValue.add(
                        BarEntry(
                            (list.size-1-i).toFloat(),

                            list[list.size-1-i].value, value
                        )
                    )



                    barValueCompare.add(
                        BarEntry(
                            (listCompare.size-1-i).toFloat(),

                            listCompare[listCompare.size-1-i].value, value
                        )
                    )
                }
                4->{

                    val value = ArrayList<String>()
                    value.add(list[list.size-1-i].time)
                    value.add("0")
                    value.add(list[list.size-1-i].value.toString())
                    value.add(listCompare[listCompare.size-1-i].value.toString())



                    barValue.add(
                        BarEntry(
                            (list.size-1-i).toFloat(),

                            list[list.size-1-i].value, value
                        )
                    )



                    barValueCompare.add(
                        BarEntry(
                            (listCompare.size-1-i).toFloat(),

                            listCompare[listCompare.size-1-i].value, value
                        )
                    )
                }
            }
        }


        // Both charts are cleared because only one is visible per type, and the hidden one must
        // not keep old data.
        binding.mLineChart.clear()
        binding.mBarChart.clear()
        // A side whose minimum or maximum is 0 is treated as empty, and the other side's value is
        // used. Example: min 0 with compareMin 12 gives 12, while min 14 with compareMin 12 gives
        // 12.
        initChart(
            min = if (data.value.min.toInt() == 0 && data.value.compareMin.toInt() != 0) data.value.compareMin.toFloat() else if (data.value.compareMin.toInt() == 0 && data.value.min.toInt() != 0) data.value.min.toFloat() else min(
                data.value.min.toFloat(),
                data.value.compareMin.toFloat()
            ),

            max = if (data.value.max.toInt() == 0 && data.value.compareMax.toInt() != 0) data.value.compareMax.toFloat() else if (data.value.compareMax.toInt() == 0 && data.value.max.toInt() != 0) data.value.max.toFloat() else max(
                data.value.max.toFloat(),
                data.value.compareMax.toFloat()
            ))
    }

    /**
     * Rebuilds the summary rows from the response's value block and replaces the adapter's list
     * with them.
     */
    private fun setAvgInfo(valueData: BreathCompareBean) {
        var list1 = mutableListOf<ValueMap>()

        list1 = setdataList(valueData.value, list1)
        adapter.setNewInstance(list1)
    }

    /**
     * Builds eight rows in contentStr order. The first row shows the period labels, and the other
     * seven compare a metric between the two periods.
     */
    private fun setdataList(
        valueData: BreathCompareBean.Value,
        list1: MutableList<ValueMap>,
    ): MutableList<ValueMap> {
        var mount = ValueMap().apply {
            // The first row always takes contentStr[0] as its title, whatever the type.
            this.title =contentStr[0]

            if (type==2)
            {
                // Week ranges are shortened to MM-dd by dropping the first five characters, yyyy-,
                // from each date. Both fields must hold start至end.
                val weekDateRange: List<String> = binding.tvHideDate.text.toString().split("至")
                var startDate = weekDateRange[0].substring(5,weekDateRange[0].length) // from first date
                val endDate = weekDateRange[1] .substring(5,weekDateRange[0].length)  // from second date

                this.valueCompare ="对比周\n${startDate}"
                this.valueCompare = "${valueCompare}至$endDate"

                val weekDateRange1: List<String> = binding.tvShowDate.text.toString().split("至")
                var startDate1 = weekDateRange1[0].substring(5,weekDateRange1[0].length) // from first date

                val endDate1 = weekDateRange1[1].substring(5,weekDateRange1[0].length)  // from second date

                this.value ="选择周\n${startDate1}"
                this.value = "${value}至$endDate1"

            }
            else if(type==3)
            {
                this.valueCompare ="对比月\n${binding.tvHideDate.text}"
                this.value ="选择月\n${binding.tvShowDate.text}"

            }
            else if(type==4)
            {
                this.valueCompare ="对比年\n${binding.tvHideDate.text}"
                this.value ="选择年\n${binding.tvShowDate.text}"

            }
            else
            {
                this.valueCompare ="对比日期\n${binding.tvHideDate.text}"
                this.value ="选择日期\n${binding.tvShowDate.text}"

            }

            // State 0 for the header row, which compares nothing.
            this.state = 0
        }
        list1.add(mount)


        mount = ValueMap().apply {
            this.title =contentStr[1]
            // State rule shared by the metric rows: 3 when either count is 0 or below, so one side
            // has no data. Otherwise 1 when the selected value is greater, 2 when it is smaller
            // and 0 when equal. Comparisons use toInt, so 14.7 and 14.2 count as equal.
            this.state = if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0)  (if (valueData.count.toInt() > valueData.compareCount.toInt()) {
                1
            } else if (valueData.count.toInt() < valueData.compareCount.toInt()) {
                2
            } else {
                0
            }) else 3
            // A side with a count of 0 or below shows -- in place of its number, and each row adds
            // its own unit suffix.
            this.valueCompare= "${if (valueData.compareCount.toInt() > 0) valueData.compareCount else "--"}次"
            this.value= "${if (valueData.count.toInt() > 0) valueData.count else "--"}次"
        }
        list1.add(mount)



        mount = ValueMap().apply {
            this.title =contentStr[2]
            this.state = if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0)  (if (valueData.avg.toInt() > valueData.compareAvg.toInt()) {
                1
            } else if (valueData.avg.toInt() < valueData.compareAvg.toInt()) {
                2
            } else {
                0
            }) else 3
            this.valueCompare= "${if (valueData.compareCount.toInt() > 0) valueData.compareAvg else "--"}次/分"
            this.value= "${if (valueData.count.toInt() > 0) valueData.avg else "--"}次/分"
        }
        list1.add(mount)


        mount = ValueMap().apply {
            this.title =contentStr[3]
            this.state = if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0)  (if (valueData.max.toInt() > valueData.compareMax.toInt()) {
                1
            } else if (valueData.max.toInt() < valueData.compareMax.toInt()) {
                2
            } else {
                0
            }) else 3
            this.valueCompare= "${if (valueData.compareCount.toInt() > 0) valueData.compareMax else "--"}次/分"
            this.value= "${if (valueData.count.toInt() > 0) valueData.max else "--"}次/分"
        }
        list1.add(mount)


        mount = ValueMap().apply {
            this.title =contentStr[4]
            this.state = if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0)  (if (valueData.min.toInt() > valueData.compareMin.toInt()) {
                1
            } else if (valueData.min.toInt() < valueData.compareMin.toInt()) {
                2
            } else {
                0
            }) else 3
            this.valueCompare= "${if (valueData.compareCount.toInt() > 0) valueData.compareMin else "--"}次/分"
            this.value=   "${if (valueData.count.toInt()> 0) valueData.min else "--"}次/分"
        }
        list1.add(mount)



        mount = ValueMap().apply {
            this.title =contentStr[5]
            this.state = if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0)  (if (valueData.normal.toInt() > valueData.compareNormal.toInt()) {
                1
            } else if (valueData.normal.toInt() < valueData.compareNormal.toInt()) {
                2
            } else {
                0
            }) else 3
            this.valueCompare= "${if (valueData.compareCount.toInt() > 0) valueData.compareNormal else "--"}次"
            this.value= "${if (valueData.count.toInt() > 0) valueData.normal else "--"}次"
        }
        list1.add(mount)




        mount = ValueMap().apply {
            this.title =contentStr[6]
            // Tachypnea and oligopnea values are compared as they are, without toInt, while the
            // no-data test still uses the counts.
            this.state = if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0)  (if (valueData.tachypnea > valueData.tachypneaCompare) {
                1
            } else if (valueData.tachypnea < valueData.tachypneaCompare) {
                2
            } else {
                0
            }) else 3
            this.valueCompare= "${if (valueData.compareCount.toInt() > 0) valueData.tachypneaCompare.toString() else "--"}次"
            this.value= "${if (valueData.count.toInt() > 0) valueData.tachypnea else "--"}次"}
        list1.add(mount)



        mount = ValueMap().apply {
            this.title =contentStr[7]
            this.state = if(valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0) (if (valueData.oligopnea > valueData.oligopneaCompare) {
                1
            } else if (valueData.oligopnea < valueData.oligopneaCompare) {
                2
            } else {
                0
            }) else 3
            this.valueCompare= "${if (valueData.compareCount.toInt() > 0) valueData.oligopneaCompare.toString() else "--"}次"
            this.value= "${if (valueData.count.toInt() > 0) valueData.oligopnea.toString() else "--"}次"
        }
        list1.add(mount)


        return list1
    }


    /**
     * Draws either the line chart for the day tab or the grouped bar chart for the other tabs. min
     * and max set the left axis range, with six labels.
     */
    private fun initChart(min: Float, max: Float) {

        when (type) {
            1 -> {
                val mChart = binding.mLineChart

                mChart.clear()
                mChart.setNoDataText(getString(R.string.line_chart_not_data))
                mChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))

                mChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

                mChart.setBackgroundColor(Color.WHITE) //设置折线图表的背景颜色


                mChart.description.isEnabled = false //设置折线图的描述

                mChart.setTouchEnabled(true) //设置是否与数据交互，设置true支持触摸事件



                // enable scaling and dragging
                mChart.setScaleEnabled(true) //设置是否支持缩放
                mChart.setPinchZoom(false) // 设置是否同时支持X轴和Y轴缩放，false表示独立支持，true表示同时支持
                mChart.setVisibleXRangeMaximum(10.toFloat())
                mChart.setVisibleXRangeMinimum(2.toFloat())
                mChart.setDrawGridBackground(false) // 设置是否绘制图表后的背景
                mChart.setMaxHighlightDistance(300f) //设置顶点的点击范围

                mChart.setDragEnabled(true) //设置是否支持拖拽效果
                var matrix = Matrix()
                // Starts the line chart zoomed five times on x, so only part of the 144 day slots
                // is visible, and dragging moves through the day.
                matrix.postScale(5f, 1f)
                mChart.viewPortHandler.refresh(matrix, mChart, false)
                mChart.setScaleXEnabled(true)

                mChart.setScaleYEnabled(false)
                val xAxis = mChart.xAxis

                xAxis.granularity = 1f
                xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)

                xAxis.isEnabled = true // 设置X坐标轴是否可用
                xAxis.setDrawGridLines(false) //设置是否将X轴上的刻度竖线加入到背景跟中
                xAxis.setDrawAxisLine(false) // 设置是否绘制X轴线条

                xAxis.position = XAxis.XAxisPosition.BOTTOM //设置X坐标轴位置
                xAxis.setAvoidFirstLastClipping(false)
                //xaxis

                xAxis.valueFormatter =
                    IAxisValueFormatter { value, axis1 ->
                        val i = value.toInt()
                        // Labels come from element 0 of the payload of the lineValue entry at the
                        // same index. Indices outside the list get an empty label.
                        if (i >= 0 && i < lineValue.size) (lineValue[i].data as MutableList<String>).get(
                            0
                        ).toString() else ""
                    } // 格式化X坐标的标签

                //yaxis

                val axisLeft = mChart.axisLeft
                axisLeft.setLabelCountAndMaxMinValue(6, false, min, max)
                axisLeft.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                axisLeft.setDrawAxisLine(false) //设置是否绘制Y轴线条
                axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                axisLeft.gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                axisLeft.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
                axisLeft.setDrawGridLines(true)
                axisLeft.setDrawZeroLine(true)

                // markerview
                val mv = ICompareMarkView(
                    requireContext(),
                    R.layout.mark_view_compare,
                    "次/分",
                    ICompareMarkView.MarkPage.Breath
                )
                mChart.setMarker(mv)
                mv.setChartView(mChart)
                val rightAxis = mChart.axisRight
                rightAxis.isEnabled = false

                mChart.legend.isEnabled = false
                mChart.invalidate()


                // With no day entries, no data is set, so the cleared chart shows the no-data text
                // set above.
                if (lineValue.isNotEmpty()) {
                    val dataSets: MutableList<ILineDataSet> = ArrayList()
                    // Segments are built from list after its zeros became NaN. The start and end
                    // markers are added only when at least one segment exists.
                    val segments  = splitDataIntoSegments(list).run {

                        mutableListOf<List<BreathCompareBean.Model>>().also {
                            if(this.size>0)
                            {
                                it.addAll(
                                    checkData(
                                        this
                                    )
                                )

                            }else
                            {
                                it.addAll(this)
                            }
                        }
                    }
                    val set1 = mutableListOf<LineDataSet>().apply {
                        segments.forEach { segment ->
                            val timeSeries = if (segment.isEmpty()) {
                                null
                            } else {
                                segment
                                    .map {
                                        // The x value is the point's 10-minute slot, and the
                                        // payload is borrowed from lineValue at that slot.
                                        // lineValue must therefore hold one entry per slot in slot
                                        // order.
                                        Entry(convertTimeToIndex(it.time).toFloat(), it.value,lineValue[convertTimeToIndex(it.time)].data)
                                    }
                                    .let { setData( it) }
                            }
                            timeSeries?.run {
                                add(this)
                            }
                        }
                    }

                    val segments_ComPare  = splitDataIntoSegments(listCompare).run {

                        mutableListOf<List<BreathCompareBean.Model>>().also {
                            if(this.size>0)
                            {

                                it.addAll(
                                    checkData(
                                        this
                                    )
                                )
                            }else
                            {
                                it.addAll(this)
                            }

                        }
                    }
                    val set2 = mutableListOf<LineDataSet>().apply {
                        segments_ComPare.forEach { segment ->


                            val timeSeriesCompare = if (segment.isEmpty()) {
                                null
                            } else {
                                segment
                                    .map {
                                        Entry(convertTimeToIndex(it.time).toFloat(), it.value,lineValueCompare[convertTimeToIndex(it.time)].data)
                                    }
                                    .let { setData2(it) }
                            }
                            timeSeriesCompare?.run {
                                add(this)
                            }
                        }
                    }



                    // Selected-series sets come first and compare sets after. Each segment is its
                    // own data set, so gaps between segments are drawn as breaks.
                    dataSets.addAll(set1)
                    dataSets.addAll(set2)

                    // create a data object with the data sets
                    val data = LineData(dataSets)
                    data.setValueTextSize(9f)
                    data.setDrawValues(false)

                    // set data
                    mChart.data = data

                    // Scrolls to the last day entry, so the latest slots are visible in the zoomed
                    // view.
                    mChart.moveViewToX(this.lineValue[lineValue.size-1].x)
                }
            }
            else -> {
                val mChart = binding.mBarChart
                mChart.clear()
                mChart.setNoDataText(getString(R.string.line_chart_not_data))
                mChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))

                mChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                // Returns after clearing when both bar lists are empty, leaving the no-data text.
                if(barValue.size==0&&barValueCompare.size==0)
                {
                    return
                }
                mChart.setBackgroundColor(Color.WHITE) //设置柱状图表的背景颜色


                mChart.description.isEnabled = false //设置柱状图的描述

                mChart.setTouchEnabled(true) //设置是否与数据交互，设置true支持触摸事件



                // enable scaling and dragging
                mChart.setPinchZoom(true) // 设置是否同时支持X轴和Y轴缩放，false表示独立支持，true表示同时支持
                mChart.setDrawGridBackground(false) // 设置是否绘制图表后的背景
                mChart.setMaxHighlightDistance(300f) //设置顶点的点击范围

                mChart.setDragEnabled(true) //设置是否支持拖拽效果

                mChart.setScaleXEnabled(true)

                mChart.setScaleYEnabled(false)
                val xAxis = mChart.xAxis

                xAxis.granularity = 1f
                xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                xAxis.textSize = 9f
                xAxis.axisMinimum = 0f
                // Applies the count-based horizontal zoom before the data is attached.
                setChartData(barValue.size,mChart)
                xAxis.isEnabled = true // 设置X坐标轴是否可用
                xAxis.setDrawGridLines(false) //设置是否将X轴上的刻度竖线加入到背景跟中
                xAxis.setDrawAxisLine(false) // 设置是否绘制X轴线条
                xAxis.setXOffset(0.6f)
                xAxis.position = XAxis.XAxisPosition.BOTTOM //设置X坐标轴位置
                //xaxis

                xAxis.valueFormatter =
                    IAxisValueFormatter { value, axis1 ->
                        val i = value.toInt()
                        // Labels come from element 0 of the payload at the index the formatter is
                        // asked about, with an empty label outside barValue.
                        if (i >= 0 && i < barValue.size) (barValue[i].data as MutableList<String>).get(
                            0
                        ).toString() else ""
                    } // 格式化X坐标的标签

                //yaxis

                val axisLeft = mChart.axisLeft
                axisLeft.setLabelCountAndMaxMinValue(6, false, min, max)
                axisLeft.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                axisLeft.setDrawAxisLine(false) //设置是否绘制Y轴线条
                axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                axisLeft.gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                axisLeft.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
                axisLeft.setDrawGridLines(true)
                axisLeft.setDrawZeroLine(true)

                axisLeft.xOffset = 5f

                // markerview
                val mv = ICompareMarkView(
                    requireContext(),
                    R.layout.mark_view_compare,

                   "次/分",
                    ICompareMarkView.MarkPage.Breath
                )
                mChart.setMarker(mv)
                mv.setChartView(mChart)
                val rightAxis = mChart.axisRight
                rightAxis.isEnabled = false

                mChart.legend.isEnabled = false
                // create a dataset and give it a type

                val dataSet =
                    BarDataSet(
                        barValue,
                        "DataSet 1"
                    )

                dataSet.setDrawValues(false)
                dataSet.valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
                dataSet.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_C6B)
                dataSet.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)

                val dataSets: MutableList<IBarDataSet> = ArrayList()

                val dataSet1 =
                    BarDataSet(
                        barValueCompare,
                        "DataSet2"
                    )
                dataSet1.valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_8c6)
                dataSet1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_8c6)
                dataSet1.color = ContextCompat.getColor(requireContext(), R.color.col_9BD)

                val barData = BarData(dataSet1)
                dataSets.add( dataSet)

                dataSets.add(dataSet1)
                // create a data object with the data sets
                var data = BarData(dataSets)
                data.setValueTextSize(9f)
                data.setDrawValues(false)

                // add space between the dataset groups in percent of bar-width


                if(type==2)
                {
                    data.setBarWidth(0.34f)

                }
                else
                {
                    data.setBarWidth(calculateBarWidth(data.dataSetCount))
                }

                // With group spacing set and centered labels, each label sits under its group and
                // not at the left edge.
                data.groupBars(  0f, 0.14f, 0.03f)
                xAxis.setCenterAxisLabels(true)
                xAxis.setAxisMinimum( 0.0f)
                // The axis ends at the compare count, because each group takes exactly one x unit.
                xAxis.setAxisMaximum( barValueCompare.size.toFloat())
                // These values decide the final layout: 0.2 group space plus 2 × (0.36 bar + 0.04
                // gap) = 1.0, so the group starting at x = n fills n to n+1.
                data.setBarWidth(0.36f)
                data.groupBars(  0f, 0.2f, 0.04f)

                // set data
                binding.mBarChart.data = data
                binding.mBarChart.invalidate()
            }
        }
    }

    /**
     * Spreads the width evenly across the datasets, leaving 0.1 between bars, then clamps the
     * result to 0.29–0.38. Example: 2 datasets give (1 − 0.1) / 2 = 0.45, which is clamped to
     * 0.38, and 3 datasets give 0.8 / 3 ≈ 0.267, which is raised to 0.29.
     */
    private fun calculateBarWidth(dataCount: Int): Float {
        // Adjust the bar width based on the number of datasets
        val minWidth = 0.29f
        val maxWidth = 0.38f
        val width = (1f - (dataCount - 1) * 0.1f) / dataCount
        return max(minWidth, min(maxWidth, width))
    }

    /**
     * Returns a styled line set for one segment of the selected series.
     */
    private fun setData(values: List<Entry>): LineDataSet {
        val set1: LineDataSet

        // Reuse happens only when the chart already has data sets. In the initChart flow the chart
        // was just cleared and only an empty LineData is installed here, so each call builds a new
        // set.
        if (binding.mLineChart.data != null &&
            (binding.mLineChart.data as LineData).dataSetCount > 0
        ) {
            set1 = (binding.mLineChart.data as LineData).getDataSetByIndex(0) as LineDataSet
            set1.setValues(values)
            (binding.mLineChart.data as LineData).notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(values, "DataSet 1")
            set1.setMode(LineDataSet.Mode.LINEAR)
            set1.setCubicIntensity(0.2f) //曲线弧度

            set1.setDrawFilled(false)
            set1.setLineWidth(2.5f)
            set1.setDrawCircleHole(false)
            set1.setDrawCircles(true)
            set1.setCircleRadius(3.5f)
            set1.setHighLightColor(ContextCompat.getColor(requireContext(), R.color.col_e0b))
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_41c))
            set1.setColor(ContextCompat.getColor(requireContext(), R.color.col_9BDd))
            set1.setDrawHorizontalHighlightIndicator(false)

            // Fills would reach down to the left axis minimum, although fill drawing is switched
            // off above.
            set1.setFillFormatter { dataSet, dataProvider -> binding.mLineChart.axisLeft.axisMinimum }

            set1.setValueFormatter { value, entry, dataSetIndex, viewPortHandler -> value.toString() }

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
     * Same as setData for the compare series, using a different label and the col_9BD line and
     * circle color so the two series can be told apart.
     */
    private fun setData2(values: List<Entry>): LineDataSet {
        val set2: LineDataSet

        if (binding.mLineChart.data != null &&
            (binding.mLineChart.data as LineData).dataSetCount > 0) {
            set2 = (binding.mLineChart.data as LineData).getDataSetByIndex(0) as LineDataSet
            set2.setValues(values)
            (binding.mLineChart.data as LineData).notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set2 = LineDataSet(values, "DataSet 2")
            set2.setMode(LineDataSet.Mode.LINEAR)
            set2.setCubicIntensity(0.2f) //曲线弧度

            set2.setDrawFilled(false)
            set2.setLineWidth(2.5f)
            set2.setDrawCircleHole(false)
            set2.setDrawCircles(true)
            set2.setCircleRadius(3.5f)
            set2.setHighLightColor(ContextCompat.getColor(requireContext(), R.color.col_e0b))
            set2.enableDashedHighlightLine(10f, 5f, 0f)
            set2.setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_9BD))
            set2.setColor(ContextCompat.getColor(requireContext(), R.color.col_9BD))
            set2.setDrawHorizontalHighlightIndicator(false)



            set2.setFillFormatter( { dataSet, dataProvider -> binding.mLineChart.axisLeft.axisMinimum })

            set2.setValueFormatter { value, entry, dataSetIndex, viewPortHandler -> value.toString() }

            // create a data object with the data sets
            val data = LineData()
            data.setValueTextSize(9f)
            data.setDrawValues(false)

            // set data
            binding.mLineChart.setData(data)
        }

        return set2
    }
    /**
     * Attaches the summary adapter in a vertical list.
     */
    fun initRecycle() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = adapter
    }
    var listdate = ArrayList<String>()
    val fomartStr by lazy {
        arrayOf(
            "1天",
            "1周",
            "1个月",
            "半年",
            "1年",
            "无数据",
            "优",
            "良",
            "中",
            "差",
            "体动",
            "离床",
            "体动少",
            "高",
            "较高",
            "一般",
            "较低",
            "低",
        )
    }
    /**
     * Row titles indexed by setdataList in order, from the period row through the count, average,
     * highest, lowest, normal, too-fast and too-slow rows.
     */
    private val contentStr by lazy {
        arrayOf(
            "选择日期",
            "正常次数",
            "平均频率",
            "最高频率",
            "最低频率",
            "正常呼吸",
            "呼吸过速次数",
            "呼吸过缓次数",
        )
    }
    /**
     * Monday-to-Sunday labels for the week tab's bars. The order matches the Monday-first ranges.
     */
    val weeker by lazy {
        arrayOf(
            "周一",
            "周二",
            "周三",
            "周四",
            "周五",
            "周六",
            "周日",
        )
    }




    // 返回 Date
    private fun getDateAdd(i: Int): Date? {
        // Moves the current moment back i days. Example: 6 gives the day six days ago at the
        // current clock time.
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -i)
    return   calendar.time
    }
    /**
     * Period strings kept in step with the pickers and the week sheet. initTab gives them defaults
     * from today.
     */
    var dayDate: String = ""
    var weekDate: String = ""
    var mouthDate: String = ""
    var yearDate: String = ""
    /**
     * Active period: 1 day, 2 week, 3 month, 4 year. It starts at 1 to match the first tab and the
     * first request.
     */
    var type: Int = 1
    /**
     * JvmName makes the JVM setter setId, not the default name derived from id_2.
     */
    @set:JvmName("setId")
    var id_2: String = ""

    // 生成一天内每10分钟一个的时间刻度（倒序）
    fun getXDate(): ArrayList<String> {
        var xItem:Double=1.6884E12

        val arrayListOf = arrayListOf<String>()
        // 144 steps of 10 minutes span one day of labels.
        for (index in 0 until 144) {
            arrayListOf.add(
                0,
                RxTimeTool.milliseconds2String(xItem.toLong(), SimpleDateFormat("HH:mm"))
            )
            xItem += (10 * 60 * 1000)
        }

        return arrayListOf
    }




    /**
     * Aligns values to the labels in xDate and returns a list of the same size, with null for a
     * label that has no matching value. The first matching value wins.
     */
    fun getDayValueXDate(xDate: List<String>, valueArr: MutableList<BreathCompareBean.Model>): List<BreathCompareBean.Model?> {

        // 迭代数组的日期字段

        val valueArrIteration = arrayListOf<BreathCompareBean.Model?>()
        val count = xDate.size
        for (i in 0 until count) {
            var existValue = false
            //当天日期（年月日）与xDate时间(时分)组合时间，用作搜索比较
            LogUtils.d(
                "--------------date ;${xDate[i]}"
            )
            // Today's date plus the label time becomes a timestamp in milliseconds to compare
            // against each value.
            val milliseconds = timeSwitchTimestamp(
                RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd")) + " " + xDate[i],
                "yyyy-MM-dd HH:mm"
            )
            LogUtils.d(
                "--------------dateTime:${milliseconds}"
            )
            for (value in valueArr) {

                //当天日期（年月日）加当前value的hour时间，转换成时间戳，用于做时间大小比较
                val curTimeString = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd")) + " "
                // Each value's time is read as milliseconds and reduced to HH:mm, then placed on
                // today's date, so only its clock time matters.
                val milliseconds2String = RxTimeTool.milliseconds2String(
                    value.time.toLong(),
                    SimpleDateFormat("HH:mm")
                ).toString()
                LogUtils.d(
                    "--------------CurTimeString:$curTimeString"
                )
                LogUtils.d(
                    "--------------value:$value"
                )
                LogUtils.d(
                    "--------------milliseconds2String$milliseconds2String"
                )
                val valueDateTime = timeSwitchTimestamp(
                    curTimeString + milliseconds2String,
                    "yyyy-MM-dd HH:mm"
                )
                // The match window runs from 5 minutes before the slot (300000 ms, exclusive) to 4
                // minutes after it (240000 ms, inclusive). Example: the 10:00 slot takes values
                // after 09:55 up to 10:04.
                if (valueDateTime > (milliseconds - 300000) && valueDateTime <= milliseconds + 240000) {
                    existValue = true
                    valueArrIteration.add(value)
                    break
                }
            }
            if (!existValue) {
                valueArrIteration.add(null)
            }
        }
        return valueArrIteration


    }
    /**
     * Parses text with the given pattern in the default locale and time zone. A null result gives
     * 0, and text that does not match makes parse throw ParseException.
     */
    fun timeSwitchTimestamp(dateStr: String, format: String): Long {
        val sdr = SimpleDateFormat(format, Locale.getDefault())
        return sdr.parse(dateStr)?.time ?: 0
    }
}
