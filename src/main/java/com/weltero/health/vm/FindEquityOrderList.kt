/*
 * Posts a paged query for one equity's orders and passes the response to getCodeStatus with
 * balanceDetailsListData and nowData.
 */
package com.weltero.health.vm

import com.weltero.common.Const
import org.json.JSONObject

suspend fun RightsAndinterestsVm.findEquityOrderList(
    equityId: Int,
    pageNum: Int,
    time: String?
) {
    val json = JSONObject()
    json.put("equityId", equityId)
    json.put("pageNum", pageNum)
    json.put("pageSize", Const.PAGE_SIZE)
    // A null time removes the key, so the field is left out of the request.
    json.put("time", time)
    val resp = apiInterface().findEquityOrderList(
        retrofits.getRequestBody(json.toString())
    )
    resp.getCodeStatus(balanceDetailsListData,nowData)

}
