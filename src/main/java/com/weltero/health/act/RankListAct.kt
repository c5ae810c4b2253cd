/*
 * Shows step rankings as swipeable pages with a tab bar that stays in step with them. With type 0
 * it shows a fixed whole/community pair. Any other type uses a list built in initData, which also
 * puts a step-analysis page and a "运动记录" title action first. That happens only when type is 1, the
 * watch is authorized, the device type matches none of the excluded names, and the user id is the
 * current user's. initView then builds the pager and tabs from that state. changeSubTitle repeats
 * the same test to find the community tab.
 */
package com.weltero.health.act

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.act.IBaseAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonUtils
import com.weltero.common.util.SpUtil
import com.weltero.common.util.UiUtil
import com.weltero.health.R
import com.weltero.health.databinding.ActRankListBinding
import com.weltero.health.fragment.CommunityStepRankFrag
import com.weltero.health.fragment.StepAnalysisFrag
import com.weltero.health.fragment.WholeStepRankFrag
import com.weltero.health.weight.MyViewPager
import com.weltero.health.weight.vp2.MyVpAdapter
import com.weltero.network.utils.LogUtils

class RankListAct : IBaseAct() {
    val binding by lazy { ActRankListBinding.inflate(layoutInflater) }

    override fun setLayout(): View = binding.root


    /**
     * 0 selects listFragment in initVp2; any other value selects stepListFragment, and only 1 can
     * add the analysis page.
     */
    var type = 0
    var status = 0
    var userId: String? = null

    val vp: MyViewPager get() = binding.mVp2
    /**
     * These instances get no arguments, so for type 0 the pages are not given the userId.
     */
    val listFragment: List<Fragment> by lazy {
        mutableListOf<Fragment>(WholeStepRankFrag(), CommunityStepRankFrag())
    }
    /**
     * Its order must match the page order: index 0 whole, index 1 community, unless initData
     * inserts the analysis title at the front.
     */
    val tabName = mutableListOf(
        R.string.rank_2,
        R.string.rank_1,
    )
    private val stepListFragment = arrayListOf<Fragment>()


    override fun initData() {
        super.initData()
        // A missing "status" or "type" extra reads as 0, but a missing extras bundle throws.
        status = intent.extras!!.getInt("status")
        type = intent.extras!!.getInt("type")
        userId = intent.extras!!.getString("userId")
        val frag1 = WholeStepRankFrag()
        val frag2 = StepAnalysisFrag()
        val frag3 = CommunityStepRankFrag()
        // The same bundle object becomes the arguments of both ranking fragments and is later
        // passed to the trajectory route.
        bundle.clear()
        bundle.putString("userId", userId)
        frag1.arguments = bundle
        frag3.arguments = bundle
        LogUtils.i(TAG, "手表是否授权：$isWatchAuth")
        // Example: type 1, authorized, a device type with none of the listed names, own user id,
        // gives pages analysis, whole, community; failing any test gives whole, community.
        if (type == 1 && isWatchAuth) {
            if (!deviceType.contains("U32", true) &&
                !deviceType.contains("X3") &&
                !deviceType.contains("T1", true) &&
                !deviceType.contains("J2203", true) &&
                !deviceType.contains("Q2", true) &&
                !deviceType.contains("2301B", true)
            ) {
                if (userId == CommonUtils.getMyUserId()) {
                    stepListFragment.add(frag2)
                    // Inserted at index 0 because frag2 was added to stepListFragment before frag1
                    // and frag3, keeping tab titles aligned with pages.
                    tabName.add(0, R.string.rank_3)
                    binding.title.mTvRight.visibility = View.VISIBLE
                    binding.title.mTvRight.text = "运动记录"
                    binding.title.mTvRight.setTextColor(ContextCompat.getColor(this, R.color.col_25C))
                    binding.title.mTvRight.setOnClickListener {
                        RouteManager.goAct("/health/com/weltero/health/act/wearLocation/TrajectoryRecodeListAct", bundle)
                    }
                }
            }

        }
        stepListFragment.add(frag1)
        stepListFragment.add(frag3)
        // Set after the possible insertion, so this is 3 with the analysis page and 2 otherwise.
        binding.xTablayout.setxTabDisplayNum(tabName.size)
    }

    /**
     * Reads type, stepListFragment and tabName as set in initData, so it relies on initData having
     * run first.
     */
    override fun initView() {
        super.initView()
        super.initView()
        val mStatusBar = binding.title.mView
        statusBar(mStatusBar)
        initTitle()
        initVp2()
        initTab()
    }

    private fun initTitle() {
        binding.title.mTvTitle.text =
            if (type == 0) getString(R.string.intera_2) else getString(R.string.intera_4)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
    }

    private fun initTab() {
        for (i in tabName) {
            val tab = binding.xTablayout.newTab()
            tab.text = resources.getString(i)
            binding.xTablayout.addTab(tab)
        }
        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: XTabLayout.Tab?) {

            }

            override fun onTabUnselected(p0: XTabLayout.Tab?) {}

            // Tab taps move the pager here, and onPageSelected selects the tab on swipes, so the
            // two stay aligned by index.
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                LogUtils.d("nowPosition:${binding.mVp2.currentItem};;;position:${tab!!.position}")
                binding.mVp2.currentItem = tab.position
            }
        })
    }

    private fun initVp2() {
        binding.mVp2.adapter = MyVpAdapter(if (type == 0) listFragment else stepListFragment, this)
        // There are at most three pages, so a limit of 3 keeps every page alive while swiping.
        binding.mVp2.offscreenPageLimit = 3
        binding.mVp2.currentItem = 0
        binding.mVp2.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
            override fun onPageScrollStateChanged(p0: Int) {}
            override fun onPageSelected(position: Int) {
                binding.xTablayout.getTabAt(position)!!.select()
            }
        })
    }

    val deviceType by lazy { UiUtil.getDeviceType() }

    /**
     * Read once from shared preferences on first use, defaulting to false when the key is absent.
     */
    private val isWatchAuth by lazy {
        SpUtil.getSP().getBoolean("isWatchAuth", false)
    }

    /**
     * The condition must stay identical to initData's. With three tabs the community tab is index
     * 2, otherwise index 1, so both branches rename the community tab.
     */
    fun changeSubTitle(str: String) {
        if (type == 1 && isWatchAuth &&
            !deviceType.contains("U32", true) &&
            !deviceType.contains("X3") &&
            !deviceType.contains("T1", true) &&
            !deviceType.contains("J2203", true) &&
            !deviceType.contains("Q2", true) &&
            !deviceType.contains("2301B", true) &&
            userId == CommonUtils.getMyUserId()
        ) {
            binding.xTablayout.getTabAt(2)!!.text = str
        } else {
            binding.xTablayout.getTabAt(1)!!.text = str
        }
    }
}
