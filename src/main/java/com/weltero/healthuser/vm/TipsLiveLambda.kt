/*
 * Each call of this lambda creates a new, empty MutableLiveData for a RespBody holding a list of
 * TipsBean.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody
import com.weltero.network.model.TipsBean

val tipsLiveLambda = {
    MutableLiveData<RespBody<List<TipsBean>>>()
}
