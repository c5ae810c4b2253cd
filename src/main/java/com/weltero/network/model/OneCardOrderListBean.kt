/*
 * Holds one page of order records together with paging counters such as current page, page count,
 * page size and total; as a data class it only carries values and adds no logic of its own.
 */
package com.weltero.network.model

data class OneCardOrderListBean(
    val current: Int,
    val hitCount: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) {
    /**
     * Each record's times stay Strings and price a Double, so callers must do any date parsing or
     * money rounding.
     */
    data class Record(
        val createTime: String,
        val exchangeCode: String,
        val exchangeTime: String,
        val goodsImageUrl: String,
        val goodsName: String,
        val isExchange: Int,
        val orderNo: String,
        val orgIds: String,
        val pageNum: Int,
        val pageSize: Int,
        val payChannel: String,
        val payStatus: Int,
        val payTime: String,
        val price: Double,
        val subject: String,
        val userId: Int
    )
}
