package com.weltero.health.act

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.github.mikephil.charting.data.BarEntry
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.act.BaseVmAct
import com.weltero.base.utils.UserInfoDefin
import com.weltero.common.AESCrypt
import com.weltero.common.WxUtils
import com.weltero.health.vm.ReportVm
import com.weltero.network.model.ReportBean
import java.text.SimpleDateFormat

/**
 * The selected period comes from the mTime text. The week picker fills that text with a week start
 * date. Share splits it on "至" into a start/end pair when it holds one.
 */
class HealthWeekMonthHourReportAct : BaseVmAct<ReportVm>() {

    private lateinit var mWeekPickerView: OptionsPickerView<String>

    private var user: ReportBean.User? = null

    lateinit var index: ReportVm.ReportInfoType

    private val organTimeTvArray = arrayListOf<TextView>()

    //日周数据
    private var list: List<BarEntry> = emptyList()
    /**
     * Maps each complete week's start date to its end date, both as yyyy-MM-dd. Insertion order is
     * kept, so the picker lists weeks oldest first.
     */
    private var mapWeek = linkedMapOf<String, String>()

    //是否是演示账号
    var isDemonstrate = false

    private fun refreshOrganHealthView(
        model: ReportBean.ChildStatus?,
        viscera: String,
        organIcon: Array<Int>,
        organListData: List<ReportBean.ChildStatus>,
        visceraMsg: String = ""
    ) {
        // An empty visceraMsg uses the setInfo call without a message argument.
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
        // The status value is also an index into healthCol, so healthCol needs an entry for every
        // idHealth + 1 the data can hold.
        binding.child.mOrganView.setTextStyle(
            17f,
            ContextCompat.getColor(
                this,
                UserInfoDefin.healthCol[getHealthStatus(model)]
            )
        )
        initOrganProgress(organListData)
    }

    //无数据或 sumNoEnough 为 -1 时返回 0，否则返回健康等级 + 1
    private fun getHealthStatus(bean: ReportBean.ChildStatus?): Int {
        return if (bean != null) {
            if (bean.sumNoEnough != -1) {
                bean.idHealth + 1
            } else {
                0
            }
        } else 0
    }

    private var userId: String? = null
    private var isEstimate = false //周报默认是不是预测的

    //是否点击的是近30日
    private var isNearMouth = false

    private fun initOrganProgress(list: List<ReportBean.ChildStatus>) {
        // 日周数据截取时间 月年显示月份
        val index = if (index == ReportVm.ReportInfoType.Year) 7 else 10
        binding.child.mOrganStatus.setData(list as MutableList<ReportBean.ChildStatus>, index, true)
        binding.child.mOrganHealthTime.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        //显示日期
        showHealthTrendTime(index, list, organTimeTvArray)
    }

    private fun showHealthTrendTime(
        ednIndex: Int,
        statusList: List<ReportBean.ChildStatus>,
        timeTvArray: ArrayList<TextView>
    ) {
        // Labels are cleared first so that a shorter list leaves no text from an earlier one.
        timeTvArray.forEach {
            it.text = ""
        }
        var timeText = ""
        timeText = if (index == ReportVm.ReportInfoType.Year) {
            "月"
        } else {
            ""
        }
        if (statusList.isNotEmpty()) {
            if (statusList.size > 1) {
                for (i in 0 until timeTvArray.size) {
                    if (i == 0) {
                        timeTvArray[0].text =
                            statusList[0].createTime.substring(5, ednIndex) + timeText
                    } else if (i == timeTvArray.size - 1) {
                        timeTvArray[timeTvArray.size - 1].text =
                            statusList[statusList.size - 1].createTime.substring(5, ednIndex) + timeText
                    } else {
                        // Middle labels take the entry at the same position. A list shorter than
                        // the label row throws there, the catch skips it, and that label stays
                        // blank.
                        if (index == ReportVm.ReportInfoType.Week) {
                            //周报且非近30日时，中间标签逐个显示对应日期
                            if (!isNearMouth) {
                                try {
                                    timeTvArray[i].text = statusList[i].createTime.substring(
                                        5,
                                        ednIndex
                                    ) + timeText
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            } else {
                // With one entry, the first and last labels both show its date. This branch
                // expects at least one label.
                timeTvArray[0].text =
                    statusList[0].createTime.substring(5, ednIndex) + timeText
                timeTvArray[timeTvArray.size - 1].text =
                    statusList[0].createTime.substring(5, ednIndex) + timeText
            }
        }
    }

    private fun share() {
        user?.let {
            var title = ""
            var url = ""
            var shareTitle = ""
            val aesId = AESCrypt.encrypt(it.id.toString())
            val time = binding.mTime.text.toString()
            val split = time.split("至")
            var realTime = ""
            if (split.isNotEmpty() && split.size >= 2) {
                realTime = split[0].trim() + "/" + split[1]
            }
            // Estimate reports take precedence over the report type, and they always use the
            // weekly share path.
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
                        // "start 至 end" becomes "start/end" for the URL path. Without both halves
                        // the period segment is empty.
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
                        // Month and year links pass the displayed period text unchanged.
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
            WxUtils.shareWebPage(shareTitle, title, this, url)
        }
    }

    private fun weekMonday() {
        // Each week spans start to start + 6 days, and the next start is the day after the end.
        // For example, a start on day 0 ends on day 6 and the next starts on day 7.
        var endDate = RxTimeTool.string2Milliseconds("2022-05-23 00:00:00")
        var boo = true
        while (boo) {
            val startDate = endDate
            endDate = startDate + 86400000L * 6
            // A week whose end is still in the future is not added, and the loop stops there. Only
            // finished weeks are offered.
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
            endDate += 86400000L
        }
    }

    /**
     * Options are read from mapWeek when this runs, so weekMonday must fill it first or the picker
     * is empty.
     */
    private fun selectOption() {
        val list = arrayListOf<String>()
        mapWeek.keys.forEach {
            list.add(it)
        }
        mWeekPickerView = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, _, _, _ ->
            binding.mTime.text = list[options1]
            // Choosing a week replaces the period text and requests that week's report for the
            // current index and userId.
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
            // The first option, the oldest week, is preselected.
            setSelectOptions(0)
        }.build()
        mWeekPickerView.setPicker(list)
    }
}
