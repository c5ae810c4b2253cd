/*
 * Runs the risk-assessment network calls: each public method starts a request inside startHttp,
 * and getCodeStatus hands the response, along with nowData, to one of three lazily created
 * LiveData fields that the UI observes.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.AnswerBean
import com.weltero.network.model.QuestDetailBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class RiskAssessVm : BaseVm() {
    /**
     * Each LiveData is created on first access and then reused, so observers and getCodeStatus
     * share one instance.
     */
    val timeOut by lazy { MutableLiveData<RespBody<Boolean>>() }
    val answerLive by lazy { MutableLiveData<RespBody<List<AnswerBean>>>() }
    val detail by lazy { MutableLiveData<RespBody<QuestDetailBean>>() }

    fun getAnswerList(id: String) {
        startHttp {
            apiInterface().getAnswerList(id).getCodeStatus(answerLive, nowData)
        }
    }

    fun getQuestTime() {
        startHttp {
            apiInterface().getQuestTime().getCodeStatus(timeOut, nowData)
        }
    }

    fun getQuestDetail(position: Int, data: String, id: String) {
        startHttp {
            val json = JSONObject().apply {
                // the server expects a 1-based type
                put("type", position + 1)
                // The caller's data string is sent unchanged under the key date.
                put("date", data)
                put("id", id)
            }
            // The JSON is built inside the startHttp block and sent as a request body, not as
            // query parameters.
            apiInterface().getQuestDetail(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(detail, nowData)
        }
    }
}
