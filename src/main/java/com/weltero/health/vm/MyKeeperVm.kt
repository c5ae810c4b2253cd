/*
 * Loads the keeper list by calling getSteward with the fixed argument "0" and publishes the
 * response to keeperLive through getCodeStatus.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.KeeperBean
import com.weltero.network.model.RespBody

class MyKeeperVm : BaseVm() {
    val keeperLive: MutableLiveData<RespBody<List<KeeperBean>>> by lazy {
        MutableLiveData()
    }

    fun getKeeper() {
        startHttp {
            val response = apiInterface().getSteward("0")
            response.getCodeStatus(keeperLive, nowData)
        }
    }
}
