/*
 * Shows one calendar day per cell with its day and lunar texts. A tapped day reaches onDayClick
 * only when it is available. Each bind also sets the cell's selected and enabled states from the
 * item, so reused cells never keep an earlier day's state.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.health.model.CalendarDateItem

class DayAdapter(val onDayClick: (CalendarDateItem) -> Unit) : BaseAdapter<CalendarDateItem>(R.layout.item_calendar) {

    init {
        setOnItemClickListener { _, _, position ->
            val day = data[position]
            if (day.isAvailable) {
                onDayClick(day)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: CalendarDateItem) {
        holder.setText(R.id.tv_days, item.dayText)
            .setText(R.id.tv_days_desc, item.lunarText)
        holder.getView<android.view.View>(R.id.ll_date).apply {
            isSelected = item.isSelected
            isEnabled = item.isAvailable
        }
    }
}
