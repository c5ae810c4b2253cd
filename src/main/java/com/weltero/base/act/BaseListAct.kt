/*
 * A base activity for paged lists: initView calls initAdapter and then loadData, subclasses attach
 * their RecyclerView and SmartRefreshLayout through setRecycleRefresh, and each fetched page goes
 * to setDate. page holds the next page number to request. setDate raises it only after a full page
 * of Const.PAGE_SIZE items and turns load-more off when a shorter page arrives.
 */
package com.weltero.base.act

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.weltero.base.adapter.BaseAdapter
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const

abstract class BaseListAct<V : BaseVm> : BaseVmAct<V>() {
   /**
    * 1-based; pull-to-refresh sets it back to 1 before reloading.
    */
   var page = 1

    override fun initView() {
        super.initView()
        initAdapter()
        loadData()
    }

    private var isLoadMore: Boolean = false
    private var refresh: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null

    fun setRecycleRefresh(
        view: RecyclerView,
        refresh: SmartRefreshLayout,
        isLoadMore: Boolean = false
    ) {

        this.isLoadMore = isLoadMore
        this.refresh = refresh
        this.recyclerView = view
        refresh.setOnRefreshListener {
            page = 1
            loadData()
            // The indicator closes after a fixed one-second delay, whether or not loading has
            // finished.
            refresh.finishRefresh(1000)
        }
        refresh.setEnableLoadMore(isLoadMore)
        refresh.setOnLoadMoreListener {
            loadData()
            refresh.finishLoadMore(1000)
        }
    }

    fun <T> setDate(adapter: BaseAdapter<T>, list: List<T>?) {
        // A null list leaves the adapter, page and load-more state untouched.
        if (list == null) {
            return
        }
        if (page == 1) {
            if (list.isEmpty()) {
                // An empty first page clears the list, shows the empty view and stops further
                // loading.
                adapter.setNewInstance(null)
                adapter.setEmptyView(getNoneView())
                refresh?.setEnableLoadMore(false)
                return
            } else {
                // Without load-more, page stays at 1 and the list is simply replaced.
                if (isLoadMore) {
                    if (list.size < Const.PAGE_SIZE) {
                        refresh?.setEnableLoadMore(false)
                    } else {
                        refresh?.setEnableLoadMore(true)
                        page++
                    }
                }
                adapter.setNewInstance(list.toMutableList())
            }
        } else {
            if (list.isEmpty()) {
                refresh?.setEnableLoadMore(false)
            } else {
                if (list.size < Const.PAGE_SIZE) {
                    refresh?.setEnableLoadMore(false)
                } else {
                    page++
                }
                adapter.addData(list)
            }
        }
    }

    open fun getNoneView(): View {
        return LayoutInflater.from(this)
            .inflate(com.weltero.common.R.layout.view_none_data, recyclerView, false)
    }

    /**
     * 列表适配器，一般为recycleView
     */
    abstract fun initAdapter()

    /**
     * 加载列表数据，关联adapter
     */
    abstract fun loadData()
}
