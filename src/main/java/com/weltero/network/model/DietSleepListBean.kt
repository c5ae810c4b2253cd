/*
 * Holds one page of Record entries plus its paging counters; records is the only var, so the list
 * can be swapped while every other field stays fixed.
 */
package com.weltero.network.model

/**
 * Generated equals, hashCode and copy cover all eight fields, including records, so replacing the
 * list changes equality.
 */
data class DietSleepListBean(
    val current: Int,
    val hitCount: Boolean,
    val orders: List<Any>,
    val pages: Int,
    var records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) {
    /**
     * Times, height and weight stay raw strings and orgIds is untyped Any, so callers must parse
     * or cast them.
     */
    data class Record(
        val age: Int,
        val breakfastTime: String,
        val chineseTime: String,
        val createBy: String,
        val createTime: String,
        val dietExplain: String,
        val dinnerTime: String,
        val execRecordList: List<Any>,
        val height: String,
        val id: Int,
        val isSucceed: Int,
        val orgIds: Any,
        val orgName: String,
        val pageNum: Int,
        val pageSize: Int,
        val planEndTime: String,
        val planStartTime: String,
        val realEndTime: String,
        val realStartTime: String,
        val relaxSuggest: String,
        val sex: String,
        val sleepSuggest: String,
        val status: Int,
        val userId: Int,
        val userName: String,
        val weight: String
    )
}
