/*
 * Creates a new, empty MutableLiveData for a RespBody of PayBean each time it is invoked.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.PayBean
import com.weltero.network.model.RespBody

internal object PayObservableFactory : () -> MutableLiveData<RespBody<PayBean>> {
    override fun invoke(): MutableLiveData<RespBody<PayBean>> = MutableLiveData()
}
