/*
 * Holds a shopping cart grouped by shop. Each CartGoodBean has one shop's id, name and list of
 * item entries, and each entry embeds its Sku. All three classes are Serializable, so the whole
 * tree serializes as long as every nested value can.
 */
package com.weltero.network.model

import java.io.Serializable

data class CartGoodBean(
    val shopCartItemDiscounts: List<ShopCartItemDiscount>,
    val shopId: Int,
    val shopName: String
):Serializable{
    /**
     * Mutable fields like price, prodCount and checked are constructor properties, so changing
     * them changes equals and hashCode. actualTotal is typed Any and serializes only if its
     * runtime value is Serializable.
     */
    data class ShopCartItemDiscount(
        val actualTotal: Any,
        val basketDate: String,
        val basketId: String,
        val oriPrice: Float,
        val pic: String,
        var price: Float,
        var prodCount: Int,
        val prodId: String,
        val prodName: String,
        val productTotalAmount: Float,
        val properties: String,
        var rewardsPoints: Int,
        val shopId: String,
        val shopName: String,
        val skuId: String,
        val skuName: String,
        var sku: Sku,
        var mIntegral:Int,
        var notReduce:Boolean,
        var checked:Int,
        var freightAmount:Float,
        var isDiscount:Int,
        var levelName:String,
        var discountRatio:Double
    ):Serializable
    /**
     * oriPrice here is Double while price is Float, unlike the item's Float oriPrice, so comparing
     * the two needs a conversion.
     */
    data class Sku(
        val actualStocks: Int,
        val integral: Int,
        val isDelete: Int,
        val modelId: Any,
        val oriPrice: Double,
        val partyCode: Any,
        val pic: Any,
        val price: Float,
        val prodId: String,
        val prodName: String,
        var properties: String,
        val recTime: String,
        val rewardsPoints: Int,
        var skuId: String,
        val skuName: String,
        val status: Int,
        val stocks: Int,
        val updateTime: String,
        val version: Int,
        val virtuallyCode: Int,
        val virtuallyType: Int,
        val volume: Double,
        val weight: Double
    ):Serializable
}
