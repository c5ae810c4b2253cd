/*
 * Plain data holders: an immutable bean that groups member rules, cultivate reward ranges and a
 * rule text, plus mutable row types that can be filled in after creation.
 */
package com.weltero.network.model

data class IncomeRuleBean(
    val memberRules: List<MemberRules>,
    val cultivateRewards: List<CultivateRewards>,
    val ruleInfo: String
) {
    data class MemberRules(
        val id: Int,
        val level: Int,
        val levelName: String,
        val promotionNum: Int,
        val directReward: String,
        val indirectReward: String,
        val createTime: String
    )

    /**
     * Each entry points to a member rule through memberRuleId and pairs a minNum to maxNum range
     * with its reward.
     */
    data class CultivateRewards(
        val id: Int,
        val level: Int,
        val memberRuleId: Int,
        val minNum: Int,
        val maxNum: Int,
        val reward: String,
        val orgId: Int,
        val createTime: String,
        val levelName: String
    )

    /**
     * Every property is a var with a default, so an empty instance can be built and its fields set
     * later.
     */
    data class ListData(
        var typeName: String = "",
        var value1: String = "",
        var value2: String = "",
        var value1List: MutableList<String> = mutableListOf(),
        var valueList: MutableList<ItemData> = mutableListOf(),
        var isMerge: Boolean = false
    )

    data class ItemData(var value1: String, var value2: String)
}
