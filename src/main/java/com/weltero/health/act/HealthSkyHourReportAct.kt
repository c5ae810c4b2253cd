/*
 * Shows one user's daily or 24-hour health report and keeps a section tab strip in step with a
 * long scrolling page. initData reads the intent extras and sets the time picker's end date.
 * initView wires the title bar, tabs, scroll listener and lists, then asks ReportVm for the
 * report. The observers in liveObserver render each result, and a non-empty functionList makes the
 * report observer request averages that become the statistics cards. A tab tap scrolls the page
 * while isSelectTable mutes the scroll listener for two seconds, and a scroll-driven tab pick sets
 * isScrollTable so onTabSelected does not scroll back.
 */
package com.weltero.health.act

import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.androidkun.xtablayout.XTabLayout
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.act.BaseVmAct
import com.weltero.base.dialog.DialogTip
import com.weltero.base.dialog.HealthDialog
import com.weltero.base.utils.UserInfoDefin
import com.weltero.common.AESCrypt
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeSelect
import com.weltero.common.TimeUtils
import com.weltero.common.UmengEventId
import com.weltero.common.WxUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.IntegralEvent
import com.weltero.common.onEventDuration
import com.weltero.common.setImageUser
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.weight.CenterImageSpan
import com.weltero.health.R
import com.weltero.health.act.exception.BaseExceptionDataAct
import com.weltero.health.adapter.DayReportInfoAdapter
import com.weltero.health.adapter.HealthSignDataAdapter
import com.weltero.health.adapter.ReportAnalysisAdapter
import com.weltero.health.adapter.ReportInfoAdapter
import com.weltero.health.databinding.ActHealthSkyHourReportBinding
import com.weltero.health.model.MyReportBean
import com.weltero.health.model.SignDataBean
import com.weltero.health.vm.ReportVm
import com.weltero.health.weight.GridDividerItemDecoration
import com.weltero.health.weight.GridLineItemDecoration
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.model.ReportBean
import com.weltero.network.model.ReportBean.ChildStatus
import com.weltero.network.model.ReportBean.Content
import com.weltero.network.model.RespBody

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * mViewModel is typed as ReportVm through the BaseVmAct parameter, and the report data reaches
 * this page through its LiveData fields, which liveObserver observes.
 */
class HealthSkyHourReportAct : BaseVmAct<ReportVm>() {

    /**
     * Inflated on first access; setLayout hands its root to the base class, so every view reached
     * through binding belongs to this one inflation.
     */
    val binding by lazy {
        ActHealthSkyHourReportBinding.inflate(layoutInflater)
    }

    private val mTitles =
        arrayOf(
            "用户信息",
            "器官功能分析",
            "睡眠监测",
            "中医分析",
            "中医养生指导",
            "西医分析",
            "西医指导",
            "饮食指导",
            "运动指导",
            "睡眠方案建议",
            "营养方案建议",
            "统计分析",
            "综合分析"
        )
    /**
     * Tab titles in tab order, rebuilt for every report; tab position i shows mTitless[i]. It has
     * no entry for 中医养生指导 or 西医指导 although xiyiList does, so list indices and tab indices differ
     * and getTabPosition converts between them.
     */
    private val mTitless: MutableList<String> = ArrayList()

    /**
     * Target user id from the "id" extra, passed to every ViewModel request and to the exception
     * screen.
     */
    var userId = ""

    /**
     * Shown in the title bar, with a suffix in demo mode, and compared with 日报 in onDestroy to
     * pick the duration event.
     */
    private var titleName = ""

    /**
     * Report period type. Hour hides the share button, and its reportType goes to the averages
     * request, the sleep row and the exception screen's timeType.
     */
    var index = ReportVm.ReportInfoType.Day

    /**
     * Demo mode. Account-bound actions (history link, share, exception screens, uric acid detail)
     * show a bind dialog instead, the title gets a suffix, the notice text is hidden and the exit
     * button stays visible.
     */
    var isDemonstrate = false

    /**
     * Time string taken once in initView and reused as the reference time for the averages, uric
     * acid and exception-screen requests, so a date picked later does not change it.
     */
    var currentTime = ""

    /**
     * True while a tab tap drives the scroll, and the scroll listener ignores every scroll event
     * then. It is set in onTabSelected and cleared two seconds later by the coroutine held in
     * launch.
     */
    var isSelectTable = false

    /**
     * True only while the scroll listener itself selects a tab, so the onTabSelected call it
     * triggers returns without scrolling the page again.
     */
    private var isScrollTable = false

    /**
     * 24-hour assessment mode. The time label is disabled, get24HourReportInfo replaces
     * getReportInfoNeW, the label shows CommonUtils.getSpaceTimeOneDay, exception screens get the
     * Hour timeType and share uses the assessment title.
     */
    private var isEstimate = false

    /**
     * Read from the x1_x2_device flag in MMkvHelper. When true, the temperature row is left out of
     * the sign-data grid, except in demo mode.
     */
    private var isX1X2 = false

    //日报时间
    private var text = ""

    /**
     * "1" for male and "2" for female, set from the sex label of each report and passed to the
     * uric acid exception screen.
     */
    private var sex = "1"

    /**
     * In demo mode only the first report sets mTvTime from createTime; later reports show
     * timSelect.selectTime instead.
     */
    private var isfirst = true

    /**
     * Appends two spaces and the 点击查看 label to the view's current text, and makes only that label
     * clickable, colored and underlined. Because it reads the current text, mTvDis must be set
     * first; liveObserver resets it for every report, so the label does not pile up.
     */
    private fun addClickableText(textView: TextView) {
        val originalText = textView.text.toString() + "  "
        val textColor = ContextCompat.getColor(this, R.color.col_25C)
        // The spans start at originalText.length, so they cover just the appended label: for the
        // text "A,C", originalText is "A,C  " (5 chars) and the spans run from 5 to 9.
        val spannableString = SpannableString("${originalText}点击查看")

        // 设置点击事件
        spannableString.setSpan(object : ClickableSpan() {
            // In demo mode this shows the bind dialog. Otherwise it needs the user stored by the
            // report observer and does nothing before the first report arrives.
            override fun onClick(widget: View) {
                if (isDemonstrate) {
                    dialogBind.show()
                    return
                }
                val user = user ?: return
                // Each disease becomes an object with name, type and time. The list travels as one
                // JSON array string under "arrays", next to the other history fields.
                val jsonArray = JSONArray()
                for (disease in user.diseaseList) {
                    val jsonObject =
                        JSONObject().apply {
                            put("name", disease.name)
                            put("type", disease.type)
                            put("time", disease.time)
                        }
                    jsonArray.put(jsonObject)
                }
                val jsonString = jsonArray.toString()
                // The bundle is also used by this page's other navigations, so it is cleared first
                // to keep their keys out of this route.
                bundle.clear()
                bundle.putString("ids", user.historyId)
                bundle.putString("other", user.other)
                bundle.putString("tumour", user.tumour)
                bundle.putString("arrays", jsonString)
                bundle.putString("historyName", user.historyName)
                RouteManager.goAct("/health/com/weltero/health/act/MedicalHistoryAct", bundle)
            }
        }, originalText.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置文字颜色
        spannableString.setSpan(
            ForegroundColorSpan(textColor),
            originalText.length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置下划线
        spannableString.setSpan(
            UnderlineSpan(),
            originalText.length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The label only receives taps because the movement method is set on the next step.
        textView.text = spannableString
        textView.movementMethod = LinkMovementMethod.getInstance() // 启用点击事件
    }

    /**
     * 时间范围选择器
     */
    private val timSelect: TimeSelect by lazy {
        // Built on first use. Its callback writes the chosen value into mTvTime, replacing the "至"
        // window with a single yyyy-MM-dd day, and getTimeRange reads that text. Its end date is
        // set in initData and again in initView.
        TimeSelect(this) {
            binding.mTvTime.text = it.toString()
        }
    }

    override fun setLayout(): View = binding.root

    /**
     * Sign-data rows, rebuilt for each report. avgLive looks rows up by name, and the averages
     * request is sent from the report observer, so the rows are already built when the averages
     * are handled.
     */
    private var listInfo: MutableList<ReportBean.HrInfo> = ArrayList()

    /**
     * Analysis entries in display order for mRecycle. The scroll and tab code treat mRecycle child
     * i as xiyiList[i] and read section names from here.
     */
    private var xiyiList: MutableList<MyReportBean> = ArrayList()

    /**
     * The same adapter type is used twice: mAdapter shows the analysis entries and mAdapterSleep
     * the single sleep card. Both receive the sleep bean before their data.
     */
    private val mAdapter by lazy { ReportInfoAdapter() }
    private val mAdapterSleep by lazy { ReportInfoAdapter() }

    /**
     * Two-column grid of listInfo rows.
     */
    private val infoAdapter by lazy { DayReportInfoAdapter() }

    /**
     * Statistics cards built in the avgLive observer, which also registers this adapter's
     * child-click listener again on each delivery.
     */
    private val mAdapterCount by lazy { ReportAnalysisAdapter() }

    /**
     * Start of the viewing time reported in onDestroy, in milliseconds.
     */
    private var startEventTime: Long = 0

    /**
     * User block of the latest report, null until the first one arrives. The history link and
     * share() both do nothing while it is null.
     */
    private var user: ReportBean.User? = null
    /**
     * initView reads isEstimate, isDemonstrate, index and titleName, so they must be set here
     * first.
     */
    override fun initData() {
        super.initData()
        startEventTime = System.currentTimeMillis()
        isX1X2 = MMkvHelper.getBoolean("x1_x2_device", false)
        isEstimate = intent.getBooleanExtra("isEstimate", false)
        // functionList decides whether the statistics sections, their tabs and the averages
        // request exist; an empty list hides them all.
        functionList =
            intent.getParcelableArrayListExtra<DeviceFuncListBean>("functionList") as ArrayList<DeviceFuncListBean>
        if (isEstimate) {
            // Removing the drawable and disabling the view keeps the time picker closed in
            // assessment mode, whose period is fixed.
            binding.mTvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding.mTvTime.isEnabled = false
        }
        binding.llB.visibility = View.VISIBLE
        userId = intent.getStringExtra("id").toString()
        titleName = intent.getStringExtra("titleName").toString()
        // A null extra, or a value that is not a ReportInfoType (the failed cast is caught), falls
        // back to Day.
        index =
            try {
                if (intent.getSerializableExtra("index") == null) {
                    ReportVm.ReportInfoType.Day
                } else {
                    intent.getSerializableExtra("index") as ReportVm.ReportInfoType
                }
            } catch (e: Exception) {
                ReportVm.ReportInfoType.Day
            }

        isDemonstrate = intent.getBooleanExtra("isDemonstrate", false)

        //初始化结束时间
        val set = Calendar.getInstance()
        // The picker end date uses an 11:00 cutoff. At 09:30 on day 15, endDay becomes 14; at
        // 11:00 or later it stays 15. This matches the 11:00-to-11:00 window shown for a report.
        var endDay = set[Calendar.DAY_OF_MONTH]
        //如果当前时间是11点之后则选择当前日期
        if (set[Calendar.HOUR_OF_DAY] < 11) {
            endDay -= 1  // 否则选择昨天
        }

        timSelect.endDate.set(set[Calendar.YEAR], set[Calendar.MONTH], endDay)

        binding.rxAi.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/AiKeFuChatAct")
        }
    }

    /**
     * Logs how long the page was open: opened at 1,000 ms and closed at 61,000 ms gives 60,000.
     * The 日报 title selects LookDailyPaperDetails and every other title selects
     * Click24HoursDetails.
     */
    override fun onDestroy() {
        super.onDestroy()
        val endEventTime = System.currentTimeMillis()
        val time = endEventTime - startEventTime
        if ("日报" == titleName) {
            onEventDuration(this, UmengEventId.LookDailyPaperDetails, "", time)
        } else {
            onEventDuration(this, UmengEventId.Click24HoursDetails, "", time)
        }
    }

    /**
     * Timer job that clears isSelectTable. Each new tab tap cancels the previous job, so an older
     * timer cannot end the mute early.
     */
    private var launch: Job? = null

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        if (isDemonstrate) binding.title.mTvTitle.text = "$titleName(演示模式)" else binding.title.mTvTitle.text = titleName
        binding.title.mIvBack.setOnClickListener { finish() }
        // The share icon is hidden for the Hour type, and the click handler checks the type again;
        // in demo mode it shows the share-bind dialog instead.
        binding.title.mIvReight.apply {
            visibility = if (index.reportType == ReportVm.ReportInfoType.Hour.reportType) {
                View.GONE
            } else {
                View.VISIBLE
            }
            setImageResource(R.mipmap.icon_share)
            setOnClickListener {
                if (isDemonstrate) {
                    shareDialogBind.show()
                    return@setOnClickListener
                }
                if (index.reportType == ReportVm.ReportInfoType.Hour.reportType) {
                    return@setOnClickListener
                }
                // share() runs only from the shareLive observer, on code 0, so the record request
                // comes before the actual share.
                mViewModel.shareRecordRequest()
            }
        }
        binding.xTablayout.apply {
            // Tab tap handler. It returns at once when the scroll listener made the selection.
            // Otherwise it mutes the scroll listener, cancels the old timer, scrolls to the
            // section and starts a new two-second timer.
            setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: XTabLayout.Tab?) {
                    //滑动联动选中TAB时不再进行定位
                    if (!isScrollTable) {
                        Log.e("mTag", "选择的${tab?.position!!}")
                        isSelectTable = true
                        if (launch != null){
                            launch!!.cancel()
                        }
                        var position: Int = 0
                        // Finds the first xiyiList entry with the tapped tab's name. Tabs with no
                        // list entry, such as 器官功能分析 or 统计分析, leave position 0.
                        for ((index, bean) in xiyiList.withIndex()) {
                            if (mTitless[tab.position] == xiyiList[index].name) {
                                position = index
                                break
                            }
                        }
                        // Scrolls only when mRecycle has laid-out children, even for sections
                        // outside the list. Child tops are relative to mRecycle, so its own top is
                        // added: a list at 1200 px with the row at 300 px scrolls to 1500.
                        if (binding.mRecycle.childCount > 0) {
                            val listTop = binding.mRecycle.top
                            val rowTop = binding.mRecycle[position].top
                            // Section tabs before the list go to the user header, list sections go
                            // to their row, and the last two tabs go to their own views; a title
                            // without a branch leaves the page where it is.
                            when (mTitless[tab.position]) {
                                "用户信息" -> {
                                    binding.scrollView.smoothScrollTo(0, binding.clUserMessageTitle.top)
                                }

                                "器官功能分析" -> {
                                    binding.scrollView.smoothScrollTo(0, binding.clUserMessageTitle.top)
                                }

                                "中医分析" -> {
                                    binding.scrollView.smoothScrollTo(0, listTop + rowTop)
                                }

                                "中医养生指导" -> {
                                    binding.scrollView.smoothScrollTo(0, listTop + rowTop)
                                }

                                "西医分析" -> {
                                    binding.scrollView.smoothScrollTo(0, listTop + rowTop)
                                }

                                "西医指导" -> {
                                    binding.scrollView.smoothScrollTo(0, listTop + rowTop)
                                }

                                "饮食指导" -> {
                                    binding.scrollView.smoothScrollTo(0, listTop + rowTop)
                                }

                                "运动指导" -> {
                                    binding.scrollView.smoothScrollTo(0, listTop + rowTop)
                                }

                                "睡眠方案建议" -> {
                                    binding.scrollView.smoothScrollTo(0, listTop + rowTop)
                                }

                                "营养方案建议" -> {
                                    binding.scrollView.smoothScrollTo(0, listTop + rowTop)
                                }

                                "统计分析" -> {
                                    binding.scrollView.smoothScrollTo(0, binding.clStatistics.top)
                                }

                                "综合分析" -> {
                                    binding.scrollView.smoothScrollTo(0, binding.mLinAllInfo.top)
                                }
                            }
                        }
                        // The timer runs in GlobalScope, so it is not bound to this activity;
                        // after two seconds it only flips the flag.
                        launch = GlobalScope.launch {
                            delay(2000L)
                            isSelectTable = false
                        }
                    }
                }

                override fun onTabUnselected(p0: XTabLayout.Tab?) {}

                override fun onTabReselected(p0: XTabLayout.Tab?) {}

            })
        }
        // Maps the scroll offset to a tab, only when tabs exist and no tab tap is in progress.
        // Conditions run from the bottom of the page upward, and the first section whose top is at
        // or above scrollY decides the tab. isScrollTable is raised around the selection.
        binding.scrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (mTitless.size > 0) {
                if (!isSelectTable) {
                    Log.e("mTag", "移动的$scrollY")
                    isScrollTable = true
                    // Comparing with the selected tab avoids reselecting it on every scroll pixel.
                    val currentPosition = binding.xTablayout.selectedTabPosition
                    when {
                        //当滑动到最底部
                        scrollY >= binding.mLinAllInfo.top -> {
                            if (currentPosition != mTitless.size - 1) {
                                binding.xTablayout.getTabAt(mTitless.size - 1)?.select() // 切换到对应TAB
                            }
                        }
                        scrollY >= binding.clStatistics.top  -> {
                            if (currentPosition != mTitless.size - 2) {
                                binding.xTablayout.getTabAt(mTitless.size - 2)?.select() // 切换到对应TAB
                            }
                        }

                        // Within the analysis list it tests up to eight children, from the last
                        // one upward, and selects the tab of the first child whose top is reached;
                        // return@run leaves the block after a match. Each guard childCount - k > 0
                        // skips child index 0, which is handled by the default at the end.
                        scrollY >= binding.mRecycle.top -> run {
                            if (binding.mRecycle.childCount -1 > 0) {
                                if (scrollY >= binding.mRecycle.top + binding.mRecycle[binding.mRecycle.childCount -1].top) {
                                    if (currentPosition != getTabPosition(binding.mRecycle.childCount -1)) {
                                        binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle.childCount -1))?.select() // 切换到对应TAB
                                    }
                                    return@run
                                }
                            }
                            if (binding.mRecycle.childCount -2 > 0) {
                                if (scrollY >= binding.mRecycle.top + binding.mRecycle[binding.mRecycle.childCount -2].top) {
                                    if (currentPosition != getTabPosition(binding.mRecycle.childCount -2)) {
                                        binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle.childCount -2))?.select() // 切换到对应TAB
                                    }
                                    return@run
                                }
                            }
                            if (binding.mRecycle.childCount -3 > 0) {
                                if (scrollY >= binding.mRecycle.top + binding.mRecycle[binding.mRecycle.childCount -3].top) {
                                    if (currentPosition != getTabPosition(binding.mRecycle.childCount -3)) {
                                        binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle.childCount -3))?.select() // 切换到对应TAB
                                    }
                                    return@run
                                }
                            }
                            if (binding.mRecycle.childCount -4 > 0) {
                                if (scrollY >= binding.mRecycle.top + binding.mRecycle[binding.mRecycle.childCount -4].top) {
                                    if (currentPosition != getTabPosition(binding.mRecycle.childCount -4)) {
                                        binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle.childCount -4))?.select() // 切换到对应TAB
                                    }
                                    return@run
                                }
                            }
                            // Rows named 西医指导 or 中医养生指导 have no tab, so each position is tested
                            // twice by name, and on a match the tab of the row before it is
                            // chosen. With eight children, child 3 (西医指导) picks the tab of 西医分析 at
                            // child 2, and child 1 (中医养生指导) hands over to child 0's 中医分析 tab.
                            if (binding.mRecycle.childCount -5 > 0) {
                                if (getListPosition(binding.mRecycle.childCount -5) != "西医指导") {
                                    if (scrollY >= binding.mRecycle.top + binding.mRecycle[binding.mRecycle.childCount -5].top) {
                                        if (currentPosition != getTabPosition(binding.mRecycle.childCount -5)) {
                                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle.childCount -5))?.select() // 切换到对应TAB
                                        }
                                        return@run
                                    }
                                }
                            }
                            if (binding.mRecycle.childCount -5 > 0) {
                                if (getListPosition(binding.mRecycle.childCount -5) == "西医指导") {
                                    if (scrollY >= binding.mRecycle.top + binding.mRecycle[binding.mRecycle.childCount -5].top) {
                                        if (currentPosition != getTabPosition(binding.mRecycle.childCount -6)) {
                                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle.childCount -6))?.select() // 切换到对应TAB
                                        }
                                        return@run
                                    }
                                }
                            }
                            // Same pair of checks one row higher. Without 西医指导 there are seven
                            // children, so 中医养生指导 sits at childCount - 6 and hands over to
                            // childCount - 7.
                            if (binding.mRecycle.childCount -6 > 0) {
                                if (getListPosition(binding.mRecycle.childCount -6) != "中医养生指导") {
                                    if (scrollY >= binding.mRecycle.top + binding.mRecycle[binding.mRecycle.childCount -6].top) {
                                        if (currentPosition != getTabPosition(binding.mRecycle.childCount -6)) {
                                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle.childCount -6))?.select() // 切换到对应TAB
                                        }
                                        return@run
                                    }
                                }
                            }
                            if (binding.mRecycle.childCount -6 > 0) {
                                if (getListPosition(binding.mRecycle.childCount -6) == "中医养生指导") {
                                    if (scrollY >= binding.mRecycle.top + binding.mRecycle[binding.mRecycle.childCount -6].top) {
                                        if (currentPosition != getTabPosition(binding.mRecycle.childCount -7)) {
                                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle.childCount -7))?.select() // 切换到对应TAB
                                        }
                                        return@run
                                    }
                                }
                            }
                            if (binding.mRecycle.childCount -7 > 0) {
                                if (getListPosition(binding.mRecycle.childCount -7) != "中医养生指导") {
                                    if (scrollY >= binding.mRecycle.top + binding.mRecycle[binding.mRecycle.childCount -7].top) {
                                        if (currentPosition != getTabPosition(binding.mRecycle.childCount -7)) {
                                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle.childCount -7))?.select() // 切换到对应TAB
                                        }
                                        return@run
                                    }
                                }
                            }
                            if (binding.mRecycle.childCount -7 > 0) {
                                if (getListPosition(binding.mRecycle.childCount -7) == "中医养生指导") {
                                    if (scrollY >= binding.mRecycle.top + binding.mRecycle[binding.mRecycle.childCount -7].top) {
                                        if (currentPosition != getTabPosition(binding.mRecycle.childCount -8)) {
                                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle.childCount -8))?.select() // 切换到对应TAB
                                        }
                                        return@run
                                    }
                                }
                            }
                            // Last tested row before the default.
                            if (binding.mRecycle.childCount -8 > 0) {
                                if (scrollY >= binding.mRecycle.top + binding.mRecycle[binding.mRecycle.childCount -8].top) {
                                    if (currentPosition != getTabPosition(binding.mRecycle.childCount -8)) {
                                        binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle.childCount -8))?.select() // 切换到对应TAB
                                    }
                                    return@run
                                }
                            }
                            // Above every tested row, the tab of the first list entry is chosen,
                            // which is 中医分析 in the order the report observer builds.
                            if (currentPosition != getTabPosition(0)) {
                                binding.xTablayout.getTabAt(getTabPosition(0))?.select() // 切换到对应TAB
                            }
                        }
                        //当滑动到睡眠监测
                        scrollY >= binding.mRecycleSleep.top -> {
                            if (currentPosition != 0) {
                                binding.xTablayout.getTabAt(0)?.select() // 切换到对应TAB
                            }
                        }
                        scrollY >= binding.clApparatusTitle.top -> {//当滑动到器官功能分析
                            if (currentPosition != 0) {
                                binding.xTablayout.getTabAt(0)?.select() // 切换到对应TAB
                            }
                        }
                        else -> {
                            if (currentPosition != 0) {
                                binding.xTablayout.getTabAt(0)?.select() // 切换到对应TAB
                                binding.xTablayout.setScrollPosition(0,0f,true)
                            }
                        }
                    }
                    // Lowered after the selection, so later user taps scroll the page again.
                    isScrollTable = false
                }
            }
        }
        // The adapters are attached before the first request, so data handled by the observers
        // lands in ready lists.
        initRecycle()
        initRecycleSleep()
        initRecycleInfo()
        initRecycleCount()
        currentTime = RxTimeTool.getCurTimeString()
        // Assessment mode asks for the 24-hour report; otherwise the report of type index at the
        // current time is requested. The infoLive observer renders the report.
        if (isEstimate) {
            mViewModel.get24HourReportInfo(userId, isDemonstrate)
        } else {
            mViewModel.getReportInfoNeW(index, RxTimeTool.getCurTimeString(), userId, isDemonstrate)
        }

        if (isDemonstrate) {
            binding.tvGuid.text = "退出演示模式"
        } else {
            binding.tvGuid.visibility = View.GONE
            binding.vDemoShow.visibility = View.GONE
        }
        // The exit button is hidden outside demo mode, and its click only finishes the page in
        // demo mode.
        binding.tvGuid.setOnClickListener { if (isDemonstrate) finish() }
        binding.llB.setOnClickListener {
            bundle.clear()
            bundle.putString("title", "数据来源")
            bundle.putString("url", "https://health.example/api//static/app/dataSource.html")
            RouteManager.goAct("/base/com/weltero/base/act/WebAct", bundle)

            binding.mTvTip1.setOnClickListener {
                bundle.clear()
                bundle.putString("title", "数据来源")
                bundle.putString("url", "https://health.example/api//static/app/dataSource.html")
                RouteManager.goAct("/base/com/weltero/base/act/WebAct", bundle)
            }
        }

        // Same 11:00 cutoff as in initData; the indexed assignment calls endDate.set(year, month,
        // day).
        val cal = Calendar.getInstance()
        var time = cal[Calendar.DAY_OF_MONTH]
        if (cal[Calendar.HOUR_OF_DAY] < 11) {
            time -= 1
        }
        timSelect.endDate[cal[Calendar.YEAR], cal[Calendar.MONTH]] = time

        // Starting value for the share date; a report with createTime replaces it.
        text = TimeUtils.getDayReportTime()

        // The picker opens with a day-only pattern, so mTvTime then holds one yyyy-MM-dd day,
        // which getTimeRange expands.
        binding.mTvTime.setOnClickListener { timSelect.selectTime(it, "yyyy-MM-dd") }


        // Two-column grid filled by setAnalysisInfo.
        binding.recyclerViewGridding.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerViewGridding.adapter = healthSignDataGriddingAdapter
        //网格
        binding.recyclerViewGridding.addItemDecoration(GridLineItemDecoration(this))
    }

    /**
     * Converts an xiyiList index to a tab index by matching names, and returns 0 when no tab has
     * that name. With tabs 器官功能分析, 中医分析, 西医分析 and so on, list index 2 (西医分析) gives 2, but list
     * index 1 (中医养生指导) gives 0. An index outside xiyiList throws.
     */
    private fun getTabPosition(listPosition: Int):Int {
        var afterPosition: Int = 0
        for ((index, bean) in mTitless.withIndex()) {
            if (mTitless[index] == xiyiList[listPosition].name) {
                afterPosition = index
                break
            }
        }
        return afterPosition
    }

    /**
     * Returns the name at the given xiyiList index, or "" when the index is out of range.
     * return@forEachIndexed only ends the current lambda call, and only one index can equal title,
     * so at most one assignment happens.
     */
    private fun getListPosition(title: Int):String {
        var listPosition: String = ""
        xiyiList.forEachIndexed { index, bean ->
            if(title == index) {
                listPosition = bean.name
                return@forEachIndexed
            }
        }
        return listPosition
    }

    /**
     * Expand toggle for analysis rows. The clicked view's tag is read as the row's TextView. If it
     * is limited to 3 lines the entry is marked expanded, otherwise collapsed, and
     * notifyItemChanged rebinds the row with the new flag.
     */
    private fun initRecycle() {
        binding.mRecycle.adapter = mAdapter
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        mAdapter.addChildClickViewIds(R.id.mExpans)
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            val bean = adapter.getItem(i) as MyReportBean?
            val tv = view.tag as TextView
            bean!!.isLaunch = tv.maxLines == 3
            mAdapter.notifyItemChanged(i)
        }
    }

    /**
     * Same expand toggle for the sleep card's list.
     */
    private fun initRecycleSleep() {
        binding.mRecycleSleep.adapter = mAdapterSleep
        binding.mRecycleSleep.layoutManager = LinearLayoutManager(this)
        mAdapterSleep.addChildClickViewIds(R.id.mExpans)
        mAdapterSleep.setOnItemChildClickListener { adapter, view, i ->
            val bean = adapter.getItem(i) as MyReportBean?
            val tv = view.tag as TextView
            bean!!.isLaunch = tv.maxLines == 3
            mAdapterSleep.notifyItemChanged(i)
        }
    }

    /**
     * Two-column sign-data grid with a divider decoration.
     */
    private fun initRecycleInfo() {
        binding.mRecycleInfo.adapter = infoAdapter
        binding.mRecycleInfo.layoutManager = GridLayoutManager(this, 2)
        binding.mRecycleInfo.addItemDecoration(GridDividerItemDecoration(0, 2))
    }

    private fun initRecycleCount() {
        binding.mRecycleCount.adapter = mAdapterCount
        binding.mRecycleCount.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Device features from the intent. Each type string (hr, so, dbp, resp, step, temp, uric,
     * sleep, bloodFat, sugar) adds one statistics card and grid cells in list order; other types
     * add nothing.
     */
    private var functionList: ArrayList<DeviceFuncListBean> = ArrayList()

    //网格展示数据
    private val healthSignDataGriddingAdapter by lazy { HealthSignDataAdapter() }
    /**
     * Backing list of the statistics grid, cleared and refilled in place by setAnalysisInfo.
     */
    private val signDataGriddingList: MutableList<SignDataBean> = ArrayList()

    //列表展示数据
    private val healthSignDataAdapter by lazy { HealthSignDataAdapter() }
    private val signDataList: MutableList<String> = ArrayList()

    /**
     * Registers the observers. The report observer triggers the averages request, and the share
     * observer sets the flag that onResume turns into a points request.
     */
    override fun liveObserver() {
        //尿酸异常数据
        mViewModel.exceptionUricAcidData.observe(this) {
            // Index i in both lists belongs to the same high reading, a value and its time. The
            // shared bundle also carries the sex taken from the latest report.
            val list: MutableList<String> = ArrayList()
            val list2: MutableList<String> = ArrayList()
            for (exceptionBean in it.data.high) {
                list.add(exceptionBean.data.toString())
                list2.add(exceptionBean.time)
            }
            bundle.clear()
            bundle.putString("sex", sex)
            bundle.putString(BaseExceptionDataAct.exceptionKey, "尿酸异常数据")
            bundle.putStringArrayList(BaseExceptionDataAct.exceptionList, list as ArrayList<String>)
            bundle.putStringArrayList(BaseExceptionDataAct.exceptionListTime, list2 as ArrayList<String>)
            RouteManager.goAct("/health/com/weltero/health/act/UricAcidExceptionAct", bundle)
        }

        // A response without data keeps the previous report on screen and only shows a toast.
        mViewModel.infoLive.observe(this) {
            //判断当前是否有数据
            if (it.data == null){
                CommonToastUtils.showToast("无当前时间的数据")
                return@observe
            }
            user = it.data!!.user
            // Joins the non-empty items with commas, then drops the trailing comma. History "A",
            // empty tumour and other "C" give "A,C," and then "A,C". If all three are empty,
            // mTvDis is cleared.
            val strBuilder = StringBuilder()
            if (!it.data!!.user.historyName.isNullOrEmpty()) {
                strBuilder.append(it.data!!.user.historyName).append(",")
            }
            if (!it.data!!.user.tumour.isNullOrEmpty()) {
                strBuilder.append(it.data!!.user.tumour).append(",")
            }
            if (!it.data!!.user.other.isNullOrEmpty()) {
                strBuilder.append(it.data!!.user.other).append(",")
            }
            val str = strBuilder.toString()
            if (str.isNotEmpty()) {
                binding.mTvDis.text = str.substring(0, str.length - 1)
            } else {
                binding.mTvDis.text = ""
            }

            // Called after mTvDis is set, because the link label is appended to the current text.
            addClickableText(binding.mTvDis)

            if (it.data!!.notifyMsg.isNullOrEmpty()) {
                binding.mTvNotifyMsg.visibility = View.GONE
            } else {
                binding.mTvNotifyMsg.text = it.data!!.notifyMsg
                binding.mTvNotifyMsg.visibility = View.VISIBLE
            }

            if (isDemonstrate) {
                binding.mTvNotifyMsg.visibility = View.GONE
            }

            binding.mImage.setImageUser(this, it.data!!.user.avatarUrl, it.data!!.user.sex)
            binding.mName.text = if (TextUtils.isEmpty(it.data!!.user.name)) "--" else it.data!!.user.name

            // setStatus reads infoLive.value again, which is the value this observer is handling.
            setStatus()


            // The numeric sex string is a 1-based index into the labels, so "1" reads element 0.
            // Only the label 男 gives the male icon and sex "1"; every other label gives "2". A
            // non-numeric value throws.
            val sexArray = UserInfoDefin.getSexArray(this)
            val sexText = String.format(sexArray[it.data!!.user.sex.toInt() - 1])
            if (sexText == "男") {
                binding.icMale.setImageResource(R.mipmap.ic_male_1)
                sex = "1"
            } else {
                binding.icMale.setImageResource(R.mipmap.ic_female_1)
                sex = "2"
            }

            // Each row fills info_msg with a label and a value. Height is formatted with one
            // decimal, so 172.46 shows 172.5cm.
            binding.mAge.text = Html.fromHtml(String.format(getString(R.string.info_msg), "年龄", it.data!!.user.age.toString() + "岁"))
            binding.mHeight.text = Html.fromHtml(getString(R.string.info_msg).format("身高", String.format("%.1f", it.data!!.user.height) + "cm"))
            binding.mWeight.text = Html.fromHtml(String.format(getString(R.string.info_msg), "体重", it.data!!.user.weight.toString() + "kg"))

            setHealthStatuAndStarInfo(it)

            // Assessment mode shows the fixed span from CommonUtils. Otherwise the label comes
            // from createTime, and nothing changes when createTime is empty.
            if (isEstimate) {
                binding.mTvTime.text = CommonUtils.getSpaceTimeOneDay()
            }else {
                if (!it.data!!.healthy?.createTime.isNullOrEmpty()) {
                    // The first 10 chars are the yyyy-MM-dd day. Subtracting 86,400,000 ms (24
                    // hours) gives the previous day, also across month ends, so day D is shown as
                    // D-1 11:00 至 D 11:00 in MM-dd form.
                    val createTime = it.data!!.healthy.createTime.substring(0, 10)
                    val timeMillis = RxTimeTool.string2Milliseconds("${createTime} 00:00:00") - 1000 * 60 * 60 * 24
                    val text1 = RxTimeTool.milliseconds2String(timeMillis, SimpleDateFormat("MM-dd"))
                    val text2 = RxTimeTool.milliseconds2String(timeMillis, SimpleDateFormat("yyyy-MM-dd"))
                    // Demo mode shows a single day, first from createTime and later from the
                    // picker. In both modes text gets the previous day at 11:00:00.
                    if (isDemonstrate) {
                        if (isfirst) {
                            binding.mTvTime.text = text1
                        } else {
                            binding.mTvTime.text = timSelect.selectTime
                        }
                        isfirst = false
                        text = "$text2 11:00:00"
                    } else {
                        binding.mTvTime.text = "$text1 11:00 至 ${it.data!!.healthy.createTime.substring(5, 10)} 11:00"
                        text = "$text2 11:00:00"
                    }
                }
            }

            // The total, active and dormant wear counts feed three chart views; the latter two are
            // given together with the total.
            binding.mAll.setAllData(it.data!!.adorn.wearCount)
            binding.mActive.setOtherData(it.data!!.adorn.wearCount, it.data!!.adorn.activeWear)
            binding.mOther.setOtherData(it.data!!.adorn.wearCount, it.data!!.adorn.dormancy)
            //分析结果
            xiyiList.clear()
            // Tabs and analysis entries are rebuilt together. 器官功能分析 has a tab but no list entry,
            // while 中医养生指导 and 西医指导 have entries but no tab. The required analysis fields are
            // asserted non-null here.
            mTitless.clear()
            mTitless.add("器官功能分析")//添加器官功能分析标题
            xiyiList.add(setAnaList(it.data!!.analysis.TcmAnalysis!!,"中医分析"))
            mTitless.add("中医分析")//添加中医分析标题
            xiyiList.add(setAnaList(it.data!!.analysis.tcm!!,"中医养生指导"))
            xiyiList.add(setAnaList(it.data!!.analysis.WmAnalysis!!,"西医分析"))
            mTitless.add("西医分析")//添加西医分析标题
            // 西医指导 is only added when WmAnalysis has items, so the list has eight entries with it
            // and seven without; the scroll listener handles both counts.
            if (!it.data!!.analysis.WmAnalysis.isNullOrEmpty()) {
                xiyiList.add(setAnaList(it.data!!.analysis.wm!!,"西医指导"))
            }

            xiyiList.add(setAnaList(it.data!!.analysis.diet!!,"饮食指导"))
            mTitless.add("饮食指导")//添加饮食指导标题
            xiyiList.add(setAnaList(it.data!!.analysis.exercise!!,"运动指导"))
            mTitless.add("运动指导")//添加运动指导标题
            // The sleep section is added in both branches; an empty list gets the default text
            // from setAnaList.
            if (!it.data!!.analysis.sleep.isNullOrEmpty()) {
                xiyiList.add(setAnaList(it.data!!.analysis.sleep!!,"睡眠方案建议"))
                mTitless.add("睡眠方案建议")//添加睡眠方案建议标题
            } else {
                xiyiList.add(setAnaList(ArrayList<Content>(),"睡眠方案建议"))
                mTitless.add("睡眠方案建议")//添加睡眠方案建议标题
            }
            xiyiList.add(setAnaList(it.data!!.analysis.nutrition!!,"营养方案建议"))
            mTitless.add("营养方案建议")//添加营养方案建议标题
            // The statistics tabs match the sections that are made visible below when functionList
            // is non-empty.
            if (functionList.isNotEmpty()) {
                mTitless.add("统计分析")//添加统计分析标题
                mTitless.add("综合分析")//添加综合分析标题
            }
            //处理TAB的item情况,防止更换数据后异常
            binding.xTablayout.removeAllTabs()
            //添加TAB
            for (title in mTitless) {
                val tableItem = binding.xTablayout.newTab()
                tableItem.text = title
                binding.xTablayout.addTab(tableItem)
            }
            // The sleep bean is set before the new list, so bound rows can read it.
            mAdapter.sleepBean = it.data!!.sleep
            mAdapter.setNewInstance(xiyiList)
            mAdapter.notifyDataSetChanged()

            // Sleep
            val list: MutableList<MyReportBean> = ArrayList()
            // Type -1 makes setAnaList return a bean with only a name and type, used for the sleep
            // monitoring card.
            list.add(setAnaList(ArrayList<Content>(), "睡眠监测",-1))
            mAdapterSleep.sleepBean = it.data!!.sleep
            mAdapterSleep.setNewInstance(list)

            // SignData
            val signData = it.data!!.signData
            // Rebuilt in grid order: heart rate, SpO2, respiration, temperature (when allowed),
            // motion, sleep, blood pressure, blood sugar, blood fat and uric acid.
            listInfo.clear()

            listInfo.add(ReportBean.HrInfo("心率", signData.hr.avg, signData.hr.min,  signData.hr.max, signData.hr.count, "", R.mipmap.xl_small))
            listInfo.add(ReportBean.HrInfo("血氧", signData.so.avg, signData.so.min, signData.so.max, signData.so.count, "", R.mipmap.xy_small))
            // Respiration values are cut to whole numbers, so "16.7" becomes "16"; empty strings
            // stay empty.
            listInfo.add(
                ReportBean.HrInfo(
                    "呼吸率",
                     string2IntStr(signData.respiratory.avg),
                    string2IntStr(signData.respiratory.min),
                    string2IntStr(signData.respiratory.max),
                    string2IntStr(signData.respiratory.count), "", R.mipmap.hxl_small
                )
            )
            // The temperature average is rounded to one decimal by setavq, so "36.55" gives
            // "36.6".
            if (!isX1X2 || isDemonstrate) listInfo.add(ReportBean.HrInfo("体温", setavq(signData.temp.avg), signData.temp.min, signData.temp.max, signData.temp.count, "", R.mipmap.tw_small))
            listInfo.add(ReportBean.HrInfo("运动", signData.stepData.avg, signData.stepData.min, signData.stepData.max, signData.stepData.count,signData.step.step, R.mipmap.step_small))

            // The sleep row leaves the three value columns empty and carries the sleep figures and
            // the report type instead.
            listInfo.add(
                ReportBean.HrInfo(
                    "睡眠",
                    "",
                    "",
                    "",
                    signData.sleep.count, "", R.mipmap.ic_report_sleep,
                    signData.sleep.avgLight,//轻睡比例
                    signData.sleep.maxTime,//时间段
                    signData.sleep.avgTime,//平均总睡时间
                    signData.sleep.minTime,//深睡时间段
                    signData.sleep.avgDeep,//深睡平均时间
                    index.reportType
                )//日期类型
            )
            listInfo.add(ReportBean.HrInfo("血压", signData.dbp.avg, signData.dbp.min, signData.dbp.max, signData.dbp.count, "", R.mipmap.xya_small))
            // The blood sugar readings go through setavq; the count is shown as sent. Empty or
            // non-numeric input throws.
            listInfo.add(ReportBean.HrInfo("血糖", setavq(signData.bloodSugar.avg), setavq(signData.bloodSugar.min), setavq(signData.bloodSugar.max), signData.bloodSugar.count, "", R.mipmap.xt_small))
            // When bloodFat is null the row uses fixed zeros and count "1". Uric acid below
            // shows zeros when null.
            if (signData.bloodFat == null)
                listInfo.add(ReportBean.HrInfo("血脂", "0", "0", "0", "1", "", R.mipmap.ic_uric_acid_small))
            else
                listInfo.add(ReportBean.HrInfo("血脂", "0", "0", "0", signData.bloodFat.count.toString(), "", R.mipmap.ic_uric_acid_small))
            if (signData.uricAcid == null) {
                listInfo.add(ReportBean.HrInfo("尿酸", "0", "0", "0", "0", "", R.mipmap.ic_uric_acid_small))
            } else {
            listInfo.add(ReportBean.HrInfo("尿酸", signData.uricAcid.avg, signData.uricAcid.min, signData.uricAcid.max, signData.uricAcid.count, "", R.mipmap.ic_uric_acid_small))
            }

            infoAdapter.setNewInstance(listInfo)
            //是否开始统计分析模块
            if (functionList.isEmpty()) {
                binding.mLinAllInfo.visibility = View.GONE
                binding.clStatistics.visibility = View.GONE
            } else {
                binding.mLinAllInfo.visibility = View.VISIBLE
                binding.clStatistics.visibility = View.VISIBLE
                setAnalysisInfo(it)
                mViewModel.getReportAvgNew(index.reportType, currentTime, userId, isDemonstrate)
            }
        }

        //获取平均值数据
        mViewModel.avgLive.observe(this) {
            // One statistics card per feature, in functionList order. listNum and listName are
            // parallel lists, so count i belongs to category i. synthesizeList gets the listInfo
            // row with the same name, and with duplicate names the last one wins.
            val list = ArrayList<com.weltero.common.model.ReportBean>()
            for (bean in functionList) {
                // Card titles double as the keys for the click handler below, so a title change
                // must be made in both places.
                when (bean.type) {
                    "hr" -> {
                        val reportBean = com.weltero.common.model.ReportBean()
                        reportBean.title = "心率"
                        reportBean.count = it.data.hrMean.count
                        reportBean.listNum.add(it.data.hrMean.normal)
                        reportBean.listNum.add(it.data.hrMean.bradycardia)
                        reportBean.listNum.add(it.data.hrMean.tachycardia)
                        reportBean.listName.add("正常")
                        reportBean.listName.add("心动过缓")
                        reportBean.listName.add("心动过速")
                        // Rows are matched by display name, so the names here must equal those
                        // written into listInfo.
                        if (listInfo.size > 0) {
                            for (info in listInfo) {
                                if (info.name == "心率") {
                                    reportBean.synthesizeList = info
                                }
                            }
                        }
                        reportBean.isShow = true
                        list.add(reportBean)
                    }
                    "so" -> {
                        val reportBean = com.weltero.common.model.ReportBean()
                        reportBean.title = "血氧"
                        reportBean.count = it.data.soMean.count
                        reportBean.listNum.add(it.data.soMean.normal)
                        reportBean.listNum.add(it.data.soMean.deficiency)
                        reportBean.listNum.add(it.data.soMean.hyoxemia)
                        reportBean.listName.add("正常")
                        reportBean.listName.add("供氧不足")
                        reportBean.listName.add("低血氧")
                        if (listInfo.size > 0) {
                            for (info in listInfo) {
                                if (info.name == "血氧") {
                                    reportBean.synthesizeList = info
                                }
                            }
                        }
                        reportBean.isShow = true
                        list.add(reportBean)
                    }
                    "dbp" -> {
                        val reportBean = com.weltero.common.model.ReportBean()
                        reportBean.title = "血压"
                        reportBean.count = it.data.dbMean.count
                        reportBean.listNum.add(it.data.dbMean.normal)
                        reportBean.listNum.add(it.data.dbMean.hypotension)
                        reportBean.listNum.add(it.data.dbMean.first)
                        reportBean.listNum.add(it.data.dbMean.two)
                        reportBean.listNum.add(it.data.dbMean.three)
                        reportBean.listName.add("正常")
                        reportBean.listName.add("低血压")
                        reportBean.listName.add("一级高血压")
                        reportBean.listName.add("二级高血压")
                        reportBean.listName.add("三级高血压")
                        if (listInfo.size > 0) {
                            for (info in listInfo) {
                                if (info.name == "血压") {
                                    reportBean.synthesizeList = info
                                }
                            }
                        }
                        reportBean.isShow = true
                        list.add(reportBean)
                    }
                    "resp" -> {
                        val reportBean = com.weltero.common.model.ReportBean()
                        reportBean.title = "呼吸率"
                        reportBean.count = it.data.respiratoryMean.count
                        reportBean.listNum.add(it.data.respiratoryMean.normal)
                        reportBean.listNum.add(it.data.respiratoryMean.oligopnea)
                        reportBean.listNum.add(it.data.respiratoryMean.tachypnea)
                        reportBean.listName.add("正常")
                        reportBean.listName.add("呼吸过缓")
                        reportBean.listName.add("呼吸过速")
                        if (listInfo.size > 0) {
                            for (info in listInfo) {
                                if (info.name == "呼吸率") {
                                    reportBean.synthesizeList = info
                                }
                            }
                        }
                        reportBean.isShow = true
                        list.add(reportBean)
                    }
                    "step" -> {
                        // The motion and sleep cards carry only their row and isShow false, with
                        // no counts.
                        val reportBean = com.weltero.common.model.ReportBean()
                        reportBean.title = "运动"
                        if (listInfo.size > 0) {
                            for (info in listInfo) {
                                if (info.name == "运动") {
                                    reportBean.synthesizeList = info
                                }
                            }
                        }
                        reportBean.isShow = false
                        list.add(reportBean)
                    }
                    "temp" -> {
                        val reportBean = com.weltero.common.model.ReportBean()
                        reportBean.title = "体温"
                        reportBean.count = it.data.tempMean.count
                        reportBean.listNum.add(it.data.tempMean.normal)
                        reportBean.listNum.add(it.data.tempMean.low)
                        reportBean.listNum.add(it.data.tempMean.centre)
                        reportBean.listNum.add(it.data.tempMean.tall)
                        reportBean.listNum.add(it.data.tempMean.ultrahyperpyexia)
                        reportBean.listName.add("正常")
                        reportBean.listName.add("低热")
                        reportBean.listName.add("中热")
                        reportBean.listName.add("高热")
                        reportBean.listName.add("超高热")
                        if (listInfo.size > 0) {
                            for (info in listInfo) {
                                if (info.name == "体温") {
                                    reportBean.synthesizeList = info
                                }
                            }
                        }
                        reportBean.isShow = true
                        list.add(reportBean)
                    }
                    "uric" -> {
                        val reportBean = com.weltero.common.model.ReportBean()
                        // Without uric acid data the card shows count 1, with one each for normal
                        // and high.
                        if (it.data.uricAcid == null) {
                            reportBean.title = "尿酸"
                            reportBean.count = 1
                            reportBean.listNum.add(1)
                            reportBean.listNum.add(1)
                            reportBean.listName.add("正常")
                            reportBean.listName.add("高尿酸")
                            if (listInfo.size > 0) {
                                for (info in listInfo) {
                                    if (info.name == "尿酸") {
                                        reportBean.synthesizeList = info
                                    }
                                }
                            }
                            reportBean.isShow = true
                        }else {
                            reportBean.title = "尿酸"
                            reportBean.count = it.data.uricAcid.count
                            reportBean.listNum.add(it.data.uricAcid.normal)
                            reportBean.listNum.add(it.data.uricAcid.high)
                            reportBean.listName.add("正常")
                            reportBean.listName.add("高尿酸")
                            if (listInfo.size > 0) {
                                for (info in listInfo) {
                                    if (info.name == "尿酸") {
                                        reportBean.synthesizeList = info
                                    }
                                }
                            }
                            reportBean.isShow = true
                        }
                        list.add(reportBean)
                    }
                    "sleep" -> {
                        val reportBean = com.weltero.common.model.ReportBean()
                        reportBean.title = "睡眠"
                        if (listInfo.size > 0) {
                            for (info in listInfo) {
                                if (info.name == "睡眠") {
                                    reportBean.synthesizeList = info
                                }
                            }
                        }
                        reportBean.isShow = false
                        list.add(reportBean)
                    }
                    "bloodFat" -> {
                        val reportBean = com.weltero.common.model.ReportBean()
                        if (it.data.bloodFat == null) {
                            reportBean.title = "血脂"
                            reportBean.count = 1
                            reportBean.listNum.add(1)
                            reportBean.listNum.add(1)
                            reportBean.listName.add("正常")
                            reportBean.listName.add("异常")
                            if (listInfo.size > 0) {
                                for (info in listInfo) {
                                    if (info.name == "血脂") {
                                        reportBean.synthesizeList = info
                                    }
                                }
                            }
                            reportBean.isShow = true
                        }else {
                            reportBean.title = "血脂"
                            reportBean.count = it.data.bloodFat.count
                            reportBean.listNum.add(it.data.bloodFat.normal)
                            reportBean.listNum.add(it.data.bloodFat.abnormal)
                            reportBean.listName.add("正常")
                            reportBean.listName.add("异常")
                            if (listInfo.size > 0) {
                                for (info in listInfo) {
                                    if (info.name == "血脂") {
                                        reportBean.synthesizeList = info
                                    }
                                }
                            }
                            reportBean.isShow = true
                        }
                        list.add(reportBean)
                    }
                    "sugar" -> {
                        // A zero count gives a card with three zeros instead of the server
                        // figures.
                        if (it.data.bloodsugar.count != 0) {
                            val reportBean = com.weltero.common.model.ReportBean()
                            reportBean.title = "血糖"
                            reportBean.count = it.data.bloodsugar.count
                            reportBean.listNum.add(it.data.bloodsugar.bloodsugarNormal)
                            reportBean.listNum.add(it.data.bloodsugar.bloodsugarHigh)
                            reportBean.listNum.add(it.data.bloodsugar.bloodsugarLow)
                            reportBean.listName.add("正常")
                            reportBean.listName.add("血糖过高")
                            reportBean.listName.add("血糖过低")
                            if (listInfo.size > 0) {
                                for (info in listInfo) {
                                    if (info.name == "血糖") {
                                        reportBean.synthesizeList = info
                                    }
                                }
                            }
                            reportBean.isShow = true
                            list.add(reportBean)
                        }else {
                            val reportBean = com.weltero.common.model.ReportBean()
                            reportBean.title = "血糖"
                            reportBean.count = 0
                            reportBean.listNum.add(0)
                            reportBean.listNum.add(0)
                            reportBean.listNum.add(0)
                            reportBean.listName.add("正常")
                            reportBean.listName.add("血糖过高")
                            reportBean.listName.add("血糖过低")
                            if (listInfo.size > 0) {
                                for (info in listInfo) {
                                    if (info.name == "血糖") {
                                        reportBean.synthesizeList = info
                                    }
                                }
                            }
                            reportBean.isShow = true
                            list.add(reportBean)
                        }
                    }
                }
            }
            // setNewInstance(list) and the listener below use the same list, so list[position] is
            // the tapped card. The child-click ids and the listener are registered again on every
            // delivery.
            mAdapterCount.setNewInstance(list)
            mAdapterCount.addChildClickViewIds(R.id.tvInto)
            mAdapterCount.setOnItemChildClickListener { adapter, view, position ->
                when (list[position].title) {
                    "尿酸" -> {
                        if (isDemonstrate) {
                            dialogBind.show()
                            return@setOnItemChildClickListener
                        }
                        // The exceptionUricAcidData observer is the one that opens the uric acid
                        // screen.
                        mViewModel.getWatchAbnormalDataUricAcid(userId, "1", currentTime, "9")
                    }

                    "血压" -> {
                        // The other categories go through goExceptionActivity, which handles demo
                        // mode. 运动 and 睡眠 have no branch, so tapping their button does nothing.
                        goExceptionActivity(Const.xyBloodPressure)
                    }

                    "体温" -> {
                        goExceptionActivity(Const.twTemperature)
                    }

                    "血糖" -> {
                        goExceptionActivity(Const.xtBloodExcep)
                    }

                    "血氧" -> {
                        goExceptionActivity(Const.xyBloodOxygen)
                    }

                    "心率" -> {
                        goExceptionActivity(Const.xlHeartRate)
                    }

                    "呼吸率" -> {
                        goExceptionActivity(Const.hxlBreathingRate)
                    }

                    "血脂" -> {
                        goExceptionActivity(Const.bloodFatExcep)
                    }
                }
            }
        }

        // On success this sets the flag for onResume, posts IntegralEvent on the default bus and
        // starts the share; any other code shows a failure toast.
        mViewModel.shareLive.observe(this) {
            if (it.code == 0) {
                Const.isHavePoint = true
                EventBus.getDefault().post(IntegralEvent())
                share()
            } else CommonToastUtils.showLoserToast("分享记录失败")
        }

        mViewModel.addUserJfLiveData.observe(this) {
            // Only a positive amount opens the points dialog; null or zero shows nothing.
            if (it.data != null && it.data?.toInt()!! > 0) {
                showPointDialog(it.data!!.toInt())
            }
        }
    }


    /**
     * Claims points once after a successful share. The flag is cleared right after the request, so
     * later resumes do not repeat it.
     */
    override fun onResume() {
        super.onResume()
        // 获取积分
        if (Const.isHavePoint) {
            mViewModel.addUserJf(28)
            Const.isHavePoint = false
        }

    }

    /**
     * Opens the all-exception screen for one category. Assessment mode sends the Hour type,
     * otherwise index's type is sent. The time window comes from getTimeRange, so mTvTime must
     * hold a window or a single day.
     */
    private fun goExceptionActivity(exceptionType: Int) {
        if (isDemonstrate) {
            dialogBind.show()
            return
        }
        bundle.clear()
        bundle.putString("id", userId)
        if (isEstimate) {
            bundle.putInt("timeType", ReportVm.ReportInfoType.Hour.reportType)
        }else {
            bundle.putInt("timeType", index.reportType)
        }
        bundle.putString("time", getTimeRange())
        bundle.putInt("exceptionType", exceptionType)
        bundle.putString("currentTime", currentTime)
        RouteManager.goAct("/health/com/weltero/health/act/AllExceptionDataActivity", bundle)
    }

    /**
     * Expects mTvTime to hold two "MM-dd HH:mm" values joined by 至. Both are parsed with the
     * current year, and the start moves back a year if it falls after the end. A single picked
     * "yyyy-MM-dd" day is read as the window ending at 11:00 that day. A failed parse throws.
     */
    private fun getTimeRange(): String {
        val inputString = binding.mTvTime.text.toString().let {
            // For a single yyyy-MM-dd day, substring(5, 10) keeps MM-dd, and the start is the day
            // before, found by subtracting 86,400,000 ms. So day D becomes "D-1 11:00 至 D 11:00"
            // in MM-dd form.
            if (it.contains("至")) it else RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds("$it 00:00:00") - 1000 * 60 * 60 * 24, SimpleDateFormat("MM-dd")) + " 11:00 至 " + it.substring(5, 10) + " 11:00"
        }
        val parts = inputString.split("至")

        val now: Calendar = Calendar.getInstance()
        val currentYear: Int = now.get(Calendar.YEAR)

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

        // 假设每次的输入中parts[0]和parts[1]总是这种格式
        val startDate: Calendar = Calendar.getInstance()
        startDate.time = sdf.parse("$currentYear-${parts[0]}")!!

        val endDate: Calendar = Calendar.getInstance()
        endDate.time = sdf.parse("$currentYear-${parts[1]}")!!
        if (startDate.after(endDate)) startDate.add(Calendar.YEAR, -1)

        // 根据日期判断是否跨年
        return if (startDate[Calendar.YEAR] == endDate[Calendar.YEAR])
            // Both branches give "yyyy-MM-dd HH:mm至yyyy-MM-dd HH:mm"; the second writes the end
            // year apart from the MM-dd part.
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(startDate.time) + "至" + SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(endDate.time)
        else
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(startDate.time) + "至" + endDate[Calendar.YEAR] + "-" + SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(endDate.time)
    }

    /**
     * Turns server items into one MyReportBean whose content is a single string. Type -1 returns
     * at once, empty data gives the default text, and otherwise the formatting depends on the
     * section name.
     */
    private fun setAnaList(data: List<Content>,nameStr:String,type:Int = 0): MyReportBean {
        val tempBean = MyReportBean()
        val strBuild = StringBuilder()
        tempBean.name = nameStr
        if (type == -1) {
            tempBean.type = -1
            return tempBean
        }
        if (data.isEmpty()) {
            tempBean.content = "身体健康，请继续保持"
        } else {
            // 西医分析, 中医分析 and the default branch join lines with \n and trim the result, while
            // 中医养生指导 joins with <br>, so its content is HTML-style text.
            when (tempBean.name) {
                "西医分析" -> {
                    for (cont in data) {
                        // Items with dictName 考虑症状 use the analysis_agree line ending in a
                        // question mark. Other items use the analysis_desc and analysis_name
                        // lines. Both are followed by the item's content.
                        if (cont.dictName == "考虑症状") {
                            strBuild.append(String.format(getString(R.string.analysis_agree), cont.dictName + cont.name + "？"))
                                .append("\n")
                            strBuild.append(cont.content).append("\n")
                        } else {
                            strBuild.append(String.format(getString(R.string.analysis_desc), cont.dictName, cont.name))
                                .append("\n")
                            strBuild.append(String.format(getString(R.string.analysis_name), cont.name))
                                .append("\n")
                            strBuild.append(cont.content).append("\n")
                        }
                    }
                    tempBean.content = strBuild.toString().trim()
                }

                "中医分析" -> {
                    for (cont in data) {
                        strBuild.append(cont.dictName).append("\n")
                        strBuild.append(cont.content).append("\n")
                    }
                    tempBean.content = strBuild.toString().trim()
                }

                "中医养生指导" -> for (cont in data) {
                    // The separator is written only between items. content is assigned on each
                    // pass, so after the loop it holds all items.
                    if (strBuild.isNotEmpty()) strBuild.append("<br>")
                    strBuild.append(cont.name).append("<br>")
                    strBuild.append(cont.dictName).append("<br>")
                    strBuild.append(cont.content)
                    tempBean.content = strBuild.toString().trim()
                }
                else -> {
                    for (cont in data) {
                        // Null items are skipped only in this branch.
                        if (cont == null) continue
                        strBuild.append(cont.name).append("\n")
                        strBuild.append(cont.content).append("\n")
                    }
                    tempBean.content = strBuild.toString().trim()
                }
            }

        }
        return tempBean
    }

    /**
     * 纯数字化字符转数字字符
     *
     * @param str
     * @return
     */
    private fun string2IntStr(str: String): String {
        // "" gives "", and "72.9" gives "72" because toInt truncates toward zero; a non-numeric
        // string throws.
        if (str.isEmpty()) {
            return ""
        }
        return str.toDouble().toInt().toString()
    }

    /**
     * 根据健康状态和性别显示人体图，并显示各器官状态
     */
    private fun setStatus() {
        // Reads the current report from infoLive, so it must run after that value is set. A
        // missing healthy block counts as 0. Results 0 to 3 pick the no-data, healthy, warning or
        // disease figure for the user's sex, with sex "1" as male; any other result is shown as no
        // data.
        val healthy = if (mViewModel.infoLive.value!!.data!!.healthy == null) 0 else mViewModel.infoLive.value!!.data!!.healthy!!.result
        val isMale = mViewModel.infoLive.value!!.data!!.user.sex == "1"
        val bodyIcon: Int = when (healthy) {
            0 -> if (isMale) R.mipmap.ic_male_body_none_data else R.mipmap.ic_female_body_none_data
            1 -> if (isMale) R.mipmap.ic_male_body_health else R.mipmap.ic_female_body_health
            2 -> if (isMale) R.mipmap.ic_male_body_warning else R.mipmap.ic_female_body_warning
            3 -> if (isMale) R.mipmap.ic_male_body_disease else R.mipmap.ic_female_body_disease
            else -> if (isMale) R.mipmap.ic_male_body_none_data else R.mipmap.ic_female_body_none_data
        }
        binding.healthMonitorReport.mBody.setImageResource(bodyIcon)

        // Organ names and icons are two parallel lists of twelve. The icon at position i belongs
        // to the name at position i, so both must keep the same order.
        val organ = mViewModel.infoLive.value!!.data!!.organ
        val menuTextList = mutableListOf<String>()
        val menuIconList = mutableListOf<Int>()
        menuTextList.add("心脏")
        menuTextList.add("小肠")
        menuTextList.add("膀胱")
        menuTextList.add("肾")
        menuTextList.add("心包")
        menuTextList.add("淋巴")
        menuTextList.add("胆囊")
        menuTextList.add("肝脏")
        menuTextList.add("肺")
        menuTextList.add("大肠")
        menuTextList.add("胃")
        menuTextList.add("脾脏")

        // getHealthStatus gives the index into each organ's icon array.
        menuIconList.add(UserInfoDefin.heartIcon[getHealthStatus(organ.heart.model)])
        menuIconList.add(UserInfoDefin.smallIcon[getHealthStatus(organ.smallIntestine.model)])
        menuIconList.add(UserInfoDefin.bladderIcon[getHealthStatus(organ.bladder.model)])
        menuIconList.add(UserInfoDefin.kidneyIcon[getHealthStatus(organ.kidney.model)])
        menuIconList.add(UserInfoDefin.pericardiumIcon[getHealthStatus(organ.pericardium.model)])
        menuIconList.add(UserInfoDefin.lymphIcon[getHealthStatus(organ.lymph.model)])
        menuIconList.add(UserInfoDefin.gallIcon[getHealthStatus(organ.cholecyst.model)])
        menuIconList.add(UserInfoDefin.liverIcon[getHealthStatus(organ.liver.model)])
        menuIconList.add(UserInfoDefin.lungIcon[getHealthStatus(organ.lungs.model)])
        menuIconList.add(UserInfoDefin.largeIcon[getHealthStatus(organ.largeIntestine.model)])
        menuIconList.add(UserInfoDefin.stomachIcon[getHealthStatus(organ.stomach.model)])
        menuIconList.add(UserInfoDefin.spleenIcon[getHealthStatus(organ.spleen.model)])
        binding.healthMonitorReport.healthBody.setMenuItemIconsAndTexts(ArrayList(menuIconList), ArrayList(menuTextList), arrayListOf())
    }

    /**
     * Gives 0 for a missing status or sumNoEnough == -1, otherwise idHealth + 1, so idHealth 0
     * gives 1 and idHealth 2 gives 3. The result indexes the icon arrays in setStatus.
     */
    private fun getHealthStatus(bean: ChildStatus?): Int = if (bean == null || bean.sumNoEnough == -1) 0 else bean.idHealth + 1

    /**
     * 修改小数点位数
     */
    private fun setavq(str: String): String {
        // A BigDecimal built from the string is exact, so HALF_UP rounding follows the written
        // digits: "5.25" gives "5.3" and "5" gives "5.0". Empty or non-numeric input throws
        // NumberFormatException.
        val b = BigDecimal(str)
        val f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP)
        return f1.toString()
    }

    private fun setHealthStatuAndStarInfo(it: RespBody<ReportBean>) {
        // A missing healthy block counts as 0, and an empty star string counts as 0 stars; a
        // non-numeric star string throws.
        val healthStatus = if (it.data.healthy == null) 0 else it.data.healthy!!.result
        val star = if (it.data.star.isEmpty()) 0 else it.data.star.toInt()
        // Both arrays are indexed with result + 1, so result 0 reads element 1 of the health
        // labels and colors.
        binding.mTvcValue.text =
            UserInfoDefin.getHealthArray(binding.mTvcValue.context)[healthStatus + 1]
        binding.mTvcValue.setTextColor(
            ContextCompat.getColor(
                binding.mTvcValue.context,
                UserInfoDefin.healthCol[healthStatus + 1]
            )
        )

        // Tabs separate the label from the star row.
        binding.mTvcValue.append("\t\t")
        val image =
            UserInfoDefin.getStarImage(binding.mTvcValue.context, healthStatus)
        image.setBounds(
            0,
            0,
            image.minimumWidth,
            image.minimumHeight
        )
        // Drawable for the slots above the star count. Its bounds are set from its minimum size
        // before it is put into a span.
        val e: Drawable? = binding.mTvcValue.context.getDrawable(R.mipmap.icon_insufficient)
        e?.setBounds(0, 0, e.minimumWidth, e.minimumHeight)

        // Five slots: slot i uses the star image when star >= i, otherwise the insufficient icon.
        // With star 3, slots 1 to 3 show stars and slots 4 and 5 the other icon. Each placeholder
        // "customN " has the span over all but its trailing space, so the image replaces the text
        // and a space follows.
        for (i in 1 until 6) {
            val spannable = SpannableString("custom" + i + " ")
            val drawable = if (star >= i) image else e
            val span = if (drawable != null) CenterImageSpan(drawable) else null
            spannable.setSpan(span, 0, spannable.length - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.mTvcValue.append(spannable)
        }

        // Both views open a fresh tipDialog built from the current report.
        binding.mTvcValue.setOnClickListener { tipDialog.show() }
        binding.mTvStatus.setOnClickListener { tipDialog.show() }
    }

    /**
     * 手表是否绑定弹窗
     */
    private val dialogBind: DialogTip by lazy {
        // Bind prompt shown for account actions in demo mode; its callback does nothing.
        DialogTip(this, "需绑定健康手表，才能查看", "去绑定", false) {}
    }

    private val shareDialogBind: DialogTip by lazy {
        DialogTip(this, "需绑定健康手表，才能分享", "去绑定", false) {}
    }

    /**
     * 健康状态提示弹窗
     */
    private val tipDialog: HealthDialog get() = run {
        // 健康状态，包括0：无数据、1：健康、2：亚健康、3：疾病
        val result: Int = mViewModel.infoLive.value!!.data?.healthy?.result ?: 0
        // tipDialog is a getter, so each read builds a new HealthDialog from the current infoLive
        // value. Results 0 to 3 choose the no-data, healthy, sub-healthy or disease tip, and any
        // other value gives the modeling tip.
        val tip = when (result) {
            0 -> getString(R.string.tip_nodata_data)
            1 -> getString(R.string.tip_health_data)
            2 -> getString(R.string.tip_subhealth_data)
            3 -> getString(R.string.tip_disease_data)
            else -> getString(R.string.tip_modeling)
        }
        HealthDialog(this, true, tip, false) {}
    }

    /**
     * 统计分析数据及健康状态展示
     */
    private fun setAnalysisInfo(it: RespBody<ReportBean>) {
        // Fills the statistics grid and the health label with its star row. Each feature in
        // functionList adds cells in the same order, and an average that is not above zero is
        // shown as "--".
        val signData = it.data.signData
        if (signData != null) {
            val list = ArrayList<SignDataBean>()
            for (bean in functionList) {
                when (bean.type) {
                    "temp" -> {
                        // The text from CommonUtils.stringToDoubleOne is parsed to a Float here; 0
                        // or less shows "--".
                        var avgTemp = signData.temp.avg
                        val str = CommonUtils.stringToDoubleOne(avgTemp)
                        val temp = str.toFloat()
                        avgTemp = if (temp > 0) {
                            "$temp"
                        } else {
                            "--"
                        }
                        list.add(SignDataBean("平均体温：", avgTemp, "°C", 1))
                    }

                    "step" -> {
                        val avg = signData.stepData.avg.toInt()
                        val step = if (avg > 0) {
                            "$avg"
                        } else {
                            "--"
                        }
                        list.add(SignDataBean("平均步数：", step, "步", 1))
                    }

                    "hr" -> {
                        var avg = signData.hr.avg
                        val hr = avg.toInt()
                        avg = if (hr > 0) {
                            "$hr"
                        } else {
                            "--"
                        }
                        list.add(SignDataBean("平均心率：", avg, "次/分", 1))
                    }

                    "resp" -> {
                        val resp =
                            signData.respiratory.avg.toInt()

                        val avg = if (resp > 0) {
                            "$resp"
                        } else {

                            "--"
                        }
                        list.add(SignDataBean("平均呼吸率：", avg, "次/分", 1))
                    }

                    "so" -> {
                        var avg = signData.so.avg
                        val so = avg.toFloat()
                        avg = if (so > 0) {
                            "$so"
                        } else {

                            "--"
                        }
                        list.add(SignDataBean("平均血氧：", avg, "%", 1))
                    }

                    "dbp" -> {
                        val avg =
                            signData.dbp.avg
                        // The average is written as "first/second": "120/80" stays "120/80", while
                        // "0/80" gives "--/80" because each part is checked on its own.
                        val split = avg.split("/")
                        val dbpS = split[0]
                        val dbp = dbpS.toInt()
                        val dbpF = split[1]
                        val dbpG = dbpF.toInt()
                        val sbp: String = if (dbp > 0) {
                            "$dbp"
                        } else {
                            "--"
                        }
                        val dbg: String = if (dbpG > 0) {
                            "$dbpG"
                        } else {
                            "--"
                        }
                        list.add(SignDataBean("平均血压：", "$sbp/$dbg", "mmHg", 1))
                    }

                    "uric" -> {
                        val uric =
                            signData.uricAcid.avg.toFloat()

                        val avg = if (uric > 0) {
                            "$uric"
                        } else {

                            "--"
                        }
                        list.add(SignDataBean("平均尿酸：", avg, "μmol/L", 1))
                    }

                    "sleep" -> {
                        // The average sleep in minutes is converted by minutesToHours: 450 gives
                        // "7小时30分" and 420 gives "7", shown with the unit 小时 from the cell.
                        var avg = signData.sleep.avgTime!!
                        val sleep = avg.toInt()
                        val s = minutesToHours(sleep.toString())
                        avg = if (sleep > 0) {
                            s
                        } else {

                            "--"
                        }
                        list.add(SignDataBean("平均睡眠时间：", avg, "小时", 1))
                    }

                    "bloodFat" -> {
                        // This one feature gives four cells, and each average of 0 or less becomes
                        // "--".
                        val bloodFat = signData.bloodFat
                        if (bloodFat != null) {
                            val tc: Float = bloodFat.tcAvg.toFloat()
                            var tcStr =
                                (if (tc > 0) tc else {
                                    "--"
                                }).toString()

                            list.add(SignDataBean("平均总胆固醇：", tcStr, "mmol/L", 1))

                            val tg = bloodFat.tgAvg.toFloat()
                            tcStr =
                                (if (tg > 0) tg else {
                                    "--"
                                }).toString()

                            list.add(SignDataBean("平均甘油三酯：", tcStr, "mmol/L", 1))

                            //高
                            val hdl = bloodFat.hdlAvg.toFloat()
                            tcStr =
                                (if (hdl > 0) hdl else {
                                    "--"
                                }).toString()

                            list.add(SignDataBean("平均高密度脂蛋白：", tcStr, "mmol/L", 1))


                            val ldl = bloodFat.ldlAvg.toFloat()
                            tcStr =
                                (if (ldl > 0) ldl else {
                                    "--"
                                }).toString()

                            list.add(SignDataBean("平均低密度脂蛋白：", tcStr, "mmol/L", 1))
                        } else {
                            // Placeholders are shown when bloodFat is null.
                            list.add(SignDataBean("平均总胆固醇：", "--", "mmol/L", 1))
                            list.add(SignDataBean("平均甘油三酯：", "--", "mmol/L", 1))
                            list.add(SignDataBean("平均高密度脂蛋白：", "--", "mmol/L", 1))
                            list.add(SignDataBean("平均低密度脂蛋白：", "--", "mmol/L", 1))
                        }
                    }

                    "sugar" -> {
                        val sugar = signData.bloodSugar.avg.toFloat()
                        val avg = if (sugar > 0) {
                            "$sugar"
                        } else {
                            "--"
                        }
                        list.add(SignDataBean("平均血糖：", avg, "mmol/L", 1))
                    }
                }
            }
            //tips
            val state =
                binding.state
            // As in setHealthStatuAndStarInfo, a missing healthy block counts as 0.
            val result: Int = it.data.healthy?.result ?: 0
            // Same five-slot star row as in setHealthStatuAndStarInfo, drawn into state.
            val star = if (it.data.star.isEmpty()) 0 else it.data.star.toInt()
            state.text = UserInfoDefin.getHealthArray(binding.state.context)[result + 1]
            state.setTextColor(
                ContextCompat.getColor(
                    binding.state.context,
                    UserInfoDefin.healthCol[result + 1]
                )
            )
            state.append("\t")
            val image =
                UserInfoDefin.getStarImage(binding.state.context, result)
            image.setBounds(0, 0, image.minimumWidth, image.minimumHeight)
            val e: Drawable? = binding.state.context.getDrawable(R.mipmap.icon_insufficient)
            e?.setBounds(0, 0, e.minimumWidth, e.minimumHeight)

            for (i in 1 until 6) {
                val spannable = SpannableString("custom" + i + " ")
                val drawable = if (star >= i) image else e
                val span = if (drawable != null) CenterImageSpan(drawable) else null
                spannable.setSpan(span, 0, spannable.length - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                state.append(spannable)
            }
            state.setOnClickListener { tipDialog.show() }

            signDataList.clear()
            // The grid adapter holds signDataGriddingList, so the list is cleared and refilled in
            // place; with no cells the grid is hidden.
            signDataGriddingList.clear()
            if (list.isNotEmpty()) {
                for (sign in list) {
                    signDataGriddingList.add(sign)
                }
                binding.recyclerViewGridding.visibility = View.VISIBLE
                healthSignDataGriddingAdapter.setNewInstance(signDataGriddingList)
                healthSignDataGriddingAdapter.notifyDataSetChanged()
            } else {
                binding.recyclerViewGridding.visibility = View.GONE
            }
        }
        // Set even when signData is missing, so the tips icon opens the dialog in both cases.
        binding.tipsIcon.setOnClickListener { tipDialog.show() }
    }


    /**
     * Converts a minute count to hours: "450" gives "7小时30分" and "420" gives "7". Strings that are
     * not only digits, such as "-30" or "7.5", are returned unchanged, and null gives "".
     */
    private fun minutesToHours(minutesStr: String?): String {
        if (!minutesStr.isNullOrEmpty() && TextUtils.isDigitsOnly(minutesStr)) {
            val hours = minutesStr.toInt() / 60
            val minutes = minutesStr.toInt() % 60

            return if (minutes == 0) {
                "$hours"
            } else {
                "$hours" + "小时" + "$minutes" + "分"
            }
        }
        return minutesStr ?: ""
    }

    private fun share() {
        // The share date is text, or the current time string when text equals today's yyyy-MM-dd
        // date. The user id is encrypted with AESCrypt before it goes into the link, and nothing
        // is shared while user is null.
        var temp = text
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val today = RxTimeTool.milliseconds2String(System.currentTimeMillis(), sdf)
        if (today == text) {
            temp = RxTimeTool.getCurTimeString()
        }
        // Assessment and daily shares use the same link form and differ only in their title and
        // description.
        if (isEstimate) {
            if (user != null) {
                val userId = AESCrypt.encrypt(user!!.id.toString())
                val title = "${user!!.name}的24小时健康评估"
                val desc = title
                val s = "https://health.example/api//shareApi/reportDaily/$userId/$temp"
                WxUtils.shareWebPage("24小时健康评估", desc, this, s)
            }
        }else {
            if (user != null) {
                val userId = AESCrypt.encrypt(user!!.id.toString())
                val title = "${user!!.name}的日报数据"
                val desc = title
                val s = "https://health.example/api//shareApi/reportDaily/$userId/$temp"
                WxUtils.shareWebPage("日报分享", desc, this, s)
            }
        }
    }
}
