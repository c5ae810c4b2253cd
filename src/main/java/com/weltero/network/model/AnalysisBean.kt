/*
 * Holds one health analysis record as a tree of Kotlin data classes nested inside AnalysisBean:
 * status, user profile, wear counters, text analyses, per-organ status history, a trend list and
 * optional statistics. Every class is a data class, so equality, hashCode and copy compare
 * property values.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * Every property except statistical must be supplied when constructing; statistical defaults to
 * null, so readers must null-check it.
 */
data class AnalysisBean(
    var adorn: Adorn,
    var status: Status,
    var user: User,
    var analyse: Analyse,
    var analysis: Analysis,
    var organ: Organ,
    var healthTrend: List<ChildStatus>,
    var statistical: List<StatisTical>?=null
) {
    /**
     * Twelve required organ entries, each holding one current ChildStatus plus a list of them.
     */
    data class Organ(
        var kidney: OrganChild, var lymph: OrganChild, var pericardium: OrganChild, var cholecyst: OrganChild, var liver: OrganChild, var spleen: OrganChild, var largeIntestine: OrganChild, var bladder: OrganChild, var lungs: OrganChild, var stomach: OrganChild, var smallIntestine: OrganChild, var heart: OrganChild
    )

    data class OrganChild(
            var model: ChildStatus, var value: List<ChildStatus>
    )

    data class StatisTical(
        var start_time: Long, var min: Int, var max: Int, var maxStartTime: Long, var minStartTime: Long, var count: Int, var validCount: Int
    )

    /**
     * Each category list defaults to null, so an absent category reads as null rather than empty;
     * callers should treat both cases alike.
     */
    data class Analysis(
        var sleep: List<Content>?=null, var WmAnalysis:  List<Content>?=null, var nutrition: List<Content>?=null, var TcmAnalysis: List<Content>?=null, var wm: List<Content>?=null, var exercise: List<Content>?=null, var tcm: List<Content>?=null, var diet: List<Content>?=null
    )

    data class Content(
        var name: String, var dictName: String, var content: String
    )

    /**
     * Unlike Analysis, these properties are val and cannot be reassigned after construction.
     */
    data class Analyse(
        val sleep: String, val temp: String, val dbp: String, val exercise: String, val so: String, val respiratory: String, val status: String, val hr: String
    )

    data class Adorn(
        val activeWear: Int, val dormancy: Int, val wearCount: Int
    )

    data class Status(
        val createTime: String, val healthyId: String, val result: Int, val userId: Int
    )

    /**
     * The many fields typed Any carry no static type, so using them needs a cast or toString; only
     * the last four properties are var.
     */
    data class User(
        val actCity: Any,
        val actDistrict: Any,
        val actProvince: Any,
        val area: String,
        val age: String,
        val avatarUrl: String,
        val birthday: String,
        val city: String,
        val complexion: Any,
        val createBy: String,
        val createTime: Any,
        val deviceId: String,
        val disease: Any,
        val district: String,
        val emergencyContact: Any,
        val esignature: String,
        val headPortrait: Any,
        val healthy: Any,
        val height: Double,
        val hips: Any,
        val historyId:String,
        val id:Int,
        val idCard: String,
        val latitude: String,
        val longitude: String,
        val medicalHistory: String,
        val name: String,
        val openId: Any,
        val pageNum: Any,
        val pageSize: Any,
        val password: String,
        val phone: String,
        val province: String,
        val remark: Any,
        val sPeriodic: Any,
        val sex: String,
        val speriodic: Any,
        val updateBy: String,
        val updateTime: Any,
        val urgent: String,
        val urgent1: Any,
        val urgentPhone: String,
        val urgentPhone1: Any,
        val urgentRelation: String,
        val urgentRelation1: Any,
        val userCode: Any,
        val userId: Int,
        val waistline: Any,
        val weight: Double,
        var other: String,
        var historyName: String,
        var tumour: String,
        var diseaseList: List<Operation>
    )

    /**
     * Only this nested class implements Serializable; its enclosing User and AnalysisBean do not,
     * so Java serialization of them throws NotSerializableException.
     */
    data class Operation(
        var name: String, var time: String, var type: Int
    ) : Serializable

    /**
     * Every parameter has a default, so ChildStatus() also works as a no-argument constructor.
     */
    data class ChildStatus(
        var id: Int = 0, var idHealth: Int = 0, var userId: Int = 0, var createTime: String = ""
    )
}
