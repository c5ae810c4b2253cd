/*
 * Binds image URL strings into the larger item_picture_big layout. It shows the fixed changctup
 * image for an empty string and otherwise loads the URL as a rounded image, touching no delete or
 * number views.
 */
package com.weltero.health.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setRoundImage
import com.weltero.health.R

class PictureShowBigAdapter :
    BaseAdapter<String>(R.layout.item_picture_big) {

    override fun convert(holder: BaseViewHolder, item: String) {
        if (item.isEmpty()) {
            holder.itemView.findViewById<ImageView>(R.id.ivImage).setImageResource(R.mipmap.changctup)
        } else {
            val imageView = holder.getView<ImageView>(R.id.ivImage)
            imageView.setRoundImage(imageView.context, item)
        }
    }
}
