/*
 * Fetches data by type through getPrev and routes the response via getCodeStatus into prevLive;
 * nothing in this class writes timeTaskLive.
 */
package com.weltero.base.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.PrevBean
import com.weltero.network.model.RespBody

class RichVm : BaseVm() {

    val timeTaskLive: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val prevLive: MutableLiveData<RespBody<PrevBean>> by lazy {
        MutableLiveData<RespBody<PrevBean>>()
    }

    /**
     * The type is passed straight through as the request argument.
     */
    fun getPrev(type: Int) {
        startHttp {
            apiInterface().getPrev(type).getCodeStatus(prevLive, nowData)
        }
    }
}
