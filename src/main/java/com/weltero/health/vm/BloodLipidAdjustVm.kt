/*
 * Sends two POST requests built from JSON bodies inside startHttp, and passes each response, with
 * nowData, to getCodeStatus to publish it on its own LiveData. Both bodies carry the current user
 * id. Observers should read calibrationLive after a submit and getBoodfatFatMeasurementRecordLive
 * after a record request.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.weltero.base.vm.BaseVm
import com.weltero.common.util.CommonUtils
import com.weltero.health.model.BloodLipidAdjustBean
import com.weltero.network.model.BoodfatFatMeasurementRecordBean
import com.weltero.network.model.CalibrationBean
import com.weltero.network.model.RespBody

class BloodLipidAdjustVm : BaseVm() {

    /**
     * Created lazily on first access, so observers and getCodeStatus share the same instance.
     */
    val calibrationLive: MutableLiveData<RespBody<CalibrationBean>> by lazy { MutableLiveData() }
    val getBoodfatFatMeasurementRecordLive: MutableLiveData<RespBody<BoodfatFatMeasurementRecordBean>> by lazy { MutableLiveData() }

    /**  提交校准*/
    fun submitBloodLipidAdjustData(list: MutableList<BloodLipidAdjustBean>) {
        val jsonObject = JSONObject()
        jsonObject["userId"] = CommonUtils.getMyUserId()
        // The beans are wrapped in a fastjson JSONArray so that toString serializes them as an
        // array under "list".
        jsonObject["list"] = JSONArray(list as List<Any>)
        startHttp {
            apiInterface().addBloodLipidAdjust(retrofits.getRequestBody(jsonObject.toString()))
                .getCodeStatus(calibrationLive, nowData)
        }
    }


    /**  获取体测*/
    fun getBoodfatFatMeasurementRecordRequest(bpTime: String) {
        val jsonObject = JSONObject()
        jsonObject["userId"] = CommonUtils.getMyUserId()
        // The caller passes a time without seconds: "08:30" is sent as "08:30:00".
        jsonObject["bpTime"] = bpTime + ":00"
        startHttp {
            apiInterface().getBoodfatFatMeasurementRecord(retrofits.getRequestBody(jsonObject.toString()))
                .getCodeStatus(getBoodfatFatMeasurementRecordLive, nowData)
        }
    }
}
