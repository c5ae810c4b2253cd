/*
 * Lets the user compare two periods of mmol/L readings for one record id: a day, week, month or
 * year picked in tvShowDate against one picked in tvHideDate. Tab selection, the date pickers and
 * the week bottom sheet all write the two date texts and then call mViewModel.getXlData(type,
 * show, hide, id_2). The observer on dataLive pads the returned lists and passes them to
 * setChartdata. setChartdata fills the entry lists and the summary rows, then initChart draws
 * either per-hour line segments (type 1) or grouped bars. The field type and the two date texts
 * are shared state that every handler reads at call time. id_2 must be set in initData, and
 * setTimeSelect must create the pickers before the tvHideDate handler dereferences them with !!.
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
import com.weltero.health.vm.XTangCompareVm
import com.weltero.health.weight.ICompareMarkView
import com.weltero.network.model.ValueMap
import com.weltero.network.model.XTCompareBean
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Fragment bound to XTangCompareVm; setLayout hands BaseVmFrag the root of the lazily inflated
 * binding, and setViewModel supplies a new view model instance.
 */
class XueTangCompareDataFrag: BaseVmFrag<XTangCompareVm>() {
    /**
     * Built at most once in initBottomDialog and shared by both date fields for week picking; the
     * week flag decides which field its confirm button writes.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Working copy of the selected period's points, assigned only in setChartdata; initChart reads
     * it after setChartdata has filled it.
     */
    lateinit var list: MutableList<XTCompareBean.Model>
    /**
     * Working copy of the compared period's points; month data pads this list and list to the same
     * length before the entries are built.
     */
    private lateinit var listCompare: MutableList<XTCompareBean.Model>
    /**
     * Inflated from the fragment's layoutInflater on first access; every view reference in this
     * class goes through it.
     */
    val binding: FragXlCompareDataBinding by lazy {
        FragXlCompareDataBinding.inflate(layoutInflater)
    }
    /**
     * Day picker for the selected date; its callback reloads with type 1, and the tvHideDate
     * handler reads its selectTime to default the compare day.
     */
    private var timeSelect: TimeSelectCompare? = null
    /**
     * Day picker for the compare date; its callback is installed again with createPvTime on every
     * tvHideDate click in day mode.
     */
    private var timeSelectCompare: TimeSelectCompare? = null
    /**
     * Month picker for the selected month; its selectTime, when non-empty, seeds the compare
     * picker one month earlier.
     */
    private var timeMonthSelect: TimeSelectCompare? = null
    /**
     * Month picker for the compare month; its end bound is set in setTimeSelect and its callback
     * is installed on each click.
     */
    private var timeMonthSelectCompare: TimeSelectCompare? = null
    /**
     * Year picker for the selected year, bounded to end at the current year.
     */
    var timeYearSelect: TimeSelectCompare? = null
    /**
     * Year picker for the compare year, created with a starting point and end bound one year
     * before now.
     */
    var timeYearSelectCompare: TimeSelectCompare? = null
    /**
     * Wheel inside the bottom sheet; its adapter is replaced on each week click so the option list
     * matches the field being edited.
     */
    private  var weekWheelView: WheelView? = null
    /**
     * 1 means the bottom-sheet confirm writes tvShowDate and weekDate; 2 means it writes
     * tvHideDate. The two click handlers set it before the user can confirm.
     */
    private var week = 1
    /**
     * Summary-row adapter shown by mRecycle; setAvgInfo replaces its whole list on each data
     * update.
     */
    val adapter: CompareAdapter by lazy { CompareAdapter() }
    /**
     * Tab entries rebuilt from mTitles in initTab; cleared first so repeated calls do not
     * duplicate tabs.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Line entries for the selected day, one per hour position; initChart's x-axis formatter and
     * the segment builder look entries up by index.
     */
    var lineValue = ArrayList<Entry>()
    /**
     * Line entries for the compare day; each carries the same label payload as its counterpart in
     * lineValue.
     */
    var lineValueCompare = ArrayList<Entry>()
    /**
     * Bar entries for the selected week, month or year, with x running from 0 upward.
     */
    var barValue = ArrayList<BarEntry>()
    /**
     * Bar entries for the compared period; its size also sets the bar chart's x-axis maximum.
     */
    var barValueCompare = ArrayList<BarEntry>()
    /**
     * The JVM setter of id_2 is named setId. The value comes from the "id" argument and is the
     * last argument of every getXlData call.
     */
    @set:JvmName("setId")
    var id_2 = ""
    var type = 1// 1 日 2 周 3 月 4 年
    /**
     * Seeded in initTab with today's yyyy-MM-dd and overwritten from tvShowDate by the day
     * pickers.
     */
    var dayDate = ""
    /**
     * Seeded in initTab as the range from six days ago to today joined by 至; the bottom sheet
     * overwrites it when a selected week is confirmed.
     */
    var weekDate = ""
    /**
     * Seeded in initTab with the current yyyy-MM and overwritten by the month pickers' callbacks.
     */
    var mouthDate = ""
    /**
     * The current yyyy string; the year tab shows it as the selected year.
     */
    var yearDate = ""
    var listdate = ArrayList<String>()
    /**
     * Eight labels: a full-width space at index 0, followed by seven string resources.
     */
    val fomartStr: Array<String> by lazy {
        arrayOf(
            "　",
            getString(R.string.xt_1),
            getString(R.string.xt_2),
            getString(R.string.xt_3),
            getString(R.string.xt_4),
            getString(R.string.xt_5),
            getString(R.string.xt_6),
            getString(R.string.xt_7)
        )
    }
    /**
     * Eight row titles. setdataList uses indexes 0 to 7 in order, one per summary row, so the
     * array order must match the row order.
     */
    val contentStr: Array<String> by lazy {
        arrayOf(
             getString(R.string.xtfx),getString(R.string.dcds), getString(R.string.pjzxt),
            getString(R.string.zdxt),getString(R.string.zxxt)
            ,getString(R.string.ctds)
            ,getString(R.string.gxtds),getString(R.string.dxtds)
        )
    }
    /**
     * Monday to Sunday. The week bar entries take their x-axis label from here, so x index k is
     * labelled weeker[k].
     */
    val weeker: Array<String> by lazy {
        arrayOf(
            getString(R.string.monday),
            getString(R.string.tuesday),
            getString(R.string.wednesday),
            getString(R.string.thursday),
            getString(R.string.friday),
            getString(R.string.saturday),
            getString(R.string.sunday)
        )
    }
    /**
     * Tab position p maps to type p + 1 in the tab listener.
     */
    private val mTitles = arrayOf("日", "周", "月", "年")

    /**
     * The root is created on this first access to binding.
     */
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    /**
     * Each call creates a fresh view model, so any state it keeps is not shared with other
     * instances.
     */
    override fun setViewModel(): XTangCompareVm {
        return XTangCompareVm()
    }

    /**
     * Builds the week bottom sheet only when none exists yet, so repeated calls keep one dialog
     * and one set of listeners.
     */
    fun initBottomDialog(){
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            bottomSheetDialog?.run {
                // 加载底部弹窗的布局
                val view =
                    LayoutInflater.from(this@XueTangCompareDataFrag.context).inflate(R.layout.bottom_sheet_layout, null)
                setContentView(view)

                val confirmButton = view.findViewById<TextView>(R.id.confirm_button)
                val cancelButton = view.findViewById<TextView>(R.id.cancel_button)
                weekWheelView = view.findViewById<WheelView>(R.id.wheelView)

                weekWheelView?.setCyclic(false)
                // buildWeekLower26 returns weeks newest first, and the newest is the week
                // containing today. Dropping index 0 makes the first option the last complete
                // Monday-to-Sunday week.
                val list = buildWeekLower26().apply { removeAt(0) }
                weekWheelView?.adapter = ArrayWheelAdapter(list)

                // 设置高度为屏幕高度的60%（动态调整高度）
                val screenHeight = resources.displayMetrics.heightPixels
                // Example: a 2000-pixel-tall screen gives a peek height of 1200 pixels.
                val desiredHeight = (screenHeight * 0.6).toInt()  // 设置为屏幕高度的60%

                // 获取BottomSheetBehavior并设置高度
                behavior.peekHeight = desiredHeight
                // With hiding disabled, dragging down cannot dismiss the sheet, so the cancel and
                // confirm buttons are the ways to close it.
                behavior.isHideable = false  // 禁止拖拽关闭
                behavior.state = BottomSheetBehavior.STATE_EXPANDED  // 设置为展开状态，显示弹窗

                // 设置取消按钮的点击监听器，关闭弹窗
                cancelButton.setOnClickListener {
                    bottomSheetDialog?.dismiss()
                }

                // The selected item is a "yyyy-MM-dd至yyyy-MM-dd" string. Both branches write it
                // into one field and request data using both fields' current texts.
                confirmButton.setOnClickListener {
                    if (weekWheelView == null) return@setOnClickListener
                    // The item is taken at currentItem from whatever adapter the most recent field
                    // click installed.
                    val selectedWeek = weekWheelView!!.adapter?.getItem(weekWheelView!!.currentItem)
                    if (week == 1){
                        binding.tvShowDate.text=selectedWeek.toString()
                        // Only the selected-week path updates weekDate; confirming a compare week
                        // leaves it unchanged.
                        weekDate = binding.tvShowDate.text.toString()
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                    }else{
                        binding.tvHideDate.text=selectedWeek.toString()
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                    }
                    // 弹窗消失
                    bottomSheetDialog?.dismiss()
                }

            }
        }
    }

    /**
     * 从一年前开始，按周一至周日生成到结束日期为止的周列表（倒序）
     */
    private fun buildWeekLower26(shouldEnd: Date? = null): MutableList<String>{
        // Starts one year before now and aligns to that week's Monday. It then emits one
        // "Monday至Sunday" string per week while the Monday is before the end, which defaults to
        // now. With shouldEnd set to the Monday of a selected week, that week is excluded, because
        // the loop's Monday carries the current time of day and so is later than midnight of
        // shouldEnd. The list is returned newest first.
        val calendar = Calendar.getInstance()
        // With weeks starting on Monday, setting DAY_OF_WEEK to SUNDAY lands six days after the
        // Monday instead of the day before it.
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.add(Calendar.YEAR, -1)

        val endCalendar = Calendar.getInstance()
        // A null shouldEnd keeps endCalendar at the current moment.
        shouldEnd?.also {
            endCalendar.time = shouldEnd
        }

        val weekList = MutableList(0) { "" }
        // A clone, so stepping the week forward never alters calendar.
        val weekCalendar = calendar.clone() as Calendar
        // 设置日历到周一
        weekCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        // The loop has a strict before check, so a Monday equal to the end instant is not emitted.
        while (weekCalendar.before(endCalendar)) {
            // 输出一周的日期
            val endOfWeek = weekCalendar.clone() as Calendar
            endOfWeek.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

            // A new SimpleDateFormat is built for each side of each week; both use the default
            // time zone of Calendar.getInstance.
            weekList.add(
                SimpleDateFormat("yyyy-MM-dd").format(weekCalendar.time) +
                        "至" + SimpleDateFormat("yyyy-MM-dd").format(endOfWeek.time)
            )
            // 将日历向后移动一周
            weekCalendar.add(Calendar.WEEK_OF_YEAR, 1)
        }
        // The list is built oldest first, so reversing puts the most recent week at index 0, where
        // the wheel shows it first.
        weekList.reverse()
        return weekList
    }

    override fun initData() {
        super.initData()
        // Reads the "id" string from the fragment arguments; every data request sends it
        // unchanged.
        id_2 = arguments?.getString("id").toString()
    }

    /**
     * Order matters. initTab seeds the date fields and the tab listener. setTimeSelect creates the
     * pickers that the click handlers below dereference and sets the default day texts.
     * initRecycle attaches the summary adapter before any data can arrive.
     */
    override fun initView() {
        super.initView()
        initTab()
        binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        setTimeSelect()
        initRecycle()

        val endCalender = Calendar.getInstance()


        // Opens the picker that matches the current type for the selected period; each picker's
        // callback then reloads data.
        binding.tvShowDate.setOnClickListener {
            when (type) {
                1 -> {
                    timeSelect?.selectTime(it, "yyyy-MM-dd")
                }

                2 -> {
                    // Marks the next confirm as targeting tvShowDate. The list is rebuilt because
                    // a prior compare click may have left a shorter list in the wheel.
                    week = 1
                    // 获取 WheelView 并设置数据
                    val list = buildWeekLower26().apply { removeAt(0) }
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

        // Opens the compare picker, defaulting it to one step before the selected period when a
        // selection exists. Otherwise it defaults to the date already in tvHideDate.
        binding.tvHideDate.setOnClickListener {
            when (type) {
                1 -> {
                    val date = Calendar.getInstance()
                    // selectTime is set only after the user picks a day, so the initial defaults
                    // from setTimeSelect go through the else branch.
                    if (!TextUtils.isEmpty(timeSelect!!.selectTime)) {
                        val hide_SelectTime =
                            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(
                                timeSelect!!.selectTime
                            )
                        if (hide_SelectTime != null) {
                            date.time = hide_SelectTime
                        }
                        // Example: a selected day moves the compare picker's start to the day
                        // before it.
                        date.add(Calendar.DAY_OF_YEAR, -1)
                    } else {
                        val dateTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(
                            binding.tvHideDate.text.toString()
                        )
                        if (dateTime != null) {
                            date.time = dateTime
                        }
                    }

                    // The compare picker is reconfigured on every click so that its starting date
                    // follows the latest selected day.
                    timeSelectCompare!!.createPvTime(requireContext(),date,1) {
                        type = 1
                        // dayDate is copied from tvShowDate here as well, so it tracks the
                        // selected day rather than the compare day.
                        dayDate=binding.tvShowDate.text.toString()
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                    }
                    timeSelectCompare!!.selectTime(it, "yyyy-MM-dd")
                }

                2 -> {
                    // Reads the Monday from the selected week text; a text without 至 skips the
                    // rebuild, and the wheel keeps its previous list.
                    val hide_month_day = binding.tvShowDate.text
                    if (hide_month_day != null) {
                        val parts = hide_month_day.split("至")
                        if (parts.size >= 2) {
                            val num = parts[0]
                            // 解析所选周的开始日期并设置到 WheelView
                            val list = buildWeekLower26(SimpleDateFormat("yyyy-MM-dd").parse(num))
                            weekWheelView?.adapter = ArrayWheelAdapter(list)
                        }
                    }
                    // week is set after show, which is still before the user can press confirm, so
                    // the confirm handler sees 2.
                    bottomSheetDialog?.show()
                    week = 2
                }

                // Same flow as the day case, but at month granularity, using the selected month
                // picker's selectTime.
                3 -> {
                    val date = Calendar.getInstance()
                    timeMonthSelect!!.selectTime
                    if (!TextUtils.isEmpty(timeMonthSelect!!.selectTime)) {
                        val hide_SelectTime =
                            SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(
                                timeMonthSelect!!.selectTime
                            )
                        if (hide_SelectTime != null) {
                            date.time = hide_SelectTime
                        }
                        // Example: a selected January (month index 0) gives December of the year
                        // before; any other month simply steps back one month.
                        if (date.get(Calendar.MONTH) == 0) {
                            // 当前是一月时，减一年并设置月份为十二月
                            date.add(Calendar.YEAR, -1)
                            date.set(Calendar.MONTH, 11) // 设置为十二月
                        } else {
                            // 减一个月
                            date.add(Calendar.MONTH, -1)
                        }
                    } else {
                        val dateTime = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(
                            binding.tvHideDate.text.toString()
                        )
                        if (dateTime != null) {
                            date.time = dateTime
                        }
                    }

                    // The callback records tvHideDate into mouthDate and reloads with type 3.
                    timeMonthSelectCompare!!.createPvTime(requireContext(),date,3) {
                        type = 3
                        mouthDate=binding.tvHideDate.text.toString()
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                    }
                    timeMonthSelectCompare!!.selectTimeWithYearMonth(it, "yyyy-MM")
                }

                // Same flow at year granularity: the compare picker opens one year before the
                // selected year, or at the year in tvHideDate.
                4 -> {
                    val date = Calendar.getInstance()
                    if (!TextUtils.isEmpty(timeYearSelect!!.selectTime)) {
                        val hide_SelectTime =
                            SimpleDateFormat("yyyy", Locale.getDefault()).parse(
                                timeYearSelect!!.selectTime
                            )
                        if (hide_SelectTime != null) {
                            date.time = hide_SelectTime
                        }
                        // Example: a selected year opens the compare picker at the year before it.
                        date.add(Calendar.YEAR, -1)
                    } else {
                        val dateTime = SimpleDateFormat("yyyy", Locale.getDefault()).parse(
                            binding.tvHideDate.text.toString()
                        )
                        if (dateTime != null) {
                            date.time = dateTime
                        }
                    }

                    timeYearSelectCompare!!.createPvTime(requireContext(),date,4) {
                        type = 4
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                    }
                    timeYearSelectCompare!!.selectTimeWithYear(it, "yyyy")

                }
            }
        }

        // The click handlers only use the dialog when tapped, so building it after they are
        // registered is enough.
        initBottomDialog()

        // The first load is a day comparison of yesterday against the day before, matching the
        // texts set in setTimeSelect.
        mViewModel.getXlData(
            type,
            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1)),
            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2)),
            id_2
        )
    }

    /**
     * Returns now shifted by subDay days, keeping the current time of day. For example, -1 gives
     * this time yesterday and -2 the day before.
     */
    private fun getdateMunise(subDay:Int): Date {
        val calendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, subDay)
        }
        return calendar.time
    }

    override fun observer() {
        // When either list has points and the device is on API 26 or later, both lists are
        // replaced by their padded forms for the current type. setChartdata runs in every case, so
        // empty responses still clear and redraw the charts.
        mViewModel.dataLive.observe(this) {
            if (it.data.model.size == 0 && it.data.modelCompare.size == 0) {

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if ((it.data.model.size == 0 && it.data.modelCompare.size == 0) == false) {
                        it.data.model=
                            when(type){
                                // Day mode pads both lists per hour; the line chart later indexes
                                // lineValue by hour, which relies on this padding.
                                1 -> it.data.fillMissingDataByHour(it.data.model)
                                2 -> {
                                    // Week mode needs the start and end of the selected week. The
                                    // text must contain 至, otherwise list[1] is out of range.
                                    val list = binding.tvShowDate.text.toString()
                                        .split("至")
                                    val start = list[0]
                                    val end = list[1]
                                    it.data.fillMissingData(it.data.model,start,end)
                                }
                                3 -> {
                                    // Month mode passes the yyyy-MM text of the selected month.
                                    it.data.fillMissingData(
                                        it.data.model,
                                        binding.tvShowDate.text.toString()
                                    )
                                }
                                4 -> it.data.fillMissingData(it.data.model)
                                else -> it.data.model
                            }
                        it.data.modelCompare=
                            when(type){
                                1 -> it.data.fillMissingDataByHour(it.data.modelCompare)
                                2 -> {
                                    // The compare list is padded against the compare week's own
                                    // range from tvHideDate.
                                    val list = binding.tvHideDate.text.toString()
                                        .split("至")
                                    val start = list[0]
                                    val end = list[1]
                                    it.data.fillMissingData(it.data.modelCompare,start,end)
                                }
                                3 -> {
                                    it.data.fillMissingData(
                                        it.data.modelCompare,
                                        binding.tvHideDate.text.toString()
                                    )
                                }
                                4 -> it.data.fillMissingData(it.data.modelCompare)
                                else -> it.data.modelCompare
                            }
                    }
                }
            }
            // The type used here is the field's current value, so a tab switch between request and
            // response changes how the result is drawn.
            setChartdata(it.data)
            binding.comprehensiveContent.text = it.data.comprehensiveContent
        }
    }

    /**
     * Maps an "HH:mm" string to its hour; for example "07:30" gives 7. The minutes must still
     * parse as an integer, and a string without a colon fails the destructuring.
     */
    fun convertTimeToIndex(time: String): Int {
        val (hours, minutes) = time.split(":")
        val hour = hours.toInt()
        minutes.toInt()
        return hour  // 以小时为索引
    }

    // 第一步：将数据按时间段分开
     fun splitDataIntoSegments(dataList: List<XTCompareBean.Model>): MutableList<MutableList<XTCompareBean.Model>> {
        // Splits points into runs separated by NaN values. For example, values 5.1, NaN, NaN, 6.0,
        // 6.2 give runs [5.1] and [6.0, 6.2]. Consecutive NaNs never produce an empty run.
        // setChartdata turns zero values into NaN, so zero hours become gaps.
        val segments = mutableListOf<MutableList<XTCompareBean.Model>>()
        var currentSegment = mutableListOf<XTCompareBean.Model>()

        for (data in dataList) {
            if (data.value.isNaN()) {
                // 如果遇到空值（NaN），表示当前时间段结束
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf() // 创建新的时间段
                }
            } else {
                // 如果有数据，加入当前时间段
                currentSegment.add(data)
            }
        }

        // 将当前未完成的时间段也加入到列表中
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }

    /**
     * 校验头尾是否有值
     */
    private fun checkData(segmentsCompare:MutableList<MutableList<XTCompareBean.Model>>): MutableList<MutableList<XTCompareBean.Model>> {
        // The list is changed in place and returned. The first segment must be non-empty, which
        // splitDataIntoSegments guarantees because it never adds empty segments. If the data does
        // not start at 00:00 or end at 23:00, a one-point segment with value 0 is added for each
        // missing end (the start one at the front of the list, the end one at its end), so the x
        // range reaches hours 0 and 23.
        var segmentsCompare1 = segmentsCompare
        //判断开头是不是00:00
        if (segmentsCompare1[0][0].time != "00:00") {
            // The padding points are drawn as single-point data sets, and their marker payload is
            // read from lineValue at index 0 and index 23, so lineValue must reach index 23.
            segmentsCompare1.add(0, mutableListOf(XTCompareBean.Model("00:00",0.0f)))
        }
        //判断最后是不是23:00
        if (segmentsCompare1[segmentsCompare1.size-1][segmentsCompare1[segmentsCompare1.size-1].size - 1].time != "23:00") {
            segmentsCompare1.add(mutableListOf(XTCompareBean.Model("23:00",0.0f)))
        }
        return segmentsCompare1
    }


    /**
     * 设置数据到图表的主函数
     * */
    private fun setChartdata(data: XTCompareBean?) {
        // A null bean leaves the charts and summary untouched.
        data?:return
        // The summary rows are rebuilt before the chart, from the same bean.
        setAvgInfo(data)
        // toMutableList creates new lists, but the element objects are shared. The NaN
        // substitution below therefore also changes the models inside data.
        list=data.model.toMutableList()
        listCompare=data.modelCompare.toMutableList()
        // 清空旧的图表数据
        lineValue.clear()
        lineValueCompare.clear()
        barValue.clear()
        barValueCompare.clear()
        // Selects which indices i to walk; the entry index is size-1-i. For non-month data of
        // unequal sizes, only the last min(sizes) points of each list are paired: with 24 and 20
        // points, i runs from 19 down to 0, using indices 4..23 of the first list and 0..19 of the
        // second. Otherwise i covers the longer list, which the month padding below makes equal.
        val progression = if (type != 3 && list.size != listCompare.size){
            (minOf(list.size, listCompare.size) - 1 downTo 0)
        } else if (list.size < listCompare.size){
            listCompare.indices.reversed()
        } else  list.indices.reversed()

        // 月数据：数据不足的一方补齐缺少的日期
        if (type ==3) {
            // Example: 28 selected days against 31 compare days appends three zero-valued points
            // to list, taking their times from listCompare at positions 28, 29 and 30.
            val delList = listCompare.size - list.size
            if (delList > 0) {
                for (i in 1..delList) {
                    list.add(list.size, XTCompareBean.Model(listCompare[list.size].time, 0f))
                }
            } else if (delList < 0) {
                for (i in 1..-delList) {
                    listCompare.add(listCompare.size, XTCompareBean.Model(list[listCompare.size].time, 0f))
                }
            }
        }

        // i counts down, so size-1-i counts up, and entries are appended in x order 0, 1, 2 and so
        // on. initChart's index lookups depend on this.
        for (i in progression) {
            when (type) {
                1 -> {
                    // The payload is [label, "0", selected value, compare value]. The axis
                    // formatters read element 0, and both entries of a pair share the same list.
                    val arr = ArrayList<String>()
                    arr.add(list[list.size-1-i].time)
                    arr.add("0")
                    // Values are written as text before the zero-to-NaN swap, so a zero reading
                    // shows as "0.0" in the payload.
                    arr.add(list[list.size-1-i].value.toString())
                    arr.add(listCompare[listCompare.size-1-i].value.toString())

                    // 值为0的点置为NaN，折线在此处断开
                    if (list[list.size-1-i].value == 0f) list[list.size-1-i].value = Float.NaN
                    lineValue.add(
                        Entry(
                            (list.size-1-i).toFloat(),
                            list[list.size-1-i].value,
                            arr
                        )
                    )
                    if (listCompare[listCompare.size-1-i].value == 0f) listCompare[listCompare.size-1-i].value = Float.NaN
                    lineValueCompare.add(Entry(
                        (listCompare.size-1-i).toFloat(),
                        listCompare[listCompare.size-1-i].value,
                        arr
                    ))
                    }

                    2 -> {
                        val arr = ArrayList<String>()
                        // Example: with seven points, i = 6 gives weeker[0] (Monday) at x 0. More
                        // than seven week points would make the index negative.
                        arr.add(weeker[weeker.size - i - 1])
                        arr.add("0")
                        arr.add(list[list.size-1-i].value.toString())
                        arr.add(listCompare[listCompare.size-1-i].value.toString())
                        barValue.add(BarEntry((list.size-1-i).toFloat(), list[list.size-1-i].value, arr))
                        barValueCompare.add(BarEntry((listCompare.size-1-i).toFloat(), listCompare[listCompare.size-1-i].value, arr))
                    }

                    3 -> {
                        val arr = ArrayList<String>()
                        arr.add(list[list.size-1-i].time)
                        arr.add("0")
                        arr.add(list[list.size-1-i].value.toString())
                        arr.add(listCompare[listCompare.size-1-i].value.toString())
                        barValue.add(BarEntry((list.size-1-i).toFloat(), list[list.size-1-i].value, arr))
                        barValueCompare.add(BarEntry((listCompare.size-1-i).toFloat(), listCompare[listCompare.size-1-i].value, arr))

                    }

                    else -> {
                        val arr = ArrayList<String>()
                        arr.add(list[list.size-1-i].time)
                        arr.add("0")
                        arr.add(list[list.size-1-i].value.toString())
                        arr.add(listCompare[listCompare.size-1-i].value.toString())
                        barValue.add(BarEntry((list.size-1-i).toFloat(), list[list.size-1-i].value, arr))
                        barValueCompare.add(BarEntry((listCompare.size-1-i).toFloat(), listCompare[listCompare.size-1-i].value, arr))
                }
            }
        }
        // Both charts are cleared, because initChart configures only the one that matches type.
        binding.mLineChart.clear()
        binding.mBarChart.clear()

        //比较时遇到一方为0特殊处理，取另一方的值
        val min = if (data.value.sugarMin.toFloat() == 0f && data.value.compareSugarMin.toFloat()!= 0f)
            data.value.compareSugarMin.toFloat()
        else if (data.value.compareSugarMin.toFloat() == 0f && data.value.sugarMin.toFloat()!= 0f)
            data.value.sugarMin.toFloat()
        else Math.min(data.value.sugarMin.toFloat(), data.value.compareSugarMin.toFloat())

        // The maximum follows the same rule: for example, 0 and 9.0 give 9.0.
        val max = if (data.value.sugarMax.toFloat()== 0f && data.value.compareSugarMax.toFloat() != 0f)
            data.value.compareSugarMax.toFloat()
        else if (data.value.compareSugarMax.toFloat() == 0f && data.value.sugarMax.toFloat()!= 0f)
            data.value.sugarMax.toFloat()
        else Math.max(data.value.sugarMax.toFloat(), data.value.compareSugarMax.toFloat())

        // Only the line chart follows the data range. For example, min 4.2 and max 9.0 pass 3.2
        // and 10.5, and initChart's extra margins make the left axis run from 2.8 to 10.8. Bar
        // charts always get 4.1 to 7.9, which becomes 3.7 to 8.2.
        if (type == 1)
            initChart(min - 1f, max + 1.5f)
        else
            initChart(4.1f, 7.9f)
    }

    /**
     * The rows are built into a fresh list, and setNewInstance swaps it into the adapter whole.
     */
    private fun setAvgInfo(valueData: XTCompareBean) {
        val dataList = ArrayList<ValueMap>()
        setdataList(valueData.value, dataList).let {
            adapter.setNewInstance(it)
        }
    }


    /**
     * Appends eight rows in contentStr order. Row 0 labels the two periods. Each later row sets
     * state to 1 when the selected value is larger, 2 when smaller and 0 when equal. State is 3
     * when either side's count is not positive. A side whose count is not positive shows "--" in
     * place of its value.
     */
    private fun setdataList(
        valueData: XTCompareBean.Value,
        dataList: MutableList<ValueMap>
    ): MutableList<ValueMap> {
        dataList.add(
            ValueMap().apply {
                title = contentStr[0]
                when (type) {
                    2 -> {
                        val dates = binding.tvHideDate.text.toString()
                            .split("至")
                        // substring from index 5 drops the leading "yyyy-" and leaves MM-dd. Both
                        // halves of a yyyy-MM-dd range are ten characters long, so dates[0].length
                        // works as the end index for either half.
                        val date1 = dates[0].substring(5, dates[0].length)
                        valueCompare ="对比周\n${date1}"
                        val date2 = dates[1].substring(5, dates[0].length)
                        valueCompare += "至$date2"
                        val datess = binding.tvShowDate.text.toString()
                            .split("至")
                        val date11 = datess[0].substring(5, datess[0].length)
                        // The result has the form "选择周\nMM-dd至MM-dd", with a line break between
                        // the label and the range.
                        value =  "选择周\n${date11}"
                        val date22 = datess[1].substring(5, datess[0].length)
                        value += "至$date22"
                    }

                    3 -> {
                        // Month and year rows show the raw yyyy-MM or yyyy text under their
                        // labels.
                        valueCompare ="对比月\n${binding.tvHideDate.text}"
                        value ="选择月\n${binding.tvShowDate.text}"
                    }

                    4 -> {
                        valueCompare = "对比年\n${binding.tvHideDate.text}"
                        value = "选择年\n${binding.tvShowDate.text}"
                    }

                    else -> {
                        valueCompare ="对比日期\n${binding.tvHideDate.text}"
                        value = "选择日期\n${binding.tvShowDate.text}"
                    }
                }

                // The period row always has state 0 because there is nothing to compare.
                state = 0
            }
        )
        dataList.add(
            ValueMap().apply {
                title = contentStr[1]
                // Example: counts 12 and 9 give state 1, while counts 12 and 0 give 3 no matter
                // how the counts compare.
                state =
                    if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0) {
                        if (valueData.count.toInt() > valueData.compareCount.toInt()) {
                            1
                        } else {
                            if (valueData.count.toInt() < valueData.compareCount.toInt()) {
                                2
                            } else {
                                0
                            }
                        }
                    } else {
                        3
                    }
                valueCompare =
                    "${if (valueData.compareCount.toInt() > 0) valueData.compareCount else "--"}次"
                value = "${if (valueData.count.toInt() > 0) valueData.count else "--"}次"

            }
        )
        dataList.add(
            ValueMap().apply {
                title = contentStr[2]
                // Availability is judged by the counts, but the ordering compares the averages as
                // floats.
                state =
                    if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0) {
                        if (valueData.sugarAvg.toFloat() > valueData.compareSugarAvg.toFloat()) {
                            1
                        } else {
                            if (valueData.sugarAvg.toFloat() < valueData.compareSugarAvg.toFloat()) {
                                2
                            } else {
                                0
                            }
                        }
                    } else {
                        3
                    }
                valueCompare =
                    "${if (valueData.compareCount.toInt() > 0) valueData.compareSugarAvg else "--"}mmol/L"
                value = "${if (valueData.count.toInt() > 0) valueData.sugarAvg else "--"}mmol/L"
            }
        )
        dataList.add(
            ValueMap().apply {
                title = contentStr[3]
                // Same scheme for the maximum; both maxima are shown only when their counts are
                // positive.
                state =
                    if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0) {
                        if (valueData.sugarMax.toFloat() > valueData.compareSugarMax.toFloat()) {
                            1
                        } else {
                            if (valueData.sugarMax.toFloat() < valueData.compareSugarMax.toFloat()) {
                                2
                            } else {
                                0
                            }
                        }
                    } else {
                        3
                    }
                valueCompare =
                    "${if (valueData.compareCount.toInt() > 0) valueData.compareSugarMax else "--"}mmol/L"
                value = "${if (valueData.count.toInt() > 0) valueData.sugarMax else "--"}mmol/L"
            }
        )
        dataList.add(
            ValueMap().apply {
                title = contentStr[4]
                // Same scheme for the minimum; a higher selected minimum yields state 1.
                state =
                    if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0) {
                        if (valueData.sugarMin.toFloat() > valueData.compareSugarMin.toFloat()) {
                            1
                        } else {
                            if (valueData.sugarMin.toFloat() < valueData.compareSugarMin.toFloat()) {
                                2
                            } else {
                                0
                            }
                        }
                    } else {
                        3
                    }
                valueCompare =
                    "${if (valueData.compareCount.toInt() > 0) valueData.compareSugarMin else "--"}mmol/L"
                value = "${if (valueData.count.toInt() > 0) valueData.sugarMin else "--"}mmol/L"
            }
        )
        dataList.add(
            ValueMap().apply {
                title = contentStr[5]
                // Compares the normal counts as integers under the same availability rule.
                state =
                    if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0) {
                        if (valueData.normal.toInt() > valueData.compareNormal.toInt()) {
                            1
                        } else {
                            if (valueData.normal.toInt() < valueData.compareNormal.toInt()) {
                                2
                            } else {
                                0
                            }
                        }
                    } else {
                        3
                    }
                valueCompare =
                    "${if (valueData.compareCount.toInt() > 0) valueData.compareNormal else "--"}次"
                value = "${if (valueData.count.toInt() > 0) valueData.normal else "--"}次"
            }
        )
        dataList.add(
            ValueMap().apply {
                title = contentStr[6]
                // Compares the high counts with highCompare; the compare column shows highCompare.
                state =
                    if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0) {
                        if (valueData.high.toInt() > valueData.highCompare.toInt()) {
                            1
                        } else {
                            if (valueData.high.toInt() < valueData.highCompare.toInt()) {
                                2
                            } else {
                                0
                            }
                        }
                    } else {
                        3
                    }
                valueCompare =
                    "${if (valueData.compareCount.toInt() > 0) valueData.highCompare else "--"}次"
                value = "${if (valueData.count.toInt() > 0) valueData.high else "--"}次"
            }
        )

        dataList.add(
            ValueMap().apply {
                title = contentStr[7]
                // Compares the low counts with lowCompare; the list is complete after this row,
                // and the adapter receives all eight rows.
                state =
                    if (valueData.count.toInt() > 0 && valueData.compareCount.toInt() > 0) {
                        if (valueData.low.toInt() > valueData.lowCompare.toInt()) {
                            1
                        } else {
                            if (valueData.low.toInt() < valueData.lowCompare.toInt()) {
                                2
                            } else {
                                0
                            }
                        }
                    } else {
                        3
                    }
                valueCompare =
                    "${if (valueData.compareCount.toInt() > 0) valueData.lowCompare else "--"}次"
                value = "${if (valueData.count.toInt() > 0) valueData.low else "--"}次"
            }
        )
        return dataList
    }

    private fun initTab() {
        //获取今天的日期
        val currentDay = Date()
        // Seeds the per-type date strings from the current moment before the tabs exist, so the
        // year and week branches of the listener can read them.
        val dayString=TimeUtils.date2String(currentDay,"yyyy-MM-dd")
        dayDate = dayString
        // Example: this gives the day six days ago through today, joined by 至.
        weekDate = TimeUtils.date2String(getDateAdd(6), "yyyy-MM-dd")+"至$dayDate"
        val mouthString=TimeUtils.date2String(currentDay,"yyyy-MM")
        mouthDate = mouthString
        val yearString=TimeUtils.date2String(currentDay,"yyyy")
        yearDate = yearString
        mTabEntities.clear()
        // All four tabs use the same platform drawable for both their selected and unselected
        // icon.
        for (title in mTitles) {
            mTabEntities.add(
                TabEntity(
                    title, android.R.drawable.ic_delete
                    , android.R.drawable.ic_delete
                )
            )

        }

        binding.commonTabLayout.setTabData(mTabEntities)
        // Each tab sets type, the two field titles and default dates, requests data, and shows the
        // line chart only for the day tab. Defaults: yesterday vs the day before, last full week
        // vs the one before, last month vs the month before, and this year vs last year.
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.commonTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        type = 1
                        binding.showTitle.text = "选择日期"
                        binding.hideTitle.text = "对比日期"
                        // These day defaults match the ones setTimeSelect set at start-up.
                        binding.tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1))
                        binding.tvHideDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                        binding.mLineChart.visibility = View.VISIBLE
                        binding.mBarChart.visibility = View.GONE
                    }

                    1 -> {
                        binding.showTitle.text = "选择周"
                        binding.hideTitle.text = "对比周"
                        binding.tvShowDate.text = weekDate
                        type = 2
                        // 将上一周和上上周的日期设置到两个视图中
                        binding.tvShowDate.setText(getPreviousWeekDateRange(1))
                        binding.tvHideDate.setText(getPreviousWeekDateRange(2))

                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE

                    }

                    2 -> {
                        type = 3
                        binding.showTitle.text = "选择月"
                        binding.hideTitle.text = "对比月"
                        //设置从上一个月开始
                        binding.tvShowDate.text = getPreviousMonthDateRange(1)
                        binding.tvHideDate.text = getPreviousMonthDateRange(2)
                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                    }

                    3 -> {
                        binding.showTitle.text = "选择年"
                        binding.hideTitle.text = "对比年"
                        val calendar = Calendar.getInstance()
                        // The compare year is one calendar year before now, formatted as yyyy.
                        calendar.add(Calendar.YEAR, -1)
                        val lastYear = SimpleDateFormat("yyyy", Locale.getDefault()).format(calendar.time)
                        binding.tvShowDate.text = yearDate
                        binding.tvHideDate.text = lastYear
                        type = 4

                        mViewModel.getXlData(
                            type,
                            binding.tvShowDate.text.toString(),
                            binding.tvHideDate.text.toString(),
                            id_2
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                    }
                }
            }

            // Reselecting the current tab does nothing, so it triggers no reload.
            override fun onTabReselect(position: Int) {

            }

        })

    }

    private fun setTimeSelect() {
        // Sets up all six pickers and writes the default day texts. startDate is yesterday at the
        // current time of day, and it also becomes the day picker's end bound.
        val startDate = Calendar.getInstance()
        startDate.time =getdateMunise(-1)


        binding.tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(startDate.time)

        val endDate = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))

        binding.tvHideDate.text = endDate

        timeSelect = TimeSelectCompare()
        // The selected-day callback reloads with dayDate and the current compare text.
        timeSelect!!.createPvTime(requireContext(),startDate, 1) {
            type = 1
            dayDate = binding.tvShowDate.text.toString()
            mViewModel.getXlData(
                type,
                dayDate,
                binding.tvHideDate.text.toString(),
                id_2
            )
        }
        // Calendar months are zero-based, so month 1 here is February; this sets the earliest
        // selectable day.
        timeSelect!!.startDate.set(1922, 1, 1)
        // endDate is the same Calendar object passed to createPvTime, not a copy.
        timeSelect!!.endDate = startDate
        // The compare-day picker gets its createPvTime call only later, in the tvHideDate click
        // handler.
        timeSelectCompare = TimeSelectCompare()
        // 创建 Calendar 对象
        val calendar = Calendar.getInstance()

        val currentMonth = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(calendar.time)

        // Moves calendar to the previous month, the latest month the selected-month picker allows.
        if (calendar.get(Calendar.MONTH) == 0) {
            // 当前是一月时，减一年并设置月份为十二月
            calendar.add(Calendar.YEAR, -1)
            calendar.set(Calendar.MONTH, 11) // 设置为十二月
        } else {
            // 减一个月
            calendar.add(Calendar.MONTH, -1)
        }

        timeMonthSelect = TimeSelectCompare()
        timeMonthSelect!!.createPvTime(requireContext(),calendar, 3) {
            type = 3
            mouthDate = binding.tvHideDate.text.toString()
            mViewModel.getXlData(
                type,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString(),
                id_2
            )
        }
        timeMonthSelect!!.startDate.set(Calendar.YEAR, 1922)
        timeMonthSelect!!.startDate.set(Calendar.MONTH, 1)
        // Cloned, so the step back below does not move the selected picker's end bound.
        timeMonthSelect!!.endDate = calendar.clone() as Calendar
        // Moves back one more month, so the compare picker ends two months before now; it keeps
        // this Calendar object itself as its end bound.
        calendar.add(Calendar.MONTH,-1)
        timeMonthSelectCompare = TimeSelectCompare()
        timeMonthSelectCompare!!.startDate.set(Calendar.YEAR, 1922)
        timeMonthSelectCompare!!.startDate.set(Calendar.MONTH, 1)
        timeMonthSelectCompare!!.endDate = calendar
        val startDate_year = Calendar.getInstance()
        val currentYear_2 = SimpleDateFormat("yyyy", Locale.getDefault()).format(startDate_year.time)
        currentYear_2.format(startDate_year.time)
        timeYearSelect = TimeSelectCompare()
        // The year picker starts at, and is bounded by, the current year.
        timeYearSelect!!.createPvTime(requireContext(),startDate_year, 4) {
            type = 4
            mouthDate = binding.tvHideDate.text.toString()
            mViewModel.getXlData(
                type,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString(),
                id_2
            )
        }
        timeYearSelect!!.startDate.set(Calendar.YEAR, 1922)
        timeYearSelect!!.endDate = startDate_year.clone() as Calendar
        timeYearSelectCompare = TimeSelectCompare()
        // Moves back one year, so the compare picker both starts at and is capped at last year; it
        // shares this Calendar object.
        startDate_year.add(Calendar.YEAR,-1)
        timeYearSelectCompare!!.createPvTime(requireContext(),startDate_year, 4) {
            type = 4
            mViewModel.getXlData(
                type,
                binding.tvShowDate.text.toString(),
                binding.tvHideDate.text.toString(),
                id_2
            )
        }
        timeYearSelectCompare!!.startDate.set(Calendar.YEAR, 1922)
        timeYearSelectCompare!!.endDate = startDate_year

    }

    // 获取前几个月的月份
    fun getPreviousMonthDateRange(monthCount: Int): String {
        // Returns the month monthCount months before now as yyyy-MM; Calendar handles the year
        // rollover. For example, 2 in January gives November of the year before.
        val calendar = Calendar.getInstance()

        calendar.add(Calendar.MONTH, -monthCount)

        val endDate = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(calendar.time)

        return endDate
    }
    /**
     * Moves back weekCount weeks and then snaps to Monday and Sunday of that Monday-first week.
     * Example: weekCount 1 on a Wednesday gives Monday nine days ago to Sunday three days ago. On
     * a Sunday it gives thirteen days ago to seven days ago, so the result is always a complete
     * past week.
     */
    fun getPreviousWeekDateRange(weekCount: Int): String {
        val calendar = Calendar.getInstance()

        // 设置第一天为星期一
        calendar.firstDayOfWeek = Calendar.MONDAY

        // 当前日期
        val currentDate = calendar.time

        // 设置前几周的星期一作为开始日期
        val startDateCalendar = calendar.clone() as Calendar
        // Shifting before snapping keeps the result inside the target week whatever weekday today
        // is.
        startDateCalendar.add(Calendar.WEEK_OF_YEAR, -weekCount)
        startDateCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        // 设置前几周的星期日作为结束日期
        val endDateCalendar = calendar.clone() as Calendar
        endDateCalendar.add(Calendar.WEEK_OF_YEAR, -weekCount)
        endDateCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

        // 格式化日期
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val formattedStartDate = sdf.format(startDateCalendar.time)
        val formattedEndDate = sdf.format(endDateCalendar.time)
        return "${formattedStartDate}至$formattedEndDate"
    }

    /**
     * Configures the chart that matches type and loads the entries built by setChartdata. min and
     * max are widened by 0.4 below and 0.3 above for the left axis. Day data becomes one line data
     * set per unbroken run of hours for each side. Other types become two grouped bar data sets.
     */
    private fun initChart(min: Float, max: Float) {
        //根据type的值初始化相应的图表：
        //type等于1时初始化折线图（LineChart），
        //否则初始化柱状图（BarChart）。
        when (type) {
            1 -> {
                //折线图
                val mChart_line = binding.mLineChart

                // Clearing removes any previous data, so the setData calls below start from an
                // empty chart.
                mChart_line.clear()
                mChart_line.setNoDataText(getString(R.string.line_chart_not_data))
                mChart_line.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))

                // Software rendering is set on the chart view itself.
                mChart_line.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                mChart_line.setBackgroundColor(Color.WHITE)

                // no description text
                mChart_line.getDescription().setEnabled(false)

                // enable touch gestures
                mChart_line.setTouchEnabled(true)

                // enable scaling and dragging
                mChart_line.setScaleEnabled(true)

                mChart_line.setPinchZoom(false)
                // Limits the visible window to between 2 and 10 x units at any zoom level.
                mChart_line.setVisibleXRangeMaximum(10f)
                mChart_line.setVisibleXRangeMinimum(2f)

                //背景色
                mChart_line.setDrawGridBackground(false)

                mChart_line.setMaxHighlightDistance(300f)

                mChart_line.setDragEnabled(true)

                // 初始横向放大5倍
                val matrix = Matrix()
                // Stretches the x axis five times, so only part of the day is visible at first and
                // the user drags to see the rest.
                matrix.postScale(5f, 1f)
                mChart_line.viewPortHandler.refresh(matrix, mChart_line, false)

                //X轴是否可以缩放

                mChart_line.isScaleXEnabled = true

                //Y轴是否可以缩放

                mChart_line.isScaleYEnabled = false

                val x = mChart_line.xAxis
                x.setGranularity(1f)

                x.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
                x.isEnabled = true

                x.setDrawGridLines(false)

                x.setDrawAxisLine(false)
                x.position = XAxis.XAxisPosition.BOTTOM

                // First and last labels may be clipped at the edges, because they are not shifted
                // inward.
                x.setAvoidFirstLastClipping(false)

                x.setValueFormatter(IAxisValueFormatter { value, _ ->
                    // 确保 value 是有效的索引
                    val index = value.toInt()
                    // The formatter labels position k with element 0 of lineValue[k]'s payload,
                    // which is the hour string; positions outside the list show nothing.
                    if (index in 0 until lineValue.size) {
                        (lineValue[index].data as MutableList<String>)[0].toString()
                    } else ""
                })

                val leftAxis = mChart_line.axisLeft

                // Six labels, not forced, over the widened range from min-0.4 to max+0.3.
                leftAxis.setLabelCountAndMaxMinValue(6,false,min-0.4F, max+0.3F);

                leftAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))

                leftAxis.setDrawAxisLine(false)

                leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART

                leftAxis.gridColor=ContextCompat.getColor(requireContext(), R.color.col_92a)

                leftAxis.gridDashedLine= DashPathEffect(floatArrayOf(5f, 5f), 0f)

                leftAxis.setDrawGridLines(true)
                leftAxis.setDrawZeroLine(true)
                // The marker shows the entry payload with the mmol/L unit.
                val mv = ICompareMarkView(requireContext(), R.layout.mark_view_compare,"mmol/L",ICompareMarkView.MarkPage.XTang)
                mChart_line.marker = mv
                mv.chartView = mChart_line

                val rightAxis = mChart_line.axisRight
                //设置图表右边的y轴禁用
                rightAxis.isEnabled = false

                //隐藏图例
                mChart_line.legend.isEnabled = false

                //刷新图表
                mChart_line.invalidate()

                // With no line entries, the chart keeps the no-data text set above.
                if (lineValue.isNotEmpty()) {
                    val dataSets = mutableListOf<ILineDataSet>()
                    val dataSet1 = splitDataIntoSegments(list)
                    // checkData reads the first point of the first run, so it is skipped when
                    // there are no runs.
                    val dataSet2 =  if (dataSet1.size > 0) checkData(dataSet1) else dataSet1
                    dataSets.addAll(dataSet2.map {
                        // Runs from splitDataIntoSegments are never empty, so the null branch only
                        // guards the mapping; filterNotNull drops any nulls.
                        if (it.isEmpty()) return@map null as LineDataSet?
                        val entries = ArrayList<Entry>()
                        for (data in it) {
                            entries.add(
                                Entry(
                                    convertTimeToIndex(data.time).toFloat(),
                                    data.value,
                                    lineValue[convertTimeToIndex(data.time)].data
                                )
                            )
                        }
                        // Each run gets its own data set, so the line is not drawn across the NaN
                        // gaps between runs.
                        return@map setData(entries)
                    }.filterNotNull())

                    // The compare list is split and padded the same way, and its runs are styled
                    // by setData2.
                    val dataSet2Compare = splitDataIntoSegments(listCompare)
                    val dataSet2Compare1 = if (dataSet2Compare.size > 0) checkData(dataSet2Compare) else dataSet2Compare
                    dataSets.addAll(dataSet2Compare1.map {
                        if (it.isEmpty()) return@map null as LineDataSet?
                        val listSet = ArrayList<Entry>()
                        for (data in it) {
                            listSet.add(Entry(
                                convertTimeToIndex(data.time).toFloat(),
                                data.value,
                                lineValueCompare[convertTimeToIndex(data.time)].data
                            ))
                        }
                        return@map setData2(listSet)
                    }.filterNotNull())

                    // All runs of both sides go into one LineData, which replaces the empty data
                    // that setData and setData2 left on the chart.
                    val lineData = LineData(dataSets)
                    lineData.setValueTextSize(9f)
                    lineData.setDrawValues(false)
                    mChart_line.data = lineData
                    // Scrolls to the last selected-day entry, the right-hand end of the day, given
                    // the fivefold initial zoom.
                    mChart_line.moveViewToX(lineValue[lineValue.size - 1].x)
                }
            }

            else ->
                //柱状图
            {
                // Bar branch for week, month and year data; the local name refers to the bar
                // chart.
                val mChart_line = binding.mBarChart
                mChart_line.clear()

                mChart_line.setNoDataText(getString(R.string.line_chart_not_data))
                mChart_line.setNoDataTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.col_455
                    )
                )
                mChart_line.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                // Returns after clearing, so the chart shows its no-data text when neither side
                // has bars.
                if (barValue.size == 0 && barValueCompare.size == 0)
                    return
                mChart_line.setBackgroundColor(Color.WHITE)
                // 不显示图表的描述
                mChart_line.getDescription().setEnabled(false)
                // 允许触摸手势
                mChart_line.setTouchEnabled(true)
                // 允许双指缩放
                mChart_line.setPinchZoom(true)
                // 不绘制网格背景
                mChart_line.setDrawGridBackground(false)
                mChart_line.setMaxHighlightDistance(300f)
                // 可以拖动
                mChart_line.setDragEnabled(true)
                //X轴是否可以缩放
                mChart_line.setScaleXEnabled(true);
                //Y轴是否可以缩放
                mChart_line.setScaleYEnabled(false);
                val x = mChart_line.xAxis
                x.setGranularity(1f)
                x.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
                x.setTextSize(9f)
                x.axisMinimum = 0f

                x.setEnabled(true)
                x.setDrawGridLines(false)
                x.setDrawAxisLine(false)
                x.xOffset = 0.6f// 设置X轴偏移量
                x.position = XAxis.XAxisPosition.BOTTOM
                // Labels group k with element 0 of barValue[k]'s payload: a weekday for week data,
                // the point's time otherwise.
                x.setValueFormatter(IAxisValueFormatter { value, _ ->
                    // 确保 value 是有效的索引
                    val index = value.toInt()
                    if (index in 0 until barValue.size) {
                        (barValue[index].data as MutableList<String>)[0].toString()
                    } else ""
                })


                val leftAxis = mChart_line.axisLeft
                leftAxis.setLabelCountAndMaxMinValue(6,false,min-0.4F, max+0.3F);
                leftAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.col_92a))
                leftAxis.setDrawAxisLine(false)
                leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                leftAxis.gridColor=ContextCompat.getColor(requireContext(), R.color.col_92a)
                leftAxis.gridDashedLine= DashPathEffect(floatArrayOf(5f, 5f), 0f)
                leftAxis.setDrawGridLines(true)

                leftAxis.setDrawZeroLine(true)
                leftAxis.xOffset= 5f
                val mv = ICompareMarkView(requireContext(), R.layout.mark_view_compare,"mmol/L",ICompareMarkView.MarkPage.XTang)
                mChart_line.marker = mv
                mv.chartView = mChart_line
                val rightAxis = mChart_line.axisRight
                //设置图表右边的y轴禁用
                rightAxis.isEnabled = false
                //隐藏图例
                mChart_line.legend.isEnabled = false

                //创建一个数据集合
                val dataSets: ArrayList<IBarDataSet> = ArrayList()
                // The selected period's bars come first in each group and the compare bars second.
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
                val data = BarData(set2)
                dataSets.add(set2)
                    val barData = BarData(dataSets);

                barData.setValueTextSize(9f)
                barData.setDrawValues(false)
                if (type == 2)
                    barData.barWidth = 0.34f
                else
                    barData.barWidth = calculateBarWidth(barData.dataSetCount)

                // The last settings win: with width 0.36, bar space 0.04 and group space 0.2, each
                // group is 2 × (0.36 + 0.04) + 0.2 = 1.0 wide. n groups starting at 0 therefore
                // fill exactly 0 to n, which matches the axis maximum.
                barData.groupBars(0f, 0.14f, 0.03f)
                // Centred labels sit under the middle of each group rather than at its left edge.
                x.setCenterAxisLabels(true)
                x.axisMinimum = 0f
                // The axis maximum comes from the compare bar count, which equals the selected
                // count for month data after padding.
                x.axisMaximum = barValueCompare.size.toFloat()
                barData.barWidth = 0.36f
                barData.groupBars(0f, 0.2f, 0.04f)
                binding.mBarChart.data = barData
                // 刷新
                binding.mBarChart.invalidate()
            }
        }
    }
    /**
     * Splits one unit of x between the bars, with 10% gaps between them, then clamps to
     * 0.29..0.38. Example: 2 sets give (1 - 0.1) / 2 = 0.45, clamped to 0.38. 3 sets give 0.8 / 3
     * ≈ 0.267, raised to 0.29.
     */
    private fun calculateBarWidth(dataCount: Int): Float {
        // 固定间隔比例
        val spaceProportion = 0.1f  // 10% 作为间隔
        // 根据数据集数量动态调整宽度
        val totalSpaceProportion = spaceProportion * (dataCount - 1)  // 间隔总比例
        val barWidth = (1f - totalSpaceProportion) / dataCount  // 剩余的宽度均分
        // 确保宽度在合理范围内
        return Math.max(0.29f, Math.min(0.38f, barWidth))
    }



    /**
     *折线图的一个数据
     * */

    private fun setData(values: List<Entry>): LineDataSet {
        // When the chart already holds data sets, this reuses the first one with new values and
        // returns it. After initChart's clear, the else branch leaves an empty LineData behind, so
        // each run builds a new set.
        if (binding.mLineChart.data != null &&
            binding.mLineChart.data.dataSetCount > 0
        ) {
            val set1 = binding.mLineChart.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            binding.mLineChart.data.notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()

            return set1
        } else {
            val set1: LineDataSet
            // create a dataset and give it a type
            set1 = LineDataSet(values, "DataSet 1")
            // Straight segments join the points; the circles at each point keep single-point runs
            // visible.
            set1.setMode(LineDataSet.Mode.LINEAR)
            set1.setCubicIntensity(0.2f)
            set1.setDrawFilled(false)//渐变色设置
            set1.setLineWidth(2.500f)
            set1.setDrawCircleHole(false)
            set1.setDrawCircles(true)
            set1.circleRadius= 3.5f
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            // Selected-day styling: line colour col_9BDd matches the selected bars, with col_41c
            // circles.
            set1.circleColor = ContextCompat.getColor(requireContext(), R.color.col_41c)
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            set1.setDrawHorizontalHighlightIndicator(false)  // Disable horizontal highlight line
            // Set fill formatter to fill below the line
            set1.fillFormatter = IFillFormatter { dataSet, data -> binding.mLineChart.axisLeft.axisMinimum }

            set1.valueFormatter = IValueFormatter { value, _, _, _ -> value.toString() }
            // create a data object with the data sets
            val data = LineData()
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            // A data object with zero sets keeps later calls in the creation branch until
            // initChart assigns the real LineData.
            binding.mLineChart.data = data
            return  set1
        }
    }


    /**
     * Same flow as setData but labelled "DataSet 2" and styled with col_9BD, the colour of the
     * compare bars.
     */
    private fun setData2(values: List<Entry>): LineDataSet {
        if (binding.mLineChart.data != null &&
            binding.mLineChart.data.dataSetCount > 0
        ) {
            val set1 = binding.mLineChart.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            binding.mLineChart.data.notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()

            return set1
        } else {
            val set1: LineDataSet
            // create a dataset and give it a type
            set1 = LineDataSet(values, "DataSet 2")

            set1.setMode(LineDataSet.Mode.LINEAR)
            set1.setCubicIntensity(0.2f)

            set1.setDrawFilled(false)//渐变色设置

            set1.setLineWidth(2.500f)

            set1.setDrawCircleHole(false)
            set1.setDrawCircles(true)
            set1.circleRadius= 3.5f
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            // The circles and the line share one colour, unlike the selected-day set.
            set1.circleColor = ContextCompat.getColor(requireContext(), R.color.col_9BD)
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BD)
            set1.setDrawHorizontalHighlightIndicator(false)  // Disable horizontal highlight line
            // Set fill formatter to fill below the line
            set1.fillFormatter = IFillFormatter { dataSet, data -> binding.mLineChart.axisLeft.axisMinimum }


            set1.valueFormatter = IValueFormatter { value, _, _, _ -> value.toString() }
            // create a data object with the data sets
            val data = LineData()
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            binding.mLineChart.data = data
            return  set1
        }
    }


    /**
     * Attaches a vertical list showing the summary rows built in setdataList.
     */
    fun initRecycle() {
        binding.mRecycle.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@XueTangCompareDataFrag.adapter
        }
    }


    /**
     *获取几天前的日期
     */
    private fun getDateAdd(day: Int): Date {
        // Returns now minus day days at the current time of day; initTab uses day 6 for the start
        // of weekDate.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -day)
        return calendar.time

    }
    /**
     *一天中每10分钟一个时间点，共144个
     */
    val xDate: ArrayList<String>
        get() {
            // Steps a fixed millisecond start forward by ten minutes each time and formats it as
            // HH:mm in the default time zone. Each label is inserted at index 0, so the list ends
            // up latest first.
            val list = ArrayList<String>()
            var date = 1688400000000.0

            for (i in 0 until 24 * 6) {
                list.add(0, RxTimeTool.milliseconds2String(date.toLong(), SimpleDateFormat("HH:mm")))
                date += 10 * 60 * 1000

            }
            return list
        }

    /**
     * For each label, finds the first value whose time, formatted as HH:mm, falls after label
     * minus 5 minutes and at most label plus 4 minutes; otherwise it adds null. Both sides are
     * placed on today's date. The result has one slot per label, and value.time is read as epoch
     * milliseconds.
     */
    @Throws(ParseException::class)
    fun getDayValueXDate(
        xDate: List<String>,
        valueArr: List<XTCompareBean.Model>
    ): MutableList<XTCompareBean.Model?> {
        val resultArr = mutableListOf<XTCompareBean.Model?>()

        for (i in xDate.indices) {
            LogUtils.d("--------------date ;" + xDate[i])
            //xDate中的时间点的毫秒级时间戳
            val dateTime =
                timeSwitchTimestamp(
                    RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))+ " "+ xDate[i],
                    "yyyy-MM-dd HH:mm"
                )

            LogUtils.d("--------------dateTime:" + dateTime)

            var isIncluded = false
            for (value in valueArr) {
                val str = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd")) + " "
                val timeString = RxTimeTool.milliseconds2String(value.time.toLong(), SimpleDateFormat("HH:mm"))
                LogUtils.d("--------------CurTimeString:"+str)
                LogUtils.d("--------------value:"+value)
                LogUtils.d("--------------milliseconds2String"+timeString)
                //value数据item中[time]的毫秒级时间戳
                val curTimeString = timeSwitchTimestamp(
                    str + timeString,
                    "yyyy-MM-dd HH:mm"
                )

                // Example: label 08:10 accepts value times from 08:06 through 08:14, because both
                // sides are whole minutes.
                if (curTimeString > dateTime - 5 * 60 * 1000 && curTimeString <= dateTime + 4 * 60 * 1000) {
                    isIncluded = true
                    resultArr.add(value)
                    // Only the first matching value is kept for each label, even if later values
                    // also fall in the window.
                    break
                }
            }

            if (!isIncluded) {
                resultArr.add(null)
            }
        }

        return resultArr
    }
    /**
     *  时间转时间戳
     *
     * @param time 时间（2018-10-31 12:00:00）
     * @return 13位的时间戳
     */
    @Throws(ParseException::class)
    private fun timeSwitchTimestamp(time: String, format: String): Long {
        // Parses with the default locale and time zone; a text that does not match the format
        // throws ParseException, and a null parse result gives 0.
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        val date = sdf.parse(time)
        return date?.time ?: 0
    }



}
