/*
 * Loads temperature readings, watch settings and the latest temperature record for this screen,
 * and publishes each through its own LiveData. getTempData sends either a demonstration request or
 * a dated query, runs it on the IO dispatcher inside startHttp, and passes the result to
 * setMapValue. setMapValue merges it into the data map under its numeric type, so readings for
 * several types build up in one map. The settings and latest-record calls hand their responses to
 * getCodeStatus together with the LiveData it should fill.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.InfoSetting
import com.weltero.network.model.RespBody
import com.weltero.network.model.TempBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONObject

class TempVm : BaseVm() {
    /**
     * Holds the latest TempBean for each requested type; new results replace the entry for their
     * own type only.
     */
    val data: MutableLiveData<Map<Int, TempBean>> by lazy { MutableLiveData() }
    val setting: MutableLiveData<RespBody<List<InfoSetting>>> by lazy { MutableLiveData() }
    val lastData: MutableLiveData<RespBody<TempBean.Model>> by lazy{ MutableLiveData() }

    private suspend fun getTempAvgFindNow(type: String, time: String?): TempBean? {
        return apiInterface().getTempAvgFindNow(type,time.orEmpty()).getLoginStatus(nowData)
    }

    private suspend fun getDemonstrate(type: String): TempBean? {
        val json = JSONObject()
        json.put("type", type)
        json.put("signType", 4)
        return apiInterface().findDemonstrateWatchTemp(retrofits.getRequestBody(json.toString()))
            .getLoginStatus(nowData)
    }

    /**
     * For type 2, time holds a range in the form "start至end".
     */
    fun getTempData(type: Int, time: String?, id: String, isDemonstrate: Boolean) {
        if (isDemonstrate) {
            startHttp(false) {
                withContext(Dispatchers.IO) {
                    val deferred = async { getDemonstrate(type.toString()) }
                    // When the request yields null, setMapValue returns null and nothing is
                    // posted, so observers keep the previous map.
                    val dataMap = setMapValue(data.value, deferred.await(), type)
                    dataMap?.let { data.postValue(dataMap) }
                }
            }
        } else {
            var date: String? = time
            var endDate: String? = ""
            // For type 2, a time of "a至b" sends date "a" and endDate "b"; other types send time as
            // date and an empty endDate.
            if (type == 2) {
                date = time?.split("至")?.get(0)
                endDate = time?.split("至")?.get(1)
            }
            startHttp(false) {
                withContext(Dispatchers.IO) {
                    val deferred = async { getTempFindNow(type.toString(), date, endDate, id) }
                    val dataMap = setMapValue(data.value, deferred.await(), type)
                    dataMap?.let { data.postValue(dataMap) }
                }
            }
        }
    }

    fun getSetting(type: Int) {
        startHttp(false) {
            apiInterface().getWatchSetting(type).getCodeStatus(setting, nowData)
        }
    }
    fun getLastData(id:String) {
        startHttp(false) {
            val json = JSONObject()
            json.put("id", id)
            apiInterface().getLastTemp(
                retrofits.getRequestBody(json.toString())
            ).getCodeStatus(lastData, nowData)
        }
    }

    /**
     * map为null时并不是没有值，只是获取失败
     */
    fun <T> setMapValue(map: Map<Int, T>?, o: T?, type: Int): Map<Int, T>? {
        if (o == null) return null
        // The first result creates a LinkedHashMap, so the types stay in the order they first
        // arrived.
        if (map == null) return LinkedHashMap<Int,T>().also {
            it[type] = o
        }
        // Writes into the existing map instance and returns it, so the same object is posted
        // again.
        return (map as MutableMap).apply {
            this[type] = o
        }
    }

    private suspend fun getTempFindNow(
        type: String,
        time: String?,
        endTime: String?,
        boundId: String
    ): TempBean? {
        val json = JSONObject()
        json.put("type", type)
        json.put("date", time)
        json.put("endDate", endTime)
        json.put("id", boundId)
        return apiInterface().getTempFindNow(retrofits.getRequestBody(json.toString()))
            .getLoginStatus(nowData)
    }

}
