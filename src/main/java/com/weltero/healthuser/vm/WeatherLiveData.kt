/*
 * On each invoke, returns a new empty MutableLiveData for RespBody responses carrying a
 * WeatherBean.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData

import com.weltero.network.model.RespBody
import com.weltero.network.model.WeatherBean

@Suppress("UNCHECKED_CAST")
internal object WeatherLiveData : () -> MutableLiveData<RespBody<WeatherBean>> {
    override fun invoke() = MutableLiveData<RespBody<WeatherBean>>()
}
