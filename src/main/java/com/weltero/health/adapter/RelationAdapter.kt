/*
 * Lists relation dictionary names and marks as selected the row whose layout position equals
 * current; with the default of -1 no row matches.
 */
package com.weltero.health.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.RelationList

class RelationAdapter(var current : Int = -1):
        BaseAdapter<RelationList>(
                R.layout.item_relation
        ) {

    override fun convert(
            holder: BaseViewHolder,
            item: RelationList
    ) {
        holder.getView<TextView>(R.id.mTitle).isSelected = current == holder.layoutPosition
        holder.setText(R.id.mTitle, item.dictName)
    }
}
