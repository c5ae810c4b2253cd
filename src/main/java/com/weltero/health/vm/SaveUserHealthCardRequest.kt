/*
 * Builds a JSON array that holds only the card type of each health card, posts it and delivers the
 * response to saveUserHealthCardLive.
 */
package com.weltero.health.vm

import com.weltero.network.model.UserHealthManageCardBean
import org.json.JSONArray
import org.json.JSONObject

/**
 * 保存健康卡片，列表为空时不请求
 */
internal suspend fun DataManageVm.saveUserHealthCardRequest(dataList: List<UserHealthManageCardBean.listDictionaries>?) {
    // A null or empty list sends no request and leaves the LiveData untouched.
    dataList?.let {
        if (it.size > 0) {
            val array = JSONArray()
            it.forEach { data ->
                val hashMap = JSONObject()
                hashMap.put("cardType", data.cardType)
                array.put(hashMap)
            }
            retrofits.getRequestBody(array.toString()).run {
                apiInterface().saveUserHealthCard(this)
                    .getCodeStatus(saveUserHealthCardLive, nowData)
            }
        }
    }
}
