/*
 * Requests one page of certificates, sized by Const.PAGE_SIZE, and routes the response into
 * cerListLiveData and nowData.
 */
package com.weltero.health.vm

import com.weltero.common.Const
import org.json.JSONObject

/**
 *  证书列表
 */
suspend fun RightsAndinterestsVm.getCertList(pageNum: Int) {
    val json = JSONObject()
    json.put("pageNum", pageNum)
    json.put("pageSize", Const.PAGE_SIZE)
    val resp = apiInterface().getCertList(retrofits.getRequestBody(json.toString()))
    resp.getCodeStatus(cerListLiveData, nowData)
}
