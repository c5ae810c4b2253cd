/*
 * Each invocation yields a new MutableLiveData for a RespBody of RankBean, empty until a value is
 * posted.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RankBean
import com.weltero.network.model.RespBody

internal object RankLiveFactory: () -> MutableLiveData<RespBody<RankBean>> {
    override fun invoke(): MutableLiveData<RespBody<RankBean>> {
        return MutableLiveData<RespBody<RankBean>>()
    }

}
