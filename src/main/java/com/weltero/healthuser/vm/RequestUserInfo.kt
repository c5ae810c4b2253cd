/*
 * Posts the JSON body {"id": id} to getMainInfo, then passes the reply to getCodeStatus with
 * userDataLive and nowData.
 */
package com.weltero.healthuser.vm

import org.json.JSONObject

internal suspend fun DynamicManagementVm.getUserInfo(id: String) {
    val defaultCityJson = JSONObject()
    defaultCityJson.put("id", id)
    apiInterface().getMainInfo(
        retrofits.getRequestBody(defaultCityJson.toString())
    ).getCodeStatus(userDataLive, nowData)
}
