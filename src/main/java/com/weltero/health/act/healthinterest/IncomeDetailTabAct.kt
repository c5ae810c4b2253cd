/*
 * Shows an income detail screen as four swipeable list pages under a row of tabs. Each page is an
 * IncomeDetailListFrag for an index from 0 to 3, and every page is given the "time" extra. A tab
 * listener moves the pager and a page listener selects the matching tab, so taps and swipes keep
 * both views on the same position.
 */
package com.weltero.health.act.healthinterest

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.health.R
import com.weltero.health.act.healthinterest.fragment.IncomeDetailListFrag
import com.weltero.health.databinding.ActIncomeDetailBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.health.weight.vp2.MyVpAdapter

class IncomeDetailTabAct : BaseVmAct<RightsAndinterestsVm>() {
    private val binding by lazy { ActIncomeDetailBinding.inflate(layoutInflater) }
    private var timeStr: String? = ""
    private val tabContentList by lazy {
        resources.getStringArray(R.array.income_detail_tab)
    }
    /**
     * Being lazy, the fragments read timeStr only when first touched in initVp2, so the "time"
     * extra must be stored before initVp2 runs or every page gets the empty default.
     */
    private val listFrag by lazy {
        listOf(
            IncomeDetailListFrag.newInstance(0, timeStr),
            IncomeDetailListFrag.newInstance(1, timeStr),
            IncomeDetailListFrag.newInstance(2, timeStr),
            IncomeDetailListFrag.newInstance(3, timeStr)
        )
    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        timeStr = intent.getStringExtra("time")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "收益明细"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        initTab()
        initVp2()
    }

    override fun liveObserver() {

    }

    private fun initTab() {
        for (content in tabContentList) {
            val tab = binding.xTablayout.newTab()
            tab.text = content
            binding.xTablayout.addTab(tab)
        }
        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                binding.mVp2.currentItem = tab!!.position
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }
        })
    }

    private fun initVp2() {
        binding.mVp2.adapter = MyVpAdapter(listFrag, this)
        // With four pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate a list.
        binding.mVp2.offscreenPageLimit = 3
        binding.mVp2.currentItem = 0
        binding.mVp2.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // getTabAt is asserted non-null, so the string array must hold at least as many
                // tabs as there are pages.
                binding.xTablayout.getTabAt(position)!!.select()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }
}
