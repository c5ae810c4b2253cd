package com.weltero.mime.act

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.weltero.base.act.BaseListAct
import com.weltero.common.MMkvHelper
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.HealthDataChangeEvent
import com.weltero.common.event.IntegralEvent
import com.weltero.common.event.IsAddDataManageEvent
import com.weltero.common.event.JumpHomeEvent
import com.weltero.common.onEventObject
import com.weltero.common.util.CommonUtils
import com.weltero.mime.R
import com.weltero.mime.adapter.MyIntegralAdapter
import com.weltero.mime.databinding.ActMyIntegralBinding
import com.weltero.mime.vm.ScoreDetailVm
import com.weltero.mime.weight.InviteFriendShareDialog
import com.weltero.network.model.MyIntegralBean
import com.weltero.network.model.SettingBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyIntegralAct : BaseListAct<ScoreDetailVm>() {


    private var isAddData = false

    var user: SettingBean.User? = null

    private val binding by lazy { ActMyIntegralBinding.inflate(layoutInflater) }
    override fun setLayout(): View {
        return binding.root
    }

    private val adapter by lazy { MyIntegralAdapter() }

    override fun initData() {
        super.initData()
        // The `!!` requires the launching intent to carry an extras bundle. The "user" entry is
        // optional and leaves `user` null when absent.
        if (intent.extras!!.getSerializable("user") != null) {
            user = intent.extras!!.getSerializable("user") as SettingBean.User
        }
        // Defaults to false. Only the tvExchange route forwards it to IntegralShopAct; the
        // upgrade-section buttons do not.
        if (intent.hasExtra("isAddData")) {
            isAddData = intent.getBooleanExtra("isAddData", false)
        }

    }

    /**
     * 是否开启商城
     */
    private val storeStatus by lazy {
        // Read once per activity instance because of `by lazy`, so a later change to the stored
        // value only shows after the page is recreated.
        MMkvHelper.getInt("storeStatus")
    }

    /**
     * 是否开启积分规则
     */
    private val jfRuleStatus by lazy {
        MMkvHelper.getInt("jfRuleStatus")
    }

    override fun initView() {
        super.initView()

        binding.title.mTvTitle.text = getString(R.string.my_score)
        addClick()

        // INVISIBLE keeps the exchange entry's space in the layout. Any value other than 0 shows
        // it.
        if (storeStatus == 0) {
            binding.tvExchange.visibility = View.INVISIBLE
        }else{
            binding.tvExchange.visibility = View.VISIBLE
        }

        // A value of 1 hides both the task list and the rule entry; any other value shows them.
        binding.rvIntegralList.visibility = if( jfRuleStatus != 1){
            View.VISIBLE
        }else{
            View.GONE
        }

        binding.tvRule.visibility = if (jfRuleStatus == 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
        mViewModel.getFuncSwitch()
    }

    private fun addClick() {
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.tvIntegralDetail.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/ScoreAct")
        }
        binding.tvExchange.setOnClickListener {
            onEventObject(this, UmengEventId.PointsMall, "我的积分")

            // `bundle` is a shared field, so it is cleared first to keep keys from an earlier
            // navigation out of this route.
            bundle.clear()
            bundle.putBoolean("isAddData", isAddData)
            RouteManager.goAct("/com/weltero/health/act/IntegralShopAct", bundle)
        }
        binding.mRule.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/ScoreRuleAct")
        }
        binding.layoutUpgradeExchange.GoBuyGood.setOnClickListener {
            // reveiveMsg below finishes this page on the same event, so posting it also closes
            // this page.
            EventBus.getDefault().post(JumpHomeEvent("3"))
        }

        binding.layoutUpgradeExchange.GoIntegralExchange.setOnClickListener {
            RouteManager.goAct("/com/weltero/health/act/IntegralShopAct")
        }

        binding.layoutUpgradeExchange.GoCombinationExchange.setOnClickListener {
            RouteManager.goAct("/com/weltero/health/act/IntegralShopAct")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reveiveMsg(event: JumpHomeEvent) {
        finish()
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.rvIntegralList, binding.mRefresh)
        binding.rvIntegralList.layoutManager = LinearLayoutManager(this)
        binding.rvIntegralList.adapter = adapter
        adapter.addChildClickViewIds(R.id.tvIntegralStatus)
        //点击事件
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = adapter.data[position] as MyIntegralBean
            // The item's type decides the action. Type 4 only starts a request, and the report
            // page opens from the allData observer.
            val id = bean.type
            when (view.id) {
                R.id.tvIntegralStatus -> {
                    when (id) {
                        4 -> {
                            //获取信息后跳转日报
                            mViewModel.getAllInfo(CommonUtils.getMyUserId().toString())
                        }
                        16 -> {
                            //分享送积分
                            val shareDialog = this@MyIntegralAct.user?.let {
                                InviteFriendShareDialog(
                                    this,
                                    1,
                                    it,
                                    null
                                )
                            }
                            shareDialog?.showDialog()
                        }
                        7 -> {
                            //完善资料
                            RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct")
                        }
                        15 -> {
                            //参与yshi校准
                            RouteManager.goAct("/health/com/weltero/health/act/datamanage/YShiUploadingAct")
                        }
                        else -> {
                            //跳到添加积分明细
                            bundle.clear()
                            // All other types hand the whole bean to the next page as JSON under
                            // "data".
                            bundle.putString("data", GsonUtils.toJson(bean))
                            RouteManager.goAct("/mine/com/weltero/health/act/AddIntegralAct", bundle)
                        }

                    }
                }

            }
        }
    }

    override fun loadData() {
        mViewModel.getUserIntegralInfoRequest(CommonUtils.getMyUserId().toString())
    }

    override fun liveObserver() {
        mViewModel.getUserIntegralInfoData.observe(this) {
            // The score request is chained after every list load, so each pull-to-refresh or
            // event-driven reload also refreshes the total.
            setDate(adapter, it.data)
            mViewModel.getScore(1)
        }
        mViewModel.scoreLive.observe(this) {
            // A null or empty num is shown as "0".
            binding.tvInAllIntegral.text =
                (if (it.data.num.isNullOrEmpty()) "0" else it.data.num)
        }

        mViewModel.allData.observe(this) {
            val data = it.data
            bundle.clear()
            bundle.putString("id", CommonUtils.getMyUserId().toString())
            bundle.putString("titleName", "日报")
            // Only demonstrate == 1 maps to true.
            bundle.putBoolean("isDemonstrate", data.demonstrate == 1)
            RouteManager.goAct("/health/com/weltero/health/act/HealthSkyHourReportAct", bundle)
        }

        //获取商城开启状态
        mViewModel.shopFuncSwitchLive.observe(this) {
            // The whole upgrade section is hidden only when all three switches are 0. Otherwise
            // each row follows its own flag, and the combination row has no divider line.
            if (it.data.integralStatus == 0 && it.data.buyStatus == 0 && it.data.comboStatus == 0) {
                binding.layoutUpgradeExchange.rootLayout.visibility = View.GONE
            } else {
                binding.layoutUpgradeExchange.rootLayout.visibility = View.VISIBLE
                if (it.data.buyStatus == 0) {
                    binding.layoutUpgradeExchange.rlBuyGood.visibility = View.GONE
                    binding.layoutUpgradeExchange.buyGoodLine.visibility = View.GONE
                } else {
                    binding.layoutUpgradeExchange.rlBuyGood.visibility = View.VISIBLE
                    binding.layoutUpgradeExchange.buyGoodLine.visibility = View.VISIBLE
                }
                if (it.data.integralStatus == 0) {
                    binding.layoutUpgradeExchange.rlIntegralGood.visibility = View.GONE
                    binding.layoutUpgradeExchange.integralGoodLine.visibility = View.GONE
                } else {
                    binding.layoutUpgradeExchange.rlIntegralGood.visibility = View.VISIBLE
                    binding.layoutUpgradeExchange.integralGoodLine.visibility = View.VISIBLE
                }
                if (it.data.comboStatus == 0) {
                    binding.layoutUpgradeExchange.rlCombinationGood.visibility = View.GONE
                } else {
                    binding.layoutUpgradeExchange.rlCombinationGood.visibility = View.VISIBLE
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: IntegralEvent) {
        // This reloads the list, which in turn re-requests the score through the liveObserver
        // chain.
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun healthDataChange(event: HealthDataChangeEvent) {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun isAddDataManage(event: IsAddDataManageEvent) {
        finish()
    }
}
