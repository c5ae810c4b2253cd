/*
 * Factory lambda: each call yields a new MutableLiveData for a health-manage list response.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.HealthManageListBean
import com.weltero.network.model.RespBody

internal val healthManageListDataLive = { MutableLiveData<RespBody<List<HealthManageListBean>>>() }
