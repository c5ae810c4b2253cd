package com.weltero.healthuser.vm

import org.json.JSONObject

/**
 * The body is {"userId": userId}. findLocationSwitchBeanData is handed to getCodeStatus for the
 * result.
 */
suspend fun HealthVm.findLocationSwitch(userId: String) {
    JSONObject().apply {
        put("userId", userId)
    }.run {
        retrofits.getRequestBody(this.toString()).let {
            apiInterface().findLocationSwitch(it).getCodeStatus(findLocationSwitchBeanData, nowData)
        }
    }
}
