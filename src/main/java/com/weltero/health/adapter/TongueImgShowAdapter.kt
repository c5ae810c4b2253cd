/*
 * Displays each image URL string in a rounded image view through the shared setRoundImage
 * extension, passing the view's own context.
 */
package com.weltero.health.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setRoundImage
import com.weltero.health.R

class TongueImgShowAdapter : BaseAdapter<String>(R.layout.item_tongue_img_show) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val imgView = holder.getView<ImageView>(R.id.ivImage)
        imgView.setRoundImage(imgView.context,item)
    }
}
