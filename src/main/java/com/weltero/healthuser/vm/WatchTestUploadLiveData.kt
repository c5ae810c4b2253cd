/*
 * Each invoke creates a fresh, empty MutableLiveData that holds RespBody<Any> results.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData

import com.weltero.network.model.RespBody

@Suppress("UNCHECKED_CAST")
internal object WatchTestUploadLiveData : () -> MutableLiveData<RespBody<Any>> {
    override fun invoke() = MutableLiveData<RespBody<Any>>()
}
