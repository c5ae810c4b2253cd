/*
 * Lists redemption codes; the numeric state decides both the time line and the action label's
 * background, colour and text.
 */
package com.weltero.mime.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.InterestCodeListBean

class TongueDiagnosisExchangeListAdapter : BaseAdapter<InterestCodeListBean>(R.layout.item_tongue_diagnosis_exchange_list) {

    override fun convert(holder: BaseViewHolder, item: InterestCodeListBean) {

        holder.setText(R.id.tvRedeemCode, item.code)

        // State 0 and any state other than 1 show the expiry date, with an empty effectiveTime
        // shown as never expiring; state 1 shows the redemption time instead, and an empty atime
        // leaves only the label.
        if (item.state == 0) {
            if (TextUtils.isEmpty(item.effectiveTime)) {
                holder.setText(R.id.tvExchangeTime, "有效期至：永久有效")
            }else{
                holder.setText(R.id.tvExchangeTime, "有效期至：${item.effectiveTime}")
            }
        }else if (item.state == 1) {
            if (TextUtils.isEmpty(item.atime)) {
                holder.setText(R.id.tvExchangeTime, "兑换时间：")
            }else{
                holder.setText(R.id.tvExchangeTime, "兑换时间：${item.atime}")
            }
        }else{
            if (TextUtils.isEmpty(item.effectiveTime)){
                holder.setText(R.id.tvExchangeTime, "有效期至：永久有效")
            }else{
                holder.setText(R.id.tvExchangeTime, "有效期至：${item.effectiveTime}")
            }
        }


        val view = holder.getView<TextView>(R.id.tvRedeemCodeStatus)
        // Only state 0 gets the shape_ten_click background and col_25C text; state 1 and every
        // other state share the other background and col_6B6, and differ only in their text.
        if (item.state == 0) {
            view.setBackgroundResource(R.drawable.shape_ten_click)
        }else{
            view.setBackgroundResource(R.drawable.shape_btn_select_bg_inside_white)
        }
        view.setTextColor(if (item.state == 0) view.context.resources.getColor(R.color.col_25C) else view.context.resources.getColor(R.color.col_6B6))
        view.text = if (item.state == 0) "去兑换" else if (item.state == 1) "已兑换" else "已失效"
    }
}
