/*
 * Holds the detail of one product, with nested types for its named properties and its
 * stock-keeping units. A product holds a list of ProdProp entries, each with its PropValue list,
 * and a list of Sku entries, each with its SkuProp list. Every type implements Serializable, so a
 * whole detail object can be written to an object stream as one unit.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * Only content, totalStocks, isDiscount, levelName and discountRatio can change after
 * construction. Since equals and hashCode use every property, changing one changes the hash.
 * Serialization fails unless the values held in the Any-typed fields are serializable too.
 */
data class GoodDetailBean(
    val brief: String,
    val categoryId: Int,
    var content: String,
    val createTime: String,
    val deliveryMode: Any,
    val deliveryTemplateId: Any,
    val imgUrl: List<String>,
    val imgs: String,
    val maxPrice: Double,
    val minPrice: Double,
    val oriPrice: Double,
    val pic: String,
    val price: String,
    val prodForm: Int,
    val prodId: String,
    val prodName: String,
    val prodProp: List<ProdProp>,
    val prodType: Int,
    val putawayTime: Any,
    val remark: Any,
    val shopId: Int,
    val skuList: List<Sku>,
    val soldNum: Any,
    val status: Int,
    val tagList: Any,
    var totalStocks: Int,
    val updateTime: String,
    val version: Any,
    val virtuallyCode: Int,
    val virtuallyType: Int,
    val integralPayType: Int,
    val integral: Int,
    val rewardsPoints: Int,
    val freightAmount: Float,
        var isDiscount: Int,
    var levelName: String,
    var discountRatio: Double

) : Serializable {
    /**
     * propValues is var, so the whole list of values can be replaced after construction.
     */
    data class ProdProp(
        val createBy: Any,
        val createTime: Any,
        val propId: Any,
        val propName: String,
        val propValue: Any,
        var propValues: List<PropValue>,
        val realname: Any,
        val rule: Any,
        val shopId: Any,
        val updateBy: Any,
        val updateTime: Any
    ) : Serializable

    /**
     * virtuallyType, integral and rewardsPoints share names with product fields but are stored
     * apart, so changing one does not change the other.
     */
    data class Sku(
        val actualStocks: Any,
        val isDelete: Int,
        val modelId: Any,
        val oriPrice: Double,
        val partyCode: Any,
        val pic: Any,
        val price: Double,
        val prodId: Long,
        val prodName: Any,
        val properties: String,
        val recTime: String,
        val skuId: String,
        val skuName: Any,
        val skuProps: List<SkuProp>,
        val status: Int,
        val stocks: Int,
        val updateTime: String,
        val version: Int,
        val volume: String,
        val weight: String,
        var virtuallyType: Int,
        var integral: Int,
        var rewardsPoints: Int
    ) : Serializable

    /**
     * propValue is the only field that can change after construction.
     */
    data class PropValue(
        val propId: Any,
        var propValue: String,
        val valueId: Any
    ) : Serializable

    /**
     * All ids here are Long, while the product's own prodId is a String.
     */
    data class SkuProp(
        val id: Long,
        val prodId: Long,
        val propName: String,
        val propNameSort: Int,
        val propValue: String,
        val propValueSort: Int,
        val skuId: Long
    ) : Serializable
}
