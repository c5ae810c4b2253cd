/*
 * Packs the entered health values into a JSON object and adds an upload type. It turns the object
 * into a request body and posts it as a new health record. The result goes to getCodeStatus with
 * addDataOb and nowData.
 */
package com.weltero.health.vm

import android.text.TextUtils
import com.weltero.common.util.CommonUtils
import org.json.JSONObject

internal suspend fun DataManageVm.requestAddData(
    time: String?,
    dataType: String?,
    dataValue: String?,
    height: String?,
    tcStr: String?,
    tgStr: String?,
    hdlStr: String?,
    ldlStr: String?,
    userId: String?
) {
    val jsonObject = JSONObject().apply {
        // A time such as "08:30" is sent as "08:30:00". Android's JSONObject drops a key whose
        // value is null, so any null argument is left out of the body.
        put("time", time?.let { "$it:00" })
        put("dataType", dataType)
        put("dataValue", dataValue)
        put("height", height)
        put("tc", tcStr)
        put("tg", tgStr)
        put("hdl", hdlStr)
        put("ldl", ldlStr)
        put("userId", userId)
    }
    // "5" when the data is uploaded for another, non-empty user id, otherwise "1"
    val upType =
        if (!TextUtils.equals(CommonUtils.getMyUserId(), userId)) if (userId.isNullOrEmpty()) {
            "1"
        } else {
            "5"
        } else "1"
    jsonObject.put("upType", upType)
    // The body is built only after upType is put, so the request carries it.
    val body = retrofits.getRequestBody(jsonObject.toString())
    apiInterface().addHealthData(body).getCodeStatus(addDataOb, nowData)
}
