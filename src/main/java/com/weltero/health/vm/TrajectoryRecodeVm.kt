/*
 * Requests one page of location trajectory change records for a user. It builds a JSON body with a
 * fixed page size inside startHttp and hands the response to getCodeStatus with
 * trajectoryRecodeData and nowData.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.RespBody
import com.weltero.network.model.TrajectoryRecodeBean
import org.json.JSONObject

class TrajectoryRecodeVm : BaseVm() {

    val trajectoryRecodeData: MutableLiveData<RespBody<TrajectoryRecodeBean>> by lazy { MutableLiveData<RespBody<TrajectoryRecodeBean>>() }

    /**
     * 定位轨迹变动记录分页
     */
    fun getTrajectoryRecodeList(
        userId: String?,
        pageNum: Int
    ) {
        startHttp {
            val jsonObject = JSONObject()
            // A null userId is dropped from the body by org.json's put.
            jsonObject.put("userId", userId)
            jsonObject.put("pageNum", pageNum)
            // Every request asks for 10 records per page, whatever the caller passes.
            jsonObject.put("pageSize", 10)
            apiInterface().getTrajectoryRecodeList(
                retrofits.getRequestBody(jsonObject.toString())
            ).getCodeStatus(trajectoryRecodeData, nowData)
        }
    }

}
