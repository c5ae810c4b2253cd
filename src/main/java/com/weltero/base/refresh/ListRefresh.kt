/*
 * Wires pull-to-refresh on a SmartRefreshLayout and loads a list into a BaseAdapter, showing an
 * inflated empty view when the list is empty. setListener must run before setData, because setData
 * reads the RecyclerView that setListener stores.
 */
package com.weltero.base.refresh

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.R

class ListRefresh(var context: Context) {

    var recyclerView: RecyclerView? = null

    /**
     * 刷新监听
     */
    fun setListener(view: SmartRefreshLayout, recycle: RecyclerView, refresh: () -> Unit) {
        recyclerView = recycle
        view.setOnRefreshListener {
            // The spinner closes after 1000 ms whether or not the refresh work is done.
            view.finishRefresh(1000)
            refresh.invoke()
        }
        view.setEnableLoadMore(false)
    }

    /**
     * 设置列表数据，为空时展示空布局
     */
    fun <T> setData(list: List<T>, adapter: BaseAdapter<T>) {
        // Throws a NullPointerException if setListener has not run; the empty view is inflated
        // even for non-empty lists.
        val noneView = getNoneView(recyclerView!!)
        if (list.isEmpty()) {
            adapter.setNewInstance(null)
            adapter.setEmptyView(noneView)
        } else {
            adapter.setNewInstance(list.toMutableList())
        }
    }

    /**
     * 展示数据为空的view
     */
    private fun getNoneView(view: ViewGroup): View =
        LayoutInflater.from(context).inflate(R.layout.view_none_data, view, false)
}
