/*
 * Each invoke creates a fresh, empty MutableLiveData that holds RespBody<String> results.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData

import com.weltero.network.model.RespBody

@Suppress("UNCHECKED_CAST")
internal object SaveBluetoothDataLiveData : () -> MutableLiveData<RespBody<String>> {
    override fun invoke() = MutableLiveData<RespBody<String>>()
}
