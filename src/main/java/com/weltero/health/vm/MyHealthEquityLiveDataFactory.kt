/*
 * Creates a fresh MutableLiveData for a RespBody of HealthEquityBean on every invoke, separate
 * from any other holder.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.HealthEquityBean
import com.weltero.network.model.RespBody

internal object MyHealthEquityLiveDataFactory :
    () -> MutableLiveData<RespBody<HealthEquityBean>> {
    override fun invoke(): MutableLiveData<RespBody<HealthEquityBean>> = MutableLiveData()
}
