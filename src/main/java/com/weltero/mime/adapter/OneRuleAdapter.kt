/*
 * Binds one points-task row: a name, an action button whose look depends on whether the task is
 * finished, and an icon chosen by task type. Each bind first makes the icon visible and centers
 * both texts, and the type switch undoes that for unlisted types. The reset must stay before the
 * switch, or recycled rows would keep an earlier item's left alignment and hidden icon.
 */
package com.weltero.mime.adapter

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.SizeUtil
import com.weltero.mime.R
import com.weltero.network.model.ItemBean

class OneRuleAdapter : BaseAdapter<ItemBean>(R.layout.item_one_rule) {

    override fun convert(holder: BaseViewHolder, item: ItemBean) {

        holder.setText(R.id.tvName, item.typeName)
        holder.setVisible(R.id.ivIcon, true)
        (holder.getView<TextView>(R.id.tvName).layoutParams as LinearLayout.LayoutParams).gravity =
            Gravity.CENTER
        (holder.getView<TextView>(R.id.tvStatus).layoutParams as LinearLayout.LayoutParams).gravity =
            Gravity.CENTER
        // A finished task gets a fixed label, a button that can't be clicked and grey styling.
        // Otherwise the button is made clickable again, which matters because a reused holder may
        // still carry the disabled state.
        if (item.hasFinish == 1) {
            holder.setText(R.id.tvStatus, "已完成")
            holder.getView<TextView>(R.id.tvStatus).isClickable = false
            holder.setBackgroundResource(R.id.tvStatus, R.drawable.shape_integral_status_no)
            holder.setTextColor(
                R.id.tvStatus,
                ContextCompat.getColor(context, R.color.col_6B6)
            )
        } else {
            holder.getView<TextView>(R.id.tvStatus).isClickable = true
            // Only funcType 3, 4, 7, 8 and 11 set a label; any other value leaves the button text
            // as it was.
            when (item.funcType) {
                3 -> holder.setText(R.id.tvStatus, "去记录") //记录
                4 -> holder.setText(R.id.tvStatus, "去校准") //校准
                7 -> holder.setText(R.id.tvStatus, "去阅读") //阅读
                8 -> holder.setText(R.id.tvStatus, "去分享") //分享
                11 -> holder.setText(R.id.tvStatus, "去购买") //购买
            }
            holder.setBackgroundResource(R.id.tvStatus, R.drawable.shape_integral_status)
            holder.setTextColor(
                R.id.tvStatus,
                ContextCompat.getColor(context, R.color.col_25C)
            )
        }
        // Types 4 to 8 and 28 to 31 each get their own icon. Any other type, 12 for example,
        // left-aligns both texts and removes the icon from the layout.
        when (item.type) {
            4 -> holder.setImageResource(R.id.ivIcon, R.mipmap.ic_health_manage_xueya)
            5 -> holder.setImageResource(R.id.ivIcon, R.mipmap.ic_health_manage_xuetang)
            6 -> holder.setImageResource(R.id.ivIcon, R.mipmap.ic_health_manage_tizhi)
            7 -> holder.setImageResource(R.id.ivIcon, R.mipmap.ic_health_manage_xuezhi)
            8 -> holder.setImageResource(R.id.ivIcon, R.mipmap.ic_health_manage_niaosuan)
            28 -> holder.setImageResource(R.id.ivIcon, R.mipmap.ic_health_report_daily)
            29 -> holder.setImageResource(R.id.ivIcon, R.mipmap.ic_health_report_weekly_reports)
            30 -> holder.setImageResource(R.id.ivIcon, R.mipmap.ic_health_report_monthly_report)
            31 -> holder.setImageResource(R.id.ivIcon, R.mipmap.ic_health_report_annual_report)
            else -> {
                (holder.getView<TextView>(R.id.tvName).layoutParams as LinearLayout.LayoutParams).gravity =
                    Gravity.START
                (holder.getView<TextView>(R.id.tvStatus).layoutParams as LinearLayout.LayoutParams).gravity =
                    Gravity.START
                holder.setGone(R.id.ivIcon,true)
            }
        }
        // Padding is set again after the background because setting a background resource can
        // replace the view's padding with the drawable's own.
        holder.getView<TextView>(R.id.tvStatus).setPadding(
            SizeUtil.dp2px(context, 10f),
            SizeUtil.dp2px(context, 5f),
            SizeUtil.dp2px(context, 10f),
            SizeUtil.dp2px(context, 5f)
        )
    }
}
