/*
 * Renders a points task row from the first task in the item's list: title, description, reward and
 * an action button whose look depends on whether the task is finished. convert styles the button
 * for the finished or open state and then calls doType, which picks the icon and button text by
 * funcType and may rewrite the description and title. Because doType writes the button text, the
 * finished label has to be set after that call.
 */
package com.weltero.mime.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.SizeUtil
import com.weltero.mime.R
import com.weltero.network.model.IntegralTaskBean

class SingleRuleAdapter : BaseAdapter<IntegralTaskBean>(R.layout.item_grade_exchange) {

    override fun convert(holder: BaseViewHolder, item: IntegralTaskBean) {
        // A null list leaves the whole row unbound, and only the first task of the list is ever
        // read.
        item.list?.let {
            holder.setText(R.id.tvTitle, it[0].funcName)
            holder.setText(R.id.tvDesc, it[0].info)
            holder.setText(R.id.tvGetPoint, "+" + it[0].num.toString() + "积分")

            val view = holder.getView<TextView>(R.id.tvGoDoStatus)
            if (it[0].hasFinish == 1) {
                holder.setBackgroundResource(R.id.tvGoDoStatus, R.drawable.shape_integral_status_no)
                holder.setTextColor(R.id.tvGoDoStatus, ContextCompat.getColor(context, R.color.col_6B6))
                // Finished tasks are made non-clickable; doType still runs here so that the icon
                // and any streak description are set.
                view.isClickable = false
                doType(item, holder)
                view.text = "已完成"
            } else {
                holder.setBackgroundResource(R.id.tvGoDoStatus, R.drawable.shape_integral_status)
                holder.setTextColor(R.id.tvGoDoStatus, ContextCompat.getColor(context, R.color.col_25C))
                view.isClickable = true
                doType(item, holder)
            }

            // Padding is set again on every bind, after the background change, as 10dp
            // horizontally and 5dp vertically converted to pixels.
            view.setPadding(
                SizeUtil.dp2px(context, 10f), SizeUtil.dp2px(context, 5f),
                SizeUtil.dp2px(context, 10f), SizeUtil.dp2px(context, 5f)
            )

        }
    }

    private fun doType(item: IntegralTaskBean, holder: BaseViewHolder) {
        item.list?.let { list ->
            val task = list[0]  // 先赋值给临时变量
            // Types 9, 13 and 14 prefix the description with a streak count when dayIndex is
            // non-zero, so dayIndex 3 puts 3 in front of task.info; types 13 and 14 also append
            // progress to the title, such as "name (2/5)" from finishCount 2 and operNum 5.
            when (task.funcType) {
                1 -> {
                    holder.setText(R.id.tvGoDoStatus, "去完成")
                    holder.setImageResource(R.id.ivIcon, R.mipmap.ic_point__zhuc)
                }
                2 -> {
                    holder.setText(R.id.tvGoDoStatus, "去完善")
                    holder.setImageResource(R.id.ivIcon, R.mipmap.ic_point_wanshan)
                }
                9 -> {
                    if (task.dayIndex == 0) {
                        holder.setText(R.id.tvDesc, task.info)
                    } else {
                        holder.setText(R.id.tvDesc, "连续佩戴${task.dayIndex}天，${task.info}")
                    }
                    holder.setText(R.id.tvGoDoStatus, "未完成")
                    holder.setImageResource(R.id.ivIcon, R.mipmap.ic_point_tianshu)
                }
                10 -> {
                    holder.setText(R.id.tvGoDoStatus, "去邀请")
                    holder.setImageResource(R.id.ivIcon, R.mipmap.ic_point_yaoqing)
                }
                13, 14 -> {
                    if (task.dayIndex == 0) {
                        holder.setText(R.id.tvDesc, task.info)
                    } else {
                        holder.setText(R.id.tvDesc, "连续上传${task.dayIndex}天，${task.info}")
                    }
                    holder.setText(R.id.tvTitle, "${task.funcName} (${task.finishCount}/${task.operNum})")
                    holder.setText(R.id.tvGoDoStatus, "去记录")
                    holder.setImageResource(R.id.ivIcon, R.mipmap.ic_point_fangan)
                }
                15 -> {
                    holder.setText(R.id.tvGoDoStatus, "去邀请")
                    holder.setImageResource(R.id.ivIcon, R.mipmap.ic_point_peidai)
                }
            }
        }
    }
}
