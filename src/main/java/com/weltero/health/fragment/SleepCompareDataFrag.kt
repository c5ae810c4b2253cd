/*
 * Shows a side-by-side comparison of one person's sleep for two periods (a day, week, month or
 * year) chosen with a tab row and two date fields. Tab and picker callbacks set the shared `type`
 * code (1 day, 2 week, 3 month, 4 year), write the two period texts into tvShowDate and
 * tvHideDate, and call SleepCompareVm.getXlData with both texts and id_2. The observer then reads
 * dataLive. Day replies go to two sleep-segment panels through setdata, while week, month and year
 * replies are padded and drawn as a grouped stacked bar chart by setChartdata. Every reply also
 * rebuilds the summary rows in the RecyclerView adapter. The observer branches on the current
 * value of `type`, not on anything in the reply, so `type` has to be set before each request.
 */
package com.weltero.health.fragment

import android.annotation.SuppressLint
import android.content.Context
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
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.ViewPortHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.TimeSelectCompare
import com.weltero.common.TimeUtils
import com.weltero.common.util.SpannableUtils
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.adapter.CompareAdapter
import com.weltero.health.databinding.FragSleepCompareDataBinding
import com.weltero.health.databinding.SleepChartInfoLinechartBinding
import com.weltero.health.vm.SleepCompareVm
import com.weltero.health.weight.SleepCompareMarkView
import com.weltero.network.model.SleepCompareBean
import com.weltero.network.model.ValueMap
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Fragment bound to SleepCompareVm through BaseVmFrag. It also listens for bar selections on its
 * own chart so that onValueSelected can move the highlight itself.
 */
class SleepCompareDataFrag : BaseVmFrag<SleepCompareVm>(), OnChartValueSelectedListener {

    /**
     * Returns the binding root as this fragment's layout; because binding is lazy, the first call
     * here is what inflates it.
     */
    override fun setLayout(): LinearLayout {
        return binding.root
    }
    override fun setViewModel(): SleepCompareVm {
        return SleepCompareVm()
    }

    /**
     * Created from layoutInflater on first access; every view lookup in this class goes through
     * it.
     */
    val binding by lazy { FragSleepCompareDataBinding.inflate(layoutInflater) }

    /**
     * Chooses which date field the week sheet writes on confirm: 1 for tvShowDate, 2 for
     * tvHideDate. The click handlers set it before or after calling show(), and either order works
     * because it is read only when the confirm button is pressed.
     */
    private var week = 1

    /**
     * Built once by initBottomDialog and then reused. The week click handlers call show() through
     * a safe call, so nothing opens if the dialog was never built.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Monday-to-Sunday labels, indexed by bar position in the weekly chart. setChartdata reads
     * weeker[i], so a weekly list may hold at most seven entries.
     */
    val weeker by lazy {
        arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
    }

    //周选择
    fun initBottomDialog() {
        // The guard keeps the first dialog and its listeners on repeated calls instead of building
        // a second sheet.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())

            // 设置内容视图
            val contentView = LayoutInflater.from(context)
                .inflate(R.layout.bottom_sheet_layout, null)
            bottomSheetDialog?.setContentView(contentView)

            val wheelView1 = contentView.findViewById<WheelView>(R.id.wheelView)
            // Non-cyclic, so scrolling stops at the oldest and newest weeks instead of wrapping
            // around.
            wheelView1.setCyclic(false)

            // 设置 WheelView 的适配器
            val weeks = buildWeekLower26()
            // buildWeekLower26 returns the newest week first, so index 0 is the week that contains
            // today. Removing it puts the last finished week at the top, which matches the default
            // text from getPreviousWeekDateRange(1).
            weeks.removeAt(0)
            val adapter = ArrayWheelAdapter(weeks)
            wheelView1.adapter = adapter

            // The peek height is 60% of this value; for example, 2400 px gives a peek height of
            // 1440 px.
            val screenHeight = resources.displayMetrics.heightPixels

            // 设置 BottomSheetDialog 的高度为屏幕高度的 60%
            val peekHeight = (screenHeight * 0.6).toInt()
            bottomSheetDialog?.behavior?.peekHeight = peekHeight
            // The sheet is not hideable and opens expanded, so a swipe cannot drag it away; only
            // the cancel and confirm buttons dismiss it.
            bottomSheetDialog?.behavior?.isHideable = false
            bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED


            // 设置取消和确定按钮的点击事件
            val cancelButton = contentView.findViewById<TextView>(R.id.cancel_button)
            val confirmButton = contentView.findViewById<TextView>(R.id.confirm_button)
            // Both buttons must exist in bottom_sheet_layout; the !! turns a missing id into an
            // exception as soon as the listener is attached.
            cancelButton!!.setOnClickListener {
                // 处理取消按钮点击事件
                bottomSheetDialog!!.dismiss()
            }
            confirmButton!!.setOnClickListener { v: View? ->
                // 处理确定按钮点击事件
                val adapter = wheelView1.adapter
                // Reads the item back through the wheel's own adapter, so the text written is
                // always one of the range strings from buildWeekLower26.
                val item = adapter.getItem(wheelView1.currentItem)
                // `week` decides which side changes, and the other side's text is sent unchanged.
                // Each confirm therefore refetches the pair with exactly one new week.
                if (week == 1) {
                    binding.tvShowDate.text = item.toString()
                    // weekDate keeps the selected week's text; only the selected side updates it.
                    weekDate = binding.tvShowDate.text.toString()
                    mViewModel.getXlData(
                        type,
                        binding.tvShowDate.text.toString(),
                        binding.tvHideDate.text.toString(), id_2
                    )


                } else {
                    binding.tvHideDate.text = item.toString()
                    mViewModel.getXlData(
                        type,
                        binding.tvShowDate.text.toString(),
                        binding.tvHideDate.text.toString(), id_2
                    )

                }
                bottomSheetDialog!!.dismiss()
            }
        }
    }

    /**
     * Builds one "start至end" string per Monday-to-Sunday week, both ends as yyyy-MM-dd, starting
     * from the week one year ago. The loop advances weekStartCalendar one week at a time while it
     * is before now, so the current week is included even when it is only partly over. The list is
     * then reversed so that the newest week comes first.
     */
    private fun buildWeekLower26(): MutableList<String> {
        val calendar = Calendar.getInstance()
        // Monday-first weeks make the DAY_OF_WEEK assignments below resolve to the Monday and the
        // Sunday of the same week. With a Sunday-first week, setting SUNDAY would move back to the
        // start of the week instead.
        calendar.setFirstDayOfWeek(Calendar.MONDAY) // 设置周一为一周的第一天
        calendar.add(Calendar.YEAR, -1)
        val endCalendar = Calendar.getInstance() // 当前时间

        val result: MutableList<String> = ArrayList()
        var weekStartCalendar =  calendar.clone() as Calendar
        // Snaps back to the Monday of that week; for example, a Thursday start becomes the Monday
        // three days earlier.
        weekStartCalendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY // 从第一周的周一开始

        while (weekStartCalendar.before(endCalendar)) {
            // 创建当前周的开始日期和结束日期
            val weekEndCalendar =  weekStartCalendar.clone() as Calendar
            // This is a clone, so moving it to Sunday leaves weekStartCalendar on Monday for the
            // next step of the loop.
            weekEndCalendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY // 设置为本周日

            // 构建周的日期区间字符串
            val weekString =
                SimpleDateFormat("yyyy-MM-dd").format(weekStartCalendar.time) + "至" + SimpleDateFormat(
                    "yyyy-MM-dd"
                ).format(weekEndCalendar.time)
            result.add(weekString)

            // 移动到下一周的周一

            weekStartCalendar.add(Calendar.WEEK_OF_YEAR, 1)
        }

        // 反转列表，最近的周排在前面
        result.reverse()
        return result


    }


    override fun initData() {
        super.initData()
        // The id comes from the fragment arguments. If the bundle or the key is absent, Kotlin's
        // toString on null yields the text "null", and that text is then passed to every getXlData
        // call.
        id_2 = arguments?.getString("id").toString()

    }

    /**
     * One-time chart setup. Axis, spacing and marker settings that depend on the data are applied
     * in setChartdata each time a reply arrives.
     */
    private fun initChart() {
        val mBarChart = binding.mChartInfo.mBarChart
        // Routes taps to onValueSelected, which places its own highlight.
        mBarChart.setOnChartValueSelectedListener(this)

        mBarChart.description.isEnabled = false

        // MPAndroidChart stops drawing value labels once more than 40 entries are visible;
        // setChartdata also turns value labels off on each data set.
        mBarChart.setMaxVisibleValueCount(40)

        // scaling can now only be done on x- and y-axis separately
        mBarChart.setPinchZoom(false)

        mBarChart.setDrawGridBackground(false)
        mBarChart.setDrawBarShadow(false)
        mBarChart.setDrawValueAboveBar(false)
        mBarChart.setHighlightFullBarEnabled(false)
        val rightAxis = mBarChart.axisRight
        rightAxis.isEnabled = false
    }

    /**
     * The order matters. initTab fills dayDate, mouthDate and yearDate. setTimeSelect writes the
     * default day texts and builds the pickers that the click handlers use. initBottomDialog
     * builds the week sheet before the first fetch runs.
     */
    override fun initView() {
        super.initView()
        initTab()
        initChart()

        setTimeSelect()
        initRecycle()
        val na = Calendar.getInstance()
        binding.mChartInfo.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mChartInfo.mBarChart.setNoDataTextColor(
            ContextCompat.getColor(requireContext(), R.color.col_455)
        )
        // Hides the single-chart title and sleep-time fields of the bar panel, because this
        // comparison view does not fill them.
        binding.mChartInfo.title.visibility = View.GONE
        binding.mChartInfo.mSleepTime.visibility = View.GONE

        binding.mChartInfo.barDeepIv.setImageResource(R.mipmap.ic_shenshui)
        binding.mChartInfo.barLightIv.setImageResource(R.mipmap.ic_qianshui)



        // Opens the picker for the selected side according to the current type. Each picker's
        // callback updates state and refetches.
        binding.tvShowDate.setOnClickListener {
            when (type) {
                1 -> {
                    // timeSelect was created in setTimeSelect with a callback that stores dayDate
                    // and refetches after a day is chosen.
                    timeSelect?.selectTime(it, "yyyy-MM-dd")

                }
                2 -> {
                    week = 1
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
        // The compare side configures its picker on every click. It seeds the picker one step
        // before the selected period, so the comparison defaults to the period just before the one
        // chosen.
        binding.tvHideDate.setOnClickListener {
            when (type) {
                1 -> {
                    val calendar = Calendar.getInstance()
                    // For days, the seed is the day recorded by timeSelect minus one; with no
                    // recorded choice, it is the day already in tvHideDate. SimpleDateFormat.parse
                    // throws ParseException if the text does not fit the pattern.
                    if (!TextUtils.isEmpty(timeSelect!!.selectTime)) {
                        // 将记录的结束时间转换为 Calendar 对象
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val parsedDate: Date? = dateFormat.parse(timeSelect!!.selectTime)

                        parsedDate?.let {
                            // 设置 Calendar 对象的时间为记录的结束时间
                            calendar.time = it
                        }
                        // Calendar.add crosses month and year ends, so a chosen first day of a
                        // month seeds the last day of the month before.
                        calendar.add(Calendar.DATE, -1)
                    } else {
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val parsedDate: Date? = dateFormat.parse(binding.tvHideDate.text.toString())

                        parsedDate?.let {
                            // 设置 Calendar 对象的时间为记录的结束时间
                            calendar.time = it
                        }

                    }

                    // The callback sends both texts as they stand once the picker has written its
                    // choice, and copies the selected day into dayDate first.
                    timeSelectCompare!!.createPvTime(
                        requireContext(),
                        calendar,
                        1
                    ) {
                        type = 1

                        dayDate = binding.tvShowDate.text.toString()

                        mViewModel.getXlData(
                            type,
                            dayDate,
                            binding.tvHideDate.text.toString(), id_2
                        )
                    }
                    // Opens the compare picker that was just configured, anchored on the clicked
                    // view.
                    timeSelectCompare!!.selectTime(it, "yyyy-MM-dd")


                }
                // Week comparisons reuse the shared bottom sheet; setting week to 2 makes confirm
                // write into tvHideDate.
                2 -> {
                    bottomSheetDialog?.show()
                    week = 2
                }
                3 -> {
                    val calendar = Calendar.getInstance()

                    // Months seed from the text in tvShowDate rather than from a stored picker
                    // choice.
                    val dateStr= binding.tvShowDate.text.toString()


                    if (!TextUtils.isEmpty(dateStr)) {
                        // 将记录的结束时间转换为 Calendar 对象
                        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
                        val parsedDate: Date? = dateFormat.parse(dateStr)

                        parsedDate?.let {
                            // 设置 Calendar 对象的时间为记录的结束时间
                            calendar.time = it
                        }
                        // Months are zero-based, so 0 is January. For January of year Y this
                        // branch yields December of Y−1; any other month steps back by one.
                        if (calendar[Calendar.MONTH] == 0) {
                            // 如果是第一个月,往上一个年
                            calendar.add(Calendar.YEAR, -1)
                            calendar[Calendar.MONTH] = Calendar.DECEMBER
                        } else {
                            // 如果不是第一个月,正常减一个月
                            calendar.add(Calendar.MONTH, -1)
                        }

                    } else {
                        // When the selected month is empty, the picker opens on the month already
                        // shown in tvHideDate.
                        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
                        val parsedDate: Date? = dateFormat.parse(binding.tvHideDate.text.toString())

                        parsedDate?.let {
                            // 设置 Calendar 对象的时间为记录的结束时间
                            calendar.time = it
                        }

                    }
                    // After a compare month is chosen, the callback stores mouthDate, refetches,
                    // and then calls the selected-side month picker on tvShowDate, the same call
                    // the show-side click uses.
                    timeMonthSelectCompare!!.createPvTime(
                        requireContext(),
                        calendar,
                        3
                    ) {
                        type = 3

                        mouthDate = binding.tvHideDate.text.toString()

                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(), id_2
                        )
                        timeMonthSelect?.selectTimeWithYearMonth(binding.tvShowDate,"yyyy-MM")
                    }
                    timeMonthSelectCompare!!.selectTimeWithYearMonth(it, "yyyy-MM")


                }
                4 -> {
                    val calendar = Calendar.getInstance()

                    // Years follow the day pattern: the year recorded by timeYearSelect minus one,
                    // or else the year already in tvHideDate.
                    if (!TextUtils.isEmpty(timeYearSelect!!.selectTime)) {

                        // 将记录的结束时间转换为 Calendar 对象
                        val dateFormat = SimpleDateFormat("yyyy", Locale.getDefault())
                        val parsedDate: Date? = dateFormat.parse(timeYearSelect!!.selectTime)

                        parsedDate?.let {
                            // 设置 Calendar 对象的时间为记录的结束时间
                            calendar.time = it
                        }
                        calendar.add(Calendar.YEAR, -1)


                    } else {

                        // 将记录的结束时间转换为 Calendar 对象
                        val dateFormat = SimpleDateFormat("yyyy", Locale.getDefault())
                        val parsedDate: Date? = dateFormat.parse(binding.tvHideDate.text.toString())

                        parsedDate?.let {
                            // 设置 Calendar 对象的时间为记录的结束时间
                            calendar.time = it
                        }
                    }
                    // The callback refetches the pair and then calls timeYearSelect on tvShowDate
                    // with the yyyy pattern.
                    timeYearSelectCompare!!.createPvTime(
                        requireContext(),
                        calendar,
                        4
                    ) {
                        type = 4
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(), id_2
                        )
                        timeYearSelect?.selectTimeWithYearMonth(binding.tvShowDate,"yyyy")
                    }
                    timeYearSelectCompare!!.selectTimeWithYear(it, "yyyy")

                }



            }


        }

        // Builds the week sheet, then asks for the default day pair: yesterday against the day
        // before, matching the texts setTimeSelect wrote. `type` is still 1 at this point, so the
        // first reply is handled as a day comparison.
        initBottomDialog()
        mViewModel.getXlData(
            type,
            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1)),
            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2)),
            id_2
        )


    }


    /**
     * Returns the current time shifted by i days. A negative i goes back; for example, -1 gives
     * this time yesterday. Callers format only the date part.
     */
    private fun getdateMunise(i: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, i)
        val time = calendar.time
        return time
    }

    //数据显示与隐藏
    private fun setViewShowOrHide(show: Boolean, mChartInfoCompare: SleepChartInfoLinechartBinding) {
        // Clears the total-sleep text first, so a panel never keeps text from a previous reply;
        // setdata refills it when data exists. A hidden panel also gets an empty segment list with
        // a total of 0.
        mChartInfoCompare.mSleepTime.text = ""
        if (show) {

            mChartInfoCompare.mStartAndEnd.visibility = View.VISIBLE
        } else {
            mChartInfoCompare.mSLeepShow.setData(0, arrayListOf())
            mChartInfoCompare.mStartAndEnd.visibility = View.GONE
        }

    }


    /**
     * Six pickers: select and compare for days, months and years. The compare pickers for days and
     * months get their callback and start point from createPvTime inside the tvHideDate click
     * handler. The other pickers are configured in setTimeSelect.
     */
    private var timeSelect: TimeSelectCompare? = null
    private var timeSelectCompare: TimeSelectCompare? = null
    private var timeMonthSelect: TimeSelectCompare? = null
    private var timeMonthSelectCompare: TimeSelectCompare? = null
    var timeYearSelect: TimeSelectCompare? = null

     var timeYearSelectCompare: TimeSelectCompare? = null

    //初始化时间选择器
    private fun setTimeSelect() {
        // Writes the default day texts (yesterday selected, the day before compared) and builds
        // the pickers together with their date bounds.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val dateFormat2 = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val dateFormat3 = SimpleDateFormat("yyyy", Locale.getDefault())

        val calendertime = Calendar.getInstance()
                calendertime.time=getdateMunise(-1)


        binding.tvShowDate.text =dateFormat.format(calendertime.time)
        binding.tvHideDate.text = dateFormat.format(getdateMunise(-2))

        timeSelect = TimeSelectCompare()
        // The day picker opens on yesterday and cannot go later, because endDate is set to the
        // same calendar.
        timeSelect!!.createPvTime(requireContext(), calendertime, 1
        ) {
            type = 1
            dayDate = binding.tvShowDate.text.toString()

            mViewModel.getXlData(
                type,
                dayDate,
                binding.tvHideDate.text.toString(),id_2
            )
        }
        // In Kotlin, startDate[a, b] = c calls startDate.set(a, b, c), setting the earliest
        // allowed date in a single call.
        timeSelect!!.startDate[1922, 1] = 1
        timeSelect!!.endDate = calendertime

        /***************第二个选择器*******************/
        timeSelectCompare = TimeSelectCompare()

        /***************第三个选择器 选择月*******************/
        val mNowCalendar = Calendar.getInstance()
        val time = mNowCalendar.time
        val nowDate = dateFormat2.format(time)



        // Moves mNowCalendar to last month. The month picker both opens and ends there, so the
        // current month is never offered on the selected side.
        if (mNowCalendar[Calendar.MONTH] == 0) {
            // 如果是第一个月,往上一个年
            mNowCalendar.add(Calendar.YEAR, -1)
            mNowCalendar[Calendar.MONTH] = Calendar.DECEMBER
        } else {
            // 如果不是第一个月,正常减一个月
            mNowCalendar.add(Calendar.MONTH, -1)
        }

        timeMonthSelect = TimeSelectCompare()
        timeMonthSelect!!.createPvTime(
            requireContext(),
            mNowCalendar,
            3,
            {
                type = 3

                mouthDate = binding.tvHideDate.text.toString()

                mViewModel.getXlData(
                    type,
                    binding.tvShowDate.text.toString(),
                    binding.tvHideDate.text.toString(),id_2
                )
                timeMonthSelect?.selectTimeWithYearMonth(binding.tvShowDate, "yyyy-MM")

            }

        )
        // startDate[f] = v calls startDate.set(f, v), assigning the lower bound one field at a
        // time.
        timeMonthSelect!!.startDate[1] = 1922
        timeMonthSelect!!.startDate[2] = 1
        timeMonthSelect!!.endDate = (mNowCalendar)

        /***************第四个选择器 选择月*******************/
        val mNowCalendarCompare = mNowCalendar.clone() as Calendar
        // The compare month picker ends one month earlier than the selected one; if the selected
        // side ends at M−1, the compare side ends at M−2.
        mNowCalendarCompare.add(Calendar.MONTH, -1)

        timeMonthSelectCompare = TimeSelectCompare()

        timeMonthSelectCompare!!.startDate[1] = 1922
        timeMonthSelectCompare!!.startDate[2] = 1
        timeMonthSelectCompare!!.endDate = (mNowCalendarCompare)

        /***************第五个选择器 选择年*******************/
        val mNowCalendar5 = Calendar.getInstance()
        val time5 = mNowCalendar5.time
        val nowDate5 = dateFormat3.format(time5)
        val format5 = String.format(nowDate5, mNowCalendar5.time)

        timeYearSelect = TimeSelectCompare()
        // The year picker opens on the current year and ends there.
        timeYearSelect!!.createPvTime(requireContext(), mNowCalendar5, 4
        ) {
            type = 4
            mouthDate = binding.tvHideDate.text.toString()

            mViewModel.getXlData(
                type,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString(),id_2
            )
            timeYearSelect?.selectTimeWithYearMonth(binding.tvShowDate, "yyyy")

        }
        timeYearSelect!!.startDate[1] = 1922
        timeYearSelect!!.endDate = (mNowCalendar5)
        /***************第六个选择器 选择年*******************/
        timeYearSelectCompare = TimeSelectCompare()
        // The compare year picker opens on, and ends at, the previous year. The tvHideDate click
        // handler later calls createPvTime on it again with a new start point.
        val mNowCalendar6 = mNowCalendar5.clone() as Calendar
        mNowCalendar6.add(Calendar.YEAR, -1)
        timeYearSelectCompare!!.createPvTime(
            requireContext(),
            mNowCalendar6,
            4,
            {
                type = 4

                mViewModel.getXlData(
                    type,
                    binding.tvShowDate.text.toString(),
                    binding.tvHideDate.text.toString(),id_2
                )
            }

        )
        timeYearSelectCompare!!.startDate[1] = 1922
        timeYearSelectCompare!!.endDate = (mNowCalendar6)
    }

    /**
     * Normalises a timestamp to seconds. Any value above 9999999999 (more than ten digits) is
     * treated as milliseconds and divided by 1000, so 1234567890123 becomes 1234567890, while
     * 1234567890 is returned unchanged.
     */
    private fun getSecondTime(originalTime: Long): Long {
        if (originalTime > 9999999999L) {
            return originalTime / 1000
        }
        return originalTime
    }

    /**
     * Day replies fill the two segment panels; week, month and year replies are padded and
     * charted. Every reply then sets the summary text and the table.
     */
    override fun observer() {
        mViewModel.dataLive.observe(this) {
            if (type == 1) {
                val sleepMap = it.data.sleepMap
                // A startTime of 0 marks a day with no record, so the panel is hidden instead of
                // being drawn from empty data.
                if (sleepMap.model.startTime == 0) {
                    setViewShowOrHide(false, binding.mChartInfoDay)
                } else {
                    setViewShowOrHide(true, binding.mChartInfoDay)
                    setdata(it.data.sleepMap, sleepMap.model, binding.mChartInfoDay)
                }
                val sleepCompareMap = it.data.sleepCompareMap
                if (sleepCompareMap.model.startTime == 0) {
                    setViewShowOrHide(false, binding.mChartInfoCompare)
                } else {
                    setViewShowOrHide(true, binding.mChartInfoCompare)

                    setdata(
                        it.data.sleepCompareMap,
                        sleepCompareMap.model,
                        binding.mChartInfoCompare
                    )
                }

            } else {
                // Padding runs only when at least one side has entries, and week lists (type 2)
                // are used as returned. The padded lists are written back into the reply object,
                // so setChartdata reads the padded versions.
                if((it.data.sleepMap.list!=null&&it.data.sleepMap.list.size!=0)||(it.data.sleepCompareMap.list!=null&&it.data.sleepCompareMap.list.size!=0)
                ){
                    when (type) {
                        4 -> {
                            it.data.sleepMap.list = it.data.fillMissingData(it.data.sleepMap.list)
                            it.data.sleepCompareMap.list =
                                it.data.fillMissingData(it.data.sleepCompareMap.list)

                        }
                        3 -> {
                            // Each side is padded against its own month text, because the two
                            // months can have different day counts.
                            it.data.sleepMap.list = it.data.fillMissingDataNewMonth(it.data.sleepMap.list,binding.tvShowDate.text.toString())
                            it.data.sleepCompareMap.list =
                                it.data.fillMissingDataNewMonth(it.data.sleepCompareMap.list,binding.tvHideDate.text.toString())
                        }


                    }
                }
                // Charts even when both lists are empty; setChartdata then clears the chart so
                // that its no-data text shows.
                setChartdata(it.data)

            }


            binding.comprehensiveContent.text = it.data.comprehensiveContent
            setAvgInfo(it.data)
        }
    }

    /**
     * Fills one day panel: the total-sleep text, the segment strip, and the fall-asleep and
     * wake-up times. Segments in data.value are walked in order. Wherever a segment does not start
     * one second after the previous one ends, a gap entry with sleep type 999 is inserted, so the
     * strip has no holes. previousEndTimeEnd adds up every length, gaps included, and is passed to
     * the strip as its total.
     */
    private fun setdata(data: SleepCompareBean.Value, model: SleepCompareBean.ModelDay, itemView: SleepChartInfoLinechartBinding) {

        //计算总共时长
        val totalTime = (model.endTime.toLong() - model.startTime) / 60

        // The displayed total is deep plus light only; inserted gap entries do not count toward
        // it.
        val average = model.deepSleepTotal + model.lightSleepTotal
        val sleepInfo = TimeUtils.secToStrMinutes(average.toLong())
        val s = getString(R.string.sleep_time, sleepInfo[0], sleepInfo[1])
        itemView.mSleepTime.text = SpannableUtils.setStrSpan(
            s, 23, getColor(R.color.black), 1, 0,
            sleepInfo[0].length, s.length - 1 - sleepInfo[1].length, s.length - 1
        )
        // previousEndTime is where the last segment ended, in seconds; previousEndTimeEnd is the
        // running length of everything added to rebuild so far.
        var previousEndTime = 0L
        var previousEndTimeEnd = 0
        val rebuild: MutableList<SleepCompareBean.ModelDayItem> = mutableListOf()
        data.value.forEachIndexed { index, item ->
            if (index == 0) {
                // 第一条数据直接添加
                rebuild.add(item)
            } else {
                // Worked example: the first segment starts at 1000 with length 600, so
                // previousEndTime is 1600. A next start of 1601 counts as contiguous. A next start
                // of 1800 instead gives unSleep = 200 and a gap entry built from (199, 1601, 999),
                // and the total reaches 600 + 199 before the second segment's length is added.
                if (previousEndTime + 1 == getSecondTime(item.sleepStartTime)) {
                    // 与上一段连续则直接添加该数据
                    rebuild.add(item)
                } else {
                    val unSleep =
                        getSecondTime(item.sleepStartTime) - previousEndTime
                    val modelDayItemUnSleep = SleepCompareBean.ModelDayItem(
                        unSleep.toInt() - 1,
                        previousEndTime + 1,
                        999
                    )
                    previousEndTimeEnd += unSleep.toInt() - 1
                    rebuild.add(modelDayItemUnSleep)
                    rebuild.add(item)

                }


            }

            // Updated after every segment, the first one included, so the next comparison measures
            // from this segment's end.
            previousEndTime =
                getSecondTime(item.sleepStartTime) + item.sleepLen
            previousEndTimeEnd += item.sleepLen

        }
        // With no segments at all, the strip is hidden instead of being drawn with a zero total.
        if(rebuild.isEmpty()){
            itemView.mSLeepShow.visibility = View.GONE

        }else{
            itemView.mSLeepShow.setData(
                previousEndTimeEnd,
                rebuild,
                1
            )
            itemView.mSLeepShow.visibility = View.VISIBLE

        }


        // startTime and endTime are in seconds, hence the multiplication by 1000 before formatting
        // as HH:mm.
        itemView.mStart.text =
            "入睡" + (RxTimeTool.milliseconds2String(
                model.startTime * 1000L,
                SimpleDateFormat("HH:mm")
            ))
        itemView.mEnd.text =
            "起床" + (RxTimeTool.milliseconds2String(
                model.endTime * 1000L,
                SimpleDateFormat("HH:mm")
            ))
    }

    /**
     * Adapter for the summary table. It is created on first use, attached by initRecycle, and
     * handed a new list by setAvgInfo on every reply.
     */
    val adapter by lazy {
        object :
            CompareAdapter() {}
    }
    /**
     * Tab titles in position order; initTab maps positions 0 to 3 onto types 1 to 4.
     */
    private val mTitles = arrayOf("日", "周", "月", "年")

    val fomartStr by lazy {
        arrayOf("日期", "时长")
    }
    /**
     * Row titles for the day table. setdataListDay reads indices 0 to 4, so all five entries are
     * required.
     */
    val contentStr by lazy {
        arrayOf(
            "睡眠概况",
            "睡眠时长",
            "深睡时长",
            "浅睡时长",
            "清醒次数",
        )
    }
    /**
     * Row titles for the week, month and year table. setdataList reads indices 0 to 8, so all nine
     * entries are required.
     */
    private val contentStrNew: Array<String> by lazy {
        arrayOf(
            "睡眠概况",
            "总时长",
            "日均",
            "最多",
            "最少",
            "日均深睡",
            "日均浅睡",
            "睡眠不足天数",
            "睡眠过多天数",
        )
    }
    private val mTabEntities = ArrayList<CustomTabEntity>()


    /**
     * Seeds dayDate, mouthDate and yearDate from today, builds the four tabs and wires their
     * selection handler. Each tab sets `type`, the two titles and the default texts, refetches,
     * and switches between the two day panels and the bar chart. The day tab hides point1 and
     * point2, and the other tabs show them.
     */
    private fun initTab() {
        val now = Date()
        dayDate = com.blankj.utilcode.util.TimeUtils.date2String(now, "yyyy-MM-dd")
        mouthDate = com.blankj.utilcode.util.TimeUtils.date2String(now, "yyyy-MM")
        yearDate = com.blankj.utilcode.util.TimeUtils.date2String(now, "yyyy")

        mTabEntities.clear()
        for (title in mTitles) {
            mTabEntities.add(TabEntity(title, android.R.drawable.ic_delete, android.R.drawable.ic_delete))
        }
        binding.commonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.commonTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        type = 1
                        binding.showTitle.text = "选择日期"
                        binding.hideTitle.text = "对比日期"
                        binding.tvShowDate.text =
                            SimpleDateFormat("yyyy-MM-dd").format(
                                getdateMunise(-1)
                            )
                        binding.tvHideDate.text =
                            SimpleDateFormat("yyyy-MM-dd").format(
                                getdateMunise(
                                    -2
                                )
                            )
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),id_2
                        )
                        binding.mChartInfoDay.sleepViewParent.visibility = View.VISIBLE
                        binding.mChartInfoCompare.sleepViewParent.visibility = View.VISIBLE
                        binding.mChartInfo.barParent.visibility = View.GONE
                        binding.point2.visibility = View.GONE
                        binding.point1.visibility = View.GONE

                    }

                    1 -> {
                        binding.showTitle.text = "选择周"
                        binding.hideTitle.text = "对比周"
                        binding.point2.visibility = View.VISIBLE
                        binding.point1.visibility = View.VISIBLE
                        type = 2
                        // Defaults to last week against the week before it: on any day of week W,
                        // W−1 is selected and W−2 is compared.
                        binding.tvShowDate.text = getPreviousWeekDateRange(1)
                        binding.tvHideDate.text = getPreviousWeekDateRange(2)
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),id_2
                        )
                        binding.mChartInfo.barParent.visibility = View.VISIBLE
                        binding.mChartInfoDay.sleepViewParent.visibility = View.GONE
                        binding.mChartInfoCompare.sleepViewParent.visibility = View.GONE


                    }

                    2 -> {
                        binding.showTitle.text = "选择月"
                        binding.hideTitle.text = "对比月"
                        binding.point2.visibility = View.VISIBLE
                        binding.point1.visibility = View.VISIBLE
                        type = 3
                        // Defaults to last month against the month before it, that is M−1 against
                        // M−2.
                        binding.tvShowDate.text = getPreviousMonthDateRange(1)
                        binding.tvHideDate.text = getPreviousMonthDateRange(2)
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),id_2
                        )
                        binding.mChartInfo.barParent.visibility = View.VISIBLE
                        binding.mChartInfoDay.sleepViewParent.visibility = View.GONE
                        binding.mChartInfoCompare.sleepViewParent.visibility = View.GONE
                    }

                    3 -> {
                        binding.showTitle.text = "选择年"
                        binding.hideTitle.text = "对比年"
                        binding.point2.visibility = View.VISIBLE
                        binding.point1.visibility = View.VISIBLE
                        // The year tab compares the current year (yearDate from initTab) with the
                        // previous year, computed here from a fresh calendar moved back one year.
                        val mNowCalendar5 = Calendar.getInstance()
                        mNowCalendar5.add(Calendar.YEAR, -1)
                        val nowDate5 = SimpleDateFormat(
                            "yyyy",
                            Locale.getDefault()
                        ).format(mNowCalendar5.time)

                        binding.tvShowDate.text = yearDate
                        binding.tvHideDate.text = nowDate5
                        // `type` is set after the texts but before the fetch, so the observer
                        // treats the reply as a year comparison.
                        type = 4
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),id_2
                        )
                        binding.mChartInfo.barParent.visibility = View.VISIBLE
                        binding.mChartInfoDay.sleepViewParent.visibility = View.GONE
                        binding.mChartInfoCompare.sleepViewParent.visibility = View.GONE
                    }
                }
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    /**
     * JvmName renames the generated setter, so Java callers assign this property through
     * setId(...).
     */
    @set:JvmName("setId")
    var id_2 = ""

    /**
     * Returns the yyyy-MM text of the month that lies monthCount months before now. Calendar.add
     * crosses year ends, so 1 taken from January gives December of the previous year.
     */
    fun getPreviousMonthDateRange(monthCount: Int): String {
        val calendar = Calendar.getInstance()

        calendar.add(Calendar.MONTH, -monthCount)
        val nowDate5 = SimpleDateFormat(
            "yyyy-MM",
            Locale.getDefault()
        ).format(calendar.time)

        return nowDate5
    }

    /**
     * Returns "Monday至Sunday" in yyyy-MM-dd for the week weekCount weeks back, using Monday-first
     * weeks, so 1 means last week.
     */
    fun getPreviousWeekDateRange(weekCount: Int): String {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY // 设置周一为一周的第一天
        calendar.time


        // 回滚到weekCount周前的周一
        val startTime = calendar.clone() as Calendar
        // Both ends are cloned from the same calendar and moved back by the same number of weeks
        // before snapping to Monday and Sunday, so together they bracket a single week.
        startTime.add(Calendar.WEEK_OF_YEAR, -weekCount)
        startTime[Calendar.DAY_OF_WEEK] = Calendar.MONDAY // 设置为该周周一

        // 计算weekCount周前的周日
        val endTime = calendar.clone() as Calendar
        endTime.add(Calendar.WEEK_OF_YEAR, -weekCount)
        endTime[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val previousWeek = dateFormat.format(startTime.time) + "至" + dateFormat.format(endTime.time)

        return previousWeek
    }


    /**
     * Period code shared by every handler: 1 day, 2 week, 3 month, 4 year. The observer,
     * setAvgInfo, setdataList and setChartdata all branch on it.
     */
    var type = 1
    /**
     * Written by tab and picker handlers. Requests take the current texts of tvShowDate and
     * tvHideDate, either directly or through dayDate just after it has been copied from
     * tvShowDate.
     */
    var dayDate = ""
    var weekDate = ""
    var mouthDate = ""
    var yearDate = ""
    var listdate = arrayListOf<String>()

    /**
     * Turns the two period lists into two grouped stacked bar data sets, one per period, with each
     * entry stacking deep then light in hours. Entries are paired by index, so position i of the
     * selected list sits beside position i of the compare list. Each entry also carries a detail
     * list [label, deep, light, compare deep, compare light], which the x-axis labels and the
     * markers read.
     */
    private fun setChartdata(data: SleepCompareBean) {
        val values = ArrayList<BarEntry>()
        val values2 = ArrayList<BarEntry>()
        // Copied into mutable lists so that month padding can append without changing the reply's
        // lists.
        val constantQueue1 = data.sleepMap.list.toMutableList()
        val constantQueue2 = data.sleepCompareMap.list.toMutableList()
        if (constantQueue1.size < constantQueue2.size) {
            constantQueue2.indices.reversed()
        } else {
            constantQueue1.indices.reversed()
        }
        // Month padding gives the shorter list zero entries that carry the longer list's dates at
        // the same indices. For example, 30 selected days against 31 compare days gives i = 1 and
        // one zero entry dated like compare[30].
        if (type == 3) {
            // 月对比时补齐较短的一组数据
            val i =  constantQueue2.size- constantQueue1.size
            if(i>0){
                for (j in 1..i){
                    constantQueue1.add(constantQueue1.size, SleepCompareBean.Model(constantQueue2[constantQueue1.size].date, "0", "0", 0))
                }
            }else if(i<0){
                for (j in 1..-i){
                    constantQueue2.add(constantQueue2.size, SleepCompareBean.Model(constantQueue1[constantQueue2.size].date, "0", "0", 0))
                }
            }
        }

        constantQueue1.let {
            if (it.size > 0) {
                val count = it.size

                // The loop also reads constantQueue2[i], so the compare list must be at least as
                // long as the selected one; after month padding the two are equal in length.
                for (i in 0 until count) {
                    var deepHours: Float? = null
                    var lightHours: Float? = null

                    // When the selected side lacks a deep or a light value, no selected bar is
                    // added at this index, but the compare bar still is.
                    if( it[i].deep!=null){
                        // Divides by 60, so "90" becomes 1.5.
                        deepHours = it[i].deep.toFloat() / 60
                    }

                    if( it[i].light!=null){
                        lightHours = it[i].light.toFloat() / 60
                    }

                    val deepHoursCompare = constantQueue2[i].deep.toFloat() / 60

                    val lightHoursCompare = constantQueue2[i].light.toFloat() / 60

                    val details = ArrayList<String>()

                    // Only the first detail string differs by type: the weekday name for weeks,
                    // and the entry's own date for months and years.
                    when (type) {
                        2 -> {
                            details.add(weeker[i])
                            details.add(deepHours.toString())
                            details.add(lightHours.toString())
                            details.add(deepHoursCompare.toString())
                            details.add(lightHoursCompare.toString())
                            if (deepHours != null && lightHours != null)
                                values.add(BarEntry(i.toFloat(), floatArrayOf(deepHours, lightHours), details))
                            values2.add(BarEntry(i.toFloat(), floatArrayOf(deepHoursCompare, lightHoursCompare), details))

                        }

                        3 -> {
                            details.add(it[i].date)
                            details.add(deepHours.toString())
                            details.add(lightHours.toString())
                            details.add(deepHoursCompare.toString())
                            details.add(lightHoursCompare.toString())
                            if (deepHours != null && lightHours != null)
                                values.add(BarEntry(i.toFloat(), floatArrayOf(deepHours, lightHours), details))
                            values2.add(BarEntry(i.toFloat(), floatArrayOf(deepHoursCompare, lightHoursCompare), details))

                        }

                        4 -> {
                            details.add(it[i].date)
                            details.add(deepHours.toString())
                            details.add(lightHours.toString())
                            details.add(deepHoursCompare.toString())
                            details.add(lightHoursCompare.toString())
                            if (deepHours != null && lightHours != null)
                                values.add(BarEntry(i.toFloat(), floatArrayOf(deepHours, lightHours), details))
                            values2.add(BarEntry(i.toFloat(), floatArrayOf(deepHoursCompare, lightHoursCompare), details))

                        }
                    }


                }


            }
        }

        // Vertical zoom is disabled; horizontal zoom comes from setChartData below.
        binding.mChartInfo.mBarChart.setScaleYEnabled(false)
        val mBarChart = binding.mChartInfo.mBarChart

        // With no entries on either side the chart is cleared, which makes it draw its no-data
        // text.
        if (values.size == 0 && values2.size == 0) {
            binding.mChartInfo.mBarChart.clear()
        } else {
            val dataSets = ArrayList<IBarDataSet>()
            val set1 = BarDataSet(values, "1")
            // Two colours because each bar stacks two values: the first colours the deep part and
            // the second the light part.
            set1.colors = getColors()
            set1.setDrawValues(false)
            val legend = mBarChart.legend
            legend.isEnabled = false


            dataSets.add(set1)
            val set2 = BarDataSet(values2, "2")

            set2.colors = getColorsCompare()
            set2.setDrawValues(false)

            legend.isEnabled = false


            dataSets.add(set2)

            val data = BarData(dataSets)

            // 获取数据集数量
            val dataSetCount = data.dataSetCount

            // With barWidth 0.34, barSpace 0.03 and groupSpace 0.14, one pair takes
            // 2×(0.34+0.03)+0.14 = 0.88 x units.
            var groupSpace = 0.14f // 增加组之间的间距

            var barSpace = 0.03f // 柱子之间的间距，保持较小的间距

            if (type == 3) {
                // calculateBarWidth(2) returns 0.38 after clamping; with groupSpace 0.16, one pair
                // takes 2×(0.38+0.03)+0.16 = 0.98 x units.
                data.barWidth = (calculateBarWidth(dataSetCount))
                groupSpace = 0.16f // 增加组之间的间距
            } else {
                data.barWidth = (0.34f)
            }


            // groupBars places the two sets side by side starting at x = 0, moving each entry's x
            // to its slot in the group.
            data.groupBars(0f, groupSpace, barSpace)
            // Sets the horizontal zoom from the number of selected entries before the data is
            // attached; see scaleNum.
            setChartData(
                values.size,
                binding.mChartInfo.mBarChart
            )
            mBarChart.data = data

            // 设置 X 轴的位置
            val xAxis = mBarChart.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM

            // 不绘制 X 轴网格线
            xAxis.setDrawGridLines(false)

            // 设置 Y 轴坐标轴起始点为 0
            val leftAxis = mBarChart.axisLeft
            leftAxis.axisMinimum = 0f
            leftAxis.gridColor = mBarChart.resources.getColor(R.color.col_0F2)
            leftAxis.setDrawAxisLine(false)
            leftAxis.setDrawLabels(true)
            leftAxis.textColor = mBarChart.resources.getColor(R.color.col_c7c)
            val formatter: IValueFormatter = MyYAxisValueFormatter(mBarChart.context)
            set1.valueFormatter = formatter

            // X 轴标签显示对应条目的日期
            mBarChart.xAxis.valueFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    val xl = value.toInt()
                    val index = xl
                    return if (index in values.indices) (values[index].data as MutableList<String>)[0]
                    else ""
                }
            }
            // Asks for six left-axis labels without forcing the count, so the chart can choose
            // round steps.
            leftAxis.setLabelCount(6, false)


// 设置自定义虚线效果
            val dashPathEffect = DashPathEffect(
                floatArrayOf(5f, 5f), // 第一个值是线段的长度，第二个值是间隔的长度
                0f // 初始偏移量
            )
            leftAxis.gridDashedLine = dashPathEffect


            xAxis.granularity = 1f // 设置 X 轴标签间隔为1

            val rightAxis = mBarChart.axisRight
            rightAxis.isEnabled = false
            mBarChart.axisLeft.setDrawGridLines(false)
            mBarChart.setTouchEnabled(true)
            mBarChart.setScaleEnabled(true)
            // The marker is given the chart so it can position itself against the chart's bounds.
            val mv = SleepCompareMarkView(requireActivity(),R.layout.custom_marker_view_compare)
            mBarChart.marker = mv as IMarker
            mv.setChartView(mBarChart)
            mBarChart.setPinchZoom(false)

            // 禁用双击缩放
            mBarChart.setDoubleTapToZoomEnabled(false)
            // Centred labels sit under the middle of each group, which groupBars places between
            // integer x values.
            mBarChart.xAxis.setCenterAxisLabels(true)

            mBarChart.xAxis.axisMinimum = 0f // 设置 X 轴最小值
            // The x axis runs from 0 to values.size, so each group owns one unit.
            mBarChart.xAxis.axisMaximum = values.size.toFloat() // 设置 X 轴最大值，适应数据范围
            // The final spacing is 2×(0.36+0.04)+0.2 = 1.0, so each pair fills exactly one x unit
            // and lines up with the 0..values.size axis range.
            data.barWidth = 0.36f
            data.groupBars(0f,0.2f,0.04f)
// 刷新图表
            mBarChart.invalidate()
        }


    }

    /**
     * Formats a bar value given in hours. Multiplying by 60 undoes the division in setChartdata
     * before TimeUtils.secToStrMinutes and the sleep_time string format the result.
     */
    class MyYAxisValueFormatter(var context: Context) : IValueFormatter {


        override fun getFormattedValue(
            value: Float,
            entry: Entry?,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler?
        ): String {
            // 返回格式化后的字符串
            val sleepInfo = TimeUtils.secToStrMinutes((value * 60).toLong())
            val s = context.getString(R.string.sleep_time, sleepInfo[0], sleepInfo[1])
            return s

        }
    }

    /**
     * Horizontal zoom per entry; see scaleNum.
     */
    private val scalePercent = 0.13333334f// 自定义滑动的百分比

    /**
     * Applies an x-only scale matrix to the chart's viewport, leaving the y scale at 1.
     */
    private fun setChartData(count: Int, mChart: BarChart) {

        val m = Matrix()
        val sc = scaleNum(count)
        m.postScale(sc, 1f)
        // 给定matrix改变当前滑动的比例
        mChart.viewPortHandler.refresh(m, mChart, false)

    }

    // 根据数据长度重新计算图表的滑动比例
    private fun scaleNum(xCount: Int): Float {




        // Grows linearly with the entry count: 7 weekly entries give 0.93, 30 daily entries give
        // 4.0 and 12 months give 1.6.
        return xCount * scalePercent
    }

    // 统计清醒片段（类型 999）的数量
    private fun getListSize(value: List<SleepCompareBean.ModelDayItem>): String {
        // Counts entries with sleepType 999, which is the type setdata gives to inserted gap
        // segments.
        var count = 0
        for (item in value) {
            if (item.sleepType == 999) {
                count++
            }
        }
        return count.toString()
    }

    /**
     * Uses the day table when type is 1 and the period table otherwise, then hands the new list to
     * the adapter.
     */
    private fun setAvgInfo(value: SleepCompareBean) {

        val dataList = ArrayList<ValueMap>()

        if (type == 1) {
            setdataListDay(contentStr, value.sleepMap, value.sleepCompareMap, dataList)
        } else {
            setdataList(contentStrNew, value.sleepMap, value.sleepCompareMap, dataList)
        }
        adapter.setNewInstance(dataList)


    }

    /**
     * Builds nine rows for weeks, months and years. The first is a header with both period texts;
     * the rest are count, average, most, least, average deep, average light, short-sleep count and
     * long-sleep count. A row's state is 1 when the selected value is higher, 2 when it is lower,
     * 0 when equal and 3 when either side has a count of 0. A side with a count of 0 shows "--".
     */
    private fun setdataList(
        contentStr: Array<String>,
        valueData: SleepCompareBean.Value,
        valueDataCompare: SleepCompareBean.Value,
        dataList: ArrayList<ValueMap>
    ): ArrayList<ValueMap> {
        //第0条，横行排列,日期
        val model0 = ValueMap()
        model0.title = (contentStr[0])
        // Week texts have the form "yyyy-MM-dd至yyyy-MM-dd". Splitting on 至 and dropping the first
        // five characters of each half leaves MM-dd. Both halves are ten characters long, so
        // split[0].length also ends the second half.
        if (type == 2) {
            val split = binding.tvHideDate.text.toString().split("至")
            val substring = split[0].substring(5, split[0].length)
            model0.valueCompare = ("对比周" + "\n" + substring)
            val substring1 = split[1].substring(5, split[0].length)

            model0.valueCompare = model0.valueCompare + ("至" + substring1)
            val split1 = binding.tvShowDate.text.toString().split("至")
            val substring3 = split1[0].substring(5, split1[0].length)

            model0.value = ("选择周" + "\n" + substring3)
            val substring4 = split1[1].substring(5, split1[0].length)
            model0.value = model0.value + ("至 " + substring4)
        } else {
            when (type) {
                3 -> {
                    model0.valueCompare = "对比月" + "\n" + binding.tvHideDate.text
                    model0.value =
                        "选择月" + "\n" + binding.tvShowDate.text
                }
                4 -> {
                    model0.valueCompare = "对比年" + "\n" + binding.tvHideDate.text
                    model0.value =
                        "选择年" + "\n" + binding.tvShowDate.text
                }
                else -> {
                    model0.valueCompare = "对比日期" + "\n" + binding.tvHideDate.text
                    model0.value =
                        "选择日期" + "\n" + binding.tvShowDate.text
                }

            }

        }
        model0.state = (0)

        dataList.add(model0)

        //第1条，天数
        val model1 = ValueMap()
        model1.title = (contentStr[1])
        // Counts of 6 and 5 give state 1; counts of 6 and 0 give state 3, and the compare side
        // shows --天.
        model1.state = (if (valueData.count.toInt() > 0 && valueDataCompare.count.toInt() > 0)
            when {//对比前后数据,判断上升还是下降,或者无变化
                valueData.count.toInt() > valueDataCompare.count.toInt() -> 1
                valueData.count.toInt() < valueDataCompare.count.toInt() -> 2
                else -> 0
            }
        else 3)


        model1.valueCompare =
            (if (valueDataCompare.count.toInt() > 0) valueDataCompare.count else "--").toString() + '天'

        model1.value =
            (if (valueData.count.toInt() > 0) valueData.count else "--").toString() + '天'
        dataList.add(model1)


        //第2条，日均时长
        val model2 = ValueMap()
        model2.title = (contentStr[2])
        // Compares avg but gates on count, as every row below does. An avg of 420 against 390
        // gives state 1 and the text 7小时0分.
        model2.state = (if (valueData.count.toInt() > 0 && valueDataCompare.count.toInt() > 0)
            when {//对比前后数据,判断上升还是下降,或者无变化
                valueData.avg.toInt() > valueDataCompare.avg.toInt() -> 1
                valueData.avg.toInt() < valueDataCompare.avg.toInt() -> 2
                else -> 0
            }
        else 3)


        model2.valueCompare =
            if (valueDataCompare.count.toInt() > 0) formatMinutesToHoursAndMinutes(valueDataCompare.avg.toInt())  else "--小时"
        model2.value = (
            if (valueData.count.toInt() > 0) formatMinutesToHoursAndMinutes(valueData.avg.toInt()) else "--小时")

        dataList.add(model2)

        //第3条，最多睡眠
        val model3 = ValueMap()
        model3.title = (contentStr[3])

        model3.state = (if (valueData.count.toInt() > 0 && valueDataCompare.count.toInt() > 0)
            when {//对比前后数据,判断上升还是下降,或者无变化
                valueData.max.toInt() > valueDataCompare.max.toInt() -> 1
                valueData.max.toInt() < valueDataCompare.max.toInt() -> 2
                else -> 0
            }
        else 3)

        model3.valueCompare =
            if (valueDataCompare.count.toInt() > 0) formatMinutesToHoursAndMinutes(valueDataCompare.max.toInt()) else "--小时"

        model3.value =
        (if (valueData.count.toInt() > 0) formatMinutesToHoursAndMinutes(valueData.max.toInt()) else "--小时")

        dataList.add(model3)
//第4条，最少睡眠
        val model4 = ValueMap()
        model4.title = (contentStr[4])
        model4.state = (if (valueData.count.toInt() > 0 && valueDataCompare.count.toInt() > 0)
            when {//对比前后数据,判断上升还是下降,或者无变化
                valueData.min.toInt() > valueDataCompare.min.toInt() -> 1
                valueData.min.toInt() < valueDataCompare.min.toInt() -> 2
                else -> 0
            }
        else 3)


        model4.valueCompare =
            if (valueDataCompare.count.toInt() > 0) formatMinutesToHoursAndMinutes(valueDataCompare.min.toInt()) else "--小时"

        model4.value =
        (if (valueData.count.toInt() > 0) formatMinutesToHoursAndMinutes(valueData.min.toInt()) else "--小时")

        dataList.add(model4)

        val model5 = ValueMap()
        model5.title = (contentStr[5])
        model5.state = (if (valueData.count.toInt() > 0 && valueDataCompare.count.toInt() > 0)
            when {//对比前后数据,判断上升还是下降,或者无变化
                valueData.deepAvg.toInt() > valueDataCompare.deepAvg.toInt() -> 1
                valueData.deepAvg.toInt() < valueDataCompare.deepAvg.toInt() -> 2
                else -> 0
            }
        else 3)




        model5.valueCompare =
            if (valueDataCompare.count.toInt() > 0) formatMinutesToHoursAndMinutes(valueDataCompare.deepAvg.toInt()) else "--小时"

        model5.value =
        (if (valueData.count.toInt() > 0) formatMinutesToHoursAndMinutes(valueData.deepAvg.toInt()) else "--小时")

        dataList.add(model5)

        val model6 = ValueMap()
        model6.title = (contentStr[6])
        model6.state = (if (valueData.count.toInt() > 0 && valueDataCompare.count.toInt() > 0)
            when {//对比前后数据,判断上升还是下降,或者无变化
                valueData.lightAvg.toInt() > valueDataCompare.lightAvg.toInt() -> 1
                valueData.lightAvg.toInt() < valueDataCompare.lightAvg.toInt() -> 2
                else -> 0
            }
        else 3)


        model6.valueCompare =
            if (valueDataCompare.count.toInt() > 0) formatMinutesToHoursAndMinutes(valueDataCompare.lightAvg.toInt()) else "--小时"


        model6.value =
         if (valueData.count.toInt() > 0) formatMinutesToHoursAndMinutes(valueData.lightAvg.toInt()) else "--小时"

        dataList.add(model6)


        val model7 = ValueMap()
        model7.title = (contentStr[7])
        model7.state = (if (valueData.count.toInt() > 0 && valueDataCompare.count.toInt() > 0)
            when {//对比前后数据,判断上升还是下降,或者无变化
                valueData.sleepLackCount.toInt() > valueDataCompare.sleepLackCount.toInt() -> 1
                valueData.sleepLackCount.toInt() < valueDataCompare.sleepLackCount.toInt() -> 2
                else -> 0
            }
        else 3)


        // Count rows take the 次 suffix instead of a duration.
        model7.valueCompare =
            if (valueDataCompare.count.toInt() > 0) valueDataCompare.sleepLackCount.toString()+'次' else "--次"


        model7.value =
        if (valueData.count.toInt() > 0) valueData.sleepLackCount.toString()+'次' else "--次"
        dataList.add(model7)


        val model8 = ValueMap()
        model8.title=(contentStr[8])


        model8.state= (if (valueData.count.toInt() > 0 && valueDataCompare.count.toInt() > 0)
            when {//对比前后数据,判断上升还是下降,或者无变化
                valueData.sleepMuchCount.toInt() > valueDataCompare.sleepMuchCount.toInt() -> 1
                valueData.sleepMuchCount.toInt() < valueDataCompare.sleepMuchCount.toInt() -> 2
                else -> 0
            }
        else 3)


        model8.valueCompare=(if (valueDataCompare.count.toInt() > 0) valueDataCompare.sleepMuchCount.toString()+'次' else "--次")


        model8.value=(if (valueData.count.toInt() > 0) valueData.sleepMuchCount.toString()+'次' else "--次")


        dataList.add(model8)



        return dataList
    }

    /**
     * Day table with five rows: header, total, deep, light and awake count, all read from each
     * side's model. Every row is gated on deep plus light being above 0 on both sides, so a day
     * with only light sleep still compares its zero deep total.
     */
    private fun setdataListDay(
        contentStr: Array<String>,
        valueData: SleepCompareBean.Value,
        valueDataCompare: SleepCompareBean.Value,
        dataList: ArrayList<ValueMap>
    ): ArrayList<ValueMap> {
        //第0条，横行排列,日期
        val model0 = ValueMap()
        model0.title = (contentStr[0])
        if (type == 2) {
            val split = binding.tvHideDate.text.toString().split("至")
            val substring = split[0].substring(5, split[0].length)
            model0.valueCompare = ("对比日期" + "\n" + substring)
            val substring1 = split[1].substring(5, split[0].length)

            model0.valueCompare = model0.valueCompare + ("至" + substring1)
            val split1 = binding.tvShowDate.text.toString().split("至")
            val substring3 = split1[0].substring(5, split1[0].length)

            model0.value = ("选择日期" + "\n" + substring3)
            val substring4 = split1[1].substring(5, split1[0].length)
            model0.value = model0.value + ("至" + substring4)
        } else {
            model0.valueCompare = "对比日期" + "\n" + binding.tvHideDate.text
            model0.value =
                "选择日期" + "\n" + binding.tvShowDate.text


        }
        model0.state = (0)
        dataList.add(model0)

        //第1条，总时长
        val model1 = ValueMap()
        model1.title = (contentStr[1])
        // Deep plus light, formatted as hours and minutes: 300 + 135 = 435 gives 7小时15分.
        val sleepTotal = valueData.model.deepSleepTotal + valueData.model.lightSleepTotal
        val sleepTotalCompare = valueDataCompare.model.deepSleepTotal + valueDataCompare.model.lightSleepTotal

        model1.state = (if (sleepTotal > 0 && sleepTotalCompare > 0)
            when {//对比前后数据,判断上升还是下降,或者无变化
                sleepTotal > sleepTotalCompare -> 1
                sleepTotal < sleepTotalCompare -> 2
                else -> 0
            }
        else 3)



        model1.valueCompare =
          if (sleepTotalCompare > 0)formatMinutesToHoursAndMinutes(sleepTotalCompare) else "--小时"


        model1.value =
           if (sleepTotal > 0) formatMinutesToHoursAndMinutes(sleepTotal) else "--小时"

        dataList.add(model1)


        //第2条，深睡时长
        val model2 = ValueMap()
        model2.title = (contentStr[2])
        val sumDeep1 = valueData.model.deepSleepTotal + valueData.model.lightSleepTotal
        val sumDeep2 = valueDataCompare.model.deepSleepTotal + valueDataCompare.model.lightSleepTotal

        model2.state = (if (sumDeep1 > 0 && sumDeep2 > 0)
            when {//对比前后数据,判断上升还是下降,或者无变化
                valueData.model.deepSleepTotal > valueDataCompare.model.deepSleepTotal -> 1
                valueData.model.deepSleepTotal < valueDataCompare.model.deepSleepTotal -> 2
                else -> 0
            }
        else 3)



        model2.valueCompare =
          if (sumDeep2 > 0) formatMinutesToHoursAndMinutes(valueDataCompare.model.deepSleepTotal) else "--小时"



        model2.value = (
           if (sumDeep1 > 0) formatMinutesToHoursAndMinutes(valueData.model.deepSleepTotal) else "--小时")

        dataList.add(model2)

        //第3条，浅睡时长
        val model3 = ValueMap()
        model3.title = (contentStr[3])
        val sumLight1 = valueData.model.deepSleepTotal + valueData.model.lightSleepTotal
        val sumLight2 = valueDataCompare.model.deepSleepTotal + valueDataCompare.model.lightSleepTotal

        model3.state = (if (sumLight1 > 0 && sumLight2 > 0)
            when {//对比前后数据,判断上升还是下降,或者无变化
                valueData.model.lightSleepTotal > valueDataCompare.model.lightSleepTotal -> 1
                valueData.model.lightSleepTotal < valueDataCompare.model.lightSleepTotal -> 2
                else -> 0
            }
        else 3)

        model3.valueCompare =
 if (sumLight2 > 0) formatMinutesToHoursAndMinutes(valueDataCompare.model.lightSleepTotal) else "--小时"

        model3.value =
         (if (sumLight1 > 0) formatMinutesToHoursAndMinutes(valueData.model.lightSleepTotal) else "--小时")


        dataList.add(model3)

        //第4条，清醒次数
        val model4 = ValueMap()
        model4.title = (contentStr[4])
        val sumAwake1 = valueData.model.deepSleepTotal + valueData.model.lightSleepTotal
        val sumAwake2 = valueDataCompare.model.deepSleepTotal + valueDataCompare.model.lightSleepTotal
        // soberSleepCount is shown as it is; whether each side counts as having data still depends
        // on the deep-plus-light sums above.
        val sleepCount1 = valueData.model.soberSleepCount
        val sleepCount2 = valueDataCompare.model.soberSleepCount
        model4.state = (if (sumAwake1 > 0 && sumAwake2 > 0)

            when {//对比前后数据,判断上升还是下降,或者无变化
                sleepCount1 > sleepCount2 -> 1
                sleepCount1 <sleepCount2 -> 2
                else -> 0
            }
        else 3)


        model4.value = ((if (sumAwake1 > 0) sleepCount1.toString() else "--") + '次')


        model4.valueCompare = (
           (if (sumAwake2> 0) sleepCount2.toString() else "--") + '次'
        )

        dataList.add(model4)
        return dataList
    }

    /**
     * Narrows the bars as the number of data sets grows, clamped to the range 0.29 to 0.38. The
     * only caller always passes 2, since setChartdata adds two sets, so (1.0 − 0.1)/2 = 0.45 is
     * clamped to 0.38.
     */
    private fun calculateBarWidth(dataCount: Int): Float {
        // 根据数据集数量动态调整柱子宽度
        val baseBarWidth = 1.0f
        val minBarWidth = 0.29f // 最小宽度
        val maxBarWidth = 0.38f // 最大宽度

        // 使用简单的线性公式来调整宽度
        val adjustedWidth = (baseBarWidth - (dataCount - 1) * 0.1f) / dataCount
        return max(minBarWidth, min(maxBarWidth, adjustedWidth))
    }

    fun initRecycle() {
        // A vertical list that shows the summary rows through the lazy adapter.
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = adapter

    }

    private fun formatMinutesToHoursAndMinutes(minutes: Int): String {
        // Splits minutes with integer division: 135 gives 2小时15分. Negative input keeps Kotlin's
        // truncation toward zero, so −75 gives -1小时-15分.
        val hours = minutes / 60
        val remainingMinutes = minutes % 60
        return hours.toString()+"小时" + remainingMinutes + "分"
    }

    /**
     * Stack colours for the selected period, deep first and light second.
     */
    private fun getColors(): List<Int> {
        return listOf(
            resources.getColor(R.color.col_9BDd),
            resources.getColor(R.color.col_3EA)
        )
    }

    /**
     * Stack colours for the compare period, in the same deep-then-light order.
     */
    private fun getColorsCompare(): List<Int> {
        return listOf(
            resources.getColor(R.color.col_EFF),
            resources.getColor(R.color.col_2FA)

        )
    }

    /**
     * Replaces the tap highlight with one at the bar's x and a y 10 px above its bottom edge, on
     * data set 0. Calling highlightValue with false does not call this listener again, which
     * avoids a loop. If the computed y is exactly 0, the highlight is left as the chart set it.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        e?.let {
            val entry = e as BarEntry
            val bounds = binding.mChartInfo.mBarChart.getBarBounds(entry)
            val y1 = (bounds.bottom - 10f)
            val highlight = Highlight(entry.x, y1, 0)

            // 坐标为 0 时不进行高亮
            if (y1 == 0f) {

                return
            }

            binding.mChartInfo.mBarChart.highlightValue(highlight, false)
        }

    }

    private fun setdataBarChart() {

    }

    override fun onNothingSelected() {
    }

    /**
     * Marker that shows a bar entry's detail list: data[0] as the label, data[1] and data[2] as
     * the selected deep and light hours, and data[3] and data[4] as the compare ones. It expects
     * the five-string list built in setChartdata, because toFloat throws on text that is not a
     * number.
     */
    class CustomMarkerView(context: Context, layoutResource: Int, ) : MarkerView(context, layoutResource) {
        private val timeView: TextView
        private val mDeep: TextView
        private val mLight: TextView

        init {
            val view = View.inflate(context, layoutResource, null)

            // 在初始化时找到所有的 TextView，并将其引用存储起来
            mDeep = view.findViewById(R.id.tvDeep)
            mLight = view.findViewById(R.id.tvLight)

            // 时间显示
            timeView = view.findViewById(R.id.time)

            addView(view)

        }

        @SuppressLint("SetTextI18n", "StringFormatMatches")
        override fun refreshContent(e: Entry, highlight: Highlight) {
            val data = e.data as MutableList<String>
            timeView.text = data[0]


            visibility = VISIBLE
            // "%.1f" rounds to one decimal place using the default locale, so the decimal
            // separator follows the device setting.
            val format1 = String.format("%.1f", data[1].toFloat())
            val format2 = String.format("%.1f", data[2].toFloat())
            mDeep.text = "深睡 ${format1}h  浅睡${format2}h"
            val format3 = String.format("%.1f", data[3].toFloat())
            val format4 = String.format("%.1f", data[4].toFloat())
            mLight.text = "深睡 ${format3}h  浅睡${format4}h"


        }

        /**
         * Centres the marker horizontally on the point and raises it by its own height plus 10 px,
         * so it sits above the bar.
         */
        override fun getOffset(): MPPointF {
            return MPPointF(-(width / 2).toFloat(), (-height - 10).toFloat())
        }
    }
}
