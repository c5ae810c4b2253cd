/*
 * Fetches the location of a user's watch by posting a JSON body with the user ID inside startHttp,
 * then passes the response to getCodeStatus with watchLocationData and nowData.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.RespBody
import com.weltero.network.model.WatchLocationBean
import org.json.JSONObject

class WatchLocationVm : BaseVm() {
    /**
     * 手表所在位置信息
     */
    val watchLocationData: MutableLiveData<RespBody<WatchLocationBean>> by lazy {
        MutableLiveData()
    }

    /**
     * 获取手表所在地区
     */
    fun getWatchLocationData(
        userId:String =""
    ) {
        startHttp {
            val json = JSONObject()
            // With the default argument, userId is sent as an empty string rather than left out.
            json.put("userId",userId)
            apiInterface().getWatchLocation(
               retrofits.getRequestBody(json.toString())
            ).getCodeStatus(watchLocationData,nowData)
        }
    }
}
