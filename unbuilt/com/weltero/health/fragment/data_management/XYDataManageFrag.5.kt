package com.weltero.health.fragment.data_management

import android.os.Build
import android.text.TextUtils
import android.view.View
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.event.HealthManageRefreshEvent
import com.weltero.common.event.XueYaPlanRefreshEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.DataManageTendencyBean
import com.weltero.network.model.HealthDataManageRecentlyBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.XYaDataManageChartBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Blood pressure management page. It shows a chart comparing two periods, the record list, the
 * recent-measurement matrix and, when pageType is "2", the newest reading with its severity label.
 */
class XYDataManageFrag : BaseFragList<DataManageVm>() {
    private lateinit var pageType: String
    private var recentlyType: Int = 1
    private var type: Int = 1
    private lateinit var id: String
    private lateinit var list: MutableList<DataManageTendencyBean.Model>
    private var chartLineList: MutableList<XYaDataManageChartBean> = ArrayList()
    private var highList: ArrayList<String> = ArrayList()
    private var highListTime: ArrayList<String> = ArrayList()
    private var lowList: ArrayList<String> = ArrayList()
    private var lowListTime: ArrayList<String> = ArrayList()


    override fun refresh() {
        if (type == 1) {
            // On refresh, the comparison request is sent only for type 1. It uses the dates from
            // getdateMunise(-1) and getdateMunise(-2), formatted as yyyy-MM-dd in the default
            // locale.
            mViewModel.interceptingDate(//对比刷新拦截
                id,
                type,
                pageType,
                SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-1)),
                SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(-2)),
            )
        }


        mViewModel.getDataList(    //记录，多次检测累加
            id,
            pageType,
            "1",
            page,
            "",
            "",
            type = 2,
        )
        if (type == 1) {
            // Also type 1 only, with recentlyType as it currently stands and the date from
            // getdateMunise(0).
            mViewModel.getFindDateListRequest(//最近六次矩阵
                id,
                recentlyType,
                pageType,
                SimpleDateFormat("yyyy-MM-dd").format(getdateMunise(0))
            )
        }

        // The newest single reading is fetched only when pageType is "2".
        if (pageType == "2") {
            mViewModel.getNewestAStripOfDataRequest(
                id,
                pageType
            )
        }

    }

    /**
     * 添加或修改数据成功后的刷新
     */
    private fun dataRefresh() {

        // Unlike refresh, this always re-requests the comparison, using the dates currently shown
        // rather than computed ones. The user's selection is kept after an add or edit.
        mViewModel.interceptingDate(//对比刷新
            id,
            type,
            pageType,
            binding.tvTendencySelectDate.text.toString(),
            binding.tvTendencyComparisonDate.text.toString(),
        )

        mViewModel.getDataList(    //记录，多次检测累加
            id,
            pageType,
            "1",
            page,
            "",
            "",
            type = 2
        )
        // recentlyType 2 and 3 go through the V2 request. Every other value uses the original
        // request.
        when (recentlyType) {
            2, 3 -> {
                mViewModel.getFindDateListRequestV2(//最近六次矩阵
                    id,
                    recentlyType,
                    pageType,
                    binding.tvXueYaSelectTime.text.toString()
                )
            }
            else -> {
                // Uses the time text currently shown, where refresh uses getdateMunise(0).
                mViewModel.getFindDateListRequest(//最近六次矩阵
                    id,
                    recentlyType,
                    pageType,
                    binding.tvXueYaSelectTime.text.toString()
                )
            }
        }


        if (pageType == "2") {
            mViewModel.getNewestAStripOfDataRequest(
                id,
                pageType
            )
        }

    }

    /**
     * EventBus picks the handler by parameter type, so both overloads of this name coexist and
     * receive different events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun healthManageXueYaRefresh(event: HealthManageRefreshEvent) {
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun healthManageXueYaRefresh(event: XueYaPlanRefreshEvent) {
        // A plan change reloads only the plan, not the chart or record data.
        mViewModel.getUserHealhDbpPlan()
    }

    override fun observer() {
        mViewModel.getGetTendencyReturnData().observe(this) { body ->
            chartLineList.clear()
            // The chart is built only if either period has points. setChartdata is called even
            // when both are empty.
            var list = (body.getData() as DataManageTendencyBean).model
            if (list.isNotEmpty() || (body.getData() as DataManageTendencyBean).modelCompare.isNotEmpty()) {
                // The padding and chart-point building below run only on API 26+. On older devices
                // setChartdata gets the model lists as returned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    when (type) {
                        1 -> {
                            val format0 = SimpleDateFormat("HH:mm", Locale.getDefault())
                            val format1 = SimpleDateFormat("MM-dd", Locale.getDefault())
                            (body.getData() as DataManageTendencyBean).model.let {
                                if (it.isNotEmpty()) {
                                    for (d in it) {
                                        // time is in seconds and is multiplied by 1000 for Date.
                                        // time2 turns "HH:mm" into a number with the minutes as
                                        // the two decimals, so 14:05 becomes 14.05.
                                        d.time.let { it1 ->
                                            chartLineList.add(
                                                XYaDataManageChartBean(
                                                    format0.format(Date(it1.toLong() * 1000)),
                                                    d.high,
                                                    d.low,
                                                    compareHigh = 0f,
                                                    compareLow = 0f,
                                                    time = format1.format(Date(it1.toLong() * 1000)),
                                                    time2 = format0.format(Date(it1.toLong() * 1000)).replace(":", ".").toDouble()
                                                )
                                            )
                                        }
                                    }

                                }
                            }
                            (body.getData() as DataManageTendencyBean).modelCompare.let {
                                // Comparison points go into the same chartLineList with zero main
                                // values, just as main points above carry zero compare values. One
                                // list therefore feeds both series.
                                if (it.isNotEmpty()) {
                                    for (d in it) {
                                        d.time.let { it1 ->
                                            chartLineList.add(
                                                XYaDataManageChartBean(
                                                    format0.format(Date(it1.toLong() * 1000)),
                                                    0f,
                                                    0f,
                                                    compareHigh = d.high,
                                                    compareLow = d.low,
                                                    time = format1.format(Date(it1.toLong() * 1000)),
                                                    time2 = format0.format(Date(it1.toLong() * 1000)).replace(":", ".").toDouble()
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                        }
                        2 -> {
                            var currentWeant = binding.tvShowDate.text.toString()
                            // tvShowDate must hold "start至end". Without "至", index 1 throws
                            // IndexOutOfBoundsException.
                            var currentWeants = currentWeant.split("至")
                            var s1 = currentWeants[0]
                            var s2 = currentWeants[1]
                            (body.getData() as DataManageTendencyBean).model =
                                (body.getData() as DataManageTendencyBean).fillMissingData(
                                    (body.getData() as DataManageTendencyBean).model, s1, s2
                                )

                            var currentWeantCompare = binding.tvHideDate.text.toString()
                            // Same "start至end" rule applies to tvHideDate for the comparison
                            // period.
                            var currentWeantsCompare = currentWeantCompare.split("至")
                            var s1Compare = currentWeantsCompare[0]
                            var s2Compare = currentWeantsCompare[1]
                            (body.getData() as DataManageTendencyBean).modelCompare =
                                (body.getData() as DataManageTendencyBean).fillMissingData(
                                    (body.getData() as DataManageTendencyBean).modelCompare, s1Compare, s2Compare
                                )
                        }
                        3 -> {
                            (body.getData() as DataManageTendencyBean).model =
                                (body.getData() as DataManageTendencyBean).fillMissingData(
                                    (body.getData() as DataManageTendencyBean).model,
                                    binding.tvShowDate.text.toString()
                                )

                            (body.getData() as DataManageTendencyBean).modelCompare =
                                (body.getData() as DataManageTendencyBean).fillMissingData(
                                    (body.getData() as DataManageTendencyBean).modelCompare,
                                    binding.tvHideDate.text.toString()
                                )
                        }
                        4 -> {
                            (body.getData() as DataManageTendencyBean).model =
                                (body.getData() as DataManageTendencyBean).fillMissingData(
                                    (body.getData() as DataManageTendencyBean).model
                                )
                            (body.getData() as DataManageTendencyBean).modelCompare =
                                (body.getData() as DataManageTendencyBean).fillMissingData(
                                    (body.getData() as DataManageTendencyBean).modelCompare
                                )

                        }
                    }


                }
            }
            setChartdata(body.getData() as DataManageTendencyBean)
            (body.getData() as DataManageTendencyBean).let { data ->
                val valueCompare = data.valueCompare
                val value = data.value

                //更改总体数值
                binding.tvContrastAvgShrinkageData.text =
                    if (valueCompare.avgHigh == 0f) "-" else valueCompare.avgHigh.toInt()
                        .toString()
                binding.tvSelectAvgShrinkageData.text =
                    if (value.avgHigh == 0f) "-" else value.avgHigh.toInt().toString()

                //更改箭头显示
                //先做设置，然后做可见判断
                binding.ivDataContrastImg1.visibility = View.VISIBLE

                // The arrow appears only when both averages are positive. Equal averages hide it,
                // and a higher comparison average shows imageIds[2].
                if (valueCompare.avgHigh > 0 && value.avgHigh > 0) {
                    if (valueCompare.avgHigh > value.avgHigh) {//下降
                        binding.ivDataContrastImg1.setImageResource(imageIds[2])
                    } else if (valueCompare.avgHigh < value.avgHigh) {
                        binding.ivDataContrastImg1.setImageResource(imageIds[1])
                    } else {
                        binding.ivDataContrastImg1.visibility = View.GONE
                    }
                } else {
                    binding.ivDataContrastImg1.visibility = View.GONE
                }


                // The difference uses truncated values: 130.9 against 128.2 gives 130 - 128 = 2.
                // It shows "-" if either side is 0 or below.
                val changeValue =
                    if (value.avgHigh <= 0 || valueCompare.avgHigh <= 0) "-" else abs(
                        value.avgHigh.toInt() - valueCompare.avgHigh.toInt()
                    ).toString()
                binding.tvChangeValue1.text = changeValue

                //舒张
                binding.tvContrastAvgDiastoleData.text =
                    if (valueCompare.avgLow == 0f) "-" else valueCompare.avgLow.toInt()
                        .toString()
                binding.tvSelectAvgDiastoleData.text =
                    if (value.avgLow == 0f) "-" else value.avgLow.toInt().toString()

                binding.ivDataContrastImg2.visibility = View.VISIBLE

                // Same arrow rule as the systolic pair, applied to avgLow.
                if (valueCompare.avgLow > 0 && value.avgLow > 0) {
                    if (valueCompare.avgLow > value.avgLow) {//下降
                        binding.ivDataContrastImg2.setImageResource(imageIds[2])
                    } else if (valueCompare.avgLow < value.avgLow) {
                        binding.ivDataContrastImg2.setImageResource(imageIds[1])
                    } else {
                        binding.ivDataContrastImg2.visibility = View.GONE
                    }
                } else {
                    binding.ivDataContrastImg2.visibility = View.GONE
                }

                val changeValue2 =
                    if (value.avgLow <= 0 || valueCompare.avgLow <= 0) "-" else abs(
                        value.avgLow.toInt() - valueCompare.avgLow.toInt()
                    ).toString()
                binding.tvChangeValue2.text = changeValue2

                // Null or empty content leaves the previous text in place rather than clearing it.
                data.comprehensiveContent?.let {
                    if (!TextUtils.isEmpty(it)) {
                        binding.tvCompareContent.text = it
                    }
                }

            }

        }

        // Every response goes through the single else branch. The records replace the adapter's
        // list rather than being appended.
        mViewModel.getGetDataListOb()
            .observe(this) { body ->
                when (val list = body.getData() as PaingBean) {
                    else -> {
                        list.records.run {
                            // The vDataLine view is shown only when there are no records.
                            if (isNotEmpty()) {
                                binding.vDataLine.visibility = View.GONE
                            } else {
                                binding.vDataLine.visibility = View.VISIBLE
                            }
                            mAdapter.setLineShow(true)
                            mAdapter.setNewInstance(this)
                        }
                    }
                }
            }

        mViewModel.getGetFindDateListLive().observe(this) { body ->
            if (body.code == 0) {

                // Cleared on every successful response, so points from a previously selected range
                // don't survive into the new one.
                highList.clear()
                highListTime.clear()
                lowList.clear()
                lowListTime.clear()

                // Both charts are cleared even when the new model is empty, which leaves them
                // blank rather than stale.
                binding.mLineChartList.clear()
                binding.ccKCChart.clear()

                body.getData()?.let { list ->
                    if (list.model.isNotEmpty()) {
                        // Time-node mapping and gap filling run only on API 26+.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            when (recentlyType) {
                                1 -> {
                                    list.model = list.mapDataToTimeNodes(list.model)
                                }
                                2 -> {//周，补全时间数据
                                    var currentWeant = binding.tvXueYaSelectTime.text.toString()
                                    var currentWeants = currentWeant.split("至")
                                    var s1 = currentWeants[0]
                                    var s2 = currentWeants[1]
                                    list.model = list.fillMissingData(list.model, true)
                                }
                                3 -> {

                                    list.model = list.fillMissingData(list.model, true)
                                }
                                4 -> {
                                    list.model = list.fillMissingData(list.model)
                                }
                            }

                            // Indices are assigned after filling, so the padded entries are
                            // numbered as well: positions 0..n-1 in display order.
                            var is_fl = 0
                            for (d in list.model) {
                                d.index = is_fl
                                is_fl++

                            }
                            //setdata
                            setRecentyHealthData(list)
                        }

                    }

                }

                //设置身体指标
                setOrganStatu(body.getData()!!.total)
                mViewModel.getAbnormalDataRequest(
                    id,
                    recentlyType,
                    pageType,
                    binding.tvXueYaSelectTime.text.toString()
                )
            } else {
                CommonToastUtils.showToast("获取数据失败:${body.getMsg()}")
            }
        }

        mViewModel.getAddDataOb().observe(this) { body ->
            if (body.code == 0) {
                CommonToastUtils.showSucceedToast("添加成功")
                // Runs only on success, and the page keeps its current dates and page number.
                dataRefresh()
            } else {
                CommonToastUtils.showToast("添加失败：${body.msg}")
            }
        }

        mViewModel.getEditOb().observe(this) { body ->
            if (body.code == 0) {
                CommonToastUtils.showSucceedToast("修改成功")
                dataRefresh()
            } else {
                CommonToastUtils.showToast("修改失败：${body.msg}")
            }
        }

        mViewModel.getNewestAStripOfDataLive().observe(this) { body ->
            val data = body.getData() as? HealthDataManageModel
            if (data != null) {
                binding.healthDataDate = String.format(
                    "测量日期：%s",
                    formatDate(data.scDate ?: data.createDate.toString(), "yyyy.MM.dd HH:mm")
                )
                // Missing values show as 0 in the header.
                binding.healthDataHeader = data.systolic ?: 0
                binding.healthDataFooter = data.diastole ?: 0
                binding.healthDataUnit = String.format("%s（mmHg）", PatientUtil.pressureStatus((data.systolic
                    ?: 0).toDouble()))
                // Passes the latest reading's remark to the list adapter.
                mAdapter.lastTopRemark = data.remark

                //增加血压状态文字
                //1、 低血压：收缩压＜90mmHg和/或舒张压＜60mmHg。
                //2、最佳血压：收缩压<120mmH且舒张压<80mmH g为最佳血压。
                //3、正常血压：收缩压在120-129mmHg和/或舒张压在80-84mmHg范围内为正常血压。
                //4、正常高值血压：收缩压在130-139mmHg和/或舒张压在85-89mmHg为正常高值血压。
                //5、轻度高血压：收缩压在140-149mmHg和/或舒张压在90-99mmHg为轻度高血压。
                //6、中度高血压：160<收缩压≤179mmHg和/或100≤舒张压<109mmHg为中度高血压。
                //7、重度高血压：收缩压≥180mmHg和/或舒张压≥110mmHg为重度高血压。
                //8、单纯收缩期高血压：收缩压≥140mmHg且舒张压＜90mmHg为单纯收缩期高血压。

                //低：90以下 / 60以下
                //正常：120下 / 80下
                //正常高值：130下 / 85下
                //轻度：140下 / 90下
                //中度：160下 / 100下
                //重度 > 160 / 100
                when {
                    // Branch order decides overlaps because the first match wins. For 185/70 the
                    // result is "重度", not the isolated systolic branch. systolic and diastole must
                    // both be non-null here, because `!!` throws on null even though the header
                    // lines above fall back to 0.
                    data.systolic!! >= 180 || data.diastole!! >= 110 -> {
                        GlobalUtil.toImg(
                            binding.ivHeaderStatu,
                            R.mipmap.ic_health_5
                        )
                        GlobalUtil.textTypesetting("血压程度：", 10, "重度", R.color.red,
                            binding.tvHeaderContentText)
                    }
                    data.systolic!! in 160..179 || data.diastole!! in 100..109 -> {
                        GlobalUtil.toImg(
                            binding.ivHeaderStatu,
                            R.mipmap.ic_health_4
                        )
                        GlobalUtil.textTypesetting("血压程度：", 10, "中度", R.color.red,
                            binding.tvHeaderContentText)
                    }
                    data.systolic!! in 140..149 || data.diastole!! in 90..99 -> {
                        GlobalUtil.toImg(
                            binding.ivHeaderStatu,
                            R.mipmap.ic_health_3
                        )
                        GlobalUtil.textTypesetting("血压程度：", 10, "轻度", R.color.red,
                            binding.tvHeaderContentText)
                    }
                    data.systolic!! in 130..139 || data.diastole!! in 85..89 -> {
                        GlobalUtil.toImg(
                            binding.ivHeaderStatu,
                            R.mipmap.ic_health_2
                        )
                        GlobalUtil.textTypesetting("血压程度：", 10, "正常高值", R.color.health_text_yellow,
                            binding.tvHeaderContentText)
                    }
                    data.systolic!! in 120..129 || data.diastole!! in 80..84 -> {
                        GlobalUtil.toImg(
                            binding.ivHeaderStatu,
                            R.mipmap.ic_health_1
                        )
                        GlobalUtil.textTypesetting("血压程度：", 10, "正常", R.color.health_text_green,
                            binding.tvHeaderContentText)
                    }
                    // Reached only by readings outside every earlier range. For example, 155/85
                    // misses 140..149 and 130..139, so it lands here.
                    data.systolic!! >= 140 && data.diastole!! < 90 -> {
                        GlobalUtil.toImg(
                            binding.ivHeaderStatu,
                            R.mipmap.ic_health_1
                        )
                        GlobalUtil.textTypesetting("血压程度：", 10, "单纯收缩期高血压", R.color.red,
                            binding.tvHeaderContentText)
                    }
                    // Checked only after the hypertension ranges, so 185/55 still reports "重度"
                    // rather than low.
                    data.systolic!! < 90 || data.diastole!! < 60 -> {
                        GlobalUtil.toImg(
                            binding.ivHeaderStatu,
                            R.mipmap.ic_health_1
                        )
                        GlobalUtil.textTypesetting("血压程度：", 10, "低血压", R.color.red,
                            binding.tvHeaderContentText)
                    }
                    data.systolic!! < 120 && data.diastole!! < 80 -> {
                        GlobalUtil.toImg(
                            binding.ivHeaderStatu,
                            R.mipmap.ic_health_1
                        )
                        GlobalUtil.textTypesetting("血压程度：", 10, "最佳", R.color.health_text_green,
                            binding.tvHeaderContentText)
                    }
                }

            } else {
                // With an empty list the error goes to the adapter itself. Otherwise it goes to
                // the load-more error holder, so existing rows stay visible.
                AbstractAdapter.setServerError(if (mAdapter.data.isEmpty()) mAdapter else mViewModel.mLoadMoreErrorData)
            }
        }

        mViewModel.getGetAbnormalDataLive().observe(this) { body ->
            body.getData()?.let { da ->
                //异常数据
                setHealthDataAbnormal(da.exceptionDatas)
                //同一需求标大的代码
                setGroupLabelData(da.sameGroupLabels)
                //前三名
                top3Label?.let { it.setData(da.top3labels) }
            }
        }

        //健康管理绑设备的数量变化了
        mViewModel.getBindDeviceNumLiveData().observe(this) { body ->
            abnormalDataBindDeviceNum = body.data ?: 0
        }

        //血压计划 达标率
        mViewModel.getGetUserHealthDbpPlanLive().observe(this) { body ->
            //血压计划 状态改变
            body.data?.let { data ->
                planId = data.id
                setUIPlan(data)
            }
            // This runs even when data is null. The history list is then set to null and its label
            // hidden.
            adpPlanHistory?.setList(body.data?.historyList)
            binding.tvPlanHistory.visibility = if (body.data?.historyList.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

}
