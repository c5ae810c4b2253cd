/*
 * Immutable holder of diet, programmes and sports counts plus a separate total.
 */
package com.weltero.network.model

data class AllPlanTotalBean(
    val dietTotal: Int,
    val programmesTotal: Int,
    val sportsTotal: Int,
    val total: Int
)
