/*
 * Renders family entries as rows showing fCall and marks the row whose layout position equals
 * position as selected, with its own name color; other rows get the plain style.
 */
package com.weltero.healthuser.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.healthuser.R
import com.weltero.network.model.FamilyBean

/**
 * The default of -1 leaves every bound row unselected.
 */
class FamilyAdapter(var position: Int = -1) : BaseAdapter<FamilyBean>(R.layout.item_family_name) {
    override fun convert(holder: BaseViewHolder, item: FamilyBean) {
        holder.getView<TextView>(R.id.mName).isSelected = (position == holder.layoutPosition)
        holder.getView<TextView>(R.id.mIndiacator).isSelected = (position == holder.layoutPosition)
        holder.setText(R.id.mName, item.fCall)
            .setTextColorRes(
                R.id.mName,
                if (position == holder.layoutPosition) R.color.col_8D0 else R.color.col_C7C
            )
    }
}
