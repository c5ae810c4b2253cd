/*
 * Lists theme names and marks the row at position current as selected, and since current starts at
 * -1 no row is selected until it is set.
 */
package com.weltero.mime.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R

class ThemeAdapter : BaseAdapter<String>(R.layout.item_theme) {
    var current = -1
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.mTitle).isSelected =
            current == holder.layoutPosition
        holder.setText(R.id.mTitle, item)
    }
}
