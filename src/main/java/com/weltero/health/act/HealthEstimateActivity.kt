/*
 * Shows a health estimate screen with three tabs (24 hours, 7 days and 30 days), each backed by a
 * report fragment in a ViewPager2. Selecting a tab and swiping a page both update `page`. The
 * share icon and the guide button then use `page` to cast and reach the current fragment. In
 * demonstrate mode, share opens a bind prompt and the guide button only closes the screen. The
 * fragments receive `userId` when `initViewPager` builds them, so `initData` must set it before
 * `initView` runs.
 */
package com.weltero.health.act

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.base.vp2.VpAdapter
import com.weltero.common.arouter.RouteManager
import com.weltero.health.databinding.ActivityHealthEstimateBinding
import com.weltero.health.fragment.FragDayReport
import com.weltero.health.fragment.FragWeekReport
import com.weltero.health.vm.ExceptionVm
import com.weltero.health.vm.ReportVm
import com.weltero.health.weight.DialogTip

/**
 *<pre>
 *    desc   : 健康评估界面
 *</pre>
 */
class HealthEstimateActivity : BaseVmAct<ExceptionVm>() {
    val binding by lazy { ActivityHealthEstimateBinding.inflate(layoutInflater) }
    /**
     * Tab order must match the fragment order built in `initViewPager`: index 0 is the day report,
     * and 1 and 2 are week reports.
     */
    val tabName by lazy { arrayOf("24小时", "近7天", "近30天") }
    var isDemonstrate = false
    var listFragment = mutableListOf<Fragment>()
    /**
     * Shared index of the visible tab and page. A value of 0 means `FragDayReport`; any other
     * value means `FragWeekReport`, and both casts in `share` and the guide click rely on this.
     */
    var page = 0
    var userId = ""
    /**
     * Built lazily, so the dialog is only created the first time share is tapped in demonstrate
     * mode.
     */
    val dialogBind: DialogTip by lazy {
        DialogTip(this, "需绑定星禾健康手表，才能查看", "去绑定") {
            RouteManager.goAct("/com/weltero/health/act/DeviceChoiceAct")
        }
    }

    override fun initData() {
        super.initData()
        this.intent?.extras?.let {
            isDemonstrate = it.getBoolean("isDemonstrate", false)
            // `isDemonstrate` is read before this check, so a missing or empty id still keeps the
            // demo flag. In that case `userId` stays "" and is passed on to every fragment.
            if (it.getString("id").isNullOrEmpty()) return
            userId = it.getString("id").toString()
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        if (isDemonstrate) {
            binding.title.mTvTitle.text =
                getString(com.weltero.health.R.string.health_estimate_de)
            binding.tvGuid.text = "退出演示模式"
        } else {
            binding.title.mTvTitle.text =
                getString(com.weltero.health.R.string.health_estimate)
            binding.tvGuid.visibility = View.GONE
        }

        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mIvReight.visibility = View.VISIBLE
        binding.title.mIvReight.setImageResource(com.weltero.health.R.mipmap.icon_share)
        binding.title.mIvReight.setOnClickListener {
            if (isDemonstrate) dialogBind.show()
            else share()
        }
        binding.tvGuid.setOnClickListener {
            if (isDemonstrate) {
                finish()
                return@setOnClickListener
            }
            // `bundle` comes from the base class and is reused, so it is cleared to drop extras
            // left from an earlier tap.
            bundle.clear()
            bundle.putString("id", userId)
            // Passes the report data of the currently shown fragment's view model. This is null if
            // that report has not loaded yet.
            bundle.putSerializable(
                "reportBean",
                (if (page == 0) (listFragment[page] as FragDayReport).mViewModel.infoLive
                    .value?.data else (listFragment[page] as FragWeekReport).mViewModel
                    .infoLive.value?.data)
            )
            RouteManager.goAct("/health/com/weltero/health/act/HealthProposalAct", bundle)
        }

        initTab()
        initViewPager()
    }

    private fun initTab() {
        // Sets the display count to the number of tabs so all three tabs fit across the bar.
        binding.xTablayout.setxTabDisplayNum(tabName.size)
        for (title in tabName) {
            val tab = binding.xTablayout.newTab()
            tab.text = title
            binding.xTablayout.addTab(tab)
        }
        binding.xTablayout.setOnTabSelectedListener(object :
            XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab) {
                page = tab.position
                // Passing false jumps straight to the page instead of scrolling through the pages
                // in between.
                binding.mVp2.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: XTabLayout.Tab) {}
            override fun onTabReselected(tab: XTabLayout.Tab) {}
        })
    }

    private fun initViewPager() {
        listFragment.add(
            setArgumentFrag(
                FragDayReport(),
                ReportVm.ReportInfoType.Day,
                userId,
            )
        )
        listFragment.add(
            setArgumentFrag(
                FragWeekReport(),
                ReportVm.ReportInfoType.Week,
                userId,
            )
        )
        // The third page reuses the week report type with `isNearMouth` set to true, which gives
        // the 30-day tab.
        listFragment.add(
            setArgumentFrag(
                FragWeekReport(),
                ReportVm.ReportInfoType.Week,
                userId,
                true,
            )
        )

        binding.mVp2.adapter =
            VpAdapter(listFragment, this)
        binding.mVp2.setCurrentItem(page)
        binding.mVp2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the tab bar in step with a page reached by swiping.
                binding.xTablayout.getTabAt(position)!!.select()
                page = position
                binding.xTablayout.getTabAt(position)!!.select()
            }
        })
        // Posting defers the jump until the pager has been laid out with its adapter, so the
        // restored `page` is applied after the first layout.
        binding.mVp2.post { binding.mVp2.setCurrentItem(page, false) }
    }

    /**
     * Bundles the report type, user id and 30-day flag into the fragment's arguments. The `id`
     * parameter defaults to "".
     */
    private fun setArgumentFrag(
        frag: Fragment,
        index: ReportVm.ReportInfoType,
        id: String = "",
        isNearMouth: Boolean = false,
    ): Fragment {
        val b = Bundle()
        b.putSerializable("index", index)
        b.putString("id", id)
        b.putBoolean("isNearMouth", isNearMouth)
        frag.arguments = b
        return frag
    }

    override fun setLayout(): ConstraintLayout {
        return binding.root
    }

    override fun liveObserver() {
    }

    /**
     * Delegates to the visible fragment's own `share`, choosing the cast from `page` in the same
     * way as the guide button.
     */
    fun share() {
        if (page == 0) (listFragment[page] as FragDayReport).share()
        else (listFragment[page] as FragWeekReport).share()
    }
}
