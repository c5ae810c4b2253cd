/*
 * Holds the LiveData that screens observe for device binding, device lookup by SN, device
 * activation and body-fat detail. Each public method checks or assembles its input, runs one API
 * call inside startHttp, and passes the response to getCodeStatus together with the LiveData that
 * should receive it and nowData. Each LiveData is created lazily on first access.
 */
package com.weltero.health.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.network.model.BindDeviceListBean
import com.weltero.network.model.BodyFatHistoryBean
import com.weltero.network.model.NotAccepted
import com.weltero.network.model.RespBody
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject

class BindDeviceVm : BaseVm() {

    /**
     * The property and the bindDev method share a name, which Kotlin allows because one is a
     * property and the other a function.
     */
    val bindDev: MutableLiveData<RespBody<String>> by lazy {
        MutableLiveData<RespBody<String>>()
    }

    val pbfDetail: MutableLiveData<RespBody<BodyFatHistoryBean>> by lazy {
        MutableLiveData()
    }

    val findDeviceBySnLiveData: MutableLiveData<RespBody<BindDeviceListBean>> by lazy {
        MutableLiveData()
    }

    val activeLive: MutableLiveData<RespBody<NotAccepted>> by lazy {
        MutableLiveData()
    }

    /**
     * The id is passed through unchanged, with no empty check, unlike the SN methods below.
     */
    fun getPbfInfo(id:String) {
        startHttp {
            apiInterface().getPbfInfo(id).getCodeStatus(pbfDetail, nowData)
        }
    }

    /**
     * 绑定设备
     */
    fun bindDev(sn: String, deviceType: String?) {
        // An empty SN shows a prompt and returns, so no request is made.
        if (sn.isEmpty()) {
            CommonToastUtils.showToast(R.string.please_scan_device)
            return
        }
        startHttp {
            val jsonObject = JSONObject().apply {
                put("sn", sn)
                // A null or empty deviceType is left out of the JSON, so bindDev("A1", null) sends
                // {"sn":"A1"}.
                if(!TextUtils.isEmpty(deviceType)) {
                    put("deviceType", deviceType)
                }
            }
            val requestBody = retrofits.getRequestBody(jsonObject.toString())
            apiInterface().bindDevSn(requestBody).getCodeStatus(bindDev, nowData)
        }
    }

    fun findDeviceBySn(sn: String) {
        if (sn.isEmpty()) {
            CommonToastUtils.showToast("请扫码获取设备SN号")
            return
        }
        startHttp {
            val json = JSONObject().apply {
                put("sn", sn)
            }
            val requestBody = retrofits.getRequestBody(json.toString())
            apiInterface().findDeviceBySn(requestBody).getCodeStatus(findDeviceBySnLiveData, nowData)
        }
    }

    fun activeDevice(path:String, devNum:String, code:String, devMc:String, devName:String){
        startHttp {
            // File access and building the multipart body run on the IO dispatcher.
            withContext(Dispatchers.IO) {
                // An empty path sends a null file part, otherwise the file goes under form field
                // "file" with its own name.
                if (!TextUtils.isEmpty(path)) {
                    val file = File(path)
                    val requestBody: RequestBody = retrofits.getMultiPartFileRb(file)
                    val part: MultipartBody.Part =
                        MultipartBody.Part.createFormData("file", file.name, requestBody)
                    // Spaces are removed from devNum and code, so "12 34" is sent as "1234", while
                    // devMc and devName are sent as given.
                    apiInterface().activite(
                        part,
                        retrofits.getRequestBody(devNum.replace(" ", "")),
                        retrofits.getRequestBody(code.replace(" ", "")),
                        retrofits.getRequestBody(devMc),
                        retrofits.getRequestBody(devName)
                    ).getCodeStatus(activeLive, nowData)
                } else {
                    apiInterface().activite(
                        null,
                        retrofits.getRequestBody(devNum.replace(" ", "")),
                        retrofits.getRequestBody(code.replace(" ", "")),
                        retrofits.getRequestBody(devMc),
                        retrofits.getRequestBody(devName)
                    ).getCodeStatus(activeLive, nowData)
                }
            }

        }
    }

}
