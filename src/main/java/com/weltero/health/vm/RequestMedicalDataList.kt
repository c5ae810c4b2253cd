/*
 * Requests one page of a user's health file data and reports the result through
 * getMedicalDataListOb.
 */
package com.weltero.health.vm

import org.json.JSONObject

internal suspend fun DataManageVm.requestMedicalDataList(
    pageNum: Int,
    userId: String?
) {
    val jsonObject = JSONObject().apply {
        put("pageNum", pageNum)
        // The page size is fixed at 20, so callers choose only the page.
        put("pageSize", 20)
        put("userId", userId)
    }
    val body = retrofits.getRequestBody(jsonObject.toString())
    apiInterface().getHealthFileData(body).getCodeStatus(getMedicalDataListOb, nowData)
}
