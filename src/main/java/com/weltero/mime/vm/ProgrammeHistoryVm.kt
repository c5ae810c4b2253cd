/*
 * Requests programmes from the same getProg endpoint as MyProgVm, but with type 2, and passes the
 * reply through getCodeStatus with progLive.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.ProgrammeBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class ProgrammeHistoryVm : BaseVm() {
    val progLive by lazy { MutableLiveData<RespBody<List<ProgrammeBean>>>() }

    fun getNesProg(id: String?) {
        startHttp(false) {
            val json = JSONObject().apply {
                put("type", 2)
                // id may be null here; org.json's put removes the key for a null value, so the
                // body then holds only type.
                put("id", id)
            }
            apiInterface().getProg(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(progLive, nowData)
        }
    }
}
