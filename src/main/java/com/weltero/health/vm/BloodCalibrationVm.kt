/*
 * A view model that sends blood-pressure calibration requests through startHttp and apiInterface,
 * and posts each response into its own MutableLiveData field via getCodeStatus with nowData.
 * Callers observe those fields, so each field carries the results of one request method. Most
 * methods build a JSON body with org.json, Gson or fastjson and wrap it with
 * retrofits.getRequestBody; the delete call passes a plain id string instead.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const
import com.weltero.common.LogUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.model.BloodBean
import com.weltero.network.model.BloodHistoryBean
import com.weltero.network.model.BloodHistoryNewBean
import com.weltero.network.model.BoodfatFatMeasurementRecordBean
import com.weltero.network.model.CalibrationBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class BloodCalibrationVm : BaseVm() {
    /**
     * Each live field is created lazily on first access, so observing it before any request still
     * returns the same instance that later responses post to.
     */
    val calibrationLive by lazy {
        MutableLiveData<RespBody<CalibrationBean>>()
    }

    val calibrationHistoryLive by lazy {
        MutableLiveData<RespBody<List<BloodHistoryBean>>>()
    }

    val calibrationHistoryLiveNew by lazy {
        MutableLiveData<RespBody<PaingBean<BloodHistoryNewBean>>>()
    }

    val recordStudyLive by lazy {
        MutableLiveData<RespBody<String>>()
    }

    /**
     * 删除校准数据
     */
    val deleteDbpCalibrationData by lazy {
        MutableLiveData<RespBody<Any>>()
    }

    val getBoodCailbMeasurementRecordLive by lazy {
        MutableLiveData<RespBody<BoodfatFatMeasurementRecordBean>>()
    }

    /**
     * 校准试验
     */
    fun bloodCalibration(list: List<BloodBean>) {
        LogUtils.d("BloodBeans:$list")

        // The list is serialized by Gson and reparsed into a JsonArray, so what is sent is Gson's
        // field-by-field form of each BloodBean.
        val jsonArray = JsonParser.parseString(Gson().toJson(list)).asJsonArray
        LogUtils.d("jsonArray:$jsonArray")


        // An empty list shows a toast and returns before startHttp, so calibrationLive receives
        // nothing in that case.
        if (jsonArray.size() < 1) {
            CommonToastUtils.showToast("数据不完整，请检查后再提交")
            return
        }
        startHttp {
            apiInterface()
                .calibration(retrofits.getRequestBody(jsonArray.toString()))
                .getCodeStatus(calibrationLive, nowData)
        }
    }

    /**
     * 获取校准历史
     */
    fun calibrationHistoryNew(id: String, page: Int) {
        val json = JSONObject()
        json.put("id", id)
        json.put("pageNum", page)
        // The page size is fixed by Const.PAGE_SIZE, while page is passed through unchanged as
        // pageNum.
        json.put("pageSize", Const.PAGE_SIZE)
        startHttp {
            apiInterface().calibrationHistoryNew(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(calibrationHistoryLiveNew, nowData)
        }
    }

    fun calibrationHistory(id: Int) {
        val json = JSONObject()
        json.put("id", id)
        startHttp {
            apiInterface().calibrationHistory(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(calibrationHistoryLive, nowData)
        }
    }

    fun createStudyRecord(higr: Int, low: Int) {
        val json = JSONObject()
        // The higr argument is sent under the key gbp and low under dbp.
        json.put("gbp", higr)
        json.put("dbp", low)
        startHttp {
            apiInterface().createStudyRecord(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(recordStudyLive, nowData)
        }
    }

    /**
     * 删除校准数据
     */
    fun deleteDbpCalibrationRequest(list: List<BloodHistoryNewBean>) {
        startHttp {
            //拼接id字符串
            var ids = ""
            // The ids are joined with a comma after each one, so ids 3 and 7 give "3,7,". An empty
            // list gives an empty string, which is still sent.
            list.forEach {
                ids += "${it.id},"
            }
            apiInterface().deleteDbpCalibration(ids)
                .getCodeStatus(deleteDbpCalibrationData, nowData)
        }
    }

    /**
     * 查询 bpTime 对应的校准测量记录
     */
    fun getBoodCailbMeasurementRecordRequest(bpTime: String) {
        val jsonObject = com.alibaba.fastjson.JSONObject()
        // The user id comes from CommonUtils.getMyUserId(), not from the caller.
        jsonObject["userId"] = CommonUtils.getMyUserId()
        //bpTime 末尾补上秒 00
        jsonObject["bpTime"] = "$bpTime:00"

        startHttp {
            apiInterface().getBoodCailbMeasurementRecord(retrofits.getRequestBody(jsonObject.toString()))
                .getCodeStatus(getBoodCailbMeasurementRecordLive, nowData)
        }
    }

}
