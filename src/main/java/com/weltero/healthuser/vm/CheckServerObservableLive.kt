/*
 * Lazily created, process-wide LiveData for the OneCardCheckServerBean response that checkService
 * hands to getCodeStatus.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.OneCardCheckServerBean
import com.weltero.network.model.RespBody

val checkServerObservable by lazy { MutableLiveData<RespBody<OneCardCheckServerBean>>() }
