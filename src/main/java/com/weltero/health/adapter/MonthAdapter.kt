/*
 * Renders a scrolling calendar as one row per month, each holding a seven-column grid of days
 * driven by its own DayAdapter. A tap on any day goes through handleDaySelected. That method
 * passes the day to onItemSelected, moves the single selection across all months in monthList and
 * refreshes only the months whose selection changed.
 */
package com.weltero.health.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.health.model.CalendarDateItem
import com.weltero.health.model.MonthInfo

class MonthAdapter(val monthList: List<MonthInfo>, val onItemSelected: (CalendarDateItem) -> Unit) :
    BaseAdapter<MonthInfo>(R.layout.item_month) {

    override fun convert(holder: BaseViewHolder, item: MonthInfo) {
        holder.setText(R.id.tvMonth, "${item.year}年${item.month}月")
        holder.getView<RecyclerView>(R.id.rvDays).layoutManager = GridLayoutManager(context, 7)
        // A new DayAdapter is made on each bind, and its callback leads back to this adapter so
        // that the selection spans months.
        val dayAdapter = DayAdapter { day -> handleDaySelected(day) }
        holder.getView<RecyclerView>(R.id.rvDays).adapter = dayAdapter
        dayAdapter.setNewInstance(item.days as MutableList<CalendarDateItem>)
    }

    /**
     * Clears every day's flag and sets it only where the date matches, remembering the month that
     * held the old selection and the month holding the new one. Example: an old pick in month 0
     * and a new pick in month 2 give notifyItemChanged(0) and (2); both picks in month 1 give one
     * call. The indexes come from monthList, so it must match the adapter's data order.
     */
    fun handleDaySelected(selected: CalendarDateItem) {
        onItemSelected(selected)
        var lastSelectedMonthIndex = -1
        var currentSelectedMonthIndex = -1
        monthList.forEachIndexed { monthIndex, monthInfo ->
            monthInfo.days.forEach { day ->
                if (day.isSelected) {
                    lastSelectedMonthIndex = monthIndex
                }
                day.isSelected = day.date == selected.date
                if (day.isSelected) {
                    currentSelectedMonthIndex = monthIndex
                }
            }
        }
        if (lastSelectedMonthIndex != -1) {
            notifyItemChanged(lastSelectedMonthIndex)
        }
        if (currentSelectedMonthIndex != -1 && currentSelectedMonthIndex != lastSelectedMonthIndex) {
            notifyItemChanged(currentSelectedMonthIndex)
        }
    }
}
