/*
 * getVersion posts a JSON body with type "0" inside startHttp, then passes the response and
 * nowData to getCodeStatus to fill versionLive.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.RespBody
import com.weltero.network.model.VersionBean
import org.json.JSONObject

class VersionVm : BaseVm() {
    /**
     * Created lazily, on first access by an observer or by getVersion.
     */
    val versionLive: MutableLiveData<RespBody<List<VersionBean>>> by lazy {
        MutableLiveData<RespBody<List<VersionBean>>>()
    }

    fun getVersion() {
        startHttp {
            val json = JSONObject().apply {
                put("type", "0")
            }
            val response =
                apiInterface().getVersionList(retrofits.getRequestBody(json.toString()))
            response.getCodeStatus(versionLive, nowData)
        }
    }
}
