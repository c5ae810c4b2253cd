/*
 * Each call of this lambda creates a new, empty MutableLiveData for a RespBody holding a list of
 * HealthTestBean.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.HealthTestBean
import com.weltero.network.model.RespBody

val healthTestStatisticsLiveLmbda = {
    MutableLiveData<RespBody<List<HealthTestBean>>>()
}
