/*
 * Lets the user compare blood-oxygen readings for a selected period against a compare period at
 * day, week, month or year granularity. Tabs set `type` and default texts for tvShowDate and
 * tvHideDate. The day, month and year pickers and the week bottom sheet rewrite those labels, and
 * each one calls getXlData with type, both label texts and id_2. The observer reshapes the
 * returned lists by type. setChartdata then fills the summary adapter and the entry fields, and
 * calls initChart, which draws a line chart for days and grouped bars otherwise. Requests and the
 * observer both read `type` and the two labels at the moment they run, so those three values are
 * the state everything shares.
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
import com.weltero.health.vm.XYangCompareVm
import com.weltero.health.weight.ICompareMarkView
import com.weltero.network.model.ValueMap
import com.weltero.network.model.XlCompareBean
import com.weltero.network.model.XyangCompareBean
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class XYangCompareDataFrag : BaseVmFrag<XYangCompareVm>() {
    /**
     * Inflated on first access. setLayout returns its root, so every view reference in the
     * fragment goes through this one binding instance.
     */
    val binding: FragXlCompareDataBinding by lazy { FragXlCompareDataBinding.inflate(layoutInflater)  }
    /**
     * Day pickers: timeSelect serves tvShowDate and timeSelectCompare serves tvHideDate. The
     * compare picker only gets createPvTime inside the tvHideDate click handler, right before its
     * selectTime call.
     */
    private var timeSelect: TimeSelectCompare? = null
    private var timeSelectCompare: TimeSelectCompare? = null
    /**
     * Month pickers for the selected and the compare month. The compare one gets its start and end
     * limits in setTimeSelect, but createPvTime only when tvHideDate is clicked in the month view.
     */
    private var timeMonthSelect: TimeSelectCompare? = null
    private var timeMonthSelectCompare: TimeSelectCompare? = null
    /**
     * Year pickers, both created in setTimeSelect. The compare one is rebuilt with a fresh initial
     * date on every tvHideDate click in the year view.
     */
    var timeYearSelect: TimeSelectCompare? = null
    var timeYearSelectCompare: TimeSelectCompare? = null
    /**
     * Built once by initBottomDialog and shared by both week labels. The week field decides which
     * label its confirm button writes.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * 1 while the bottom sheet edits the selected week (tvShowDate), 2 while it edits the compare
     * week (tvHideDate). It is only read when confirm is pressed, so setting it before or after
     * show() gives the same result.
     */
    private var week = 1
    private var weekWheelView: WheelView? = null
    /**
     * Filled by setAvgInfo with the summary rows from setdataList, one row per contentStr title.
     */
    val adapter: CompareAdapter by lazy { CompareAdapter() }
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Entries for the day line chart, rebuilt on each response by setChartdata. The x-axis
     * formatter reads their payloads, and initChart looks them up by 10-minute slot index, so they
     * must be filled before initChart runs.
     */
    var lineValue: ArrayList<Entry> = ArrayList()
    var lineValueCompare: ArrayList<Entry> = ArrayList()
    /**
     * Entries for the week, month and year bar charts, rebuilt in setChartdata. The x-axis
     * formatter takes labels from barValue, and barValueCompare's size sets the x-axis maximum.
     */
    var barValue: ArrayList<BarEntry> = ArrayList()
    var barValueCompare: ArrayList<BarEntry> = ArrayList()
    /**
     * The Java-visible setter of this property is named setId. It holds the id read in initData,
     * which is sent with every getXlData request.
     */
    @set:JvmName("setId")
    var id_2 = ""
    /**
     * Granularity: 1 day, 2 week, 3 month, 4 year, matching tab positions 0 to 3. The observer's
     * reshaping, the summary's period row, the padding in setChartdata and initChart's line-or-bar
     * choice all branch on it.
     */
    var type = 1
    /**
     * Default period texts set in initTab. weekDate is also overwritten when the bottom sheet
     * confirms a selected week.
     */
    var dayDate = ""
    var weekDate = ""
    var mouthDate = ""
    var yearDate = ""
    val fomartStr by lazy { arrayOf("首次低氧时间", "低氧总次数", "低氧总时长", "夹指血氧饱和度最低", "事件分级") }
    /**
     * Titles of the eight summary rows, read by index in setdataList. Index 0 is the period row; 1
     * to 7 pair with count, avg, max, min, normal, deficiency and hyoxemia in that order.
     */
    private val contentStr by lazy { arrayOf("选择期", "测量次数", "平均血氧", "最高血氧", "最低血氧", "正常次数", "血氧不足次数", "低氧次数") }
    /**
     * Weekday names, Monday first, used by position as x labels of the week bar chart.
     */
    val weeker by lazy { arrayOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日") }
    /**
     * Tab titles; their order fixes tab positions 0 to 3 as day, week, month and year, which
     * initTab maps to types 1 to 4.
     */
    private val mTitles = arrayOf("日", "周", "月", "年")
    /**
     * Copies of the response's model and modelCompare lists, assigned in setChartdata and read by
     * initChart. Being lateinit, they must be set by setChartdata before initChart touches them.
     */
    lateinit var list: MutableList<XyangCompareBean.Model>
    private lateinit var listCompare: MutableList<XyangCompareBean.Model>
    /**
     * Horizontal zoom per bar-chart x value, used by scaleNum. Example: 30 values give 30 × 4/30 =
     * 4, a 4× zoom, while 7 values give about 0.93.
     */
    private val scalePercent = 4 / 30f

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun setViewModel(): XYangCompareVm {
        return XYangCompareVm()
    }

    /**
     * Builds the week bottom sheet, its wheel and its two buttons. Because of the null check,
     * later calls return without rebuilding anything.
     */
    fun initBottomDialog(){
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            val bottomSheetView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_layout, null)
            bottomSheetDialog?.setContentView(bottomSheetView)
            weekWheelView = bottomSheetView.findViewById(R.id.wheelView)
            weekWheelView?.setCyclic(false) 

            val weeeks = buildWeekLower26(null)
            // The first element is the newest week, normally the current one when the end is now,
            // so the selectable weeks begin with the previous week.
            weeeks.removeAt(0)
            weekWheelView?.setAdapter(ArrayWheelAdapter(weeeks))

            // 最大高度为屏幕高度的60%
            val windowHeight = resources.displayMetrics.heightPixels
            // Example: on a 2000-pixel-tall screen the peek height is 1200 pixels. The sheet is
            // also made non-hideable by dragging and opens expanded.
            val maxHeight = (windowHeight * 0.6).toInt()
            bottomSheetDialog?.behavior?.apply {
                this.peekHeight = maxHeight
                this.isHideable = false
                this.state = BottomSheetBehavior.STATE_EXPANDED
            }

            val cancelButton = bottomSheetView.findViewById<TextView>(R.id.cancel_button)
            val confirmButton = bottomSheetView.findViewById<TextView>(R.id.confirm_button)

            cancelButton.setOnClickListener {
                bottomSheetDialog?.dismiss()
            }

            confirmButton.setOnClickListener {
                val wheelView = weekWheelView ?: return@setOnClickListener
                // Writes the wheel's current item to the label chosen by week, then requests with
                // both label texts so the other side keeps its current date. Only the
                // selected-week path also updates weekDate.
                wheelView.adapter.getItem(wheelView.currentItem).apply {
                    if (week == 1) {
                        binding.tvShowDate.text = this.toString()
                        weekDate = binding.tvShowDate.text.toString()
                        mViewModel.getXlData(type, binding.tvShowDate.text.toString(), binding.tvHideDate.text.toString(), id_2)
                    } else {
                        binding.tvHideDate.text = this.toString()
                        mViewModel.getXlData(type, binding.tvShowDate.text.toString(), binding.tvHideDate.text.toString(), id_2)
                    }
                }

                bottomSheetDialog?.dismiss()
            }
        }
    }
    /**
     * Builds "yyyy-MM-dd至yyyy-MM-dd" week strings, Monday to Sunday, newest first. It starts one
     * year before today and steps one week at a time. A week is kept while its Monday, at the
     * current time of day, is before the end, which is now or shouldEnd. When shouldEnd is a week
     * start parsed at midnight, that week's own Monday is not before it, so the list stops at the
     * week before it.
     */
    private fun buildWeekLower26(shouldEnd: Date? = null): MutableList<String> {
        val oneDate = Calendar.getInstance()
        // Monday as first day makes the DAY_OF_WEEK SUNDAY call below land on the Sunday after the
        // Monday instead of the one before it.
        oneDate.firstDayOfWeek = Calendar.MONDAY
        oneDate.add(Calendar.YEAR, -1)

        val nowDate = Calendar.getInstance()
        if (shouldEnd != null) {
            nowDate.time = shouldEnd
        }

        val dayList = ArrayList<String>()
        val curdate = oneDate.clone() as Calendar

        while (true) {
            // Moves to the Monday of the current week. After the first pass every step already
            // lands on a Monday, and the time of day stays that of oneDate.
            curdate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) // 周一
            if (curdate.before(nowDate)) {
                val enddate = curdate.clone() as Calendar
                enddate.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY) // 周日
                val startOfWeek = SimpleDateFormat("yyyy-MM-dd").format(curdate.time)
                val endOfWeek = SimpleDateFormat("yyyy-MM-dd").format(enddate.time)

                dayList.add("$startOfWeek" + "至" + "$endOfWeek")

                curdate.add(Calendar.WEEK_OF_YEAR, 1) // 下一周
            }else{
                break
            }
        }
        dayList.reverse() // 按时间倒序排列
        return dayList
    }


    override fun initData() {
        super.initData()
        // getString gives null when there is no "id" argument, and toString on that null yields
        // the text "null", which is then sent as id_2.
        id_2 = arguments?.getString("id").toString()
    }

    /**
     * Sets up the tabs, empty-chart texts, pickers, summary list, both label click handlers and
     * the week sheet. It then requests yesterday against the day before, the same dates
     * setTimeSelect has just written into the labels.
     */
    override fun initView() {
        super.initView()
        initTab()
        binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455)) //无数据时的文字颜色
        binding.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBarChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455)) //无数据时的文字颜色

        // Creates the pickers that the click handlers below dereference, several of them with !!.
        setTimeSelect()
        initRecycle()
        // Opens the picker for the selected period and passes it the clicked label. The day, month
        // and year callbacks registered in setTimeSelect then set type and request with the label
        // texts.
        binding.tvShowDate.setOnClickListener {
            when (type) {
                1 -> {
                    timeSelect?.selectTime(it,"yyyy-MM-dd")
                }
                2 -> {
                    week = 1
                    // The wheel is reloaded on each click because the tvHideDate path may have
                    // swapped in the shorter compare list.
                    val weeeks = buildWeekLower26(null).apply { removeAt(0) }
                    weekWheelView?.setAdapter(ArrayWheelAdapter(weeeks))
                    bottomSheetDialog?.show()
                }
                3 -> {
                    timeMonthSelect?.selectTimeWithYearMonth(it,"yyyy-MM")
                }
                4 -> {
                    timeYearSelect?.selectTimeWithYear(it,"yyyy")
                }
            }
        }
        // Opens the picker for the compare period. For day, month and year, a compare picker is
        // rebuilt on every click. It starts one unit before the selected picker's selectTime when
        // that is set, and otherwise at the label's current date.
        binding.tvHideDate.setOnClickListener {
            when (type) {
                1 -> {
                    val date = Calendar.getInstance()
                    // Example: when selectTime holds the selected day, the compare picker opens on
                    // the day before it. Whichever string is parsed must match yyyy-MM-dd, or the
                    // parse or the !! throws.
                    if (!TextUtils.isEmpty(timeSelect!!.selectTime)){
                        date.time = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(timeSelect!!.selectTime)!!
                        date.add(Calendar.DAY_OF_YEAR, -1)
                    }else{
                        date.time = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(binding.tvHideDate.text.toString())!!
                    }
                    // This callback only requests; unlike the selected-side callbacks from
                    // setTimeSelect, it leaves type unchanged.
                    timeSelectCompare!!.createPvTime(requireContext(),date,1) {
                        mViewModel.getXlData(type, binding.tvShowDate.text.toString(), binding.tvHideDate.text.toString(), id_2)
                    }
                    timeSelectCompare!!.selectTime(it,"yyyy-MM-dd")
                }
                2 -> {
                    val weekArr = binding.tvShowDate.text.split("至")
                    if (weekArr.size >= 2) {
                        val weekStr = weekArr[0]
                        // Limits the compare wheel to weeks that start before the selected week,
                        // and nothing is removed from that list. If the label has no "至", the
                        // wheel keeps whatever list it last held.
                        val weeeks = buildWeekLower26(SimpleDateFormat("yyyy-MM-dd").parse(weekStr))
                        weekWheelView?.setAdapter(ArrayWheelAdapter(weeeks))
                    }
                    bottomSheetDialog?.show()
                    // Set after show(), which is harmless because confirm is the only reader of
                    // this value.
                    week = 2
                }
                3 -> {
                    val date = Calendar.getInstance()
                    if (!TextUtils.isEmpty(timeMonthSelect!!.selectTime)){
                        date.time = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(timeMonthSelect!!.selectTime)!!
                        // January rolls back to December of the previous year; any other month
                        // steps back one. Example: a selected month of yyyy-03 opens the compare
                        // picker on yyyy-02.
                        if (date[Calendar.MONTH] == 0) {
                            date.add(Calendar.YEAR, -1)
                            date[Calendar.MONTH] = 11
                        } else {
                            date.add(Calendar.MONTH, -1)
                        }
                    }else{
                        date.time = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(binding.tvHideDate.text.toString())!!
                    }
                    timeMonthSelectCompare!!.createPvTime(requireContext(), date, 3) {
                        mViewModel.getXlData(type, binding.tvShowDate.text.toString(), binding.tvHideDate.text.toString(), id_2)
                    }
                    timeMonthSelectCompare!!.selectTimeWithYearMonth(it,"yyyy-MM")
                }
                4 -> {
                    val date = Calendar.getInstance()
                    if (!TextUtils.isEmpty(timeYearSelect!!.selectTime)){
                        date.time = SimpleDateFormat("yyyy", Locale.getDefault()).parse(timeYearSelect!!.selectTime)!!
                        // The compare year picker opens one year before the selected year.
                        date.add(Calendar.YEAR, -1)
                    }else{
                        date.time = SimpleDateFormat("yyyy", Locale.getDefault()).parse(binding.tvHideDate.text.toString())!!
                    }

                    timeYearSelectCompare!!.createPvTime(requireContext(), date, 4) {
                        mViewModel.getXlData(type, binding.tvShowDate.text.toString(), binding.tvHideDate.text.toString(), id_2)
                    }
                    timeYearSelectCompare!!.selectTimeWithYear(it,"yyyy")
                }
            }
        }
        initBottomDialog()
        // Initial request for yesterday against the day before, with type still 1.
        mViewModel.getXlData(type, SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1)),
            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2)), id_2)

    }
    /**
     * Returns now shifted by t days, keeping the current time of day: -1 is yesterday and -2 the
     * day before.
     */
    private fun getdateMunise(t: Int): Date {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, t)
        return cal.time
    }

    /**
     * Writes the default day labels and creates the day, month and year pickers. Each
     * selected-side callback sets type and requests with the current label texts. Start limits are
     * in 1922, and end limits are the newest period each side may pick.
     */
    private fun setTimeSelect() {
        val calendar = Calendar.getInstance()
        calendar.time = getdateMunise(-1) // 昨天的日期
        binding.tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        binding.tvHideDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
        timeSelect = TimeSelectCompare()
        timeSelect?.createPvTime(requireContext(), calendar,1) {
            type = 1
            dayDate = binding.tvShowDate.text.toString()
            mViewModel.getXlData(type, dayDate, binding.tvHideDate.text.toString(), id_2)
        }
        // Calendar months are zero-based, so set(1922, 1, 1) is 1 February 1922. The end limit is
        // the same yesterday Calendar that was passed as the initial date.
        timeSelect?.startDate?.set(1922,1,1)
        timeSelect?.endDate = calendar

        timeSelectCompare = TimeSelectCompare()
        val yearMonth = Calendar.getInstance()
        SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(yearMonth.time)
        // yearMonth becomes the previous month; January rolls back to December of the previous
        // year.
        if (yearMonth[Calendar.MONTH] == 0) {
            yearMonth.add(Calendar.YEAR, -1)
            yearMonth[Calendar.MONTH] = 11
        } else {
            yearMonth.add(Calendar.MONTH, -1)
        }
        timeMonthSelect = TimeSelectCompare()
        timeMonthSelect?.createPvTime(requireContext(), yearMonth, 3) {
            type = 3
            mouthDate = binding.tvHideDate.text.toString()
            mViewModel.getXlData(type, binding.tvShowDate.text.toString(), binding.tvHideDate.text.toString(), id_2)
        }
        // Month index 1 is February, because Calendar months are zero-based.
        timeMonthSelect?.startDate?.set(Calendar.YEAR,1922)
        timeMonthSelect?.startDate?.set(Calendar.MONTH,1)
        // The clone matters: yearMonth is moved back another month right after this. Without the
        // clone, the selected picker's end limit would move with it. As written, the selected
        // month ends at last month and the compare month at the month before.
        timeMonthSelect?.endDate = yearMonth.clone() as Calendar
        yearMonth.add(Calendar.MONTH, -1)
        timeMonthSelectCompare = TimeSelectCompare()
        timeMonthSelectCompare?.startDate?.set(Calendar.YEAR,1922)
        timeMonthSelectCompare?.startDate?.set(Calendar.MONTH,1)
        timeMonthSelectCompare?.endDate = yearMonth

        val year = Calendar.getInstance()
        val lastYear = SimpleDateFormat("yyyy", Locale.getDefault()).format(year.time)
        String.format(lastYear, year.time)
        timeYearSelect = TimeSelectCompare()
        timeYearSelect?.createPvTime(requireContext(), year, 4) {
            type = 4
            mouthDate = binding.tvHideDate.text.toString()
            mViewModel.getXlData(type, binding.tvShowDate.text.toString(), binding.tvHideDate.text.toString(), id_2)
        }
        timeYearSelect?.startDate?.set(Calendar.YEAR,1922)
        // Cloned for the same reason: year is then moved back one year and used as both the
        // initial date and the end limit of the compare picker. So the selected year ends at the
        // current year and the compare year at last year.
        timeYearSelect?.endDate = year.clone() as Calendar

        timeYearSelectCompare = TimeSelectCompare()
        year.add(Calendar.YEAR, -1)
        timeYearSelectCompare?.createPvTime(requireContext(), year, 4){
            type = 4
            mViewModel.getXlData(type, binding.tvShowDate.text.toString(), binding.tvHideDate.text.toString(), id_2)
        }
        timeYearSelectCompare?.startDate?.set(Calendar.YEAR,1922)
        timeYearSelectCompare?.endDate = year
    }

    override fun observer() {
        // Reshaping happens only when at least one side has data and the API level is at least 26
        // (O); otherwise the lists reach setChartdata unchanged. setChartdata runs for every
        // response, empty or not. The type and label texts used here are the ones current at
        // delivery, not the ones the request was sent with.
        mViewModel.dataLive.observe(this) {
            if(it.data.model.isNotEmpty() || it.data.modelCompare.isNotEmpty()){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    when(type){
                        1 ->{
                            it.data.model = it.data.mapDataToTimeNodes(it.data.model)
                            it.data.modelCompare = it.data.mapDataToTimeNodes(it.data.modelCompare)
                        }
                        2 ->{
                            // Both week labels are split at "至" to get the first and last day.
                            // Each label must contain "至", or index 1 throws.
                            val timeArrx = binding.tvShowDate.text.toString().split("至")
                            val firstDay = timeArrx[0]
                            val lastDay = timeArrx[1]
                            it.data.model = it.data.fillMissingData(it.data.model,firstDay,lastDay)
                            val timeArry = binding.tvHideDate.text.toString().split("至")
                            it.data.modelCompare = it.data.fillMissingData(it.data.modelCompare,timeArry[0],timeArry[1])
                        }
                        3 ->{
                            // Month labels hold "yyyy-MM" text, passed to fillMissingData as they
                            // are.
                            it.data.model = it.data.fillMissingData(it.data.model.toMutableList(), binding.tvShowDate.text.toString())
                            it.data.modelCompare = it.data.fillMissingData(it.data.modelCompare.toMutableList(), binding.tvHideDate.text.toString())
                        }
                        4 ->{
                            it.data.model = it.data.fillMissingData(it.data.model)
                            it.data.modelCompare = it.data.fillMissingData(it.data.modelCompare)
                        }
                    }
                }
            }
            // Charts and summary are rebuilt before the comprehensive text is shown.
            this.setChartdata(it.data)
            binding.comprehensiveContent.text = it.data.comprehensiveContent
        }
    }

    /**
     * Builds the four tabs from mTitles and maps tab positions to types: 0 day, 1 week, 2 month, 3
     * year. Every switch resets both labels to default periods, requests, and shows the line chart
     * only for the day tab.
     */
    private fun initTab() {
        val date = Date()
        dayDate = TimeUtils.date2String(date,"yyyy-MM-dd")
        // weekDate spans six days ago through today, using getDateAdd(6).
        weekDate = "${TimeUtils.date2String(getDateAdd(6),"yyyy-MM-dd")}" + "至" + "$dayDate"
        mouthDate = TimeUtils.date2String(date,"yyyy-MM")
        yearDate = TimeUtils.date2String(date,"yyyy")
        mTabEntities.clear()
        for (element in mTitles) {
            mTabEntities.add(
                TabEntity(
                    element,
                    android.R.drawable.ic_delete,
                    android.R.drawable.ic_delete
                )
            )
        }
        binding.commonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.commonTabLayout.currentTab = position
                when (position) {
                    3 -> {
                        binding.showTitle.text = "选择年"
                        binding.hideTitle.text = "对比年"
                        val calendar2 = Calendar.getInstance()
                        // The year tab compares yearDate, computed when initTab ran, with the year
                        // before now.
                        calendar2.add(Calendar.YEAR, -1)
                        val date2 = calendar2.time
                        val dateFormat2 = SimpleDateFormat("yyyy", Locale.getDefault())
                        val formattedDate2 = dateFormat2.format(date2)
                        binding.tvShowDate.text = yearDate
                        binding.tvHideDate.text = formattedDate2
                        type = 4
                        mViewModel.getXlData(type, binding.tvShowDate.text.toString(), binding.tvHideDate.text.toString(), id_2)
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                    }
                    0 ->{
                        type = 1
                        binding.showTitle.text = "选择日期"
                        binding.hideTitle.text = "对比日期"
                        binding.tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1)) // 昨天的日期
                        binding.tvHideDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
                        mViewModel.getXlData(type, binding.tvShowDate.text.toString(), binding.tvHideDate.text.toString(), id_2)
                        binding.mLineChart.visibility = View.VISIBLE
                        binding.mBarChart.visibility = View.GONE
                    }
                    2 -> {
                        binding.showTitle.text = "选择月"
                        binding.hideTitle.text = "对比月"
                        // The month tab compares last month with the month before it, both as
                        // "yyyy-MM".
                        binding.tvShowDate.text = getPreviousMonthDateRange(1)
                        binding.tvHideDate.text = getPreviousMonthDateRange(2)
                        type = 3
                        mViewModel.getXlData(type, binding.tvShowDate.text.toString(), binding.tvHideDate.text.toString(), id_2)
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                    }
                    1 -> {
                        binding.showTitle.text = "选择周"
                        binding.hideTitle.text = "对比周"
                        binding.tvShowDate.text = weekDate
                        type = 2
                        // The week tab compares last Monday-to-Sunday week with the week before
                        // it.
                        binding.tvShowDate.text = getPreviousWeekDateRange(1)
                        binding.tvHideDate.text = getPreviousWeekDateRange(2)
                        mViewModel.getXlData(type, binding.tvShowDate.text.toString(), binding.tvHideDate.text.toString(), id_2)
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
     * Maps "HH:mm" to a 10-minute slot. Example: "08:35" gives (8 × 60 + 35) / 10 = 515 / 10 = 51
     * after integer division, and "23:50" gives 143. Text without ":" or with non-number parts
     * throws.
     */
    fun convertTimeToIndex(time: String): Int {
        val parts = time.split(":")
        val hours = parts[0].toInt()
        val minutes = parts[1].toInt()
        return (hours * 60 + minutes) / 10 // 每10分钟一个节点
    }
    /**
     * Appends zero-valued one-point segments at "00:00" and "23:50", so the plotted x range spans
     * slots 0 to 143 even when readings start late or end early. The "00:00" one goes in front and
     * the "23:50" one at the end, and each becomes its own data set. The caller only passes a
     * non-empty list of non-empty segments.
     */
    private fun checkData(segmentsCompare: MutableList<MutableList<XyangCompareBean.Model>>): MutableList<MutableList<XyangCompareBean.Model>> {
        if(segmentsCompare[0][0].time != "00:00"){
            val toList = mutableListOf(XyangCompareBean.Model("00:00", 0F))
            segmentsCompare.add(0, toList)
        }
        val toList = mutableListOf(XyangCompareBean.Model("23:50", 0F))
        if(segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != "23:50"){
            segmentsCompare.add(toList)
        }
        return segmentsCompare
    }

    /**
     * Splits a list into runs of non-NaN items and drops the NaN ones. Example: [a, NaN, NaN, b,
     * c] gives [[a], [b, c]]. Repeated NaNs never create empty runs, and an empty or all-NaN list
     * gives an empty result. In the day chart, setChartdata has already turned readings of 0 into
     * NaN, so each run is drawn as its own line.
     */
    fun splitDataIntoSegments(dataList: MutableList<XyangCompareBean.Model>): MutableList<MutableList<XyangCompareBean.Model>> {
        val segments = mutableListOf<MutableList<XyangCompareBean.Model>>()
        var currentSegment = mutableListOf<XyangCompareBean.Model>()

        for (item in dataList) {
            if (item.value.isNaN()) {
                // 遇到 NaN 时结束当前段（非空时），开始新的段
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(item)
            }
        }

        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }
        return segments
    }
    /**
     * Formats the month that lies monthCount months before now as "yyyy-MM". Only the month is
     * returned, not a day range. Example: 1 gives last month, 2 the month before.
     */
    fun getPreviousMonthDateRange(monthCount: Int): String {
        val cal = Calendar.getInstance()
        cal.add(Calendar.MONTH, -monthCount)

        val monthFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        return monthFormat.format(cal.time)
    }
    /**
     * Steps back weekCount weeks from now, then moves to that week's Monday and Sunday with Monday
     * as first day. Example: 1 gives last Monday through last Sunday. The "至" format matches
     * buildWeekLower26's strings, so labels from either source split the same way.
     */
    fun getPreviousWeekDateRange(weekCount: Int): String {
        val cal = Calendar.getInstance()
        cal.firstDayOfWeek = Calendar.MONDAY

        cal.time
        val startOfWeek = cal.clone() as Calendar
        startOfWeek.add(Calendar.WEEK_OF_YEAR, -weekCount)
        startOfWeek.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        val endOfWeek = cal.clone() as Calendar
        endOfWeek.add(Calendar.WEEK_OF_YEAR, -weekCount)
        endOfWeek.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return dateFormat.format(startOfWeek.time) + "至" + dateFormat.format(endOfWeek.time)
    }

    private fun setChartdata(data: XyangCompareBean?) {
        // A null response leaves charts and summary untouched. Otherwise the summary is filled
        // first, then the lists are copied and the four entry lists emptied before being rebuilt.
        data ?: return
        data.let { dataBean: XyangCompareBean -> setAvgInfo(dataBean) }
        // toMutableList copies only the list; the Model objects stay shared with data.model, so
        // the NaN writes below also change the response's items.
        list = data.model.toMutableList()
        listCompare = data.modelCompare.toMutableList()
        lineValue.clear()
        lineValueCompare.clear()
        barValue.clear()
        barValueCompare.clear()

        // 按较长的列表倒序遍历
        val indices = if (list.size < listCompare.size) {
            listCompare.indices.reversed()
        } else {
            list.indices.reversed()
        }
        // Day and month views: the shorter list is padded with zero-valued items that borrow the
        // longer list's time at the same position. Example: 28 selected days against 31 compared
        // days appends 3 items, timed like listCompare[28..30].
        if(type == 3 || type == 1){
            if(listCompare.size - list.size > 0){
                for(i in 1 .. listCompare.size - list.size){
                    list.add(list.size,XyangCompareBean.Model(listCompare[list.size].time,(0).toFloat()))
                }
            }else if(listCompare.size - list.size < 0){
                for(i in 1 .. list.size - listCompare.size){
                    listCompare.add(listCompare.size,XyangCompareBean.Model(list[listCompare.size].time,(0).toFloat()))
                }
            }
        }
        // The range runs from the last index down to 0, so list.size - 1 - i climbs from 0 and
        // entries are added in ascending x order. Both lists are read with the same i, so each
        // must be at least as long as the range. Types 1 and 3 are padded above; the other types
        // use the lists as they arrive.
        for (i in indices) {

            // The payload holds the time label, "0", and both values as text, captured before the
            // zero-to-NaN swap. A reading of 0 therefore shows as "0.0" in the payload while its
            // point is left out of the line. Both entries share one payload list.
            if (type == 1) {
                val dataa1 = ArrayList<Any>() // 详情的展示内容
                dataa1.add(list[list.size - 1 - i].time)
                dataa1.add("0")
                dataa1.add("${list[list.size - 1 - i].value}")
                dataa1.add("${listCompare[listCompare.size - 1 - i].value}")
                // Zero counts as no reading: it becomes NaN so that splitDataIntoSegments breaks
                // the line at that point.
                if (list[list.size - 1 - i].value == 0f) {
                    list[list.size - 1 - i].value = Float.NaN
                } else {
                    list[list.size - 1 - i].value
                }
                lineValue.add(
                    Entry(
                        (list.size - 1 - i).toFloat(),
                        list[list.size - 1 - i].value,
                        dataa1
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
                        dataa1
                    )
                )

            } else {
                val dataa1 = ArrayList<Any>() // 详情的展示内容
                // Week bars are labelled from weeker by position rather than by item time; with
                // seven items, x 0 gets weeker[0]. Month and year bars use the item's time text.
                dataa1.add(if (type == 2) weeker[weeker.size - i - 1] else list[list.size - 1 - i].time)
                dataa1.add("0")
                dataa1.add("${list[list.size - 1 - i].value}")
                dataa1.add("${listCompare[listCompare.size - 1 - i].value}")
                barValue.add(
                    BarEntry(
                        (list.size - 1 - i).toFloat(),
                        list[list.size - 1 - i].value,
                        dataa1
                    )
                )
                barValueCompare.add(
                    BarEntry(
                        (listCompare.size - 1 - i).toFloat(),
                        listCompare[listCompare.size - 1 - i].value,
                        dataa1
                    )
                )
            }

        }

        // Both charts are cleared, but initChart refills only the one that matches type; the other
        // stays empty while hidden.
        binding.mLineChart.clear()
        binding.mBarChart.clear()
        // Bar y-range: a side whose min (or max) truncates to 0 is ignored and the other side's
        // value is used; otherwise the smaller min and the larger max win. Example: min 0 with
        // compareMin 92 gives 92, and min 90 with compareMin 93 gives 90.
        initChart(if (data.value.min.toInt() == 0 && data.value.compareMin.toInt() != 0) {
            data.value.compareMin.toFloat()
        } else if (data.value.compareMin.toInt() == 0 && data.value.min.toInt() != 0){
            data.value.min.toFloat()
        } else {
            min(data.value.min.toFloat(), data.value.compareMin.toFloat())
        }, if (data.value.max.toInt() == 0 && data.value.compareMax.toInt() != 0) {
            data.value.compareMax.toFloat()
        } else if(data.value.compareMax.toInt() == 0 &&  data.value.max.toInt() != 0) {
            data.value.max.toFloat()
        } else{
            max(data.value.max.toFloat(), data.value.compareMax.toFloat())
        })
    }

    /**
     * Replaces the adapter's rows with a fresh list built from the response's value block.
     */
    private fun setAvgInfo(valueData: XyangCompareBean) {
        val datas = ArrayList<ValueMap>()
        setdataList(valueData.value, datas)
        adapter.setNewInstance(datas)

    }

    /**
     * Builds eight rows in contentStr order. Row 0 shows both periods as text. Rows 1 to 7 show
     * selected and compare numbers with a unit, or "--" for a side whose count is not above 0.
     * Their state is 1 when the selected value is higher, 2 when lower, 0 when equal, and 3 when
     * either side has no measurements. Values are compared after toInt(), not at full precision.
     */
    private fun setdataList(valueData: XyangCompareBean.Value, datas: ArrayList<ValueMap>): MutableList<ValueMap> {


        ValueMap().apply {
            title = contentStr[0]
            if(type == 2){
                val timeArry  = binding.tvHideDate.text.toString().split("至")
                // Week labels are "yyyy-MM-dd至yyyy-MM-dd"; dropping the first five characters
                // removes the "yyyy-" part, so the row shows only month and day.
                var startOfWeek = timeArry[0].substring(5,timeArry[0].length)
                valueCompare = "对比周\n$startOfWeek"
                var endOfWeek = timeArry[1].substring(5,timeArry[0].length)
                valueCompare += "至$endOfWeek"
                val timeArr  = binding.tvShowDate.text.toString().split("至")
                 startOfWeek = timeArr[0].substring(5,timeArr[0].length)
                value = "选择周\n$startOfWeek"
                 endOfWeek = timeArr[1].substring(5,timeArr[0].length)
                value += "至$endOfWeek"
            }else if(type == 3){
                valueCompare = "对比月\n${binding.tvHideDate.text}"
                value = "选择月\n${binding.tvShowDate.text}"
            }else if(type == 4){
                valueCompare = "对比年\n${binding.tvHideDate.text}"
                value = "选择年\n${binding.tvShowDate.text}"
            }else {
                valueCompare = "对比日期\n${binding.tvHideDate.text}"
                value = "选择日期\n${binding.tvShowDate.text}"
            }
            state = 0
            datas.add(this)
        }

        ValueMap().apply {
            title = contentStr[1]
            // Example: count 12 with compareCount 9 gives state 1, and a count of 0 gives state 3
            // whatever compareCount is.
            state = if(valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0){
                if(valueData.count.toInt() > valueData.compareCount.toInt()){
                    1
                } else if(valueData.count.toInt() < valueData.compareCount.toInt()){
                    2
                } else{
                    0
                }
            }else{
                3
            }
            valueCompare = "${if(valueData.compareCount.toInt() > 0){valueData.compareCount}else{"--"}}次"
            value = "${if(valueData.count.toInt() > 0){valueData.count}else{"--"}}次"
            datas.add(this)
        }

        ValueMap().apply {
            title = contentStr[2]
            // This row and every later one gate on the two counts, not on their own field, so a
            // field of 0 with positive counts is still compared.
            state =  if(valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0){
                if(valueData.avg.toInt() > valueData.compareAvg.toInt()){
                    1
                }else if(valueData.avg.toInt() < valueData.compareAvg.toInt()){
                    2
                }else{
                    0
                }
            }else{
                3
            }
            valueCompare = "${if(valueData.compareCount.toInt() > 0){valueData.compareAvg}else{"--"}}%"
            value = "${if(valueData.count.toInt() > 0){valueData.avg}else{"--"}}%"
            datas.add(this)
        }

        ValueMap().apply {
            title = contentStr[3]
            state =  if(valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0){
                if(valueData.max.toInt() > valueData.compareMax.toInt()){
                   1
                }else if(valueData.max.toInt() < valueData.compareMax.toInt()){
                    2
                }else{
                    0
                }
            }else{
                3
            }
            valueCompare = "${if(valueData.compareCount.toInt() > 0){valueData.compareMax}else{"--"}}%"
            value = "${if(valueData.count.toInt() > 0){valueData.max}else{"--"}}%"
            datas.add(this)
        }

        ValueMap().apply {
            title = contentStr[4]
            state =  if(valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0){
                if(valueData.min.toInt() > valueData.compareMin.toInt()){
                    1
                }else if(valueData.min.toInt() < valueData.compareMin.toInt()){
                    2
                }else{
                    0
                }
            }else{
                3
            }
            valueCompare = "${if(valueData.compareCount.toInt() > 0){valueData.compareMin}else{"--"}}%"
            value = "${if(valueData.count.toInt() > 0){valueData.min}else{"--"}}%"
            datas.add(this)
        }
        ValueMap().apply {
            title = contentStr[5]
            state =  if(valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0){
                if(valueData.normal.toInt() > valueData.compareNormal.toInt()){
                    1
                }else if(valueData.normal.toInt() < valueData.compareNormal.toInt()){
                  2
                }else{
                    0
                }
            }else{
                3
            }
            valueCompare = "${if(valueData.compareCount.toInt() > 0){valueData.compareNormal}else{"--"}}次"
            value = "${if(valueData.count.toInt() > 0){valueData.normal}else{"--"}}次"
            datas.add(this)
        }
        ValueMap().apply {
            title = contentStr[6]
            state =  if(valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0){
                if(valueData.deficiency.toInt() > valueData.deficiencyCompare.toInt()){
                    1
                }else if(valueData.deficiency.toInt() < valueData.deficiencyCompare.toInt()){
                   2
                }else{
                    0
                }
            }else{
                3
            }
            valueCompare = "${if(valueData.compareCount.toInt() > 0){valueData.deficiencyCompare}else{"--"}}次"
            value = "${if(valueData.count.toInt() > 0){valueData.deficiency}else{"--"}}次"
            datas.add(this)
        }
        ValueMap().apply {
            title = contentStr[7]
            state =  if(valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0){
                if(valueData.hyoxemia.toInt() > valueData.hyoxemiaCompare.toInt()){
                 1
                }else if(valueData.hyoxemia.toInt() < valueData.hyoxemiaCompare.toInt()){
                    2
                }else{
                    0
                }
            }else{
                3
            }
            valueCompare = "${if(valueData.compareCount.toInt() > 0){valueData.hyoxemiaCompare}else{"--"}}次"
            value = "${if(valueData.count.toInt() > 0){valueData.hyoxemia}else{"--"}}次"
            datas.add(this)
        }

        return datas
    }

    /**
     * Draws the line chart for type 1 and the bar chart for every other type, from the entry
     * fields and lists filled by setChartdata. min and max only reach the bar chart's y-axis.
     */
    private fun initChart(min: Float, max: Float) {
        if(type == 1){
            val mChart = binding.mLineChart
            mChart.clear()
            mChart.setNoDataText(getString(R.string.line_chart_not_data))
            mChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455)) //无数据时的文字颜色
            mChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            mChart.setBackgroundColor(Color.WHITE)
            mChart.description.isEnabled = false
            mChart.setTouchEnabled(true)
            mChart.isScaleEnabled = true
            mChart.setPinchZoom(false)
            mChart.setVisibleXRangeMaximum(10f)
            mChart.setVisibleXRangeMinimum(2f)

            mChart.setDrawGridBackground(false)
            mChart.maxHighlightDistance = 300f
            mChart.isDragEnabled = true

            // Applies a 5× horizontal zoom directly to the viewport, so the day view opens zoomed
            // in.
            var m = Matrix()
            m.postScale(5f,1f)
            mChart.viewPortHandler.refresh(m,mChart,false)

            mChart.isScaleXEnabled = true
            mChart.isScaleYEnabled = false
            val xAxis = mChart.xAxis
            xAxis.granularity = 1f
            xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            xAxis.isEnabled = true

            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setAvoidFirstLastClipping(false)
            // 越界时返回空字符串
            xAxis.setValueFormatter { value, mAxis ->
                val index = value.toInt()
                if (index >= 0 && index < lineValue.size) {
                    val dataa1 = lineValue[index].data as MutableList<String>
                    val data = dataa1[0]
                    data.toString()
                } else {
                    ""
                }
            }

            val yAxis = mChart.axisLeft
            // Fixed bounds 91 and 99 are passed here, so the line chart's y-axis does not follow
            // the min and max arguments.
            yAxis.setLabelCountAndMaxMinValue(6, false, 91f, 99f)
            yAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            yAxis.setDrawAxisLine(false)
            yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            yAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            val dashPathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
            // 虚线网格
            yAxis.setGridDashedLine(dashPathEffect)
            yAxis.setDrawGridLines(true)
            yAxis.setDrawZeroLine(true)

            val mv = ICompareMarkView(requireContext(), R.layout.mark_view_compare,"%",ICompareMarkView.MarkPage.XYang)
            mChart.marker = mv
            mv.setChartView(mChart)


            mChart.axisRight.isEnabled = false
            mChart.legend.isEnabled = false
            mChart.invalidate()
            // Each non-NaN run of each list becomes its own data set, leaving gaps where readings
            // were 0 or NaN. An entry's x is the 10-minute slot of its time. Its payload is looked
            // up in lineValue or lineValueCompare by that slot, so those lists need an entry at
            // every slot reached, up to 143 for the "23:50" item added by checkData.
            if (lineValue.isNotEmpty()) {
                val dataSets: ArrayList<ILineDataSet> = ArrayList()
                val segments = splitDataIntoSegments(list)
                val xys = if(segments.size > 0){
                    checkData(segments)
                }else{
                    segments
                }
                val dataLines = xys.map { segment ->
                    if (segment.isEmpty()) null else {
                        val entries = segment.mapIndexed { index, item ->
                            Entry((convertTimeToIndex(item.time)).toFloat(), item.value, lineValue[convertTimeToIndex(item.time)].data)
                        }
                        // setData and setData2 build a new styled set whenever the chart holds no
                        // data set. clear() above and the empty LineData they assign keep it that
                        // way, so every segment gets its own set.
                        setData(entries)
                    }
                }.filterNotNull()
                val segmentsCompare = splitDataIntoSegments(listCompare)
                val xysCompare = if(segmentsCompare.size > 0){
                    checkData(segmentsCompare)
                }else{
                    segmentsCompare
                }
                val dataCompareLines = xysCompare.map { segmentCompare ->
                    if (segmentCompare.isEmpty()) null else {
                        val entries = segmentCompare.mapIndexed { index, item ->
                            Entry((convertTimeToIndex(item.time)).toFloat(), item.value, lineValueCompare[convertTimeToIndex(item.time)].data)
                        }
                        setData2(entries)
                    }
                }.filterNotNull()
                dataSets.addAll(dataLines)
                dataSets.addAll(dataCompareLines)
                // Selected-period sets come first, then compare sets. Assigning this data replaces
                // the empty LineData left by setData and setData2.
                val data = LineData(dataSets)
                data.setValueTextSize(9f)
                data.setDrawValues(false)

                mChart.data = data
                // Scrolls the zoomed view to the last slot so the end of the day is shown first.
                mChart.moveViewToX(lineValue[lineValue.size - 1].x)
            }


        }else{
            val mChart = binding.mBarChart
            mChart.clear()
            mChart.setNoDataText(getString(R.string.line_chart_not_data))
            mChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
            mChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // With no bars on either side, the chart stays cleared and shows the no-data text.
            if (barValue.size != 0 || barValueCompare.size != 0) {
                mChart.setBackgroundColor(Color.WHITE)
                mChart.description.isEnabled = false
                mChart.setTouchEnabled(true)
                mChart.setPinchZoom(true)
                mChart.setDrawGridBackground(false)
                mChart.maxHighlightDistance = 300f

                mChart.isDragEnabled = true
                // Zoom grows with the selected list's size, barValue.size × 4/30; for example, 12
                // months give 1.6×.
                setChartData(barValue.size, mChart)
                mChart.isScaleXEnabled = true
                mChart.isScaleYEnabled = false

                val xAxis = mChart.xAxis
                xAxis.granularity = 1f
                xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a) // x轴文字颜色
                xAxis.textSize = 9f
                xAxis.axisMinimum = 0f
                xAxis.isEnabled = true
                xAxis.setDrawGridLines(false)
                xAxis.setDrawAxisLine(false)
                xAxis.setXOffset(0.6f)
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                // 越界时返回空字符串
                xAxis.setValueFormatter { value, axis ->
                    val index = value.toInt()
                    if (index >= 0 && index < barValue.size) {
                        val dataa1 = barValue[index].data as MutableList<String>
                        val data = dataa1[0]
                        data.toString()
                    } else {
                        ""
                    }
                }
                val yAxis = mChart.axisLeft
                yAxis.setLabelCountAndMaxMinValue(6, false, min, max)
                yAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                yAxis.setDrawAxisLine(false)
                yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                yAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                val dashPathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
                // 虚线网格
                yAxis.setGridDashedLine(dashPathEffect)
                yAxis.setDrawGridLines(true)
                yAxis.setDrawZeroLine(true)
                yAxis.xOffset = 5f


                val mv = ICompareMarkView(requireContext(), R.layout.mark_view_compare,"%",ICompareMarkView.MarkPage.XYang)
                mChart.marker = mv
                mv.setChartView(mChart)
                mChart.axisRight.isEnabled = false
                mChart.legend.isEnabled = false


                val dataSets: ArrayList<IBarDataSet> = ArrayList()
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
                BarData(set2)
                dataSets.add(set2)
                val data = BarData(dataSets)
                data.setValueTextSize(9f)
                data.setDrawValues(false)
                if (type == 2) {
                    data.barWidth = 0.34f
                } else {
                    data.barWidth = calculateBarWidth(data.dataSetCount)
                }
                data.groupBars(0f, 0.14f, 0.03f)
                // Centered labels sit in the middle of each group, e.g. x 2.5 for the third group,
                // which the formatter truncates to index 2.
                xAxis.setCenterAxisLabels(true) // 标签居中
                xAxis.axisMinimum = 0f
                // Groups start at 0 and are one x unit wide, so n groups end at n.
                xAxis.axisMaximum = barValueCompare.size.toFloat()

                // With two sets, the group width is (0.36 + 0.04) × 2 + 0.2 = 1.0. Each pair of
                // bars therefore fills exactly one x unit from 0, matching the axis maximum above.
                data.barWidth = 0.36f
                data.groupBars(0f, 0.2f, 0.04f)

                binding.mBarChart.setData(data)
                binding.mBarChart.invalidate()
            }
        }

    }

    // 柱宽限制在 0.29 与 0.38 之间
    private fun calculateBarWidth(dataCount: Int): Float {
        // Example: 2 data sets give (1 − 0.1) / 2 = 0.45, clamped down to 0.38; 4 sets give 0.7 /
        // 4 = 0.175, raised to 0.29.
        return max(0.29f, min(0.38f, (1f - (dataCount - 1) * 0.1f) / dataCount))
    }

    /**
     * Applies the zoom from scaleNum to the bar chart's viewport; it is called before the axes and
     * data are configured.
     */
    private fun setChartData(count: Int, mChart: BarChart) {
        val m = Matrix()
        m.postScale(scaleNum(count), 1f)
        mChart.viewPortHandler.refresh(m, mChart, false)
    }

    /**
     * 根据 x 轴数据个数计算横向缩放比例
     */
    private fun scaleNum(xCount: Int): Float {
        return xCount * scalePercent
    }

    /**
     * If the chart already holds a data set, rewrites data set 0's values and returns that set.
     * Otherwise it builds a new styled set for the selected period and gives the chart an empty
     * LineData; the new set is not added to it.
     */
    private fun setData(values: List<Entry>):LineDataSet{
        val set1: LineDataSet
        if (binding.mLineChart.data != null &&
            (binding.mLineChart.data as LineData).dataSetCount > 0
        ) {
            set1 = (binding.mLineChart.data as LineData).getDataSetByIndex(0) as LineDataSet
            set1.values = values
            (binding.mLineChart.data as LineData).notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(values, "DataSet 1")
            set1.mode = LineDataSet.Mode.LINEAR
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(false)
            set1.lineWidth = 2.5f
            set1.setDrawCircleHole(false)
            set1.setDrawCircles(true)
            set1.circleRadius = 3.5f
            set1.setHighLightColor(ContextCompat.getColor(requireContext(), R.color.col_e0b))
            set1.enableDashedHighlightLine(10F, 5F, 0F) // 点击时的虚线
            set1.setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_41c))
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            set1.setDrawHorizontalHighlightIndicator(false)
            // Fill drawing is off; the formatter would only matter if it were turned on, filling
            // down to the left axis minimum.
            set1.fillFormatter =
                IFillFormatter { dataSet, dataProvider -> binding.mLineChart.axisLeft.axisMinimum }
            set1.setValueFormatter { value, entry, dataSetIndex, viewPortHandler -> value.toString() }
            val data = LineData()
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            binding.mLineChart.setData(data)
        }
        return set1
    }

    /**
     * Same steps as setData, but the new set is labelled "DataSet 2" and uses col_9BD for line and
     * circles, for the compare period.
     */
    private fun setData2(values: List<Entry>): LineDataSet {
        val set1: LineDataSet
        if (binding.mLineChart.data != null && (binding.mLineChart.data as LineData).dataSetCount > 0) {
            set1 = (binding.mLineChart.data as LineData).getDataSetByIndex(0) as LineDataSet
            set1.values = values
            (binding.mLineChart.data as LineData).notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(values, "DataSet 2")
            set1.mode = LineDataSet.Mode.LINEAR
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(false)
            set1.lineWidth = 2.5f
            set1.setDrawCircleHole(false)
            set1.setDrawCircles(true)
            set1.circleRadius = 3.5f
            set1.setHighLightColor(ContextCompat.getColor(requireContext(), R.color.col_e0b))
            set1.enableDashedHighlightLine(10F, 5F, 0F) // 点击时的虚线
            set1.setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_9BD))
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BD)
            set1.setDrawHorizontalHighlightIndicator(false)
            set1.fillFormatter =
                IFillFormatter { dataSet, dataProvider -> binding.mLineChart.axisLeft.axisMinimum }
            set1.setValueFormatter { value, entry, dataSetIndex, viewPortHandler -> value.toString() }

            val data = LineData()
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            binding.mLineChart.data = data
        }
        return set1
    }

    fun initRecycle() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = adapter
    }

    /**
     * Returns now minus t days; initTab passes 6 for the start of weekDate.
     */
    private fun getDateAdd(t:Int): Date {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, -t)
        return cal.time
    }

    /**
     * Builds 144 "HH:mm" labels 10 minutes apart from a fixed start timestamp. Each one is
     * inserted at index 0, so the result runs from latest to earliest. Labels follow the device
     * time zone.
     */
    fun getXDate():ArrayList<String>{
        // 从固定的起始时间戳开始，每10分钟一个节点，共144个
        var local = 1.6884E12
        val locals = ArrayList<String>()
        for (i in 0 until 144) {
            val localss = RxTimeTool.milliseconds2String(local.toLong(), SimpleDateFormat("HH:mm"))
            locals.add(0,localss)
            local += (10 * 60 * 1000)
        }
        return locals
    }
    /**
     * For each label in xDate, finds the first item in valueArr whose time, turned into HH:mm on
     * today's date, lies after the label minus 5 minutes (300000 ms) and at or before the label
     * plus 4 minutes (240000 ms). It adds that item, or null, so the result has one entry per
     * label. Both sides are placed on today's date, so only the clock time matters.
     */
    @Throws(ParseException::class)
    fun getDayValueXDate(xDate: MutableList<String>,valueArr: MutableList<XlCompareBean.Model>):MutableList<XlCompareBean.Model?>{
        val values:MutableList<XlCompareBean.Model?>  = mutableListOf()
        for (i in 0 until xDate.size ){
            LogUtils.d("--------------date ;" + xDate[i])
            val dateTime = timeSwitchTimestamp(RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd")) + " " + xDate[i], "yyyy-MM-dd HH:mm")
            LogUtils.d("--------------dateTime:$dateTime")
            var flag = false
            for (value in valueArr){
                val CurTimeString = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd")) + " "
                val time = RxTimeTool.milliseconds2String(value.time.toLong(), SimpleDateFormat("HH:mm"))
                LogUtils.d("--------------CurTimeString:$CurTimeString")
                LogUtils.d("--------------value:$value")
                LogUtils.d("--------------milliseconds2String$time")
                val dateTime2 = timeSwitchTimestamp(CurTimeString + time, "yyyy-MM-dd HH:mm")
                // Example: label 08:10 matches items at 08:06 through 08:14; 08:05 fails the
                // strict lower bound.
                if(dateTime2 > dateTime - 300000 && dateTime2 <= dateTime + 240000){
                    flag = true
                    values.add(value)
                    break
                }
            }
            if(!flag){
                values.add(null)
            }
        }
       return values
    }

    /**
     * Parses with the default locale and returns epoch milliseconds, or 0 when parse returns null.
     * Text that does not match the format throws ParseException.
     */
    @Throws(ParseException::class)
    fun timeSwitchTimestamp(dateStr: String, format: String): Long {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        val d = sdf.parse(dateStr)
        return d?.time ?: 0
    }
}
