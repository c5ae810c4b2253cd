/*
 * Renders one weekday row of an alarm repeat-cycle list: the day name, a status icon shown only
 * when weekStatus is 1, and a divider under every row but the last.
 */
package com.weltero.mime.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.J2203CycleDataBean

class J2203SettingAlarmClockCycleAdater : BaseAdapter<J2203CycleDataBean>(R.layout.item_j2203_setting_alarm_clock_cycle){

    override fun convert(holder: BaseViewHolder, item: J2203CycleDataBean) {
        val i = getItemPosition(item)
        holder.setText(R.id.tvItemCycleName, item.weekName)
        holder.getView<ImageView>(R.id.ivItemCycleStatus).run {
            if (item.weekStatus == 1){
                visibility = View.VISIBLE
            }else{
                visibility = View.GONE
            }
        }
        // i is this row's index in data, so with seven entries the divider is hidden only at index
        // 6.
        holder.setGone(R.id.vItemCycleLine, i == data.size -1 )
    }
}
