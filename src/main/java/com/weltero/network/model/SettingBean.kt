/*
 * Holds a settings record with one nested user profile and that user's list of operation entries,
 * all as Kotlin data classes with value-based equals, hashCode, toString and copy. Every class
 * here implements java.io.Serializable, so a SettingBean can be written out as one object graph.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * Java serialization walks every field, so user and everything under it must be serializable too;
 * a field whose runtime value is not would make writing throw NotSerializableException.
 */
data class SettingBean(
    val activity: String,
    val clock: Int,
    val grade: String,
    val demonstrate: Int,
    val user: User,
) : Serializable {
    /**
     * Fields typed Any accept any value but must hold Serializable objects at runtime, and
     * diseaseList needs a serializable list class such as ArrayList. Only idCard, openId, sex and
     * esignatureDate have defaults (empty, null, 1, null); all others must be passed. Changing a
     * var field also changes equals and hashCode results.
     */
    data class User(
        val actCity: Any,
        val actDistrict: Any,
        val actProvince: Any,
        val area: String,
        val avatarUrl: String,
        val birthday: String,
        val birthdayType: Int,
        val city: String,
        val complexion: Any,
        val createBy: String,
        val createTime: Any,
        var deviceId: String,
        val disease: Any,
        val district: String,
        val actTime: String?,
        val emergencyContact: Any,
        val esignature: String,
        val headPortrait: Any,
        val healthy: Any,
        val height: Float,
        val hips: Any,
        val id: String,
        val idCard: String = "",  //身份证号码
        val latitude: String,
        val longitude: String,
        val medicalHistory: String,
        var name: String,
        val openId: String? = null,
        val password: String,
        val phone: String,
        val province: String,
        val remark: Any,
        val sPeriodic: String,
        val sex: Int = 1,  //性别
        val age: Int,
        val speriodic: String,
        val updateBy: String,
        val updateTime: Any,
        val urgent: String,
        val urgent1: Any,
        val urgentPhone: String,
        val urgentPhone1: Any,
        val urgentRelation: String,
        val historyId: String,
        val urgentRelation1: Any,
        val userCode: Any,
        val userId: Long,
        var sign: Int,
        val waistline: Float,
        val weight: Float,
        var bluetooth: String, //绑定蓝牙名称
        var watchName: String?, //手表昵称
        var watchType: Int,
        var other: String?,
        var historyName: String, //疾病名称
        var tumour: String?,  //肿瘤
        var activationCode: String, //康复方案激活码
        var esignatureDate: String? = null, //签署时间
        var diseaseList: MutableList<Operation>,
        var religion: String, //宗教
        var nation: String, //民族
        var hobby: String, //爱好
        var deviceType: String,  //设备类型
        var imei: String,  //imei
    ) : Serializable


    /**
     * One entry of User.diseaseList; all three fields are mutable, so editing an entry in place is
     * seen through every reference to that list.
     */
    data class Operation(
        var name: String,
        var time: String,
        var type: Int,
    ) : Serializable
}
