/*
 * On each invoke, returns a new empty MutableLiveData for RespBody responses carrying an
 * XTStandardValueBean.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData

import com.weltero.network.model.RespBody
import com.weltero.network.model.XTStandardValueBean

@Suppress("UNCHECKED_CAST")
internal object BloodSugarStandardValueLiveData : () -> MutableLiveData<RespBody<XTStandardValueBean>> {
    override fun invoke() = MutableLiveData<RespBody<XTStandardValueBean>>()
}
