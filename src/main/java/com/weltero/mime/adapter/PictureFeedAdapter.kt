/*
 * Binds picked LocalMedia items to picture cells: a zero size shows the default placeholder,
 * otherwise the compressed image is loaded.
 */
package com.weltero.mime.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setImage
import com.weltero.mime.R

class PictureFeedAdapter(private val isDelete: Boolean = false) :
    BaseAdapter<LocalMedia>(R.layout.item_picture_feed) {
    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        // Zero size marks an empty slot, so the placeholder stays visible and no image is loaded.
        holder.setGone(R.id.imageDefault, item.size != 0L)
        if (item.size != 0L) holder.getView<ImageView>(R.id.mImage)
            .setImage(context, item.compressPath)
        if (isDelete)holder.setGone(R.id.mClose, true)
    }
}
