/*
 * Sends the user id as JSON under "userId" to apiInterface().findLocationSwitch and passes the
 * response to getCodeStatus with findLocationSwitchBeanData and nowData, with one variant for
 * DynamicManagementVm and one for HealthVm.
 */
package com.weltero.healthuser.vm

import org.json.JSONObject

internal suspend fun DynamicManagementVm.findLocationSwitch(userId: String) {
    val json = JSONObject().apply {
        put("userId", userId)
    }
    val response = apiInterface().findLocationSwitch(
        retrofits.getRequestBody(json.toString())
    )
    response.getCodeStatus(findLocationSwitchBeanData, nowData)
}

suspend fun HealthVm.findLocationSwitch(userId: String) {
    JSONObject().apply {
        put("userId", userId)
    }.run {
        // Same request as the DynamicManagementVm variant, chained through scope functions instead
        // of locals.
        retrofits.getRequestBody(this.toString()).let {
            apiInterface().findLocationSwitch(it).getCodeStatus(findLocationSwitchBeanData, nowData)
        }
    }
}
