/*
 * Requests one page of appointments by order status, sending a JSON body through
 * retrofits.getRequestBody and passing the response with apponitMentBean to getCodeStatus.
 */
package com.weltero.server.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.AppointmentNewBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class MyAppointmentVm : BaseVm() {
    val apponitMentBean: MutableLiveData<RespBody<PaingBean<AppointmentNewBean>>> by lazy { MutableLiveData<RespBody<PaingBean<AppointmentNewBean>>>() }

    /**
     * 按订单状态获取预约列表
     */
    fun getAppointment(type:Int = 2, page: Int = 1) {
        startHttp {
            // With the defaults this is orderStatus 2 and pageNum 1, so getAppointment(page = 3)
            // serialises to {"orderStatus":2,"pageNum":3}.
            val json = JSONObject()
            json.put("orderStatus", type)
            json.put("pageNum", page)
            apiInterface().getAppointment(retrofits.getRequestBody(json.toString())).getCodeStatus(apponitMentBean, nowData)
        }
    }
}
