/*
 * Loads, updates and completes one sport plan. Callers set id before calling any request method,
 * because each request except updateSportsPlan reads id when it builds its path or body. Each
 * request runs inside startHttp and calls one apiInterface() endpoint. It then passes the
 * response, nowData and its own LiveData to getCodeStatus, so observers can tell which request
 * answered. submitResult checks its inputs first and sends nothing if any is empty.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.weltero.base.vm.BaseVm
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.network.model.RespBody
import com.weltero.network.model.SportDetail
import org.json.JSONObject

class SportDetailVm : BaseVm() {

    var userId = ""

    /**
     * Plan id sent by findSportsPlanDetail, udpateSportsStatus and submitResult. An empty string
     * is sent as it is.
     */
    var id = ""

    val detailLive = MutableLiveData<RespBody<SportDetail>>()

    /**
     * statusLive gets status updates, sportFish gets updateSportsPlan results and accessLive gets
     * submitResult results.
     */
    val statusLive = MutableLiveData<RespBody<String>>()

    val sportFish = MutableLiveData<RespBody<String>>()

    val accessLive = MutableLiveData<RespBody<String>>()

    fun findSportsPlanDetail() {
        startHttp {
            val response = apiInterface().findSportsPlanDetail(id)
            response.getCodeStatus(detailLive, nowData)
        }
    }

    fun udpateSportsStatus(status: Int) {
        startHttp {
            // For example, id "42" with status 1 gives {"id":"42","status":1}.
            val json = JSONObject().apply {
                put("id", id)
                put("status", status)
            }
            val response =
                apiInterface().udpateSportsStatus(retrofits.getRequestBody(json.toString()))
            response.getCodeStatus(statusLive, nowData)
        }
    }

    fun updateSportsPlan(bean: SportDetail) {
        // The bean is serialized before startHttp, so later changes to it do not alter the body
        // sent.
        val s = Gson().toJson(bean)
        startHttp {
            val response = apiInterface().updateSportsPlan(retrofits.getRequestBody(s))
            response.getCodeStatus(sportFish, nowData)
        }
    }

    fun submitResult(
        sportsWay: String,
        sportsStrength: String,
        sportsAerobic: String,
        duration: String,
        distance: String,
        speedResistance: String,
        calorie: String,
        finishTime: String,
        evaluationResult: String
    ) {
        // The checks run in parameter order and stop at the first empty field, so only one toast
        // shows. For example, if duration and calorie are both empty, only the duration message
        // appears. Whitespace-only input passes.
        if (sportsWay.isEmpty()) {
            CommonToastUtils.showToast(R.string.input_detail_result_1)
            return
        }
        if (sportsStrength.isEmpty()) {
            CommonToastUtils.showToast(R.string.input_detail_result_2)
            return
        }
        if (sportsAerobic.isEmpty()) {
            CommonToastUtils.showToast(R.string.input_detail_result_3)
            return
        }
        if (duration.isEmpty()) {
            CommonToastUtils.showToast(R.string.input_detail_result_4)
            return
        }
        if (distance.isEmpty()) {
            CommonToastUtils.showToast(R.string.input_detail_result_5)
            return
        }
        if (speedResistance.isEmpty()) {
            CommonToastUtils.showToast(R.string.input_detail_result_6)
            return
        }
        if (calorie.isEmpty()) {
            CommonToastUtils.showToast(R.string.input_detail_result_7)
            return
        }
        if (finishTime.isEmpty()) {
            CommonToastUtils.showToast(R.string.input_detail_result_8)
            return
        }
        if (evaluationResult.isEmpty()) {
            // This message is a literal string rather than a string resource.
            CommonToastUtils.showToast("请输入评估内容")
            return
        }
        startHttp {
            // Every value goes out as a JSON string, so duration "30" is sent as "30", not 30.
            val json = JSONObject().apply {
                put("id", id)
                put("sportsWay", sportsWay)
                put("sportsStrength", sportsStrength)
                put("sportsAerobic", sportsAerobic)
                put("duration", duration)
                put("distance", distance)
                put("speedResistance", speedResistance)
                put("calorie", calorie)
                put("finishTime", finishTime)
                put("evaluationResult", evaluationResult)
            }
            val response =
                apiInterface().submitResult(retrofits.getRequestBody(json.toString()))
            response.getCodeStatus(accessLive, nowData)
        }
    }
}
