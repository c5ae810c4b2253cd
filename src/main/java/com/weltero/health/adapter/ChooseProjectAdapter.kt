/*
 * Binds one bookable project per row: its name, its service time with a minutes suffix, and its
 * description.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.OrderProjectBean

class ChooseProjectAdapter: BaseAdapter<OrderProjectBean>(R.layout.item_choose_order_project) {
    override fun convert(holder: BaseViewHolder, item: OrderProjectBean) {
        // serviceTime is shown unchanged, followed by the minutes unit.
        holder.setText(R.id.tv_project_title,item.projectName)
            .setText(R.id.tv_time,"${item.serviceTime}分钟")
            .setText(R.id.tv_desc,item.projectDescription)
    }
}
