/*
 * Holds one order record with its line items, totals, timestamps and delivery fields as an
 * immutable value that can travel through Java serialization.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * Fields typed Any accept any non-null value, so readers must check or cast them. Serializing this
 * also needs every OrderItem in orderItems to be Serializable at runtime.
 */
data class IntegralExchangeBean(
    val actualTotal: Double,
    val addrOrderId: Int,
    val applyType: Any,
    val cancelTime: Any,
    val commanyCode: Any,
    val commanyName: Any,
    val createTime: String,
    val deleteStatus: Int,
    val deliveryTime: String,
    val dvyFlowCommany: Any,
    val dvyFlowId: Any,
    val dvyId: Any,
    val dvyTime: Any,
    val dvyType: Any,
    val finallyTime: Any,
    val freightAmount: Int,
    val isPayed: Any,
    val orderId: String,
    val orderItems: List<OrderItem>,
    val orderNumber: String,
    val orderType: Int,
    val payTime: String,
    val payType: Any,
    val prodName: String,
    val productNums: Int,
    val reduceAmount: Int,
    val refundSts: Any,
    val remarks: Any,
    val shopId: Int,
    val shopName: Any,
    val status: Int,
    val total: Double,
    val updateTime: String,
    val userAddrOrder: Any,
    val userId: String
) : Serializable
