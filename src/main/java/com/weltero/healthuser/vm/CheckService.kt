/*
 * Wraps userId in a JSON request body, sends it through apiInterface().checkService, then passes
 * the response, checkServerObservable and nowData to getCodeStatus.
 */
package com.weltero.healthuser.vm

import org.json.JSONObject

suspend fun HealthVm.checkService(userId: String) {
    JSONObject().apply {
        put("userId", userId)
    }.run {
        retrofits.getRequestBody(this.toString()).let {
            apiInterface().checkService(it).getCodeStatus(checkServerObservable, nowData)
        }
    }
}
