/*
 * Sends motion and trajectory requests and exposes each result through its own lazily created live
 * data. Every method builds a JSON object, turns it into a request body with retrofits, calls the
 * matching apiInterface endpoint inside startHttp, and passes the response to getCodeStatus along
 * with the target live data and nowData. Observers must watch the field that pairs with the method
 * they call.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.RespBody
import com.weltero.network.model.TrajectoryDetailBean
import com.weltero.network.model.UserEquipmentInformationizationBean
import org.json.JSONObject

class MotionDetailVm : BaseVm() {
    val trajectoryDetailData: MutableLiveData<RespBody<TrajectoryDetailBean>> by lazy {
        MutableLiveData()
    }

    val operateUserTrajectoryData: MutableLiveData<RespBody<Any>> by lazy {
        MutableLiveData()
    }

    val userLocationTrajectoryData: MutableLiveData<RespBody<TrajectoryDetailBean>> by lazy {
        MutableLiveData()
    }
    val getUserEquipmentInformationization: MutableLiveData<RespBody<UserEquipmentInformationizationBean>> by lazy {
        MutableLiveData()
    }

    fun getUserMotionDetail(id: String) {
        startHttp {
            val json = JSONObject()
            json.put("id", id)
            val response =
                apiInterface().getUserMotionDetail(retrofits.getRequestBody(json.toString()))
            response.getCodeStatus(trajectoryDetailData, nowData)
        }
    }

    fun getUserEquipmentInformationizationRequest(userId: String) {
        // Unlike the other requests, this one passes false to startHttp, whose effect is defined
        // in BaseVm.
        startHttp(false) {
            val json = JSONObject()
            // The user id goes under the key id, not userId as in the trajectory requests.
            json.put("id", userId)
            val response = apiInterface().getUserEquipmentInformationization(
                retrofits.getRequestBody(
                    json.toString()
                )
            )
            response.getCodeStatus(getUserEquipmentInformationization, nowData)
        }
    }

    /**
     * Because id defaults to an empty string, a caller that omits it still sends an id key, with
     * an empty value.
     */
    fun operateUserTrajectory(id: String = "", status: Int, userId: String, endTime: String) {
        startHttp {
            val json = JSONObject()
            json.put("id", id)
            json.put("status", status)
            json.put("userId", userId)
            json.put("endTime", endTime)
            val response =
                apiInterface().operateUserTrajectory(retrofits.getRequestBody(json.toString()))
            response.getCodeStatus(operateUserTrajectoryData, nowData)
        }
    }

    fun getUserLocationTrajectory(userId: String = "") {
        startHttp {
            val json = JSONObject()
            json.put("userId", userId)
            val response = apiInterface().getUserLocationTrajectory(
                retrofits.getRequestBody(
                    json.toString()
                )
            )
            response.getCodeStatus(userLocationTrajectoryData, nowData)
        }
    }
}
