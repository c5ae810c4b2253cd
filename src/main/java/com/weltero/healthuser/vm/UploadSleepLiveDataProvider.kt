/*
 * Supplies live data holders for sleep upload responses with string bodies.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody

private object UploadSleepLiveDataProvider : () -> MutableLiveData<RespBody<String>> {
    /**
     * Every call builds a new holder with no value set.
     */
    override fun invoke(): MutableLiveData<RespBody<String>> = MutableLiveData()
}
