/*
 * Shows a list of strings, one per item_msg row, writing each string into that row's mMsg text
 * view.
 */
package com.weltero.mime.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R

class MsgClassAdapter : BaseAdapter<String>(R.layout.item_msg) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.mMsg, item)
    }
}
