/*
 * Hosts three plan-list fragments in a ViewPager2 driven by a CommonTabLayout. initView builds the
 * fragments, giving each the user id read from the intent, and then wires the tab bar and the
 * pager so each keeps the other's current index in step. Swiping is turned off, so pages change
 * only through the tabs.
 */
package com.weltero.health.act.professionalplan

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.weltero.base.act.BaseVmAct
import com.weltero.base.vp2.VpAdapter
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.databinding.ActProfessionalPlanListBinding
import com.weltero.health.vm.ProfessionalPlanVm

class ProfessionalPlanListAct : BaseVmAct<ProfessionalPlanVm>() {

    val binding by lazy { ActProfessionalPlanListBinding.inflate(layoutInflater) }
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val mFragments = mutableListOf<Fragment>()
    private val mTitles = arrayOf("全部", "执行中", "已完成")
    private var userId = ""

    override fun setLayout(): LinearLayout = binding.root

    override fun initData() {
        super.initData()
        // If the extra is absent, toString on the null result gives the text "null", and that text
        // is passed to every fragment.
        userId = intent.getStringExtra("userId").toString()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)

        binding.title.mTvTitle.text = "服务计划"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        // The fragments must exist before initTab runs, because initTab builds the pager adapter
        // from mFragments.
        initFragment()
        initTab()
    }

    private fun initTab() {
        mTabEntities.clear()
        for (title in mTitles) {
            mTabEntities.add(
                TabEntity(
                    title,
                    R.drawable.core_delete_icon,
                    R.drawable.core_delete_icon
                )
            )
        }

        binding.commonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.commonTabLayout.currentTab = position
                binding.mViewPager.setCurrentItem(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        binding.mViewPager.adapter = VpAdapter(mFragments, this)
        binding.mViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.commonTabLayout.currentTab = position
            }

        })
        // With three pages, a limit of 2 keeps every other fragment within reach of the current
        // one, so ViewPager2 keeps all three alive and switching tabs does not recreate them.
        binding.mViewPager.offscreenPageLimit = 2
        binding.mViewPager.isUserInputEnabled = false
        binding.commonTabLayout.currentTab = 0
    }

    private fun initFragment() {
        mFragments.clear()
        // Status -1 goes to the first tab and 1 and 2 to the next two, in the same order as
        // mTitles, so a tab position equals its fragment index.
        mFragments.add(0, ProfessionalPlanListFrag.newInstance(-1, userId))
        mFragments.add(1, ProfessionalPlanListFrag.newInstance(1, userId))
        mFragments.add(2, ProfessionalPlanListFrag.newInstance(2, userId))
    }

    override fun liveObserver() {
    }
}
