/*
 * Fetches programme records for an id by posting a JSON body, always with type 2, through
 * startHttp, and passes the response to getCodeStatus with progLive and nowData.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.ProgrammeBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class ProgrammeHistoryVm : BaseVm() {
    val progLive by lazy{ MutableLiveData<RespBody<List<ProgrammeBean>>>() }

    fun getNesProg(id: String) {
        startHttp {
            val map = JSONObject()
            map.put("type", 2)
            map.put("id", id)

            apiInterface().getProg(
                retrofits.getRequestBody(map.toString())
            ).getCodeStatus(progLive, nowData)
        }
    }
}
