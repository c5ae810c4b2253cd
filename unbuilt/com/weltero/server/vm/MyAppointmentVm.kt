package com.weltero.server.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.AppointmentNewBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class MyAppointmentVm : BaseVm() {
    val apponitMentBean: MutableLiveData<RespBody<List<AppointmentNewBean>>> by lazy { MutableLiveData<RespBody<List<AppointmentNewBean>>>() }

    /**
     * 按订单状态获取预约列表
     */
    fun getAppointment(type:Int = 2) {
        startHttp {
            val json = JSONObject()
            // The status goes into the JSON body as orderStatus. A call with no argument sends 2.
            json.put("orderStatus", type)
            apiInterface().getAppointment(retrofits.getRequestBody(json.toString())).getCodeStatus(apponitMentBean, nowData)
        }
    }
}
