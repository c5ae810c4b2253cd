/*
 * Shows a shop's order list, one row per order record, with a status label, a price line and a
 * nested list of the order's goods. Each row builds its own goods adapter. Tapping that adapter's
 * llUploadSuccess view routes to the order detail screen, passing the clicked goods row's userId
 * and orderNumber in a Bundle. Status and price text are chosen from numeric codes on the record.
 */
package com.weltero.shopping.adapter

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.arouter.RouteManager
import com.weltero.network.model.ShopOrderListBean
import com.weltero.shopping.R

class ShoppingOrderListAdapter :
    BaseAdapter<ShopOrderListBean.Record>(R.layout.item_shopping_order_list) {
    override fun convert(holder: BaseViewHolder, item: ShopOrderListBean.Record) {
        val tvStatus = holder.getView<TextView>(R.id.tvStatus)
        // Status 5 gets the col_D9BD text color, and every other status code gets yellow_fc.
        if (item.status == 5) {
            tvStatus.setTextColor(tvStatus.context.resources.getColor(R.color.col_D9BD))
        } else {
            tvStatus.setTextColor(tvStatus.context.resources.getColor(R.color.yellow_fc))
        }
        when (item.status) {
            1 -> tvStatus.text = "待付款"
            2 -> tvStatus.text = "买家已支付"
            3 -> tvStatus.text = "卖家已发货"
            4 -> tvStatus.text = "已收货 待评价"
            5 -> tvStatus.text = "交易成功"
            6 -> tvStatus.text = "交易失败"
            7 -> tvStatus.text = "交易关闭"
            8 -> {
                // For status 8 this applyType label is only a fallback: the refundSts branch below
                // replaces it for refundSts 1 to 8, so it is kept only when refundSts is outside
                // that range.
                tvStatus.text = if (item.applyType == 1) {
                    "退款中"
                } else {
                    "退货中"
                }

                when (item.refundSts) {
                    1 -> tvStatus.text = "已申请 待审核"
                    2 -> {
                        // With refundSts 2 the label depends on applyType: 2 gives the same text
                        // as refundSts 4, and any other applyType gives the approved-and-agreed
                        // text.
                        if (item.applyType == 2) {
                            tvStatus.text = "已审核 待发货"
                        } else {
                            tvStatus.text = "已审核 已同意"
                        }
                    }
                    3 -> tvStatus.text = "已审核 审核失败"
                    4 -> tvStatus.text = "已审核 待发货"
                    5 -> tvStatus.text = "已发货 待签收"
                    6 -> tvStatus.text = "已签收 待退款"
                    7 -> tvStatus.text = "退款成功"
                    8 -> tvStatus.text = "退款失败"
                }
            }
        }

        // orderType 1 is shown as cash, with freight added and two decimals, so total 12.5 and
        // freightAmount 3 display as ¥15.50.
        if (item.orderType == 1) {
            holder.setText(
                R.id.totalPrice,
                "¥${String.format("%.2f", item.total + item.freightAmount)}"
            )
        } else {
            // Other order types are shown in points. integralPayType 2 shows integral plus a cash
            // part of total and freight. Any other value shows total as points, truncated by
            // toInt, so 99.9 shows as 99.
            if (item.integralPayType == 2) {
                holder.setText(
                    R.id.totalPrice,
                    "${item.integral}积分+¥${
                        String.format(
                            "%.2f",
                            item.total + item.freightAmount
                        )
                    }"
                )
            } else {
                holder.setText(R.id.totalPrice, "${item.total.toInt()}积分")
            }
        }

        val rvGood = holder.getView<RecyclerView>(R.id.rvGood)
        // A new goods adapter and layout manager are created on each bind. The nested list gets
        // the whole order through setOrderData and its rows through setNewInstance.
        val shoppingOrderGoodListAdapter = ShoppingOrderGoodListAdapter()
        rvGood.layoutManager = LinearLayoutManager(context)
        rvGood.adapter = shoppingOrderGoodListAdapter
        shoppingOrderGoodListAdapter.setOrderData(item)
        shoppingOrderGoodListAdapter.setNewInstance(item.orderItems.toMutableList())
        shoppingOrderGoodListAdapter.addChildClickViewIds(R.id.llUploadSuccess)
        // Only llUploadSuccess is registered as a child click view, and the clicked row is read
        // from the goods adapter's own data by position.
        shoppingOrderGoodListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.llUploadSuccess) {
                val bundle = Bundle()
                bundle.putString("userId", (shoppingOrderGoodListAdapter.data[position] as ShopOrderListBean.OrderItem).userId)
                bundle.putString("orderNumber", (shoppingOrderGoodListAdapter.data[position] as ShopOrderListBean.OrderItem).orderNumber)
                RouteManager.goAct(
                    "/shopping/com/weltero/shopping/act/ShoppingOrderDetailAct",
                    bundle
                )
            }
        }
    }
}
