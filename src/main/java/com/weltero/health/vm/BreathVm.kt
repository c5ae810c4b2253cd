/*
 * Loads breath data, watch settings and the latest breath record from the API and publishes each
 * result through LiveData. getRespData picks a demonstration or a real request, runs it on the IO
 * dispatcher inside startHttp, then switches to Main to merge the result into dataValue under its
 * type key, so results for several types build up in one map. Settings and the last record go
 * straight to their LiveData through getCodeStatus.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.BreathBean
import com.weltero.network.model.InfoSetting
import com.weltero.network.model.RespBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONObject

//呼吸 vm
class BreathVm : BaseVm() {

    //    type 2 为时间段.
    val dataValue by lazy { MutableLiveData<MutableMap<Int, BreathBean>>() }
    val setting by lazy { MutableLiveData<RespBody<List<InfoSetting>>>() }
    val lastData by lazy { MutableLiveData<RespBody<BreathBean.Model>>() }

    /**
     * The isDemonstrate flag chooses the demonstration endpoint, which ignores time and id.
     */
    fun getRespData(type: Int, time: String?, id: String, isDemonstrate: Boolean) {
        if (isDemonstrate) {
            startHttp {
                withContext(Dispatchers.IO) {
                    val getDem = async { getDemonstrate(type.toString()) }
                    val breathBean = getDem.await()
                    // LiveData.value may only be set on the main thread, hence the switch back
                    // before assigning.
                    withContext(Dispatchers.Main) {
                        // A null bean makes setMapValue return null, so dataValue is left
                        // unchanged and observers are not notified.
                        setMapValue(dataValue.value, breathBean, type)?.let {
                            dataValue.value = it
                        }
                    }
                }
            }
        } else {
            // Non-range types send an empty endDate and the whole time string as date.
            var endDate: String? = ""
            var date = time
            // For type 2, time holds a start and end joined by "至", so "a至b" sends date "a" and
            // endDate "b".
            if (type == 2) {
                val range = time?.split("至")
                date = range?.get(0)
                endDate = range?.get(1)
            }
            startHttp {
                withContext(Dispatchers.IO) {
                    val getData = async { getRespFindNow(type.toString(), date, endDate, id) }
                    val breathBean = getData.await()
                    withContext(Dispatchers.Main) {
                        setMapValue(dataValue.value, breathBean, type)?.let {
                            dataValue.value = it
                        }
                    }
                }
            }
        }
    }

    fun getSetting(type: Int) {
        startHttp {
            apiInterface().getWatchSetting(type).getCodeStatus(setting, nowData)
        }
    }

    fun getLastData(id: String) {
        startHttp {
            val body = JSONObject().apply {
                put("id", id)
            }
            apiInterface().getLastBreath(retrofits.getRequestBody(body.toString()))
                .getCodeStatus(lastData, nowData)
        }
    }

    /**
     * Writes data into the existing map and returns that same map, or builds a one-entry map when
     * none exists. For example, {1: x} with type 2 and data y becomes {1: x, 2: y}. Reassigning
     * the same map to dataValue still triggers observers.
     */
    fun <T> setMapValue(map: MutableMap<Int, T>?, data: T?, type: Int): MutableMap<Int, T>? {
        if (data == null)
            return null
        return if (map == null) {
            val rMap = mutableMapOf<Int, T>()
            rMap[type] = data
            rMap
        } else {
            map[type] = data
            map
        }
    }

    /**
     * The request body carries the type plus a fixed signType of 3.
     */
    private suspend fun getDemonstrate(type: String): BreathBean? {
        val body = JSONObject().apply {
            put("type", type)
            put("signType", 3)
        }
        return apiInterface().findDemonstrateDemonstrate(retrofits.getRequestBody(body.toString()))
            .getLoginStatus(nowData)
    }


    private suspend fun getRespFindNow(
        type: String,
        time: String?,
        endDate: String?,
        id: String,
    ): BreathBean? {
        val body = JSONObject().apply {
            put("type", type)
            put("date", time)
            put("endDate", endDate)
            put("id", id)
        }
        return apiInterface().getRespFindNow(retrofits.getRequestBody(body.toString()))
            .getLoginStatus(nowData)
    }

    private suspend fun getRespAvgFindNow(type: String, time: String): BreathBean? {
        return apiInterface().getRespAvgFindNow(type.toString(), time).getLoginStatus(nowData)
    }

}
