/*
 * Compares uric acid readings for a selected period with a comparison period, by day, week, month
 * or year, as a grouped bar chart and a list of summary rows. The type field (1 day, 2 week, 3
 * month, 4 year) is set by the tab listener. It decides which picker each date label opens and how
 * the returned lists are reshaped. Every tab change or confirmed pick calls
 * mViewModel.getUricAcidData with type, both label texts and id_2. The observer reshapes the model
 * and modelCompare lists, and setChartdata then builds the summary rows through setAvgInfo and the
 * bar entries before initChart draws them. The texts of tvShowDate and tvHideDate are shared state
 * that the request, chart labels and summary rows all read back, so their format ("yyyy-MM-dd",
 * "start至end", "yyyy-MM" or "yyyy") must match the current type.
 */
package com.weltero.health.fragment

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
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.TimeSelectCompare
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.adapter.CompareAdapter
import com.weltero.health.databinding.FragUricAcidCompareDataBinding
import com.weltero.health.vm.UricAcidCompareVm
import com.weltero.health.weight.ICompareMarkView
import com.weltero.network.model.ModelCompare
import com.weltero.network.model.UricAcidBean
import com.weltero.network.model.Value
import com.weltero.network.model.ValueMap
import com.weltero.network.model.fillMissingData
import com.weltero.network.model.mapDataToTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class UricAcidCompareDataFrag : BaseVmFrag<UricAcidCompareVm>() {

    /**
     * Lazily inflated; setLayout returns its root, so the first access to either one inflates the
     * layout.
     */
    val binding by lazy { FragUricAcidCompareDataBinding.inflate(layoutInflater) }

    override fun setLayout() = binding.root

    override fun setViewModel() = UricAcidCompareVm()

    /**
     * Points of the selected period, assigned from each result in setChartdata; reading it before
     * the first result arrives throws because it is lateinit.
     */
    lateinit var list: MutableList<ModelCompare>
    /**
     * Points of the comparison period, filled and padded alongside list.
     */
    private lateinit var listCompare: MutableList<ModelCompare>

    /**
     * Wheel inside the bottom sheet; set in initBottomDialog, and both date labels replace its
     * adapter before showing the sheet, so its choices depend on which label was tapped.
     */
    private var weekWheelView: WheelView? = null

    /**
     * Builds the week-picking bottom sheet once; the null check makes later calls do nothing.
     * Confirm writes the picked week into tvShowDate when week is 1, or into tvHideDate otherwise,
     * then requests data with both labels. Until this runs, bottomSheetDialog is null and the
     * week-label taps show nothing.
     */
    fun initBottomDialog() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            bottomSheetDialog?.run {
                val view =
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.bottom_sheet_layout, null)
                setContentView(view)

                weekWheelView = view.findViewById(R.id.wheelView)
                weekWheelView?.setCyclic(false)
                // A null end means the list runs up to the current date, newest week first.
                val weekRef = buildWeekLower26(null)
                // Index 0 is the week that contains today. This list and the ones rebuilt on later
                // taps drop it.
                weekRef.removeAt(0)
                weekWheelView?.adapter = ArrayWheelAdapter(weekRef)

                // Peek height is 60% of the screen, e.g. a 2000 px tall screen gives 1200 px.
                val screenHeight = resources.displayMetrics.heightPixels
                val peekHeight = (screenHeight * 0.6).toInt()
                behavior.peekHeight = peekHeight

                // Not hideable, so dragging the sheet down cannot hide it; it opens fully
                // expanded.
                behavior.isHideable = false
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                val cancelButton: TextView = view.findViewById(R.id.cancel_button)
                val confirmButton: TextView = view.findViewById(R.id.confirm_button)

                cancelButton.setOnClickListener {
                    dismiss()
                }

                confirmButton.setOnClickListener {
                    // Without the wheel there is nothing to read, so the click is ignored.
                    val wheelView = weekWheelView ?: return@setOnClickListener
                    // The current wheel index selects one "start至end" string from the adapter that
                    // the label tap installed.
                    val item = wheelView.adapter.getItem(wheelView.currentItem)
                    // week is set by the label tap handlers: 1 means the pick goes to the
                    // selected-week label, and any other value sends it to the comparison label.
                    if (week == 1) {
                        binding.tvShowDate.text = item.toString()
                        // Only the selected week is also kept in weekDate.
                        weekDate = binding.tvShowDate.text.toString()
                        mViewModel.getUricAcidData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(), id_2
                        )
                    } else {
                        binding.tvHideDate.text = item.toString()
                        mViewModel.getUricAcidData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(), id_2
                        )
                    }
                    // Closes the sheet after the request is issued.
                    dismiss()
                }
            }
        }
    }

    /** Weeks (Monday to Sunday) from one year ago up to [shouldEnd] or now, newest first. */
    private fun buildWeekLower26(shouldEnd: Date?): MutableList<String> {
        // Starts one year back; the Monday first-day setting makes the later DAY_OF_WEEK set land
        // on the Monday of that same week rather than of a Sunday-first week.
        val startRef = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY
            add(Calendar.YEAR, -1)
        }
        // Defaults to the current moment; a given end date replaces it.
        val endRef = Calendar.getInstance().apply {
            if (shouldEnd != null) time = shouldEnd
        }

        val out = mutableListOf<String>()
        // Snaps the start to its week's Monday, keeping the current time of day.
        val start = (startRef.clone() as Calendar).apply { set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) }
        // The comparison is strict. A shouldEnd parsed from "yyyy-MM-dd" is midnight, while start
        // keeps the current time of day, so the week whose Monday equals shouldEnd is left out and
        // only earlier weeks are listed.
        while (start.before(endRef)) {
            // The clone keeps the Monday first-day setting, so the Sunday found here is the end of
            // the same Monday-based week.
            val weekEnd = (start.clone() as Calendar).apply { set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY) }
            // Each entry is "yyyy-MM-dd至yyyy-MM-dd", the form that the week branches later split
            // at "至".
            out += "${SimpleDateFormat("yyyy-MM-dd").format(start.time)}至${SimpleDateFormat("yyyy-MM-dd").format(weekEnd.time)}"
            start.add(Calendar.WEEK_OF_YEAR, 1)
        }
        // Reversed so index 0 is the newest week, which is the one the wheel shows first.
        out.reverse()
        return out
    }

    /**
     * Stays null until initBottomDialog builds it.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    override fun initData() {
        super.initData()
        // A missing "id" argument becomes the text "null" through Kotlin's nullable toString, and
        // that text is then sent with every request.
        id_2 = arguments?.getString("id").toString()
    }

    /**
     * Order matters here: initTab fills the date strings, setTimeSelect creates the pickers that
     * the click handlers dereference with !!, initBottomDialog builds the week sheet, and the
     * final call loads yesterday against the day before.
     */
    override fun initView() {
        super.initView()
        initTab()
        binding.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBarChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        initRecycle()
        setTimeSelect()
        binding.tvShowDate.setOnClickListener {
            when (type) {
                // timeSelect is created in setTimeSelect, which runs before any click can reach
                // this handler.
                1 -> timeSelect!!.selectTime(it, "yyyy-MM-dd")
                2 -> {
                    // Marks that the coming wheel confirmation belongs to the selected-week label.
                    week = 1
                    // This local list shadows the week field; removing index 0 leaves out the week
                    // that contains today, as in initBottomDialog.
                    val week = buildWeekLower26(null).apply { removeAt(0) }
                    weekWheelView?.adapter = ArrayWheelAdapter(week)
                    bottomSheetDialog?.show()
                }

                3 -> timeMonthSelect?.selectTimeWithYearMonth(it, "yyyy-MM")
                4 -> timeYearSelect?.selectTimeWithYear(it, "yyyy")
            }
        }

        binding.tvHideDate.setOnClickListener {
            when (type) {
                1 -> {
                    // The comparison day defaults to one day before the day picked in timeSelect;
                    // with no pick yet, it opens on the date already in tvHideDate.
                    val calendar = Calendar.getInstance()
                    if (!TextUtils.isEmpty(timeSelect!!.selectTime)) {
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val date = sdf.parse(timeSelect!!.selectTime)
                        if (date != null) {
                            calendar.time = date
                        }
                        calendar.add(Calendar.DAY_OF_YEAR, -1)
                    } else {
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val date = sdf.parse(binding.tvHideDate.text.toString())
                        if (date != null) {
                            calendar.time = date
                        }
                    }
                    // The comparison picker is configured again on every tap so it opens on the
                    // calendar computed above; its callback requests data with the current labels.
                    timeSelectCompare!!.createPvTime(requireContext(), calendar, 1) {
                        mViewModel.getUricAcidData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(), id_2
                        )
                    }
                    timeSelectCompare!!.selectTime(it, "yyyy-MM-dd")
                }

                2 -> {
                    // The selected label holds "start至end"; its start date caps the comparison
                    // weeks.
                    val item = binding.tvShowDate.text.toString()
                    if (item != null) {
                        val str = item.split("至")
                        if (str.size >= 2) {
                            val startStr = str[0]
                            // The list stops before the selected week, so the comparison wheel
                            // offers only earlier weeks. No index is removed here, unlike in the
                            // selected-week list.
                            val weekRef = buildWeekLower26(
                                SimpleDateFormat(
                                    "yyyy-MM-dd"
                                ).parse(startStr)
                            )
                            weekWheelView?.adapter = ArrayWheelAdapter(weekRef)
                        }
                    }
                    // week is set to 2 before the user can confirm, so the confirm handler writes
                    // to tvHideDate.
                    bottomSheetDialog?.show()
                    week = 2
                }

                3 -> {
                    val calendar = Calendar.getInstance()
                    // The comparison month defaults to the month before the picked month, or to
                    // the month in tvHideDate when nothing has been picked yet.
                    if (!TextUtils.isEmpty(timeMonthSelect!!.selectTime)) {
                        val selectedStr = timeMonthSelect!!.selectTime
                        val selectedDate =
                            SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(selectedStr)
                        if (selectedDate != null) {
                            calendar.time = selectedDate
                        }
                        // January moves back one year and is set to December; other months simply
                        // step back by one.
                        if (calendar.get(Calendar.MONTH) == Calendar.JANUARY) {
                            calendar.add(Calendar.YEAR, -1)
                            calendar.set(Calendar.MONTH, Calendar.DECEMBER)
                        } else {
                            calendar.add(Calendar.MONTH, -1)
                        }
                    } else {
                        val date =
                            SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(binding.tvHideDate.text.toString())
                        if (date != null) {
                            calendar.time = date
                        }
                    }
                    // Rebuilt on each tap so the picker opens on the month computed above.
                    timeMonthSelectCompare!!.createPvTime(
                        requireContext(),
                        calendar,
                        3
                    ) {
                        mViewModel.getUricAcidData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(), id_2
                        )
                    }
                    timeMonthSelectCompare!!.selectTimeWithYearMonth(it, "yyyy-MM")
                }

                4 -> {
                    val calendar = Calendar.getInstance()
                    // The comparison year defaults to one year before the picked year, or to the
                    // year in tvHideDate.
                    if (!TextUtils.isEmpty(timeYearSelect!!.selectTime)) {
                        val sdf = SimpleDateFormat("yyyy", Locale.getDefault())
                        val date = sdf.parse(timeYearSelect!!.selectTime)
                        if (date != null) {
                            calendar.time = date
                        }
                        calendar.add(Calendar.YEAR, -1)
                    } else {
                        val sdf = SimpleDateFormat("yyyy", Locale.getDefault())
                        val date = sdf.parse(binding.tvHideDate.text.toString())
                        if (date != null) {
                            calendar.time = date
                        }
                    }
                    // Rebuilt on each tap so the picker opens on the year computed above.
                    timeYearSelectCompare!!.createPvTime(
                        requireContext(),
                        calendar,
                        4
                    ) {
                        mViewModel.getUricAcidData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(), id_2
                        )
                    }
                    timeYearSelectCompare!!.selectTimeWithYear(it, "yyyy")
                }
            }
        }
        initBottomDialog()
        // The first load uses yesterday against the day before, the same dates setTimeSelect put
        // into the two labels.
        mViewModel.getUricAcidData(
            type,
            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1)),
            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2)), id_2
        )
    }

    /**
     * There is a selection picker and a comparison picker each for day, month and year; weeks use
     * the bottom sheet instead.
     */
    private var timeSelect: TimeSelectCompare? = null
    private var timeSelectCompare: TimeSelectCompare? = null
    private var timeMonthSelect: TimeSelectCompare? = null
    private var timeMonthSelectCompare: TimeSelectCompare? = null
    var timeYearSelect: TimeSelectCompare? = null
    var timeYearSelectCompare: TimeSelectCompare? = null


    /**
     * Fills the day labels and creates the pickers with their end limits. The day picker ends at
     * yesterday, the month pickers at the previous month and two months back, and the year pickers
     * at the current year and the previous year.
     */
    private fun setTimeSelect() {
        val calendar = Calendar.getInstance()

        calendar.time = getdateMunise(-1)
        binding.tvShowDate.text =
            SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        binding.tvHideDate.text =
            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
        timeSelect = TimeSelectCompare()
        // Picking a day switches type to 1, stores the label in dayDate and requests data.
        timeSelect!!.createPvTime(requireContext(), calendar, 1) {
            type = 1
            dayDate = binding.tvShowDate.text.toString()
            mViewModel.getUricAcidData(
                type,
                dayDate,
                binding.tvHideDate.text.toString(), id_2
            )
        }
        // Calendar months are zero-based, so this lower bound is in the second month of 1922.
        timeSelect!!.startDate.set(1922, 1, 1)
        timeSelect!!.endDate = calendar

        // Only created here; its start, end and callback are supplied on each tvHideDate tap in
        // day mode.
        timeSelectCompare = TimeSelectCompare()

        val calendarHide = Calendar.getInstance()
        val currentMonth = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(calendarHide.time)

        // Step back to the previous month
        if (calendarHide.get(Calendar.MONTH) == Calendar.JANUARY) {
            calendarHide.add(Calendar.YEAR, -1)
            calendarHide.set(Calendar.MONTH, Calendar.DECEMBER)
        } else {
            calendarHide.add(Calendar.MONTH, -1)
        }
        timeMonthSelect = TimeSelectCompare()
        // Picking a month switches type to 3 and requests data with both labels.
        timeMonthSelect!!.createPvTime(requireContext(), calendarHide, 3) {
            type = 3
            mouthDate = binding.tvHideDate.text.toString()
            mViewModel.getUricAcidData(
                type,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString(), id_2
            )
        }
        timeMonthSelect!!.startDate.set(Calendar.YEAR, 1922)
        timeMonthSelect!!.startDate.set(Calendar.MONTH, 1)
        // A clone, because calendarHide is moved back another month just below and must not shift
        // this end limit.
        timeMonthSelect!!.endDate = calendarHide.clone() as Calendar

        // Two months back: the comparison month cannot reach the latest selectable month.
        calendarHide.add(Calendar.MONTH, -1)

        timeMonthSelectCompare = TimeSelectCompare()
        timeMonthSelectCompare!!.startDate.set(Calendar.YEAR, 1922)
        timeMonthSelectCompare!!.startDate.set(Calendar.MONTH, 1)
        // The comparison end limit is calendarHide itself, two months before now.
        timeMonthSelectCompare!!.endDate = calendarHide
        val calendarYear = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy", Locale.getDefault())
        val yearStr = sdf.format(calendarYear.time)
        String.format(yearStr, calendarYear.time)
        timeYearSelect = TimeSelectCompare()
        // Picking a year switches type to 4 and requests data with both labels.
        timeYearSelect!!.createPvTime(requireContext(), calendarYear, 4) {
            type = 4
            mouthDate = binding.tvHideDate.text.toString()
            mViewModel.getUricAcidData(
                type,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString(), id_2
            )
        }
        timeYearSelect!!.startDate.set(Calendar.YEAR, 1922)
        // A clone, because calendarYear is moved back one year next for the comparison picker.
        timeYearSelect!!.endDate = calendarYear.clone() as Calendar


        timeYearSelectCompare = TimeSelectCompare()
        calendarYear.add(Calendar.YEAR, -1)
        // The comparison year picker starts at the previous year and ends there.
        timeYearSelectCompare!!.createPvTime(requireContext(), calendarYear, 4) {
            type = 4
            mViewModel.getUricAcidData(
                type,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString(), id_2
            )
        }
        timeYearSelectCompare!!.startDate.set(Calendar.YEAR, 1922)
        timeYearSelectCompare!!.endDate = calendarYear
    }

    /**
     * Returns now shifted by i days, keeping the time of day; -1 is yesterday and -2 the day
     * before.
     */
    private fun getdateMunise(i: Int): Date {
        val ca = Calendar.getInstance()
        ca.add(Calendar.DAY_OF_YEAR, i)
        return ca.time
    }

    /** Index of a "HH:mm" time in 10-minute slots. */
    fun convertTimeToIndex(time: String): Int {
        // Requires "H:m" digits on both sides of a colon; a value without a colon fails at
        // parts[1], and non-digits fail in toInt. For example, "08:35" gives (480 + 35) / 10 = 51
        // and "23:50" gives 143.
        val parts = time.split(":")
        val hour = parts[0].toInt()
        val minute = parts[1].toInt()
        return (hour * 60 + minute) / 10
    }

    /**
     * Splits the points into runs of non-NaN values, dropping the NaN gaps; for example [a, NaN,
     * NaN, b, c] becomes [[a], [b, c]]. Empty input or all-NaN input gives an empty list.
     */
    fun splitDataIntoSegments(dataList: MutableList<ModelCompare>): MutableList<MutableList<ModelCompare>> {
        val segments = mutableListOf<MutableList<ModelCompare>>()
        var segment = mutableListOf<ModelCompare>()

        for (data in dataList) {
            if (data.uaValue.isNaN()) {
                if (segment.isNotEmpty()) {
                    segments.add(segment)
                    segment = mutableListOf()
                }
            } else {
                segment.add(data)
            }
        }

        if (segment.isNotEmpty()) {
            segments.add(segment)
        }

        return segments
    }

    /**
     * Expects a non-empty first segment, or the first index access throws. Missing "00:00" and
     * "23:50" end points are appended as single-point segments with value 0 at the end of the
     * list. When the "00:00" segment was just appended, it is the last segment, so the "23:50"
     * segment is appended as well.
     */
    private fun checkData(segmentsCompare: MutableList<MutableList<ModelCompare>>): MutableList<MutableList<ModelCompare>> {
        if (segmentsCompare[0][0].time != "00:00") {
            val segment = mutableListOf<ModelCompare>()
            segment.add(ModelCompare("00:00", 0f))
            segmentsCompare.add(segment)
        }
        if (segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != "23:50") {
            val segment = mutableListOf<ModelCompare>()
            segment.add(ModelCompare("23:50", 0f))
            segmentsCompare.add(segment)
        }
        return segmentsCompare
    }

    override fun observer() {
        // Each result is reshaped only when at least one side has points, and only on API 26 and
        // above; every result is then charted and its comprehensiveContent text is shown.
        mViewModel.dataLive.observe(this) { baseData ->
            if (baseData.data.model.isNotEmpty() || baseData.data.modelCompare.isNotEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    when (type) {
                        1 -> {
                            baseData.data.model =
                                mapDataToTime(baseData.data.model)
                            baseData.data.modelCompare =
                                mapDataToTime(baseData.data.modelCompare)
                        }

                        2 -> {
                            // Week mode needs both labels in "start至end" form; split[1] throws if
                            // the separator is missing.
                            val split = binding.tvShowDate.text.toString().split("至")
                            val s = split[0]
                            val e = split[1]
                            // Each week list is passed with its own start and end dates.
                            baseData.data.model =
                                fillMissingData(baseData.data.model, s, e)
                            val splitCompare = binding.tvHideDate.text.toString().split("至")
                            val startCompare = splitCompare[0]
                            val endCompare = splitCompare[1]
                            baseData.data.modelCompare =
                                fillMissingData(
                                    baseData.data.modelCompare,
                                    startCompare,
                                    endCompare
                                )
                        }

                        3 -> {
                            // Month mode passes each list with its own "yyyy-MM" label.
                            baseData.data.model =
                                fillMissingData(
                                    baseData.data.model,
                                    binding.tvShowDate.text.toString()
                                )
                            baseData.data.modelCompare =
                                fillMissingData(
                                    baseData.data.modelCompare,
                                    binding.tvHideDate.text.toString()
                                )
                        }

                        4 -> {
                            val mapDataToMonths =
                                baseData.data.model
                            // Year mode passes only the lists.
                            baseData.data.model =
                                fillMissingData(mapDataToMonths)
                            val mapDataToMonthsCompare =
                                baseData.data.modelCompare
                            baseData.data.modelCompare =
                                fillMissingData(mapDataToMonthsCompare)
                        }
                    }
                }
            }
            // Runs even when both lists are empty; initChart then shows the no-data text.
            setChartdata(baseData.data)
            binding.comprehensiveContent.text = baseData.data.comprehensiveContent
        }
    }

    /**
     * Holds the summary rows that setAvgInfo replaces on each result.
     */
    val adapter: CompareAdapter by lazy {
        CompareAdapter()
    }

    fun initRecycle() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = adapter
    }

    /**
     * Rebuilt from mTitles in initTab.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Set to today's "yyyy-MM-dd", "yyyy-MM" and "yyyy" strings in initTab; yearDate supplies the
     * year tab's selected label.
     */
    var dayDate: String = ""
    var mouthDate = ""
    var weekDate = ""
    var yearDate = ""


    /**
     * Fills the date strings, builds one tab per title, and maps tab positions 0 to 3 onto type 1
     * to 4. Each tab resets both titles and labels to its default pair and requests data at once.
     */
    private fun initTab() {
        val date = Date()
        dayDate = TimeUtils.date2String(date, "yyyy-MM-dd")
        mouthDate = TimeUtils.date2String(date, "yyyy-MM")
        yearDate = TimeUtils.date2String(date, "yyyy")
        mTabEntities.clear()
        for (i in mTitles.indices) {
            // mTitles is declared lower in the class but is initialized during construction,
            // before this method can run.
            mTabEntities.add(TabEntity(mTitles[i], android.R.drawable.ic_delete, android.R.drawable.ic_delete))
        }
        binding.commonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.commonTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        // Day tab: yesterday against the day before.
                        type = 1
                        binding.showTitle.text = "选择日期"
                        binding.hideTitle.text = "对比日期"
                        binding.tvShowDate.text =
                            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1))
                        binding.tvHideDate.text =
                            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
                        mViewModel.getUricAcidData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(), id_2
                        )
                    }

                    1 -> {
                        // Week tab: last Monday-to-Sunday week against the week before it, both in
                        // "start至end" form.
                        type = 2
                        binding.showTitle.text = "选择周"
                        binding.hideTitle.text = "对比周"
                        binding.tvShowDate.text =
                            getPreviousWeekDateRange(1)
                        binding.tvHideDate.text =
                            getPreviousWeekDateRange(2)
                        mViewModel.getUricAcidData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(), id_2
                        )
                    }

                    2 -> {
                        // Month tab: last month against two months ago; type is set before the
                        // request reads it.
                        binding.showTitle.text = "选择月"
                        binding.hideTitle.text = "对比月"
                        binding.tvShowDate.text =
                            getPreviousMonthDateRange(1)
                        binding.tvHideDate.text =
                            getPreviousMonthDateRange(2)
                        type = 3
                        mViewModel.getUricAcidData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(), id_2
                        )
                    }

                    3 -> {
                        // Year tab: the current year from yearDate against the previous year.
                        val calendarHideYear = Calendar.getInstance()
                        calendarHideYear.add(Calendar.YEAR, -1)
                        val currentYear = SimpleDateFormat("yyyy", Locale.getDefault()).format(calendarHideYear.time)
                        binding.showTitle.text = "选择年"
                        binding.hideTitle.text = "对比年"
                        binding.tvShowDate.text = yearDate
                        binding.tvHideDate.text = currentYear
                        type = 4

                        mViewModel.getUricAcidData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(), id_2
                        )
                    }
                }
            }

            // Reselecting the current tab does nothing.
            override fun onTabReselect(position: Int) {
            }
        })
    }

    /**
     * Despite returning a single "yyyy-MM", this steps back monthCount months; Calendar rolls the
     * year, so a count of 1 in January gives December of the previous year.
     */
    fun getPreviousMonthDateRange(monthCount: Int): String {
        val calendar = Calendar.getInstance()

        calendar.add(Calendar.MONTH, -monthCount)
        val format1 = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        return format1.format(calendar.time)

    }

    /**
     * Returns the Monday-to-Sunday week that lies weekCount weeks back, as
     * "yyyy-MM-dd至yyyy-MM-dd".
     */
    fun getPreviousWeekDateRange(weekCount: Int): String {
        val calendar = Calendar.getInstance()

        calendar.setFirstDayOfWeek(Calendar.MONDAY)
        // getTime makes the calendar compute its fields after the first-day change, so both clones
        // start from consistent fields.
        calendar.getTime()
        val calendarMonday = calendar.clone() as Calendar
        calendarMonday.add(Calendar.WEEK_OF_YEAR, -weekCount)
        // With Monday as first day, this and the Sunday set below fall in the same week, with
        // Sunday last.
        calendarMonday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        val calendarSunday = calendar.clone() as Calendar
        calendarSunday.add(Calendar.WEEK_OF_YEAR, -weekCount)
        calendarSunday.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val weeklyDateRange: String =
            dateFormat.format(calendarMonday.time) + "至" + dateFormat.format(calendarSunday.time)
        return weeklyDateRange
    }

    /**
     * Tab titles in tab-position order.
     */
    private val mTitles = arrayOf("日", "周", "月", "年")

    /**
     * Cleared on each result; the chart draws only the bar lists.
     */
    var lineValue = ArrayList<Entry>()
    var lineValueCompare = ArrayList<Entry>()

    var barValue = ArrayList<BarEntry>()
    var barValueCompare = ArrayList<BarEntry>()

    /**
     * Day 1, week 2, month 3, year 4; it starts at 1 to match the first tab.
     */
    var type = 1
    /**
     * 1 routes the next wheel confirmation to tvShowDate, and 2 to tvHideDate.
     */
    private var week = 1


    /**
     * Copies both lists and clears the entries. i counts down from the longer list's last index,
     * so the bar x index size - 1 - i climbs from 0. Each pair of entries shares one data list
     * [label, "0", value, compare value], which the x-axis formatter and the marker read. The Y
     * range is computed last.
     */
    private fun setChartdata(data: UricAcidBean) {
        setAvgInfo(data)
        list = data.model.toMutableList()
        listCompare = data.modelCompare.toMutableList()
        lineValue.clear()
        lineValueCompare.clear()
        barValue.clear()
        barValueCompare.clear()
        // Outside type 3, the shorter list is also indexed by its own size - 1 - i, so the lists
        // must already be the same size here or the index goes negative.
        if (list.size < listCompare.size) {
            for (i in listCompare.size - 1 downTo 0) {
                // Monthly data: pad the shorter list so both have the same number of days
                if (type == 3) {
                    val subtract = listCompare.size - list.size
                    if (subtract > 0) {
                        for (j in 1..subtract) {
                            list.add(list.size, ModelCompare(listCompare[list.size].time, 0f))
                        }
                    } else if (subtract < 0) {
                        // A negative subtract pads listCompare instead, taking the times from
                        // list.
                        for (j in 1..0 - subtract) {
                            listCompare.add(listCompare.size, ModelCompare(list[listCompare.size].time, 0f))
                        }
                    }

                }
                when (type) {
                    1 -> {
                        // The label and both raw values are captured before any zero is changed to
                        // NaN, so the marker text still shows 0.0 where no bar is drawn.
                        val mutable = ArrayList<String>()
                        mutable.add(list[list.size - 1 - i].time)
                        mutable.add("0")
                        mutable.add(list[list.size - 1 - i].uaValue.toString())
                        mutable.add(listCompare[listCompare.size - 1 - i].uaValue.toString())
                        // In day mode a zero reading becomes NaN, so that slot gets no visible
                        // bar.
                        list[list.size - 1 - i].uaValue =
                            if (list[list.size - 1 - i].uaValue == 0.0f) Float.NaN else list[list.size - 1 - i].uaValue
                        barValue.add(
                            BarEntry(
                                (list.size - 1 - i).toFloat(),
                                list[list.size - 1 - i].uaValue,
                                mutable
                            )
                        )
                        listCompare[listCompare.size - 1 - i].uaValue =
                            if (listCompare[listCompare.size - 1 - i].uaValue == 0.0f) Float.NaN else listCompare[listCompare.size - 1 - i].uaValue
                        // Both entries reference the same data list, so highlighting either bar
                        // gives the marker both values.
                        barValueCompare.add(
                            BarEntry(
                                (listCompare.size - 1 - i).toFloat(),
                                listCompare[listCompare.size - 1 - i].uaValue,
                                mutable
                            )
                        )
                    }

                    2 -> {
                        val mutable = ArrayList<String>()
                        // weeker starts at Sunday and i counts down from 6, so bar k gets
                        // weeker[6 - k], Monday first. The list may hold at most 7 entries, or
                        // this index goes out of range.
                        mutable.add(weeker[i])
                        // The second element is always "0".
                        mutable.add("0")
                        mutable.add(list[list.size - 1 - i].uaValue.toString())
                        mutable.add(listCompare[listCompare.size - 1 - i].uaValue.toString())
                        barValue.add(
                            BarEntry(
                                (list.size - 1 - i).toFloat(),
                                list[list.size - 1 - i].uaValue,
                                mutable
                            )
                        )
                        barValueCompare.add(
                            BarEntry(
                                (listCompare.size - 1 - i).toFloat(),
                                listCompare[listCompare.size - 1 - i].uaValue,
                                mutable
                            )
                        )
                    }

                    // Month mode labels each bar with the point's time.
                    3 -> {
                        val mutable = ArrayList<String>()
                        mutable.add(list[list.size - 1 - i].time)
                        mutable.add("0")
                        mutable.add(list[list.size - 1 - i].uaValue.toString())
                        mutable.add(listCompare[listCompare.size - 1 - i].uaValue.toString())
                        barValue.add(
                            BarEntry(
                                (list.size - 1 - i).toFloat(),
                                list[list.size - 1 - i].uaValue,
                                mutable
                            )
                        )
                        barValueCompare.add(
                            BarEntry(
                                (listCompare.size - 1 - i).toFloat(),
                                listCompare[listCompare.size - 1 - i].uaValue,
                                mutable
                            )
                        )
                    }

                    else -> {
                        val mutable = ArrayList<String>()
                        mutable.add(list[list.size - 1 - i].time)
                        mutable.add("0")
                        mutable.add(list[list.size - 1 - i].uaValue.toString())
                        mutable.add(listCompare[listCompare.size - 1 - i].uaValue.toString())
                        barValue.add(
                            BarEntry(
                                (list.size - 1 - i).toFloat(),
                                list[list.size - 1 - i].uaValue,
                                mutable
                            )
                        )
                        barValueCompare.add(
                            BarEntry(
                                (listCompare.size - 1 - i).toFloat(),
                                listCompare[listCompare.size - 1 - i].uaValue,
                                mutable
                            )
                        )
                    }
                }
            }
        } else {
            // Here list is at least as long as listCompare, so it sets the number of bars.
            for (i in list.size - 1 downTo 0) {
                // Monthly data: pad the shorter list so both have the same number of days
                if (type == 3) {
                    val subtract = listCompare.size - list.size
                    if (subtract > 0) {
                        for (j in 1..subtract) {
                            list.add(list.size, ModelCompare(listCompare[list.size].time, 0f))
                        }
                    } else if (subtract < 0) {
                        for (j in 1..0 - subtract) {
                            listCompare.add(listCompare.size, ModelCompare(list[listCompare.size].time, 0f))
                        }
                    }

                }
                when (type) {
                    1 -> {
                        val mutable = ArrayList<String>()
                        mutable.add(list[list.size - 1 - i].time)
                        mutable.add("0")
                        mutable.add(list[list.size - 1 - i].uaValue.toString())
                        mutable.add(listCompare[listCompare.size - 1 - i].uaValue.toString())
                        // Day mode changes zero readings to NaN after capturing their text, as in
                        // the other branch.
                        list[list.size - 1 - i].uaValue =
                            if (list[list.size - 1 - i].uaValue == 0.0f) Float.NaN else list[list.size - 1 - i].uaValue
                        barValue.add(
                            BarEntry(
                                (list.size - 1 - i).toFloat(),
                                list[list.size - 1 - i].uaValue,
                                mutable
                            )
                        )
                        listCompare[listCompare.size - 1 - i].uaValue =
                            if (listCompare[listCompare.size - 1 - i].uaValue == 0.0f) Float.NaN else listCompare[listCompare.size - 1 - i].uaValue
                        barValueCompare.add(
                            BarEntry(
                                (listCompare.size - 1 - i).toFloat(),
                                listCompare[listCompare.size - 1 - i].uaValue,
                                mutable
                            )
                        )
                    }

                    2 -> {
                        val mutable = ArrayList<String>()
                        // Same weeker[i] labelling as in the other branch, so list may hold at
                        // most 7 entries.
                        mutable.add(weeker[i])
                        mutable.add("0")
                        mutable.add(list[list.size - 1 - i].uaValue.toString())
                        mutable.add(listCompare[listCompare.size - 1 - i].uaValue.toString())
                        barValue.add(
                            BarEntry(
                                (list.size - 1 - i).toFloat(),
                                list[list.size - 1 - i].uaValue,
                                mutable
                            )
                        )
                        barValueCompare.add(
                            BarEntry(
                                (listCompare.size - 1 - i).toFloat(),
                                listCompare[listCompare.size - 1 - i].uaValue,
                                mutable
                            )
                        )
                    }

                    3 -> {
                        val mutable = ArrayList<String>()
                        mutable.add(list[list.size - 1 - i].time)
                        mutable.add("0")
                        mutable.add(list[list.size - 1 - i].uaValue.toString())
                        mutable.add(listCompare[listCompare.size - 1 - i].uaValue.toString())
                        barValue.add(
                            BarEntry(
                                (list.size - 1 - i).toFloat(),
                                list[list.size - 1 - i].uaValue,
                                mutable
                            )
                        )
                        barValueCompare.add(
                            BarEntry(
                                (listCompare.size - 1 - i).toFloat(),
                                listCompare[listCompare.size - 1 - i].uaValue,
                                mutable
                            )
                        )
                    }

                    else -> {
                        val mutable = ArrayList<String>()
                        mutable.add(list[list.size - 1 - i].time)
                        mutable.add("0")
                        mutable.add(list[list.size - 1 - i].uaValue.toString())
                        mutable.add(listCompare[listCompare.size - 1 - i].uaValue.toString())
                        barValue.add(
                            BarEntry(
                                (list.size - 1 - i).toFloat(),
                                list[list.size - 1 - i].uaValue,
                                mutable
                            )
                        )
                        barValueCompare.add(
                            BarEntry(
                                (listCompare.size - 1 - i).toFloat(),
                                listCompare[listCompare.size - 1 - i].uaValue,
                                mutable
                            )
                        )
                    }
                }
            }
        }
        // Clears the old drawing before the new range and data are applied.
        binding.mBarChart.clear()
        // Lower bound: when one side's minimum is 0, the other side's minimum minus 20 is used,
        // otherwise the smaller of the two minus 20, floored at 0. For example, 0 and 310 give
        // 290, and 15 and 40 give 0.
        val minValue =
            if (data.value.minData.toFloat() == 0f && data.value.compareMinData.toFloat() != 0f) {
                if (data.value.compareMinData.toFloat() - 20f < 0f) 0f else (data.value.compareMinData.toFloat() - 20f)
            } else if (data.value.compareMinData.toFloat() == 0f && data.value.minData.toFloat() != 0f) {
                if (data.value.minData.toFloat() - 20f < 0f) 0f else (data.value.minData.toFloat() - 20f)
            } else {
                if ((min(
                        data.value.minData.toFloat(),
                        data.value.compareMinData.toFloat()
                    ) - 20f) < 0f
                ) 0f else (min(
                    data.value.minData.toFloat(),
                    data.value.compareMinData.toFloat()
                ) - 20f)
            }
        // Upper bound without margin: the non-zero side's maximum, or the larger of the two.
        val maxValue =
            if (data.value.maxData.toFloat() == 0f && data.value.compareMaxData.toFloat() != 0f) {
                data.value.compareMaxData.toFloat()
            } else if (data.value.compareMaxData.toFloat() == 0f && data.value.maxData.toFloat() != 0f) {
                data.value.maxData.toFloat()
            } else {
                max(
                    data.value.maxData.toFloat(),
                    data.value.compareMaxData.toFloat()
                )
            }

        initChart(minValue, maxValue)
    }

    /**
     * Rebuilds the summary rows from the result's Value and hands them to the adapter.
     */
    private fun setAvgInfo(valueData: UricAcidBean) {
        val dataList = ArrayList<ValueMap>()
        val list = setdataList(valueData.value, dataList)
        adapter.setNewInstance(list)
    }

    /**
     * The first row shows both period labels with state 0. Day mode then adds two rows, normal and
     * high counts, titled from contentStr; the other modes add six rows titled from
     * otherContentStr. A side with a count of 0 shows "--".
     */
    private fun setdataList(valueData: Value, dataList: MutableList<ValueMap>): MutableList<ValueMap> {
        val dateValueMap = ValueMap()
        dateValueMap.title = contentStr[0]
        when (type) {
            1 -> {
                dateValueMap.valueCompare = "对比日期\n" + binding.tvHideDate.text
                dateValueMap.value = "选择日期\n" + binding.tvShowDate.text
            }

            2 -> {
                val splitCompare = binding.tvHideDate.text.toString().split("至")
                // The week labels drop the first five characters ("yyyy-"), so each date shows as
                // "MM-dd"; both halves are ten characters long, so the end index taken from the
                // first half fits the second as well.
                dateValueMap.valueCompare = "对比周\n" +
                        splitCompare[0].substring(5, splitCompare[0].length)
                dateValueMap.valueCompare =
                    dateValueMap.valueCompare + "至" + splitCompare[1].substring(5, splitCompare[0].length)
                val split = binding.tvShowDate.text.toString().split("至")
                dateValueMap.value = "选择周\n" + split[0].substring(5, split[0].length)
                dateValueMap.value = dateValueMap.value + "至" + split[1].substring(5, split[0].length)
            }

            3 -> {
                dateValueMap.valueCompare = "对比月\n" + binding.tvHideDate.text
                dateValueMap.value = "选择月\n" + binding.tvShowDate.text
            }

            4 -> {
                dateValueMap.valueCompare = "对比年\n" + binding.tvHideDate.text
                dateValueMap.value = "选择年\n" + binding.tvShowDate.text
            }
        }
        // The header row makes no comparison.
        dateValueMap.state = 0

        dataList.add(dateValueMap)
        // state: 1 = higher than compare, 2 = lower, 0 = equal, 3 = no data on one side
        if (type == 1) {
            val normalValueMap = ValueMap()
            normalValueMap.title = contentStr[1]
            normalValueMap.state =
                if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0) {
                    when {
                        valueData.normal.toInt() > valueData.compareNormal.toInt() -> 1
                        valueData.normal.toInt() < valueData.compareNormal.toInt() -> 2
                        else -> 0
                    }
                } else 3
            // The compare side comes first, in valueCompare; the selected side goes into value.
            normalValueMap.valueCompare =
                (if (valueData.compareCount.toInt() > 0) valueData.compareNormal else "--").toString() + "次"
            normalValueMap.value =
                (if (valueData.count.toInt() > 0) valueData.normal else "--").toString() + "次"
            dataList.add(normalValueMap)

            val timeValueMap = ValueMap()
            timeValueMap.title = contentStr[2]
            timeValueMap.state =
                if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0) {
                    when {
                        valueData.high.toFloat() > valueData.highCompare.toFloat() -> 1
                        valueData.high.toInt() < valueData.highCompare.toInt() -> 2
                        else -> 0
                    }
                } else 3
            timeValueMap.valueCompare =
                (if (valueData.compareCount.toInt() > 0) valueData.highCompare else "--").toString() + "次"
            timeValueMap.value =
                (if (valueData.count.toInt() > 0) valueData.high else "--").toString() + "次"
            dataList.add(timeValueMap)

        } else {
            val normalValueMap = ValueMap()
            normalValueMap.title = otherContentStr[1]
            // Compares the total reading counts.
            normalValueMap.state =
                if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0) {
                    when {
                        valueData.count.toInt() > valueData.compareCount.toInt() -> 1
                        valueData.count.toInt() < valueData.compareCount.toInt() -> 2
                        else -> 0
                    }
                } else 3
            normalValueMap.valueCompare =
                (if (valueData.compareCount.toInt() > 0) valueData.compareCount else "--").toString() + "次"
            normalValueMap.value =
                (if (valueData.count.toInt() > 0) valueData.count else "--").toString() + "次"
            dataList.add(normalValueMap)

            val timeValueMap = ValueMap()
            timeValueMap.title = otherContentStr[2]
            // Compares the average values; the unit suffix is μmol/L.
            timeValueMap.state =
                if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0) {
                    when {
                        valueData.avgData.toFloat() > valueData.compareAvgData.toFloat() -> 1
                        valueData.avgData.toFloat() < valueData.compareAvgData.toFloat() -> 2
                        else -> 0
                    }
                } else 3
            timeValueMap.valueCompare =
                (if (valueData.compareCount.toInt() > 0) valueData.compareAvgData else "--").toString() + "μmol/L"
            timeValueMap.value =
                (if (valueData.count.toInt() > 0) valueData.avgData else "--").toString() + "μmol/L"
            dataList.add(timeValueMap)

            val maxValueMap = ValueMap()
            maxValueMap.title = otherContentStr[3]
            // Compares the maximum values.
            maxValueMap.state = if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0) {
                when {
                    valueData.maxData.toFloat() > valueData.compareMaxData.toFloat() -> 1
                    valueData.maxData.toFloat() < valueData.compareMaxData.toFloat() -> 2
                    else -> 0
                }
            } else 3
            maxValueMap.valueCompare =
                (if (valueData.compareCount.toInt() > 0) valueData.compareMaxData else "--").toString() + "μmol/L"
            maxValueMap.value =
                (if (valueData.count.toInt() > 0) valueData.maxData else "--").toString() + "μmol/L"
            dataList.add(maxValueMap)

            val minValueMap = ValueMap()
            minValueMap.title = otherContentStr[4]
            // Compares the minimum values.
            minValueMap.state = if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0) {
                when {
                    valueData.minData.toFloat() > valueData.compareMinData.toFloat() -> 1
                    valueData.minData.toFloat() < valueData.compareMinData.toFloat() -> 2
                    else -> 0
                }
            } else 3
            minValueMap.valueCompare =
                (if (valueData.compareCount.toInt() > 0) valueData.compareMinData else "--").toString() + "μmol/L"
            minValueMap.value =
                (if (valueData.count.toInt() > 0) valueData.minData else "--").toString() + "μmol/L"
            dataList.add(minValueMap)

            val anotherNormalValueMap = ValueMap()
            anotherNormalValueMap.title = otherContentStr[5]
            // Compares the normal counts.
            anotherNormalValueMap.state =
                if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0) {
                    when {
                        valueData.normal.toFloat() > valueData.compareNormal.toFloat() -> 1
                        valueData.normal.toFloat() < valueData.compareNormal.toFloat() -> 2
                        else -> 0
                    }
                } else 3
            anotherNormalValueMap.valueCompare =
                (if (valueData.compareCount.toInt() > 0) valueData.compareNormal else "--").toString() + "次"
            anotherNormalValueMap.value =
                (if (valueData.count.toInt() > 0) valueData.normal else "--").toString() + "次"
            dataList.add(anotherNormalValueMap)

            val anotherTimeValueMap = ValueMap()
            anotherTimeValueMap.title = otherContentStr[6]
            // Compares the high counts.
            anotherTimeValueMap.state =
                if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0) {
                    when {
                        valueData.high.toFloat() > valueData.highCompare.toFloat() -> 1
                        valueData.high.toFloat() < valueData.highCompare.toFloat() -> 2
                        else -> 0
                    }
                } else 3
            anotherTimeValueMap.valueCompare =
                (if (valueData.compareCount.toInt() > 0) valueData.highCompare else "--").toString() + "次"
            anotherTimeValueMap.value =
                (if (valueData.count.toInt() > 0) valueData.high else "--").toString() + "次"
            dataList.add(anotherTimeValueMap)
        }

        return dataList
    }

    val fomartStr by lazy { arrayOf("", "数据次数", "尿酸误差次数", "平均尿酸", "最高尿酸", "最低尿酸", "正常尿酸", "高尿酸") }
    /**
     * Index 0 titles the header row; indexes 1 and 2 title the two day-mode rows.
     */
    val contentStr by lazy { arrayOf("", "正常", "偏高") }
    /**
     * Indexes 1 to 6 title the six rows outside day mode; index 0 is left blank because the header
     * takes its title from contentStr.
     */
    private val otherContentStr by lazy { arrayOf("", "测量总次数", "平均尿酸", "最高尿酸", "最低尿酸", "正常尿酸", "偏高") }
    /**
     * The labels run from Sunday back to Monday, and weeker[6 - k] labels bar k in the week view.
     */
    val weeker by lazy { arrayOf("周日", "周六", "周五", "周四", "周三", "周二", "周一") }

    /**
     * Resets the chart, then returns early when both entry lists are empty so the no-data text
     * shows. Otherwise it sets the zoom, the axes, the marker and two bar sets, the selected one
     * first and the comparison second, grouped side by side per x index.
     */
    private fun initChart(minValue: Float, maxValue: Float) {
        val chart = binding.mBarChart

        chart.clear()

        val yAxisValueMax: Float
        val yAxisValueMin: Float
        chart.setNoDataText(getString(R.string.line_chart_not_data))
        chart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        chart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Both lists empty means nothing to draw; the no-data text set above is shown.
        if (barValue.size == 0 && barValueCompare.size == 0) return
        chart.setBackgroundColor(Color.WHITE)
        chart.description.isEnabled = false

        chart.setTouchEnabled(true)

        chart.setPinchZoom(true)


        chart.setDrawGridBackground(false)
        chart.setMaxHighlightDistance(300f)

        chart.setDragEnabled(true)

        val size = barValue.size
        // Zooms the x axis in proportion to the number of selected bars.
        setChartData(size, chart)

        chart.setScaleXEnabled(true)
        // Only horizontal scaling is allowed, so the Y range set below stays fixed.
        chart.setScaleYEnabled(false)

        val xAxis: XAxis = chart.xAxis
        xAxis.granularity = 1f
        xAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))

        xAxis.textSize = 9f
        xAxis.axisMinimum = 0f
        xAxis.isEnabled = true
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.xOffset = 0.6f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // X labels come from the first element of each bar entry's data list
        xAxis.valueFormatter =
            IAxisValueFormatter { value, _ ->
                val index = value.toInt()
                if (index >= 0 && index < barValue.size) {
                    // The cast relies on setChartdata storing an ArrayList<String> as each entry's
                    // data.
                    barValue[index].data.let { it as MutableList<String> }[0].toString()
                } else {
                    ""
                }
            }

        val yAxis: YAxis = chart.axisLeft

        yAxisValueMax = maxValue
        yAxisValueMin = minValue
        // Forces six labels spread evenly between the bounds computed in setChartdata.
        yAxis.setLabelCountAndMaxMinValue(6, true, yAxisValueMin, yAxisValueMax)
        yAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
        yAxis.setDrawAxisLine(false)
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yAxis.setGridColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
        yAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
        yAxis.setDrawGridLines(true)
        yAxis.setDrawZeroLine(true)
        yAxis.xOffset = 5f
        // The marker shows values in μmol/L for the uric acid page and is tied to this chart.
        val mv = ICompareMarkView(
            requireContext(),
            R.layout.mark_view_compare,
            "μmol/L",
            ICompareMarkView.MarkPage.UricAcid
        )
        chart.marker = mv
        mv.setChartView(chart)
        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = false
        val sets: ArrayList<IBarDataSet> = ArrayList<IBarDataSet>()


        // The selected period is the first set.
        val set1 = BarDataSet(barValue, "DataSet 1")
        set1.setDrawValues(false)
        set1.valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
        set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_C6B)
        set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
        sets.add(set1)


        // The comparison period is the second set.
        val set2 = BarDataSet(barValueCompare, "DataSet2")
        set2.valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_8c6)
        set2.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_8c6)
        set2.color = ContextCompat.getColor(requireContext(), R.color.col_9BD)
        BarData(set2)
        sets.add(set2)
        val data = BarData(sets)
        data.setValueTextSize(9f)
        data.setDrawValues(false)

        // Week mode fixes the width at 0.34; other modes compute it, but the width and grouping
        // set just below override this.
        if (type == 2) {
            data.setBarWidth(0.34f)
        } else {
            val barWidth = calculateBarWidth(data.dataSetCount)
            data.setBarWidth(barWidth)
        }

        // With two sets, a group is 2 × (width + 0.03) + 0.14 wide.
        data.groupBars(0f, 0.14f, 0.03f)

        // Centres each label under its pair of bars.
        xAxis.setCenterAxisLabels(true)
        xAxis.axisMinimum = 0f
        // The axis ends at the compare count, one unit per group.
        xAxis.axisMaximum = barValueCompare.size.toFloat()
        // The last width and grouping decide the layout: 2 × (0.36 + 0.04) + 0.2 = 1.0, so each
        // group fills exactly one x unit.
        data.setBarWidth(0.36f)
        data.groupBars(0f, 0.2f, 0.04f)

        binding.mBarChart.data = data
        binding.mBarChart.invalidate()
    }

    /**
     * Narrows the bars as sets are added, clamped to 0.29–0.38; two sets give (1 − 0.1) / 2 =
     * 0.45, capped at 0.38.
     */
    private fun calculateBarWidth(dataCount: Int): Float {
        val defaultWidth = 1f
        val minWidth = 0.29f
        val maxWidth = 0.38f

        return min(
            maxWidth,
            max(minWidth, (defaultWidth - (dataCount - 1) * 0.1f) / dataCount)
        )
    }


    private val scalePercent = 0.13333334f

    /**
     * Applies an X-only scale to the chart's viewport through its touch matrix, e.g. 30 bars give
     * a scale of about 4.
     */
    private fun setChartData(count: Int, mChart: BarChart) {
        val matrix = Matrix()
        matrix.postScale(scaleNum(count), 1f)
        mChart.getViewPortHandler().refresh(matrix, mChart, false)
    }

    private fun scaleNum(xCount: Int): Float {
        return xCount * scalePercent
    }


    /**
     * Read from the "id" argument in initData and sent with every request.
     */
    var id_2: String = ""
}
