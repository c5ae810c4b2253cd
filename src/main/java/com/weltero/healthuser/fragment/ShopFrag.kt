/*
 * Shows a paged, two-column product grid for the regular mall or the points mall, chosen by the
 * `isIntegral` argument. Requests use type 2 for the points mall and 1 otherwise. Category tabs
 * come from the view model and drive `classifyId`. Searching, clearing the search, selecting a
 * tab, or a `JumpHomeEvent` with msg "3" resets `page` to 1 and calls `refresh`. View-model
 * observers fill the adapter, the tabs and the points balance, and open a customer-service chat.
 */
package com.weltero.healthuser.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.androidkun.xtablayout.XTabLayout
import com.tencent.qcloud.tuicore.TUICore
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.MMkvHelper
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.JumpHomeEvent
import com.weltero.common.onEventObject
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.util.EditTextMonitor
import com.weltero.healthuser.adapter.ShopListAdapter
import com.weltero.healthuser.databinding.FragShopBinding
import com.weltero.network.model.CommodityClassifyBean
import com.weltero.shopping.vm.ShopVm
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopFrag : BaseFragList<ShopVm>() {

    private var isIntegral = false
    private var isHideTitleBar = false //是否隐藏标题栏
    private var isHomeIntegral = false
    private val binding by lazy { FragShopBinding.inflate(layoutInflater) }
    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): ShopVm {
        return ShopVm()
    }

    /**
     * 积分商城权限
     */
    private val jfStatus by lazy {
        MMkvHelper.getInt("jfStatus")
    }

    /**
     * The adapter receives `isIntegral` on first access and keeps that value, so it must not be
     * touched before the arguments are read into `isIntegral`.
     */
    private val shopListAdapter by lazy { ShopListAdapter(isIntegral) }
    private val monitor by lazy { EditTextMonitor() }
    private var searchName = "" //查询的文字
    override fun initAdapter() {
        // The trailing `true` is passed to the base-class helper that binds this list to the
        // refresh layout.
        setRecycleRefresh(binding.rvShop, binding.mRefresh, true)
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvShop.layoutManager = layoutManager
        binding.rvShop.adapter = shopListAdapter

        //点击事件
        shopListAdapter.setOnItemClickListener { _, _, position ->
            if (isIntegral) {
                onEventObject(
                    requireActivity(),
                    UmengEventId.PointsMall,
                    "积分商城详情${shopListAdapter.data[position].prodId}"
                )
            } else {
                onEventObject(
                    requireActivity(),
                    UmengEventId.Mall,
                    "商城详情${shopListAdapter.data[position].prodId}"
                )
            }
            // `bundle` is shared with the other click handlers, so it is cleared first to drop
            // extras left by an earlier navigation.
            bundle.clear()
            bundle.putBoolean("isIntegral", isIntegral)
            bundle.putString(
                "prodId", shopListAdapter.data[position].prodId
            )
            RouteManager.goAct("/shopping/com/weltero/shopping/act/ShopDetailAct", bundle)
        }
    }

    /**
     * 是否没有下一页
     */
    private fun isEnableLoadMore(total: Int) {
        // Closes a pending load-more spinner, then enables load-more only while fewer items are
        // shown than the server's total. For example, 20 loaded of a total of 20 disables it, and
        // 20 of 35 keeps it on.
        if (binding.mRefresh.isLoading) binding.mRefresh.finishLoadMore()
        if (shopListAdapter.data.size == total) {
            binding.mRefresh.setEnableLoadMore(false)
        } else
            binding.mRefresh.setEnableLoadMore(true)
    }

    override fun refresh() {
        // Categories are fetched here only when none are held yet. The product page request then
        // follows with the current search text and category.
        if (commodityClassifyList.size <= 0) {
            mViewModel.getCommodityClassifyRequest(if (isIntegral) 2 else 1)
        }
        if (isIntegral)
            mViewModel.prodPage(
                page,
                2,
                searchName,
                classifyId,
                isShowDialog
            )
        else
            mViewModel.prodPage(
                page,
                1,
                searchName,
                classifyId,
                isShowDialog
            )
    }

    override fun initData() {
        super.initData()
        arguments?.let {
            isIntegral = it.getBoolean("isIntegral")
            isHideTitleBar = it.getBoolean("isHideTitleBar")
            isHomeIntegral = it.getBoolean("isHomeIntegral")
        }

    }

    private var integralTotal = 0
    private var isShowDialog = false
    override fun initView() {
        super.initView()
        if (isIntegral || isHideTitleBar) {
            binding.rlShopTitle.visibility = View.GONE
            // The user id is read as a Long and compared as text, so the daily sign request, whose
            // reply carries the points balance, is sent only for a non-zero id.
            if (MMkvHelper.getLong("user_id").toString() != "0") {
                mViewModel.daySign(1)
            }
        } else {
            binding.rlShopTitle.visibility = View.VISIBLE
            statusBar(binding.mStatusBar)
        }
        // The home points-mall variant shows the title bar again even if an earlier branch hid it.
        if (isHomeIntegral) {
            binding.tvShopTitle.text = "积分商城"
            binding.rlShopTitle.visibility = View.VISIBLE
            statusBar(binding.mStatusBar)
        }


        onEventObject(requireContext(), UmengEventId.Mall)
        initAdapter()
        setOnclick()
        if (isIntegral) {
            binding.ivShopCart.visibility = View.GONE
            // The points-rules button is hidden when `jfStatus` is 0 and shown for any other
            // value.
            if (jfStatus == 0)
                binding.ivJifen.visibility = View.GONE
            else binding.ivJifen.visibility = View.VISIBLE
        } else {
            binding.ivShopCart.visibility = View.VISIBLE
            binding.ivJifen.visibility = View.GONE
        }

        // The category request made here runs with the dialog flag on. Later requests from
        // `onResume` set the flag off.
        isShowDialog = true
        mViewModel.getCommodityClassifyRequest(if (isIntegral) 2 else 1)
    }

    private fun setOnclick() {

        //监听输入框
        monitor.setEditTexts(binding.edtSearch)
        monitor.startMonitor()
        monitor.setEditTextListener(object : EditTextMonitor.OnEditTextMonitor {

            override fun monitor(editText: EditText?) {
                // Any text change restarts the list from page 1 with the new search text.
                searchName = editText!!.text.toString()
                //删除按钮是否显示
                if (binding.edtSearch.text.isNotEmpty()) binding.ivDelete.visibility = View.VISIBLE
                else binding.ivDelete.visibility = View.GONE
                //请求第一组数据
                page = 1
                refresh()
            }
        })

        //点击删除
        binding.ivDelete.setOnClickListener {
            // Clears the search term and reloads page 1 before emptying the field.
            searchName = ""
            //请求第一组数据
            page = 1
            refresh()
            binding.edtSearch.setText("")
        }
        // The points-mall entry is shown only when `jfStatus` is exactly 1 and this is not the
        // home points-mall variant.
        binding.tvPointMall.visibility =
            if (jfStatus != 1 || isHomeIntegral) View.GONE else View.VISIBLE
        binding.tvPointMall.setOnClickListener {
            onEventObject(
                requireContext(), UmengEventId.PointsMall, "商城页面"
            )
            RouteManager.goAct("/com/weltero/health/act/IntegralShopAct")
        }

        binding.ivKefu.setOnClickListener {
            mViewModel.shopChat()
        }

        //积分商城规则
        binding.ivJifen.setOnClickListener {
            bundle.clear()
            bundle.putBoolean("isAddData", true)
            RouteManager.goAct("/mine/com/weltero/health/act/MyIntegralRuleAct", bundle)
        }

        //进入购物车页面
        binding.ivShopCart.setOnClickListener {
            bundle.clear()
            bundle.putBoolean("isIntegral", true)
            RouteManager.goAct("/shopping/com/weltero/shopping/act/ShopCartAct", bundle)
        }

        //Tab点击事件
        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // Tab positions match indices in `commodityClassifyList`, because the tabs are
                // built from that list in order.
                if (commodityClassifyList.size > 0) {
                    classifyId = commodityClassifyList[tab!!.position].classifyId
                    // The first selection only records `classifyId` and does not load. Every later
                    // selection reloads page 1 for the chosen category.
                    if (!isTheFirstTime) {
                        page = 1
                        refresh()
                    } else {
                        isTheFirstTime = false
                    }
                }

            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }
        })

        //点击进入分类列表页面
        binding.ivCommodityClassify.setOnClickListener {
            bundle.clear()
            bundle.putBoolean("isIntegral", isIntegral)
            RouteManager.goAct("/health/com/weltero/health/act/ShopClassifyListAct", bundle)
        }
    }

    override fun observer() {
        mViewModel.prodPageMode.observe(this@ShopFrag) {
            // `data` is asserted non-null. Once the records are handed to the base-class helper,
            // load-more is enabled or disabled against the server total.
            setDate(shopListAdapter, it.data!!.records.toMutableList())
            isEnableLoadMore(it.data!!.total)
        }

        mViewModel.shopChatLiveData.observe(this@ShopFrag) {
            if (isIntegral) {
                // Once set to 2, `prodType` stays 2 for later chat requests.
                prodType = 2
            }
            // A `customId` of 0 means no customer-service account is set, so a toast is shown and
            // no message is sent.
            if (it.data!!.customId == 0) {
                CommonToastUtils.showToast("该机构暂未设置客服，请联系机构管理员")
            } else {
                // `customId` is stored here because the `autoSendData` observer builds the chat id
                // from it.
                customId = it.data!!.customId
                shopName = it.data!!.shopName
                shopLogo = it.data!!.shopLogo
                mViewModel.msgAutoSend(
                    "1",
                    "",
                    "",
                    "",
                    "",
                    "",
                    CommonUtils.getMyUserId(),
                    it.data!!.customId.toString(),
                    it.data!!.shopName,
                    prodType.toString()
                )
            }
        }

        mViewModel.autoSendData.observe(this@ShopFrag) {
            // A local `Bundle` is used here, not the shared field, and the chat opens with id
            // "man_" followed by `customId`.
            val bundle = Bundle()
            bundle.putInt("chatType", 1)
            bundle.putString("chatId", "man_" + customId)
            TUICore.startActivity("TUIC2CChatActivity", bundle)
        }
        mViewModel.daySignLiveData.observe(this@ShopFrag) {
            integralTotal = it.data!!.balance
            // Passes the points balance from the sign reply to the adapter, then redraws every
            // item.
            shopListAdapter.setIntegralTotal(integralTotal)
            shopListAdapter.notifyDataSetChanged()
        }

        //获取商品分类成功
        mViewModel.commodityClassifyData.observe(this@ShopFrag) {
            // Code 0 is treated as success. Any other code shows the server message in a toast.
            if (it.code == 0) {
                // Clears the old categories and tabs so that repeated requests do not duplicate
                // them.
                if (commodityClassifyList.size > 0) {
                    commodityClassifyList.clear()
                    binding.xTablayout.removeAllTabs()
                }
                commodityClassifyList.addAll(it.data!!)
                // If no item is named "全部商品", one is inserted at index 0 with an empty id. That
                // empty id matches the initial `classifyId`, so the first tab lists every product.
                if (commodityClassifyList.indexOfFirst { item -> item.classifyName == "全部商品" } < 0)
                    commodityClassifyList.add(
                        0,
                        CommodityClassifyBean("", "全部商品", 0, 0, 0, "")
                    )

                for (item in commodityClassifyList) {
                    binding.xTablayout.addTab(binding.xTablayout.newTab().setText(item.classifyName))
                }
                binding.xTablayout.scrollX = 0
            } else {
                CommonToastUtils.showToast("获取商品分类失败：${it.msg}")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume, and any resume without a preceding stop, reloads categories without
        // the dialog. A resume after `onStop` skips the reload and clears the flag.
        if (!isReturningFromAnotherFragment) {
            isShowDialog = false
            mViewModel.getCommodityClassifyRequest(if (isIntegral) 2 else 1)
        }
        isReturningFromAnotherFragment = false

    }

    private var isReturningFromAnotherFragment = false // 标志位
    private var isTheFirstTime = true //是否是进页面第一次类号跳转值
    private var prodType = 1
    private var shopName = ""
    private var shopLogo = ""
    private var commodityClassifyList = mutableListOf<CommodityClassifyBean>()//商品分类
    private var customId = 0
    private var classifyId = ""
    override fun onStop() {
        super.onStop()
        isReturningFromAnotherFragment = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reveiveMsg(event: JumpHomeEvent) {
        // Only the message "3" reloads the list from page 1.
        if (event.msg == "3") {
            page = 1
            refresh()
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(isIntegral: Boolean, isHideTitleBar: Boolean, isHomeIntegral: Boolean) =
            ShopFrag().apply {
                arguments = Bundle().apply {
                    putBoolean("isIntegral", isIntegral)
                    putBoolean("isHideTitleBar", isHideTitleBar)
                    putBoolean("isHomeIntegral", isHomeIntegral)

                }
            }
    }
}
