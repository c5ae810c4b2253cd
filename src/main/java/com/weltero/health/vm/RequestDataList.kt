/*
 * Builds a JSON query for one page of health records and posts it. The result goes to
 * getDataListOb through getCodeStatus.
 */
package com.weltero.health.vm

import org.json.JSONObject

internal suspend fun DataManageVm.requestDataList(
    pageNum: Int,
    pageSize: Int,
    dataType: String?,
    orderSort: String?,
    year: String?,
    month: String?,
    userId: String?
) {
    val jsonObject = JSONObject().apply {
        put("pageNum", pageNum)
        put("pageSize", pageSize)
        // dataType is checked for null here. The other fields rely on put, which also drops a key
        // whose value is null.
        dataType?.let { put("dataType", it) }
        put("orderSort", orderSort)
        put("year", year)
        put("month", month)
        put("userId", userId)
    }
    val body = retrofits.getRequestBody(jsonObject.toString())
    apiInterface().getHealthDataList(body).getCodeStatus(getDataListOb, nowData)
}
