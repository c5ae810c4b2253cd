/*
 * Binds a member-benefit product card: square picture, name, current price, struck-through
 * original price and an optional points reward. isDiscount decides whether the discount strip
 * shows and whether the price carries the "折后" label.
 */
package com.weltero.mime.adapter

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setSquareImage
import com.weltero.mime.R
import com.weltero.network.model.ShopListBean

class EquityGoodListAdapter : BaseAdapter<ShopListBean.Record>(R.layout.item_equity_good) {
    override fun convert(holder: BaseViewHolder, item: ShopListBean.Record) {
        holder.getView<ImageView>(R.id.iv_good_pic).setSquareImage(context, item.pic)
        holder.setText(R.id.tv_good_name, item.prodName)
        // Only isDiscount 0 hides llDiscount. Any other value shows the level name and the ratio,
        // so ratio 8.5 reads "享8.5折".
        if (item.isDiscount == 0) {
            // 不参与折扣
            holder.setGone(R.id.llDiscount, true)
            holder.setText(R.id.good_price, "¥" + String.format("%.2f", item.price.toDouble()))
        } else {
            // 参与折扣
            holder.setVisible(R.id.llDiscount, true)
            holder.setText(R.id.tvVipName, item.levelName)
            holder.setText(R.id.tvDiscount, "享${item.discountRatio}折")
            val spannableBuilder = SpannableStringBuilder(
                "折后 ¥" + (String.format("%.2f", item.price.toDouble()))
            )
            // The span covers only "折后 ", drawing it at 13 dp, while "¥" and the amount keep the
            // view's own size.
            val size = AbsoluteSizeSpan(13, true)
            spannableBuilder.setSpan(size, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.good_price, spannableBuilder)
        }

        // OR adds strike-through and anti-aliasing to the existing paint flags without clearing
        // the others, so rebinding the same holder leaves the flags unchanged.
        holder.getView<TextView>(R.id.good_retail_price).getPaint().flags = holder.getView<TextView>(R.id.good_retail_price).getPaint().flags or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG;
        holder.setText(R.id.good_retail_price, "原价¥" + String.format("%.2f", item.oriPrice.toDouble()))

        // Zero points hides tvGetPoint through setVisible(false), unlike llDiscount above, which
        // uses setGone.
        if (item.rewardsPoints == 0) {
            holder.setVisible(R.id.tvGetPoint, false)
        } else {
            holder.setVisible(R.id.tvGetPoint, true)
            holder.setText(R.id.tvGetPoint, "+${item.rewardsPoints}积分")
        }
    }
}
