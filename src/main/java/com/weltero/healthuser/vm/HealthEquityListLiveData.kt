/*
 * Factory lambda: each call yields a new MutableLiveData for a paged health-equity response.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.HealthEquityBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody

internal val healthEquityListLiveData = {MutableLiveData<RespBody<PaingBean<HealthEquityBean>>>()}
