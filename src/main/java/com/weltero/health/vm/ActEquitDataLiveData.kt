/*
 * Shared holder that equityGetToken passes to getCodeStatus with each response.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody
import com.weltero.network.model.VideoDoctorBean

internal val actEquitData by lazy { MutableLiveData<RespBody<VideoDoctorBean>>() }
