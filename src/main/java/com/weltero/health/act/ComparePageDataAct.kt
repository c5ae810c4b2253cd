/*
 * Builds a tabbed comparison screen whose pages follow the device function list passed in the
 * intent. initData copies the id and list extras. initView then calls initVp2, which walks the
 * list and fills listFragment and compareArray side by side, and only after that calls initTab,
 * which makes one tab per compareArray entry. Because both lists grow together, a tab's position
 * equals the index of its page in the ViewPager2 adapter. Swiping is turned off, so selecting a
 * tab is the only way to change pages.
 */
package com.weltero.health.act

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.base.vm.BaseVm
import com.weltero.base.vp2.VpAdapter
import com.weltero.health.databinding.ActComparePageBinding
import com.weltero.health.fragment.BreathCompareDataFrag
import com.weltero.health.fragment.SleepCompareDataFrag
import com.weltero.health.fragment.TempCompareDataFrag
import com.weltero.health.fragment.UricAcidCompareDataFrag
import com.weltero.health.fragment.XYangCompareDataFrag
import com.weltero.health.fragment.XlCompareDataFrag
import com.weltero.health.fragment.XueTangCompareDataFrag
import com.weltero.health.fragment.XueYaCompareDataFrag
import com.weltero.health.fragment.bloodlipid.BloodFatCompareDataFrag
import com.weltero.network.model.DeviceFuncListBean

class ComparePageDataAct : BaseVmAct<BaseVm>() {
    val binding: ActComparePageBinding by lazy { ActComparePageBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout = binding.root

    var listFragment: MutableList<Fragment> = ArrayList()
    private var deviceFuncList: MutableList<DeviceFuncListBean> = ArrayList()
    private var compareArray: MutableList<String> = ArrayList()
    var id = ""

    val titles by lazy { comparePageDataTitles }

    override fun initData() {
        super.initData()
        if (intent.extras!!.containsKey("id"))
            id = intent.extras!!.getString("id").toString()
        // Only the key's presence is checked, so if the key holds null, the !! on
        // getParcelableArrayList throws. Without the key the list stays empty and the screen shows
        // no pages or tabs.
        if (intent.extras!!.containsKey("deviceFuncList"))
            deviceFuncList = intent.extras!!.getParcelableArrayList("deviceFuncList")!!
    }

    private fun initVp2() {
        listFragment.clear()
        // A type not matched below is skipped and adds neither a page nor a label, which keeps the
        // two lists aligned. A type listed twice yields two pages and two tabs.
        for (dev in deviceFuncList) {
            when (dev.type) {
                "hr" -> {
                    listFragment.add(setArgumentFrag(XlCompareDataFrag(), id))
                    compareArray.add("心率")
                }
                "so" -> {
                    listFragment.add(setArgumentFrag(XYangCompareDataFrag(), id))
                    compareArray.add("血氧")
                }
                "dbp" -> {
                    listFragment.add(setArgumentFrag(XueYaCompareDataFrag(), id))
                    compareArray.add("血压")
                }
                "sugar" -> {
                    listFragment.add(setArgumentFrag(XueTangCompareDataFrag(), id))
                    compareArray.add("血糖")
                }
                "resp" -> {
                    listFragment.add(setArgumentFrag(BreathCompareDataFrag(), id))
                    compareArray.add("呼吸率")
                }
                "temp" -> {
                    listFragment.add(setArgumentFrag(TempCompareDataFrag(), id))
                    compareArray.add("体温")
                }
                "sleep" -> {
                    listFragment.add(setArgumentFrag(SleepCompareDataFrag(), id))
                    compareArray.add("睡眠")
                }
                "uric" -> {
                    listFragment.add(setArgumentFrag(UricAcidCompareDataFrag(), id))
                    compareArray.add("尿酸")
                }
                "bloodFat" -> {
                    listFragment.add(setArgumentFrag(BloodFatCompareDataFrag(), id))
                    compareArray.add("血脂")
                }
            }
        }
        binding.mVp2.adapter = VpAdapter(listFragment, this)
        // With swiping off, pages change only through setCurrentItem in the tab listener, so the
        // selected tab and the shown page stay in step.
        binding.mVp2.isUserInputEnabled = false
        // Keeps up to 5 pages on each side of the current one alive. With all nine types present,
        // page 0 keeps pages 1 to 5 created, and page 4 keeps every page from 0 to 8.
        binding.mVp2.offscreenPageLimit = 5
        binding.mVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "健康数据对比"
        binding.title.mIvReight.visibility = View.GONE
        binding.title.mIvBack.setOnClickListener { finish() }
        initVp2()
        // initTab must follow initVp2 because compareArray stays empty until initVp2 has filled
        // it.
        initTab()
    }

    private fun initTab() {
        for (item in compareArray) {
            binding.xTablayout.run {
                val tab = newTab()
                tab.text = item
                addTab(tab)
            }
        }
        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // Passing false jumps straight to the page without a scroll animation.
                // tab.position matches the page index because tabs were added in compareArray
                // order.
                binding.mVp2.setCurrentItem(tab!!.position, false)

            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }
        })
    }

    /**
     * position indexes titles directly, so it must lie within the bounds of titles or the lookup
     * throws.
     */
    fun changeTitle(position: Int) {
        binding.title.mTvTitle.text = titles[position]
    }

    private fun setArgumentFrag(frag: Fragment, id: String = ""): Fragment {
        // The base activity's bundle is cleared before the id is put, so no keys from an earlier
        // call remain. Every fragment built in initVp2 is handed the same id value.
        bundle.clear()
        bundle.putString("id", id)
        frag.arguments = bundle
        return frag
    }

    override fun liveObserver() {}

}
