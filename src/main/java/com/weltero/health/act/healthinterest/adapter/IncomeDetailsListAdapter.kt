/*
 * Binds income and reward records to a card with these parts: a shortened buyer name, a buyer info
 * line, an optional promoter block, a reward-type label, and four labelled lines for purchase
 * type, reward amount, order number and purchase time. Every field is tested with
 * TextUtils.isEmpty, so null and empty strings are handled alike, and each missing value shows
 * "--". rewardType controls two things: whether the promoter block is shown, and the text and
 * colour of the type label. The info lines join only the non-empty fields with " | ".
 */
package com.weltero.health.act.healthinterest.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.IncomeDetailsListBean

class IncomeDetailsListAdapter :
    BaseAdapter<IncomeDetailsListBean>(R.layout.item_income_details_list) {

    override fun convert(holder: BaseViewHolder, item: IncomeDetailsListBean) {
        // An empty name shows "--". A name shorter than 4 characters is shown whole.
        var name = ""
        if (TextUtils.isEmpty(item.buyUserName)) {
            name = "--"
        } else {
            // Names of 4 or more characters are cut to 4 characters. They are cut to 6 only when
            // sex and phone are present, age is empty and the name has at least 6 characters. For
            // example, a 7-character name with sex and phone but no age shows its first 6
            // characters plus "...".
            if (item.buyUserName.length >= 4) {
                // Truncate the name depending on how much extra info is shown beside it
                if (!TextUtils.isEmpty(item.buyUserSex) && !TextUtils.isEmpty(item.buyUserAge) && !TextUtils.isEmpty(
                        item.buyUserPhone
                    )
                ) {
                    name = item.buyUserName.substring(0, 4)
                } else if (!TextUtils.isEmpty(item.buyUserSex) && !TextUtils.isEmpty(item.buyUserPhone)) {
                    if (item.buyUserName.length >= 6) {
                        name = item.buyUserName.substring(0, 6)
                    } else {
                        name = item.buyUserName.substring(0, 4)
                    }
                } else {
                    name = item.buyUserName.substring(0, 4)
                }
                // The ellipsis is added only when characters were actually cut, so a name of
                // exactly 4 characters shows with none.
                name += if (item.buyUserName.length > name.length) {
                    "..."
                } else {
                    ""
                }
            } else {
                name = item.buyUserName
            }
        }

        holder?.setText(R.id.tvItemUserName, name)
        var userInfoText = holder.getView<TextView>(R.id.tvItemUserInfo)
        var stringBuffer = StringBuffer()
        // The name itself sits in a separate view but still counts as an earlier field. A
        // non-empty name therefore makes this line begin with " | ". A sex of "1" shows 男; any
        // other non-empty value shows 女.
        if (!TextUtils.isEmpty(item.buyUserSex)) {
            if (!TextUtils.isEmpty(item.buyUserName)) {
                stringBuffer.append(" | ")
            }
            stringBuffer.append(if (TextUtils.equals(item.buyUserSex, "1")) "男" else "女")
        }
        if (!TextUtils.isEmpty(item.buyUserAge)) {
            // The separator goes before the age when the name or sex is non-empty. For example,
            // name X, sex "1", age 30 and no phone give " | 男 | 30岁".
            if (TextUtils.isEmpty(item.buyUserSex) && TextUtils.isEmpty(item.buyUserName)) {

            } else {
                stringBuffer.append(" | ")
            }
            stringBuffer.append("${item.buyUserAge}" + "岁")
        }

        if (!TextUtils.isEmpty(item.buyUserPhone)) {
            // The phone gets a separator when any of name, sex or age is non-empty.
            if (TextUtils.isEmpty(item.buyUserSex) && TextUtils.isEmpty(item.buyUserAge) && TextUtils.isEmpty(
                    item.buyUserName
                )
            ) {

            } else {
                stringBuffer.append(" | ")
            }
            stringBuffer.append(item.buyUserPhone)
        }
        userInfoText.setText(stringBuffer)



        // rewardType must parse as a number here. The promoter block shows for any value of 0 or
        // more except 1. When rewardType is empty, the promoter block is hidden.
        if (!TextUtils.isEmpty(item.rewardType)) {
            if (item.rewardType.toDouble().toInt() >= 0 && item.rewardType.toDouble().toInt() != 1) {
                holder.setGone(R.id.llPromoterLayout, false)
                val promoterInfo = holder.getView<TextView>(R.id.tvPromoterInfo)
                var promoterStringBuffer = java.lang.StringBuffer()
                // The promoter line includes the promoter's name as its first field, so unlike the
                // buyer line it never begins with a separator.
                if (!TextUtils.isEmpty(item.popularizeUserName)) {
                    promoterStringBuffer.append(item.popularizeUserName)
                }
                if (!TextUtils.isEmpty(item.popularizeUserSex)) {
                    if (TextUtils.isEmpty(item.popularizeUserName)) {

                    } else {
                        promoterStringBuffer.append(" | ")
                    }

                    promoterStringBuffer.append(
                        if (TextUtils.equals(
                                item.popularizeUserSex,
                                "1"
                            )
                        ) "男" else "女"
                    )
                }
                if (!TextUtils.isEmpty(item.popularizeUserAge)) {
                    if (TextUtils.isEmpty(item.popularizeUserSex) && TextUtils.isEmpty(item.popularizeUserName)) {

                    } else {
                        promoterStringBuffer.append(" | ")
                    }
                    promoterStringBuffer.append("${item.popularizeUserAge}" + "岁")
                }

                if (!TextUtils.isEmpty(item.popularizeUserPhone)) {
                    if (TextUtils.isEmpty(item.popularizeUserSex) && TextUtils.isEmpty(item.popularizeUserAge) && TextUtils.isEmpty(
                            item.popularizeUserName
                        )
                    ) {

                    } else {
                        promoterStringBuffer.append(" | ")
                    }
                    promoterStringBuffer.append(item.popularizeUserPhone)
                }

                // When every promoter field is empty, the text falls back to "--" instead of a
                // blank view.
                promoterInfo.text = if (promoterStringBuffer!!.isEmpty()) "--" else promoterStringBuffer
            } else {
                holder.setGone(R.id.llPromoterLayout, true)
            }
        } else {
            holder.setGone(R.id.llPromoterLayout, true)
        }


        val rewardType = holder.getView<TextView>(R.id.tvItemType)
        // The label is GONE when rewardType is empty, so the text set in the else branch below is
        // not shown.
        rewardType.visibility = if (TextUtils.isEmpty(item.rewardType)) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(item.rewardType)) {
            // Matching uses the exact string. "3" and "4" share one label and colour. Any other
            // value, such as "2.0", leaves the view's text and colour as they were.
            when (item.rewardType) {
                "1" -> {
                    rewardType.text = "推广服务费"
                    rewardType.setTextColor(rewardType.resources.getColor(R.color.yellow_fc8))
                }
                "2" -> {
                    rewardType.text = "管理服务费"
                    rewardType.setTextColor(rewardType.resources.getColor(R.color.col_481))
                }
                "3" -> {
                    rewardType.text = "咨询服务费"
                    rewardType.setTextColor(rewardType.resources.getColor(R.color.col_9BDd))
                }
                "4" -> {
                    rewardType.text = "咨询服务费"
                    rewardType.setTextColor(rewardType.resources.getColor(R.color.col_9BDd))
                }
            }
        } else {
            rewardType.text = "--"
            rewardType.setTextColor(rewardType.resources.getColor(R.color.col_9BDd))
        }

        // setText returns the holder, so the four labelled lines are chained. A buyType of "1" or
        // "2" maps to a label; anything else, or an empty value, shows "--".
        holder.setText(
            R.id.tvItemPurchaseType,
            if (TextUtils.isEmpty(item.buyType)) "购买类型：--" else {
                when (item.buyType) {
                    "1" -> "购买类型：本人购买"
                    "2" -> "购买类型：亲情购买"
                    else -> "购买类型：--"
                }
            }
        )
            .setText(
                R.id.tvItemAmountOfReward,
                if (!TextUtils.isEmpty(item.rewardPrice)) "奖励金额：¥" + item.rewardPrice else "奖励金额：--"
            )
            .setText(
                R.id.tvItemOrderNumber,
                if (!TextUtils.isEmpty(item.orderNo)) "订单号：" + item.orderNo else "订单号：--"
            )
            .setText(
                R.id.tvItemTimeBuying,
                if (!TextUtils.isEmpty(item.createTime)) "购买时间：" + item.createTime else "购买时间：--"
            )

    }

}
