/*
 * Lazily created, process-wide LiveData for a response listing DynamicGlucometerReport entries,
 * built on first read.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.DynamicGlucometerReport
import com.weltero.network.model.RespBody

val getDynamicGlucometerReportLive by lazy { MutableLiveData<RespBody<List<DynamicGlucometerReport>>>() }
