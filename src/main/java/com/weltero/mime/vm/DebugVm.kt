/*
 * Sends debug log text to the server through saveLog as a JSON body holding the current user id
 * and the text; upload and uploadLog build the same request but differ in the startHttp argument
 * and in which LiveData receives the result.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.RespBody
import org.json.JSONObject

/**
 *    desc  : 调试日志上传
 */
class DebugVm : BaseVm() {

  val uploadLive: MutableLiveData<RespBody<Any>> by lazy {
    MutableLiveData<RespBody<Any>>()
  }

  /**
   * Receives the result of upload, while uploadLog reports to uploadLive.
   */
  val live: MutableLiveData<RespBody<Any>> by lazy {
    MutableLiveData<RespBody<Any>>()
  }


  /**
   * 调试日志
   */
  fun upload(str: String) {
    startHttp(false) {
      val json = JSONObject()
      json.put("userId", CommonUtils.getMyUserId())
      json.put("content", str)
      apiInterface().saveLog(retrofits.getRequestBody(json.toString())).getCodeStatus(live, nowData)
    }
  }


  /**
   * 调试日志
   */
  fun uploadLog(str: String) {
    startHttp {
      val json = JSONObject()
      json.put("userId", CommonUtils.getMyUserId())
      json.put("content", str)
      apiInterface().saveLog(retrofits.getRequestBody(json.toString())).getCodeStatus(uploadLive, nowData)
    }
  }


}
