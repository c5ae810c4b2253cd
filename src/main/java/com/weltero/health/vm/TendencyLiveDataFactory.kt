/*
 * Returns a newly created, empty MutableLiveData for the tendency response each time it runs.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.DataManageTendencyBean
import com.weltero.network.model.RespBody

val TendencyLiveDataFactory: () -> MutableLiveData<RespBody<DataManageTendencyBean>> = {
    MutableLiveData()
}
