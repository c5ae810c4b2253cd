/*
 * Fetches the steward list through getSteward and passes the result and nowData to getCodeStatus
 * for keeperLive, which is created only when it is first read.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.KeeperBean
import com.weltero.network.model.RespBody

class MyKeeperVm:BaseVm() {

    val keeperLive by lazy { MutableLiveData<RespBody<List<KeeperBean>>>() }

    fun getKeeper(){
        startHttp {
            apiInterface().getSteward("0").getCodeStatus(keeperLive,nowData)
        }

    }

}
