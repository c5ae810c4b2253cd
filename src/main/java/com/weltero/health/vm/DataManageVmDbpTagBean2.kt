/*
 * Creates a new MutableLiveData on each call for a response carrying a list of DbpTagBean, with no
 * initial value set.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.DbpTagBean
import com.weltero.network.model.RespBody

internal object DataManageVmDbpTagBean2 : () -> MutableLiveData<RespBody<List<DbpTagBean>>>{
    override fun invoke(): MutableLiveData<RespBody<List<DbpTagBean>>> {
        return MutableLiveData()
    }
}
