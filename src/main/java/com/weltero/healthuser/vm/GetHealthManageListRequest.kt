/*
 * Posts the id to the health-manage list endpoint and routes the reply into
 * healthManageListDataLive.
 */
package com.weltero.healthuser.vm

import org.json.JSONObject

internal suspend fun HealthVm.getHealthManageListRequest(id:String) {
    val obj = JSONObject()
    obj.put("id", id)
    apiInterface().getHealthManageList(
        retrofits.getRequestBody(obj.toString())).getCodeStatus(
        healthManageListDataLive,
        nowData
    )
}
