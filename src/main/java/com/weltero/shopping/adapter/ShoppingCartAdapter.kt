/*
 * Binds each shopping cart item with its round picture, name, price, reward points tag, spec
 * summary, quantity and struck-through retail price. A discounted item gets a smaller "折后" prefix
 * on its price. The reduce button and the selection radio change their images with item state.
 * mIsManage, set through isManage, decides whether an item whose count is above stock still shows
 * the normal selector. The selected state itself always follows item.checked == 1.
 */
package com.weltero.shopping.adapter

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setRoundImage
import com.weltero.network.model.CartGoodBean
import com.weltero.shopping.R

class ShoppingCartAdapter :
    BaseAdapter<CartGoodBean.ShopCartItemDiscount>(R.layout.item_shop_cart) {

    private var mIsManage = false

    fun isManage(isManage: Boolean) {
        this.mIsManage = isManage
    }

    override fun convert(helper: BaseViewHolder, item: CartGoodBean.ShopCartItemDiscount) {
        val goodImg = helper.getView<ImageView>(R.id.tvGoodsIms)

        if (item.pic.isNotEmpty()) {
            goodImg.setRoundImage(goodImg.context, item.pic)
        }
        helper.setText(R.id.tvProName, item.prodName)

        if(item.isDiscount == 0){
            helper.setText(R.id.tvGoodPrice, "¥" + String.format("%.2f", item.price))
        }else{
            val priceStr = "折后 ¥" + String.format("%.2f", item.price)
            val sizeSpan = AbsoluteSizeSpan(14, true)
            val text = SpannableStringBuilder(priceStr)
            text.setSpan(sizeSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.setText(R.id.tvGoodPrice, text)
        }


        // Zero hides the tag. Any other value, including a negative one, shows it as "+N积分".
        if (item.rewardsPoints == 0) {
            helper.setGone(R.id.tvGetPoint, true)
        } else {
            helper.setVisible(R.id.tvGetPoint, true)
            helper.setText(R.id.tvGetPoint, "+${item.rewardsPoints}积分")
        }


        //规格解析
        var property = ""
        // properties holds "name:value" pairs split by ';'; a pair without ':' gives an empty
        // value.
        if (item.sku.properties.contains(";")) {
            val propertyArray = item.sku.properties.split(";")
            propertyArray.forEach {
                property += "${it.split(":").getOrNull(1) ?: ""} "
            }
        } else {
            // Without ';' the whole string is read as one pair: "color:red" gives "red", and an
            // empty string gives "".
            property = item.sku.properties.split(":").getOrNull(1) ?: ""
        }


        // A count of 1 shows the gray minus icon even when notReduce is false.
        if (item.notReduce || item.prodCount == 1) {
            helper.setImageResource(R.id.tvReduce,R.mipmap.ic_good_reduce_gray)
        } else {
            helper.setImageResource(R.id.tvReduce,R.mipmap.ic_good_reduce)
        }

        // Outside manage mode, a count above stock shows the gray radio, for example stocks 2 with
        // prodCount 3. In manage mode the normal selector shows whatever the stock is.
        if (item.sku.stocks < item.prodCount && !mIsManage) {
            helper.setImageResource(R.id.ivSelected,R.mipmap.ic_radio_gray)
        } else {
            helper.setImageResource(R.id.ivSelected,R.drawable.selector_cart)
        }
        helper.setText(R.id.tvSpecifications, property)
        helper.setText(R.id.tvNum, item.prodCount.toString())
        helper.setText(R.id.tvOrignPrice, "零售价：¥" + String.format("%.2f", item.oriPrice))
        val textView = helper.getView<TextView>(R.id.tvOrignPrice)
        // Or-ing keeps every other paint flag and adds strike-through.
        textView.paint.flags = textView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        helper.getView<ImageView>(R.id.ivSelected).isSelected = item.checked == 1
    }


}
