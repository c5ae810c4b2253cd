/*
 * Carries one health equity record with identity, location, paging and link fields as a
 * Serializable data class; only expireTime and status are var, so only they can change after
 * construction.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * Java serialization writes the runtime values of equityUrl and orgIds, typed Any, so those values
 * must be Serializable or writing throws NotSerializableException.
 */
data class HealthEquityBean(
    val age: Int,
    val area: String,
    val balance: Float,
    val city: String,
    val createTime: String,
    var expireTime: String,
    val district: String,
    val equityType: Int,
    val equityUrl: Any,
    val id: Int,
    val idCard: String,
    val observeTime: String,
    val orgIds: Any,
    val orgName: String,
    val pageNum: Int,
    val pageSize: Int,
    val phone: String,
    val province: String,
    val realName: String,
    val name: String,
    val sex: Int,
    var status: Int,
    val userId: Int,
    val guaranteePrice: Float,// 保险价值
    val equityListImg: String,
    val certListImg: String,//权益证书
    val equityOneUrl: String,
    val equityTwoUrl: String,
    val videoDoctorUrl: String,// 云诊室
    val videoDoctorWx: String,
    val myEquityUrl: String,// 我的权益说明
    val helpUrl: String// 申请帮助说明
) : Serializable
