/*
 * Sends a batch of weighing records for one device in a single JSON body and reports the response
 * through saveListSuccess.
 */
package com.weltero.health.vm

import com.google.gson.Gson
import com.weltero.common.util.CommonUtils
import com.weltero.health.model.BodyFtBean
import org.json.JSONArray
import org.json.JSONObject

/**
 * 批量存储称重数据
 */
internal suspend fun DataManageVm.saveBatchWeightRequest(
    mac: String,
    list: List<BodyFtBean>,
) {
    val hashMap = JSONObject()
    hashMap.put("userId", CommonUtils.getMyUserId())
    hashMap.put("mac", mac)
    // Gson serializes the list and the text is parsed back into a JSONArray, so it nests as an
    // array rather than a quoted string.
    hashMap.put("pbfRecordList", JSONArray(Gson().toJson(list)))
    retrofits.getRequestBody(hashMap.toString()).run {
        apiInterface().batchSavePbfRecord(this).getCodeStatus(saveListSuccess, nowData)
    }
}
