/*
 * Sends health report requests and publishes each response into a LiveData that screens can
 * observe. Each request method builds a JSONObject and turns it into a body with
 * retrofits.getRequestBody, runs the call inside startHttp, and hands the result and nowData to
 * getCodeStatus along with that method's LiveData. Several methods share infoLive or avgLive, so
 * observers of those fields cannot tell which call produced a value. Dates given as a range joined
 * by 至 are split into date and endDate before sending. Demonstrate flags switch to separate
 * endpoints that send neither id nor date, and getSleepLastTata instead returns its result
 * directly to a coroutine caller.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.AnalysisBean
import com.weltero.network.model.ReportAvgBean
import com.weltero.network.model.ReportBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.SleepBean
import com.weltero.network.model.UricAcidExcpBean
import org.json.JSONObject

open class ReportVm : BaseVm() {

    /**
     * Filled only by shareRecordRequest.
     */
    val shareLive: MutableLiveData<RespBody<Any>> by lazy { MutableLiveData() }

    /**
     * Shared by getReportInfo, get24HourReportInfo and both branches of getReportInfoNeW.
     */
    val infoLive: MutableLiveData<RespBody<ReportBean>> by lazy { MutableLiveData() }
    /**
     * Shared by getReportAvg and both branches of getReportAvgNew.
     */
    val avgLive: MutableLiveData<RespBody<ReportAvgBean>> by lazy { MutableLiveData() }
    val analysisLive: MutableLiveData<RespBody<AnalysisBean>> by lazy { MutableLiveData() }

    //尿酸报告异常数据
    val exceptionUricAcidData: MutableLiveData<RespBody<UricAcidExcpBean>> by lazy { MutableLiveData() }

    //最近一次睡眠数据
    val sleepLive: MutableLiveData<SleepBean> by lazy { MutableLiveData() }

    //分享得积分
    val addUserJfLiveData: MutableLiveData<RespBody<String>> by lazy { MutableLiveData() }

    //    获取报告详情
    fun getReportInfo(type: ReportInfoType, id: String = "") {
        startHttp {
            val json = JSONObject()
            json.put("type", type.reportType)
            json.put("id", id)
            apiInterface().getReportInfo(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(infoLive, nowData)
        }
    }

    //    获取Demonstrate24小时报告详情
    fun get24HourReportInfo(id: String = "", isD: Boolean) {
        // When isD is true the demonstrate endpoint gets an empty JSON body and id is ignored.
        if (isD) {
            startHttp {
                val json = JSONObject()
                apiInterface().find24HourDemonstrate(retrofits.getRequestBody(json.toString()))
                    .getCodeStatus(infoLive, nowData)
            }
        } else {
            startHttp {
                val json = JSONObject()
                json.put("id", id)
                apiInterface()
                    .get24HourReportInfo((retrofits.getRequestBody(json.toString())))
                    .getCodeStatus(infoLive, nowData)
            }
        }

    }

    //尿酸手表异常数据查询
    fun getWatchAbnormalDataUricAcid(id: String, type: String, date: String, signType: String) {
        // With no 至 in date, the whole string becomes the start and endTime stays empty.
        var startTime = date
        var endTime = ""
        if (date.contains("至")) {
            // For "A 至 B" this gives startTime "A " and endTime " B", and the spaces are trimmed
            // when put into the JSON. With more than one 至, only the first two pieces are used.
            val list = date.split("至")
            startTime = list[0]
            endTime = list[1]
        }
        startHttp {
            val json = JSONObject()
            json.put("id", id)
            json.put("type", type)
            // Type "1" sends only the start date with an empty endDate, even if date held a range.
            if (type == "1") {
                json.put("date", startTime.trim())
                json.put("endDate", "")
            } else {
                json.put("date", startTime.trim())
                json.put("endDate", endTime.trim())
            }

            json.put("signType", signType)
            apiInterface().getWatchAbnormalDataUricAcid(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(exceptionUricAcidData, nowData)
        }
    }

    //    获取报告详情新接口
    fun getReportInfoNeW(
        type: ReportInfoType,
        date: String,
        id: String = "",
        isDemonstrate: Boolean,
    ) {
        if (isDemonstrate) {
            startHttp {
                val json = JSONObject()
                json.put("type", type.reportType)
                // The demonstrate request carries the report type and a fixed signType only, so
                // date and id are dropped.
                json.put("signType", 8)

                apiInterface().findDemonstratereport(retrofits.getRequestBody(json.toString()))
                    .getCodeStatus(infoLive, nowData)
            }
        } else {
            // Uses the same 至 splitting as getWatchAbnormalDataUricAcid.
            var startTime = date
            var endTime = ""
            if (date.contains("至")) {
                val list = date.split("至")
                startTime = list[0]
                endTime = list[1]
            }
            startHttp {
                val json = JSONObject()
                json.put("type", type.reportType)
                json.put("date", startTime.trim())
                json.put("id", id)
                json.put("endDate", endTime.trim())
                apiInterface()
                    .getReportInfo(retrofits.getRequestBody(json.toString()))
                    .getCodeStatus(infoLive, nowData)
            }
        }

    }

    /**
     * Sends the given type and posts the reply to addUserJfLiveData.
     */
    fun addUserJf(type: Int) {
        startHttp {
            apiInterface().addUserJf(retrofits.getRequestBody(JSONObject().apply {
                put("type", type)
            }.toString())).getCodeStatus(addUserJfLiveData, nowData)
        }
    }

    //    分享日志
    fun shareRecordRequest() {
        startHttp {
            apiInterface().shareRecord().getCodeStatus(shareLive, nowData)
        }
    }

    //    获取百分比等信息
    fun getReportAvg(type: Int, id: String = "") {
        // Passes false to startHttp, as both branches of getReportAvgNew do, while the detail
        // requests use the default.
        startHttp(false) {
            val json = JSONObject()
            json.put("type", type)
            json.put("id", id)
            apiInterface().getReportAvg(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(avgLive, nowData)
        }
    }

    fun getReportAvgNew(type: Int, date: String, id: String = "", isDemonstrate: Boolean) {

        // The demonstrate branch sends only the type, so date and id are ignored.
        if (isDemonstrate) {
            startHttp(false) {
                val json = JSONObject()
                json.put("type", type)
                apiInterface().findPercentageDemonstrate(retrofits.getRequestBody(json.toString()))
                    .getCodeStatus(avgLive, nowData)
            }
        } else {
            var startTime = date
            var endTime = ""
            if (date.contains("至")) {
                val list = date.split("至")
                startTime = list[0]
                endTime = list[1]
            }
            startHttp(false) {
                val json = JSONObject()
                json.put("type", type)
                json.put("id", id)
                json.put("date", startTime.trim())
                json.put("endDate", endTime.trim())
                apiInterface().getReportAvgNew(retrofits.getRequestBody(json.toString()))
                    .getCodeStatus(avgLive, nowData)
            }
        }

    }

    //    获取分析建议
    fun getAnalyse(id: String) {
        startHttp {
            val json = JSONObject()
            json.put("id", id)
            apiInterface().getAnalyse(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(analysisLive, nowData)
        }
    }

    /**
     * Called directly rather than through startHttp, so it posts nothing to any LiveData and
     * nothing here catches a failed call. It returns data only when code is 0 and null for any
     * other code.
     */
    suspend fun getSleepLastTata(id: String): SleepBean? {
        val json = JSONObject()
        json.put("id", id)
        val body = apiInterface().getTodaySleep(retrofits.getRequestBody(json.toString()))
        return if (body.code == 0) {
            body.data
        } else {
            null
        }
    }

    /**
     * reportType is the integer sent as "type" by getReportInfo and getReportInfoNeW, while
     * getReportAvg and getReportAvgNew take a raw Int instead.
     */
    enum class ReportInfoType(val reportType: Int) {
        Day(1),
        Week(2),
        Month(3),
        Year(4),
        Hour(5)
    }

}
