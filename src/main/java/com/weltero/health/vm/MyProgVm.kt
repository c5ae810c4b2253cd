/*
 * Asks the server for a programme list tied to the given id and publishes the result into progLive
 * for observers; the request body always pairs the id with a fixed type of 1.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.ProgrammeBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class MyProgVm : BaseVm() {
    val progLive by lazy { MutableLiveData<RespBody<List<ProgrammeBean>>>() }

    fun getNesProg(id: String) {
        startHttp {
            val json = JSONObject()
            json.put("type", 1)
            json.put("id", id)
            apiInterface().getProg(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(progLive, nowData)
        }
    }
}
