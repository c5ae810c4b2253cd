/*
 * Shows one health measurement of one user as a trend, comparing a selected day, week, month or
 * year with a comparison period of the same kind. It also shows a chart of recent readings and a
 * list of records. Tab selection, the date pickers and the week bottom sheet all end in
 * mViewModel.interceptingDate, which receives the type code and the texts of tvTendencySelectDate
 * and tvTendencyComparisonDate, so those two views hold the query state. The getTendencyReturnData
 * observer rebuilds the shared entry lists, and initChart draws them as a segmented line chart for
 * days and as grouped bars otherwise. Recent readings go through setRecentyHealthData into a
 * separate scrollable line chart, and records fill the list adapter chosen by pageType.
 */
package com.weltero.health.act.datamanage

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.adapter.WheelAdapter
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weltero.base.act.BaseListAct
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.TimeSelectCompare
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.TZhongDataManageEvent
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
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
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Activity built on BaseListAct with DataManageVm. Its fields are shared between the observers and
 * the chart builders, so the tendency and recent-data paths clear and refill their entry lists
 * before each draw.
 */
class DataManageTendencyAct : BaseListAct<DataManageVm>() {
    /**
     * Hands the binding root to the base class as the content layout; reading the lazy binding
     * here inflates the layout if nothing has inflated it yet.
     */
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    val binding: ActDataManageTendencyBinding by lazy {
        ActDataManageTendencyBinding.inflate(layoutInflater)
    }

    /**
     * User id taken from the intent in initData; every view-model request on this screen and the
     * extras for the record list screen carry it.
     */
    var id = ""

    /**
     * Trend icons read by liveObserver: index 0 when both averages are equal, 1 when the selected
     * average is higher, 2 when the comparison average is higher.
     */
    private val imageIds: Array<Int> by lazy {
        arrayOf(
            R.mipmap.icon_data_sub_fee, R.mipmap.icon_data_sub
            , R.mipmap.icon_data_up
        )
    }
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Tab labels for day, week, month and year; onTabSelect maps tab positions 0 to 3 onto type 1
     * to 4.
     */
    private val mTitles = arrayOf("日", "周", "月", "年")
    /**
     * Entries of the recent-readings chart, with x equal to the reading's position in lineListData
     * and a payload of [MM-dd, HH:mm, value, "0"] that the x-axis formatter reads.
     */
    private val lineList = ArrayList<Entry>()
    /**
     * Primary series of the day line chart; x is the bean's index in chartLineList and the payload
     * is [HH:mm, "0", value, compare value] as strings.
     */
    var lineValue = ArrayList<Entry>()
    /**
     * Comparison series of the day chart, built in step with lineValue, so both entries at one x
     * share the same payload list.
     */
    private val lineValueCompare = ArrayList<Entry>()

    /**
     * Primary bars for week, month and year, with x counting up from 0 and payload [period label,
     * "0", value, compare value]; its size also sets the horizontal zoom in setChartData.
     */
    var barValue = ArrayList<BarEntry>()
    /**
     * Comparison bars paired by x with barValue; its size becomes xAxis.axisMaximum, which gives
     * one x unit per bar group.
     */
    private val barValueCompare = ArrayList<BarEntry>()
    /**
     * Day-mode merge of both periods. Each primary reading becomes a bean with compare value 0 and
     * each comparison reading a bean with primary value 0. The beans are then sorted and indexed
     * so both line series share one x axis.
     */
    private val chartLineList = mutableListOf<DataManageChartBean>()


    /**
     * Working copies of the primary and comparison models that setChartdata fills; in month mode
     * the shorter copy is padded so both have the same length.
     */
    private val list = mutableListOf<DataManageTendencyBean.Model>()
    private val listCompare = mutableListOf<DataManageTendencyBean.Model>()


    @get:RequiresApi(Build.VERSION_CODES.O)
    val weeker: Array<String> by lazy {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val i = 0
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek + i // 周一
        val first: String = sdf.format(calendar.time)
        val i2: Int = dayOfWeek - 1 + 6
        calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek + i2 // 周日
        val end: String = sdf.format(calendar.time)
        arrayOf(first, end)
    }

    /**
     * Zoom per bar used by scaleNum: 15 bars give an x scale of 15 × 0.13333334 ≈ 2.0, and 30 bars
     * about 4.0.
     */
    private val scalePercent = 0.13333334f
    /**
     * Target of the week bottom sheet: 1 writes the chosen week to the selected period and 2 to
     * the comparison period. Each click handler sets it before showing the sheet.
     */
    private var week = 1
    /**
     * Period code used by every query and by the chart builders: 1 is drawn as a line chart, 2 to
     * 4 as grouped bars.
     */
    var type = 1//1 日 2周 3月 4年
    /**
     * Measurement code from the intent, kept as a string. It chooses the adapter, the comparison
     * label, the unit and the record-list route, and it must parse as an integer wherever toInt is
     * applied.
     */
    var pageType = ""
    /**
     * Picker for the selected day. setTimeSelect configures it, and the tvHideDate handler reads
     * its selectTime to seed the comparison day picker.
     */
    private val timeSelect: TimeSelectCompare by lazy {
        TimeSelectCompare()
    }

    private var weekWheelView: WheelView? = null
    private val bottomSheetDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(this)
    }


    private val timeMonthSelect: TimeSelectCompare by lazy {
        TimeSelectCompare()
    }


    private val timeYearSelect: TimeSelectCompare by lazy {
        TimeSelectCompare()
    }

    private val timeYearSelectCompare: TimeSelectCompare by lazy {
        TimeSelectCompare()
    }

    /**
     * Comparison pickers get createPvTime again on every tvHideDate click, so their starting date
     * follows the current selection.
     */
    private val timeSelectCompare: TimeSelectCompare by lazy {
        TimeSelectCompare()
    }

    private val timeMonthSelectCompare: TimeSelectCompare by lazy {
        TimeSelectCompare()
    }

    /**
     * Default period texts. The picker callbacks overwrite dayDate and mouthDate, while yearDate
     * keeps this year and is what the year tab shows by default.
     */
    var dayDate = ""
    var weekDate = ""
    var mouthDate = ""
    var yearDate = ""
    private var titleStr = ""
    /**
     * Height text passed to AddDataDialog.clear. It comes from the dialog's height callback, from
     * TZhongDataManageEvent, or from the first weight record when still empty.
     */
    var heightStr = ""
    /**
     * Lazy, so pageType at first access fixes the adapter kind: TZhongDataManageListAdapter for
     * code 3 and DataManageShowAdapter for any other code.
     */
    val adapter: BaseAdapter<HealthDataBean> by lazy {
        if (pageType.toInt() != 3) DataManageShowAdapter() else TZhongDataManageListAdapter()
    }


    /**
     * Data-entry dialog. Its first callback ignores all eight arguments and reloads both the
     * comparison and the record list through dataRefresh; the second stores the entered height for
     * the next clear call.
     */
    val tipDialog: AddDataDialog by lazy {
        AddDataDialog(this, pageType, { _, _, _, _, _, _, _, _ ->
            dataRefresh()
        }) { height ->
            heightStr = height
        }
    }


    /**
     * Builds the week picker sheet once. The tvShowDate and tvHideDate handlers later refill the
     * wheel and show this same dialog.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun initBottomDialog() {
        val bottomSheetDialog = this.bottomSheetDialog
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.bottom_sheet_layout, null)
        bottomSheetDialog.setContentView(dialogView)

        weekWheelView = dialogView.findViewById<WheelView>(R.id.wheelView)
        weekWheelView?.setCyclic(false)
        var dataList = buildWeekLower26(null)
        // buildWeekLower26 returns weeks newest first, the first one being the week that contains
        // today; removing it makes the wheel start at the last full week.
        dataList.removeAt(0)
        weekWheelView?.adapter = ArrayWheelAdapter(dataList)
        val heightPixels: Int = resources.displayMetrics.heightPixels
        // Peek height is 60% of the screen, e.g. 1200 of 2000 pixels. The sheet still opens
        // expanded and cannot be hidden.
        val sheetInitialHeight = (heightPixels * 0.6).toInt() // 内容区域占屏幕高度的60%

        // 获取BottomSheetBehavior对象
        val behavior = bottomSheetDialog.behavior

        // 设置初始状态下的高度
        behavior.peekHeight = sheetInitialHeight

        // 不允许底部面板隐藏
        behavior.isHideable = false
        // 默认展开底部面板
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val cancelButton = dialogView.findViewById<TextView>(R.id.cancel_button)
        val confirmButton = dialogView.findViewById<TextView>(R.id.confirm_button)

        // 设置按钮监听器
        cancelButton.setOnClickListener {
            // 用户点击取消按钮
            // 从底部面板关闭
            bottomSheetDialog.dismiss()
        }


        confirmButton.setOnClickListener {
            val widget = weekWheelView ?: return@setOnClickListener

            // Reads the centred wheel row through the adapter; it is a "start至end" week string.
            val adapter1: WheelAdapter<*> = widget.adapter
            val item = adapter1.getItem(widget.currentItem)
            // week 1 means the sheet was opened from tvShowDate, so the choice becomes the
            // selected week and is also kept in weekDate. Otherwise it becomes the comparison
            // week. Either way the query reruns with both current texts.
            if (week == 1) {
                binding.tvTendencySelectDate.text = item.toString()
                binding.tvShowDate.text = item.toString()
                weekDate = binding.tvTendencySelectDate.text.toString()
                mViewModel.interceptingDate(
                    id,
                    type,
                    pageType,
                    binding.tvTendencySelectDate.text.toString(),
                    binding.tvTendencyComparisonDate.text.toString()
                )
            } else {
                binding.tvTendencyComparisonDate.text = item.toString()
                binding.tvHideDate.text = item.toString()
                mViewModel.interceptingDate(
                    id,
                    type,
                    pageType,
                    binding.tvTendencySelectDate.text.toString(),
                    binding.tvTendencyComparisonDate.text.toString()
                )
            }

            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Reads the title, measurement code and user id from the intent before the views use them,
     * then labels the comparison value by code. Codes without a case, including 3, get the weight
     * label.
     */
    override fun initData() {
        super.initData()

        titleStr = intent.getStringExtra(DataManageTypeAct.exceptionKey).toString()
        pageType = intent.getStringExtra(DataManageTypeAct.dataType).toString()
        id = intent.getStringExtra("userId").toString()
        binding.title.mTvTitle.text = titleStr

        binding.tvCompareName.text = when (pageType) {
            "1" -> "血糖值"
            "10" -> "心率值"
            "12" -> "血氧值"
            "11" -> "体温值"
            "13" -> "呼吸率值"
            "4" -> "尿酸值"
            else -> "体重值"
        }


    }


    /**
     * Sets up the back button, the default date texts, the empty-state text of the three charts,
     * the tabs, the pickers, the week sheet, the detail-list button and the add button.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("SimpleDateFormat")
    override fun initView() {
        super.initView()
        val view: View = binding.title.mView
        statusBar(view)

        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        val date = Date()


        dayDate = TimeUtils.date2String(date, "yyyy-MM-dd")
        mouthDate = TimeUtils.date2String(date, "yyyy-MM")
        yearDate = TimeUtils.date2String(date, "yyyy")


        //日折线图
        binding.mLineChart.apply {
            setNoDataText(getString(R.string.line_chart_not_data))
            setNoDataTextColor(ContextCompat.getColor(this@DataManageTendencyAct, R.color.col_455))
        }

        //折线变柱状图
        binding.mBarChart.apply {
            setNoDataText(getString(R.string.line_chart_not_data))
            setNoDataTextColor(ContextCompat.getColor(this@DataManageTendencyAct, R.color.col_455))
        }
        binding.mLineChartList.apply {
            setNoDataText(getString(R.string.line_chart_not_data))
            setNoDataTextColor(ContextCompat.getColor(this@DataManageTendencyAct, R.color.col_455))
        }

        // Rebuilds the tabs from mTitles; one placeholder icon serves as both the selected and the
        // unselected image.
        mTabEntities.clear()
        mTitles.forEach {
            mTabEntities.add(TabEntity(it, android.R.drawable.ic_delete, android.R.drawable.ic_delete))
        }

        binding.tendencyCommonTabLayout.setTabData(mTabEntities)

        // Each tab sets type and the picker titles, writes a default pair of periods into both the
        // query views and the clickable views, queries at once, and shows the line chart only for
        // days.
        binding.tendencyCommonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.tendencyCommonTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        type = 1
                        binding.showTitle.text = "选择日期"
                        binding.hideTitle.text = "对比日期"

                        binding.tvTendencyComparisonTitle.text = "对比日期"
                        binding.tvTendencySelectTitle.text = "选择日期"
                        // Day default: yesterday against the day before, the same pair that
                        // loadData requests at start.
                        binding.tvTendencySelectDate.text =
                            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1))
                        binding.tvTendencyComparisonDate.text =
                            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
                        binding.tvShowDate.text =
                            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1))
                        binding.tvHideDate.text =
                            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
                        mViewModel.interceptingDate(
                            id,
                            type,
                            pageType,
                            binding.tvTendencySelectDate.text.toString(),
                            binding.tvTendencyComparisonDate.text.toString()
                        )
                        binding.mLineChart.visibility = View.VISIBLE
                        binding.mBarChart.visibility = View.GONE
                    }

                    1 -> {
                        type = 2
                        binding.showTitle.text = "选择周"
                        binding.hideTitle.text = "对比周"
                        binding.tvTendencyComparisonTitle.text = "对比周"
                        binding.tvTendencySelectTitle.text = "选择周"
                        // Week default: the last full week against the week before, as
                        // "Monday至Sunday" strings.
                        binding.tvTendencySelectDate.text = getPreviousWeekDateRange(1)
                        binding.tvTendencyComparisonDate.text = getPreviousWeekDateRange(2)
                        binding.tvShowDate.text = getPreviousWeekDateRange(1)
                        binding.tvHideDate.text = getPreviousWeekDateRange(2)
                        mViewModel.interceptingDate(
                            id,
                            type,
                            pageType,
                            binding.tvTendencySelectDate.text.toString(),
                            binding.tvTendencyComparisonDate.text.toString()
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                    }

                    2 -> {
                        binding.showTitle.text = "选择月"
                        binding.hideTitle.text = "对比月"
                        binding.tvTendencyComparisonTitle.text = "对比月"
                        binding.tvTendencySelectTitle.text = "选择月"

                        type = 3
                        // Month default: last month against the month before, each as yyyy-MM.
                        binding.tvTendencySelectDate.text = getPreviousMonthDateRange(1)
                        binding.tvTendencyComparisonDate.text = getPreviousMonthDateRange(2)
                        binding.tvShowDate.text = getPreviousMonthDateRange(1)
                        binding.tvHideDate.text = getPreviousMonthDateRange(2)
                        mViewModel.interceptingDate(
                            id,
                            type,
                            pageType,
                            binding.tvTendencySelectDate.text.toString(),
                            binding.tvTendencyComparisonDate.text.toString()
                        )
                        binding.mLineChart.visibility = View.GONE
                        binding.mBarChart.visibility = View.VISIBLE
                    }

                    3 -> {
                        binding.showTitle.text = "选择年"
                        binding.hideTitle.text = "对比年"
                        binding.tvTendencyComparisonTitle.text = "对比年"
                        binding.tvTendencySelectTitle.text = "选择年"
                        type = 4
                        // 设置日期格式
                        val dateFormat = SimpleDateFormat("yyyy", Locale.getDefault())
                        // Year default compares this year, taken from yearDate, with last year,
                        // computed here.
                        val calendar: Calendar = Calendar.getInstance()
                        calendar.add(Calendar.YEAR, -1)

                        val date = calendar.time
                        val yearCompare = dateFormat.format(date) // 获取年份名称



                        binding.tvTendencySelectDate.text = yearDate
                        binding.tvTendencyComparisonDate.text = yearCompare
                        binding.tvShowDate.text = yearDate
                        binding.tvHideDate.text = yearCompare
                        mViewModel.interceptingDate(
                            id,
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
        setTimeSelect()
        timeSelectOrComparison()
        initBottomDialog()

        //点击查看详情
        binding.tvDataContrastList.setOnClickListener {
            // Builds the extras for the full record list. Code 3 routes to the weight list screen
            // and any other code to the general one, both with the same three keys.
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
            if (pageType.toInt() == 3) {
                RouteManager.goAct("/health/com/weltero/health/act/TZhongDataManageTypeAct", bundle)
            } else {
                RouteManager.goAct("/health/com/weltero/health/act/DataManageTypeAct", bundle)
            }

        }

        //点击添加数据
        binding.mAddData.setOnClickListener {
            // Resets the dialog for this measurement code and the known height before showing it.
            tipDialog.clear(pageType.toInt(), heightStr)
            tipDialog.show()
        }
    }


    /**
     * Wires the two date fields. tvShowDate opens the picker for the selected period. tvHideDate
     * opens the comparison picker one period before the chosen selection, or at the current
     * comparison text when that primary picker has no selection yet.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    @SuppressLint("SimpleDateFormat")
    private fun timeSelectOrComparison() {

        binding.tvShowDate.setOnClickListener {
            when (type) {
                1 -> {
                    timeSelect.selectTime(
                        it,
                        "yyyy-MM-dd"
                    )
                }

                // Week: targets the selected period and refills the wheel with every week up to
                // last week, newest first.
                2 -> {
                    week = 1
                    var dataList = buildWeekLower26(null)
                    dataList.removeAt(0)
                    weekWheelView?.adapter = ArrayWheelAdapter(dataList)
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
        binding.tvHideDate.setOnClickListener {
            when (type) {
                1 -> {
                    // Start date for the comparison day picker: the day before the picked day when
                    // one was picked, otherwise the comparison date shown now.
                    val instance = Calendar.getInstance()
                    if (!TextUtils.isEmpty(timeSelect.selectTime)) {
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val parse = simpleDateFormat.parse(timeSelect.selectTime)
                        if (parse != null) {
                            instance.time = parse
                        }
                        instance.add(Calendar.DAY_OF_YEAR, -1)
                    } else {
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val parse = simpleDateFormat.parse(binding.tvTendencyComparisonDate.text.toString())
                        if (parse != null) {
                            instance.time = parse
                        }
                    }

                    // The picker is rebuilt on every click so it opens at that start date. Its
                    // callback copies the picked text from tvHideDate into the query view and
                    // reruns the comparison.
                    timeSelectCompare.createPvTime(this, instance, 1) {
                        binding.tvTendencyComparisonDate.text = binding.tvHideDate.text.toString()
                        mViewModel.interceptingDate(
                            id,
                            type,
                            pageType,
                            binding.tvTendencySelectDate.text.toString(),
                            binding.tvTendencyComparisonDate.text.toString()
                        )
                    }

                    timeSelectCompare.selectTime(
                        it,
                        "yyyy-MM-dd"
                    )
                }

                2 -> {
                    // Week comparison. Given the selected week's Monday, buildWeekLower26 stops
                    // before that week, so the wheel lists only earlier weeks. The first "至" part
                    // must be a yyyy-MM-dd date; without two parts the wheel keeps its previous
                    // list.
                    week = 2
                    val s: CharSequence? = binding.tvTendencySelectDate.text
                    if (s != null) {
                        val list = s.split("至")
                        if (list.size >= 2) {
                            val weekStartText = list[0]
                            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                            val parse = simpleDateFormat.parse(weekStartText)

                            // 转换Date为List<String>
                            var dataList = buildWeekLower26(parse)
                            weekWheelView?.adapter = ArrayWheelAdapter(dataList)
                        }
                    }
                    bottomSheetDialog.show()
                }

                3 -> {
                    val instance = Calendar.getInstance()
                    timeMonthSelect.selectTime
                    if (!TextUtils.isEmpty(timeMonthSelect.selectTime)) {
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
                        val parse = simpleDateFormat.parse(timeMonthSelect.selectTime)
                        if (parse != null) {
                            instance.time = parse
                        }
                        // Month before the picked month; a January value rolls back to December of
                        // the year before.
                        if (instance.get(Calendar.MONTH) == 0) {
                            // 如果是一月，则年份减一，月份设置为十二月
                            instance.add(Calendar.YEAR, -1)
                            instance.set(Calendar.MONTH, 11)
                        } else {
                            // 其他情况下，只需月份减一
                            instance.add(Calendar.MONTH, -1)
                        }
                    } else {
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
                        val parse = simpleDateFormat.parse(binding.tvTendencyComparisonDate.text.toString())
                        if (parse != null) {
                            instance.time = parse
                        }
                    }

                    // Comparison month picker, rebuilt per click with that start month. A pick
                    // copies tvHideDate into the query view and reloads.
                    timeMonthSelectCompare.createPvTime(this, instance, 3) {
                        binding.tvTendencyComparisonDate.text = binding.tvHideDate.text.toString()
                        mViewModel.interceptingDate(
                            id,
                            type,
                            pageType,
                            binding.tvTendencySelectDate.text.toString(),
                            binding.tvTendencyComparisonDate.text.toString()
                        )
                    }


                    timeMonthSelectCompare.selectTimeWithYearMonth(it, "yyyy-MM")
                }

                4 -> {
                    val instance = Calendar.getInstance()
                    // Comparison year starts one year before the picked year, or at the current
                    // comparison year when none was picked.
                    if (!TextUtils.isEmpty(timeYearSelect.selectTime)) {
                        val simpleDateFormat = SimpleDateFormat("yyyy", Locale.getDefault())
                        val parse = simpleDateFormat.parse(timeYearSelect.selectTime)
                        if (parse != null) {
                            instance.time = parse
                        }
                        instance.add(Calendar.YEAR, -1)

                    } else {
                        val simpleDateFormat = SimpleDateFormat("yyyy", Locale.getDefault())
                        val parse = simpleDateFormat.parse(binding.tvTendencyComparisonDate.text.toString())
                        if (parse != null) {
                            instance.time = parse
                        }
                    }

                    timeYearSelectCompare.createPvTime(this, instance, 4) {
                        binding.tvTendencyComparisonDate.text = binding.tvHideDate.text.toString()
                        mViewModel.interceptingDate(
                            id,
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
     * Sets the initial day pair and gives the day, month and year pickers their range limits and
     * callbacks. Each primary callback sets type, copies the picked text into tvTendencySelectDate
     * and queries.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun setTimeSelect() {
        val instace: Calendar = Calendar.getInstance()
        // Selection defaults to yesterday, which is also the latest day the day picker allows,
        // through endDate.
        instace.time = getdateMunise(-1)
        // 获取日期
        binding.tvTendencySelectDate.text = SimpleDateFormat("yyyy-MM-dd").format(instace.time)
        binding.tvTendencyComparisonDate.text =
            SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
        binding.tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(instace.time)
        binding.tvHideDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))

        // The callback reads the picked date back from tvShowDate, the view passed to selectTime
        // by its click handler.
        timeSelect.createPvTime(this, instace, 1) {
            type = 1
            dayDate = binding.tvShowDate.text.toString()
            binding.tvTendencySelectDate.text = dayDate
            mViewModel.interceptingDate(
                id,
                type,
                pageType,
                binding.tvTendencySelectDate.text.toString(),
                binding.tvTendencyComparisonDate.text.toString()
            )
        }
        timeSelect.startDate.set(1922, 1, 1)
        timeSelect.endDate = instace
        val instance = Calendar.getInstance()
        // 设置日期格式
        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val monthSelect = dateFormat.format(instance.time)// 获取月份名称

        // instance becomes last month, which is the latest month the primary month picker allows.
        if (instance.get(Calendar.MONTH) == 0) {
            // 如果是一月，则年份减一，月份设置为十二月
            instance.add(Calendar.YEAR, -1)
            instance.set(Calendar.MONTH, 11)
        } else {
            // 其他情况下，只需月份减一
            instance.add(Calendar.MONTH, -1)
        }
        timeMonthSelect.createPvTime(this, instance, 3) {
            type = 3
            mouthDate = binding.tvShowDate.text.toString()
            binding.tvTendencySelectDate.text = mouthDate
            mViewModel.interceptingDate(
                id,
                type,
                pageType,
                binding.tvTendencySelectDate.text.toString(),
                binding.tvTendencyComparisonDate.text.toString()
            )
            timeMonthSelect.selectTimeWithYearMonth(
                binding.tvTendencySelectDate,
                "yyyy-MM"
            )
        }

        timeMonthSelect.startDate.set(Calendar.YEAR, 1922)
        timeMonthSelect.startDate.set(Calendar.MONTH, 1)
        timeMonthSelect.endDate = instance.clone() as Calendar

        // instance is moved after its clone went to the primary picker, so the comparison month
        // picker ends two months back and the primary one one month back.
        instance.add(Calendar.MONTH, -1)

        timeMonthSelectCompare.startDate.set(Calendar.YEAR, 1922)
        timeMonthSelectCompare.startDate.set(Calendar.MONTH, 1)
        timeMonthSelectCompare.endDate = instance

        // The primary year picker ends at this year. After the clone, instanceYear moves to last
        // year, which both seeds and limits the comparison year picker.
        val instanceYear = Calendar.getInstance()


        timeYearSelect.createPvTime(this, instanceYear, 4) {
            type = 4
            mouthDate = binding.tvShowDate.text.toString()
            binding.tvTendencySelectDate.text = mouthDate
            mViewModel.interceptingDate(
                id,
                type,
                pageType,
                binding.tvTendencySelectDate.text.toString(),
                binding.tvTendencyComparisonDate.text.toString()
            )
            timeYearSelect.selectTimeWithYearMonth(
                binding.tvTendencySelectDate,
                "yyyy"
            )
        }

        timeYearSelect.startDate.set(Calendar.YEAR, 1922)
        timeYearSelect.endDate = instanceYear.clone() as Calendar

        instanceYear.add(Calendar.YEAR, -1)

        // This comparison year callback only sets type and reloads; the tvHideDate handler
        // replaces the picker with one built from the current selection.
        timeYearSelectCompare.createPvTime(this, instanceYear, 4) {
            type = 4
            mViewModel.interceptingDate(
                id,
                type,
                pageType,
                binding.tvTendencySelectDate.text.toString(),
                binding.tvTendencyComparisonDate.text.toString()
            )
        }
        timeYearSelectCompare.startDate.set(Calendar.YEAR, 1922)
        timeYearSelectCompare.endDate = instanceYear
    }


    /**
     * Record list with item spacing and a vertical layout; tapping a record opens the body-fat
     * detail screen.
     */
    override fun initAdapter() {
        binding.mRecycle.addItemDecoration(RecycleItem(this, 30))
        binding.mRecycle.layoutManager = LinearLayoutManager(this)

        binding.mRecycle.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as HealthDataBean
            // upType 3 records are opened by their pbfId alone; other records pass the whole bean
            // as a Serializable under manageInfo.
            if (bean.upType == 3) {
                bundle.clear()
                bundle.putString("pbfId", bean.pbfId)
            } else {
                bundle.clear()
                bundle.putSerializable("manageInfo", bean)
            }
            RouteManager.goAct("/health/com/weltero/health/act/BodyFatDetailAct", bundle)
        }
    }

    /**
     * Event from the weight flow, delivered on the main thread. A non-empty height replaces
     * heightStr, then both queries rerun.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tizhongHealthUpdate(event: TZhongDataManageEvent) {
        if (!TextUtils.isEmpty(event.height)) {
            heightStr = event.height
        }
        dataRefresh()
    }

    /**
     * Reruns the comparison query with the current period texts, and reruns the record list query.
     * It is used after the dialog adds data and after TZhongDataManageEvent.
     */
    private fun dataRefresh() {
        mViewModel.interceptingDate(
            id,
            type,
            pageType,
            binding.tvTendencySelectDate.text.toString(),
            binding.tvTendencyComparisonDate.text.toString()
        )
        mViewModel.getDataList(
            id,
            pageType, "1", page, "", "", 2
        )
    }

    /**
     * Initial requests: yesterday against the day before (type starts at 1), the record list, and
     * the recent readings.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun loadData() {
        mViewModel.interceptingDate(
            id,
            type,
            pageType,
            SimpleDateFormat("yyyy-MM-dd").format(
                getdateMunise(-1)
            ),
            SimpleDateFormat("yyyy-MM-dd").format(
                getdateMunise(
                    -2
                )
            )
        )
        mViewModel.getDataList(id, pageType, "1", page, "", "", 2)
        mViewModel.getRecentlyHealthData(id, pageType)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun liveObserver() {
        // Comparison result handler. For days it merges both periods into chartLineList; for
        // weeks, months and years it lets fillMissingData complete both model lists for the shown
        // periods. It then draws the charts and shows both averages with units and the trend icon.
        mViewModel.getTendencyReturnData.observe(this) { bean ->
            chartLineList.clear()
            // When both lists are empty nothing is merged, and setChartdata still clears the
            // charts and redraws them with no entries.
            if (bean.data.model.size != 0 || bean.data.modelCompare.size != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    when (type) {
                        1 -> {
                            val per = SimpleDateFormat("HH:mm", Locale.getDefault())
                            val monthDate = SimpleDateFormat("MM-dd", Locale.getDefault())
                            if (bean.data.model.size > 0) {
                                bean.data.model.forEach {
                                    // time holds seconds since the epoch, hence the × 1000 to get
                                    // milliseconds for Date.
                                    val perDateDressPeople = per.format(Date(it.time.toLong() * 1000))
                                    val monthDatePeople = monthDate.format((Date(it.time.toLong() * 1000)))
                                    val hhmm = per.format(Date(it.time.toLong() * 1000)).replace(":", ".")
                                    // Turns HH:mm into a number by replacing the colon, e.g. 08:35
                                    // → "08.35" → 8.35, so later times of one day give larger
                                    // values.
                                    val xTimePeopleLong = hhmm.toDouble()
                                    chartLineList.add(
                                        DataManageChartBean(
                                            perDateDressPeople, it.dataValue,
                                            0F, monthDatePeople, xTimePeopleLong
                                        )
                                    )
                                }
                            }

                            if (bean.data.modelCompare.size > 0) {
                                bean.data.modelCompare.forEach {
                                    val perDateDressPeople = per.format(Date(it.time.toLong() * 1000))
                                    val monthDatePeople = monthDate.format((Date(it.time.toLong() * 1000)))
                                    val hhmm = per.format(Date(it.time.toLong() * 1000)).replace(":", ".")
                                    val xTimePeopleLong = hhmm.toDouble()
                                    // Comparison readings go in with primary value 0 and their own
                                    // value in the compare slot; setChartdata turns these zeros
                                    // into NaN gaps.
                                    chartLineList.add(
                                        DataManageChartBean(
                                            perDateDressPeople, 0F,
                                            it.dataValue, monthDatePeople, xTimePeopleLong
                                        )
                                    )
                                }
                            }
                        }

                        2 -> {
                            // Week texts are "start至end"; both texts must split into at least two
                            // parts for index 1 to exist.
                            val dateList =
                                binding.tvTendencySelectDate.text.toString().split("至")
                            val startDate1 = dateList[0]
                            val endDate1 = dateList[1]
                            bean.data.model = bean.data.fillMissingData(bean.data.model, startDate1, endDate1)

                            val dateList1 =
                                binding.tvTendencyComparisonDate.text.toString().split("至")
                            val startDate2 = dateList1[0]
                            val endDate2 = dateList1[1]

                            bean.data.modelCompare =
                                bean.data.fillMissingData(bean.data.modelCompare, startDate2, endDate2)

                        }

                        // Month periods are passed as their yyyy-MM text; the year case passes no
                        // bounds.
                        3 -> {
                            bean.data.model =
                                bean.data.fillMissingData(bean.data.model, binding.tvTendencySelectDate.text.toString())


                            bean.data.modelCompare =
                                bean.data.fillMissingData(
                                    bean.data.modelCompare,
                                    binding.tvTendencyComparisonDate.text.toString()
                                )
                        }

                        4 -> {
                            bean.data.model = bean.data.fillMissingData(bean.data.model)
                            bean.data.modelCompare = bean.data.fillMissingData(bean.data.modelCompare)
                        }
                    }
                }
            }

            setChartdata(bean.data)
            // An average of 0 or less shows "--" with the unit. Codes 13, 10 and 12 drop the
            // fraction, e.g. 72.8 → "72次/分"; other codes print the float as it is.
            binding.tvContrastData.text = if (bean.data.valueCompare.avg <= 0F) {
                "--" + getUnit(pageType.toInt())
            } else {
                if (pageType.toInt() == 13 || pageType.toInt() == 10 || pageType.toInt() == 12) {
                    "${bean.data.valueCompare.avg.toInt()}${getUnit(pageType.toInt())}"
                } else {
                    "${bean.data.valueCompare.avg}${getUnit(pageType.toInt())}"
                }
            }

            binding.tvSelectData.text =
                if (bean.data.value.avg <= 0F) "--" + getUnit(pageType.toInt()) else {
                    if (pageType.toInt() == 13 || pageType.toInt() == 10 || pageType.toInt() == 12) {
                        "${bean.data.value.avg.toInt()}${getUnit(pageType.toInt())}"
                    } else {
                        "${bean.data.value.avg}${getUnit(pageType.toInt())}"
                    }
                }

            // Compares the numeric averages: comparison higher → imageIds[2], selected higher →
            // imageIds[1], equal → imageIds[0]. An average shown as "--" still counts by its
            // number here.
            if (bean.data.valueCompare.avg > bean.data.value.avg) {
                binding.ivDataContrastImg.setImageResource(imageIds[2])
            } else if (bean.data.valueCompare.avg < bean.data.value.avg) {
                binding.ivDataContrastImg.setImageResource(imageIds[1])
            } else {
                binding.ivDataContrastImg.setImageResource(imageIds[0])
            }

            // Empty content leaves the previous text in place.
            if (!TextUtils.isEmpty(bean.data.comprehensiveContent)) {
                binding.tvCompareContent.text = bean.data.comprehensiveContent
            }

        }



        mViewModel.getDataListOb.observe(this) {
            // Replaces the adapter data with this page of records. For weight (code 3), the first
            // record's height is used only when no height is known yet, so a height from the
            // dialog or the event wins.
            adapter.setNewInstance(it.data.records.toMutableList())
            adapter.notifyDataSetChanged()
            if (pageType == "3" && it.data.records.size > 0) {
                val height = (it.data.records[0] as HealthDataBean).height
                if (!TextUtils.isEmpty(height) && TextUtils.isEmpty(heightStr)) {
                    heightStr = height
                }
            }
        }

        // Recent readings: the epoch-seconds time is split so that date holds HH:mm and time holds
        // MM-dd before drawing. An empty list leaves the chart as it was.
        mViewModel.getRecentyHealthReturnData.observe(this) {
            if (it.data.list.size != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val per = SimpleDateFormat("HH:mm")
                    val monthDate = SimpleDateFormat("MM-dd")
                    it.data.list.forEach { bean ->
                        bean.date = (per.format(Date(bean.time.toLong() * 1000)))
                        bean.time = (monthDate.format((Date(bean.time.toLong() * 1000))))
                    }

                    setRecentyHealthData(it.data)
                }
            }
        }
    }

    /**
     * Recent readings after conversion. initLineChartList looks beans up in it by reference so
     * each segment keeps its original x.
     */
    private lateinit var lineListData: List<RecentlyHealthBean.ChartList>
    private fun setRecentyHealthData(data: RecentlyHealthBean) {
        lineListData = data.list
        lineList.clear()
        var x = 0
        lineListData.forEach {
            val mutableList: MutableList<String> = ArrayList<String>()
            mutableList.add(it.time)
            mutableList.add(it.date)
            mutableList.add(it.dataValue.toString())
            mutableList.add("0")
            lineList.add(Entry(x++.toFloat(), it.dataValue, mutableList))
        }
        binding.mLineChartList.clear()

        // Pads the range by 10 where that keeps a bound's sign: max grows by 10 when it is not
        // negative, and min shrinks by 10 when the result stays ≥ 0. initLineChartList widens by
        // 10 again, so min 60 and max 90 give an axis from 40 to 110.
        initLineChartList(
            if (data.max >= 0f) data.max + 10 else data.max, if (data.min - 10 >= 0f) data.min - 10 else data.min
        )


    }

    /**
     * Configures the recent-readings chart and loads lineList into it. Each run of non-NaN
     * readings becomes its own data set, so NaN values leave gaps.
     */
    private fun initLineChartList(max: Float, min: Float) {

        binding.mLineChartList.apply {
            clear()

            setNoDataText(getString(R.string.line_chart_not_data))
            setNoDataTextColor(ContextCompat.getColor(this@DataManageTendencyAct, R.color.col_455))
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            setBackgroundColor(Color.WHITE)

            description.isEnabled = false

            setTouchEnabled(true)

            setScaleEnabled(true)
            setPinchZoom(false)
            setVisibleXRangeMaximum(10f)
            setVisibleXRangeMinimum(2f)

            setDrawGridBackground(false)

            setMaxHighlightDistance(300F)

            setDragEnabled(true)

            // Applies an x scale of 0.5 to the viewport matrix. x zoom stays enabled and y zoom is
            // off, so only the time direction can be zoomed.
            val matrixHight = Matrix()
            matrixHight.postScale(0.5f, 1.0f)
            viewPortHandler.refresh(matrixHight, this, false)
            setScaleXEnabled(true)
            setScaleYEnabled(false)

            setExtraBottomOffset(27f)
            //自定义x轴渲染器类
            val customXAxisRenderer = CustomXAxisRenderer(viewPortHandler, xAxis, getTransformer(YAxis.AxisDependency.LEFT))
            // Installs the custom renderer before the formatter, whose labels put a newline
            // between MM-dd and HH:mm.
            xAxis.apply {
                setXAxisRenderer(customXAxisRenderer)
                granularity = 1F //最小间隔  默认为1
                textColor = ContextCompat.getColor(this@DataManageTendencyAct, R.color.col_92a)
                isEnabled = true
                setDrawGridLines(false)//设置x轴上是否显示每一个柱子的背景线
                setDrawAxisLine(false)//是否绘制外侧x轴线以及反向
                position = XAxis.XAxisPosition.BOTTOM //x轴显示位置
                setAvoidFirstLastClipping(false)
                // Labels come from the payload at the truncated x. Positions outside lineList,
                // such as -1 or lineList.size, get an empty label.
                valueFormatter = IAxisValueFormatter { value, axis ->
                    return@IAxisValueFormatter if (value.toInt() in 0 until lineList.size) {
                        (lineList[value.toInt()].data as MutableList<String>)[0] + "\n" +
                                (lineList[value.toInt()].data as MutableList<String>)[1]

                    } else {
                        ""
                    }


                }
            }


            axisLeft.apply {
                // Passes the given bounds widened by another 10 on each side, with 6 labels.
                setLabelCountAndMaxMinValue(6, false, min - 10, max + 10)
                textColor = ContextCompat.getColor(this@DataManageTendencyAct, R.color.col_92a)
                setDrawAxisLine(false)//是否绘制最下面的只想轴
                position = YAxis.YAxisLabelPosition.OUTSIDE_CHART //y轴显示的数字是在方格内还是方格外
                gridColor = ContextCompat.getColor(this@DataManageTendencyAct, R.color.col_92a) //设置网格颜色
                setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f)) // 格子虚线
                setDrawGridLines(true) // 是否绘制网格线
                setDrawZeroLine(true) // 是否绘制0点的线
            }

            // The marker gets its layout, the unit text from getUnit and a MarkPage value; the
            // chart link follows so the marker belongs to this chart.
            val mv = ICompareMarkLineView(
                this@DataManageTendencyAct,
                R.layout.mark_view_compare_line,
                getUnit(pageType.toInt()),
                ICompareMarkLineView.MarkPage.TShu
            )

            marker = mv

            // 指定 Marker 与所属的 Chart 进行关联
            mv.setChartView(this)

            axisRight.isEnabled = false

            legend.isEnabled = false
            invalidate()

            // Data is set only when lineList has entries; otherwise the no-data text shows after
            // clear.
            if (lineList.isNotEmpty()) {

                val segments = splitDataIntoSegmentsLineList(lineListData)
                val lineDataSets = segments.map { segment ->
                    if (segment.isEmpty()) {
                        null
                    } else {
                        setLineListData(
                            values = segment.map { chartDataBean ->
                                val pos = lineListData.indexOfFirst { it === chartDataBean }
                                // x is the bean's index in lineListData, found by reference, so
                                // segments after a NaN keep their place; the payload comes from
                                // lineList at the same index.
                                Entry(
                                    pos.toFloat(),
                                    chartDataBean.dataValue,
                                    lineList.get(pos).data
                                )
                            } // 转换为Entry对象列表
                        )
                    }
                }.filterNotNull()  // 过滤掉空段
                val dataSets = mutableListOf<ILineDataSet>().apply {
                    addAll(lineDataSets)
                }

                val data = LineData(dataSets)

                // set data
                data.setValueTextSize(9f)
                data.setDrawValues(false)

                setData(data)

                // Moves the view to the last x so the newest reading is visible.
                moveViewToX(lineList[lineList.size - 1].x)

            }

        }
    }

    /**
     * Builds a line data set for the recent chart. If the chart already holds data sets, the first
     * one takes the new values instead. After initLineChartList's clear() the chart has no data,
     * so each segment gets a new styled set.
     */
    @SuppressLint("SimpleDateFormat")
    private fun setLineListData(
        values: List<Entry>

    ): LineDataSet {

        val set: LineDataSet

        if (binding.mLineChartList.data != null && (binding.mLineChartList.data as LineData).dataSetCount > 0) {
            set = (binding.mLineChartList.data as LineData).getDataSetByIndex(0) as LineDataSet
            set.values = values
            (binding.mLineChartList.data as LineData).notifyDataChanged()
            binding.mLineChartList.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set = LineDataSet(values, values.toString())

            set.mode = LineDataSet.Mode.LINEAR
            set.cubicIntensity = 0.2f
            set.setDrawFilled(false)
            set.lineWidth = 2.5f
            set.setDrawCircleHole(false)
            set.circleRadius = 3.5f
            set.highLightColor = ContextCompat.getColor(this, R.color.col_e0b)
            set.enableDashedHighlightLine(10f, 5f, 0f)
            set.setCircleColor(ContextCompat.getColor(this, R.color.col_41c))
            set.color = ContextCompat.getColor(this, R.color.col_9BDd)
            set.setDrawHorizontalHighlightIndicator(false)
            set.fillFormatter =
                IFillFormatter { dataSet, dataProvider -> binding.mLineChartList.axisLeft.axisMinimum }
            set.valueFormatter =
                IValueFormatter { value, entry, dataSetIndex, viewPortHandler -> value.toString() }
        }
        return set
    }

    /**
     * 设置数据
     */
    @SuppressLint("SimpleDateFormat")
    private fun setChartdata(
        data: DataManageTendencyBean,
    ) {
        // Copies both model lists into list and listCompare and clears all entry lists. It then
        // builds line entries for days or bar entries otherwise, and ends by computing a shared y
        // range for initChart.
        list.clear()
        listCompare.clear()

        val mutableList: MutableList<DataManageTendencyBean.Model> = ArrayList<DataManageTendencyBean.Model>()
        list.addAll(data.model)
        mutableList.addAll(data.modelCompare)
        listCompare.addAll(mutableList)


        lineValue.clear()
        lineValueCompare.clear()
        barValue.clear()
        barValueCompare.clear()
        when (type) {
            1 -> {
                // Sorts merged readings by the beans' sort key and stores each bean's position as
                // index; initChart uses that index as x and to look up lineValue.
                chartLineList.sortBy { it.sort }
                chartLineList.forEachIndexed { index, dataManageChartBean -> dataManageChartBean.index = index }



                // Walking i downward gives positions chartLineList.size − 1 − i upward, e.g. size
                // 3 → 0, 1, 2, so entries are appended in x order.
                for (i in chartLineList.indices.reversed()) {
                    val mutableList: MutableList<String> = ArrayList<String>()
                    mutableList.add(chartLineList[chartLineList.size - 1 - i].time)
                    mutableList.add("0")
                    mutableList.add(chartLineList[chartLineList.size - 1 - i].dataValue.toString())
                    mutableList.add(chartLineList[chartLineList.size - 1 - i].dataValueCompare.toString())

                    // Zeros become NaN after the payload strings were built, so payloads keep
                    // "0.0" while the split functions treat the bean as a gap. After sorting, each
                    // comparison reading breaks the primary line and each primary reading breaks
                    // the comparison line.
                    if (chartLineList[chartLineList.size - 1 - i].dataValue == 0F) {
                        chartLineList[chartLineList.size - 1 - i].dataValue = Float.NaN
                    } else {
                        chartLineList[chartLineList.size - 1 - i].dataValue
                    }

                    if (chartLineList[chartLineList.size - 1 - i].dataValueCompare == 0F) {
                        chartLineList[chartLineList.size - 1 - i].dataValueCompare = Float.NaN
                    } else {
                        chartLineList[chartLineList.size - 1 - i].dataValueCompare
                    }


                    // Both series get an entry at every x, with NaN where that period has no
                    // reading at that position.
                    lineValue.add(Entry((chartLineList.size - 1 - i).toFloat(), chartLineList[chartLineList.size - 1 - i].dataValue, mutableList))
                    lineValueCompare.add(
                        Entry(
                            (chartLineList.size - 1 - i).toFloat(), chartLineList[chartLineList.size - 1 - i].dataValueCompare, mutableList
                        )
                    )
                }

            }

            else -> {
                if (type == 3) {
                    // Month lengths can differ, so the shorter list is padded with zero models
                    // that copy the other list's times. For example, 28 against 31 entries adds
                    // three models with the comparison times of positions 28, 29 and 30.
                    val minute = listCompare.size - list.size//数据个数差值
                    if (minute > 0) {
                        for (i in 1..minute) {
                            list.add(
                                list.size, DataManageTendencyBean.Model(
                                    listCompare[list.size].time, 0F, 0f, 0F
                                )
                            )
                        }
                    } else if (minute < 0) {
                        for (i in 1..0 - minute) {
                            listCompare.add(
                                listCompare.size, DataManageTendencyBean.Model(
                                    list[listCompare.size].time, 0F, 0f, 0F
                                )
                            )
                        }
                    }
                }

                // The loop length comes from the longer list; after month padding both lists have
                // the same size.
                val index = if (list.size < listCompare.size) listCompare.indices else list.indices
                for (i in index.reversed()) {
                    when (type) {
                        // Each branch builds the same payload [time, "0", value, compare value],
                        // and the bar pair at that x shares it.
                        2 -> {

                            val mutableList: MutableList<String> = ArrayList<String>()
                            mutableList.add(
                                list[list.size - 1 - i].time
                            )
                            mutableList.add("0")
                            mutableList.add(list[list.size - 1 - i].dataValue.toString())
                            mutableList.add(listCompare[listCompare.size - 1 - i].dataValue.toString())

                            barValue.add(
                                BarEntry(
                                    (list.size - 1 - i).toFloat(), list[list.size - 1 - i].dataValue, mutableList
                                )
                            )


                            barValueCompare.add(
                                BarEntry(
                                    (listCompare.size - 1 - i).toFloat(), listCompare[listCompare.size - 1 - i].dataValue, mutableList

                                )

                            )


                        }

                        3 -> {
                            val mutableList: MutableList<String> = ArrayList<String>()
                            mutableList.add(list[list.size - 1 - i].time)
                            mutableList.add("0")
                            mutableList.add(list[list.size - 1 - i].dataValue.toString())
                            mutableList.add(listCompare[listCompare.size - 1 - i].dataValue.toString())

                            barValue.add(
                                BarEntry(
                                    (list.size - 1 - i).toFloat(), list[list.size - 1 - i].dataValue, mutableList
                                )
                            )


                            barValueCompare.add(
                                BarEntry(
                                    (listCompare.size - 1 - i).toFloat(), listCompare[listCompare.size - 1 - i].dataValue, mutableList
                                )
                            )
                        }

                        else -> {
                            val mutableList: MutableList<String> = ArrayList<String>()
                            mutableList.add(list[list.size - 1 - i].time)
                            mutableList.add("0")
                            mutableList.add(list[list.size - 1 - i].dataValue.toString())
                            mutableList.add(listCompare[listCompare.size - 1 - i].dataValue.toString())

                            barValue.add(
                                BarEntry(
                                    (list.size - 1 - i).toFloat(), list[list.size - 1 - i].dataValue, mutableList
                                )
                            )


                            barValueCompare.add(
                                BarEntry(
                                    (listCompare.size - 1 - i).toFloat(), listCompare[listCompare.size - 1 - i].dataValue, mutableList
                                )
                            )
                        }
                    }
                }

            }
        }


        binding.mLineChart.clear()
        binding.mBarChart.clear()

        // The lower bound treats a zero minimum as absent. Both non-zero → the smaller one; one
        // zero → the other one, e.g. 0 and 4.2 → 4.2.
        val min = if (data.value.min != 0f && data.valueCompare.min != 0f) {
            if (data.value.min < data.valueCompare.min) {
                data.value.min
            } else {
                data.valueCompare.min
            }
        } else if (data.value.min == 0f && data.valueCompare.min != 0f) {
            data.valueCompare.min
        } else if (data.valueCompare.min == 0f && data.value.min != 0f) {
            data.value.min
        } else {
            Math.min(data.value.min, data.valueCompare.min)
        }
        // The upper bound likewise takes the larger of two non-zero maxima, or the non-zero one
        // when the other is 0.
        val max = if (data.value.max != 0f && data.valueCompare.max != 0f) {
            if (data.value.max > data.valueCompare.max) {
                data.value.max
            } else {
                data.valueCompare.max
            }
        } else if (data.value.max == 0f && data.valueCompare.max != 0f) {
            data.valueCompare.max
        } else if (data.valueCompare.max == 0f && data.value.max != 0f) {
            data.value.max
        } else {
            Math.max(data.value.max, data.value.max)
        }
        // min drops by 5 only if the result stays ≥ 0, e.g. 60 → 55 while 4.2 stays 4.2; a max of
        // 0 or less is raised by 5.
        initChart(
            if (min - 5 >= 0f) min - 5 else min, if (max > 0f) max else max + 5

        )
    }

    /**
     * Draws type 1 as a line chart of both periods and every other type as grouped bars; min and
     * max become the left-axis bounds.
     */
    private fun initChart(min: Float, max: Float) {
        if (type == 1) {
            binding.mLineChart.apply {
                clear()

                setNoDataText(getString(R.string.line_chart_not_data))
                setNoDataTextColor(ContextCompat.getColor(this@DataManageTendencyAct, R.color.col_455))
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                setBackgroundColor(Color.WHITE)

                description.isEnabled = false

                setTouchEnabled(true)

                setScaleEnabled(true)
                setPinchZoom(false)
                setVisibleXRangeMaximum(10f)
                setVisibleXRangeMinimum(2f)

                setDrawGridBackground(false)

                setMaxHighlightDistance(300F)


                setDragEnabled(true)
                // Same 0.5 x pre-scale as the recent chart, with only x zoom enabled.
                val matrixHight = Matrix()
                matrixHight.postScale(0.5f, 1.0f)
                viewPortHandler.refresh(matrixHight, this, false)

                setScaleXEnabled(true)
                setScaleYEnabled(false)

                xAxis.apply {
                    granularity = 1F //最小间隔  默认为1
                    textColor = ContextCompat.getColor(this@DataManageTendencyAct, R.color.col_92a)
                    isEnabled = true
                    setDrawGridLines(false)//设置x轴上是否显示每一个柱子的背景线
                    setDrawAxisLine(false)//是否绘制外侧x轴线以及反向
                    position = XAxis.XAxisPosition.BOTTOM //x轴显示位置
                    setAvoidFirstLastClipping(false)
                    // Day labels show the HH:mm string stored first in each lineValue payload.
                    valueFormatter = IAxisValueFormatter { value, axis ->
                        return@IAxisValueFormatter if (value.toInt() in 0 until lineValue.size) {
                            (lineValue[value.toInt()].data as MutableList<String>)[0].toString()
                        } else {
                            ""
                        }


                    }
                }
                axisLeft.apply {
                    setLabelCountAndMaxMinValue(6, false, min, max)

                    textColor = ContextCompat.getColor(this@DataManageTendencyAct, R.color.col_92a)
                    setDrawAxisLine(false)//是否绘制最下面的只想轴
                    position = YAxis.YAxisLabelPosition.OUTSIDE_CHART //y轴显示的数字是在方格内还是方格外

                    gridColor = ContextCompat.getColor(this@DataManageTendencyAct, R.color.col_92a) //设置网格颜色
                    setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f)) // 格子虚线
                    setDrawGridLines(true) // 是否绘制网格线
                    setDrawZeroLine(true) // 是否绘制0点的线

                }

                val mv =
                    ICompareMarkView(this@DataManageTendencyAct, R.layout.mark_view_compare, getUnit(pageType.toInt()), ICompareMarkView.MarkPage.XTang)

                marker = mv

                // 指定 Marker 与所属的 Chart 进行关联
                mv.setChartView(this)
                axisRight.isEnabled = false
                legend.isEnabled = false
                invalidate()

                if (lineValue.isNotEmpty()) {
                    // Primary segments are runs of beans with a non-NaN dataValue; each becomes
                    // one data set placed at the beans' index positions.
                    val segments = splitDataIntoSegmentsLine(chartLineList)
                    val lineDataSets = segments.map { segment ->
                        if (segment.isEmpty()) {
                            null
                        } else {
                            setData(
                                values = segment.map { chartDataBean ->
                                    Entry(chartDataBean.index.toFloat(), chartDataBean.dataValue, lineValue[chartDataBean.index].data)
                                } // 转换为Entry对象列表
                            )
                        }
                    }.filterNotNull()  // 过滤掉空段

                    // Comparison segments are built the same way from dataValueCompare and the
                    // lineValueCompare payloads; all sets then go into one LineData.
                    val segmentsCompare = splitDataIntoSegmentsLineCompare(chartLineList)
                    val lineDataSetsCompare = segmentsCompare.map { segment ->
                        if (segment.isEmpty()) {
                            null
                        } else {
                            setData2(
                                segment.map { chartDataBean ->
                                    Entry(chartDataBean.index.toFloat(), chartDataBean.dataValueCompare, lineValueCompare[chartDataBean.index].data)
                                } // 转换为Entry对象列表
                            )
                        }
                    }.filterNotNull()  // 过滤掉空段
                    val dataSets = mutableListOf<ILineDataSet>().apply {
                        addAll(lineDataSets)
                        addAll(lineDataSetsCompare)
                    }

                    val data = LineData(dataSets)

                    // set data
                    data.setValueTextSize(9f)
                    data.setDrawValues(false)

                    setData(data)

                    // Moves the view to the last x so the latest time of day is visible.
                    moveViewToX(lineValue[lineValue.size - 1].x)

                }

            }
        } else {
            binding.mBarChart.apply {
                clear()
                setNoDataText(getString(R.string.line_chart_not_data))
                setNoDataTextColor(ContextCompat.getColor(this@DataManageTendencyAct, R.color.col_455))
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                // Bars are configured only when either list has entries; otherwise only the
                // no-data text and the layer type were set after clear.
                if (barValue.size != 0 || barValueCompare.size != 0) {
                    setBackgroundColor(Color.WHITE)
                    description.isEnabled = false
                    setTouchEnabled(true)
                    setPinchZoom(true)
                    setDrawGridBackground(false)
                    setMaxHighlightDistance(300F)
                    setDragEnabled(true)
                    // Zooms x in proportion to the number of primary bars before the axes are set.
                    setChartData(barValue.size, binding.mBarChart)
                    setScaleXEnabled(true)
                    setScaleYEnabled(false)
                    xAxis.apply {
                        granularity = 1F //最小间隔  默认为1
                        textColor = ContextCompat.getColor(this@DataManageTendencyAct, R.color.col_92a)
                        textSize = 9f
                        axisMinimum = 0f
                        isEnabled = true
                        setDrawGridLines(false)//设置x轴上是否显示每一个柱子的背景线
                        setDrawAxisLine(false)//是否绘制外侧x轴线以及反向
                        xOffset = 0.6f
                        position = XAxis.XAxisPosition.BOTTOM //x轴显示位置

                        // Bar labels use the time text of each payload. With centred labels the
                        // value falls at group middles such as 0.5, which truncates to the group's
                        // x.
                        valueFormatter =
                            IAxisValueFormatter { value, axis ->
                                return@IAxisValueFormatter if (value.toInt() in 0 until barValue.size) {
                                    return@IAxisValueFormatter (barValue[value.toInt()].data as MutableList<String>)[0].toString()

                                } else {
                                    ""
                                }
                            }

                    }

                    axisLeft.apply {
                        // Left axis spans the computed min and max with 6 labels.
                        setLabelCountAndMaxMinValue(6, true, min, max)
                        textColor = ContextCompat.getColor(this@DataManageTendencyAct, R.color.col_92a)
                        setDrawAxisLine(false)//是否绘制最下面的只想轴
                        position = YAxis.YAxisLabelPosition.OUTSIDE_CHART //y轴显示的数字是在方格内还是方格外

                        gridColor = ContextCompat.getColor(this@DataManageTendencyAct, R.color.col_92a) //设置网格颜色
                        setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f)) // 格子虚线
                        setDrawGridLines(true) // 是否绘制网格线
                        setDrawZeroLine(true) // 是否绘制0点的线
                        xOffset = 5f

                    }

                    val mv =
                        ICompareMarkView(this@DataManageTendencyAct, R.layout.mark_view_compare, getUnit(pageType.toInt()), ICompareMarkView.MarkPage.Temp)

                    marker = mv

                    // 指定 Marker 与所属的 Chart 进行关联
                    mv.setChartView(this)

                    axisRight.isEnabled = false

                    legend.isEnabled = false
                    // create a dataset and give it a type

                    val sets = mutableListOf<IBarDataSet>()

                    // Primary bars are added first and comparison bars second, so groupBars places
                    // them in that order within each group.
                    val set = BarDataSet(barValue, "DataSet 1")
                    set.setDrawValues(false)
                    set.valueTextColor = ContextCompat.getColor(this@DataManageTendencyAct, R.color.col_9BDd)
                    set.highLightColor = ContextCompat.getColor(this@DataManageTendencyAct, R.color.col_C6B)
                    set.color = ContextCompat.getColor(this@DataManageTendencyAct, R.color.col_9BDd)
                    sets.add(set)
                    val set3 = BarDataSet(barValueCompare, "DataSet2")
                    set3.setDrawValues(false)
                    set3.valueTextColor = ContextCompat.getColor(this@DataManageTendencyAct, R.color.col_8c6)
                    set3.highLightColor = ContextCompat.getColor(this@DataManageTendencyAct, R.color.col_8c6)
                    set3.color = ContextCompat.getColor(this@DataManageTendencyAct, R.color.col_9BD)
                    sets.add(set3)
                    // create a data object with the data sets
                    val data = BarData(sets)
                    data.setValueTextSize(9f)
                    data.setDrawValues(false)
                    if (type == 2) {
                        data.barWidth = 34f / 100f //柱状图宽度
                    } else {
                        data.barWidth = calculateBarWidth(data.dataSetCount) // 柱状图宽度
                    }
                    // 组间距0.14，柱间距0.03

                    data.groupBars(0f, 0.14f, 0.03f) //首先传递的参数为各组之间起始位置
                    // Labels are centred in each group, and the axis runs from 0 to the comparison
                    // count, one unit per group.
                    xAxis.setCenterAxisLabels(true)//设置x坐标轴的方格与柱子对齐
                    xAxis.axisMinimum = 0F
                    xAxis.axisMaximum = barValueCompare.size.toFloat()
                    // With bar width 0.36, group space 0.2 and bar space 0.04, each two-bar group
                    // spans (0.36 + 0.04) × 2 + 0.2 = 1.0 x units, so group k fills k to k + 1.
                    data.barWidth = 36f / 100f  //柱状图宽度
                    data.groupBars(0f, 0.2f, 0.04f) //首先传递的参数为各组之间起始位置
                    binding.mBarChart.data = data
                    binding.mBarChart.invalidate()

                }
            }
        }

    }

    /**
     * Builds one primary line set for the day chart. initChart cleared the chart and the else
     * branch assigns an empty LineData, so dataSetCount stays 0 and each segment gets its own new
     * set. initChart sets the full LineData afterwards.
     */
    @SuppressLint("SimpleDateFormat")
    private fun setData(
        values: List<Entry>

    ): LineDataSet {

        val set: LineDataSet

        if (binding.mLineChart.data != null && (binding.mLineChart.data as LineData).dataSetCount > 0) {
            set = (binding.mLineChart.data as LineData).getDataSetByIndex(0) as LineDataSet
            set.values = values
            (binding.mLineChart.data as LineData).notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set = LineDataSet(values, values.toString())

            set.mode = LineDataSet.Mode.LINEAR
            set.cubicIntensity = 0.2f
            set.setDrawFilled(false)
            set.lineWidth = 2.5f
            set.setDrawCircleHole(false)
            set.circleRadius = 3.5f
            set.highLightColor = ContextCompat.getColor(this, R.color.col_e0b)
            set.enableDashedHighlightLine(10f, 5f, 0f)
            set.setCircleColor(ContextCompat.getColor(this, R.color.col_41c))
            set.color = ContextCompat.getColor(this, R.color.col_9BDd)
            set.setDrawHorizontalHighlightIndicator(false)
            set.fillFormatter = IFillFormatter { dataSet, dataProvider -> binding.mLineChart.axisLeft.axisMinimum }
            set.valueFormatter =
                IValueFormatter { value, entry, dataSetIndex, viewPortHandler -> value.toString() }
            val data = LineData()

            // set data
            data.setValueTextSize(9f)
            data.setDrawValues(false)

            binding.mLineChart.data = data
        }
        return set
    }

    /**
     * Same as setData, for comparison segments, with the comparison colour and the label "DataSet
     * 2".
     */
    @SuppressLint("SimpleDateFormat")
    private fun setData2(
        values: List<Entry>

    ): LineDataSet {

        val set: LineDataSet

        if (binding.mLineChart.data != null && (binding.mLineChart.data as LineData).dataSetCount > 0) {
            set = (binding.mLineChart.data as LineData).getDataSetByIndex(0) as LineDataSet
            set.values = values
            (binding.mLineChart.data as LineData).notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set = LineDataSet(values, "DataSet 2")

            set.mode = LineDataSet.Mode.LINEAR
            set.cubicIntensity = 0.2f
            set.setDrawFilled(false)
            set.lineWidth = 2.5f
            set.setDrawCircleHole(false)
            set.circleRadius = 3.5f
            set.highLightColor = ContextCompat.getColor(this, R.color.col_e0b)
            set.enableDashedHighlightLine(10f, 5f, 0f)
            set.setCircleColor(ContextCompat.getColor(this, R.color.col_9BD))
            set.color = ContextCompat.getColor(this, R.color.col_9BD)

            set.setDrawHorizontalHighlightIndicator(false)
            set.fillFormatter = IFillFormatter { dataSet, dataProvider -> binding.mLineChart.axisLeft.axisMinimum }
            set.valueFormatter =
                IValueFormatter { value, entry, dataSetIndex, viewPortHandler -> value.toString() }

            val data = LineData()
            // set data
            data.setValueTextSize(9f)
            data.setDrawValues(false)

            binding.mLineChart.data = data
        }
        return set
    }

    // 将数据按照 NaN 数据点分割成多个段落
    private fun splitDataIntoSegmentsLine(dataList: List<DataManageChartBean>): List<List<DataManageChartBean>> {
        // Splits beans into runs of non-NaN dataValue. NaN beans end the current run and are
        // dropped, e.g. [a, NaN, NaN, b, c] → [[a], [b, c]]; empty input gives an empty list.
        val result = mutableListOf<List<DataManageChartBean>>()
        var currentSegment = mutableListOf<DataManageChartBean>()
        for (i in dataList.indices) {
            if (dataList[i].dataValue.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    result.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(dataList[i])
            }
        }
        if (currentSegment.isNotEmpty()) {
            result.add(currentSegment)
        }
        return result
    }

    // 将数据按照 NaN 数据点分割成多个段落
    private fun splitDataIntoSegmentsLineCompare(dataList: List<DataManageChartBean>): List<List<DataManageChartBean>> {
        // Same split keyed on dataValueCompare, for the comparison line.
        val result = mutableListOf<List<DataManageChartBean>>()
        var currentSegment = mutableListOf<DataManageChartBean>()
        for (i in dataList.indices) {
            if (dataList[i].dataValueCompare.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    result.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(dataList[i])
            }
        }
        if (currentSegment.isNotEmpty()) {
            result.add(currentSegment)
        }
        return result
    }

    // 将数据按照 NaN 数据点分割成多个段落
    fun splitDataIntoSegments(dataList: List<DataManageTendencyBean.Model>): List<List<DataManageTendencyBean.Model>> {
        val result = mutableListOf<List<DataManageTendencyBean.Model>>()
        var currentSegment = mutableListOf<DataManageTendencyBean.Model>()
        for (i in dataList.indices) {
            if (dataList[i].dataValue.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    result.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(dataList[i])
            }
        }
        if (currentSegment.isNotEmpty()) {
            result.add(currentSegment)
        }
        return result
    }

    // 将数据按照 NaN 数据点分割成多个段落
    private fun splitDataIntoSegmentsLineList(dataList: List<RecentlyHealthBean.ChartList>): List<List<RecentlyHealthBean.ChartList>> {
        // Same split for recent readings; initLineChartList uses it.
        val result = mutableListOf<List<RecentlyHealthBean.ChartList>>()
        var currentSegment = mutableListOf<RecentlyHealthBean.ChartList>()
        for (i in dataList.indices) {
            if (dataList[i].dataValue.isNaN()) {
                if (currentSegment.isNotEmpty()) {
                    result.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(dataList[i])
            }
        }
        if (currentSegment.isNotEmpty()) {
            result.add(currentSegment)
        }
        return result
    }

    private fun checkData(segmentsCompare: MutableList<MutableList<DataManageChartBean>>): MutableList<MutableList<DataManageChartBean>> {

        if (segmentsCompare.get(0).get(0).time != "00:00") {
            segmentsCompare.add(mutableListOf(DataManageChartBean("00:00", 0F, 0F, "", 0.0)))
        }

        if (segmentsCompare.get(segmentsCompare.size - 1).get(segmentsCompare.get(segmentsCompare.size - 1).size - 1).time != "23:50") {
            segmentsCompare.add(mutableListOf(DataManageChartBean("00:00", 0F, 0F, "", 0.0)))
        }
        return segmentsCompare
    }


    fun convertTimeToIndex(time: String): Int {
        val parts = time.split(":")
        val hours = parts[0].toInt()
        val minutes = parts[1].toInt()

        val totalMinutes = hours * 60 + minutes
        return totalMinutes / 10
    }

    // 按柱子个数横向缩放柱状图
    private fun setChartData(count: Int,
                             mChart: BarChart
    ) {
        // Applies an x-only zoom of scaleNum(count) to the bar chart's viewport.
        var matrix = Matrix()
        val scale = scaleNum(count)
        matrix.postScale(scale, 1.0f)
        mChart.viewPortHandler.refresh(matrix, mChart, false)
    }

    private fun scaleNum(xCount: Int): Float {
        return xCount * scalePercent
    }

    /**
     * Divides one x unit among dataCount bars with 0.1 gaps, then clamps the result to 0.29–0.38.
     * With 2 data sets, (1 − 0.1) / 2 = 0.45, which clamps to 0.38.
     */
    private fun calculateBarWidth(
        dataCount: Int
    ): Float {
        // 根据数据个数调整柱子宽度
        val idealWidth = (1.0f - (dataCount - 1) * 0.1f) / dataCount
        val minWidth = 0.29f
        val maxWidth = 0.38f

        return max(minWidth, min(maxWidth, idealWidth))
    }

    /**
     * Lists "Monday至Sunday" week ranges from the week one year back up to end, newest first. end
     * is now, or shouldEnd when given. A week is included when its Monday, at the current time of
     * day, is before end.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun buildWeekLower26(shouldEnd: Date?): MutableList<String> {
        val lastYearStart = Calendar.getInstance()
        lastYearStart.firstDayOfWeek = Calendar.MONDAY

        // 设置为去年的同期时间
        lastYearStart.add(Calendar.YEAR, -1)
        val end = Calendar.getInstance()
        if (shouldEnd != null) {
            end.time = shouldEnd
        }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val dataList = mutableListOf<String>()

        // The loop starts on the Monday of the week one year back; with Monday as first day,
        // setting DAY_OF_WEEK stays within that week.
        val loop = lastYearStart.clone() as Calendar
        // 确保 loop 从周一开始
        loop[Calendar.DAY_OF_WEEK] = Calendar.MONDAY

        while (loop.before(end)) {
            val start = loop.clone() as Calendar
            val finish = loop.clone() as Calendar

            val startDateForWeek = dateFormat.format(start.time)
            // In a Monday-first week Sunday is the last day, so finish falls six days after start.
            finish.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)  // 设置finish为该周的周日

            val endDateForWeek = dateFormat.format(finish.time)
            dataList.add("${startDateForWeek}至$endDateForWeek")
            // 移到下一周的周一
            loop.add(Calendar.WEEK_OF_YEAR, 1)
        }
        // 倒转列表
        dataList.reverse()


        return dataList
    }

    /**
     * Today shifted by i days at the current time of day, e.g. -1 is yesterday and -2 the day
     * before.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getdateMunise(i: Int): Date {
        val instance = Calendar.getInstance()
        instance.add(Calendar.DAY_OF_YEAR, i)
        val last = instance.time
        return last
    }

    /**
     * Range of the week weekCount weeks back, Monday to Sunday. Monday is the first day, so Sunday
     * falls after Monday; 1 gives last week and 2 the week before.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun getPreviousWeekDateRange(weekCount: Int): String {
        // 创建一个Calendar实例
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY

        // 获取当前日期
        val currentDate = calendar.time

        // 设置开始日期为当前日期减去weekCount周，并设置为周的第一天（周一）
        val startCalendar = calendar.clone() as Calendar
        startCalendar.add(Calendar.WEEK_OF_YEAR, -weekCount)
        startCalendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY

        // 设置结束日期为当前日期减去weekCount周，并设置为周的最后一天（周日）
        val endCalendar = calendar.clone() as Calendar
        endCalendar.add(Calendar.WEEK_OF_YEAR, -weekCount)
        endCalendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY

        // 格式化日期为字符串
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startDate = dateFormat.format(startCalendar.time)
        val endDate = dateFormat.format(endCalendar.time)

        // 返回格式化的日期范围字符串
        return "${startDate}至$endDate"
    }

    /**
     * Single yyyy-MM text for the month monthCount months back, e.g. 1 → last month.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun getPreviousMonthDateRange(monthCount: Int): String {
        // 获取当前日期
        val calendar = Calendar.getInstance()

        // 当前日期减去 monthCount 个月
        calendar.add(Calendar.MONTH, -monthCount)

        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val endDate = dateFormat.format(calendar.time)

        return endDate
    }

    /**
     * Unit text per measurement code. Codes 10 and 13 share the per-minute unit, and unlisted
     * codes fall back to the unit of code 1.
     */
    fun getUnit(dataType: Int): String {
        val s = when (dataType) {
            2 -> "mmHg"
            1 -> "mmol/L"
            3 -> "kg"
            4 -> "μmol/L"
            10 -> "次/分"
            11 -> "°C"
            12 -> "%"
            13 -> "次/分"
            else -> "mmol/L"
        }
        return s
    }
}
