/*
 * Sends the user id with isApp true to the menu-list endpoint, and getCodeStatus routes the reply.
 */
package com.weltero.healthuser.vm

import org.json.JSONObject

internal suspend fun HealthVm.appMenuList(userId:String) {
    val obj = JSONObject()
    obj.put("userId", userId)
    obj.put("isApp", true)
    apiInterface().appMenuList(
        retrofits.getRequestBody(obj.toString())
    ).getCodeStatus(appMenuListLiveData, nowData)
}
