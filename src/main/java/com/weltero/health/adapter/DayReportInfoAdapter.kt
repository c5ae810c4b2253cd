/*
 * Binds one summary tile per health metric in a daily report, showing count, duration, average,
 * minimum and maximum lines chosen by the metric's name, plus an icon. The branch picked by name
 * sets the unit text and decides whether the bottom line with the deep and light averages is
 * shown. Only the fourth named branch shows that line; it divides its time values by 60 and
 * formats them to one decimal. A divider under each tile is shown except on the last row, with
 * tiles counted two per row.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.ReportBean
import android.view.View

class DayReportInfoAdapter : BaseAdapter<ReportBean.HrInfo>(R.layout.item_day_report_info) {
    override fun convert(holder: BaseViewHolder, item: ReportBean.HrInfo) {

        holder.setText(R.id.mTitle, item.name)
        // Reset to visible first because a recycled tile may have hidden it in another branch.
        holder.setGone(R.id.mAllInfo, false)

        // Branches match the exact name string, and any name not listed uses the else branch.
        when(item.name){
            "尿酸" -> {
                holder.setText(R.id.mAllInfo, "累计:${item.count}次")
                // The total line and the duration line both come from count; the first two
                // branches differ only in the duration's unit text.
                holder.setText(R.id.mTime, "时长:${item.count}天")
                holder.setText(R.id.mAvg, "平均:${item.avg}")
                holder.setText(R.id.mMin, "最低:${item.min}")
                holder.setText(R.id.mMax, "最高:${item.max}")
                holder.setGone(R.id.llBottom, true)
            }
            "血糖" -> {
                holder.setText(R.id.mAllInfo, "累计:${item.count}次")
                holder.setText(R.id.mTime, "时长:${item.count}小时")
                holder.setText(R.id.mAvg, "平均:${item.avg}")
                holder.setText(R.id.mMin, "最低:${item.min}")
                holder.setText(R.id.mMax, "最高:${item.max}")
                holder.setGone(R.id.llBottom, true)
            }
            "运动" -> {
                holder.setText(R.id.mTime, "累计:${item.count}天")
                holder.setText(R.id.mAllInfo, "")
                holder.setText(R.id.mAvg, "平均:${item.avg}")
                holder.setText(R.id.mMin, "最低:${item.min}")
                holder.setText(R.id.mMax, "最高:${item.max}")
                holder.setGone(R.id.llBottom, true)
                holder.setGone(R.id.mAllInfo, true)

            }
            "睡眠"->{
                holder.setText(R.id.mAllInfo, "累计:${item.count}天")
                // Duration is avgTime × count / 60, so avgTime 450 with count 2 gives 15.0. The
                // lines below divide a single value by 60, so avgTime 450 shows 7.5.
                holder.setText(R.id.mTime, "时长:${String.format("%.1f", item.avgTime?.let { it.toFloat() * item.count.toFloat() / 60 })}小时")
                holder.setText(R.id.mAvg, "平均:${String.format("%.1f", item.avgTime?.let { it.toFloat() / 60 })}")
                holder.setText(R.id.mMin, "最短:${String.format("%.1f", item.minTime?.let { it.toFloat() / 60 })}")
                holder.setText(R.id.mMax, "最高:${String.format("%.1f", item.maxTime?.let { it.toFloat() / 60 })}")
                holder.setText(R.id.tvAvgDeep, "平均深睡:${String.format("%.1f", item.avgDeep?.let { it.toFloat() / 60 })}")
                holder.setText(R.id.tvAvgLight, "平均浅睡:${String.format("%.1f", item.avgLight?.let { it.toFloat() / 60 })}")
                holder.setGone(R.id.llBottom, false)
            }
            else -> {
                holder.setText(R.id.mAllInfo, "累计:${item.count}次")
                // Integer division after .toInt(), so count 61 gives 10.
                holder.setText(R.id.mTime, "时长:${item.count.toInt() / 6}小时")
                holder.setText(R.id.mAvg, "平均:${item.avg}")
                holder.setText(R.id.mMin, "最低:${item.min}")
                holder.setText(R.id.mMax, "最高:${item.max}")
                holder.setGone(R.id.llBottom, true)
            }
        }

        holder.setImageResource(R.id.mImage, item.srcId)
        // 横线处理
        val bottomNum = kotlin.math.ceil((holder.layoutPosition + 1) / 2.0).toInt()
        val hrSize = kotlin.math.ceil(itemCount.toDouble() / 2)

        if (bottomNum < hrSize) {
            holder.getView<View>(R.id.bottom_l).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.bottom_l).visibility = View.GONE
        }

    }


}
