/*
 * On each invoke, returns a new empty MutableLiveData for RespBody responses carrying an
 * OrgServiceDayBean.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData

import com.weltero.network.model.OrgServiceDayBean
import com.weltero.network.model.RespBody

@Suppress("UNCHECKED_CAST")
internal object OrgServiceDayLiveData : () -> MutableLiveData<RespBody<OrgServiceDayBean>> {
    override fun invoke() = MutableLiveData<RespBody<OrgServiceDayBean>>()
}
