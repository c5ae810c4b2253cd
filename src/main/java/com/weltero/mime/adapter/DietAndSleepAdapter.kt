/*
 * Binds each diet-and-sleep plan record to its planned times, organization, breakfast time and a
 * status label. The label's colors depend on whether userId is empty, and its text and style
 * depend on the record's status. Actual start and end times appear only when the record carries
 * them.
 */
package com.weltero.mime.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.DietSleepListBean

class DietAndSleepAdapter(val userId: String) :
    BaseAdapter<DietSleepListBean.Record>(R.layout.item_diet_and_sleep_prog) {

    override fun convert(holder: BaseViewHolder, item: DietSleepListBean.Record) {
        // The real-time views are hidden first; the checks at the end decide their final state.
        holder.setText(R.id.start_time, "执行时间：${item.planStartTime}")
            .setText(R.id.end_time, "结束时间：${item.planEndTime}")
            .setVisible(R.id.real_start_time, false)
            .setVisible(R.id.real_end_time, false)
        // An empty userId uses the origin-style background with col_8D0 text; any other value uses
        // the gray style.
        if (userId.isEmpty()) {
            holder.setBackgroundResource(R.id.mState, R.drawable.text_shape_origin_25)
            holder.setTextColor(R.id.mState, ContextCompat.getColor(context, R.color.col_8D0))
        } else {
            holder.setBackgroundResource(R.id.mState, R.drawable.text_shape_origin_gray_25)
            holder.setTextColor(R.id.mState, ContextCompat.getColor(context, R.color.col_6B6))
        }
        // Statuses 0 to 3 pick the label text; any other status sets no label text.
        when (item.status) {
            0 -> {
                holder.setText(R.id.mState, "待发送")
            }
            1 -> {
                holder.setText(R.id.mState, "开始执行")
            }
            2 -> {
                holder.setText(R.id.mState, "添加记录")
            }
            // Completed records drop the label background (resource 0) and use #3AD9BD text for an
            // empty userId, col_6B6 otherwise.
            3 -> {
                holder.setText(R.id.mState, "已完成")
                if (userId.isEmpty()) {
                    holder.setTextColor(R.id.mState, Color.parseColor("#3AD9BD"))
                } else {
                    holder.setTextColor(R.id.mState, ContextCompat.getColor(context, R.color.col_6B6))
                }
                holder.setBackgroundResource(R.id.mState, 0)
                holder.setVisible(R.id.real_start_time, true)
                holder.setGone(R.id.real_end_time, true)
            }
        }

        // These checks run after the status branch, so each real-time row shows exactly when its
        // string is non-empty, overriding what status 3 set.
        if (item.realStartTime.isNullOrEmpty()) {
            holder.setGone(R.id.real_start_time, true)
        } else {
            holder.setGone(R.id.real_start_time, false)
            holder.setText(R.id.real_start_time, "实际执行时间：${item.realStartTime}")
        }
        if (item.realEndTime.isNullOrEmpty()) {
            holder.setGone(R.id.real_end_time, true)
        } else {
            holder.setGone(R.id.real_end_time, false)
            holder.setText(R.id.real_end_time, "实际结束时间：${item.realEndTime}")
        }
        holder.setText(R.id.tv_company_name, item.orgName)
        holder.setText(R.id.tv_scroll_time, item.breakfastTime)
    }

}
