/*
 * Holds a report summary as plain immutable data: one nested value per measurement kind, each with
 * Int tallies per category plus a count field, and no logic beyond what data classes generate.
 */
package com.weltero.network.model

data class ReportAvgBean(
    val dbMean: DbMean,
    val hrMean: HrMean,
    val respiratoryMean: RespiratoryMean,
    val soMean: SoMean,
    val bloodsugar: Bloodsugar,
    val tempMean: TempMean,
    val uricAcid: UricAcid,
    val bloodFat: BloodFatMean
) {
    data class UricAcid(
        val normal: Int,
        val high: Int,
        val count: Int
    )

    /**
     * The field order does not follow the names, so positional construction must pass the low
     * tally fourth, after count.
     */
    data class Bloodsugar(
        val bloodsugarNormal: Int,
        val bloodsugarHigh: Int,
        val count: Int,
        val bloodsugarLow: Int
    )

    /**
     * The category tallies are spread out in alphabetical order rather than first, two, three, so
     * named arguments avoid mixing them up.
     */
    data class DbMean(
        val count: Int,
        val first: Int,
        val hypotension: Int,
        val normal: Int,
        val three: Int,
        val two: Int
    )

    data class HrMean(
        val bradycardia: Int,
        val count: Int,
        val normal: Int,
        val tachycardia: Int
    )

    data class RespiratoryMean(
        val count: Int,
        val normal: Int,
        val oligopnea: Int,
        val tachypnea: Int
    )

    data class SoMean(
        val count: Int,
        val deficiency: Int,
        val hyoxemia: Int,
        val normal: Int
    )

    data class TempMean(
        val centre: Int,
        val count: Int,
        val low: Int,
        val normal: Int,
        val tall: Int,
        val ultrahyperpyexia: Int
    )

    /**
     * Apart from the overall normal and abnormal tallies, the fields form normal and abnormal
     * pairs for tc, hdl, ldl and tg, listed in no fixed order.
     */
    data class BloodFatMean(
        val normal: Int,
        val abnormal: Int,
        val tcAbnormal: Int,
        val hdlAbnormal: Int,
        val count: Int,
        val hdlNormal: Int,
        val tcNormal: Int,
        val ldlNormal: Int,
        val ldlAbnormal: Int,
        val tgAbnormal: Int,
        val tgNormal: Int
    )
}
