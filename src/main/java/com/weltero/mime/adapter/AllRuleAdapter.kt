/*
 * Renders point-earning task rows: a title with a progress count, the reward, a status label and
 * an optional streak label. Finish state drives the status part. Both the status text and the
 * streak text are chosen by funcType, in two separate when blocks covering the same five types.
 */
package com.weltero.mime.adapter

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.TaskBean

class AllRuleAdapter : BaseAdapter<TaskBean>(R.layout.item_all_rule) {
    override fun convert(holder: BaseViewHolder, item: TaskBean) {
        // For finishCount 1 and operNum 3, the title ends in " (1/3)".
        holder.setText(R.id.tvTitle, item.typeName + " (" + item.finishCount + "/" + item.operNum + ")")
        holder.setText(R.id.tvGetPoint, "+${item.num}积分")
        // Only hasFinish 1 counts as finished; any other value takes the unfinished branch.
        if (item.hasFinish == 1) {
            // 已完成
            holder.setText(R.id.tvStatus, "已完成")
            holder.setTextColor(R.id.tvStatus, ContextCompat.getColor(context, R.color.col_6B6))
            // Both branches set clickability on the row and the status text. Otherwise a reused
            // holder would keep the state of the task it last showed.
            holder.getView<RelativeLayout>(R.id.llItem).isClickable = false
            holder.getView<TextView>(R.id.tvStatus).isClickable = false
        } else {
            // 未完成
            holder.getView<RelativeLayout>(R.id.llItem).isClickable = true
            holder.getView<TextView>(R.id.tvStatus).isClickable = true
            // Only funcType 4, 3, 7, 8 and 11 get status text; other types get an empty label.
            when (item.funcType) {
                4 -> {//去校准
                    holder.setText(R.id.tvStatus, "去校准")
                }

                3 -> {//去记录
                    holder.setText(R.id.tvStatus, "去记录")
                }

                7 -> {//去阅读
                    holder.setText(R.id.tvStatus, "去阅读")
                }

                8 -> {//去分享
                    holder.setText(R.id.tvStatus, "去分享")
                }

                11 -> {//去购买
                    holder.setText(R.id.tvStatus, "去购买")
                }

                else -> {
                    holder.setText(R.id.tvStatus, "")
                }
            }
            // Every unfinished type gets the col_25C colour, including types with an empty label.
            holder.setTextColor(R.id.tvStatus, ContextCompat.getColor(context, R.color.col_25C))
        }

        // This runs for finished and unfinished tasks alike. For each listed type, dayIndex 0
        // removes the streak label and any other value shows it: funcType 3 with dayIndex 5 gives
        // "连续上传5天". For other funcType values, tvContinuousDay is neither set nor hidden here.
        when (item.funcType) {
            4 -> {//去校准
                if (item.dayIndex == 0) {
                    holder.setGone(R.id.tvContinuousDay, true)
                } else {
                    holder.setVisible(R.id.tvContinuousDay, true)
                    holder.setText(R.id.tvContinuousDay, "连续校准${item.dayIndex}天")
                }
            }

            3 -> {//去记录
                if (item.dayIndex == 0) {
                    holder.setGone(R.id.tvContinuousDay, true)
                } else {
                    holder.setVisible(R.id.tvContinuousDay, true)
                    holder.setText(R.id.tvContinuousDay, "连续上传${item.dayIndex}天")
                }
            }

            7 -> {//去阅读
                if (item.dayIndex == 0) {
                    holder.setGone(R.id.tvContinuousDay, true)
                } else {
                    holder.setVisible(R.id.tvContinuousDay, true)
                    holder.setText(R.id.tvContinuousDay, "连续阅读${item.dayIndex}天")
                }
            }

            8 -> {//去分享
                if (item.dayIndex == 0) {
                    holder.setGone(R.id.tvContinuousDay, true)
                } else {
                    holder.setVisible(R.id.tvContinuousDay, true)
                    holder.setText(R.id.tvContinuousDay, "连续分享${item.dayIndex}天")
                }
            }

            11 -> {//去购买
                if (item.dayIndex == 0) {
                    holder.setGone(R.id.tvContinuousDay, true)
                } else {
                    holder.setVisible(R.id.tvContinuousDay, true)
                    holder.setText(R.id.tvContinuousDay, "连续购买${item.dayIndex}天")
                }
            }
        }
    }
}
