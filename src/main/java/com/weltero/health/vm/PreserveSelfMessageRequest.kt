/*
 * Collects the name, phone, ID card, relation and four address fields into one JSON body and posts
 * it with preserveSelfMessage. The response goes to getCodeStatus with preserveSelfMessageData and
 * nowData, and every value is sent exactly as given, without checks.
 */
package com.weltero.health.vm

import org.json.JSONObject

internal suspend fun RightsAndinterestsVm.preserveSelfMessageRequest(
    realName: String,
    phone: String,
    idCard: String,
    relation: String,
    province: String,
    city: String,
    district: String,
    area: String
) {
    val json = JSONObject()
    json.put("realName", realName)
    json.put("phone", phone)
    json.put("idCard", idCard)
    json.put("relation", relation)
    json.put("province", province)
    json.put("city", city)
    json.put("district", district)
    json.put("area", area)
    apiInterface().preserveSelfMessage(
        retrofits.getRequestBody(json.toString())
    ).getCodeStatus(
        preserveSelfMessageData,
        nowData
    )
}
