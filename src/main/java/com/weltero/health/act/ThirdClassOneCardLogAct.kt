/*
 * Shows the user's one-card order records in a paged list that can be refreshed, and lets each row
 * act on its exchange code. loadData asks OneCardVm for the current page, and the list observable
 * passes the returned records to the adapter through setDate. Tapping inside a row copies the
 * code, sends it to ThirdClassOneCardActiveAct as the password, or opens the order detail.
 */
package com.weltero.health.act

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.adapter.OrderListAdapter
import com.weltero.health.databinding.ActivityThirdClassOneCardLogBinding
import com.weltero.health.vm.OneCardVm
import com.weltero.network.model.CancerGoodsBean

class ThirdClassOneCardLogAct : BaseListAct<OneCardVm>() {

  private val binding: ActivityThirdClassOneCardLogBinding by lazy {
      ActivityThirdClassOneCardLogBinding.inflate(layoutInflater)
  }

   override fun setLayout(): View {
        return binding.root
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "三甲一卡通记录"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
    }

    private val mAdapter: OrderListAdapter by lazy {
        OrderListAdapter()
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
        // Child views only report clicks to the listener below once their ids are registered here.
        mAdapter.addChildClickViewIds(R.id.llUploadSuccess)
        mAdapter.addChildClickViewIds(R.id.iv_copy)
        mAdapter.addChildClickViewIds(R.id.tv_exchange)
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            val bean = adapter.data[i] as CancerGoodsBean
            when (view.id) {
                R.id.iv_copy -> {
                    val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // The exchange code is placed on the clipboard as plain text.
                    cmb.setPrimaryClip(ClipData.newPlainText("label", bean.exchangeCode))
                    CommonToastUtils.showToast("复制成功")
                }
                R.id.tv_exchange -> {
                    bundle.clear()
                    // The key "password" is the one ThirdClassOneCardActiveAct reads to fill in
                    // its password field.
                    bundle.putString("password",bean.exchangeCode)
                    RouteManager.goAct("/health/com/weltero/health/act/ThirdClassOneCardActiveAct",bundle)
                }
                R.id.llUploadSuccess -> {
                    bundle.clear()
                    // The whole record is serialised to JSON under "data", so the detail screen
                    // receives all of its fields without a second request.
                    bundle.putString("data", GsonUtils.toJson(bean))
                    RouteManager.goAct("/health/com/weltero/health/act/OrderDetail", bundle)
                }
            }
        }
    }

    override fun loadData() {
        val userId = CommonUtils.getMyUserId()
        // The page number comes from the list base class, so refreshing and loading more each
        // request the matching page of orders.
        mViewModel.findOneCardSolutionOrderPage(userId, page)
    }

    override fun liveObserver() {
        mViewModel.oneCardOrderListObservable.observe(this) {
            setDate(mAdapter, it.data.records)
        }
    }
}
