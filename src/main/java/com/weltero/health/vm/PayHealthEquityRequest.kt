/*
 * Packs the channel, identity and address fields into one JSON body, each under its own key, and
 * submits it with payHealthEquity. The response goes to getCodeStatus together with payObservable
 * and nowData.
 */
package com.weltero.health.vm

import org.json.JSONObject

internal suspend fun RightsAndinterestsVm.payHealthEquityRequest(
    channelName: String,
    realName: String,
    phone: String,
    idCard: String,
    province: String,
    city: String,
    district: String,
    area: String
) {
    val json = JSONObject()
    json.put("channelName", channelName)
    json.put("realName", realName)
    json.put("phone", phone)
    json.put("idCard", idCard)
    json.put("province", province)
    json.put("city", city)
    json.put("district", district)
    json.put("area", area)
    apiInterface().payHealthEquity(
        retrofits.getRequestBody(json.toString())
    ).getCodeStatus(
        payObservable,
        nowData
    )
}
