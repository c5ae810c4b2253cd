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

class HealthWeekMonthHourReportAct : BaseVmAct<ReportVm>() {
    private var list: MutableList<BarEntry> = mutableListOf()
    private var functionList: ArrayList<DeviceFuncListBean> = arrayListOf()//功能列表
    private var mapWeek = linkedMapOf<String, String>()
    private val mAdapter by lazy { ReportAnalysisAdapter() }
    private val infoAdapter by lazy { DayReportInfoAdapter() }
    private val healthSignDataAdapter by lazy { HealthSignDataAdapter() }
    private var user: ReportBean.User? = null
    private val mTitless = mutableListOf<String>()
    private val xiyiList = mutableListOf<MyReportBean>()
    private val organTimeTvArray = arrayListOf<TextView>()
    private val healthTimeTvArray = arrayListOf<TextView>()
    /**
     * Index order matters: slot 0 starts at 11:00 and each entry covers two hours. 子时 at index 6
     * spans midnight.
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
    private val mAnasylsAdapter: ReportInfoAdapter by lazy { ReportInfoAdapter() }
    private val listInfo = mutableListOf<ReportBean.HrInfo>()
    private val healthSignDataGriddingAdapter by lazy { HealthSignDataAdapter() }
    private val signDataGriddingList = mutableListOf<SignDataBean>()
    private val signDataList = mutableListOf<String>()
    private var mWeekPickerView: OptionsPickerView<String>? = null
    /**
     * Built on first use from infoLive's current value, so it must not be touched before infoLive
     * holds data or the !! throws. The message is fixed at that point and is not refreshed when
     * later reports arrive.
     */
    private val tipDialog by lazy {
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

    private val binding: ActHealthWeekMonthHourReportBinding by lazy {
        ActHealthWeekMonthHourReportBinding.inflate(layoutInflater)
    }

    var userId = ""
    private var titleName = ""
    var index: ReportVm.ReportInfoType = ReportVm.ReportInfoType.Day
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var shareType: Int = 0
    private var startEventTime = 0L
    private var dayDate: String = ""
    private var weekDate: String = ""
    var mouthDate: String = ""
    var yearDate: String = ""
    private var sex = "1"
    private var isEstimate = false
    private var isScrollTable = false
    var isSelectTable = false
    private var formatStr = ""
    private var isNearMouth = false
    private var isX1X2 = false
    /**
     * formatStr is read when a date is picked, not when this is created, so it follows whatever
     * the current report type set.
     */
    private val timeMonthSelect by lazy {
        TimeSelect(this) { date ->
            binding.mTime.text = SimpleDateFormat(formatStr, Locale.getDefault()).format(date)
        }
    }
    private val timSelect by lazy { TimeSelect(this) { } }
    private val timeYearSelect by lazy {
        TimeSelect(this) { date ->
            binding.mTime.text = SimpleDateFormat(formatStr, Locale.getDefault()).format(date)
        }
    }
    private val dialogBind by lazy {
        DialogTip(this, "需绑定健康手表，才能查看", "去绑定") { }
    }
    private val shareDialogBind by lazy {
        DialogTip(this, "需绑定健康手表，才能分享", "去绑定") { }
    }
    private val popWindow by lazy {
        PopWindowUserInfo()
    }//弹框
    var isDemonstrate = false
    private var launch: Job? = null

    override fun setLayout(): View = binding.root

    override fun initData() {
        super.initData()
        isX1X2 = MMkvHelper.getBoolean("x1_x2_device", false)
        startEventTime = System.currentTimeMillis()
        isNearMouth = intent.getBooleanExtra("isNearMouth", false)
        // The string template turns a missing extra into the text "null" rather than an empty
        // string.
        userId = "${intent.getStringExtra("id")}"
        titleName = "${intent.getStringExtra("titleName")}"
        shareType = intent.getIntExtra("shareType", 0)
        // An absent or mistyped extra makes this cast throw and aborts setup. The same holds for
        // functionList below.
        index = intent.getSerializableExtra("index") as ReportVm.ReportInfoType
        isDemonstrate = intent.getBooleanExtra("isDemonstrate", false)
        isEstimate = intent.getBooleanExtra("isEstimate", false)
        functionList =
            intent.getParcelableArrayListExtra<DeviceFuncListBean>("functionList") as ArrayList<DeviceFuncListBean>
        // In estimate mode the time label is a fixed range with its drawable removed and clicks
        // disabled. 29 and 6 are one less than the 30 and 7 days named in the titles.
        if (isEstimate) {
            //预估
            binding.mTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding.mTime.isEnabled = false
            if (isNearMouth) {
                binding.mTv1.text = "近30天健康状态趋势"
                binding.mTime.text = CommonUtils.getSpaceTime(29)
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
                    // mapWeek is read right after these calls. If it is empty, the loop below
                    // never sets the time label.
                    weekMonday()
                    selectOption()
                    // show the most recent week
                    mapWeek.keys.forEachIndexed { i, k ->
                        if (i == mapWeek.keys.size - 1) {
                            binding.mTime.text = k
                        }
                    }
                }
                ReportVm.ReportInfoType.Month -> {
                    binding.mTv1.text = "月健康状态趋势"
                    formatStr = "yyyy-MM"
                    timSelect.showDay = false
                    val calendar: Calendar = Calendar.getInstance()
                    timeMonthSelect.endDate.add(Calendar.MONTH, -1)
                    // After stepping back one month, a January end date is moved to December of
                    // the year before. For example, a February end date becomes January, then
                    // December of the previous year.
                    if (timeMonthSelect.endDate[Calendar.MONTH] == 0) {
                        timeMonthSelect.endDate.add(Calendar.YEAR, -1)
                        timeMonthSelect.endDate[Calendar.MONTH] = Calendar.DECEMBER
                    }
                    // The label shows the previous month, zero-padded. Month index 2 gives 3 and
                    // "03", while index 9 gives 10 and stays "10".
                    calendar.add(Calendar.MONTH, -1)
                    val month = calendar[Calendar.MONTH] + 1
                    binding.mTime.text =
                        "${calendar[Calendar.YEAR]}-${if (month > 9) month else "0$month"}"
                    if (isDemonstrate) setDemoMoth()
                }
                ReportVm.ReportInfoType.Year -> {
                    binding.mTv1.text = "本年度健康状态趋势"
                    formatStr = "yyyy"
                    timSelect.showDay = false
                    timSelect.showMonth = false
                    val calendar: Calendar = Calendar.getInstance()
                    // Moves the calendar to December of last year, so the year picker ends there
                    // and the label shows that year.
                    calendar.set(
                        calendar[Calendar.YEAR] - 1,
                        Calendar.DECEMBER,
                        calendar.getActualMaximum(Calendar.DATE)
                    )
                    timSelect.endDate[calendar[Calendar.YEAR], calendar[Calendar.MONTH]] =
                        calendar[Calendar.DATE]
                    binding.mTime.text = calendar[Calendar.YEAR].toString()
                }
                else -> {}
            }

            // The AI entry is wired only outside estimate mode.
            binding.rxAi.setOnClickListener {
                RouteManager.goAct(
                    "/mine/com/weltero/health/act/AiKeFuChatAct",
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports the time from initData to destroy as the viewing duration.
        val endEventTimeT = System.currentTimeMillis()
        val diffT = endEventTimeT - startEventTime
        onEventDuration(this, UmengEventId.LookAllReportDetails, "", diffT)
    }


}
