/*
 * Each invocation yields a new MutableLiveData for a RespBody holding a list of TipsBean, empty
 * until posted.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody
import com.weltero.network.model.TipsBean

internal object TipsLiveFactory: () -> MutableLiveData<RespBody<List<TipsBean>>> {
    override fun invoke(): MutableLiveData<RespBody<List<TipsBean>>> {
        return MutableLiveData<RespBody<List<TipsBean>>>()
    }

}
