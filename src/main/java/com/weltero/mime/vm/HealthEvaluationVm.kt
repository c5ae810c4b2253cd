/*
 * Loads a paged record list, updates one record's status, and loads one answer's detail. Each call
 * runs inside startHttp and hands its response, with nowData, to getCodeStatus for its own lazily
 * created LiveData. The list and status calls send an org.json body converted by
 * retrofits.getRequestBody, while the detail call passes the answer id directly.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.AnswerInfoBean
import com.weltero.network.model.HealthEvaluationRecordBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class HealthEvaluationVm : BaseVm() {

    val assessmentAnswerListData by lazy {
        MutableLiveData<RespBody<PaingBean<HealthEvaluationRecordBean>>>()
    }


    val assessmentUpdateStatusLiveData by lazy {
        MutableLiveData<RespBody<Any>>()
    }

    val answerDetailData by lazy {
        MutableLiveData<RespBody<AnswerInfoBean>>()
    }

    fun assessmentAnswerList(pageNum: Int, pageSize: Int, userId: String) {
        startHttp {
            JSONObject().apply {
                put("pageNum", pageNum)
                put("pageSize", pageSize)
                put("userId", userId)
                // userType is fixed at 1 for every list request; only the paging values and userId
                // vary per call.
                put("userType", 1)
            }.apply {
                // The second apply runs on the finished JSONObject, so toString() here serializes
                // all four fields into the body.
                apiInterface().assessmentAnswerList(
                    retrofits.getRequestBody(toString())
                ).getCodeStatus(assessmentAnswerListData, nowData)
            }
        }
    }

    fun assessmentUpdateStatus(status: String, id: String) {
        startHttp {
            val json = JSONObject()
            json.put("status", status)
            json.put("id", id)
            apiInterface().assessmentUpdateStatus(retrofits.getRequestBody(json.toString())).getCodeStatus(assessmentUpdateStatusLiveData, nowData)
        }
    }

    fun answerDetail(answerId: String) {
        startHttp {
            apiInterface().answerDetail(
                answerId,
            ).getCodeStatus(answerDetailData, nowData)
        }
    }
}
