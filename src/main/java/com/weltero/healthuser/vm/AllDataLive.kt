/*
 * Process-wide LiveData holding a MainBean response, created lazily on first access.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.MainBean
import com.weltero.network.model.RespBody

val allData by lazy { MutableLiveData<RespBody<MainBean>>() }
