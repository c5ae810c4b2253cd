/*
 * Immutable record of one version entry: its name, log, URL and integer version, plus integer
 * flags carried with it. pageNum, pageSize and userId are typed Any, so callers must cast them
 * before use.
 */
package com.weltero.network.model

data class VersionBean(
    val createTime: String,
    val id: Int,
    val log: String,
    val name: String,
    val pageNum: Any,
    val pageSize: Any,
    val state: Int,
    val type: Int,
    val url: String,
    val userId: Any,
    val version: Int,
    val isOpenOneCardSolution: Int,
    val isShowModule: Int,
    val storeStatus: Int,
    val healthEquity: Int,
    val jfStatus: Int,
    val jfRuleStatus: Int,
    val aiButler: Int,
    val smartSolution: Int,
    val assessmentReport: Int,
    val healthPlan: Int
)
