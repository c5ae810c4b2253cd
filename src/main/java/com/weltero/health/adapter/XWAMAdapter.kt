/*
 * Binds massage health-care items by itemType: type 0 shows only message text, and type 1 shows a
 * title, a name, content and a photo.
 */
package com.weltero.health.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.common.setImage
import com.weltero.health.R
import com.weltero.network.model.MassageHealthCare

class XWAMAdapter :
    BaseMultiItemQuickAdapter<MassageHealthCare, BaseViewHolder>() {
    init {
        addItemType(0, R.layout.view_type_text)
        addItemType(1, R.layout.view_type_xwam)

    }

    override fun convert(holder: BaseViewHolder, item: MassageHealthCare) {
        when (item.itemType) {
            0 -> { //纯内容
                // Here "<br>" is removed outright, while type 1 turns it into a line break in
                // desc.
                holder.setText(R.id.tvContent, item.message?.replace("<br>", ""))
            }
            1 -> {
                // The title uses message when it is non-empty and falls back to desc otherwise.
                holder.setText(R.id.tvTitle, if (item.message!!.isNotEmpty()) item.message else item.desc)
                    .setText(R.id.tvName,item.bottom)
                    .setText(R.id.tvContent,item.desc?.replace("<br>","\n"))
                holder.getView<ImageView>(R.id.image).setImage(context, item.photo)
            }

        }
    }
}
