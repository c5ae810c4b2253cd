/*
 * Each invocation yields a new MutableLiveData carrying a RespBody that wraps a list of
 * DeviceFuncListBean; no value is set until one is posted.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.model.RespBody

internal object DeviceFuncListLiveFactory: () -> MutableLiveData<RespBody<List<DeviceFuncListBean>>> {
    override fun invoke(): MutableLiveData<RespBody<List<DeviceFuncListBean>>> {
        return MutableLiveData<RespBody<List<DeviceFuncListBean>>>()
    }

}
