/*
 * Returns a new, empty MutableLiveData for a RespBody carrying a list of PayModeListBean on each
 * invoke.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.PayModeListBean
import com.weltero.network.model.RespBody

internal object PayModeListDataFactory :
    () -> MutableLiveData<RespBody<List<PayModeListBean>>> {
    override fun invoke(): MutableLiveData<RespBody<List<PayModeListBean>>> = MutableLiveData()
}
