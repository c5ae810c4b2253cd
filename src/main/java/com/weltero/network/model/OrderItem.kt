/*
 * Holds one product line of an order: product and SKU, count, unit price, line total, shop, user
 * and redemption data. Fields typed Any accept any value, so callers must check their type before
 * use.
 */
package com.weltero.network.model

data class OrderItem(
    val basketDate: Any,
    val commSts: Int,
    val distributionCardNo: Any,
    val exchangeTime: Any,
    val isExchange: Any,
    val orderForm: Int,
    val orderItemId: String,
    val orderNumber: String,
    val pic: String,
    val price: Double,
    val prodCount: Int,
    val prodId: String,
    val prodName: String,
    val productTotalAmount: Double,
    val properties: String,
    val recTime: String,
    val redemptionCode: String,
    val shopId: Int,
    val skuId: String,
    val skuName: String,
    val userId: String,
    val virtuallyCode: Int,
    val virtuallyType: Int
)
