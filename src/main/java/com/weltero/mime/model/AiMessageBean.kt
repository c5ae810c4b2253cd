/*
 * Holds one chat message, with an optional list of nested item records attached to it. Both types
 * are data classes, so equals, hashCode and copy compare and copy all constructor properties.
 */
package com.weltero.mime.model

/**
 * Only isSent must be passed. content defaults to a placeholder text, the Int fields default to 0,
 * list defaults to null, and imageReport defaults to an empty string but also accepts null.
 */
data class AiMessageBean(
    val content: String = "思考中...",
    val isSent: Boolean,
    var MediaType: Int = 0,
    var type: Int = 0,
    var list: List<GoodBean>? = null,
    var imageReport:String? = ""

) {

    /**
     * Every property is required and non-null with no defaults, so each constructor call must
     * supply all of them. It mixes product fields, such as prices and stock, with survey fields,
     * such as surveyName and answerNum.
     */
    data class GoodBean(
        val brief: String,
        val categoryId: Int,
        val categoryName: String,
        val classifyId: Int,
        val classifyName: String,
        val content: String,
        val createTime: Long,
        val freightAmount: Double,
        val imgs: String,
        val integral: Int,
        val integralPayType: Int,
        val isDiscount: Int,
        val maxPrice: Double,
        val minPrice: Double,
        val orgName: String,
        val oriPrice: Double,
        val pic: String,
        val price: Double,
        val prodForm: Int,
        val prodId: Long,
        val prodName: String,
        val prodType: Int,
        val putawayTime: Long,
        val rewardsPoints: Int,
        val shopId: Int,
        val shopName: String,
        val soldNum: Int,
        val sort: Int,
        val status: Int,
        val totalStocks: Int,
        val type: Int,
        val updateTime: Long,
        val imageUrl: String,
        val name: String,
        val info: String,
        val id: String,
        val answerNum:String,
        val createBy: String,
        val surveyDesc: String,
        val surveyName: String,
        val surveyType: Int,
        val totalNum: String,

        )
}
