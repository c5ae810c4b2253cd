/*
 * Posts the given userId under the JSON key "id" to apiInterface().getDeviceFuncList and hands the
 * response to getCodeStatus with deviceFuncListLive and nowData.
 */
package com.weltero.healthuser.vm

import org.json.JSONObject

internal suspend fun DynamicManagementVm.getDeviceFuncListRequest(userId: String) {
    val json = JSONObject().apply {
        put("id", userId)
    }
    val response = apiInterface().getDeviceFuncList(
        retrofits.getRequestBody(json.toString())
    )
    response.getCodeStatus(deviceFuncListLive, nowData)
}
