/*
 * Builds a paged profit-sharing list query and routes the response into
 * findSplitProfitPageListData and nowData.
 */
package com.weltero.health.vm

import com.weltero.common.Const
import org.json.JSONObject

/**
 *  分润列表
 */
suspend fun RightsAndinterestsVm.findSplitProfitPageListRequest(
    pageNum: Int,
    rewardType: Int?,
    time: String?,
    userInfo: String?,
) {
    val json = JSONObject()
    json.put("pageNum", pageNum)
    json.put("pageSize", Const.PAGE_SIZE)
    // A rewardType of 0 is sent as an empty string, null removes the key, and any other value
    // passes through, so 2 stays 2.
    if (rewardType == null || rewardType != 0) {
        json.put("rewardType", rewardType)
    } else {
        json.put("rewardType", "")
    }
    json.put("time", time)
    json.put("userInfo", userInfo)
    val resp = apiInterface().findSplitProfitPageList(
        retrofits.getRequestBody(json.toString())
    )
    resp.getCodeStatus(findSplitProfitPageListData, nowData)
}
