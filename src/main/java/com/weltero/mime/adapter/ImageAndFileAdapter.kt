/*
 * Binds one selected attachment per row. The icon's background is a PDF-style drawable when the
 * item is a file and an image-style drawable otherwise, and the item's name and size strings go
 * into the two text views.
 */
package com.weltero.mime.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.SelectFilesBean

class ImageAndFileAdapter :
    BaseAdapter<SelectFilesBean>(R.layout.item_image_file) {
    override fun convert(holder: BaseViewHolder, item: SelectFilesBean) {
        if (item.isFile) {
            (holder.getView<ImageView>(R.id.img_file) as ImageView).background =
                context.getDrawable(R.mipmap.icon_pdf_new)
        } else {
            (holder.getView<ImageView>(R.id.img_file) as ImageView).background =
                context.getDrawable(R.mipmap.icon_img_new)
        }
        holder.setText(R.id.tv_file_name, item.filesName)
        holder.setText(R.id.tv_file_size, item.filesSize)
    }
}
