package com.weltero.healthuser.vm

import org.json.JSONObject

/**
 * Calls the getMainInfo endpoint with {"id": id}, passing allData as the target.
 */
suspend fun HealthVm.getAllInfo(id: String) {
    JSONObject().apply {
        put("id", id)
    }.run {
        retrofits.getRequestBody(this.toString()).let {
            apiInterface().getMainInfo(it).getCodeStatus(allData, nowData)
        }
    }
}
