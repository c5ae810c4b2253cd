package com.weltero.network.model

//已知设备信息
data class DindDeviceByMac(
    val deviceCode : String,
    val deviceStatus : String,
    val orgId : String,
    val createBy : String,
    val createTime : String,
    val updateBy : String,
    val updateTime : String,
    val remark : String,
    val deviceType : String,
    val activationCode : String,
    val activationStatus : String,
    val bluetooth : String,
    val activationTime : String,
    val lastActivationTime : String,
    val watchName : String,
    val deadlineNumber : String,
    val userId : String
)
