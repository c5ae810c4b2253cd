/*
 * Creates a new, empty MutableLiveData on each call, meant for a response carrying a list of
 * strings; it starts with no value.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody

internal object DataManageVmBloodSugarTagBean2 : () -> MutableLiveData<RespBody<List<String>>>{
    override fun invoke(): MutableLiveData<RespBody<List<String>>> {
        return MutableLiveData()
    }
}
