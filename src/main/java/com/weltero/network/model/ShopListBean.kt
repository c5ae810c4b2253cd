/*
 * Holds a page of product records with their page counters: ShopListBean wraps the list and Record
 * describes one entry. Both are data classes, so equality, hashing and copy cover every
 * constructor property.
 */
package com.weltero.network.model

/**
 * All paging fields and records are read-only and non-null, and orders is typed List<Any>, so its
 * elements have no declared shape.
 */
data class ShopListBean(
    val current: Int,
    val hitCount: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) {
    /**
     * Only currentPoint, isDiscount, levelName and discountRatio are var, so just these four can
     * change after construction. The Any-typed fields still reject null.
     */
    data class Record(
        val brief: String,
        val categoryId: Int,
        val content: String,
        val createTime: String,
        val deliveryMode: String,
        val deliveryTemplateId: Int,
        val endTime: Any,
        val imgs: String,
        val maxPrice: Double,
        val minPrice: Double,
        val oriPrice: String,
        val pageNum: Any,
        val pageSize: Any,
        val pic: String,
        val price: String,
        val prodForm: Int, //0实物,1虚拟
        val prodId: String,
        val prodIds: Any,
        val prodName: String,
        val prodType: Int,
        val putawayTime: String,
        val remark: Any,
        val shopId: Int,
        val shopName: String,
        val skuList: Any,
        val soldNum: Any,
        val startTime: Any,
        val status: Int,
        val tagList: Any,
        val totalStocks: Int,
        val updateTime: String,
        val version: Any,
        val virtuallyCode: Int,
        val virtuallyType: Int,
        var currentPoint: Int,
        val integralPayType: Int, //是否支持会员积分抵扣,0不支持,1支持
        val integral: Int, //兑换商品价格
        val rewardsPoints: Int, //购买本商品 & 被推荐的人付费,奖励的积分
        var isDiscount: Int,
        var levelName: String,
        var discountRatio: Double
    )
}
