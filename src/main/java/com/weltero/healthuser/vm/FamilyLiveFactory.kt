/*
 * Each invocation yields a new, valueless MutableLiveData for a RespBody holding a list of
 * FamilyBean entries, one instance per call.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.RespBody

internal object FamilyLiveFactory: () -> MutableLiveData<RespBody<List<FamilyBean>>> {
    override fun invoke(): MutableLiveData<RespBody<List<FamilyBean>>> {
        return MutableLiveData<RespBody<List<FamilyBean>>>()
    }

}
