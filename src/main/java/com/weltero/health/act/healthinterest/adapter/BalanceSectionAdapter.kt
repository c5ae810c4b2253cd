/*
 * Binds balance-history entries into a flat list that uses the detail layout for every row, and
 * imitates group headers row by row. isItemHeader compares a row's sectionTime with the entry
 * before it, and that result sets the top margin of the data block. The sectionTime text is set on
 * every row, so the layout decides how it appears. getGroupName and isItemHeader read data by
 * position and can be called from outside to look up group titles and group starts.
 */
package com.weltero.health.act.healthinterest.adapter

import android.text.TextUtils
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.SizeUtil
import com.weltero.health.R
import com.weltero.network.model.BalanceDetailsListBean

class BalanceSectionAdapter :
    BaseAdapter<BalanceDetailsListBean>(R.layout.item_balance_details) {

    override fun convert(holder: BaseViewHolder, item: BalanceDetailsListBean) {

        val dataLayout = holder.getView<LinearLayout>(R.id.llItemBalanceDetailsDataLayout)
        val params = dataLayout.layoutParams as LinearLayout.LayoutParams
        // The existing layout params object is changed in place. A group's first row gets a 0dp
        // top margin, later rows get 12dp, and both sides stay at 14dp.
        if (isItemHeader(holder.layoutPosition)) {
            params?.setMargins(
                SizeUtil.dp2px(context, 14F),
                SizeUtil.dp2px(context, 0F),
                SizeUtil.dp2px(context, 14F),
                SizeUtil.dp2px(context, 0F)
            )
        } else {
            params?.setMargins(
                SizeUtil.dp2px(context, 14F),
                SizeUtil.dp2px(context, 12f),
                SizeUtil.dp2px(context, 14F),
                SizeUtil.dp2px(context, 0F)
            )
        }
        holder?.setVisible(R.id.llItemBalanceDetailsDataLayout, true)
        holder?.setText(R.id.tvItemBalanceDetailsTimeType, item.sectionTime)
        holder?.setText(R.id.tvItemBalanceDetailsName, item.subjectName)
        // A subject of 2 shows "+price", a subject of 1 shows "+balance", and any other value
        // shows "-price".
        if (item.subject == 2) {
            holder?.setText(R.id.tvItemBalanceDetailsMoney, "+" + item.price)
        } else if (item.subject == 1) {
            holder?.setText(R.id.tvItemBalanceDetailsMoney, "+" + item.balance)
        } else {
            holder?.setText(R.id.tvItemBalanceDetailsMoney, "-" + item.price)
        }

        holder?.setText(R.id.tvItemBalanceDetailsMutualAssistanceMoney, "互助余额：￥" + item.balance)
        // Drops the first five characters of createTime. A non-empty value shorter than five
        // characters throws.
        if (!TextUtils.isEmpty(item.createTime)) {
            holder.setText(R.id.tvItemBalanceDetailsTime, item.createTime.substring(5))
        }
    }

    fun getGroupName(position: Int): String {
        return if (data.size > 0) {
            data.get(position).sectionTime
        } else {
            ""
        }
    }

    fun isItemHeader(position: Int): Boolean {
        // Position 0 always starts a group. With empty data, any other position returns false
        // instead of indexing into the list.
        return if (position == 0) {
            true
        } else if (data.size > 0) {
            data.get(position - 1).sectionTime != data.get(position).sectionTime
        } else {
            false
        }
    }

}
