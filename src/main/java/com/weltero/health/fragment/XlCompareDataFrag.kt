/*
 * Compares readings for a selected period with a comparison period at day, week, month or year
 * level, drawing a line chart for days, grouped bars otherwise, and a list of summary rows. The
 * shared field type (1 day, 2 week, 3 month, 4 year) is set by the tabs. Tabs, pickers and the
 * week wheel dialog write the two periods into tvShowDate and tvHideDate, then call
 * XlCompareVm.getXlData with type, both texts and id_2. Each response goes through observer, which
 * normalizes both model lists for the current type, then through setChartdata, which fills the
 * entry lists and summary rows and calls initChart. Week texts keep the shape start, char, end,
 * which later steps split on.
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
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.TimeSelectCompare
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.adapter.CompareAdapter
import com.weltero.health.databinding.FragXlCompareDataBinding
import com.weltero.health.vm.XlCompareVm
import com.weltero.health.weight.ICompareMarkView
import com.weltero.network.model.ValueMap
import com.weltero.network.model.XlCompareBean
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The view model comes from setViewModel. initView sets up every picker and the week dialog before
 * the first request, and the click handlers and callbacks need that, since several of them
 * dereference the pickers with !!.
 */
class XlCompareDataFrag : BaseVmFrag<XlCompareVm>() {
    /**
     * Day picker for the selected side, created in setTimeSelect. Both date views' day-mode click
     * handlers use it with !!, so it must be set before a tap can reach them.
     */
    private var timeSelect: TimeSelectCompare? = null
    /**
     * Selected-side models of the latest response, assigned in setChartdata and read afterwards by
     * initChart. In day mode setChartdata overwrites zero values in these models with NaN in
     * place.
     */
    lateinit var list: MutableList<XlCompareBean.Model>
    /**
     * Tells the week dialog's confirm button which view to write: 1 writes tvShowDate, 2 writes
     * tvHideDate. The two date views' week-mode click handlers set it.
     */
    private var week: Int = 1
    /**
     * Inflated on first access; setLayout hands its root to the base class, so the binding exists
     * before initView touches any view.
     */
    val binding: FragXlCompareDataBinding by lazy { FragXlCompareDataBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun setViewModel(): XlCompareVm {
        return XlCompareVm()
    }

    /**
     * Builds the week dialog once; later calls do nothing because bottomSheetDialog is no longer
     * null. The week click handlers swap in a fresh wheel adapter before each show, so the list
     * set here only covers the first display.
     */
    fun initBottomDialog() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            bottomSheetDialog?.let { dialog ->
                val view =
                    LayoutInflater.from(context).inflate(R.layout.bottom_sheet_layout, null)
                dialog.setContentView(view)
                weekWheelView = view.findViewById(R.id.wheelView)
                weekWheelView?.setCyclic(false)
                // Newest-first list of week ranges covering the past year up to the current week.
                // See buildWeekLower26.
                val list = buildWeekLower26(null)
                // The list shown drops its newest entry, the current week. The selected-week click
                // later rebuilds the list the same way.
                list.removeAt(0)
                weekWheelView?.adapter = ArrayWheelAdapter(list)
                // Peek height is 60% of the screen; for a 2000 px tall screen that gives 1200 px.
                val screenHeight = resources.displayMetrics.heightPixels
                val parentHeight = (screenHeight * 0.6).toInt()
                dialog.behavior.peekHeight = parentHeight
                // The sheet cannot be swiped away and opens fully expanded, so the user leaves
                // only through the cancel or confirm buttons.
                dialog.behavior.isHideable = false
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                val cancel = view.findViewById<TextView>(R.id.cancel_button)
                val confirm = view.findViewById<TextView>(R.id.confirm_button)
                cancel.setOnClickListener {
                    dialog.dismiss()
                }
                confirm.setOnClickListener {
                    // Without a wheel the confirm tap returns early and the dialog stays open.
                    weekWheelView ?: return@setOnClickListener
                    // The item is a week string built by buildWeekLower26, so it has the start,
                    // char, end shape that observer and setdataList split on later.
                    val select = weekWheelView!!.adapter.getItem(weekWheelView!!.currentItem)

                    // In either branch only one side's text changes, but the request sends both
                    // texts, so the other side's period is requested again unchanged.
                    if (week == 1) {
                        binding.tvShowDate.text = select.toString()
                        weekDate = binding.tvShowDate.text.toString()
                        // Sent with the type current at tap time; the week dialog is only opened
                        // from week-mode clicks, so this is normally 2.
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                    } else {
                        binding.tvHideDate.text = select.toString()
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                    }
                    dialog.dismiss()
                }
            }
        }
    }


    /**
     * Both are created by initBottomDialog and are null before it runs; callers use ?. so shows
     * and adapter swaps before then do nothing.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var weekWheelView: WheelView? = null

    /**
     * Lists Monday-to-Sunday weeks as start, char, end strings, starting with the week that held
     * the date one year ago and ending before shouldEnd (or now). The result is newest first. For
     * example, with about a year to cover, the loop adds roughly 52 or 53 entries, and index 0 is
     * the week that contains the end point.
     */
    private fun buildWeekLower26(shouldEnd: Date?): MutableList<String> {
        val targetDate = Calendar.getInstance()
        targetDate.firstDayOfWeek = Calendar.MONDAY // 设置每周的第一天为周一
        targetDate.add(Calendar.YEAR, -1) // 将当前日期减去一年

        // The end bound. It is now unless shouldEnd is given, in which case the compare list is
        // cut off at that date.
        val currentDate = Calendar.getInstance()
        if (shouldEnd != null) {
            currentDate.time = shouldEnd
        }

        val result = mutableListOf<String>()

        // A copy, so moving the week cursor leaves targetDate untouched. With Monday as first day,
        // setting DAY_OF_WEEK to MONDAY stays inside the same Monday-start week rather than
        // jumping forward.
        var startOfWeek = targetDate.clone() as Calendar
        startOfWeek.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        // Each Calendar keeps the time of day of the moment it was created. When shouldEnd is a
        // date parsed from yyyy-MM-dd it sits at midnight, so the week whose Monday is that date
        // (at any later clock time) is not before it and is left out. The compare list therefore
        // holds only weeks earlier than the selected one.
        while (startOfWeek.before(currentDate)) {
            val endOfWeek = startOfWeek.clone() as Calendar
            // Cloned from the Monday, and with Monday as first day, SUNDAY resolves to the Sunday
            // six days later, closing the same week.
            endOfWeek.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

            val startDate = SimpleDateFormat("yyyy-MM-dd").format(startOfWeek.time)
            val endDate = SimpleDateFormat("yyyy-MM-dd").format(endOfWeek.time)

            // The separator char sits between the two dates; observer, setdataList and the compare
            // click handler split on it, so both halves must stay in yyyy-MM-dd form.
            result.add("$startDate$char$endDate")

            // Steps the cursor one week ahead; the Monday stays a Monday, so each entry starts on
            // a Monday.
            startOfWeek.add(Calendar.WEEK_OF_YEAR, 1)
        }

        // Reversed in place so index 0 is the newest week. Callers that want only finished weeks
        // drop that first item.
        return result.apply { reverse() }
    }

    /**
     * Period kind for requests and rendering: 1 day, 2 week, 3 month, 4 year. Tabs and some picker
     * callbacks set it, but observer and setChartdata read it when a response arrives, so a
     * response is shaped by whatever type is current at that moment.
     */
    var type: Int = 1
    /**
     * Last chosen texts per kind. initTab seeds them from today, and the year tab uses yearDate as
     * its default selected year.
     */
    var dayDate: String = ""
    var weekDate: String = ""
    var mouthDate: String = ""
    var yearDate: String = ""
    /**
     * Day picker for the compare side, created in setTimeSelect; its callback is set up again on
     * each compare-day click.
     */
    private var timeSelectCompare: TimeSelectCompare? = null
    /**
     * Month and year pickers come in pairs, one for each side. The selected-side ones get their
     * callbacks once in setTimeSelect. timeMonthSelectCompare gets its callback on each
     * compare-month click, and timeYearSelectCompare gets one in setTimeSelect and again on each
     * compare-year click.
     */
    private var timeMonthSelect: TimeSelectCompare? = null
    private var timeMonthSelectCompare: TimeSelectCompare? = null
    var timeYearSelect: TimeSelectCompare? = null
    var timeYearSelectCompare: TimeSelectCompare? = null
    /**
     * Java callers see the setter as setId. The value is filled from the fragment arguments in
     * initData and goes out with every getXlData request.
     */
    @set:JvmName("setId")
    var id_2: String = ""
    override fun initData() {
        super.initData()
        // Reads the "id" argument, which every later request passes as its last parameter.
        id_2 = arguments?.getString("id").toString()
    }

    /**
     * The order matters: initTab sets up the tabs, setTimeSelect creates the pickers the click
     * handlers dereference, and initBottomDialog builds the week dialog. The final request then
     * loads the default day comparison.
     */
    override fun initView() {
        super.initView()
        initTab()
        // The no-data text shows while a chart has no data set, for example before the first
        // response or when a response yields no entries.
        binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        binding.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBarChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        initRecycle()
        setTimeSelect()
        // Opens the selector that fits the current type; each selector's callback or confirm
        // button then writes the text and requests data.
        binding.tvShowDate.setOnClickListener { view ->
            when (type) {
                1 -> {
                    // The request for a picked day comes from the callback given to timeSelect in
                    // setTimeSelect.
                    timeSelect!!.selectTime(view, "yyyy-MM-dd")
                }

                2 -> {
                    // Marks the selected side as the target before the dialog can be confirmed.
                    week = 1
                    // Rebuilt on each tap so the list follows the current date. Dropping index 0
                    // removes the current, unfinished week.
                    val list = buildWeekLower26(null).apply { removeAt(0) }
                    weekWheelView?.adapter = ArrayWheelAdapter(list)
                    bottomSheetDialog?.show()
                }

                3 -> {
                    timeMonthSelect?.selectTimeWithYearMonth(view, "yyyy-MM")
                }

                4 -> {
                    timeYearSelect?.selectTimeWithYear(view, "yyyy")
                }
            }
        }
        // Opens the compare-side selector, seeded relative to the selected side's value so the
        // compare period defaults to the one just before it.
        binding.tvHideDate.setOnClickListener { view ->
            when (type) {
                1 -> {
                    // Starts one day before the day held by timeSelect.selectTime; for example, a
                    // selection on day 10 of a month opens on day 9, and the first of a month
                    // rolls back into the previous month. With no selection recorded, it starts at
                    // the current compare text instead.
                    val calendar = Calendar.getInstance()
                    if (!TextUtils.isEmpty(timeSelect!!.selectTime)) {
                        val simpleDateFormat =
                            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val date = simpleDateFormat.parse(timeSelect!!.selectTime)
                        date?.let { calendar.time = it }
                        calendar.add(Calendar.DAY_OF_YEAR, -1)
                    } else {
                        val simpleDateFormat =
                            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val date = simpleDateFormat.parse(binding.tvHideDate.text.toString())
                        date?.let { calendar.time = it }
                    }
                    // createPvTime is called again on each tap with the new starting day. The
                    // callback reads both texts when it runs and requests the comparison.
                    timeSelectCompare!!.createPvTime(
                        requireContext(),
                        calendar,
                        1
                    ) {
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2,
                        )
                    }
                    timeSelectCompare!!.selectTime(view, "yyyy-MM-dd")
                }

                2 -> {
                    // The compare list ends just before the selected week's Monday, so only
                    // earlier weeks can be compared. If the text has no separator, the adapter
                    // left from the last tap stays in place.
                    val currentTime = binding.tvShowDate.text
                    currentTime?.let {
                        val split = it.split(char)
                        if (split.size >= 2) {
                            val startDate = split[0]
                            val simpleDateFormat =
                                SimpleDateFormat("yyyy-MM-dd")
                            val date = simpleDateFormat.parse(startDate)
                            val list = buildWeekLower26(date)
                            weekWheelView?.adapter = ArrayWheelAdapter(list)
                        }
                    }
                    // week is set after show(), but confirm can only run on a later user tap, so
                    // it sees 2.
                    bottomSheetDialog?.show()
                    week = 2
                }

                3 -> {
                    // Starts one month before the month held by timeMonthSelect.selectTime.
                    // January wraps to December of the previous year, and with no selection
                    // recorded it starts at the current compare text.
                    val calendar = Calendar.getInstance()
                    val monthDate = timeMonthSelect!!.selectTime
                    if (!TextUtils.isEmpty(timeMonthSelect!!.selectTime)) {
                        val simpleDateFormat =
                            SimpleDateFormat("yyyy-MM", Locale.getDefault())
                        val date = simpleDateFormat.parse(timeMonthSelect!!.selectTime)
                        date?.let { calendar.time = it }

                        val month = calendar.get(Calendar.MONTH)
                        if (month == 0) {
                            // 跨年时需要减少年份并设置月份为最后一个月
                            calendar.add(Calendar.YEAR, -1)
                            calendar.set(Calendar.MONTH, 11) // 11表示本年的最后一个月
                        } else {
                            calendar.add(Calendar.MONTH, -1)
                        }
                    } else {
                        val simpleDateFormat =
                            SimpleDateFormat("yyyy-MM", Locale.getDefault())
                        val date = simpleDateFormat.parse(binding.tvHideDate.text.toString())
                        date?.let { calendar.time = it }
                    }
                    // The compare month picker gets its callback here on each tap, and the
                    // callback requests both current texts.
                    timeMonthSelectCompare!!.createPvTime(
                        requireContext(),
                        calendar,
                        3
                    ) {
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2,
                        )
                    }
                    timeMonthSelectCompare!!.selectTimeWithYearMonth(view, "yyyy-MM")
                }

                4 -> {
                    // Starts one year before the year held by timeYearSelect.selectTime, or at the
                    // current compare text when nothing is recorded.
                    val calendar = Calendar.getInstance()
                    if (!TextUtils.isEmpty(timeYearSelect!!.selectTime)) {
                        val simpleDateFormat =
                            SimpleDateFormat("yyyy", Locale.getDefault())
                        val date = simpleDateFormat.parse(timeYearSelect!!.selectTime)
                        date?.let { calendar.time = it }
                        calendar.add(Calendar.YEAR, -1)
                    } else {
                        val simpleDateFormat =
                            SimpleDateFormat("yyyy", Locale.getDefault())
                        val date = simpleDateFormat.parse(binding.tvHideDate.text.toString())
                        date?.let { calendar.time = it }
                    }
                    // Replaces the callback that setTimeSelect gave timeYearSelectCompare, keeping
                    // the same request but seeded from the current selection.
                    timeYearSelectCompare!!.createPvTime(
                        requireContext(),
                        calendar,
                        4
                    ) {
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2,
                        )
                    }
                    timeYearSelectCompare!!.selectTimeWithYear(view, "yyyy")
                }
            }

        }

        // Must run before a week-mode tap can reach bottomSheetDialog, since those handlers show
        // nothing while it is null.
        initBottomDialog()

        // First load matches the texts setTimeSelect wrote: yesterday against the day before, with
        // type still at its initial 1.
        mViewModel.getXlData(
            type,
            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1)),
            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2)),
            id_2,
        )
    }

    /**
     * Writes the default day texts and creates all six pickers, giving each selected-side picker a
     * callback that sets type and requests data. The pickers must exist before the click handlers
     * in initView can run.
     */
    private fun setTimeSelect() {
        val calendar =
            Calendar.getInstance()
        // Yesterday, with the current time of day, from getdateMunise.
        calendar.time = getdateMunise(-1)

        binding.tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        binding.tvHideDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))

        timeSelect = TimeSelectCompare()
        timeSelect!!.createPvTime(
            requireContext(),
            calendar,
            1
        ) {
            // Picking a day switches type to 1 and remembers the selected text in dayDate before
            // requesting.
            type = 1
            dayDate = binding.tvShowDate.text.toString()
            mViewModel.getXlData(
                type,
                dayDate,
                binding.tvHideDate.text.toString(),
                id_2,
            )
        }
        timeSelect!!.startDate[1922, 1] = 1
        timeSelect!!.endDate = calendar
        timeSelectCompare = TimeSelectCompare()
        // Moves calendar2 to the previous month. A January date wraps to December of the year
        // before.
        val calendar2 =
            Calendar.getInstance()
        val monthDate = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(calendar2.time)
        val month = calendar2.get(Calendar.MONTH)
        if (month == 0) {
            // 跨年时需要减少年份并设置月份为最后一个月
            calendar2.add(Calendar.YEAR, -1)
            calendar2.set(Calendar.MONTH, 11) // 11表示本年的最后一个月
        } else {
            calendar2.add(Calendar.MONTH, -1)
        }
        timeMonthSelect = TimeSelectCompare()
        // The month picker starts at last month; its callback switches type to 3 and requests both
        // current texts.
        timeMonthSelect!!.createPvTime(
            requireContext(),
            calendar2,
            3
        ) {
            type = 3
            mouthDate = binding.tvHideDate.text.toString()
            mViewModel.getXlData(
                type,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString(),
                id_2,
            )
            timeMonthSelect?.selectTimeWithYearMonth(binding.tvShowDate, "yyyy-MM")
        }
        timeMonthSelect!!.startDate[1] = 1922
        timeMonthSelect!!.startDate[2] = 1
        // The month picker's end bound is last month.
        timeMonthSelect!!.endDate = calendar2

        // One more month back: the compare month picker's end bound is two months before the
        // current month.
        calendar2.add(Calendar.MONTH, -1)
        timeMonthSelectCompare = TimeSelectCompare()
        timeMonthSelectCompare!!.startDate[1] = 1922
        timeMonthSelectCompare!!.startDate[2] = 1
        timeMonthSelectCompare!!.endDate = calendar2

        val calendarYear =
            Calendar.getInstance()
        val yearDate =
            SimpleDateFormat("yyyy", Locale.getDefault()).format(calendarYear.time)
        String.format(yearDate, calendarYear.time)
        // The year picker starts at the current year; its callback switches type to 4 and requests
        // both texts.
        timeYearSelect = TimeSelectCompare()
        timeYearSelect!!.createPvTime(
            requireContext(),
            calendarYear,
            4
        ) {
            type = 4
            mouthDate = binding.tvHideDate.text.toString()
            mViewModel.getXlData(
                type,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString(),
                id_2,
            )
            timeYearSelect?.selectTimeWithYearMonth(binding.tvShowDate, "yyyy")
        }
        timeYearSelect!!.startDate[1] = 1922
        timeYearSelect!!.endDate = calendarYear

        timeYearSelectCompare = TimeSelectCompare()
        // Moved back a year after being passed to timeYearSelect, so the compare picker starts at
        // last year.
        calendarYear.add(Calendar.YEAR, -1)
        timeYearSelectCompare!!.createPvTime(
            requireContext(),
            calendarYear,
            4
        ) {
            type = 4
            mViewModel.getXlData(
                type,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString(),
                id_2,
            )
        }
        timeYearSelectCompare!!.startDate[1] = 1922
        timeYearSelectCompare!!.endDate = calendarYear
    }

    /**
     * Returns now shifted by numberDay days, keeping the clock time; -1 gives yesterday and -2 the
     * day before.
     */
    private fun getdateMunise(numberDay: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, numberDay)
        return calendar.time
    }

    /**
     * Maps "HH:mm" to a ten-minute slot. 24*60/144 is 10, so "08:25" gives 505/10 = 50 and "23:50"
     * gives 143, the last of 144 slots. The input needs both parts, or indexing parts[1] throws.
     */
    fun convertTimeToIndex(time: String): Int {
        val parts = time.split(":")
        val minutes = parts[0].toInt() * 60 + parts[1].toInt()
        return minutes / (24 * 60 / 144)
    }

    /**
     * Splits the readings into runs of consecutive non-NaN values, so each run can be drawn as its
     * own line with gaps between. For values 60, NaN, NaN, 70, 72 the result is [60] and [70, 72].
     * Leading, repeated or trailing NaNs never create empty runs, and an empty or all-NaN input
     * gives an empty list.
     */
    fun splitDataIntoSegments(dataList: List<XlCompareBean.Model>): MutableList<List<XlCompareBean.Model>> {
        val segments = mutableListOf<List<XlCompareBean.Model>>()
        var currentSegment = mutableListOf<XlCompareBean.Model>()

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

        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }

    /**
     * Adds zero-valued anchor points at 00:00 and 23:50 when the data does not already reach them,
     * so the line datasets stretch across the whole day. It needs a non-empty list whose first and
     * last runs are non-empty; splitDataIntoSegments ensures that, and initChart only calls it
     * when the result has runs. It changes the passed list and returns that same list.
     */
    private fun checkData(segmentsCompare: MutableList<List<XlCompareBean.Model>>): MutableList<List<XlCompareBean.Model>> {

        // For example, runs starting at 08:00 and ending at 22:00 become four runs: the [00:00, 0]
        // anchor, the two data runs, then the [23:50, 0] anchor.
        if (segmentsCompare[0][0].time != "00:00") {
            segmentsCompare.add(0,
                mutableListOf(
                    XlCompareBean.Model(
                        "00:00",
                        0.0f
                    )
                )
            )
        }

        // The "00:00" segment goes in front, so this check still looks at the last reading.
        if (segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != "23:50")

            // 23:50 maps to slot 143, the end of the x range for day data.
            segmentsCompare.add(
                mutableListOf(
                    XlCompareBean.Model(
                        "23:50",
                        0.0f
                    )
                )
            )

        return segmentsCompare
    }

    /**
     * Renders each response. Normalizing the lists first matters because setChartdata indexes both
     * lists by the same position.
     */
    override fun observer() {
        mViewModel.dataLive.observe(this) {
            // Normalization runs only when either side has data and the device is on API 26 or
            // later; otherwise the lists reach setChartdata as received.
            if (((it.data.model.isNotEmpty() || it.data.modelCompare.isNotEmpty())) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                when (type) {
                    1 -> {
                        // Day mode maps both lists through mapDataToTimeNodes before charting.
                        it.data.model = it.data.mapDataToTimeNodes(it.data.model)
                        it.data.modelCompare =
                            it.data.mapDataToTimeNodes(it.data.modelCompare)
                    }

                    2 -> {
                        // The week range is read from the text views at the time the response
                        // arrives. split[1] needs the separator to be present, which holds for
                        // texts from getPreviousWeekDateRange and buildWeekLower26.
                        val split =
                            binding.tvShowDate.text.toString().split(char)
                        val startTime =
                            split[0]
                        val endTime =
                            split[1]
                        it.data.model = it.data.fillMissingData(
                            it.data.model,
                            startTime,
                            endTime
                        )
                        val splitCompare =
                            binding.tvHideDate.text.toString().split(char)
                        val startTimeCompare =
                            splitCompare[0]
                        val endTimeCompare =
                            splitCompare[1]
                        it.data.modelCompare = it.data.fillMissingData(
                            it.data.modelCompare,
                            startTimeCompare,
                            endTimeCompare
                        )
                    }

                    3 -> {
                        // Month mode passes the yyyy-MM text of each side as the period to fill.
                        it.data.model = it.data.fillMissingData(
                            it.data.model,
                            binding.tvShowDate.text.toString()
                        )
                        it.data.modelCompare = it.data.fillMissingData(
                            it.data.modelCompare,
                            binding.tvHideDate.text.toString()
                        )
                    }

                    4 -> {
                        // Year mode fills without a period argument.
                        it.data.model = it.data.fillMissingData(
                            it.data.model
                        )
                        it.data.modelCompare = it.data.fillMissingData(
                            it.data.modelCompare
                        )
                    }
                }
            }
            // Called even when both lists are empty, so the summary rows and cleared charts still
            // update.
            setChartdata(it.data)
            binding.comprehensiveContent.text = it.data.comprehensiveContent
        }
    }

    /**
     * Seeds the remembered texts from today and builds one tab per title. Tab positions 0 to 3
     * switch type to 1 to 4, reset both texts to that kind's defaults, request data and show the
     * matching chart.
     */
    private fun initTab() {
        val date = Date()
        dayDate = TimeUtils.date2String(date, "yyyy-MM-dd")
        mouthDate = TimeUtils.date2String(date, "yyyy-MM")
        yearDate = TimeUtils.date2String(date, "yyyy")
        // Cleared first so a second call does not double the tabs.
        mTabEntities.clear()
        for (title in mTitles) {
            mTabEntities.add(TabEntity(title, android.R.drawable.ic_delete, android.R.drawable.ic_delete))
        }
        binding.commonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The tab is set again by hand before the period switch.
                binding.commonTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        type = 1
                        binding.showTitle.text = "选择日期"
                        binding.hideTitle.text = "对比日期"
                        // Day defaults are yesterday and the day before, the same pair initView
                        // requests first.
                        binding.tvShowDate.text =
                            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1))
                        binding.tvHideDate.text =
                            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2,
                        )
                        // Only day mode uses the line chart; every other mode shows the bar chart.
                        binding.mLineChart.visibility = View.VISIBLE
                        binding.mBarChart.visibility = View.GONE
                    }

                    1 -> {
                        type = 2
                        binding.showTitle.text = "选择周"
                        binding.hideTitle.text = "对比周"
                        // Last week against the week before, each a Monday-to-Sunday range.
                        binding.tvShowDate.text =
                            getPreviousWeekDateRange(1)
                        binding.tvHideDate.text =
                            getPreviousWeekDateRange(2)
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2,
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                    }

                    2 -> {
                        binding.showTitle.text = "选择月"
                        binding.hideTitle.text = "对比月"
                        // Last month against the month before it, as yyyy-MM.
                        binding.tvShowDate.text = getPreviousMonthDateRange(1)
                        binding.tvHideDate.text = getPreviousMonthDateRange(2)
                        // Set before the request so getXlData receives 3; in this branch only the
                        // order relative to the request matters.
                        type = 3
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2,
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                    }

                    3 -> {
                        binding.showTitle.text = "选择年"
                        binding.hideTitle.text = "对比年"
                        // Year defaults: the selected side uses the yearDate field (the current
                        // year from this method's start), and the compare side uses the local
                        // value for last year. The local variable shadows the field, so the field
                        // is reached through this@XlCompareDataFrag.
                        val localDate =
                            Calendar.getInstance()
                        localDate.add(Calendar.YEAR, -1)
                        val yearDate =
                            SimpleDateFormat("yyyy", Locale.getDefault()).format(localDate.time)
                        binding.tvShowDate.text = this@XlCompareDataFrag.yearDate
                        binding.tvHideDate.text = yearDate
                        type = 4
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2,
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
     * Returns the month monthsToSubtract months back as yyyy-MM; 1 gives last month. Calendar.add
     * keeps the day within the target month's length, so starting from the 31st still lands in the
     * intended month.
     */
    fun getPreviousMonthDateRange(monthsToSubtract: Int): String {
        var calendar =
            Calendar.getInstance()
        calendar.add(Calendar.MONTH, -monthsToSubtract)
        val simpleDateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val formattedDate = simpleDateFormat.format(calendar.time)

        return formattedDate
    }

    /**
     * Returns the Monday-to-Sunday week weeksToSubtract weeks back as start, char, end; 1 gives
     * last week. Both ends start from the same moment, so they always share one week.
     */
    fun getPreviousWeekDateRange(weeksToSubtract: Int): String {

        val calendar =
            Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        val currentDate = calendar.time

        val startCalendar = calendar.clone() as Calendar
        startCalendar.add(Calendar.WEEK_OF_YEAR, -weeksToSubtract)
        startCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        val endCalendar = calendar.clone() as Calendar
        endCalendar.add(Calendar.WEEK_OF_YEAR, -weeksToSubtract)
        endCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

        val dateFormat =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startDate = dateFormat.format(startCalendar.time)
        val endDate = dateFormat.format(endCalendar.time)

        return "$startDate$char$endDate"
    }

    /**
     * Bar entries for each side, rebuilt on every response. The bar x-axis formatter reads its
     * labels from barValue's data.
     */
    var barValue = arrayListOf<BarEntry>()
    var barValueCompare = arrayListOf<BarEntry>()

    /**
     * Turns a response into summary rows and chart entries, then sets the y range and draws. List
     * positions run from 0 upward and the same position is used on both sides, so entries at one x
     * line up across the two periods.
     */
    private fun setChartdata(data: XlCompareBean?) {
        data ?: return
        setAvgInfo(data)
        list = data.model
        listCompare = data.modelCompare
        lineValue.clear()
        lineValueCompare.clear()
        // Uses the longer list's indices, reversed. With indexI stepping down from size-1, the
        // position size-1-indexI counts up from 0. For three items, indexI goes 2, 1, 0 and
        // positions go 0, 1, 2.
        val indices =
            if (list.size < listCompare.size) listCompare.indices.reversed() else list.indices.reversed()
        barValue.clear()
        barValueCompare.clear()
        // 月类型的时候数据数量可能会不同，保证两边数据数量一致
        if (type == 3) {
            if (listCompare.size - list.size > 0) {
                for (i in 1..listCompare.size - list.size) {
                    list.add(
                        list.size, XlCompareBean.Model(
                            listCompare[list.size].time, 0f
                        )
                    )
                }
            }
            if (listCompare.size - list.size < 0) {
                for (i in 1..0 - (listCompare.size - list.size)) {
                    listCompare.add(
                        listCompare.size, XlCompareBean.Model(
                            list[listCompare.size].time, 0f
                        )
                    )
                }
            }
        }

        for (indexI in indices) {

            when (type) {
                1 -> {
                    // The data for one position: label, "0", selected value, compare value. Both
                    // sides' entries share it, so the marker and axis labels can show both values.
                    val values = ArrayList<String>()
                    values.add(list[list.size - 1 - indexI].time)
                    values.add("0")
                    values.add(list[list.size - 1 - indexI].value.toString())
                    values.add(listCompare[listCompare.size - 1 - indexI].value.toString())
                    // A zero is turned into NaN only after the tuple has captured the original
                    // value, so the marker still shows zero. The NaN is what splitDataIntoSegments
                    // later breaks the line on. This changes the models in list itself.
                    if (list[list.size - 1 - indexI].value == 0f) {
                        list[list.size - 1 - indexI].value = Float.NaN
                    }
                    lineValue.add(
                        Entry(
                            (list.size - 1 - indexI).toFloat(),
                            list[list.size - 1 - indexI].value,
                            values
                        )
                    )

                    if (listCompare[listCompare.size - 1 - indexI].value == 0f) {
                        listCompare[listCompare.size - 1 - indexI].value = Float.NaN
                    }
                    lineValueCompare.add(
                        Entry(
                            (listCompare.size - 1 - indexI).toFloat(),
                            listCompare[listCompare.size - 1 - indexI].value,
                            values
                        )
                    )
                }

                2 -> {

                    val value = ArrayList<String>()
                    // Week labels come from weeker by position. With seven entries, position 0
                    // gets the first label and position 6 the last.
                    value.add(weeker[weeker.size - indexI - 1])
                    value.add("0")

                    value.add(list[list.size - 1 - indexI].value.toString())
                    value.add(listCompare[listCompare.size - 1 - indexI].value.toString())

                    barValue.add(
                        BarEntry(
                            (list.size - 1 - indexI).toFloat(),
                            list[list.size - 1 - indexI].value,
                            value
                        )
                    )

                    barValueCompare.add(
                        BarEntry(
                            (listCompare.size - 1 - indexI).toFloat(),
                            listCompare[listCompare.size - 1 - indexI].value,
                            value
                        )
                    )
                }

                3 -> {
                    val value = ArrayList<String>()
                    value.add(list[list.size - 1 - indexI].time)
                    value.add("0")

                    value.add(list[list.size - 1 - indexI].value.toString())
                    value.add(listCompare[listCompare.size - 1 - indexI].value.toString())

                    barValue.add(
                        BarEntry(
                            (list.size - 1 - indexI).toFloat(),
                            list[list.size - 1 - indexI].value,
                            value
                        )
                    )

                    barValueCompare.add(
                        BarEntry(
                            (listCompare.size - 1 - indexI).toFloat(),
                            listCompare[listCompare.size - 1 - indexI].value,
                            value
                        )
                    )
                }

                else -> {
                    val value = ArrayList<String>()
                    value.add(list[list.size - 1 - indexI].time)
                    value.add("0")

                    value.add(list[list.size - 1 - indexI].value.toString())
                    value.add(listCompare[listCompare.size - 1 - indexI].value.toString())

                    barValue.add(
                        BarEntry(
                            (list.size - 1 - indexI).toFloat(),
                            list[list.size - 1 - indexI].value,
                            value
                        )
                    )

                    barValueCompare.add(
                        BarEntry(
                            (listCompare.size - 1 - indexI).toFloat(),
                            listCompare[listCompare.size - 1 - indexI].value,
                            value
                        )
                    )
                }
            }

        }

        binding.mLineChart.clear()
        binding.mBarChart.clear()
        val minValue: Float
        val maxValue: Float
        // When one side's minimum is 0 and the other's is not, the non-zero one is used; otherwise
        // the smaller value is. For example, min "0" and compareMin "52" give 52, and "48" against
        // "52" give 48. The maximum follows the same rule with the larger value. All four strings
        // are parsed as integers here.
        if (Integer.parseInt(data.value.min) == 0 && Integer.parseInt(data.value.compareMin) != 0) {
            minValue = data.value.compareMin.toFloat()
        } else if (Integer.parseInt(data.value.compareMin) == 0 && Integer.parseInt(data.value.min) != 0) {
            minValue = data.value.min.toFloat()
        } else {
            minValue = Math.min(data.value.min.toFloat(), data.value.compareMin.toFloat())
        }
        if (Integer.parseInt(data.value.max) == 0 && Integer.parseInt(data.value.compareMax) != 0) {
            maxValue = data.value.compareMax.toFloat()
        } else if (Integer.parseInt(data.value.compareMax) == 0 && Integer.parseInt(data.value.max) != 0) {
            maxValue = data.value.max.toFloat()
        } else {
            maxValue = Math.max(data.value.max.toFloat(), data.value.compareMax.toFloat())
        }

        // Draws with the range just worked out. initChart reads list, listCompare and the entry
        // lists filled above, so it must come last.
        initChart(minValue, maxValue)
    }

    /**
     * Builds the summary rows in a new list and hands it to the adapter, replacing the previous
     * rows.
     */
    private fun setAvgInfo(valueData: XlCompareBean) {
        val dataList = ArrayList<ValueMap>()
        adapter.setNewInstance(setdataList(valueData.value, dataList))
    }

    val fomartStr by lazy { arrayOf("日", "周", "月", "年") }
    /**
     * Row titles, read by index 0 to 7 in the same order setdataList adds its rows.
     */
    private val contentStr by lazy { arrayOf("日期", "次数", "平均", "最大", "最小", "正常", "心动过速", "心动过缓") }
    /**
     * Seven weekday labels used as the x labels in week mode.
     */
    val weeker by lazy { arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日") }

    /**
     * Builds the eight summary rows: the period row, then count, average, max, min, normal,
     * tachycardia and bradycardia. Each metric row holds both sides' values. Its state is 1 when
     * the selected value is higher, 2 when lower, 0 when equal, and 3 when either side's count is
     * zero.
     */
    private fun setdataList(
        valueData: XlCompareBean.Value,
        dataList: MutableList<ValueMap>
    ): MutableList<ValueMap> {
        val dateModel = ValueMap()
        dateModel.title = contentStr[0]
        // Week texts are split on char, and substring(5) drops the leading "yyyy-" of each date. A
        // 10-character yyyy-MM-dd keeps its last five characters, MM-dd, so the row shows a short
        // range.
        if (type == 2) {
            val splitCompare =
                binding.tvHideDate.text.toString().split(char)
            val startTimeCompare = splitCompare[0].substring(5, splitCompare[0].length)
            dateModel.valueCompare = "对比周\n$startTimeCompare"
            val endTimeCompare = splitCompare[1].substring(5, splitCompare[0].length)
            dateModel.valueCompare += char + endTimeCompare

            val split = binding.tvShowDate.text.toString().split(char)
            val startTime = split[0].substring(5, split[0].length)
            dateModel.value = "选择周\n$startTime"
            val endTime = split[1].substring(5, split[0].length)
            dateModel.value += char + endTime
        } else {
            when (type) {
                3 -> {
                    dateModel.valueCompare = "对比月\n${binding.tvHideDate.text}"
                    dateModel.value = "选择月\n${binding.tvShowDate.text}"
                }

                4 -> {
                    dateModel.valueCompare = "对比年\n${binding.tvHideDate.text}"
                    dateModel.value = "选择年\n${binding.tvShowDate.text}"
                }

                else -> {
                    dateModel.valueCompare = "对比日期\n${binding.tvHideDate.text}"
                    dateModel.value = "选择日期\n${binding.tvShowDate.text}"
                }
            }
        }
        // The period row uses state 0.
        dateModel.state = 0
        dataList.add(dateModel)

        val valueCount = ValueMap()
        valueCount.title = contentStr[1]
        // For example, count 12 against compareCount 9 gives state 1. A count of 0 on either side
        // gives 3 whatever the other value is.
        valueCount.state = if (Integer.parseInt(valueData.count) > 0 && Integer.parseInt(valueData.compareCount) > 0) {
            if (Integer.parseInt(valueData.count) > Integer.parseInt(valueData.compareCount)) {
                1
            } else if (Integer.parseInt(valueData.count) < Integer.parseInt(valueData.compareCount)) {
                2
            } else {
                0
            }
        } else {
            3
        }
        // A side with count 0 shows "--" before the unit suffix instead of its number.
        valueCount.valueCompare = "${if (Integer.parseInt(valueData.compareCount) > 0) valueData.compareCount else "--"}次"
        valueCount.value =
            "${if (Integer.parseInt(valueData.count) > 0) valueData.count else "--"}次"
        dataList.add(valueCount)

        val avg = ValueMap()
        avg.title = contentStr[2]
        // These rows also use both counts to choose state 3, so a period without readings is never
        // ranked on a stale average, max or min.
        avg.state = if (Integer.parseInt(valueData.count) > 0 && Integer.parseInt(valueData.compareCount) > 0) {
            if (Integer.parseInt(valueData.avg) > Integer.parseInt(valueData.compareAvg)) {
                1
            } else if (Integer.parseInt(valueData.avg) < Integer.parseInt(valueData.compareAvg)) {
                2
            } else {
                0
            }
        } else {
            3
        }
        avg.valueCompare = "${if (Integer.parseInt(valueData.compareCount) > 0) valueData.compareAvg else "--"}次/分"
        avg.value = "${if (Integer.parseInt(valueData.count) > 0) valueData.avg else "--"}次/分"
        dataList.add(avg)

        val max = ValueMap()
        max.title = contentStr[3]
        max.state = if (Integer.parseInt(valueData.count) > 0 && Integer.parseInt(valueData.compareCount) > 0) {
            if (Integer.parseInt(valueData.max) > Integer.parseInt(valueData.compareMax)) {
                1
            } else if (Integer.parseInt(valueData.max) < Integer.parseInt(valueData.compareMax)) {
                2
            } else {
                0
            }
        } else {
            3
        }
        max.valueCompare = "${if (Integer.parseInt(valueData.compareCount) > 0) valueData.compareMax else "--"}次/分"
        max.value = "${if (Integer.parseInt(valueData.count) > 0) valueData.max else "--"}次/分"
        dataList.add(max)

        val min = ValueMap()
        min.title = contentStr[4]
        min.state = if (Integer.parseInt(valueData.count) > 0 && Integer.parseInt(valueData.compareCount) > 0) {
            if (Integer.parseInt(valueData.min) > Integer.parseInt(valueData.compareMin)) {
                1
            } else if (Integer.parseInt(valueData.min) < Integer.parseInt(valueData.compareMin)) {
                2
            } else {
                0
            }
        } else {
            3
        }
        min.valueCompare = "${if (Integer.parseInt(valueData.compareCount) > 0) valueData.compareMin else "--"}次/分"
        min.value = "${if (Integer.parseInt(valueData.count) > 0) valueData.min else "--"}次/分"
        dataList.add(min)

        val normal = ValueMap()
        normal.title = contentStr[5]
        normal.state = if (Integer.parseInt(valueData.count) > 0 && Integer.parseInt(valueData.compareCount) > 0) {
            if (Integer.parseInt(valueData.normal) > Integer.parseInt(valueData.compareNormal)) {
                1
            } else if (Integer.parseInt(valueData.normal) < Integer.parseInt(valueData.compareNormal)) {
                2
            } else {
                0
            }
        } else {
            3
        }
        normal.valueCompare = "${if (Integer.parseInt(valueData.compareCount) > 0) valueData.compareNormal else "--"}次"
        normal.value = "${if (Integer.parseInt(valueData.count) > 0) valueData.normal else "--"}次"
        dataList.add(normal)

        val tachycardia = ValueMap()
        tachycardia.title = contentStr[6]
        tachycardia.state = if (Integer.parseInt(valueData.count) > 0 && Integer.parseInt(valueData.compareCount) > 0) {
            if (Integer.parseInt(valueData.tachycardia) > Integer.parseInt(valueData.tachycardiaCompare)) {
                1
            } else if (Integer.parseInt(valueData.tachycardia) < Integer.parseInt(valueData.tachycardiaCompare)) {
                2
            } else {
                0
            }
        } else {
            3
        }
        tachycardia.valueCompare = "${if (Integer.parseInt(valueData.compareCount) > 0) valueData.tachycardiaCompare else "--"}次"
        tachycardia.value = "${if (Integer.parseInt(valueData.count) > 0) valueData.tachycardia else "--"}次"
        dataList.add(tachycardia)

        val bradycardia = ValueMap()
        bradycardia.title = contentStr[7]
        bradycardia.state = if (Integer.parseInt(valueData.count) > 0 && Integer.parseInt(valueData.compareCount) > 0) {
            if (Integer.parseInt(valueData.bradycardia) > Integer.parseInt(valueData.bradycardiaCompare)) {
                1
            } else if (Integer.parseInt(valueData.bradycardia) < Integer.parseInt(valueData.bradycardiaCompare)) {
                2
            } else {
                0
            }
        } else {
            3
        }
        bradycardia.valueCompare = "${if (Integer.parseInt(valueData.compareCount) > 0) valueData.bradycardiaCompare else "--"}次"
        bradycardia.value = "${if (Integer.parseInt(valueData.count) > 0) valueData.bradycardia else "--"}次"
        dataList.add(bradycardia)
        return dataList
    }


    /**
     * Horizontal zoom per bar; see scaleNum.
     */
    private val scalePercent = 0.13333334f

    /**
     * Sets up and fills the line chart for day mode or the bar chart for other modes, using min
     * and max from setChartdata for the y axis.
     */
    private fun initChart(min: Float, max: Float) {
        val xAxis: XAxis
        if (type == 1) {
            binding.mLineChart.clear()
            binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
            binding.mLineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
            binding.mLineChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            binding.mLineChart.setBackgroundColor(Color.WHITE)

            binding.mLineChart.getDescription().setEnabled(false)

            // enable touch gestures
            binding.mLineChart.setTouchEnabled(true)
            binding.mLineChart.setScaleEnabled(true)

            binding.mLineChart.setPinchZoom(false)
            binding.mLineChart.setVisibleXRangeMaximum(10F)
            binding.mLineChart.setVisibleXRangeMinimum(2F)
            binding.mLineChart.setDrawGridBackground(false)
            binding.mLineChart.setMaxHighlightDistance(300f)
            binding.mLineChart.isDragEnabled = true
            // A fivefold horizontal zoom, so only part of the day shows at once and the user drags
            // to see the rest.
            val m = Matrix()
            m.postScale(5f, 1f)
            binding.mLineChart.getViewPortHandler().refresh(m, binding.mLineChart, false);
            binding.mLineChart.setScaleXEnabled(true)
            binding.mLineChart.setScaleYEnabled(false)

            xAxis = binding.mLineChart.xAxis
            xAxis.granularity = 1f
            xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            xAxis.setEnabled(true)
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setAvoidFirstLastClipping(false) // 避免第一个和最后一个数据点被截断
            // Maps an x value to the label stored in the entry at that position of lineValue;
            // positions outside the list get an empty label.
            xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
                val index = value.toInt()
                if (index in lineValue.indices) {
                    val lineMessage = lineValue[index].data as MutableList<*>
                    lineMessage[0].toString()
                } else {
                    ""
                }
            }

            var leftAxis = binding.mLineChart.axisLeft

            // Pads the y range by 5 on each side. For example, min 52 and max 110 give 47 to 115
            // with six labels.
            leftAxis.setLabelCountAndMaxMinValue(
                6,
                false,
                min - 5,
                max + 5
            ) // 设置Y轴标签数量和范围
            leftAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
            leftAxis.setDrawAxisLine(false)
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            leftAxis.setGridColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
            leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
            leftAxis.setDrawGridLines(true)
            leftAxis.setDrawZeroLine(true)

            val markView = ICompareMarkView(
                requireContext(),
                R.layout.mark_view_compare, "次/分", ICompareMarkView.MarkPage.XLv
            )
            binding.mLineChart.marker = markView
            markView.setChartView(binding.mLineChart)

            //设置右侧坐标轴
            val rightAxis = binding.mLineChart.axisRight
            rightAxis.isEnabled = false

            binding.mLineChart.legend.isEnabled = false // 不显示图例说明
            binding.mLineChart.invalidate() // 刷新图表
            // When there are no line entries, the chart is left cleared and shows its no-data
            // text.
            if (lineValue.isNotEmpty()) {
                val dataSets = ArrayList<ILineDataSet>()

                // Each run between NaN gaps becomes its own dataset, so the line is not drawn
                // across missing readings.
                val result = splitDataIntoSegments(list)
                val results = if (result.size > 0) {
                    checkData(result)
                } else {
                    result
                }
                val lineSets = mutableListOf<LineDataSet>()
                for (resultList in results) {
                    val lineSet = if (resultList.isEmpty()) {
                        null
                    } else {
                        val lineValueLine = arrayListOf<Entry>()
                        for (model in resultList) {
                            // The x value is the ten-minute slot of the reading. The tuple is
                            // taken from lineValue at that slot, which assumes position i of
                            // lineValue holds slot i.
                            lineValueLine.add(
                                Entry(
                                    convertTimeToIndex(model.time).toFloat(),
                                    model.value,
                                    lineValue[convertTimeToIndex(model.time)].data
                                )
                            )
                        }
                        // The chart was cleared at the start of this method, so setData finds no
                        // data set and builds a fresh styled dataset for each run.
                        setData(lineValueLine)
                    }
                    lineSet?.let {
                        lineSets.add(it)
                    }
                }


                // A local copy that shadows the field for the compare runs.
                val listCompare = listCompare.toMutableList()
                val resultsCompare = splitDataIntoSegments(listCompare)
                val resultsCompare1 = if (resultsCompare.size > 0) {
                    checkData(resultsCompare)
                } else {
                    resultsCompare
                }
                val compareSets = mutableListOf<LineDataSet>()
                for (resultList in resultsCompare1) {
                    val compareSet = if (resultList.isEmpty()) {
                        null
                    } else {
                        val lineValueLine = arrayListOf<Entry>()
                        for (model in resultList) {
                            lineValueLine.add(
                                Entry(
                                    convertTimeToIndex(model.time).toFloat(),
                                    model.value,
                                    lineValueCompare[convertTimeToIndex(model.time)].data
                                )
                            )
                        }
                        setData2(lineValueLine)
                    }
                    compareSet?.let {
                        compareSets.add(it)
                    }
                }


                // Selected-side datasets go first, then the compare ones.
                dataSets.addAll(lineSets)
                dataSets.addAll(compareSets)

                val data = LineData(dataSets)
                data.setValueTextSize(9f)
                data.setDrawValues(false)
                binding.mLineChart.setData(data)
                // Scrolls the zoomed view to the last position, the end of the day.
                binding.mLineChart.moveViewToX(lineValue[lineValue.size - 1].x)
            }
        } else {
            binding.mBarChart.clear()
            binding.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
            binding.mBarChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
            binding.mBarChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // With no bars on either side, the cleared chart is left showing its no-data text.
            if (barValue.size == 0 && barValueCompare.size == 0) {
                return
            }
            binding.mBarChart.setBackgroundColor(Color.WHITE)

            binding.mBarChart.getDescription().setEnabled(false)

            // enable touch gestures
            binding.mBarChart.setTouchEnabled(true)

            binding.mBarChart.setPinchZoom(true)

            binding.mBarChart.setDrawGridBackground(false)

            binding.mBarChart.setMaxHighlightDistance(300f)
            binding.mBarChart.isDragEnabled = true

            // Zooms the bar chart horizontally in proportion to the number of bars.
            setChartData(barValue.size, binding.mBarChart)
            binding.mBarChart.setScaleXEnabled(true)
            binding.mBarChart.setScaleYEnabled(false)

            xAxis = binding.mBarChart.xAxis
            xAxis.granularity = 1f
            xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            xAxis.textSize = 9f
            xAxis.axisMinimum = 0f;
            xAxis.setEnabled(true)
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            xAxis.xOffset = 0.6f

            xAxis.position = XAxis.XAxisPosition.BOTTOM

            // Bar labels come from barValue's tuple at the x position.
            xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
                val index = value.toInt()
                if (index in barValue.indices) {
                    val lineMessage = barValue[index].data as MutableList<*>
                    lineMessage[0].toString()
                } else {
                    ""
                }
            }
            var leftAxis = binding.mBarChart.axisLeft
            // Six labels spread exactly from min to max, with no padding, unlike the line chart.
            leftAxis.setLabelCountAndMaxMinValue(6, true, min, max) // 设置Y轴标签数量和范围

            leftAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
            leftAxis.setDrawAxisLine(false)
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            leftAxis.setGridColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
            leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
            leftAxis.setDrawGridLines(true)
            leftAxis.setDrawZeroLine(true)
            leftAxis.setXOffset(5f)
            binding.mBarChart.legend.isEnabled = false // 不显示图例说明

            val markView = ICompareMarkView(
                requireContext(),
                R.layout.mark_view_compare, "次/分", ICompareMarkView.MarkPage.XLv
            )
            binding.mBarChart.marker = markView
            markView.setChartView(binding.mBarChart)
            //设置右侧坐标轴
            val rightAxis = binding.mBarChart.axisRight
            rightAxis.isEnabled = false

            val dataSets = ArrayList<IBarDataSet>()

            // Selected-side bars; the compare bars are added second, so within each group the
            // selected bar comes first.
            val set1 = BarDataSet(barValue, "DataSet 1")
            set1.setDrawValues(false)
            set1.valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_C6B)
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            dataSets.add(set1)

            val dataSetCompare = BarDataSet(barValueCompare, "DataSet2")
            dataSetCompare.valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_8c6)
            dataSetCompare.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_8c6)
            dataSetCompare.color = ContextCompat.getColor(requireContext(), R.color.col_9BD)

            val barDataCompare = BarData(dataSetCompare)
            dataSets.add(dataSetCompare)

            val data = BarData(dataSets)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            if (type == 2) {
                data.barWidth = 0.34f
            } else {
                data.barWidth = calculateBarWidth(data.dataSetCount)
            }
            // Grouping with the earlier width. The width and grouping are set again below, and
            // those later values are the ones in force when setData runs.
            data.groupBars(0f, 0.14f, 0.03f)

            xAxis.isCenterAxisLabels = true
            xAxis.axisMinimum = 0f
            // x轴的实际长度不能小于柱子的个数，这样无法确保所有柱子和所有标签可以完整的展示在一页中。
            xAxis.axisMaximum = barValueCompare.size.toFloat()

            // These fill exactly one x unit per group: 0.2 + 2 × (0.36 + 0.04) = 1.0. So groups
            // starting at 0 line up with the axis maximum of one unit per compare bar, and
            // centered labels sit under each pair.
            val groupSpace = 0.2f // 组间距占比
            val barWidth = 0.36f // 单个柱子的宽度占比
            val barSpace = 0.04f // 柱子间的间距占比

            data.barWidth = barWidth // 设置柱子的宽度
            data.groupBars(0f, groupSpace, barSpace) // 设置每组的间距

            binding.mBarChart.setData(data)
            binding.mBarChart.invalidate()
        }
    }

    /**
     * Spreads one unit across dataCount bars with 0.1 gaps, clamped to 0.29 to 0.38. For two sets,
     * (1 − 0.1) / 2 = 0.45, which is clamped to 0.38.
     */
    private fun calculateBarWidth(dataCount: Int): Float {
        // 根据实际情况计算合适的柱状图宽度
        val maxBarWidth = 0.38f
        val minBarWidth = 0.29f
        val barWidth = (1f - (dataCount - 1) * 0.1f) / dataCount
        return maxOf(minBarWidth, minOf(maxBarWidth, barWidth))
    }


    /**
     * Returns a styled line dataset for one selected-side run. If the chart already holds data, it
     * reuses and refills dataset 0 instead of building a new one.
     */
    private fun setData(values: MutableList<Entry>): LineDataSet {
        val set1: LineDataSet
        if (binding.mLineChart.data != null &&
            binding.mLineChart.data!!.dataSetCount > 0
        ) {
            set1 = binding.mLineChart.data!!.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            binding.mLineChart.data!!.notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else { // create a dataset and give it a type
            // The label is the text form of the entry list; the legend is disabled, so it never
            // shows.
            set1 = LineDataSet(values, values.toString())
            set1.mode = LineDataSet.Mode.LINEAR
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(false)
            set1.lineWidth = 2.5f

            set1.setDrawCircleHole(false)
            set1.circleRadius = 3.5f
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
            set1.enableDashedHighlightLine(10f, 5f, 0f)

            set1.circleColor = ContextCompat.getColor(requireContext(), R.color.col_41c)
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            set1.setDrawHorizontalHighlightIndicator(false)
            // The fill formatter returns the left axis minimum, but filling is disabled on this
            // dataset.
            set1.setFillFormatter { dataSet, dataProvider ->
                binding.mLineChart.axisLeft.axisMinimum
            }
            set1.setValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
                value.toString()
            }
        }
        return set1
    }

    /**
     * Compare-side models of the latest response, assigned in setChartdata next to list and
     * changed in place the same way.
     */
    private lateinit var listCompare: MutableList<XlCompareBean.Model>

    /**
     * Applies a horizontal zoom of scaleNum(i) through the viewport handler, leaving the y scale
     * at 1.
     */
    private fun setChartData(i: Int, mChart: BarChart) {
        val m = Matrix()
        m.postScale(scaleNum(i), 1f)
        mChart.getViewPortHandler()
            .refresh(m, mChart, false);
    }

    /**
     * For example, 7 bars give about 0.93 (slightly zoomed out), and 31 bars give about 4.13.
     */
    private fun scaleNum(xCount: Int): Float {
        return xCount * scalePercent
    }

    /**
     * Same as setData but for compare-side runs, with its own label and colours so the two periods
     * can be told apart.
     */
    private fun setData2(values: MutableList<Entry>): LineDataSet {
        val set1: LineDataSet
        if (binding.mLineChart.data != null &&
            binding.mLineChart.data!!.dataSetCount > 0
        ) {
            set1 = binding.mLineChart.data!!.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            binding.mLineChart.data!!.notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else { // create a dataset and give it a type
            set1 = LineDataSet(values, "DataSet 2")
            set1.mode = LineDataSet.Mode.LINEAR
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(false)
            set1.lineWidth = 2.5f
            set1.setDrawCircleHole(false)
            set1.circleRadius = 3.5f

            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.circleColor = ContextCompat.getColor(requireContext(), R.color.col_9BD)
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BD)
            set1.setDrawHorizontalHighlightIndicator(false)
            set1.setFillFormatter { dataSet, dataProvider ->
                binding.mLineChart.axisLeft.axisMinimum
            }
            set1.setValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
                value.toString()
            }
        }
        return set1
    }


    /**
     * Day-mode entries for each side, one per position. Besides the datasets, the x-axis formatter
     * and the run entries in initChart read their tuples by position.
     */
    var lineValue = arrayListOf<Entry>()
    var lineValueCompare = arrayListOf<Entry>()
    /**
     * Created on first use and attached to the list in initRecycle; setAvgInfo replaces its rows
     * on each response.
     */
    val adapter: CompareAdapter by lazy { CompareAdapter() }
    fun initRecycle() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = adapter
    }

    /**
     * Filled by initTab from mTitles. Title order matches the tab positions 0 to 3 that
     * onTabSelect maps to types 1 to 4.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val mTitles = arrayOf("日", "周", "月", "年")

    companion object {
        // Separator between the start and end dates in week strings, both when they are built and
        // when they are split.
        private const val char = "至"
    }

}
