/*
 * Each call of this lambda creates a new, empty MutableLiveData for a RespBody of ReportBean.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.ReportBean
import com.weltero.network.model.RespBody

val infoLiveLambda = {
    MutableLiveData<RespBody<ReportBean>>()
}
