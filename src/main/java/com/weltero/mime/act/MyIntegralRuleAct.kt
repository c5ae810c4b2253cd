/*
 * Shows the user's points balance, a horizontal daily sign-in strip and a tab-switched pager of
 * point-task pages, all filled from IntegralRuleVm LiveData observed in liveObserver. Tabs are
 * requested once in initView, and sign data plus the latest points transaction are reloaded on
 * every onResume. Tapping sign sets isClicked and calls sign; the signLive result re-requests
 * both, and the transaction observer then picks which points dialog to show. addUserJf stores the
 * task type before its request, and its result posts IntegralEvent, which brings this activity
 * back into loadData through refreshList.
 */
package com.weltero.mime.act

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.weltero.base.act.BaseVmAct
import com.weltero.base.vp2.VpAdapter
import com.weltero.common.MMkvHelper
import com.weltero.common.SizeUtil
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.IntegralEvent
import com.weltero.common.event.JumpHomeEvent
import com.weltero.common.onEventObject
import com.weltero.common.weight.GetPointDialog
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.mime.R
import com.weltero.mime.adapter.DaySignAdapter
import com.weltero.mime.databinding.ActMyIntegralRuleBinding
import com.weltero.mime.fragment.MyIntergralRuleFrag
import com.weltero.mime.vm.IntegralRuleVm
import com.weltero.network.model.SettingBean
import com.weltero.network.model.TaskTabBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyIntegralRuleAct : BaseVmAct<IntegralRuleVm>() {

    var user: SettingBean.User? = null

    /**
     * Forwarded to the points shop under the "isAddData" key; nothing here sets it to true.
     */
    private var isAddData = false

    /**
     * Amount from the last positive transaction. getPointDialog is created lazily, so it takes
     * this value from its first use only.
     */
    private var point = 0

    private val binding by lazy { ActMyIntegralRuleBinding.inflate(layoutInflater) }

    override fun setLayout() = binding.root

    /**
     * Read from MMKV once, on first access; 0 makes the exchange entry INVISIBLE, so it keeps its
     * space in the layout.
     */
    private val storeStatus by lazy {
        MMkvHelper.getInt("storeStatus")
    }

    /**
     * True only between a sign tap and the next transaction result, which chooses getPointDialog
     * over showPointDialog.
     */
    private var isClicked = false

    private val jfRuleStatus by lazy {
        MMkvHelper.getInt("jfRuleStatus")
    }

    private val mAdapter by lazy { DaySignAdapter() }

    private val mFragments = ArrayList<Fragment>()
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Keeps the tab strip in step with the pager; the tab-select listener in initTab drives the
     * other direction.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.commonTabLayout.currentTab = position
        }
    }
    private val getPointDialog by lazy {
        GetPointDialog(this, true, "签到成功", point) {
        }
    }

    override fun initData() {
        super.initData()
        // The !! throws if the activity is started without any extras at all.
        if (intent.extras!!.getSerializable("user")!=null) {
            user = intent.extras!!.getSerializable("user") as SettingBean.User
        }
    }

    private var mType = 0

    override fun initView() {
        super.initView()
        if (storeStatus == 0) {
            binding.tvExchange.visibility = View.INVISIBLE
        } else {
            binding.tvExchange.visibility = View.VISIBLE
        }
        binding.tvRule.visibility = View.GONE
        addClick()
        // Tabs are built only here and in refreshTab; the response reaches initTab and
        // initFragment through integralTaskTabLiveData.
        mViewModel.getIntegralTaskTab()
        initAdapter()
    }

    private fun initFragment(titles: List<TaskTabBean>) {
        mFragments.clear()
        // Each fragment is inserted at the index of its tab, so pager position and tab position
        // refer to the same task group.
        titles.forEachIndexed { i: Int, bean: TaskTabBean ->
            mFragments.add(i, MyIntergralRuleFrag.newInstance(bean.modelType))
        }
    }

    private fun initTab(titles: List<TaskTabBean>) {
        mTabEntities.clear()
        titles.forEach { bean ->
            mTabEntities.add(
                TabEntity(
                    bean.name,
                    android.R.drawable.ic_delete, android.R.drawable.ic_delete
                )
            )

        }
        binding.commonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.commonTabLayout.currentTab = position
                binding.mViewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })
        binding.mViewPager.adapter = VpAdapter(mFragments, this)
        // Unregistering first means a rebuild through refreshTab leaves one callback registered,
        // not one per rebuild.
        binding.mViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.mViewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Keeps every task page alive. The floor of 1 is needed because ViewPager2 rejects 0, e.g.
        // an empty tab list gives a limit of 1.
        binding.mViewPager.offscreenPageLimit = titles.size.coerceAtLeast(1)
        // Swiping is off, so pages change only through tab taps.
        binding.mViewPager.isUserInputEnabled = false
        binding.commonTabLayout.currentTab = 0
    }

    /**
     * Runs on every return to the screen, so the balance and sign state refresh after the shop or
     * other pages.
     */
    override fun onResume() {
        super.onResume()
        loadData()
        mViewModel.findLastIntegralTrans()
    }

    private fun addClick() {
        binding.title.mTvTitle.text = getString(R.string.my_score)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        binding.tvIntegralDetail.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/ScoreAct")
        }
        binding.tvExchange.setOnClickListener {
            onEventObject(
                this,
                UmengEventId.PointsMall,
                "我的积分"
            )
            // Clears the shared bundle so extras from an earlier navigation are not passed to the
            // shop.
            bundle.clear()
            bundle.putBoolean("isAddData", isAddData)
            RouteManager.goAct("/com/weltero/health/act/IntegralShopAct", bundle)
        }

        binding.mRule.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/ScoreRuleAct")
        }
        binding.tvSign.setOnClickListener {
            isClicked = true
            mViewModel.sign()
        }

    }

    /**
     * mType must be set before the request, because the addUserJfLiveData observer reads it to
     * decide whether to show a dialog.
     */
    fun addUserJf(type: Int) {
        mType = type
        mViewModel.addUserJf(type)

    }

    private fun initAdapter() {
        binding.rvDaySign.adapter = mAdapter
        binding.rvDaySign.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
    }

    private fun loadData() {
        mViewModel.daySign()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: IntegralEvent) {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jumpHome(event: JumpHomeEvent) {
        finish()
    }

    fun refreshTab() {
        mViewModel.getIntegralTaskTab()
    }

    override fun liveObserver() {
        mViewModel.daySignLiveData.observe(this) {
            // The balance is updated on each response, even when the sign strip is hidden.
            binding.tvInAllIntegral.text = it.data.balance.toString()
            if (it.data.sign != null) {
                if (it.data.sign.ruleInfoVos != null) {
                    binding.rlSign.visibility = View.VISIBLE
                    // The header background is stretched to 287dp only when the sign strip is
                    // visible.
                    binding.ivBg.layoutParams.height = SizeUtil.dp2px(this,287f)
                    if (it.data.sign.hasFinish == 1) {
                        binding.tvSign.text = "已签到"
                    } else {
                        binding.tvSign.text = "签到"
                    }
                    // Only hasFinish == 0 enables the button. Any value other than 1 sets the text
                    // to "签到", but only 0 leaves it clickable.
                    binding.tvSign.isEnabled = it.data.sign.hasFinish == 0
                    mAdapter.setNewInstance(it.data.sign.ruleInfoVos.toMutableList())
                    // scroll to the last day whose status is 1
                    var i = 0
                    // The last match wins. For example, statuses [1,1,0,0] give i = 1, and with no
                    // status 1 the strip stays at position 0.
                    it.data.sign.ruleInfoVos.forEachIndexed { j, item ->
                        if (item.status == 1) {
                            i = j
                        }
                    }
                    binding.rvDaySign.scrollToPosition(i)
                } else {
                    binding.rlSign.visibility = View.GONE
                }
            } else {
                binding.rlSign.visibility = View.GONE
            }
        }

        mViewModel.signLive.observe(this) {
            // After a sign, both requests are made again so the strip and the reward dialog
            // reflect the new sign.
            mViewModel.daySign()
            mViewModel.findLastIntegralTrans()
        }
        mViewModel.lastIntegralTransLiveData.observe(this) {
            // A null or non-positive amount shows no dialog, but isClicked is still reset below.
            if (it.data != null && it.data.num > 0) {
                point = it.data.num
                if (isClicked) {
                    getPointDialog.show()
                } else {
                    showPointDialog(point)
                }
            }
            isClicked = false


        }
        mViewModel.addUserJfLiveData.observe(this) {
            // task types 23..26 only refresh the list, without the point dialog
            if (mType in 23..26) {
                EventBus.getDefault().post(IntegralEvent())
            } else {
                // Outside types 23..26, the list refresh and the dialog both require a positive
                // amount.
                if (it.data != null && it.data.toInt() > 0) {
                    EventBus.getDefault().post(IntegralEvent())
                    showPointDialog(it.data.toInt())
                }
            }

        }
        mViewModel.integralTaskTabLiveData.observe(this) {
            // Tabs are set up before the fragment list is rebuilt from the same response.
            initTab(it.data)
            initFragment(it.data)
        }
    }
}
