/*
 * Lazily created, process-wide LiveData carrying a response that wraps a
 * DynamicGlucometerAuthorizationStatusBean, built on first read.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.DynamicGlucometerAuthorizationStatusBean
import com.weltero.network.model.RespBody

val dynamicGlucometerAuthorizationStatus by lazy { MutableLiveData<RespBody<DynamicGlucometerAuthorizationStatusBean>>() }
