/*
 * Binds one order record, showing its goods image, name, price, exchange code and payment time,
 * with styling picked from the record's fields. The image falls back to a fixed default, the price
 * is hidden for exchange-code orders, the exchange label switches between two styles, and the
 * divider line is dropped under the last row.
 */
package com.weltero.health.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setRoundImage
import com.weltero.health.R
import com.weltero.network.model.OneCardOrderListBean

class OneCardLogAdapter :
    BaseAdapter<OneCardOrderListBean.Record>(R.layout.item_third_class_one_card_log) {
    override fun convert(holder: BaseViewHolder, item: OneCardOrderListBean.Record) {
        val tvGoodsIms = holder.getView<ImageView>(R.id.tvGoodsIms)
        // TextUtils.isEmpty treats null and an empty string alike, so either one uses the default
        // image.
        if (!TextUtils.isEmpty(item.goodsImageUrl)) {
            tvGoodsIms.setRoundImage( tvGoodsIms.context, item.goodsImageUrl)
        } else {
            tvGoodsIms.setRoundImage( tvGoodsIms.context, "https://files.health-service.example/app/xuefei.png")
        }
        holder.setText(R.id.tvTitle, item.goodsName)
        holder.setText(R.id.tvPrice, "¥" + item.price)
        holder.setText(R.id.tv_password, item.exchangeCode)
        holder.setText(R.id.tvTime, "成交时间: " + item.payTime)
        // Both branches set the visibility, so a recycled row never keeps the previous record's
        // price state.
        if (item.payChannel == "EXCHANGE_CODE") {
            holder.setGone(R.id.tvPrice, true)
        } else {
            holder.setGone(R.id.tvPrice, false)
        }
        holder.getView<TextView>(R.id.tvStatus)
            .setTextColor(holder.getView<TextView>(R.id.tvStatus).context.resources.getColor(R.color.col_D9BD))

        // isExchange 0 gets the normal style, and every other value, not just 1, gets the gray
        // one.
        if (item.isExchange == 0) {
            holder.getView<TextView>(R.id.tv_exchange).setBackgroundResource(R.drawable.shape_order_status)
            holder.getView<TextView>(R.id.tv_exchange).setTextColor(
                ContextCompat.getColor(
                    holder.getView<TextView>(R.id.tv_exchange).context,
                    R.color.col_25c
                )
            )
        } else {
            holder.getView<TextView>(R.id.tv_exchange).setBackgroundResource(R.drawable.shape_order_status_gray)
            holder.getView<TextView>(R.id.tv_exchange).setTextColor(
                ContextCompat.getColor(
                    holder.getView<TextView>(R.id.tv_exchange).context,
                    R.color.col_CFD
                )
            )
        }
        // The divider is hidden only at the last index, so with five records the row at position 4
        // has no divider.
        holder.setGone(R.id.vOrderLine, getItemPosition(item) == data.size - 1)
    }
}
