/*
 * Turns the plan's comma-separated proType into inflated sections and keeps them filled from two
 * view-model streams. addSections clears the old sections, inflates new ones and registers each
 * section's charts, adapter and starting trend type under its type code. loadData then asks once
 * for the plan's records and once per registered type for a trend. The records stream is split
 * among the adapters by dataType, and the trend stream is sorted by time and drawn by setTrend.
 * setDetail rebuilds only when the type list changes, and only once the view exists.
 */
package com.weltero.health.act.professionalplan

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.weltero.base.adapter.BaseAdapter
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.arouter.ARouterUrl
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.PlanDetailEvent
import com.weltero.common.weight.tablayout.CommonTabLayout
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.health.R
import com.weltero.health.act.datamanage.DataManageShowAdapter
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.act.datamanage.TZhongDataManageListAdapter
import com.weltero.health.act.datamanage.XZhiDataManageListAdapter
import com.weltero.health.adapter.XueTangDataManageAdapter
import com.weltero.health.adapter.XueYaDataManageAdapter
import com.weltero.health.databinding.ItemProfPlanExecDataNiaosuanBinding
import com.weltero.health.databinding.ItemProfPlanExecDataTizhiBinding
import com.weltero.health.databinding.ItemProfPlanExecDataXuetangBinding
import com.weltero.health.databinding.ItemProfPlanExecDataXueyaBinding
import com.weltero.health.databinding.ItemProfPlanExecDataXuezhiBinding
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.HealthDataBean
import com.weltero.network.model.ProfessionalPlanDetailBean
import com.weltero.network.model.RecentlyHealthBean
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 执行数据: one section per type in proType (1 血糖, 2 血压, 3 体脂, 4 尿酸, 5 血脂), each with its
 * day, week and month trend and the plan's records of that type.
 */
class ProfessionalPlanExecDataFrag : BaseVmFrag<DataManageVm>() {
    companion object {
        /**
         * The three strings travel in the arguments bundle and are read back in initData, which
         * turns an absent one into an empty string.
         */
        fun newInstance(id: String, proType: String, userId: String): ProfessionalPlanExecDataFrag {
            return ProfessionalPlanExecDataFrag().apply {
                arguments = Bundle().apply {
                    putString("id", id)
                    putString("proType", proType)
                    putString("userId", userId)
                }
            }
        }
    }

    /**
     * The plan id, sent with every request and passed on when the full data list is opened.
     */
    internal var id = ""
    private var proType = ""
    private var userId = ""
    var recentlyType = 1
    var recentlyDayDate = ""
    var recentlyWeekDate = ""
    var recentlyMouthDate = ""

    /**
     * The trend type last picked in each section, keyed by the section's time view tag (its type).
     */
    val map = HashMap<String, Int>()

    /**
     * Three titles in day, week, month order, matching tab positions 0 to 2.
     */
    private val mTabTitles: Array<String> by lazy {
        arrayOf("日", "周", "月")
    }

    /**
     * Built on first access, then the same instance is reused.
     */
    private val niaoSuanAdapter: DataManageShowAdapter by lazy { DataManageShowAdapter() }

    /**
     * Built on first access, then the same instance is reused.
     */
    private val tiZhongAdapter: TZhongDataManageListAdapter by lazy {
        TZhongDataManageListAdapter()
    }

    /**
     * Built on first access, then the same instance is reused.
     */
    private val xueTangAdapter: XueTangDataManageAdapter by lazy { XueTangDataManageAdapter() }

    /**
     * Built on first access, then the same instance is reused.
     */
    private val xueYaAdapter: XueYaDataManageAdapter by lazy { XueYaDataManageAdapter() }

    /**
     * Built on first access, then the same instance is reused.
     */
    private val xueZhiAdapter: XZhiDataManageListAdapter by lazy {
        XZhiDataManageListAdapter()
    }

    /**
     * Assigned in setLayout; setDetail checks for a view before calling addSections, which uses
     * it.
     */
    private lateinit var sections: LinearLayout
    /**
     * Its keys decide which trend requests loadData sends and which trend results are drawn.
     */
    private val charts = HashMap<String, List<LineChart>>()
    /**
     * Each adapter receives only the records whose dataType matches its key.
     */
    private val adapters = HashMap<String, BaseAdapter<HealthDataBean>>()

    /**
     * The sections are stacked in proType order inside one vertical LinearLayout, and the whole
     * column scrolls.
     */
    override fun setLayout(): View = NestedScrollView(requireContext()).apply {
        sections = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        addView(sections)
    }

    override fun setViewModel(): DataManageVm = DataManageVm()

    override fun initData() {
        super.initData()
        id = arguments?.getString("id").orEmpty()
        proType = arguments?.getString("proType").orEmpty()
        userId = arguments?.getString("userId").orEmpty()
        val now = Date()
        recentlyDayDate = TimeUtils.date2String(now, "yyyy-MM-dd")
        // 6 × 86,400,000 ms puts the start six days before today, so the week runs seven calendar
        // days counting both ends, joined by 至.
        recentlyWeekDate = "${TimeUtils.date2String(Date(now.time - 6 * 86400000L), "yyyy-MM-dd")}至$recentlyDayDate"
        // The month is kept as year-month only, with no day.
        recentlyMouthDate = TimeUtils.date2String(now, "yyyy-MM")
    }

    override fun initView() {
        super.initView()
        addSections()
    }

    fun setDetail(bean: ProfessionalPlanDetailBean) {
        // The same type list keeps the current sections and the trend choices already in map.
        if (bean.proType == proType) return
        proType = bean.proType
        // Before the view exists, initView builds the sections from the proType set here.
        if (view != null) addSections()
    }

    private fun addSections() {
        // Clearing the registries keeps data from reaching charts and adapters of sections that no
        // longer exist.
        sections.removeAllViews()
        charts.clear()
        adapters.clear()
        // Codes other than 1 to 5 make no section. For example, "1,3" adds a type 1 section with
        // one chart, then a type 3 section with two.
        for (type in proType.split(",")) {
            when (type) {
                "1" -> ItemProfPlanExecDataXuetangBinding.inflate(layoutInflater, sections, true).run {
                    addSection(type, "血糖", ctlXueTangTabLayout, tvXueTangSelectTime, tvDataContrastList, mRecycle, xueTangAdapter, mLineChartList)
                }
                "2" -> ItemProfPlanExecDataXueyaBinding.inflate(layoutInflater, sections, true).run {
                    addSection(type, "血压", ctlXueYaTabLayout, tvXueYaSelectTime, tvDataContrastList, mRecycle, xueYaAdapter, mLineChartList)
                }
                "3" -> ItemProfPlanExecDataTizhiBinding.inflate(layoutInflater, sections, true).run {
                    // Type 3 passes two charts and type 5 passes four, matching the number of
                    // chart lists setTrend builds for those types.
                    addSection(type, "体脂", ctlTiZhiTabLayout, tvTiZhiSelectTime, tvDataContrastList, mRecycle, tiZhongAdapter, mLineChartList, mBMILineChartList)
                }
                "4" -> ItemProfPlanExecDataNiaosuanBinding.inflate(layoutInflater, sections, true).run {
                    addSection(type, "尿酸", ctlNiaoSuanTabLayout, tvNiaoSuanSelectTime, tvDataContrastList, mRecycle, niaoSuanAdapter, mLineChartList)
                }
                "5" -> ItemProfPlanExecDataXuezhiBinding.inflate(layoutInflater, sections, true).run {
                    addSection(
                        type, "血脂", ctlXueZhiTabLayout, tvXueZhiSelectTime, tvDataContrastList, mRecycle, xueZhiAdapter,
                        lineChart.dgcLineChartList, lineChart.gyszLineChartList, lineChart.gmdzdbLineChartList, lineChart.dmdzdbLineChartList
                    )
                }
            }
        }
        // Runs after every section is registered, so each type present gets its own trend request.
        loadData()
    }

    private fun addSection(
        type: String, title: String, tabLayout: CommonTabLayout, selectTimeTv: TextView, listTv: TextView,
        recycle: RecyclerView, adapter: BaseAdapter<HealthDataBean>, vararg lineCharts: LineChart
    ) {
        // The tabs are 日, 周, 月 in that order, and each uses the same icon whether selected or not.
        tabLayout.setTabData(mTabTitles.mapTo(ArrayList<CustomTabEntity>()) {
            TabEntity(it, R.drawable.core_delete_icon, R.drawable.core_delete_icon)
        })
        // The tag carries the type code and the text starts at today's date.
        selectTimeTv.tag = type
        selectTimeTv.text = recentlyDayDate
        tabLayout.setOnTabSelectListener(ProfessionalPlanExecDataFragTabSelectListener(tabLayout, this, selectTimeTv, type.toInt()))
        recycle.layoutManager = LinearLayoutManager(requireContext())
        recycle.adapter = adapter
        listTv.text = "数据列表"
        listTv.setOnClickListener {
            // The shared bundle is cleared first, so the list screen gets only these four extras
            // and none from an earlier launch.
            bundle.clear()
            bundle.putString(DataManageTypeAct.exceptionKey, title)
            bundle.putString(DataManageTypeAct.dataType, type)
            bundle.putString("userId", userId)
            bundle.putString("planId", id)
            RouteManager.goAct(ARouterUrl.DATAMANAGE_TYPE_ACT, bundle)
        }
        charts[type] = lineCharts.toList()
        adapters[type] = adapter
        // Each rebuilt section starts at trend type 1, which setTrend labels with hour and minute.
        map[type] = 1
    }

    private fun loadData() {
        // One records request covers all sections; the observer splits the result by type.
        mViewModel.executeDataDetail(id, null, "2", 1, "", "")
        for (type in charts.keys) {
            // Each section asks with its last picked trend type, falling back to 1, always for
            // today's date.
            mViewModel.executeDataTrend(id, map[type] ?: 1, type, recentlyDayDate)
        }
    }

    override fun observer() {
        mViewModel.getDataListOb.observe(this) {
            // Missing data gives an empty list, which empties every section's list.
            val records = it.data?.records.orEmpty()
            adapters.forEach { (type, adapter) ->
                adapter.setNewInstance(records.filter { bean -> bean.dataType.toString() == type }.toMutableList())
            }
        }
        mViewModel.planTrendLiveData.observe(this) {
            // Points are sorted by time, oldest first. A type with no registered section is
            // ignored.
            it.forEach { (type, bean) -> charts[type]?.let { lineCharts -> setTrend(type, lineCharts, bean.list.sortedBy { item -> item.time.toLong() }) } }
        }
    }

    /**
     * Blood pressure draws high and low in one chart, body fat weight and BMI, blood lipid its four
     * values in four charts; the others their value.
     */
    private fun setTrend(type: String, lineCharts: List<LineChart>, list: List<RecentlyHealthBean.ChartList>) {
        // The outer list holds one entry per chart and each inner list one line within that chart.
        // Type 2 gives one chart with high and low lines, and type 5 gives four charts of one line
        // each.
        val values: List<List<(RecentlyHealthBean.ChartList) -> Float>> = when (type) {
            "2" -> listOf(listOf({ it.high }, { it.low }))
            "3" -> listOf(listOf { it.dataValue }, listOf { it.bmi })
            "5" -> listOf(listOf { it.tc }, listOf { it.tg }, listOf { it.hdl }, listOf { it.ldl })
            else -> listOf(listOf { it.dataValue })
        }
        // time is in seconds, hence × 1000. Trend type 1 is labelled HH:mm and every other type
        // MM-dd.
        val labels = list.map { TimeUtils.millis2String(it.time.toLong() * 1000, if (map[type] == 1) "HH:mm" else "MM-dd") }
        // A line's colour comes from its position within its chart, so the first line uses col_41c
        // and the second col_e0b.
        val colors = intArrayOf(R.color.col_41c, R.color.col_e0b)
        lineCharts.forEachIndexed { index, chart ->
            chart.clear()
            chart.description.isEnabled = false
            chart.setNoDataText(getString(R.string.line_chart_not_data))
            if (list.isNotEmpty()) {
                // Points are placed at their index in the sorted list, and this formatter maps an
                // index back to its time label. Values outside the list get an empty label.
                chart.xAxis.valueFormatter = IAxisValueFormatter { value, _ -> labels.getOrElse(value.toInt()) { "" } }
                // A step of 1 keeps the axis from labelling fractional positions, which would
                // repeat a time.
                chart.xAxis.granularity = 1f
                chart.data = LineData(values[index].mapIndexed { n, value ->
                    LineDataSet(list.mapIndexed { x, item -> Entry(x.toFloat(), value(item)) }, "").apply {
                        color = ContextCompat.getColor(requireContext(), colors[n])
                        setDrawValues(false)
                    }
                })
            }
            chart.invalidate()
        }
    }

    /**
     * Records added, edited or deleted for the plan reload the sections.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlanDetailEvent(event: PlanDetailEvent) {
        loadData()
    }
}
