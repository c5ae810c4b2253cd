/*
 * Read-only wrapper around a list of RecentlyHealthBean.ChartList entries.
 */
package com.weltero.network.model

data class PlanTrendDataBean(
    val list: List<RecentlyHealthBean.ChartList>
)
