/*
 * Requests one page of volunteer applications and routes the reply to volunteerApplyListLiveData.
 */
package com.weltero.health.vm

import com.weltero.common.Const
import org.json.JSONObject

// 志愿申请列表（分页）
suspend fun RightsAndinterestsVm.volunteerApplyList(
    pageNum : Int
) {
    val context = JSONObject()
    context.put("pageNum",pageNum)
    // The caller picks only pageNum; pageSize is always Const.PAGE_SIZE, so pages stay the same
    // size.
    context.put("pageSize", Const.PAGE_SIZE)
    apiInterface().volunteerApplyList(retrofits.getRequestBody(context.toString())).getCodeStatus(volunteerApplyListLiveData,nowData)
}
