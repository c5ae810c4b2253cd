/*
 * Binds each payment option to its row: the name text, the icon loaded from item.icon, and a check
 * view that is selected when item.isCheck is true.
 */
package com.weltero.health.act.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setImage
import com.weltero.health.R
import com.weltero.network.model.PayServiceGoodModeListBean

class PayWayListAdapter :
    BaseAdapter<PayServiceGoodModeListBean>(R.layout.item_pay_way_list) {
    override fun convert(holder: BaseViewHolder, item: PayServiceGoodModeListBean) {
        holder.setText(R.id.tvPayWayName, item.payName)
        holder.getView<ImageView>(R.id.ivPayWayIcon).setImage(context, item.icon)
        // The selected state only updates on rebinding, so changing isCheck requires notifying the
        // adapter.
        holder.getView<ImageView>(R.id.tv_gouxuan).isSelected = item.isCheck
    }
}
