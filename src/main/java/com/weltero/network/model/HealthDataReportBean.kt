/*
 * Serializable report combining a person's profile in User with nine metric summaries grouped in
 * Percentage; every nested class is Serializable, so the whole graph serializes together.
 */
package com.weltero.network.model

import java.io.Serializable

data class HealthDataReportBean(
    val user: User,
    val percentage: Percentage
) : Serializable {
    /**
     * historyId and diseaseList have defaults, so Kotlin callers may omit them; serializing a User
     * also writes the diseaseList elements, whose type must therefore be Serializable.
     */
    data class User(
        val name: String,
        val avatarUrl: String,
        val sex: String,
        val age: String,
        val height: String,
        val weight: String,
        val historyName: String?,
        val tumour: String?,
        val other: String?,
        val historyId: String? = null,
        val diseaseList: List<SettingBean.Operation> = emptyList()
    ) : Serializable

    data class Percentage(
        val bloodsugar: Bloodsugar,
        val dbMean: DbMean,
        val weight: Weight,
        val uricAcid: UricAcid,
        val bloodFat: BloodFat,
        val hrMean: HrMean,
        val tempMean: TempMean,
        val soMean: SoMean,
        val respiratoryMean: RespiratoryMean
    ) : Serializable

    /**
     * min and max are Strings while avg is a Double, so they must be parsed before any numeric
     * comparison; TempMean follows the same split.
     */
    data class Bloodsugar(
        val avg: Double,
        val min: String,
        val max: String,
        val count: Int,
        val bloodsugarNormal: Int,
        val bloodsugarHigh: Int,
        val bloodsugarLow: Int
    ) : Serializable

    /**
     * Holds high and low pairs for the average, minimum and maximum, followed by count fields.
     */
    data class DbMean(
        val avgHigh: Int,
        val avgLow: Int,
        val minHigh: Int,
        val minLow: Int,
        val maxHigh: Int,
        val maxLow: Int,
        val count: Int,
        val normal: Int,
        val hypotension: Int,
        val first: Int,
        val two: Int,
        val three: Int
    ) : Serializable

    /**
     * Only averages are kept here, with no counts, unlike the other summaries.
     */
    data class Weight(
        val avgWeight: Float,
        val avgBmi: Float
    ) : Serializable

    data class UricAcid(
        val avg: Int,
        val min: Int,
        val max: Int,
        val count: Int,
        val normal: Int,
        val high: Int
    ) : Serializable

    data class BloodFat(
        val avgTc: Double,
        val avgTg: Double,
        val avgHdl: Double,
        val avgLdl: Double,
        val count: Int,
        val normal: Int,
        val abnormal: Int
    ) : Serializable

    data class HrMean(
        val avg: Int,
        val min: Int,
        val max: Int,
        val count: Int,
        val normal: Int,
        val bradycardia: Int,
        val tachycardia: Int
    ) : Serializable

    /**
     * Besides normal it has four further count fields: low, centre, tall and ultrahyperpyexia.
     */
    data class TempMean(
        val avg: Double,
        val min: String,
        val max: String,
        val count: Int,
        val normal: Int,
        val low: Int,
        val centre: Int,
        val tall: Int,
        val ultrahyperpyexia: Int
    ) : Serializable

    data class SoMean(
        val avg: Int,
        val min: Int,
        val max: Int,
        val count: Int,
        val normal: Int,
        val deficiency: Int,
        val hyoxemia: Int
    ) : Serializable

    data class RespiratoryMean(
        val avg: Int,
        val min: Int,
        val max: Int,
        val count: Int,
        val normal: Int,
        val oligopnea: Int,
        val tachypnea: Int
    ) : Serializable
}
