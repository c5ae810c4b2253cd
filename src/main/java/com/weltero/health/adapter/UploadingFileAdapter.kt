/*
 * Binds one row of the file-upload list. It chooses an icon by searching filesName for extension
 * substrings, then shows the name, shows the delete control according to showDelete, and shows the
 * size. Non-image names show filesSize unchanged. Image names keep a size that already ends in KB
 * or MB, and otherwise parse it as a byte count and format it. A null filesName binds nothing.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.SelectFilesBean

class UploadingFileAdapter : BaseAdapter<SelectFilesBean>(R.layout.item_uploading_file) {
    override fun convert(holder: BaseViewHolder, item: SelectFilesBean) {
        item.filesName?.let { name ->
            val res = when{
                // These checks test for containment, not suffix, and run in order, so the first
                // match wins. Only all-lowercase or all-uppercase extensions are recognised.
                name.contains(".pdf") || name.contains(".PDF") -> R.mipmap.ic_file_pdf_icon
                name.contains(".jpg") || name.contains(".JPG") -> R.mipmap.ic_file_picture_icon
                name.contains(".png") || name.contains(".PNG") -> R.mipmap.ic_file_picture_icon
                name.contains(".jpeg") || name.contains(".JPEG") -> R.mipmap.ic_file_picture_icon
                else -> 0
            }
            holder.setImageResource(R.id.ivItemFileImage,res)
                .setText(R.id.tvItemFileName,name)
            holder.setVisible(R.id.flItemDelete,item.showDelete)
            if (!name.contains(".jpg") && !name.contains(".JPG") && !name.contains(".png") && !name.contains(".PNG") && !name.contains(".jpeg") && !name.contains(".JPEG")){
                holder.setText(R.id.tvItemFileSize,item.filesSize)
            }else{
                var s : String
                // A value like "350KB" is shown as is, and only a bare number goes on to
                // conversion.
                if (item.filesSize!!.endsWith("KB") || item.filesSize!!.endsWith("MB")) holder.setText(R.id.tvItemFileSize,item.filesSize)
                else {
                    // For example, 2097152 bytes is 2048.0 KB, which is above 1024 and shows as
                    // "2.00MB", while 512000 bytes shows as "500.00KB". A value that is not
                    // numeric shows "--".
                    item.filesSize!!.toLongOrNull()?.let {
                        val result = bytesToKb(it)
                        if (result > 1024){
                            val mb = result / 1024.0
                            s = "${String.format("%.2f",mb)}MB"
                            holder.setText(R.id.tvItemFileSize,s)
                        } else {
                            s = "${String.format("%.2f",result)}KB"
                            holder.setText(R.id.tvItemFileSize,s)
                        }
                    }?:holder.setText(R.id.tvItemFileSize,"--")
                }
            }
        }
    }
    /**
     * Dividing by 1024.0 keeps the fractional part, which the two-decimal formatting depends on.
     */
    private fun bytesToKb(bytes: Long): Double {
        return bytes / 1024.0
    }

}
