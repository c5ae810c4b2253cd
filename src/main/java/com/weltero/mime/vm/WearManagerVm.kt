/*
 * View model for wearable-device settings: each public method starts one request inside startHttp
 * and hands the response to getCodeStatus, which feeds one of four LiveData holders. The two list
 * calls fill wearManagerLive and smsListLive, and the SMS setting has its own holder. Every other
 * setting call shares settingLive, so an observer of that holder cannot tell from the holder alone
 * which setting produced a result.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.RespBody
import com.weltero.network.model.SmsBean
import com.weltero.network.model.WearManagerBean
import java.io.File
import okhttp3.MultipartBody
import org.json.JSONArray
import org.json.JSONObject

class WearManagerVm : BaseVm() {
    /**
     * Each holder is created lazily on first access, so it exists before any request result is
     * posted to it.
     */
    val wearManagerLive: MutableLiveData<RespBody<WearManagerBean>> by lazy { MutableLiveData() }
    val settingLive: MutableLiveData<RespBody<Any>> by lazy { MutableLiveData() }
    val smsListLive: MutableLiveData<RespBody<SmsBean>> by lazy { MutableLiveData() }
    val smsSettingLive: MutableLiveData<RespBody<Any>> by lazy { MutableLiveData() }

    fun getWearManagerList() {
        startHttp {
            apiInterface().wearManagerList().getCodeStatus(wearManagerLive, nowData)
        }
    }

    fun getSmsList() {
        startHttp {
            apiInterface().smsList().getCodeStatus(smsListLive, nowData)
        }
    }

    /**
     * A null or empty path sends the request with no file part; otherwise the file is sent under
     * the form field "file" with its own file name.
     */
    fun smsSetting(path: String?, type: Int, state: Int) {
        startHttp {
            // Upload the file as a multipart part only when a path is given
            if (!path.isNullOrEmpty()) {
                val file = File(path)
                val filePart = MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    retrofits.getMultiPartFileRb(file)
                )
                apiInterface().smsSetting(
                    filePart,
                    type = type,
                    state = state
                ).getCodeStatus(smsSettingLive, nowData)
            } else {
                apiInterface().smsSetting(
                    type = type,
                    state = state
                ).getCodeStatus(smsSettingLive, nowData)
            }
        }
    }

    fun lite4GSetting(type: Int, state: Int) {
        startHttp {
            apiInterface().lite4GSetting(type, state).getCodeStatus(settingLive, nowData)
        }
    }

    fun lightSetting(type: Int) {
        startHttp {
            apiInterface().lightSetting(type, 0).getCodeStatus(settingLive, nowData)
        }
    }

    fun screenSetting(type: Int) {
        startHttp {
            apiInterface().screenSetting(type, 0).getCodeStatus(settingLive, nowData)
        }
    }

    /**
     * Builds a body like
     * {"medicationList":[{"state","medicationName","medicationRemindTime":[...]}]}; one medicine
     * with two remind times gives a list of one object holding a two-entry time array.
     */
    fun useMedicineSetting(medications: List<WearManagerBean.Medicine>) {
        startHttp {
            val jsonObject = JSONObject()
            val medicationList = JSONArray()
            medications?.forEach { medicine ->
                val mediJson = JSONObject()
                mediJson.put("state", medicine.state)
                mediJson.put("medicationName", medicine.medicationName)
                val remindTime = JSONArray()
                // A null remind-time list still yields an empty array, so the key is always
                // present for each medicine.
                medicine.medicationRemindTime?.forEach { time ->
                    remindTime.put(time)
                }
                mediJson.put("medicationRemindTime", remindTime)
                medicationList.put(mediJson)
            }
            jsonObject.put("medicationList", medicationList)
            apiInterface().useMedicineSetting(retrofits.getRequestBody(jsonObject.toString()))
                .getCodeStatus(settingLive, nowData)
        }
    }

    /**
     * Because showLoading comes first and has a default, callers must name state and value to skip
     * it.
     */
    fun sportSetting(showLoading: Boolean = true, state: Int, value: Int) {
        startHttp(showLoading) {
            apiInterface().sportSetting(state, value).getCodeStatus(settingLive, nowData)
        }
    }

    fun heartRateSetting(state: Int, heartRate: WearManagerBean.HeartRate) {
        startHttp {
            // The heart-rate object is spread into four separate request arguments after state.
            apiInterface().heartRateSetting(state, heartRate.hrState, heartRate.value, heartRate.remindCount, heartRate.intervalTime).getCodeStatus(settingLive, nowData)
        }
    }
}
