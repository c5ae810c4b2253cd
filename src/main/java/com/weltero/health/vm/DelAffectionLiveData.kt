/*
 * Shared holder with an Any payload, created lazily on first access.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody

internal val delAffectionLiveData by lazy { MutableLiveData<RespBody<Any>>() }
