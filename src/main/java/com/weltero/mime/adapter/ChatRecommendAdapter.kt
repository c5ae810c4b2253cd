package com.weltero.mime.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R

class ChatRecommendAdapter : BaseAdapter<String>(R.layout.item_chat_recommend) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvMsg, item)
    }
}
