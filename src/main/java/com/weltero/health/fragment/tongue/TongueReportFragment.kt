/*
 * Shows a tongue-diagnosis report built from the CancerGoodsBean that the hosting
 * TongueDetailActivity holds, or an empty view when the bean's status is not 5. initView calls
 * initMyView, which reads the bean and, for a finished report, builds the tab bar and then fills
 * five sections in a fixed order. The tab bar and the NestedScrollView stay in step through two
 * flags. isSelectTable stops scroll events from changing tabs while a tap-driven scroll runs, and
 * isScrollTable stops a scroll-driven tab change from starting a new scroll. The health-analysis
 * section draws a line chart of per-term illness probability and a six-axis radar chart of organs
 * named in the result.
 */
package com.weltero.health.fragment.tongue

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.androidkun.xtablayout.XTabLayout
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.setImage
import com.weltero.health.R
import com.weltero.health.act.tonguediagnosis.TongueDetailActivity
import com.weltero.health.adapter.DrugCareAdapter
import com.weltero.health.adapter.EatAdapter
import com.weltero.health.adapter.XWAMAdapter
import com.weltero.health.databinding.FragmentTongueReportBinding
import com.weltero.health.vm.TongueDiagnosisVm
import com.weltero.network.model.CancerGoodsBean
import com.weltero.network.model.DietaryRecuperate
import com.weltero.network.model.DrugHealthCare
import com.weltero.network.model.MassageHealthCare

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reads its data from the activity rather than from the view model; observer() is empty, so no
 * LiveData drives this screen.
 */
class TongueReportFragment : BaseVmFrag<TongueDiagnosisVm>() {
    /**
     * Inflated lazily on first access; setLayout returns this same instance's root, so every later
     * binding access targets the views on screen.
     */
    val binding by lazy { FragmentTongueReportBinding.inflate(layoutInflater) }
    /**
     * Tab index order matches section order (health state, tongue identify, health analysis,
     * tiaolifangan); both listeners in initTab hard-code indices 0 to 3 against this order.
     */
    private val mTitles = arrayOf("健康状态", "舌象辨识", "健康分析", "调理方案")
    /**
     * Assigned in initMyView; every init* method reads it, so they must run after that assignment.
     */
    lateinit var bean: CancerGoodsBean
    /**
     * True from a tab tap until the delayed job clears it; while true the scroll listener ignores
     * scroll changes, so the smooth scroll passing over other sections does not re-select their
     * tabs.
     */
    var isSelectTable = false
    /**
     * True only while the scroll listener calls select(), so onTabSelected sees it and does not
     * start a competing smoothScrollTo.
     */
    var isScrollTable = false
    /**
     * Holds the pending flag-reset job; it is cancelled on each new tap so an older tap's timer
     * cannot clear isSelectTable in the middle of a newer scroll.
     */
    private var launch: Job? = null
    override fun setViewModel(): TongueDiagnosisVm {
        return TongueDiagnosisVm()
    }

    override fun observer() {

    }

    override fun setLayout(): ConstraintLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        initMyView()
    }

    private fun initTab() {
        for (mTitle in mTitles) {
            val tab = binding.xTablayout.newTab()
            tab.text = mTitle
            binding.xTablayout.addTab(tab)
        }
        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // Selections made by the scroll listener skip this block entirely; only user taps
                // scroll the page.
                if (!isScrollTable) {
                    Log.e("mTag", "选择的" + tab?.position)
                    isSelectTable = true
                    launch?.cancel()
                    when (tab?.position) {
                        0 -> {
                            // Uses the section container's top offset as the scroll Y, so the
                            // section's top edge lands at the top of the scroll view.
                            binding.scrollView.smoothScrollTo(0, binding.healthState.healthStateAll.top)
                        }
                        1 -> {
                            binding.scrollView.smoothScrollTo(0, binding.tongueIdentify.tongueIdentifyAll.top)
                        }
                        2 -> {
                            binding.scrollView.smoothScrollTo(0, binding.healthAnalysis.healthAnalysisAll.top)
                        }
                        3 -> {
                            binding.scrollView.smoothScrollTo(0, binding.tiaolifangan.tiaolifanganAll.top)
                        }
                    }
                    // 滚动结束后再允许滚动监听切换 tab
                    launch = GlobalScope.launch {
                        // The flag is cleared 1000 ms after the tap, not when scrolling ends; if
                        // the smooth scroll runs longer, its remaining scroll events can change
                        // tabs again.
                        delay(1000)
                        isSelectTable = false
                    }
                }
            }

            override fun onTabReselected(p0: XTabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: XTabLayout.Tab?) {
            }

        })
        //滚动的时候主动设置需要的 xTablayout tab
        binding.scrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            if (!isSelectTable) {
                Log.e("mTag", "移动的" + scrollY)
                isScrollTable = true
                if (scrollY >= binding.tiaolifangan.tiaolifanganAll.top) {
                    // Checking the current position first avoids calling select() and firing the
                    // tab listener on every scroll pixel.
                    if (binding.xTablayout.selectedTabPosition != 3) {
                        binding.xTablayout.getTabAt(3)?.select()
                    }
                } else if (scrollY >= binding.healthAnalysis.healthAnalysisAll.top) {
                    if (binding.xTablayout.selectedTabPosition != 2) {
                        binding.xTablayout.getTabAt(2)?.select()
                    }
                } else if (scrollY >= binding.tongueIdentify.tongueIdentifyAll.top) {
                    if (binding.xTablayout.selectedTabPosition != 1) {
                        binding.xTablayout.getTabAt(1)?.select()
                    }
                } else {
                    if (binding.xTablayout.selectedTabPosition != 0) {
                        binding.xTablayout.getTabAt(0)?.select()
                        // Also moves the indicator explicitly to tab 0 with no offset when
                        // scrolling back to the top.
                        binding.xTablayout.setScrollPosition(0, 0f, true)
                    }
                }
                // Reset after the selection so later taps are handled by onTabSelected again.
                isScrollTable = false
            }

        }
    }

    fun initMyView() {
        // Assumes the host is a TongueDetailActivity with a non-null bean; any other host or a
        // null bean throws here.
        bean = (activity as TongueDetailActivity).bean!!
        // Status 5 is the only value that shows the report; any other status shows the empty view
        // and never creates tabs or listeners.
        if (bean.status == 5) {
            binding.llReport.visibility = View.VISIBLE
            binding.clEmpty.visibility = View.GONE
            initTab()
            initReportView()
        } else {
            binding.llReport.visibility = View.GONE
            binding.clEmpty.visibility = View.VISIBLE
        }

    }

    /**
     * User info and the four tabbed sections are filled in page order; each reads only the bean,
     * so the order does not affect the data shown.
     */
    private fun initReportView() {
        initUserInfo()
        initHealthState()
        initTongueIdentify()
        initHealthAnalysis()
        initTiaolifangan()
    }

    /**
     * All content here comes from the first treatment plan only, so treatPlanJson must have at
     * least one element.
     */
    private fun initTiaolifangan() {
        //饮食调理
        val stringBuilder = StringBuilder()
        //用药保健
        binding.tiaolifangan.recyclerYWBJ.layoutManager = LinearLayoutManager(requireContext())
        val drugAdapter = DrugCareAdapter()
        binding.tiaolifangan.recyclerYWBJ.adapter = drugAdapter
        // Only the first treatment plan is shown. The last drug item, if any, is marked before the list
        // goes to the adapter.
        bean.tongueResultJson.treatPlanJson[0].drug_health_care.lastOrNull()?.isLast = true
        drugAdapter.setNewInstance(bean.tongueResultJson.treatPlanJson[0].drug_health_care as MutableList<DrugHealthCare>)
        //x位保健
        binding.tiaolifangan.recyclerXWBJ.layoutManager = LinearLayoutManager(requireContext())
        val xwamAdapter = XWAMAdapter()
        binding.tiaolifangan.recyclerXWBJ.adapter = xwamAdapter
        xwamAdapter.setNewInstance(bean.tongueResultJson.treatPlanJson[0].massage_health_care as MutableList<MassageHealthCare>)
        //饮食调理
        bean.tongueResultJson.treatPlanJson[0].diet_rehabilitation_v2022.eatingHabits.forEachIndexed { index, eatingHabits ->
            if (index == bean.tongueResultJson.treatPlanJson[0].diet_rehabilitation_v2022.eatingHabits.size - 1) {
                stringBuilder.append("【${eatingHabits.title}】${eatingHabits.content}")
            } else {
                stringBuilder.append("【${eatingHabits.title}】${eatingHabits.content}\n")
            }
        }
        binding.tiaolifangan.tvYSTY.text = stringBuilder.toString()//饮食调理建议
        binding.tiaolifangan.recyclerYSTZ.layoutManager = LinearLayoutManager(requireContext())
        val eatAdapter = EatAdapter()
        binding.tiaolifangan.recyclerYSTZ.adapter = eatAdapter
        eatAdapter.setNewInstance(bean.tongueResultJson.treatPlanJson[0].diet_rehabilitation_v2022.dietaryRecuperate as MutableList<DietaryRecuperate>)
        //运动保健建议
        val stringBuilder2 = StringBuilder()
        // Same join as the eating habits: newline between messages, none after the last.
        bean.tongueResultJson.treatPlanJson[0].sports_health_care.forEachIndexed { index, sportsHealthCare ->
            if (index == bean.tongueResultJson.treatPlanJson[0].sports_health_care.size - 1) {
                stringBuilder2.append(sportsHealthCare.message)
            } else {
                stringBuilder2.append("${sportsHealthCare.message}\n")
            }
        }
        binding.tiaolifangan.tvYDBJ.text = stringBuilder2.toString()
        //精神调养计划
        val stringBuilder3 = StringBuilder()
        // Same join again, for the recuperates messages.
        bean.tongueResultJson.treatPlanJson[0].recuperates.forEachIndexed { index, recuperates ->
            if (index == bean.tongueResultJson.treatPlanJson[0].recuperates.size - 1) {
                stringBuilder3.append(recuperates.message)
            } else {
                stringBuilder3.append("${recuperates.message}\n")
            }
        }
        binding.tiaolifangan.tvQZTY.text = stringBuilder3.toString()
    }

    private fun initHealthAnalysis() {
        //高频疾病的主要表现
        val stringBuilder = StringBuilder()
        val stringBuilder2 = StringBuilder()
        val stringBuilder3 = StringBuilder()
        // Unlike the joins in initTiaolifangan, every message here, including the last, is
        // followed by a newline.
        bean.tongueResultJson.treatPlanJson[0].main_performance.forEachIndexed { _, mainPerformance ->
            stringBuilder.append(mainPerformance.message + "\n")
        }
        binding.healthAnalysis.tvZhuYaoBiaoXian.text = stringBuilder.toString()
        //高发疾病
        val ivImage = binding.healthAnalysis.ivBody
        // Only the first high-risk disease is used; its image fills ivBody and its message is
        // split on commas, one inflated row per piece, e.g. "a,b,c" adds three rows. Rows are
        // appended to llBodyQuestion, which this method never clears.
        ivImage.setImage(requireContext(), bean.tongueResultJson.treatPlanJson[0].high_risk_disease[0].img)
        bean.tongueResultJson.treatPlanJson[0].high_risk_disease[0].message.split(",").forEach {
            val view = layoutInflater.inflate(R.layout.view_question_body_text, null)
            view.findViewById<TextView>(R.id.textView).text = it
            binding.healthAnalysis.llBodyQuestion.addView(view)
        }
        //发生原因
        bean.tongueResultJson.treatPlanJson[0].occur_reason.forEach {
            stringBuilder2.append(it.message + "\n")
        }
        binding.healthAnalysis.tvFSYY.text = stringBuilder2.toString()
        //节气风险预测
        var index2 = 0
        bean.tongueResultJson.illProbability.illProbabilities.forEachIndexed { index, illProbabilities ->
            if (illProbabilities.name == bean.solartermsName) {
                index2 = index
            }
        }
        val illProbabilities = bean.tongueResultJson.illProbability.illProbabilities[index2]
        binding.healthAnalysis.tvJQFXTip.text = "提示：${illProbabilities.tip}\n说明：${bean.tongueResultJson.illProbability.explanation}"
        binding.healthAnalysis.tvNowJieqi.text = "当前节气：${illProbabilities.name}"
        binding.healthAnalysis.tvHBFX.text = "患病风险：${illProbabilities.level}"

        val chartEntries = ArrayList<Entry>()
        val xAxisValues = ArrayList<String>()
        // One chart point per entry with x equal to its list index, so IndexAxisValueFormatter
        // maps each x back to the entry's name.
        bean.tongueResultJson.illProbability.illProbabilities.forEachIndexed { index, distIllProbabilities ->
            chartEntries.add(Entry(index.toFloat(), distIllProbabilities.probability))
            xAxisValues.add(distIllProbabilities.name)
        }
        val dataSet = LineDataSet(chartEntries, "概率")
        dataSet.color = Color.BLUE
        dataSet.color = getColor(R.color.col_25C)// 设置曲线颜色
        dataSet.valueTextColor = Color.BLACK // 设置点的字体颜色
        dataSet.setDrawCircles(true) // 显示点
        dataSet.setDrawValues(false)
        dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        dataSet.setDrawCircles(false)

        val lineData = LineData(dataSet)
        val xAxis = binding.healthAnalysis.mLineChart.xAxis
        // 设置X轴的位置
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // 设置X轴的样式
        xAxis.setValueFormatter(IndexAxisValueFormatter(xAxisValues))
        // 隐藏网格线
        xAxis.setDrawGridLines(false)

        // Granularity 1 keeps axis labels on whole indices, so each label lines up with one
        // entry's name.
        xAxis.granularity = 1f

        xAxis.labelRotationAngle = -75f
        xAxis.setLabelCount(24)

        // 左侧Y轴隐藏网格线
        binding.healthAnalysis.mLineChart.axisLeft.setDrawGridLines(false)
        // 右侧Y轴
        binding.healthAnalysis.mLineChart.axisRight.isEnabled = false
        // 设置折线的数据
        binding.healthAnalysis.mLineChart.data = lineData
        // 隐藏标签
        binding.healthAnalysis.mLineChart.description.isEnabled = false
        // 隐藏标注
        binding.healthAnalysis.mLineChart.legend.isEnabled = false
        // 是否可以触摸
        binding.healthAnalysis.mLineChart.setTouchEnabled(true)
        // 设置缩放状态
        binding.healthAnalysis.mLineChart.setPinchZoom(true)
        // Each highlighted point shows its y value through CustomMarkerView.
        val marker = CustomMarkerView(requireContext(), R.layout.marker_view)
        binding.healthAnalysis.mLineChart.marker = marker
        // Pre-highlights the point at x = index2 in data set 0; passing false to highlightValue
        // does not notify a value-selected listener, so the marker just appears on the current
        // term.
        val custom = Highlight(index2.toFloat(), 5f, 0)
        binding.healthAnalysis.mLineChart.highlightValue(custom, false)

        binding.healthAnalysis.mLineChart.invalidate()


        // These six names fix the radar axes in this order; the x-axis formatter below reads the
        // same array.
        val tempList = arrayOf("心", "膀胱", "肾", "肺", "脾", "肝")
        val radarChartEntries = ArrayList<RadarEntry>()
        var isEmptyChart = false
        (0 until 6).forEach {
            val matchResult = tempList[it]
            if (bean.tongueResultJson.syndromesElement.locationList.filter { it.name == matchResult }.isNotEmpty()) {
                radarChartEntries.add(RadarEntry(1f))
                isEmptyChart = true
            } else {
                radarChartEntries.add(RadarEntry(0f))
            }
        }
        if (isEmptyChart) {
            binding.healthAnalysis.tvChartTip.visibility = View.VISIBLE
            // Keeps locationList order and adds "、" after each matched name unless it is the final
            // list element; e.g. [心, other, 肝] gives "心、肝", while [心, 肝, other] gives "心、肝、",
            // which the next check trims. Duplicate names appear twice.
            bean.tongueResultJson.syndromesElement.locationList.forEachIndexed { index, locationListJson ->
                if (tempList.filter { it == locationListJson.name }.isNotEmpty()) {
                    if (index == bean.tongueResultJson.syndromesElement.locationList.size - 1) {
                        stringBuilder3.append(locationListJson.name)
                    } else {
                        stringBuilder3.append(locationListJson.name + "、")
                    }
                }
            }
            if (stringBuilder3.toString().endsWith("、")) {
                stringBuilder3.deleteRange(stringBuilder3.length - 1, stringBuilder3.length)
            }
            binding.healthAnalysis.tvChartTip.text = "提示 : ${stringBuilder3}欠佳"
        } else {
            binding.healthAnalysis.tvChartTip.visibility = View.GONE
        }

        val dataSetRadarChart = RadarDataSet(radarChartEntries, "器官得分")// 显示在比例图上
        dataSetRadarChart.setDrawValues(false)
        dataSetRadarChart.color = getColor(R.color.col_25C)
        dataSetRadarChart.setDrawFilled(true)
        dataSetRadarChart.fillColor = getColor(R.color.col_B0EDF2)

        val dataR = RadarData(dataSetRadarChart)
        dataR.setValueTextSize(12f)
        dataR.setValueTextColor(Color.BLACK)

        binding.healthAnalysis.radarChart.data = dataR

        binding.healthAnalysis.radarChart.webLineWidth = 1.5f
        binding.healthAnalysis.radarChart.webColor = Color.GRAY
        binding.healthAnalysis.radarChart.webLineWidthInner = 1.5f
        binding.healthAnalysis.radarChart.webColorInner = Color.GRAY
        binding.healthAnalysis.radarChart.webAlpha = 100

        // Maps the radar x index to its organ name; the modulo keeps any index within the six
        // entries.
        binding.healthAnalysis.radarChart.xAxis.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return tempList[value.toInt() % tempList.size]
            }

        }

        val yAxis = binding.healthAnalysis.radarChart.yAxis
        // A 0 to 1 range matches the 0/1 scores, so a matched organ reaches the outer web.
        yAxis.axisMinimum = 0f
        yAxis.axisMaximum = 1f

        binding.healthAnalysis.radarChart.description.isEnabled = false
        binding.healthAnalysis.radarChart.legend.isEnabled = false
        binding.healthAnalysis.radarChart.yAxis.setDrawLabels(false)

        binding.healthAnalysis.radarChart.invalidate()

    }

    /**
     * Marker for the line chart: shows the highlighted entry's y value followed by "%" and sits
     * centred above the point.
     */
    class CustomMarkerView(context: Context?, layoutResource: Int) : MarkerView(context, layoutResource) {
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            // 根据显示数据刷新弹窗中的数据
            findViewById<TextView>(R.id.tvContent).text = "${e?.y}%"
            super.refreshContent(e, highlight)
        }

        override fun getOffset(): com.github.mikephil.charting.utils.MPPointF {
            // 这里返回的是弹窗的偏移量，-(getWidth() / 2)表示弹窗在X轴上的偏移量，-getHeight()表示弹窗在Y轴上的偏移量
            return MPPointF(-(width.toFloat() / 2), -height.toFloat())
        }
    }

    private fun initTongueIdentify() {
        //舌象辨识
        binding.tongueIdentify.ivTopImage.setImage(requireContext(), bean.imageUrl)
        binding.tongueIdentify.ivBottomImage.setImage(requireContext(), bean.backImageUrl)
        //舌色苔色
        binding.tongueIdentify.tvSheSe.text = bean.tongueResultJson.colorOfTongueNames
        binding.tongueIdentify.tvTaiSe.text = bean.tongueResultJson.colorOfMossNames
        //舌形苔质
        binding.tongueIdentify.tvSheXing.text = bean.tongueResultJson.shapeOfTongueNames
        binding.tongueIdentify.tvTaiZhi.text = bean.tongueResultJson.mossNames
        //津液
        binding.tongueIdentify.tvJingYe.text = bean.tongueResultJson.bodyfluidNames
        //脉络
        binding.tongueIdentify.tvMaiLuo.text = bean.tongueResultJson.veinNames
        //舌色拆解
        binding.tongueIdentify.ivTongueColor.setImage(requireContext(), bean.tongueResultJson.ossSplitImgUrl)
        //解析描述
        binding.tongueIdentify.tvBSJG.text = bean.tongueResultJson.colorOfTongueNames
        // Removes every 【...】 segment, then splits on "</br>"; the first part goes to tvZYMS and
        // the second to tvBLYY. With fewer than two parts both stay empty, and parts after the
        // second are dropped.
        val replace = Regex("\\【[^\\】]+\\】").replace(bean.tongueResultJson.colorOfTongueDescribe, "")
        val split = replace.split("</br>")
        var zymsi = ""
        var blyy = ""
        if (split.isNotEmpty() && split.size >= 2) {
            zymsi = split[0]
            blyy = split[1]
        }
        binding.tongueIdentify.tvZYMS.text = zymsi
        binding.tongueIdentify.tvBLYY.text = blyy
    }

    private fun initHealthState() {
        //健康状态
        binding.healthState.tvScore.text = "风险评分：${bean.tongueResultJson.illProbability.scope}分"
        binding.healthState.tvHealthState.text = bean.tongueResultJson.constitutionNames
        binding.healthState.tvHealthSuggest.text = bean.tongueResultJson.illProbability.tip
        binding.healthState.gaugeView.setValue(bean.tongueResultJson.illProbability.scope.toInt().toFloat())
    }

    private fun initUserInfo() {
        //顶部基本信息
        binding.userInfo.tvUserName.text = bean.realName
        // Only the string "1" gives the first label; any other value, including null, gives the
        // second.
        binding.userInfo.tvUserSex.text = if (bean.sex == "1") {
            "男"
        } else {
            "女"
        }
        binding.userInfo.tvUserAge.text = "${bean.age}岁"
        binding.userInfo.tvReportTime.text = bean.reportTime
    }

}
