/*
 * Draws one status per column, labelled with its day and coloured by its result.
 */
package com.weltero.health.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.base.utils.UserInfoDefinHealthCol
import com.weltero.health.R
import com.weltero.network.model.ReportBean.ChildStatus

/**
 * One column per day: the list width is shared by dayCount columns, each coloured by its result.
 */
class HealthStatusAdapter(val width: Int, val dayCount: Int) : BaseAdapter<ChildStatus>(R.layout.item_health_status) {

    override fun convert(holder: BaseViewHolder, item: ChildStatus) {
        // coerceAtLeast(1) keeps a dayCount of 0 from dividing by zero. For example, a width of
        // 700 over 7 days gives columns 100 wide.
        holder.itemView.layoutParams.width = width / dayCount.coerceAtLeast(1)
        // A createTime of ten or more characters shows characters 5 to 9, the MM-dd part of a
        // yyyy-MM-dd prefix. A shorter one is shown whole.
        holder.setText(R.id.mTime, if (item.createTime.length >= 10) item.createTime.substring(5, 10) else item.createTime)
        val colors = UserInfoDefinHealthCol()
        // result is shifted up by one and clamped into the palette. So -1 takes the first colour,
        // 0 the second, and any value past either end takes the nearest end.
        holder.getView<android.view.View>(R.id.mView)
            .setBackgroundColor(ContextCompat.getColor(context, colors[(item.result + 1).coerceIn(0, colors.size - 1)]))
    }
}
