/*
 * Groups a plan's eight sections: seven lists of item types and one diet_rehabilitation_v2022
 * object. The whole bean is Serializable.
 */
package com.weltero.network.model

import java.io.Serializable

data class TreatPlanJson(
    val drug_health_care: List<DrugHealthCare>,
    val massage_health_care: List<MassageHealthCare>,
    val diet_rehabilitation_v2022: DietRehabilitationV2022,
    val sports_health_care: List<SportsHealthCare>,
    val recuperates: List<Recuperate>,
    val main_performance: List<MainPerformance>,
    val high_risk_disease: List<HighRiskDisease>,
    val occur_reason: List<OccurReason>
) : Serializable
