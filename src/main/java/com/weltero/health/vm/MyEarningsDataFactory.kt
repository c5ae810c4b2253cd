/*
 * Supplies a new, empty MutableLiveData for a RespBody of MyEarningsBean each time it is invoked.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.MyEarningsBean
import com.weltero.network.model.RespBody

internal object MyEarningsDataFactory :
    () -> MutableLiveData<RespBody<MyEarningsBean>> {
    override fun invoke(): MutableLiveData<RespBody<MyEarningsBean>> = MutableLiveData()
}
