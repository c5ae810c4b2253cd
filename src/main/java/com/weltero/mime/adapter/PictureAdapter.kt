/*
 * Shows a picture grid built from strings. An empty string is a placeholder slot with a fixed
 * image and no delete icon. Any other string is loaded as a rounded image with a delete icon.
 */
package com.weltero.mime.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setRoundImage
import com.weltero.mime.R

class PictureAdapter : BaseAdapter<String>(R.layout.item_picture) {
    override fun convert(holder: BaseViewHolder, item: String) {
        if (item.isEmpty()) {
            holder.itemView.findViewById<ImageView>(R.id.ivImage).setImageResource(R.mipmap.changctup)
            holder.setGone(R.id.ivDelete, true)
            holder.setGone(R.id.tvNumb, true)
        } else {
            holder.setGone(R.id.ivDelete, false)
            // tvNumb stays hidden in both branches. Its text is still set to the 1-based position,
            // so position 0 gets "1".
            holder.setGone(R.id.tvNumb, true)
            holder.setText(R.id.tvNumb, "${holder.adapterPosition + 1}")
            // The string is passed to setRoundImage together with the image view's own context.
            holder.getView<ImageView>(R.id.ivImage).setRoundImage(holder.getView<ImageView>(R.id.ivImage).context, item)
        }
    }
}
