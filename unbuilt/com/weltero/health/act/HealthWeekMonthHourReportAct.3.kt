package com.weltero.health.act

import android.util.Log
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import com.weltero.base.act.BaseVmAct
import com.weltero.health.vm.ReportVm

// Excerpt of HealthWeekMonthHourReportAct. This part holds the scroll handler that keeps the
// tab bar in step with the scrolled content. It relies on these members declared in other parts:
//   val binding: ActHealthWeekMonthHourReportBinding
//   private fun getTabPosition(listPosition: Int): Int
//   private fun getListPosition(title: Int): String
class HealthWeekMonthHourReportAct : BaseVmAct<ReportVm>() {

    private var isScrollTable = true //是否是移动的tab
    private var isSelectTable = false //切换关闭标题移动的循环监听,否则多次监听会多次回调
    /**
     * While this is empty, the scroll handler does nothing.
     */
    private val mTitless: MutableList<String> = mutableListOf()

    private fun mListener() {
        //监听滚动通知tab切换
        binding.nestedScrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (mTitless.size > 0 && !isSelectTable) {
                Log.e("mTag", "移动的$scrollY")
                // This is true only while this handler may be selecting tabs, and it is cleared at
                // the end of the handler.
                isScrollTable = true
                // This is read once per scroll event. Each branch calls select() only when the tab
                // differs, so scrolling within one section does not reselect its tab on every
                // event.
                var tabPositions = binding.xTablayout.selectedTabPosition
                // Sections are tested from the bottom of the page upward, so the first match is
                // the lowest section whose top has scrolled past. Every top is compared in the
                // same coordinates as scrollY, so reordering these branches would let an upper
                // section always win.
                if (scrollY >= binding.mLinAllInfo.top) {
                    //报告单
                    if (tabPositions != mTitless.size - 1) {
                        // The last two tabs are fixed to the report and statistics sections. The
                        // tabs between them come from mRecycle1 children through getTabPosition.
                        binding.xTablayout.getTabAt(mTitless.size - 1)?.select()
                    }
                } else if (scrollY >= binding.clStatistics.top) {
                    //数据分析
                    if (tabPositions != mTitless.size - 2) {
                        binding.xTablayout.getTabAt(mTitless.size - 2)?.select()
                    }
                } else if (scrollY >= binding.mRecycle1.top) {
                    // Children of mRecycle1 are tested from the last one upward. A child's top is
                    // relative to mRecycle1, so mRecycle1.top is added to compare it with scrollY.
                    // The "> 0" guard means child 0 is never matched here and is left to the final
                    // else.
                    if (binding.mRecycle1.childCount - 1 > 0 && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 1].top) {
                        //底部第一个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 1)) {
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 1))?.select()
                        }
                    } else if (binding.mRecycle1.childCount - 2 > 0 && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 2].top) {
                        //底部第2个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 2)) {
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 2))?.select()
                        }
                    } else if (binding.mRecycle1.childCount - 3 > 0 && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 3].top) {
                        //底部第3个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 3)) {
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 3))?.select()
                        }
                    } else if (binding.mRecycle1.childCount - 4 > 0 && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 4].top) {
                        //底部第4个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 4)) {
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 4))?.select()
                        }
                    } else if (binding.mRecycle1.childCount - 5 > 0 && getListPosition(binding.mRecycle1.childCount - 5) != "西医指导" && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 5].top) {
                        //底部第5个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 5)) {
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 5))?.select()
                        }
                    } else if (binding.mRecycle1.childCount - 5 > 0 && getListPosition(binding.mRecycle1.childCount - 5) == "西医指导" && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 5].top) {
                        //底部第6个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 6)) {
                            // When the child at childCount - 5 is titled "西医指导", reaching it
                            // selects the tab of the child before it (childCount - 6), not its own
                            // tab.
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 6))?.select()
                        }
                    } else if (binding.mRecycle1.childCount - 6 > 0 && getListPosition(binding.mRecycle1.childCount - 6) != "中医养生指导" && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 6].top) {
                        //底部第7个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 6)) {
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 6))?.select()
                        }
                    } else if (binding.mRecycle1.childCount - 6 > 0 && getListPosition(binding.mRecycle1.childCount - 6) == "中医养生指导" && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 6].top) {
                        //底部第8个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 7)) {
                            // Same one-step shift as above: a child titled "中医养生指导" selects the
                            // tab of the preceding child.
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 7))?.select()
                        }
                    } else if (binding.mRecycle1.childCount - 7 > 0 && getListPosition(binding.mRecycle1.childCount - 7) != "中医养生指导" && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 7].top) {
                        //底部第9个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 7)) {
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 7))?.select()
                        }
                    } else if (binding.mRecycle1.childCount - 7 > 0 && getListPosition(binding.mRecycle1.childCount - 7) == "中医养生指导" && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 7].top) {
                        //底部第8个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 8)) {
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 8))?.select()
                        }
                    } else if (binding.mRecycle1.childCount - 8 > 0 && scrollY >= binding.mRecycle1.top + binding.mRecycle1[binding.mRecycle1.childCount - 8].top) {
                        //底部第9个
                        if (tabPositions != getTabPosition(binding.mRecycle1.childCount - 8)) {
                            binding.xTablayout.getTabAt(getTabPosition(binding.mRecycle1.childCount - 8))?.select()
                        }
                    } else if (scrollY >= binding.mRecycle1.top + binding.mRecycle1[1].top) {
                        if (tabPositions != getTabPosition(1)) {
                            binding.xTablayout.getTabAt(getTabPosition(1))?.select()
                        }
                    } else if (scrollY >= binding.mRecycle1.top + binding.mRecycle1[3].top) {
                        if (tabPositions != getTabPosition(3)) {
                            binding.xTablayout.getTabAt(getTabPosition(3))?.select()
                        }
                    } else {
                        if (tabPositions != getTabPosition(0)) {
                            binding.xTablayout.getTabAt(getTabPosition(0))?.select()
                        }
                    }
                } else if (scrollY >= binding.child.llApparatusTitle.top) {
                    //设备列表
                    if (tabPositions != 0) {
                        // The device list, trend chart and report info sections all share tab 0.
                        binding.xTablayout.getTabAt(0)?.select()
                    }
                } else if (scrollY >= binding.clChartTitle.top) {
                    //趋势图
                    if (tabPositions != 0) {
                        binding.xTablayout.getTabAt(0)?.select()
                    }
                } else if (scrollY >= binding.clUserTitle.top) {
                    //报告信息
                    if (tabPositions != 0) {
                        binding.xTablayout.getTabAt(0)?.select()
                        // Besides selecting tab 0, this moves the tab strip back to its start.
                        binding.xTablayout.setScrollPosition(0, 0f, true);
                    }
                }
                isScrollTable = false
            }
        })
    }
}
