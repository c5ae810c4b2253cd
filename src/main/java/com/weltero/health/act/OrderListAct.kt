/*
 * Shows the user's orders in a refreshable, paged list and opens an order's detail screen when its
 * uploaded-state item is tapped. initData reads the user id from the intent's "id" extra. loadData
 * sends that id and the current page to PayCancerVm. The orderListData observer passes each
 * result's records to the adapter and writes the total count into the title. If the extra is
 * missing, the request goes out with a null id.
 */
package com.weltero.health.act

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.health.R
import com.weltero.health.adapter.OrderListAdapter
import com.weltero.health.databinding.ActOrderListBinding
import com.weltero.health.vm.PayCancerVm
import com.weltero.network.model.CancerGoodsBean

class OrderListAct : BaseListAct<PayCancerVm>() {
    val binding by lazy { ActOrderListBinding.inflate(layoutInflater) }
    var userId: String? = null
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("id")

    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "我的订单"
        binding.title.mIvBack.setOnClickListener { finish() }
    }

    val mAdapter: OrderListAdapter by lazy { OrderListAdapter() }
    override fun initAdapter() {

        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
        // Only these two child views report clicks, and the listener acts only on llUploadSuccess,
        // so a tap on llUpload does nothing here.
        mAdapter.addChildClickViewIds(R.id.llUploadSuccess, R.id.llUpload)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as CancerGoodsBean
            if (view.id == R.id.llUploadSuccess) {
                // The bundle is shared, so it is cleared first to stop keys from an earlier
                // navigation reaching the detail screen, which receives the whole order as JSON
                // under "data".
                bundle.clear()
                bundle.putString("data", GsonUtils.toJson(bean))
                RouteManager.goAct("/health/com/weltero/health/act/OrderDetail", bundle)
            }
        }
    }

    override fun loadData() {
        mViewModel.getOrderList(userId, page)
    }

    override fun liveObserver() {
        mViewModel.orderListData.observe(this)
        { status ->
            val data = status.data
            // A result without data is ignored, and the list and title keep their previous state.
            data ?: return@observe
            setDate(mAdapter, data.records)
            // For example, a total of 3 gives "我的订单(3)", and a total of 0 puts back the plain
            // title.
            if (data.total > 0) {
                run {
                    binding.title.mTvTitle.text = ("我的订单(${data.total})")
                }
            } else binding.title.mTvTitle.text = "我的订单"
        }
    }
}
