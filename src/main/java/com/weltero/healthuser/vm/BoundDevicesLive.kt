/*
 * Lazily created, process-wide LiveData for the bound-device list response that getBindList hands
 * to getCodeStatus.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.BindDeviceListBean
import com.weltero.network.model.RespBody

val boundDevices by lazy { MutableLiveData<RespBody<List<BindDeviceListBean>>>() }
