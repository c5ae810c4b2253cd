/*
 * Sends type as the deviceType JSON field to getBindDevList, then passes the response,
 * boundDevices and nowData to getCodeStatus.
 */
package com.weltero.healthuser.vm

import org.json.JSONObject

suspend fun HealthVm.getBindList(type: Int) {
    JSONObject().apply {
        put("deviceType", type)
    }.run {
        retrofits.getRequestBody(this.toString()).let {
            apiInterface().getBindDevList(it).getCodeStatus(boundDevices, nowData)
        }
    }
}
