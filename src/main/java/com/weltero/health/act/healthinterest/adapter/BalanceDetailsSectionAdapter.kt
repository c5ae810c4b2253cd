/*
 * Binds balance-history entries into a sectioned list, where the base adapter chooses the header
 * layout or the detail layout for each entry. Header rows show the sectionTime text, hidden on the
 * first row. Detail rows show the subject name, a signed price, the balance and a shortened
 * creation time. The position-based helpers read sectionTime so callers can get a group title or
 * find where a new group begins.
 */
package com.weltero.health.act.healthinterest.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.health.R
import com.weltero.network.model.BalanceDetailsListBean

class BalanceDetailsSectionAdapter :
    BaseSectionQuickAdapter<BalanceDetailsListBean, BaseViewHolder>(
        R.layout.item_balance_header, R.layout.item_balance_details
    ) {

    override fun convertHeader(holder: BaseViewHolder, item: BalanceDetailsListBean) {
        // setGone and setVisible are both applied on every bind, so a recycled header view never
        // keeps the state of another position.
        if (holder.layoutPosition == 0) {
            holder.setGone(R.id.tvItemBalanceDetailsTimeType, true)
        } else {
            holder.setVisible(R.id.tvItemBalanceDetailsTimeType, true)
        }
        // The text comes from data at the holder's layout position, not from item, so this depends
        // on the layout position matching the data index.
        holder?.setText(
            R.id.tvItemBalanceDetailsTimeType,
            data[holder.layoutPosition].sectionTime
        )
    }

    override fun convert(holder: BaseViewHolder, item: BalanceDetailsListBean) {
        holder?.setText(R.id.tvItemBalanceDetailsName, item.subjectName)
        // A subject of 2 gets a plus sign; any other value, including 1, gets a minus sign.
        if (item.subject == 2) {
            holder?.setText(R.id.tvItemBalanceDetailsMoney, "+" + item.price)
        } else {
            holder?.setText(R.id.tvItemBalanceDetailsMoney, "-" + item.price)
        }
        holder?.setText(R.id.tvItemBalanceDetailsMutualAssistanceMoney, "互助余额：￥" + item.balance)
        if (!TextUtils.isEmpty(item.createTime)) {
            // substring(5) drops the first five characters, so a 16-character value shows its last
            // 11. A non-empty value shorter than five characters throws.
            holder.setText(R.id.tvItemBalanceDetailsTime, item.createTime.substring(5))
        }
    }

    fun getTitleForPosition(position: Int): String {
        // Empty data returns an empty string; otherwise position must be a valid index.
        if (data.size > 0) {
            return data.get(position).sectionTime
        }
        return ""
    }

    fun getGroupName(position: Int): String {
        if (data.size > 0) {
            return data.get(position).sectionTime
        }
        return ""
    }

    fun isItemHeader(position: Int): Boolean {
        // A position starts a group when it is 0 or its sectionTime differs from the previous
        // entry's. For example, times A, A, B give true, false, true.
        return position == 0 || data.get(position - 1).sectionTime != data.get(position).sectionTime
    }
}
