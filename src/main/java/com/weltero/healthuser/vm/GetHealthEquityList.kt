/*
 * Requests one page of health equities, sized by Const.PAGE_SIZE and optionally filtered by
 * status, and routes the reply through getCodeStatus into healthEquityListLiveData.
 */
package com.weltero.healthuser.vm

import com.weltero.common.Const
import org.json.JSONObject

internal suspend fun HealthVm.getHealthEquityList(status:Int,pageNum:Int) {
    val obj = JSONObject()
    // -1 means no status filter
    if (status != -1)obj.put("status", status)
    obj.put("pageNum", pageNum)
    obj.put("pageSize", Const.PAGE_SIZE)
    apiInterface().getHealthEquityList(
        retrofits.getRequestBody(obj.toString())
        ).getCodeStatus(
        healthEquityListLiveData,
        nowData
    )
}
