/*
 * Shows the fragments in listFrag as pages of a ViewPager2 under an XTabLayout. The intent extras
 * supply a user id, which every fragment gets in its arguments, and a starting page. Tapping a tab
 * moves the pager, and swiping the pager selects the matching tab, so the two stay in step by
 * position.
 */
package com.weltero.mime.act

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.base.fragment.BaseFragList
import com.weltero.base.vp2.VpAdapter
import com.weltero.mime.R
import com.weltero.mime.databinding.ActBigMyInterestBinding
import com.weltero.mime.fragment.MyOfflineInterestFrag
import com.weltero.mime.fragment.MyOnlineInterestFrag
import com.weltero.mime.vm.MyInterestVm

class BigMyInterestAct : BaseVmAct<MyInterestVm>() {
    private val binding by lazy { ActBigMyInterestBinding.inflate(layoutInflater) }

    /**
     * This order must match R.array.interest_title, because a tab's position is used directly as
     * the page index.
     */
    private val listFrag = listOf<BaseFragList<MyInterestVm>>(
        MyOnlineInterestFrag(),MyOfflineInterestFrag()
    )
    override fun setLayout(): View = binding.root
    var userId: String? = null
    private var pageIndex = 0
    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId")
        // Defaults to 0 when the extra is missing. A value outside the tab range makes getTabAt
        // return null, and the !! below then throws.
        pageIndex = intent.getIntExtra("pageIndex",0)
    }
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = getString(R.string.my_interest)
        binding.title.mIvBack.setOnClickListener { finish() }

        val stringArray = resources.getStringArray(R.array.interest_title)
        for (value in stringArray) {
            binding.xTablayout.addTab(binding.xTablayout.newTab().apply {
                text = value
            })
        }
        // The arguments are set before the adapter is attached, so each fragment already has the
        // user id when it is first created.
        for (frag in listFrag) {
            frag.arguments = Bundle().apply {
                putString("userId", userId)
            }
        }
        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                binding.mVp2.setCurrentItem(tab!!.position,false)
                Log.e("TAG", "tab: ${tab.position}" )
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }

        })
        binding.mVp2.adapter = VpAdapter(listFrag, this)
        binding.mVp2.offscreenPageLimit = 2
        binding.mVp2.currentItem = pageIndex
        // Example: pageIndex 1 opens the second page and selects the second tab, whose listener
        // sets the pager to position 1 again without animation.
        binding.xTablayout.getTabAt(pageIndex)!!.select()
        binding.mVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Selecting the tab calls onTabSelected, which sets the pager to the page it
                // already shows, so the two listeners stop after one round.
                binding.xTablayout.getTabAt(position)!!.select()
            }
        })
    }

    override fun liveObserver() {

    }
}
