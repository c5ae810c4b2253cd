/*
 * Requests abnormal data for an id, type and data type through vm's getAbnormalData call, and
 * hands the response to getCodeStatus with vm.getAbnormalDataLive and vm.nowData. The incoming
 * date text may hold a single date or a start and end joined by 至.
 */
package com.weltero.health.vm

import org.json.JSONObject

/**
 * 获取异常数据
 */
internal class DataManageVmGetAbnormalDataRequest1(
    private val dateStr: String,
    private val id: String,
    private val type: Int,
    private val dataType: String,
    private val vm: DataManageVm
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        var date = dateStr
        var newDate = ""
        // "start至end" gives date "start" and endDate "end". Text without 至 is sent whole as date,
        // with endDate left as "". When 至 appears more than once, parts after the second are
        // ignored.
        if (dateStr.contains("至")) {
            val list = dateStr.split("至")
            date = list[0]
            newDate = list[1]
        }
        val body = JSONObject()
        body.put("id", id)
        body.put("type", type)
        body.put("date", date)
        body.put("endDate", newDate)
        body.put("dataType", dataType)
        vm.run {
            apiInterface().getAbnormalData(retrofits.getRequestBody(body.toString()))
                .getCodeStatus(
                    getAbnormalDataLive, nowData
                )
        }
    }
}
