/*
 * Binds each logistics record to a row, copying its text, time and status strings straight into
 * three TextViews.
 */
package com.weltero.shopping.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.network.model.ExpressBean
import com.weltero.shopping.R

/**
 * @Desc ：物流信息Adapter
 */
class ExpressAdapter : BaseAdapter<ExpressBean>(R.layout.item_express) {

    override fun convert(holder: BaseViewHolder, item: ExpressBean) {
        holder.getView<TextView>(R.id.tv_express_text).text = item.context
        // ftime is shown exactly as received, with no date parsing here.
        holder.getView<TextView>(R.id.tv_express_time).text = item.ftime
        holder.getView<TextView>(R.id.tv_status).text = item.status
    }

}
