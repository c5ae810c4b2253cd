/*
 * Lazily created, process-wide LiveData carrying a response that wraps a CountReportBean.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.CountReportBean
import com.weltero.network.model.RespBody

val countReportLive by lazy { MutableLiveData<RespBody<CountReportBean>>() }
