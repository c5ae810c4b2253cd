/*
 * Loads and submits disease-plan data over HTTP. Each public method builds its request inside
 * startHttp, then passes the response to getCodeStatus together with its own LiveData field and
 * nowData. A screen reads each result from the LiveData paired with the method it called. The
 * methods share no state apart from these fields.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.DiseaseRecordBean
import com.weltero.network.model.DiseaseReportBean
import com.weltero.network.model.DiseaseStatusBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class ZhiHuiPlanVm : BaseVm() {

    /**
     * The LiveData fields are created lazily on first access. Because each field is paired with
     * exactly one request method, observing the wrong field shows nothing.
     */
    val introduceLive by lazy { MutableLiveData<RespBody<Any>>() }

    fun getZhiHuiIntroduceInfo(type: String) {
        startHttp {
            apiInterface().getDiseaseIntro(type).getCodeStatus(introduceLive, nowData)
        }
    }

    val diseaseListLiveData by lazy { MutableLiveData<RespBody<DiseaseRecordBean>>() }

    fun getDiseaseRecord(pageNum: Int) {
        startHttp {
            val jsonObject = JSONObject()
            jsonObject.put("pageNum", pageNum)
            // Page size is fixed at 10, so callers only choose pageNum.
            jsonObject.put("pageSize", 10)
            apiInterface().getDiseaseList(
                retrofits.getRequestBody(jsonObject.toString())
            ).getCodeStatus(diseaseListLiveData, nowData)
        }
    }

    val diseaseReportBeanLiveData by lazy { MutableLiveData<RespBody<DiseaseReportBean>>() }

    fun getDiseaseReportDetail(id: Long) {
        startHttp {
            apiInterface().getDiseaseReportDetail(id)
                .getCodeStatus(diseaseReportBeanLiveData, nowData)
        }
    }

    val submitSuccessBeanLiveData by lazy { MutableLiveData<RespBody<Long>>() }

    fun submitReportData(
        userName: String,
        sex: Int,
        age: String,
        phone: String,
        tg: Float,
        tc: Float,
        hdl: Float,
        checkTime: String
    ) {
        // This is the only request that passes false to startHttp.
        startHttp(false) {
            val jsonObject = JSONObject()
            jsonObject.put("realName", userName)
            // The type is hard-coded to 1, the same literal that getDiseaseStatus sends.
            jsonObject.put("type", 1)
            jsonObject.put("sex", sex)
            jsonObject.put("age", age)
            jsonObject.put("phone", phone)
            jsonObject.put("checkTime", checkTime)

            // Measured values are sent as a nested JSON string
            val dataJson = JSONObject()
            dataJson.put("tg", tg)
            dataJson.put("tc", tc)
            dataJson.put("hdl", hdl)

            // dataValue is sent as a string rather than an object, for example
            // "{\"tg\":1.5,\"tc\":4.2,\"hdl\":1.1}". The server must parse it a second time.
            jsonObject.put("dataValue", dataJson.toString())
            apiInterface().submitFatDiseaseData(
                retrofits.getRequestBody(jsonObject.toString())
            ).getCodeStatus(submitSuccessBeanLiveData, nowData)
        }
    }

    val diseaseStatusLiveData by lazy { MutableLiveData<RespBody<DiseaseStatusBean>>() }

    fun getDiseaseStatus() {
        startHttp {
            apiInterface().getDiseaseStatus(1).getCodeStatus(diseaseStatusLiveData, nowData)
        }
    }
}
