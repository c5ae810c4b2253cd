/*
 * Binds image URL strings into item_picture rows for viewing only. The delete view is hidden on
 * every row, an empty string shows the fixed changctup image, and any other string loads as a
 * rounded image.
 */
package com.weltero.health.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setRoundImage
import com.weltero.health.R

class PictureShowAdapter :
    BaseAdapter<String>(R.layout.item_picture) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setGone(R.id.ivDelete, true)
        if (item.isEmpty()) {
            holder.itemView.findViewById<ImageView>(R.id.ivImage).setImageResource(R.mipmap.changctup)
        } else {
            val imageView = holder.getView<ImageView>(R.id.ivImage)
            imageView.setRoundImage(imageView.context, item)
        }
    }
}
