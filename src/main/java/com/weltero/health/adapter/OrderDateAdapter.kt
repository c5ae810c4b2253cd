/*
 * Shows appointment date choices as cards with a label and a date text, styling the selected card
 * differently. The selection lives in each DateItem's isSelected flag and this adapter only reads
 * it, so a caller changes the flags and notifies the adapter to move the highlight.
 */
package com.weltero.health.adapter

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.health.model.DateItem

class OrderDateAdapter : BaseAdapter<DateItem>(R.layout.item_order_date) {

    override fun convert(holder: BaseViewHolder, item: DateItem) {

        holder.setText(R.id.tv_order_desc, item.label)
        holder.setText(R.id.tv_order_time, item.dates)
        // The selected state and the bold typeface are set in both cases, so a recycled card never
        // keeps the style of an earlier item.
        holder.getView<TextView>(R.id.tv_order_desc).isSelected = item.isSelected
        holder.getView<TextView>(R.id.tv_order_time).isSelected = item.isSelected
        holder.getView<TextView>(R.id.tv_order_desc).typeface =
            if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.getView<TextView>(R.id.tv_order_time).typeface =
            if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        // The background is also set in both branches for the same recycling reason: a gradient
        // when selected, white rounded otherwise.
        if (item.isSelected) {
            holder.getView<LinearLayout>(R.id.ll_order_date).background =
                context.getDrawable(R.drawable.shape_gradient_25c_20a)
        } else {
            holder.getView<LinearLayout>(R.id.ll_order_date).background =
                context.getDrawable(R.drawable.shape_r6_white)
        }
    }
}
