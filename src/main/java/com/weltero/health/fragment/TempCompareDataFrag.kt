/*
 * Compares temperature readings of two periods (days, weeks, months or years) for the id passed in
 * the fragment arguments, as a chart plus a summary list. The tab bar sets type (1 to 4) and
 * writes a default pair of periods into tvShowDate and tvHideDate. Date pickers and the week wheel
 * then change those texts, and each change calls mViewModel.getXlData with type, both texts and
 * id_2. The observer reshapes the returned TemCompareBean by type and passes it to setChartdata,
 * which fills the summary rows and the chart entries that initChart draws. The two TextView texts,
 * type and the entry lists are the state that all of these steps share.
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
import com.github.mikephil.charting.formatter.IFillFormatter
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
import com.weltero.health.vm.TempCompareVm
import com.weltero.health.weight.ICompareMarkView
import com.weltero.network.model.TemCompareBean
import com.weltero.network.model.ValueMap

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TempCompareDataFrag : BaseVmFrag<TempCompareVm>() {
    /**
     * Inflated on first access. The two date TextViews in this binding hold the current selection:
     * request calls, the observer and buildList all read their text instead of separate fields.
     */
    val binding by lazy {
        FragXlCompareDataBinding.inflate(layoutInflater)
    }
    /**
     * Pickers for the main period (timeSelect, timeMonthSelect, timeYearSelect) and for the
     * compared period (the names ending in Compare). setTimeSelect creates all six. The day and
     * month compare pickers get createPvTime only inside the tvHideDate click, so their starting
     * date follows the current main selection.
     */
    private var timeSelect: TimeSelectCompare? = null
    private var timeSelectCompare: TimeSelectCompare? = null
    private var timeMonthSelectCompare: TimeSelectCompare? = null
    private var timeMonthSelect: TimeSelectCompare? = null
    var timeYearSelectCompare: TimeSelectCompare? = null
    var timeYearSelect: TimeSelectCompare? = null
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun setViewModel(): TempCompareVm {
        return TempCompareVm()
    }

    /**
     * Built once by initBottomDialog and shown again for every week choice. The click handlers
     * swap the wheel's adapter before showing it, so the same dialog serves both the main week and
     * the compared week.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    private var weekWheelView: WheelView? = null

    /**
     * Tells the wheel's confirm button which TextView to write. 1 writes tvShowDate and also
     * updates weekDate; 2 writes tvHideDate. The tvShowDate and tvHideDate click handlers set it
     * before the user can confirm.
     */
    private var week = 1
    /**
     * The null check makes repeated calls return without rebuilding, so the listeners below are
     * attached only once. initView calls this last, after setTimeSelect has filled the default
     * texts.
     */
    fun initBottomDialog() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            bottomSheetDialog?.let { dialog ->
                val bottomSheet =
                    LayoutInflater.from(context)
                        .inflate(R.layout.bottom_sheet_layout, null)
                dialog.setContentView(bottomSheet)
                weekWheelView = bottomSheet.findViewById(R.id.wheelView)
                weekWheelView?.setCyclic(false)
                // The list comes back newest first, and its head is the week that contains today.
                // removeAt(0) drops that week, so the first entry on the wheel is the last
                // complete Monday-to-Sunday week.
                val list = buildWeekLower26(null)
                list.removeAt(0)
                weekWheelView?.adapter = ArrayWheelAdapter(list)
                // The sheet opens fully expanded at 60% of the screen height, and the user cannot
                // swipe it away; it closes only through cancel or confirm. For example, a
                // 2000-pixel-tall screen gives a peek height of 1200.
                val maxHeight = (resources.displayMetrics.heightPixels * 0.6).toInt()
                dialog.behavior.peekHeight = maxHeight
                dialog.behavior.isHideable = false
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

                val cancelButton = bottomSheet.findViewById<TextView>(R.id.cancel_button)
                val confirmButton = bottomSheet.findViewById<TextView>(R.id.confirm_button)

                cancelButton.setOnClickListener {
                    dialog.dismiss()
                }
                confirmButton.setOnClickListener {
                    // The selected wheel item is a full "yyyy-MM-dd至yyyy-MM-dd" string. It is
                    // copied verbatim into the chosen TextView, and the request is sent again with
                    // both texts, so the observer can later split each text on 至.
                    if (weekWheelView == null) return@setOnClickListener
                    val timeAdapter = weekWheelView!!.adapter
                    val content = timeAdapter.getItem(weekWheelView!!.currentItem)
                    if (week == 1) {
                        binding.tvShowDate.text = content.toString()
                        weekDate = binding.tvShowDate.text.toString()
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),

                            id_2
                        )

                    } else {
                        binding.tvHideDate.text = content.toString()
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
     * Lists week ranges from about one year ago up to the week before shouldEnd, or up to the
     * current week when shouldEnd is null. Each entry has the form "Monday至Sunday" in yyyy-MM-dd,
     * and the list comes back newest first. The week wheel uses this list for the main week (null,
     * with the head removed) and for the compared week (the main week's Monday).
     */
    private fun buildWeekLower26(shouldEnd: Date?): MutableList<String> {

        val start = Calendar.getInstance()
        start.firstDayOfWeek = Calendar.MONDAY
        // The start point is one year before now, with today's time of day kept. Only the Monday
        // of that week is used below.
        start.add(Calendar.YEAR, -1)

        val end = Calendar.getInstance()
        if (shouldEnd != null) {
            end.time = shouldEnd
        }

        val weeks = mutableListOf<String>()

        val firstDayOfWeek = start.clone() as Calendar
        // The calendar uses Monday as the first day of the week, so setting DAY_OF_WEEK to MONDAY
        // moves within the same week and never forward. For example, a start that falls on a
        // Sunday moves back six days.
        firstDayOfWeek[Calendar.DAY_OF_WEEK] = Calendar.MONDAY

        // Each Monday copy keeps the current time of day. When end is a parsed yyyy-MM-dd date
        // (midnight on the chosen week's Monday), that Monday comes later than end and is left
        // out, so only strictly earlier weeks stay. When end is now, the current week's Monday is
        // earlier than now and is included.
        while (firstDayOfWeek.before(end)) {
            val lastDayOfWeek = firstDayOfWeek.clone() as Calendar
            // Under the same Monday-first rule, SUNDAY gives the last day of that week, six days
            // after the Monday. It does not give the Sunday that comes before the Monday.
            lastDayOfWeek[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY

            weeks.add(
                "${SimpleDateFormat("yyyy-MM-dd").format(firstDayOfWeek.time)}至${
                    SimpleDateFormat("yyyy-MM-dd").format(
                        lastDayOfWeek.time
                    )
                }"
            )
            // Adding WEEK_OF_YEAR moves the Monday exactly seven days forward and carries over
            // year boundaries. The loop therefore runs about 53 times when it covers a full year.
            firstDayOfWeek.add(Calendar.WEEK_OF_YEAR, 1)
        }
        // The loop builds the list oldest first. Reversing it lets the wheel start at the most
        // recent week, and lets the caller drop the current week with removeAt(0).
        weeks.reverse()
        return weeks
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
    }

    /**
     * Java callers see this property's setter as setId. initData fills the value, and every
     * getXlData call sends it as the last argument.
     */
    @set:JvmName("setId")
    var id_2 = ""


    override fun initData() {
        super.initData()
        // When the "id" argument is absent, calling toString on null in Kotlin gives the text
        // "null", and that text is what gets sent.
        id_2 = arguments?.getString("id").toString()
    }

    override fun initView() {
        super.initView()
        initTab()
        binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data)) // 暂无数据提示
        binding.mLineChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        ) // 设置提示字体颜色
        setTimeSelect()
        initRecycle()
        // Opens the picker that matches the current type for the main period. Week mode uses the
        // bottom sheet instead of a date picker.
        binding.tvShowDate.setOnClickListener {
            when (type) {
                1 -> {
                    timeSelect?.selectTime(it, "yyyy-MM-dd")
                }

                2 -> {
                    week = 1
                    // The wheel gets the full recent-week list again, without the current week.
                    // This replaces any shorter list that a tvHideDate click left on the wheel.
                    val list = buildWeekLower26(null).apply { removeAt(0) }
                    weekWheelView?.adapter = ArrayWheelAdapter(list)
                    bottomSheetDialog?.show()
                }

                3 -> {
                    timeMonthSelect?.selectTimeWithYearMonth(it, "yyyy-MM")
                }

                4 -> {
                    timeYearSelect?.selectTimeWithYear(it, "yyyy")
                }
            }
        }
        // Opens the picker for the compared period. For days, months and years, the picker starts
        // one unit before the main selection.
        binding.tvHideDate.setOnClickListener {
            when (type) {
                1 -> {
                    // If the main picker has a selectTime, the compare picker starts one day
                    // before it; for example, a main day that is a Tuesday gives the Monday before
                    // it. Otherwise it starts at the date already shown in tvHideDate.
                    val instance = Calendar.getInstance()
                    if (!TextUtils.isEmpty(timeSelect!!.selectTime)) {
                        SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.getDefault()
                        ).parse(
                            timeSelect!!.selectTime
                        )?.let { date -> instance.time = date }
                        instance.add(Calendar.DAY_OF_YEAR, -1)
                    } else {
                        SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.getDefault()
                        ).parse(
                            binding.tvHideDate.text.toString()
                        )?.let { date -> instance.time = date }
                    }
                    // createPvTime runs again on every click, so the picker always opens at the
                    // date computed above. Its callback records dayDate and reloads both days.
                    timeSelectCompare!!.createPvTime(
                        requireContext(),
                        instance,
                        1,
                    ) {
                        this.type = 1
                        this.dayDate = binding.tvShowDate.text.toString()
                        mViewModel.getXlData(
                            this.type,
                            this.dayDate,
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                    }

                    timeSelectCompare!!.selectTime(it, "yyyy-MM-dd")
                }

                2 -> {
                    // When the main week text has the "start至end" form, the compare wheel lists
                    // only weeks that end before the main week's Monday. If the text lacks 至, the
                    // wheel keeps whatever list it had.
                    val text = binding.tvShowDate.text?.split("至")
                    if (text != null && text.size >= 2) {
                        val start = text[0]
                        val list = buildWeekLower26(
                            SimpleDateFormat("yyyy-MM-dd").parse(
                                start
                            )
                        )
                        weekWheelView?.adapter = ArrayWheelAdapter(list)
                    }
                    bottomSheetDialog?.show()
                    // The flag is set after show(). The confirm listener runs only on a later tap,
                    // so it still sees 2.
                    week = 2
                }

                3 -> {

                    val instance = Calendar.getInstance()
                    val selectTime = timeMonthSelect!!.selectTime
                    if (!TextUtils.isEmpty(timeMonthSelect!!.selectTime)) {
                        SimpleDateFormat(
                            "yyyy-MM",
                            Locale.getDefault()
                        ).parse(
                            timeMonthSelect!!.selectTime
                        )?.let { date -> instance.time = date }

                        // Moves the start one month before the main month. January is handled on
                        // its own: the year goes back by one and the month becomes December, so
                        // "yyyy-01" becomes December of the year before.
                        if (instance.get(Calendar.MONTH) == 0) {
                            instance.add(Calendar.YEAR, -1)
                            instance.set(Calendar.MONTH, 11)
                        } else {
                            instance.add(Calendar.MONTH, -1)
                        }
                    } else {
                        SimpleDateFormat(
                            "yyyy-MM",
                            Locale.getDefault()
                        ).parse(
                            binding.tvHideDate.text.toString()
                        )?.let { date -> instance.time = date }
                    }
                    // The compare month picker is rebuilt with the computed start month. Its
                    // callback reloads both months and then calls selectTimeWithYearMonth on
                    // timeMonthSelect with tvShowDate.
                    timeMonthSelectCompare!!.createPvTime(
                        requireContext(),
                        instance,
                        3,

                    ) {

                        this.type = 3
                        this.mouthDate = binding.tvHideDate.text.toString()
                        mViewModel.getXlData(
                            this.type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                        timeMonthSelect?.selectTimeWithYearMonth(
                            binding.tvShowDate,
                            "yyyy-MM"
                        )

                    }
                    timeMonthSelectCompare!!.selectTimeWithYearMonth(
                        it,
                        "yyyy-MM"
                    )
                }

                4 -> {

                    val instance = Calendar.getInstance()
                    // When a main year has been picked, the compare picker starts one year
                    // earlier; otherwise it starts at the year already shown in tvHideDate. A year
                    // parsed with "yyyy" falls on January 1.
                    if (!TextUtils.isEmpty(timeYearSelect!!.selectTime)) {
                        SimpleDateFormat(
                            "yyyy",
                            Locale.getDefault()
                        ).parse(
                            timeYearSelect!!.selectTime
                        )?.let { date -> instance.time = date }
                        instance.add(Calendar.YEAR, -1)
                    } else {
                        SimpleDateFormat(
                            "yyyy",
                            Locale.getDefault()
                        ).parse(
                            binding.tvHideDate.text.toString()
                        )?.let { date -> instance.time = date }
                    }
                    // The callback reloads with both texts and then calls selectTimeWithYearMonth
                    // on timeYearSelect with tvShowDate and the "yyyy" pattern.
                    timeYearSelectCompare!!.createPvTime(
                        requireContext(),
                        instance,
                        4
                    ) {

                        this.type = 4
                        this.mouthDate = binding.tvHideDate.text.toString()
                        mViewModel.getXlData(
                            this.type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(), id_2
                        )
                        timeYearSelect?.selectTimeWithYearMonth(
                            binding.tvShowDate,
                            "yyyy"
                        )

                    }
                    timeYearSelectCompare!!.selectTimeWithYear(it, "yyyy")
                }
            }
        }

        // Must run before any tvShowDate or tvHideDate click in week mode. Until then,
        // bottomSheetDialog and weekWheelView are null, and the safe calls in those handlers do
        // nothing.
        initBottomDialog()

        // The first load uses type 1 and compares yesterday with the day before. These are the
        // same two dates that setTimeSelect just wrote into the TextViews.
        mViewModel.getXlData(
            type, SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1)),
            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2)), id_2
        )
    }

    /**
     * Shifts now by i days and keeps the time of day. For example, -1 gives yesterday and -2 gives
     * the day before yesterday.
     */
    private fun getdateMunise(i: Int): Date {
        val instance: Calendar = Calendar.getInstance()
        instance.add(Calendar.DAY_OF_YEAR, i)
        return instance.time
    }

    override fun observer() {
        // Runs for every response. It reshapes the lists by type, redraws the chart and summary,
        // and shows the response's comprehensiveContent text.
        mViewModel.dataLive.observe(this) {
            //根据type 处理数据
            if (it.data.model.isNotEmpty() || it.data.modelCompare.isNotEmpty()) {
                // The reshaping runs only on API 26 and later. On older devices the lists reach
                // setChartdata exactly as the server sent them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    when (type) {
                        1 -> {
                            it.data.model = it.data.mapDataToTimeNodes(it.data.model)
                            it.data.modelCompare =
                                it.data.mapDataToTimeNodes(it.data.modelCompare)
                        }

                        2 -> {
                            // Week mode needs both TextViews to hold "start至end". If a text has no
                            // 至, split returns a single element and split[1] throws
                            // IndexOutOfBoundsException.
                            val split = binding.tvShowDate.text.toString().split("至")
                            val startDate = split[0]
                            val endDate = split[1]
                            it.data.model = it.data.fillMissingData(it.data.model, startDate, endDate)
                            val split2 = binding.tvHideDate.text.toString().split("至")
                            val startDate2 = split2[0]
                            val endDate2 = split2[1]
                            it.data.modelCompare =
                                it.data.fillMissingData(
                                    it.data.modelCompare,
                                    startDate2,
                                    endDate2
                                )
                        }

                        // Month mode passes the "yyyy-MM" text of each side as the bounds for
                        // fillMissingData. Year mode, further down, passes no bounds.
                        3 -> {
                            it.data.model = it.data.fillMissingData(
                                it.data.model,
                                binding.tvShowDate.text.toString()
                            )
                            it.data.modelCompare =
                                it.data.fillMissingData(
                                    it.data.modelCompare,
                                    binding.tvHideDate.text.toString()
                                )
                        }

                        4 -> {
                            it.data.model = it.data.fillMissingData(it.data.model)
                            it.data.modelCompare =
                                it.data.fillMissingData(it.data.modelCompare)
                        }
                    }
                }
            }

            // setChartdata returns early only when the whole bean is null. Empty lists still pass
            // through it, so the summary rows and the cleared chart are updated.
            setChartdata(it.data)
            binding.comprehensiveContent.text = it.data.comprehensiveContent
        }
    }

    /**
     * initTab fills these defaults. weekDate is written into tvShowDate when the week tab is
     * chosen, and yearDate becomes tvShowDate when the year tab is chosen.
     */
    var weekDate = ""  //xxx-xxx至xxx-xxx
    var mouthDate = ""  //xxxx-xx
    var yearDate = ""  //xxxx
    /**
     * Fills the default period strings, builds one tab per title and attaches the listener. Each
     * tab position p sets type p + 1, writes both texts, requests data and shows either the line
     * chart or the bar chart.
     */
    private fun initTab() {
        val currentDate = Date()
        dayDate = TimeUtils.date2String(currentDate, "yyyy-MM-dd")
        // getDateAdd(6) is six days before today, so the range covers seven days including today.
        // For example, a Wednesday today gives the previous Thursday至today.
        val weekStartDate =
            TimeUtils.date2String(getDateAdd(6), "yyyy-MM-dd") + "至" + dayDate
        weekDate = weekStartDate
        mouthDate = TimeUtils.date2String(currentDate, "yyyy-MM")
        yearDate = TimeUtils.date2String(currentDate, "yyyy")
        mTabEntities.clear()
        // The order of mTitles fixes the mapping from position to type. Reordering the titles
        // would change which type each tab sends.
        for (title in mTitles) {
            mTabEntities.add(TabEntity(title, android.R.drawable.ic_delete, android.R.drawable.ic_delete))
        }
        binding.commonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.commonTabLayout.currentTab = position

                when (position) {
                    0 -> {
                        // The day tab compares yesterday with the day before, and it is the only
                        // tab that shows the line chart.
                        type = 1
                        binding.showTitle.text = "选择日期"
                        binding.hideTitle.text = "对比日期"
                        binding.tvShowDate.text =
                            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1))
                        binding.tvHideDate.text =
                            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(), id_2
                        )
                        binding.mLineChart.visibility = View.VISIBLE
                        binding.mBarChart.visibility = View.GONE
                    }

                    1 -> {
                        binding.tvShowDate.text = weekDate
                        type = 2
                        binding.showTitle.text = "选择周"
                        binding.hideTitle.text = "对比周"
                        // The week tab compares the last complete Monday–Sunday week (weekCount 1)
                        // with the week before it (weekCount 2). This overwrites the weekDate text
                        // written just above.
                        val previousWeekDateRange = getPreviousWeekDateRange(1)

                        val previousWeekDateRange2 = getPreviousWeekDateRange(2)
                        binding.tvShowDate.text = previousWeekDateRange
                        binding.tvHideDate.text = previousWeekDateRange2

                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(), id_2
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE

                    }

                    2 -> {
                        binding.showTitle.text = "选择月"
                        binding.hideTitle.text = "对比月"
                        // The month tab compares the previous month with the month before it, so
                        // the current, unfinished month is never the default.
                        binding.tvShowDate.text = getPreviousMonthDateRange(1)
                        binding.tvHideDate.text = getPreviousMonthDateRange(2)
                        type = 3
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(), id_2
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                    }

                    3 -> {
                        binding.showTitle.text = "选择年"
                        binding.hideTitle.text = "对比年"
                        // The year tab compares yearDate, the current year, with the previous year
                        // formatted as "yyyy".
                        val instance = Calendar.getInstance()
                        instance.add(Calendar.YEAR, -1)
                        val format =
                            SimpleDateFormat("yyyy", Locale.getDefault()).format(instance.time)


                        binding.tvShowDate.text = yearDate
                        binding.tvHideDate.text = format

                        type = 4
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(), id_2
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                    }
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }

    /**
     * Formats the month that lies monthCount months before now as "yyyy-MM". Calendar.add carries
     * over into the year, so monthCount 1 in January gives December of the previous year.
     */
    fun getPreviousMonthDateRange(monthCount: Int): String {
        val calendar = Calendar.getInstance()

        calendar.add(Calendar.MONTH, -monthCount)
        val format = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(calendar.time)
        return format

    }

    /**
     * Returns "Monday至Sunday" for the week that lies weekCount weeks before the current one. Weeks
     * start on Monday here, so a Sunday today still counts as part of the current week, and
     * weekCount 1 gives the week that ended the Sunday before.
     */
    fun getPreviousWeekDateRange(weekCount: Int): String {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY // Set week start day to Monday
        val today = calendar.time

        // Calculate the date of the previous week
        val startOfPreviousWeek = calendar.clone() as Calendar
        startOfPreviousWeek.add(Calendar.WEEK_OF_YEAR, -weekCount)
        startOfPreviousWeek.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        val endOfPreviousWeek = calendar.clone() as Calendar
        endOfPreviousWeek.add(Calendar.WEEK_OF_YEAR, -weekCount)
        endOfPreviousWeek.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startDate = format.format(startOfPreviousWeek.time)
        val endDate = format.format(endOfPreviousWeek.time)

        return "$startDate" + "至" + endDate

    }

    /**
     * Writes the default day texts and builds all six pickers with their start dates, ranges and
     * reload callbacks. It must run before the click handlers in initView are used, because those
     * handlers dereference the pickers with !!.
     */
    private fun setTimeSelect() {

        val instance = Calendar.getInstance()
        instance.time = getdateMunise(-1)
        binding.tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(instance.time)
        binding.tvHideDate.text =SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
        timeSelect = TimeSelectCompare()
        // The main day picker starts at yesterday. Its callback stores the picked text in dayDate
        // and reloads with the current tvHideDate.
        timeSelect!!.createPvTime(requireContext(), instance, 1) {
            this.type = 1
            this.dayDate = binding.tvShowDate.text.toString()
            mViewModel.getXlData(
                this.type,
                this.dayDate,
                binding.tvHideDate.text.toString(), id_2
            )
        }
        timeSelect!!.startDate.set(1922, 1, 1)
        // The same yesterday Calendar is used as the end bound of the main day picker.
        timeSelect!!.endDate = instance

        timeSelectCompare = TimeSelectCompare()
        val mouthMunise = Calendar.getInstance()
        val weekDateRange = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(
            mouthMunise.time
        )
        // Moves the Calendar to the previous month. It then serves as the main month picker's
        // starting month and end bound.
        if (mouthMunise.get(Calendar.MONTH) == 0) {
            mouthMunise.add(Calendar.YEAR, -1)
            mouthMunise.set(Calendar.MONTH, 11)
        } else {
            mouthMunise.add(Calendar.MONTH, -1)
        }
        timeMonthSelect = TimeSelectCompare()
        // After reloading, the callback calls selectTimeWithYearMonth on timeMonthSelect with
        // tvShowDate.
        timeMonthSelect!!.createPvTime(requireContext(), mouthMunise, 3) {
            this.type = 3
            this.mouthDate = binding.tvHideDate.text.toString()
            mViewModel.getXlData(
                this.type,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString(), id_2
            )
            timeMonthSelect?.selectTimeWithYearMonth(
                binding.tvShowDate,
                "yyyy-MM"
            )
        }
        timeMonthSelect!!.startDate.set(1, 1922)
        timeMonthSelect!!.startDate.set(2, 1)
        timeMonthSelect!!.endDate = mouthMunise

        //month Compare

        mouthMunise.add(Calendar.MONTH, -1)
        // By this point mouthMunise has moved back one more month, two months before now. The
        // compare month picker uses it as its end bound; createPvTime for this picker runs only in
        // the tvHideDate click.
        timeMonthSelectCompare = TimeSelectCompare()
        timeMonthSelectCompare!!.startDate.set(1, 1922)
        timeMonthSelectCompare!!.startDate.set(2, 1)
        timeMonthSelectCompare!!.endDate = mouthMunise
        val instance1 = Calendar.getInstance()
        val format: String = SimpleDateFormat("yyyy", Locale.getDefault()).format(
            instance1.time
        )
        val s = String.format(format, instance1.time)
        timeYearSelect = TimeSelectCompare()
        // The main year picker starts at the current year. Its callback reloads with both texts
        // and then calls selectTimeWithYearMonth on timeYearSelect with tvShowDate and "yyyy".
        timeYearSelect!!.createPvTime(requireContext(), instance1, 4) {
            this.type = 4
            this.mouthDate = binding.tvHideDate.text.toString()
            mViewModel.getXlData(
                this.type,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString(), id_2
            )
            timeYearSelect?.selectTimeWithYearMonth(
                binding.tvShowDate,
                "yyyy"
            )
        }
        timeYearSelect!!.startDate.set(1, 1922)
        timeYearSelect!!.endDate = instance1

        timeYearSelectCompare = TimeSelectCompare()
        // instance1 moves back one year here, after it was given to timeYearSelect as its end
        // bound. The compare year picker therefore starts at the previous year and uses it as its
        // end bound.
        instance1.add(Calendar.YEAR, -1)
        timeYearSelectCompare!!.createPvTime(requireContext(), instance1, 4) {
            this.type = 4
            mViewModel.getXlData(
                this.type,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString(), id_2
            )
        }
        timeYearSelectCompare!!.startDate.set(1, 1922)
        timeYearSelectCompare!!.endDate = instance1


    }


    /**
     * The summary list adapter. setAvgInfo replaces its rows with the seven rows that buildList
     * produces for each response.
     */
    val adapter by lazy { CompareAdapter() }
    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
    private val mTitles = arrayOf("日", "周", "月", "年")


    /**
     * Rebuilt on every response by setChartdata. The axis formatters in initChart read these lists
     * by x index, and each entry's data is its four-item label list.
     */
    var lineValue = arrayListOf<Entry>()
    var lineValueCompare = arrayListOf<Entry>()
    var barValue = arrayListOf<BarEntry>()

    var barValueCompare = arrayListOf<BarEntry>()


    /**
     * Changes only in the tab listener and the picker callbacks. setChartdata, buildList and
     * initChart all branch on it, so it must match the data being shown.
     */
    var type = 1   //1 代表日期 2 代表周 3 代表月 4 代表年
    var dayDate = ""

    var listdate = arrayListOf<String>()


    /**
     * Fills the summary rows, copies both model lists, pads them in month mode, builds one
     * labelled entry per position, picks the y range and calls initChart.
     */
    private fun setChartdata(data: TemCompareBean?) {
        if (data == null) {
            return
        }
        setAvgInfo(data.value)
        // toMutableList copies the list but not its Model objects. The NaN assignments below
        // therefore also change the objects held in the response.
        list = data.model.toMutableList()
        listCompare = data.modelCompare.toMutableList()
        lineValue.clear()
        lineValueCompare.clear()
        barValue.clear()
        barValueCompare.clear()


        // Picks the indices of the longer list in descending order. Because the loop reads
        // position size - 1 - i, the positions are visited from 0 upward; for size 3, i runs 2, 1,
        // 0 and reads positions 0, 1, 2.
        val progression = if (list.size < listCompare.size) {
            listCompare.indices.reversed()
        } else {
            list.indices.reversed()
        }
        //月视图下主副数据条数不同时 较少的一方在末尾补0
        if (type == 3) {
            // Pads the shorter month list with zero values that reuse the other list's time
            // labels. For example, 28 main points against 31 compare points adds 3 zero points at
            // positions 28 to 30, labelled with the compare times.
            val diffCount = listCompare.size - list.size
            if (diffCount > 0) {
                for (i in 1..diffCount) {
                    list.add(list.size, TemCompareBean.Model(listCompare[list.size].time, 0f))
                }
            } else {
                if (diffCount < 0) {
                    for (i in 1..(0 - diffCount)) {
                        listCompare.add(
                            listCompare.size,
                            TemCompareBean.Model(list[listCompare.size].time, 0f)
                        )
                    }
                }
            }
        }

        for (i in progression) {

            when (type) {

                1 -> {
                    val labels = arrayListOf<String?>()
                    // The labels are [x label, "0", main value, compare value]. They are built
                    // before zeros become NaN, so a missing reading still shows its value text as
                    // 0.0.
                    labels.add(list[list.size - 1 - i].time)
                    labels.add("0")
                    labels.add(list[list.size - 1 - i].value.toString())
                    labels.add(listCompare[listCompare.size - 1 - i].value.toString())
                    // A zero becomes NaN, so splitDataIntoSegments cuts the line at that point.
                    // The gap shows as a break in the line instead of a drop to zero.
                    if (list[list.size - 1 - i].value == 0f) {
                        list[list.size - 1 - i].value = Float.NaN
                    } else {
                        list[list.size - 1 - i].value
                    }

                    lineValue.add(
                        Entry(
                            (list.size - 1 - i).toFloat(), list[(list.size - 1 - i)].value, labels
                        )
                    )
                    if (listCompare[listCompare.size - 1 - i].value == 0f) {
                        listCompare[listCompare.size - 1 - i].value = Float.NaN
                    } else {
                        listCompare[listCompare.size - 1 - i].value
                    }
                    lineValueCompare.add(
                        Entry(
                            (listCompare.size - 1 - i).toFloat(),
                            listCompare[listCompare.size - 1 - i].value,
                            labels
                        )
                    )
                }

                2 -> {
                    val labels = arrayListOf<String?>()
                    // The weekday name is chosen by weeker[6 - i], while the bar position is
                    // list.size - 1 - i. The two agree only when the week has seven points, Monday
                    // first.
                    labels.add(weeker[weeker.size - i - 1])
                    labels.add("0")
                    labels.add(list[list.size - 1 - i].value.toString())
                    labels.add(listCompare[listCompare.size - 1 - i].value.toString())
                    barValue.add(
                        BarEntry(
                            (list.size - 1 - i).toFloat(),
                            list[list.size - 1 - i].value,
                            labels
                        )
                    )
                    barValueCompare.add(
                        BarEntry(
                            (listCompare.size - 1 - i).toFloat(),
                            listCompare[listCompare.size - 1 - i].value,
                            labels
                        )
                    )
                }

                else -> {
                    val labels = arrayListOf<String?>()
                    labels.add(list[list.size - 1 - i].time)
                    labels.add("0")
                    labels.add(list[list.size - 1 - i].value.toString())
                    labels.add(listCompare[listCompare.size - 1 - i].value.toString())
                    barValue.add(
                        BarEntry(
                            (list.size - 1 - i).toFloat(),
                            list[list.size - 1 - i].value,
                            labels
                        )
                    )
                    barValueCompare.add(
                        BarEntry(
                            (listCompare.size - 1 - i).toFloat(),
                            listCompare[listCompare.size - 1 - i].value,
                            labels
                        )
                    )
                }
            }
        }


        binding.mLineChart.clear()
        binding.mBarChart.clear()
        // A zero on one side counts as missing, so the other side's value is used. For example,
        // min 0 with compareMin 36.1 gives 36.1; when both are non-zero, the smaller one wins.
        val min = if (data.value.min.toFloat() == 0.0f && data.value.compareMin.toFloat() != 0.0f) {
            data.value.compareMin.toFloat()
        } else if (data.value.compareMin.toFloat() == 0.0f && data.value.min.toFloat() != 0.0f) {
            data.value.min.toFloat()
        } else {
            Math.min(data.value.min.toFloat(), data.value.compareMin.toFloat())
        }
        val max = if (data.value.max.toFloat() == 0.0f && data.value.compareMax.toFloat() != 0.0f) {
            data.value.compareMax.toFloat()
        } else if (data.value.compareMax.toFloat() == 0.0f && data.value.max.toFloat() != 0.0f) {
            data.value.max.toFloat()
        } else {
            Math.max(data.value.max.toFloat(), data.value.compareMax.toFloat())
        }
        // Only the day chart fits its y range to the data. Week, month and year charts always span
        // 35.2 to 37.3.
        if (type == 1) {
            initChart(min, max)
        } else {
            initChart(35.2f, 37.3f)
        }
    }

    /**
     * Assigned in setChartdata before initChart reads them. Reading either list before the first
     * response throws UninitializedPropertyAccessException.
     */
    lateinit var list: MutableList<TemCompareBean.Model>
    private lateinit var listCompare: MutableList<TemCompareBean.Model>
    /**
     * Replaces all adapter rows with the seven rows built from valueData, using the period texts
     * that are on screen at that moment.
     */
    private fun setAvgInfo(valueData: TemCompareBean.Value) {
        val list1 = buildList(valueData, arrayListOf())
        adapter.setNewInstance(list1)
    }

    /**
     * Builds the seven summary rows, titled contentStr[0] to contentStr[6] in that order, and adds
     * them to list1. Row 0 holds the two period labels; the other rows hold a main value, a
     * compare value and a comparison state.
     */
    private fun buildList(
        valueData: TemCompareBean.Value,
        list1: MutableList<ValueMap>,
    ): MutableList<ValueMap> {

        list1.add(ValueMap().apply {

            title = contentStr[0]
            when (type) {
                2 -> {
                    // substring(5, ...) drops the "yyyy-" prefix of each day. For a 10-character
                    // yyyy-MM-dd text, substring(5, 10) keeps MM-dd, so the row shows
                    // "MM-dd至MM-dd".
                    val split = binding.tvHideDate.text.toString().split("至")

                    valueCompare =
                        "对比周\n${split[0].substring(5, split[0].length)}".plus("至")
                            .plus(split[1].substring(5, split[0].length))
                    val split2 = binding.tvShowDate.text.toString().split("至")
                    value =
                        "选择周\n${split2[0].substring(5, split2[0].length)}"
                            .plus("至").plus(split2[1].substring(5, split2[0].length))
                }

                3 -> {
                    valueCompare = "对比月\n${binding.tvHideDate.text}"
                    value = "选择月\n${binding.tvShowDate.text}"
                }

                4 -> {
                    valueCompare = "对比年\n${binding.tvHideDate.text}"
                    value = "选择年\n${binding.tvShowDate.text}"
                }

                else -> {
                    valueCompare = "对比日期\n${binding.tvHideDate.text}"
                    value = "选择日期\n${binding.tvShowDate.text}"
                }
            }

            state = 0

        })

        list1.add(ValueMap().apply {
            title = contentStr[1]
            // The state code is 1 when the main value is higher, 2 when it is lower and 0 when the
            // two are equal. It is 3 when either side has no readings (count of 0 or less), and in
            // that case no comparison is made.
            state =
                if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0) {
                    if (valueData.count.toInt() > valueData.compareCount.toInt()) 1 else if (valueData.count.toInt() < valueData.compareCount.toInt()) 2 else 0
                } else {
                    3
                }
            // A side with no readings shows "--" in place of its value, followed by the unit; for
            // example, a compareCount of 0 gives "--次".
            valueCompare = "${if (valueData.compareCount.toInt() > 0) valueData.compareCount else "--"}次"
            value = "${if (valueData.count.toInt() > 0) valueData.count else "--"}次"
        })
        list1.add(ValueMap().apply {
            title = contentStr[2]
            state =
                if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0) {
                    if ((valueData.avg).toFloat() > (valueData.compareAvg).toFloat()) 1 else if ((valueData.avg).toFloat() < (valueData.compareAvg).toFloat()) 2 else 0
                } else {
                    3
                }
            valueCompare =
                "${if (valueData.compareCount.toInt() > 0) valueData.compareAvg else "--"}${'\u2103'}"
            value =
                "${if (valueData.count.toInt() > 0) valueData.avg else "--"}${'\u2103'}"
        })
        list1.add(ValueMap().apply {
            title = contentStr[3]
            state =
                if ((valueData.count.toInt() > 0) && (valueData.compareCount.toInt() > 0)) {
                    if ((valueData.max).toFloat() > (valueData.compareMax).toFloat()) 1 else if ((valueData.max).toFloat() < (valueData.compareMax).toFloat()) 2 else 0
                } else {
                    3
                }
            valueCompare =
                "${if (valueData.compareCount.toInt() > 0) valueData.compareMax else "--"}${'\u2103'}"
            value =
                "${if (valueData.count.toInt() > 0) valueData.max else "--"}${'\u2103'}"
        })
        list1.add(ValueMap().apply {
            title = contentStr[4]
            state =
                if ((valueData.count.toInt() > 0) && (valueData.compareCount.toInt() > 0)) {
                    if ((valueData.min).toFloat() > (valueData.compareMin).toFloat()) 1 else if ((valueData.min).toFloat() < (valueData.compareMin).toFloat()) 2 else 0
                } else {
                    3
                }
            valueCompare =
                "${if (valueData.compareCount.toInt() > 0) valueData.compareMin else "--"}${'\u2103'}"
            value =
                "${if (valueData.count.toInt() > 0) valueData.min else "--"}${'\u2103'}"
        })
        list1.add(ValueMap().apply {
            title = contentStr[5]
            state =
                if ((valueData.count.toInt() > 0) && (valueData.compareCount.toInt() > 0)) {
                    if ((valueData.normal).toFloat() > (valueData.compareNormal).toFloat()) 1 else if ((valueData.normal).toFloat() < (valueData.compareNormal).toFloat()) 2 else 0
                } else {
                    3
                }
            valueCompare =
                "${if (valueData.compareCount.toInt() > 0) valueData.compareNormal else "--"}次"
            value = "${if (valueData.count.toInt() > 0) valueData.normal else "--"}次"
        })
        list1.add(ValueMap().apply {
            title = contentStr[6]
            state =
                if ((valueData.count.toInt() > 0) && (valueData.compareCount.toInt() > 0)) {
                    if ((valueData.high).toFloat() > (valueData.compareHigh).toFloat()) 1 else if ((valueData.high).toFloat() < (valueData.compareHigh).toFloat()) 2 else 0
                } else {
                    3
                }
            valueCompare =
                "${if (valueData.compareCount.toInt() > 0) valueData.compareHigh else "--"}次"
            value = "${if (valueData.count.toInt() > 0) valueData.high else "--"}次"
        })
        return list1
    }

    /**
     * Configures and fills the line chart when type is 1, and the grouped bar chart for the other
     * types. min and max come from setChartdata.
     */
    private fun initChart(min: Float, max: Float) {


        if (type == 1) {
            val mLineChart = binding.mLineChart
            mLineChart?.clear()
            mLineChart?.setNoDataText(getString(R.string.line_chart_not_data)) // 暂无数据提示
            mLineChart?.setNoDataTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_455
                )
            ) // 设置提示字体颜色
            // Software rendering is used for this view; the bar chart branch sets the same layer
            // type.
            mLineChart?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            mLineChart?.setBackgroundColor(Color.WHITE)
            // no description text 设置描述文字
            mLineChart?.description!!.isEnabled = false
            // enable touch gestures 设置是否可以触摸
            mLineChart.setTouchEnabled(true)

            // enable scaling and dragging 是否可以拖拽或缩放
            mLineChart.isScaleEnabled = true

            mLineChart.setPinchZoom(false)

            mLineChart.setVisibleXRangeMaximum(10f);//设置屏幕显示点数
            mLineChart.setVisibleXRangeMinimum(2f); //设置横向最少显示 2点
            mLineChart.setDrawGridBackground(false)

            mLineChart.setMaxHighlightDistance(300f)
            mLineChart.isDragEnabled = true

            // A 5× x-scale zoom is applied from the start, so only part of the day is visible and
            // the user scrolls sideways through the rest.
            val matrix = Matrix()
            val scaleX = 5f
            val scaleY = 1f
            matrix.postScale(scaleX, scaleY)
            mLineChart.viewPortHandler.refresh(matrix, mLineChart, false)
            mLineChart.isScaleXEnabled = true

            mLineChart.isScaleYEnabled = false
            val xl = mLineChart.xAxis
            xl.granularity = 1f
            xl.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            xl.isEnabled = true
            xl.setDrawGridLines(false)
            xl.setDrawAxisLine(false)
            xl.position = XAxis.XAxisPosition.BOTTOM
            xl.setAvoidFirstLastClipping(false)
            // Each label is the first item of the entry's label list at that x; an x outside
            // lineValue gets an empty label.
            xl.valueFormatter = IAxisValueFormatter { x, _ ->
                if (x.toInt() in 0 until lineValue.size)
                    (lineValue[x.toInt()].data as MutableList<String>)[0].toString() else ""
            }
            mLineChart.axisLeft.apply {
                // The y axis is padded by 0.5 on each side. For example, min 36.1 and max 37.0
                // give a range of 35.6 to 37.5, drawn with 6 labels.
                this.setLabelCountAndMaxMinValue(6, false, min - 0.5f, max + 0.5f)
                textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                setDrawAxisLine(false)
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                setGridColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
                setGridDashedLine(
                    DashPathEffect(
                        floatArrayOf(5f, 5f), 0f
                    )
                )
                setDrawGridLines(true)
                setDrawZeroLine(true)
            }

            // create a custom MarkerView (extend MarkerView) and specify the layout
// to use for it
            val mv = ICompareMarkView(
                requireContext(), R.layout.mark_view_compare,
                "℃", ICompareMarkView.MarkPage.Temp
            )

// set the marker to the chart
            mLineChart.marker = mv
// assign the marker view to the chart
            mv.setChartView(mLineChart)
            mLineChart.axisRight.isEnabled = false
            mLineChart.legend.isEnabled = false
            mLineChart.invalidate()
            // Data is built only when entries exist; otherwise the chart stays cleared and shows
            // the no-data text.
            if( lineValue.isNotEmpty()){
                val dataSets = ArrayList<ILineDataSet>()
                // The list is split at its NaN points, and checkData pads it so the x range covers
                // 00:00 to 23:50. If every value was zero, no runs come back and checkData is
                // skipped, because it reads segments[0].
                var segments = splitDataIntoSegments(list)
                segments = if (segments.size > 0) {
                    checkData(segments)
                } else {
                    segments
                }
                // The x value comes from the time text, not from the list position, and the same
                // index selects the labels in lineValue. This needs one node per ten minutes
                // starting at 00:00, so that "00:30" sits at position 3 and the padded "23:50" at
                // 143.
                val collect1 = segments.mapNotNull { segment ->
                    if (segment.isEmpty()) null else setData(
                        segment.mapIndexed { index, model ->
                            Entry(convertTimeToIndex(model.time).toFloat(),
                                model.value,
                                lineValue[convertTimeToIndex(model.time)].data)
                        })
                }


                val segmentsCompare = splitDataIntoSegments(listCompare)

                val segmentsCompare2 = if (segmentsCompare.size > 0) {
                    checkData(segmentsCompare)
                } else {
                    segmentsCompare
                }

                val collect2 = segmentsCompare2.mapNotNull { segment ->
                    if (segment.isEmpty()) null else setData2(
                        segment.mapIndexed { index, model ->
                            Entry(
                                convertTimeToIndex(model.time).toFloat(), model.value,
                                lineValueCompare[convertTimeToIndex(model.time)].data
                            )
                        }

                    )
                }
                // Every run becomes its own data set, main runs first and compare runs after. This
                // is how the NaN gaps stay unconnected.
                dataSets.addAll(collect1)
                dataSets.addAll(collect2)
                val data = LineData(dataSets)
                data.setValueTextSize(9f)
                data.setDrawValues(false) //不显示点的数据 可酌情开启
                mLineChart.data = data
                // Scrolls the zoomed view to the last point, so the end of the day is shown first.
                mLineChart.moveViewToX(lineValue[lineValue.size - 1].x)
            }

        } else {
            val mBarChart = binding.mBarChart
            mBarChart?.clear()
            mBarChart?.setNoDataText(getString(R.string.line_chart_not_data)) // 暂无数据提示
            mBarChart?.setNoDataTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_455
                )
            ) // 设置提示字体颜色
            mBarChart?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // With no bars on either side, the chart is left cleared and shows the no-data text.
            if (barValue.size != 0 || barValueCompare.size != 0) {

                mBarChart?.setBackgroundColor(Color.WHITE)
                // no description text 设置描述文字
                mBarChart?.description!!.isEnabled = false
                // enable touch gestures 设置是否可以触摸
                mBarChart.setTouchEnabled(true)

                mBarChart.setPinchZoom(true)

                mBarChart.setDrawGridBackground(false)

                mBarChart.setMaxHighlightDistance(300f)
                mBarChart.isDragEnabled = true

                mBarChart.isScaleXEnabled = true
                mBarChart.isScaleYEnabled = false


                val xl = mBarChart.xAxis
                xl.granularity = 1f
                xl.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                xl.textSize = 9f
                xl.axisMinimum = 0f
                xl.isEnabled = true
                xl.setDrawGridLines(false)
                xl.setDrawAxisLine(false)
                xl.setXOffset(0.6f)
                xl.position = XAxis.XAxisPosition.BOTTOM
                // Bar labels come from barValue, which holds a weekday name in week mode and the
                // model's time text otherwise.
                xl.valueFormatter = IAxisValueFormatter { x, _ ->
                    if (x.toInt() in 0 until barValue.size)
                        (barValue[x.toInt()].data as MutableList<String>)[0].toString() else ""
                }


                mBarChart.axisLeft.apply {
                    this.setLabelCountAndMaxMinValue(6, false, min, max)
                    textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                    setDrawAxisLine(false)
                    setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                    setGridColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
                    setGridDashedLine(
                        DashPathEffect(
                            floatArrayOf(5f, 5f), 0f
                        )
                    )
                    setDrawGridLines(true)
                    setDrawZeroLine(true)
                    // Sets the zoom from the number of main bars through setChartData and
                    // scaleNum.
                    setChartData(barValue.size, mBarChart)
                    setXOffset(5f)
                }

                val mv = ICompareMarkView(
                    requireContext(), R.layout.mark_view_compare,
                    "℃", ICompareMarkView.MarkPage.Temp
                )

// set the marker to the chart
                mBarChart.marker = mv
// assign the marker view to the chart
                mv.setChartView(mBarChart)
                mBarChart.axisRight.isEnabled = false
                mBarChart.legend.isEnabled = false
                val dataSets = ArrayList<IBarDataSet>()
                // The main data set is added first and the compare set second, so within each
                // group the main bar sits to the left of the compare bar.
                val set1 = BarDataSet(barValue, "DataSet 1")
                set1.setDrawValues(false)
                set1.valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
                set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_C6B)
                set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
                dataSets.add(set1)

                val set2 = BarDataSet(barValueCompare, "DataSet2")
                set2.valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_8c6)
                set2.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_8c6)
                set2.color = ContextCompat.getColor(requireContext(), R.color.col_9BD)

                val barData2 = BarData(set2)
                dataSets.add(set2)

                val data = BarData(dataSets)
                data.setValueTextSize(9f)
                data.setDrawValues(false)
                if(type == 2){
                    data.barWidth = 0.34f
                }else{
                    data.barWidth = calculateBarWidth(data.dataSetCount)
                }
                data.groupBars(0f, 0.14f, 0.04f)


                // Centered labels sit under the middle of each group instead of at its left edge.
                xl.setCenterAxisLabels(true);

                xl.axisMinimum = 0f;
                xl.axisMaximum = barValueCompare.size.toFloat();

                data.barWidth = 0.36f;

                // With barWidth 0.36, barSpace 0.04 and groupSpace 0.2, each group is 2 × (0.36 +
                // 0.04) + 0.2 = 1.0 x-units wide. Group n therefore fills n to n + 1, and the axis
                // maximum of barValueCompare.size fits the groups exactly.
                data.groupBars(0f, 0.2f, 0.04f);
                binding.mBarChart.data = data
                binding.mBarChart.invalidate()
            }
        }


    }

    /**
     * Replaces the chart's zoom with an x-scale of count × scalePercent. For example, 7 bars give
     * about 0.93 and 31 bars give about 4.13.
     */
    private fun setChartData(count: Int, mChart: BarChart) {
        val matrix = Matrix()
        val scaleX: Float = scaleNum(count)
        val scaleY = 1f
        matrix.postScale(scaleX, scaleY)
        mChart.viewPortHandler.refresh(matrix, mChart, false)
    }




    private fun scaleNum(xCount: Int): Float {
        return xCount * scalePercent
    }
    /**
     * Spreads 1.0 unit over dataCount bars with 0.1 between them and clamps the result to
     * 0.29–0.38. For example, 2 sets give (1.0 - 0.1) / 2 = 0.45, which is clamped to 0.38.
     */
    private fun calculateBarWidth(dataCount: Int): Float {
        val availableSpace = 1.0f // 总宽度

        // 条形之间的间距
        val spaceBetweenGroups = 0.1f

        // 计算总间距
        val totalSpace = (dataCount - 1) * spaceBetweenGroups

        // 可用于条形的总宽度
        val totalBarWidth = availableSpace - totalSpace

        // 单个条形的宽度
        val barWidth = totalBarWidth / dataCount

        // 确保条形的宽度在0.29f-0.38f之间
        return Math.max(0.29f, Math.min(0.38f, barWidth))
    }


    /**
     * Creates the styled data set for one main run. The LineData assigned to the chart in the else
     * branch is empty, so dataSetCount stays 0. Every run in initChart therefore reaches the else
     * branch and gets its own set, and initChart assigns the real LineData afterwards.
     */
    private fun setData(values: List<Entry>): LineDataSet {
        val set1: LineDataSet
        if (binding.mLineChart.data != null && binding.mLineChart.data.dataSetCount > 0) {
            set1 = binding.mLineChart.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            binding.mLineChart.data.notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else {

            // create a dataset and give it a type
            set1 = LineDataSet(values, "DataSet 1")

            set1.mode = (LineDataSet.Mode.LINEAR)
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(false)

            set1.lineWidth = 2.5f
            set1.setDrawCircleHole(false)
            set1.setDrawCircles(true)
            set1.setCircleRadius(3.5f)

            //所选的线颜色  ✅✅ 全局高亮颜色
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
            //线被选中时开启虚线   ✅✅点击时虚线
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            // 设置折线点的颜色
            set1.circleColor = ContextCompat.getColor(requireContext(), R.color.col_41c)

            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)

            set1.setDrawHorizontalHighlightIndicator(false)


            // The fill would end at the y axis minimum, but it is not drawn while setDrawFilled is
            // false above.
            set1.fillFormatter =
                IFillFormatter { _, _ -> binding.mLineChart.axisLeft.axisMinimum }

            set1.setValueFormatter { f, _, _, _ ->
                f.toString()
            }


            // create a data object with the data sets
            val data = LineData()
            data.setValueTextSize(9f)
            data.setDrawValues(false) //不显示点的数据 可酌情开启

            // set data
            binding.mLineChart.data = data
        }


        return set1
    }

    /**
     * Builds the same styled set as setData, but for a compare run. Its line and circles use
     * col_9BD, which sets them apart from the main runs.
     */
    private fun setData2(values: List<Entry>): LineDataSet {
        val set1: LineDataSet
        if (binding.mLineChart.data != null && binding.mLineChart.data.dataSetCount > 0) {
            set1 = binding.mLineChart.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            binding.mLineChart.data.notifyDataChanged()

            binding.mLineChart.notifyDataSetChanged()
        } else {

            // create a dataset and give it a type
            set1 = LineDataSet(values, "DataSet 2")


            set1.mode = (LineDataSet.Mode.LINEAR)
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(false)

            set1.lineWidth = 2.5f
            set1.setDrawCircleHole(false)
            set1.setDrawCircles(true)
            set1.setCircleRadius(3.5f)
            //所选的线颜色  ✅✅ 全局高亮颜色
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
            //线被选中时开启虚线   ✅✅点击时虚线
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            // 设置折线点的颜色
            set1.circleColor = ContextCompat.getColor(requireContext(), R.color.col_9BD)

            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BD)

            set1.setDrawHorizontalHighlightIndicator(false)


            set1.fillFormatter =
                IFillFormatter { _, _ -> binding.mLineChart.axisLeft.axisMinimum }

            set1.setValueFormatter { f, _, _, _ ->
                f.toString()
            }


            // create a data object with the data sets
            val data = LineData()
            data.setValueTextSize(9f)
            data.setDrawValues(false) //不显示点的数据 可酌情开启

            // set data
            binding.mLineChart.data = data
        }


        return set1
    }

    /**
     * A vertical LinearLayoutManager with the shared adapter, so the summary rows appear in the
     * order buildList adds them.
     */
    fun initRecycle() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = adapter
    }

    /**
     * Subtracts i days from now and keeps the time of day; for example, 6 gives the same clock
     * time six days ago.
     */
    private fun getDateAdd(i: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -i)
        return calendar.time
    }

    /**
     * Seven resource strings, in a fixed order, exposed as an array once the context is available.
     */
    val fomartStr by lazy {
        val date = mutableListOf<String>()
        date.add(requireContext().getString(R.string.ccjl_first))
        date.add(requireContext().getString(R.string.ccjl_spaceBetweenFirst))
        date.add(requireContext().getString(R.string.ccjl_second))
        date.add(requireContext().getString(R.string.ccjl_spaceBetweenSeconds))
        date.add(requireContext().getString(R.string.ccjl_third))
        date.add(requireContext().getString(R.string.ccjl_spaceBetweenThird))
        date.add(requireContext().getString(R.string.ccjl_fourth))
        date.toTypedArray()
    }

    /**
     * Titles of the seven summary rows, indexed 0 to 6 by buildList. Adding or removing an entry
     * here shifts every row title.
     */
    val contentStr by lazy {
        val date = mutableListOf<String>()
        date.add(requireContext().getString(R.string.xlcdzb_date_str))
        date.add(requireContext().getString(R.string.xlcdzb_testNum))
        date.add(requireContext().getString(R.string.xlcdzb_avg))
        date.add(requireContext().getString(R.string.xlcdzb_max_temp))
        date.add(requireContext().getString(R.string.xlcdzb_min_temp))
        date.add(requireContext().getString(R.string.xlcdzb_standard_rate))
        date.add(requireContext().getString(R.string.xlcdzb_high_temp))
        date.toTypedArray()
    }


    /**
     * Weekday names from Monday to Sunday. Week mode indexes them by bar position, so the order
     * must stay Monday first.
     */
    val weeker by lazy {
        val date = mutableListOf<String>()
        date.add(requireContext().getString(R.string.xl_monday))
        date.add(requireContext().getString(R.string.xl_tuesday))
        date.add(requireContext().getString(R.string.xl_wednesday))
        date.add(requireContext().getString(R.string.xl_thursday))
        date.add(requireContext().getString(R.string.xl_friday))
        date.add(requireContext().getString(R.string.xl_saturday))
        date.add(requireContext().getString(R.string.xl_sunday))
        date.toTypedArray()
    }

    // 将 HH:mm 转换为以 10 分钟为单位的下标
    fun convertTimeToIndex(time: String): Int {
        // Expects "HH:mm"; text without a colon or with non-digits throws.
        val parts = time.split(":")
        val hours = parts[0].toInt()
        val minutes = parts[1].toInt()
        val totalMinutes = hours * 60 + minutes
        // Integer division drops the minutes inside a slot. For example, "13:25" is 805 minutes
        // and becomes index 80, and "23:50" becomes 143.
        return (totalMinutes / 10)
    }

    // 以 NaN 为分隔把数据拆成连续的片段
    fun splitDataIntoSegments(dataList: List<TemCompareBean.Model>): MutableList<List<TemCompareBean.Model>> {
        // Runs without a NaN stay together and empty runs are never added. For example, values
        // 36.5, NaN, NaN, 36.7, 36.8 give two runs: [36.5] and [36.7, 36.8].
        val segments = mutableListOf<List<TemCompareBean.Model>>()
        var currentSegment = mutableListOf<TemCompareBean.Model>()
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
     * Stretches the x range to a full day. If the first run doesn't start at "00:00", a one-point
     * run at 00:00 with value 0 goes in front. If the last run doesn't end at "23:50", another
     * one-point run is appended. Needs at least one non-empty run;
     * callers check the size and splitDataIntoSegments never yields an empty run.
     */
    private fun checkData(segmentsCompare: MutableList<List<TemCompareBean.Model>>): MutableList<List<TemCompareBean.Model>> {

        // The inserted run holds a single zero point, so setData turns it into a data set with one
        // point.
        if (segmentsCompare[0][0].time != "00:00") {
            segmentsCompare.add(0, mutableListOf(TemCompareBean.Model("00:00", 0f)))
        }
        // Reads the last point of the last run. The list is non-empty at this step because the
        // caller checked its size.
        if (segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != "23:50") {
            segmentsCompare.add(mutableListOf(TemCompareBean.Model("23:50", 0f)))
        }
        return segmentsCompare
    }

    /**
     * Builds HH:mm labels ten minutes apart, starting from a fixed millisecond timestamp. The
     * result is formatted in the device's time zone.
     */
    fun getXDate(): ArrayList<String> {
        val xValueList = arrayListOf<String>()
        var tempX = 1.6884E12
        val interval = 10 * 60 * 1000 // 每个点间隔 10 分钟

        // 144 ten-minute steps cover 24 hours. Inserting each label at index 0 leaves the list
        // ordered from the latest label to the earliest.
        for (i in 0 until 12 * 12) {
            xValueList.add(0, RxTimeTool.milliseconds2String(tempX.toLong(), SimpleDateFormat("HH:mm")))
            tempX += interval

        }

        return xValueList
    }

    /**
     * For each label in xDate, finds the first value whose time falls near that label on today's
     * date, or null when none does. The result has exactly one item per label, in xDate order.
     */
    @Throws(ParseException::class)
    fun getDayValueXDate(
        xDate: List<String>,
        valueArr: MutableList<TemCompareBean.Model>,
    ): List<TemCompareBean.Model?> {
        val returnValue = arrayListOf<TemCompareBean.Model?>()
        for (i in xDate.indices) {
            LogUtils.d("--------------date ;" + xDate[i])
            // The label is joined with today's date, so both sides of the comparison below use the
            // same day.
            val dateTime = timeSwitchTimestamp(
                "${RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))} ${xDate[i]}",
                "yyyy-MM-dd HH:mm"
            )
            LogUtils.d("--------------dateTime:$dateTime")
            var haveSet = false
            for (value in valueArr) {

                val CurTimeString: String = RxTimeTool.getCurTimeString(
                    SimpleDateFormat(
                        "yyyy-MM-dd"
                    )
                ) + " "
                // value.time is read here as a millisecond count, reduced to HH:mm and then placed
                // on today's date. Time text such as "13:20" would throw NumberFormatException at
                // toLong.
                val stringDate: String = RxTimeTool.milliseconds2String(
                    value.time.toLong(),
                    SimpleDateFormat("HH:mm")
                )
                LogUtils.d("--------------CurTimeString:$CurTimeString")
                LogUtils.d("--------------value:$value")
                LogUtils.d("--------------milliseconds2String$stringDate")
                val valueTime = timeSwitchTimestamp(
                    "${CurTimeString}${stringDate}",
                    "yyyy-MM-dd HH:mm"
                )
                // A value matches when it is later than five minutes before the label and no later
                // than four minutes after it. For example, a label 10:00 accepts 09:56 through
                // 10:04.
                if (valueTime > (dateTime - 300000) && valueTime <= (dateTime + 240000)) {
                    returnValue.add(value)
                    haveSet = true
                    break // 只要找到首个匹配即可
                } else {
                    haveSet = false
                }
            }

            // The null keeps the result aligned with xDate, so position n always belongs to label
            // n.
            if (!haveSet) {
                returnValue.add(null)
            }
        }
        return returnValue
    }

    /**
     * @param input 日期转换
     * @param pattern 格式化模式
     * @return
     */
    @Throws(ParseException::class)
    private fun timeSwitchTimestamp(input: String, pattern: String): Long {
        // Throws ParseException when the text does not match the pattern; a null parse result
        // gives 0.
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        return sdf.parse(input)?.time ?: 0L
    }

    /**
     * The factor scaleNum multiplies by the bar count to get the bar chart's x zoom.
     */
    private val scalePercent = 0.13333334f
}
