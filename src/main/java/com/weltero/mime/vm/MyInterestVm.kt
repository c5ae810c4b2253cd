/*
 * Holds one LiveData per request and five methods that each launch a call through startHttp. Each
 * method builds a JSON request body where the endpoint takes one, then passes the response to
 * getCodeStatus together with its own LiveData and nowData. Observers read the LiveData fields,
 * and each method writes to only its matching field.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const
import com.weltero.network.model.InterestCodeListBean
import com.weltero.network.model.InterestServiceListBean
import com.weltero.network.model.OneCardCheckServerBean
import com.weltero.network.model.OneCardServerBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.UserOpenInfoBean
import org.json.JSONObject

class MyInterestVm : BaseVm() {

    /**
     * Every LiveData is created lazily on first access, so an observer attached before or after a
     * request sees the same instance.
     */
    val interestCodeListLive: MutableLiveData<RespBody<InterestServiceListBean>> by lazy { MutableLiveData<RespBody<InterestServiceListBean>>() }
    val userServiceCodeListLive: MutableLiveData<RespBody<PaingBean<InterestCodeListBean>>> by lazy {
        MutableLiveData<RespBody<PaingBean<InterestCodeListBean>>>()
    }
    val checkServerObservable: MutableLiveData<RespBody<OneCardCheckServerBean>> by lazy {
        MutableLiveData<RespBody<OneCardCheckServerBean>>()
    }
    val oneCardServerBeanObservable: MutableLiveData<RespBody<OneCardServerBean>> by lazy {
        MutableLiveData<RespBody<OneCardServerBean>>()
    }
    val userFunctionInfoLiveData: MutableLiveData<RespBody<UserOpenInfoBean>> by lazy {
        MutableLiveData<RespBody<UserOpenInfoBean>>()
    }

    /**
     * Sends no body; the result is routed to interestCodeListLive.
     */
    fun userInterestList() = startHttp {
        val ai = apiInterface()
        ai.userInterestList().getCodeStatus(
            interestCodeListLive,
            nowData
        )
    }

    /**
     * The page size is fixed at Const.PAGE_SIZE and pageNum is sent unchanged, so for codeType 2
     * and pageNum 3 the body is {"pageNum":3,"pageSize":PAGE_SIZE,"codeType":2}.
     */
    fun userServiceCodeList(codeType: Int, pageNum: Int) = startHttp {
        val json = JSONObject()
        json.put("pageNum", pageNum)
        json.put("pageSize", Const.PAGE_SIZE)
        json.put("codeType", codeType)
        val ai = apiInterface()
        ai.userServiceCodeList(retrofits.getRequestBody(json.toString())).getCodeStatus(
            userServiceCodeListLive,
            nowData
        )
    }

    fun getUserFunctionInfo() = startHttp {
        val ai = apiInterface()
        ai.getUserFunctionInfo().getCodeStatus(
            userFunctionInfoLiveData,
            nowData
        )
    }

    /**
     * Unlike the three methods above, this passes false to startHttp. The body carries only
     * {"userId": userId}.
     */
    fun checkService(userId: String) = startHttp(false) {
        val json = JSONObject()
        json.put("userId", userId)
        val ai = apiInterface()
        ai.checkService(retrofits.getRequestBody(json.toString())).getCodeStatus(
            checkServerObservable,
            nowData
        )
    }

    /**
     * Uses the same startHttp flag and body shape as checkService, but its result goes to
     * oneCardServerBeanObservable.
     */
    fun getOneCardService(userId: String) = startHttp(false) {
        val json = JSONObject()
        json.put("userId", userId)
        val ai = apiInterface()
        ai.getOneCardService(retrofits.getRequestBody(json.toString())).getCodeStatus(
            oneCardServerBeanObservable,
            nowData
        )
    }
}
