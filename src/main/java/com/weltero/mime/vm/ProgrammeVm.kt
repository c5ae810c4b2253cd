/*
 * Looks up one programme and passes the reply through getCodeStatus with the findById LiveData.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.ProgrammeBean
import com.weltero.network.model.RespBody

class ProgrammeVm : BaseVm() {
    val findById by lazy { MutableLiveData<RespBody<ProgrammeBean>>() }
    /**
     * Unlike the other calls, the id goes directly to apiInterface().findById with no JSON body.
     */
    fun findById(id: String) {
        startHttp (false){
            apiInterface().findById(id).getCodeStatus(findById, nowData)
        }
    }
}
