/*
 * A view model that issues one-card service, order, payment and activation requests, with one
 * LiveData field per request for its result. Each public method runs its call inside the inherited
 * startHttp block. It either passes ids straight to apiInterface or builds a JSONObject that
 * retrofits.getRequestBody turns into a request body. It then hands the call, its target LiveData
 * and nowData to getCodeStatus. Methods share no state besides these fields, so they can be called
 * in any order.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const
import com.weltero.network.model.CancerGoodsBean
import com.weltero.network.model.InterestCodeListBean
import com.weltero.network.model.NotUseCodeBean
import com.weltero.network.model.OneCardGoodBean
import com.weltero.network.model.OneCardOrderItemBean
import com.weltero.network.model.OneCardServerBean
import com.weltero.network.model.OpenOrRenewBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.PayServiceGoodModeListBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class OneCardVm : BaseVm() {

    /**
     * Each field is created on first access by lazy. Because LiveData keeps its latest value, an
     * observer added after a request still sees the last result.
     */
    val goodsObservable: MutableLiveData<RespBody<OneCardGoodBean>> by lazy { MutableLiveData() }
    val payObservable: MutableLiveData<RespBody<OpenOrRenewBean>> by lazy { MutableLiveData() }
    val notUseCodeObservable: MutableLiveData<RespBody<NotUseCodeBean>> by lazy { MutableLiveData() }
    val oneCardSolutionObservable: MutableLiveData<RespBody<Int>> by lazy { MutableLiveData() }
    val oneCardOrderItemObservable: MutableLiveData<RespBody<OneCardOrderItemBean>> by lazy { MutableLiveData() }
    val oneCardOrderListObservable: MutableLiveData<RespBody<PaingBean<CancerGoodsBean>>> by lazy { MutableLiveData() }
    val memberActivationObservable: MutableLiveData<RespBody<String>> by lazy { MutableLiveData() }
    val oneCardServerBeanObservable: MutableLiveData<RespBody<OneCardServerBean>> by lazy { MutableLiveData() }
    val payModeListData: MutableLiveData<RespBody<List<PayServiceGoodModeListBean>>> by lazy { MutableLiveData() }
    val userServiceCodeListLive: MutableLiveData<RespBody<PaingBean<InterestCodeListBean>>> by lazy { MutableLiveData() }

    /**
     * Takes no input and fills goodsObservable.
     */
    fun getOneCardSolutionGoodsOne() {
        startHttp {
            apiInterface().getOneCardSolutionGoodsOne().getCodeStatus(goodsObservable, nowData)
        }
    }

    fun payOrder(goodsId: String, isWeChatPay: Boolean) {
        startHttp {
            // The body holds goodsId as a string and isWeChatPay as a JSON boolean, e.g.
            // {"goodsId":"7","isWeChatPay":true}.
            val json = JSONObject()
            json.put("goodsId", goodsId)
            json.put("isWeChatPay", isWeChatPay)
            apiInterface().payOrder(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(payObservable, nowData)
        }
    }

    fun getNotUseCode(userId: String) {
        startHttp {
            apiInterface().getNotUseCode(userId).getCodeStatus(notUseCodeObservable, nowData)
        }
    }

    fun getOneCardSolutionCode() {
        startHttp {
            // Nothing is put into the object, so the request body is the empty JSON object "{}".
            val json = JSONObject()
            apiInterface().getOneCardSolutionCode(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(oneCardSolutionObservable, nowData)
        }
    }

    fun oneCardOrderItem(orderNo: String) {
        startHttp {
            apiInterface().oneCardOrderItem(orderNo).getCodeStatus(oneCardOrderItemObservable, nowData)
        }
    }

    fun findOneCardSolutionOrderPage(userId: String?, pageNum: Int) {
        startHttp {
            val json = JSONObject()
            // JSONObject.put with a null value removes the key, so a null userId leaves userId out
            // of the body rather than sending null.
            json.put("userId", userId)
            json.put("pageNum", pageNum)
            // Page size always comes from Const.PAGE_SIZE, while the caller picks pageNum.
            json.put("pageSize", Const.PAGE_SIZE)
            apiInterface().findOneCardSolutionOrderPage(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(oneCardOrderListObservable, nowData)
        }
    }

    /**
     * All five arguments are sent as string fields of one JSON body, keyed by their parameter
     * names.
     */
    fun memberActivation(userId: String, phone: String, password: String, idCard: String, name: String) {
        startHttp {
            val json = JSONObject()
            json.put("userId", userId)
            json.put("phone", phone)
            json.put("password", password)
            json.put("idCard", idCard)
            json.put("name", name)
            apiInterface().memberActivation(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(memberActivationObservable, nowData)
        }
    }

    fun getOneCardService(userId: String) {
        startHttp {
            apiInterface().getOneCardService(userId).getCodeStatus(oneCardServerBeanObservable, nowData)
        }
    }

    fun getServiceGoodsPayWayList(type: Int) {
        startHttp {
            // The numeric type is sent in text form, so 2 goes out as "2".
            apiInterface().getServiceGoodsPayWayList(type.toString()).getCodeStatus(payModeListData, nowData)
        }
    }

    /**
     * Uses the same pageNum and PAGE_SIZE paging as findOneCardSolutionOrderPage, with codeType
     * added and no userId.
     */
    fun userServiceCodeList(codeType: Int, pageNum: Int) {
        startHttp {
            val json = JSONObject()
            json.put("pageNum", pageNum)
            json.put("pageSize", Const.PAGE_SIZE)
            json.put("codeType", codeType)
            apiInterface().userServiceCodeList(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(userServiceCodeListLive, nowData)
        }
    }
}
