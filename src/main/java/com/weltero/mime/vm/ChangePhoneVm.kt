/*
 * Sends a verification code to a phone number and then rebinds the account to that number using
 * the code. Each call runs in startHttp, and its result goes to getCodeStatus with its own
 * LiveData.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.network.model.RespBody

/**
 * 修改手机号vm
 */
class ChangePhoneVm : BaseVm() {

    val codeLive by lazy { MutableLiveData<RespBody<String>>() }
    val changePhone by lazy { MutableLiveData<RespBody<String>>() }

    fun sendCodeForget(phone: String) = startHttp {
        apiInterface().sendCode(phone).getCodeStatus(codeLive, nowData)
    }

    /**
     * An empty phone or an empty code shows a toast and returns before any request is made.
     */
    fun changeBindPhone(phone: String, code: String) {
        if (phone.isEmpty()) {
            CommonToastUtils.showToast(R.string.please_input_phone)
            return
        }

        if (code.isEmpty()) {
            CommonToastUtils.showToast(R.string.please_input_code)
            return
        }

        startHttp {
            apiInterface().changeBindPhone(phone, code).getCodeStatus(changePhone, nowData)
        }
    }
}
