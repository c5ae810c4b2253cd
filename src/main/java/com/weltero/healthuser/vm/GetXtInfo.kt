/*
 * Posts the userId as JSON under "userId" to apiInterface().getXtInfo and forwards the response,
 * with xtInfo and nowData, to getCodeStatus.
 */
package com.weltero.healthuser.vm

import org.json.JSONObject

internal suspend fun DynamicManagementVm.getXtInfo(userId: String) {
    val json = JSONObject().apply {
        put("userId", userId)
    }
    val response = apiInterface().getXtInfo(
        retrofits.getRequestBody(json.toString())
    )
    response.getCodeStatus(xtInfo, nowData)
}
