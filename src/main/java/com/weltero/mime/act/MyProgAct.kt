/*
 * Hosts a two-page programme screen whose tab strip and ViewPager2 stay in step. The userId extra
 * read in initData is copied into each fragment's arguments in initView. Tab taps move the pager
 * without animation, and page swipes select the matching tab, so both views always show the same
 * index.
 */
package com.weltero.mime.act

import android.os.Bundle
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.base.fragment.BaseFragList
import com.weltero.base.vm.BaseVm
import com.weltero.base.vp2.VpAdapter
import com.weltero.mime.R
import com.weltero.mime.databinding.ActMyProgrammeBinding
import com.weltero.mime.fragment.ProgrammeHealthFrag
import com.weltero.mime.fragment.ProgrammeSportFrag
import com.weltero.mime.vm.MyProgVm

class MyProgAct : BaseVmAct<MyProgVm>() {
    val binding: ActMyProgrammeBinding by lazy {
        ActMyProgrammeBinding.inflate(layoutInflater)
    }

    var userId: String? = null

    /**
     * Tab i drives page i, so the programme_title array must list its titles in this same order:
     * health first, then sport.
     */
    private val listFrag = listOf<BaseFragList<out BaseVm>>(
        ProgrammeHealthFrag(), ProgrammeSportFrag()
    )

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        userId = intent.getStringExtra("userId")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = getString(R.string.progress)
        binding.title.mIvBack.setOnClickListener { finish() }


        //添加tab
        for (i in resources.getStringArray(R.array.programme_title)
        ) {
            val tab = binding.xTablayout.newTab()
            tab.text = i
            binding.xTablayout.addTab(tab)
        }

        // Arguments are attached before the adapter is set, so each fragment already holds userId
        // when the pager creates it; userId is null if the intent had no extra.
        listFrag.forEach {
            val bundle = Bundle()
            bundle.putString("userId", userId)
            it.arguments = bundle
        }
        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                binding.mVp2.setCurrentItem(tab!!.position, false)
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }
        })
        binding.mVp2.adapter = VpAdapter(listFrag, this)
        // With only two pages, a limit of 2 keeps both fragments alive when swiping back and
        // forth.
        binding.mVp2.offscreenPageLimit = 2
        binding.mVp2.currentItem = 0
        binding.mVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The non-null assertion needs the title array to have at least as many entries as
                // listFrag.
                binding.xTablayout.getTabAt(position)!!.select()
            }
        })

    }

    override fun liveObserver() {

    }
}
