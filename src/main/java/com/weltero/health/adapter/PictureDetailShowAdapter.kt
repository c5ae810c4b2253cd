/*
 * Binds CancerImageBean rows into item_picture_show_detail, loading each non-empty imageUrl as a
 * rounded image. Items with status 2 show the tvApprovalFail view. The adapter-wide status1 field,
 * read on every bind, decides whether delete views appear.
 */
package com.weltero.health.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setRoundImage
import com.weltero.health.R
import com.weltero.network.model.CancerImageBean

class PictureDetailShowAdapter :
    BaseAdapter<CancerImageBean>(R.layout.item_picture_show_detail) {
    /**
     * Shared by all rows and nullable. Values 3 and 5 hide every delete view, and since only
     * convert reads it, a change shows on rows as they are next bound.
     */
    var status1: Int? = 0
    override fun convert(holder: BaseViewHolder, item: CancerImageBean) {
        val imageUrl = item.imageUrl
        if (imageUrl != null) {
            if (imageUrl.isEmpty()) {
                holder.itemView.findViewById<ImageView>(R.id.ivImage).setImageResource(R.mipmap.changctup)
                holder.setGone(R.id.ivDelete, true)
                holder.setVisible(R.id.tvApprovalFail, false)
            } else {
                if (item.status == 2) {
                    holder.setVisible(R.id.tvApprovalFail, true)
                } else {
                    holder.setVisible(R.id.tvApprovalFail, false)
                }
                holder.setGone(R.id.ivDelete, false)
                val imageView = holder.getView<ImageView>(R.id.ivImage)
                imageView.setRoundImage(imageView.context, imageUrl)
                // Runs after the line above, so a status1 of 3 or 5 overrides the shown delete
                // view, while for example 0 or null leaves it visible.
                holder.setGone(
                    R.id.ivDelete, status1 == 5 || status1 == 3
                )
            }
        }

    }
}
