/*
 * Returns a new, empty MutableLiveData for bind-device list responses on every call, so no two
 * callers share the same holder.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.BindDeviceListBean
import com.weltero.network.model.RespBody

internal object DataManageVmBindDeviceNumLiveData2 :
    () -> MutableLiveData<RespBody<List<BindDeviceListBean>>> {
    override fun invoke(): MutableLiveData<RespBody<List<BindDeviceListBean>>>  {
        return MutableLiveData<RespBody<List<BindDeviceListBean>>>()
    }

}
