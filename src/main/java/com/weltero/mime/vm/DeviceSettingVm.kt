/*
 * Each method here sends one server request inside startHttp and passes the response, together
 * with nowData, to getCodeStatus, which targets a LiveData field declared just above that method.
 * Request bodies are either plain arguments or a JSON object or array turned into a string for
 * retrofits.getRequestBody. Screens observe these LiveData fields, and each field is created
 * lazily on its first access. The methods share no state, so they can be called in any order.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.RespBody
import com.weltero.network.model.SmsBean
import com.weltero.network.model.WatchVersionBean
import com.weltero.network.model.XTangInfoBean
import org.json.JSONArray
import org.json.JSONObject

class DeviceSettingVm : BaseVm() {
    val smsListLive by lazy { MutableLiveData<RespBody<SmsBean>>() }

    //获取短信提醒列表
    fun getSmsList() {
        startHttp {
            apiInterface().smsList().getCodeStatus(smsListLive, nowData)
        }
    }

    val smsSettingLive by lazy { MutableLiveData<RespBody<Any>>() }

    //设置短信提醒
    fun smsSetting(path: String?, type: Int, state: Int) {
        startHttp {
            apiInterface().smsSetting(type, state).getCodeStatus(smsSettingLive, nowData)
        }
    }

    //U6获取最新版本号,json
    val u66WatchVersionData by lazy { MutableLiveData<RespBody<WatchVersionBean>>() }

    fun getU66WatchVersionRequest(versionCode: String) {
        startHttp {
            val json = JSONObject()
            // The body becomes a one-key object, so "1.0.2" is sent as {"versionCode":"1.0.2"}.
            json.put("versionCode", versionCode)//版本
            apiInterface().u66WatchVersion(
                retrofits.getRequestBody(
                    json.toString()
                )
            ).getCodeStatus(u66WatchVersionData, nowData)
        }
    }

    /**
     * The field shares its name with the uploadStep method, which Kotlin allows because one is a
     * property and the other a function.
     */
    val uploadStep by lazy { MutableLiveData<RespBody<String>>() }

    //上传步数
    fun uploadStep(array:JSONArray) {
        // The upload calls pass false to startHttp, while the SMS, version and watch-upload calls
        // use its default argument.
        startHttp(false) {
            apiInterface().uploadStep(
                retrofits.getRequestBody(
                    array.toString()
                )
            ).getCodeStatus(uploadStep, nowData)
        }
    }

    val bluetoothDataHandleDailyPaperData by lazy { MutableLiveData<RespBody<String>>() }

    //健康报告数据处理,请求体为空json
    fun bluetoothDataHandleDailyPaperRequest() {
        startHttp(false) {
            // The empty JSONObject is serialized to "{}" and sent as the body.
            val json = JSONObject()
            apiInterface().bluetoothDataHandleDailyPaper(
                retrofits.getRequestBody(
                    json.toString()
                )
            ).getCodeStatus(bluetoothDataHandleDailyPaperData, nowData)
        }
    }

    val xtInfo by lazy { MutableLiveData<RespBody<XTangInfoBean>>() }

    //根据用户id获取用户信息
    fun getXtInfo(
        userId: String,
        isShowLoading: Boolean = false,
    ) {
        // isShowLoading is forwarded as startHttp's first argument, so callers that leave it out
        // pass false, as the upload calls do.
        startHttp(isShowLoading) {
            val json = JSONObject()
            json.put("userId", userId)
            apiInterface().getXtInfo(
                retrofits.getRequestBody(
                    json.toString()
                )
            ).getCodeStatus(xtInfo, nowData)
        }
    }

    val saveBluetoothSleepData by lazy { MutableLiveData<RespBody<String>>() }


    //睡眠数据上传,Array
    fun saveBluetoothSleepDataRequest(array: JSONArray) {
        startHttp(false) {
            // The whole array is serialized at once, so an empty JSONArray still sends "[]".
            apiInterface().saveBluetoothSleepData(
                retrofits.getRequestBody(
                    array.toString()
                )
            ).getCodeStatus(saveBluetoothSleepData, nowData)
        }
    }
    val saveBluetoothData by lazy { MutableLiveData<RespBody<String>>() }

    //通用数据上传
    fun saveBluetoothDataRequest(array: JSONArray) {
        startHttp(false) {
            apiInterface().saveBluetoothData(
                retrofits.getRequestBody(
                    array.toString()
                )
            ).getCodeStatus(saveBluetoothData, nowData)
        }
    }


    //手表数据上报通用接口
    val watchDataUploadLiveData by lazy { MutableLiveData<RespBody<Any>>() }

    /**
     * The caller builds the entire JSON object, and it is sent unchanged as the request body.
     */
    fun watchDataUpload(
        json:JSONObject,
    ) {
        startHttp {
            apiInterface().watchDataUpload(
                retrofits.getRequestBody(
                    json.toString()
                )
            ).getCodeStatus(watchDataUploadLiveData, nowData)
        }
    }
}
