/*
 * Factory lambda: each call creates a new MutableLiveData for a home-menu-item response.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.HomeMenuListBean
import com.weltero.network.model.RespBody

internal val appMenuListLiveData = { MutableLiveData<RespBody<List<HomeMenuListBean>>>() }
