/*
 * Shared holder with an Any payload, which applyVolunteer passes to getCodeStatus.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody

internal val applyVolunteerLiveData by lazy { MutableLiveData<RespBody<Any>>() }
