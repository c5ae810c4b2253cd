/*
 * Creates a fresh MutableLiveData for a RespBody holding a list of strings per invoke.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody

internal object ImageListLiveFactory :
    () -> MutableLiveData<RespBody<List<String>>> {
    override fun invoke(): MutableLiveData<RespBody<List<String>>> = MutableLiveData()
}
