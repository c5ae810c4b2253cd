/*
 * Binds blood-collection appointment entries to list rows, turning the sex code into a label and
 * the status code into both text and a text color.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.CollectBloodBean

class CollectBloodAdapter : BaseAdapter<CollectBloodBean>(R.layout.item_collect_blood) {
    override fun convert(holder: BaseViewHolder, item: CollectBloodBean) {
        holder.setText(R.id.tvName, item.realName)
        // Any sex value other than 1 shows the second label.
        holder.setText(R.id.tvSex, if (item.sex == 1) "男" else "女")
        holder.setText(R.id.tvUpload, getStatus(item.status))
        holder.setTextColor(R.id.tvUpload, getStatusColor(item.status))
        holder.setText(R.id.tvPhone, item.phone)
        holder.setText(R.id.tvCommitTime, item.createTime)
    }

    /**
     * Status 0, 1 and 2 map to pending, success and failure labels; null or other values give an
     * empty string.
     */
    fun getStatus(status: Int?): String {
        return when (status) {
            0 -> "待确认"
            1 -> "预约成功"
            2 -> "预约失败"
            else -> {
                ""
            }
        }
    }

    /**
     * Uses the same codes as getStatus; other values return 0, which as an ARGB color int is fully
     * transparent, so the empty text stays invisible anyway.
     */
    fun getStatusColor(status: Int?): Int {
        return when (status) {
            0 -> context.resources.getColor(R.color.col_96D)
            1 -> context.resources.getColor(R.color.col_8D0)
            2 -> context.resources.getColor(R.color.col_2628)
            else -> 0
        }
    }
}
