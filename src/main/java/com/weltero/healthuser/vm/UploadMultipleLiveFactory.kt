/*
 * Each invocation yields a new MutableLiveData for a RespBody of NotAccepted, with no value set
 * until one is posted.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.NotAccepted
import com.weltero.network.model.RespBody

internal object UploadMultipleLiveFactory: () -> MutableLiveData<RespBody<NotAccepted>> {
    override fun invoke(): MutableLiveData<RespBody<NotAccepted>> {
        return MutableLiveData<RespBody<NotAccepted>>()
    }

}
