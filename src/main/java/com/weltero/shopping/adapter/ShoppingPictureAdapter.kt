/*
 * Binds image paths to picture cells: an empty string is a placeholder with a fixed image and no
 * delete button, while other paths get a rounded image, a delete button and a number.
 */
package com.weltero.shopping.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setRoundImage
import com.weltero.shopping.R

/**
 * @Desc ：图片Adapter
 */
class ShoppingPictureAdapter : BaseAdapter<String>(R.layout.item_shopping_picture) {

    override fun convert(holder: BaseViewHolder, item: String) {
        if (item.isEmpty()) {
            val imageView = holder.itemView.findViewById<ImageView>(R.id.ivImage)
            imageView.setImageResource(R.mipmap.changctup)
            holder.setGone(R.id.ivDelete, true)
        } else {
            holder.setGone(R.id.ivDelete, false)
            // The label is 1-based: adapterPosition 0 shows "1" and adapterPosition 2 shows "3".
            holder.setText(R.id.tvNumb, "${holder.adapterPosition + 1}")
            val imageView = holder.getView<ImageView>(R.id.ivImage)
            imageView.setRoundImage(imageView.context, item)
        }

    }
}
