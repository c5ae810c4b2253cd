/*
 * Each invocation yields a new MutableLiveData for a RespBody of MainBean, with no value set until
 * something posts one.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.MainBean
import com.weltero.network.model.RespBody

internal object AllDataLiveFactory: () -> MutableLiveData<RespBody<MainBean>> {
    override fun invoke(): MutableLiveData<RespBody<MainBean>> {
        return MutableLiveData<RespBody<MainBean>>()
    }

}
