/*
 * Hosts three report pages under a tab strip, each a HealthDataReportFrag built from the same user
 * id and health-manage list, differing only by the arguments 2, 3 and 4. Both values come from the
 * launching intent. initData must run before initView, because the lazy fragment list captures
 * them on first access in initVp2. Tab titles come from a string array resource. Choosing a tab
 * moves the pager and swiping selects the matching tab, both by position, so the array and the
 * fragment list must have the same length.
 */
package com.weltero.health.act

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.act.IBaseAct
import com.weltero.health.R
import com.weltero.health.databinding.ActHealthDataReportBinding
import com.weltero.health.fragment.HealthDataReportFrag
import com.weltero.health.weight.vp2.MyVpAdapter
import com.weltero.network.model.HealthManageListBean

/**
 * 简易版tablayout嵌套Fragment实现
 */
class HealthDataReportTabAct : IBaseAct() {
    private val binding by lazy { ActHealthDataReportBinding.inflate(layoutInflater) }

    override fun setLayout(): View {
        return binding.root
    }

    private var userId: String = ""
    /**
     * Stays empty when the intent carries no list extra.
     */
    private var healthManageList = ArrayList<HealthManageListBean>()
    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId").toString()
        if (intent.hasExtra("healthManageList"))
            healthManageList = intent.getParcelableArrayListExtra("healthManageList")!!

    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "健康报告"
        binding.title.mIvBack.setOnClickListener { finish() }
        initTab()
        initVp2()
    }

    private val reportArray: Array<String> by lazy {
        resources.getStringArray(R.array.health_data_report_tab)
    }

    /**
     * List order fixes page positions: pages 0, 1 and 2 get arguments 2, 3 and 4 and pair with
     * titles in reportArray order.
     */
    private val listFrag: List<HealthDataReportFrag> by lazy {
        listOf(
            HealthDataReportFrag.newInstance(userId, 2, healthManageList),
            HealthDataReportFrag.newInstance(userId, 3, healthManageList),
            HealthDataReportFrag.newInstance(userId, 4, healthManageList)
        )
    }

    private fun initTab() {
        for (it in reportArray) {
            val tab = binding.xTablayout.newTab()
            tab.setText(it)
            binding.xTablayout.addTab(tab)
        }
        binding.xTablayout.setOnTabSelectedListener(object :
            XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // The tab position is used directly as the page index.
                binding.mVp2.currentItem = tab!!.position
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {}

            override fun onTabReselected(tab: XTabLayout.Tab?) {}
        })
    }

    private fun initVp2() {
        binding.mVp2.adapter = MyVpAdapter(listFrag, this)
        // With three pages, a limit of 2 keeps every fragment alive whichever page is shown; from
        // page 0, pages 1 and 2 stay loaded.
        binding.mVp2.offscreenPageLimit = 2
        binding.mVp2.currentItem = 0
        binding.mVp2.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                val tabAt: XTabLayout.Tab? = binding.xTablayout.getTabAt(position)
                // Keeps the tab strip in step after a swipe; the pager is already on this page, so
                // setting it again from the tab listener does not move it.
                tabAt!!.select()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
