/*
 * Holds one record's fields as an immutable data class whose generated equals, hashCode, copy and
 * toString cover every constructor parameter, and which can be written with Java serialization.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * Java serialization also writes the nested TongueReportDetailBean and each CancerImageBean, so
 * those types must be Serializable too or writing throws NotSerializableException; only
 * tongueResultJson and solartermsName are declared non-null, and every other field may be null.
 */
data class CancerGoodsBean(
        val id: Int?,
        val userId: Int?,
        val goodsId: Int?,
        val goodsName: String?,
        val goodsImageUrl: String?,
        val name: String?,
        val exchangeCode: String?,
        val payChannel: String?,
        val realName: String?,
        val inquiryQuestion: String?,
        val inquiryAnswer: String?,
        val preMsg: String?,
        val age: String?,
        val sex: String?,
        val imageUrl: String?,
        val backImageUrl: String?,
        val questionnaireId: String?,
        val reportUrl: String?,
        val userName: String?,
        val orderNo: String?,
        val price: Float?,
        val costPrice: Float?,
        val goodsType: Int?,
        val payStatus: Int?,
        val goodsImg: String?,
        val goodsInfo: String?,
        val status: Int?,
        val tongueResultJson: TongueReportDetailBean,
        val createTime: String?,
        val remark: String?,
        val payTime: String?,
        val uploadTime: String?,
        val reportTime: String?,
        val images: List<CancerImageBean>?,
        val esignature: String?,
        val solartermsName: String,
        val questionnaireStatus: Int?,
        val isExchange: Int?,
        val subject: String?,
) : Serializable
