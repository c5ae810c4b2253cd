/*
 * Shows one checkbox per entry and writes the check state back into the bound item, so callers
 * read the selections from the adapter's data.
 */
package com.weltero.health.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.HealthDataRemarkBean

class SetPlanWeekListAdapter :
    BaseAdapter<HealthDataRemarkBean>(R.layout.item_week_checkbox) {
    override fun convert(holder: BaseViewHolder, item: HealthDataRemarkBean) {
        val checkBox = holder.getView<CheckBox>(R.id.checkBox)
        checkBox.text = item.name
        // Stores the 1-based row position on the item; for example, the first row gets index 1.
        item.index = holder.layoutPosition + 1
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            item.isSelect = isChecked
        }
        // The listener is attached before isChecked is set, so this call writes the same value
        // back into the current item. Replacing the listener also stops a recycled checkbox from
        // changing the item it showed before.
        checkBox.isChecked = item.isSelect
    }
}
