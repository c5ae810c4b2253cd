/*
 * A view model whose getPrev requests data by type inside startHttp and routes the response toward
 * prevLive.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.PrevBean
import com.weltero.network.model.RespBody

class ElectronicVm : BaseVm() {

    val timeTaskLive by lazy { MutableLiveData<String>() }

    val prevLive by lazy { MutableLiveData<RespBody<PrevBean>>() }

    fun getPrev(type:Int) {
        startHttp {
            val resp = apiInterface().getPrev(type)
            // The response, prevLive and nowData all go to getCodeStatus together.
            resp.getCodeStatus(prevLive, nowData)
        }
    }


}
