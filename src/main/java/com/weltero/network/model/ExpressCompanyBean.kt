/*
 * Holds one page of results: counters and flags describe the paging, and records carry
 * code-and-name entries.
 */
package com.weltero.network.model

data class ExpressCompanyBean(
    val current: Int,
    val hitCount: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) {
    data class Record(
        val comCode: String,
        val name: String
    )
}
