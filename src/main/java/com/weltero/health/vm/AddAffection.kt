/*
 * Sends the eight given strings as one JSON object through apiInterface().addAffection, then
 * passes the response to getCodeStatus together with addAffectionLiveData and nowData.
 */
package com.weltero.health.vm

import org.json.JSONObject

internal suspend fun RightsAndinterestsVm.addAffection(realName: String, phone: String, idCard: String, relation: String, province: String, city: String, district: String, area: String) {
    // Every argument is written as given, so an empty string is still sent under its key and is
    // not dropped.
    val jsonObject = JSONObject().apply {
        put("realName", realName)
        put("phone", phone)
        put("idCard", idCard)
        put("relation", relation)
        put("province", province)
        put("city", city)
        put("district", district)
        put("area", area)
    }
    val body = apiInterface().addAffection(retrofits.getRequestBody(jsonObject.toString()))
    body.getCodeStatus(addAffectionLiveData, nowData)
}
