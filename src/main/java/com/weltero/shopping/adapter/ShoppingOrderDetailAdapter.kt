/*
 * Binds each order-detail entry to a name/value row and shows the see-express link only when
 * isCanDetail is set.
 */
package com.weltero.shopping.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.network.model.OrderDetailBean
import com.weltero.shopping.R

/**
 * @description：订单详情数据
 */
class ShoppingOrderDetailAdapter : BaseAdapter<OrderDetailBean>(R.layout.item_shopping_order_detail) {

    override fun convert(holder: BaseViewHolder, item: OrderDetailBean) {
        holder.setText(R.id.tvName, item.name).setText(R.id.tvValue, item.value)
        // Both branches set visibility because rows are recycled, so a reused row never keeps the
        // previous row's state.
        if (!item.isCanDetail) {
            holder.setGone(R.id.tv_see_express, true)
        } else {
            holder.setVisible(R.id.tv_see_express, true)
        }
    }

}
