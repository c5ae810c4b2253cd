/*
 * Saves a user's bank card: all seven arguments go into one JSON body, and only a reply with code
 * 0 is posted to saveUserBankInfoPageLiveData.
 */
package com.weltero.health.vm

import com.weltero.common.util.CommonToastUtils
import org.json.JSONObject

// 添加银行卡
suspend fun RightsAndinterestsVm.saveUserBankInfoPage(
    id: String,
    bankName: String,
    bankCardNumber : String,
    userName : String,
    phone : String,
    idCard : String,
    code: String
) {
    val body = JSONObject()
    body.put("id",id)
    body.put("bankName",bankName)
    body.put("bankCardNumber",bankCardNumber)
    body.put("userName",userName)
    body.put("phone",phone)
    body.put("idCard",idCard)
    body.put("code",code)

    // Suspends until the save call returns.
    val respBody = apiInterface().saveUserBankInfoPage(retrofits.getRequestBody(body.toString()))
    // postValue can be called off the main thread; for any other code, respBody.msg is shown as a
    // failure toast and nothing is posted.
    if (respBody.code == 0) saveUserBankInfoPageLiveData.postValue(respBody)
    else CommonToastUtils.showLoserToast(respBody.msg)

}
