/*
 * Turns each invited-user record into a list row. convert reduces the record to a status index of
 * 0, 1 or 2, and that one index picks the badge background from bg, its text color from textColor
 * and its label from getDataType, so the three must stay in the same order. The other fields fill
 * in the name, the sex and age, the phone and two timestamps, and each optional line is hidden
 * when its source string is empty.
 */
package com.weltero.mime.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.SizeUtil
import com.weltero.common.adjustStringLengthAppendChar
import com.weltero.mime.R
import com.weltero.network.model.LnvitationMessageListBean

/**
 * 邀请用户列表
 */
class LnvitationMessageAdapter : BaseAdapter<LnvitationMessageListBean>(R.layout.item_lnvitation_message_list) {
    /**
     * Indexed by the status computed in convert; indices 0 and 2 share one color.
     */
    private val textColor by lazy {
        arrayOf(
            R.color.col_313,
            R.color.col_25C,
            R.color.col_313,
        )
    }
    private val bg by lazy {
        arrayOf(
            R.drawable.shape_yqyh_01,
            R.drawable.shape_yqyh_02,
            R.drawable.shape_yqyh_03,
        )
    }

    private fun getDataType(dataType: Int): String {
        return when (dataType) {
            1 -> "佩戴用户"
            2 -> "已解绑"
            else -> "注册用户"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: LnvitationMessageListBean) {
        // deviceId takes precedence over actTime. A record with both set gets 1, one with only
        // actTime gets 2, and one with neither gets 0.
        val type = if (!TextUtils.isEmpty(item.deviceId)) {
            1
        } else if (!TextUtils.isEmpty(item.actTime)) {
            2
        } else {
            0
        }
        val sex = item.sex
        // Only "1" and "2" map to a label; any other value, including null, gives an empty string,
        // and that drops the sex prefix below.
        val sexStr = if (("1" == sex)) "男" else if (("2" == sex)) "女" else ""
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvSexAndAge = holder.getView<TextView>(R.id.tvSexAndAge)
        val tvStatus = holder.getView<TextView>(R.id.tvStatus)
        val tvPhone = holder.getView<TextView>(R.id.tvPhone)
        val tvItemRegisterTime = holder.getView<TextView>(R.id.tvItemRegisterTime)
        val tvItemActivateTime = holder.getView<TextView>(R.id.tvItemActivateTime)
        tvName.text = if (!TextUtils.isEmpty(item.name)) item.name.adjustStringLengthAppendChar(10)
            .toString() else ""
        if (!TextUtils.isEmpty(sexStr)) {
            // An age of zero or less prints as "--", so a record with no sex and age 0 shows
            // "--岁".
            tvSexAndAge.text = "$sexStr  |  ${if (item.age > 0) item.age else "--"}岁"
        } else {
            tvSexAndAge.text = "${if (item.age > 0) item.age else "--"}岁"
        }
        tvStatus.apply {
            setBackgroundResource(bg[type])
            setTextColor(resources.getColor(textColor[type]))
            // Padding is set after the background because setting a background resource can
            // replace the view's padding with the drawable's own.
            setPadding(
                SizeUtil.dp2px(context, 10f),
                SizeUtil.dp2px(context, 5f),
                SizeUtil.dp2px(context, 10f),
                SizeUtil.dp2px(context, 5f)
            )
            text = getDataType(type)
        }
        // Each optional line sets its visibility in both branches because holders are reused, and
        // a line left visible by an earlier item would keep showing its old text.
        if (!TextUtils.isEmpty(item.phone)) {
            tvPhone.visibility = View.VISIBLE
            tvPhone.text = "电话号码：${item.phone}"
        } else {
            tvPhone.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(item.createTime)) {
            tvItemRegisterTime.visibility = View.VISIBLE
            tvItemRegisterTime.text = "注册时间：${item.createTime}"
        } else {
            tvItemRegisterTime.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(item.actTime)) {
            tvItemActivateTime.visibility = View.VISIBLE
            tvItemActivateTime.text = "激活时间：${item.actTime}"
        } else {
            tvItemActivateTime.visibility = View.GONE
        }
    }
}
