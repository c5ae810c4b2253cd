/*
 * Renders a points-task list. Each MyIntegralBean row shows its type name, the points it awards, a
 * status button and info text. The type changes the layout: type 9 shows an accumulated count
 * instead of the button. Type 4 shows the button only when the host activity's user has a
 * non-empty actTime. Type 16 uses "up to" wording and an invite label. convert casts its context
 * to MyIntegralAct, so the adapter works only inside that activity.
 */
package com.weltero.mime.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.SizeUtil
import com.weltero.mime.R
import com.weltero.mime.act.MyIntegralAct
import com.weltero.network.model.MyIntegralBean

class MyIntegralAdapter : BaseAdapter<MyIntegralBean>(R.layout.item_my_integral) {

    override fun convert(holder: BaseViewHolder, item: MyIntegralBean) {
        val tvIntegralTypeName = holder.getView<TextView>(R.id.tvIntegralTypeName)
        val tvIntegralGetNumber = holder.getView<TextView>(R.id.tvIntegralGetNumber)
        val tvIntegralNumber = holder.getView<TextView>(R.id.tvIntegralNumber)
        val tvIntegralStatus = holder.getView<TextView>(R.id.tvIntegralStatus)
        val tvIntegralInfo = holder.getView<TextView>(R.id.tvIntegralInfo)

        tvIntegralTypeName.text = item.typeName

        //设置激活按钮与累计次数按钮的显示与隐藏
        //如果item的type等于9，显示累计次数，否则就显示激活按钮
        if (item.type == 9) {
            tvIntegralGetNumber.text = "(累计获得" + item.count + "次)"
            tvIntegralGetNumber.visibility = View.VISIBLE
            tvIntegralStatus.visibility = View.GONE
        } else {
            tvIntegralGetNumber.visibility = View.GONE
            tvIntegralStatus.visibility = View.VISIBLE
        }

        //type等于4时，用户有激活时间才显示按钮
        val activity = context as MyIntegralAct
        activity.user?.let {
            val actTime = it.actTime
            if (item.type == 4) {
                // Overrides the earlier visibility only for type 4.
                tvIntegralStatus.visibility = if (!TextUtils.isEmpty(actTime)) View.VISIBLE else View.GONE
            }
        }


        // For example, num 5 gives "+5积分" for most types and "最高+5积分/次" for type 16.
        if (item.type != 16) {
            tvIntegralNumber.text = "+" + item.num + "积分"
        } else {
            tvIntegralNumber.text = "最高+" + item.num + "积分/次"
        }


        // The divider is hidden only on the last row; with 4 items, only position 3 loses it.
        holder.setGone(R.id.line, data.size - 1 == getItemPosition(item))



        // Status 0 means unfinished, so the button is enabled. For type 9 the text is still set,
        // but the button stays hidden.
        if (item.status == 0) {
            tvIntegralStatus.isEnabled = true
            if (item.type != 16) {
                tvIntegralStatus.text = "去完成"
            } else {
                tvIntegralStatus.text = "去邀请"
            }
            tvIntegralStatus.setBackgroundResource(R.drawable.shape_integral_status)
            tvIntegralStatus.setTextColor(context.getColor(R.color.col_8D0))
        } else {
            tvIntegralStatus.isEnabled = false
            tvIntegralStatus.text = "已完成"
            tvIntegralStatus.setBackgroundResource(R.drawable.shape_integral_status_no)
            tvIntegralStatus.setTextColor(context.getColor(R.color.col_6B6))
        }


        // Padding is set after setBackgroundResource because a background drawable that has its
        // own padding replaces the view's padding.
        tvIntegralStatus.setPadding(SizeUtil.dp2px(context, 11f), SizeUtil.dp2px(context, 5f), SizeUtil.dp2px(context, 11f), SizeUtil.dp2px(context, 5f))
        // TextUtils.isEmpty also covers null, so a missing info value shows empty text.
        tvIntegralInfo.text = if (TextUtils.isEmpty(item.info)) "" else item.info
    }

}
