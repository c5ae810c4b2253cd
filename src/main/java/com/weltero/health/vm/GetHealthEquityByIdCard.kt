/*
 * Queries health equity by ID card and routes the response to healthEquityByIdCardData and
 * nowData; a null idCard sends {}.
 */
package com.weltero.health.vm

import org.json.JSONObject

/**
 *  身份证号查询健康权益
 */
suspend fun RightsAndinterestsVm.getHealthEquityByIdCard(idCard: String?) {
    val json = JSONObject()
    json.put("idCard", idCard)
    val resp = apiInterface().getHealthEquityByIdCard(retrofits.getRequestBody(json.toString()))
    resp.getCodeStatus(healthEquityByIdCardData, nowData)
}
