/*
 * Holds the details of one shop order as nested value classes. The order carries a list of items
 * and one delivery address, and each item carries a refund record and a list of SKU property
 * entries. Only status, freightAmount and an item's redemptionCode are var, so every other value
 * is fixed at construction and can only change through copy().
 */
package com.weltero.network.model

/**
 * Equality, hashCode and copy come from every constructor property, including the var status and
 * freightAmount, so changing those after the object is stored in a hash-based set or map changes
 * its hash. Fields typed Any are non-null, so they cannot be built with null; deliveryDay is the
 * only nullable field here.
 */
data class ShopOrderDetailBean(
    val actualTotal: Double,
    val cancelTime: Any,
    val couponMoney: String,
    val createTime: String,
    val discountMoney: Any,
    val dvyFlowCommany: String,
    val commanyName: String,
    val dvyFlowId: String,
    val dvyTime: Any,
    val finallyTime: Any,
    val orderItemDtos: List<OrderItemDto>,
    val orderNumber: String,
    val orderType: Int,
    val payTime: String,
    val payType: String,
    val reduceAmount: Double,
    val refundSts: Int,
    val remarks: Any,
    val shopId: Int,
    val shopName: String,
    var status: Int,
    val total: Double,
    val totalNum: String,
    val transfee: Any,
    val userAddrDto: UserAddrDto,
    var freightAmount: Float,
    val integralPayType: Int,
    val rewardsPoints: Int,
    val integral:Int,
    val deliveryDay: String?
) {

    /**
     * One line of the order; orderRefundDTO is non-null, so every item carries a refund record
     * object, and redemptionCode is the only field here that can be reassigned.
     */
    data class OrderItemDto(
        val basketDate: Any,
        val commSts: Int,
        val distributionCardNo: Any,
        val orderForm: Int,
        val orderItemId: String,
        val orderNumber: String,
        val orderRefundDTO: OrderRefundDTO,
        val pic: String,
        val price: Double,
        val prodCommDTO: Any,
        val prodCount: Int,
        val prodId: String,
        val prodName: String,
        val productTotalAmount: Double,
        val properties: String,
        val recTime: String,
        var redemptionCode: String,
        val shopId: Int,
        val skuId: String,
        val skuName: String,
        val skuPropVos: List<SkuPropVo>,
        val userId: String,
        val virtuallyCode: Int,
        val virtuallyType: Int,
    val isExchange: Int
    )

    /**
     * Region ids are typed Any, so their concrete type is not fixed here, while the region names
     * are strings.
     */
    data class UserAddrDto(
        val addr: String,
        val addrId: String,
        val area: String,
        val areaId: Any,
        val city: String,
        val cityId: Any,
        val commonAddr: Any,
        val mobile: String,
        val province: String,
        val provinceId: Any,
        val receiver: String,
        val userId: String
    )

    /**
     * Amounts, counts and several ids here are String or Any rather than numbers, so they must be
     * converted before any arithmetic.
     */
    data class OrderRefundDTO(
        val applyTime: String,
        val applyType: Int,
        val buyerMsg: Any,
        val channelName: String,
        val expressName: String,
        val expressNo: String,
        val flowTradeNo: String,
        val goodsNum: String,
        val handelTime: String,
        val orderAmount: Any,
        val orderId: Any,
        val orderItemId: Any,
        val orderItems: Any,
        val orderNumber: Any,
        val outRefundNo: Any,
        val payType: String,
        val payTypeName: Any,
        val photoFiles: Any,
        val receiveMessage: Any,
        val receiveTime: Any,
        val refundAmount: String,
        val refundId: Any,
        val refundSn: Any,
        val refundSts: Any,
        val refundTime: String,
        val rejectMessage: Any,
        val returnMoneySts: Any,
        val sellerMsg: Any,
        val shipTime: String,
        val shopId: String,
        val userId: String,
        val commanyName: String
    )

    /**
     * One property name and value pair of a SKU, each with its own sort key.
     */
    data class SkuPropVo(
        val id: String,
        val prodId: String,
        val propName: String,
        val propNameSort: Int,
        val propValue: String,
        val propValueSort: Int,
        val skuId: String
    )
}
