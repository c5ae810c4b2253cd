/*
 * Binds image URL strings into item_picture rows. An empty string stands for a slot that shows the
 * fixed changctup image and hides the delete and number views. Any other string loads as a rounded
 * image, with its 1-based number and the delete view shown.
 */
package com.weltero.health.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setRoundImage
import com.weltero.health.R

class PictureAdapter :
    BaseAdapter<String>(R.layout.item_picture) {

    override fun convert(holder: BaseViewHolder, item: String) {
        if (item.isEmpty()) {
            holder.itemView.findViewById<ImageView>(R.id.ivImage).setImageResource(R.mipmap.changctup)
            holder.setGone(R.id.ivDelete, true)
            holder.setGone(R.id.tvNumb, true)
        } else {
            holder.setGone(R.id.ivDelete, false)
            holder.setGone(R.id.tvNumb, false)
            // The label is the holder's position plus one, so the row at position 0 reads "1".
            holder.setText(R.id.tvNumb, (holder.adapterPosition + 1).toString())
            val imageView = holder.getView<ImageView>(R.id.ivImage)
            imageView.setRoundImage(imageView.context, item)
        }
    }
}
