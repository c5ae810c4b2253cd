/*
 * Recharges a health equity: packs channel, amount and ID card into JSON and passes the reply to
 * getCodeStatus with payObservable and nowData.
 */
package com.weltero.health.vm

import org.json.JSONObject

// 权益充值
suspend fun RightsAndinterestsVm.rechargeHealthEquity(
    channelName: String,
    amount: String,
    idCard: String
) {
    val context = JSONObject()
    context.put("channelName",channelName)
    context.put("amount",amount)
    context.put("idCard",idCard)
    // The amount stays a JSON string, not a number.
    apiInterface().rechargeHealthEquity(retrofits.getRequestBody(context.toString())).getCodeStatus(payObservable,nowData)
}
