package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.HealthDataReportBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class HealthDataReportVm : ReportVm() {

    //健康数据报告
    val reportDataLive: MutableLiveData<RespBody<HealthDataReportBean>> by lazy { MutableLiveData() }

    /**
     * time is a day, "yyyy-MM", "yyyy" or a week range "start至end"; a range is sent as date and
     * endDate.
     */
    fun getReportDataRequst(type: Int, userId: String, time: String) {
        val list = time.split("至")
        startHttp {
            val json = JSONObject()
            json.put("id", userId)
            json.put("type", type)
            json.put("date", list[0].trim())
            json.put("endDate", if (list.size > 1) list[1].trim() else "")
            apiInterface().getReportData(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(reportDataLive, nowData)
        }
    }
}
