/*
 * Shows one user's health report for a week (type 2), a month (type 3) or a year (type 4), and
 * lets the user pick another period and open detail screens. The text in mTvTime is the selected
 * period: the week dialog, the week picker, the month and year selectors and initData all write
 * it, and refresh sends it with type and userId to HealthDataReportVm. The observers then route
 * the report through setUserData and setHealthData. setHealthData fills one RecyclerView with
 * per-item averages and another with per-item statistic cards; tapping a card opens an exception
 * screen, and for uric acid this first goes through a second view-model request. The inherited
 * bundle is shared by every navigation here, and listInfo is appended to on each report.
 */
package com.weltero.health.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.contrarywind.view.WheelView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.Const
import com.weltero.common.TimeSelect
import com.weltero.common.TimeUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.setImageUser
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.act.exception.BaseExceptionDataAct
import com.weltero.health.adapter.ReportAnalysisAdapter
import com.weltero.health.adapter.HealthStateDataAdapter
import com.weltero.health.databinding.FragHealthDataReportBinding
import com.weltero.health.vm.HealthDataReportVm
import com.weltero.network.model.HealthDataReportBean
import com.weltero.network.model.HealthManageListBean
import com.weltero.network.model.HealthStateDataBean
import com.weltero.network.model.ReportBean
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject
import com.weltero.common.model.ReportBean as StatisticReportBean

/**
 * Every period control ends by calling refresh, which is the only place a report request is
 * issued.
 */
class HealthDataReportFrag : BaseFragList<HealthDataReportVm>() {
    companion object {
        /**
         * The argument keys written here must match the ones initData reads back.
         */
        fun newInstance(
            userId: String,
            type: Int,
            healthManageList: ArrayList<HealthManageListBean>
        ): HealthDataReportFrag {
            val healthDataReportFrag = HealthDataReportFrag()
            val bundle = Bundle()
            bundle.putString("userId", userId)
            bundle.putInt("type", type)
            bundle.putParcelableArrayList("healthManageList", healthManageList)
            healthDataReportFrag.arguments = bundle
            return healthDataReportFrag
        }
    }

    /**
     * Built once by initBottomDialog at the end of initTimeSelect; until then the null-safe show
     * does nothing.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Inflated on first access with the fragment's layoutInflater; setLayout hands its root to the
     * base fragment as the content view.
     */
    val binding by lazy { FragHealthDataReportBinding.inflate(layoutInflater) }
    private var userId = ""
    private var type = 0
    /**
     * weekDate, mouthDate and yearDate record the last period for each type, but refresh reads the
     * period from mTvTime, not from these fields.
     */
    private var weekDate = ""
    private var mouthDate = ""
    var yearDate = ""
    /**
     * A linked map keeps insertion order, so weekMonday's weeks stay oldest to newest; each key is
     * a week's first day and each value its last day, both as yyyy-MM-dd.
     */
    private var mapWeek = linkedMapOf<String, String>()
    private lateinit var mWeekPickerView: OptionsPickerView<String>
    private val mAdapterStatisticAnalysis by lazy { ReportAnalysisAdapter() }
    private val healthStateListAdapter by lazy { HealthStateDataAdapter() }
    /**
     * Rows for the averages list; cleared and rebuilt on each setHealthData call.
     */
    private val healthStateList = arrayListOf<HealthStateDataBean>()
    /**
     * Summary rows that the statistic cards look up by name; entries are appended on each report
     * and never removed.
     */
    private val listInfo = arrayListOf<ReportBean.HrInfo>()

    /**
     * Set only by a successful report response, so it stays null until then; the uric acid
     * navigation and the medical-history link both do nothing while it is null.
     */
    private var user: HealthDataReportBean.User? = null

    // 保存用户选择的监测项目
    private var healthManageList: ArrayList<HealthManageListBean> = arrayListOf()

    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): HealthDataReportVm = HealthDataReportVm()

    /**
     * Needs the arguments written by newInstance. If there are no arguments, the !! on type
     * throws, and userId would become the string "null" through toString.
     */
    override fun initData() {
        super.initData()
        userId = arguments?.getString("userId").toString()
        type = arguments?.getInt("type", 0)!!
        healthManageList = arguments?.getParcelableArrayList("healthManageList")!!
        when (type) {
            2 -> {
                // Builds mapWeek before selectOption reads its keys for the picker options.
                weekMonday()
                selectOption()
                // Keeps only the last key in insertion order, which is the most recent week start.
                // initTimeSelect later overwrites this text with weekDate.
                for ((i, key) in mapWeek.keys.withIndex()) {
                    if (i==mapWeek.keys.size-1){
                        binding.mTvTime.text = key
                    }
                }
            }

            3 -> {
                val calendar = Calendar.getInstance()
                // Reading timeMonthSelect creates it here, and moves its endDate back by one month
                // so the month selector matches the month shown.
                timeMonthSelect.endDate.add(Calendar.MONTH, -1)
                calendar.add(Calendar.MONTH, -1)
                // Shows the previous month as yyyy-MM with a zero-padded month. For example, a
                // current month of March gives "<year>-03" minus one, so "-02"; in January the
                // calendar rolls back to December of the previous year, so the text ends in "-12".
                binding.mTvTime.text = "${calendar.get(Calendar.YEAR)}-${if ((calendar.get(Calendar.MONTH) + 1) > 9) "${(calendar.get(Calendar.MONTH) + 1)}" else "0${(calendar.get(Calendar.MONTH) + 1)}"}"
            }

            4 -> {
                val calendar = Calendar.getInstance()
                // Moves the calendar to December of the previous year. Only the year is displayed,
                // so if the current year is 2024 the text is "2024" minus one, that is "2023".
                calendar.set(calendar.get(Calendar.YEAR) - 1, 11, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                binding.mTvTime.text = "${calendar.get(Calendar.YEAR)}"
            }
        }
        // Must run after the text above is set, because for types 3 and 4 it copies mTvTime into
        // mouthDate or yearDate.
        initTimeSelect()
    }

    override fun initAdapter() {
        binding.rvStatisticAnalysisList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvStatisticAnalysisList.adapter = mAdapterStatisticAnalysis
        binding.rvSynthesizeAnalysisList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSynthesizeAnalysisList.adapter = healthStateListAdapter
    }

    /**
     * The period is sent exactly as displayed: "start至end" for weeks, yyyy-MM for months, yyyy for
     * years.
     */
    override fun refresh() {
        mViewModel.getReportDataRequst(type, userId, binding.mTvTime.text.toString())
    }

    override fun observer() {
        // A non-zero code shows a toast with the server message and leaves the previous screen
        // contents in place.
        mViewModel.reportDataLive.observe(this) {
            if (it.code == 0) {
                user = it.data.user
                setUserData()
                setHealthData(it.data.percentage)
            } else {
                CommonToastUtils.showToast("获取健康报告失败${it.msg}")
            }
        }
        // Delivers the uric acid exception data requested from the card tap in setHealthData; this
        // is the second half of that navigation.
        mViewModel.exceptionUricAcidData.observe(this) {
            val exceptionList = arrayListOf<String>()
            val exceptionListTime = arrayListOf<String>()
            // Builds two parallel lists, so index i of the value list and of the time list
            // describe the same high reading; a null high list sends two empty lists.
            it.data.high?.forEach {
                exceptionList.add(it.data.toString())
                exceptionListTime.add(it.time)
            }
            // sex comes from the loaded user, so nothing opens until a report has succeeded.
            if (user != null) {
                // bundle is reused by every navigation in this class, so it is cleared first to
                // drop keys left by an earlier one.
                bundle.clear()
                bundle.putString(
                    "sex",
                    user!!.sex
                )
                bundle.putString(
                    BaseExceptionDataAct.exceptionKey,
                    "尿酸异常数据"
                )
                bundle.putStringArrayList(
                    BaseExceptionDataAct.exceptionList,
                    exceptionList
                )
                bundle.putStringArrayList(
                    BaseExceptionDataAct.exceptionListTime,
                    exceptionListTime
                )
                RouteManager.goAct("/health/com/weltero/health/act/UricAcidExceptionAct", bundle)
            }
        }
    }

    /**
     * Fills the header from user and then rebuilds the disease line with its trailing link; it
     * does nothing while user is null.
     */
    private fun setUserData() {
        user?.let {
            binding.mImage.setImageUser(requireContext(), it.avatarUrl, it.sex)
            binding.mName.text = it.name
            // Only "1" selects the male icon; any other value, including null, shows the female
            // icon.
            if (it.sex == "1") {
                binding.icMale.setImageResource(R.mipmap.ic_male_1)
            } else {
                binding.icMale.setImageResource(R.mipmap.ic_female_1)
            }
            binding.mAge.text = "${it.age}岁"
            binding.mHeight.text = "${it.height}cm"
            binding.mWeight.text = "${it.weight}kg"
            binding.mTvDis.text = ""
            // Joins the non-empty history, tumour and other texts, each followed by a comma. For
            // example, historyName "A" and other "B" give "A,B,", and the substring below drops
            // the final comma to give "A,B".
            val sb = StringBuilder()
            if (!it.historyName.isNullOrEmpty()) {
                sb.append(it.historyName).append(",")
            }
            if (!it.tumour.isNullOrEmpty()) {
                sb.append(it.tumour).append(",")
            }
            if (!it.other.isNullOrEmpty()) {
                sb.append(it.other).append(",")
            }
            // When all three texts are empty, mTvDis keeps the empty text set just above, so only
            // the link is shown.
            if (sb.toString().isNotEmpty() && sb.toString().length > 0) {
                binding.mTvDis.text = sb.toString()
                    .substring(0, sb.toString().length - 1)
            }
            // Runs on every call, so the link text is appended to whatever mTvDis holds right now.
            addClickableText(binding.mTvDis)
        }
    }

    /**
     * Builds the averages rows and the statistic cards only for the items in healthManageList, in
     * that list's order. Type 3 adds two average rows and has no card, and types the when does not
     * list add nothing.
     */
    private fun setHealthData(percentage: HealthDataReportBean.Percentage) {
        val list = mutableListOf<Any>()
        // 根据 healthManageList 的 type 拼“综合指标”数据
        healthManageList.forEach { bean ->
            when (bean.type) {
                1 -> { // 血糖
                    list.add(
                        HealthStateDataBean(
                            "平均血糖：",
                            "${if (percentage.bloodsugar.avg <= 0.0) "--" else percentage.bloodsugar.avg}mmol/L"
                        )
                    )
                }
                2 -> { // 血压
                    list.add(
                        HealthStateDataBean(
                            "平均血压：",
                            "${if (percentage.dbMean.avgHigh <= 0) "--" else percentage.dbMean.avgHigh}/${if (percentage.dbMean.avgLow <= 0) "--" else percentage.dbMean.avgLow}mmHg"
                        )
                    )
                }
                3 -> { // 体重 + BMI
                    list.add(
                        HealthStateDataBean(
                            "平均体重：",
                            "${if (percentage.weight.avgWeight <= 0.0F) "--" else percentage.weight.avgWeight}kg"
                        )
                    )
                    list.add(
                        HealthStateDataBean(
                            "平均BMI：",
                            "${if (percentage.weight.avgBmi <= 0.0F) "--" else percentage.weight.avgBmi}"
                        )
                    )
                }
                4 -> { // 尿酸
                    list.add(
                        HealthStateDataBean(
                            "平均尿酸：",
                            "${if (percentage.uricAcid == null || percentage.uricAcid.avg <= 0) "--" else percentage.uricAcid.avg}\u03bcmol/L"
                        )
                    )
                }
                10 -> { // 心率
                    list.add(
                        HealthStateDataBean(
                            "平均心率：",
                            "${if (percentage.hrMean.avg <= 0) "--" else percentage.hrMean.avg}次/分"
                        )
                    )
                }
                11 -> { // 体温
                    list.add(
                        HealthStateDataBean(
                            "平均体温：",
                            "${if (percentage.tempMean.avg <= 0.0) "--" else percentage.tempMean.avg}℃"
                        )
                    )
                }
                12 -> { // 血氧
                    list.add(
                        HealthStateDataBean(
                            "平均血氧：",
                            "${if (percentage.soMean.avg <= 0) "--" else percentage.soMean.avg}%"
                        )
                    )
                }
                13 -> { // 呼吸率
                    list.add(
                        HealthStateDataBean(
                            "平均呼吸率：",
                            "${if (percentage.respiratoryMean.avg <= 0) "--" else percentage.respiratoryMean.avg}次/分"
                        )
                    )
                }
                5 -> { // 血脂：四个字段都放进去
                    list.add(
                        HealthStateDataBean(
                            "平均总胆固醇：",
                            "${if (percentage.bloodFat == null || percentage.bloodFat.avgTc <= 0.0) "--" else percentage.bloodFat.avgTc}mmol/L"
                        )
                    )
                    list.add(
                        HealthStateDataBean(
                            "平均甘油三酯：",
                            "${if (percentage.bloodFat == null || percentage.bloodFat.avgTg <= 0.0) "--" else percentage.bloodFat.avgTg}mmol/L"
                        )
                    )
                    list.add(
                        HealthStateDataBean(
                            "平均高密度脂蛋白：",
                            "${if (percentage.bloodFat == null || percentage.bloodFat.avgHdl <= 0.0) "--" else percentage.bloodFat.avgHdl}mmol/L"
                        )
                    )
                    list.add(
                        HealthStateDataBean(
                            "平均低密度脂蛋白：",
                            "${if (percentage.bloodFat == null || percentage.bloodFat.avgLdl <= 0.0) "--" else percentage.bloodFat.avgLdl}mmol/L"
                        )
                    )
                }
            }
        }

        // 综合指标 RecyclerView
        healthStateList.clear()
        // An empty list hides the averages RecyclerView; otherwise the copied rows are handed to
        // the adapter and the RecyclerView is made visible.
        if (list.isNotEmpty()) {
            list.forEachIndexed { _, item ->
                healthStateList.add(item as HealthStateDataBean)
            }
            if (healthStateList.isNotEmpty() && healthStateList.size > 0) {
                binding.rvSynthesizeAnalysisList.visibility = View.VISIBLE
                healthStateListAdapter.setNewInstance(healthStateList as MutableList<HealthStateDataBean>)
                healthStateListAdapter.notifyDataSetChanged()
            }
        } else {
            binding.rvSynthesizeAnalysisList.visibility = View.GONE
        }

        // 各项目数据摘要
        listInfo.add(
            ReportBean.HrInfo(
                "血糖",
                setavq(percentage.bloodsugar.avg.toString()),
                setavq(percentage.bloodsugar.min),
                setavq(percentage.bloodsugar.max),
                setavq(percentage.bloodsugar.count.toString()),
                "",
                R.mipmap.xt_small
            )
        )
        // Each HrInfo holds a name, average, minimum, maximum, count, an empty string and an icon.
        // Blood pressure joins high and low with a slash, e.g. avgHigh 130 and avgLow 85 give
        // "130/85".
        listInfo.add(
            ReportBean.HrInfo(
                "血压",
                "${percentage.dbMean.avgHigh}/${percentage.dbMean.avgLow}",
                "${percentage.dbMean.minHigh}/${percentage.dbMean.minLow}",
                "${percentage.dbMean.maxHigh}/${percentage.dbMean.maxLow}",
                percentage.dbMean.count.toString(),
                "",
                R.mipmap.xya_small
            )
        )
        // Average, minimum and maximum for blood fat are always "0"; only the count comes from the
        // data, and it is "1" when bloodFat is null.
        if (percentage.bloodFat == null) {
            listInfo.add(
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
            listInfo.add(
                ReportBean.HrInfo(
                    "血脂",
                    "0",
                    "0",
                    "0",
                    percentage.bloodFat.count.toString(),
                    "",
                    R.mipmap.ic_uric_acid_small
                )
            )
        }
        // With no uric acid data every figure, count included, is "0".
        if (percentage.uricAcid == null) {
            listInfo.add(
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
            listInfo.add(
                ReportBean.HrInfo(
                    "尿酸",
                    "${percentage.uricAcid.avg}",
                    percentage.uricAcid.min.toString(),
                    percentage.uricAcid.max.toString(),
                    percentage.uricAcid.count.toString(),
                    "",
                    R.mipmap.ic_uric_acid_small
                )
            )
        }
        listInfo.add(
            ReportBean.HrInfo(
                "血氧",
                percentage.soMean.avg.toString(),
                percentage.soMean.min.toString(),
                percentage.soMean.max.toString(),
                percentage.soMean.count.toString(),
                "",
                R.mipmap.xy_small
            )
        )
        // Only the temperature average is rounded by setavq; min and max are passed through as
        // received.
        listInfo.add(
            ReportBean.HrInfo(
                "体温",
                setavq(percentage.tempMean.avg.toString()),
                percentage.tempMean.min,
                percentage.tempMean.max,
                percentage.tempMean.count.toString(),
                "",
                R.mipmap.tw_small
            )
        )
        listInfo.add(
            ReportBean.HrInfo(
                "心率",
                percentage.hrMean.avg.toString(),
                percentage.hrMean.min.toString(),
                percentage.hrMean.max.toString(),
                percentage.hrMean.count.toString(),
                "",
                R.mipmap.xl_small
            )
        )
        // Respiratory figures are truncated to whole numbers by string2IntStr, e.g. "16.8" becomes
        // "16".
        listInfo.add(
            ReportBean.HrInfo(
                "呼吸率",
                string2IntStr("${percentage.respiratoryMean.avg}"),
                string2IntStr("${percentage.respiratoryMean.min}"),
                string2IntStr("${percentage.respiratoryMean.max}"),
                string2IntStr("${percentage.respiratoryMean.count}"),
                "",
                R.mipmap.hxl_small
            )
        )

        // 项目子卡片要与 healthManageList 对齐
        if (healthManageList.size > 0) {
            // Each card pairs listNum with listName by index, so both lists must get the same
            // number of entries in the same order. The count and the category counts feed the
            // card, and synthesizeList attaches the matching summary row.
            val lists = arrayListOf<StatisticReportBean>()
            healthManageList.forEach { bean ->
                when (bean.type) {
                    1 -> { // 子卡片：血糖
                        // With a zero count the card is still shown, with every category count set
                        // to 0.
                        if (percentage.bloodsugar.count != 0) {
                            val reportBean = StatisticReportBean()
                            reportBean.title = "血糖"
                            reportBean.count = percentage.bloodsugar.count
                            reportBean.listNum.add(percentage.bloodsugar.bloodsugarNormal)
                            reportBean.listNum.add(percentage.bloodsugar.bloodsugarHigh)
                            reportBean.listNum.add(percentage.bloodsugar.bloodsugarLow)
                            reportBean.listName.add("正常")
                            reportBean.listName.add("血糖过高")
                            reportBean.listName.add("血糖过低")
                            // forEach assigns every match, so the last HrInfo with this name wins.
                            // Since each report appends its rows after earlier ones, this is the
                            // row added by the current call.
                            if (listInfo.size > 0) {
                                listInfo.forEach {
                                    if (it.name == "血糖") {
                                        reportBean.synthesizeList = it
                                    }
                                }
                            }
                            reportBean.isShow = true
                            lists.add(reportBean)
                        } else {
                            val reportBean = StatisticReportBean()
                            reportBean.title = "血糖"
                            reportBean.count = 0
                            reportBean.listNum.add(0)
                            reportBean.listNum.add(0)
                            reportBean.listNum.add(0)
                            reportBean.listName.add("正常")
                            reportBean.listName.add("血糖过高")
                            reportBean.listName.add("血糖过低")
                            if (listInfo.size > 0) {
                                listInfo.forEach {
                                    if (it.name == "血糖") {
                                        reportBean.synthesizeList = it
                                    }
                                }
                            }
                            reportBean.isShow = true
                            lists.add(reportBean)
                        }
                    }
                    2 -> { // 子卡片：血压
                        val reportBean = StatisticReportBean()
                        reportBean.title = "血压"
                        reportBean.count = percentage.dbMean.count
                        reportBean.listNum.add(percentage.dbMean.normal)
                        reportBean.listNum.add(percentage.dbMean.hypotension)
                        reportBean.listNum.add(percentage.dbMean.first)
                        reportBean.listNum.add(percentage.dbMean.two)
                        reportBean.listNum.add(percentage.dbMean.three)
                        reportBean.listName.add("正常")
                        reportBean.listName.add("低血压")
                        reportBean.listName.add("一级高血压")
                        reportBean.listName.add("二级高血压")
                        reportBean.listName.add("三级高血压")
                        if (listInfo.size > 0) {
                            listInfo.forEach {
                                if (it.name == "血压") {
                                    reportBean.synthesizeList = it
                                }
                            }
                        }
                        reportBean.isShow = true
                        lists.add(reportBean)
                    }
                    4 -> { // 子卡片：尿酸
                        // With no uric acid data the card gets a count of 1 and both categories
                        // set to 1; the blood fat card below does the same.
                        if (percentage.uricAcid == null) {
                            val reportBean = StatisticReportBean()
                            reportBean.title = "尿酸"
                            reportBean.count = 1
                            reportBean.listNum.add(1)
                            reportBean.listNum.add(1)
                            reportBean.listName.add("正常")
                            reportBean.listName.add("高尿酸")
                            if (listInfo.size > 0) {
                                listInfo.forEach {
                                    if (it.name == "尿酸") {
                                        reportBean.synthesizeList = it
                                    }
                                }
                            }
                            reportBean.isShow = true
                            lists.add(reportBean)
                        } else {
                            val reportBean = StatisticReportBean()
                            reportBean.title = "尿酸"
                            reportBean.count = percentage.uricAcid.count
                            reportBean.listNum.add(percentage.uricAcid.normal)
                            reportBean.listNum.add(percentage.uricAcid.high)
                            reportBean.listName.add("正常")
                            reportBean.listName.add("高尿酸")
                            if (listInfo.size > 0) {
                                listInfo.forEach {
                                    if (it.name == "尿酸") {
                                        reportBean.synthesizeList = it
                                    }
                                }
                            }
                            reportBean.isShow = true
                            lists.add(reportBean)
                        }
                    }
                    5 -> { // 子卡片：血脂
                        if (percentage.bloodFat == null) {
                            val reportBean = StatisticReportBean()
                            reportBean.title = "血脂"
                            reportBean.count = 1
                            reportBean.listNum.add(1)
                            reportBean.listNum.add(1)
                            reportBean.listName.add("正常")
                            reportBean.listName.add("异常")
                            if (listInfo.size > 0) {
                                listInfo.forEach {
                                    if (it.name == "血脂") {
                                        reportBean.synthesizeList = it
                                    }
                                }
                            }
                            reportBean.isShow = true
                            lists.add(reportBean)
                        } else {
                            val reportBean = StatisticReportBean()
                            reportBean.title = "血脂"
                            reportBean.count = percentage.bloodFat.count
                            reportBean.listNum.add(percentage.bloodFat.normal)
                            reportBean.listNum.add(percentage.bloodFat.abnormal)
                            reportBean.listName.add("正常")
                            reportBean.listName.add("异常")
                            if (listInfo.size > 0) {
                                listInfo.forEach {
                                    if (it.name == "血脂") {
                                        reportBean.synthesizeList = it
                                    }
                                }
                            }
                            reportBean.isShow = true
                            lists.add(reportBean)
                        }
                    }
                    10 -> { // 子卡片：心率
                        val reportBean = StatisticReportBean()
                        reportBean.title = "心率"
                        reportBean.count = percentage.hrMean.count
                        reportBean.listNum.add(percentage.hrMean.normal)
                        reportBean.listNum.add(percentage.hrMean.bradycardia)
                        reportBean.listNum.add(percentage.hrMean.tachycardia)
                        reportBean.listName.add("正常")
                        reportBean.listName.add("心动过缓")
                        reportBean.listName.add("心动过速")
                        if (listInfo.size > 0) {
                            listInfo.forEach {
                                if (it.name == "心率") {
                                    reportBean.synthesizeList = it
                                }
                            }
                        }
                        reportBean.isShow = true
                        lists.add(reportBean)
                    }
                    11 -> { // 子卡片：体温
                        val reportBean = StatisticReportBean()
                        reportBean.title = "体温"
                        reportBean.count = percentage.tempMean.count
                        reportBean.listNum.add(percentage.tempMean.normal)
                        reportBean.listNum.add(percentage.tempMean.centre)
                        reportBean.listNum.add(percentage.tempMean.low)
                        reportBean.listNum.add(percentage.tempMean.tall)
                        reportBean.listNum.add(percentage.tempMean.ultrahyperpyexia)
                        reportBean.listName.add("正常")
                        reportBean.listName.add("中热")
                        reportBean.listName.add("低热")
                        reportBean.listName.add("高热")
                        reportBean.listName.add("超高热")
                        if (listInfo.size > 0) {
                            listInfo.forEach {
                                if (it.name == "体温") {
                                    reportBean.synthesizeList = it
                                }
                            }
                        }
                        reportBean.isShow = true
                        lists.add(reportBean)
                    }
                    12 -> { // 子卡片：血氧
                        val reportBean = StatisticReportBean()
                        reportBean.title = "血氧"
                        reportBean.count = percentage.soMean.count
                        reportBean.listNum.add(percentage.soMean.normal)
                        reportBean.listNum.add(percentage.soMean.deficiency)
                        reportBean.listNum.add(percentage.soMean.hyoxemia)
                        reportBean.listName.add("正常")
                        reportBean.listName.add("供氧不足")
                        reportBean.listName.add("低血氧")
                        if (listInfo.size > 0) {
                            listInfo.forEach {
                                if (it.name == "血氧") {
                                    reportBean.synthesizeList = it
                                }
                            }
                        }
                        reportBean.isShow = true
                        lists.add(reportBean)
                    }
                    13 -> { // 子卡片：呼吸率
                        val reportBean = StatisticReportBean()
                        reportBean.title = "呼吸率"
                        reportBean.count = percentage.respiratoryMean.count
                        reportBean.listNum.add(percentage.respiratoryMean.normal)
                        reportBean.listNum.add(percentage.respiratoryMean.oligopnea)
                        reportBean.listNum.add(percentage.respiratoryMean.tachypnea)
                        reportBean.listName.add("正常")
                        reportBean.listName.add("呼吸过缓")
                        reportBean.listName.add("呼吸过速")
                        if (listInfo.size > 0) {
                            listInfo.forEach {
                                if (it.name == "呼吸率") {
                                    reportBean.synthesizeList = it
                                }
                            }
                        }
                        reportBean.isShow = true
                        lists.add(reportBean)
                    }
                }
            }
            // The cards are replaced only when healthManageList is non-empty; otherwise the
            // previous cards stay.
            mAdapterStatisticAnalysis.setNewInstance(lists)
            mAdapterStatisticAnalysis.notifyDataSetChanged()

            // Only taps on the tvInto view inside a card reach the listener. The listener is
            // installed again on every report and reads this call's lists by position.
            mAdapterStatisticAnalysis.addChildClickViewIds(R.id.tvInto)
            mAdapterStatisticAnalysis.setOnItemChildClickListener { _, _, position ->
                when (lists[position].title) {
                    "血糖" -> goExceptionActivity(Const.xtBloodExcep)
                    "血压" -> goExceptionActivity(Const.xyBloodPressure)
                    "尿酸" -> {
                        // Uric acid does not navigate here. It requests the abnormal readings,
                        // with type and the displayed period, and the exceptionUricAcidData
                        // observer opens the screen when the data arrives.
                        mViewModel.getWatchAbnormalDataUricAcid(
                            userId,
                            type.toString(),
                            binding.mTvTime.text.toString(),
                            "4"
                        )
                    }
                    "血脂" -> goExceptionActivity(Const.bloodFatExcep)
                    "血氧" -> goExceptionActivity(Const.xyBloodOxygen)
                    "心率" -> goExceptionActivity(Const.xlHeartRate)
                    "体温" -> goExceptionActivity(Const.twTemperature)
                    "呼吸率" -> goExceptionActivity(Const.hxlBreathingRate)
                }
            }
        }
    }

    /**
     * Appends the link text after two spaces and makes only that appended part clickable, coloured
     * and underlined.
     */
    private fun addClickableText(textView: TextView) {
        // The spans start at originalText.length. For example, text "A,B" gives an originalText of
        // length 5, so all three spans cover indexes 5 to 9, the four link characters.
        val originalText = "${textView.text}  "
        val desiredString = "点击查看"
        val color = ContextCompat.getColor(requireContext(), R.color.col_25C)
        val spanText = SpannableString(originalText + desiredString)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (user != null) {
                    val jsonArray = JSONArray()
                    // Turns diseaseList into a JSON array of name, type and time objects, passed
                    // as one string under "arrays" together with the user's history id, tumour,
                    // other and history name.
                    user!!.diseaseList.forEach {
                        val item = JSONObject()
                        item.put("name", it.name)
                        item.put("type", it.type)
                        item.put("time", it.time)
                        jsonArray.put(item)
                    }
                    val arrays = jsonArray.toString()
                    bundle.clear()
                    bundle.putString(
                        "ids",
                        user!!.historyId
                    )
                    bundle.putString(
                        "other",
                        user!!.other
                    )
                    bundle.putString(
                        "tumour",
                        user!!.tumour
                    )
                    bundle.putString(
                        "arrays",
                        arrays
                    )
                    bundle.putString(
                        "historyName",
                        user!!.historyName
                    )
                    RouteManager.goAct("/health/com/weltero/health/act/MedicalHistoryAct", bundle)
                }
            }
        }
        spanText.setSpan(
            clickableSpan,
            originalText.length,
            spanText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanText.setSpan(
            ForegroundColorSpan(color),
            originalText.length,
            spanText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanText.setSpan(
            UnderlineSpan(),
            originalText.length,
            spanText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spanText
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The month callback only refreshes; the request takes the month from mTvTime as it is when
     * the callback runs.
     */
    private val timeMonthSelect by lazy {
        TimeSelect(requireContext()) {
            refresh()
        }
    }

    /**
     * Copies the displayed year into yearDate before refreshing.
     */
    private val timeYearSelect by lazy {
        TimeSelect(requireContext()) {
            yearDate = binding.mTvTime.text.toString()
            refresh()
        }
    }

    /**
     * For type 2 this replaces the week shown by initData with weekDate. For type 3 mouthDate
     * starts as the current month and is then replaced by the previous month already in mTvTime.
     */
    private fun initTimeSelect() {
        val date = Date()
        weekDate = TimeUtils.previousWeekDateRange
        val str = com.blankj.utilcode.util.TimeUtils.date2String(date, "yyyy-MM")
        mouthDate = str
        when (type) {
            2 -> {
                binding.mTvTime.text = weekDate
            }

            3 -> {
                mouthDate = binding.mTvTime.text.toString()
            }

            4 -> {
                yearDate = binding.mTvTime.text.toString()
            }
        }
        // Each tap opens the selector for the current type: the week bottom sheet, the month
        // selector or the year selector.
        binding.mTvTime.setOnClickListener {
            when (type) {
                2 -> {
                    bottomSheetDialog?.show()
                }

                3 -> {
                    timeMonthSelect.selectTimeWithYearMonth(it, "yyyy-MM")
                }

                4 -> {
                    timeYearSelect.selectTimeWithYear(it, "yyyy")
                }
            }
        }
        // Builds the bottom sheet right after the listener is set, so it exists before any tap can
        // call show.
        initBottomDialog()
    }

    /**
     * Walks forward in seven-day steps from a fixed start timestamp and records each week as start
     * day to end day.
     */
    private fun weekMonday() {
        var date = RxTimeTool.string2Milliseconds("2022-05-23 00:00:00")
        var judge = true
        while (judge) {
            // 6 × 86400000 ms is six days, so stopDate is the start of the week's seventh day. The
            // next start is stopDate plus one more day, seven days after the previous start.
            val stopDate = date + 6 * 86400000
            // 本周尚未结束时停止循环
            if (System.currentTimeMillis() < stopDate) {
                // A week is added only once its seventh day has begun; the week still in progress
                // ends the loop.
                judge = false
            } else {
                val date1 =
                    RxTimeTool.milliseconds2String(date, SimpleDateFormat("yyyy-MM-dd"))
                val date2 =
                    RxTimeTool.milliseconds2String(stopDate, SimpleDateFormat("yyyy-MM-dd"))
                mapWeek[date1] = date2
                date = stopDate + 86400000
            }
        }
    }

    /**
     * Uses only the week start dates from mapWeek as options. Choosing one writes that start date
     * into mTvTime and refreshes.
     */
    private fun selectOption() {
        val options1Item = mutableListOf<String>()
        for (key in mapWeek.keys) {
            options1Item.add(key)
        }
        mWeekPickerView =
            OptionsPickerBuilder(requireContext(),
                OnOptionsSelectListener { options1, _, _, _ ->
                    binding.mTvTime.text = options1Item[options1]
                    refresh()
                })
                .setDecorView(binding.mScroll)
                .setTitleText("")
                .setTitleSize(18)
                .setTitleColor(resources.getColor(R.color.col_455))
                .setCancelText("取消")
                .setCancelColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.weltero.common.R.color.col_c64
                    )
                )
                .setSubmitText("确定")
                .setSubmitColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.weltero.common.R.color.start_col
                    )
                )
                .setContentTextSize(20)
                .setLineSpacingMultiplier(1.8f)
                .setSelectOptions(0)
                .build()
        // The picker's single column is filled with the same options1Item list the select listener
        // reads by index.
        mWeekPickerView.setPicker(options1Item)
    }

    /**
     * The null check ensures the dialog, its wheel and its button listeners are created only once.
     */
    private fun initBottomDialog() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            val dialogView = LayoutInflater.from(requireContext())
                .inflate(R.layout.bottom_sheet_layout, null)
            bottomSheetDialog?.setContentView(dialogView)
            val wheelView = dialogView.findViewById<WheelView>(R.id.wheelView)
            // Non-cyclic, so scrolling stops at the newest and the oldest week.
            wheelView.setCyclic(false)
            // The list comes newest first, so wheel position 0 is the most recent complete week.
            val weekRangeList = buildWeekLower26()
            wheelView.adapter =
                ArrayWheelAdapter(weekRangeList)
            // Sets the peek height to 60% of the screen height; for example, a 2000 px screen
            // gives 1200 px.
            val dialogHeight = (resources.displayMetrics.heightPixels * 0.6).toInt()
            bottomSheetDialog?.behavior?.peekHeight = dialogHeight
            // 禁止下滑隐藏，默认展开
            bottomSheetDialog?.behavior?.isHideable = false
            // Together with isHideable = false, the sheet opens fully expanded and cannot be
            // dragged away; only the buttons or the dialog's own dismissal close it.
            bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            // 获取取消、确定按钮并添加点击事件
            val cancelButton = dialogView.findViewById<TextView>(R.id.cancel_button)
            val confirmButton = dialogView.findViewById<TextView>(R.id.confirm_button)
            cancelButton.setOnClickListener {
                bottomSheetDialog?.dismiss()
            }
            confirmButton.setOnClickListener {
                // Reads the week string at the wheel's current position, writes it into mTvTime
                // and weekDate, and refreshes with it.
                val selectWeekRange = wheelView.adapter.getItem(wheelView.currentItem)
                binding.mTvTime.text = selectWeekRange.toString()
                weekDate = binding.mTvTime.text.toString()
                refresh()
                bottomSheetDialog?.dismiss()
            }
        }
    }

    /**
     * Lists every complete Monday-to-Sunday week from about one year ago up to now as
     * "yyyy-MM-dd至yyyy-MM-dd", about 52 entries, newest first.
     */
    private fun buildWeekLower26(): MutableList<String> {
        val calendar = Calendar.getInstance()
        // With Monday as the first day of the week, setting DAY_OF_WEEK to MONDAY moves back to
        // that week's Monday, and setting it to SUNDAY moves forward to the same week's Sunday.
        // The clones keep this setting.
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.add(Calendar.YEAR, -1)

        // 获取当前日期
        val endDate = Calendar.getInstance()

        val weekRangeList = mutableListOf<String>()

        // 遍历从一年前到当前日期的每周
        var weekStart = calendar.clone() as Calendar
        // The first week can start up to six days before the date one year ago.
        weekStart.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)  // 设置为周一
        // Each pass advances weekStart by one week, so the loop ends by the time weekStart reaches
        // now.
        while (weekStart.before(endDate)) {
            val weekEnd = weekStart.clone() as Calendar
            weekEnd.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)  // 设置为周日

            // 确保不超过当前日期
            if (weekEnd.after(Calendar.getInstance())) {
                // weekEnd keeps the clock time captured at the start, so the current week is
                // listed only if its Sunday at that time is not later than the moment of this
                // check.
                break
            }

            // 格式化周一到周日的日期
            val weekRange =
                "${
                    SimpleDateFormat("yyyy-MM-dd").format(weekStart.time)
                }至${SimpleDateFormat("yyyy-MM-dd").format(weekEnd.time)}"

            weekRangeList.add(weekRange)

            // 移动到下一周的周一
            weekStart.add(Calendar.WEEK_OF_YEAR, 1)
        }
        // Reversed so the newest week comes first in the wheel.
        weekRangeList.reverse()
        return weekRangeList
    }

    /**
     * Every exception screen gets the user id, the period type, the displayed period and the
     * exception kind from Const.
     */
    private fun goExceptionActivity(exceptionType: Int) {
        bundle.clear()
        bundle.putString("id", userId)
        bundle.putInt("timeType", type)
        bundle.putString("time", binding.mTvTime.text.toString())
        bundle.putInt("exceptionType", exceptionType)
        RouteManager.goAct("/health/com/weltero/health/act/HealthDataReportExceptionAct", bundle)
    }

    /**
     * Rounds to one decimal, half up. For example, "5.25" gives "5.3" and "7" gives "7.0"; a
     * string that is not a number makes the BigDecimal constructor throw.
     */
    private fun setavq(str: String): String {
        val res = BigDecimal(str).setScale(1, RoundingMode.HALF_UP).toString()
        return res
    }

    private fun string2IntStr(str: String): String {
        if (str.isEmpty()) {
            return ""
        }
        return str.toDouble().toInt().toString()
    }
}
