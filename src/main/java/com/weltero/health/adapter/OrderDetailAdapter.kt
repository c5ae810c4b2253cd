package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.ServerOrderDetailBean

/**
 * One name/value row of an order; a row shows its copy or exchange link only when it asks for it.
 */
class OrderDetailAdapter : BaseAdapter<ServerOrderDetailBean>(R.layout.item_order_detail) {

    override fun convert(holder: BaseViewHolder, item: ServerOrderDetailBean) {
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvValue, item.value)
            .setGone(R.id.tv_copy, !item.isShowCopy)
            .setGone(R.id.tv_exchange, !item.isShowExchange)
    }
}
