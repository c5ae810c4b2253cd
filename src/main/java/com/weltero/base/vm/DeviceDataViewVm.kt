/*
 * Sends device readings to server endpoints and exposes each reply through its own LiveData field.
 * Every request method turns its JSON input into a request body, calls one apiInterface endpoint
 * inside startHttp, and passes the reply to getCodeStatus together with the LiveData that
 * observers watch for that endpoint. Each LiveData is created lazily on first access, so observers
 * and request methods share one instance. Only watchDataUpload calls startHttp without
 * isShowLoading = false.
 */
package com.weltero.base.vm

import androidx.lifecycle.MutableLiveData
import android.text.TextUtils
import com.weltero.network.model.NotAccepted
import com.weltero.network.model.RespBody
import org.json.JSONArray
import org.json.JSONObject

class DeviceDataViewVm : BaseVm() {
    /**
     * Receives the reply of uploadStep, including uploads routed here by saveBluetoothData with
     * type 1.
     */
    val uploadStep by lazy {
        MutableLiveData<RespBody<String>>()
    }

    /**
     * Filled by saveBluetoothDataRequest, not by the saveBluetoothData function, which routes to
     * uploadStep or uploadSleep instead.
     */
    val saveBluetoothData by lazy {
        MutableLiveData<RespBody<String>>()
    }
    val uploadSleep by lazy {
        MutableLiveData<RespBody<String>>()
    }
    val allDataInfo by lazy {
        MutableLiveData<List<Map<String, Any>>>()
    }
    /**
     * Filled by uploadAllInfo, whose reply is typed as NotAccepted rather than String.
     */
    val uploadMultiple by lazy {
        MutableLiveData<RespBody<NotAccepted>>()
    }


    /**
     * The array is sent as its toString() text, so an array holding one object goes out as
     * "[{...}]".
     */
    fun uploadStep(array: JSONArray) {
        startHttp(isShowLoading = false) {
            apiInterface().uploadStep(retrofits.getRequestBody(array.toString())).getCodeStatus(uploadStep, nowData)
        }
    }

    fun uploadSleep(array: JSONArray) {
        startHttp(isShowLoading = false) {
            apiInterface().uploadSleep(retrofits.getRequestBody(array.toString())).getCodeStatus(uploadSleep, nowData)
        }
    }

    fun saveBluetoothDataRequest(array: JSONArray) {
        startHttp(isShowLoading = false) {
            apiInterface().saveBluetoothData(retrofits.getRequestBody(array.toString())).getCodeStatus(saveBluetoothData, nowData)
        }
    }

    val bluetoothDataHandleDailyPaperData by lazy {
        MutableLiveData<RespBody<String>>()
    }

    fun bluetoothDataHandleDailyPaperRequest() {
        startHttp(isShowLoading = false) {
            val json = JSONObject()
            // The body is always an empty object, "{}", so the server gets no parameters for this
            // request.
            apiInterface().bluetoothDataHandleDailyPaper(retrofits.getRequestBody(json.toString())).getCodeStatus(bluetoothDataHandleDailyPaperData, nowData)
        }
    }
    val saveBluetoothSleepData by lazy {
        MutableLiveData<RespBody<String>>()
    }

    fun saveBluetoothSleepDataRequest(array: JSONArray) {
        startHttp(isShowLoading = false) {
            apiInterface().saveBluetoothSleepData(retrofits.getRequestBody(array.toString())).getCodeStatus(saveBluetoothSleepData, nowData)
        }
    }


    val watchTestUploadLiveData by lazy {
        MutableLiveData<RespBody<Any>>()
    }
    /**
     * Times are only added when non-empty, so sdkStartTime = "" with startTime = "10:00" yields a
     * body holding just startTime and deviceType.
     */
    fun watchTestUpload(sdkStartTime: String, sdkEndTime: String, startTime: String, endTime: String, deviceType: String, initStartTime: String, connStartTme: String, connEndTime: String) {
        startHttp(isShowLoading = false) {
            val json = JSONObject()
            if (!TextUtils.isEmpty(sdkStartTime)) {
                json.put("sdkStartTime", sdkStartTime)
            }
            if (!TextUtils.isEmpty(sdkEndTime)) {
                json.put("sdkEndTime", sdkEndTime)
            }
            if (!TextUtils.isEmpty(startTime)) {
                json.put("startTime", startTime)
            }
            if (!TextUtils.isEmpty(endTime)) {
                json.put("endTime", endTime)
            }
            // Added unconditionally, so an empty deviceType is still sent, as "".
            json.put("deviceType", deviceType)

            // Connection timings are only sent when all three are present
            if (!TextUtils.isEmpty(initStartTime) && !TextUtils.isEmpty(connStartTme) && !TextUtils.isEmpty(
                    connEndTime
                )
            ) {
                json.put("initStartTime", initStartTime)
                json.put("connStartTme", connStartTme)
                json.put("connEndTime", connEndTime)
            }
            apiInterface().watchTestUpload(
                retrofits.getRequestBody(json.toString())
            ).getCodeStatus(watchTestUploadLiveData, nowData)
        }
    }


    val watchDataUploadLiveData by lazy {
        MutableLiveData<RespBody<Any>>()
    }
    /**
     * The caller's object is sent unchanged; no keys are added or filtered here.
     */
    fun watchDataUpload(json: JSONObject) {
        startHttp {
            apiInterface().watchDataUpload(
                retrofits.getRequestBody(json.toString())
            ).getCodeStatus(watchDataUploadLiveData, nowData)
        }
    }


    // type 1 uploads step data, type 2 uploads sleep data
    fun saveBluetoothData(data: String, type: Int) {
        // Any type other than 1 or 2 sends nothing. JSONArray(data) throws JSONException on text
        // that is not a JSON array, before any request starts.
        when (type) {
            1 -> {
                uploadStep(JSONArray(data))
            }
            2 -> {
                uploadSleep(JSONArray(data))
            }
        }
    }

    fun uploadAllInfo(array: JSONArray) {
        startHttp(isShowLoading = false) {
            apiInterface().uploadAllInfo(retrofits.getRequestBody(array.toString())).getCodeStatus(uploadMultiple, nowData)
        }
    }

}
