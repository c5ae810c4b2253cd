/*
 * Shows each bookable slot with its times and a note from isOrder: 可预约 when bookable, 已约满
 * otherwise. A selected slot gets the selected state and the gradient background, and any other
 * slot the white one. Both are set at every bind, so reused rows never keep an earlier slot's
 * look.
 */
package com.weltero.health.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.health.model.OrderTimeBean

class OrderTimeAdapter : BaseAdapter<OrderTimeBean>(R.layout.item_order_time) {

    override fun convert(holder: BaseViewHolder, item: OrderTimeBean) {
        holder.setText(R.id.tv_order_time, item.times)
        holder.setText(R.id.tv_order_desc, if (item.isOrder) "可预约" else "已约满")
        holder.getView<LinearLayout>(R.id.ll_order).isSelected = item.isSelect
        holder.getView<LinearLayout>(R.id.ll_order).background = context.getDrawable(
            if (item.isSelect) R.drawable.shape_gradient_25c_20a else R.drawable.shape_r6_white
        )
    }
}
