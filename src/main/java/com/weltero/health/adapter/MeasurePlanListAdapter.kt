/*
 * Shows one row per day of a measurement plan, each with a weekday label and a status tag, and
 * tracks one selected row. Tapping a tag stores that row's layout position in selectedPosition,
 * calls the registered OnMItemClickListener and rebinds every row. Whenever the selected row is
 * bound, convert calls the listener again, so it also fires for the default first row and after
 * each rebind. The listener must be set before rows are bound for these calls to reach it.
 */
package com.weltero.health.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.UserHealthDbpPlanBean

class MeasurePlanListAdapter(
    var position: Int = -1
) :
    BaseAdapter<UserHealthDbpPlanBean.Date>(R.layout.item_measure_plan) {

    /**
     * Layout position of the selected row; it starts at 0, so the first row counts as selected on
     * the first bind.
     */
    var selectedPosition: Int = 0


    override fun convert(holder: BaseViewHolder, item: UserHealthDbpPlanBean.Date) {
        val tvTag = holder.getView<TextView>(R.id.tvTag)
        tvTag.setOnClickListener {
            if (selectedPosition != holder.layoutPosition) {
                selectedPosition = holder.layoutPosition
            }
            onItemClickListener?.onItemClickListener(it, holder.layoutPosition)
            // notifyDataSetChanged rebinds all rows, so the newly selected row is bound again and
            // the check below calls the listener once more.
            notifyDataSetChanged()
        }
        //初始化默认第一个点击
        if (holder.layoutPosition == selectedPosition) {
            onItemClickListener?.onItemClickListener(holder.itemView, selectedPosition)
        }
        // Status 2 shows as done and 1 as not done; any other value, including 0, shows as not
        // set.
        when (item.status) {
            2 -> {
                holder.setText(R.id.tvTag, "已完成")
                tvTag.setBackgroundResource(R.drawable.shape_btn_select_bg_white)
                tvTag.setTextColor(ContextCompat.getColor(context, R.color.col_25C))
            }

            1 -> {
                holder.setText(R.id.tvTag, "未完成")
                tvTag.setBackgroundResource(R.drawable.shape_xya_status_yellow_two)
                tvTag.setTextColor(ContextCompat.getColor(context, R.color.col_9BD))
            }

            else -> {
                holder.setText(R.id.tvTag, "未设置")
                tvTag.setBackgroundResource(R.drawable.shape_order_status_gray_two)
                tvTag.setTextColor(ContextCompat.getColor(context, R.color.red_9c))
            }
        }

        // week is a string from "1" to "7", mapped Monday to Sunday; any other value leaves
        // tvWeek's text as it was.
        when (item.week) {
            "1" -> {
                holder.setText(R.id.tvWeek, "周一")
            }
            "2" -> {
                holder.setText(R.id.tvWeek, "周二")
            }
            "3" -> {
                holder.setText(R.id.tvWeek, "周三")
            }
            "4" -> {
                holder.setText(R.id.tvWeek, "周四")
            }
            "5" -> {
                holder.setText(R.id.tvWeek, "周五")
            }
            "6" -> {
                holder.setText(R.id.tvWeek, "周六")
            }
            "7" -> {
                holder.setText(R.id.tvWeek, "周日")
            }
        }

    }

    /**
     * Set through setOnMItemClickListener; while it is null, taps and binds only update the
     * selection state.
     */
    private var onItemClickListener: OnMItemClickListener? = null

    fun setOnMItemClickListener(onItemClickListener: OnMItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnMItemClickListener {
        fun onItemClickListener(v: View, position: Int)
    }
}
