/*
 * Keeps three lazily created LiveData holders, each paired with one request method. Each method
 * runs one API call inside startHttp and passes the response, with nowData, to getCodeStatus along
 * with that method's own holder. Observers subscribe to a holder and then call the matching
 * method.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.InterestServiceListBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.ShopListBean
import com.weltero.network.model.VipGradeListBean

class EquityStatementVm : BaseVm() {

    //推荐产品信息
    val recommendProdPageMode by lazy {
        MutableLiveData<RespBody<List<ShopListBean.Record>>>()
    }

    //权益列表
    val interestCodeListLive by lazy {
        MutableLiveData<RespBody<InterestServiceListBean>>()
    }

    //会员等级列表
    val vipGradeListLive by lazy {
        MutableLiveData<RespBody<VipGradeListBean>>()
    }

    //推荐产品
    fun discountProduct() {
        // Only this request passes false to startHttp; the other two use its default argument.
        startHttp(false) {
            apiInterface().discountProduct().apply {
                getCodeStatus(recommendProdPageMode, nowData)
            }
        }
    }

    //权益信息
    fun userInterestList() {
        startHttp {
            apiInterface().userInterestList().apply {
                getCodeStatus(interestCodeListLive, nowData)
            }
        }
    }

    fun getUserLevelList() {
        startHttp {
            apiInterface().getUserLevelList().apply {
                getCodeStatus(vipGradeListLive, nowData)
            }
        }
    }
}
