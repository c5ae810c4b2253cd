/*
 * Holds the state for a comparison screen and fills it from three API requests: comparison data,
 * watch settings, and the latest record. Each request runs inside startHttp and posts its response
 * into one of the lazily created LiveData holders through getCodeStatus, together with nowData.
 * getXlData prepares the dates and then hands off to getFindNow.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.InfoSetting
import com.weltero.network.model.RespBody
import com.weltero.network.model.XlBean
import com.weltero.network.model.XyangCompareBean
import org.json.JSONObject

class XYangCompareVm: BaseVm() {
    val dataLive by lazy {
        MutableLiveData<RespBody<XyangCompareBean>>()
    }

    val setting by lazy {
        MutableLiveData<RespBody<List<InfoSetting>>>()
    }

    val lastData by lazy {
        MutableLiveData<RespBody<XlBean.Model>>()
    }

    /**
     * For any type other than 2, time and comTime are used as the start dates and both end dates
     * stay empty strings. For type 2, "a至b" becomes start "a" and end "b".
     */
    fun getXlData(type:Int,time:String?,comTime:String?,id:String){
        var startDate = time
        var endDate: String? = ""
        var comStartDate = comTime
        var comEndDate: String? = ""
        // for type 2 both times are ranges written as "start至end"
        if (type == 2){
            val range = time?.split("至")
            startDate = range?.get(0)
            endDate = range?.get(1)

            val comparTime = comTime?.split("至")
            comStartDate = comparTime?.get(0)
            comEndDate = comparTime?.get(1)
        }
        // getFindNow is a suspend function, so it is called from within the startHttp block.
        startHttp {
            getFindNow(type.toString(),startDate,endDate,comStartDate,comEndDate,id)
        }
    }

    fun getSetting(type: Int){
        startHttp {
            apiInterface().getWatchSetting(type).getCodeStatus(setting,nowData)
        }
    }

    /**
     * The request body is the JSON {"id": id}, and the response goes to lastData.
     */
    fun getLastData(id:String){
        startHttp {
            val json = JSONObject().apply {
                put("id",id)
            }
            apiInterface()
                .getLastXl(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(lastData,nowData)
        }
    }

    /**
     * If data is null, this returns null whatever map is. If map is null, it returns a new map
     * with the single entry type→data. Otherwise it changes the given map, replacing any existing
     * value for type, and returns that same map.
     */
    fun <T> setMapValue(map: MutableMap<Int, T>?, data: T?,type:Int): MutableMap<Int, T>? {
        if (data == null) return null
        val newMap = mutableMapOf<Int, T>()
        if (map == null) {
            newMap[type] = data
            return newMap
        }
        map[type] = data
        return map
    }
    /**
     * All six values are sent as one JSON body, and the response is posted to dataLive.
     */
    private suspend fun getFindNow(type:String,time:String?,endTime:String?,comTime:String?,comEndTime:String?,id:String) {
        val json = JSONObject().apply {
            put("type",type)
            put("date",time)
            put("endDate",endTime)
            put("compareDate",comTime)
            put("compareEndDate",comEndTime)
            put("id",id)
        }
        apiInterface()
            .findComparDataWatchSo(retrofits.getRequestBody(json.toString()))
            .getCodeStatus(dataLive,nowData)
    }

}
