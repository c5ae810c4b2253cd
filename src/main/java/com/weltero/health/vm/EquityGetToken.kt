/*
 * Sends thirdUserId and the integer selfLogin as JSON through apiInterface().equityGetToken, then
 * passes the response to getCodeStatus with actEquitData and nowData.
 */
package com.weltero.health.vm

import org.json.JSONObject

internal suspend fun RightsAndinterestsVm.equityGetToken(thirdUserId: String, selfLogin: Int) {
    val jsonObject = JSONObject().apply {
        put("thirdUserId", thirdUserId)
        put("selfLogin", selfLogin)
    }
    val body = apiInterface().equityGetToken(retrofits.getRequestBody(jsonObject.toString()))
    body.getCodeStatus(actEquitData, nowData)
}
