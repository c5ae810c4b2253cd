/*
 * Compares two periods of high and low readings for the id passed in the arguments. A day is shown
 * as line charts, a week, month or year as grouped bar charts, and both as a summary table.
 * tvShowDate holds the selected period and tvHideDate the comparison period. Pickers, the week
 * wheel and the tabs write those texts and then call getXlData with type, both texts and the id.
 * observer normalizes each response by type and hands it to setChartdata, which fills the table,
 * builds the shared entry lists and calls initChart for the high charts, then the low ones. type
 * is read when a response arrives, not when it was requested.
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
import com.weltero.health.databinding.FragXyCompareDataBinding
import com.weltero.health.vm.XYaCompareVm
import com.weltero.health.weight.ICompareMarkView
import com.weltero.network.model.ValueMap
import com.weltero.network.model.XyaCompareBean
import com.weltero.network.model.XyaCompareBean.Model
import com.weltero.network.model.XyaCompareBean.Value
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Every data request in this class goes through mViewModel.getXlData, and every result comes back
 * through mViewModel.dataLive.
 */
class XueYaCompareDataFrag : BaseVmFrag<XYaCompareVm>() {
    /**
     * Inflated from layoutInflater on first access. setLayout hands its root LinearLayout to the
     * base class, and every view used below is reached through this one binding.
     */
    val binding by lazy { FragXyCompareDataBinding.inflate(layoutInflater) }
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var weekWheelView: WheelView? = null
    /**
     * Selects which date field the week wheel's confirm button writes: 1 means tvShowDate (the
     * selected week) and 2 means tvHideDate (the comparison week). The tvShowDate and tvHideDate
     * click handlers set it around showing the sheet. The confirm click always comes later, so
     * either order works.
     */
    private var week = 1 // 1 上  2下
    /**
     * Copies of the response's model and modelCompare lists, made in setChartdata. initChart reads
     * these fields, not its parameters, to cut the line charts into segments. They are lateinit,
     * so setChartdata must assign them before initChart runs, which its call order does.
     */
    lateinit var list: MutableList<XyaCompareBean.Model>
    private lateinit var listCompare: MutableList<XyaCompareBean.Model>
    /**
     * Day pickers: timeSelect chooses the selected date and timeSelectCompare the comparison date,
     * and the month and year pairs below split the same way. All are created in setTimeSelect.
     * Each time tvHideDate is tapped, the comparison pickers get a new starting calendar and
     * callback through createPvTime.
     */
    private var timeSelect: TimeSelectCompare? = null
    private var timeSelectCompare: TimeSelectCompare? = null
    private var timeMonthSelect: TimeSelectCompare? = null
    private var timeMonthSelectCompare: TimeSelectCompare? = null
    var timeYearSelect: TimeSelectCompare? = null
    var timeYearSelectCompare: TimeSelectCompare? = null
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun setViewModel(): XYaCompareVm {
        return XYaCompareVm()
    }

    /**
     * Builds the week-picking bottom sheet once; later calls do nothing because the dialog field
     * is then non-null. The tvShowDate and tvHideDate handlers replace the wheel's list before
     * every show, so the list set here only matters until the first tap.
     */
    fun initBottomDialog() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            val bottomSheetView =
                LayoutInflater.from(context).inflate(R.layout.bottom_sheet_layout, null)
            bottomSheetDialog!!.setContentView(bottomSheetView)

            // 获取选择器控件并初始化
            weekWheelView = bottomSheetView.findViewById(R.id.wheelView)

            // With cycling off, the wheel does not wrap from the oldest week back to the newest.
            weekWheelView!!.setCyclic(false)
            // 周列表数据
            val weeks = buildWeekLower26(null).apply {
                // This drops the newest entry, the week containing today, so the default wheel
                // offers only completed weeks. The show-date click later rebuilds the list the same
                // way.
                removeAt(0)
            }
            weekWheelView!!.setAdapter(ArrayWheelAdapter(weeks))


            // 设置 BottomSheet 高度，比如设置为屏幕高度的60%
            val displayMetrics = resources.displayMetrics
            // Sixty percent of the screen height in pixels; a 2000-pixel-high display gives a peek
            // height of 1200. The sheet opens expanded and cannot be dragged down to hide, so the
            // buttons are the way to close it.
            val height = (displayMetrics.heightPixels * 0.6).toInt()
            bottomSheetDialog!!.behavior.apply {
                peekHeight = height
                isHideable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }

            // 初始化取消按钮
            val cancelButton: TextView = bottomSheetView.findViewById(R.id.cancel_button)
            val sureButton: TextView = bottomSheetView.findViewById(R.id.confirm_button)

            // 取消按钮事件
            cancelButton.setOnClickListener {
                // 关闭 BottomSheetDialog
                bottomSheetDialog!!.dismiss()

            }
            // Writes the wheel's current entry into whichever date field week points at, then
            // requests data with both fields. Both fields are read after the write, so the request
            // carries the new choice. For the selected week the text is also kept in weekDate.
            sureButton.setOnClickListener {
                //处理数据
                if (weekWheelView == null) {
                    return@setOnClickListener
                }
                // The wheel's items are the strings from buildWeekLower26, so toString() gives
                // back a "yyyy-MM-dd至yyyy-MM-dd" text, which observer and setdataList later split
                // on "至".
                val item =
                    weekWheelView!!.adapter.getItem(weekWheelView!!.currentItem).toString()
                if (week == 1) {
                    binding.tvShowDate.setText(item)
                    weekDate = binding.tvShowDate.text.toString()
                    mViewModel.getXlData(
                        type,
                        binding.tvShowDate.text.toString(),
                        binding.tvHideDate.text.toString(),
                        id_2
                    )
                } else {
                    binding.tvHideDate.setText(item)
                    mViewModel.getXlData(
                        type,
                        binding.tvShowDate.text.toString(),
                        binding.tvHideDate.text.toString(),
                        id_2
                    )
                }
                bottomSheetDialog!!.dismiss()

            }
        }
    }

    /**
     * 构建周列表：从一年前所在的周开始，到 shouldEnd 所在周止，按时间倒序排列。
     * @param shouldEnd  截止日期，只要某周的周一早于该时刻就会生成该周；
     *                   若传 null，则以当前时刻为截止。
     * @return           List<String>，每个元素是 "yyyy-MM-dd至yyyy-MM-dd"
     */
    private fun buildWeekLower26(shouldEnd: Date?): MutableList<String> {
        // 1. 起点为一年前的今天，每周从周一开始
        val calStart = Calendar.getInstance().apply {
            // With Monday as the first day, setting DAY_OF_WEEK to MONDAY or SUNDAY below stays
            // inside a Monday-to-Sunday week. The clones made from this calendar keep that
            // setting.
            firstDayOfWeek = Calendar.MONDAY
            add(Calendar.YEAR, -1)
        }

        // 2. 决定截止时刻（若 shouldEnd==null，就用当前时刻）
        val calEnd = Calendar.getInstance().apply {
            // With no end given, calEnd keeps its own current time, because this.time here is that
            // calendar's time.
            time = shouldEnd ?: this.time
        }

        // weekStart keeps the time of day at which calStart was created, while a shouldEnd parsed
        // from "yyyy-MM-dd" falls at midnight. So when shouldEnd is the Monday of the selected
        // week, that Monday is not before it and the list stops at the week just before. With a
        // null end the current week is included, and the callers remove it with removeAt(0).
        val result = mutableListOf<String>()
        // 3. 克隆一份用来循环
        val weekStart = (calStart.clone() as Calendar).apply {
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        }

        // 4. 循环，只要本周周一“在截止时刻以前”，就生成一行
        while (weekStart.before(calEnd)) {
            // 复制出周日
            val weekEnd = (weekStart.clone() as Calendar).apply {
                set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            }

            // 格式化并添加到结果
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // weekEnd is the Sunday six days after weekStart. The "至" between the two dates is the
            // separator that observer, setdataList and the tvHideDate handler split on, so both
            // halves must keep this exact form.
            val line = sdf.format(weekStart.time) + "至" + sdf.format(weekEnd.time)
            result.add(line)

            // 移到下一周的周一
            weekStart.add(Calendar.WEEK_OF_YEAR, 1)
        }
        // The loop runs from oldest to newest. Reversing puts the newest week at index 0, which is
        // the entry removeAt(0) drops.
        result.reverse()
        return result
    }

    /**
     * Reads the record id stored in the arguments under "id". If the arguments or the key are
     * absent, toString() on the null result gives the text "null", and that text is then sent with
     * every request.
     */
    override fun initData() {
        super.initData()
        id_2 = arguments?.getString("id").toString()
    }

    /**
     * The JvmName annotation gives the setter the JVM name setId. Every getXlData call passes this
     * value as its last argument.
     */
    @set:JvmName("setId")
    var id_2 = ""
    /**
     * setTimeSelect creates the pickers that the date click handlers dereference with !!, and it
     * writes the day texts into both fields. The first request at the end asks for that same pair
     * of days, with type still at its day value 1.
     */
    override fun initView() {
        super.initView()
        initTab()
        setTimeSelect()
        initRecycle()

        // Shared by the tvHideDate branches. Each branch replaces it with a fresh Calendar before
        // use, so no value carries over between taps.
        var cal = Calendar.getInstance()
        // Opens the picker for the selected period that matches the current type. The week case
        // shows the bottom sheet instead, with week set so the wheel edits tvShowDate.
        binding.tvShowDate.setOnClickListener { view ->
            when (type) {
                1 -> {
                    timeSelect?.selectTime(view, "yyyy-MM-dd")
                }

                2 -> {
                    week = 1
                    // Rebuilt on every tap because the tvHideDate handler may have left the wheel
                    // holding a shorter list that ends before the selected week. removeAt(0) drops
                    // the current, unfinished week, as in initBottomDialog.
                    val weeks = buildWeekLower26(null).apply { removeAt(0) }
                    weekWheelView?.apply { adapter = ArrayWheelAdapter(weeks) }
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
        // Opens the comparison picker one step before the selected period: the day before, the
        // month before or the year before. Each branch builds the comparison picker again with
        // that starting point and a callback that requests data, so its start follows the latest
        // selection.
        binding.tvHideDate.setOnClickListener { view ->
            when (type) {
                1 -> {
                    cal = Calendar.getInstance()
                    // While timeSelect.selectTime is empty, the picker starts from the date
                    // already in tvHideDate. Otherwise it starts one day before that selected
                    // time; the 1st of a month becomes the last day of the month before, because
                    // Calendar.add rolls the month over.
                    if (TextUtils.isEmpty(timeSelect!!.selectTime)) {
                        SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.getDefault()
                        ).parse(binding.tvHideDate.text.toString())?.let { cal.time = it }
                    } else {
                        val sim = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        sim.parse(timeSelect!!.selectTime)?.let { cal.time = it }
                        cal.add(Calendar.DAY_OF_YEAR, -1)      //前一天
                    }
                    timeSelectCompare!!.createPvTime(
                        requireContext(),
                        cal,
                        1
                    ) {
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                    }
                    timeSelectCompare!!.selectTime(view, "yyyy-MM-dd")
                }

                2 -> {
                    // Limits the comparison wheel to weeks before the selected one: the start of
                    // tvShowDate is parsed and passed as the end bound. There is no removeAt(0),
                    // because buildWeekLower26 already leaves out the week whose Monday is that
                    // date. If the text has no "至", the wheel keeps whatever list it had.
                    binding.tvShowDate.text?.let { dateStr ->
                        if (dateStr.split("至").size >= 2) {
                            val start = dateStr.split("至")[0]
                            val sdf = SimpleDateFormat("yyyy-MM-dd")
                            val startDate = sdf.parse(start)
                            val weeks = buildWeekLower26(shouldEnd = startDate)
                            weekWheelView?.apply { adapter = ArrayWheelAdapter(weeks) }
                        }
                    }
                    bottomSheetDialog?.show()
                    week = 2
                }

                3 -> {
                    cal = Calendar.getInstance()
                    timeMonthSelect!!.selectTime
                    if (TextUtils.isEmpty(timeMonthSelect!!.selectTime)) {
                        SimpleDateFormat(
                            "yyyy-MM",
                            Locale.getDefault()
                        ).parse(binding.tvHideDate.text.toString())?.let { cal.time = it }
                    } else {
                        val sim =
                            SimpleDateFormat("yyyy-MM", Locale.getDefault())
                        sim.parse(timeMonthSelect!!.selectTime)?.let { cal.time = it }

                        // Steps back one month from the selected month; from January it goes to
                        // December of the previous year. The parsed "yyyy-MM" text falls on the
                        // 1st, so the month step never clamps the day.
                        if (cal.get(Calendar.MONTH) == Calendar.JANUARY) {
                            cal.add(Calendar.YEAR, -1)
                            cal.set(Calendar.MONTH, Calendar.DECEMBER)
                        } else {
                            cal.add(Calendar.MONTH, -1)
                        }
                    }
                    timeMonthSelectCompare!!.createPvTime(
                        requireContext(),
                        cal,
                        3
                    ) {
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                    }
                    timeMonthSelectCompare!!.selectTimeWithYearMonth(view, "yyyy-MM")
                }

                // Starts the comparison one year before the selected year. If no year has been
                // selected, it starts at the year already shown in tvHideDate.
                4 -> {
                    cal = Calendar.getInstance()
                    if (TextUtils.isEmpty(timeYearSelect!!.selectTime)) {
                        SimpleDateFormat(
                            "yyyy",
                            Locale.getDefault()
                        ).parse(binding.tvHideDate.text.toString())?.let { cal.time = it }
                    } else {
                        SimpleDateFormat(
                            "yyyy", Locale.getDefault()
                        ).parse(timeYearSelect!!.selectTime)?.let { cal.time = it }

                        cal.add(Calendar.YEAR, -1)
                    }
                    timeYearSelectCompare!!.createPvTime(
                        requireContext(),
                        cal,
                        4
                    ) {
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                    }
                    timeYearSelectCompare!!.selectTimeWithYear(view, "yyyy")
                }
            }
        }
        initBottomDialog()
        // First request: yesterday against the day before, with type still 1. This matches the
        // texts setTimeSelect has just written into the two date fields.
        mViewModel.getXlData(
            type,
            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1)),
            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2)),
            id_2
        )
    }

    /**
     * Returns now shifted by dateCount days, keeping the time of day; -1 is yesterday and -2 the
     * day before.
     */
    private fun getdateMunise(dateCount: Int): Date {
        val calendar = Calendar.getInstance()  //得到日历
        calendar.add(Calendar.DAY_OF_YEAR, dateCount)//偏移 dateCount 天
        return calendar.time
    }

    /**
     * Creates the six pickers, sets the two day texts and sets the ranges. The month and year
     * comparison pickers end one period before their selected-period pickers. The callbacks of the
     * selected-period pickers set type before requesting, so observer handles the reply under the
     * matching type.
     */
    private fun setTimeSelect() {
        val calendar1 = Calendar.getInstance()
        calendar1.time = getdateMunise(-1)  //得到日历
        binding.tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(calendar1.time)
        binding.tvHideDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
        timeSelect = TimeSelectCompare()
        //时间选择器
        timeSelect!!.createPvTime(
            requireContext(),
            calendar1,
            1
        ) {
            type = 1
            dayDate = binding.tvShowDate.text.toString()
            mViewModel.getXlData(
                type,
                dayDate,
                binding.tvHideDate.text.toString(),
                id_2
            )
        }
        // Calendar months count from 0, so month 1 here is February. endDate is yesterday's
        // calendar, so today and later cannot be picked as the selected day.
        timeSelect!!.startDate.set(1922, 1, 1)
        timeSelect!!.endDate = calendar1

        // Only constructed here. Its starting date, range and callback come from the tvHideDate
        // handler through createPvTime.
        timeSelectCompare = TimeSelectCompare()
        //时间选择器
        val calendar2 = Calendar.getInstance()
        val sim = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        sim.format(calendar2.time)
        // calendar2 becomes last month, the month where the selected-month picker opens and the
        // latest it allows.
        if (calendar2.get(Calendar.MONTH) == Calendar.JANUARY) {
            calendar2.add(Calendar.YEAR, -1)
            calendar2.set(Calendar.MONTH, Calendar.DECEMBER)
        } else {
            calendar2.add(Calendar.MONTH, -1)
        }
        timeMonthSelect = TimeSelectCompare()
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
                id_2
            )
            timeMonthSelect?.selectTimeWithYearMonth(binding.tvShowDate, "yyyy-MM")
        }
        timeMonthSelect!!.startDate.set(Calendar.YEAR, 1922)
        timeMonthSelect!!.startDate.set(Calendar.MONTH, 1)
        // A clone, because calendar2 moves one more month back just below; without the clone, the
        // selected-month picker's end would move with it. In month M, the selected picker ends at
        // M−1 and the comparison picker at M−2.
        timeMonthSelect!!.endDate = calendar2.clone() as Calendar

        calendar2.add(Calendar.MONTH, -1)
        timeMonthSelectCompare = TimeSelectCompare()
        timeMonthSelectCompare!!.startDate.set(Calendar.YEAR, 1922)
        timeMonthSelectCompare!!.startDate.set(Calendar.MONTH, 1)
        timeMonthSelectCompare!!.endDate = calendar2

        // calendar3 starts as now, so the selected-year picker opens on and ends at the current
        // year. After the one-year step back below, the comparison picker opens on and ends at the
        // previous year, and the clone keeps those two ends apart.
        val calendar3 = Calendar.getInstance()
        val simYear = SimpleDateFormat("yyyy", Locale.getDefault())
        String.format(simYear.format(calendar3.time), calendar3.time)
        timeYearSelect = TimeSelectCompare()
        timeYearSelect!!.createPvTime(
            requireContext(),
            calendar3,
            4
        ) {
            type = 4
            mouthDate = binding.tvHideDate.text.toString()
            mViewModel.getXlData(
                type,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString(),
                id_2
            )
            timeYearSelect?.selectTimeWithYearMonth(binding.tvShowDate, "yyyy")
        }
        timeYearSelect!!.startDate.set(Calendar.YEAR, 1922)
        timeYearSelect!!.endDate = calendar3.clone() as Calendar

        timeYearSelectCompare = TimeSelectCompare()
        calendar3.add(Calendar.YEAR, -1)
        timeYearSelectCompare!!.createPvTime(
            requireContext(),
            calendar3,
            4
        ) {
            type = 4
            mViewModel.getXlData(
                type,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString(),
                id_2
            )
        }
        timeYearSelectCompare!!.startDate.set(Calendar.YEAR, 1922)
        timeYearSelectCompare!!.endDate = calendar3
    }

    /**
     * Converts an "HH:mm" time to its ten-minute slot of the day. "08:35" is 8 × 60 + 35 = 515
     * minutes, and 515 / 10 = 51 by integer division; "23:50" gives 143, the last slot. Text
     * without a colon, or with non-numeric parts, throws.
     */
    fun convertTimeToIndex(time: String): Int {
        val parts = time.split(":")
        val hours = parts[0].toInt()
        val minutes = parts[1].toInt()
        val totalMinutes = hours * 60 + minutes
        return totalMinutes / 10
    }

    /**
     * Cuts a list into runs of consecutive readings, using a NaN highDbp as the break; only
     * highDbp is checked. [a, NaN, NaN, b, c] becomes [[a], [b, c]], and repeated or leading
     * breaks add no empty run. An empty input gives an empty result. setChartdata writes the NaNs,
     * turning readings whose high and low are both 0 into NaN before initChart calls this.
     */
    fun splitDataIntoSegments(dataList: List<XyaCompareBean.Model>): List<List<XyaCompareBean.Model>> {
        val result = mutableListOf<List<XyaCompareBean.Model>>()
        var currentSegment = mutableListOf<XyaCompareBean.Model>()

        for (model in dataList) {
            if (model.highDbp.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    result.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(model)
            }
        }

        // 添加最后一段数据
        if (currentSegment.isNotEmpty()) {
            result.add(currentSegment)
        }

        return result
    }

    /**
     * If the first reading isn't at 00:00 or the last isn't at 23:50, a one-point zero-valued
     * segment is added at that time, the start one at the front of the list, so the end check reads
     * the data's own last reading. This keeps the line's x range covering slots 0 to 143 even
     * when readings start late or end early. It reads [0][0] and the last element of the last
     * segment, so it must not be given an empty list or an empty segment. The callers guard
     * against both.
     */
    private fun checkData(segmentsCompare: List<List<XyaCompareBean.Model>>): List<List<XyaCompareBean.Model>> {

        // Copies the outer list so the caller's list is not changed; the inner segments are still
        // the same objects.
        var segmentsCompare = segmentsCompare.toMutableList()
        if (segmentsCompare[0][0].time != "00:00") {
            val list = mutableListOf<XyaCompareBean.Model>().apply {
                add(XyaCompareBean.Model("00:00", 0f, 0f))
            }
            segmentsCompare.add(0, list)
        }
        if (segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != "23:50") {
            val list = mutableListOf<XyaCompareBean.Model>().apply {
                add(XyaCompareBean.Model("23:50", 0f, 0f))
            }
            segmentsCompare.add(list)
        }
        return segmentsCompare
    }

    /**
     * Runs for each response delivered while the fragment, as lifecycle owner, is active. data is
     * dereferenced with !!, so it must be non-null. Normalization runs only when at least one list
     * has entries and only on API 26 and above. The chart and table are set in every case.
     */
    override fun observer() {
        mViewModel.dataLive.observe(this) {
            if (it.data!!.model.size != 0 || it.data.modelCompare.size != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //处理数据，保证数据头尾的正确性
                    when (type) {
                        1 -> {
                            // Day lists go through mapDataToTimeNodes. initChart's line code
                            // relies on each list holding one entry per ten-minute slot from
                            // 00:00, as its slot lookup explains.
                            it.data.model = it.data.mapDataToTimeNodes(it.data.model)
                            it.data.modelCompare =
                                it.data.mapDataToTimeNodes(it.data.modelCompare)
                        }
                        2 -> {
                            // Both week texts must contain "至", because s[1] and sp[1] are read.
                            // The two halves are the first and last day passed to fillMissingData.
                            val s = binding.tvShowDate.text.toString().split("至")
                            var start = s[0]
                            var end = s[1]
                            it.data.model = it.data.fillMissingData(it.data.model, start, end)
                            val sp = binding.tvHideDate.text.toString().split("至")
                            start = sp[0]
                            end = sp[1]
                            it.data.modelCompare =
                                it.data.fillMissingData(it.data.modelCompare, start, end)
                        }
                        3 -> {
                            it.data.model =
                                it.data.fillMissingData(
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
                            it.data.model =
                                it.data.fillMissingData(
                                    it.data.model
                                )
                            it.data.modelCompare =
                                it.data.fillMissingData(
                                    it.data.modelCompare
                                )
                        }
                    }
                }
            }
            // Called even when both lists are empty, so the old entries are cleared and the charts
            // reset.
            setChartdata(it.data)

            binding.comprehensiveContent.apply {
                text = it.data.comprehensiveContent

            }

        }
    }

    /**
     * Texts of the last chosen day, week, month and year, which initTab sets to the current
     * periods. The tab listener reads weekDate and yearDate back when the week and year tabs are
     * chosen.
     */
    var dayDate = ""
    var weekDate = ""
    var mouthDate = ""
    var yearDate = ""
    var type = 1 //1日，2周。3月. 4.年
    var listdate = arrayListOf<String>()
    /**
     * Fills the four tabs and handles switching between them. Each tab sets type, the two titles
     * and a default pair of periods, requests data, and shows either the line charts (day tab) or
     * the bar charts (other tabs). The defaults compare yesterday with the day before, last week
     * with the week before, last month with the month before, and this year with last year.
     */
    private fun initTab() {
        /*初始化日期Title */
        val now = Date()
        // now is today, so weekDate spans six days ago through today, seven days in all. mouthDate
        // and yearDate are the current month and year.
        dayDate = TimeUtils.date2String(now, "yyyy-MM-dd")
        weekDate =
            TimeUtils.date2String(getDateAdd(6), "yyyy-MM-dd") + "至" + dayDate
        mouthDate = TimeUtils.date2String(now, "yyyy-MM")
        yearDate = TimeUtils.date2String(now, "yyyy")
        mTabEntities.clear()
        // One entry per title; the same system icon serves as both the selected and the unselected
        // icon.
        for (i in mTitles.indices) {
            mTabEntities.add(
                TabEntity(
                    mTitles[i],
                    android.R.drawable.ic_delete,
                    android.R.drawable.ic_delete
                )
            )
        }
        binding.commonTabLayout.setTabData(mTabEntities)

        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            // position runs 0 to 3 in mTitles order, and type is set to position + 1. Each branch
            // sets type before getXlData, because observer reads type when the reply arrives.
            override fun onTabSelect(position: Int) {
                binding.commonTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        type = 1
                        binding.showTitle.setText("选择日期")
                        binding.hideTitle.setText("对比日期")
                        binding.tvShowDate.setText(
                            SimpleDateFormat("yyyy-MM-dd").format(
                                getdateMunise(-1)
                            )
                        )
                        binding.tvHideDate.setText(
                            SimpleDateFormat("yyyy-MM-dd").format(
                                getdateMunise(-2)
                            )
                        )
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )


                        // The high and low charts switch together: line charts for days and bar
                        // charts otherwise, matching the branch initChart takes.
                        binding.mLineChart.visibility = View.VISIBLE
                        binding.mBarChart.visibility = View.GONE

                        binding.mLineChartTwo.visibility = View.VISIBLE
                        binding.mBarChartTwo.visibility = View.GONE
                    }

                    1 -> {
                        binding.tvShowDate.setText(
                            weekDate
                        )
                        type = 2
                        binding.showTitle.setText("选择周")
                        binding.hideTitle.setText("对比周")
                        binding.tvShowDate.setText(
                            getPreviousWeekDateRange(1)
                        )
                        binding.tvHideDate.setText(
                            getPreviousWeekDateRange(2)
                        )
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE

                        binding.mLineChartTwo.visibility = View.GONE
                        binding.mBarChartTwo.visibility = View.VISIBLE
                    }

                    2 -> {
                        binding.showTitle.setText("选择月")
                        binding.hideTitle.setText("对比月")
                        binding.tvShowDate.setText(
                            getPreviousMonthDateRange(1)
                        )
                        binding.tvHideDate.setText(
                            getPreviousMonthDateRange(2)
                        )
                        type = 3

                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE

                        binding.mLineChartTwo.visibility = View.GONE
                        binding.mBarChartTwo.visibility = View.VISIBLE
                    }

                    3 -> {
                        binding.showTitle.setText("选择年")
                        binding.hideTitle.setText("对比年")
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.YEAR, -1) // 当前日期减一年
                        val previousYear = SimpleDateFormat(
                            "yyyy",
                            Locale.getDefault()
                        ).format(calendar.time);
                        // This year against last year, with last year read from a calendar moved
                        // back one year.
                        binding.tvShowDate.text = yearDate
                        binding.tvHideDate.text = previousYear
                        type = 4
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE

                        binding.mLineChartTwo.visibility = View.GONE
                        binding.mBarChartTwo.visibility = View.VISIBLE
                    }
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })

    }

    /**
     * Returns now moved back dateCount days; unlike getdateMunise, the count is negated here, so 6
     * means six days ago.
     */
    private fun getDateAdd(dateCount: Int): Date {
        val calendar = Calendar.getInstance()  //得到日历
        calendar.add(Calendar.DAY_OF_MONTH, -dateCount)//往前 dateCount 天
        val imptimeBegin: Date = calendar.time

        return imptimeBegin
    }

    /**
     * Returns the "yyyy-MM" text of the month monthCount months before now: 1 is last month and 2
     * the month before. Only the month is formatted, so Calendar.add clamping the day, as when
     * starting from the 31st, does not change the result.
     */
    fun getPreviousMonthDateRange(monthCount: Int): String {
        val calendar = Calendar.getInstance() // 获取当前日期
        calendar.add(Calendar.MONTH, -monthCount) // 当前日期减去 monthCount 个月

        // 格式化日期为 "yyyy-MM" 格式
        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    /**
     * Returns the Monday-to-Sunday range of the week weekCount weeks back, as
     * "yyyy-MM-dd至yyyy-MM-dd": 1 is last week and 2 the week before. firstDayOfWeek is set to
     * Monday before cloning, so both clones start their week on Monday. Setting SUNDAY then lands
     * six days after that Monday, not on the Sunday before it.
     */
    fun getPreviousWeekDateRange(weekCount: Int): String {
        // 配置本地化相关参数
        val defaultLocale = Locale.getDefault()
        val calendar = Calendar.getInstance()

        // 设置每周从周一开始
        calendar.firstDayOfWeek = Calendar.MONDAY

        // 获取当前日期
        calendar.time

        // 计算目标周的开始日期（周一）
        val startCalendar = calendar.clone() as Calendar
        startCalendar.add(Calendar.WEEK_OF_YEAR, -weekCount)
        startCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        // 计算目标周的结束日期（周日）
        val endCalendar = calendar.clone() as Calendar
        endCalendar.add(Calendar.WEEK_OF_YEAR, -weekCount)
        endCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

        // 设置日期格式
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", defaultLocale)
        val startDate = dateFormat.format(startCalendar.time)
        val endDate = dateFormat.format(endCalendar.time)

        return "$startDate" + "至" + "$endDate"
    }

    /**
     * Rebuilds everything from one response: first the summary table, then the entry lists, then
     * both chart pairs. toMutableList copies the lists, but the Model objects are shared, so the
     * NaN written for empty day readings also changes the response's own models.
     */
    private fun setChartdata(data: XyaCompareBean?) {
        if (data == null) {
            return
        }
        setAvgInfo(data)

        list = data.model.toMutableList()
        listCompare = data.modelCompare.toMutableList()
        // The entry lists are fields reused across responses, and the charts' formatters read
        // them, so they are emptied before each fill.
        lineValue.clear()
        lineValueCompare.clear()
        lineValueLow.clear()
        lineValueCompareLow.clear()
        barValue.clear()
        barValueCompare.clear()
        barValueLow.clear()
        barValueCompareLow.clear()
        //根据数据循环取出图表所需值
        val r: IntProgression
        // r runs over the longer list's indices from last to first, and each branch reads index
        // size − 1 − i. Readings are therefore visited from index 0 upward and added in ascending
        // x order; with three entries, i = 2, 1, 0 reads indices 0, 1, 2. Both lists are read with
        // the same i, so they must be equally long, and only type 3 is padded here.
        if (list.size < listCompare.size) {
            r = listCompare.indices.reversed()
        } else {
            r = list.indices.reversed()
        }

        // For months, the shorter list is padded with zero readings that carry the longer list's
        // times. With 28 entries against 31, three zeros are added at indices 28 to 30, taking the
        // times of the other month's last three entries.
        if (type == 3) {
            val diff = listCompare.size - list.size
            if (diff > 0) {
                // 如果 listCompare 更大，向 list 中添加 Model
                for (i in 1..diff) {
                    list.add(list.size, Model(listCompare[list.size].time, 0f, 0f))
                }
            } else if (diff < 0) {
                // 如果 list 更大，向 listCompare 中添加 Model
                for (i in 1..-diff) {
                    listCompare.add(
                        listCompare.size,
                        Model(list[listCompare.size].time, 0f, 0f)
                    )
                }
            }
        }

        for (i in r) {
            //拆线图，一条曲线由多条不连续的线组成

            when (type) {
                // Day payload: [time, "0", selected high, comparison high]. The "0" marks a
                // high-value entry; the low payload below uses "1". The same payload goes on both
                // the selected and the comparison entry at that index, so either entry carries
                // both values.
                1 -> {
                    //建立数据的x坐标用于查找和分割
                    val listx: MutableList<String> = mutableListOf()
                    listx.add(list[list.size - 1 - i].time)
                    listx.add("0")
                    listx.add(list[list.size - 1 - i].highDbp.toString())
                    listx.add(listCompare[listCompare.size - 1 - i].highDbp.toString())

                    // A reading with both values 0 counts as a gap: both become NaN, which
                    // splitDataIntoSegments uses to break the line. The payload was built first,
                    // so it still holds "0.0".
                    if (list[list.size - 1 - i].highDbp == 0f && list[list.size - 1 - i].lowDbp == 0f) {
                        list[list.size - 1 - i].highDbp = Float.NaN
                        list[list.size - 1 - i].lowDbp = Float.NaN
                    } else {
                        list[list.size - 1 - i].highDbp
                        list[list.size - 1 - i].lowDbp
                    }
                    lineValue.add(
                        Entry(
                            (list.size - 1 - i).toFloat(),
                            list[list.size - 1 - i].highDbp,
                            listx
                        )
                    )
                    if (listCompare[listCompare.size - 1 - i].highDbp == 0f && listCompare[listCompare.size - 1 - i].lowDbp == 0f) {
                        listCompare[listCompare.size - 1 - i].highDbp = Float.NaN
                        listCompare[listCompare.size - 1 - i].lowDbp = Float.NaN
                    } else {
                        listCompare[listCompare.size - 1 - i].highDbp
                        listCompare[listCompare.size - 1 - i].lowDbp
                    }
                    lineValueCompare.add(
                        Entry(
                            (listCompare.size - 1 - i).toFloat(),
                            listCompare[listCompare.size - 1 - i].highDbp,
                            listx
                        )
                    )

                    val listy: MutableList<String> = mutableListOf()
                    listy.add(list[list.size - 1 - i].time)
                    listy.add("1")
                    listy.add(list[list.size - 1 - i].lowDbp.toString())
                    listy.add(listCompare[listCompare.size - 1 - i].lowDbp.toString())
                    lineValueLow.add(
                        Entry(
                            (list.size - 1 - i).toFloat(),
                            list[list.size - 1 - i].lowDbp,
                            listy
                        )
                    )
                    lineValueCompareLow.add(
                        Entry(
                            (listCompare.size - 1 - i).toFloat(),
                            listCompare[listCompare.size - 1 - i].lowDbp,
                            listy
                        )
                    )
                }

                2 -> {
                    val listx: MutableList<String> = mutableListOf()
                    // Week bars are labelled from weeker, reversed to match the reversed index.
                    // With seven entries, i = 6 down to 0 gives weeker[0] to weeker[6], Monday to
                    // Sunday; more than seven entries would read below index 0.
                    listx.add(weeker[weeker.size - i - 1])
                    listx.add("0")
                    listx.add(list[list.size - 1 - i].highDbp.toString())
                    listx.add(listCompare[listCompare.size - 1 - i].highDbp.toString())
                    barValue.add(
                        BarEntry(
                            (list.size - 1 - i).toFloat(),
                            list[list.size - 1 - i].highDbp,
                            listx
                        )
                    )
                    barValueCompare.add(
                        BarEntry(
                            (listCompare.size - 1 - i).toFloat(), listCompare[listCompare.size - 1 - i].highDbp, listx
                        )
                    )
                    val listy: MutableList<String> = mutableListOf()
                    listy.add(weeker[weeker.size - i - 1])
                    listy.add("1")
                    listy.add(list[list.size - 1 - i].lowDbp.toString())
                    listy.add(listCompare[listCompare.size - 1 - i].lowDbp.toString())
                    barValueLow.add(
                        BarEntry(
                            (list.size - 1 - i).toFloat(),
                            list[list.size - 1 - i].lowDbp,
                            listy
                        )
                    )
                    barValueCompareLow.add(
                        BarEntry(
                            (listCompare.size - 1 - i).toFloat(),
                            listCompare[listCompare.size - 1 - i].lowDbp,
                            listy
                        )
                    )
                }

                else -> {
                    // Month and year bars are labelled with each reading's own time text. Zero
                    // readings stay 0 here, because the NaN conversion applies only to days.
                    val listx: MutableList<String> = mutableListOf()
                    listx.add(list[list.size - 1 - i].time)
                    listx.add("0")
                    listx.add(list[list.size - 1 - i].highDbp.toString())
                    listx.add(listCompare[listCompare.size - 1 - i].highDbp.toString())
                    barValue.add(
                        BarEntry(
                            (list.size - 1 - i).toFloat(),
                            list[list.size - 1 - i].highDbp,
                            listx,
                        )
                    )
                    barValueCompare.add(
                        BarEntry(
                            (listCompare.size - 1 - i).toFloat(), listCompare[listCompare.size - 1 - i].highDbp,
                            listx,
                        )
                    )
                    val listy: MutableList<String> = mutableListOf()
                    listy.add(list[list.size - 1 - i].time)
                    listy.add("1")
                    listy.add(list[list.size - 1 - i].lowDbp.toString())
                    listy.add(listCompare[listCompare.size - 1 - i].lowDbp.toString())

                    barValueLow.add(
                        BarEntry(
                            (list.size - 1 - i).toFloat(),
                            list[list.size - 1 - i].lowDbp,
                            listy,
                        )
                    )

                    barValueCompareLow.add(
                        BarEntry(
                            (listCompare.size - 1 - i).toFloat(), listCompare[listCompare.size - 1 - i].lowDbp,
                            listy,
                        )
                    )
                }
            }
        }

        // All four charts are cleared before the visible pair is rebuilt, so the hidden pair does
        // not keep the previous type's data.
        binding.mLineChart.clear()
        binding.mBarChart.clear()
        binding.mLineChartTwo.clear()
        binding.mBarChartTwo.clear()

        // Joins the two periods' minimum, ignoring a side that is 0 when the other is not: 0 and
        // 110 give 110, 120 and 110 give 110, and 0 and 0 give 0. The three values below follow
        // the same rule, using max for the maxima.
        val highMin =
            if (data.value.highMin.toFloat() == 0f && data.value.compareHighMin.toFloat() != 0f) {
                data.value.compareHighMin.toFloat()
            } else if (data.value.compareHighMin.toFloat() == 0f && data.value.highMin.toFloat() != 0f) {
                data.value.highMin.toFloat()
            } else {
                min(
                    data.value.highMin.toFloat(),
                    data.value.compareHighMin.toFloat()
                )
            }
        val highMax =
            if (data.value.highMax.toFloat() == 0f && data.value.compareHighMax.toFloat() != 0f) {
                data.value.compareHighMax.toFloat()
            } else if (data.value.compareHighMax.toFloat() == 0f && data.value.highMax.toFloat() != 0f) {
                data.value.highMax.toFloat()
            } else {
                max(
                    data.value.highMax.toFloat(),
                    data.value.compareHighMax.toFloat()
                )
            }
        val lowMin =
            if (data.value.lowMin.toFloat() == 0f && data.value.compareLowMin.toFloat() != 0f) {
                data.value.compareLowMin.toFloat()
            } else if (data.value.compareLowMin.toFloat() == 0f && data.value.lowMin.toFloat() != 0f) {
                data.value.lowMin.toFloat()
            } else {
                min(
                    data.value.lowMin.toFloat(),
                    data.value.compareLowMin.toFloat()
                )
            }
        val lowMax =
            if (data.value.lowMax.toFloat() == 0f && data.value.compareLowMax.toFloat() != 0f) {
                data.value.compareLowMax.toFloat()
            } else if (data.value.compareLowMax.toFloat() == 0f && data.value.lowMax.toFloat() != 0f) {
                data.value.lowMax.toFloat()
            } else {
                max(
                    data.value.lowMax.toFloat(),
                    data.value.compareLowMax.toFloat()
                )
            }
        // High values go to the first chart pair and low values to the second. initChart picks
        // each pair's line or bar chart by type.
        initChart(
            true,
            lineValue,
            lineValueCompare,
            barValue,
            barValueCompare,
            binding.mLineChart,
            binding.mBarChart,
            highMin,
            highMax
        )
        initChart(
            false,
            lineValueLow,
            lineValueCompareLow,
            barValueLow,
            barValueCompareLow,
            binding.mLineChartTwo,
            binding.mBarChartTwo,
            lowMin,
            lowMax
        )
    }


    /**
     * Entry lists for the selected and comparison periods, for high and low values, in bar and
     * line form. setChartdata fills them, and initChart and its axis formatters read them.
     */
    private var barValue = ArrayList<BarEntry>()
    var lineValue = ArrayList<Entry>()//折线值
    var lineValueLow = ArrayList<Entry>()//折线值
    private var barValueCompare = ArrayList<BarEntry>()
    var lineValueCompare = ArrayList<Entry>()
    var lineValueCompareLow = ArrayList<Entry>()

    private var barValueLow = ArrayList<BarEntry>()
    private var barValueCompareLow = ArrayList<BarEntry>()

    /**
     * Builds the summary rows from the response's value block and gives them to the adapter,
     * replacing the rows it showed.
     */
    private fun setAvgInfo(valueData: XyaCompareBean) {
        //数值列表adapter
        val list: MutableList<ValueMap> = ArrayList()
        val listLast = setdataList(valueData.value, list)

        adapter.setNewInstance(listLast)
    }

    /**
     * Appends eleven rows in contentStr order, indices 0 to 10. Each row holds value (selected
     * period), valueCompare (comparison period) and state: 1 when the selected value is greater, 2
     * when smaller, 0 when equal, 3 when either period's count is 0. Count "5" against
     * compareCount "3" gives state 1; a count of "0" shows "--" and gives state 3.
     * Integer.parseInt throws on non-integer count texts.
     */
    private fun setdataList(
        valueData: Value,
        list: MutableList<ValueMap>
    ): MutableList<ValueMap> {
        //1  日期
        val valueMap_riqi = ValueMap().apply {
            title = contentStr[0]
            if (type == 2) {
                //设置对比值
                val dis = binding.tvHideDate.text.toString().split("至")
                // Cuts the first five characters, the "yyyy-" part, from each date, so a week
                // shows as "MM-dd至MM-dd". The end date is cut using the start date's length, which
                // matches because both dates share one format.
                valueCompare = "对比周" + "\n" + dis[0].substring(5, dis[0].length)
                valueCompare += "至" + dis[1].substring(5, dis[0].length)
                //设置选择值
                val sele = binding.tvShowDate.text.toString().split("至")
                value = "选择周" + "\n" + sele[0].substring(5, sele[0].length)
                value += "至" + sele[1].substring(5, sele[0].length)
            } else {
                when (type) {
                    3 -> {
                        valueCompare = "对比月" + "\n${binding.tvHideDate.text}"
                        value = "选择月" + "\n${binding.tvShowDate.text}"
                    }
                    4 -> {
                        valueCompare = "对比年" + "\n${binding.tvHideDate.text}"
                        value = "选择年" + "\n${binding.tvShowDate.text}"
                    }
                    else -> {
                        valueCompare = "对比日期" + "\n${binding.tvHideDate.text}"
                        value = "选择日期" + "\n${binding.tvShowDate.text}"
                    }
                }
            }
            // The date row is never compared, so its state stays 0.
            state = 0
        }
        list.add(valueMap_riqi)

        //2  测量次数
        val valueMap_gao = ValueMap().apply {
            title = contentStr[1]
            //对比状态
            state = if (Integer.parseInt(valueData.count) > 0 && Integer.parseInt(valueData.compareCount) > 0) {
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
            //设置对比值
            valueCompare = "${if (Integer.parseInt(valueData.compareCount) > 0) valueData.compareCount else "--"}${'次'}"
            value = "${if (Integer.parseInt(valueData.count) > 0) valueData.count else "--"}${'次'}"
        }
        list.add(valueMap_gao)

        //3 平均高压 highAvg
        val valueMap_high_avg = ValueMap().apply {
            title = contentStr[2]
            //对比状态
            state = if (Integer.parseInt(valueData.count) > 0 && Integer.parseInt(valueData.compareCount) > 0) {
                if (valueData.highAvg.toFloat() > valueData.compareHighAvg.toFloat()) {
                    1
                } else if (valueData.highAvg.toFloat() < valueData.compareHighAvg.toFloat()) {
                    2
                } else {
                    0
                }
            } else {
                3
            }
            //设置对比值
            valueCompare =
                "${if (Integer.parseInt(valueData.compareCount) > 0) valueData.compareHighAvg else "--"}${"mmol/L"}"
            value = "${if (Integer.parseInt(valueData.count) > 0) valueData.highAvg else "--"}${"mmol/L"}"
        }
        list.add(valueMap_high_avg)
        //4 最大高压 highMax
        val valueMap_high_max = ValueMap().apply {
            title = contentStr[3]
            //对比状态
            state = if (Integer.parseInt(valueData.count) > 0 && Integer.parseInt(valueData.compareCount) > 0) {
                if (valueData.highMax.toFloat() > valueData.compareHighMax.toFloat()) {
                    1
                } else if (valueData.highMax.toFloat() < valueData.compareHighMax.toFloat()) {
                    2
                } else {
                    0
                }
            } else {
                3
            }
            //设置对比值
            valueCompare =
                "${if (Integer.parseInt(valueData.compareCount) > 0) valueData.compareHighMax else "--"}${"mmol/L"}"
            value = "${if (Integer.parseInt(valueData.count) > 0) valueData.highMax else "--"}${"mmol/L"}"
        }
        list.add(valueMap_high_max)
        //5 最小高压 highMin
        val valueMap_high_min = ValueMap().apply {
            title = contentStr[4]
            //对比状态
            state = if (Integer.parseInt(valueData.count) > 0 && Integer.parseInt(valueData.compareCount) > 0) {
                if (valueData.highMin.toFloat() > valueData.compareHighMin.toFloat()) {
                    1
                } else if (valueData.highMin.toFloat() < valueData.compareHighMin.toFloat()) {
                    2
                } else {
                    0
                }
            } else {
                3
            }
            //设置对比值
            valueCompare =
                "${if (Integer.parseInt(valueData.compareCount) > 0) valueData.compareHighMin else "--"}${"mmol/L"}"
            value = "${if (Integer.parseInt(valueData.count) > 0) valueData.highMin else "--"}${"mmol/L"}"
        }
        list.add(valueMap_high_min)

        //6 平均低压 lowAvg
        val valueMap_low_avg = ValueMap().apply {
            title = contentStr[5]
            //对比状态
            state = if (Integer.parseInt(valueData.count) > 0 && Integer.parseInt(valueData.compareCount) > 0) {
                if (valueData.lowAvg.toFloat() > valueData.compareLowAvg.toFloat()) {
                    1
                } else if (valueData.lowAvg.toFloat() < valueData.compareLowAvg.toFloat()) {
                    2
                } else {
                    0
                }
            } else {
                3
            }
            //设置对比值
            valueCompare =
                "${if (Integer.parseInt(valueData.compareCount) > 0) valueData.compareLowAvg else "--"}${"mmol/L"}"
            value = "${if (Integer.parseInt(valueData.count) > 0) valueData.lowAvg else "--"}${"mmol/L"}"
        }
        list.add(valueMap_low_avg)
        //7 最大低压 Low_max
        val valueMap_low_max = ValueMap().apply {
            title = contentStr[6]
            //对比状态
            state = if (Integer.parseInt(valueData.count) > 0 && Integer.parseInt(valueData.compareCount) > 0) {
                if (valueData.lowMax.toFloat() > valueData.compareLowMax.toFloat()) {
                    1
                } else if (valueData.lowMax.toFloat() < valueData.compareLowMax.toFloat()) {
                    2
                } else {
                    0
                }
            } else {
                3
            }
            //设置对比值
            valueCompare =
                "${if (Integer.parseInt(valueData.compareCount) > 0) valueData.compareLowMax else "--"}${"mmol/L"}"
            value = "${if (Integer.parseInt(valueData.count) > 0) valueData.lowMax else "--"}${"mmol/L"}"
        }
        list.add(valueMap_low_max)
        //8 最小低压 Low_min
        val valueMap_low_min = ValueMap().apply {
            title = contentStr[7]
            //对比状态
            state = if (Integer.parseInt(valueData.count) > 0 && Integer.parseInt(valueData.compareCount) > 0) {
                if (valueData.lowMin.toFloat() > valueData.compareLowMin.toFloat()) {
                    1
                } else if (valueData.lowMin.toFloat() < valueData.compareLowMin.toFloat()) {
                    2
                } else {
                    0
                }
            } else {
                3
            }
            //设置对比值
            valueCompare =
                "${if (Integer.parseInt(valueData.compareCount) > 0) valueData.compareLowMin else "--"}${"mmol/L"}"
            value = "${if (Integer.parseInt(valueData.count) > 0) valueData.lowMin else "--"}${"mmol/L"}"
        }
        list.add(valueMap_low_min)

        //9 正常次数 Normal
        val valueMap_normal = ValueMap().apply {
            title = contentStr[8]
            //对比状态
            state = if (Integer.parseInt(valueData.count) > 0 && Integer.parseInt(valueData.compareCount) > 0) {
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
            //设置对比值
            valueCompare =
                "${if (Integer.parseInt(valueData.compareCount) > 0) valueData.compareNormal else "--"}${'次'}"
            value = "${if (Integer.parseInt(valueData.count) > 0) valueData.normal else "--"}${'次'}"
        }
        list.add(valueMap_normal)

        //10 偏高次数 High
        val valueMap_high = ValueMap().apply {
            title = contentStr[9]
            //对比状态
            state = if (Integer.parseInt(valueData.count) > 0 && Integer.parseInt(valueData.compareCount) > 0) {
                if (Integer.parseInt(valueData.high) > Integer.parseInt(valueData.highCompare)) {
                    1
                } else if (Integer.parseInt(valueData.high) < Integer.parseInt(valueData.highCompare)) {
                    2
                } else {
                    0
                }
            } else {
                3
            }
            //设置对比值
            valueCompare =
                "${if (Integer.parseInt(valueData.compareCount) > 0) valueData.highCompare else "--"}${'次'}"
            value = "${if (Integer.parseInt(valueData.count) > 0) valueData.high else "--"}${'次'}"
        }
        list.add(valueMap_high)

        //11 偏低次数 Low
        val valueMap_low = ValueMap().apply {
            title = contentStr[10]
            //对比状态
            state = if (Integer.parseInt(valueData.count) > 0 && Integer.parseInt(valueData.compareCount) > 0) {
                if (Integer.parseInt(valueData.low) > Integer.parseInt(valueData.lowCompare)) {
                    1
                } else if (Integer.parseInt(valueData.low) < Integer.parseInt(valueData.lowCompare)) {
                    2
                } else {
                    0
                }
            } else {
                3
            }
            //设置对比值
            valueCompare =
                "${if (Integer.parseInt(valueData.compareCount) > 0) valueData.lowCompare else "--"}${'次'}"
            value =
                "${if (Integer.parseInt(valueData.count) > 0) valueData.low else "--"}${'次'}"
        }
        list.add(valueMap_low)
        return list
    }

    /**
     * Sets up one chart pair for the current type: type 1 configures and fills the line chart, and
     * any other type fills the grouped bar chart. The line branch takes its segments from the list
     * and listCompare fields but its labels and payloads from the lineValue parameter.
     * setChartdata must have filled both before this call.
     */
    private fun initChart(
        isHigh: Boolean,
        lineValue: ArrayList<Entry>,
        lineValueCompare: ArrayList<Entry>,
        barValue: ArrayList<BarEntry>,
        barValueCompare: ArrayList<BarEntry>,
        mLineChart: LineChart,
        mBarChart: BarChart,
        min: Float,
        max: Float
    ) {
        if (type == 1) {
            // Clearing leaves the chart's data null until it is assigned after both segment loops,
            // so setData and setData2 create a new data set for every segment.
            mLineChart.clear()
            // 设置无数据时显示的文本
            mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
            // 设置无数据文本的颜色
            mLineChart.setNoDataTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_455
                )
            )
            //关闭硬件加速，使用软件绘制
            mLineChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            mLineChart.setBackgroundColor(Color.WHITE)
            mLineChart.description.isEnabled = false

            // enable touch gestures
            mLineChart.setTouchEnabled(true)

            // if disabled, scaling can be done on x- and y-axis separately
            mLineChart.setScaleEnabled(true)
            mLineChart.setPinchZoom(false)
            //最大和最小显示多少数据
            mLineChart.setVisibleXRangeMaximum(10f)
            mLineChart.setVisibleXRangeMinimum(2f)
            mLineChart.setDrawGridBackground(false)
            // set highlight distance to a max value so hightlight will be triggered by touch everywhere
            mLineChart.setMaxHighlightDistance(300f)
            mLineChart.setDragEnabled(true)
            //初始将X轴放大5倍
            val newMatrix = Matrix()
            newMatrix.postScale(5.0f, 1f) // 原始的X轴缩放
            // Starts zoomed five times on the x axis, so a day of ten-minute slots shows about a
            // fifth of its span at once. The user scrolls by dragging, and y scaling is turned off
            // below.
            mLineChart.viewPortHandler.refresh(newMatrix, mLineChart, false)
            mLineChart.setScaleXEnabled(true)
            mLineChart.setScaleYEnabled(false)
            val xAxis = mLineChart.xAxis
            xAxis.setGranularity(1f)
            xAxis.textColor = ContextCompat.getColor(
                requireContext(),
                R.color.col_92a
            )
            xAxis.isEnabled = true
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            //设置X轴的位置
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setAvoidFirstLastClipping(false)
            // Runs at draw time and maps an x value to the time in lineValue's payload at that
            // index. lineValue is the same list object as the field, so after each response the
            // labels follow the new entries. An index outside the list gets an empty label.
            xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                val index = value.toInt()
                if (index >= 0 && index < lineValue.size) {
                    (lineValue[index].data as MutableList<String>)[0].toString()
                } else {
                    ""
                }
            }

            val axisLeft = mLineChart.axisLeft
            // The bounds are padded by 20 on each side of the combined range: a min of 110 and a
            // max of 150 give 90 and 170.
            axisLeft.setLabelCountAndMaxMinValue(6, false, min - 20f, max + 20f)
            axisLeft.textColor = ContextCompat.getColor(
                requireContext(),
                R.color.col_92a
            )
            axisLeft.setDrawAxisLine(false)
            //设置y轴的数据在外侧
            axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            axisLeft.gridColor = ContextCompat.getColor(
                requireContext(),
                R.color.col_92a
            )
            axisLeft.gridDashedLine = DashPathEffect(floatArrayOf(5f, 5f), 0f)
            axisLeft.setDrawGridLines(true)
            axisLeft.setDrawZeroLine(true)
            // The marker appears when a point is highlighted; setChartView gives it the chart it
            // draws on.
            val mv = ICompareMarkView(
                requireContext(),
                R.layout.mark_view_compare,
                "mmol/L",
                ICompareMarkView.MarkPage.XYa
            )

            mLineChart.setMarker(mv)
            mv.setChartView(mLineChart)

            val axisRight = mLineChart.axisRight
            axisRight.isEnabled = false

            val mLegend = mLineChart.legend
            mLegend.isEnabled = false
            mLineChart.invalidate()

            // With no entries, the chart keeps no data and shows the no-data text set above.
            if (lineValue.isNotEmpty()) {
                //分割出连续的数据
                //需设置的线段集合
                val dataSetsLast: ArrayList<ILineDataSet> = ArrayList()
                // The size check keeps an empty segment list away from checkData, which reads the
                // first element of the first segment. splitDataIntoSegments never returns an empty
                // segment.
                val wdataCompare = splitDataIntoSegments(list)
                    .run { if (size > 0) checkData(this) else this }

                var set: LineDataSet? = null
                //需设置的线段集合
                val dataSetsCompare: ArrayList<LineDataSet> = ArrayList()
                wdataCompare.forEach {
                    if (it.isEmpty()) {
                        return@forEach
                    }
                    // The x value is the ten-minute slot of the reading, and the payload is looked
                    // up in lineValue at that same slot. The payload only matches if list holds one
                    // entry per slot starting at 00:00, so that list[k].time maps to slot k, and a
                    // slot past the end of lineValue gets a payload built from the reading. Inside
                    // initChart, lineValue is the parameter (the high or the low list), not the
                    // field.
                    val entries = it.map { item ->
                        Entry(
                            convertTimeToIndex(item.time).toFloat(),
                            if (isHigh) item.highDbp else item.lowDbp,
                            lineValue.getOrNull(convertTimeToIndex(item.time))?.data
                                ?: arrayListOf(item.time, "0", (if (isHigh) item.highDbp else item.lowDbp).toString(), "0")
                        )
                    }
                    // Each run becomes its own data set, so no line is drawn across the gaps
                    // between runs.
                    set = setData(mLineChart, entries)
                    set?.let { set -> dataSetsCompare.add(set) }
                }


                //分割出连续的数据--对比数据
                //需设置的线段集合
                val wdata = splitDataIntoSegments(listCompare)
                    .run { if (size > 0) checkData(this) else this }

                set = null
                //需设置的线段集合
                val dataSets: ArrayList<LineDataSet> = ArrayList()
                wdata.forEach {
                    if (it.isEmpty()) {
                        return@forEach
                    }
                    // The comparison fallback payload puts the value in position 3, the comparison
                    // slot; the selected-period fallback above uses position 2.
                    val lineValuex = it.map { item ->
                        Entry(
                            convertTimeToIndex(item.time).toFloat(),
                            if (isHigh) item.highDbp else item.lowDbp,
                            lineValueCompare.getOrNull(convertTimeToIndex(item.time))?.data
                                ?: arrayListOf(item.time, "0", "0", (if (isHigh) item.highDbp else item.lowDbp).toString())
                        )
                    }

                    set = setData2(mLineChart, lineValuex)
                    set?.let { set -> dataSets.add(set) }
                }

                // Selected-period sets come first and comparison sets after them, which is the
                // order LineData holds and draws them in.
                dataSetsLast.addAll(dataSetsCompare)
                dataSetsLast.addAll(dataSets)
                val data = LineData(dataSetsLast)

                data.setValueTextSize(9f)
                data.setDrawValues(false)
                mLineChart.data = data
                //移动到最后
                mLineChart.moveViewToX(lineValue[lineValue.size - 1].x)
            }
        } else {
            mBarChart.clear()
            // 设置无数据时显示的文本
            mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
            // 设置无数据文本的颜色
            mBarChart.setNoDataTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_455
                )
            )
            //关闭硬件加速，使用软件绘制
            mBarChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // After clearing, a response with no bars on either side leaves the chart empty,
            // showing the no-data text.
            if (barValue.size == 0 && barValueCompare.size == 0) {
                return
            }

            mBarChart.setBackgroundColor(Color.WHITE)
            mBarChart.description.isEnabled = false

            mBarChart.setTouchEnabled(true)
            mBarChart.setPinchZoom(true)
            mBarChart.setDrawGridBackground(false)
            // set highlight distance to a max value so hightlight will be triggered by touch everywhere
            mBarChart.setMaxHighlightDistance(300f)
            mBarChart.setDragEnabled(true)
            mBarChart.setScaleXEnabled(true)
            mBarChart.setScaleYEnabled(false)
            val xAxis = mBarChart.xAxis
            xAxis.setGranularity(1f)
            xAxis.textColor = ContextCompat.getColor(
                requireContext(),
                R.color.col_92a
            )
            xAxis.textSize = 9f
            xAxis.axisMinimum = 0f
            // Zooms the x axis in proportion to the number of bars, so each group keeps a similar
            // width on screen.
            setChartData(barValue.size, mBarChart)
            xAxis.isEnabled = true
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            xAxis.xOffset = 0.6f
            //设置X轴的位置
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                val index = value.toInt()
                if (index >= 0 && index < barValue.size) {
                    (barValue[index].data as MutableList<String>)[0].toString()
                } else ""
            }

            val axisLeft = mBarChart.axisLeft
            // Unlike the line chart, the bar axis uses the combined minimum and maximum without
            // padding.
            axisLeft.setLabelCountAndMaxMinValue(6, false, min, max)

            axisLeft.textColor = ContextCompat.getColor(
                requireContext(),
                R.color.col_92a
            )
            axisLeft.setDrawAxisLine(false)
            axisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART

            axisLeft.gridColor = ContextCompat.getColor(
                requireContext(),
                R.color.col_92a
            )
            axisLeft.gridDashedLine = DashPathEffect(floatArrayOf(5f, 5f), 0f)
            axisLeft.setDrawGridLines(true)
            axisLeft.setDrawZeroLine(true)
            axisLeft.xOffset = 5f


            val mv = ICompareMarkView(
                requireContext(),
                R.layout.mark_view_compare,
                "mmol/L",
                ICompareMarkView.MarkPage.XYa
            )
            mBarChart.setMarker(mv)
            mv.setChartView(mBarChart)

            val axisRight = mBarChart.axisRight
            axisRight.isEnabled = false

            val mLegend = mBarChart.legend
            mLegend.isEnabled = false
            val dataSets = ArrayList<IBarDataSet>()
            // Set 1 is the selected period and set 2 the comparison. The legend is off, so the
            // colors col_9BDd and col_9BD are what tell them apart.
            val set1 = BarDataSet(barValue, "DataSet 1")
            set1.setDrawValues(false)
            set1.valueTextColor = ContextCompat.getColor(
                requireContext(),
                R.color.col_9BDd
            )
            set1.setHighLightColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_C6B
                )
            )
            set1.color = ContextCompat.getColor(
                requireContext(),
                R.color.col_9BDd
            )
            dataSets.add(set1)
            val set2 = BarDataSet(barValueCompare, "DataSet2")
            set2.valueTextColor = ContextCompat.getColor(
                requireContext(),
                R.color.col_8c6
            )
            set2.setHighLightColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_8c6
                )
            )
            set2.color = ContextCompat.getColor(
                requireContext(),
                R.color.col_9BD
            )
            val bg = BarData(set2)
            dataSets.add(set2)
            val data = BarData(dataSets)
            data.setValueTextSize(9f)//柱状图最上方值得大小
            data.setDrawValues(false) //柱状图最上方是否有值
            // Week bars get 0.34. Other types get calculateBarWidth(2), which is 0.38, because the
            // data has exactly two sets here.
            if (type == 2) {
                data.barWidth = 0.34f
            } else {
                val groupCount = data.dataSetCount
                val barWidth = calculateBarWidth(groupCount)
                data.barWidth = barWidth
            }
            data.groupBars(0f, 0.14f, 0.03f)
            xAxis.setCenterAxisLabels(true)
            xAxis.axisMinimum = 0f
            xAxis.axisMaximum = barValueCompare.size.toFloat()
            // These last values decide the final layout, because groupBars places the bars from
            // the current width: 0.2 + 2 × (0.36 + 0.04) = 1.0, so each pair of bars fills exactly
            // one x unit from 0. With axisMaximum equal to the bar count, every group fits, and
            // setCenterAxisLabels puts each label under the middle of its group.
            data.setBarWidth(0.36f)//默认设置多少个柱形宽度大小
            val groupSpace = 0.2f
            val barSpace = 0.04f
            data.groupBars(0f, groupSpace, barSpace)
            mBarChart.data = data
            mBarChart.invalidate()
        }


    }

    /**
     * 柱状图按数据个数横向缩放
     */
    private fun setChartData(dataNumber: Int, mChart: BarChart) {
        // Replaces the viewport zoom with an x scale of dataNumber × 40 / 300. Seven bars give
        // about 0.93, 12 give 1.6 and 31 give about 4.13, so longer periods start zoomed in and
        // are dragged sideways.
        val newMatrix = Matrix()
        newMatrix.postScale(scaleNum(dataNumber), 1f) // 原始的X轴缩放

        mChart.viewPortHandler.refresh(newMatrix, mChart, false)
    }

    /**
     * X zoom added per bar: 40 / 300 ≈ 0.133.
     */
    private val scalePercent = 40 / 300f //每个数据单位

    private fun scaleNum(xCount: Int): Float {

        return xCount * scalePercent
    }

    /**
     * 计算柱状图宽度，结果限定在 0.29 到 0.38 之间
     */
    private fun calculateBarWidth(dataCount: Int): Float {
        // Shares out the width left after 0.1 gaps between bars among dataCount bars, then clamps
        // it. 2 gives 0.9 / 2 = 0.45, capped to 0.38; 3 gives 0.8 / 3 ≈ 0.267, raised to 0.29.
        return max(
            0.29f,
            min(0.38f, (1f - (dataCount - 1) * 0.1f) / dataCount)
        )
    }


    /**
     * Returns a styled line data set for one segment of the selected period. If the chart already
     * holds data, it reuses the chart's first data set and swaps in these values instead.
     * initChart has just cleared the chart before calling this, so a new set is created every
     * time.
     */
    private fun setData(mLineChart: LineChart, values: List<Entry>): LineDataSet {
        val value = values
        var set: LineDataSet
        if (mLineChart.data != null && (mLineChart.data as LineData).dataSetCount > 0) {
            set = (mLineChart.data as LineData).getDataSetByIndex(0) as LineDataSet
            set.values = value
            val data = mLineChart.data as LineData
            data.notifyDataChanged()
            mLineChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            //拆线图，一条曲线由多条不连续的线组成，零散数据没有曲线拟合-曲线1
            set = LineDataSet(value, "DataSet 1")

            set.mode = LineDataSet.Mode.LINEAR

            set.cubicIntensity = 0.2f
            set.setDrawFilled(false)//下方是否有渐变
            //绘制拐点
            set.lineWidth = 2.5f
            set.setDrawCircleHole(false)
            set.setDrawCircles(true)
            set.circleRadius = 3.5f//原点

            set.setHighLightColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_e0b
                )
            ) //点击时出现的线的颜色
            set.enableDashedHighlightLine(10f, 5f, 0f)//点击时出现的线的样式   虚线
            set.circleColor = ContextCompat.getColor(
                requireContext(),
                R.color.col_41c
            )
            set.color = ContextCompat.getColor(
                requireContext(),
                R.color.col_9BDd
            ) // 曲线1的颜色
            set.setDrawHorizontalHighlightIndicator(false)//点击是否有水平线
            set.fillFormatter =
                IFillFormatter { dataSet, dataProvider ->
                    mLineChart.axisLeft.axisMinimum
                }
            set.setValueFormatter { value, entry, dataSetIndex, viewPortHandler ->//设置最上方值得显示
                value.toString()
            }


            // create a data object with the data sets
            val data = LineData()
            data.setValueTextSize(9f)
            data.setDrawValues(false)

        }
        return set
    }

    /**
     * Same as setData, but for the comparison period. It differs in label and in using col_9BD for
     * both circles and line, so the two periods can be told apart.
     */
    private fun setData2(mLineChart: LineChart, values: List<Entry>): LineDataSet {
        var set2: LineDataSet
        if (mLineChart.data != null && (mLineChart.data as LineData).dataSetCount > 0) {
            set2 = (mLineChart.data as LineData).getDataSetByIndex(0) as LineDataSet
            set2.values = values
            (mLineChart.data as LineData).notifyDataChanged()
            mLineChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            //拆线图，一条曲线由多条不连续的线组成，零散数据没有曲线拟合-曲线2
            set2 = LineDataSet(values, "DataSet 2")

            set2.mode = LineDataSet.Mode.LINEAR
            //设置曲线是否有拟合度,将此属性设置为0f，将导致绘制无贝塞尔曲线（直线）
            set2.cubicIntensity = 0.2f
            set2.setDrawFilled(false)//下方是否有渐变
            //绘制拐点
            set2.lineWidth = 2.5f
            set2.setDrawCircleHole(false)
            set2.setDrawCircles(true)
            set2.circleRadius = 3.5f//原点

            set2.setHighLightColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_e0b
                )
            ) //点击时出现的线的颜色
            set2.enableDashedHighlightLine(10f, 5f, 0f)//点击时出现的线的样式   虚线
            set2.circleColor = ContextCompat.getColor(
                requireContext(),
                R.color.col_9BD
            ) //原点颜色
            set2.color = ContextCompat.getColor(
                requireContext(),
                R.color.col_9BD
            ) // 曲线2的颜色
            set2.setDrawHorizontalHighlightIndicator(false)//点击是否有水平线
            set2.fillFormatter =
                IFillFormatter { dataSet, dataProvider ->
                    mLineChart.axisLeft.axisMinimum
                }
            set2.setValueFormatter { value, entry, dataSetIndex, viewPortHandler ->//设置最上方值得显示
                value.toString()
            }


            // create a data object with the data sets
            val data = LineData()
            data.setValueTextSize(9f)
            data.setDrawValues(false)

        }
        return set2


    }

    /**
     * Tab entities built from mTitles in initTab, which clears the list first so a repeated call
     * adds no duplicates.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Tab titles for day, week, month and year, in that order; a tab's position plus one is the
     * type it sets.
     */
    private val mTitles = arrayOf(
        "日",
        "周",
        "月",
        "年"
    )

    val fomartStr by lazy {
        arrayOf(
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd"
        )
    }
    /**
     * Row titles for the summary table; setdataList reads indices 0 to 10 in order.
     */
    val contentStr by lazy {
        arrayOf(
            "时间",
            "总测量次数（次）",
            "平均高压（mmol/L）",
            "最大高值（mmol/L）",
            "最小高值（mmol/L）",
            "平均低值（mmol/L）",
            "最大低值（mmol/L）",
            "最小低值（mmol/L）",
            "正常（次）",
            "偏高（次）",
            "偏低（次）",
            "状态"
        )
    }

    /*------------------星期处理------------------*/
    val weeker by lazy {
        // Weekday labels from Monday to Sunday, used to label the seven week bars.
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

    /**
     * Created on first use. initRecycle attaches it to the RecyclerView, and setAvgInfo replaces
     * its rows on each response.
     */
    val adapter: CompareAdapter by lazy {
        CompareAdapter()
    }

    /**
     * Attaches a vertical LinearLayoutManager and the adapter. initView calls this before making
     * the first data request.
     */
    fun initRecycle() {
        binding.mRecycle.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.mRecycle.setAdapter(adapter)
    }
}
