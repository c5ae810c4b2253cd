package com.weltero.healthuser.vm

import org.json.JSONObject

/**
 * Sends {"id": id}. infoLive and nowData are passed to getCodeStatus.
 */
suspend fun HealthVm.get24HourReportInfo(id: String) {
    JSONObject().apply {
        put("id", id)
    }.run {
        retrofits.getRequestBody(this.toString()).let {
            apiInterface().get24HourReportInfo(it).getCodeStatus(infoLive, nowData)
        }
    }
}
