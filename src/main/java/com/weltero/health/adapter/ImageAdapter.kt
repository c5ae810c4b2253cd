/*
 * Shows a list of images that mixes locally picked media, drawn from its compressed file path,
 * with String entries, which are resolved through getImageUrl.
 */
package com.weltero.health.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.getImageUrl
import com.weltero.common.setImage
import com.weltero.health.R

class ImageAdapter(var isShow: Boolean = false) : BaseAdapter<Any>(R.layout.item_image) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        if (item is LocalMedia){
            holder.getView<ImageView>(R.id.mImage).setImage(context, item.compressPath)
        }else if (item is String){
            val imageView = holder.getView<ImageView>(R.id.mImage)
            imageView.setImage(imageView.context, getImageUrl(item))
            // The close view is toggled only for String items and is hidden while isShow is true.
            holder.setGone(R.id.mClose, isShow)
        }
    }
}
