/*
 * Renders one row per planned measurement time, numbering rows from their layout position. It
 * hides the divider on the row whose number equals Const.MAX_PLAN_TIME_NUM, and hides the delete
 * control whenever the list holds exactly one entry.
 */
package com.weltero.health.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.Const
import com.weltero.health.R
import com.weltero.network.model.UserHealthDbpPlanBean

class SetPlanTimeListAdapter :
    BaseAdapter<UserHealthDbpPlanBean.Time>(R.layout.item_measure_plan_time) {
    override fun convert(holder: BaseViewHolder, item: UserHealthDbpPlanBean.Time) {
        holder.setText(R.id.tvTitle, "计划${holder.layoutPosition + 1}测量")
        // An empty or null time clears the field, so a reused holder does not show an older value.
        if(!TextUtils.isEmpty(item.time)){
            holder.setText(R.id.tvTime,item.time)
        }else{
            holder.setText(R.id.tvTime,"")
        }

        if (holder.layoutPosition+1==Const.MAX_PLAN_TIME_NUM){
            holder.setGone(R.id.line,true)
        }else{
            holder.setVisible(R.id.line,true)
        }

        // With a single row left, the delete control is removed, so the list keeps at least one
        // time.
        if (data.size==1){
            holder.setGone(R.id.llDelete,true)
        }else{
            holder.setVisible(R.id.llDelete,true)
        }
    }
}
