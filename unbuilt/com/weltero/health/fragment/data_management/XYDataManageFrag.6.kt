/*
 * Turns blood-pressure responses into two charts, the latest-reading panel and a summary of
 * normal, high and low counts, and opens the device-binding, measurement-plan and exception
 * screens. Each handler checks the response code, shows a toast on failure, and otherwise clears
 * and refills the shared series (lineList, lineListCompare, the candle list and its parallel
 * colour list) before handing them to the chart data. handleAbnormalData fills the high/low
 * strings that setOrganStatu's click handlers read when a row is tapped. typeList, mMarkerView and
 * lineChart are lateinit and must be assigned before setDataManageTendency runs.
 */
package com.weltero.health.fragment.data_management

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.weltero.base.fragment.BaseFragList
import com.weltero.base.utils.OrganStatusCalcUtil
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.BR
import com.weltero.health.R
import com.weltero.health.act.exception.BaseExceptionDataAct
import com.weltero.health.databinding.ActXyDataManageBinding
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.BindDeviceListBean
import com.weltero.network.model.DataManageTendencyBean
import com.weltero.network.model.XYBloodPressureBean
import com.weltero.network.model.XYBloodPressureExceptionBean
import com.weltero.network.model.HealthDataManageNewestBean
import com.weltero.network.model.HealthDataManageRecentlyBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.UserHealthDbpPlanBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import java.io.Serializable
import java.util.ArrayList

/**
 * A list fragment backed by DataManageVm that runs coroutines on MainScope and listens for range
 * changes and chart value selection; the IconsBean argument gives the tab its icon file and
 * default and selected images.
 */
class XYDataManageFrag :
    BaseFragList<DataManageVm>({ DataManageVm() },
        IconsBean("daily.png", IMGResource.XUEYA_DEFAULT, IMGResource.XUEYA_SELECT, "daily")),
    CoroutineScope by MainScope(),
    OnRangeChangedListener,
    OnChartValueSelectedListener {

    private val binding by binding<ActXyDataManageBinding>()

    // Compared with "1" and "2" in setDataManageTendency. handleNewestValue calls toInt() on it,
    // so it must hold an integer string before that runs, or a NumberFormatException is thrown.
    private var pageType = ""
    // Holds the most recent tendency models; the compare chart's axis formatter reads its size to
    // choose the chart width.
    private lateinit var list: List<DataManageTendencyBean.Model>
    // Must be assigned before setDataManageTendency, which scans it and leaves cxIndex at the
    // index of its last true element.
    private lateinit var typeList: ArrayList<Boolean>

    private lateinit var lineChart: LineChart
    private lateinit var lineChartCompare: LineChart

    // Main line series; every chart handler clears it and refills it from its own response.
    private var lineList: ArrayList<Entry> = arrayListOf()
    // Second line series: compare values in tendency mode, or the low readings in the trend and
    // recent handlers.
    private var lineListCompare: ArrayList<Entry> = arrayListOf()
    // Starts at -1 and is only overwritten when typeList has a true element, so a scan with no
    // true element keeps the previous value.
    private var cxIndex = -1

    //症状
    private val respiratoryRespCandleList: ArrayList<CandleEntry> = arrayListOf()
    // Parallel to respiratoryRespCandleList: the colour at index i belongs to the candle at index
    // i, so both lists are always cleared and appended together.
    private val respiratoryRespCandleColorList: ArrayList<Int> = arrayListOf()
    // Replaced wholesale by the model list of each trend or recent response.
    private var lineListData: MutableList<HealthDataManageRecentlyBean.Model> = arrayListOf()

    // Display strings formatted "high/low", paired by index with highListTime; the low lists have
    // the same pairing.
    private var highList: ArrayList<String> = arrayListOf()
    private var highListTime: ArrayList<String> = arrayListOf()
    private var lowList: ArrayList<String> = arrayListOf()
    private var lowListTime: ArrayList<String> = arrayListOf()
    // Assigned in handleDeviceBind just before the bind dialog is shown; the dialog's confirm
    // action reads it.
    private lateinit var deviceNo: String
    // Receives a reversed copy of the candle list on each tendency update.
    private lateinit var mMarkerView: XueYaMarkerView

    private val planList: ArrayList<UserHealthDbpPlanBean.Date> = arrayListOf()
    // Built lazily around planList itself, so handleMeasurePlan edits that same list in place and
    // then notifies the adapter.
    private val measurePlanListAdapter by lazy {
        MeasurePlanListAdapter(
            planList
        )
    }

    // Reused across updates rather than recreated; setDataManageTendency clears both with
    // clearValues before adding new data sets.
    private val mLineData = CombinedData()
    private val mKLineData = CombinedData()

    override fun setVariable(): Int {
        return BR.vm
    }

    override fun getLayoutId(): Int {
        return R.layout.act_xy_data_manage
    }

    override val headBar: HeaderBar?
        get() = binding.headerBar.headBar

    // Rebuilds the tendency charts. Each model becomes an Entry whose data is [time, time2]. For
    // pageType "1" each model also becomes a candle (shadow high belowh, shadow low belowl, open
    // below, close gdydxz), a candle colour and a compare Entry.
    fun setDataManageTendency(body: RespBody<*>) {
        if (body.code == 0) {
            mLineData.clearValues()
            mKLineData.clearValues()
            lineList.clear()
            lineListCompare.clear()
            respiratoryRespCandleList.clear()
            respiratoryRespCandleColorList.clear()
            // Leaves cxIndex at the last true index; for example [false, true, true] gives 2.
            typeList.forEachIndexed { index, bool ->
                if (bool) {
                    cxIndex = index
                }
            }
            // If data is not a MutableList, the method returns here with all series already
            // cleared and no chart refreshed.
            list = (body.data as? MutableList<DataManageTendencyBean.Model>) ?: return
            lineList.clear()
            lineListCompare.clear()
            list.forEach {
                val every = arrayListOf<Any>()
                every.add(it.time)
                every.add(it.time2)
                lineList.add(Entry(it.index, it.value, every))
                //血压
                if (pageType == "1") {
                    respiratoryRespCandleList.add(
                        CandleEntry(
                            it.index,
                            it.belowh,
                            it.belowl,
                            it.below,
                            it.gdydxz,
                            every
                        )
                    )
                    // A value of 0 or below gets the low-alpha black colour. Otherwise bloodStatu
                    // picks the colour: 0 green, 1 blue, 2 to 4 red, and any other result green.
                    respiratoryRespCandleColorList.add(
                        if (it.value <= 0) {
                            Color.parseColor("#12000000")
                        } else {
                            val bloodStatu = OrganStatusCalcUtil.bloodStatu(it.value)
                            when (bloodStatu) {
                                0 -> requireContext().resources.getColor(R.color.green_21e)
                                1 -> requireContext().resources.getColor(R.color.blue_2fa)
                                2, 3, 4 -> requireContext().resources.getColor(R.color.red_fe)
                                else -> requireContext().resources.getColor(R.color.green_21e)
                            }
                        }
                    )
                    lineListCompare.add(Entry(it.index, it.compareValue))
                }
            }
            // Both series are dropped together when either has fewer than two points. Only
            // pageType "1" has a compare series, so other page types check the main series alone.
            if (lineList.size < 2 || (pageType == "1" && lineListCompare.size < 2)) {
                lineList.clear()
                lineListCompare.clear()
            }
            // Checked separately from the line series: a single candle is dropped even when the
            // lines keep their points.
            if (respiratoryRespCandleList.size < 2) {
                respiratoryRespCandleList.clear()
            }
            // Because this runs after the size check, the marker can receive an empty list.
            mMarkerView.reverseList = respiratoryRespCandleList.reversed()
            // Line-only mode. The chart is centred on x = model count − 2, e.g. 12 models gives
            // 10. The count comes from the response, not from lineList, so the view still moves
            // when the series was cleared.
            if (pageType == "2") {
                mLineData.addDataSet(LineDataSetUtil.lineDataSetPointCircle(lineList, "#FF}_15", 5f))
                mLineData.notifyDataChanged()
                binding.trendChart.data = mLineData
                binding.trendChart.highlightValues(null)
                binding.trendChart.centerViewToAnimated(
                    (body.data as MutableList<DataManageTendencyBean.Model>).size.toFloat() - 2,
                    0f,
                    binding.trendChart.getTransformer(lineChart.axisLeft.axisDependency),
                    200
                )
                binding.trendChart.moveViewToAnimated(
                    (body.data as MutableList<DataManageTendencyBean.Model>).size.toFloat() - 2,
                    0f,
                    binding.trendChart.getTransformer(lineChart.axisLeft.axisDependency),
                    200
                )
            }
            if (pageType == "1") {
                // The formatter also resizes the chart on each label it formats: 10 or more models
                // give a fixed 1700 px width so the chart can scroll, and fewer models give
                // MATCH_PARENT.
                binding.trendCompareChart.xAxis.valueFormatter =
                    object : IndexAxisValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            val params: LinearLayout.LayoutParams =
                                binding.trendCompareChart.layoutParams as LinearLayout.LayoutParams
                            if (list.size >= 10) {
                                params.width = 1700
                            } else {
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            binding.trendCompareChart.layoutParams = params
                            return value.toInt().toString()
                        }
                    }

                // With no main points these defaults stay in place, and the candle range becomes
                // 398 to 1. dataSetNum0 then stays at 1 as the x position to centre on.
                var dataSetNum0 = 1
                var lineChartMinValue = 400f
                var lineChartMaxValue = -1f
                if (lineList.isNotEmpty()) {
                    // Starts from the integer extremes so the first entry sets both min and max.
                    // For y values 80..140 the candle range passed below is 78..142.
                    lineChartMinValue = Integer.MAX_VALUE.toFloat()
                    lineChartMaxValue = Integer.MIN_VALUE.toFloat()
                    lineList.forEach {
                        if (lineChartMaxValue < it.y) lineChartMaxValue = it.y
                        if (lineChartMinValue > it.y) lineChartMinValue = it.y
                    }
                    mLineData.addDataSet(LineDataSetUtil.lineDataSetPointCircleAddFill(
                        lineList,
                        "#FFff8822",
                        1f,
                        "#FF}_08",
                        3f,
                        new_color = "#424ff8",
                        msp = 10f

                    ))
                    // Centre position two points before the end, e.g. 8 entries gives 6.
                    dataSetNum0 = lineList.size - 2
                }
                // Stays (0, 0) when the compare series is empty; otherwise it holds the compare
                // min and max with no padding.
                var currentYLeft = arrayOf(0f, 0f)
                if (lineListCompare.isNotEmpty()) {
                    var lineChartMinValue0 = Integer.MAX_VALUE.toFloat()
                    var lineChartMaxValue0 = Integer.MIN_VALUE.toFloat()
                    lineListCompare.forEach {
                        if (lineChartMaxValue0 < it.y) lineChartMaxValue0 = it.y
                        if (lineChartMinValue0 > it.y) lineChartMinValue0 = it.y
                    }
                    currentYLeft = arrayOf(lineChartMinValue0  , lineChartMaxValue0 )
                    mLineData.addDataSet(
                        LineDataSetUtil.lineDataSetPointCircleAddFill(
                            lineListCompare,
                            "#FFff8822",
                            1f,
                            "#FF}_08",
                            3f,
                            new_color = "#ff2fa3",
                            msp = 10f

                        )

                    )
                }
                // Gives the candle data its entries, the parallel colours, the main series range
                // padded by 2, and the compare range.
                CandleEntryCompare.addCandle(
                    mKLineData,
                    respiratoryRespCandleList,
                    true,
                    respiratoryRespCandleColorList,
                    arrayOf(lineChartMinValue - 2, lineChartMaxValue + 2),
                    arrayOf(currentYLeft[0],currentYLeft[1]),
                    true
                )
                mKLineData.dataSets[0]
                // Every candle data set shares one formatter built from a list of five nulls.
                val xYValueFormatter = XYValueFormatter(arrayOfNulls(5).toList())
                mKLineData.dataSets.forEach {
                    it.valueFormatter = xYValueFormatter
                }
                // Data is assigned before highlights are cleared, so no stale selection from the
                // earlier data stays visible.
                mLineData.notifyDataChanged()
                binding.trendChart.data = mLineData
                binding.trendChart.highlightValues(null)
                binding.trendCompareChart.data = mKLineData
                binding.trendCompareChart.highlightValues(null)
                // Centring here targets lineChart, using its left-axis transformer, with a 200 ms
                // animation.
                lineChart.centerViewToAnimated(
                    dataSetNum0.toFloat(),
                    0f,
                    lineChart.getTransformer(lineChart.axisLeft.axisDependency),
                    200
                )
                lineChart.moveViewToAnimated(
                    dataSetNum0.toFloat(),
                    0f,
                    lineChart.getTransformer(lineChart.axisLeft.axisDependency),
                    200
                )
            }
        } else {
            // On a non-zero code the earlier charts and series stay untouched.
            CommonToastUtils.showToast("获取体征趋势图数据失败：${body.msg}")
        }
    }


    // Builds the trend series from a recent-data response. Each reading carries [time, "", high,
    // low] as its data. The high value goes to the main line and the low value to the compare
    // line. Each candle uses high as shadow high and open, and low as shadow low and close. The
    // series are cleared before the code is checked, so a failed response leaves them empty.
    fun setDataManageTrend(body: RespBody<*>) {
        lineListData.clear()
        lineList.clear()
        lineListCompare.clear()
        respiratoryRespCandleList.clear()
        respiratoryRespCandleColorList.clear()
        if (body.code == 0) {
            // The !! throws when the model list is null.
            lineListData = ((body.data as HealthDataManageRecentlyBean).model)!!

            lineListData.forEach {
                val every = arrayListOf<Any>()
                every.add(it.time)
                every.add("")
                every.add(it.high.toString())
                every.add(it.low.toString())
                //血压
                //进行转换
                lineList.add(
                    Entry(
                        it.index,
                        it.high.toFloat(),
                        every
                    )
                )
                lineListCompare.add(
                    Entry(
                        it.index,
                        it.low.toFloat(),
                        every
                    )
                )
                respiratoryRespCandleList.add(
                    CandleEntry(
                        it.index,
                        it.high.toFloat(),
                        it.low.toFloat(),
                        it.high.toFloat(),
                        it.low.toFloat(),
                        every
                    )
                )
                // One colour per candle, in the same order. A reading whose high is not above 0
                // gets the fixed placeholder colour.
                if (it.high > 0) {
                    respiratoryRespCandleColorList.add(
                        run {
                            val bloodStatu = OrganStatusCalcUtil.bloodStatu(it.high.toFloat())
                            when (bloodStatu) {
                                0 -> requireContext().resources.getColor(R.color.green_21e)
                                1 -> requireContext().resources.getColor(R.color.blue_2fa)
                                2, 3, 4 -> requireContext().resources.getColor(R.color.red_fe)
                                else -> requireContext().resources.getColor(R.color.green_21e)
                            }
                        }
                    )
                } else {
                    respiratoryRespCandleColorList.add(Color.parseColor("#12000000"))
                }

            }

            // Fixed y bounds for this path, passed as (max, min) to both chart initialisers.
            val lineChartMaxValue = 250f
            val lineChartMinValue = 50f

            initLineChartList(lineChartMaxValue, lineChartMinValue)
            initKChart(lineChartMaxValue, lineChartMinValue)
            //症状显示
            setOrganStatu((body.data as HealthDataManageRecentlyBean).total)
        } else {
            CommonToastUtils.showToast("获取体征趋势近期数据失败：${body.msg}")
        }

    }

    // Fills the latest-reading panel. Null data shows "--" placeholders and hides the status
    // label.
    private fun handleNewestValue(body: RespBody<*>) {
        if (body.code == 0) {
            val data = body.data as HealthDataManageNewestBean? ?: run {
                binding.tvXueYaDataManageNewestValue.text = "--"
                binding.tvXueYaDataManageNewestUnit.text = getUnit(pageType.toInt())
                binding.tvXueYaDataManageMeasuringTime.text = "测量时间：--"
                binding.tvXueYaDataManageMeasuringStatus.visibility = View.GONE
                return
            }
            binding.tvXueYaDataManageMeasuringStatus.visibility = View.VISIBLE
            val dataValue = data.dataValue
            // A comma-separated value such as "120,80" is shown as "120/80"; a value without a
            // comma is shown as it is.
            binding.tvXueYaDataManageNewestValue.text =
                if (TextUtils.isEmpty(dataValue)) "--"
                else if (data.dataValue.contains(",")) {
                    data.dataValue.replace(",", "/")
                } else data.dataValue
            binding.tvXueYaDataManageNewestUnit.text = getUnit(pageType.toInt())
            binding.tvXueYaDataManageMeasuringTime.text = if (TextUtils.isEmpty(data.time)) "测量时间：--"
            else "测量时间：${data.time}"
            // Only a comma-separated value updates the status. bloodStatu of the first part gives
            // "正常" when 0 and "异常" otherwise. If the first part is not numeric, toFloat throws.
            // Without a comma the label stays visible with its earlier text.
            if (!TextUtils.isEmpty(dataValue) && dataValue.contains(",")) {
                val split = dataValue.split(",")
                val bloodStatu = OrganStatusCalcUtil.bloodStatu(split[0].toFloat())
                if (bloodStatu == 0) {
                    binding.tvXueYaDataManageMeasuringStatus.text = "正常"
                    binding.tvXueYaDataManageMeasuringStatus.setTextColor(resources.getColor(R.color.col_7CF))
                } else {
                    binding.tvXueYaDataManageMeasuringStatus.text = "异常"
                    binding.tvXueYaDataManageMeasuringStatus.setTextColor(resources.getColor(R.color.yellow_fc))
                }
            }
        } else {
            CommonToastUtils.showToast("获取最新一条数据失败：${body.msg}")
        }
    }

    // Rebuilds the high/low lists used by the exception screens. Entries from earlier calls are
    // cleared once a payload arrives.
    private fun handleAbnormalData(body: RespBody<*>) {
        // Null data returns before the clear calls, so the lists from the previous payload are
        // kept.
        if (body.code == 0) {
            val data = body.data as XYBloodPressureBean? ?: return
            highList.clear()
            highListTime.clear()
            lowList.clear()
            lowListTime.clear()
            val valueList = arrayListOf<XYBloodPressureExceptionBean>()
            // The low list comes only from hypotension entries, sorted by ascending time; a
            // reading of high 90 and low 55 becomes "90/55".
            if (data.hypotension.size > 0) {
                data.hypotension.forEach() {
                    valueList.add(it)
                }
            }
            if (valueList.size > 1) {
                valueList.sortBy { it.time }
            }

            valueList.forEach {
                lowList.add("${it.high}/${it.low}")
                lowListTime.add(it.time.toString())
            }

            // The high list merges the one, two and three groups and then sorts them together by
            // time, so entries from different groups interleave chronologically; sortBy is stable,
            // so equal times keep their group order.
            val valueList1 = arrayListOf<XYBloodPressureExceptionBean>()
            if (data.one.size > 0) {
                data.one.forEach() {
                    valueList1.add(it)
                }
            }
            if (data.two.size > 0) {
                data.two.forEach() {
                    valueList1.add(it)
                }
            }
            if (data.three.size > 0) {
                data.three.forEach() {
                    valueList1.add(it)
                }
            }
            if (valueList1.size > 1) {
                valueList1.sortBy { it.time }
            }

            valueList1.forEach {
                highList.add("${it.high}/${it.low}")
                highListTime.add(it.time.toString())
            }
        } else {
            CommonToastUtils.showToast("获取异常数据失败:${body.msg}")
        }
    }

    // Each access builds a new TipDialog. Cancel does nothing; confirm refills the shared bundle
    // with deviceNo and deviceType "1" and opens BindDeviceAct.
    private val bindDeviceDialogBind: TipDialog
        get() {
            return TipDialog(mContext, "检测到您已绑定血压设备，若继续绑定新设备，\r\n将删除原绑定记录和相关检测数据！", false, object :
                TipDialog.OnTipListener {
                override fun onCancel(dialog: View?) {

                }

                override fun onSure(dialog: View?) {
                    bundle.clear()
                    bundle.putString("deviceNo", deviceNo)
                    bundle.putString("deviceType", "1")
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/BindDeviceAct",
                        bundle
                    )
                }
            }
                , true)
        }

    // With at least one bound device, the first device's sn is stored and the confirmation dialog
    // is shown. With none, XueyaDeviceBindAct opens directly with deviceType "1". The cast throws
    // if data is not a list.
    private fun handleDeviceBind(body: RespBody<*>) {
        if ((body.data as MutableList<BindDeviceListBean>).size > 0) {
            deviceNo = (body.data as MutableList<BindDeviceListBean>)[0].sn.toString()
            bindDeviceDialogBind.show()
        } else {
            bundle.clear()
            bundle.putString("deviceType", "1")
            RouteManager.goAct(
                "/health/com/weltero/health/act/XueyaDeviceBindAct",
                bundle
            )
        }
    }

    // Replaces the plan list contents in place, then notifies the adapter.
    private fun handleMeasurePlan(body: RespBody<*>) {
        if (body.data != null && (body.data as UserHealthDbpPlanBean).dateList.size >= 0) {
            planList.clear()
            planList.addAll((body.data as UserHealthDbpPlanBean).dateList)
            measurePlanListAdapter.notifyDataSetChanged()
        }
        // The listener is set even when data is null; the bean is added only when present, and the
        // cast at click time requires it to be Serializable.
        binding.tvSeeMoreMeasurePlan.setOnClickListener {
            bundle.clear()
            if (body.data != null)
                bundle.putSerializable("bean", body.data as Serializable)
            RouteManager.goAct(
                "/health/com/weltero/health/act/SetMeasurePlanAct",
                bundle
            )
        }
    }

    // Shows three rows, normal, hypertension and hypotension, each with its count. A row's icon
    // becomes INVISIBLE, keeping its space, when the count is 0. The two exception rows open
    // XueyaExceptionDataAct with the row label as key and the matching high or low lists.
    private fun setOrganStatu(total: HealthDataManageRecentlyBean.Total?) {
        total ?: return
        binding.mOrganView.tvFirstName.text = "正常"
        binding.mOrganView.tvFirstValue.text = setSpan(total.normal)
        if (total.normal == 0) {
            binding.mOrganView.ivFirst.visibility = View.INVISIBLE
        } else {
            binding.mOrganView.ivFirst.visibility = View.VISIBLE
        }
        binding.mOrganView.tvSecondName.text = "高血压"
        binding.mOrganView.tvSecondValue.text = setSpan(total.high)
        if (total.high == 0) {
            binding.mOrganView.ivSecond.visibility = View.INVISIBLE
        } else {
            binding.mOrganView.ivSecond.visibility = View.VISIBLE
        }
        binding.mOrganView.tvThreeName.text = "低血压"
        binding.mOrganView.tvThreeValue.text = setSpan(total.low)
        if (total.low == 0) {
            binding.mOrganView.ivThree.visibility = View.INVISIBLE
        } else {
            binding.mOrganView.ivThree.visibility = View.VISIBLE
        }

        binding.mOrganView.root.visibility = View.VISIBLE

        // The lambda reads highList and highListTime when tapped, so it passes whatever the latest
        // handleAbnormalData call produced.
        binding.mOrganView.clException1.setOnClickListener {
            val exceptionKey = binding.mOrganView.tvSecondName.text.toString()
            bundle.clear()
            bundle.putString(
                BaseExceptionDataAct.exceptionKey,
                exceptionKey
            )
            bundle.putStringArrayList(
                BaseExceptionDataAct.exceptionList,
                highList
            )
            bundle.putStringArrayList(
                BaseExceptionDataAct.exceptionListTime,
                highListTime
            )
            RouteManager.goAct(
                "/health/com/weltero/health/act/XueyaExceptionDataAct",
                bundle
            )
        }
        binding.mOrganView.clException2.setOnClickListener {
            val exceptionKey = binding.mOrganView.tvThreeName.text.toString()
            bundle.clear()
            bundle.putString(
                BaseExceptionDataAct.exceptionKey,
                exceptionKey
            )
            bundle.putStringArrayList(
                BaseExceptionDataAct.exceptionList,
                lowList
            )
            bundle.putStringArrayList(
                BaseExceptionDataAct.exceptionListTime,
                lowListTime
            )
            RouteManager.goAct(
                "/health/com/weltero/health/act/XueyaExceptionDataAct",
                bundle
            )
        }
    }

    // Builds "N次", with colour, a 24 dp size (the true flag means dip) and bold applied to the
    // digits only. The spans end at length − 1, which excludes the trailing character; for 12 the
    // text is "12次" and the spans cover 0..2.
    private fun setSpan(time: Int): SpannableString? {
        val message = "$time"
        val temString = "$message次"
        val spannableString = SpannableString(temString)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.col_313)),
            0,
            temString.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(24, true),
            0,
            temString.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            temString.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    // Same series building as setDataManageTrend, but the y bounds come from the response's own
    // extremes instead of the fixed 50..250.
    private fun setRecentyHealthData(data: HealthDataManageRecentlyBean) {
        lineListData.clear()
        lineList.clear()
        lineListCompare.clear()
        respiratoryRespCandleList.clear()
        respiratoryRespCandleColorList.clear()
        lineListData = (data.model)
        lineListData.forEach {
            val every = arrayListOf<Any>()
            every.add(it.time)
            every.add("")
            every.add(it.high.toString())
            every.add(it.low.toString())
            //血压
            //进行转换
            lineList.add(
                Entry(
                    it.index,
                    it.high.toFloat(),
                    every
                )
            )
            lineListCompare.add(
                Entry(
                    it.index,
                    it.low.toFloat(),
                    every
                )
            )
            respiratoryRespCandleList.add(
                CandleEntry(
                    it.index,
                    it.high.toFloat(),
                    it.low.toFloat(),
                    it.high.toFloat(),
                    it.low.toFloat(),
                    every
                )
            )
            if (it.high > 0) {
                respiratoryRespCandleColorList.add(
                    run {
                        val bloodStatu = OrganStatusCalcUtil.bloodStatu(it.high.toFloat())
                        when (bloodStatu) {
                            1 -> requireContext().resources.getColor(R.color.blue_2fa)
                            2, 3, 4 -> requireContext().resources.getColor(R.color.red_fe)
                            0 -> requireContext().resources.getColor(R.color.green_21e)
                            else -> requireContext().resources.getColor(R.color.green_21e)
                        }
                    }
                )
            } else {
                respiratoryRespCandleColorList.add(Color.parseColor("#12000000"))
            }

        }
        data.value.let {
            // Uses the larger of maxHigh and maxLow plus 10, and the smaller of minHigh and minLow
            // minus 10 only when the result stays at or above 0. For example, maxHigh 145, maxLow
            // 95, minHigh 110 and minLow 60 give 155..50, while a minimum of 5 stays 5.
            var lineChartMaxValue = if (it.maxHigh > it.maxLow) it.maxHigh.toFloat()
            else it.maxLow.toFloat()
            var lineChartMinValue = if (it.minHigh < it.minLow) it.minHigh.toFloat()
            else it.minLow.toFloat()
            if(lineChartMaxValue>=0){
                lineChartMaxValue += 10f
            }
            if(lineChartMinValue-10f>=0){
                lineChartMinValue-=10f
            }
            initLineChartList(lineChartMaxValue,lineChartMinValue)
            initKChart(lineChartMaxValue,lineChartMinValue)
        }
    }
}
