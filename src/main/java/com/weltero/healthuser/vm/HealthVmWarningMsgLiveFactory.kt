/*
 * Acts as a zero-argument function that produces a fresh, empty LiveData for
 * `RespBody<MessageBean>` on every call.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData

import com.weltero.network.model.MessageBean
import com.weltero.network.model.RespBody

internal object HealthVmWarningMsgLiveFactory : () -> MutableLiveData<RespBody<MessageBean>> {
    override fun invoke(): MutableLiveData<RespBody<MessageBean>> = MutableLiveData()

}
