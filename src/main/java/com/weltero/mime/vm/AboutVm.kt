/*
 * Loads the about entries. getAbout runs the request inside startHttp and passes the result, with
 * prevLive and nowData, to getCodeStatus, so observers of prevLive receive the list.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.AboutBean
import com.weltero.network.model.RespBody

class AboutVm : BaseVm() {
    val timeTaskLive by lazy { MutableLiveData<String>() }
    val prevLive by lazy { MutableLiveData<RespBody<List<AboutBean>>>() }

    fun getAbout() {
        startHttp {
            apiInterface().getAbout().getCodeStatus(prevLive, nowData)
        }
    }
}
