/*
 * Each call of this lambda creates a new, empty MutableLiveData for a RespBody of RankBean.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RankBean
import com.weltero.network.model.RespBody

val rankLiveLambda = {
    MutableLiveData<RespBody<RankBean>>()
}
