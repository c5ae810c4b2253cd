/*
 * Posts id-keyed JSON requests through startHttp; of the two calls, only earlyDesc hands its
 * response, via getCodeStatus, to warringLive.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.RespBody
import com.weltero.network.model.WarringBean
import org.json.JSONObject

class EarlyAWarringVm : BaseVm() {
    /**
     * Built lazily on first access, so observers and earlyDesc share one instance.
     */
    val warringLive by lazy { MutableLiveData<RespBody<WarringBean>>() }


    /**
     * 查看预警详情，返回结果不做处理
     */
    fun getEarlyWarring(id: String) {
        startHttp {
            // The body holds a single key, e.g. id "42" becomes {"id":"42"}.
            val json = JSONObject().apply {
                put("id", id)
            }
            apiInterface()
                .getEarlyWarring(
                    retrofits.getRequestBody(
                        json.toString()
                    )
                )
        }
    }

    fun earlyDesc(id: String) {
        startHttp {
            // Same one-key body as getEarlyWarring.
            val json = JSONObject().apply {
                put("id", id)
            }
            apiInterface()
                .earlyDesc(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(warringLive, nowData)
        }
    }


}
