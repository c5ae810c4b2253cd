/*
 * Each invocation yields a separate MutableLiveData for a RespBody of CountReportBean, starting
 * with no value, so holders never share one instance.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.CountReportBean
import com.weltero.network.model.RespBody

internal object CountReportLiveFactory: () -> MutableLiveData<RespBody<CountReportBean>> {
    override fun invoke(): MutableLiveData<RespBody<CountReportBean>> {
        return MutableLiveData<RespBody<CountReportBean>>()
    }

}
