package com.weltero.network.model

/**
 * 在线问诊返回实体
 */
data class VideoDoctorBean(
    val appCode: String,
    val bizContent: String,
    val noncestr: String,
    val serialNo: String,
    val sign: String,
    val signType: String,
    val token: String
)
