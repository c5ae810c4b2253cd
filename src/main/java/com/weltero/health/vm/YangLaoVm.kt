/*
 * Wraps the remote calls for devices, places, SOS settings, warnings and sleep reports, and
 * publishes each reply to a LiveData of its own. Every request method runs inside startHttp and
 * passes the response, nowData and its matching LiveData field to getCodeStatus. Callers observe a
 * field, then call its request method. Each field is lazy, so later requests of the same kind
 * reuse one LiveData.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.YangLaoDeviceListBean
import com.weltero.network.model.YangLaoDeviceLogBean
import com.weltero.network.model.YangLaoPlaceBean
import com.weltero.network.model.YangLaoRealTimeMonitoringBean
import com.weltero.network.model.YangLaoSleepReportBean
import com.weltero.network.model.YangLaoSosParamBean
import org.json.JSONObject

class YangLaoVm : BaseVm() {

    // 设备列表
    val yangLaoDeviceListLive by lazy { MutableLiveData<RespBody<List<YangLaoDeviceListBean>>>() }

    /**
     * The place id is wrapped in a JSON object, and retrofits.getRequestBody turns that text into
     * the request body.
     */
    fun getYangLaoDeviceListRequest(placeId: String) {
        startHttp {
            val json = JSONObject()
            json.put("placeId", placeId)

            val o = apiInterface()
                .getYangLaoDeviceList(retrofits.getRequestBody(json.toString()))

            // The reply goes to yangLaoDeviceListLive, so observers of that field get the result.
            o.getCodeStatus(yangLaoDeviceListLive, nowData)
        }
    }

    // 场所树
    val yangLaoPlaceTreeLive by lazy { MutableLiveData<RespBody<List<YangLaoPlaceBean>>>() }

    fun getYangLaoPlaceTreeRequest() {
        startHttp {
            val o = apiInterface()
                .getYangLaoPlaceTree()

            o.getCodeStatus(yangLaoPlaceTreeLive, nowData)
        }
    }

    // 日志
    val yangLaoDeviceLogLive by lazy { MutableLiveData<RespBody<PaingBean<YangLaoDeviceLogBean>>>() }

    fun getYangLaoDeviceLogRequest(deviceId: String, pageNum: Int) {
        startHttp {
            val json = JSONObject().apply {
                put("deviceId", deviceId)
                put("pageNum", pageNum)
                // The page size is fixed at 20, so callers only choose pageNum. Each page's reply
                // replaces the previous value in yangLaoDeviceLogLive.
                put("pageSize", 20)
            }

            val o = apiInterface()
                .getYangLaoDeviceLog(retrofits.getRequestBody(json.toString()))

            o.getCodeStatus(yangLaoDeviceLogLive, nowData)
        }
    }

    // 获取SOS
    val getSosParamRequestLive by lazy { MutableLiveData<RespBody<YangLaoSosParamBean>>() }

    /**
     * The one-argument overload reads the SOS parameters by id. The id goes to the API method
     * directly, with no JSON body.
     */
    fun getSosParamRequestRequest(id: String) {
        startHttp {
            val o = apiInterface()
                .getSosParamRequest(id)

            o.getCodeStatus(getSosParamRequestLive, nowData)
        }
    }

    // 设置SOS
    val getSosParamSettingLive by lazy { MutableLiveData<RespBody<Any>>() }

    /**
     * The six-argument overload shares its name with the reader above and is chosen by its
     * argument count. It saves three phones and two buttons as JSON fields and reports to
     * getSosParamSettingLive.
     */
    fun getSosParamRequestRequest(
        id: String,
        phone1: String,
        phone2: String,
        phone3: String,
        button1: String,
        button2: String
    ) {
        startHttp {
            val json = JSONObject().apply {
                put("id", id)
                put("phone1", phone1)
                put("phone2", phone2)
                put("phone3", phone3)
                put("button1", button1)
                put("button2", button2)
            }

            val o = apiInterface()
                .getSosParamSetting(retrofits.getRequestBody(json.toString()))

            o.getCodeStatus(getSosParamSettingLive, nowData)
        }
    }

    // 实时数据
    val getYangLaoLifeDataLive by lazy { MutableLiveData<RespBody<YangLaoRealTimeMonitoringBean>>() }

    fun getYangLaoLifeDataRequest(deviceId: String) {
        startHttp {
            val o = apiInterface()
                .getYangLaoLifeData(deviceId)

            o.getCodeStatus(getYangLaoLifeDataLive, nowData)
        }
    }

    // 预警设置
    val warningSettingLive by lazy { MutableLiveData<RespBody<Any>>() }

    /**
     * The warningSetting string is sent as one JSON value next to the id.
     */
    fun setWarningSettingRequest(id: String, warningSetting: String) {
        startHttp {
            val json = JSONObject().apply {
                put("id", id)
                put("warningSetting", warningSetting)
            }

            val o = apiInterface()
                .setWarningSetting(retrofits.getRequestBody(json.toString()))

            o.getCodeStatus(warningSettingLive, nowData)
        }
    }

    // 睡眠报告
    val getSleepReportLive by lazy { MutableLiveData<RespBody<YangLaoSleepReportBean>>() }

    /**
     * The type is put into the JSON body as a number, not a string.
     */
    fun getYangLaoSleepReportWeekOrMonthRequest(id: String, type: Int, timeDate: String) {
        startHttp {
            val json = JSONObject().apply {
                put("id", id)
                put("type", type)
                // 日期区间形如 "开始至结束"
                if (timeDate.contains("至")) {
                    // For "A至B", date becomes "A" and endDate becomes "B". Parts after a second 至
                    // are ignored, and a trailing 至 gives an empty endDate.
                    val time = timeDate.split("至")
                    put("date", time[0])
                    put("endDate", time[1])
                } else {
                    // A value without 至 is sent whole as date, and endDate is sent as an empty
                    // string.
                    put("date", timeDate)
                    put("endDate", "")
                }
            }

            val o = apiInterface()
                .getYangLaoSleepReportWeekOrMonth(retrofits.getRequestBody(json.toString()))

            o.getCodeStatus(getSleepReportLive, nowData)
        }
    }
}
