/*
 * Shows an appointments screen with a title bar, a tab strip and a ViewPager2 of five pages, and
 * keeps the selected tab and the visible page in step in both directions. initView sets up the
 * title bar first, then calls initTab before initVp2, so the tabs already exist when the pager's
 * page callback looks them up by index.
 */
package com.weltero.server.act

import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.act.IBaseAct
import com.weltero.base.vp2.VpAdapter
import com.weltero.server.R
import com.weltero.server.databinding.ActMyAppointmentBinding
import com.weltero.server.frag.WattingFrag

class MyAppointmentAct : IBaseAct() {

    val binding: ActMyAppointmentBinding by lazy {
        ActMyAppointmentBinding.inflate(layoutInflater)
    }
    /**
     * Each entry becomes one tab, in array order. The page callback looks up a tab at every pager
     * position, so there must be at least as many entries here as pages in listFrag.
     */
    val reportArray by lazy {
        resources.getStringArray(R.array.appointment_array)
    }

    /**
     * Five separate WattingFrag instances, one per page. The list is only built when initVp2 hands
     * it to the adapter.
     */
    val listFrag by lazy {
        listOf(
            WattingFrag(), WattingFrag(), WattingFrag(), WattingFrag(), WattingFrag()
        )
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = getString(R.string.my_appoint)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        initTab()
        initVp2()
    }

    private fun initTab() {
        for (i in reportArray) {
            val tab = binding.xTablayout.newTab()
            tab.text = i
            binding.xTablayout.addTab(tab)
        }

        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // Tab positions follow the order in which initTab added them, so a tab's position
                // is also the page index.
                binding.mVp2.currentItem = tab!!.position
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {}
            override fun onTabReselected(tab: XTabLayout.Tab?) {}

        })
    }

    private fun initVp2() {
        binding.mVp2.adapter = VpAdapter(listFrag, this)
        // Keeps up to two pages on each side of the current one alive.
        binding.mVp2.offscreenPageLimit = 2
        binding.mVp2.currentItem = 0
        binding.mVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A swipe selects the matching tab. That fires onTabSelected, which sets
                // currentItem to the page that is already shown.
                binding.xTablayout.getTabAt(position)!!.select()
            }
        })
    }
}
