package com.weltero.network.model

import java.io.Serializable

/**
 * 舌脉详情报告
 *
 */
data class TongueReportDetailBean(
    val bodyfluidDescribe: String,
    val bodyfluidNames: String,
    val colorOfMossCurveSort: Int,
    val colorOfMossDescribe: String,
    val colorOfMossNames: String,
    val colorOfTongueCurveSort: Int,
    val colorOfTongueDescribe: String,
    val colorOfTongueNames: String,
    val constitutionCodes: String,
    val constitutionCurveSort: Int,
    val constitutionDescribe: String,
    val constitutionNames: String,
    val illProbability: IllProbability,
    val mossDescribe: String,
    val mossNames: String,
    val ossOriImgUrl: String,
    val ossSplitBackImgUrl: String,
    val ossSplitImgUrl: String,
    val resultConfigId: String,
    val shapeOfTongueDescribe: String,
    val shapeOfTongueNames: String,
    val syndromesElement: SyndromesElement,
    val treatPlanJson: List<TreatPlanJson>,
    val veinDescribe: String,
    val veinNames: String
) : Serializable
