/*
 * Shows each feedback entry as a row with its content text and its creation time, both copied
 * straight from FeedBackBean.
 */
package com.weltero.mime.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.FeedBackBean

class FeedBackAdapter : BaseAdapter<FeedBackBean>(R.layout.item_feed_back) {
    override fun convert(holder: BaseViewHolder, item: FeedBackBean) {
        holder.setText(R.id.mText, item.content)
            .setText(R.id.mTime, item.createTime)
    }

}
