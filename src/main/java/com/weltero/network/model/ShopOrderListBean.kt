/*
 * Holds one page of shop orders as immutable values: the outer bean carries paging counts and a
 * list of Record, each nesting OrderItem entries and one UserAddrOrder. All four classes implement
 * Serializable, so the whole tree can be written as one object graph; nothing is validated or
 * derived.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * Java serialization throws NotSerializableException if a field typed Any, such as orders, holds
 * an object that is not Serializable.
 */
data class ShopOrderListBean(
    val current: Int,
    val hitCount: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
): Serializable {
    /**
     * isSelected is the only var in the tree; as a constructor property it takes part in the
     * generated equals, hashCode and copy, so toggling it changes equality.
     */
    data class Record(
        val actualTotal: Double,
        val addrOrderId: Int,
        val cancelTime: Any,
        val createTime: String,
        val deleteStatus: Int,
        val dvyFlowCommany: Any,
        val dvyFlowId: String,
        val dvyId: Any,
        val dvyTime: Any,
        val dvyType: Any,
        val finallyTime: String,
        val freightAmount: Float,
        val isPayed: Int,
        val orderId: Long,
        val orderItems: List<OrderItem>,
        val orderNumber: String,
        val orderType: Int,
        val payTime: String,
        val payType: String,
        val prodName: String,
        val productNums: Int,
        val reduceAmount: Any,
        val refundSts: Int,
        val remarks: Any,
        val shopId: Int,
        val shopName: Any,
        val status: Int,
        val total: Float,
        val updateTime: String,
        val userAddrOrder: UserAddrOrder,
        val userId: String,
        val applyType: Int,
        val integralPayType: Int,
        val rewardsPoints: Int,
        val integral: Int,
        var isSelected: Boolean,
    ): Serializable

    /**
     * price and productTotalAmount are Double while Record's total and freightAmount are Float, so
     * arithmetic mixing them widens to Double.
     */
    data class OrderItem(
        val basketDate: Any,
        val commSts: Int,
        val distributionCardNo: Any,
        val orderForm: Int,
        val orderItemId: String,
        val orderNumber: String,
        val pic: String,
        val price: Double,
        val prodCount: Int,
        val prodId: Long,
        val prodName: String,
        val productTotalAmount: Double,
        val recTime: String,
        val redemptionCode: Any,
        val shopId: Int,
        val skuId: Long,
        val skuName: String,
        val userId: String,
        val virtuallyCode: Int,
        val virtuallyType: Int,
        val properties: String,
    ): Serializable

    /**
     * Ids typed Any keep whatever runtime type was supplied, so callers must check or cast before
     * numeric use.
     */
    data class UserAddrOrder(
        val addr: String,
        val addrId: Any,
        val addrOrderId: Int,
        val area: String,
        val areaId: Any,
        val city: String,
        val cityId: Any,
        val createTime: Any,
        val mobile: String,
        val postCode: Any,
        val province: String,
        val provinceId: Any,
        val receiver: String,
        val userId: Any,
        val version: Any
    ): Serializable
}
