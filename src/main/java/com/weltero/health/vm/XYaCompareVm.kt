/*
 * Loads comparison data, watch settings and the last record over HTTP, and publishes each response
 * to its own LiveData. getXlData splits the period strings, and getFindNow then posts them as a
 * JSON body. getSetting and getLastData call their endpoints directly. Each request runs inside
 * startHttp and passes its result through getCodeStatus along with nowData.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.InfoSetting
import com.weltero.network.model.RespBody
import com.weltero.network.model.XlBean
import com.weltero.network.model.XyaCompareBean
import org.json.JSONObject

class XYaCompareVm : BaseVm() {

    val dataLive by lazy { MutableLiveData<RespBody<XyaCompareBean>>() }
    val setting by lazy { MutableLiveData<RespBody<List<InfoSetting>>>() }
    val lastData by lazy { MutableLiveData<RespBody<XlBean.Model>>() }

    fun getXlData(
        type: Int,
        time: String?,
        comTime: String?,
        id: String
    ) {
        // For any type other than 2, both end dates stay empty strings and the start strings are
        // sent unchanged.
        var temTime: String? = time
        var temComTime: String? = comTime
        var temEndTime: String? = ""
        var temComEndTime: String? = ""
        // type 2 passes date ranges written as "start至end"
        if (type == 2) {
            // For example, "A至B" gives start A and end B, while a null time leaves both the start
            // and the end null.
            val temp = time?.split("至")
            temTime = temp?.get(0)
            temEndTime = temp?.get(1)
            val comTemp = comTime?.split("至")
            temComTime = comTemp?.get(0)
            temComEndTime = comTemp?.get(1)
        }
        startHttp {
            getFindNow(type.toString(), temTime, temEndTime, temComTime, temComEndTime, id)
        }
    }

    fun getSetting(type: Int) {
        startHttp {
            val result = apiInterface().getWatchSetting(type)
            result.getCodeStatus(setting, nowData)
        }
    }

    fun getLastData(id: String) {
        startHttp {
            val body = JSONObject().run {
                put("id", id)
                retrofits.getRequestBody(toString())
            }
            val result = apiInterface().getLastXl(body)
            result.getCodeStatus(lastData, nowData)
        }
    }

    /**
     * Returns null when data is null. Otherwise it stores data under the type key, either in the
     * given map (changed in place) or in a new map when map is null, and returns that map.
     */
    fun <T : Any> setMapValue(map: MutableMap<Int, T>?, data: T?, type: Int): Map<Int, T>? {
        data ?: return null
        val returnMap: MutableMap<Int, T> = mutableMapOf()
        if (map == null) {
            returnMap[type] = data
            return returnMap
        }
        map[type] = data
        return map
    }

    private suspend fun getFindNow(
        type: String,
        time: String?,
        endTime: String?,
        comTime: String?,
        comEndTime: String?,
        id: String
    ) {
        // The keys date, endDate, compareDate and compareEndDate carry the split period strings,
        // and put stores a null value as no entry.
        val body = JSONObject().run {
            put("type", type)
            put("date", time)
            put("endDate", endTime)
            put("compareDate", comTime)
            put("compareEndDate", comEndTime)
            put("id", id)
            retrofits.getRequestBody(toString())
        }
        val result = apiInterface().findComparDataWatchDbp(body)
        result.getCodeStatus(dataLive, nowData)
    }
}
