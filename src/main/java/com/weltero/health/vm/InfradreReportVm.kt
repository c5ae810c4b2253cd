/*
 * Posts each page's response into recordData; the page number comes from the caller, so paging
 * state lives there.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.InfrardeReportBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

/**
 * The user's infrared device reports, one page at a time.
 */
class InfradreReportVm : BaseVm() {
    val recordData by lazy { MutableLiveData<RespBody<PaingBean<InfrardeReportBean>>>() }

    fun getRecord(userId: String, page: Int) {
        startHttp {
            val json = JSONObject().apply {
                put("userId", userId)
                put("pageNum", page)
                // A fixed 10 per page, independent of the Const.PAGE_SIZE used by other lists.
                put("pageSize", 10)
            }
            apiInterface().findUserInfraredDeviceList(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(recordData, nowData)
        }
    }
}
