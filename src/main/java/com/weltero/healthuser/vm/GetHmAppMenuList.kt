/*
 * Sends the same body as appMenuList to another menu endpoint, and the reply goes to
 * newAppMenuListLiveData.
 */
package com.weltero.healthuser.vm

import org.json.JSONObject

internal suspend fun HealthVm.getHmAppMenuList(userId: String) {
    val obj = JSONObject()
    obj.put("userId", userId)
    obj.put("isApp", true)
    apiInterface().getHmAppMenuList(
        retrofits.getRequestBody(
            obj.toString())
        ).getCodeStatus(
        newAppMenuListLiveData,
        nowData
    )
}
