/*
 * Holds one response as immutable data classes: a message, a myIntegral count and two product
 * records nested as Product and ProductJf. No logic runs here; because these are Kotlin data
 * classes, equals, hashCode, copy and toString are generated from every constructor property.
 */
package com.weltero.network.model

/**
 * Every property is declared non-null, so callers read product and productJf without null checks.
 */
data class RecommendGoodBean(
    val msg: String,
    val myIntegral: Int,
    val product: Product,
    val productJf: ProductJf
) {
    /**
     * Price fields are Strings rather than numbers, so any arithmetic needs parsing first; fields
     * typed Any take a value of any non-null type.
     */
    data class Product(
        val brief: String,
        val categoryId: Int,
        val content: String,
        val createTime: String,
        val deliveryMode: Any,
        val deliveryTemplateId: Any,
        val imgs: String,
        val maxPrice: String,
        val minPrice: String,
        val oriPrice: String,
        val pic: String,
        val price: String,
        val prodForm: Int,
        val prodId: String,
        val prodName: String,
        val prodType: Int,
        val putawayTime: String,
        val remark: Any,
        val shopId: Int,
        val soldNum: Int,
        val sort: Int,
        val status: Int,
        val tagList: Any,
        val totalStocks: Int,
        val updateTime: String,
        val version: Any,
        val rewardsPoints: Int
    )

    /**
     * Repeats every Product field except rewardsPoints, which it replaces with integralPayType and
     * integral, so a change to a shared field has to be made in both classes.
     */
    data class ProductJf(
        val brief: String,
        val categoryId: Int,
        val content: String,
        val createTime: String,
        val deliveryMode: Any,
        val deliveryTemplateId: Any,
        val imgs: String,
        val maxPrice: String,
        val minPrice: String,
        val oriPrice: String,
        val pic: String,
        val price: String,
        val prodForm: Int,
        val prodId: String,
        val prodName: String,
        val prodType: Int,
        val putawayTime: String,
        val remark: Any,
        val shopId: Int,
        val soldNum: Int,
        val sort: Int,
        val status: Int,
        val tagList: Any,
        val totalStocks: Int,
        val updateTime: String,
        val version: Any,
        val integralPayType: Int,
        val integral: Int
    )
}
