/*
 * Binds a tool entry: its content text plus an icon chosen by type.
 */
package com.weltero.mime.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.AiToolsBean

class AiToolsAdapter : BaseAdapter<AiToolsBean>(R.layout.item_ai_tools) {
    override fun convert(holder: BaseViewHolder, item: AiToolsBean) {
        holder.setText(R.id.tv_tools, item.content)
        // Only types 2, 3 and 4 set an image. Any other type leaves img_tools as the layout or the
        // holder's previous binding left it.
        when (item.type) {
            2 -> {
                holder.getView<ImageView>(R.id.img_tools).setImageResource(R.mipmap.icon_ai_customer_service)
            }

            3 -> {
                holder.getView<ImageView>(R.id.img_tools).setImageResource(R.mipmap.icon_ai_analysis)
            }
            4 -> {
                holder.getView<ImageView>(R.id.img_tools).setImageResource(R.mipmap.icon_ai_report)
            }
        }
    }
}
