/*
 * Backs a keeper-booking screen with five LiveData fields, one per backend call. Each public
 * method builds a JSON body where the call takes one and runs the call inside startHttp(false). It
 * then passes the response to getCodeStatus together with its target LiveData and nowData. Results
 * reach the screen only through those fields, never as return values.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.KeeperBean
import com.weltero.network.model.OrderProjectBean
import com.weltero.network.model.OrderTimeForDateBean
import com.weltero.network.model.OrganizationRuleBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class OnLineOrderVm : BaseVm() {

    /**
     * Created lazily on first access, so no LiveData object exists until a screen observes it or a
     * request posts to it.
     */
    val projectData: MutableLiveData<RespBody<PaingBean<OrderProjectBean>>> by lazy { MutableLiveData() }

    val orderSetting: MutableLiveData<RespBody<OrderTimeForDateBean>> by lazy { MutableLiveData() }

    val orderSuccess: MutableLiveData<RespBody<Any>> by lazy { MutableLiveData() }

    val ruleData: MutableLiveData<RespBody<OrganizationRuleBean>> by lazy { MutableLiveData() }

    val keeperLive: MutableLiveData<RespBody<List<KeeperBean>>> by lazy { MutableLiveData() }

    fun getOrderProjectList(pageNum: Int, projectName: String) {
        startHttp(false) {
            val json = JSONObject()
            json.put("pageNum", pageNum)
            // Page size is fixed at 10, so if pages count from 1, pageNum 3 asks for items 21 to
            // 30.
            json.put("pageSize", 10)
            json.put("projectName", projectName)
            apiInterface().getOrderProjectList(retrofits.getRequestBody(json.toString())).getCodeStatus(projectData, nowData)
        }
    }

    fun orderSteward(
        butlerId: String?,
        projectId: Long?,
        startTime: String,
        reservationDate: String,
        weekNum: String,
        remark: String,
        userId: String?
    ){
        startHttp(false) {
            val json = JSONObject()
            // With org.json, putting a null value removes the key, so a null butlerId, projectId
            // or userId is left out of the body rather than sent as null.
            json.put("butlerId", butlerId)
            json.put("projectId", projectId)
            // the server expects the start time with seconds
            json.put("startTime", startTime+":00")
            // For example, a picked time of "14:30" is sent as "14:30:00".
            json.put("reservationDate", reservationDate)
            json.put("weekNum", weekNum)
            json.put("remark", remark)
            json.put("userId", userId)
            apiInterface().orderSteward(retrofits.getRequestBody(json.toString())).getCodeStatus(orderSuccess, nowData)
        }
    }

    fun getOrderSettings(date: String){
        startHttp(false) {
            val json = JSONObject()
            json.put("date", date)
            apiInterface().findOrderSettings(retrofits.getRequestBody(json.toString())).getCodeStatus(orderSetting, nowData)
        }
    }

    fun findOrganizationRule(){
        startHttp(false) {
            // This call takes no request body.
            apiInterface().findOrganizationRule().getCodeStatus(ruleData, nowData)
        }
    }

    fun getKeeper(){
        startHttp(false) {
            // The argument is fixed, so every caller gets the same keeper list.
            apiInterface().getSteward("0").getCodeStatus(keeperLive, nowData)
        }
    }
}
