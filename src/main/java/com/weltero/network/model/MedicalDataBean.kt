/*
 * Holds one medical record as a flat set of values: shared fields, order-sheet fields and
 * outpatient fields, plus nested MedicalListDataBean lists for examinations, medications,
 * hospitals and meals.
 */
package com.weltero.network.model

/**
 * isSelectd is the only var, and being a constructor field it counts in equals, hashCode and copy,
 * so toggling it changes equality.
 */
data class MedicalDataBean(

    //共享的
    val id: Int?,
    val userId: Int?,
    val dataType: Int?,
    val time: String?,
    val dataValue: String?,
    val remark: String?,
    val status: Int?,
    val upType: Int?,
    val upName: String?,
    val createTime: String?,
    val mealType: String?,
    val examinationList: MutableList<MedicalListDataBean>?,
    val medicationList: MutableList<MedicalListDataBean>?,
    val hospitalList: MutableList<MedicalListDataBean>?,
    val updateTime: String?,
    val updateUser: String?,
    val name: String?,
    val orgName: String?,
    val mealExplain: String?,

    val mealList: MutableList<MedicalListDataBean>?,
    var isSelectd : Boolean,//本地使用不需要返回

    //医嘱单的
    val medicineName: String,
    val startTime: String,
    val endTime: String,

    //门诊的
    val hospitalExplain: String,
    val hospital: String,
    val reminderDate: String?
)
