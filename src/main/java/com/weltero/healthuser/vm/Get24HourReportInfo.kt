/*
 * Fetches a report by id: the id is wrapped in JSON under "id", sent through
 * apiInterface().get24HourReportInfo, and the response goes to getCodeStatus together with
 * infoLive and nowData.
 */
package com.weltero.healthuser.vm

import org.json.JSONObject

internal suspend fun DynamicManagementVm.get24HourReportInfo(id: String) {
    val json = JSONObject().apply {
        put("id", id)
    }
    val response = apiInterface().get24HourReportInfo(
        retrofits.getRequestBody(json.toString())
    )
    response.getCodeStatus(infoLive, nowData)
}

suspend fun HealthVm.get24HourReportInfo(id: String) {
    JSONObject().apply {
        put("id", id)
    }.run {
        // Same steps as the DynamicManagementVm variant, written as a scope-function chain.
        retrofits.getRequestBody(this.toString()).let {
            apiInterface().get24HourReportInfo(it).getCodeStatus(infoLive, nowData)
        }
    }
}
