package com.weltero.network.model

//体质监测
class HealthConstitutionBean(
    val age: Any,
    val birthday: Any,
    val conclusionId: String,
    val conclusionText: String,
    val conclusions:Any,
    val createTime: String,
    val dialecticalId:Int,
    val dialecticalName: String, //体质辨识名称
    val dialecticalType:Int,
    val id:Int,
    val imageUrl: Any,
    val orgCode: Any,
    val orgId: Any,
    val orgIds: Any,
    val orgName: Any,
    val pageNum: Int,
    val pageSize: Int,
    val phone: Any,
    val proportion: Any,
    val questions: Any,
    val score: Double,
    val sex: Int,
    val status: Int,
    val userId: Int,
    val userName: Any,
    val userOrgName: Any
)
