/*
 * Creates a new MutableLiveData on each call for a response wrapping an XTExceptionBean; callers
 * get separate, initially empty holders.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody
import com.weltero.network.model.XTExceptionBean

internal object DataManageVmExceptionXTData2 :
    () -> MutableLiveData<RespBody<XTExceptionBean>> {
    override fun invoke(): MutableLiveData<RespBody<XTExceptionBean>> {
        return MutableLiveData<RespBody<XTExceptionBean>>()
    }

}
