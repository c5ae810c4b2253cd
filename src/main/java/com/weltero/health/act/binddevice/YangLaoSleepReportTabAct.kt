/*
 * Hosts day, week and month sleep report pages for one user and device in a ViewPager under a tab
 * strip. The tabs are built from a string array, and the pages are three fragments given the
 * intent's userId and deviceId. Two listeners keep the tabs and pages in step: selecting a tab
 * moves the pager, and swiping to a page selects the tab at the same index. Tab i and page i must
 * therefore stand for the same report.
 */
package com.weltero.health.act.binddevice

import android.view.View

import androidx.viewpager.widget.ViewPager

import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.act.IBaseAct
import com.weltero.health.R
import com.weltero.health.databinding.ActYangLaoSleepReportTabBinding
import com.weltero.health.fragment.binddevicedata.YangLaoSleepReportDayFrag
import com.weltero.health.fragment.binddevicedata.YangLaoSleepReportMonthFrag
import com.weltero.health.fragment.binddevicedata.YangLaoSleepReportWeekFrag
import com.weltero.health.weight.vp2.MyVpAdapter

class YangLaoSleepReportTabAct : IBaseAct() {

    private val binding by lazy { ActYangLaoSleepReportTabBinding.inflate(layoutInflater) }

    private var userId: String? = null

    private var deviceId: String? = null

    private val reportArray by lazy {
        resources.getStringArray(R.array.yang_lao_sleep_report_tab)
    }

    // 日、周、月报告页
    private val listFrag by lazy {
        // The list is built lazily on first read in initVp2, so userId and deviceId must already
        // hold the intent values by then; a missing extra makes the !! throw.
        listOf(
            YangLaoSleepReportDayFrag.newInstance(userId!!, deviceId!!, 1),
            YangLaoSleepReportWeekFrag.newInstance(userId!!, deviceId!!, 2),
            YangLaoSleepReportMonthFrag.newInstance(userId!!, deviceId!!, 3)
        )
    }

    override fun setLayout(): View = binding.root

    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId")
        deviceId = intent.getStringExtra("deviceId")
    }

    override fun initView() {
        super.initView()
        val mView = binding.title.mView
        statusBar(mView)
        binding.title.mTvTitle.text = "睡眠报告"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        initTab()
        initVp2()
    }

    private fun initTab() {
        reportArray.forEach {
            val tab = binding.xTablayout.newTab()
            tab.text = it
            binding.xTablayout.addTab(tab)
        }

        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // The tab index is used directly as the page index, so the order of the string
                // array must match the order of listFrag.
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
        // With three pages, a limit of 2 keeps every page alive whichever one is shown, so
        // switching tabs does not recreate the fragments.
        binding.mVp2.offscreenPageLimit = 2
        binding.mVp2.currentItem = 0
        binding.mVp2.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val tabAt = binding.xTablayout.getTabAt(position)
                // The !! throws if the string array has fewer entries than there are pages.
                tabAt!!.select()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }


}
