/*
 * Posts a paged bank card search and routes the response into findUserBankInfoPageLiveData and
 * nowData.
 */
package com.weltero.health.vm

import com.weltero.common.Const
import org.json.JSONObject

/**
 *  所有用户银行卡信息列表
 */
suspend fun RightsAndinterestsVm.findUserBankInfoPage(
    pageNum: Int,
    phone: String?,
    userName: String?,
    orgId: String?
) {
    val json = JSONObject()
    json.put("pageNum", pageNum)
    json.put("pageSize", Const.PAGE_SIZE)
    // A null phone, userName or orgId is left out of the JSON.
    json.put("phone", phone)
    json.put("userName", userName)
    json.put("orgId", orgId)
    val resp = apiInterface().findUserBankInfoPage(retrofits.getRequestBody(json.toString()))
    resp.getCodeStatus(findUserBankInfoPageLiveData, nowData)
}
