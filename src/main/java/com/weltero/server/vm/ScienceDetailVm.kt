/*
 * Sends a saveScore request with no arguments inside startHttp and passes its untyped response,
 * with anyLive and nowData, to getCodeStatus.
 */
package com.weltero.server.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.RespBody

class ScienceDetailVm : BaseVm() {
    val anyLive: MutableLiveData<RespBody<Any>> by lazy { MutableLiveData<RespBody<Any>>() }

    /**
     * 保存分数
     */
    fun startSetScore() {
        startHttp {
            apiInterface().saveScore().getCodeStatus(anyLive, nowData)
        }
    }
}
