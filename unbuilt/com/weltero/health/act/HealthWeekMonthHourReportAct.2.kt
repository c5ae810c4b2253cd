package com.weltero.health.act

import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.health.R
import com.weltero.health.model.MyReportBean
import com.weltero.health.vm.ReportVm
import com.weltero.health.weight.GridLineItemDecoration
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HealthWeekMonthHourReportAct : BaseVmAct<ReportVm>() {

    private lateinit var titleName: String          //标题title
    lateinit var userId: String                     //用户id
    var isDemonstrate: Boolean = false              //是否为演示模式
    lateinit var index: ReportVm.ReportInfoType
    private var isEstimate: Boolean = false
    private val xiyiList = mutableListOf<MyReportBean>()
    private val mTitless = mutableListOf<String>()
    var isSelectTable: Boolean = false
    private var isScrollTable: Boolean = false
    private var launch: Job? = null

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        if (isDemonstrate) {
            binding.title.mTvTitle.text = "$titleName(演示模式)"
        } else {
            binding.title.mTvTitle.text = titleName
        }
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        //如果不是评估报告,可分享
        val mIvReight = binding.title.mIvReight
        mIvReight.visibility = if (isEstimate) GONE else VISIBLE
        mIvReight.setImageResource(R.mipmap.icon_share)
        mIvReight.setOnClickListener {
            // In demo mode the share dialog opens directly, with no share request.
            if (isDemonstrate) {
                shareDialogBind.show()
                return@setOnClickListener
            }
            mViewModel.shareRecordRequest()
        }


        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // Skips tabs picked by the scroll listener, so only a user tap scrolls the page.
                if (!isScrollTable) {
                    Log.e("mTag", "选择的" + tab?.position!!)
                    // Stops the scroll listener from re-selecting tabs while the smooth scroll
                    // below is still moving.
                    isSelectTable = true
                    // Cancels the pending reset from an earlier tap, so a quick second tap still
                    // gets a full one-second window.
                    launch?.cancel()
                    // falls back to the first item when no title matches
                    val indexOf = xiyiList.indexOfFirst {
                        mTitless[tab.position] == it.name
                    }.coerceAtLeast(0)
                    // Indexing mRecycle1 throws when it has no children, so nothing scrolls until
                    // its items are laid out.
                    if (binding.mRecycle1.childCount > 0) {
                        //滚动距离上部分距离
                        val scrollDy = binding.mRecycle1.top
                        //滚动距离下部分距离
                        val top = binding.mRecycle1[indexOf].top
                        // Recycler-based sections scroll to the recycler's top plus the child's
                        // top; e.g. recycler at 800 and child at 300 gives 1100. The other
                        // sections use their own view's top.
                        when (mTitless[tab.position]) {
                            "器官功能分析" -> {
                                binding.scrollView.smoothScrollTo(0, binding.clUserTitle.top)
                            }
                            "健康状态趋势" -> {
                                binding.scrollView.smoothScrollTo(0, binding.clUserTitle.top)
                            }
                            "用户信息" -> {
                                binding.scrollView.smoothScrollTo(0, binding.clUserTitle.top)
                            }
                            "运动指导" -> {
                                binding.scrollView.smoothScrollTo(0, scrollDy + top)
                            }
                            "饮食指导" -> {
                                binding.scrollView.smoothScrollTo(0, scrollDy + top)
                            }
                            "睡眠方案建议" -> {
                                binding.scrollView.smoothScrollTo(0, scrollDy + top)
                            }
                            "营养方案建议" -> {
                                binding.scrollView.smoothScrollTo(0, scrollDy + top)
                            }
                            "中医分析" -> {
                                binding.scrollView.smoothScrollTo(0, scrollDy + top)
                            }
                            "西医分析" -> {
                                binding.scrollView.smoothScrollTo(0, scrollDy + top)
                            }
                            "中医养生指导" -> {
                                binding.scrollView.smoothScrollTo(0, scrollDy + top)
                            }
                            "西医指导" -> {
                                binding.scrollView.smoothScrollTo(0, scrollDy + top)
                            }
                            "统计分析" -> {
                                binding.scrollView.smoothScrollTo(0, binding.clStatistics.top)
                            }
                            "综合分析" -> {
                                binding.scrollView.smoothScrollTo(0, binding.mLinAllInfo.top)
                            }
                            else -> {
                            }
                        }
                    }
                    // After one second the scroll listener resumes syncing the tab to the scroll
                    // position.
                    launch = GlobalScope.launch {
                        delay(1000L)
                        isSelectTable = false
                    }
                }
            }


            override fun onTabUnselected(p0: XTabLayout.Tab?) {
            }

            override fun onTabReselected(p0: XTabLayout.Tab?) {
            }

        })
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (!isSelectTable) {
                // The first matching branch wins, so the section with the larger top must be
                // checked first. Anything above clStatistics counts as "用户信息".
                val title = when {
                    scrollY >= binding.mLinAllInfo.top -> "综合分析"
                    scrollY >= binding.clStatistics.top -> "统计分析"
                    else -> "用户信息"
                }
                // Titles not present in mTitless give -1, and the tab is left unchanged.
                val position = mTitless.indexOf(title)
                if (position >= 0) {
                    // keeps the tab listener from scrolling back
                    isScrollTable = true
                    binding.xTablayout.getTabAt(position)?.select()
                    // Cleared right away because select() runs the tab listener before it returns.
                    isScrollTable = false
                }
            }
        })


        // The time picker is only set up for non-estimate reports.
        if (!isEstimate) {
            initTimeSelect()
        }
        if (isDemonstrate) {
            // A demo month report shows llDemoTime in place of the normal time picker.
            if (index == ReportVm.ReportInfoType.Month) {
                binding.llDemoTime.visibility = VISIBLE
                binding.mLinTime.visibility = GONE
            }
        }
        if (isDemonstrate) {
            binding.tvGuid.text = "退出演示模式"
        } else {
            binding.tvGuid.visibility = GONE
            binding.vDemoShow.visibility = GONE
        }
        binding.tvGuid.setOnClickListener {
            finish()
        }
        binding.llB.setOnClickListener {
            // The arrow's selected flag stores the popup state. The popup shows when the flag is
            // cleared and is dismissed when the flag is set.
            if (binding.mIvArrowDown.isSelected) {
                binding.mIvArrowDown.isSelected = false
                popWindow.showAsDropDown(binding.llB)
                return@setOnClickListener
            } else {
                binding.mIvArrowDown.isSelected = true
                popWindow.backgroundAlpha(this, 1F)
                popWindow.dismiss()
                return@setOnClickListener
            }
        }
        popWindow.run {
            myPopWindow(this@HealthWeekMonthHourReportAct, R.layout.pop_report)
        }
        initHealthTrendTime()
        changeTopShape(R.color.col_9BDd, binding.status1)
        changeTopShape(R.color.col_9BD, binding.status2)
        changeTopShape(R.color.col_FDA481, binding.status3)
        changeTopShape(R.color.col_7b8, binding.status0)
        changeTopShape(R.color.col_EFF, binding.status4)
        initAnysisRecycle()
        initRecycle()
        initRecycleInfo()
        initBarChart()
        // Each report type requests the period shown in mTime's text, so the time views are set up
        // before this runs.
        when (index) {
            ReportVm.ReportInfoType.Week -> {
                mViewModel.getReportInfoNeW(index, binding.mTime.text.toString(), userId, isDemonstrate)
            }
            ReportVm.ReportInfoType.Month -> {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.MONTH, -1)
                mViewModel.getReportInfoNeW(
                    index, binding.mTime.text.toString(), userId, isDemonstrate
                )
            }
            ReportVm.ReportInfoType.Year -> {
                mViewModel.getReportInfoNeW(index, binding.mTime.text.toString(), userId, isDemonstrate)
            }
            else -> {
            }
        }
        binding.recyclerViewGridding.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerViewGridding.adapter = healthSignDataGriddingAdapter
        binding.recyclerViewGridding.addItemDecoration(GridLineItemDecoration(this))

    }
}
