package com.weltero.mime.act

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.JumpHomeEvent
import com.weltero.common.util.CommonUtils
import com.weltero.health.weight.GridDividerItemDecoration
import com.weltero.mime.adapter.EquityGoodListAdapter
import com.weltero.mime.adapter.OfflineEquityAdapter
import com.weltero.mime.adapter.OnlineEquityAdapter
import com.weltero.mime.adapter.VipGradeVpAdapter
import com.weltero.mime.databinding.ActEquityStatementBinding
import com.weltero.mime.vm.EquityStatementVm
import com.weltero.network.model.InterestServiceListBean
import com.weltero.network.model.ShopListBean
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.EventBus

class EquityStatementAct : BaseVmAct<EquityStatementVm>() {
    private val binding by lazy { ActEquityStatementBinding.inflate(layoutInflater) }

    private val mBannerAdapter by lazy { VipGradeVpAdapter(this) }
    private val onlineEquityAdapter by lazy { OnlineEquityAdapter() }
    private val offlineEquityAdapter by lazy { OfflineEquityAdapter() }
    private val equityGoodListAdapter by lazy { EquityGoodListAdapter() } // 推荐商品
    private val storeStatus by lazy { MMkvHelper.getInt("storeStatus") }
    private val titleArray = mutableListOf<String>()

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
    }

    override fun initView() {
        super.initView()
        statusBar(binding.mIvBack)
        binding.mIvBack.setOnClickListener { finish() }
        initGradeCard()
        initOnlineAdapter()
        initOfflineAdapter()
        initGoodAdapter()
        setOnclick()
        mViewModel.userInterestList()
        mViewModel.getUserLevelList()
        mViewModel.discountProduct()
    }

    /**
     * 线上权益适配器
     */
    private fun initOnlineAdapter() {
        binding.rvOnlineEquity.adapter = onlineEquityAdapter
        val layoutManager = GridLayoutManager(this, 4)
        // The span count given to the divider must match the grid's 4 columns.
        binding.rvOnlineEquity.addItemDecoration(GridDividerItemDecoration(20,4))
        binding.rvOnlineEquity.layoutManager = layoutManager
        onlineEquityAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as InterestServiceListBean.ServiceProd
            // The bundle is a shared member, so it is cleared first to keep extras from an earlier
            // launch out of this one.
            bundle.clear()
            bundle.putInt("codeType",item.codeType)
            bundle.putBoolean("isOffline",false)
            RouteManager.goAct("/mine/com/weltero/health/act/TongueDiagnosisExchangeListAct",bundle)
        }
    }

    /**
     * 线下权益适配器
     */
    private fun initOfflineAdapter() {
        binding.rvOfflineEquity.adapter = offlineEquityAdapter
        val layoutManager = LinearLayoutManager(this)
        binding.rvOfflineEquity.layoutManager = layoutManager
        offlineEquityAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as InterestServiceListBean.OtherServiceProd
            bundle.clear()
            // For offline items, the goodsId is passed under the "codeType" key.
            bundle.putInt("codeType",item.goodsId)
            bundle.putString("name",item.name)
            bundle.putBoolean("isOffline",true)
            RouteManager.goAct("/mine/com/weltero/health/act/TongueDiagnosisExchangeListAct",bundle)
        }
    }

    private fun setOnclick() {
        //查看更多权益
        binding.tvMoreEquity.setOnClickListener {
            var index = 0
            // With a single tab, selectedTabPosition is always 0, so the page index comes from the
            // tab's text instead: online maps to 0, offline to 1. With two tabs, online is always
            // added first, so the position already matches that mapping.
            index = if (binding.xTablayout.tabCount == 1) {
                //判断是否为线下兑换权益
                if (binding.xTablayout.getTabAt(0)?.text == "线上兑换权益") 0 else 1
            } else {
                binding.xTablayout.selectedTabPosition
            }
            bundle.clear()
            bundle.putString("userId",CommonUtils.getMyUserId())
            bundle.putInt("pageIndex",index)
            RouteManager.goAct("/mine/com/weltero/health/act/BigMyInterestAct",bundle)
        }
        //查看更多推荐商品
        binding.tvMoreGood.setOnClickListener {
            // The event is posted before finish() so the home screen receives it as this activity
            // closes.
            EventBus.getDefault().post(JumpHomeEvent("3"))
            finish()
        }
    }

    private fun initGoodAdapter() {
        binding.rvGoods.adapter = equityGoodListAdapter
        val layoutManager =
            LinearLayoutManager(this)
        binding.rvGoods.layoutManager = layoutManager
        equityGoodListAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as ShopListBean.Record
            bundle.clear()
            bundle.putBoolean("isIntegral", false)
            bundle.putString("prodId", item.prodId)
            RouteManager.goAct(
                "/shopping/com/weltero/shopping/act/ShopDetailAct",
                bundle
            )
        }

    }

    override fun liveObserver() {
        mViewModel.interestCodeListLive.observe(this) { resp ->
            onlineEquityAdapter.setNewInstance(resp.data.serviceProd)
            // Only the first two offline items are shown here. For example, 5 items show items 0
            // and 1, while 2 or fewer are shown as they are.
            if (resp.data.otherProd.size > 2) {
                offlineEquityAdapter.setNewInstance(resp.data.otherProd.subList(0, 2))
            } else {
                offlineEquityAdapter.setNewInstance(resp.data.otherProd)
            }
            if (resp.data.serviceProd.isNotEmpty()) {
                // The online title is appended before the offline one, and the two-tab branch of
                // tvMoreEquity depends on that order.
                titleArray.add("线上兑换权益")
                binding.rvOnlineEquity.visibility = View.VISIBLE
                binding.rvOfflineEquity.visibility = View.GONE
            }
            if (resp.data.otherProd.isNotEmpty()) {
                titleArray.add("线下兑换权益")
                // The offline list is shown initially only when there is no online list; otherwise
                // the online list takes precedence.
                if (resp.data.serviceProd.isEmpty()){
                    binding.rvOnlineEquity.visibility = View.GONE
                    binding.rvOfflineEquity.visibility = View.VISIBLE
                }
            }
            // The whole section is hidden only when both lists are empty.
            if (resp.data.otherProd.isEmpty() && resp.data.serviceProd.isEmpty()) {
                binding.llItem.visibility = View.GONE
            } else {
                binding.llItem.visibility = View.VISIBLE
            }
            initTab()
        }

        mViewModel.recommendProdPageMode.observe(this) { resp ->
            equityGoodListAdapter.setNewInstance(resp.data.toMutableList())
            // storeStatus is read from MMkvHelper once, on first access, and is not re-read on
            // later emissions. The section appears only when it equals 1 and at least one product
            // came back.
            if (storeStatus == 1) {
                val isShow: Boolean = resp.data.size > 0
                binding.llRecommedGood.visibility = if (isShow) View.VISIBLE else View.GONE
            } else {
                binding.llRecommedGood.visibility = View.GONE
            }


        }

        //会员等级
        mViewModel.vipGradeListLive.observe(this) { resp ->
            if (resp.data.type == 1) {
                binding.tvPointHint.visibility = View.GONE
            } else {
                binding.tvPointHint.visibility = View.VISIBLE
            }
            val currentBean = resp.data.current
            // leiJf is copied onto the current grade before it is handed to the adapter.
            currentBean.leiJf = resp.data.jf
            mBannerAdapter.setCurrentGradeBean(currentBean)
            mBannerAdapter.setDatas(resp.data.list)
            mBannerAdapter.notifyDataSetChanged()
            resp.data.list.forEachIndexed { index, item ->
                if (item.level == currentBean.level) {
                    // This jumps without animation to the card whose level matches the current
                    // one. If no card matches, the banner keeps its position; if several match,
                    // the last one wins.
                    binding.mBanner.setCurrentItem(index, false)
                }
            }
        }
    }

    //会员卡
    private fun initGradeCard() {
        binding.mBanner.addBannerLifecycleObserver(this)
            .setAdapter(mBannerAdapter)
            .setBannerGalleryEffect(0, 45, 10)
            .setIndicatorSelectedWidth(dp2px(15))
        mBannerAdapter.setOnBannerListener { _, position -> }
    }

    private fun initTab() {
        for (title in titleArray) {
            val newTab = binding.xTablayout.newTab()
            newTab.setText(title)
            binding.xTablayout.addTab(newTab)
        }
        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                LogUtils.i(TAG, "position" + tab!!.position)
                // This branches on the tab text rather than its position, so a lone offline tab at
                // position 0 still shows the offline list.
                if (tab.text == "线上兑换权益") {
                    binding.rvOnlineEquity.visibility = View.VISIBLE
                    binding.rvOfflineEquity.visibility = View.GONE
                } else {
                    binding.rvOfflineEquity.visibility = View.VISIBLE
                    binding.rvOnlineEquity.visibility = View.GONE
                }
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {}
            override fun onTabReselected(tab: XTabLayout.Tab?) {}
        })
    }
}
