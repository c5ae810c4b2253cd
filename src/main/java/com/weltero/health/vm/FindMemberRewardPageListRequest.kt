/*
 * Builds a paged member reward query with optional filters and routes the response into
 * findMemberRewardPageListData and nowData.
 */
package com.weltero.health.vm

import android.text.TextUtils
import com.weltero.common.Const
import org.json.JSONObject

/**
 * 会员分润记录分页列表
 */
suspend fun RightsAndinterestsVm.findMemberRewardPageListRequest(
    pageNum: Int,
    userInfo: String?,
    userType: String?,
    time: String?,
) {
    val json = JSONObject()
    json.put("pageNum", pageNum)
    json.put("pageSize", Const.PAGE_SIZE)
    json.put("userInfo", userInfo)
    // A userType of "0" is treated like no value, so the filter is left out.
    if (!TextUtils.isEmpty(userType) && userType != "0") {
        json.put("userType", userType)
    }
    // A non-empty time is sent under the key month.
    if (!TextUtils.isEmpty(time)) {
        json.put("month", time)
    }
    val resp = apiInterface().findMemberRewardPageList(
        retrofits.getRequestBody(json.toString())
    )
    resp.getCodeStatus(findMemberRewardPageListData, nowData)
}
