/*
 * Drives a password reset: sendCodeForget requests a verification code for a phone number and
 * reports the response through codeLive, then changePsw checks the inputs and submits the reset,
 * reporting through changePwd.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.tamsiree.rxkit.RxTool
import com.weltero.base.vm.BaseVm
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.network.model.RespBody

/**
 *    desc  : 修改密码
 */
class ChangePwdVm : BaseVm() {

  val codeLive: MutableLiveData<RespBody<String>> by lazy {
    MutableLiveData<RespBody<String>>()
  }

  val changePwd: MutableLiveData<RespBody<String>> by lazy {
    MutableLiveData<RespBody<String>>()
  }

  /**
   * 验证码
   */
  fun sendCodeForget(phone: String) {
    startHttp {
      apiInterface().sendCodeForget(phone).getCodeStatus(codeLive, nowData)
    }
  }

  /**
   * 重置密码
   */
  fun changePsw(phone: String, code: String, pwd: String) {
    if (phone.isEmpty()) {
      CommonToastUtils.showToast(R.string.please_input_phone)
      return
    }
    if (code.isEmpty()) {
      CommonToastUtils.showToast(R.string.please_input_code)
      return
    }
    if (pwd.isEmpty()) {
      CommonToastUtils.showToast(R.string.please_input_new_pwd)
      return
    }
    // Each failed check shows its own toast and sends nothing; five characters is rejected, six
    // passes.
    if (pwd.length < 6) {
      CommonToastUtils.showToast(R.string.please_input_ok_password)
      return
    }
    startHttp {
      // The password is sent as its MD5 hash, not as typed.
      apiInterface().changePsw(phone, code, RxTool.Md5(pwd)).getCodeStatus(changePwd, nowData)
    }
  }
}
