/*
 * Builds a JSON body for an existing health record, identified by id, and sends it through vm's
 * editHealthData call. The response goes to getCodeStatus with vm.editOb and vm.nowData. Unlike
 * the add request, it sends no userId or upType and passes remark unchanged.
 */
package com.weltero.health.vm

import org.json.JSONObject

/**
 * 编辑数据
 */
internal class DataManageVmEditData1(
    private val time: String,
    private val id: String,
    private val dataType: String,
    private val dataValue: String,
    private val tcStr: String,
    private val tgStr: String,
    private val hdlStr: String,
    private val ldlStr: String,
    private val height: String,
    private val waist: String,
    private val remark: String,
    private val pulse: String,
    private val vm: DataManageVm
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val body = JSONObject()
        // Hours and minutes such as "08:30" are sent as "08:30:00", the same time format used when
        // adding data.
        body.put("time", "$time:00")
        body.put("id", id)
        body.put("dataType", dataType)
        body.put("dataValue", dataValue)
        body.put("tc", tcStr)
        body.put("tg", tgStr)
        body.put("hdl", hdlStr)
        body.put("ldl", ldlStr)
        body.put("height", height)
        body.put("waist", waist)
        body.put("remark", remark)
        body.put("pulse", pulse)
        // Inside run, vm is the receiver, so apiInterface, retrofits, editOb and nowData are all
        // looked up on it.
        vm.run {
            apiInterface().editHealthData(retrofits.getRequestBody(body.toString()))
                .getCodeStatus(
                    editOb, nowData
                )
        }
    }
}
