/*
 * Holds one goods record as a Kotlin data class, with generated equality, copy and toString.
 */
package com.weltero.network.model

/**
 * Only advUrl is mutable; createBy, putawayTime and updateBy are typed Any, so they accept any
 * non-null value.
 */
data class OneCardGoodBean(
    var advUrl: String,
    val costPrice: String,
    val createBy: Any,
    val createTime: String,
    val goodsImg: String,
    val goodsInfo: String,
    val goodsType: Int,
    val id: Int,
    val name: String,
    val price: Double,
    val putawayTime: Any,
    val quantityStock: String,
    val salesVolume: String,
    val status: Int,
    val updateBy: Any,
    val updateTime: String,
    val videoName: String,
    val videoUrl: String
)
