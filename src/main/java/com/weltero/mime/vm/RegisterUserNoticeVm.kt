/*
 * Reads and sets a register push switch through apiInterface; each call runs inside startHttp and
 * hands its response, with its own LiveData and nowData, to getCodeStatus.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.RespBody

class RegisterUserNoticeVm : BaseVm() {

    val getPushSwitchBeanData by lazy { MutableLiveData<RespBody<String>>() }
    fun getPushSwitch() {
        startHttp {
            val data = apiInterface().getRegisterPushSwitch()
            data.getCodeStatus(getPushSwitchBeanData, nowData)
        }
    }

    val setPushSwitchBeanData by lazy { MutableLiveData<RespBody<Any>>() }
    /**
     * status goes unchanged to setRegisterPushSwitch, and the reply body is typed Any, unlike the
     * String the getter publishes.
     */
    fun pushSwitch(status: String) {
        startHttp {
            val data = apiInterface().setRegisterPushSwitch(status)
            data.getCodeStatus(setPushSwitchBeanData, nowData)
        }
    }
}
