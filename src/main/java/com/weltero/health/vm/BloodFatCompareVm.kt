/*
 * Loads blood lipid comparison data, plus watch settings, into lazily created LiveData that the UI
 * can observe. getBloodLipidData turns the two period arguments into start and end values and
 * hands them to getFindNow. getFindNow sends them as a JSON body and publishes the response into
 * dataLive through getCodeStatus together with nowData. getSetting follows the same startHttp and
 * getCodeStatus path, publishing into setting. setMapValue is a standalone helper that shares no
 * state with the requests.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.BloodLipidDataBean
import com.weltero.network.model.InfoSetting
import com.weltero.network.model.RespBody
import com.weltero.network.model.XlBean
import org.json.JSONObject

class BloodFatCompareVm :BaseVm(){
    val dataLive by lazy {
        MutableLiveData<RespBody<BloodLipidDataBean>>()
    }

    val setting by lazy {
        MutableLiveData<RespBody<List<InfoSetting>>>()
    }

    val lastData by lazy {
        MutableLiveData<RespBody<XlBean.Model>>()
    }

    fun getBloodLipidData(type: Int, time: String?, comTime: String?, id: String) {
        var dateTime: String? = ""
        var dateEndTime: String? = ""
        var comDateTime: String? = ""
        var comEndTime: String? = ""
        // For example, "A至B" splits into "A" and "B", which become the start and end after
        // trimming, and the compare string is split the same way.
        if (type == 2) {
            // Type 2 passes both periods as "start至end" ranges
            val date = time?.split("至")
            dateTime = date?.get(0)?.trim()
            dateEndTime = date?.get(1)?.trim()
            val comDate = comTime?.split("至")
            comDateTime = comDate?.get(0)?.trim()
            comEndTime = comDate?.get(1)?.trim()
        } else {
            dateTime = time
            comDateTime = comTime
        }
        startHttp {
            getFindNow(type.toString(), dateTime, dateEndTime, comDateTime, comEndTime, id)
        }
    }

    fun getSetting(type: Int) {
        startHttp {
            apiInterface().getWatchSetting(type).getCodeStatus(setting, nowData)
        }
    }

    /**
     * When data is null this returns null and leaves map untouched. Otherwise it puts data under
     * type into the map it was given, changing that map, or into a new map when map is null.
     */
    fun <T> setMapValue(map: MutableMap<Int, T>?, data: T?, type: Int): Map<Int, T>? {
        if (data == null) return null
        return if (map == null) {
            val tempMap = mutableMapOf<Int, T>().apply {
                put(type, data)
            }
            tempMap
        } else {
            map.apply {
                put(type, data)
            }
        }
    }

    /**
     * Exceptions are printed and then rethrown, so a failure still leaves this call.
     */
    private suspend fun getFindNow(
        type: String,
        time: String?,
        endTime: String?,
        comTime: String?,
        comEndTime: String?,
        id: String
    ) {
        try {
            val json = JSONObject()
            json.run {
                put("type", type)
                put("date", time)
                put("endDate", endTime)
                put("compareDate", comTime)
                put("compareEndDate", comEndTime)
                // With org.json, putting a null value removes the key, so null times are left out
                // of the body, while empty strings are sent as "".
                put("id", id)
            }
            val response = apiInterface().findCompareDataBloodLipid(
                retrofits.getRequestBody(
                    json.toString()
                )
            )
            response.getCodeStatus(dataLive, nowData)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
