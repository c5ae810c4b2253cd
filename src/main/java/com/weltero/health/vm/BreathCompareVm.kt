/*
 * Fetches breath-comparison data, watch settings and the latest record, and exposes each response
 * through its own lazily created LiveData. Each public fetch runs its request inside startHttp and
 * passes the response to getCodeStatus together with the target LiveData and nowData. getXlData
 * reshapes its time arguments before delegating to getFindNow, which sends them as a JSON request
 * body. setMapValue is a standalone helper that stores a value under an Int key.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.BreathCompareBean
import com.weltero.network.model.InfoSetting
import com.weltero.network.model.RespBody
import com.weltero.network.model.XlBean
import org.json.JSONObject

class BreathCompareVm : BaseVm() {

    /**
     * Receives the comparison result from getFindNow; setting and lastData are filled by
     * getSetting and getLastData respectively.
     */
    val dataLive by lazy { MutableLiveData<RespBody<BreathCompareBean>>() }
    val setting by lazy { MutableLiveData<RespBody<List<InfoSetting>>>() }
    val lastData by lazy { MutableLiveData<RespBody<XlBean.Model>>() }

    /**
     * For type 2, time and comTime hold a range in the form "start至end".
     */
    fun getXlData(type: Int, time: String?, comTime: String?, id: String) {
        // For any type other than 2, the end values stay empty strings and the start values pass
        // through unchanged, so endDate and compareEndDate are sent as "".
        var endTime: String? = ""
        var comEndTime: String? = ""
        var startTime = time
        var comStartTime = comTime
        if (type == 2) {
            // For input "a至b", startTime becomes "a" and endTime becomes "b". A null time still
            // runs the let block, which sets both to null.
            time?.split("至").let {
                startTime = it?.get(0)
                endTime = it?.get(1)
            }
            comTime?.split("至").let {
                comStartTime = it?.get(0)
                comEndTime = it?.get(1)
            }
        }
        startHttp {
            getFindNow(
                type.toString(),
                startTime,
                endTime,
                comStartTime,
                comEndTime,
                id
            )
        }
    }

    fun getSetting(type: Int) {
        startHttp {
            apiInterface().getWatchSetting(type).getCodeStatus(setting, nowData)
        }
    }

    fun getLastData(id: String) {
        startHttp {
            apiInterface().getLastXl(
                retrofits.getRequestBody(
                    JSONObject().apply {
                        put("id", id)
                    }.toString()
                )
            ).getCodeStatus(lastData, nowData)
        }
    }

    fun <T : Any> setMapValue(
        map: MutableMap<Int, T>?,
        data: T?,
        type: Int
    ): MutableMap<Int, T>? {
        // Null data returns null and leaves map untouched. A null map yields a new single-entry
        // map. Otherwise any existing entry under type is replaced and the same map instance is
        // returned.
        data ?: return null
        map ?: return mutableMapOf<Int, T>().apply { put(type, data) }
        return map.apply { put(type, data) }
    }

    private suspend fun getFindNow(
        type: String,
        time: String?,
        endTime: String?,
        compTime: String?,
        compEndTime: String?,
        id: String
    ) {
        apiInterface().findComparDataWatchResp(retrofits.getRequestBody(JSONObject().apply {
            put("type", type)
            put("date", time)
            put("endDate", endTime)
            put("compareDate", compTime)
            put("compareEndDate", compEndTime)
            put("id", id)
        }.toString())).getCodeStatus(dataLive, nowData)
    }

}
