/*
 * Lists status labels and marks the row whose layoutPosition equals positionSelect as selected.
 */
package com.weltero.health.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R

class TimeStatusAdapter : BaseAdapter<String>(R.layout.item_status) {

    /**
     * Read only at bind time, so visible rows change only after they are rebound.
     */
    var positionSelect = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.mStatus).isSelected = holder.layoutPosition == positionSelect
        holder.setText(R.id.mStatus, item)
    }
}
