/*
 * Shows the income rules screen: a description text plus two tables, one of member level rules and
 * one of cultivation rewards, filled from incomeRuleData after initView sends the request.
 * initData seeds five rows, each starting with a header label, and the observer then appends one
 * cell per level to every row, so each row is an attribute and each column a level. Cultivation
 * rewards are grouped by level name into merged rows behind a single header row.
 */
package com.weltero.health.act.healthinterest

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseVmAct
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.act.healthinterest.adapter.IncomeRuleAdapter
import com.weltero.health.databinding.ActIncomeRuleBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.model.IncomeRuleBean.ItemData
import com.weltero.network.model.IncomeRuleBean.ListData

class IncomeRuleAct : BaseVmAct<RightsAndinterestsVm>() {
    private val binding by lazy { ActIncomeRuleBinding.inflate(layoutInflater) }
    /**
     * Digit glyphs indexed by digit value 0–9; index 0 is also the zero placed between non-zero
     * digits.
     */
    private val SMALL_NUMBER = mutableListOf(
        "零", "一", "二", "三", "四",
        "五", "六", "七", "八", "九"
    )
    /**
     * Place units indexed by digit position from the right; index 0 is the ones place, which has
     * no unit.
     */
    private val LARGE_NUMBER_UNIT = mutableListOf("", "十", "百", "千", "万")

    private val memberRulesAdapter by lazy { IncomeRuleAdapter() }
    private val cultivateRewardsAdapter by lazy { IncomeRuleAdapter() }
    private val memberRulesList = mutableListOf<ListData>()
    private val cultivateRewardsList = mutableListOf<ListData>()

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // The row order here is fixed: the observer writes level, name, promotion count, promotion
        // fee and management fee into rows 0 to 4 by index.
        for (i in 1..5) {
            val list = ListData()
            list.value1List.add(
                when (i) {
                    1 -> "规则等级"
                    2 -> "名称"
                    3 -> "晋升人数（人）"
                    4 -> "推广服务费"
                    5 -> "管理服务费"
                    else -> ""
                }
            )
            memberRulesList.add(list)
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "收益规则"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.rvRewardRulesList.layoutManager = LinearLayoutManager(this)
        binding.rvRewardRulesList.adapter = memberRulesAdapter
        binding.rvBreedingRewardRulesList.layoutManager = LinearLayoutManager(this)
        binding.rvBreedingRewardRulesList.adapter = cultivateRewardsAdapter
        mViewModel.incomeRuleRequest()
    }

    override fun liveObserver() {
        mViewModel.incomeRuleData.observe(this) {
            if (it.code == 0) {
                val data = it.data ?: return@observe
                binding.tvRewardTypeDescription.text =
                    if (TextUtils.isEmpty(data.ruleInfo)) "" else data.ruleInfo
                val rules = data.memberRules
                if (rules.size > 0) {
                    rules.forEach { item ->
                        memberRulesList[0].value1List.add("${toChineseNumber(item.level)}级")
                        memberRulesList[1].value1List.add(item.levelName)
                        // A zero value shows "--" instead of a number, here and in the two fee
                        // cells.
                        memberRulesList[2].value1List.add(if (item.promotionNum == 0) "--" else item.promotionNum.toString())
                        memberRulesList[3].value1List.add(if (item.directReward.toDouble() == 0.0) "--" else "￥${item.directReward}")
                        memberRulesList[4].value1List.add(if (item.indirectReward.toDouble() == 0.0) "--" else "￥${item.indirectReward}")
                    }
                    memberRulesAdapter.setNewInstance(memberRulesList)
                    memberRulesAdapter.notifyDataSetChanged()
                }

                val rewards = data.cultivateRewards
                if (rewards.size > 0) {
                    // groupBy keeps groups in the order each level name first appears, so the
                    // table rows follow the server order.
                    val groupMap = rewards.groupBy { it -> it.levelName }
                    if (!groupMap.isNullOrEmpty()) {
                        val data = mutableListOf<ItemData>()
                        var index = 0
                        groupMap.forEach { (t, u) ->
                            if (++index == 1) {
                                cultivateRewardsList.add(
                                    ListData(
                                        "",
                                        "育成人数",
                                        "咨询服务费  "
                                    )
                                )
                            }
                            u.forEach {
                                val range =
                                    "${if (it.minNum > 0) it.minNum else "--"}~${if (it.maxNum > 0) it.maxNum else "--"}人"
                                val reward =
                                    if (!TextUtils.isEmpty(it.reward) && it.reward.toDouble() > 0.0) "¥${it.reward}" else "--"
                                data.add(ItemData(range, reward))
                            }
                            val values = ListData()
                            values.typeName = if (TextUtils.isEmpty(t)) "" else t
                            values.valueList.addAll(data)
                            values.isMerge = true
                            cultivateRewardsList.add(values)
                            // addAll copied the items into valueList, so clearing data here only
                            // resets the shared buffer for the next group.
                            data.clear()
                        }
                        cultivateRewardsAdapter.setNewInstance(cultivateRewardsList)
                        cultivateRewardsAdapter.notifyDataSetChanged()
                    }
                }
            } else {
                CommonToastUtils.showToast("获取收益规则失败：" + it.msg)
            }
        }
    }

    // 数字转中文（仅支持0-1000000）
    private fun toChineseNumber(numberValue: Int): String {
        require(numberValue in 0..1000000) { "Number out of range (0-1000000)" }

        var number = numberValue
        val chineseNumber = StringBuilder()
        var unitPosition = 0
        var needZero = false

        // Digits are taken from the lowest up, and each is appended as unit then digit, so the
        // builder runs backwards until the final reverse. For 105: 5 gives "五", the 0 sets
        // needZero, and 1 at position 2 adds "零", "百", "一", giving "五零百一", which reverses to
        // "一百零五".
        while (number > 0) {
            val digit = number % 10
            when {
                // Trailing zeros are dropped and a run of inner zeros yields one "零", so 1001
                // becomes "一千零一" and 10 becomes "一十".
                digit == 0 -> {
                    if (chineseNumber.isNotEmpty()) {
                        needZero = true
                    }
                }
                else -> {
                    if (needZero) {
                        chineseNumber.append(SMALL_NUMBER[0])
                        needZero = false
                    }
                    chineseNumber.append(LARGE_NUMBER_UNIT[unitPosition])
                    chineseNumber.append(SMALL_NUMBER[digit])
                }
            }
            number /= 10
            unitPosition++
        }

        return chineseNumber.reverse().toString()
    }
}
