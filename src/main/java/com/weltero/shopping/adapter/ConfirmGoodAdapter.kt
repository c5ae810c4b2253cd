/*
 * Binds each cart item on the order confirmation list with its name, picture, a spec summary taken
 * from the sku properties string, the quantity and a price line. The form of the price line
 * depends on isIntegral and, for points orders, on integralPayType. The divider under a row is
 * hidden only for the last row.
 */
package com.weltero.shopping.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setImage
import com.weltero.network.model.CartGoodBean
import com.weltero.shopping.R

class ConfirmGoodAdapter(private val isIntegral: Boolean, private val integralPayType: Int) :
    BaseAdapter<CartGoodBean.ShopCartItemDiscount>(R.layout.item_confirm_order_good) {
    override fun convert(helper: BaseViewHolder, item: CartGoodBean.ShopCartItemDiscount) {
        if (helper.layoutPosition == itemCount - 1) {
            helper.setGone(R.id.line, true)
        } else {
            helper.setGone(R.id.line, false)
        }
        helper.setText(R.id.tv_good_name, item.prodName)
        helper.getView<ImageView>(R.id.iv_good_pic).setImage(context, item.pic)

        //规格解析
        var property = ""
        // With several pairs, the value after ':' in each pair is added with a trailing space, so
        // "color:red;size:L" gives "red L ". A single pair gives just its value, and an empty
        // string leaves the spec blank.
        if (item.sku.properties.contains(";")) {
            val propertyArray = item.sku.properties.split(";")
            propertyArray.forEach {
                property += "${it.split(":")[1]} "
            }
        } else if (item.sku.properties.isNotEmpty()) {
            property = item.sku.properties.split(":")[1]
        }
        helper.setText(R.id.tv_specifications, "$property x${item.prodCount}")

        if (isIntegral) {
            // Type 2 shows points plus cash for the whole line: mIntegral 100 with price 5.0 and
            // count 2 gives "100积分+￥10.0". Any other type treats price as points, cut to an
            // integer and not multiplied by prodCount.
            if (integralPayType == 2) {
                helper.setText(R.id.tv_price, "${item.mIntegral}积分+￥${item.price * item.prodCount}")
            } else {
                helper.setText(R.id.tv_price, "${item.price.toInt()}积分")
            }

        } else {
            if (item.isDiscount == 0) {
                helper.setText(R.id.tv_price, "¥" + String.format("%.2f", (item.price * item.prodCount)))
            } else {
                val priceStr = "折后 ¥" + String.format("%.2f", (item.price * item.prodCount))
                val sizeSpan = AbsoluteSizeSpan(14, true)
                val text = SpannableStringBuilder(priceStr)
                // The span covers only the first three characters, "折后 ", and sets them to 14dp,
                // so the amount keeps the layout's text size.
                text.setSpan(sizeSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                helper.setText(R.id.tv_price, text)
            }
        }
    }
}
