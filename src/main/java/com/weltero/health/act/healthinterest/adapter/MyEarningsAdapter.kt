/*
 * Renders one earnings record per row and hides the divider under the last row. rewardType picks
 * both the service-fee name and the count title, and the amount and purchase count are formatted.
 */
package com.weltero.health.act.healthinterest.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.MyEarningsBean

class MyEarningsAdapter : BaseAdapter<MyEarningsBean.Records>(R.layout.item_my_earnings) {
    override fun convert(holder: BaseViewHolder, item: MyEarningsBean.Records) {
        // The divider is gone only when this item's position equals the last index of data.
        holder.setGone(R.id.vItemLine, data.size - 1 == getItemPosition(item))
        // A positive rewardPrice shows two decimals, so 12.5 becomes ￥12.50, and zero or less
        // shows ￥--. A zero buyNum shows -- before the unit.
        holder.setText(R.id.tvItemName, when (item.rewardType) {
                1 -> {
                    "推广服务费"
                }
                2 -> {
                    "管理服务费"
                }
                3, 4 -> {
                    "咨询服务费"
                }
                else -> {
                    ""
                }
            }
        ).setText(R.id.tvItemSum, if (item.rewardPrice > 0.00) "￥" + String.format("%.2f", item.rewardPrice) else "￥--").setText(
            R.id.tvPurchaseTime,
            if (item.buyNum != 0) "${item.buyNum}${if (item.rewardType == 3) "人" else "次"}" else "--${if (item.rewardType == 3) "人" else "次"}"
        ).setText(
            R.id.tvPurchaseTitle, when (item.rewardType) {
                1 -> {
                    "购买"
                }
                2 -> {
                    "购买"
                }
                // Only type 3 gets the title 人数 and the unit 人. Type 4 shares type 3's name but
                // gets an empty title and the unit 次, like any unknown type.
                3 -> {
                    "人数"
                }
                else -> {
                    ""
                }
            }
        )

    }
}
