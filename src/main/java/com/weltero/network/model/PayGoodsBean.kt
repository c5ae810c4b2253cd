/*
 * Holds one goods record: every field is nullable except remainingStock.
 */
package com.weltero.network.model

/**
 * remainingStock defaults to 0 when the constructor omits it, so a stock value is present even
 * when none is given.
 */
data class PayGoodsBean(
    val id: Int?,
    val name: String?,
    val price: Float?,
    val costPrice: Float?,
    val goodsType: Int?,
    val goodsImg: String?,
    val goodsInfo: String?,
    val status: Int?,
    val createTime: String?,
    val videoUrl: String?,
    val advUrl: String?,
    val adviceName: String?,
    val expStatus: Int?,
    val expType: Int?,
    val expPrice: Float?,
    val remainingStock: Int = 0    //产品剩余库存
)
