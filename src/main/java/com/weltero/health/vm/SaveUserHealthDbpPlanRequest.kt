/*
 * Wraps each time string as an object with a time key, then posts the times with the weeks text
 * and the open flag; the response lands in saveUserHealthDbpPlanLive.
 */
package com.weltero.health.vm

import org.json.JSONArray
import org.json.JSONObject

/**
 * 时间列表为空时不请求
 */
internal suspend fun DataManageVm.saveUserHealthDbpPlanRequest(
    timeList: List<String>,
    weeks: String,
    isOpen: Int,
) {
    val json = JSONObject()
    // With an empty time list, the JSON is never filled or sent.
    if (timeList.size > 0) {
        val array = JSONArray()
        timeList.forEach {
            val obj = JSONObject()
            obj.put("time", it)
            array.put(obj)
        }
        json.put("weeks", weeks)
        json.put("isOpen", isOpen)
        json.put("times", array)

        retrofits.getRequestBody(json.toString()).run {
            apiInterface().saveUserHealthDbpPlan(this)
                .getCodeStatus(saveUserHealthDbpPlanLive, nowData)
        }
    }
}
