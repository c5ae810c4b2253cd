/*
 * Factory lambda: each call yields a new MutableLiveData for a NewHomeMenuListBean list response.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.NewHomeMenuListBean
import com.weltero.network.model.RespBody

internal val newAppMenuListLiveData = { MutableLiveData<RespBody<List<NewHomeMenuListBean>>>() }
