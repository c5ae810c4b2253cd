/*
 * Builds JSON request bodies for recent health data, body-fat history and per-device history. Each
 * request is sent inside startHttp through apiInterface, and the response is passed with its own
 * LiveData field and nowData to getCodeStatus. The LiveData fields are created lazily on first
 * access. The three request methods share no state, so they can be called in any order.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.BindDevHistoryBean
import com.weltero.network.model.BindDeviceListBean
import com.weltero.network.model.BodyFatHistoryBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RecentlyHealthBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class DevicesChatVm : BaseVm() {

    val getRecentyHealthReturnData: MutableLiveData<RespBody<RecentlyHealthBean>> by lazy {
        MutableLiveData()
    }

    //历史体脂
    val bodyFatData: MutableLiveData<RespBody<PaingBean<BodyFatHistoryBean>>> by lazy {
        MutableLiveData()
    }

    //设备历史记录
    val saveSuccess by lazy { MutableLiveData<RespBody<Any>>() }
    val boundDevices by lazy { MutableLiveData<RespBody<List<BindDeviceListBean>>>() }
    /**
     * Receives the paged results of getDeviceHistory.
     */
    val bindOk: MutableLiveData<RespBody<PaingBean<BindDevHistoryBean>>> by lazy {
        MutableLiveData()
    }

    fun getChatData(userId: String, dataType: String) {
        val json = JSONObject()
        json.put("userId", userId)
        json.put("deviceType", dataType)
        startHttp {
            // userId and dataType are sent as userId and deviceType in the request body.
            val result = apiInterface().getChatData(retrofits.getRequestBody(json.toString()))
            result.getCodeStatus(getRecentyHealthReturnData, nowData)
        }
    }

    /**
     * 获取历史体脂
     */
    fun getBodyFatHistory(id: String?, year: String?, month: String?, page: Int) {
        startHttp {
            val json = JSONObject()
            json.put("pageNum", page)
            // Page size is fixed at 20, and the caller supplies only pageNum. For example, page 2
            // asks for the second block of 20 records.
            json.put("pageSize", 20)
            // With org.json, putting a null value removes the key, so a null id, year or month is
            // left out of the body.
            json.put("userId", id)
            json.put("year", year)
            json.put("month", month)
            apiInterface().getBodyFatHistoryList(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(bodyFatData, nowData)
        }
    }

    /**
     * 获取设备历史记录
     */
    fun getDeviceHistory(userId: String?, deviceType: Int, date: String?, page: Int) {
        startHttp {
            val json = JSONObject()
            json.put("userId", userId)
            json.put("pageNum", page)
            json.put("pageSize", 20)
            // The date key is added only when a date is given.
            date?.let {
                json.put("date", date)
            }
            json.put("deviceType", deviceType)
            apiInterface().getHistoryList(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(bindOk, nowData)
        }
    }

}
