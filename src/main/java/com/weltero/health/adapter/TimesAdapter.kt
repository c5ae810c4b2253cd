/*
 * Shows time-range labels and disables any slot whose key, built with ":00" appended to both ends,
 * exists in times. Other rows are highlighted when their position equals current. Both fields are
 * mutable and are read only at bind time.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R

class TimesAdapter(
    var times: MutableMap<String, String>,
    var current: Int = -1
) :
    BaseAdapter<String>(R.layout.item_time_dialog) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.mStatus, item)
        // The item must contain a hyphen, or split[1] throws. For example, "08:00-09:00" builds
        // the key "08:00:00-09:00:00".
        val split = item.split("-")
        val start = split[0] // 开始时间
        val end = split[1] // 结束时间
        if (times.containsKey("$start:00" + "-" + "$end:00")) {
            holder.itemView.isEnabled = false
            holder.setTextColorRes(R.id.mStatus, R.color.col_bfc)
                .setBackgroundResource(R.id.mStatus, R.drawable.shape_not_change)
        } else {
            // Re-enabling here resets recycled rows that were disabled for a taken slot.
            holder.itemView.isEnabled = true
            // current defaults to -1, so no row is highlighted until it is set.
            if(holder.layoutPosition ==current){
                holder.setTextColorRes(R.id.mStatus, R.color.white)
                    .setBackgroundResource(R.id.mStatus, R.drawable.shape_un_click_green)
            }else{
                holder.setTextColorRes(R.id.mStatus, R.color.col_455)
                    .setBackgroundResource(R.id.mStatus, R.drawable.shape_un_sel_green_bg)

            }
        }
    }

}
