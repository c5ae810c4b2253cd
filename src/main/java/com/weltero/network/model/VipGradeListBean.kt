/*
 * Pairs one partly mutable current-grade record with a read-only list of grade entries and two
 * top-level numbers.
 */
package com.weltero.network.model

data class VipGradeListBean(
    val current: Current,
    val list: List<VipBean>,
    val type: Int,
    val jf: Int
) {
    data class VipBean(
        val conditionValue: String,
        val createTime: String,
        val discountRatio: String,
        val goodRange: Int,
        val goodTypes: String,
        val id: Int,
        val level: Int,
        val levelName: String,
        val orgId: Int,
        val signServiceName: String,
        val userCount: Int
    )

    /**
     * Only level, nextJf, jf and leiJf are var, so changing them in place alters equals and
     * hashCode results.
     */
    data class Current(
        var level: Int,
        val levelName: String,
        val nextLevel: Int,
        val nextText: String,
        val type: Int,
        var nextJf: Int,
        var jf: Int,
        var leiJf: Int
    )
}
