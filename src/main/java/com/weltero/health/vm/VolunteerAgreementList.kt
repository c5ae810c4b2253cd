/*
 * Fetches the volunteer agreement list for one ID card and hands the reply to getCodeStatus.
 */
package com.weltero.health.vm

import org.json.JSONObject

// 志愿协议列表
suspend fun RightsAndinterestsVm.volunteerAgreementList(
    idCard: String
) {
    val context = JSONObject()
    context.put("idCard",idCard)
    // The result is routed to volunteerGetAgreementLiveData along with nowData.
    apiInterface().volunteerAgreementList(retrofits.getRequestBody(context.toString())).getCodeStatus(volunteerGetAgreementLiveData,nowData)
}
