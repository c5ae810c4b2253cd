/*
 * Builds JSON request bodies for two sport plan calls and runs each one inside startHttp. One call
 * fetches watch data for a lesson start time, and the other submits the whole plan. Each body
 * carries the current user id from CommonUtils and is wrapped by retrofits.getRequestBody. The API
 * result goes to getCodeStatus together with nowData and the LiveData the screen observes.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.RespBody
import com.weltero.network.model.WatchData
import org.json.JSONArray
import org.json.JSONObject

/**
 * 添加运动计划
 */
class AddSportProgrammeVm : BaseVm() {
    /**
     * Receives the result of beforeWatchData, with a WatchData payload.
     */
    val watchDataLive = MutableLiveData<RespBody<WatchData>>()
    /**
     * Receives the result of addSportPlan, with a String payload.
     */
    val submitSuccess = MutableLiveData<RespBody<String>>()

    fun beforeWatchData(time: String) {
        startHttp {
            val json = JSONObject()
            json.put("userId", CommonUtils.getMyUserId())
            json.put("lessonStartTime", time)

            apiInterface().beforeWatchData(retrofits.getRequestBody(json.toString())).getCodeStatus(
                watchDataLive, nowData
            )
        }
    }

    /**
     * Puts each argument unchanged under a key of the same name, with no checks here, so empty
     * strings are sent to the server as they are.
     */
    fun addSportPlan(
        planName: String,
        lessonNumber: String,
        lessonStartTime: String,
        lessonEndTime: String,
        beforeStamina: String,
        beforeSleep: String,
        beforeDiet: String,
        beforeWarmUp: String,
        beforeMusclePain: String,
        beforeStretchArea: String,
        beforeTargetMuscle: String,
        waitSend: String,
        actionList: JSONArray
    ) {
        startHttp {
            val json = JSONObject()
            json.put("userId", CommonUtils.getMyUserId())
            json.put("planName", planName)
            json.put("lessonNumber", lessonNumber)
            json.put("lessonStartTime", lessonStartTime)
            json.put("lessonEndTime", lessonEndTime)

            json.put("beforeStamina", beforeStamina)
            json.put("beforeSleep", beforeSleep)
            json.put("beforeDiet", beforeDiet)
            json.put("beforeWarmUp", beforeWarmUp)
            json.put("beforeMusclePain", beforeMusclePain)
            json.put("beforeStretchArea", beforeStretchArea)
            json.put("beforeTargetMuscle", beforeTargetMuscle)

            json.put("waitSend", waitSend)

            // Put as a JSONArray rather than as a string, so json.toString() writes it as a nested
            // array inside the body.
            json.put("actionList", actionList)

            apiInterface().addSportPlan(retrofits.getRequestBody(json.toString())).getCodeStatus(
                submitSuccess, nowData
            )
        }
    }
}
