/*
 * Lazily created, process-wide LiveData carrying a response that wraps a DkBean.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.DkBean
import com.weltero.network.model.RespBody

val dkInfo by lazy { MutableLiveData<RespBody<DkBean>>() }
