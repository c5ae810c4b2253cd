/*
 * Shows one user's measurements of a single data type as a chart comparing a selected period with
 * an earlier one, plus a recent-values line chart with a BMI companion and a record list, and
 * connects to a bound body-fat scale over Bluetooth. `type` (1 day, 2 week, 3 month, 4 year) is
 * the shared switch: the tabs, date pickers and week bottom sheet set it and write the two period
 * labels, then call `mViewModel.interceptingDate` with the label texts. `observer()` receives the
 * answers, fills gaps, and hands them to `setChartdata`, which builds entry lists for `initChart`.
 * Day data is drawn as a line chart, and other types as grouped bars. Device handling runs
 * `getBindList` → `bindDeviceNumLiveData` → `searchAndConnect`, which starts a three-minute
 * reconnect loop that `stopTimer` and `onDestroy` end.
 */
package com.weltero.health.fragment.data_management

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weltero.base.fragment.BaseFragList
import com.weltero.base.weight.TipDialog
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeSelectCompare
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkBlueNewConnectPermission
import com.weltero.common.bracelet.getBlueListPermissions
import com.weltero.common.bracelet.getSomePermission
import com.weltero.common.bracelet.isGpsOpen
import com.weltero.common.event.BindDevEvent
import com.weltero.common.event.TZhongDataManageEvent
import com.weltero.common.receiver.SystemStateMonitor
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.util.BodyFatScaleUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.act.datamanage.TZhongDataManageListAdapter
import com.weltero.health.databinding.ActTzhongDataManageBinding
import com.weltero.health.model.LSEDeviceInfoApp
import com.weltero.health.util.BluetoothConnectUtils
import com.weltero.health.vm.DataManageVm
import com.weltero.health.weight.AddDataDialog
import com.weltero.health.weight.CustomXAxisRenderer
import com.weltero.health.weight.ICompareMarkLineView
import com.weltero.health.weight.ICompareMarkView
import com.weltero.network.model.BindDeviceListBean
import com.weltero.network.model.DataManageChartBean
import com.weltero.network.model.DataManageTendencyBean
import com.weltero.network.model.HealthDataBean
import com.weltero.network.model.RecentlyHealthBean
import com.weltero.network.utils.LogUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TZhongDataManageFrag : BaseFragList<DataManageVm>() {
    /**
     * Created on first access from the fragment's layoutInflater; setLayout hands its root to the
     * base class, and all view access in this class goes through this one instance.
     */
    private val binding: ActTzhongDataManageBinding by lazy {
        ActTzhongDataManageBinding.inflate(layoutInflater)
    }
    override fun setLayout(): View = binding.root

    override fun setViewModel(): DataManageVm = DataManageVm()

    /**
     * The JVM setter of id_2 is renamed to setId. id_2 holds the user id from the arguments and is
     * passed to every view-model request made here.
     */
    @set:JvmName("setId")
    var id_2 = ""

    /**
     * Only indexes 1 and 2 are read, by the tendency observer: 1 when the selected average is
     * higher than the comparison average, 2 when the comparison average is higher.
     */
    private val imageIds by lazy {
        arrayOf(
            android.R.drawable.ic_dialog_dialer,
            R.mipmap.yizhi,
            R.mipmap.shengj
        )
    }

    /**
     * Filled from mTitles in initView. Tab position 0..3 maps to type 1..4 in onTabSelect, so the
     * order of the titles must stay day, week, month, year.
     */
    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
    private val mTitles = arrayOf("日", "周", "月", "年")

    /**
     * The newest record from the last list load; the add-data button passes it on as "tizhong"
     * only when it is not null.
     */
    private var healthDataBean: HealthDataBean ?= null

    /**
     * Parallel entry lists for the recent chart and the BMI chart. x is the item index, and data
     * is a four-string list [day, clock time, value, bmi] that the axis formatter reads at
     * positions 0 and 1.
     */
    private val lineList= arrayListOf<Entry>()
    private val bmiLineList= arrayListOf<Entry>()

    /**
     * Day-mode line entries. x is the position in the sorted chartLineList, and zero values have
     * already been turned into NaN so that the segment splitters can cut the line there.
     */
    var lineValue = arrayListOf<Entry>()
    private val lineValueCompare = arrayListOf<Entry>()


    /**
     * Grouped-bar entries for the week, month and year types; the compare list becomes the second
     * bar of each group.
     */
    var barValue = arrayListOf<BarEntry>()
    private val barValueCompare = arrayListOf<BarEntry>()

    /**
     * Day-mode points from both periods merged on one time-of-day axis. Each bean carries its
     * value in either the selected field or the compare field, with 0 in the other.
     */
    private val chartLineList = mutableListOf<DataManageChartBean>()

    /**
     * Working copies of the selected and compared models used by setChartdata. In month mode the
     * shorter one is padded so that both have the same length.
     */
    private val list = mutableListOf<DataManageTendencyBean.Model>()
    private val listCompare = mutableListOf<DataManageTendencyBean.Model>()
    /**
     * Weekday labels from Monday to Sunday. In week mode the bar at position p gets weeker[p], so
     * this only lines up when the week list has seven entries.
     */
    val weeker by lazy {
        arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
    }

    /**
     * Equal to 1/7.5, about 0.1333. scaleNum multiplies the bar count by it, so 30 bars give a
     * zoom of 4.0 and roughly 7.5 bars fit on screen.
     */
    private val scalePercent = (1 / 7.5f).toFloat()      // 缩放比例值（7.5格式化）

    /**
     * Set to 1 when the week sheet is opened from the selected label and to 2 from the comparison
     * label. The sheet's confirm button uses it to decide which pair of labels to overwrite.
     */
    private var week = 1
    /**
     * Set by the tab listener and the picker callbacks. It is read by refresh, by the tendency
     * observer, by setChartdata and by initChart to pick date formats and the chart kind.
     */
    var type = 1               //1日2周3月4年
    /**
     * Must hold a numeric string, because getUnit(pageType.toInt()) and the list button call
     * toInt(). A missing argument becomes the text "null" and would throw there.
     */
    var pageType = ""
    private var titleStr = ""

    /**
     * Picker for the selected day. The paired Compare pickers below serve the comparison label,
     * and the Month and Year pickers serve those types.
     */
    private val timeSelect: TimeSelectCompare by lazy {
        TimeSelectCompare()
    }

    /**
     * The week picker sheet. It is built once in initBottomDialog, and only its wheel adapter is
     * replaced each time it opens.
     */
    private val bottomSheetDialog by lazy {
        BottomSheetDialog(requireContext())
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
    private val timeSelectCompare: TimeSelectCompare by lazy {
        TimeSelectCompare()
    }
    private val timeMonthSelectCompare: TimeSelectCompare by lazy {
        TimeSelectCompare()
    }


    /**
     * Reads the arguments before anything else uses them, then starts two lifecycleScope
     * collectors. The state collector runs until the lifecycle is destroyed; the scale-event
     * collector pauses below STARTED.
     */
    override fun initData() {
        super.initData()
        // Calling toString() on a nullable result turns a missing argument into the text "null",
        // so id_2, titleStr and pageType are never null.
        id_2 = arguments?.getString("id").toString()
        titleStr = arguments?.getString("titleStr").toString()
        pageType = arguments?.getString("pageType").toString()

        // "1" and "4" get their own labels; any other pageType, including "3", falls through to
        // the weight label.
        binding.tvCompareName.text =
            if (pageType == "1") "血糖值" else if (pageType == "4") "尿酸值" else "体重值"

        lifecycleScope.launch {
            SystemStateMonitor.observe(requireContext()).collect(InitDataStateCollector(this@TZhongDataManageFrag))
        }

        // Collection pauses below STARTED.
        this.lifecycleScope.launchWhenStarted {
            // 使用 BodyFatScaleUtils 中的 events 来收集数据
            BodyFatScaleUtils.events.collect(InitDataEventCollector(this@TZhongDataManageFrag))
        }
    }


    /**
     * Runs after initData, so id_2 and pageType are already set. It stores today's strings, builds
     * the tabs, pickers and week sheet, wires the buttons, styles the add button by owner, and
     * asks for the bound scales.
     */
    override fun initView() {
        super.initView()
        // 获取当前日期
        val currentDate = Date()
        // 格式化日期
        val format1 = "yyyy-MM-dd"
        val format2 = "yyyy-MM"
        val format3 = "yyyy"
        // Today as "yyyy-MM-dd", "yyyy-MM" and "yyyy". yearDate becomes the default selected year
        // when the year tab is chosen.
        dayDate = TimeUtils.date2String(currentDate, format1)
        mouthDate = TimeUtils.date2String(currentDate, format2)
        yearDate = TimeUtils.date2String(currentDate, format3)

        // The no-data text is set before any data arrives, so an empty or cleared chart shows the
        // string instead of a blank area.
        binding.mLineChart.noDataText = getString(R.string.line_chart_not_data)
        // 设置"无数据"时的文本样式
        binding.mLineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))

        binding.mBarChart.noDataText = getString(R.string.line_chart_not_data)
        // 设置"无数据"时的文本样式
        binding.mBarChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))

        binding.mLineChartList.noDataText = getString(R.string.line_chart_not_data)
        // 设置"无数据"时的文本样式
        binding.mLineChartList.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))

        binding.mBMILineChartList.noDataText = getString(R.string.line_chart_not_data)
        // 设置"无数据"时的文本样式
        binding.mBMILineChartList.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))



        //年月周日切换
        mTabEntities.clear()
        // One TabEntity per title, with the same system icon for the selected and unselected
        // states.
        for (title in mTitles) {
            mTabEntities.add(
                TabEntity(
                    title,
                    android.R.drawable.ic_delete,
                    android.R.drawable.ic_delete
                )
            )
        }

        binding.apply {
            tendencyCommonTabLayout.setTabData(mTabEntities)
            tendencyCommonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                // Each branch sets type, titles and default labels, asks for data, and switches
                // charts. The defaults are the last complete period against the one before it:
                // yesterday against the day before, last week against the week before, last month
                // against the one before, and this year against last year.
                override fun onTabSelect(position: Int) {
                    tendencyCommonTabLayout.currentTab = position
                    when (position) {
                        0 -> {
                            type = 1
                            showTitle.text = "选择日期"
                            hideTitle.text = "对比日期"
                            tvTendencyComparisonTitle.text = "对比日期"
                            tvTendencySelectTitle.text = "选择日期"
                            // getdateMunise(-1) is yesterday and getdateMunise(-2) is the day
                            // before, both at the current time of day; only the date part is
                            // formatted.
                            tvTendencySelectDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1))
                            tvTendencyComparisonDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
                            tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1))
                            tvHideDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
                            mViewModel.interceptingDate(
                                id_2,
                                type,
                                pageType,
                                tvTendencySelectDate.text.toString(),
                                tvTendencyComparisonDate.text.toString()
                            )
                            binding.mLineChart.visibility = View.VISIBLE
                            binding.mBarChart.visibility = View.GONE
                        }

                        1 -> {
                            type = 2
                            showTitle.text = "选择周"
                            hideTitle.text = "对比周"
                            tvTendencyComparisonTitle.text = "对比周"
                            tvTendencySelectTitle.text = "选择周"
                            // 计算前一周的日期范围
                            tvTendencySelectDate.text = getPreviousWeekDateRange(1, true)
                            tvTendencyComparisonDate.text = getPreviousWeekDateRange(2, true)

                            tvShowDate.text = getPreviousWeekDateRange(1)
                            tvHideDate.text = getPreviousWeekDateRange(2)
                            mViewModel.interceptingDate(
                                id_2,
                                type,
                                pageType,
                                tvTendencySelectDate.text.toString(),
                                tvTendencyComparisonDate.text.toString()
                            )
                            binding.mLineChart.visibility = View.GONE
                            binding.mBarChart.visibility = View.VISIBLE
                        }

                        2 -> {
                            showTitle.text = "选择月"
                            hideTitle.text = "对比月"
                            tvTendencyComparisonTitle.text = "对比月"
                            tvTendencySelectTitle.text = "选择月"

                            // getPreviousMonthDateRange(1) and (2) give "yyyy-MM" for one and two
                            // months back, which the month observer passes to fillMissingData.
                            tvTendencySelectDate.text = getPreviousMonthDateRange(1)
                            tvTendencyComparisonDate.text = getPreviousMonthDateRange(2)

                            tvShowDate.text = getPreviousMonthDateRange(1)
                            tvHideDate.text = getPreviousMonthDateRange(2)
                            type = 3
                            mViewModel.interceptingDate(
                                id_2,
                                type,
                                pageType,
                                tvTendencySelectDate.text.toString(),
                                tvTendencyComparisonDate.text.toString()
                            )
                            binding.mLineChart.visibility = View.GONE
                            binding.mBarChart.visibility = View.VISIBLE
                        }

                        3 -> {
                            showTitle.text = "选择年"
                            hideTitle.text = "对比年"
                            tvTendencyComparisonTitle.text = "对比年"
                            tvTendencySelectTitle.text = "选择年"

                            // 获取当前日期
                            val calendar = Calendar.getInstance()
                            // 减去一年
                            calendar.add(Calendar.YEAR, -1)
                            val sdfPass = SimpleDateFormat("yyyy", Locale.getDefault())
                            val lastYear = sdfPass.format(calendar.time)



                            tvTendencySelectDate.text = yearDate
                            tvTendencyComparisonDate.text = lastYear
                            tvShowDate.text = yearDate
                            tvHideDate.text = lastYear
                            type = 4
                            mViewModel.interceptingDate(
                                id_2,
                                type,
                                pageType,
                                tvTendencySelectDate.text.toString(),
                                tvTendencyComparisonDate.text.toString()
                            )
                            // Only the day tab uses the line chart; weeks, months and years share
                            // the bar chart.
                            binding.mLineChart.visibility = View.GONE
                            binding.mBarChart.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onTabReselect(position: Int) {

                }
            })

            //默认时间
            setTimeSelect()
            //时间选择
            timeSelectOrComparison()
            initBottomDialog()
            // Opens the full record list. pageType 3 goes to the TZhong type screen and any other
            // value to the generic one; toInt() throws if pageType is not numeric.
            tvDataContrastList.setOnClickListener {
                bundle.clear()
                bundle.putString(DataManageTypeAct.dataType, pageType)
                bundle.putString(DataManageTypeAct.exceptionKey, titleStr)
                bundle.putString("userId", id_2)

                if (pageType.toInt() == 3){
                    RouteManager.goAct("/health/com/weltero/health/act/TZhongDataManageTypeAct", bundle)
                }else{
                    RouteManager.goAct("/health/com/weltero/health/act/DataManageTypeAct", bundle)
                }
            }

            // The latest record goes along only when one has been loaded, so the add screen may
            // get no "tizhong" extra.
            mAddData.setOnClickListener {
                bundle.clear()
                bundle.putString(DataManageTypeAct.dataType, pageType)
                bundle.putString("userId", id_2)
                if (healthDataBean !=null){
                    bundle.putSerializable("tizhong", healthDataBean)
                }
                RouteManager.goAct("/health/com/weltero/health/act/AddDataManagementAct", bundle)
            }
        }

        // Matches when the profile shown is the logged-in user's, comparing the stored "user_id"
        // long as a string. Only then is the measure-upload button visible, and the add button
        // takes a different colour and background.
        if (id_2 == MMkvHelper.getLong("user_id").toString()) {
            binding.mTvMeasureUpload.visibility = View.VISIBLE
            binding.mAddData.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.col_8D0
                )
            )
            binding.mAddData.setBackgroundResource(R.drawable.shape_ten_click)
        } else {
            binding.mTvMeasureUpload.visibility = View.GONE
            binding.mAddData.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            binding.mAddData.setBackgroundResource(R.drawable.shape_btn_select_bg)
        }
        // Asks for the bound scales with device type 3; the answer arrives in
        // bindDeviceNumLiveData, which may start an automatic connection.
        mViewModel.getBindList(3, id_2)

        binding.mTvMeasureUpload.let {
            it.setOnClickListener {
                // Marks this as a user-started measurement before the permission check.
                isAutoConnect = false
                checkAndRequestPermissions()
            }
        }

    }

    /**
     * With Bluetooth permission and GPS on, a bound device opens the measurement screen and an
     * unbound user opens the scale search screen. Without them, a tip dialog asks first, and
     * confirming requests the Bluetooth permission list through CheckPermissionsCallback.
     */
    private fun checkAndRequestPermissions() {
        if (checkBlueNewConnectPermission(requireActivity()) && isGpsOpen(requireActivity())) {
            //有蓝牙权限，并且GPS定位已打开
            if (bindDevice != null) {
                // Cancels the three-minute reconnect loop before leaving. isMeasuring then makes
                // the next saveSuccess skip its toast and refresh; onResume also clears the flag.
                stopTimer()
                isMeasuring = true
                bundle.clear()
                bundle.putParcelable("deviceInfo", bindDevice)
                RouteManager.goAct("/health/com/weltero/health/act/binddevice/BodyFatMeasureAct",bundle)
            } else {
                bundle.clear()
                // With no bound device, the search screen gets device type "3" and the logged-in
                // user id from CommonUtils, not id_2.
                bundle.putString("deviceType", "3")
                bundle.putString("userId", CommonUtils.getMyUserId())
                RouteManager.goAct("/health/com/weltero/health/act/binddevice/BodyFatScaleSearchAct",bundle)
            }

        } else {
            //获取蓝牙和定位权限为了连接设备的
            TipDialog(
                requireContext(),
                "蓝牙设备需要访问位置、蓝牙权限。",
                true,
                "取消",
                "确认",
                true,
                "温馨提示",
                true
            ) {
                getSomePermission(
                    requireActivity(),
                    getBlueListPermissions(),
                    CheckPermissionsCallback(this)
                )
            }.show()
        }
    }


    /**
     * Wires the two date labels. The left one opens the picker for the selected period. The right
     * one builds a comparison picker that starts one period before the selected value, or at the
     * current comparison label when nothing has been picked yet.
     */
    private fun timeSelectOrComparison() {
        binding.apply {

            tvShowDate.setOnClickListener {
                when (type) {
                    1 -> {
                        timeSelect.selectTime(it, "yyyy-MM-dd")
                    }

                    2 -> {
                        // The wheel lists the weeks of the past year, newest first. Index 0 is the
                        // week containing today, so removing it leaves only finished weeks.
                        week = 1
                        val weeker = buildWeekLower26(null)
                        weeker.removeAt(0)
                        weekWheelView?.adapter = ArrayWheelAdapter(weeker)
                        bottomSheetDialog.show()
                    }

                    3 -> {
                        timeMonthSelect.selectTimeWithYearMonth(it,"yyyy-MM")
                    }

                    4 -> {
                        timeYearSelect.selectTimeWithYear(it, "yyyy")
                    }
                }
            }

            tvHideDate.setOnClickListener {
                when (type) {
                    1 -> {
                        val currentCalendar = Calendar.getInstance()
                        // selectTime is empty until the user picks a day, so the fallback uses the
                        // comparison label already on screen. After a pick, the comparison picker
                        // opens one day earlier than the picked day.
                        if (!TextUtils.isEmpty(timeSelect.selectTime)) {
                            // 以选择日期的前一天作为对比日期
                            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            val date: Date? = sdf.parse(timeSelect.selectTime)
                            if (date != null) {
                                currentCalendar.time = date
                            }
                            currentCalendar.add(Calendar.DAY_OF_YEAR, -1)
                        } else {
                            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            val date: Date? = sdf.parse(binding.tvTendencyComparisonDate.text.toString())
                            if (date != null) {
                                currentCalendar.time = date
                            }
                        }

                        // The picker is rebuilt on each click so that its start follows the
                        // current selection. The callback copies tvHideDate into the comparison
                        // label and asks for data with both labels.
                        timeSelectCompare.createPvTime(requireContext(), currentCalendar, 1) {
                            binding.tvTendencyComparisonDate.text = binding.tvHideDate.text.toString()
                            mViewModel.interceptingDate(
                                id_2,
                                type,
                                pageType,
                                binding.tvTendencySelectDate.text.toString(),
                                binding.tvTendencyComparisonDate.text.toString()
                            )
                        }
                        timeSelectCompare.selectTime(it, "yyyy-MM-dd")
                    }

                    2 -> {
                        // The wheel ends at the Monday of the selected week. buildWeekLower26
                        // drops weeks that do not start before that date, so only earlier weeks
                        // are offered. If the label has no "至", the previous list stays.
                        week = 2
                        val text = binding.tvTendencySelectDate.text
                        if (text != null) {
                            // 分割字符串并获取第一部分
                            val parts = text.split("至")
                            if (parts.size >= 2) {
                                val firstPart = parts[0]
                                val weeker = buildWeekLower26(SimpleDateFormat("yyyy-MM-dd").parse(firstPart))
                                weekWheelView?.adapter = ArrayWheelAdapter(weeker)
                            }
                        }
                        bottomSheetDialog.show()
                    }

                    3 -> {
                        val currentCalendar = Calendar.getInstance()
                        timeMonthSelect.selectTime
                        if (!TextUtils.isEmpty(timeMonthSelect.selectTime)) {
                            // 以选择月份的上一个月作为对比月份
                            val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
                            val date: Date? = sdf.parse(timeMonthSelect.selectTime)
                            if (date != null) {
                                currentCalendar.time = date
                            }
                            // Calendar months count from 0, so January (0) moves to December (11)
                            // of the previous year, and any other month just steps back one.
                            if (currentCalendar.get(Calendar.MONTH) == 0) {
                                currentCalendar.add(Calendar.YEAR, -1)
                                currentCalendar.set(Calendar.MONTH, 11)
                            } else {
                                currentCalendar.add(Calendar.MONTH, -1)
                            }
                        } else {
                            val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
                            val date: Date? = sdf.parse(binding.tvTendencyComparisonDate.text.toString())
                            if (date != null) {
                                currentCalendar.time = date
                            }
                        }


                        timeMonthSelectCompare.createPvTime(requireContext(), currentCalendar, 3) {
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

                    4 -> {
                        val currentCalendar = Calendar.getInstance()
                        // After a year pick the comparison picker opens one year earlier;
                        // otherwise it opens at the year in the comparison label.
                        if (!TextUtils.isEmpty(timeYearSelect.selectTime)) {
                            // 以选择年份的上一年作为对比年份
                            val sdf = SimpleDateFormat("yyyy", Locale.getDefault())
                            val date: Date? = sdf.parse(timeYearSelect.selectTime)
                            if (date != null) {
                                currentCalendar.time = date
                            }
                            currentCalendar.add(Calendar.YEAR, -1)
                        } else {
                            val sdf = SimpleDateFormat("yyyy", Locale.getDefault())
                            val date: Date? = sdf.parse(binding.tvTendencyComparisonDate.text.toString())
                            if (date != null) {
                                currentCalendar.time = date
                            }
                        }

                        timeYearSelectCompare.createPvTime(requireContext(), currentCalendar, 4) {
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
    }

    /**
     * Sets the default day labels and builds the selected pickers with their ranges. The selected
     * day ends at yesterday, the month picker at last month, the month compare at two months back,
     * the year picker at this year and the year compare at last year. All start in 1922.
     */
    private fun setTimeSelect() {
        // 获取当前日期
        val currentCalendar = Calendar.getInstance()
        currentCalendar.time = getdateMunise(-1)

        binding.apply {
            tvTendencySelectDate.text = SimpleDateFormat("yyyy-MM-dd").format(currentCalendar.time)
            tvTendencyComparisonDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
            tvShowDate.text = SimpleDateFormat("yyyy-MM-dd").format(currentCalendar.time)
            tvHideDate.text = SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2))
        }
        // The picker shows its result in tvShowDate; the callback copies it to the selected label,
        // records dayDate and asks for data again.
        timeSelect.createPvTime(requireContext(), currentCalendar, 1) {
            type = 1
            val text = binding.tvShowDate.text.toString()
            binding.tvTendencySelectDate.text = text
            dayDate = text
            mViewModel.interceptingDate(
                id_2,
                type,
                pageType,
                binding.tvTendencySelectDate.text.toString(),
                binding.tvTendencyComparisonDate.text.toString()
            )
        }
        // 日期范围（起始日期和截止日期）
        timeSelect.startDate.set(1922, 1, 1)
        // Ending at yesterday's calendar keeps today and future days out of reach, matching the
        // yesterday default.
        timeSelect.endDate = currentCalendar

        // 获取当前日期
        val currentCalendar2 = Calendar.getInstance()
        SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(currentCalendar2.time)
        // Moves the calendar to last month; January, month 0, rolls back to December of the
        // previous year.
        if (currentCalendar2.get(Calendar.MONTH) == 0) {
            currentCalendar2.add(Calendar.YEAR, -1)
            currentCalendar2.set(Calendar.MONTH, 11)
        } else {
            currentCalendar2.add(Calendar.MONTH, -1)
        }
        timeMonthSelect.createPvTime(requireContext(), currentCalendar2, 3) {
            type = 3
            val text2 = binding.tvShowDate.text.toString()
            binding.tvTendencySelectDate.text = text2
            mouthDate = text2
            mViewModel.interceptingDate(
                id_2,
                type,
                pageType,
                binding.tvTendencySelectDate.text.toString(),
                binding.tvTendencyComparisonDate.text.toString()
            )
            timeMonthSelect.selectTimeWithYearMonth(binding.tvTendencySelectDate,"yyyy-MM")
        }
        // 日期范围（起始日期和截止日期）
        timeMonthSelect.startDate.set(Calendar.YEAR, 1922)
        timeMonthSelect.startDate.set(Calendar.MONTH, 1)
        // A clone is needed because the next step moves currentCalendar2 back another month.
        // Sharing the object would pull the month picker's end back to two months ago as well.
        timeMonthSelect.endDate = currentCalendar2.clone() as Calendar

        // After this step the comparison month range ends two months back, one month before the
        // selected picker's end. Its picker itself is created on each click in
        // timeSelectOrComparison.
        currentCalendar2.add(Calendar.MONTH, -1)
        timeMonthSelectCompare.startDate.set(Calendar.YEAR, 1922)
        timeMonthSelectCompare.startDate.set(Calendar.MONTH, 1)
        timeMonthSelectCompare.endDate = currentCalendar2

        val currentCalendar3 = Calendar.getInstance()

        // The selected year picker starts at the current year, and its callback sets type 4 and
        // asks for data with both labels.
        timeYearSelect.createPvTime(requireContext(), currentCalendar3, 4) {
            type = 4

            val text2 = binding.tvShowDate.text.toString()
            binding.tvTendencySelectDate.text = text2
            mouthDate = text2
            mViewModel.interceptingDate(
                id_2,
                type,
                pageType,
                binding.tvTendencySelectDate.text.toString(),
                binding.tvTendencyComparisonDate.text.toString()
            )
            timeYearSelect.selectTimeWithYearMonth(binding.tvTendencySelectDate,"yyyy")
        }
        // 日期范围（起始日期和截止日期）
        timeYearSelect.startDate.set(Calendar.YEAR, 1922)
        // Cloned for the same reason as the month end: the next line moves currentCalendar3 back
        // one year for the comparison picker.
        timeYearSelect.endDate = currentCalendar3.clone() as Calendar


        currentCalendar3.add(Calendar.YEAR, -1)
        // The comparison year picker is created here with last year preselected, and again on each
        // click of the comparison label with the year before the selection.
        timeYearSelectCompare.createPvTime(requireContext(), currentCalendar3, 4) {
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
        timeYearSelectCompare.endDate = currentCalendar3
    }

    /**
     * Rows are spaced with RecycleItem(30). Tapping a record opens the body-fat detail screen; a
     * record with a pbfId passes only that id, and any other record passes the whole bean as
     * "manageInfo".
     */
    override fun initAdapter() {

        binding.mRecycle.addItemDecoration(
            RecycleItem(
                requireContext(),
                30
            )
        )
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())

        binding.mRecycle.adapter = adapter

        // The item is cast to HealthDataBean; the bundle is cleared in both branches so extras
        // from an earlier tap do not carry over.
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val data = baseQuickAdapter.data[i] as HealthDataBean

            if (!TextUtils.isEmpty(data.pbfId)){
                bundle.clear()
                bundle.putString("pbfId",data.pbfId)
            }else{
                bundle.clear()
                bundle.putSerializable("manageInfo",data)
            }


            RouteManager.goAct("/health/com/weltero/health/act/BodyFatDetailAct", bundle)
        }
    }

    /**
     * Requests the day-format defaults (yesterday against the day before) on the day tab, else the
     * dates shown for the selected type, page 1 of the records,
     * and the recent chart data.
     */
    override fun refresh() {
        mViewModel.interceptingDate(
            id_2,
            type,
            pageType,
            if (type == 1) SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1)) else binding.tvTendencySelectDate.text.toString(),
            if (type == 1) SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2)) else binding.tvTendencyComparisonDate.text.toString()
        )
        // The record list and recent-chart answers arrive in getDataListOb and
        // getRecentyHealthReturnData, observed in observer(). page comes from BaseFragList.
        mViewModel.getDataList(id_2, pageType, "1", page, "", "", deviceType = 3)
        mViewModel.getRecentlyHealthData(id_2, pageType)
    }

    override fun onResume() {
        super.onResume()
        // Clears the measuring flag when the fragment comes back to the front, so later
        // saveSuccess events show their toast and refresh again.
        isMeasuring = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tizhongHealthUpdate(event: TZhongDataManageEvent) {
        if (!TextUtils.isEmpty(event.height)){
            heightStr = event.height
        }
        dataRefresh()
    }

    /**
     * Unlike refresh, this always uses the dates on the labels, so a picked day or week survives
     * an add, edit or upload.
     */
    private fun dataRefresh() {
        mViewModel.interceptingDate(
            id_2,
            type,
            pageType,
            binding.tvTendencySelectDate.text.toString(),
            binding.tvTendencyComparisonDate.text.toString()
        )
        mViewModel.getDataList(id_2, pageType, "1", page, "", "", deviceType = 3)
        mViewModel.getRecentlyHealthData(id_2, pageType)
    }

    /**
     * At most one reconnect loop runs, because startTimer cancels the previous job before
     * launching a new one.
     */
    private var timerJob: Job? = null

    fun startTimer() {
        timerJob?.cancel()
        // The scope is created here and is not bound to the fragment's lifecycle; the loop ends
        // only through stopTimer, called before measuring and in onDestroy.
        timerJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                Log.d("Timer", "执行任务时间: ${System.currentTimeMillis()}")
                // Only a bound "QN" model with a stored scan result is reconnected; qnDevice!!
                // throws if that result has no device. The wait is 3 × 60 × 1000 = 180,000 ms.
                if (bindDevice != null && bindDevice?.modelType.equals("QN") && qnScanInfo != null){
                    qnScanInfo?.let {
                        BodyFatScaleUtils.connectQN(it.qnDevice!!)
                    }
                }
                delay(3 * 60 * 1000L)
            }
        }
    }

    fun stopTimer() {
        timerJob?.cancel()
    }

    override fun observer() {
        // Clears chartLineList on every answer. With data on API 26 and up, day answers are merged
        // into chartLineList, and other types get their gaps filled from the label dates.
        // setChartdata runs in every case, so an empty answer still clears both charts.
        mViewModel.getTendencyReturnData.observe(this) {
            chartLineList.clear()

            if (it.data.model.size != 0 || it.data.modelCompare.size != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    when (type) {
                        // 日
                        1 -> {
                            val dateMinute = SimpleDateFormat("HH:mm", Locale.getDefault())
                            val dayMinute = SimpleDateFormat("MM-dd", Locale.getDefault())
                            if (it.data.model.size > 0) {
                                // time is in epoch seconds, hence ×1000. The sort key is the clock
                                // time as a number: "14:05" becomes 14.05, so points of both
                                // periods sort by time of day and the date does not matter.
                                for (model in it.data.model) {
                                    val time = model.time
                                    chartLineList.add(
                                        DataManageChartBean(
                                            dateMinute.format(Date(time.toLong() * 1000)),
                                            model.dataValue,
                                            0F,
                                            dayMinute.format(Date(time.toLong() * 1000)),
                                            dateMinute.format(Date(time.toLong() * 1000)).replace(":", ".").toDouble()
                                        )
                                    )
                                }
                            }
                            // Comparison points keep 0 in the selected field and carry their value
                            // in the compare field, so each merged bean belongs to exactly one
                            // period.
                            if (it.data.modelCompare.size > 0) {
                                for (model in it.data.modelCompare) {
                                    val time = model.time
                                    chartLineList.add(
                                        DataManageChartBean(
                                            dateMinute.format(Date(time.toLong() * 1000)),
                                            0F,
                                            model.dataValue,
                                            dayMinute.format(Date(time.toLong() * 1000)),
                                            dateMinute.format(Date(time.toLong() * 1000)).replace(":", ".").toDouble()
                                        )
                                    )
                                }
                            }
                        }

                        // 周
                        2 -> {
                            // Both labels must contain "至"; without it, index [1] throws. The fill
                            // is bounded by the label's Monday and Sunday.
                            val startDateWeek = binding.tvTendencySelectDate.text.toString().split("至")[0]
                            val endDateWeek = binding.tvTendencySelectDate.text.toString().split("至")[1]
                            it.data.model = it.data.fillMissingData(it.data.model, startDateWeek, endDateWeek)

                            val startComPareDateWeek = binding.tvTendencyComparisonDate.text.toString().split("至")[0]
                            val endComPareDateWeek = binding.tvTendencyComparisonDate.text.toString().split("至")[1]
                            it.data.modelCompare = it.data.fillMissingData(it.data.modelCompare, startComPareDateWeek, endComPareDateWeek)
                        }

                        // 月
                        3 -> {
                            // Month fills use the "yyyy-MM" labels; the year fill below takes no
                            // bounds.
                            it.data.model = it.data.fillMissingData(it.data.model,binding.tvTendencySelectDate.text.toString())
                            it.data.modelCompare = it.data.fillMissingData(it.data.modelCompare,binding.tvTendencyComparisonDate.text.toString())
                        }
                        // 年
                        4 -> {
                            it.data.model = it.data.fillMissingData(it.data.model)
                            it.data.modelCompare = it.data.fillMissingData(it.data.modelCompare)
                        }
                    }
                }
            }
            setChartdata(it.data)

            binding.apply {
                // A zero average is shown as "-", and any other is shown with two decimals, for
                // example 62.456 → "62.46".
                tvContrastData.text =
                    if (it.data.valueCompare.avg == 0f) "-" else String.format("%.2f",it.data.valueCompare.avg)

                tvSelectData.text =
                    if (it.data.value.avg == 0f) "-" else String.format("%.2f",it.data.value.avg)

                ivDataContrastImg.visibility = View.VISIBLE
                // The arrow is hidden when either average is zero or below, or when they are
                // equal. A higher comparison average shows imageIds[2], and a higher selected
                // average shows imageIds[1].
                if (it.data.valueCompare.avg <= 0 || it.data.value.avg <= 0) {
                    ivDataContrastImg.visibility = View.GONE
                } else if (it.data.valueCompare.avg > it.data.value.avg) {
                    ivDataContrastImg.setImageResource(imageIds[2])
                } else if (it.data.valueCompare.avg < it.data.value.avg) {
                    ivDataContrastImg.setImageResource(imageIds[1])
                } else {
                    ivDataContrastImg.visibility = View.GONE
                }

                // The absolute difference of the two averages: 63.1 against 61.6 gives "1.50". It
                // is "-" when either average is not positive.
                tvChangeValue.text =

                    if (it.data.value.avg <= 0 || it.data.valueCompare.avg <= 0) {
                        "-"
                    } else {
                        String.format("%.2f",(it.data.value.avg.minus(it.data.valueCompare.avg)).absoluteValue)
                    }
                // The summary text is only replaced when the answer carries one, so an empty
                // answer leaves the earlier text in place.
                if (!TextUtils.isEmpty(it.data.comprehensiveContent)) {
                    tvCompareContent.text = it.data.comprehensiveContent
                }
            }
        }


        mViewModel.getDataListOb.observe(this) {
            binding.apply {
                // The first record is remembered for the add screen, and vDataLine is shown only
                // when the list is empty.
                if (it.data.records.size > 0) {
                    vDataLine.visibility = View.GONE
                    healthDataBean = it.data.records[0] as HealthDataBean
                }else{
                    vDataLine.visibility = View.VISIBLE
                }
            }
            adapter.isLineShow = true
            adapter.setNewInstance(it.data.records.toMutableList())
            // 通知适配器数据已更新
            adapter.notifyDataSetChanged()
            // For pageType "3", the newest record's height fills heightStr only while it is still
            // empty, so a height from the event or the dialog is not overwritten.
            if (pageType == "3"){
                if (it.data.records.size > 0){
                    val height = it.data.records[0].height
                    if (!TextUtils.isEmpty(height)){
                        if (TextUtils.isEmpty(heightStr)){
                            heightStr = height!!
                        }
                    }

                }
            }
        }


        mViewModel.getRecentyHealthReturnData.observe(this) {
            //把时间转换一下
            if (it.data.list.size != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val timeFormatterToMinute = SimpleDateFormat("HH:mm")
                    val formatterToDay = SimpleDateFormat("MM-dd")
                    it.data.list.forEach {
                        val millisecondsSinceEpoch: Long = it.time.toLong() * 1000

                        val timeStr = timeFormatterToMinute.format(Date(millisecondsSinceEpoch))
                        it.date = timeStr
                        val timeDay= formatterToDay.format(Date(millisecondsSinceEpoch))
                        it.time = timeDay

                    }
                    setRecentyHealthData(it.data)
                }
            }
        }

        mViewModel.addDataOb.observe(this) {
            // Code 0 means success: a toast, then a reload with the current labels. Any other code
            // shows the server's msg.
            if (it.code == 0) {
                CommonToastUtils.showSucceedToast("添加成功")
                dataRefresh()
            } else {
                CommonToastUtils.showToast("添加失败：${it.msg}")
            }
        }

        mViewModel.editOb.observe(this) {
            if (it.code == 0) {
                CommonToastUtils.showSucceedToast("修改成功")
                dataRefresh()
            } else {
                CommonToastUtils.showToast("修改失败：${it.msg}")
            }
        }

        mViewModel.saveSuccess.observe(this){
            // Skipped once while a measurement screen was opened, then the flag is cleared, so
            // only saves made outside a measurement trigger the toast and reload.
            if (!isMeasuring){
                CommonToastUtils.showSucceedToast("上传记录已更新")
                dataRefresh()
            }
            isMeasuring = false

        }

        mViewModel.saveListSuccess.observe(this){
            CommonToastUtils.showSucceedToast("上传记录已更新")
            dataRefresh()

        }

        // Bound to the view lifecycle. Only the first bound device is used: its sn becomes
        // deviceNo and it becomes bindDevice. Connecting starts at once when permission and GPS
        // allow; otherwise a tip dialog asks first.
        mViewModel.bindDeviceNumLiveData.observe(viewLifecycleOwner) { result ->
            LogUtils.e(TAG, "绑定体脂秤数量" + result.data)

            if (result.data.size > 0) {
                deviceNo = result.data[0].sn.toString()

                bindDevice = result.data[0]
                // 有蓝牙权限且GPS已打开时直接连接
                if (checkBlueNewConnectPermission(requireActivity()) && isGpsOpen(requireActivity())) {
                    searchAndConnect()//连接
                }else{
                    TipDialog(
                        requireContext(),
                        "蓝牙设备需要访问位置、蓝牙权限。",
                        true,
                        "取消",
                        "确认",
                        true,
                        "温馨提示",
                        true,
                        ObserverPermissionLambda(this@TZhongDataManageFrag)
                    ).show()
                }
            }


        }

    }


    /**
     * The first bound scale, or null when none is bound, in which case the measure button leads to
     * the search screen. When qnScanInfo is not null, searchAndConnect and the timer connect to
     * its qnDevice without scanning.
     */
    var bindDevice : BindDeviceListBean ?= null
    var qnScanInfo : LSEDeviceInfoApp ?= null
    /**
     * Stays null until initBottomDialog inflates the sheet, hence the safe calls wherever the
     * wheel is used.
     */
    private var weekWheelView: WheelView? = null

    /**
     * Called once from initView. It inflates the sheet, fills the wheel with finished weeks, sets
     * the height, and wires the buttons. Confirm writes the chosen "start至end" label to the
     * selected or comparison side according to week, asks for data and closes.
     */
    fun initBottomDialog() {
        // 创建BottomSheetDialog
        bottomSheetDialog.apply {
            // 加载自定义布局
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.bottom_sheet_layout, null)
            setContentView(view)

            // 在初始化时设置数据（无默认选中）
            weekWheelView = view.findViewById(R.id.wheelView)
            weekWheelView?.setCyclic(false)
            val initialData = buildWeekLower26(null)
            initialData.removeAt(0)
            weekWheelView?.adapter = ArrayWheelAdapter(initialData)

            // 设置BottomSheet高度为屏幕60%
            val screenHeight = requireContext().resources.displayMetrics.heightPixels
            // The peek height is 60% of the screen height: a 2000 px screen gives 1200 px.
            // Together with not hideable and expanded, the sheet can only be closed with its
            // buttons.
            val halfHeight = (screenHeight * 0.6).toInt()
            behavior.peekHeight = halfHeight
            behavior.isHideable = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // 设置按钮点击事件
            val cancelButton = view.findViewById<TextView>(R.id.cancel_button)
            val confirmButton = view.findViewById<TextView>(R.id.confirm_button)

            cancelButton.setOnClickListener {
                dismiss()
            }

            confirmButton.setOnClickListener {
                weekWheelView?.let { selectedItem ->
                    val weekStr = selectedItem.adapter.getItem(selectedItem.currentItem)
                    if (week == 1) {
                        binding.tvTendencySelectDate.text = weekStr.toString()
                        binding.tvShowDate.text =  weekStr.toString()

                        // Only the selected side records weekDate; choosing a comparison week
                        // changes the labels without touching it.
                        weekDate = binding.tvTendencySelectDate.text.toString()
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.tvTendencySelectDate.text.toString(),
                            binding.tvTendencyComparisonDate.text.toString()
                        )
                    } else {
                        binding.tvTendencyComparisonDate.text = weekStr.toString()
                        binding.tvHideDate.text = weekStr.toString()
                        mViewModel.interceptingDate(
                            id_2,
                            type,
                            pageType,
                            binding.tvTendencySelectDate.text.toString(),
                            binding.tvTendencyComparisonDate.text.toString()
                        )
                    }
                    dismiss()
                }
            }
        }
    }


    var isMeasuring = false

    /**
     * Disconnects or releases the bound scale by its mac, passing "QN" for that model and null for
     * others. It then releases the Bluetooth helper, which the lazy delegate creates here if it
     * was never used, and cancels the reconnect loop.
     */
    override fun onDestroy() {
        super.onDestroy()
        bindDevice?.let{
            // 判断设备类型，并传递相应的类型标识
            val typeString = if (it.modelType.equals("QN")) "QN" else null

            BodyFatScaleUtils.onDisconnectOrRelease(typeString, it.mac)
        }

        bluetoothManager.release()
        stopTimer()
    }

    val REQUEST_ENABLE_GPS = 1002
    /**
     * A shared instance from getInstance, created lazily on the first scan or in onDestroy.
     */
    val bluetoothManager by lazy {
        BluetoothConnectUtils.getInstance(requireContext())
    }

    // 连接设备
    var isAutoConnect = true
    /**
     * Needs a bound device. A "QN" model with a cached scan connects directly; without one it
     * scans for the device's mac in the view's lifecycle scope, and only while attached. Other
     * models connect through connectLESFat. The reconnect loop starts unless one of the early
     * returns is taken.
     */
    fun searchAndConnect() {
        val device = bindDevice ?: return
        if (device.modelType.equals("QN")) {
            val scanInfo = qnScanInfo
            if (scanInfo != null) {
                BodyFatScaleUtils.connectQN(scanInfo.qnDevice!!)
            } else {
                if (!isAdded) return

                // 使用 viewLifecycleOwner，确保协程在 Fragment 视图的生命周期内运行
                viewLifecycleOwner.lifecycleScope.launch {
                    // device.mac!! throws if the bound device has no MAC.
                    bluetoothManager.scanDevicesForMac(device.mac!!).collect(SearchConnectCollector(this@TZhongDataManageFrag))
                }
            }
        } else {
            //lse设备
            BodyFatScaleUtils.connectLESFat(requireContext(), device)
        }
        startTimer()
    }


    /**
     * Keeps the list in lineListData for initLineChartList, then builds value and BMI entries and
     * their y ranges. The top is the maximum plus 10, and the bottom is the minimum minus 10 but
     * not below 0: 72.5 and 60.2 give 82.5 and 50.2, and a minimum of 4 gives 0.
     */
    private fun setRecentyHealthData(chartList: RecentlyHealthBean) {

        lineListData = chartList.list

        lineList.clear()
        bmiLineList.clear()

        lineListData.forEachIndexed{
            index, list ->
            val list2: MutableList<String> = mutableListOf()
            list2.add(list.time) //日期
            list2.add(list.date)  //时分
            list2.add(list.dataValue.toString())  //数值
            list2.add(list.bmi.toString())  //bmi
            lineList.add(Entry(index.toFloat(),list.dataValue,list2))
            bmiLineList.add(Entry(index.toFloat(),list.bmi,list2))
        }



        binding.mLineChartList.clear()
        binding.mBMILineChartList.clear()

        val max = if (chartList.max >= 0) chartList.max + 10F else chartList.max

        val min = if (chartList.min - 10F < 0) 0F else chartList.min - 10F

        initLineChartList(binding.mLineChartList,max,min,lineList,true)

        val maxTow = if (chartList.maxBmi >= 0) chartList.maxBmi + 10F else chartList.maxBmi

        val minTow = if (chartList.minBmi - 10F < 0) 0F else chartList.minBmi - 10F

        initLineChartList(binding.mBMILineChartList,maxTow,minTow,bmiLineList,false)

    }


    /**
     * Shared setup for the recent value and BMI charts. When more than 7 points exist it zooms by
     * count/7, so 21 points give a zoom of 3. At most 7 points are visible, and the view scrolls
     * to count − visible + 0.5, which is 14.5 for 21 points, to show the newest ones.
     */
    private fun initLineChartList(mLineChart: LineChart, max : Float,min : Float,lineList : ArrayList<Entry>,lineChartType:Boolean){
        // 清空旧数据
        mLineChart.clear()
        // 设置"无数据"时显示的文本
        mLineChart.noDataText = getString(R.string.line_chart_not_data)
        // 设置"无数据"时的文本样式
        mLineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))

        // 禁用硬件加速
        mLineChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // 设置背景
        mLineChart.setBackgroundColor(Color.WHITE)
        // 禁用图表描述
        mLineChart.description.isEnabled = false
        // 启用触摸手势
        mLineChart.setTouchEnabled(true)
        // 启用缩放和拖动
        mLineChart.isScaleEnabled = true
        mLineChart.setPinchZoom(false)
        // 禁用背景网格
        mLineChart.setDrawGridBackground(false)
        // 设置最大高亮距离
        mLineChart.maxHighlightDistance = 300F
        // 启用拖动
        mLineChart.isDragEnabled = true

        // 初始化缩放矩阵
        val matrix = Matrix()
        // 超过7个点时按点数放大
        val count = lineList.size
        // With no points the chart stays cleared and shows the no-data text; marker, axes and data
        // are not set up.
        if (count <= 0) return
        val scale = if (count > 7) count / 7f else 1f
        matrix.postScale(scale, 1f)
        mLineChart.viewPortHandler.refresh(matrix, mLineChart, false)
        mLineChart.isScaleXEnabled = true
        mLineChart.isScaleYEnabled = false
        // The x labels below hold a day and a time separated by a newline; the extra bottom offset
        // leaves space under the axis for them.
        mLineChart.extraBottomOffset = 27F
        // 设置X轴渲染器
        mLineChart.setXAxisRenderer(
            CustomXAxisRenderer(mLineChart.viewPortHandler, mLineChart.xAxis, mLineChart.getTransformer(YAxis.AxisDependency.LEFT)))

        // 配置X轴
        mLineChart.xAxis.apply {
            // 设置X轴间隔
            granularity = 1f
            // 设置X轴文本颜色
            textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            // 启用X轴
            isEnabled = true
            // 禁用X轴网格线
            setDrawGridLines(false)
            // 禁用X轴轴线
            setDrawAxisLine(false)
            // 设置X轴位置
            position = XAxis.XAxisPosition.BOTTOM
            // 禁用X轴边界裁剪
            setAvoidFirstLastClipping(false)

            // 设置X轴值格式化器
            setValueFormatter { value, _ ->
                val index = value.toInt()

                val timeStr: String
                // x values outside the entry list, which can appear while scrolling past the ends,
                // get an empty label.
                if (index >= 0 && index < lineList.size) {
                    timeStr = (lineList[index].data as List<*>)[0].toString() +"\n"+ (lineList[index].data as List<*>)[1].toString()
                } else {
                    timeStr = ""
                }

                timeStr
            }
        }
        // 配置左侧Y轴
        mLineChart.axisLeft.apply {
            // 设置Y轴标签数量和范围
            setLabelCountAndMaxMinValue(6, false, min, max)
            // 设置Y轴文本颜色
            textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            // 禁用Y轴轴线
            setDrawAxisLine(false)
            // 设置Y轴标签位置
            position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            // 设置Y轴网格线颜色
            gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
            // 设置Y轴网格线样式
            setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
            // 启用Y轴网格线
            setDrawGridLines(true)
            // 启用零值线
            setDrawZeroLine(true)
        }

        // The value chart's marker carries the unit from getUnit and the WEIGHT page for pageType
        // "3", or TShu for others. The BMI chart's marker has no unit.
        val mv = if (lineChartType){
            ICompareMarkLineView(requireContext(), R.layout.mark_view_compare_line, getUnit(pageType.toInt()),if (pageType == "3")
                ICompareMarkLineView.MarkPage.WEIGHT else ICompareMarkLineView.MarkPage.TShu
            )
        }else{
            ICompareMarkLineView(requireContext(), R.layout.mark_view_compare_line, "",ICompareMarkLineView.MarkPage.Bmi
            )
        }

        mLineChart.marker = mv
        mv.chartView = mLineChart

        // 禁用右侧Y轴
        mLineChart.axisRight.isEnabled = false
        // 禁用图例
        mLineChart.legend.isEnabled = false
        // 刷新图表
        mLineChart.invalidate()


        val dataSets = ArrayList<ILineDataSet>()
        // NaN values split the list into runs, and each run becomes its own data set so that gaps
        // are not bridged. Inside a run, x restarts at 0 and the label data is taken from lineList
        // at that position.
        val lineData =   splitDataIntoSegmentsLineList(lineListData)
            .map {
                    it ->
                if (it.isNotEmpty()) {
                    val values = it.mapIndexed { index, data ->
                        if (lineChartType){
                            Entry(index.toFloat(), data.dataValue, lineList[index].data)
                        }else{
                            Entry(index.toFloat(), data.bmi, lineList[index].data)
                        }
                    }
                    setLineListData(values,mLineChart)
                } else {
                   null
                }
            }.filterNotNull()


        // 将 LineData 添加到数据集列表中
        dataSets.addAll(lineData)

        val mLineData = LineData(dataSets)
        mLineData.setValueTextSize(9f)
        mLineData.setDrawValues(false)
        // 设置LineData对象
        mLineChart.data = mLineData
        // min(7, count) points are visible at once: 3 points show all 3, and 20 points show 7.
        val minValue = Math.min(7, count).toFloat()
        mLineChart.setVisibleXRangeMaximum(minValue)
        // 移动视图到最新的数据点
        mLineChart.moveViewToX(count - minValue + 0.5F)
        mLineChart.setExtraOffsets(5f, 0f, 15f, 12f)
    }


    /**
     * The chart was cleared just before, so its data is null and a new styled LINEAR set is built;
     * the reuse branch only runs when the chart still holds data sets.
     */
    private fun setLineListData(values: List<Entry>, mLineChart: LineChart): LineDataSet {
        val lineDataSet: LineDataSet // 先声明变量

        if (mLineChart.data != null && mLineChart.data.dataSetCount > 0) {
            // 如果已有数据集，更新数据
            lineDataSet = mLineChart.data.getDataSetByIndex(0) as LineDataSet
            lineDataSet.values = values
            mLineChart.data.notifyDataChanged()
            // 通知图表数据更新
            mLineChart.notifyDataSetChanged()
        } else {
            // 如果没有数据集，创建新的数据集
            lineDataSet = LineDataSet(values, values.toString())
            lineDataSet.mode = LineDataSet.Mode.LINEAR
            lineDataSet.cubicIntensity = 0.2f
            lineDataSet.setDrawFilled(false)
            lineDataSet.lineWidth = 2.5F
            lineDataSet.setDrawCircleHole(false)
            lineDataSet.circleRadius = 3.5F
            lineDataSet.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
            lineDataSet.enableDashedHighlightLine(10f, 5f, 0f)
            lineDataSet.setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_41c))

            lineDataSet.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd) // 使用主题颜色

            lineDataSet.setDrawHorizontalHighlightIndicator(false)
            lineDataSet.setFillFormatter { _, _ -> mLineChart.axisLeft.axisMinimum }
            lineDataSet.setValueFormatter { value, _, _, _ -> value.toString() }
        }

        return lineDataSet
    }

    /**
     * Assigned in setRecentyHealthData before initLineChartList reads it; reading it before the
     * first recent answer would throw.
     */
    private lateinit var lineListData : List<RecentlyHealthBean.ChartList>

    /**
     * Rebuilds all entry lists from the answer. The y range joins both periods but ignores a side
     * whose extreme is 0: minima 58 and 61 give 58, and 0 and 61 give 61. The bottom passed to
     * initChart is 5 lower unless that goes below 0, so 58 gives 53 and 3 stays 3. A top of 0
     * becomes 5.
     */
    private fun setChartdata(data: DataManageTendencyBean) {
        list.clear()
        listCompare.clear()
        list.addAll(data.model)
        listCompare.addAll(data.modelCompare)
        lineValue.clear()
        lineValueCompare.clear()
        barValue.clear()
        barValueCompare.clear()

        val maxValue = data.value.max
        val minValue = data.value.min

        val maxValueCompare = data.valueCompare.max
        val minValueCompare = data.valueCompare.min

        val min =  if (minValue != 0f && minValueCompare != 0F){
            if (minValue < minValueCompare){
                minValue
            }else{
                minValueCompare
            }
        }else{
            if (minValue == 0F && minValueCompare != 0F){
                minValueCompare
            }else{
                if (minValueCompare == 0F && minValue != 0F){
                    minValue
                }else{
                    minOf(minValue,minValueCompare)
                }
            }
        }

        val max =  if (maxValue != 0f && maxValueCompare != 0F){
            if (maxValue > maxValueCompare){
                maxValue
            }else{
                maxValueCompare
            }
        }else{
            if (maxValue == 0F && maxValueCompare != 0F){
                maxValueCompare
            }else{
                if (maxValueCompare == 0F && maxValue != 0F){
                    maxValue
                }else{
                    maxOf(data.value.max,data.value.max)
                }
            }
        }
        when (type) {
            1 -> {
                // Sorts by clock time and stores each position in index, which later becomes x and
                // the lookup into lineValue and lineValueCompare.
                chartLineList.sortBy { it.sort } // 按排序字段排序
                chartLineList.forEachIndexed { index, dataManageChartBean ->
                    dataManageChartBean.index = index
                }

                // 数值为0的点按无数据处理
                val validForDataValue = { value: Float -> if (value != 0F) value else Float.NaN }
                val validForDataValueCompare = { value: Float -> if (value != 0F) value else Float.NaN }

                // Iterating reversed indices and reading size − 1 − i walks the list forward: with
                // 3 points, i = 2, 1, 0 gives positions 0, 1, 2. The label list keeps the raw
                // values before zeros become NaN.
                for (i in chartLineList.indices.reversed()) {
                    val date = ArrayList<String>()
                    date.add(chartLineList[chartLineList.size - 1 - i].time)
                    date.add("0")
                    date.add(chartLineList[chartLineList.size - 1 - i].dataValue.toString())
                    date.add(chartLineList[chartLineList.size - 1 - i].dataValueCompare.toString())
                    chartLineList[chartLineList.size - 1 - i].dataValue =  validForDataValue(chartLineList[chartLineList.size - 1 - i].dataValue)
                    chartLineList[chartLineList.size - 1 - i].dataValueCompare = validForDataValueCompare(chartLineList[chartLineList.size - 1 - i].dataValueCompare)

                    lineValue.add(
                        Entry(
                            (chartLineList.size - 1 - i).toFloat(),
                            chartLineList[chartLineList.size - 1 - i].dataValue,
                            date
                        )
                    )
                    lineValueCompare.add(
                        Entry(
                            (chartLineList.size - 1 - i).toFloat(),
                            chartLineList[chartLineList.size - 1 - i].dataValueCompare,
                            date
                        )
                    )

                }

            }

            else -> {
                // When one month is longer, the shorter list gets zero-valued models that copy the
                // other list's time at the same index. For 31 and 30 days, one model with the 31st
                // time is appended to the 30-day list.
                if (type == 3) {
                    // 月数据两组长度不一致时补齐
                    val diffSize = listCompare.size - list.size

                    if (diffSize > 0) {
                        for (j in 1..diffSize) {
                            list.add(
                                list.size,
                                DataManageTendencyBean.Model(
                                    listCompare[list.size].time,
                                    0F,
                                    0F,
                                    0F
                                )
                            )
                        }
                    } else if (diffSize < 0) {
                        for (j in 1..(0 - diffSize)) {
                            listCompare.add(
                                listCompare.size,
                                DataManageTendencyBean.Model(
                                    list[listCompare.size].time,
                                    0F,
                                    0F,
                                    0F
                                )
                            )
                        }

                    }
                }

                // The loop runs over the longer list's indices, which equal each other after month
                // padding, and again visits positions forward.
                val indices = if (list.size < listCompare.size) {
                    listCompare.indices.reversed()
                } else {
                    list.indices.reversed()
                }

                for (i in indices) {
                    val date = ArrayList<String>()
                    if (type == 2) {
                        // Week bars are labelled by weekday through weeker, and month and year
                        // bars by the model's own time string.
                        date.add(weeker[weeker.size - i - 1])
                    } else {
                        date.add(list[list.size - 1 - i].time)
                    }
                    date.add("0")
                    date.add(list[list.size - 1 - i].dataValue.toString())
                    date.add(listCompare[listCompare.size - 1 - i].dataValue.toString())

                    barValue.add(
                        BarEntry(
                            (list.size - 1 - i).toFloat(),
                            list[list.size - 1 - i].dataValue,
                            date
                        )
                    )

                    barValueCompare.add(
                        BarEntry(
                            (listCompare.size - 1 - i).toFloat(),
                            listCompare[listCompare.size - 1 - i].dataValue,
                            date
                        )
                    )
                }
            }
        }

        // Both charts are cleared so that the chart hidden by the current tab holds no stale data.
        binding.mLineChart.clear()
        binding.mBarChart.clear()

        val minOffset = min - 5F
        initChart(if (minOffset < 0F) min else minOffset, if (max > 0F) max else max + 5F)
    }

    /**
     * Day answers go to the line chart, and anything else to the grouped bar chart. min and max
     * set the left-axis range in both cases.
     */
    private fun initChart(min : Float,max : Float) {

        if (type == 1) {

            val mLineChart = binding.mLineChart
            // 清空旧数据
            mLineChart.clear()
            // 设置"无数据"时显示的文本
            mLineChart.noDataText = getString(R.string.line_chart_not_data)
            // 设置"无数据"时的文本样式
            mLineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))


            // 禁用硬件加速
            mLineChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            // 设置背景
            mLineChart.setBackgroundColor(Color.WHITE)
            // 禁用图表描述
            mLineChart.description.isEnabled = false
            // 启用触摸手势
            mLineChart.setTouchEnabled(true)
            // 启用缩放和拖动
            mLineChart.isScaleEnabled = true
            mLineChart.setPinchZoom(false)
            //最多显示x个点
            mLineChart.setVisibleXRangeMaximum(10F)
            mLineChart.setVisibleXRangeMinimum(2F)

            // 禁用背景网格
            mLineChart.setDrawGridBackground(false)
            // 设置最大高亮距离
            mLineChart.maxHighlightDistance = 300F
            // 启用拖动
            mLineChart.isDragEnabled = true

            // 初始化缩放矩阵
            val matrix = Matrix()
            // 根据数据点数量设置缩放比例
            if (lineValue.size > 149) {
                matrix.postScale(34.4F, 1f);
            } else if (lineValue.size > 99) {
                matrix.postScale(25.4F, 1f);
            } else if (lineValue.size > 49) {
                matrix.postScale(15.8F, 1f);
            } else if (lineValue.size > 10) {
                matrix.postScale(5.8F, 1f);
            } else {
                matrix.postScale(0.5F, 1f);
            }

            mLineChart.viewPortHandler.refresh(matrix, mLineChart, false)
            mLineChart.isScaleXEnabled = true
            mLineChart.isScaleYEnabled = false

            // 配置X轴
            mLineChart.xAxis.apply {
                // 设置X轴间隔
                granularity = 1f
                // 设置X轴文本颜色
                textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                // 启用X轴
                isEnabled = true
                // 禁用X轴网格线
                setDrawGridLines(false)
                // 禁用X轴轴线
                setDrawAxisLine(false)
                // 设置X轴位置
                position = XAxis.XAxisPosition.BOTTOM
                // 禁用X轴边界裁剪
                setAvoidFirstLastClipping(false)
                // 设置X轴值格式化器
                setValueFormatter { value, _ ->
                    val index = value.toInt()

                    val timeStr: String
                    // Day labels show only the first label item, the "HH:mm" time.
                    if (index >= 0 && index < lineValue.size) {
                        timeStr = (lineValue[index].data as List<*>)[0].toString()
                    } else {
                        timeStr = ""
                    }

                    timeStr
                }
            }
            // 配置左侧Y轴
            mLineChart.axisLeft.apply {
                // 设置Y轴标签数量和范围
                setLabelCountAndMaxMinValue(6, false, min, max)
                // 设置Y轴文本颜色
                textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                // 禁用Y轴轴线
                setDrawAxisLine(false)
                // 设置Y轴标签位置
                position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                // 设置Y轴网格线颜色
                gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                // 设置Y轴网格线样式
                setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
                // 启用Y轴网格线
                setDrawGridLines(true)
                // 启用零值线
                setDrawZeroLine(true)
            }
            // 配置图表标记
            val mv = ICompareMarkView(requireContext(), R.layout.mark_view_compare, getUnit(pageType.toInt()), ICompareMarkView.MarkPage.WEIGHT)

            mLineChart.marker = mv
            mv.chartView = mLineChart
            // 禁用右侧Y轴
            mLineChart.axisRight.isEnabled = false
            // 禁用图例
            mLineChart.legend.isEnabled = false
            // 刷新图表
            mLineChart.invalidate()

            // With no points the chart stays cleared, so the no-data text shows.
            if (lineValue.isNotEmpty()) {

                val dataSets = ArrayList<ILineDataSet>()

                // Runs are split on NaN selected values and keep data.index as x, so each run
                // stays at its clock-time position. setData and setData2 hand out a new set per
                // run, and all of them are joined into one LineData below.
                val lineData =   splitDataIntoSegmentsLine(chartLineList)
                    .map {
                            it ->
                        if (it.isNotEmpty()) {
                            val values = it.mapIndexed { index, data ->
                                Entry(data.index.toFloat(), data.dataValue, lineValue[data.index].data)
                            }
                            setData(values)
                        } else {
                            null
                        }
                    }.filterNotNull()

                // The comparison line is cut where its own values are NaN, independently of the
                // selected line.
                val lineDataCompare =   splitDataIntoSegmentsLineCompare(chartLineList)
                    .map { it ->
                        if (it.isNotEmpty()) {
                            val values = it.mapIndexed { index, data ->
                                Entry(
                                    data.index.toFloat(),
                                    data.dataValueCompare,
                                    lineValueCompare[data.index].data
                                )
                            }
                            setData2(values)
                        } else {
                            null
                        }
                    }.filterNotNull()


                // 将 LineData 添加到数据集列表中
                dataSets.addAll(lineData)
                dataSets.addAll(lineDataCompare)

                val mLineData = LineData(dataSets)
                mLineData.setValueTextSize(9f)
                mLineData.setDrawValues(false)
                // 设置LineData对象
                mLineChart.data = mLineData

                // 移动到最新的数据点
                mLineChart.moveViewToX(lineValue[lineValue.size-1].x)
            }

        } else {
            val mBarChart = binding.mBarChart
            mBarChart.clear()
            mBarChart.noDataText = getString(R.string.line_chart_not_data)
            // 设置"无数据"时的文本样式
            mBarChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))

            // 禁用硬件加速
            mBarChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            // With both bar lists empty the chart stays cleared and shows the no-data text.
            if (barValue.size == 0 && barValueCompare.size == 0) return

            // 设置背景
            mBarChart.setBackgroundColor(Color.WHITE)
            // 禁用图表描述
            mBarChart.description.isEnabled = false
            // 启用触摸手势
            mBarChart.setTouchEnabled(true)
            mBarChart.setPinchZoom(true)
            // 禁用背景网格
            mBarChart.setDrawGridBackground(false)
            // 设置最大高亮距离
            mBarChart.maxHighlightDistance = 300F
            // 启用拖动
            mBarChart.isDragEnabled = true

            // 根据数据点数量设置缩放比例
            setChartData(barValue.size, mBarChart)


            mBarChart.isScaleXEnabled = true
            mBarChart.isScaleYEnabled = false

            // 配置X轴
            mBarChart.xAxis.apply {
                // 设置X轴间隔
                granularity = 1f
                // 设置X轴文本颜色
                textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                // 文字大小  // 字号太大显示不下
                textSize = 9f

                axisMinimum = 0f
                // 启用X轴
                isEnabled = true
                // 禁用X轴网格线
                setDrawGridLines(false)
                // 禁用X轴轴线
                setDrawAxisLine(false)
                // x轴偏移量
                xOffset = 0.6f
                // 设置X轴位置
                position = XAxis.XAxisPosition.BOTTOM
                // 设置X轴值格式化器
                setValueFormatter { value, _ ->
                    val index = value.toInt()

                    val timeStr: String
                    if (index >= 0 && index < barValue.size) {
                        timeStr = (barValue[index].data as List<*>)[0].toString()
                    } else {
                        timeStr = ""
                    }

                    timeStr
                }
            }
            // 配置左侧Y轴
            mBarChart.axisLeft.apply {
                // 设置Y轴标签数量和范围
                setLabelCountAndMaxMinValue(6, true, min, max)
                // 设置Y轴文本颜色
                textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                // 禁用Y轴轴线
                setDrawAxisLine(false)
                // 设置Y轴标签位置
                position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                // 设置Y轴网格线颜色
                gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
                // 设置Y轴网格线样式
                setGridDashedLine(DashPathEffect(floatArrayOf(5f, 5f), 0f))
                // 启用Y轴网格线
                setDrawGridLines(true)
                // 启用零值线
                setDrawZeroLine(true)

                xOffset = 5f
            }

            // 配置图表标记
            val mv = ICompareMarkView(requireContext(), R.layout.mark_view_compare, getUnit(pageType.toInt()),
                ICompareMarkView.MarkPage.WEIGHT
            )
            mBarChart.marker = mv
            mv.chartView = mBarChart
            // 禁用右侧Y轴
            mBarChart.axisRight.isEnabled = false

            // 禁用图例
            mBarChart.legend.isEnabled = false

            // 创建数据集并添加到List
            val sets = ArrayList<IBarDataSet>()
            // set1 holds the selected period and set2 the comparison; they differ only in colour.
            val set1 = BarDataSet(barValue, "DataSet 1")
            set1.setDrawValues(false)
            set1.valueTextColor =
                ContextCompat.getColor(requireContext(), R.color.col_9BDd) // 使用主题颜色
            set1.highLightColor =
                ContextCompat.getColor(requireContext(), R.color.col_C6B) // 使用主题颜色
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd) // 使用主题颜色
            sets.add(set1)

            val set2 = BarDataSet(barValueCompare, "DataSet2")
            set2.setDrawValues(false)
            set2.valueTextColor =
                ContextCompat.getColor(requireContext(), R.color.col_8c6) // 使用主题颜色
            set2.highLightColor =
                ContextCompat.getColor(requireContext(), R.color.col_8c6) // 使用主题颜色
            set2.color = ContextCompat.getColor(requireContext(), R.color.col_9BD) // 使用主题颜色
            sets.add(set2)

            val mBarData = BarData(sets)
            mBarData.setValueTextSize(9f)
            mBarData.setDrawValues(false)
            if (type == 2) {
                mBarData.barWidth = 0.34F
            } else {
                mBarData.barWidth = calculateBarWidth(mBarData.dataSetCount)
            }
            mBarData.groupBars(0f, 0.14f, 0.03f)

            mBarChart.xAxis.apply {
                // Labels are centred under each group, and the axis runs from 0 to the number of
                // comparison bars, one unit per group.
                setCenterAxisLabels(true)
                axisMinimum =  0f
                axisMaximum = barValueCompare.size.toFloat()
            }

            mBarData.barWidth = 0.36F
            // Group width is (barWidth + barSpace) × 2 + groupSpace = (0.36 + 0.04) × 2 + 0.20 =
            // 1.0, so each pair of bars fills exactly one x unit from 0.
            mBarData.groupBars(0f, 0.20f, 0.04f)

            // 设置BarData对象
            binding.mBarChart.data = mBarData
            // 刷新图表
            binding.mBarChart.invalidate()
        }
    }

    /**
     * After a clear the chart has no data, so a new styled set is made and an empty LineData is
     * attached. That LineData has no sets, so dataSetCount stays 0 and each later call also
     * creates a new set; initChart then replaces the chart data with all of them.
     */
    private fun setData(values: List<Entry>): LineDataSet {
        val lineDataSet: LineDataSet // 先声明变量

        if (binding.mLineChart.data != null && binding.mLineChart.data.dataSetCount > 0) {
            // 如果已有数据集，更新数据
            lineDataSet = binding.mLineChart.data.getDataSetByIndex(0) as LineDataSet
            lineDataSet.values = values
            binding.mLineChart.data.notifyDataChanged()

            // 通知图表数据更新
            binding.mLineChart.notifyDataSetChanged()
        } else {
            // 如果没有数据集，创建新的数据集
            lineDataSet = LineDataSet(values, values.toString())
            lineDataSet.mode = LineDataSet.Mode.LINEAR
            lineDataSet.cubicIntensity = 0.2f
            lineDataSet.setDrawFilled(false)
            lineDataSet.lineWidth = 2.5F
            lineDataSet.setDrawCircleHole(false)
            lineDataSet.circleRadius = 3.5F
            lineDataSet.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
            lineDataSet.enableDashedHighlightLine(10f, 5f, 0f)
            lineDataSet.setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_41c))

            lineDataSet.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd) // 使用主题颜色

            lineDataSet.setDrawHorizontalHighlightIndicator(false)
            lineDataSet.setFillFormatter { _, _ -> binding.mLineChart.axisLeft.axisMinimum }
            lineDataSet.setValueFormatter { value, _, _, _ -> value.toString() }

            val mLineData = LineData()
            mLineData.setValueTextSize(9f)
            mLineData.setDrawValues(false)
            // 设置LineData对象
            binding.mLineChart.data = mLineData
        }

        return lineDataSet
    }

    /**
     * Same as setData for the comparison line, which uses col_9BD for the line and its circles.
     */
    private fun setData2(values: List<Entry>): LineDataSet {
        val lineDataSet: LineDataSet // 先声明变量

        if (binding.mLineChart.data != null && binding.mLineChart.data.dataSetCount > 0) {
            // 如果已有数据集，更新数据
            lineDataSet = binding.mLineChart.data.getDataSetByIndex(0) as LineDataSet
            lineDataSet.values = values
            binding.mLineChart.data.notifyDataChanged()

            // 通知图表数据更新
            binding.mLineChart.notifyDataSetChanged()
        } else {
            lineDataSet = LineDataSet(values, "DataSet 2")
            lineDataSet.mode = LineDataSet.Mode.LINEAR
            lineDataSet.cubicIntensity = 0.2f
            lineDataSet.setDrawFilled(false)
            lineDataSet.lineWidth = 2.5F
            lineDataSet.setDrawCircleHole(false)
            lineDataSet.circleRadius = 3.5F
            lineDataSet.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_e0b)
            lineDataSet.enableDashedHighlightLine(10f, 5f, 0f)
            lineDataSet.setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_9BD))


            lineDataSet.color = ContextCompat.getColor(requireContext(), R.color.col_9BD) // 使用主题颜色

            lineDataSet.setDrawHorizontalHighlightIndicator(false)
            lineDataSet.setFillFormatter { _, _ -> binding.mLineChart.axisLeft.axisMinimum }
            lineDataSet.setValueFormatter { value, _, _, _ -> value.toString() }

            val mLineData = LineData()
            mLineData.setValueTextSize(9f)
            mLineData.setDrawValues(false)
            // 设置LineData对象
            binding.mLineChart.data = mLineData
        }

        return lineDataSet
    }





    // 将数据按照连续性分组，跳过NaN值
    private fun splitDataIntoSegmentsLine(dataList: List<DataManageChartBean>): List<List<DataManageChartBean>> {
        // Runs are cut at each NaN. Repeated NaNs add no empty runs: values 5, NaN, NaN, 6, 7 give
        // [5] and [6, 7].
        val segments = mutableListOf<List<DataManageChartBean>>()
        var currentSegment = mutableListOf<DataManageChartBean>()

        for (point in dataList) {
            if (point.dataValue.isNaN()) {
                // 如果遇到NaN值，就将当前片段存入segments
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                }
                // 重新开始新的片段
                currentSegment = mutableListOf()
            } else {
                // 不断将有效数据点加入当前片段
                currentSegment.add(point)
            }
        }

        // 添加最后一段数据
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }


    // 将数据按照连续性分组，跳过NaN值
    private fun splitDataIntoSegmentsLineCompare(dataList: List<DataManageChartBean>): List<List<DataManageChartBean>> {
        // Same as splitDataIntoSegmentsLine, but the NaN test uses dataValueCompare.
        val segments = mutableListOf<List<DataManageChartBean>>()
        var currentSegment = mutableListOf<DataManageChartBean>()

        for (point in dataList) {
            if (point.dataValueCompare.isNaN()) {
                // 如果遇到NaN值，就将当前片段存入segments
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                }
                // 重新开始新的片段
                currentSegment = mutableListOf()
            } else {
                // 不断将有效数据点加入当前片段
                currentSegment.add(point)
            }
        }

        // 添加最后一段数据
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }


    fun splitDataIntoSegments(dataList: List<DataManageTendencyBean.Model>): List<List<DataManageTendencyBean.Model>> {
        val segments = mutableListOf<List<DataManageTendencyBean.Model>>()
        var currentSegment = mutableListOf<DataManageTendencyBean.Model>()

        for (point in dataList) {
            if (point.dataValue.isNaN()) {
                // 如果遇到NaN值，就将当前片段存入segments并重新开始新的片段
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                // 不断将有效数据点加入当前片段
                currentSegment.add(point)
            }
        }

        // 添加最后一段数据
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }

    private fun splitDataIntoSegmentsLineList(dataList: List<RecentlyHealthBean.ChartList>): List<List<RecentlyHealthBean.ChartList>> {
        // Same splitting for the recent-chart items, where a NaN dataValue starts a new run.
        val segments = mutableListOf<List<RecentlyHealthBean.ChartList>>()
        var currentSegment = mutableListOf<RecentlyHealthBean.ChartList>()

        for (point in dataList) {
            if (point.dataValue.isNaN()) {
                // 如果遇到NaN值，就将当前片段存入segments并重新开始新的片段
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                // 不断将有效数据点加入当前片段
                currentSegment.add(point)
            }
        }

        // 添加最后一段数据
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }



    private fun checkData(segmentsCompare: MutableList<MutableList<DataManageChartBean>>): List<MutableList<DataManageChartBean>> {
        if (segmentsCompare[0][0].time != "00:00") {
            val newData = DataManageChartBean("00:00", 0f, 0f, "", 0.0)
            val newSegment = mutableListOf(newData)
            segmentsCompare.add(newSegment) // 添加为新组
        }


        // 最后一组最后一条数据的 time
        if (segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != "23:50") {
            val newData = DataManageChartBean("00:00", 0f, 0f, "", 0.0)
            val newSegment = mutableListOf(newData)
            segmentsCompare.add(newSegment) // 添加为新组
        }


        return segmentsCompare

    }


    fun convertTimeToIndex(time: String): Int {
        val parts = time.split(":")
        val hours = parts[0].toInt()
        val minutes = parts[1].toInt()
        return (hours * 60 + minutes) / 10
    }

    // 根据数据点数量动态设置缩放比例
    private fun setChartData(count: Int, mChart: BarChart) {

        // The zoom from scaleNum is applied to the x axis only; y stays 1.
        val matrix = Matrix()
        val yScale = scaleNum(count)
        matrix.postScale(yScale, 1f)
        mChart.viewPortHandler.refresh(matrix, mChart, false)

    }

    // 缩放比例值（7.5格式化）
    private fun scaleNum(xCount: Int): Float {
        return xCount * scalePercent
    }


    private fun calculateBarWidth(
        dataCount: Int,
    ): Float {

        // 动态调整公式（关键参数：maxWidth=0.38, minWidth=0.29, groupSpacing=0.1）
        val calculatedWidth = (1 - 0.1f * (dataCount - 1)) / dataCount
        // The formula gives (1 − 0.1 × (n − 1)) / n, clamped to 0.29..0.38. Two sets give 0.45,
        // which is clamped to 0.38, and four sets give 0.175, which is raised to 0.29.
        return max(0.29f, min(0.38f, calculatedWidth))
    }


    // 生成从一年前到截止日期的周列表（倒序）
    private fun buildWeekLower26(shouldEnd: Date?): MutableList<String> {
        // Starts one year back with Monday as the first day of the week, so setting DAY_OF_WEEK to
        // MONDAY moves to that week's Monday, and a Sunday goes back six days.
        val startCalendar = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY
            add(Calendar.YEAR, -1)
        }

        // 截止日期，默认为当前日期
        val endCalendar = Calendar.getInstance()
        if (shouldEnd != null) {
            endCalendar.time = shouldEnd
        }

        val result = mutableListOf<String>()
        val calendar = startCalendar.clone() as Calendar
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        // Each step adds "Monday至Sunday" and moves one week on. The calendar keeps the current
        // time of day, so a week starting on the shouldEnd date, which is parsed at midnight, is
        // not before it and is left out.
        while (calendar.before(endCalendar)) {
            val weekStart = calendar
            val weekEnd = calendar.clone() as Calendar
            weekEnd.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

            val startStr = SimpleDateFormat("yyyy-MM-dd").format(weekStart.time)
            val endStr = SimpleDateFormat("yyyy-MM-dd").format(weekEnd.time)
            result.add("$startStr" + "至" + "$endStr")

            // 移动到下一周
            calendar.add(Calendar.WEEK_OF_YEAR, 1)
        }

        // Reversed so that the newest week comes first; callers drop index 0 to hide the week that
        // contains today.
        result.reverse()
        return result
    }

    /**
     * Today shifted by i days at the current time of day: −1 is yesterday and −2 the day before.
     */
    private fun getdateMunise(i: Int): Date {
        // 获取当前日期并偏移 i 天
        val currentCalendar3: Calendar = Calendar.getInstance()
        currentCalendar3.add(Calendar.DAY_OF_YEAR, i)

        val startDate12 = currentCalendar3.time

        return startDate12
    }

    var dayDate = ""
    var weekDate = ""
    var mouthDate = ""
    var yearDate = ""

    /**
     * Goes back weekCount weeks from today and takes that week's Monday and Sunday, with Monday as
     * the first day. Called with 1, it gives the previous full week; on a Sunday that is the week
     * before the one ending that day.
     */
    fun getPreviousWeekDateRange(weekCount: Int, isChangeLine: Boolean = false): String {
        // 获取当前日期
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY // 设置一周的第一天为周一


        calendar.time

        // 计算前 weekCount 周的开始日期（周一）
        val startCalendar = calendar.clone() as Calendar
        startCalendar.add(Calendar.WEEK_OF_YEAR, -weekCount)
        startCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        // 计算前 weekCount 周的结束日期（周日）
        val endCalendar = calendar.clone() as Calendar
        endCalendar.add(Calendar.WEEK_OF_YEAR, -weekCount)
        endCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

        // 格式化日期为 "YYYY-MM-DD"
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startDate = dateFormat.format(startCalendar.time)
        val endDate = dateFormat.format(endCalendar.time)

        return "$startDate"+"至"+"$endDate"
    }

    /**
     * Only year and month are formatted, so moving back monthCount months works on any day of the
     * month: one month back in January gives December of the previous year.
     */
    fun getPreviousMonthDateRange(monthCount: Int): String {
        // 获取当前日期
        val calendar = Calendar.getInstance()

        // 往前推 monthCount 个月
        calendar.add(Calendar.MONTH, -monthCount)

        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        return dateFormat.format(calendar.time)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDevice(event: BindDevEvent) {
        // Waits one second, then asks again for the bound scales, so bindDeviceNumLiveData can
        // reconnect to a newly bound device. The coroutine runs in GlobalScope and is not tied to
        // this fragment's lifecycle.
        GlobalScope.launch {
            delay(1000)
            mViewModel.getBindList(3,id_2)
        }
    }
    fun getUnit(dataType: Int): String {
        // Units per pageType: 1 mmol/L, 2 mmHg, 3 kg, 4 μmol/L. Any other value also gets mmol/L.
        return when (dataType) {
            1 -> "mmol/L"
            2 -> "mmHg"
            3 -> "kg"
            4 -> "μmol/L"
            else -> "mmol/L"
        }
    }


    /**
     * Filled from TZhongDataManageEvent, from the add dialog's second callback, or from the newest
     * record when still empty.
     */
    var heightStr = ""
    private var deviceNo = ""

    /**
     * The message is built at first access, so it holds deviceNo as it was then; a later bound
     * device does not change an existing dialog.
     */
    private val bindDeviceDialogBind: TipDialog by lazy {
        TipDialog(
            requireActivity(),
            "您已绑定物联网设备，设备号：" + deviceNo + "，请开始测量，测量完成数据将自动上传",
            false,
            "",
            "知道了",
            false,
            "温馨提示",
            true
        ) {
        }
    }

    /**
     * Created lazily and shared by initAdapter and the list observer, which sets isLineShow and
     * replaces its data on each answer.
     */
    val adapter by lazy {
        TZhongDataManageListAdapter()
    }

    /**
     * pageType is captured at first access. The second callback replaces heightStr only with a
     * non-empty value.
     */
    val tipDialog: AddDataDialog by lazy {
        AddDataDialog(
            requireContext(),
            pageType,
            TZhongTipDialogCallback(this),
            {
                if (!TextUtils.isEmpty(it)) {
                    heightStr = it
                }
            }
        )
    }

}
