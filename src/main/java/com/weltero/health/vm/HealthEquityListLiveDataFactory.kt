/*
 * Creates a new MutableLiveData for a RespBody wrapping a PaingBean of HealthEquityBean items on
 * each invoke, so each holder starts without a value.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.HealthEquityBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody

internal object HealthEquityListLiveDataFactory :
    () -> MutableLiveData<RespBody<PaingBean<HealthEquityBean>>> {
    override fun invoke(): MutableLiveData<RespBody<PaingBean<HealthEquityBean>>> = MutableLiveData()
}
