/*
 * Acts as a zero-argument function that produces a fresh, empty LiveData for
 * `RespBody<VersionBean>` on every call.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData

import com.weltero.network.model.RespBody
import com.weltero.network.model.VersionBean

internal object HealthVmVersionLiveDataFactory : () -> MutableLiveData<RespBody<VersionBean>> {
    override fun invoke(): MutableLiveData<RespBody<VersionBean>> = MutableLiveData()

}
