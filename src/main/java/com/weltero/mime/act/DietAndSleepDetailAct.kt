/*
 * Shows one diet/sleep plan's details in two tabbed pages inside a ViewPager2. It reads the plan
 * `id` and `userId` from the launching intent and hands them to both fragments, through setters
 * and through their arguments. The programme page reports its loaded bean back through
 * `onDataPassed`, and this activity forwards that bean to the execution-record page. The
 * page-change callback and the tab listener each move the other, so the tabs and the pages stay in
 * step.
 */
package com.weltero.mime.act

import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.vp2.VpAdapter
import com.weltero.mime.R
import com.weltero.mime.databinding.ActSportDetailBinding
import com.weltero.mime.fragment.ExecutionRecordDetailFrag
import com.weltero.mime.fragment.ProgrammeDetailFrag
import com.weltero.mime.vm.DietSleepVm
import com.weltero.network.model.DietSleepDetailBean

class DietAndSleepDetailAct : BaseVmAct<DietSleepVm>(),
    ProgrammeDetailFrag.OnDataPassedListener {

    val binding by lazy {
        ActSportDetailBinding.inflate(layoutInflater)
    }

    var userId = ""
    var id = ""

    /**
     * `initData` casts index 0 to `ProgrammeDetailFrag` and index 1 to
     * `ExecutionRecordDetailFrag`, so this order must not change.
     */
    val listFrag = listOf<BaseVmFrag<DietSleepVm>>(
        ProgrammeDetailFrag(),
        ExecutionRecordDetailFrag()
    )

    /**
     * Null until `initData` runs. `onDataPassed` dereferences it with `!!`, so a callback that
     * arrives before then throws.
     */
    var executionRecordDetailFrag: ExecutionRecordDetailFrag? = null

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // `extras!!` throws if the activity was started without extras. A missing key gives null,
        // and `toString()` turns that into the text "null" rather than an empty id.
        id = intent.extras!!.getString("id").toString()
        userId = intent.extras!!.getString("userId").toString()
        (listFrag[0] as ProgrammeDetailFrag).apply {
            setDetailId(this@DietAndSleepDetailAct.id)
            setListener(this@DietAndSleepDetailAct)
        }
        (listFrag[1] as ExecutionRecordDetailFrag).apply {
            executionRecordDetailFrag = this
            setDetailId(this@DietAndSleepDetailAct.id)
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text = "饮食/睡眠方案详情"

        // Builds one tab per array entry. `onPageSelected` calls `getTabAt(position)!!`, so the
        // array needs at least as many entries as `listFrag` (two), or that call throws.
        val stages = resources.getStringArray(R.array.diet_sleep_detail)
        for (stage in stages) {
            binding.xTablayout.addTab(binding.xTablayout.newTab().apply {
                text = stage
            })
        }

        listFrag.forEach {
            it.arguments = Bundle().apply {
                putString("userId", userId)
                putString("id", id)
            }
        }

        binding.mVp2.adapter = VpAdapter(listFrag, this)
        binding.mVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.xTablayout.getTabAt(position)!!.select()
            }
        })
        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                binding.mVp2.setCurrentItem(tab!!.position, false)
                Log.e("TAG", "tab: ${tab.position}")
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }
        })

    }

    /**
     * The bean may be null and is passed through unchanged; this activity keeps no copy of it.
     */
    override fun onDataPassed(data: DietSleepDetailBean?) {
        executionRecordDetailFrag!!.setDetailBean(data)
    }

    override fun liveObserver() {

    }
}
