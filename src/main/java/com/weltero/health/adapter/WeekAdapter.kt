/*
 * Binds plain strings into calendar cells: with isWeek true the text goes to mWeek, otherwise to
 * mDay.
 */
package com.weltero.health.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R

class WeekAdapter(var position: Int = 0,private var isWeek:Boolean = false) : BaseAdapter<String>(R.layout.item_dialog_week){


    override fun convert(holder: BaseViewHolder, item: String) {
        if (isWeek){
            holder.setText(R.id.mWeek,item)
        }else{
            holder.setText(R.id.mDay,item)
            val view = holder.getView<TextView>(R.id.mDay)
            // Only the mDay row whose layoutPosition equals position is marked selected.
            view.isSelected = position == holder.layoutPosition

        }
    }
}
