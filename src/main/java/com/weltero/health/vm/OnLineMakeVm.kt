/*
 * Backs an appointment screen: two lookups fetch the reservation times for an id and the enabled
 * times for a date, and a submit call posts a booking. Each request runs inside startHttp and
 * passes its response to getCodeStatus with its own LiveData and the shared nowData, so observers
 * read timeData, timeLive or submitData. addReservation checks its inputs before any request
 * starts.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.util.CommonToastUtils
import com.weltero.network.model.EnableTime
import com.weltero.network.model.OnLineTime
import com.weltero.network.model.RespBody
import org.json.JSONObject

class OnLineMakeVm : BaseVm() {
    val timeData by lazy { MutableLiveData<RespBody<OnLineTime>>() }
    val submitData by lazy { MutableLiveData<RespBody<String>>() }
    val timeLive by lazy { MutableLiveData<RespBody<List<EnableTime>>>() }

    fun getTimeReservation(id: String) {
        startHttp {
            apiInterface().getTimeReservation(id).getCodeStatus(timeData, nowData)
        }
    }

    fun getNowDataEnable(id: String, date: String) {
        startHttp {
            apiInterface().getNowDataEnable(id, date).getCodeStatus(timeLive, nowData)
        }
    }

    fun addReservation(
        butlerId: String,
        startTime: String,
        reservationDate: String,
        weekNum: Int,
        userName: String,
        phone: String,
        remark: String
    ) {
        // A weekNum of -1 means no slot is picked. The checks run in order, so only the first
        // missing field is toasted and no request is sent.
        if (weekNum == -1) {
            CommonToastUtils.showToast("请选择预约时间")
            return
        }
        if (userName.isEmpty()) {
            CommonToastUtils.showToast("请输入预约人姓名")
            return
        }
        if (phone.isEmpty()) {
            CommonToastUtils.showToast("请输入预约电话")
            return
        }
        startHttp {
            val map = JSONObject()
            map.put("butlerId", butlerId)
            // "startTime" and "reservationDate" are sent with each other's value
            map.put("startTime", reservationDate)
            map.put("reservationDate", startTime)
            map.put("weekNum", weekNum)

            // Contact details go in a nested "info" object, and the phone is sent under the key
            // userPhone.
            val info = JSONObject()
            info.put("userName", userName)
            info.put("userPhone", phone)
            info.put("remark", remark)
            map.put("info", info)

            apiInterface().addReservation(
                retrofits.getRequestBody(map.toString())
            ).getCodeStatus(submitData, nowData)
        }
    }
}
