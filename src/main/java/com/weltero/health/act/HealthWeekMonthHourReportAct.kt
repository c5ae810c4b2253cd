/*
 * Shows a week, month, year or rolling 7/30-day estimate health report for one user and lets the
 * user move between periods, sections and detail screens. initData reads the intent extras and
 * sets the period label in mTime, and initView wires the tabs, scroll sync, lists, chart and
 * pickers before sending the first ReportVm.getReportInfoNeW request. Every request is keyed by
 * index and the current mTime text. liveObserver then runs onReportLoaded on each infoLive value;
 * that fills the user header, analysis sections and tabs, bar chart, sleep statistics, organ views
 * and sign rows, and asks for averages that avgLive turns into one statistic card per device
 * function. Sharing first records the share through shareLive, then calls share(); onResume claims
 * points afterwards through Const.isHavePoint. The isSelectTable and isScrollTable flags stop tab
 * clicks and scroll events from triggering each other.
 */
package com.weltero.health.act

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.view.OptionsPickerView
import com.github.mikephil.charting.data.BarEntry
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weltero.base.act.BaseVmAct
import com.weltero.base.dialog.DialogTip
import com.weltero.base.dialog.HealthDialog
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeSelect
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.onEventDuration
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.adapter.DayReportInfoAdapter
import com.weltero.health.adapter.HealthSignDataAdapter
import com.weltero.health.adapter.ReportAnalysisAdapter
import com.weltero.health.adapter.ReportInfoAdapter
import com.weltero.health.databinding.ActHealthWeekMonthHourReportBinding
import com.weltero.health.model.MyReportBean
import com.weltero.health.model.SignDataBean
import com.weltero.health.vm.ReportVm
import com.weltero.health.weight.PopWindowUserInfo
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.model.ReportBean
import kotlinx.coroutines.Job
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.androidkun.xtablayout.XTabLayout
import com.weltero.health.weight.GridLineItemDecoration
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.health.act.exception.BaseExceptionDataAct
import com.weltero.health.weight.GridDividerItemDecoration
import com.weltero.network.model.UricAcidExcpBean
import java.util.Date
import android.text.Html
import android.text.TextUtils
import com.weltero.base.utils.UserInfoDefin
import com.weltero.common.setImageUser
import com.weltero.common.util.CommonToastUtils
import com.weltero.network.model.RespBody
import com.weltero.common.Const
import com.weltero.common.event.IntegralEvent
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import com.weltero.common.model.ReportBean as CommonReportBean
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.core.view.isVisible
import com.weltero.common.weight.CenterImageSpan
import org.json.JSONArray
import org.json.JSONObject
import com.weltero.base.utils.UserInfoDefin.bladderIcon
import com.weltero.base.utils.UserInfoDefin.gallIcon
import com.weltero.base.utils.UserInfoDefin.heartIcon
import com.weltero.base.utils.UserInfoDefin.kidneyIcon
import com.weltero.base.utils.UserInfoDefin.largeIcon
import com.weltero.base.utils.UserInfoDefin.liverIcon
import com.weltero.base.utils.UserInfoDefin.lungIcon
import com.weltero.base.utils.UserInfoDefin.lymphIcon
import com.weltero.base.utils.UserInfoDefin.pericardiumIcon
import com.weltero.base.utils.UserInfoDefin.smallIcon
import com.weltero.base.utils.UserInfoDefin.spleenIcon
import com.weltero.base.utils.UserInfoDefin.stomachIcon
import com.weltero.common.setOrganStatus
import com.weltero.common.weight.HealthBodyView
import com.weltero.network.utils.LogUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.weltero.common.AESCrypt
import com.weltero.common.WxUtils


/**
 * The screen's ViewModel is ReportVm, reached through the inherited mViewModel. The inherited
 * bundle is cleared and refilled before each navigation, so only one outgoing set of extras is
 * live at a time.
 */
class HealthWeekMonthHourReportAct : BaseVmAct<ReportVm>() {
    /**
     * Chart entries rebuilt by onReportLoaded. Each entry's x is its position in this list and its
     * data field holds start_time in seconds, which the x-axis formatter in initBarChart reads
     * back to print the date.
     */
    private var list: MutableList<BarEntry> = mutableListOf()
    /**
     * Decides which statistic cards (avgLive), which average rows (setAnalysisInfo) and whether
     * the statistics and comprehensive sections exist. When it is empty, those sections are hidden
     * and their two tabs are left out of mTitless.
     */
    private var functionList: ArrayList<DeviceFuncListBean> = arrayListOf()//功能列表
    /**
     * Maps each week's start date to its end date, both as yyyy-MM-dd, filled by weekMonday. A
     * linked map keeps insertion order, so keys run from oldest to newest; selectOption lists them
     * in that order and share() logs the entry for the current label.
     */
    private var mapWeek = linkedMapOf<String, String>()
    /**
     * Adapter for the statistic cards that the avgLive observer builds, bound to mRecycle in
     * initRecycle.
     */
    private val mAdapter by lazy { ReportAnalysisAdapter() }
    /**
     * Adapter for listInfo, the per-sign summary rows, shown in the two-column mRecycleInfo grid.
     */
    private val infoAdapter by lazy { DayReportInfoAdapter() }
    private val healthSignDataAdapter by lazy { HealthSignDataAdapter() }
    /**
     * User block of the last loaded report. It stays null until the first non-empty report
     * arrives, and while it is null both share() and the medical-history link do nothing.
     */
    private var user: ReportBean.User? = null
    /**
     * Tab titles in tab order, rebuilt on every report. A tab's position is its index here, and
     * the scroll listeners look titles up with indexOf.
     */
    private val mTitless = mutableListOf<String>()
    /**
     * Sections shown in mRecycle1, in list order. "中医养生指导" and "西医指导" have entries here but no tab
     * in mTitless, so mapping them to a tab falls back to position 0 in getTabPosition.
     */
    private val xiyiList = mutableListOf<MyReportBean>()
    /**
     * Date labels under the per-organ trend bar, created by initHealthTrendTime and written by
     * showHealthTrendTime.
     */
    private val organTimeTvArray = arrayListOf<TextView>()
    /**
     * Date labels under the overall health trend bar (mLinTime). Same count and handling as
     * organTimeTvArray.
     */
    private val healthTimeTvArray = arrayListOf<TextView>()
    /**
     * Twelve two-hour spans indexed by organ position 0 to 11. The order matches the names list in
     * setStatus, so the body-view click at position 0 (heart) gets the 11:00-13:00 span.
     */
    private val organTimeMsgList = arrayListOf(
        "午时 11:00-13:00",  //0
        "未时 13:00-15:00",  //1
        "申时 15:00-17:00",  //2
        "酉时 17:00-19:00",  //3
        "戌时 19:00-21:00",  //4
        "亥时 21:00-23:00",  //5
        "子时 23:00-01:00",  //6
        "丑时 01:00-03:00",  //7
        "寅时 03:00-05:00",  //8
        "卯时 05:00-07:00",  //9
        "辰时 07:00-09:00",  //10
        "巳时 09:00-11:00",  //11
    )
    /**
     * Adapter for the expandable analysis sections (xiyiList) in mRecycle1; its expand button is
     * wired in initAnysisRecycle.
     */
    private val mAnasylsAdapter: ReportInfoAdapter by lazy { ReportInfoAdapter() }
    /**
     * Per-sign summary rows rebuilt in onReportLoaded. The avgLive observer also searches them by
     * name to attach a row to each statistic card, so cards see whatever rows exist when averages
     * arrive.
     */
    private val listInfo = mutableListOf<ReportBean.HrInfo>()
    /**
     * Grid of average values built by setAnalysisInfo, shown in recyclerViewGridding with two
     * columns.
     */
    private val healthSignDataGriddingAdapter by lazy { HealthSignDataAdapter() }
    private val signDataGriddingList = mutableListOf<SignDataBean>()
    private val signDataList = mutableListOf<String>()
    private var mWeekPickerView: OptionsPickerView<String>? = null
    /**
     * Built on each use from infoLive's current value, so it must not be touched before infoLive
     * holds data or the !! throws. The message follows the most recently loaded report.
     */
    private val tipDialog get() = run {
        // Status 0 to 3 picks the no-data, healthy, sub-healthy or disease tip, and any other
        // value picks the modeling tip. The dialog's trailing callback does nothing.
        HealthDialog(
            this@HealthWeekMonthHourReportAct,
            true,
            when (mViewModel.infoLive.value!!.data.analyse.status.toInt()) {
                0 -> getString(R.string.tip_nodata_data)
                1 -> getString(R.string.tip_health_data)
                2 -> getString(R.string.tip_subhealth_data)
                3 -> getString(R.string.tip_disease_data)
                else -> getString(R.string.tip_modeling)
            }
        ) { }
    }

    /**
     * Inflated on first access. setLayout returns its root, so every view reference below points
     * into this one inflated tree.
     */
    val binding: ActHealthWeekMonthHourReportBinding by lazy {
        ActHealthWeekMonthHourReportBinding.inflate(layoutInflater)
    }

    /**
     * Built with a string template, so a missing "id" extra becomes the text "null" rather than an
     * empty string. It is passed unchanged to every report and exception request.
     */
    var userId = ""
    private var titleName = ""
    /**
     * Report kind from the intent. It chooses the date format, the picker, the label substring
     * width (year 7, others 10), the uric acid time type and the share URL path.
     */
    var index: ReportVm.ReportInfoType = ReportVm.ReportInfoType.Day
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var shareType: Int = 0
    private var startEventTime = 0L
    private var dayDate: String = ""
    private var weekDate: String = ""
    var mouthDate: String = ""
    var yearDate: String = ""
    /**
     * "1" for male and "2" for female, set in onReportLoaded from the report's sex text, and
     * forwarded to the uric acid exception screen.
     */
    private var sex = "1"
    private var isEstimate = false
    /**
     * Set only while the scroll listener selects a tab, so onTabSelected ignores that selection
     * instead of scrolling the page back.
     */
    private var isScrollTable = false
    /**
     * Set when the user taps a tab and cleared by a coroutine one second later, so the scroll
     * listener doesn't re-select tabs during the resulting smooth scroll.
     */
    var isSelectTable = false
    /**
     * Date pattern for the current report kind ("yyyy-MM-dd", "yyyy-MM" or "yyyy"). The month and
     * year pickers use it to write the chosen date into mTime.
     */
    private var formatStr = ""
    /**
     * Chooses the 30-day over the 7-day estimate. It also sets the label count to nine in
     * initHealthTrendTime and leaves the middle week labels empty.
     */
    private var isNearMouth = false
    /**
     * Read from MMkv key "x1_x2_device". When true, the temperature summary row is left out unless
     * the screen is in demo mode.
     */
    private var isX1X2 = false
    /**
     * Month picker. On selection it rewrites mTime in formatStr and requests that month's report.
     * initData moves its endDate back one month first.
     */
    private val timeMonthSelect by lazy {
        TimeSelect(this) { date ->
            binding.mTime.text = SimpleDateFormat(formatStr, Locale.getDefault()).format(date)
            mViewModel.getReportInfoNeW(index, binding.mTime.text.toString(), userId, isDemonstrate)
        }
    }
    private val timSelect by lazy { TimeSelect(this) { } }
    /**
     * Year picker with day and month columns hidden. On selection it rewrites mTime as a year and
     * reloads the report.
     */
    private val timeYearSelect by lazy {
        TimeSelect(this) { date ->
            binding.mTime.text = SimpleDateFormat(formatStr, Locale.getDefault()).format(date)
            mViewModel.getReportInfoNeW(index, binding.mTime.text.toString(), userId, isDemonstrate)
        }
    }
    /**
     * Shown in demo mode in place of detail screens and the history link.
     */
    private val dialogBind by lazy {
        DialogTip(this, "需绑定健康手表，才能查看", "去绑定") { }
    }
    private val shareDialogBind by lazy {
        DialogTip(this, "需绑定健康手表，才能分享", "去绑定") { }
    }
    private val popWindow by lazy {
        PopWindowUserInfo()
    }//弹框
    /**
     * Demo mode. It is passed to every report request, swaps navigation and sharing for bind
     * prompts, and adds the suffix to the title.
     */
    var isDemonstrate = false
    /**
     * Timer that clears isSelectTable. Each tab tap cancels the previous one, so only the last
     * tap's one-second timer resets the flag.
     */
    private var launch: Job? = null

    override fun setLayout(): View = binding.root

    override fun initData() {
        super.initData()
        // Read once here. It is only consulted later, when onReportLoaded builds the temperature
        // row.
        isX1X2 = MMkvHelper.getBoolean("x1_x2_device", false)
        // Start of the viewing time; onDestroy reports the elapsed milliseconds as a duration
        // event.
        startEventTime = System.currentTimeMillis()
        isNearMouth = intent.getBooleanExtra("isNearMouth", false)
        userId = "${intent.getStringExtra("id")}"
        titleName = "${intent.getStringExtra("titleName")}"
        shareType = intent.getIntExtra("shareType", 0)
        // The caller must pass "index". A missing extra makes this non-null cast throw, and so
        // does a missing "functionList" below.
        index = intent.getSerializableExtra("index") as ReportVm.ReportInfoType
        isDemonstrate = intent.getBooleanExtra("isDemonstrate", false)
        isEstimate = intent.getBooleanExtra("isEstimate", false)
        functionList =
            intent.getParcelableArrayListExtra<DeviceFuncListBean>("functionList") as ArrayList<DeviceFuncListBean>
        // Estimate reports have a fixed rolling window. The label drawable is removed and mTime is
        // disabled so no picker opens, and initView skips initTimeSelect for them.
        if (isEstimate) {
            //预估
            binding.mTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding.mTime.isEnabled = false
            if (isNearMouth) {
                binding.mTv1.text = "近30天健康状态趋势"
                // The label text comes from CommonUtils.getSpaceTime, with 29 for the 30-day
                // window and 6 for the 7-day one.
                binding.mTime.text = CommonUtils.getSpaceTime(29)
                // setDemoMoth parses mTime as yyyy-MM to fill the demo range, so it needs mTime in
                // that shape.
                if (isDemonstrate) setDemoMoth()
            } else {
                binding.mTv1.text = "近7天健康状态趋势"
                binding.mTime.text = CommonUtils.getSpaceTime(6)
            }
        } else {
            //正式
            when (index) {
                ReportVm.ReportInfoType.Week -> {
                    formatStr = "yyyy-MM-dd"
                    binding.mTv1.text = "周健康状态趋势"
                    // weekMonday must run before selectOption, because the picker is filled from
                    // mapWeek's keys.
                    weekMonday()
                    selectOption()
                    // show the most recent week
                    mapWeek.keys.forEachIndexed { i, k ->
                        if (i == mapWeek.keys.size - 1) {
                            // Takes the last, newest key; an empty map leaves the text untouched.
                            // For Week, initView then calls initTimeSelect, which replaces this
                            // text with weekDate before the first request is sent.
                            binding.mTime.text = k
                        }
                    }
                }
                ReportVm.ReportInfoType.Month -> {
                    binding.mTv1.text = "月健康状态趋势"
                    formatStr = "yyyy-MM"
                    timSelect.showDay = false
                    val calendar: Calendar = Calendar.getInstance()
                    // A January end date is moved to December of the year before; any other
                    // month steps back one month. For example, a February end date becomes
                    // January.
                    if (timeMonthSelect.endDate[Calendar.MONTH] == 0) {
                        timeMonthSelect.endDate.add(Calendar.YEAR, -1)
                        timeMonthSelect.endDate[Calendar.MONTH] = Calendar.DECEMBER
                    } else {
                        timeMonthSelect.endDate.add(Calendar.MONTH, -1)
                    }
                    // The shown month is the previous one, with the month number zero-padded. In
                    // March the label reads 03 minus one, giving the year followed by -02; in
                    // January, add(MONTH, -1) also rolls the year back, giving the previous year's
                    // -12.
                    calendar.add(Calendar.MONTH, -1)
                    val month = calendar[Calendar.MONTH] + 1
                    binding.mTime.text =
                        "${calendar[Calendar.YEAR]}-${if (month > 9) month else "0$month"}"
                    if (isDemonstrate) setDemoMoth()
                }
                ReportVm.ReportInfoType.Year -> {
                    binding.mTv1.text = "本年度健康状态趋势"
                    formatStr = "yyyy"
                    timeYearSelect.showDay = false
                    timeYearSelect.showMonth = false
                    val calendar: Calendar = Calendar.getInstance()
                    // Moves to December of the previous year, so the default year report is the
                    // last full year. The label shows only that year.
                    calendar.set(
                        calendar[Calendar.YEAR] - 1,
                        Calendar.DECEMBER,
                        calendar.getActualMaximum(Calendar.DATE)
                    )
                    // The year picker's end date is set to the same December day, so its range
                    // ends with the previous year.
                    timeYearSelect.endDate[calendar[Calendar.YEAR], calendar[Calendar.MONTH]] =
                        calendar[Calendar.DATE]
                    binding.mTime.text = calendar[Calendar.YEAR].toString()
                }
                else -> {}
            }

            // The AI chat entry is only wired for non-estimate reports.
            binding.rxAi.setOnClickListener {
                RouteManager.goAct(
                    "/mine/com/weltero/health/act/AiKeFuChatAct",
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val endEventTimeT = System.currentTimeMillis()
        val diffT = endEventTimeT - startEventTime
        // Reports how long the screen was open, from startEventTime to now, under
        // LookAllReportDetails.
        onEventDuration(this, UmengEventId.LookAllReportDetails, "", diffT)
    }




    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        if (isDemonstrate) {
            // Demo mode is marked in the title with the "(演示模式)" suffix.
            binding.title.mTvTitle.text = "$titleName(演示模式)"
        } else {
            binding.title.mTvTitle.text = titleName
        }
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        //如果不是评估报告,可分享
        val mIvReight = binding.title.mIvReight
        // Estimate reports cannot be shared, so the share icon is hidden for them.
        mIvReight.visibility = if (isEstimate) GONE else VISIBLE
        mIvReight.setImageResource(R.mipmap.icon_share)
        // In demo mode the bind prompt replaces sharing. Otherwise the share is recorded first,
        // and share() only runs when shareLive reports code 0.
        mIvReight.setOnClickListener {
            if (isDemonstrate) {
                shareDialogBind.show()
                return@setOnClickListener
            }
            mViewModel.shareRecordRequest()
        }


        // Tab tap: scrolls the page to the chosen section. Selections made by the scroll listener
        // are ignored while isScrollTable is set.
        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                if (!isScrollTable) {
                    Log.e("mTag", "选择的" + tab?.position!!)
                    isSelectTable = true
                    launch?.cancel()
                    // falls back to the first item when no title matches
                    val indexOf = xiyiList.indexOfFirst {
                        mTitless[tab.position] == it.name
                    }.coerceAtLeast(0)
                    // Section positions come from laid-out children of mRecycle1, so nothing
                    // scrolls before the list has children. indexOf is used directly as a child
                    // index, so it relies on child i being section i of xiyiList.
                    if (binding.mRecycle1.childCount > 0) {
                        //滚动距离上部分距离
                        val scrollDy = binding.mRecycle1.top
                        //滚动距离下部分距离
                        val top = binding.mRecycle1[indexOf].top
                        // The first three titles scroll to the user header. Sections inside the
                        // list scroll to the list's top plus that child's top, and the last two go
                        // to their own containers.
                        when (mTitless[tab.position]) {
                            "器官功能分析" -> {
                                binding.scrollView.smoothScrollTo(0, binding.clUserTitle.top)
                            }
                            "健康状态趋势" -> {
                                binding.scrollView.smoothScrollTo(0, binding.clUserTitle.top)
                            }
                            "用户信息" -> {
                                binding.scrollView.smoothScrollTo(0, binding.clUserTitle.top)
                            }
                            "运动指导" -> {
                                binding.scrollView.smoothScrollTo(0, scrollDy + top)
                            }
                            "饮食指导" -> {
                                binding.scrollView.smoothScrollTo(0, scrollDy + top)
                            }
                            "睡眠方案建议" -> {
                                binding.scrollView.smoothScrollTo(0, scrollDy + top)
                            }
                            "营养方案建议" -> {
                                binding.scrollView.smoothScrollTo(0, scrollDy + top)
                            }
                            "中医分析" -> {
                                binding.scrollView.smoothScrollTo(0, scrollDy + top)
                            }
                            "西医分析" -> {
                                binding.scrollView.smoothScrollTo(0, scrollDy + top)
                            }
                            "中医养生指导" -> {
                                binding.scrollView.smoothScrollTo(0, scrollDy + top)
                            }
                            "西医指导" -> {
                                binding.scrollView.smoothScrollTo(0, scrollDy + top)
                            }
                            "统计分析" -> {
                                binding.scrollView.smoothScrollTo(0, binding.clStatistics.top)
                            }
                            "综合分析" -> {
                                binding.scrollView.smoothScrollTo(0, binding.mLinAllInfo.top)
                            }
                            else -> {
                            }
                        }
                    }
                    // The one-second delay spans the smooth scroll. Clearing isSelectTable earlier
                    // would let the scroll listener pick a tab mid-scroll.
                    launch = GlobalScope.launch {
                        delay(1000L)
                        isSelectTable = false
                    }
                }
            }


            override fun onTabUnselected(p0: XTabLayout.Tab?) {
            }

            override fun onTabReselected(p0: XTabLayout.Tab?) {
            }

        })
        // Coarse scroll-to-tab sync with three zones.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (!isSelectTable) {
                // Checks run from the lowest section up, because tops grow down the page. For
                // example, a scrollY between clStatistics.top and mLinAllInfo.top selects "统计分析".
                // Without a function list those titles are absent, indexOf gives -1 and no tab is
                // selected.
                val title = when {
                    scrollY >= binding.mLinAllInfo.top -> "综合分析"
                    scrollY >= binding.clStatistics.top -> "统计分析"
                    else -> "用户信息"
                }
                val position = mTitless.indexOf(title)
                if (position >= 0) {
                    // keeps the tab listener from scrolling back
                    isScrollTable = true
                    binding.xTablayout.getTabAt(position)?.select()
                    isScrollTable = false
                }
            }
        })


        // Estimate reports have no period picker.
        if (!isEstimate) {
            initTimeSelect()
        }
        // The demo month shows the fixed start-end range filled by setDemoMoth instead of the
        // trend date labels.
        if (isDemonstrate) {
            if (index == ReportVm.ReportInfoType.Month) {
                binding.llDemoTime.visibility = VISIBLE
                binding.mLinTime.visibility = GONE
            }
        }
        if (isDemonstrate) {
            binding.tvGuid.text = "退出演示模式"
        } else {
            binding.tvGuid.visibility = GONE
            binding.vDemoShow.visibility = GONE
        }
        binding.tvGuid.setOnClickListener {
            finish()
        }
        // Toggles the popup on the view's selected state. A selected view shows the popup and
        // clears the flag; an unselected one sets the flag, restores full window alpha and
        // dismisses it.
        binding.llB.setOnClickListener {
            if (binding.llB.isSelected) {
                binding.llB.isSelected = false
                popWindow.showAsDropDown(binding.llB)
                return@setOnClickListener
            } else {
                binding.llB.isSelected = true
                popWindow.backgroundAlpha(this, 1F)
                popWindow.dismiss()
                return@setOnClickListener
            }
        }
        // The popup's content is set up from pop_report here, before any click can show it.
        popWindow.run {
            myPopWindow(this@HealthWeekMonthHourReportAct, R.layout.pop_report)
        }
        // Must run before any report arrives. showHealthTrendTime writes into the label arrays by
        // index and would fail on empty arrays.
        initHealthTrendTime()
        // Colors the dot beside each health-count legend entry.
        changeTopShape(R.color.col_9BDd, binding.status1)
        changeTopShape(R.color.col_9BD, binding.status2)
        changeTopShape(R.color.col_FDA481, binding.status3)
        changeTopShape(R.color.col_7b8, binding.status0)
        changeTopShape(R.color.col_EFF, binding.status4)
        // Adapters are attached before the request, so onReportLoaded can fill them as soon as
        // data arrives.
        initAnysisRecycle()
        initRecycle()
        initRecycleInfo()
        // The first call runs with an empty list, so it only sets the no-data text and legend dots
        // and then returns.
        initBarChart()
        // The first report request uses whatever text mTime holds now. For Week that is weekDate
        // from initTimeSelect. Day and other kinds send no request here.
        when (index) {
            ReportVm.ReportInfoType.Week -> {
                mViewModel.getReportInfoNeW(index, binding.mTime.text.toString(), userId, isDemonstrate)
            }
            ReportVm.ReportInfoType.Month -> {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.MONTH, -1)
                mViewModel.getReportInfoNeW(
                    index, binding.mTime.text.toString(), userId, isDemonstrate
                )
            }
            ReportVm.ReportInfoType.Year -> {
                mViewModel.getReportInfoNeW(index, binding.mTime.text.toString(), userId, isDemonstrate)
            }
            else -> {
            }
        }
        // Average values grid: two columns with grid lines.
        binding.recyclerViewGridding.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerViewGridding.adapter = healthSignDataGriddingAdapter
        binding.recyclerViewGridding.addItemDecoration(GridLineItemDecoration(this))

    }


    /**
     * Finer scroll-to-tab sync. It walks mRecycle1's children from the bottom up and selects the
     * tab of the first section whose top, offset by the list's top, has been passed. isScrollTable
     * stays set while selecting so onTabSelected doesn't scroll back.
     */
    private fun mListener() {
        //监听滚动通知tab切换
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (mTitless.size > 0 && !isSelectTable) {
                Log.e("mTag", "移动的$scrollY")
                isScrollTable = true
                var tabPositions = binding.xTablayout.selectedTabPosition
                // Sections below the list use the last two tab positions, which onReportLoaded
                // only adds when a function list exists.
                if (scrollY >= binding.mLinAllInfo.top) {
                    //报告单
                    if (tabPositions != mTitless.size - 1) {
                        binding.xTablayout.getTabAt(mTitless.size - 1)?.select()
                    }
                } else if (scrollY >= binding.clStatistics.top) {
                    //数据分析
                    if (tabPositions != mTitless.size - 2) {
                        binding.xTablayout.getTabAt(mTitless.size - 2)?.select()
                    }
                } else if (scrollY >= binding.mRecycle1.top) {
                    // Each branch checks that the child exists (count minus k greater than zero)
                    // before reading it, then maps the list position to a tab with getTabPosition.
                    if (binding.mRecycle1.childCount - 1 > 0 && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 1].top) {
                        //底部第一个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 1)) {
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 1))?.select()
                        }
                    } else if (binding.mRecycle1.childCount - 2 > 0 && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 2].top) {
                        //底部第2个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 2)) {
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 2))?.select()
                        }
                    } else if (binding.mRecycle1.childCount - 3 > 0 && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 3].top) {
                        //底部第3个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 3)) {
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 3))?.select()
                        }
                    } else if (binding.mRecycle1.childCount - 4 > 0 && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 4].top) {
                        //底部第4个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 4)) {
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 4))?.select()
                        }
                    } else if (binding.mRecycle1.childCount - 5 > 0 && getListPosition(binding.mRecycle1.childCount - 5) != "西医指导" && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 5].top) {
                        //底部第5个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 5)) {
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 5))?.select()
                        }
                    } else if (binding.mRecycle1.childCount - 5 > 0 && getListPosition(binding.mRecycle1.childCount - 5) == "西医指导" && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 5].top) {
                        //底部第6个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 6)) {
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 6))?.select()
                        }
                    } else if (binding.mRecycle1.childCount - 6 > 0 && getListPosition(binding.mRecycle1.childCount - 6) != "中医养生指导" && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 6].top) {
                        //底部第7个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 6)) {
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 6))?.select()
                        }
                    } else if (binding.mRecycle1.childCount - 6 > 0 && getListPosition(binding.mRecycle1.childCount - 6) == "中医养生指导" && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 6].top) {
                        //底部第8个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 7)) {
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 7))?.select()
                        }
                    } else if (binding.mRecycle1.childCount - 7 > 0 && getListPosition(binding.mRecycle1.childCount - 7) != "中医养生指导" && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 7].top) {
                        //底部第9个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 7)) {
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 7))?.select()
                        }
                    } else if (binding.mRecycle1.childCount - 7 > 0 && getListPosition(binding.mRecycle1.childCount - 7) == "中医养生指导" && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 7].top) {
                        //底部第8个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 8)) {
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 8))?.select()
                        }
                    } else if (binding.mRecycle1.childCount - 8 > 0 && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 8].top) {
                        //底部第9个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 8)) {
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 8))?.select()
                        }
                    } else if (scrollY >= binding.mRecycle1.top + binding.mRecycle1[1].top) {
                        if (tabPositions != getTabPosition(1)) {
                            binding.xTablayout.getTabAt(getTabPosition(1))?.select()
                        }
                    } else if (scrollY >= binding.mRecycle1.top + binding.mRecycle1[3].top) {
                        if (tabPositions != getTabPosition(3)) {
                            binding.xTablayout.getTabAt(getTabPosition(3))?.select()
                        }
                    } else {
                        if (tabPositions != getTabPosition(0)) {
                            binding.xTablayout.getTabAt(getTabPosition(0))?.select()
                        }
                    }
                } else if (scrollY >= binding.child.llApparatusTitle.top) {
                    //设备列表
                    if (tabPositions != 0) {
                        binding.xTablayout.getTabAt(0)?.select()
                    }
                } else if (scrollY >= binding.clChartTitle.top) {
                    //趋势图
                    if (tabPositions != 0) {
                        binding.xTablayout.getTabAt(0)?.select()
                    }
                } else if (scrollY >= binding.clUserTitle.top) {
                    //报告信息
                    if (tabPositions != 0) {
                        binding.xTablayout.getTabAt(0)?.select()
                        binding.xTablayout.setScrollPosition(0, 0f, true);
                    }
                }
                // Cleared after all selections so later tab taps are handled again.
                isScrollTable = false
            }
        })
    }


    /**
     * Finds the tab whose title equals the name of section listPosition. It returns 0 when no tab
     * has that name, as with "中医养生指导", and throws if listPosition is outside xiyiList.
     */
    private fun getTabPosition(listPosition: Int): Int {
        var tabPosition = 0
        for (i in mTitless.indices) {
            if (mTitless[i] == xiyiList[listPosition].name) {
                tabPosition = i
                break
            }
        }
        return tabPosition
    }

    /**
     * Name of the section at that list position, or "" when the position is out of range.
     */
    private fun getListPosition(title: Int): String {
        for (i in xiyiList.indices) {
            if (title == i) {
                return xiyiList[i].name
            }
        }
        return ""
    }

    /**
     * Closes the screen only in demo mode; otherwise the click does nothing.
     */
    private fun onBackClick(act: HealthWeekMonthHourReportAct, it: View) {
        if (act.isDemonstrate) {
            act.finish()
        }
    }

    /**
     * Opens the data-source web page right away and also makes mTvTip1 open the same page on later
     * taps.
     */
    private fun onDataSourceClick(act: HealthWeekMonthHourReportAct, it: View) {
        act.bundle.clear()
        act.bundle.putString("title", "数据来源")
        act.bundle.putString("url", "https://report-host.example/api//static/app/dataSource.html")
        RouteManager.goAct("/base/com/weltero/base/act/WebAct", act.bundle)
        act.binding.mTvTip1.setOnClickListener {
            act.bundle.clear()
            act.bundle.putString("title", "数据来源")
            act.bundle.putString("url", "https://report-host.example/api//static/app/dataSource.html")
            RouteManager.goAct("/base/com/weltero/base/act/WebAct", act.bundle)
        }
    }

    private fun initAnysisRecycle() {
        binding.mRecycle1.adapter = mAnasylsAdapter
        binding.mRecycle1.layoutManager = LinearLayoutManager(this)
        mAnasylsAdapter.addChildClickViewIds(R.id.mExpans)
        // The expand button carries the section's text view as its tag. isLaunch becomes true when
        // that text is at 3 lines and false otherwise, and the row is re-bound so the adapter
        // applies it.
        mAnasylsAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as MyReportBean
            // the clicked view carries the expandable text view as its tag
            item.isLaunch = (view.tag as TextView).maxLines == 3
            mAnasylsAdapter.notifyItemChanged(position)
        }
    }

    private fun initRecycle() {
        binding.mRecycle.adapter = mAdapter
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
    }

    private fun initRecycleInfo() {
        binding.mRecycleInfo.adapter = infoAdapter
        binding.mRecycleInfo.layoutManager = GridLayoutManager(this, 2)
        binding.mRecycleInfo.addItemDecoration(GridDividerItemDecoration(0, 2))
    }

    private fun initBarChart() {
        // Clears old data first, so a report without valid entries leaves the chart showing the
        // no-data text.
        binding.mBar.clear()
        binding.mBar.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBar.setNoDataTextColor(ContextCompat.getColor(this, R.color.col_455))

        // Legend dots use the same two colors as the stacked bar segments set below.
        setSleepBg(v = binding.m1, drawableId = R.color.col_5a5)
        setSleepBg(v = binding.m2, drawableId = R.color.col_b1b)

        // The rest of the setup needs entries, because the x-axis formatter indexes into list.
        if (list.isNullOrEmpty()) return

        // Each entry is a stacked pair of min and max values, colored col_b1b then col_5a5, in
        // that order.
        val dataSet = BarDataSet(list, "").apply {
            stackLabels = arrayOf("", "")
            valueTextColor = ContextCompat.getColor(this@HealthWeekMonthHourReportAct, R.color.col_455)
            setColors(
                ContextCompat.getColor(this@HealthWeekMonthHourReportAct, R.color.col_b1b),
                ContextCompat.getColor(this@HealthWeekMonthHourReportAct, R.color.col_5a5),
            )
        }
        val barData = BarData(dataSet)
        // Width is in x units, and entries sit one unit apart, so bars fill a fifth of each slot.
        barData.barWidth = 0.2f
        binding.mBar.data = barData

        val matrix = Matrix()
        // A 1.1 horizontal zoom with dragging on and scaling off lets the user pan slightly past
        // the visible width but not zoom.
        matrix.postScale(1.1f, 1f)
        binding.mBar.viewPortHandler.refresh(matrix, binding.mBar, false)

        binding.mBar.setBackgroundColor(Color.WHITE)
        binding.mBar.description.isEnabled = false
        binding.mBar.legend.isEnabled = false
        binding.mBar.setTouchEnabled(true)
        binding.mBar.setDragEnabled(true)
        binding.mBar.setScaleEnabled(false)

        binding.mBar.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.mBar.axisRight.isEnabled = false

        val x = binding.mBar.xAxis
        x.granularity = 1f
        x.textColor = ContextCompat.getColor(this@HealthWeekMonthHourReportAct, R.color.col_92a)
        x.isEnabled = true
        x.setDrawGridLines(false)
        x.setDrawAxisLine(true)
        x.setAxisLineDashedLine(DashPathEffect(floatArrayOf(5F, 5F), 0f))
        x.position = XAxis.XAxisPosition.BOTTOM
        // Converts an x position back to an entry. For example, 2.0 reads list[2]. Its data holds
        // start_time in seconds, which is multiplied by 1000 and printed as MM-dd; positions
        // outside the list print nothing.
        x.valueFormatter = IAxisValueFormatter { value, _ ->
            val index = value.toInt()
            if (index < 0 || index >= list.size) {
                return@IAxisValueFormatter ""
            }
            val time = list[index].data.toString().toLong() * 1000
            RxTimeTool.milliseconds2String(time, SimpleDateFormat("MM-dd"))
        }

        val y = binding.mBar.axisLeft
        y.setGridDashedLine(DashPathEffect(floatArrayOf(5F, 5F), 0f))
        y.axisMinimum = 0f
        y.gridColor = ContextCompat.getColor(this@HealthWeekMonthHourReportAct, R.color.col_92a)
        y.setDrawGridLines(true)
        y.setDrawZeroLine(false)
        y.setDrawAxisLine(false)
    }

    private fun initTimeSelect() {
        val now = Date()
        // dayDate and mouthDate start from today, but for Month and Year the values below come
        // from the label initData already set.
        dayDate = TimeUtils.date2String(now, "yyyy-MM-dd")
        weekDate = com.weltero.common.TimeUtils.previousWeekDateRange
        mouthDate = TimeUtils.date2String(now, "yyyy-MM")
        when (index) {
            ReportVm.ReportInfoType.Day -> {
            }

            ReportVm.ReportInfoType.Week -> {
                // Week labels are replaced with the previous week's range string, in the same
                // "start至end" shape the bottom sheet offers.
                binding.mTime.text = weekDate
            }

            ReportVm.ReportInfoType.Month -> {
                mouthDate = binding.mTime.text.toString()
            }

            ReportVm.ReportInfoType.Year -> {
                yearDate = binding.mTime.text.toString()
            }

            else -> {}
        }
        // Week opens the bottom sheet of past weeks, and Month and Year open their TimeSelect
        // pickers.
        binding.mTime.setOnClickListener {
            when (index) {
                ReportVm.ReportInfoType.Week -> bottomSheetDialog?.show()
                ReportVm.ReportInfoType.Month -> timeMonthSelect.selectTimeWithYearMonth(it, "yyyy-MM")
                ReportVm.ReportInfoType.Year -> timeYearSelect.selectTimeWithYear(it, "yyyy")
                else -> {}
            }
        }
        // Built after the click listener but before any click can happen.
        initBottomDialog()
    }

    private fun initBottomDialog() {
        // The sheet is built once and reused, so its week list reflects the day it was first
        // built.
        if (bottomSheetDialog == null) {
            val dialog = BottomSheetDialog(this)
            bottomSheetDialog = dialog
            val view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_layout, null)
            dialog.setContentView(view)
            val wv = view.findViewById<WheelView>(R.id.wheelView)
            wv.setCyclic(false)
            // Weeks come newest first from buildWeekLower26, so the wheel opens on last complete
            // week.
            wv.adapter = ArrayWheelAdapter(buildWeekLower26())
            // The peek height is 60% of the screen. For example, 2000 px gives 1200. The sheet
            // can't be swiped away and opens fully expanded.
            val sheetHeight = (resources.displayMetrics.heightPixels * 0.6).toInt()
            dialog.behavior.peekHeight = sheetHeight
            dialog.behavior.isHideable = false
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val cancelBtn = view.findViewById<TextView>(R.id.cancel_button)
            val confirmBtn = view.findViewById<TextView>(R.id.confirm_button)

            cancelBtn.setOnClickListener {
                dialog.dismiss()
            }

            confirmBtn.setOnClickListener {
                val index = wv.currentItem
                val adapter = wv.adapter
                binding.mTime.text = adapter.getItem(index).toString()
                weekDate = binding.mTime.text.toString()
                // this.index is needed because the local val index above shadows the report kind
                // with the wheel position.
                mViewModel.getReportInfoNeW(this.index, binding.mTime.text.toString(), userId, isDemonstrate)
                dialog.dismiss()
            }
        }
    }

    fun setDemoMoth() {
        val cal = Calendar.getInstance()
        // mTime must hold yyyy-MM, or parse throws.
        cal.time = SimpleDateFormat("yyyy-MM").parse(binding.mTime.text.toString())!!
        val mouth = cal.get(Calendar.MONTH) + 1
        // The last day of that month gives the range end. For example, month 04 has 30 days and
        // shows "04-01" to "04-30"; months and days below 10 are zero-padded.
        val days = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val mStr = if (mouth < 10) {
            "0$mouth"
        } else {
            mouth.toString()
        }
        val dStr = if (days < 10) {
            "0$days"
        } else {
            days.toString()
        }
        binding.tvStart.text = "$mStr-01"
        binding.tvEnd.text = "$mStr-$dStr"
    }

    private fun changeTopShape(colorId: Int, view: TextView) {
        val drawable =
            ContextCompat.getDrawable(this@HealthWeekMonthHourReportAct, R.drawable.shape_dot_481)
        val gradientDrawable = drawable as GradientDrawable
        // mutate gives this drawable its own state, so recoloring one dot does not recolor other
        // users of shape_dot_481.
        gradientDrawable.mutate()
        gradientDrawable.setColor(
            ContextCompat.getColor(
                this@HealthWeekMonthHourReportAct, colorId
            )
        ) // 设置颜色
        // Bounds are required because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws with the bounds as set.
        gradientDrawable.setBounds(
            0, 0, gradientDrawable.minimumWidth, gradientDrawable.minimumHeight
        ) // 设置边界
        view.setCompoundDrawables(drawable, null, null, null)
    }


    /**
     *  健康趋势时间计算
     */
    private fun initHealthTrendTime() {
        // Label count is dayCount + 1, because the loops are inclusive. Day gives 2 labels, Week
        // and Month give 7, Year gives 11 and the 30-day estimate gives 9. Both label rows get the
        // same count.
        var dayCount = 1
        when (index) {
            ReportVm.ReportInfoType.Week, ReportVm.ReportInfoType.Month -> dayCount = 6
            ReportVm.ReportInfoType.Year -> dayCount = 10
            else -> {}
        }
        if (isNearMouth) dayCount = 8
        for (i in 0..dayCount) {
            // A zero width with weight 1 splits the row evenly among the labels.
            val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.weight = 1f
            layoutParams.gravity = Gravity.CENTER
            organTimeTvArray.add(getTimeTextView(binding.child.mOrganHealthTime, layoutParams))
        }
        for (i in 0..dayCount) {
            val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.weight = 1f
            layoutParams.gravity = Gravity.CENTER
            healthTimeTvArray.add(getTimeTextView(binding.mLinTime, layoutParams))
        }
    }

    private fun getTimeTextView(
        linearLayout: ViewGroup, layoutParams: LinearLayout.LayoutParams
    ): TextView {
        // Each label is added to the given row and returned, so callers keep it in their array for
        // later text updates.
        val tv = TextView(this@HealthWeekMonthHourReportAct)
        tv.setTextColor(
            ContextCompat.getColor(
                this@HealthWeekMonthHourReportAct, R.color.col_313
            )
        )
        tv.textSize = 12f
        tv.gravity = Gravity.CENTER
        linearLayout.addView(tv, layoutParams)
        return tv
    }

    private fun buildWeekLower26(): List<String> {
        // Weeks run Monday to Sunday, starting from the week one year ago.
        val calendarStart = Calendar.getInstance()
        // 设置一周的第一天为周一
        calendarStart.firstDayOfWeek = Calendar.MONDAY
        calendarStart.add(Calendar.YEAR, -1)
        val calendarEnd = Calendar.getInstance()
        val weekList = ArrayList<String>()
        val tempCalendar = calendarStart.clone() as Calendar
        tempCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        while (tempCalendar.before(calendarEnd)) {
            val endOfWeek = tempCalendar.clone() as Calendar
            endOfWeek.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            // The current week is skipped until its Sunday has passed, so only complete weeks are
            // listed, about 52 of them.
            if (endOfWeek.after(Calendar.getInstance())) {
                break
            }
            val startDateStr = SimpleDateFormat("yyyy-MM-dd").format(tempCalendar.time)
            val endDateStr = SimpleDateFormat("yyyy-MM-dd").format(endOfWeek.time)
            // Each item is "start至end". share() and the uric acid request later split on "至".
            weekList.add("$startDateStr" + "至" + endDateStr)
            tempCalendar.add(Calendar.WEEK_OF_YEAR, 1)
        }
        // Newest first, so wheel position 0 is last complete week.
        weekList.reverse()
        return weekList
    }

    private fun setSleepBg(v: TextView, drawableId: Int) {
        val drawable =
            ContextCompat.getDrawable(this@HealthWeekMonthHourReportAct, R.drawable.shape_status)
        // Same bounds rule as changeTopShape, because setCompoundDrawables draws with the given
        // bounds.
        val gradientDrawable = drawable as GradientDrawable
        gradientDrawable.setColor(
            ContextCompat.getColor(
                this@HealthWeekMonthHourReportAct, drawableId
            )
        ) // 设置颜色
        gradientDrawable.mutate()
        gradientDrawable.setBounds(
            0, 0, gradientDrawable.minimumWidth, gradientDrawable.minimumHeight
        ) // 设置边界
        v.setCompoundDrawables(drawable, null, null, null)
    }

    override fun liveObserver() {
        // Turns the uric acid "high" records into parallel value and time lists and opens the uric
        // acid exception screen with them and the user's sex.
        mViewModel.exceptionUricAcidData.observe(this) {
            val listVaule = ArrayList<String>()
            val listTime = ArrayList<String>()
            with(it.data as UricAcidExcpBean) {
                high.forEach { item ->
                    listVaule.add("${item.data}")
                    listTime.add(item.time)
                }
            }
            bundle.clear()
            bundle.putString("sex", sex)
            bundle.putString(BaseExceptionDataAct.exceptionKey, "尿酸异常数据")
            bundle.putStringArrayList(BaseExceptionDataAct.exceptionList, listVaule)
            bundle.putStringArrayList(BaseExceptionDataAct.exceptionListTime, listTime)
            RouteManager.goAct("/health/com/weltero/health/act/UricAcidExceptionAct", bundle)
        }
        // onReportLoaded lives in the companion object, so the activity is passed in.
        mViewModel.infoLive.observe(this) {
            onReportLoaded(this, it)
        }



        // 按设备支持的功能逐项生成统计卡片
        mViewModel.avgLive.observe(this, {
            val list = mutableListOf<CommonReportBean>()
            for (bean in functionList) {
                when (bean.type) {
                    "bloodFat" -> {
                        val card: CommonReportBean
                        // When there is no blood fat block, a placeholder card still appears with
                        // count 1 and one normal and one abnormal.
                        if (it.data.bloodFat == null) {
                            card = CommonReportBean().apply {
                                title = "血脂"
                                count = 1
                                listNum.add(1)
                                listNum.add(1)
                                listName.add("正常")
                                listName.add("异常")
                                if (listInfo.size > 0) {
                                    for (info in listInfo) {
                                        if (info.name == "血脂") {
                                            synthesizeList = info
                                        }
                                    }
                                }
                                isShow = true
                            }
                        } else {
                            card = CommonReportBean().apply {
                                title = "血脂"
                                count = it.data.bloodFat.count
                                listNum.add(it.data.bloodFat.normal)
                                listNum.add(it.data.bloodFat.abnormal)
                                listName.add("正常")
                                listName.add("异常")
                                if (listInfo.size > 0) {
                                    for (info in listInfo) {
                                        if (info.name == "血脂") {
                                            synthesizeList = info
                                        }
                                    }
                                }
                                isShow = true
                            }
                        }
                        list.add(card)
                    }
                    "hr" -> {
                        val card = CommonReportBean().apply {
                            title = "心率"
                            count = it.data.hrMean.count
                            listNum.add(it.data.hrMean.normal)
                            listNum.add(it.data.hrMean.bradycardia)
                            listNum.add(it.data.hrMean.tachycardia)
                            listName.add("正常")
                            listName.add("心动过缓")
                            listName.add("心动过速")
                            if (listInfo.size > 0) {
                                for (info in listInfo) {
                                    if (info.name == "心率") {
                                        synthesizeList = info
                                    }
                                }
                            }
                            isShow = true
                        }
                        list.add(card)
                    }
                    "so" -> {
                        val card = CommonReportBean().apply {
                            title = "血氧"
                            count = it.data.soMean.count
                            listNum.add(it.data.soMean.normal)
                            listNum.add(it.data.soMean.deficiency)
                            listNum.add(it.data.soMean.hyoxemia)
                            listName.add("正常")
                            listName.add("供氧不足")
                            listName.add("低血氧")
                            if (listInfo.size > 0) {
                                for (info in listInfo) {
                                    if (info.name == "血氧") {
                                        synthesizeList = info
                                    }
                                }
                            }
                            isShow = true
                        }
                        list.add(card)
                    }
                    "dbp" -> {
                        val card = CommonReportBean().apply {
                            title = "血压"
                            count = it.data.dbMean.count
                            listNum.add(it.data.dbMean.normal)
                            listNum.add(it.data.dbMean.hypotension)
                            listNum.add(it.data.dbMean.first)
                            listNum.add(it.data.dbMean.two)
                            listNum.add(it.data.dbMean.three)
                            listName.add("正常")
                            listName.add("低血压")
                            listName.add("一级高血压")
                            listName.add("二级高血压")
                            listName.add("三级高血压")
                            if (listInfo.size > 0) {
                                for (info in listInfo) {
                                    if (info.name == "血压") {
                                        synthesizeList = info
                                    }
                                }
                            }
                            isShow = true
                        }
                        list.add(card)
                    }
                    "resp" -> {
                        val card = CommonReportBean().apply {
                            title = "呼吸率"
                            count = it.data.respiratoryMean.count
                            listNum.add(it.data.respiratoryMean.normal)
                            listNum.add(it.data.respiratoryMean.oligopnea)
                            listNum.add(it.data.respiratoryMean.tachypnea)
                            listName.add("正常")
                            listName.add("呼吸过缓")
                            listName.add("呼吸过速")
                            if (listInfo.size > 0) {
                                for (info in listInfo) {
                                    if (info.name == "呼吸率") {
                                        synthesizeList = info
                                    }
                                }
                            }
                            isShow = true
                        }
                        list.add(card)
                    }
                    "step" -> {
                        // Step and sleep cards carry no counts and have isShow false.
                        val card = CommonReportBean().apply {
                            title = "运动"
                            if (listInfo.size > 0) {
                                for (info in listInfo) {
                                    if (info.name == "运动") {
                                        synthesizeList = info
                                    }
                                }
                            }
                            isShow = false
                        }
                        list.add(card)
                    }
                    "temp" -> {
                        val card = CommonReportBean().apply {
                            title = "体温"
                            count = it.data.tempMean.count
                            listNum.add(it.data.tempMean.normal)
                            listNum.add(it.data.tempMean.low)
                            listNum.add(it.data.tempMean.centre)
                            listNum.add(it.data.tempMean.tall)
                            listNum.add(it.data.tempMean.ultrahyperpyexia)
                            listName.add("正常")
                            listName.add("低热")
                            listName.add("中热")
                            listName.add("高热")
                            listName.add("超高热")
                            if (listInfo.size > 0) {
                                for (info in listInfo) {
                                    if (info.name == "体温") {
                                        synthesizeList = info
                                    }
                                }
                            }
                            isShow = true
                        }
                        list.add(card)
                    }
                    "uric" -> {
                        val card: CommonReportBean
                        // A missing uric acid block gives the same kind of one-and-one placeholder
                        // as blood fat.
                        if (it.data.uricAcid == null) {
                            card = CommonReportBean().apply {
                                title = "尿酸"
                                count = 1
                                listNum.add(1)
                                listNum.add(1)
                                listName.add("正常")
                                listName.add("高尿酸")
                                if (listInfo.size > 0) {
                                    for (info in listInfo) {
                                        if (info.name == "尿酸") {
                                            synthesizeList = info
                                        }
                                    }
                                }
                                isShow = true
                            }
                        } else {
                            card = CommonReportBean().apply {
                                title = "尿酸"
                                count = it.data.uricAcid.count
                                listNum.add(it.data.uricAcid.normal)
                                listNum.add(it.data.uricAcid.high)
                                listName.add("正常")
                                listName.add("高尿酸")
                                if (listInfo.size > 0) {
                                    for (info in listInfo) {
                                        if (info.name == "尿酸") {
                                            synthesizeList = info
                                        }
                                    }
                                }
                                isShow = true
                            }
                        }
                        list.add(card)
                    }
                    "sleep" -> {
                        val card = CommonReportBean().apply {
                            title = "睡眠"
                            if (listInfo.size > 0) {
                                for (info in listInfo) {
                                    if (info.name == "睡眠") {
                                        synthesizeList = info
                                    }
                                }
                            }
                            isShow = false
                        }
                        list.add(card)
                    }
                    "sugar" -> {
                        // A zero count gives a card with all three counts at 0.
                        if (it.data.bloodsugar.count != 0) {
                            val card = CommonReportBean().apply {
                                title = "血糖"
                                count = it.data.bloodsugar.count
                                listNum.add(it.data.bloodsugar.bloodsugarNormal)
                                listNum.add(it.data.bloodsugar.bloodsugarHigh)
                                listNum.add(it.data.bloodsugar.bloodsugarLow)
                                listName.add("正常")
                                listName.add("血糖过高")
                                listName.add("血糖过低")
                                if (listInfo.size > 0) {
                                    for (info in listInfo) {
                                        if (info.name == "血糖") {
                                            synthesizeList = info
                                        }
                                    }
                                }
                                isShow = true
                            }
                            list.add(card)
                        } else {
                            // 没有血糖记录时各项计为 0
                            val card = CommonReportBean().apply {
                                title = "血糖"
                                count = 0
                                listNum.add(0)
                                listNum.add(0)
                                listNum.add(0)
                                listName.add("正常")
                                listName.add("血糖过高")
                                listName.add("血糖过低")
                                if (listInfo.size > 0) {
                                    for (info in listInfo) {
                                        if (info.name == "血糖") {
                                            synthesizeList = info
                                        }
                                    }
                                }
                                isShow = true
                            }
                            list.add(card)
                        }
                    }
                    else -> {
                    }
                }
            }
            // The click listener reads list, the card list of this emission, so taps always match
            // the cards on screen.
            mAdapter.setNewInstance(list)
            mAdapter.addChildClickViewIds(R.id.tvInto)
            mAdapter.setOnItemChildClickListener { _, _, i ->
                when (list[i].title) {
                    "体温" -> goExceptionActivity(Const.twTemperature)
                    "尿酸" -> {
                        if (isDemonstrate) {
                            dialogBind.show()
                            return@setOnItemChildClickListener
                        }
                        // 周、月、年分别对应 2、3、4，其余为 1
                        val timeType = when (index) {
                            ReportVm.ReportInfoType.Week -> "2"
                            ReportVm.ReportInfoType.Month -> "3"
                            ReportVm.ReportInfoType.Year -> "4"
                            else -> "1"
                        }
                        // Uric acid fetches its abnormal data here first. The
                        // exceptionUricAcidData observer above then opens the screen; every other
                        // title opens the shared exception screen with its Const code.
                        mViewModel.getWatchAbnormalDataUricAcid(
                            userId,
                            timeType,
                            binding.mTime.text.toString(),
                            "9"
                        )
                    }
                    "心率" -> goExceptionActivity(Const.xlHeartRate)
                    "血压" -> goExceptionActivity(Const.xyBloodPressure)
                    "血氧" -> goExceptionActivity(Const.xyBloodOxygen)
                    "血糖" -> goExceptionActivity(Const.xtBloodExcep)
                    "血脂" -> goExceptionActivity(Const.bloodFatExcep)
                    "呼吸率" -> goExceptionActivity(Const.hxlBreathingRate)
                    else -> {
                    }
                }
            }
        })
        mViewModel.shareLive.observe(this, {
            if (it.code == 0) {
                // The flag lets onResume claim share points once when the user comes back from
                // sharing.
                Const.isHavePoint = true
                EventBus.getDefault().post(IntegralEvent())
                share()
            } else {
                CommonToastUtils.showToast("分享记录失败")
            }
        })
        mViewModel.addUserJfLiveData.observe(this, {
            // Shows the point dialog only when a positive number of points was added.
            if (it.data != null && it.data.toInt() > 0) {
                showPointDialog(it.data.toInt())
            }
        })
    }


    /**
     * Holds onReportLoaded, which fills the whole page from one report. It takes the activity
     * explicitly because a companion function has no receiver.
     */
    companion object {
        // 报告加载完成后填充整个页面
        private fun onReportLoaded(
            act: HealthWeekMonthHourReportAct,
            body: RespBody<ReportBean>,
        ) {
            // An empty body only shows a toast, and everything from the previous report stays on
            // screen.
            if (body.data == null) {
                CommonToastUtils.showToast("无当前时间的数据")
                return
            }
            act.user = body.data?.user
            // For year reports, the trend list is replaced by what fillChildStatusList returns for
            // the year in mTime, or the demo variant in demo mode.
            if (act.index == ReportVm.ReportInfoType.Year) {
                if (act.isDemonstrate) {
                    body.data!!.healthTrend = body.data!!.fillDemoChildStatusList(
                        act.binding.mTime.text.toString(),
                        body.data!!.healthTrend
                    ).toMutableList()
                } else {
                    body.data!!.healthTrend = body.data!!.fillChildStatusList(
                        act.binding.mTime.text.toString(),
                        body.data!!.healthTrend
                    ).toMutableList()
                }
            }
            val sb = StringBuilder()
            // Joins the history, tumour and other entries with commas, skipping empty ones.
            if (body.data?.user?.historyName
                    ?.isNotEmpty() == true
            ) {
                sb.append(body.data?.user?.historyName).append(",")
            }
            if (body.data?.user?.tumour?.isNotEmpty() == true
            ) {
                sb.append(body.data?.user?.tumour).append(",")
            }
            if (body.data?.user?.other
                    ?.isNotEmpty() == true
            ) {
                sb.append(body.data?.user?.other).append(",")
            }
            val descs = sb.toString()
            // The last comma is cut before display ("A,B," becomes "A,B"). When all three entries
            // are empty, mTvDis is cleared before the link text is added.
            if (descs.isNotEmpty()) {
                act.binding.mTvDis.text = descs.substring(0, descs.length - 1)
            } else {
                act.binding.mTvDis.text = ""
            }
            // The link is appended to the text just set, so it appears once per report rather than
            // piling up.
            act.addClickableText(act.binding.mTvDis)
            act.binding.mImage.setImageUser(
                act,
                body.data!!.user.avatarUrl,
                body.data!!.user.sex
            )
            act.binding.mName.text =
                if (TextUtils.isEmpty(body.data?.user?.name)) "--" else body.data?.user?.name
            // The sex text picks an entry of the sex array at sex minus 1; "1" reads index 0. It
            // must be a positive number, or the conversion or index fails. The chosen label
            // decides the icon and act.sex.
            val sex = String.format(UserInfoDefin.getSexArray(act)[body.data?.user?.sex?.toInt()!! - 1])
            act.sex = if (sex == "男") {
                act.binding.icMale.setImageResource(R.mipmap.ic_male_1)
                "1"
            } else {
                act.binding.icMale.setImageResource(R.mipmap.ic_female_1)
                "2"
            }
            act.setHealthStatuAndStarInfo(body)
            //年龄、身高、体重以 HTML 格式显示
            act.binding.mAge.text =
                Html.fromHtml(
                    String.format(
                        act.getString(R.string.info_msg),
                        "年龄",
                        body.data?.user?.age
                    ) + "岁"
                )
            // info_msg takes a label and a value and is rendered with Html.fromHtml. Height is
            // printed with one decimal, so 172.46 shows as 172.5.
            act.binding.mHeight.text =
                Html.fromHtml(
                    String.format(
                        act.getString(R.string.info_msg),
                        "身高",
                        java.lang.String.format(
                            "%.1f",
                            body.data?.user?.height
                        ) + "cm"
                    )
                )
            act.binding.mWeight.text =
                Html.fromHtml(
                    String.format(
                        act.getString(R.string.info_msg),
                        "体重",
                        body.data?.user?.weight.toString() + "kg"
                    )
                )

            // 设置健康状态和星级信息
            act.setHealthStatuAndStarInfo(body)

            // No function list hides both analysis containers and skips the average request, so
            // avgLive builds no cards.
            if (act.functionList.isNullOrEmpty()) {
                // 没有功能列表时隐藏分析部分
                act.binding.mLinAllInfo.visibility = View.GONE
                act.binding.clStatistics.visibility = View.GONE
            } else {
                // 设置分析数据
                act.binding.mLinAllInfo.visibility = View.VISIBLE
                act.binding.clStatistics.visibility = View.VISIBLE
                act.setAnalysisInfo(body)
                // Averages come back through avgLive, which builds the statistic cards.
                act.mViewModel.getReportAvgNew(
                    act.index.reportType,
                    act.binding.mTime.text.toString(),
                    act.userId, act.isDemonstrate
                )
            }

            /**分析 */
            act.xiyiList.clear()
            // The order of additions is the on-screen section order and the tab order. The
            // analysis lists read with !! must be present in every report.
            act.mTitless.clear()
            act.mTitless.add("器官功能分析")
            act.xiyiList.add(act.setAnaList(body.data!!.analysis.TcmAnalysis!!, "中医分析"))
            act.mTitless.add("中医分析")
            // This section has no tab, so scrolling or tapping near it resolves to other tabs.
            act.xiyiList.add(act.setAnaList(body.data!!.analysis.tcm!!, "中医养生指导"))
            act.xiyiList.add(act.setAnaList(body.data!!.analysis.WmAnalysis!!, "西医分析"))
            act.mTitless.add("西医分析")

            // The Western guidance section only exists when there is Western analysis, and it has
            // no tab either.
            if (!body.data!!.analysis.WmAnalysis.isNullOrEmpty()) {
                act.xiyiList.add(act.setAnaList(body.data!!.analysis.wm!!, "西医指导"))
            }

            act.xiyiList.add(act.setAnaList(body.data!!.analysis.diet!!, "饮食指导"))
            act.mTitless.add("饮食指导")
            act.xiyiList.add(act.setAnaList(body.data!!.analysis.exercise!!, "运动指导"))
            act.mTitless.add("运动指导")
            // Sleep always has a section and a tab. An empty list gets the default text from
            // setAnaList.
            if (!body.data!!.analysis.sleep.isNullOrEmpty()) {
                act.xiyiList.add(act.setAnaList(body.data!!.analysis.sleep!!, "睡眠方案建议"))
                act.mTitless.add("睡眠方案建议")
            } else {
                act.xiyiList.add(act.setAnaList(mutableListOf(), "睡眠方案建议"))
                act.mTitless.add("睡眠方案建议")
            }
            act.xiyiList.add(act.setAnaList(body.data!!.analysis.nutrition!!, "营养方案建议"))
            act.mTitless.add("营养方案建议")

            // These two tabs match the containers hidden above when there is no function list.
            if (!act.functionList.isNullOrEmpty()) {
                act.mTitless.add("统计分析")
                act.mTitless.add("综合分析")
            }

            act.binding.xTablayout.removeAllTabs()
            act.mTitless.forEach {
                val tab = act.binding.xTablayout.newTab()
                    .setText(it)
                act.binding.xTablayout.addTab(tab)
            }
            // The adapter gets xiyiList itself, which is cleared and refilled on the next report.
            act
                .mAnasylsAdapter.setNewInstance(act.xiyiList)
            act
                .mAnasylsAdapter.notifyDataSetChanged()

            /**统计分析 */
            // 只有开始时间有效的统计项才加入柱状图
            act.list.clear()
            // Only entries with a positive start time become bars. x is the current list size, so
            // positions stay contiguous: start times of 0, a and b give bars at x 0 and 1.
            body.data?.statistical?.forEachIndexed { i, tical ->
                if (tical.start_time > 0L) {
                    act.list.add(
                        BarEntry(
                            act.list.size.toFloat(),
                            floatArrayOf(tical.min.toFloat(), tical.max.toFloat()),
                            tical.start_time
                        )
                    )
                }
            }
            act.initBarChart()
            // statistical must hold at least three items. Item 0 fills the day figures, item 1 the
            // night figures and item 2 the total and valid counts. Start times are seconds and are
            // multiplied by 1000 before printing as MM-dd.
            act.binding.sleepMeasure.mDayAll.text = body.data?.statistical!![0].count.toString()
            act.binding.sleepMeasure.DayMAx.text = "最大值" + body.data?.statistical!![0].max
            act.binding.sleepMeasure.DayMin.text = "最小值" + body.data?.statistical!![0].min
            act.binding.sleepMeasure.DayMin.text = "最小值" + body.data?.statistical!![0].min
            act.binding.sleepMeasure.mDayMaxTime.text =
                RxTimeTool.milliseconds2String(
                    body.data?.statistical!![0].maxStartTime * 1000,
                    SimpleDateFormat("MM-dd")
                )

            act.binding.sleepMeasure.mDayMinTime.text =
                RxTimeTool.milliseconds2String(
                    body.data?.statistical!![0].minStartTime * 1000,
                    SimpleDateFormat("MM-dd")
                )

            act.binding.sleepMeasure.mNightAll.text = body.data?.statistical!![1].count.toString()
            act.binding.sleepMeasure.NightMAx.text = "最大值" + body.data?.statistical!![1].max
            act.binding.sleepMeasure.NightMin.text = "最小值" + body.data?.statistical!![1].min
            act.binding.sleepMeasure.mNightMax.text =
                RxTimeTool.milliseconds2String(
                    body.data?.statistical!![1].maxStartTime * 1000,
                    SimpleDateFormat("MM-dd")
                )

            act.binding.sleepMeasure.mNightMin.text =
                RxTimeTool.milliseconds2String(
                    body.data?.statistical!![1].minStartTime * 1000,
                    SimpleDateFormat("MM-dd")
                )

            act.binding.sleepMeasure.mAllMeasure.text =
                "共测量" + body.data?.statistical!![2].count + "次"
            act.binding.sleepMeasure.mEffMeasure.text =
                "有效测量${body.data?.statistical!![2].validCount}次"

            // setStatus reads sex and organ data from infoLive's current value, which at this
            // point is the body being handled.
            act.setStatus(body)

            //=========各器官功能状态=============
            act.initProgress(
                body.data!!.healthTrend,
                body.data!!.healthTotal
            )

            //=========器官功能指标=============
            act.listInfo.clear()
            // Rows are rebuilt in display order. There is no row at all when signData is missing.
            body.data?.signData?.let {
                act.listInfo.add(
                    ReportBean.HrInfo(
                        "心率",
                        it.hr.avg,
                        it.hr.min,
                        it.hr.max,
                        it.hr.count,
                        "",
                        R.mipmap.xl_small
                    )
                )
                act.listInfo.add(
                    ReportBean.HrInfo(
                        "血氧",
                        it.so.avg,
                        it.so.min,
                        it.so.max,
                        it.so.count,
                        "",
                        R.mipmap.xy_small
                    )
                )
                // Respiratory values are cut to whole numbers by string2IntStr.
                act.listInfo.add(
                    ReportBean.HrInfo(
                        "呼吸率",
                        act.string2IntStr(it.respiratory.avg), act.string2IntStr(it.respiratory.min),
                        act.string2IntStr(it.respiratory.max), act.string2IntStr(it.respiratory.count),
                        "", R.mipmap.hxl_small
                    )
                )
                //体温
                if (!act.isX1X2 || act.isDemonstrate) {
                    act.listInfo.add(
                        ReportBean.HrInfo(
                            "体温",
                            act.setavq(it.temp.avg),
                            it.temp.min,
                            it.temp.max,
                            it.temp.count,
                            "",
                            R.mipmap.tw_small
                        )
                    )
                }

                act.listInfo.add(
                    ReportBean.HrInfo(
                        "运动",
                        it.stepData.avg,
                        it.stepData.min,
                        it.stepData.max,
                        it.stepData.count,
                        it.step.step,
                        R.mipmap.step_small
                    )
                )
                act
                    .listInfo.add(
                        ReportBean.HrInfo(
                            "睡眠",
                            "",
                            "", "",
                            it.sleep.count,
                            "",
                            R.mipmap.ic_report_sleep,
                            it.sleep.avgLight,
                            it.sleep.maxTime,
                            it.sleep.avgTime,
                            it.sleep.minTime,
                            it.sleep.avgDeep,
                            act.index.reportType
                        )
                    )

                act.listInfo.add(
                    ReportBean.HrInfo(
                        "血压",
                        it.dbp.avg,
                        it.dbp.min,
                        it.dbp.max,
                        it.dbp.count,
                        "",
                        R.mipmap.xya_small
                    )
                )

                //血糖设置
                act.listInfo.add(
                    ReportBean.HrInfo(
                        "血糖",
                        act.setavq(it.bloodSugar.avg),
                        act.setavq(it.bloodSugar.min),
                        act.setavq(it.bloodSugar.max),
                        it.bloodSugar.count,
                        "",
                        R.mipmap.xt_small
                    )
                )
                // A missing uric acid block still produces a row, filled with zeros.
                if (it.uricAcid == null) {
                    // A missing uric acid block gives zeros; a missing blood fat block gives zeros
                    // with count "1". A present blood fat block contributes only its count, with
                    // zero values.
                    act.listInfo.add(
                        ReportBean.HrInfo(
                            "尿酸",
                            "0",
                            "0",
                            "0",
                            "0",
                            "",
                            R.mipmap.ic_uric_acid_small
                        )
                    )
                } else {
                    act.listInfo.add(
                        ReportBean.HrInfo(
                            "尿酸",
                            it.uricAcid!!.avg,
                            it.uricAcid!!.min,
                            it.uricAcid!!.max,
                            it.uricAcid!!.count,
                            "",
                            R.mipmap.ic_uric_acid_small
                        )
                    )
                }
                //血脂
                if (it.bloodFat == null) {
                    act.listInfo.add(
                        ReportBean.HrInfo(
                            "血脂",
                            "0",
                            "0",
                            "0",
                            "1",
                            "",
                            R.mipmap.ic_uric_acid_small
                        )
                    )
                } else {
                    act.listInfo.add(
                        ReportBean.HrInfo(
                            "血脂",
                            "0",
                            "0",
                            "0",
                            it.bloodFat!!.count.toString(),
                            "",
                            R.mipmap.ic_uric_acid_small
                        )
                    )
                }
            }
            act
                .infoAdapter
                .setNewInstance(act
                    .listInfo)
        }
    }



    /**
     * Points are claimed once after a recorded share. The flag is cleared so later resumes do not
     * claim again.
     */
    override fun onResume() {
        super.onResume()
        if (Const.isHavePoint) {
            mViewModel.addUserJf(shareType)
            Const.isHavePoint = false
        }
    }

    /**
     * Demo mode shows the bind prompt. Otherwise the exception screen gets the user, report kind,
     * period text and exception code.
     */
    private fun goExceptionActivity(exceptionType: Int) {
        if (isDemonstrate) {
            dialogBind.show()
            return
        }
        bundle.clear()
        bundle.putString("id", userId)
        bundle.putInt("timeType", index.reportType)
        bundle.putString("time", binding.mTime.text.toString())
        bundle.putInt("exceptionType", exceptionType)
        RouteManager.goAct("/health/com/weltero/health/act/AllExceptionDataActivity", bundle)
    }

    private fun string2IntStr(str: String?): String {
        // Cuts toward zero: "72.8" gives "72". Null or empty gives ""; any other non-number
        // throws.
        if (str.isNullOrEmpty()) {
            return ""
        }
        return str.toDouble().toInt().toString()
    }

    private fun setavq(str: String): String {
        // Rounds half up to one decimal: "36.55" gives "36.6" and "36" gives "36.0". Empty or
        // non-numeric text throws.
        val num = BigDecimal(str).setScale(1, BigDecimal.ROUND_HALF_UP)
        return num.toString()
    }


    private fun initProgress(
        list: List<ReportBean.ChildStatus>,
        totals: List<ReportBean.totalBean>
    ) {
        // Counts per result code: 0 alert, 1 normal, 2 attention, 3 pre-disease, -1 disease. Codes
        // not present stay 0, and a repeated code keeps its last count.
        var alert = 0 // 警醒
        var normal = 0 // 正常
        var attention = 0 // 关注
        var predisease = 0 // 前期
        var disease = 0 // 疾病
        // End of the createTime substring that starts at 5. On text shaped yyyy-MM-dd, 7 gives the
        // month and 10 gives MM-dd.
        val endIndex = if (index == ReportVm.ReportInfoType.Year) 7 else 10
        totals.forEach {
            when (it.result) {
                0 -> {
                    alert = it.count
                }
                1 -> {
                    normal = it.count
                }
                2 -> {
                    attention = it.count
                }
                3 -> {
                    predisease = it.count
                }
                -1 -> {
                    disease = it.count
                }
            }
        }
        setnum(binding.numTv0, alert)
        setnum(binding.numTv1, normal)
        setnum(binding.numTv2, attention)
        setnum(binding.numTv3, predisease)
        setnum(binding.numTv4, disease)
        binding.mDayStatus.setData(list as MutableList<ReportBean.ChildStatus>, endIndex)
        if (!isDemonstrate) {
            // Outside demo mode, the trend date row is hidden when there are no points; in demo
            // mode visibility was already set in initView.
            binding.mLinTime.isVisible = list.isNotEmpty()
        }
        showHealthTrendTime(endIndex, list, healthTimeTvArray)
    }

    private fun setnum(textView: TextView, num: Int) {
        textView.text = num.toString()
    }

    /**
     * 创建 SpannableString 并设置可点击的文本样式和点击事件
     *
     * @param textView 显示文本的 TextView
     */
    private fun addClickableText(textView: TextView) {
        // The link text is appended after two spaces, and all spans cover only that appended part,
        // from text.length to the end.
        val text = "${textView.text}  "
        val linkTextColor = ContextCompat.getColor(this, R.color.col_25C)
        val spannableString = SpannableString(text + "点击查看")
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (isDemonstrate) {
                    dialogBind.show()
                    return
                }
                // Sends the user's disease list as a JSON array of name, type and time, together
                // with the history fields, to the medical history screen. Nothing happens before a
                // report has set user.
                user?.let {
                    val diseaseList = it.diseaseList
                    val jsonArray = JSONArray()
                    val list = diseaseList
                    list.forEach {
                        val item = JSONObject()
                        item.put("name", it.name) // 疾病名称
                        item.put("type", it.type) // 疾病类型
                        item.put("time", it.time) // 疾病时间
                        jsonArray.put(item)
                    }
                    val operation = jsonArray.toString()
                    bundle.clear() // 清空bundle
                    bundle.putString("ids", it.historyId) // 既往史
                    bundle.putString("other", it.other) // 家族病
                    bundle.putString("tumour", it.tumour) // 肿瘤
                    bundle.putString("arrays", operation) // 手术史
                    bundle.putString("historyName", it.historyName)
                    RouteManager.goAct("/health/com/weltero/health/act/MedicalHistoryAct", bundle)
                }
            }
        }, text.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置链接文本颜色
        spannableString.setSpan(
            ForegroundColorSpan(linkTextColor),
            text.length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置下划线
        spannableString.setSpan(
            UnderlineSpan(),
            text.length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置 TextView 的文本
        textView.text = spannableString
        // 设置 LinkMovementMethod 以使 ClickableSpan 生效
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 设置健康状态以及星级信息
     */
    @SuppressLint("SetTextI18n")
    private fun setHealthStatuAndStarInfo(it: RespBody<ReportBean>) {
        // Status is offset by one into the health text and color arrays, so -1 to 3 reads entries
        // 0 to 4. An empty star counts as 0.
        val mTvcValue: TextView = binding.mTvcValue
        val status = it.data.analyse.status.toInt()
        val starInt = if (it.data.star.isEmpty()) 0 else it.data.star.toInt()
        mTvcValue.text = UserInfoDefin.getHealthArray(mTvcValue.context)[status + 1]
        mTvcValue.setTextColor(
            ContextCompat.getColor(
                mTvcValue.context,
                UserInfoDefin.healthCol[status + 1]
            )
        )
        mTvcValue.append("\t\t")
        val starImage: Drawable = UserInfoDefin.getStarImage(mTvcValue.context, status)
        starImage.setBounds(0, 0, starImage.minimumWidth, starImage.minimumHeight)
        val starIcon = mTvcValue.context.getDrawable(R.mipmap.icon_insufficient)
        if (starIcon != null) {
            starIcon.setBounds(0, 0, starIcon.minimumWidth, starIcon.minimumHeight);
        }
        // 循环插入五个 ImageSpan
        for (i in 1..5) {
            val spannableString = SpannableString("custom$i ")
            // 根据条件设置不同的样式
            spannableString.setSpan(
                when {
                    starInt >= i -> starImage
                    else -> starIcon
                }?.let { CenterImageSpan(it) }, 0, spannableString.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mTvcValue.append(spannableString)
        }
        // tipDialog is rebuilt on each tap, so it reflects the status of the report currently in
        // infoLive.
        mTvcValue.setOnClickListener {
            tipDialog.show()
        }
        binding.mTvStatus.setOnClickListener {
            tipDialog.show()
        }
    }

    /**
     * 设置分析详情信息
     */
    @SuppressLint("SetTextI18n")
    private fun setAnalysisInfo(it: RespBody<ReportBean>) {
        val analyse = it.data.analyse
        if (analyse != null) {
            // Rows follow functionList order; blood fat adds four rows and every other known type
            // adds one.
            val mutableList: MutableList<SignDataBean> = mutableListOf()
            functionList.forEach { func ->
                when (func.type) {
                    "bloodFat" -> {
                        mutableList.add(SignDataBean("平均总胆固醇：", "${analyse.tc}", "mmol/L", 1))
                        mutableList.add(SignDataBean("平均甘油三酯：", "${analyse.tg}", "mmol/L", 1))
                        mutableList.add(SignDataBean("平均高密度脂蛋白：", "${analyse.hdl}", "mmol/L", 1))
                        mutableList.add(SignDataBean("平均低密度脂蛋白：", "${analyse.ldl}", "mmol/L", 1))
                    }
                    "hr" -> {
                        mutableList.add(SignDataBean("平均心率：", "${analyse.hr}", "次/分", 1))
                    }
                    "so" -> {
                        mutableList.add(SignDataBean("平均血氧：", "${analyse.so}", "%", 1))
                    }
                    "dbp" -> {
                        mutableList.add(SignDataBean("平均血压：", "${analyse.dbp}", "mmHg", 1))
                    }
                    "resp" -> {
                        mutableList.add(SignDataBean("平均呼吸率：", "${analyse.respiratory}", "次/分", 1))
                    }
                    "step" -> {
                        mutableList.add(SignDataBean("平均步数：", " ${analyse.exerciseStep}", "步", 1))
                    }
                    "temp" -> {
                        // Temperature comes from signData rather than analyse, and a value of zero
                        // or below shows "--".
                        val bodyTemperature = it.data.signData.temp.avg.toFloat()
                        mutableList.add(
                            SignDataBean(
                                "平均体温：", if (bodyTemperature > 0) "${bodyTemperature}" else "--", "°C", 1
                            )
                        )
                    }
                    "uric" -> {
                        mutableList.add(SignDataBean("平均尿酸：", "${analyse.uricAcid}", "μmol/L", 1))
                    }
                    "sleep" -> {
                        val sleep = analyse.sleep
                        mutableList.add(SignDataBean("平均睡眠时间：", "${sleep}", "小时", 1))
                    }
                    "sugar" -> {
                        mutableList.add(SignDataBean("平均血糖：", "${analyse.bloodsugar}", "mmol/L", 1))
                    }
                }
            }
            signDataList.clear()
            signDataGriddingList.clear()
            // An empty row list hides the grid instead of showing an empty one.
            if (mutableList.isNotEmpty()) {
                mutableList.forEach { bean ->
                    signDataGriddingList.add(bean)
                }
                binding.recyclerViewGridding.visibility = View.VISIBLE
                healthSignDataGriddingAdapter.setNewInstance(signDataGriddingList)
                healthSignDataGriddingAdapter.notifyDataSetChanged()
            } else {
                binding.recyclerViewGridding.visibility = View.GONE
            }

            // The same status text and five-star rendering as setHealthStatuAndStarInfo, separated
            // by a single tab.
            binding.state.apply {
                val status = analyse.status.toInt()
                val starInt = if (it.data.star.isEmpty()) 0 else it.data.star.toInt()
                //设置健康状态
                text = UserInfoDefin.getHealthArray(context)[status + 1]
                setTextColor(ContextCompat.getColor(context, UserInfoDefin.healthCol[status + 1]))

                //插入星级信息
                append("\t")
                val starImage: Drawable = UserInfoDefin.getStarImage(context, status)
                starImage.setBounds(0, 0, starImage.minimumWidth, starImage.minimumHeight)
                val starIcon = context.getDrawable(R.mipmap.icon_insufficient)
                if (starIcon != null) {
                    starIcon.setBounds(0, 0, starIcon.minimumWidth, starIcon.minimumHeight);
                }
                // 循环插入五个 ImageSpan
                for (i in 1..5) {
                    val spannableString = SpannableString("custom$i ")
                    // 根据条件设置不同的样式
                    spannableString.setSpan(
                        when {
                            starInt >= i -> starImage
                            else -> starIcon
                        }?.let { CenterImageSpan(it) }, 0, spannableString.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    append(spannableString)
                }
                setOnClickListener {
                    tipDialog.show()
                }
            }

            binding.tipsIcon.setOnClickListener {
                tipDialog.show()
            }
        }
    }

    /**
     * 返回分析内容
     */
    private fun setAnaList(
        data: List<ReportBean.Content>,
        name: String
    ): MyReportBean {
        // Builds one section's text from its content list. An empty list gets the fixed
        // reassurance text and skips formatting.
        val bean = MyReportBean()
        val stringBuffer = StringBuffer()
        bean.name = name
        if (data.isEmpty()) {
            bean.content = "身体健康，请继续保持"
            return bean
        }
        when (bean.name) {
            "中医分析" -> {
                // Each item adds its dictName and content on separate lines. This branch keeps the
                // trailing newline; the other branches trim it.
                for (content in data) {
                    stringBuffer.append(content.dictName).append("\n")
                    stringBuffer.append(content.content).append("\n")
                }
                bean.content = stringBuffer.toString()
            }
            "中医养生指导" -> {
                for (content in data) {
                    // Name and dictName are separated by "</br>" and each item ends with a
                    // newline.
                    stringBuffer.append(content.name).append("</br>")
                    stringBuffer.append(content.dictName).append("</br>")
                    stringBuffer.append(content.content).append("\n")
                }
                bean.content = stringBuffer.toString().trim()
            }
            "西医分析" -> {
                // 设置相关定义
                for (content in data) {
                    // Two passes: regular findings are written first, then every "考虑症状" item goes
                    // last, in the agree format, whatever its position in data.
                    if ("考虑症状" != content.dictName) {
                        val description = String.format(
                            getString(R.string.analysis_desc),
                            content.dictName, content.name
                        )
                        stringBuffer.append(description).append("\n")
                        val name_ = String.format(getString(R.string.analysis_name), content.name)
                        stringBuffer.append(name_).append("\n")
                        stringBuffer.append(content.content).append("\n")
                    }
                }
                for (content in data) {
                    // 设置是否考虑
                    if ("考虑症状" == content.dictName) {
                        val agree = String.format(
                            getString(R.string.analysis_agree),
                            content.dictName + content.name + "？"
                        )
                        stringBuffer.append(agree).append("\n")
                        stringBuffer.append(content.content).append("\n")
                    }
                }
                bean.content = stringBuffer.toString().trim()
            }
            else -> {
                for (content in data) {
                    stringBuffer.append(content.name).append("\n")
                    stringBuffer.append(content.content).append("\n")
                }
                bean.content = stringBuffer.toString().trim()
            }
        }
        return bean
    }


    fun setStatus(respBody: RespBody<ReportBean>){
        // A missing analyse block counts as status 0, which shows the no-data body image.
        val status = if (respBody.data.analyse == null) 0 else respBody.data.analyse.status.toInt()
        // Status 1, 2 and 3 pick the healthy, warning and disease body images, and anything else
        // picks the no-data one. A sex text of "1" picks the male set and any other value the
        // female set.
        val ff =  when (status) {
            1 -> {
                mViewModel.infoLive.value!!.data.user.sex.let {
                    if (it == "1"){
                        R.mipmap.ic_male_body_health
                    }else{
                        R.mipmap.ic_female_body_health
                    }
                }
            }
            2 -> {
                mViewModel.infoLive.value!!.data.user.sex.let {
                    if (it == "1"){
                        R.mipmap.ic_male_body_warning
                    }else{
                        R.mipmap.ic_female_body_warning
                    }
                }
            }
            3 -> {
                mViewModel.infoLive.value!!.data.user.sex.let {
                    if (it == "1"){
                        R.mipmap.ic_male_body_disease
                    }else{
                        R.mipmap.ic_female_body_disease
                    }
                }

            }
            else -> {
                mViewModel.infoLive.value!!.data.user.sex.let {
                    if (it == "1"){
                        R.mipmap.ic_male_body_none_data // 暂无数据
                    }else{
                        R.mipmap.ic_female_body_none_data
                    }
                }
            }
        }
        binding.child.healthMonitorReport.mBody.setImageResource(ff)
        val organ = mViewModel.infoLive.value!!.data.organ
        val names = ArrayList<String>()
        val icons = ArrayList<Int>()
        val statuses = ArrayList<Int>()
        // names, icons and statuses are parallel lists in this order, and HealthBodyView reports
        // clicks with the same positions.
        names.add("心脏")
        names.add("小肠")
        names.add("膀胱")
        names.add("肾")
        names.add("心包")
        names.add("淋巴")
        names.add("胆囊")
        names.add("肝脏")
        names.add("肺")
        names.add("大肠")
        names.add("胃")
        names.add("脾脏")
        // Each organ's icon array is indexed by getHealthStatus, so index 0 is the no-data icon.
        icons.add(heartIcon[getHealthStatus(organ.heart.model)])
        icons.add(smallIcon[getHealthStatus(organ.smallIntestine.model)])
        icons.add(bladderIcon[getHealthStatus(organ.bladder.model)])
        icons.add(kidneyIcon[getHealthStatus(organ.kidney.model)])
        icons.add(pericardiumIcon[getHealthStatus(organ.pericardium.model)])
        icons.add(lymphIcon[getHealthStatus(organ.lymph.model)])
        icons.add(gallIcon[getHealthStatus(organ.cholecyst.model)])
        icons.add(liverIcon[getHealthStatus(organ.liver.model)])
        icons.add(lungIcon[getHealthStatus(organ.lungs.model)])
        icons.add(largeIcon[getHealthStatus(organ.largeIntestine.model)])
        icons.add(stomachIcon[getHealthStatus(organ.stomach.model)])
        icons.add(spleenIcon[getHealthStatus(organ.spleen.model)])
        statuses.add(getHealthStatus(organ.heart.model))
        statuses.add(getHealthStatus(organ.smallIntestine.model))
        statuses.add(getHealthStatus(organ.bladder.model))
        statuses.add(getHealthStatus(organ.kidney.model))
        statuses.add(getHealthStatus(organ.pericardium.model))
        statuses.add(getHealthStatus(organ.lymph.model))
        statuses.add(getHealthStatus(organ.cholecyst.model))
        statuses.add(getHealthStatus(organ.liver.model))
        statuses.add(getHealthStatus(organ.lungs.model))
        statuses.add(getHealthStatus(organ.largeIntestine.model))
        statuses.add(getHealthStatus(organ.stomach.model))
        statuses.add(getHealthStatus(organ.spleen.model))
        binding.child.healthMonitorReport.healthBody.setMenuItemIconsAndTexts(
            icons,
            names,statuses

        )
        binding.child.healthMonitorReport.healthBody.setOnClicklisteners(object :
            HealthBodyView.onItemClicked {
            // A click refreshes the shared organ view with that organ's status, trend list and
            // two-hour span. Positions outside 0 to 11 do nothing.
            override fun onPositionClicked(postion: Int) {
                LogUtils.e("healthBody", "view:$postion")
                when (postion) {
                    0 -> {
                        refreshOrganHealthView(
                            organ.heart.model,
                            binding.child.mHeart.viscera,
                            heartIcon,
                            organ.heartListData,
                            organTimeMsgList[postion])

                    }
                    1 -> {
                        refreshOrganHealthView(
                            organ.smallIntestine.model,
                            binding.child.mSmall.viscera, smallIcon,
                            organ.smallIntestineListData,
                        organTimeMsgList[postion])
                    }
                    2 -> {
                        refreshOrganHealthView(
                            organ.bladder.model,
                            binding.child.mBladder.viscera,
                            bladderIcon,
                            organ.bladderListData,
                        organTimeMsgList[postion])
                    }
                    3 -> {
                        refreshOrganHealthView(
                            organ.kidney.model,
                            binding.child.mKidney.viscera,
                            kidneyIcon,
                            organ.kidneyListData,
                        organTimeMsgList[postion])
                    }
                    4 -> {
                        refreshOrganHealthView(
                            organ.pericardium.model,
                            binding.child.mPericardium.viscera,
                            pericardiumIcon,
                            organ.pericardiumListData,
                        organTimeMsgList[postion])
                    }
                    5 -> {
                        refreshOrganHealthView(
                            organ.lymph.model,
                            binding.child.mLymph.viscera,
                            lymphIcon,
                            organ.lymphListData,
                        organTimeMsgList[postion])
                    }
                    6 -> {
                        refreshOrganHealthView(
                            organ.cholecyst.model,
                            binding.child.mGallbladder.viscera,
                           gallIcon,
                            organ.cholecystListData,
                        organTimeMsgList[postion])
                    }
                    7 -> {
                        refreshOrganHealthView(
                            organ.liver.model,
                            binding.child.mLiver.viscera,
                            liverIcon,
                            organ.liverListData,
                        organTimeMsgList[postion])
                    }
                    8 -> {
                        refreshOrganHealthView(
                            organ.lungs.model,
                            binding.child.mLung.viscera,
                            lungIcon,
                            organ.lungsListData,
                        organTimeMsgList[postion])
                    }
                    9 -> {
                        refreshOrganHealthView(
                            organ.largeIntestine.model,
                            binding.child.mLarge.viscera,
                            largeIcon,
                            organ.largeIntestineListData,organTimeMsgList[postion])
                    }
                    10 -> {
                        refreshOrganHealthView(
                            organ.stomach.model,
                            binding.child.mStomach.viscera,
                            stomachIcon,
                            organ.stomachListData,organTimeMsgList[postion])
                    }
                    11 -> {
                        refreshOrganHealthView(
                            organ.spleen.model,
                            binding.child.mSpleen.viscera,
                            spleenIcon,
                            organ.spleenListData,organTimeMsgList[postion])
                    }

                }

            }
        })

        // The shared organ view starts on the heart, keeping the message already on that view.
        refreshOrganHealthView(
            organ.heart.model,
            binding.child.mOrganView.viscera,
            heartIcon,
            organ.heartListData,
        binding.child.mOrganView.visceraMsg)

        //心脏点击
        binding.child.mHeart.setOrganStatus(
            this,
            getHealthStatus(organ.heart.model),
            heartIcon
        ) {
            refreshOrganHealthView(
                organ.heart.model,
                binding.child.mHeart.viscera,
                heartIcon,
                organ.heartListData
            )
        }
        //胃点击
        binding.child.mStomach.setOrganStatus(
            this,
            getHealthStatus(organ.stomach.model),
            stomachIcon
        ) {

            refreshOrganHealthView(
                organ.stomach.model,
                binding.child.mStomach.viscera,
                stomachIcon,
                organ.stomachListData
            )


        }
        //肺点击
        binding.child.mLung.setOrganStatus(
            this,
            getHealthStatus(organ.lungs.model),
            lungIcon
        ) {

            refreshOrganHealthView(
                organ.lungs.model,
                binding.child.mLung.viscera,
                lungIcon,
                organ.lungsListData
            )


        }
        //肾点击
        binding.child.mKidney.setOrganStatus(
            this,
            getHealthStatus(organ.kidney.model),
            kidneyIcon
        ) {

            refreshOrganHealthView(
                organ.kidney.model,
                binding.child.mKidney.viscera,
                kidneyIcon,
                organ.kidneyListData
            )


        }
        //肝脏点击
        binding.child.mLiver.setOrganStatus(
            this,
           getHealthStatus(organ.liver.model),
            liverIcon
        ) {

            refreshOrganHealthView(
                organ.liver.model,
                binding.child.mLiver.viscera,
                liverIcon,
                organ.liverListData
            )


        }
        //脾脏点击
        binding.child.mSpleen.setOrganStatus(
            this,
            getHealthStatus(organ.spleen.model),
            spleenIcon
        ) {

            refreshOrganHealthView(
                organ.spleen.model,
                binding.child.mSpleen.viscera,
                spleenIcon,
                organ.spleenListData
            )


        }
        //大肠点击
        binding.child.mLarge.setOrganStatus(
            this,
            getHealthStatus(organ.largeIntestine.model),
            largeIcon
        ) {

            refreshOrganHealthView(
                organ.largeIntestine.model,
                binding.child.mLarge.viscera,
                largeIcon,
                organ.largeIntestineListData
            )


        }
        //小肠点击
        binding.child.mSmall.setOrganStatus(
            this,
            getHealthStatus(organ.smallIntestine.model),
            smallIcon
        ) {

            refreshOrganHealthView(
                organ.smallIntestine.model,
                binding.child.mSmall.viscera,
                smallIcon,
                organ.smallIntestineListData
            )


        }
        //淋巴点击
        binding.child.mLymph.setOrganStatus(
            this,
            getHealthStatus(organ.lymph.model),
            lymphIcon
        ) {

            refreshOrganHealthView(
                organ.lymph.model,
                binding.child.mLymph.viscera,
                lymphIcon,
                organ.lymphListData
            )


        }
        //胆点击
        binding.child.mGallbladder.setOrganStatus(
            this,
            getHealthStatus(organ.cholecyst.model),
            gallIcon
        ) {

            refreshOrganHealthView(
                organ.cholecyst.model,
                binding.child.mGallbladder.viscera,
               gallIcon,
                organ.cholecystListData
            )


        }
        //膀胱点击
        binding.child.mBladder.setOrganStatus(
            this,
            getHealthStatus(organ.bladder.model),
            bladderIcon
        ) {

            refreshOrganHealthView(
                organ.bladder.model,
                binding.child.mBladder.viscera,
                bladderIcon,
                organ.bladderListData
            )


        }
        //心包点击
        binding.child.mPericardium.setOrganStatus(
            this,
            getHealthStatus(organ.pericardium.model),
            pericardiumIcon
        ) {

            refreshOrganHealthView(
                organ.pericardium.model,
                binding.child.mPericardium.viscera,
                pericardiumIcon,
                organ.pericardiumListData
            )


        }
    }


    private fun refreshOrganHealthView(
        model: ReportBean.ChildStatus?,
        viscera: String,
        organIcon: Array<Int>,
        organListData: List<ReportBean.ChildStatus>,
        visceraMsg: String = ""
    ) {
        // An empty message chooses the setInfo overload without it.
        if (TextUtils.isEmpty(visceraMsg)) {
            binding.child.mOrganView.setInfo(getHealthStatus(model), organIcon, viscera)
        } else {
            binding.child.mOrganView.setInfo(
                getHealthStatus(model),
                organIcon,
                viscera,
                visceraMsg
            )
        }
        // The text color is indexed by the same 0-based health level as the icons.
        binding.child.mOrganView.setTextStyle(
            17f,
            ContextCompat.getColor(
                this,
                UserInfoDefin.healthCol[getHealthStatus(model)]
            )
        )
        // The organ's own trend list drives the progress bar and its date labels.
        initOrganProgress(organListData)
    }

    //无数据或 sumNoEnough 为 -1 时返回 0，否则返回健康等级 + 1
    private fun getHealthStatus(bean: ReportBean.ChildStatus?): Int {
        // For example, idHealth 2 with sumNoEnough 0 gives 3, and sumNoEnough -1 or a null bean
        // gives 0.
        return if (bean != null) {
            if (bean.sumNoEnough != -1) {
                bean.idHealth + 1
            } else {
                0
            }
        } else 0
    }

    private fun initOrganProgress(list: List<ReportBean.ChildStatus>) {
        // 日周数据截取时间 月年显示月份
        val index = if (index == ReportVm.ReportInfoType.Year) 7 else 10
        // The last argument differs from the overall trend call in initProgress; the organ list
        // uses endIndex the same way.
        binding.child.mOrganStatus.setData(list as MutableList<ReportBean.ChildStatus>, index, true)
        // An empty organ list hides its date row.
        binding.child.mOrganHealthTime.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        //显示日期
        showHealthTrendTime(index, list, organTimeTvArray)
    }

    private fun showHealthTrendTime(
        endIndex: Int,
        statusList: List<ReportBean.ChildStatus>,
        timeTvArray: ArrayList<TextView>
    ) {
        // Labels are cleared first, so a shorter list never leaves dates from the previous report.
        timeTvArray.forEach {
            it.text = ""
        }
        var timeText = ""
        // Year labels get the "月" suffix after the month digits.
        timeText = if (index == ReportVm.ReportInfoType.Year) {
            "月"
        } else {
            ""
        }
        if (statusList.isNotEmpty()) {
            // The first and last labels always show the first and last points. Middle labels are
            // only filled for week reports outside the 30-day mode, where label i shows point i; a
            // missing point is caught and leaves that label empty.
            if (statusList.size > 1) {
                for (i in 0 until timeTvArray.size) {
                    if (i == 0) {
                        timeTvArray[0].text =
                            statusList[0].createTime.substring(5, endIndex) + timeText
                    } else if (i == timeTvArray.size - 1) {
                        timeTvArray[timeTvArray.size - 1].text =
                            statusList[statusList.size - 1].createTime.substring(5, endIndex) + timeText
                    } else {
                        if (index == ReportVm.ReportInfoType.Week) {
                            //周报且非近30日时，中间标签逐个显示对应日期
                            if (!isNearMouth) {
                                try {
                                    timeTvArray[i].text = statusList[i].createTime.substring(
                                        5,
                                        endIndex
                                    ) + timeText
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            } else {
                // A single point shows the same date at both ends.
                timeTvArray[0].text =
                    statusList[0].createTime.substring(5, endIndex) + timeText
                timeTvArray[timeTvArray.size - 1].text =
                    statusList[0].createTime.substring(5, endIndex) + timeText
            }
        }
    }

    private fun share() {
        // Nothing is shared until a report has set user.
        user?.let {
            var title = ""
            var url = ""
            var shareTitle = ""
            // The user id is encrypted with AESCrypt before it goes into the share URL path.
            val aesId = AESCrypt.encrypt(it.id.toString())
            val time = binding.mTime.text.toString()
            val split = time.split("至")
            var realTime = ""
            // "start至end" becomes "start/end" for the URL path. Text without "至" leaves realTime
            // empty.
            if (split.isNotEmpty() && split.size >= 2) {
                realTime = split[0].trim() + "/" + split[1]
            }
            // Both estimate windows use the weekly share path with the split range; only the
            // titles differ.
            if (isEstimate) {
                if (isNearMouth) {
                    title = "${it.name}近30天健康评估"
                    url = "https://report-share.example/api//shareApi/reportWeekly/" + aesId + "/" + realTime
                    shareTitle = "近30天健康评估分享"
                } else {
                    title = "${it.name}近7天健康评估"
                    url = "https://report-share.example/api//shareApi/reportWeekly/" + aesId + "/" + realTime
                    shareTitle = "近7天健康评估分享"
                }
            } else {
                when (index) {
                    ReportVm.ReportInfoType.Week -> {
                        title = "${it.name}周健康状态趋势"
                        realTime = time.split("至").let { times ->
                            if (times.size >= 2) {
                                times[0].trim() + "/" + times[1]
                            } else {
                                ""
                            }
                        }
                        url = "https://report-share.example/api//shareApi/reportWeekly/" + aesId + "/" + realTime
                        shareTitle = "周报分享"
                    }
                    ReportVm.ReportInfoType.Month -> {
                        title = "${it.name}月健康状态趋势"
                        // Month and Year put the mTime text into the path unchanged, for example
                        // the yyyy-MM month.
                        url = "https://report-share.example/api//shareApi/reportMonthly/" + aesId + "/" + time
                        shareTitle = "月报分享"
                    }
                    ReportVm.ReportInfoType.Year -> {
                        title = "${it.name}本年健康状态趋势"
                        url = "https://report-share.example/api//shareApi/reportYear/" + aesId + "/" + time
                        shareTitle = "年报分享"
                    }
                    else -> {}
                }
            }
            Log.e("mTag:aesId=", aesId)
            Log.e("mTag:shareTitle=", shareTitle)
            Log.e("mTag:title=", title)
            Log.e("mTag:url=", url)
            Log.e("mTag:time=", time)
            mapWeek[time]?.let {
                Log.e("mTag:mapWeek[time]=", it)
            }
            // WxUtils.shareWebPage receives the share title, page title, this activity and the
            // URL.
            WxUtils.shareWebPage(shareTitle, title, this, url)
        }
    }

    private fun weekMonday() {
        // Walks forward in seven-day steps from a fixed start date string.
        var endDate = RxTimeTool.string2Milliseconds("2022-05-23 00:00:00")
        var boo = true
        while (boo) {
            val startDate = endDate
            // 86400000 ms is one day, so the week ends six days after its start, at the same clock
            // time.
            endDate = startDate + 86400000L * 6
            // Stops at the first week whose last day has not begun, so only weeks already reached
            // are listed.
            if (System.currentTimeMillis() < endDate) {
                boo = false
                continue
            }
            mapWeek.put(
                RxTimeTool.milliseconds2String(
                    startDate,
                    SimpleDateFormat("yyyy-MM-dd")
                ), RxTimeTool.milliseconds2String(endDate, SimpleDateFormat("yyyy-MM-dd"))
            )
            // The next week starts the day after this week's end.
            endDate += 86400000L
        }
    }

    private fun selectOption() {
        val list = arrayListOf<String>()
        mapWeek.keys.forEach {
            list.add(it)
        }
        // A pick sets mTime to the chosen week's start date alone and reloads that report.
        mWeekPickerView = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, _, _, _ ->
            binding.mTime.text = list[options1]
            mViewModel.getReportInfoNeW(index,binding.mTime.text.toString(), userId, isDemonstrate)
        }).apply {
            setDecorView(binding.mScroll)
            setTitleText("")
            setTitleSize(18)
            setTitleColor(
                resources.getColor(
                    com.weltero.health.R.color.col_455
                )
            )
            setCancelText("取消")
            setCancelColor(ContextCompat.getColor(this@HealthWeekMonthHourReportAct, com.weltero.common.R.color.col_c64))
            setSubmitText("确定")
            setSubmitColor(ContextCompat.getColor(this@HealthWeekMonthHourReportAct, com.weltero.common.R.color.start_col))
            setContentTextSize(20)
            setLineSpacingMultiplier(1.8f)
            // Position 0 is the oldest week, since mapWeek keys run oldest first.
            setSelectOptions(0)
        }.build()
        mWeekPickerView?.setPicker(list)
    }
}
