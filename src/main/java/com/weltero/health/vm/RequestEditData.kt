/*
 * Builds a JSON body that changes an existing health record, chosen by id, and posts it with its
 * result going to editOb. Unlike adding, it sends no userId or upType.
 */
package com.weltero.health.vm

import org.json.JSONObject

internal suspend fun DataManageVm.requestEditData(
    time: String?,
    id: String?,
    dataType: String?,
    dataValue: String?,
    tcStr: String?,
    tgStr: String?,
    hdlStr: String?,
    ldlStr: String?,
    height: String?
) {
    val jsonObject = JSONObject().apply {
        // "08:30" becomes "08:30:00"; a null time leaves the key out.
        put("time", time?.let { "$it:00" })
        put("id", id)
        put("dataType", dataType)
        put("dataValue", dataValue)
        put("tc", tcStr)
        put("tg", tgStr)
        put("hdl", hdlStr)
        put("ldl", ldlStr)
        put("height", height)
    }
    val body = retrofits.getRequestBody(jsonObject.toString())
    apiInterface().editHealthData(body).getCodeStatus(editOb, nowData)
}
