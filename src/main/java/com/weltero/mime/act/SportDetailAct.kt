/*
 * Hosts two fragments in a tabbed ViewPager2, handing each the userId and id from the launching
 * intent as arguments. The pager and the tabs follow each other by position, and initView needs
 * initData to have set the ids first.
 */
package com.weltero.mime.act

import android.util.Log
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.act.IBaseAct
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.vp2.VpAdapter
import com.weltero.mime.R
import com.weltero.mime.databinding.ActSportDetailBinding
import com.weltero.mime.fragment.SportDetailProgrammeFrag
import com.weltero.mime.fragment.SportDetailResultFrag
import com.weltero.mime.vm.SportDetailVm
import android.os.Bundle

class SportDetailAct : IBaseAct() {

    val binding by lazy { ActSportDetailBinding.inflate(layoutInflater) }
    private val listFrag: List<BaseVmFrag<SportDetailVm>> =
        listOf(
            SportDetailProgrammeFrag(),
            SportDetailResultFrag()
        )
    var userId = ""
    var id = ""

    override fun setLayout(): LinearLayout = binding.root

    override fun initData() {
        super.initData()
        // Throws if the intent has no extras; a missing key becomes the text "null", since
        // toString on a null String gives that.
        userId = intent.extras!!.getString("userId").toString()
        id = intent.extras!!.getString("id").toString()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text = getString(R.string.sport_detail)

        // Tab order must match listFrag, because both directions of syncing use the same index.
        resources.getStringArray(R.array.sport_detail).forEach {
            val tab = binding.xTablayout.newTab()
            tab.text = it
            binding.xTablayout.addTab(tab)
        }
        listFrag.forEach {
            val bundle = Bundle()
            bundle.putString("userId", userId)
            bundle.putString("id", id)
            // Arguments are set here, before the adapter is attached, so each fragment has them
            // when it is created.
            it.arguments = bundle
        }
        binding.mVp2.adapter = VpAdapter(listFrag, this)
        binding.mVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Throws if the string array has fewer entries than there are fragments.
                binding.xTablayout.getTabAt(position)!!.select()
            }
        })

        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab) {

                // Switches page without animation.
                binding.mVp2.setCurrentItem(tab.position, false)
                Log.e("TAG", "tab: ${tab.position}")
            }

            override fun onTabReselected(tab: XTabLayout.Tab) {
            }

            override fun onTabUnselected(tab: XTabLayout.Tab) {
            }

        })

    }

    fun toResultPage() {
        // Index 1 is the result fragment; the page callback then selects the matching tab.
        binding.mVp2.setCurrentItem(1, true)
    }
}
