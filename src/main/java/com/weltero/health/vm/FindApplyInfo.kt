/*
 * Sends idCard as the only JSON field through apiInterface().findApplyInfo and passes the response
 * to getCodeStatus with findApplyInfoLiveData.
 */
package com.weltero.health.vm

import org.json.JSONObject

internal suspend fun RightsAndinterestsVm.findApplyInfo(idCard: String) {
    val jsonObject = JSONObject().apply {
        put("idCard", idCard)
    }
    val body = apiInterface().findApplyInfo(retrofits.getRequestBody(jsonObject.toString()))
    body.getCodeStatus(findApplyInfoLiveData, nowData)
}
