/*
 * Each request posts its response into its own LiveData. The list request runs with
 * startHttp(false), so it shows no loading dialog, while the detail request uses the default.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const
import com.weltero.network.model.ProfessionalPlanDetailBean
import com.weltero.network.model.ProfessionalPlanListBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

/**
 * Service plans (professional plans) of one user: the paged list, filtered by status and name, and
 * one plan's detail.
 */
class ProfessionalPlanVm : BaseVm() {

    val professionalListLiveData by lazy { MutableLiveData<RespBody<ProfessionalPlanListBean>>() }
    val professionalDetailLiveData by lazy { MutableLiveData<RespBody<ProfessionalPlanDetailBean>>() }
    val startPlanExecuteLiveData by lazy { MutableLiveData<RespBody<Any>>() }
    val finishProfessionalLiveData by lazy { MutableLiveData<RespBody<Any>>() }

    /**
     * Status -1 lists every plan, so the key is left out.
     */
    fun professionalList(page: Int, status: Int, searchName: String, userId: String) {
        startHttp(false) {
            val json = JSONObject()
            json.put("pageNum", page)
            json.put("pageSize", Const.PAGE_SIZE)
            // Any other value, including 0, is sent as given.
            if (status != -1) {
                json.put("status", status)
            }
            // name is always sent, so an empty search string reaches the server as an empty filter
            // rather than being left out.
            json.put("name", searchName)
            json.put("userId", userId)
            apiInterface().professionalList(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(professionalListLiveData, nowData)
        }
    }

    fun professionalDetail(id: String) {
        startHttp {
            // The id is passed as a plain argument rather than in a JSON body.
            apiInterface().professionalDetail(id).getCodeStatus(professionalDetailLiveData, nowData)
        }
    }
}
