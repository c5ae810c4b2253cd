package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.MainBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

/**
 * The metric screen's host: the user's overview (which paid services are active) and the service
 * period of a paid tab.
 */
class HealthMainVm : BaseVm() {
    val servicePeriodData by lazy { MutableLiveData<RespBody<String>>() }
    val allData by lazy { MutableLiveData<RespBody<MainBean>>() }

    fun getServicePeriod(type: Int, funcType: Int, userId: String) {
        startHttp {
            apiInterface().getServicePeriod(type = type, userId = userId, funcType = funcType)
                .getCodeStatus(servicePeriodData, nowData)
        }
    }

    fun getAllInfo(id: String, isShowDialog: Boolean) {
        startHttp(isShowDialog) {
            val json = JSONObject().apply { put("id", id) }
            apiInterface().getMainInfo(retrofits.getRequestBody(json.toString())).getCodeStatus(allData, nowData)
        }
    }
}
