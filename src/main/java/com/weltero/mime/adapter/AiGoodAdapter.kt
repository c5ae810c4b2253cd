/*
 * Binds one product row in an AI message. The picture goes through setRoundImage and the name goes
 * into tvTitle. tvPrice gets a plain price or a discounted price, chosen by isDiscount.
 */
package com.weltero.mime.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setRoundImage
import com.weltero.mime.R
import com.weltero.mime.model.AiMessageBean

class AiGoodAdapter : BaseAdapter<AiMessageBean.GoodBean>(R.layout.item_ai_good_list) {
    override fun convert(holder: BaseViewHolder, item: AiMessageBean.GoodBean) {
        holder.getView<ImageView>(R.id.tvGoodsIms).setRoundImage(context, item.pic)
        holder.setText(R.id.tvTitle, item.prodName)
        // Only isDiscount 0 counts as undiscounted, and any other value takes the discount branch.
        // A price of 9.9 shows as "¥9.90".
        if (item.isDiscount == 0){
            //无折扣
            holder.setText(R.id.tvPrice, "¥" + String.format("%.2f", item.price))
        }else{
            //有折扣
            val spannableBuilder = SpannableStringBuilder(
                "折后 ¥" + (String.format("%.2f", item.price))
            )
            val size = AbsoluteSizeSpan(14, true)
            // The span covers indices 0 to 3, which are the three characters "折后 ", so only that
            // label is drawn at 14 dp. With price 12.5 the text is "折后 ¥12.50", and "¥12.50" keeps
            // the view's own size.
            spannableBuilder.setSpan(size, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.tvPrice, spannableBuilder)
        }
    }
}
