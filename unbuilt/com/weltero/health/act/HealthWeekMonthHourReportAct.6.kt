package com.weltero.health.act

import com.weltero.base.act.BaseVmAct
import com.weltero.common.Const
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.IntegralEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.vm.ReportVm
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.model.ReportBean
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import com.weltero.common.model.ReportBean as CommonReportBean

/**
 * Report screen for a week, month or hour period. It builds one statistics card per function the
 * device supports and sends card taps to the matching abnormal-data screen.
 */
class HealthWeekMonthHourReportAct : BaseVmAct<ReportVm>() {

    /**
     * When true, every drill-down shows dialogBind instead of navigating or querying.
     */
    private var isDemonstrate: Boolean = false//是否是演示页面

    /**
     * Must be set before any card tap, because both drill-down paths read it.
     */
    lateinit var userId: String
    /**
     * Passed to addUserJf in onResume to choose which points are awarded.
     */
    private var shareType = 0
    /**
     * Must be set before any card tap. The blood-pressure, heart-rate and similar screens get it
     * as reportType, while uric acid gets its own 1–4 string.
     */
    lateinit var index: ReportVm.ReportInfoType

    /**
     * Matched to cards by name, which must equal the card title exactly, such as "血脂".
     */
    private val listInfo = mutableListOf<ReportBean.HrInfo>()
    /**
     * Sets which cards appear and in what order. A type with no branch below, or an empty list,
     * adds no card.
     */
    private var functionList = ArrayList<DeviceFuncListBean>()

    //接收数据
    override fun liveObserver() {
        // 按设备支持的功能逐项生成统计卡片
        mViewModel.reportAvgData.observe(this, {
            // Built fresh on each emission and later read by the click listener, so positions in
            // the listener refer to this list.
            val list = mutableListOf<CommonReportBean>()
            for (bean in functionList) {
                when (bean.type) {
                    "bloodFat" -> {
                        val bean1: CommonReportBean
                        // With no blood-fat data the card is still shown, with count 1 and one
                        // each of normal and abnormal.
                        if (it.data.bloodFat == null) {
                            bean1 = CommonReportBean().apply {
                                title = "血脂"
                                count = 1
                                // listNum and listName are paired by index, so every add to one
                                // needs a matching add to the other in the same order.
                                listNum.add(1)
                                listNum.add(1)
                                listName.add("正常")
                                listName.add("异常")
                                if (listInfo.size > 0) {
                                    // The loop does not stop at a match, so if several entries
                                    // share a name, the last one is used.
                                    for (info in listInfo) {
                                        if (info.name == "血脂") {
                                            synthesizeList = info
                                        }
                                    }
                                }
                                isShow = true
                            }
                        } else {
                            bean1 = CommonReportBean().apply {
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
                        list.add(bean1)
                    }
                    "hr" -> {
                        val bean1 = CommonReportBean().apply {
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
                        list.add(bean1)
                    }
                    "so" -> {
                        val bean1 = CommonReportBean().apply {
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
                        list.add(bean1)
                    }
                    "dbp" -> {
                        val bean1 = CommonReportBean().apply {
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
                        list.add(bean1)
                    }
                    "resp" -> {
                        val bean1 = CommonReportBean().apply {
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
                        list.add(bean1)
                    }
                    "step" -> {
                        // Movement and sleep cards carry only the matched info and no counts, so
                        // isShow is false for them.
                        val bean1 = CommonReportBean().apply {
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
                        list.add(bean1)
                    }
                    "temp" -> {
                        val bean1 = CommonReportBean().apply {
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
                        list.add(bean1)
                    }
                    "uric" -> {
                        val bean1: CommonReportBean
                        // Same placeholder rule as blood fat: with no uric-acid data, the count is
                        // 1 and there is one each of normal and high.
                        if (it.data.uricAcid == null) {
                            bean1 = CommonReportBean().apply {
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
                            bean1 = CommonReportBean().apply {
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
                        list.add(bean1)
                    }
                    "sleep" -> {
                        val bean1 = CommonReportBean().apply {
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
                        list.add(bean1)
                    }
                    "sugar" -> {
                        // A count of 0 takes the all-zero branch instead of reading the three
                        // sugar fields.
                        if (it.data.bloodsugar.count != 0) {
                            val bean1 = CommonReportBean().apply {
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
                            list.add(bean1)
                        } else {
                            // 没有血糖记录时各项计为 0
                            val bean1 = CommonReportBean().apply {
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
                            list.add(bean1)
                        }
                    }
                    else -> {
                    }
                }
            }
            // Replaces the adapter data with this emission's cards.
            mAdapter.setNewInstance(list)
            mAdapter.addChildClickViewIds(R.id.tvInto)
            // Installed again on every emission. The titles below must match the titles set above,
            // and movement and sleep taps fall through to else and do nothing.
            mAdapter.setOnItemChildClickListener { _, _, i ->
                when (list[i].title) {
                    "体温" -> goExceptionActivity(Const.twTemperature)
                    "尿酸" -> {
                        // Checked here too because uric acid queries through the view model
                        // instead of calling goExceptionActivity.
                        if (isDemonstrate) {
                            dialogBind.show()
                            return@setOnItemChildClickListener
                        }
                        // 周、月、年分别对应 2、3、4，其余为 1
                        val s = when (index) {
                            ReportVm.ReportInfoType.Week -> "2"
                            ReportVm.ReportInfoType.Month -> "3"
                            ReportVm.ReportInfoType.Year -> "4"
                            else -> "1"
                        }
                        mViewModel.getWatchAbnormalDataUricAcid(
                            userId,
                            s,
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
        // On success the flag is raised before share() leaves the screen. onResume then awards
        // points once on return.
        mViewModel.dataBillShare.observe(this, {
            if (it.code == 0) {
                // Global flag that onResume reads and clears. It is set only after the share
                // record succeeds.
                Const.isHavePoint = true
                EventBus.getDefault().post(IntegralEvent())
                share()
            } else {
                CommonToastUtils.showToast("分享记录失败")
            }
        })
        // The points dialog appears only when the awarded amount is present and greater than zero.
        mViewModel.shareBill.observe(this, {
            if (it.data != null && it.data.toInt() > 0) {
                showPointDialog(it.data.toInt())
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Clearing right after the request keeps later resumes from asking for the same points
        // again.
        if (Const.isHavePoint) {
            mViewModel.addUserJf(shareType)
            Const.isHavePoint = false
        }
    }

    private fun goExceptionActivity(exceptionType: Int) {
        if (isDemonstrate) {
            dialogBind.show()
            return
        }
        // Cleared so keys from an earlier navigation do not travel with this one.
        bundle.clear()
        bundle.putString("id", userId)
        bundle.putInt("timeType", index.reportType)
        bundle.putString("time", binding.mTime.text.toString())
        bundle.putInt("exceptionType", exceptionType)
        RouteManager.goAct("/health/com/weltero/health/act/AllExceptionDataActivity", bundle)
    }

    /**
     * Truncates a numeric string toward zero, so "72.6" becomes "72" and "-3.9" becomes "-3". Null
     * or empty input gives "". A non-numeric string throws NumberFormatException.
     */
    private fun string2IntStr(str: String?): String {
        if (str.isNullOrEmpty()) {
            return ""
        }
        return str.toDouble().toInt().toString()
    }

    /**
     * Rounds to one decimal place with half-up, which for a tie rounds away from zero. For
     * example, "36.25" becomes "36.3", "36.24" becomes "36.2" and "-1.25" becomes "-1.3". A
     * non-numeric string throws NumberFormatException.
     */
    private fun setavq(str: String): String {
        val num = BigDecimal(str).setScale(1, BigDecimal.ROUND_HALF_UP)
        return num.toString()
    }

}
