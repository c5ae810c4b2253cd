/*
 * Shows one person's daily health report, or their 24-hour assessment when the host screen is the
 * estimate activity, and lets the user share it or open detail screens. initData reads the host
 * screen, a device flag and the arguments. initView wires the lists and asks ReportVm for the
 * report and the averages. observer turns each LiveData result into views. The report result fills
 * the profile, the organ states, the health grade with stars, the analysis cards and the
 * vital-sign grid. The averages result fills the abnormal-count cards, whose taps open exception
 * screens. In demo mode every navigation shows the host's binding dialog instead.
 */
package com.weltero.health.fragment

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.utils.UserInfoDefin
import com.weltero.common.AESCrypt
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeSelect
import com.weltero.common.TimeUtils
import com.weltero.common.WxUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.model.ReportBean as AdapterBean
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.setImageUser
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.weight.CenterImageSpan
import com.weltero.health.R
import com.weltero.health.act.HealthEstimateActivity
import com.weltero.health.act.HealthReportAct
import com.weltero.health.act.exception.BaseExceptionDataAct
import com.weltero.health.adapter.DayReportInfoAdapter
import com.weltero.health.adapter.ReportAnalysisAdapter
import com.weltero.health.adapter.ReportInfoAdapter
import com.weltero.health.databinding.FragDayReportBinding
import com.weltero.health.model.MyReportBean
import com.weltero.health.vm.ReportVm
import com.weltero.health.weight.GridDividerItemDecoration
import com.weltero.health.weight.HealthDialog
import com.weltero.network.model.ReportBean
import com.weltero.network.model.RespBody
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Fragment bound to ReportVm; the view tree comes from a lazily inflated binding that setLayout
 * hands to the base class.
 */
class

FragDayReport
    :
    BaseVmFrag<ReportVm>() {
    // Copied from the host activity in initData; when true, taps that would navigate show the
    // host's dialogBind instead.
    var isDemonstrate: Boolean = false

    // True only when the host is HealthEstimateActivity. It switches the requests to the 24-hour
    // report and Hour averages and fixes the time label.
    private var isEstimate: Boolean = false

    // Read from MMKV key "x1_x2_device"; when true, temperature rows and cards are left out unless
    // in demo mode.
    private var isX1X2: Boolean = false

    // Profile of the report shown last; null until the first report arrives, so share and the
    // history link do nothing before then.
    var user: ReportBean.User? = null
    override fun setViewModel(): ReportVm {
        return ReportVm()
    }

    val binding: FragDayReportBinding by lazy {
        FragDayReportBinding.inflate(layoutInflater)
    }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }


    // Set from the report's sex label and passed to the uric acid exception screen; "1" is used
    // for male and "2" otherwise.
    private var sex = "1"

    // Holds the analysis and guidance cards; mAdapterSleep below holds the single sleep-monitoring
    // card, and both also receive the report's sleep data.
    val mAdapter: ReportInfoAdapter by lazy { ReportInfoAdapter() }
    val mAdapterSleep: ReportInfoAdapter by lazy { ReportInfoAdapter() }

    // Lets demo mode show the computed date on the first report only and the picked date on later
    // ones.
    private var isfirst: Boolean = true
    // Holds one abnormal-count card per vital sign, built from the averages result.
    val mAdapterCount: ReportAnalysisAdapter by lazy { ReportAnalysisAdapter() }
    // Two-column grid of per-sign average, minimum, maximum and count values.
    private val infoAdapter: DayReportInfoAdapter by lazy {
        DayReportInfoAdapter()
    }

    // Report period from the "index" argument; outside estimate mode it picks the report request
    // and the exception screen's timeType.
    var index: ReportVm.ReportInfoType = ReportVm.ReportInfoType.Day

    // From the "id" argument; a missing argument yields the text "null", because a null String?
    // converts to that by toString.
    var userId = ""

    // Set in initView and sent to the averages request and the exception screen.
    var currentTime = ""

    // Works out the host type by casting. A cast to the wrong activity throws ClassCastException,
    // which is swallowed.
    override fun initData() {
        super.initData()
        // isX1X2 is assigned before the cast, so the device flag is read even when the host is not
        // HealthReportAct.
        try {
            isX1X2 = MMkvHelper.getBoolean("x1_x2_device", false)
            isDemonstrate = (requireActivity() as HealthReportAct).isDemonstrate
            isEstimate = false
        } catch (_: Exception) {
        }
        // Runs second, so an estimate host overrides the first block. Estimate mode drops the time
        // drawable, disables the picker and hides llB.
        try {
            isDemonstrate = (requireActivity() as HealthEstimateActivity).isDemonstrate
            isEstimate = true
            binding.mTvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            binding.mTvTime.isEnabled = false
            binding.llB.visibility = View.GONE
        } catch (_: Exception) {
        }
        // Requires an "index" argument holding a ReportInfoType; without it the cast of null to a
        // non-null type throws.
        index = arguments?.getSerializable("index") as ReportVm.ReportInfoType
        userId = arguments?.getString("id").toString()
        // The latest pickable day changes at 11:00. At 10:59 it is the day before, and from 11:00
        // it is today. A day of 0 on the first of the month rolls back to the previous month's
        // last day under the lenient Calendar.
        val calendar = Calendar.getInstance()
        timSelect.endDate.set(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            if (calendar[Calendar.HOUR_OF_DAY] >= 11) {
                calendar[Calendar.DAY_OF_MONTH]
            } else {
                calendar[Calendar.DAY_OF_MONTH] - 1
            },
        )
    }

    // The recyclers get their adapters before the requests go out, so results always have an
    // adapter to fill.
    override fun initView() {
        super.initView()

        initRecycle()
        initRecycleSleep()

        initRecycleInfo()

        initRecycleCount()
        currentTime = RxTimeTool.getCurTimeString()

        // Estimate mode fetches the 24-hour report with Hour-period averages. Otherwise it fetches
        // the report for index with Day-period averages. Both results come back through observer.
        if (isEstimate) {
            mViewModel.get24HourReportInfo(userId, isDemonstrate)
            mViewModel.getReportAvgNew(ReportVm.ReportInfoType.Hour.reportType, currentTime, userId, isDemonstrate)
        } else {
            mViewModel.getReportInfoNeW(index, RxTimeTool.getCurTimeString(), userId, isDemonstrate)
            mViewModel.getReportAvgNew(ReportVm.ReportInfoType.Day.reportType, currentTime, userId, isDemonstrate)
        }

        // Demo mode hides llB no matter which host is used.
        if (isDemonstrate) {
            binding.llB.visibility = View.GONE
        }
        // Both tip labels open the same data-source web page through the router, with a title
        // argument.
        binding.mTvTip.setOnClickListener {
            bundle.clear()
            bundle.putString("title", "数据来源")
            bundle.putString("url", "https://app-host.example/app/static/app/dataSource.html")
            RouteManager.goAct("/base/com/weltero/base/act/WebAct", bundle)
        }
        binding.mTvTip1.setOnClickListener {
            bundle.clear()
            bundle.putString("title", "数据来源")
            bundle.putString("url", "https://app-host.example/app/static/app/dataSource.html")
            RouteManager.goAct("/base/com/weltero/base/act/WebAct", bundle)
        }
        // Sets the picker's end day again with the same 11:00 cutoff used in initData.
        val calendar = Calendar.getInstance()
        timSelect.endDate.set(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            if (calendar[Calendar.HOUR_OF_DAY] >= 11) {
                calendar[Calendar.DAY_OF_MONTH]
            } else {
                calendar[Calendar.DAY_OF_MONTH] - 1
            },
        )
        // Day string that share compares against today's "yyyy-MM-dd" date.
        text = TimeUtils.getDayReportTime()
        // The picker returns "yyyy-MM-dd", which timSelect writes into mTvTime; getTimeRange later
        // turns that into an 11:00-to-11:00 window.
        binding.mTvTime.setOnClickListener {
            timSelect.selectTime(it, "yyyy-MM-dd")
        }
    }

    // Reads the last report from infoLive again, so it must only run once the report observer has
    // received non-null data. The organ block must also be non-null.
    private fun setStatus() {
        val reportBean = mViewModel.infoLive.value?.data!!
        // A result of 1, 2 or 3 picks the healthy, warning or disease figure. A missing healthy
        // block or any other value picks the no-data figure. Sex "1" selects the male set and
        // anything else the female set.
        val status = reportBean.healthy?.result ?: 0

        val value = when (status) {
            1 -> {
                if (reportBean.user.sex == "1") {
                    R.mipmap.ic_male_body_health
                } else {
                    R.mipmap.ic_female_body_health
                }
            }

            2 -> {
                if (reportBean.user.sex == "1") {
                    R.mipmap.ic_male_body_warning
                } else {
                    R.mipmap.ic_female_body_warning
                }
            }

            3 -> {
                if (reportBean.user.sex == "1") {
                    R.mipmap.ic_male_body_disease
                } else {
                    R.mipmap.ic_female_body_disease
                }
            }

            else -> {
                if (reportBean.user.sex == "1") {
                    R.mipmap.ic_male_body_none_data
                } else {
                    R.mipmap.ic_female_body_none_data
                }
            }
        }

        binding.mBody.setImageResource(value)
        // Each organ view gets a status from getHealthStatus plus its fixed icon from
        // UserInfoDefin.
        val models = reportBean.organ!!

        binding.mHeart.setInfo(getHealthStatus(models.heart.model), UserInfoDefin.heartIcon)

        binding.mStomach.setInfo(getHealthStatus(models.stomach.model), UserInfoDefin.stomachIcon)

        binding.mLung.setInfo(getHealthStatus(models.lungs.model), UserInfoDefin.lungIcon)

        binding.mKidney.setInfo(getHealthStatus(models.kidney.model), UserInfoDefin.kidneyIcon)

        binding.mLiver.setInfo(getHealthStatus(models.liver.model), UserInfoDefin.liverIcon)

        binding.mSpleen.setInfo(getHealthStatus(models.spleen.model), UserInfoDefin.spleenIcon)

        binding.mLarge.setInfo(getHealthStatus(models.largeIntestine.model), UserInfoDefin.largeIcon)

        binding.mSmall.setInfo(getHealthStatus(models.smallIntestine.model), UserInfoDefin.smallIcon)

        binding.mLymph.setInfo(getHealthStatus(models.lymph.model), UserInfoDefin.lymphIcon)

        binding.mGallbladder.setInfo(getHealthStatus(models.cholecyst.model), UserInfoDefin.gallIcon)

        binding.mBladder.setInfo(getHealthStatus(models.bladder.model), UserInfoDefin.bladderIcon)

        binding.mPericardium.setInfo(getHealthStatus(models.pericardium.model), UserInfoDefin.pericardiumIcon)
    }

    // A status of 0 means not enough data; other statuses shift idHealth up by one, so an idHealth
    // of 0 gives 1 and 2 gives 3.
    private fun getHealthStatus(bean: ReportBean.ChildStatus?): Int {
        return if (bean == null || bean.sumNoEnough == -1) {
            0
        } else bean.idHealth + 1
    }

    // Registers the three LiveData observers with the fragment as owner.
    override fun observer() {
        // Result of the uric acid request made from the averages card; it opens the uric acid
        // exception screen.
        mViewModel.exceptionUricAcidData.observe(this) {
            val uricAcidList = ArrayList<String>()
            val timeList = ArrayList<String>()
            // Builds two parallel lists, values and their times, in the same order. A null high
            // list opens the screen with both lists empty.
            it.data?.high?.let { list ->
                list.forEach { bean ->
                    uricAcidList.add(bean.data.toString())
                    timeList.add(bean.time)
                }
            }
            // The shared bundle is cleared first so keys from an earlier navigation don't reach
            // this screen.
            bundle.clear()
            bundle.putString("sex", sex)
            bundle.putString(BaseExceptionDataAct.exceptionKey, "尿酸异常数据")
            bundle.putStringArrayList(BaseExceptionDataAct.exceptionList, uricAcidList)
            bundle.putStringArrayList(BaseExceptionDataAct.exceptionListTime, timeList)
            RouteManager.goAct("/health/com/weltero/health/act/UricAcidExceptionAct", bundle)
        }

        // Main report result; it updates every part of the page that depends on the report.
        mViewModel.infoLive.observe(this) {
            // No data for the chosen time leaves the page as it was and only shows a toast.
            val reportBean = it.data
            if (reportBean == null) {
                CommonToastUtils.showToast("无当前时间的数据")
                return@observe
            }
            user = reportBean.user
            // Joins the disease history, tumour and other fields that are present, in that order.
            val sb = StringBuilder()
            if (!reportBean.user.historyName.isNullOrEmpty()) {
                sb.append(reportBean.user.historyName).append(",")
            }
            if (!reportBean.user.tumour.isNullOrEmpty()) {
                sb.append(reportBean.user.tumour).append(",")
            }
            if (!reportBean.user.other.isNullOrEmpty()) {
                sb.append(reportBean.user.other).append(",")
            }
            // Each part is followed by a comma, so the last character is dropped: parts "A" and
            // "B" give "A,B," and display "A,B". With no parts, mTvDis is cleared.
            if (sb.toString().isNotEmpty()) {
                val showDiseases = sb.substring(0, sb.length - 1)
                binding.mTvDis.text = showDiseases
            } else {
                binding.mTvDis.text = ""
            }
            // Appends the tap-to-view link after whatever disease text was set, including after an
            // empty one.
            addClickableText(binding.mTvDis)

            // The notice line shows only when notifyMsg has text, and demo mode always hides it.
            if (reportBean.notifyMsg.isNullOrEmpty()) {
                binding.mTvNotifyMsg.visibility = View.GONE
            } else {
                binding.mTvNotifyMsg.text = reportBean.notifyMsg
                binding.mTvNotifyMsg.visibility = View.VISIBLE
            }
            if (isDemonstrate) {
                binding.mTvNotifyMsg.visibility = View.GONE
            }

            binding.mImage.setImageUser(requireContext(), reportBean.user.avatarUrl)
            binding.mName.text = reportBean.user.name
            //设置健康状态的图片
            setStatus()

            //设置性别图片
            val sexValue = String.format(UserInfoDefin.getSexArray(requireContext())[reportBean.user.sex.toInt() - 1])
            // The label comes from the sex array at index sex - 1, so sex "1" reads element 0. A
            // label equal to "男" (male) picks the male icon and sets sex to "1"; any other label
            // picks the female icon and "2".
            if ("男" == sexValue) {
                binding.icMale.setImageResource(R.mipmap.ic_male_1)
                sex = "1"
            } else {
                binding.icMale.setImageResource(R.mipmap.ic_female_1)
                sex = "2"
            }
            // info_msg is formatted with a label and a value, then rendered as HTML; height is
            // shown with one decimal and "cm", weight with "kg".
            val age = String.format(getString(R.string.info_msg), "年龄", reportBean.user.age)

            binding.mAge.text = Html.fromHtml(age + "岁")

            //身高
            val height = String.format(getString(R.string.info_msg), "身高", String.format("%.1f", reportBean.user.height) + "cm")

            binding.mHeight.text = Html.fromHtml(height)

            //体重
            val weightStr = String.format(getString(R.string.info_msg), "体重", reportBean.user.weight.toString() + "kg")
            binding.mWeight.text = Html.fromHtml(weightStr)

            // Fills the grade, star row and their tip taps on mTvcValue.
            setHealthStatuAndStarInfo(it)
            // Estimate mode takes its label from CommonUtils. Otherwise the label is built from
            // createTime and is left unchanged when createTime is empty.
            if (isEstimate) {
                binding.mTvTime.text = CommonUtils.getSpaceTimeOneDay()
            } else {
                // Outside estimate mode createTime, when present, must start with "yyyy-MM-dd" for
                // the substrings below.
                if (!reportBean.healthy?.createTime.isNullOrEmpty()) {
                    val today =
                        reportBean.healthy!!.createTime!!.substring(0, 10)

                    // The previous calendar day is found by parsing createTime's date at midnight
                    // and subtracting 86,400,000 ms, then formatting it as MM-dd.
                    val time = today + " 00:00:00"
                    val ms = RxTimeTool.string2Milliseconds(time)
                    val dmm = RxTimeTool.milliseconds2String(ms - (1000 * 60 * 60 * 24), SimpleDateFormat("MM-dd"))

                    // In demo mode the label holds only that previous day on the first report;
                    // after that it shows the picker's last selection.
                    if (isDemonstrate) {
                        if (isfirst) {
                            binding.mTvTime.text = dmm
                        } else {
                            binding.mTvTime.text = timSelect.selectTime
                        }
                        isfirst = false
                    } else {
                        // The label names the window from 11:00 on the previous day to 11:00 on
                        // the createTime day, as "MM-dd 11:00 至 MM-dd 11:00"; getTimeRange parses
                        // this form.
                        binding.mTvTime.text =
                            dmm + " 11:00 至 " + reportBean.healthy!!.createTime!!.substring(5, 10) + " 11:00"
                    }
                }
            }

            //佩戴总数：
            binding.mAll.setAllData(reportBean.adorn.wearCount)
            //在线总数：
            binding.mActive.setOtherData(reportBean.adorn.wearCount, reportBean.adorn.activeWear)
            //休眠总数：
            binding.mOther.setOtherData(reportBean.adorn.wearCount, reportBean.adorn.dormancy)
            //分析建议
            val mData = ArrayList<MyReportBean>()
            // Card order is fixed. The analysis lists dereferenced with !! must be non-null.
            // Western guidance is added only when Western analysis has entries. Sleep advice is
            // always added, with an empty list when absent.
            mData.add(setAnaList(reportBean.analysis.TcmAnalysis!!, "中医分析"))
            mData.add(setAnaList(reportBean.analysis.tcm!!, "中医养生指导"))
            mData.add(setAnaList(reportBean.analysis.WmAnalysis!!, "西医分析"))
            if (!reportBean.analysis.WmAnalysis.isNullOrEmpty())
                mData.add(setAnaList(reportBean.analysis.wm!!, "西医指导"))
            mData.add(setAnaList(reportBean.analysis.diet!!, "饮食指导"))
            mData.add(setAnaList(reportBean.analysis.exercise!!, "运动指导"))
            if (!reportBean.analysis.sleep.isNullOrEmpty()) {
                mData.add(setAnaList(reportBean.analysis.sleep!!, "睡眠方案建议"))
            } else {
                mData.add(setAnaList(ArrayList(), "睡眠方案建议"))
            }
            mData.add(setAnaList(reportBean.analysis.nutrition!!, "营养处方建议"))
            // Both adapters get the report's sleep data before their lists are replaced.
            mAdapter.sleepBean = reportBean.sleep
            mAdapter.setNewInstance(mData)

            val mDataSleep = ArrayList<MyReportBean>()
            // Type -1 makes setAnaList return a card without content, the sleep-monitoring entry.
            mDataSleep.add(setAnaList(ArrayList(), "睡眠监测", -1))
            mAdapterSleep.sleepBean = reportBean.sleep
            mAdapterSleep.setNewInstance(mDataSleep)
            //平均值的数据
            val signData = reportBean.signData

            // Rows are added in a fixed order. The grid fills two per line, so leaving out
            // temperature shifts every later row.
            val hrInfo = ArrayList<ReportBean.HrInfo>()
            hrInfo.add(
                ReportBean.HrInfo("心率", signData.hr.avg, signData.hr.min, signData.hr.max, signData.hr.count, "", R.mipmap.xl_small)
            )
            hrInfo.add(
                ReportBean.HrInfo("血氧", signData.so.avg, signData.so.min, signData.so.max, signData.so.count, "", R.mipmap.xy_small)
            )
            // Respiratory values are cut to whole numbers: "16.7" shows as "16", and null or empty
            // becomes "".
            hrInfo.add(
                ReportBean.HrInfo(
                    "呼吸率",
                    string2IntStr(signData.respiratory.avg),
                    string2IntStr(signData.respiratory.min),
                    string2IntStr(signData.respiratory.max),
                    string2IntStr(signData.respiratory.count),
                    "",
                    R.mipmap.hxl_small
                )
            )

            // Temperature is shown when the device flag is off or in demo mode; setavq rounds its
            // average to one decimal.
            if (!isX1X2 || isDemonstrate) {
                hrInfo.add(
                    ReportBean.HrInfo(
                        "体温",
                        setavq(signData.temp.avg),
                        signData.temp.min,
                        signData.temp.max,
                        signData.temp.count,
                        "",
                        R.mipmap.tw_small
                    )
                )
            }
            hrInfo.add(
                ReportBean.HrInfo("运动", signData.stepData.avg, signData.stepData.min, signData.stepData.max, signData.stepData.count, signData.step.step, R.mipmap.step_small)
            )
            // The sleep row leaves average, minimum and maximum empty and passes the light, deep
            // and time figures in the extra parameters.
            hrInfo.add(
                ReportBean.HrInfo(
                    "睡眠",
                    "",
                    "",
                    "",
                    signData.sleep.count,
                    "",
                    R.mipmap.ic_report_sleep,
                    signData.sleep.avgLight,
                    signData.sleep.maxTime,
                    signData.sleep.avgTime,
                    signData.sleep.minTime,
                    signData.sleep.avgDeep
                )
            )
            hrInfo.add(
                ReportBean.HrInfo("血压", signData.dbp.avg, signData.dbp.min, signData.dbp.max, signData.dbp.count, "", R.mipmap.xya_small)
            )

            hrInfo.add(
                ReportBean.HrInfo(
                    "血糖",
                    signData.bloodSugar.avg,
                    signData.bloodSugar.min,
                    signData.bloodSugar.max,
                    signData.bloodSugar.count,
                    "",
                    R.mipmap.xt_small
                )
            )
            // A missing uric acid block still gets a row, with every value "0".
            if (signData.uricAcid == null) {
                hrInfo.add(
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
                hrInfo.add(
                    ReportBean.HrInfo(
                        "尿酸",
                        signData.uricAcid!!.avg,
                        signData.uricAcid!!.min,
                        signData.uricAcid!!.max,
                        signData.uricAcid!!.count,
                        "",
                        R.mipmap.ic_uric_acid_small
                    )
                )
            }

            infoAdapter.setNewInstance(hrInfo)
            // Runs after the grid so the summary text comes from the same report.
            setAnalysisInfo(it)
        }
        // Averages result; data must be non-null. It builds one card per sign, with listNum and
        // listName filled in matching order.
        mViewModel.avgLive.observe(this) {
            val it = it.data!!
            val list = ArrayList<AdapterBean>()
            AdapterBean().apply {
                title = "心率"
                count = it.hrMean.count
                listNum.add(it.hrMean.normal)
                listNum.add(it.hrMean.bradycardia)
                listNum.add(it.hrMean.tachycardia)
                listName.add("正常")
                listName.add("心动过缓")
                listName.add("心动过速")
                list.add(this)
            }
            AdapterBean().apply {
                title = "血氧"
                count = it.soMean.count
                listNum.add(it.soMean.normal)
                listNum.add(it.soMean.deficiency)
                listNum.add(it.soMean.hyoxemia)
                listName.add("正常")
                listName.add("供氧不足")
                listName.add("低血氧")
                list.add(this)
            }
            AdapterBean().apply {
                title = "呼吸率"
                count = it.respiratoryMean.count
                listNum.add(it.respiratoryMean.normal)
                listNum.add(it.respiratoryMean.oligopnea)
                listNum.add(it.respiratoryMean.tachypnea)
                listName.add("正常")
                listName.add("呼吸过缓")
                listName.add("呼吸过速")
                list.add(this)
            }
            // Same rule as the grid: no temperature card on the flagged device outside demo mode.
            if (!isX1X2 || isDemonstrate) {
                AdapterBean().apply {
                    title = "体温"
                    count = it.tempMean.count
                    listNum.add(it.tempMean.normal)
                    listNum.add(it.tempMean.low)
                    listNum.add(it.tempMean.centre)
                    listNum.add(it.tempMean.tall)
                    listNum.add(it.tempMean.ultrahyperpyexia)
                    listName.add("正常")
                    listName.add("低热")
                    listName.add("中热")
                    listName.add("高热")
                    listName.add("超高热")
                    list.add(this)
                }
            }
            AdapterBean().apply {
                title = "血压"
                count = it.dbMean.count
                listNum.add(it.dbMean.normal)
                listNum.add(it.dbMean.hypotension)
                listNum.add(it.dbMean.first)
                listNum.add(it.dbMean.two)
                listNum.add(it.dbMean.three)
                listName.add("正常")
                listName.add("低血压")
                listName.add("一级高血压")
                listName.add("二级高血压")
                listName.add("三级高血压")
                list.add(this)
            }

            // A blood sugar count of 0 gives a card with three zero counts instead of the reported
            // figures.
            if (it.bloodsugar.count != 0) {
                AdapterBean().apply {
                    title = "血糖"
                    count = it.bloodsugar.count
                    listNum.add(it.bloodsugar.bloodsugarNormal)
                    listNum.add(it.bloodsugar.bloodsugarHigh)
                    listNum.add(it.bloodsugar.bloodsugarLow)
                    listName.add("正常")
                    listName.add("血糖过高")
                    listName.add("血糖过低")
                    list.add(this)
                }
            } else {
                AdapterBean().apply {
                    title = "血糖"
                    count = 0
                    listNum.add(0)
                    listNum.add(0)
                    listNum.add(0)
                    listName.add("正常")
                    listName.add("血糖过高")
                    listName.add("血糖过低")
                    list.add(this)
                }
            }
            // A missing uric acid block gives a card with two zero counts.
            if (it.uricAcid == null) {
                AdapterBean().apply {
                    title = "尿酸"
                    count = 0
                    listNum.add(0)
                    listNum.add(0)
                    listName.add("正常")
                    listName.add("高尿酸")
                    list.add(this)
                }
            } else {
                AdapterBean().apply {
                    title = "尿酸"
                    count = it.uricAcid!!.count
                    listNum.add(it.uricAcid!!.normal)
                    listNum.add(it.uricAcid!!.high)
                    listName.add("正常")
                    listName.add("高尿酸")
                    list.add(this)
                }
            }
            // The listener is set again on each averages result, so it always reads the card list
            // from the latest result.
            mAdapterCount.setNewInstance(list)
            mAdapterCount.addChildClickViewIds(R.id.tvInto)
            // Cards are routed by title. Heart rate, blood oxygen, respiration, temperature and
            // blood pressure open the exception screen for their type. Blood sugar has no branch,
            // so its tap does nothing.
            mAdapterCount.setOnItemChildClickListener { _, _, position ->
                when (list[position].title) {
                    "心率" -> {
                        //去异常数据主页
                        goExceptionActivity(Const.xlHeartRate)
                    }

                    "血氧" -> {
                        goExceptionActivity(Const.xyBloodOxygen)
                    }

                    "呼吸率" -> {
                        //去异常数据主页
                        goExceptionActivity(Const.hxlBreathingRate)
                    }

                    "体温" -> goExceptionActivity(Const.twTemperature)
                    "血压" -> goExceptionActivity(Const.xyBloodPressure)
                    "尿酸" -> {
                        // Only one of the two casts matches the host, so exactly one dialogBind is
                        // shown; the failed cast is caught and printed.
                        if (isDemonstrate) {
                            try {
                                (requireActivity() as HealthReportAct).dialogBind.show()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                (requireActivity() as HealthEstimateActivity).dialogBind.show()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // Outside demo mode this requests uric acid abnormal data; navigation
                            // happens when exceptionUricAcidData emits.
                            mViewModel.getWatchAbnormalDataUricAcid(
                                userId, "1", RxTimeTool.getCurTimeString(),
                                "9"
                            )
                        }
                    }
                }
            }
        }
    }

    // Writes the summary lines and a second grade-and-stars row on binding.state, in the same way
    // as setHealthStatuAndStarInfo.
    private fun setAnalysisInfo(it: RespBody<ReportBean>) {
        val data = it.data!!
        binding.analysisTv1.text = "平均心率: ${data.signData.hr.avg}次/分"
        binding.analysisTv2.text = "平均血氧: ${data.signData.so.avg}%"
        binding.analysisTv3.text = "平均呼吸率: ${data.signData.respiratory.avg}次/分"
        // The temperature line is hidden on the flagged device regardless of demo mode.
        if (isX1X2) {
            binding.analysisTv4.visibility = View.GONE
        } else {
            binding.analysisTv4.text = "平均体温: ${CommonUtils.stringToDoubleOne(data.signData.temp.avg)}°C"
        }
        binding.analysisTv5.text = "平均步数: ${data.signData.stepData.avg}步"
        binding.analysisTv6.text = "平均睡眠时间:  ${minutesToHours(data.signData.sleep.avgTime)}"
        binding.analysisTv7.text = "平均血压: ${data.signData.dbp.avg}mmHg"

        val state  = binding.state

        // A missing healthy block counts as 0. result + 1 indexes the health text and colour arrays,
        // so a result of -1 uses element 0.
        val healthType = data.healthy?.result ?: 0
        val starStr = data.star
        // An empty star string counts as 0 stars; otherwise it must parse as an integer.
        val star = if (starStr.isEmpty()) 0 else starStr.toInt()

        // A result of 2 reads element 3 of the health text and colour arrays.
        state.text = UserInfoDefin.getHealthArray(state.context)[healthType + 1]
        state.setTextColor(ContextCompat.getColor(state.context, UserInfoDefin.healthCol[healthType + 1]))
        // The tab separates the grade text from the five star images that follow.
        state.append("\t")
        val iconDraw = UserInfoDefin.getStarImage(state.context, healthType)
        iconDraw.setBounds(0, 0, iconDraw.minimumWidth, iconDraw.minimumHeight)
        // Both drawables need bounds before ImageSpan-style spans can draw them.
        val emptyDraw = state.context.getDrawable(R.mipmap.icon_insufficient)
        if (emptyDraw != null) {
            emptyDraw.setBounds(
                0, 0, emptyDraw.minimumWidth,
                emptyDraw.minimumHeight
            )
        }
        // Each of the five slots is a placeholder text fully covered by an image span. A star
        // value of 3 gives three grade-coloured icons then two insufficient icons; a value above 5
        // gives five.
        for (i in 1..5) {
            val spannableStr = SpannableString("custom$i")
            spannableStr.setSpan(
                if (star >= i) {
                    iconDraw
                } else {
                    emptyDraw
                }?.let { it1 -> CenterImageSpan(it1) }, 0, spannableStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            state.append(spannableStr)
        }

        // Tapping the grade or the tips icon builds a fresh tip dialog for the current result.
        state.setOnClickListener {
            tipDialog.show()
        }
        binding.tipsIcon.setOnClickListener {
            tipDialog.show()
        }
    }

    // Whole minutes become hours and minutes: "90" gives "1小时30分" and "120" gives "2小时". Text with
    // non-digits is returned unchanged, and null becomes "".
    private fun minutesToHours(minutes:String?): String {
        return if (minutes.isNullOrEmpty() || !TextUtils.isDigitsOnly(minutes)) {
            minutes ?: ""
        } else {
            val hours = minutes.toInt() / 60
            val remainingMinutes = minutes.toInt() % 60
            if (remainingMinutes == 0) {
                "${hours}小时"
            } else {
                "${hours}小时${remainingMinutes}分"
            }
        }
    }

    // Opens the exception list for one sign type. In demo mode it shows the host's binding dialog
    // instead.
    fun goExceptionActivity(exceptionType: Int) {
        if (isDemonstrate) {
            try {
                (requireActivity() as HealthReportAct).dialogBind.show()
            } catch (_: Exception) {
            }
            try {
                (requireActivity() as HealthEstimateActivity).dialogBind.show()
            } catch (_: Exception) {
            }
        } else {
            bundle.clear()
            bundle.putString("id", userId)
            // Estimate mode always sends the Hour period; otherwise the fragment's own period is
            // sent.
            if (isEstimate) {
                bundle.putInt("timeType", ReportVm.ReportInfoType.Hour.reportType)
            } else {
                bundle.putInt("timeType", index.reportType)
            }
            // The range is read from the current time label, so it follows whatever day is shown
            // or picked.
            bundle.putString("time", getTimeRange())
            bundle.putInt("exceptionType", exceptionType)
            bundle.putString("currentTime", currentTime)
            RouteManager.goAct("/health/com/weltero/health/act/AllExceptionDataActivity", bundle)
        }
    }

    // Returns "yyyy-MM-dd HH:mm至yyyy-MM-dd HH:mm" from the "MM-dd HH:mm 至 MM-dd HH:mm" label.
    private fun getTimeRange(): String {
        // Splits the time label at "至" and puts the current year in front of each end, moving the
        // start back a year when it would fall after the end. It is only reached outside demo
        // mode. A label without "至" is read as a single picked day.
        val inputRange = binding.mTvTime.text.toString().let { if (it.contains("至")) it else toDayRange(it) }
        val rangeParts = inputRange.split("至")
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        // Both ends are first given the current year, since the label carries none.
        val date1 = dateFormat.parse("${year}-" + rangeParts[0])
        val date2 = dateFormat.parse("${year}-" + rangeParts[1])
        val calendar1 = Calendar.getInstance().apply {
            time = date1
        }
        val calendar2 = Calendar.getInstance().apply {
            time = date2
        }
        // A start that parses after its end means the window crosses a year end, so the start
        // moves back one year.
        if (calendar1.after(calendar2)) calendar1.add(Calendar.YEAR, -1)
        // When the years match, both ends are formatted in full. When they differ, the end is
        // written as its own year, "-", then MM-dd HH:mm.
        return if (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)) {
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(calendar1.time) + "至" +
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(calendar2.time)
        } else {
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(calendar1.time) + "至" +
                    calendar2.get(Calendar.YEAR).toString() + "-" +
                    SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(calendar2.time)
        }
    }

    // A picked "yyyy-MM-dd" day becomes the window ending at 11:00 that day, in the label format.
    private fun toDayRange(day: String): String {
        // The previous day is found by subtracting 86,400,000 ms from midnight of the picked day.
        val ms = RxTimeTool.string2Milliseconds("$day 00:00:00")
        val dmm = RxTimeTool.milliseconds2String(ms - (1000 * 60 * 60 * 24), SimpleDateFormat("MM-dd"))
        // Characters 5 to 9 of "yyyy-MM-dd" are the MM-dd part.
        return dmm + " 11:00 至 " + day.substring(5, 10) + " 11:00"
    }

    // The input must be a decimal string, or the BigDecimal constructor throws
    // NumberFormatException.
    fun setavq(str: String): String {
        val bigDecimal =
            BigDecimal(
                str
            )
        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so "36.45" becomes "36.5" and "36" becomes
        // "36.0".
        val setScale = bigDecimal.setScale(1, 4)
        return setScale.toString()
    }

    private fun string2IntStr(str: String?): String {
        if (str.isNullOrEmpty()) {
            return ""
        }
        // Parses as a double, then truncates toward zero, so "-2.9" gives "-2".
        val toInt = str.toDouble().toInt()
        return toInt.toString()
    }

    // Appends a coloured, underlined link labelled "点击查看" after the existing text of the view.
    private fun addClickableText(textView: TextView) {
        // Two spaces separate the existing text from the link; the spans start at the end of that
        // padded text.
        val originalText = textView.text.toString() + "  "
        val white = ContextCompat.getColor(requireContext(), R.color.col_25C)
        val clickText = "点击查看"
        val spannableText = SpannableString(originalText + clickText)
        // Demo mode shows the host's binding dialog; otherwise the last loaded profile's history
        // is sent to the medical history screen.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (isDemonstrate) {
                    try {
                        (requireActivity() as HealthReportAct).dialogBind.show()
                    } catch (_: Exception) {
                    }
                    try {
                        (requireActivity() as HealthEstimateActivity).dialogBind.show()
                    } catch (_: Exception) {
                    }
                } else {
                    user?.let {
                        // Each disease becomes a JSON object with name, type and time, and the
                        // array goes in the bundle as one string.
                        val arrays = JSONArray()
                        for (operation in it.diseaseList) {
                            val diseaseJson = JSONObject()
                            diseaseJson.put("name", operation.name)
                            diseaseJson.put("type", operation.type)
                            diseaseJson.put("time", operation.time)
                            arrays.put(diseaseJson)
                        }
                        val array = arrays.toString()
                        bundle.clear()
                        bundle.putString("ids", it.historyId)
                        bundle.putString("other", it.other)
                        bundle.putString("tumour", it.tumour)
                        bundle.putString("arrays", array)
                        bundle.putString("historyName", it.historyName)
                        RouteManager.goAct("/health/com/weltero/health/act/MedicalHistoryAct", bundle)
                    }
                }
            }
        }
        // The click, colour and underline spans cover only the appended link text, so taps on the
        // disease text do nothing.
        spannableText.setSpan(clickableSpan, originalText.length, spannableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableText.setSpan(
            ForegroundColorSpan(white), originalText.length, spannableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableText.setSpan(
            UnderlineSpan(), originalText.length, spannableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableText
        // LinkMovementMethod is needed for the ClickableSpan to receive taps in a TextView.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }


    // Writes the health grade and star row into mTvcValue and makes both grade views open the tip
    // dialog.
    private fun setHealthStatuAndStarInfo(it: RespBody<ReportBean>) {
        val data = it.data!!
        // A missing healthy block counts as 0, so the arrays are read at index 1.
        val healthType = data.healthy?.result ?: 0
        val starStr = data.star
        // A null or empty star string counts as 0 stars.
        val star = if (starStr.isNullOrEmpty()) 0 else starStr.toInt()

        binding.mTvcValue.text = UserInfoDefin.getHealthArray(binding.mTvcValue.context)[healthType + 1]
        binding.mTvcValue.setTextColor(ContextCompat.getColor(binding.mTvcValue.context, UserInfoDefin.healthCol[healthType + 1]))
        // Two tabs here, where the summary row uses one.
        binding.mTvcValue.append("\t\t")
        val iconDraw = UserInfoDefin.getStarImage(binding.mTvcValue.context, healthType)
        iconDraw.setBounds(0, 0, iconDraw.minimumWidth, iconDraw.minimumHeight)
        val emptyDraw = binding.mTvcValue.context.getDrawable(R.mipmap.icon_insufficient)
        if (emptyDraw != null) {
            emptyDraw.setBounds(
                0, 0, emptyDraw.minimumWidth,
                emptyDraw.minimumHeight
            )
        }
        // Same five-slot star row as in setAnalysisInfo: filled slots are those with an index up
        // to the star count.
        for (i in 1..5) {
            val spannableStr = SpannableString("custom$i")
            spannableStr.setSpan(
                if (star >= i) {
                    iconDraw
                } else {
                    emptyDraw
                }?.let { it1 -> CenterImageSpan(it1) }, 0, spannableStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.mTvcValue.append(spannableStr)
        }

        binding.mTvcValue.setOnClickListener {
            tipDialog.show()
        }
        binding.mTvStatus.setOnClickListener {
            tipDialog.show()
        }
    }

    // Turns a list of content entries into one card, with formatting chosen by the card name.
    private fun setAnaList(data: List<ReportBean.Content>, name: String, type: Int = 0): MyReportBean {
        val tcmList = MyReportBean()
        val sb = StringBuilder()
        tcmList.name = name
        // Type -1 returns a card with only its name and type, skipping content.
        if (type == -1) {
            tcmList.type = -1
            return tcmList
        }
        // An empty list gets a fixed message telling the user they are healthy and should keep it
        // up.
        if (data.isEmpty()) {
            tcmList.content = "身体健康，请继续保持"
        } else {
            // Western analysis entries whose dictName is "考虑症状" become a question line from
            // analysis_agree plus content. Other entries get an analysis_desc line, an
            // analysis_name line, then content.
            if (tcmList.name == "西医分析") {
                for (data in data) {
                    if (data.dictName == "考虑症状") {
                        val dictName = data.dictName
                        if (dictName == "考虑症状") {
                            sb.append(
                                String.format(
                                    getString(R.string.analysis_agree),
                                    data.dictName + data.name + "？"
                                )
                            )
                            sb.append("\n")
                            sb.append(data.content)
                            sb.append("\n")
                        }
                    } else {
                        val dictName = data.dictName
                        sb.append(
                            String.format(
                                getString(R.string.analysis_desc),
                                dictName,
                                data.name
                            )
                        )
                        sb.append("\n")
                        sb.append(String.format(getString(R.string.analysis_name), data.name))
                        sb.append("\n")
                        sb.append(data.content)
                        sb.append("\n")
                    }
                }
                // trim drops the trailing newline added after the last entry.
                tcmList.content = sb.toString().trim()
            } else if (tcmList.name == "中医分析") {
                // Each entry contributes its dictName line and its content line.
                for (data in data) {
                    sb.append(data.dictName)
                    sb.append("\n")
                    sb.append(data.content)
                    sb.append("\n")
                }
                tcmList.content = sb.toString().trim()
            } else if (tcmList.name == "中医养生指导") {
                for (data in data) {
                    // This card is joined with "<br>" for HTML display. Content is followed by no
                    // separator, so the next entry's name runs straight after it.
                    sb.append(data.name).append("<br>")
                    sb.append(data.dictName).append("<br>")
                    sb.append(data.content)
                }
                tcmList.content = sb.toString().trim()
            } else {
                // Each entry shows its name line then content; null entries are skipped.
                for (data in data) {
                    if (data == null) {
                        continue
                    }
                    sb.append(data.name)
                    sb.append("\n")
                    sb.append(data.content)
                    sb.append("\n")
                }
                tcmList.content = sb.toString().trim()
            }
        }
        return tcmList
    }

    // Abnormal-count cards in a vertical list.
    private fun initRecycleCount() {
        binding.mRecycleCount.adapter = mAdapterCount
        binding.mRecycleCount.layoutManager = LinearLayoutManager(requireContext())
    }


    // Analysis cards with a 30 spacing decoration.
    private fun initRecycle() {
        binding.mRecycle.adapter = mAdapter
        binding.mRecycle.addItemDecoration(RecycleItem(requireContext(), 30))
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        // Only the mExpans child of each row reports clicks.
        mAdapter.addChildClickViewIds(R.id.mExpans)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val bean = mAdapter.getItem(position)
            // The clicked view's tag must hold a TextView, or the cast throws.
            val textview = view.tag as TextView
            // isLaunch becomes true when the text is limited to 3 lines and false otherwise;
            // notifyItemChanged rebinds the row with the new state.
            bean.isLaunch = textview.maxLines == 3
            mAdapter.notifyItemChanged(position)
        }
    }

    // Same setup and expand handling as initRecycle, for the single sleep card.
    private fun initRecycleSleep() {
        binding.mRecycleSleep.adapter = mAdapterSleep
        binding.mRecycleSleep.addItemDecoration(RecycleItem(requireContext(), 30))
        binding.mRecycleSleep.layoutManager = LinearLayoutManager(requireContext())
        mAdapterSleep.addChildClickViewIds(R.id.mExpans)
        mAdapterSleep.setOnItemChildClickListener { _, view, position ->
            val bean = mAdapterSleep.getItem(position)
            val textview = view.tag as TextView
            bean.isLaunch = textview.maxLines == 3
            mAdapterSleep.notifyItemChanged(position)
        }
    }

    private fun initRecycleInfo() {
        binding.mRecycleInfo.adapter = infoAdapter
        // Two columns, so vital-sign rows appear in pairs.
        binding.mRecycleInfo.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.mRecycleInfo.addItemDecoration(GridDividerItemDecoration(0, 2))
    }

    // Set in initView and read by share.
    var text = ""

    // Built on each tap from the report loaded last; a missing healthy block counts as 0. Taps are
    // only wired after a report arrives.
    val tipDialog get() = run {
        // Re-evaluated on every access. It needs a report in infoLive, else the !! throws.
        val value = mViewModel.infoLive.value!!.data!!.healthy?.result ?: 0
        // Results 1, 2 and 3 select the health, subhealth and disease tips. 0 and any other value
        // select the no-data tip.
        val tStr = when (value) {
            0 -> {
                getString(R.string.tip_nodata_data)
            }

            1 -> {
                getString(R.string.tip_health_data)
            }

            2 -> {
                getString(R.string.tip_subhealth_data)
            }

            3 -> {
                getString(R.string.tip_disease_data)
            }

            else -> {
                getString(R.string.tip_nodata_data)
            }
        }

        // A new dialog is built each time; its callback does nothing.
        HealthDialog(requireContext(), true, tStr) {
        }
    }


    // Created on first use, since it needs a context.
    private val timSelect by lazy {
        // The picked date string replaces the time label directly.
        TimeSelect(requireContext()) {
            binding.mTvTime.text = it
        }
    }

    // Shares a web-page link to the report through WxUtils; nothing happens before a report has
    // set user.
    fun share() {

        var temp = text
        // If text is today's date, the current time string is sent. Any other day is sent at noon,
        // as "day 12:00:00".
        if (RxTimeTool.milliseconds2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd")) == temp) {
            temp = RxTimeTool.getCurTimeString()
        } else {
            temp = "$temp 12:00:00"
        }
        if (isEstimate) {
            user?.let {
                // The link path is the AES-encrypted user id, a slash, then the time chosen above.
                val id: String = AESCrypt.encrypt(it.id.toString())
                val title = it.name + "的" + "24小时健康评估"
                var content = "https://app-host.example/app/shareApi/reportDaily/"
                content += "$id/$temp"
                // Estimate mode shares under the 24-hour assessment titles; otherwise the daily
                // report titles are used with the same link form.
                WxUtils.shareWebPage("24小时健康评估", title, requireContext(), content)
            }
        } else {
            user?.let {
                val id: String = AESCrypt.encrypt(it.id.toString())
                val title = it.name + "的" + "日报数据"
                var content = "https://app-host.example/app/shareApi/reportDaily/"
                content += "$id/$temp"
                WxUtils.shareWebPage("日报分享", title, requireContext(), content)
            }
        }

    }
}
