/*
 * Wraps a page of TrajectoryRecordListBean records with its current page, size, page count and
 * total.
 */
package com.weltero.network.model

data class TrajectoryRecodeBean(
    val current: Int,
    val hitCount: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<TrajectoryRecordListBean>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
