/*
 * Backs the service purchase and renewal screens with network calls for goods info, placing an
 * order, user details, payment modes and a paged list of service codes. Each method runs its
 * request inside startHttp and passes the result, with nowData, to getCodeStatus, which fills the
 * matching lazily created LiveData.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const
import com.weltero.network.model.InterestCodeListBean
import com.weltero.network.model.OpenOrRenewBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.PayGoodsBean
import com.weltero.network.model.PayServiceGoodModeListBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.SettingBean
import org.json.JSONObject

class ServerRenewPayVm : BaseVm() {

    val payGoodsObservable by lazy { MutableLiveData<RespBody<PayGoodsBean>>() }
    val payObservable by lazy { MutableLiveData<RespBody<OpenOrRenewBean>>() }
    val userObservable by lazy { MutableLiveData<RespBody<SettingBean.User>>() }
    val payModeListData by lazy { MutableLiveData<RespBody<List<PayServiceGoodModeListBean>>>() }
    /**
     * Each emission holds one page of InterestCodeListBean, wrapped in PaingBean.
     */
    val userServiceCodeListLive by lazy { MutableLiveData<RespBody<PaingBean<InterestCodeListBean>>>() }

    fun getGoodInfo() {
        startHttp {
            apiInterface().getWatchFeeGoods().getCodeStatus(payGoodsObservable, nowData)
        }
    }

    fun payOrder(goodsId: String, exchangeCode: String, isWeChatPay: Boolean) {
        startHttp {
            // The API takes the pay flag before the exchange code, which is a different order from
            // this method's parameters.
            apiInterface().payOrder(goodsId, isWeChatPay, exchangeCode)
                .getCodeStatus(payObservable, nowData)
        }
    }

    fun getUserDetailById(userId: String) {
        startHttp { apiInterface().getUserDetailById(userId).getCodeStatus(userObservable, nowData) }
    }

    fun getServiceGoodsPayWayList(type: Int) {
        startHttp {
            // The numeric type is sent as text, so 2 becomes "2".
            apiInterface().getServiceGoodsPayWayList(type.toString())
                .getCodeStatus(payModeListData, nowData)
        }
    }

    fun userServiceCodeList(codeType: Int, pageNum: Int) {
        startHttp {
            // The page size always comes from Const.PAGE_SIZE, so each call fetches one page and
            // the caller must advance pageNum to load more.
            val json = JSONObject().apply {
                put("pageNum", pageNum)
                put("pageSize", Const.PAGE_SIZE)
                put("codeType", codeType)
            }
            apiInterface().userServiceCodeList(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(userServiceCodeListLive, nowData)
        }
    }
}
