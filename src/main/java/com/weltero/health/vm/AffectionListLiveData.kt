/*
 * Shared holder for a response carrying a list of KinshipRegListBean items, created on first
 * access.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.KinshipRegListBean
import com.weltero.network.model.RespBody

internal val affectionListLiveData by lazy { MutableLiveData<RespBody<List<KinshipRegListBean>>>() }
