/*
 * Makes three requests, each posting into its own LiveData. uploadXdInfo posts into uploadXd,
 * uploadXmInfo fetches the description of a type into xdLive, and getXdHistory posts into
 * historyLive, which is private and reached through getUploadLive.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.RespBody
import com.weltero.network.model.XdBean
import com.weltero.network.model.XdInfoBean
import okhttp3.MultipartBody
import org.json.JSONObject
import java.io.File

/**
 * ECG: uploads a measured trace with its values, lists the user's history and reads the
 * explanation of one answer.
 */
class XdVm : BaseVm() {
    val uploadXd by lazy { MutableLiveData<RespBody<String>>() }
    val xdLive by lazy { MutableLiveData<RespBody<XdBean>>() }
    private val historyLive by lazy { MutableLiveData<RespBody<List<XdInfoBean>>>() }

    /**
     * Returns the history LiveData, not the upload one; the upload result is read from uploadXd.
     */
    fun getUploadLive() = historyLive

    fun uploadXdInfo(path: String, typeName: String, hr: String, hrv: String, dbp: String) {
        startHttp {
            val file = File(path)
            // The trace is sent as the multipart field named file, under the file's own name.
            val part = MultipartBody.Part.createFormData("file", file.name, retrofits.getMultiPartFileRb(file))
            // The arguments go in the order hrv, hr, dbp, typeName, not in the order of this
            // method's parameters; the API method's parameter order decides which field each value
            // fills.
            apiInterface().uploadXmInfo(
                part,
                retrofits.getRequestBody(hrv),
                retrofits.getRequestBody(hr),
                retrofits.getRequestBody(dbp),
                retrofits.getRequestBody(typeName)
            ).getCodeStatus(uploadXd, nowData)
        }
    }

    fun getXdHistory(userId: String) {
        startHttp {
            val json = JSONObject().apply { put("userId", userId) }
            apiInterface().getXdHistory(retrofits.getRequestBody(json.toString())).getCodeStatus(historyLive, nowData)
        }
    }

    fun uploadXmInfo(type: String) {
        startHttp {
            apiInterface().getXdDesc(type).getCodeStatus(xdLive, nowData)
        }
    }
}
