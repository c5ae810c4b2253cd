/*
 * Base for paged list fragments: it ties a SmartRefreshLayout to the abstract refresh() load,
 * tracks the page to request, and feeds each loaded page into a BaseAdapter. A subclass calls
 * setRecycleRefresh, implements refresh() for the current page and passes each result to setDate.
 * Pull-to-refresh resets page to 1, while load-more just calls refresh() again and relies on
 * setDate having already advanced page.
 */
package com.weltero.base.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.weltero.base.adapter.BaseAdapter
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const

/**
 * 列表 Fragment 基类
 *
 */
abstract class BaseFragList<V : BaseVm> : BaseVmFrag<V>() {

    /**
     * Page the next refresh() should request; setDate raises it only after a full page.
     */
    var page = 1

    /**
     * Kept so setDate can re-enable load-more on each first page after a short page turned it off.
     */
    private var isLoadMore = false
    private var isRefresh = false
    private var refreshs: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null

    /**
     * 刷新
     */
    abstract fun refresh()

    /**
     * 适配器
     */
    abstract fun initAdapter()

    /**
     * The adapter is set up before the first refresh() starts loading.
     */
    override fun initView() {
        super.initView()
        initAdapter()
        refresh()
    }

    /**
     * 初始化刷新
     */
    fun setRecycleRefresh(view: RecyclerView, refresh: SmartRefreshLayout, isLoadMore: Boolean = false) {
        this.recyclerView = view
        this.refreshs = refresh
        this.isLoadMore = isLoadMore
        refresh.setOnRefreshListener {
            page = 1
            refresh()
            // Closes the refresh animation after 1000 ms whether or not loading has finished.
            refresh.finishRefresh(1000)
        }
        refresh.setEnableLoadMore(isLoadMore)
        refresh.setOnLoadMoreListener {
            refresh()
            refresh.finishLoadMore(1000)
        }
    }

    /**
     * Same wiring as above, but also sets pull-to-refresh; with the default false the pull gesture
     * is off.
     */
    fun setRecycleRefresh(view: RecyclerView, refresh: SmartRefreshLayout, isLoadMore: Boolean = false, isRefresh: Boolean = false) {
        this.recyclerView = view
        this.refreshs = refresh
        this.isLoadMore = isLoadMore
        this.isRefresh = isRefresh
        refresh.setOnRefreshListener {
            page = 1
            refresh()
            refresh.finishRefresh(1000)
        }
        refresh.setEnableLoadMore(isLoadMore)
        refresh.setEnableRefresh(isRefresh)
        refresh.setOnLoadMoreListener {
            refresh()
            refresh.finishLoadMore(1000)
        }
    }

    /**
     * @param adapter 适配器
     * @param list 一页的数据集合
     */
    fun <T> setDate(adapter: BaseAdapter<T>, list: MutableList<T>) {
        // Needs setRecycleRefresh first, since the assertions below need refreshs and, for an
        // empty first page, recyclerView.
        if (page == 1) {
            refreshs?.setEnableLoadMore(isLoadMore)
            // 刷新
            if (list.isEmpty()) {
                adapter.setNewInstance(null)
                adapter.setEmptyView(getNoneView(recyclerView!!))
                refreshs!!.setEnableLoadMore(false)
            } else {
                when (isLoadMore) {
                    // 上拉加载
                    true -> {
                        // A page shorter than Const.PAGE_SIZE counts as the last, so load-more
                        // stops; a full first page moves page from 1 to 2.
                        if (list.size < Const.PAGE_SIZE) {
                            refreshs!!.setEnableLoadMore(false)
                        } else {
                            page++
                        }
                        adapter.setNewInstance(list)
                    }
                    // 无上拉加载
                    else -> {
                        adapter.setNewInstance(list)
                    }
                }
            }
        } else {
            // 加载
            when (list.isEmpty()) {
                // 集合为空，上拉停止加载
                true -> {
                    refreshs!!.setEnableLoadMore(false)
                }
                // 不为空
                else -> {
                    if (list.size < Const.PAGE_SIZE) {
                        refreshs!!.setEnableLoadMore(false)
                    } else {
                        page++
                    }
                    // Appends rather than replaces, so after full pages 1 and 2 page is 3 and the
                    // list holds both.
                    adapter.addData(list)
                }
            }
        }
    }

    /**
     * 空视图
     */
    open fun getNoneView(recyclerView: RecyclerView): View {
        // Inflated against the RecyclerView for layout params but not attached; override for
        // another layout.
        return LayoutInflater.from(requireContext()).inflate(com.weltero.common.R.layout.view_none_data, recyclerView as ViewGroup?, false)
    }


}
