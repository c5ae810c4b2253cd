/*
 * Lazily created, process-wide LiveData carrying a response that wraps a FindLocationSwitchBean.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.FindLocationSwitchBean
import com.weltero.network.model.RespBody

val findLocationSwitchBeanData by lazy { MutableLiveData<RespBody<FindLocationSwitchBean>>() }
