/*
 * On each invoke, returns a new empty MutableLiveData for RespBody responses carrying a MainBean.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData

import com.weltero.network.model.MainBean
import com.weltero.network.model.RespBody

@Suppress("UNCHECKED_CAST")
internal object UserDataLiveData : () -> MutableLiveData<RespBody<MainBean>> {
    override fun invoke() = MutableLiveData<RespBody<MainBean>>()
}
