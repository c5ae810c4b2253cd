/*
 * Lazily created LiveData that receives the server response from saveUserHealthDbpPlanRequest.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody

internal val saveUserHealthDbpPlanLive: MutableLiveData<RespBody<Any>> by lazy { MutableLiveData() }
