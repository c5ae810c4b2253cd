/*
 * Supplies live data holders for step upload responses with string bodies.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody

private object UploadStepLiveDataProvider : () -> MutableLiveData<RespBody<String>> {
    /**
     * Each invocation yields a separate, value-less holder.
     */
    override fun invoke(): MutableLiveData<RespBody<String>> = MutableLiveData()
}
