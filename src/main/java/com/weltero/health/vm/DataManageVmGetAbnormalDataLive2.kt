/*
 * Creates a new MutableLiveData on each call for a response wrapping an XYBloodPressureBean, with
 * no value set at first.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.XYBloodPressureBean
import com.weltero.network.model.RespBody

internal object DataManageVmGetAbnormalDataLive2 :
    () -> MutableLiveData<RespBody<XYBloodPressureBean>> {
    override fun invoke(): MutableLiveData<RespBody<XYBloodPressureBean>> {
        return MutableLiveData()
    }

}
