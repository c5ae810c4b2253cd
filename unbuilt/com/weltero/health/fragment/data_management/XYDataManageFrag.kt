package com.weltero.health.fragment.data_management

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weltero.base.fragment.BaseFragList
import com.weltero.base.weight.TipDialog
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeSelectCompare
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.health.R
import com.weltero.health.databinding.ActXyDataManageBinding
import com.weltero.health.vm.DataManageVm
import com.weltero.health.weight.AddDataDialog
import com.weltero.network.model.DataManageTendencyBean
import com.weltero.network.model.HealthDataManageRecentlyBean
import com.weltero.network.model.UserHealthDbpPlanBean
import com.weltero.network.model.XYaDataManageChartBean
import java.util.ArrayList
import java.util.Date

//血压
class XYDataManageFrag : BaseFragList<DataManageVm>() {

    internal val binding by lazy { ActXyDataManageBinding.inflate(layoutInflater) }

    private var titleStr: String = ""
    var pageType = ""
    private var dayDate = ""
    private var weekDate = ""
    private var mouthDate = ""
    private var yearDate = ""

    private var recentlyDayDate = ""
    private var recentlyWeekDate = ""
    private var recentlyMouthDate = ""
    private var recentlyYearDate = ""

    private var recentlyType = 1

    internal var type = 1
    private var week = 1
    private var xyWeek = 1
    var id_2 = ""
        private set

    private val mTabEntities = ArrayList<CustomTabEntity>()

    private val mTitles: Array<String> by lazy { createMTitles() }

    private val weeker: Array<String> by lazy { createWeeker() }

    private val imageIds: Array<Int> by lazy { createImageIds() }
    private lateinit var weekWheelView: WheelView
    private lateinit var xyWeekWheelView: WheelView


    private val xyTimeSelect: TimeSelectCompare by lazy { createXyTimeSelect() }


    private val timeSelect: TimeSelectCompare by lazy { createTimeSelect() }

    private val timeMonthSelect: TimeSelectCompare by lazy { createTimeMonthSelect() }

    private val xyTimeMonthSelect: TimeSelectCompare by lazy { createXyTimeMonthSelect() }

    private val timeYearSelect: TimeSelectCompare by lazy { createTimeYearSelect() }

    private val xyTimeYearSelect: TimeSelectCompare by lazy { createXyTimeYearSelect() }


    private val timeSelectCompare: TimeSelectCompare by lazy { createTimeSelectCompare() }

    private val timeMonthSelectCompare: TimeSelectCompare by lazy { createTimeMonthSelectCompare() }

    private val timeYearSelectCompare: TimeSelectCompare by lazy { createTimeYearSelectCompare() }


    /**
     * `requireContext()` throws if the fragment is not attached when this dialog is first used.
     * The same applies to `xyBottomSheetDialog`.
     */
    private val bottomSheetDialog: BottomSheetDialog by lazy { BottomSheetDialog(requireContext()) }

    private val xyBottomSheetDialog: BottomSheetDialog by lazy { BottomSheetDialog(requireContext()) }

    private val mAdapter by lazy { createMAdapter() }

    private var list: List<DataManageTendencyBean.Model> = ArrayList()
    private var listCompare: List<DataManageTendencyBean.Model> = ArrayList()


    private var chartLineList: List<XYaDataManageChartBean> = ArrayList()


    private val scalePercent = 0.13333334f

    private var lineValue = ArrayList<Entry>()
    private var lineValueCompare = ArrayList<Entry>()

    private var lineValueLow = ArrayList<Entry>()
    private var lineValueCompareLow = ArrayList<Entry>()

    private var barValue = ArrayList<BarEntry>()
    private var barValueCompare = ArrayList<BarEntry>()

    private var barValueLow = ArrayList<BarEntry>()
    private var barValueCompareLow = ArrayList<BarEntry>()

    private var lineList = ArrayList<Entry>()
    private var lineListCompare = ArrayList<Entry>()

    private val respiratoryRespCandleList = ArrayList<CandleEntry>()
    private val respiratoryRespCandleColorList = ArrayList<Int>()

    private var lineListData: List<HealthDataManageRecentlyBean.Model> = ArrayList()

    private var highList = ArrayList<String>()
    private var highListTime = ArrayList<String>()

    private var lowList = ArrayList<String>()
    private var lowListTime = ArrayList<String>()
    private var deviceNo = ""


    //测量方案
    private val measurePlanListAdapter by lazy { createMeasurePlanListAdapter() }
    private val planList: MutableList<UserHealthDbpPlanBean.Date> = ArrayList()

    //绑定设备弹窗
    private val bindDeviceDialogBind: TipDialog by lazy {
        // The message is built on first access only. A `deviceNo` assigned after the dialog is
        // first shown never reaches its text.
        TipDialog(
            requireActivity(),
            "您已绑定物联网设备，设备号：" + deviceNo + "，请开始测量，测量完成数据将自动上传",
            false,
            "",
            "知道了",
            false,
            "温馨提示",
            true
        ) {}
    }


    //添加数据弹窗
    private val tipDialog: AddDataDialog by lazy {
        // `pageType` is read when the dialog is first created. Touching `tipDialog` before
        // `initData` runs would give it an empty type.
        AddDataDialog(
            requireContext(),
            pageType,
            { value1, value2, value3, value4, value5, value6, value7, value8 ->
                mViewModel.addHealthData(value1, value2, value3, value4, value5, value6, value7, value8)
            },
            {}
        )
    }

    private val icons = arrayOf(
        R.mipmap.shuzhuangtu,
        R.mipmap.ic_shuzhuangtu_yixuan,
        R.mipmap.ic_zhexiant,
        R.mipmap.zhexiant_yixuan
    )

    override fun setLayout(): View = binding.root

    override fun setViewModel(): DataManageVm = DataManageVm()

    /**
     * `initData` replaces this value with the "id" argument whenever it runs after this call.
     */
    fun setId(id_2: String) {
        this.id_2 = id_2
    }

    override fun initData() {
        super.initData()
        // A missing argument makes `toString()` return the text "null" rather than null, so `id_2`
        // is never null here. The same holds for `titleStr` and `pageType` below.
        id_2 = arguments?.getString("id").toString()
        titleStr = arguments?.getString("titleStr").toString()
        pageType = arguments?.getString("pageType").toString()
    }

    override fun initView() {
        super.initView()
        // This runs first, so every chart shows the placeholder text until data is set.
        initChartNoData()
        val currentDay = Date()
        dayDate = TimeUtils.date2String(currentDay, "yyyy-MM-dd")
        // The recent-period dates start equal to the selected ones. Being strings, they change
        // independently afterwards.
        recentlyDayDate = dayDate
        // The label has the form "yyyy-MM-dd至yyyy-MM-dd", where the second date is today.
        weekDate = TimeUtils.date2String(getDateAdd(6), "yyyy-MM-dd") + "至" + dayDate
        recentlyWeekDate = weekDate
        mouthDate = TimeUtils.date2String(currentDay, "yyyy-MM")
        recentlyMouthDate = mouthDate
        yearDate = TimeUtils.date2String(currentDay, "yyyy")
        recentlyYearDate = yearDate
        initTab()
        initOnClick()
        setTimeSelect()
        initBottomDialog()
        xyInitBottomDialog()
        // 只有查看本人数据时显示测量方案
        if (id_2 == MMkvHelper.getLong("user_id").toString()) {
            initMeasurePlan()
        }
    }

    private fun initMeasurePlan() {
        binding.llMeasurePlan.visibility = View.VISIBLE
        mViewModel.getUserHealhDbpPlan()
        val manager = LinearLayoutManager(requireActivity())
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvMeasurePlan.layoutManager = manager
        binding.rvMeasurePlan.adapter = measurePlanListAdapter
        binding.hiMeasurePlanIndicator.bindRecyclerView(binding.rvMeasurePlan)
        // 默认一周七天的方案
        for (day in 1..7) {
            planList.add(UserHealthDbpPlanBean.Date(0, day.toString()))
        }
        measurePlanListAdapter.setNewInstance(planList)
        // With the seven default days this is 7 > 5, so the indicator is always visible at this
        // point.
        if (planList.size > 5) {
            binding.hiMeasurePlanIndicator.visibility = View.VISIBLE
        } else {
            binding.hiMeasurePlanIndicator.visibility = View.GONE
        }
    }

    private fun initChartNoData() {
        binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        binding.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBarChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        binding.mLineChartList.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChartList.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        binding.mLineChartTwo.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChartTwo.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        binding.mBarChartTwo.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBarChartTwo.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
        binding.ccKCChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.ccKCChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.col_455))
    }

}
