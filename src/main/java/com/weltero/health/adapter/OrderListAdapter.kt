/*
 * Binds purchase records into order cards showing the product image, title, price or exchange-code
 * label, the code itself, payment time, an exchange status badge and an extra one-card block.
 * payChannel decides how the price is shown. subject decides the fallback image and whether the
 * one-card block appears, and isExchange picks the badge text and style. The divider under a card
 * is hidden for the last item in the list.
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
import com.weltero.network.model.CancerGoodsBean

class OrderListAdapter : BaseAdapter<CancerGoodsBean>(R.layout.item_third_class_one_card_log) {
    override fun convert(holder: BaseViewHolder, item: CancerGoodsBean) {
        val ivPhoto = holder.getView<ImageView>(R.id.tvGoodsIms)
        val context = ivPhoto.context
        // Without goodsImageUrl, a fixed placeholder image is chosen by subject: one image for "8"
        // and another for all other subjects.
        if (!TextUtils.isEmpty(item.goodsImageUrl)) {
            ivPhoto.setRoundImage(context, item.goodsImageUrl)
        } else {
            if (item.subject == "8") {
                ivPhoto.setRoundImage(context, "https://media.vendor.example/files/202403/01/17092855451568.png"
                )
            } else {
                ivPhoto.setRoundImage(context, "https://media.vendor.example/files/app/xuefei.png"
                )
            }
        }
        holder.setText(R.id.tvTitle, item.goodsName)
        // Points orders show the price cut to an integer, so 120.5 becomes "120积分"; other channels
        // show the raw value after ¥, and a null price is printed as "null" in either string.
        if ("INTEGRAL" == item.payChannel) {
            holder.setText(R.id.tvPrice, "${item.price?.toInt()}积分")
        } else {
            holder.setText(R.id.tvPrice, "¥${item.price}")
        }
        holder.setText(R.id.tvExchangeCode, "兑换码")

        holder.setText(R.id.tv_password, item.exchangeCode)
        holder.setText(R.id.tvTime, "成交时间: " + item.payTime)
        val payChannel = item.payChannel
        // EXCHANGE_CODE orders hide the price and show the 兑换码 label; every other channel does the
        // reverse.
        val isExchangeCode = payChannel == "EXCHANGE_CODE"
        holder.setGone(R.id.tvPrice, isExchangeCode)
        holder.setGone(R.id.tvExchangeCode, !isExchangeCode)

        val tvStatus = holder.getView<TextView>(R.id.tvStatus)
        tvStatus.setTextColor(tvStatus.context.resources.getColor(R.color.col_D9BD))
        // Only an isExchange of 0 shows the active 去兑换 badge; null or any other value shows the
        // grey 已兑换 badge.
        if (item.isExchange != null && item.isExchange == 0) {
            holder.getView<TextView>(R.id.tv_exchange)?.run {
                setBackgroundResource(R.drawable.shape_order_status)
                setTextColor(
                    ContextCompat.getColor(
                        this.context, R.color.col_25c
                    )
                )
                text = "去兑换"
            }
        } else {
            holder.getView<TextView>(R.id.tv_exchange)?.run {
                setBackgroundResource(R.drawable.shape_order_status_gray_two)
                setTextColor(
                    ContextCompat.getColor(
                        this.context, R.color.col_CFD
                    )
                )
                text = "已兑换"
            }
        }

        // The one-card block is shown only for subject "8" and is gone for all others.
        if (item.subject == "8") {
            holder.setVisible(R.id.ll_one_card, true)
        } else {
            holder.setGone(R.id.ll_one_card, true)
        }
        // The divider is hidden only when the item's position equals the last index of data.
        holder.setGone(R.id.vOrderLine, getItemPosition(item = item) == (data.size - 1))
    }
}
