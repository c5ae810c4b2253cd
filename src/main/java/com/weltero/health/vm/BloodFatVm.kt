/*
 * Loads blood fat readings and related service data by sending requests through apiInterface()
 * inside startHttp blocks, and publishes each reply into one of the LiveData fields above. Most
 * methods hand the reply to getCodeStatus together with its target LiveData and nowData. The two
 * reading loaders instead fetch on the IO dispatcher and then, on the main thread, merge the
 * result into dataLive under its type key. Demonstrate mode switches the reading source to
 * findDemonstrateBloodFat and makes getCurrentBloodFatValue do nothing. Each LiveData is created
 * lazily on first access.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.BloodFatBean
import com.weltero.network.model.BloodFatHeadInfo
import com.weltero.network.model.OpenOrRenewBean
import com.weltero.network.model.OrgServiceDayBean
import com.weltero.network.model.RespBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class BloodFatVm : BaseVm() {
    /**
     * Holds one result per type, keyed by the Int type passed to getBloodFatInfo, so loads for
     * different types can sit side by side.
     */
    val dataLive: MutableLiveData<Map<Int, BloodFatBean>> by lazy { MutableLiveData() }
    val lastData: MutableLiveData<RespBody<BloodFatBean.Model>> by lazy { MutableLiveData() }
    val bloodFatHeadInfo: MutableLiveData<RespBody<BloodFatHeadInfo>> by lazy { MutableLiveData() }
    val oneDayData: MutableLiveData<RespBody<BloodFatBean>> by lazy { MutableLiveData() }
    val servicePeriodData: MutableLiveData<RespBody<String>> by lazy { MutableLiveData() }
    val renewOpenData: MutableLiveData<RespBody<OpenOrRenewBean>> by lazy { MutableLiveData() }
    val addUserJfLiveData:MutableLiveData<RespBody<String>> by lazy { MutableLiveData() }
    val orgServiceDayLiveData: MutableLiveData<RespBody<OrgServiceDayBean>> by lazy { MutableLiveData() }
    private suspend fun getDemonstrate(type: String?) = apiInterface().findDemonstrateBloodFat(
        retrofits.getRequestBody(JSONObject().apply {
            put("type", type)
            // signType is fixed at "10" for every demonstrate request.
            put("signType", "10")
        }.toString())
    ).getLoginStatus(nowData)

    fun getBloodFatInfo(type: Int, time: String?, id: String, isDemonstrate: Boolean) {
        if (isDemonstrate) {
            startHttp(false) {
                val result = withContext(Dispatchers.IO) {
                    getDemonstrate(type.toString())
                }
                withContext(Dispatchers.Main) {
                    // toMutableMap copies the current map, so the value set is a new map and
                    // the one observers already hold is never changed in place. Results for other
                    // types stay cached next to this one.
                    dataLive.value = setMapValue(dataLive.value?.toMutableMap(), result, type)
                }
            }
        } else {
            var date = time
            // For any type other than 2, endDate stays empty and is still sent as the range end.
            var endDate: String = ""
            // type 2 takes a range written as "start至end"
            if (type == 2) {
                // A null time, or one without the separator, returns before any request is made,
                // so dataLive keeps its old value; for example "a 至 b" gives date "a" and endDate
                // "b" after trimming.
                val timeAry = date?.split("至") ?: return
                if (timeAry.size < 2) return
                date = timeAry[0].trim()
                endDate = timeAry[1].trim()
            }
            startHttp {
                val result = withContext(Dispatchers.IO) {
                    getFindNow(type.toString(), date, endDate, id)
                }
                withContext(Dispatchers.Main) {
                    dataLive.value = setMapValue(dataLive.value?.toMutableMap(), result, type)
                }
            }
        }
    }

    fun getCurrentBloodFatValue(date: String?, id: String, isDemonstrate: Boolean) {
        // In demonstrate mode no request is made and lastData is left unchanged.
        if (isDemonstrate) return
        startHttp(false) {
            apiInterface().getCurrentBloodFatValue(retrofits.getRequestBody(JSONObject().apply {
                put("date", date)
                put("id", id)
            }.toString())).getCodeStatus(lastData, nowData)
        }
    }

    fun getBloodFatHead(id: String) {
        startHttp(false) {
            apiInterface().getBloodFatHead(retrofits.getRequestBody(JSONObject().apply {
                put("id", id)
            }.toString())).getCodeStatus(bloodFatHeadInfo, nowData)
        }
    }

    /**
     * Returns null when data is null and drops the given map, so assigning the result clears
     * dataLive instead of keeping earlier types. With map {1: A}, data B and type 3 it returns {1:
     * A, 3: B}; the same type again overwrites its entry; a null map starts empty.
     */
    fun <T: Any> setMapValue(map: MutableMap<Int, T>?, data: T?, type: Int): Map<Int, T>? = data?.let {
        (map ?: mutableMapOf()).apply { put(type, it) }
    }

    /**
     * org.json removes a key when put is given null, so a null time, endTime or id is left out of
     * the body.
     */
    private suspend fun getFindNow(type: String?, time: String?, endTime: String?, id: String?)
        = apiInterface().getBloodFatFindNow(
        retrofits.getRequestBody(JSONObject().apply {
            put("type", type)
            put("date", time)
            put("endDate", endTime)
            put("id", id)
        }.toString())
    ).getLoginStatus(nowData)

    fun getServicePeriod(type:Int, funcType:Int, userId:String) {
        JSONObject().apply {
            put("type", type)
            put("funcType", funcType)
        }
        startHttp{
            // The values travel as named call arguments rather than a JSON body.
            apiInterface().getServicePeriod(type = type, userId = userId, funcType = funcType).getCodeStatus(servicePeriodData, nowData)
        }
    }

    fun renewOpenRequest(userId: String, subject: Int, channelName: String, exchangeCode:String) {
        startHttp {
            // All four fields go in one JSON body, and the reply lands in renewOpenData.
            apiInterface().renewOpenRequest(retrofits.getRequestBody(JSONObject().apply {
                put("userId", userId)
                put("subject", subject)
                put("channelName", channelName)
                put("exchangeCode", exchangeCode)
            }.toString())).getCodeStatus(renewOpenData, nowData)
        }
    }

    fun addUserJf(type: Int) {
        startHttp {
            apiInterface().addUserJf(retrofits.getRequestBody(JSONObject().apply {
                put("type", type)
            }.toString())).getCodeStatus(addUserJfLiveData, nowData)
        }
    }

    fun getOrgServiceDay() {
        startHttp(false) {
            // This request sends no body and keeps the false flag on startHttp.
            apiInterface().getOrgServiceDay().getCodeStatus(orgServiceDayLiveData, nowData)
        }
    }
}
