/*
 * Binds the goods rows of an order detail screen, using order-level pricing from the
 * ShopOrderDetailBean passed to setOrderData. Without that call no price text is written, so
 * setOrderData has to come before the list binds.
 */
package com.weltero.shopping.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setRoundImage
import com.weltero.network.model.ShopOrderDetailBean
import com.weltero.shopping.R

class ShoppingOrderGoodDetailAdapter :
    BaseAdapter<ShopOrderDetailBean.OrderItemDto>(R.layout.item_shopping_order_good_list) {

    private var mdata: ShopOrderDetailBean? = null

    fun setOrderData(data: ShopOrderDetailBean) {
        this.mdata = data
    }

    override fun convert(helper: BaseViewHolder, item: ShopOrderDetailBean.OrderItemDto) {
        val goodImg = helper.getView<ImageView>(R.id.tvGoodsIms)
        goodImg.setRoundImage(goodImg.context, item.pic)
        helper.setText(R.id.tvTitle, item.prodName)
        mdata?.let {
            // orderType 1 shows each item's own amount. Other types show the order's integral and
            // total, so every row of a points order shows the same price.
            if (it.orderType == 1) {
                helper.setText(R.id.tvPrice, "¥" + item.productTotalAmount)
            } else {
                if (it.integralPayType == 2) {
                    helper.setText(R.id.tvPrice, "${it.integral}积分+¥${it.total}")
                } else {
                    helper.setText(R.id.tvPrice, "${it.total.toInt()}积分")
                }
            }
        }
        if (TextUtils.isEmpty(item.properties)) {
            helper.setText(R.id.tvSpecifications, " x" + item.prodCount)
        } else {
            helper.setText(R.id.tvSpecifications, item.properties + " x" + item.prodCount)
        }
        // getItemPosition looks the item up in data, and only the final row loses its divider.
        helper.setGone(R.id.vOrderLine, getItemPosition(item) == data.size - 1)
    }

}
