/*
 * Binds shop product cards in one of two modes fixed at construction. Points redemption shows the
 * point cost, the user's balance and a progress bar toward the cost. Normal sale shows the price,
 * an optional member discount, the struck retail price and reward points. The balance comes from
 * setIntegralTotal and the points panel's visibility from the cached jfStatus flag. Both are read
 * only while binding, so rows show a new balance only after they are bound again.
 */
package com.weltero.healthuser.adapter

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.MMkvHelper
import com.weltero.common.marqueen.util.Util
import com.weltero.common.setSquareImage
import com.weltero.healthuser.R
import com.weltero.network.model.ShopListBean

class ShopListAdapter(private val isIntegral: Boolean) :
    BaseAdapter<ShopListBean.Record>(R.layout.item_shop) {
    private var mIntegralTotal = 0

    /**
     * Read from MMKV once on first use and kept for this adapter's lifetime, so later changes to
     * the stored value are not seen.
     */
    private val jfStatus: Int by lazy { MMkvHelper.getInt("jfStatus") }

    /**
     * Only stores the value; the caller must refresh the list for visible rows to pick it up.
     */
    fun setIntegralTotal(integralTotal: Int) {
        mIntegralTotal = integralTotal
    }

    override fun convert(holder: BaseViewHolder, item: ShopListBean.Record) {
        // The image height equals the card width: half of what remains after three 14dp gaps. For
        // example, a 1080px screen at density 3 gives (1080 - 126) / 2 = 477px.
        val w: Int = (ScreenUtils.getScreenWidth() - Util.dp2Px(context, 14f) * 3) / 2
        val imageView = holder.getView<ImageView>(R.id.mImage)
        imageView.layoutParams.height = w
        imageView.setSquareImage(context, item.pic)
        holder.setText(R.id.tv_pro_name, item.prodName)

        if (isIntegral) {
            holder.setGone(R.id.tvGetPoint, true)
            holder.setVisible(R.id.integral_price, true)
            holder.setGone(R.id.good_price, true)
            holder.setGone(R.id.ll_good_price_layout, true)
            holder.setGone(R.id.good_retail_price, true)
            holder.getView<TextView>(R.id.integral_price).paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG
            holder.setText(
                R.id.integral_price, "原价：¥" + String.format(
                    "%.2f", item.oriPrice.toDouble()
                )
            )
            holder.setVisible(R.id.integral_num, true)
            // With integralPayType 2 the card shows integral as points plus price as cash. Any
            // other type treats price, truncated to an integer, as the point cost. Either way the
            // cost is written back into the item's currentPoint, which the panel below reads.
            if (item.integralPayType == 2) {
                item.currentPoint = item.integral.toInt()
                holder.setText(
                    R.id.integral_num, item.integral.toInt().toString() + "积分+¥" + item.price
                )
            } else {
                item.currentPoint = item.price.toDouble().toInt()
                holder.setText(
                    R.id.integral_num, item.price.toDouble().toInt().toString() + "积分兑换"
                )
            }
            if (jfStatus == 0) {
                holder.setGone(R.id.rl_point, true)
            } else {
                holder.setVisible(R.id.rl_point, true)
            }
            holder.setText(R.id.tv_total_point, mIntegralTotal.toString())
            holder.setText(R.id.tv_good_point, "/" + item.currentPoint)
            // A negative result means the balance falls short. For example, 300 points against a
            // cost of 500 shows that 200 more are needed; zero or more shows the redeemable text.
            val integral = mIntegralTotal - item.currentPoint
            if (integral < 0) {
                holder.setText(
                    R.id.tv_remaining_point, "还需" + Math.abs(integral) + "积分"
                )
            } else {
                holder.setText(
                    R.id.tv_remaining_point, "可以兑换了"
                )
            }
            
            val progressBar = holder.getView<ProgressBar>(R.id.mProgress)
            // Max is the cost and progress is the balance, so a balance above the cost simply
            // fills the bar, since ProgressBar clamps progress to max.
            progressBar.max = item.currentPoint
            progressBar.progress = mIntegralTotal
        } else {
            holder.setVisible(R.id.tvGetPoint, true)
            holder.setGone(R.id.integral_num, true)
            holder.setGone(R.id.integral_price, true)
            holder.setVisible(R.id.ll_good_price_layout, true)
            holder.setVisible(R.id.good_price, true)
            //是否显示会员优惠 0：不显示
            if (item.isDiscount == 0) {
                holder.setGone(R.id.llDiscount, true)
                holder.setText(
                    R.id.good_price, "¥" + String.format(
                        "%.2f", item.price.toDouble()
                    )
                )
            } else {
                holder.setVisible(R.id.llDiscount, true)
                holder.setText(R.id.tvVipName, item.levelName)
                holder.setText(R.id.tvDiscount, "享" + item.discountRatio + "折")
                val spannableString =
                    SpannableStringBuilder("折后 ¥" + String.format("%.2f", item.price.toDouble()))
                // With dip set to true, the first three characters (the prefix and the space
                // before ¥) are sized at 13dp, leaving the amount at the view's own size.
                spannableString.setSpan(
                    AbsoluteSizeSpan(13, true),
                    0,
                    3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.setText(R.id.good_price, spannableString)
            }
            holder.getView<TextView>(R.id.good_retail_price).paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG
            holder.setVisible(R.id.good_retail_price, true)
            holder.setText(
                R.id.good_retail_price, "零售价：¥" + String.format(
                    "%.2f", item.oriPrice.toDouble()
                )
            )
            // Zero reward points makes the label invisible but keeps its space, unlike the setGone
            // calls used elsewhere.
            if (item.rewardsPoints == 0) {
                holder.setVisible(R.id.tvGetPoint, false)
            } else {
                holder.setVisible(R.id.tvGetPoint, true)
                holder.setText(R.id.tvGetPoint, "+" + item.rewardsPoints + "积分")
            }
            // The points progress panel is hidden in normal sale mode whatever jfStatus holds.
            holder.setGone(R.id.rl_point, true)
        }
    }

}
