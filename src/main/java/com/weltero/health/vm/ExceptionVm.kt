/*
 * Builds JSON request bodies for one paged device-history query and six abnormal-reading queries,
 * sends each through the API interface inside the startHttp block from BaseVm, and passes the
 * reply to getCodeStatus together with the LiveData field that matches that query. The six
 * abnormal-reading methods split the date text the same way and choose a single date or a start
 * and end date from the type argument. They differ only in the endpoint they call and the LiveData
 * they fill. A screen must observe the field that matches the method it calls.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.BindDevHistoryBean
import com.weltero.network.model.BloodFatExcpBean
import com.weltero.network.model.HXLBreathingRateBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.TWTemperatureBean
import com.weltero.network.model.XLHeartRateBean
import com.weltero.network.model.XYBloodOxygenBean
import com.weltero.network.model.XYBloodPressureBean
import org.json.JSONObject

/**
 * Each lazy field below is created on its first access and is the LiveData that exactly one
 * request method passes to getCodeStatus.
 */
class ExceptionVm : BaseVm() {
    /**
     * Filled by getDeviceHistory with one page of bound-device history.
     */
    val bindOk by lazy { MutableLiveData<RespBody<PaingBean<BindDevHistoryBean>>>() }
    val exceptionXYData by lazy { MutableLiveData<RespBody<XYBloodPressureBean>>() }
    val exceptionXLData by lazy { MutableLiveData<RespBody<XLHeartRateBean>>() }
    val exceptionHXLData by lazy { MutableLiveData<RespBody<HXLBreathingRateBean>>() }
    val exceptionTWData by lazy { MutableLiveData<RespBody<TWTemperatureBean>>() }
    val exceptionXOData by lazy { MutableLiveData<RespBody<XYBloodOxygenBean>>() }
    val exceptionBloodFatData by lazy { MutableLiveData<RespBody<BloodFatExcpBean>>() }


    /**
     * Sends a history request for one page. The date filter is added only when date is non-null,
     * so passing null leaves the "date" key out of the JSON entirely.
     */
    fun getDeviceHistory(deviceType: Int, date: String?, page: Int) {
        startHttp {
            val json = JSONObject()
            json.put("pageNum", page)
            // The page size is fixed at 20, so callers step the page argument to load more
            // results.
            json.put("pageSize", 20)
            if (date != null) {
                json.put("date", date)
            }
            json.put("deviceType", deviceType)
            apiInterface().getHistoryList(retrofits.getRequestBody(json.toString())).getCodeStatus(bindOk, nowData)
        }
    }

    /**
     * Queries abnormal blood-pressure readings. The date argument is either one date or a range
     * written as "start至end", and it is split here before startHttp runs.
     */
    fun getWatchAbnormalDataXY(id: String, type: String, date: String, signType: String) {
        var start = date
        var end: String? = ""
        // Only the first two parts are kept, so "a至b至c" yields start "a" and end "b". When there
        // is no separator, end keeps its initial empty string.
        if (date.contains("至")) {
            val dateList = date.split("至")
            start = dateList[0]
            end = dateList[1]
        }
        startHttp {
            val json = JSONObject()
            json.put("id", id)
            json.put("type", type)
            // Type "1" sends only a start date with an empty endDate, even when a range was given.
            // For example, "2023-05-01 至 2023-05-07" with type "1" sends date "2023-05-01" and
            // endDate "".
            if (type == "1") {
                json.put("date", start.trim())
                json.put("endDate", "")
            } else {
                // For any other type, the same input sends date "2023-05-01" and endDate
                // "2023-05-07". The trim calls strip the spaces around the separator.
                json.put("date", start.trim())
                json.put("endDate", end?.trim())
            }

            json.put("signType", signType)
            apiInterface().getWatchAbnormalDataXY(retrofits.getRequestBody(json.toString())).getCodeStatus(exceptionXYData, nowData)
        }
    }

    /**
     * Same date handling as getWatchAbnormalDataXY, but it calls the XL endpoint and fills
     * exceptionXLData.
     */
    fun getWatchAbnormalDataXL(id: String, type: String, date: String, signType: String) {
        var start = date
        var end: String? = ""
        if (date.contains("至")) {
            val dateList = date.split("至")
            start = dateList[0]
            end = dateList[1]
        }
        startHttp {
            val json = JSONObject()
            json.put("id", id)
            json.put("type", type)
            if (type == "1") {
                json.put("date", start.trim())
                json.put("endDate", "")
            } else {
                json.put("date", start.trim())
                json.put("endDate", end?.trim())
            }
            json.put("signType", signType)
            apiInterface().getWatchAbnormalDataXL(retrofits.getRequestBody(json.toString())).getCodeStatus(exceptionXLData, nowData)
        }
    }

    /**
     * Same date handling as getWatchAbnormalDataXY, but it calls the HXL endpoint and fills
     * exceptionHXLData.
     */
    fun getWatchAbnormalDataHXL(id: String, type: String, date: String, signType: String) {
        var start = date
        var end: String? = ""
        if (date.contains("至")) {
            val dateList = date.split("至")
            start = dateList[0]
            end = dateList[1]
        }
        startHttp {
            val json = JSONObject()
            json.put("id", id)
            json.put("type", type)
            if (type == "1") {
                json.put("date", start.trim())
                json.put("endDate", "")
            } else {
                json.put("date", start.trim())
                json.put("endDate", end?.trim())
            }
            json.put("signType", signType)
            apiInterface().getWatchAbnormalDataHXL(retrofits.getRequestBody(json.toString())).getCodeStatus(exceptionHXLData, nowData)
        }
    }

    /**
     * Same date handling as getWatchAbnormalDataXY, but it calls the TW endpoint and fills
     * exceptionTWData.
     */
    fun getWatchAbnormalDataTW(id: String, type: String, date: String, signType: String) {
        var start = date
        var end: String? = ""
        if (date.contains("至")) {
            val dateList = date.split("至")
            start = dateList[0]
            end = dateList[1]
        }
        startHttp {
            val json = JSONObject()
            json.put("id", id)
            json.put("type", type)
            if (type == "1") {
                json.put("date", start.trim())
                json.put("endDate", "")
            } else {
                json.put("date", start.trim())
                json.put("endDate", end?.trim())
            }
            json.put("signType", signType)
            apiInterface().getWatchAbnormalDataTW(retrofits.getRequestBody(json.toString())).getCodeStatus(exceptionTWData, nowData)
        }
    }

    /**
     * Same date handling as getWatchAbnormalDataXY, but it calls the XO endpoint and fills
     * exceptionXOData.
     */
    fun getWatchAbnormalDataXO(id: String, type: String, date: String, signType: String) {
        var start = date
        var end: String? = ""
        if (date.contains("至")) {
            val dateList = date.split("至")
            start = dateList[0]
            end = dateList[1]
        }
        startHttp {
            val json = JSONObject()
            json.put("id", id)
            json.put("type", type)
            if (type == "1") {
                json.put("date", start.trim())
                json.put("endDate", "")
            } else {
                json.put("date", start.trim())
                json.put("endDate", end?.trim())
            }
            json.put("signType", signType)
            apiInterface().getWatchAbnormalDataXO(retrofits.getRequestBody(json.toString())).getCodeStatus(exceptionXOData, nowData)
        }
    }

    //获取异常体检数据-血脂
    fun getWatchAbnormalDataBloodFat(id: String, type: String, date: String, signType: String) {
        // The date splitting and the type "1" rule here match the other abnormal-reading methods,
        // so any change to the range format must be made in all six.
        var start = date
        var end: String? = ""
        if (date.contains("至")) {
            val dateList = date.split("至")
            start = dateList[0]
            end = dateList[1]
        }
        startHttp {
            val json = JSONObject()
            json.put("id", id)
            json.put("type", type)
            if (type == "1") {
                json.put("date", start.trim())
                json.put("endDate", "")
            } else {
                json.put("date", start.trim())
                json.put("endDate", end?.trim())
            }
            json.put("signType", signType)
            // The reply goes to exceptionBloodFatData, which is what observers of blood-fat
            // results must watch.
            apiInterface().getWatchAbnormalDataBloodFat(retrofits.getRequestBody(json.toString())).getCodeStatus(exceptionBloodFatData, nowData)
        }
    }

}
