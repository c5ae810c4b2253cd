package com.weltero.health.act

import android.text.Html
import android.text.TextUtils
import android.view.View
import com.github.mikephil.charting.data.BarEntry
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.act.BaseVmAct
import com.weltero.base.utils.UserInfoDefin
import com.weltero.common.setImageUser
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.model.MyReportBean
import com.weltero.health.vm.ReportVm
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.model.ReportBean
import com.weltero.network.model.RespBody
import java.text.SimpleDateFormat

class HealthWeekMonthHourReportAct :
    BaseVmAct<ReportVm>() { /**
     * 是否是演示模式
     */
    var isDemonstrate = false

    private var user: ReportBean.User? = null

    var index = ReportVm.ReportInfoType.Year
    private var sex: String? = null
    var userId: String? = null
    private val listInfo: MutableList<ReportBean.HrInfo> = mutableListOf()
    private val xiyiList: MutableList<MyReportBean> = mutableListOf()

    private var list: MutableList<BarEntry> = mutableListOf()
    private val mTitless: MutableList<String> = mutableListOf()
    /**
     * Set elsewhere; when true, the temperature row is dropped from the indicator list unless in
     * demo mode.
     */
    private var isX1X2 = false

    private var functionList: ArrayList<DeviceFuncListBean>? = null

    /**
     * This has no receiver, so every field is reached through act; it is private to this class's
     * companion.
     */
    companion object {
        // 报告加载完成后填充整个页面
        private fun onReportLoaded(
            act: HealthWeekMonthHourReportAct,
            body: RespBody<ReportBean>,
        ) {
            // When the response has no data, only the toast is shown and the page keeps whatever
            // it displayed before; nothing below runs.
            if (body.data == null) {
                CommonToastUtils.showToast("无当前时间的数据")
                return
            }
            act.user = body.data?.user
            // Only the year report rebuilds healthTrend, keyed by the period text in mTime; demo
            // mode uses the demo filler so the trend is built without real measurements.
            if (act.index == ReportVm.ReportInfoType.Year) {
                if (act.isDemonstrate) {
                    body.data!!.healthTrend = body.data!!.fillDemoChildStatusList(
                        act.binding.mTime.text.toString(),
                        body.data!!.healthTrend
                    )
                } else {
                    body.data!!.healthTrend = body.data!!.fillChildStatusList(
                        act.binding.mTime.text.toString(),
                        body.data!!.healthTrend
                    )
                }
            }
            // Each non-empty history, tumour and other entry is appended with a trailing comma, so
            // "A" and "B" give "A,B,".
            val sb = StringBuilder()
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
            // are empty, mTvDis keeps its earlier text.
            if (descs.isNotEmpty()) {
                val sb1 = sb.toString()
                act.binding.mTvDis.text = sb1.substring(0, sb1.length - 1)
            }
            act.addClickableText(act.binding.mTvDis)
            act.binding.mImage.setImageUser(
                act,
                body.data!!.user.avatarUrl,
                body.data!!.user.sex
            )
            act.binding.mName.text =
                if (TextUtils.isEmpty(body.data?.user?.name)) "--" else body.data?.user?.name
            // sex is a 1-based code indexed into the sex array, so "1" reads element 0. A null sex
            // throws on !!, non-numeric text throws in toInt, and 0 or a code past the array end
            // throws an index error.
            val sex = String.format(UserInfoDefin.getSexArray(act)[body.data?.user?.sex?.toInt()!! - 1])
            // act.sex is normalised to "1" or "2" from the label, and anything other than "男"
            // falls to "2".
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
            // Height is formatted to one decimal in the default locale, so 170 shows as "170.0cm".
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

            if (act.functionList.isNullOrEmpty()) {
                // 没有功能列表时隐藏分析部分
                act.binding.mLinAllInfo.visibility = View.GONE
                act.binding.clStatistics.visibility = View.GONE
            } else {
                // 设置分析数据
                act.binding.mLinAllInfo.visibility = View.VISIBLE
                act.binding.clStatistics.visibility = View.VISIBLE
                act.setAnalysisInfo(body)
                act.mViewModel.getReportAvgNew(
                    act.index.reportType,
                    act.binding.mTime.text.toString(),
                    act.userId, act.isDemonstrate
                )
            }

            /**分析 */
            act.xiyiList.clear()
            act.mTitless.clear()
            act.mTitless.add("器官功能分析")
            // tcmAnalysis, tcm, wmAnalysis, diet, exercise and nutrition must be non-null, or the
            // !! throws and the page is left half filled.
            act.xiyiList.add(act.setAnaList(body.data!!.analysis.tcmAnalysis!!, "中医分析"))
            act.mTitless.add("中医分析")
            act.xiyiList.add(act.setAnaList(body.data!!.analysis.tcm!!, "中医养生指导"))
            act.xiyiList.add(act.setAnaList(body.data!!.analysis.wmAnalysis!!, "西医分析"))
            act.mTitless.add("西医分析")

            // The Western guidance entry depends on wmAnalysis being non-empty, not on wm itself.
            if (!body.data!!.analysis.wmAnalysis.isNullOrEmpty()) {
                act.xiyiList.add(act.setAnaList(body.data!!.analysis.wm!!, "西医指导"))
            }

            act.xiyiList.add(act.setAnaList(body.data!!.analysis.diet!!, "饮食指导"))
            act.mTitless.add("饮食指导")
            act.xiyiList.add(act.setAnaList(body.data!!.analysis.exercise!!, "运动指导"))
            act.mTitless.add("运动指导")
            if (!body.data!!.analysis.sleep.isNullOrEmpty()) {
                act.xiyiList.add(act.setAnaList(body.data!!.analysis.sleep!!, "睡眠方案建议"))
                act.mTitless.add("睡眠方案建议")
            } else {
                // A sleep entry is always added, empty when there is no sleep data, so the entries
                // after it keep their positions.
                act.xiyiList.add(act.setAnaList(mutableListOf(), "睡眠方案建议"))
                act.mTitless.add("睡眠方案建议")
            }
            act.xiyiList.add(act.setAnaList(body.data!!.analysis.nutrition!!, "营养方案建议"))
            act.mTitless.add("营养方案建议")

            if (!act.functionList.isNullOrEmpty()) {
                act.mTitless.add("统计分析")
                act.mTitless.add("综合分析")
            }

            // Tabs are rebuilt from scratch on every load, so a reload does not stack duplicate
            // tabs.
            act.binding.xTablayout.removeAllTabs()
            act.mTitless.forEach {
                val tab = act.binding.xTablayout.newTab()
                    .setText(it)
                act.binding.xTablayout.addTab(tab)
            }
            act
                .mAnasylsAdapter.setNewInstance(act.xiyiList)
            act
                .mAnasylsAdapter.notifyDataSetChanged()

            /**统计分析 */
            // 只有开始时间有效的统计项才加入柱状图
            body.data?.statistical?.forEachIndexed { i, tical ->
                if (tical.start_time > 0L) {
                    act.list.add(
                        BarEntry(
                            i.toFloat(),
                            floatArrayOf(tical.min.toFloat(), tical.max.toFloat()),
                            tical.start_time
                        )
                    )
                }
            }
            act.initBarChart()
            // statistical must hold at least three items: [0] for day, [1] for night and [2] for
            // totals. Fewer items, or a null list, throw here.
            act.binding.sleepMeasure.mDayAll.text = body.data?.statistical!![0].count.toString()
            act.binding.sleepMeasure.DayMAx.text = "最大值" + body.data?.statistical!![0].max
            act.binding.sleepMeasure.DayMin.text = "最小值" + body.data?.statistical!![0].min
            act.binding.sleepMeasure.DayMin.text = "最小值" + body.data?.statistical!![0].min
            // The start times are in seconds and are scaled to milliseconds for formatting, so
            // 86400 becomes 86400000.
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

            act.setStatus(body)

            //=========各器官功能状态=============
            act.initProgress(
                body.data!!.healthTrend,
                body.data!!.healthTotal
            )

            //=========器官功能指标=============
            act.listInfo.clear()
            // When signData is null, listInfo stays empty after the clear and the adapter receives
            // an empty list.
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
                // The sleep row leaves avg, min and max empty and passes the sleep fields and the
                // report type instead.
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
                        act.setavq(it.bloodSugar.count),
                        "",
                        R.mipmap.xt_small
                    )
                )
                // A missing uric acid block still produces a row, filled with fixed values.
                if (it.uricAcid == null) {
                    act.listInfo.add(
                        ReportBean.HrInfo(
                            "尿酸",
                            "36",
                            "21",
                            "46",
                            "1",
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
}
