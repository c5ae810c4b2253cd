/*
 * Sends the id as JSON under "id" to apiInterface().getMainInfo and passes the response to
 * getCodeStatus with allData and nowData; DynamicManagementVm and HealthVm get matching variants.
 */
package com.weltero.healthuser.vm

import org.json.JSONObject

internal suspend fun DynamicManagementVm.getAllInfo(id: String) {
    val json = JSONObject().apply {
        put("id", id)
    }
    val response = apiInterface().getMainInfo(
        retrofits.getRequestBody(json.toString())
    )
    response.getCodeStatus(allData, nowData)
}

suspend fun HealthVm.getAllInfo(id: String) {
    JSONObject().apply {
        put("id", id)
    }.run {
        retrofits.getRequestBody(this.toString()).let {
            apiInterface().getMainInfo(it).getCodeStatus(allData, nowData)
        }
    }
}
