/*
 * Holds one lazily created LiveData per server call for a points and sign-in screen, and one
 * request method for each. Every method runs its body in BaseVm's startHttp, calls an apiInterface
 * endpoint, and passes the response with nowData to getCodeStatus, which targets the LiveData
 * paired with that call. Callers observe those LiveData fields to receive each result.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.DaySignBean
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.model.IntegralTaskBean
import com.weltero.network.model.LastIntegralBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.TaskTabBean
import org.json.JSONObject

class IntegralRuleVm : BaseVm() {

    /**
     * Each field is built on first access, whether from a UI observer or from getCodeStatus.
     */
    val daySignLiveData: MutableLiveData<RespBody<DaySignBean>> by lazy {
        MutableLiveData()
    }
    val getUserIntegralTaskData: MutableLiveData<RespBody<MutableList<IntegralTaskBean>>> by lazy {
        MutableLiveData()
    }
    val signLive: MutableLiveData<RespBody<Any>> by lazy {
        MutableLiveData()
    }
    val addUserJfLiveData: MutableLiveData<RespBody<String>> by lazy {
        MutableLiveData()
    }
    val lastIntegralTransLiveData: MutableLiveData<RespBody<LastIntegralBean>> by lazy {
        MutableLiveData()
    }
    val integralTaskTabLiveData: MutableLiveData<RespBody<List<TaskTabBean>>> by lazy {
        MutableLiveData()
    }
    val deviceFuncListLive: MutableLiveData<RespBody<List<DeviceFuncListBean>>> by lazy {
        MutableLiveData()
    }

    fun getDeviceFuncListRequest(userId: String){
        // Passes true to startHttp, while getUserIntegralTask and findLastIntegralTrans pass false
        // and the other calls use its default.
        startHttp(true) {
            // The user id goes in the JSON body under "id", and retrofits.getRequestBody turns
            // that text into the request body.
            val j = JSONObject()
            j.put("id", userId)
            val data = apiInterface().getDeviceFuncList(retrofits.getRequestBody(j.toString()))
            data.getCodeStatus(deviceFuncListLive,nowData)
        }
    }

    fun sign() {
        startHttp {
            val data = apiInterface().sign()
            data.getCodeStatus(signLive, nowData)
        }
    }

    fun getIntegralTaskTab() {
        startHttp {
            val data = apiInterface().getIntegralTaskTab()
            data.getCodeStatus(integralTaskTabLiveData, nowData)
        }
    }

    /**
     * Posts to daySignLiveData, apart from sign, so the two results never overwrite each other.
     */
    fun daySign() {
        startHttp {
            val data = apiInterface().daySign()
            data.getCodeStatus(daySignLiveData, nowData)
        }
    }

    fun getUserIntegralTask(modeType: Int) {
        startHttp(false) {
            // modeType is passed through unchanged as the endpoint's argument.
            val data = apiInterface().getUserIntegralTask(modeType)
            data.getCodeStatus(getUserIntegralTaskData, nowData)
        }
    }

    fun addUserJf(type: Int) {
        startHttp {
            // The type is wrapped as a JSON body, so type 3 is sent as {"type":3}.
            val j = JSONObject()
            j.put("type", type)
            val data = apiInterface().addUserJf(retrofits.getRequestBody(j.toString()))
            data.getCodeStatus(addUserJfLiveData, nowData)
        }
    }

    fun findLastIntegralTrans() {
        startHttp(false) {
            val data = apiInterface().findLastIntegralTrans()
            data.getCodeStatus(lastIntegralTransLiveData, nowData)
        }
    }
}
