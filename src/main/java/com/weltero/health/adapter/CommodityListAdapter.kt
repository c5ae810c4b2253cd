/*
 * Binds one product row in one of two layouts, chosen once per adapter by isIntegral: a
 * points-exchange card or a regular priced card. Each bind hides the layout it does not use. In
 * points mode, convert first works out the points the item needs and stores them in
 * item.currentPoint. It then reads that value back for the "/needed" label, the shortfall text and
 * the progress bar, so those steps must stay after the assignment. The user's point total comes
 * from setIntegralTotal and the display flag from stored key-value data, and every row uses both.
 */
package com.weltero.health.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.MMkvHelper
import com.weltero.common.setRoundImage
import com.weltero.health.R
import com.weltero.network.model.ShopListBean
import kotlin.math.abs

class CommodityListAdapter(private val isIntegral: Boolean) :
    BaseAdapter<ShopListBean.Record>(R.layout.item_commodity_list) {

    // 当前用户积分
    private var mIntegralTotal = 0

    /**
     * Only stores the total and triggers no redraw, so rows already on screen keep their old
     * figures until they are bound again.
     */
    fun setIntegralTotal(integralTotal: Int) {
        mIntegralTotal = integralTotal
    }

    /**
     * Read from storage on first access and then kept for the adapter's lifetime; a value of 0
     * hides the point-progress block in every points row.
     */
    private val jfStatus by lazy { MMkvHelper.getInt("jfStatus") }


    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ShopListBean.Record) {
        // Both layouts live in the same item view, so each branch shows its own and hides the
        // other, undoing whatever a recycled holder showed before.
        if (isIntegral) {
            holder.setVisible(R.id.ll_item_points_commodity_layout, true)
            holder.setGone(R.id.ll_item_commodity_layout, true)

            item.apply {
                holder.getView<ImageView>(R.id.iv_item_points_commodity_picture)
                    .apply { setRoundImage(context, pic) }


                holder.setText(R.id.tv_item_points_commodity_name, prodName)


                // Pay type 2 mixes points and cash: integral 300 and price 12.5 show
                // "300积分+¥12.50" and need 300 points. Any other type uses the price itself as the
                // point cost, truncated to an integer, so 500.9 needs 500.
                if (integralPayType == 2) {
                    currentPoint = integral.toInt()

                    holder.setText(
                        R.id.tv_item_commodity_points,
                        "${integral.toInt()}积分+¥${String.format("%.2f", price.toDouble())}"
                    )

                } else {
                    // 赋值当前积分
                    currentPoint = price.toDouble().toInt()
                    holder.setText(R.id.tv_item_commodity_points, "${price.toDouble().toInt()}积分兑换")
                }
            }


            if (jfStatus == 0) {
                holder.setGone(R.id.rl_point, true)
            } else {
                holder.setVisible(R.id.rl_point, true)
            }

            // 设置原价设置中划线
            holder.getView<TextView>(R.id.tv_item_commodity_original_price).paint.apply {
                flags = flags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            holder.setText(
                R.id.tv_item_commodity_original_price,
                "原价：¥${String.format("%.2f", item.oriPrice.toDouble())}"
            )

            holder.setText(R.id.tv_total_commodity_points, mIntegralTotal.toString())

            holder.setText(R.id.tv_commodity_points, "/${item.currentPoint}")

            // 兑换还需积分
            val palacePoints = mIntegralTotal - item.currentPoint

            // With a total of 120 and a cost of 300 the difference is -180, shown as "还需180积分";
            // zero or more shows that the item can already be exchanged.
            if (palacePoints < 0) {
                holder.setText(
                    R.id.tv_item_commodity_remaining_points, "还需${abs(palacePoints)}积分"
                )
            } else {
                holder.setText(
                    R.id.tv_item_commodity_remaining_points, "可以兑换了"
                )
            }

            // Max is set before progress so the bar clamps the total against this item's cost, not
            // the previous row's; a total above the cost shows a full bar.
            holder.getView<ProgressBar>(R.id.tv_item_commodity_points_mProgress).apply {
                max = item.currentPoint
                progress = mIntegralTotal
            }
            // The divider is hidden only for the row whose position equals the last index of data.
            holder.setGone(
                R.id.v_item_points_commodity_line, data.size - 1 == getItemPosition(item)
            )
        } else {
            holder.setVisible(R.id.ll_item_commodity_layout, true)
            holder.setGone(R.id.ll_item_points_commodity_layout, true)


            item.apply {
                holder.getView<ImageView>(R.id.iv_item_commodity_picture)
                    .apply { setRoundImage(context, pic) }

                holder.setText(R.id.tv_item_commodity_name, prodName)

                // isDiscount 0 shows the plain price; any other value adds the "折后 " prefix.
                if (isDiscount == 0) {
                    holder.setText(R.id.tv_item_commodity_price, "¥${String.format("%.2f", price.toDouble())}")

                } else {
                    val s = String.format("%.2f", price.toDouble())
                    // For price 9.9 the text is "折后 ¥9.90"; span range 0 to 3 covers the two
                    // characters and the space, drawn at 14dp while the price keeps the view's own
                    // size.
                    val spannableStr = SpannableStringBuilder("折后 ¥$s")
                    spannableStr.setSpan(
                        AbsoluteSizeSpan(14, true),
                        0, 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.setText(R.id.tv_item_commodity_price, spannableStr)

                }


                // Assigns strike-through as the paint's whole flag set, so any other flags on this
                // paint are cleared.
                holder.getView<TextView>(R.id.tv_item_commodity_retail_price).paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG

                holder.setText(
                    R.id.tv_item_commodity_retail_price, "零售价：¥${String.format("%.2f", oriPrice.toDouble())}"
                )

                // Zero reward points makes the label invisible but keeps its space in the layout;
                // other values show "+N积分".
                if (rewardsPoints == 0) {
                    holder.setVisible(R.id.tvCommodityPoint, false)
                } else {
                    holder.setVisible(R.id.tvCommodityPoint, true)
                    holder.setText(R.id.tvCommodityPoint, "+${rewardsPoints}积分")
                }

            }
            holder.setGone(
                R.id.v_item_commodity_line, data.size - 1 == getItemPosition(item)
            )
        }
    }
}
