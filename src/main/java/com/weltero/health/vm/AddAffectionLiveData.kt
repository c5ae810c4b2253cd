/*
 * Shared holder with an Any payload, which addAffection passes to getCodeStatus.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody

internal val addAffectionLiveData by lazy { MutableLiveData<RespBody<Any>>() }
