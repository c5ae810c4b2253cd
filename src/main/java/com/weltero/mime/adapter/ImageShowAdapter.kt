/*
 * Shows each string item as an image: the item passes through getImageUrl, and setImage loads the
 * result into mImage using that view's own context.
 */
package com.weltero.mime.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.getImageUrl
import com.weltero.common.setImage
import com.weltero.mime.R
import android.widget.ImageView

class ImageShowAdapter : BaseAdapter<String>(R.layout.item_image_show) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val mImage = holder.getView<ImageView>(R.id.mImage)
        mImage.setImage(mImage.context, item.getImageUrl())
    }
}
