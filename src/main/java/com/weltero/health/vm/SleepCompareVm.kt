/*
 * ViewModel that fetches sleep comparison data, watch settings and the latest record, each inside
 * startHttp, with getCodeStatus posting the response into the matching LiveData along with
 * nowData. getXlData normalises the date arguments and hands them to getFindNow, which builds the
 * JSON body.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.InfoSetting
import com.weltero.network.model.RespBody
import com.weltero.network.model.SleepCompareBean
import com.weltero.network.model.XlBean
import org.json.JSONObject

class SleepCompareVm : BaseVm() {

    val dataLive by lazy {
        MutableLiveData<RespBody<SleepCompareBean>>()
    }
    val setting by lazy {
        MutableLiveData<RespBody<List<InfoSetting>>>()
    }
    val lastData by lazy {
        MutableLiveData<RespBody<XlBean.Model>>()
    }

    fun getXlData(
        type: Int, time: String?, comTime: String?, id: String
    ) {
        // Unless type is 2, the end dates go out as empty strings and the start dates pass through
        // unchanged.
        var endTime: String? = ""
        var startTime: String? = time
        var comEndTime: String? = ""
        var comStartTime: String? = comTime
        // For type 2 both times hold a range "start至end"
        if (type == 2) {
            // "a至b" splits into "a" and "b"; a string without "至" yields one element, so get(1)
            // throws IndexOutOfBoundsException.
            startTime = time?.split("至")?.get(0)
            endTime = time?.split("至")?.get(1)
            comStartTime = comTime?.split("至")?.get(0)
            comEndTime = comTime?.split("至")?.get(1)
        }
        startHttp {
            getFindNow(type.toString(), startTime, endTime, comStartTime, comEndTime, id)
        }
    }


    fun getSetting(type: Int) {
        startHttp {
            apiInterface().getWatchSetting(type).getCodeStatus(setting, nowData)
        }
    }

    fun getLastData(id: String) {
        startHttp {
            val jo = JSONObject()
            jo.put("id", id)
            apiInterface().getLastXl(retrofits.getRequestBody(jo.toString()))
                .getCodeStatus(lastData, nowData)
        }
    }

    /**
     * Returns null if data is null, leaving map untouched; otherwise it writes data under type,
     * replacing any earlier entry, into map or a new map when map is null.
     */
    fun <T> setMapValue(
        map: MutableMap<Int, T>?, data: T?, type: Int
    ): MutableMap<Int, T>? {
        data ?: return null
        var newMap = map
        if (newMap == null) newMap = mutableMapOf()
        newMap[type] = data
        return newMap
    }

    private suspend fun getFindNow(
        type: String?, time: String?, endTime: String?, comTime: String?, comEndTime: String?, id: String?
    ) {
        // org.json's put with a null value removes the key, so null dates are left out of the
        // body.
        val jo = JSONObject()
        jo.put("type", type)
        jo.put("date", time)
        jo.put("endDate", endTime)
        jo.put("compareDate", comTime)
        jo.put("compareEndDate", comEndTime)
        jo.put("id", id)
        apiInterface().findComparDataSleep(retrofits.getRequestBody(jo.toString()))
            .getCodeStatus(dataLive, nowData)
    }

}
