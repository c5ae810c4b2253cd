/*
 * Each invocation yields a new, valueless MutableLiveData for a RespBody wrapping
 * FindLocationSwitchBean, so each caller gets its own holder.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.FindLocationSwitchBean
import com.weltero.network.model.RespBody

internal object FindLocationSwitchBeanDataFactory: () -> MutableLiveData<RespBody<FindLocationSwitchBean>> {
    override fun invoke(): MutableLiveData<RespBody<FindLocationSwitchBean>> {
        return MutableLiveData<RespBody<FindLocationSwitchBean>>()
    }

}
