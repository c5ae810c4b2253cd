/*
 * Draws sleep segments as a horizontal row of bars. Each bar's width is its item's share of
 * allInt, scaled to the RecyclerView's width, and colour and height alternate by position. The
 * RecyclerView is kept from onAttachedToRecyclerView because the bar sizes come from its measured
 * size.
 */
package com.weltero.health.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R

class SleepAdapter( var allInt: Int = 0) :
        BaseAdapter<Int>(R.layout.item_sleep) {

    var recycle : RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recycle = recyclerView
    }

    // Each item's width is its share of allInt across the list's width
    override fun convert(holder: BaseViewHolder, item: Int) {
        // With allInt at 0 the share would divide by zero, so rows keep their layout size.
        if (allInt == 0) return
        // Before the adapter is attached, recycle is null and nothing is resized.
        recycle?.let {
            val params: ViewGroup.LayoutParams = holder.itemView.layoutParams as ViewGroup.LayoutParams
            // For example, item 30 with allInt 120 on a 400-pixel-wide list gives a width of 100.
            params.width = ((item.toFloat() / allInt.toFloat()) * it.width).toInt()
            if (holder.layoutPosition % 2 == 0) {
                holder.itemView.setBackgroundResource(R.color.col_009)
                params.height = it.height
            } else {
                holder.itemView.setBackgroundResource(R.color.col_e03)
                // Odd positions are drawn 40 pixels shorter than the list.
                params.height = it.height - 40
            }
            holder.itemView.layoutParams = params
        }
    }
}
