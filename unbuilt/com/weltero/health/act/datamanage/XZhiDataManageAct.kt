package com.weltero.health.act.datamanage

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weltero.base.act.BaseListAct
import com.weltero.common.TimeSelectCompare
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.health.R
import com.weltero.health.databinding.ActXzhiDataManageBinding
import com.weltero.health.util.HealthDateAndTimeUtils
import com.weltero.health.vm.DataManageVm
import com.weltero.health.weight.AddDataDialog
import com.weltero.network.model.BloodLipidDataBean
import com.weltero.network.model.XZhiDataManageChartBean
import com.weltero.network.model.XZhiRecentlyChartBean

class XZhiDataManageAct : BaseListAct<DataManageVm>() {
    val binding by lazy { ActXzhiDataManageBinding.inflate(layoutInflater) }

    override fun setLayout(): View {
        return binding.root
    }

    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
    private val mTitles by lazy { arrayOf("日", "周", "月", "年") }
    private val timeSelect by lazy { TimeSelectCompare() }
    private val timeMonthSelect by lazy { TimeSelectCompare() }
    private val timeYearSelect by lazy { TimeSelectCompare() }
    private val timeSelectCompare by lazy { TimeSelectCompare() }
    private val timeMonthSelectCompare by lazy { TimeSelectCompare() }
    private val timeYearSelectCompare by lazy { TimeSelectCompare() }
    private val bottomSheetDialog by lazy { BottomSheetDialog(this@XZhiDataManageAct) }

    fun initBottomDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_layout, null)
        bottomSheetDialog.setContentView(view)
        weekWheelView = view.findViewById(R.id.wheelView)
        weekWheelView?.setCyclic(false)
        val buildList =
            HealthDateAndTimeUtils.buildWeekLower26(null)
        // The first entry from buildWeekLower26 is dropped, so the wheel never offers it; on an
        // empty list removeAt(0) throws.
        buildList.removeAt(0)
        weekWheelView?.adapter = ArrayWheelAdapter(buildList)
        // 设置弹框的展开高度
        val peekHeight = (resources.displayMetrics.heightPixels * 0.6).toInt()
        bottomSheetDialog.behavior.setPeekHeight(peekHeight)
        // With hiding turned off, dragging down cannot dismiss the sheet, so it closes only
        // through the two buttons or the dialog's own dismissal.
        bottomSheetDialog.behavior.isHideable = false
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val tvAgo = view.findViewById<TextView>(R.id.cancel_button)
        val tvAfter = view.findViewById<TextView>(R.id.confirm_button)
        tvAgo.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        tvAfter.setOnClickListener {
            // The confirm click does nothing until initBottomDialog has assigned the wheel.
            val wheelView = weekWheelView ?: return@setOnClickListener
            val selectedItem = wheelView.adapter.getItem(wheelView.currentItem)
            //判断是对比还是加号，1是代表加号，触发的弹框
            if (week == 1) {
                binding.tvTendencySelectDate.text = selectedItem.toString()
                binding.lineBarChart.tvShowDate.text = selectedItem.toString()
                weekDate = binding.tvTendencySelectDate.text.toString()
                // Both the shown and the hidden date are sent, so the request always carries the
                // current pair, whichever one just changed.
                mViewModel.interceptingDate(
                    id_2,
                    type,
                    pageType,
                    binding.lineBarChart.tvShowDate.text.toString(),
                    binding.lineBarChart.tvHideDate.text.toString()
                )

            } else {
                binding.tvTendencyComparisonDate.text = selectedItem.toString()
                binding.lineBarChart.tvHideDate.text = selectedItem.toString()
                mViewModel.interceptingDate(
                    id_2,
                    type,
                    pageType,
                    binding.lineBarChart.tvShowDate.text.toString(),
                    binding.lineBarChart.tvHideDate.text.toString()
                )

            }
            bottomSheetDialog.dismiss()
        }
    }

    val adapter by lazy { XZhiDataManageListAdapter() }
    private val compareAdapter by lazy { XZhiCompareDataListAdapter() }
    private val weeker by lazy {
        arrayOf(
            "周日", "周一", "周二", "周三",
            "周四", "周五", "周六"
        )
    }
    private var weekWheelView: WheelView? = null


    // region 血脂
    lateinit var ldlList: List<BloodLipidDataBean.ModelBean>
    private lateinit var ldlListCompare: List<BloodLipidDataBean.ModelBean>
    lateinit var hdlList: List<BloodLipidDataBean.ModelBean>
    private lateinit var hdlListCompare: List<BloodLipidDataBean.ModelBean>
    lateinit var tgList: List<BloodLipidDataBean.ModelBean>
    private lateinit var tgListCompare: List<BloodLipidDataBean.ModelBean>
    lateinit var tcList: List<BloodLipidDataBean.ModelBean>
    private lateinit var tcListCompare: List<BloodLipidDataBean.ModelBean>
    private var zdgcLineList = ArrayList<Entry>()
    private var gyszLineList = ArrayList<Entry>()
    private var gmdzdbLineList = ArrayList<Entry>()
    private var dmdzdbLineList = ArrayList<Entry>()
    private var lineListData: List<XZhiRecentlyChartBean> = ArrayList()
    private var titleStr = ""
    private var pageType = ""
    private var dayDate = ""
    private var weekDate = ""
    private var mouthDate = ""
    private var yearDate = ""
    private var type = 1
    /**
     * 1 means the sheet was opened by the plus button; any other value means it was opened for
     * comparison.
     */
    private var week = 1
    private var id_2 = ""
    private val scalePercent = 0.13333334f
    private var chartLineList: List<XZhiDataManageChartBean> = ArrayList()

    //低密度
    var ldlLineValue = ArrayList<Entry>()
    var ldlLineValueCompare = ArrayList<Entry>()
    var ldlBarValue = ArrayList<BarEntry>()
    var ldlBarValueCompare = ArrayList<BarEntry>()

    //高密度
    var hdlLineValue = ArrayList<Entry>()
    var hdlLineValueCompare = ArrayList<Entry>()
    var hdlBarValue = ArrayList<BarEntry>()
    var hdlBarValueCompare = ArrayList<BarEntry>()

    //甘油三酯
    var tgLineValue = ArrayList<Entry>()
    var tgLineValueCompare = ArrayList<Entry>()
    var tgBarValue = ArrayList<BarEntry>()
    var tgBarValueCompare = ArrayList<BarEntry>()

    //总胆固醇
    var tcLineValue = ArrayList<Entry>()
    var tcLineValueCompare = ArrayList<Entry>()
    var tcBarValue = ArrayList<BarEntry>()
    var tcBarValueCompare = ArrayList<BarEntry>()

    /**
     * pageType is read once, on first access, so this dialog must not be touched before initData
     * has set pageType, or it keeps the empty string.
     */
    private val tipDialog: AddDataDialog by lazy {
        AddDataDialog(this@XZhiDataManageAct, pageType,
            { _, _, _, _, _, _, _, _ -> },
            { })
    }

    override fun initData() {
        super.initData()
        // getStringExtra gives null when the extra is absent, and toString() on null yields the
        // text "null", so these fields are never null but may hold "null".
        titleStr = intent.getStringExtra(DataManageTypeAct.exceptionKey).toString()
        pageType = intent.getStringExtra(DataManageTypeAct.dataType).toString()
        id_2 = intent.getStringExtra("userId").toString()
        binding.title.mTvTitle.setText(titleStr)
    }
}
