/*
 * Shows a paged list of one user's orders and handles taps on three child views in each row.
 * newInstance stores the user id under "id", and initData reads it back. refresh sends that id and
 * the current page to the view model, and observer passes the returned records to the adapter and
 * posts the order total on the event bus. Row taps open the detail or exchange screen by route
 * path, or copy the exchange code to the clipboard.
 */
package com.weltero.health.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.OrderCountEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.OrderListAdapter
import com.weltero.health.databinding.FragOrderListBinding
import com.weltero.health.vm.PayCancerVm
import com.weltero.network.model.CancerGoodsBean
import org.greenrobot.eventbus.EventBus

class OrderListFrag : BaseFragList<PayCancerVm>() {

    private var userId: String? = null

    companion object {

        /**
         * The key "id" must match the one initData reads, or userId stays null.
         */
        fun newInstance(userId: String): OrderListFrag {
            val frag = OrderListFrag()
            val bundle = Bundle()
            bundle.putString("id", userId)
            frag.arguments = bundle
            return frag
        }
    }

    private val binding by lazy { FragOrderListBinding.inflate(layoutInflater) }

    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): PayCancerVm {
        return PayCancerVm()
    }

    override fun initData() {
        super.initData()
        // If the fragment was not built through newInstance this is null, and null is passed as is
        // to getOrderList.
        userId = arguments?.getString("id")
    }

    private val mAdapter by lazy { OrderListAdapter() }
    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = mAdapter
        // Only views registered here reach the listener below, so a new clickable view needs both
        // an id here and a branch in the when.
        mAdapter.addChildClickViewIds(R.id.llUploadSuccess, R.id.iv_copy, R.id.tv_exchange)
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            val bean = adapter.data[i] as CancerGoodsBean
            when (view.id) {
                R.id.llUploadSuccess -> {
                    // The shared bundle is cleared first so keys from an earlier tap are not
                    // carried to the next screen.
                    bundle.clear()
                    // The detail screen receives the whole order as JSON under "data".
                    bundle.putString("data", GsonUtils.toJson(bean))
                    RouteManager.goAct("/health/com/weltero/health/act/OrderDetail", bundle)
                }
                R.id.iv_copy -> {
                    val cmb = requireActivity().getSystemService(
                        Context.CLIPBOARD_SERVICE
                    ) as ClipboardManager?
                    cmb!!.primaryClip = ClipData.newPlainText("label", bean.exchangeCode)
                    CommonToastUtils.showToast("复制成功")
                }
                R.id.tv_exchange -> {
                    val exchange = bean.isExchange
                    // already exchanged
                    if (exchange == 1) {
                        return@setOnItemChildClickListener
                    }
                    bundle.clear()
                    bundle.putString("password", bean.exchangeCode)
                    RouteManager.goAct("/health/com/weltero/health/act/ThirdClassOneCardActiveAct", bundle)
                }
                else -> {}
            }
        }
    }

    override fun observer() {
        mViewModel.orderListData.observe(this) {
            setDate(mAdapter, it.data.records.toMutableList())
            // Only the order total is supplied here; the other two counts are sent as -1.
            EventBus.getDefault().post(OrderCountEvent(it.data.total, shopOrderNum = -1, receiveNum = -1))
        }
    }

    override fun refresh() {
        // page comes from the list base class, so each refresh asks for whichever page it
        // currently holds.
        mViewModel.getOrderList(userId, page)
    }
}
