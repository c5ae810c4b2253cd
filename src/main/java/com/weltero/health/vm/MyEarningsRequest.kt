/*
 * Sends the given time as a JSON body to myEarnings, then passes the response, myEarningsData and
 * nowData to getCodeStatus.
 */
package com.weltero.health.vm

import org.json.JSONObject

internal suspend fun RightsAndinterestsVm.myEarningsRequest(time: String) {
    val json = JSONObject()
    json.put("time", time)
    apiInterface().myEarnings(
        retrofits.getRequestBody(json.toString())
    ).getCodeStatus(
        myEarningsData
    ,nowData)
}
