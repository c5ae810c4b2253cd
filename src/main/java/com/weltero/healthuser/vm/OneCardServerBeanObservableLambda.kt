/*
 * Each call of this lambda creates a new, empty MutableLiveData for a RespBody of
 * OneCardServerBean.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.OneCardServerBean
import com.weltero.network.model.RespBody

val oneCardServerBeanObservableLambda = {
    MutableLiveData<RespBody<OneCardServerBean>>()
}
