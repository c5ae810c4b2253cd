/*
 * Sets pull-to-refresh on a SmartRefreshLayout: each pull schedules the spinner to close after
 * 1000 ms, then runs the callback; load-more stays off.
 */
package com.weltero.base.refresh

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 刷新界面的扩展方法
 */
class RefreshUtils {

    /**
     * 刷新
     */
    fun setRefresh(view: SmartRefreshLayout, refresh: () -> Unit) {
        view.setOnRefreshListener {
            // The close is scheduled first, so a slow callback does not delay it.
            view.finishRefresh(1000)
            refresh.invoke()
        }
        view.setEnableLoadMore(false)
    }

    private fun SmartRefreshLayout.setRefreshListener() {
        setOnRefreshListener {
            finishRefresh(1000)
        }
        setOnLoadMoreListener {
            finishLoadMore(1000)
        }
    }

    fun setRefreshListener() {}
}
