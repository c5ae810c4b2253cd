/*
 * Holds one task record as read-only values, including nested ItemBean and RuleInfoVo lists.
 */
package com.weltero.network.model

/**
 * Equality, hashCode and copy cover all thirteen constructor properties, including both lists.
 */
data class TaskBean(
        val finishCount: Int,
        val funcName: String,
        val funcType: Int,
        val hasFinish: Int,
        val info: String,
        val itemList: List<ItemBean>,
        val jfType: Int,
        val num: Int,
        val operNum: Int,
        val ruleInfoVos: List<RuleInfoVo>,
        val type: Int,
        val typeName: String,
        val dayIndex: Int
)
