/*
 * Holds one task entry: finish count and flag, type codes, display text and rule entries.
 */
package com.weltero.network.model

data class Sign(
    val finishCount: Int,
    val funcName: String,
    val funcType: Int,
    val hasFinish: Int,
    val info: String,
    val itemList: Any,
    val jfType: Int,
    val num: Int,
    val ruleInfoVos: List<RuleInfoVo>,
    val type: Int,
    val typeName: String
)
