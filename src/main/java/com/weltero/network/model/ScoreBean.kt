/*
 * Holds one page of records with paging counters, carrying that data both at the top level and
 * nested in a Value, and adds no logic beyond what data classes generate.
 */
package com.weltero.network.model

/**
 * Paging fields appear both here and inside list, and nothing in this class keeps the two sets in
 * agreement.
 */
data class ScoreBean(
    val num: String?,
    val list: Value,
    val records: List<Records>,
    val total: Int,
    val size: Int,
    val current: Int,
    val pages: Int,
    val hitCount: Boolean,
    val searchCount: Boolean
) {
    /**
     * Repeats the outer class's fields except num.
     */
    data class Value(
        val records: List<Records>,
        val total: Int,
        val size: Int,
        val current: Int,
        val pages: Int,
        val hitCount: Boolean,
        val searchCount: Boolean
    )

    /**
     * Fields typed Any need casts before use.
     */
    data class Records(
        val pageNum: Any,
        val pageSize: Any,
        val id: Any,
        val userId: Any,
        val createBy: Any,
        val createTime: String,
        val updateBy: Any,
        val updateTime: Any,
        val remark: String,
        val integralId: Any,
        val type: Int,
        val num: Int,
        val typeName: String,
        val inviteUserName: String,
        val inviteUserPhone: String,
        val orgId: String,
        val balance: String,
        val funcType: String,
        val status: Int,
        val timeDay: String,
        val dayIndex: Int,
        val extParam: String
    )
}
