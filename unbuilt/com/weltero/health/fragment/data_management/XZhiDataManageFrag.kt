package com.weltero.health.fragment.data_management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.Constant
import com.weltero.common.TimeSelectCompare
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.health.R
import com.weltero.health.act.datamanage.XZhiCompareDataListAdapter
import com.weltero.health.act.datamanage.XZhiDataManageListAdapter
import com.weltero.health.databinding.ActXzhiDataManageBinding
import com.weltero.health.util.HealthDateAndTimeUtils
import com.weltero.health.vm.DataManageVm
import com.weltero.health.weight.AddDataDialog
import com.weltero.network.model.BloodLipidDataBean
import com.weltero.network.model.XZhiDataManageChartBean
import com.weltero.network.model.XZhiRecentlyChartBean
import java.util.ArrayList
import java.util.Date

class XZhiDataManageFrag : BaseFragList<DataManageVm>() {
    private var titleStr = ""
    internal var pageType  //数据管理类型
            : String? = ""
    private var dayDate //具体到按天的日期
            : String = ""
    private var weekDate //具体到按周的日期
            : String? = ""
    private var mouthDate //具体到按月的日期
            : String = ""
    private var yearDate //具体到按年的日期
            : String = ""
    internal var type: Int = 1 //时间界面选择：1按日2按周3按月4按年
    private var week = 1
    internal var id_2: String? = ""

    private var hdlList: List<BloodLipidDataBean.ModelBean?>? = null
    private var tcList: List<BloodLipidDataBean.ModelBean?>? = null
    private var tgList: List<BloodLipidDataBean.ModelBean?>? = null
    private var ldlList: List<BloodLipidDataBean.ModelBean?>? = null

    private var hdlListCompare: List<BloodLipidDataBean.ModelBean?>? = null
    private var tcListCompare: List<BloodLipidDataBean.ModelBean?>? = null
    private var tgListCompare: List<BloodLipidDataBean.ModelBean?>? = null
    private var ldlListCompare: List<BloodLipidDataBean.ModelBean?>? = null


    /**
     * Inflated on first access. setLayout() returning binding.root is normally that first access.
     */
    internal val binding by lazy { ActXzhiDataManageBinding.inflate(layoutInflater) }

    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val mTitles by lazy {
        mutableListOf(
            StringUtils.getString(R.string.tendency_record), StringUtils.getString(R.string.have_indicators)
        ).toTypedArray()
    }

    //在其他位置修改日期时的选择按日 日期选择器
    private val timeSelect by lazy { TimeSelectCompare() }

    //在其他位置修改日期时的选择按月 日期选择器
    private val timeMonthSelect by lazy { TimeSelectCompare() }

    //在其他位置修改日期时的选择按年 日期选择器
    private val timeYearSelect by lazy { TimeSelectCompare() }

    //本页面直接修改日期时的选择按日 日期选择器
    private val timeSelectCompare by lazy { TimeSelectCompare() }

    //本页面直接修改日期时的选择按月 日期选择器
    private val timeMonthSelectCompare by lazy { TimeSelectCompare() }

    //本页面直接修改日期时的选择按年 日期选择器
    private val timeYearSelectCompare by lazy { TimeSelectCompare() }

    private val bottomSheetDialog by lazy { BottomSheetDialog(requireContext()) }
    private var weekWheelView: WheelView? = null

    val adapter by lazy { XZhiDataManageListAdapter() }

    private val compareAdapter by lazy { XZhiCompareDataListAdapter() }

    private val weeker by lazy {
        // Language value 3 selects the English abbreviations. Because this is lazy, the choice is
        // fixed on first use and a later language change shows only after the fragment is
        // recreated.
        if (SPUtils.getInstance(Constant.APP).getInt(Constant.LANGUAGE, 0) == 3)
            arrayOf("Sun.", "Mon.", "Tues.", "Wed.", "Thur.", "Fri.", "Sat.")
        else
            arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    }

    private var zdgcLineList = ArrayList<Entry>()
    private var gyszLineList = ArrayList<Entry>()
    private var gmdzdbLineList = ArrayList<Entry>()
    private var dmdzdbLineList = ArrayList<Entry>()
    private var lineListData: List<XZhiRecentlyChartBean> = arrayListOf()

    /*-------------图-----------------*/
    private val scalePercent = 1f / 7.5f
    private var chartLineList: List<XZhiDataManageChartBean> = arrayListOf()
    private var ldlLineValue = ArrayList<Entry>()
    private var ldlLineValueCompare = ArrayList<Entry>()
    private var ldlBarValue = ArrayList<BarEntry>()
    private var ldlBarValueCompare = ArrayList<BarEntry>()
    private var hdlLineValue = ArrayList<Entry>()
    private var hdlLineValueCompare = ArrayList<Entry>()
    private var hdlBarValue = ArrayList<BarEntry>()
    private var hdlBarValueCompare = ArrayList<BarEntry>()
    private var tgLineValue = ArrayList<Entry>()
    private var tgLineValueCompare = ArrayList<Entry>()
    private var tgBarValue = ArrayList<BarEntry>()
    private var tgBarValueCompare = ArrayList<BarEntry>()
    private var tcLineValue = ArrayList<Entry>()
    private var tcLineValueCompare = ArrayList<Entry>()
    private var tcBarValue = ArrayList<BarEntry>()
    private var tcBarValueCompare = ArrayList<BarEntry>()

    private val tipDialog by lazy {
        // All eight callback values are ignored. After data is added, the dialog only re-runs the
        // query with the dates currently shown in the chart header.
        AddDataDialog(requireContext(), pageType, { _, _, _, _, _, _, _, _ ->
            mViewModel.interceptingDate(
                id_2, type, pageType, binding.lineBarChart.tvShowDate.text.toString(),
                binding.lineBarChart.tvHideDate.text.toString()
            )
        }, { })
    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): DataManageVm {
        return DataManageVm()
    }

    fun initBottomDialog() {
        //初始化 Bottom Sheet Dialog
        bottomSheetDialog.apply {
            // The parent is null, so layout params on the sheet layout's root are ignored.
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_sheet_layout, null)
            setContentView(view)

            // 初始化 WheelView
            weekWheelView = view.findViewById(R.id.wheelView)
            weekWheelView?.setCyclic(false) // 设置不循环显示

            // 创建 ArrayAdapter 的数据源
            val wheelData = HealthDateAndTimeUtils.buildWeekLower26(null).apply {
                // The first entry of the week list is dropped. removeAt(0) throws if the list
                // comes back empty.
                removeAt(0)
            }
            weekWheelView?.adapter = ArrayWheelAdapter(wheelData)

            //设置对话框的高度为屏幕高度的60%
            val desiredHeight = (resources.displayMetrics.heightPixels * 0.6).toInt()
            // The peek height is 60% of the screen height. For example, a 2400 px screen gives
            // 1440 px.
            behavior.peekHeight = desiredHeight

            //设置是否允许用户隐藏Bottom Sheet
            behavior.isHideable = false

            // The sheet opens fully expanded. With isHideable false it cannot be dragged away, so
            // the buttons close it through dismiss().
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val cancelButton = view.findViewById<TextView>(R.id.cancel_button)
            val confirmButton = view.findViewById<TextView>(R.id.confirm_button)
            // 处理取消按钮点击事件
            cancelButton.setOnClickListener {
                dismiss()
            }

            // 处理确定按钮点击事件
            confirmButton.setOnClickListener {
                // 处理当前选择的数据
                if (weekWheelView == null) return@setOnClickListener
                // getItem uses the wheel's current position. Its toString() is written into the
                // date text views, so the item text must stay in the format the query expects.
                val dataSource = weekWheelView!!.adapter
                val selectedItem = dataSource.getItem(weekWheelView!!.currentItem)
                // week == 1 means the sheet edits the primary date (tvShowDate). Any other value
                // edits the comparison date (tvHideDate). Only the primary branch updates
                // weekDate. Both branches re-query with both dates.
                if (week == 1) binding.apply {
                    tvTendencySelectDate.text = selectedItem.toString()
                    lineBarChart.tvShowDate.text = selectedItem.toString()
                    weekDate = tvTendencySelectDate.text.toString()
                    mViewModel.interceptingDate(
                        id_2, type, pageType, lineBarChart.tvShowDate.text.toString(),
                        lineBarChart.tvHideDate.text.toString()
                    )
                } else binding.apply {
                    tvTendencyComparisonDate.text = selectedItem.toString()
                    lineBarChart.tvHideDate.text = selectedItem.toString()
                    mViewModel.interceptingDate(
                        id_2, type, pageType, lineBarChart.tvShowDate.text.toString(),
                        lineBarChart.tvHideDate.text.toString()
                    )
                }

                dismiss()
            }
        }
    }

    /**
     * @description:初始化
     */
    override fun initView() {
        super.initView()
        initChartNoData()
        //时间界面初始化
        val date = Date()
        dayDate = TimeUtils.date2String(date, "yyyy-MM-dd")
        // The week range is "<start>至<end>", with today as the end.
        weekDate = "${TimeUtils.date2String(HealthDateAndTimeUtils.getDateAdd(6), "yyyy-MM-dd")}至$dayDate"
        mouthDate = TimeUtils.date2String(date, "yyyy-MM")
        yearDate = TimeUtils.date2String(date, "yyyy")

        // The date fields above are filled first, so the tab, picker and sheet setup below see
        // today's values. Each call needs the fragment attached, because the lazy dialogs call
        // requireContext().
        initTab()
        initOnClick()
        setTimeSelect()
        initBottomDialog()

    }

    override fun initData() {
        super.initData()
        // A missing argument becomes the text "null", not null, because Kotlin's toString() on a
        // null receiver returns "null". The same applies to titleStr and pageType below, so an
        // empty or null check on them will not catch a missing argument.
        id_2 = arguments?.getString("id").toString()
        titleStr = arguments?.getString("titleStr").toString()
        pageType = arguments?.getString("pageType").toString()
    }

}
