/*
 * Acts as a zero-argument function that builds a fresh, empty LiveData for `RespBody<NotAccepted>`
 * results on every call.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData

import com.weltero.network.model.NotAccepted
import com.weltero.network.model.RespBody

internal object HealthVmUploadMultipleFactory :
    () -> MutableLiveData<RespBody<NotAccepted>> {
    override fun invoke(): MutableLiveData<RespBody<NotAccepted>> = MutableLiveData()


}
