/*
 * Acts as a zero-argument function that produces a fresh, empty LiveData for
 * `RespBody<XTangInfoBean>` on every call.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData

import com.weltero.network.model.RespBody
import com.weltero.network.model.XTangInfoBean

internal object HealthVmXtInfoFactory : () -> MutableLiveData<RespBody<XTangInfoBean>> {
    override fun invoke(): MutableLiveData<RespBody<XTangInfoBean>> = MutableLiveData()

}
