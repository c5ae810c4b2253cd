/*
 * Requests dynamic glucometer report data for one user and passes the response, with its lazily
 * created LiveData, to getCodeStatus.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.DynamicGlucometerReport
import com.weltero.network.model.RespBody

class DevicesGlucomelerVm: BaseVm() {
    val getDynamicGlucometerReportLive: MutableLiveData<RespBody<List<DynamicGlucometerReport>>> by lazy {
        MutableLiveData()
    }

    /**
     * 获取动态血糖仪的相关数据
     */
    fun getDynamicGlucometerReportRequest(userId: String) {
        startHttp {

            // userId goes straight to the API method, with no JSON request body.
            apiInterface().getDynamicGlucometerReport(userId).getCodeStatus(getDynamicGlucometerReportLive, nowData)
        }
    }
}
