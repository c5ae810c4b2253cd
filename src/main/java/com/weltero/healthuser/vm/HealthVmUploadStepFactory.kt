/*
 * Returns a new, empty LiveData holding `RespBody<String>` on each invocation.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData

import com.weltero.network.model.RespBody

internal object HealthVmUploadStepFactory : () -> MutableLiveData<RespBody<String>> {
    override fun invoke(): MutableLiveData<RespBody<String>> = MutableLiveData()

}
