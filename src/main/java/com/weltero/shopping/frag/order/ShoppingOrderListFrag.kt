/*
 * Shows one paged, searchable tab of shop orders and loads its data through ShoppingOrderVm.
 * newInstance stores a user id and a status type in arguments, and initData reads them back. Every
 * load goes through refresh, which uses the shared page and searchName state. Pull-to-refresh
 * keeps the current page, load more moves the page forward, search text and ShopOrderDetailEvent
 * restart from page 1. When results arrive, the observer fills the adapter and sets whether load
 * more is enabled. Tabs 0 and 3 also post their total as an OrderCountEvent.
 */
package com.weltero.shopping.frag.order

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.event.OrderCountEvent
import com.weltero.common.event.ShopOrderDetailEvent
import com.weltero.shopping.adapter.ShoppingOrderListAdapter
import com.weltero.shopping.databinding.FragShoppingOrderListBinding
import com.weltero.shopping.vm.ShoppingOrderVm
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShoppingOrderListFrag : BaseFragList<ShoppingOrderVm>() {

    /**
     * The binding is inflated once, on first access, and setLayout hands its root to the base
     * fragment.
     */
    private val binding: FragShoppingOrderListBinding by lazy {
        FragShoppingOrderListBinding.inflate(layoutInflater)
    }

    /**
     * userId and type are filled from arguments in initData and default to "" and 0 until then.
     */
    private var userId: String? = ""
    private var type: Int? = 0


    companion object{
        /**
         * The keys "id" and "type" must match the ones initData reads.
         */
        fun newInstance(userId: String, type: Int): ShoppingOrderListFrag{
            val shoppingOrderListFrag = ShoppingOrderListFrag()
            val bundle = Bundle()
            bundle.putString("id",userId)
            bundle.putInt("type",type)
            shoppingOrderListFrag.arguments = bundle
            return shoppingOrderListFrag
        }
    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): ShoppingOrderVm = ShoppingOrderVm()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventAddress(event: ShopOrderDetailEvent) {
        firstPage()
        refresh()
    }

    override fun initData() {
        super.initData()
        userId = arguments?.getString("id")
        type  = arguments?.getInt("type", 0)
    }

    private val mAdapter: ShoppingOrderListAdapter by lazy {
        ShoppingOrderListAdapter()
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, isRefresh = true)
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = mAdapter
        binding.mRefresh.setOnLoadMoreListener {
            // Load more only moves the page forward. Pull-to-refresh keeps the current page and
            // search restarts from page 1.
            page = page + 1
            refresh()
        }


        binding.mRecycle.addOnScrollListener( object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // scrollState=0表示屏幕停止，1表示滚动
                if (newState.equals(RecyclerView.SCROLL_STATE_DRAGGING)) {
                    RxKeyboardTool.hideSoftInput(requireActivity())
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The layoutManager is assigned in initAdapter before any scroll can happen, and
                // the !! relies on that.
                if (
                    recyclerView.layoutManager!!.isSmoothScrolling
                ) {
                    RxKeyboardTool.hideSoftInput(requireActivity())
                }
            }
        })
    }

    private var searchName: String = ""

    private var launch: Job? = null

    fun firstPage() {
        page = 1
    }

    override fun refresh() {
        mViewModel?.apply {
            // Type 0 sends an empty status string so no status filter is applied. Any other type
            // is sent as text, for example "3".
            if ( type == 0 ) {
                getShopOrderList(userId, page, searchName, "")
            }else{
                getShopOrderList(userId, page, searchName, type.toString())
            }
        }
    }

    override fun observer() {

        mViewModel?.shopOrderListData?.observe(this) {
            setDate(mAdapter, it.data.records.toMutableList())
            isEnableLoadMore(it.data.total)
            // Only tabs 0 and 3 report a count. The -1 values mark the counts this tab leaves
            // unchanged.
            if (type != null && type == 0) {
                EventBus.getDefault().post(
                    OrderCountEvent(
                        serverOrderNum = -1,
                        shopOrderNum = it.data.total,
                        receiveNum = -1,
                    )
                )
            }
            if (type != null && type == 3) {
                EventBus.getDefault().post(
                    OrderCountEvent(
                        serverOrderNum = -1,
                        shopOrderNum = -1,
                        receiveNum = it.data.total,
                    )
                )
            }
        }

    }

    private fun isEnableLoadMore(total: Int) {
        // The load-more footer is finished here whenever a response arrives, so it is closed even
        // when the page comes back empty.
        if (binding.mRefresh.isLoading) {
            binding.mRefresh.finishLoadMore()
        }

        // With total 25, load more stays on while 20 rows are loaded and turns off once the
        // adapter holds exactly 25.
        if (mAdapter.data.size == total) {
            binding.mRefresh.setEnableLoadMore(false)
        } else {
            binding.mRefresh.setEnableLoadMore(true)
        }
    }

    /**
     * Each call cancels the previous Job, so only the last text typed within 200 ms triggers a
     * search.
     */
    fun textChange(text: String) {
        // debounce: cancel the pending search and start a new one after 200 ms
        launch?.cancel()
        launch = GlobalScope.launch {
            delay(200L)
            // searchName is set before firstPage and refresh, so the request uses the new term
            // starting at page 1.
            searchName = text
            firstPage()
            refresh()
        }
    }
}
