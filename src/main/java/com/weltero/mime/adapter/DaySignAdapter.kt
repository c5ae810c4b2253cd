/*
 * Binds one day of a sign-in row: "+num" points and "第N天" for day N. The points view is selected
 * only when status is 1, so any other status clears the selection on a reused holder.
 */
package com.weltero.mime.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.RuleInfoVo

class DaySignAdapter : BaseAdapter<RuleInfoVo>(R.layout.item_day_sign) {
    override fun convert(holder: BaseViewHolder, item: RuleInfoVo) {
        holder.setText(R.id.tvSelected, "+${item.num}")
        holder.setText(R.id.tvDay, "第${item.day}天")
        holder.getView<TextView>(R.id.tvSelected).isSelected = item.status == 1
    }
}
