/*
 * Shared holder for a RespBody wrapping a PaingBean of HealthEquityBean items, created on first
 * access.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.HealthEquityBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody

internal val cerListLiveData by lazy { MutableLiveData<RespBody<PaingBean<HealthEquityBean>>>() }
