/*
 * Shows a searchable, category-filtered product list in either integral or regular mode, chosen by
 * the "isIntegral" extra. initData fixes the mode. initView then wires the title, the search box
 * and the first category request, and initAdapter sets up both lists. Every query path (text
 * change, clear button, category tap, loadData) resets or reuses the shared page, searchName and
 * classifyId and calls prodPage, whose result liveObserver pushes into the product adapter. In
 * integral mode a daySign call supplies the balance that the product adapter receives.
 */
package com.weltero.health.act

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.MMkvHelper
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.onEventObject
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.EditTextMonitor
import com.weltero.health.adapter.CommodityClassifyListAdapter
import com.weltero.health.adapter.CommodityListAdapter
import com.weltero.health.databinding.ActShopClassifyListBinding
import com.weltero.network.model.CommodityClassifyBean
import com.weltero.shopping.vm.ShopVm

class ShopClassifyListAct : BaseListAct<ShopVm>() {

    /**
     * Balance from the last daySign response, which is forwarded to the product adapter.
     */
    private var integralTotal: Int = 0
    private val binding by lazy { ActShopClassifyListBinding.inflate(layoutInflater) }
    private val shopClassifyAdapter by lazy { CommodityClassifyListAdapter() }
    /**
     * The adapter is created lazily, so isIntegral is read once, at first access; touching the
     * adapter before initData sets the mode would keep the default true.
     */
    private val shopListAdapter by lazy { CommodityListAdapter(isIntegral) }
    private val monitor by lazy { EditTextMonitor() } //搜索变化监听

    private var commodityClassifyList = mutableListOf<CommodityClassifyBean>()
    private var searchName = ""
    private var isIntegral = true
    /**
     * Empty until a category is tapped; it is passed unchanged to every prodPage call.
     */
    private var classifyId = ""

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        intent.apply {
            if (hasExtra("isIntegral")) {
                // The mode stays true unless the extra is present.
                isIntegral = getBooleanExtra("isIntegral", true)
            }
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "商品分类"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        // A stored user id of 0 counts as no user, so daySign is skipped.
        if (isIntegral && MMkvHelper.getLong("user_id").toString() != "0") {
            mViewModel.daySign(1)
        }

        monitor.setEditTexts(binding.edtSearch)
        monitor.startMonitor()
        monitor.setEditTextListener(object : EditTextMonitor.OnEditTextMonitor {
            override fun monitor(editText: EditText?) {
                // Every edit restarts at page 1 with the new text and keeps the current category.
                searchName = editText!!.text.toString()
                if (binding.edtSearch.text.isNotEmpty()) {
                    binding.ivDelete.visibility = View.VISIBLE
                } else {
                    binding.ivDelete.visibility = View.GONE
                }
                page = 1
                loadData()

            }
        })
        binding.ivDelete.setOnClickListener {
            searchName = ""
            page = 1
            loadData()
            binding.edtSearch.setText("")
        }

        // Passes 2 in integral mode and 1 otherwise, the same value given to prodPage.
        mViewModel.getCommodityClassifyRequest(if (isIntegral) 2 else 1)

    }

    override fun initAdapter() {
        setRecycleRefresh(binding.rvCommodityList, binding.mRefresh, true)
        //商品分类
        binding.rvCommodityClassifyList.layoutManager = LinearLayoutManager(this)
        binding.rvCommodityClassifyList.adapter = shopClassifyAdapter
        // Single selection: clears every flag, marks the tapped entry and refetches page 1 for
        // that category with the current search text.
        shopClassifyAdapter.setOnItemClickListener { _, _, position ->
            shopClassifyAdapter.data.onEach {
                it.isSelected = false
            }
            val data = (shopClassifyAdapter.data[position])
            classifyId = data.classifyId
            data.isSelected = true
            shopClassifyAdapter.notifyDataSetChanged()
            page = 1
            if (isIntegral) {
                mViewModel.prodPage(page, 2, searchName, classifyId)
            } else {
                mViewModel.prodPage(page, 1, searchName, classifyId)
            }
        }
        //商品列表
        binding.rvCommodityList.layoutManager = LinearLayoutManager(this)
        binding.rvCommodityList.adapter = shopListAdapter
        shopListAdapter.setOnItemClickListener { _, _, position ->
            if (isIntegral) {
                onEventObject(
                    this,
                    UmengEventId.PointsMall,
                    "积分商城详情${shopListAdapter.data[position].prodId}"
                )
            } else {
                onEventObject(
                    this,
                    UmengEventId.Mall,
                    "商城详情${shopListAdapter.data[position].prodId}"
                )
            }
            // The shared bundle is cleared so that keys from an earlier navigation do not reach
            // the detail screen.
            bundle.clear()
            bundle.putBoolean("isIntegral", isIntegral)
            bundle.putString("prodId", shopListAdapter.data[position].prodId)

            RouteManager.goAct(
                "/shopping/com/weltero/shopping/act/ShopDetailAct",
                bundle
            )
        }

    }

    override fun loadData() {
        // Repeats the category request while none are loaded, for example after a failed first
        // call.
        if (commodityClassifyList.size <= 0) {
            mViewModel.getCommodityClassifyRequest(if (isIntegral) 2 else 1)
        }
        if (isIntegral) {
            mViewModel.prodPage(page, 2, searchName, classifyId)
        } else {
            mViewModel.prodPage(page, 1, searchName, classifyId)
        }

    }

    override fun liveObserver() {
        mViewModel.commodityClassifyData.observe(this) {
            if (it.code == 0) {
                commodityClassifyList.clear()
                commodityClassifyList.addAll(it.data)
                // Index of an existing all-products entry; if it stays -1, a new entry is inserted
                // at position 0 so that the list always starts with one.
                var isHave = -1
                for ((index, value) in commodityClassifyList.withIndex()) {
                    if (value.classifyName == "全部商品") {
                        isHave = index
                        break
                    }
                }
                if (isHave < 0) {
                    commodityClassifyList.add(
                        0, CommodityClassifyBean(
                            "",
                            "全部商品", 0, 0, 0,
                            "", true
                        )
                    )
                }
                shopClassifyAdapter.setNewInstance(commodityClassifyList)
                shopClassifyAdapter.notifyDataSetChanged()
            } else {
                // On a nonzero code the previous category list is left as it was.
                CommonToastUtils.showToast("获取商品分类失败：${it.msg}")
            }

        }

        mViewModel.prodPageMode.observe(this) {
            // Records and total come from the same response, so the load-more check below compares
            // against the list just set.
            setDate(shopListAdapter, it.data.records)
            isEnableLoadMore(it.data.total)
        }
        mViewModel.daySignLiveData.observe(this) {
            integralTotal = it.data.balance
            // The adapter is redrawn so that items reflect the new balance.
            shopListAdapter.setIntegralTotal(integralTotal)
            shopListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Finishes any pending load-more, then allows further loading only while the adapter size
     * differs from total: with total 25, 20 loaded keeps it on and 25 turns it off.
     */
    private fun isEnableLoadMore(total: Int) {
        if (binding.mRefresh.isLoading) {
            binding.mRefresh.finishLoadMore()
        }

        if (shopListAdapter.data.size == total) {
            binding.mRefresh.setEnableLoadMore(false)
        } else {
            binding.mRefresh.setEnableLoadMore(true)
        }
    }
}
