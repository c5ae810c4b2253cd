package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.HealthAbnormalDataBean
import com.weltero.network.model.RespBody

/**
 * Builds a new empty LiveData each call for the abnormal-data reply.
 */
internal object DataManageVmGetAbnormalDataLive2 :
    () -> MutableLiveData<RespBody<HealthAbnormalDataBean>> {
    override fun invoke(): MutableLiveData<RespBody<HealthAbnormalDataBean>> {
        return MutableLiveData()
    }

}
