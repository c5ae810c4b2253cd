/*
 * Each invocation yields a new MutableLiveData for a RespBody of ReportBean, holding no value
 * until one is posted.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.ReportBean
import com.weltero.network.model.RespBody

internal object InfoLiveFactory: () -> MutableLiveData<RespBody<ReportBean>> {
    override fun invoke(): MutableLiveData<RespBody<ReportBean>> {
        return MutableLiveData<RespBody<ReportBean>>()
    }

}
