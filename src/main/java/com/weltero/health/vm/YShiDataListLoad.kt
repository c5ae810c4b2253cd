/*
 * Builds a JSON paging query for a DataManageVm, sends it to getHealthFileData and hands the reply
 * to getCodeStatus with getMedicalDataListOb and nowData.
 */
package com.weltero.health.vm

import android.text.TextUtils
import org.json.JSONObject

suspend fun DataManageVm.loadYShiDataList(
    isUpload: Boolean,
    year: String?,
    month: String?,
    dataType: String,
    page: Int,
    userId: String
) {
    val json = JSONObject().apply {
        if (isUpload) {
            put("orderSort", 1)
        } else {
            put("orderSort", 2)
        }
        // A null or empty year or month is left out of the request entirely rather than sent
        // blank.
        if (!TextUtils.isEmpty(year)) {
            put("year", year)
        }
        if (!TextUtils.isEmpty(month)) {
            put("month", month)
        }
        put("dataType", dataType)
        put("pageNum", page)
        put("pageSize", 20)
        put("userId", userId)
    }
    apiInterface().getHealthFileData(retrofits.getRequestBody(json.toString()))
        .getCodeStatus(getMedicalDataListOb, nowData)
}
