/*
 * Fetches temperature comparison data, watch settings and the last record for an id, and also
 * offers a small map helper. Each request builds a JSON body or takes a plain argument, runs
 * inside startHttp, and hands its response to getCodeStatus together with nowData and one of the
 * three lazily created LiveData holders. getXlData prepares the date fields and then delegates to
 * getFindNow. For type 2, getXlData splits each time string on "至" into a start and an end.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.InfoSetting
import com.weltero.network.model.RespBody
import com.weltero.network.model.TemCompareBean
import com.weltero.network.model.XlBean
import org.json.JSONObject

class TempCompareVm : BaseVm() {

    val dataLive: MutableLiveData<RespBody<TemCompareBean>> by lazy { MutableLiveData<RespBody<TemCompareBean>>() }
    val setting: MutableLiveData<RespBody<List<InfoSetting>>> by lazy { MutableLiveData<RespBody<List<InfoSetting>>>() }
    val lastData: MutableLiveData<RespBody<XlBean.Model>> by lazy { MutableLiveData<RespBody<XlBean.Model>>() }

    fun getXlData(
        type: Int,
        time: String?,
        comTime: String?,
        id: String
    ) {
        // For types other than 2, both end dates stay "", so endDate and compareEndDate are sent
        // as empty strings.
        var sTime = time
        var eTime: String? = ""
        var cTime = comTime
        var cEtime: String? = ""
        // For type 2 both times are ranges of the form "start至end"
        if (type == 2) {
            val split = time?.split("至")
            // A null time leaves both sTime and eTime null. A string with no "至" splits into one
            // element, so get(1) throws. For "A至B", sTime is "A" and eTime is "B".
            sTime = split?.get(0)
            eTime = split?.get(1)
            val comSplit = comTime?.split("至")
            cTime = comSplit?.get(0)
            cEtime = comSplit?.get(1)
        }
        startHttp {
            getFindNow(
                type.toString(),
                sTime,
                eTime,
                cTime,
                cEtime,
                id
            )
        }
    }

    /**
     * The type is passed straight to the API, and the response is handed to getCodeStatus with
     * setting.
     */
    fun getSetting(type: Int) {
        startHttp {
            apiInterface().getWatchSetting(type).getCodeStatus(setting, nowData)
        }
    }

    fun getLastData(id: String) {
        startHttp {
            val jsonObject = JSONObject()
            jsonObject.put("id", id)
            apiInterface().getLastXl(
                retrofits.getRequestBody(jsonObject.toString())
            ).getCodeStatus(lastData, nowData)
        }
    }

    /**
     * A null data returns null even when a map is given. Otherwise data is stored under type, in a
     * new map if map is null, and that map is returned. For example, with map null, data "x" and
     * type 3, the result is {3="x"}.
     */
    fun <T> setMapValue(map: MutableMap<Int,T>?,data: T?, type: Int): MutableMap<Int,T>?{
        data?.let {
            return if(null==map){
                val mutableMapOf = mutableMapOf<Int, T>()
                mutableMapOf[type] = data
                mutableMapOf
            }else{
                map[type] = data
                map
            }
        }
        return null
    }

    private suspend fun getFindNow(
        type: String,
        time: String?,
        endTime: String?,
        comTime: String?,
        comEndTime: String?,
        userID: String
    ){

        // In org.json, put with a null value removes the key, so null dates or ids are left out of
        // the body.
        val jsonObject = JSONObject()
        jsonObject.put("type", type)
        jsonObject.put("date", time)
        jsonObject.put("endDate", endTime)
        jsonObject.put("compareDate", comTime)
        jsonObject.put("compareEndDate", comEndTime)
        jsonObject.put("id", userID)
        apiInterface().findComparDataWatchTemp(
            retrofits.getRequestBody(jsonObject.toString())
        ).getCodeStatus(dataLive, nowData)
    }
}
