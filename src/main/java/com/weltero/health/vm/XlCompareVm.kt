/*
 * A view model that loads heart-rate comparison data, watch settings and the latest record over
 * HTTP. Each request runs inside startHttp and hands its result to getCodeStatus with nowData,
 * which fills one of three lazily created LiveData fields. getXlData turns the caller's times into
 * four date fields before getFindNow builds the JSON body.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.InfoSetting
import com.weltero.network.model.RespBody
import com.weltero.network.model.XlBean
import com.weltero.network.model.XlCompareBean
import org.json.JSONObject

class XlCompareVm : BaseVm() {

    val dataLive: MutableLiveData<RespBody<XlCompareBean>> by lazy {
        MutableLiveData()
    }

    fun getXlData(
        type: Int,
        time: String?,
        comTime: String?,
        id: String
    ) {
        // For type 2 both times are ranges written as "start至end"
        val (timeT, endTime, compareTime, compareEndTime) = if (type == 2) {
            // A null time or comTime makes both of its values null; a non-null one must contain
            // the separator, or get(1) has no second part.
            time?.split("至").let {
                val list = comTime?.split("至")
                listOf(it?.get(0), it?.get(1), list?.get(0), list?.get(1))
            }
        } else {
            // Single dates go out with empty end fields.
            listOf(time, "", comTime, "")
        }

        startHttp {
            getFindNow(type.toString(), timeT, endTime, compareTime, compareEndTime, id)
        }
    }

    private suspend fun getFindNow(
        type: String,
        time: String?,
        endTime: String?,
        comTime: String?,
        comEndTime: String?,
        id: String
    ) {
        // JSONObject.put with a null value removes the key, so null dates are left out of the
        // body.
        val json = JSONObject()
        json.put("type", type)
        json.put("date", time)
        json.put("endDate", endTime)
        json.put("compareDate", comTime)
        json.put("compareEndDate", comEndTime)
        json.put("id", id)
        apiInterface().findComparDataWatchHr(retrofits.getRequestBody(json.toString()))
            .getCodeStatus(dataLive, nowData)
    }

    val setting: MutableLiveData<RespBody<List<InfoSetting>>> by lazy {
        MutableLiveData()
    }
    /**
     * The type is passed straight to the settings call; the response fills setting.
     */
    fun getSetting(type: Int) {
        startHttp {
            apiInterface().getWatchSetting(type).getCodeStatus(setting, nowData)
        }
    }

    val lastData: MutableLiveData<RespBody<XlBean.Model>> by lazy {
        MutableLiveData()
    }
    fun getLastData(id: String) {
        startHttp {
            val json = JSONObject()
            json.put("id", id)
            apiInterface().getLastXl(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(lastData, nowData)
        }
    }

    /**
     * Returns null when data is null, even if a map was passed in; otherwise stores data under
     * type, e.g. type 3 on a null map gives {3=data}.
     */
    fun <T> setMapValue(map: MutableMap<Int, T>?, data: T?, type: Int): MutableMap<Int, T>? {
        return if (data == null) null
        else if (map == null) (mutableMapOf<Int, T>()).apply {
            put(type, data)
        }
        else {
            map[type] = data
            map
        }
    }
}
