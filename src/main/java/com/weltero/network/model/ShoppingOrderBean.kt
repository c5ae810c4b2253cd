/*
 * Holds a shopping order item's display fields, price and voucher payment settings.
 */
package com.weltero.network.model

data class ShoppingOrderBean(
    var shoppingImg: String,
    var shoppingName: String,
    var shoppingSpecification: String,
    var shoppingPrice: Double,
    val integralPayType: Int,
    val integral: Int//商品所需礼券数量
)
