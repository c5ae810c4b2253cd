/*
 * Holds LiveData for a two-period comparison query, a settings list and a latest record, each
 * filled by a request started inside startHttp. getCodeStatus posts each response into its
 * LiveData along with nowData, so observers must subscribe to the matching field before calling
 * its method.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.InfoSetting
import com.weltero.network.model.RespBody
import com.weltero.network.model.XTCompareBean
import com.weltero.network.model.XlBean
import org.json.JSONObject

class XTangCompareVm : BaseVm() {
    val dataLive by lazy {
        MutableLiveData<RespBody<XTCompareBean>>()
    }
    val setting by lazy {
        MutableLiveData<RespBody<List<InfoSetting>>>()
    }
    val lastData by lazy {
        MutableLiveData<RespBody<XlBean.Model>>()
    }

    /**
     * For types other than 2, end and endM stay empty while start and startM take the raw strings;
     * for type 2, "a至b" gives start a and end b.
     */
    fun getXlData(type:Int, time: String?, comTime:String?, id:String) {
        var start: String? = ""
        var startM: String? = ""
        var endM: String? = ""
        var end:String? = ""
        if (type == 2) {
            // Type 2 passes both periods as ranges of the form "start至end"
            val times = time?.split("至")
            start = times?.get(0)
            // A non-null range without the separator throws here, since split returns a single
            // element.
            end = times?.get(1)
            val comTimes = comTime?.split("至")
            startM = comTimes?.get(0)
            endM = comTimes?.get(1)
        } else {
            start = time
            startM = comTime

        }
        startHttp {
            getFindNow(type.toString(), start, end, startM, endM, id)
        }
    }


    fun getSetting(type:Int) {
        startHttp {
            apiInterface().getWatchSetting(type).getCodeStatus(setting,nowData)
        }
    }

    fun getLastData(id:String) {
        startHttp {
            val json = JSONObject()
            json.put("id", id)
            apiInterface().getLastXl(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(lastData, nowData)
        }
    }


    /**
     * Returns null when data is null; otherwise it writes data under type into the given map in
     * place and returns that same map, or creates a one-entry map when map is null.
     */
    fun<T> setMapValue(map: MutableMap<Int, T>?, data : T?, type:Int) : Map<Int, T>? {
       return data?.let {
                map?.let {
                    it[type] = data
                    it
                }?:let {
                    mutableMapOf(type to data)
                }
            }
    }



    private suspend fun getFindNow(type:String, date:String?, endDate:String?, compareDate:String?, compareEndDate:String?, id:String?) {

        // Any null date is left out of the body by JSONObject.put, while empty strings are still
        // sent.
        val json = JSONObject()
        json.put("type", type)
        json.put("date", date)
        json.put("endDate", endDate)
        json.put("compareDate", compareDate)
        json.put("compareEndDate", compareEndDate)
        json.put("id", id)
        apiInterface().findComparDataBloodsugar(retrofits.getRequestBody(json.toString()))
            .getCodeStatus(dataLive, nowData)

    }

}
