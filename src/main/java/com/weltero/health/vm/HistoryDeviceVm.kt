/*
 * A view model that sends health-device history, body-fat history, bound-device and weight-save
 * requests, and publishes each server response into a LiveData that the screen observes. Each
 * method builds its request inside startHttp, either from a JSON body or from the ids string. It
 * then hands the call's result and nowData to getCodeStatus, which fills the matching field. Both
 * delete methods post to deleteSuccess, so that field alone doesn't show which kind of record was
 * removed.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.BindDevHistoryBean
import com.weltero.network.model.BindDeviceListBean
import com.weltero.network.model.BodyFatHistoryBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class HistoryDeviceVm : BaseVm() {
  /**
   * Despite its name, this field receives the paged results of getDeviceHistory.
   */
  val bindOk: MutableLiveData<RespBody<PaingBean<BindDevHistoryBean>>> by lazy { MutableLiveData() }
  val bodyFatData: MutableLiveData<RespBody<PaingBean<BodyFatHistoryBean>>> by lazy { MutableLiveData() }
  val deleteSuccess: MutableLiveData<RespBody<Any>> by lazy { MutableLiveData() }
  val boundDevices: MutableLiveData<RespBody<List<BindDeviceListBean>>> by lazy { MutableLiveData() }
  val saveSuccess: MutableLiveData<RespBody<Long>> by lazy { MutableLiveData() }

  fun deleteDevicesDatas(ids: String) {
    startHttp {
      apiInterface().deleteDevicesDatas(ids)
        .getCodeStatus(deleteSuccess, nowData)
    }
  }

  fun deleteBodyFatDatas(ids: String) {
    startHttp {
      apiInterface().deleteBodyFatDatas(ids)
        .getCodeStatus(deleteSuccess, nowData)
    }
  }

  fun getBodyFatHistory(id: String?, year: String?, month: String?, page: Int) {
    startHttp {
      val jsonObject = JSONObject()
      // The JSONObject.put call drops the key when the value is null, so a null id, year or month
      // leaves that key out of the body.
      jsonObject.put("userId", id)
      jsonObject.put("pageNum", page)
      // Page size is fixed at 20. The page number is passed through unchanged, so the caller sets
      // the numbering base.
      jsonObject.put("pageSize", 20)
      jsonObject.put("year", year)
      jsonObject.put("month", month)
      apiInterface().getBodyFatHistory(retrofits.getRequestBody(jsonObject.toString()))
        .getCodeStatus(bodyFatData, nowData)
    }
  }

  fun getDeviceHistory(userId: String?, deviceType: Int, date: String?, page: Int, year: String = "", month: String = "") {
    startHttp {
      val jsonObject = JSONObject()
      jsonObject.put("userId", userId)
      jsonObject.put("pageNum", page)
      jsonObject.put("pageSize", 20)
      // The date key is sent only when date is non-null. Year and month are always sent, as empty
      // strings when the caller omits them.
      date?.let {
        jsonObject.put("date", it)
      }
      jsonObject.put("year", year)
      jsonObject.put("month", month)
      jsonObject.put("deviceType", deviceType)
      apiInterface().getHistoryList(retrofits.getRequestBody(jsonObject.toString()))
        .getCodeStatus(bindOk, nowData)
    }
  }

  fun getBindList(type: Int) {
    startHttp {
      val jsonObject = JSONObject()
      jsonObject.put("deviceType", type)
      // Only deviceType is sent, with no user id in the body.
      apiInterface().getBindDevList(retrofits.getRequestBody(jsonObject.toString()))
        .getCodeStatus(boundDevices, nowData)
    }
  }

  fun saveWeight(weight: Double, resistance: Double, sn: String, mac: String, timestamp: String) {
    startHttp {
      val jsonObject = JSONObject()
      // The user comes from CommonUtils.getMyUserId(), not from a parameter.
      jsonObject.put("userId", CommonUtils.getMyUserId())
      jsonObject.put("weight", weight)
      jsonObject.put("resistance", resistance)
      jsonObject.put("sn", sn)
      jsonObject.put("mac", mac)
      // The timestamp is sent as the given string, while weight and resistance go as JSON numbers.
      jsonObject.put("timestamp", timestamp)
      apiInterface().savePbfRecord(retrofits.getRequestBody(jsonObject.toString()))
        .getCodeStatus(saveSuccess, nowData)
    }
  }
}
