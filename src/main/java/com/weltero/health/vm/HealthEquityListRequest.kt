/*
 * Builds a paged JSON filter for the health-equity list and posts it with getHealthEquityList. The
 * response is then handed to getCodeStatus with healthEquityListLiveData and nowData.
 */
package com.weltero.health.vm

import org.json.JSONObject

internal suspend fun RightsAndinterestsVm.healthEquityListRequest(
    status: Int,
    pageNum: Int
) {
    val json = JSONObject()
    // -1 means no status filter; status 4 is sent to the server as 3
    if (status != -1) {
        if (status == 4) {
            json.put("status", 3)
        } else {
            json.put("status", status)
        }
    }
    json.put("pageNum", pageNum)
    // pageSize is fixed here, so callers control only status and pageNum.
    json.put("pageSize", Int.MAX_VALUE)
    apiInterface().getHealthEquityList(
        retrofits.getRequestBody(json.toString())
    ).getCodeStatus(
        healthEquityListLiveData,
        nowData
    )
}
