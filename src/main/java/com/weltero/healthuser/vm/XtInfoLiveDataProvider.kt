/*
 * Supplies live data holders for responses carrying an XTangInfoBean body.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody
import com.weltero.network.model.XTangInfoBean

private object XtInfoLiveDataProvider : () -> MutableLiveData<RespBody<XTangInfoBean>> {
    /**
     * Each invocation yields a separate, value-less holder.
     */
    override fun invoke(): MutableLiveData<RespBody<XTangInfoBean>> = MutableLiveData()
}
