/*
 * Returns a fresh, empty MutableLiveData for a RespBody of PayGoodsBean on every call to invoke.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.PayGoodsBean
import com.weltero.network.model.RespBody

internal object HealthEquityGoodsDataFactory :
    () -> MutableLiveData<RespBody<PayGoodsBean>> {
    override fun invoke(): MutableLiveData<RespBody<PayGoodsBean>> = MutableLiveData()
}
