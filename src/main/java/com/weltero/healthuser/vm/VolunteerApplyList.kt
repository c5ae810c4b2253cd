/*
 * Requests one page of volunteer applications, with pageNum as given and page size from
 * Const.PAGE_SIZE, and routes the reply into volunteerApplyListLiveData.
 */
package com.weltero.healthuser.vm

import com.weltero.common.Const
import org.json.JSONObject

internal suspend fun HealthVm.volunteerApplyList(pageNum: Int) {
    val obj = JSONObject()
    obj.put("pageNum", pageNum)
    obj.put("pageSize", Const.PAGE_SIZE)
    apiInterface().volunteerApplyList(
        retrofits.getRequestBody(obj.toString())).getCodeStatus(
        volunteerApplyListLiveData,
        nowData
    )
}
