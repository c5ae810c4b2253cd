/*
 * Shows a health report screen whose tabs and ViewPager2 pages (day, week, month, year) stay in
 * step in both directions. initView reads the intent extras before it calls initTab and initVp2,
 * because userId is baked into each fragment's arguments and pageType picks the first page shown.
 * positionPage records the current page and is updated from both the tab listener and the page
 * callback. The share button uses positionPage to choose which fragment to share from, or shows
 * the bind dialog in demonstration mode.
 */
package com.weltero.health.act

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.act.IBaseAct
import com.weltero.base.vp2.VpAdapter
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.onEventObject
import com.weltero.health.R
import com.weltero.health.databinding.ActHealthReportBinding
import com.weltero.health.fragment.FragDayReport
import com.weltero.health.fragment.FragWeekReport
import com.weltero.health.vm.ReportVm
import com.weltero.health.weight.DialogTip

/**
 * 健康报告
 */
class HealthReportAct : IBaseAct() {
    /**
     * Read from the extras; when true, share opens the bind dialog, the submit button is shown and
     * the demo title is used.
     */
    var isDemonstrate = false

    /**
     * Index of the page to open first, default 0; the posted getTabAt(pageType)!! throws if no tab
     * has this index.
     */
    private var pageType = 0

    /**
     * Built only on first show; its action routes to the device choice screen.
     */
    val dialogBind by lazy {
        DialogTip(this, "需绑定安瑜健康手表，才能查看", "去绑定") {
            RouteManager.goAct("/com/weltero/health/act/DeviceChoiceAct")
        }
    }

    override fun openCache() {
        super.openCache()
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Filled once in initVp2 in page order: index 0 is FragDayReport and the rest are
     * FragWeekReport, which the casts in the share click rely on.
     */
    var listFrag: MutableList<Fragment> = arrayListOf()
    var positionPage = 0
    override fun setLayout(): RelativeLayout = binding.root
    val binding: ActHealthReportBinding by lazy { ActHealthReportBinding.inflate(layoutInflater) }

    val reportArray by lazy { resources.getStringArray(R.array.report) }

    var isEstimate = true

    /**
     * Stays empty unless the extras carry a non-empty "id".
     */
    var userId = ""

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mIvReight.visibility = View.VISIBLE
        binding.title.mIvReight.setImageResource(R.mipmap.icon_share)
        binding.title.mIvReight.setOnClickListener {
            if (isDemonstrate) {
                dialogBind.show()
            } else {
                if (positionPage == 0) {
                    (listFrag[positionPage] as FragDayReport).share()
                } else {
                    (listFrag[positionPage] as FragWeekReport).share()
                }
            }
        }
        // Must run before initTab and initVp2 so that userId and pageType are set when the tabs
        // and fragments are built.
        intent.extras?.apply {
            if (getString("id")?.isNotEmpty() == true) {
                userId = getString("id").toString()
            }
            isDemonstrate = getBoolean("isDemonstrate", false)
            pageType = getInt("pageType", 0)
        }
        // The drawable is force-unwrapped, so a missing resource throws here.
        binding.title.mTvTitle.parent.let {
            (it as View).background =
                ContextCompat.getDrawable(this, R.drawable.shape_white)!!
        }


        if (isDemonstrate) {
            binding.mSubmit.visibility = View.VISIBLE
            binding.mSubmit.setOnClickListener { finish() }
            binding.title.mTvTitle.text = getString(R.string.health_my_de)
        } else {
            binding.title.mTvTitle.text = getString(R.string.health_my)
        }
        initTab()
        initVp2()
    }


    private fun initTab() {
        for (report in reportArray) {
            binding.xTablayout.addTab(binding.xTablayout.newTab().apply {
                text = report
            })
        }
        // Switches the pager without animation; the page callback then selects the same tab again,
        // which hits the empty reselected callback.
        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // Force-unwraps tab, so a null tab throws.
                positionPage = tab!!.position
                binding.mVp2.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {}
            override fun onTabReselected(tab: XTabLayout.Tab?) {}

        })
        // Posted so that the selection runs after the tab layout is attached.
        binding.xTablayout.post {
            binding.xTablayout.getTabAt(pageType)!!.select()
        }

    }

    private fun initVp2() {
        // Week, Month and Year share FragWeekReport and differ only in the report type passed
        // through the arguments.
        listFrag.add(setArgumentFrag(FragDayReport(), ReportVm.ReportInfoType.Day, userId))
        listFrag.add(setArgumentFrag(FragWeekReport(), ReportVm.ReportInfoType.Week, userId))
        listFrag.add(setArgumentFrag(FragWeekReport(), ReportVm.ReportInfoType.Month, userId))
        listFrag.add(setArgumentFrag(FragWeekReport(), ReportVm.ReportInfoType.Year, userId))
        binding.mVp2.adapter = VpAdapter(listFrag, this)
        // The tab selection is still posted at this point, so positionPage holds its starting
        // value.
        binding.mVp2.setCurrentItem(positionPage)
        binding.mVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Logs the page's tab label plus a suffix; this assumes reportArray has an entry
                // for every page index.
                onEventObject(
                    baseContext,
                    UmengEventId.HealthReport,
                    reportArray[position] + "报告详情页"
                )
                positionPage = position
                binding.xTablayout.getTabAt(position)!!.select()
            }
        })

        // Posted so that the jump to pageType, made without animation, happens after the adapter
        // is attached.
        binding.mVp2.post {
            binding.mVp2.setCurrentItem(pageType, false)
        }


    }

    /**
     * Stores the report type under "index" and the user id under "id" on the given fragment, then
     * returns that same fragment.
     */
    private fun setArgumentFrag(
        frag: Fragment,
        index: ReportVm.ReportInfoType,
        id: String = ""
    ): Fragment {
        frag.arguments = Bundle().apply {
            putSerializable("index", index)
            putString("id", id)
        }
        return frag
    }
}
