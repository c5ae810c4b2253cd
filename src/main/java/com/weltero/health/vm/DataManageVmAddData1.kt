/*
 * Builds the JSON body for adding one health record and sends it through vm's addHealthData call.
 * The response goes to getCodeStatus together with vm.addDataOb and vm.nowData. Before building
 * the body, the suspend invoke trims the remark and works out an upload type from whose record it
 * is.
 */
package com.weltero.health.vm

import android.text.TextUtils
import com.weltero.common.util.CommonUtils
import org.json.JSONObject

/**
 * 添加数据
 */
internal class DataManageVmAddData1(
    private val remark: String,
    private val time: String,
    private val dataType: String,
    private val dataValue: String,
    private val height: String,
    private val tcStr: String,
    private val tgStr: String,
    private val hdlStr: String,
    private val ldlStr: String,
    private val userId: String,
    private val waist: String,
    private val pulse: String,
    private val vm: DataManageVm
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        var remarkNew = remark
        // Only one leading comma is removed, so ",note" becomes "note" while ",,note" becomes
        // ",note". A comma later in the text is left alone.
        if (!TextUtils.isEmpty(remarkNew) && remark.indexOf(",") == 0) {
            remarkNew = remark.substring(1)
        }
        val body = JSONObject()
        // Seconds are appended, so a time given as hours and minutes such as "08:30" is sent as
        // "08:30:00".
        body.put("time", "$time:00")
        body.put("dataType", dataType)
        body.put("dataValue", dataValue)
        body.put("height", height)
        body.put("tc", tcStr)
        body.put("tg", tgStr)
        body.put("hdl", hdlStr)
        body.put("ldl", ldlStr)
        body.put("userId", userId)
        body.put("waist", waist)
        body.put("waist", waist)
        body.put("remark", remarkNew)
        body.put("pulse", pulse)
        var upType = "1" //1（本人操作）
        // upType becomes "5" only when userId is non-empty and differs from the logged-in user's
        // id. For example, with the logged-in user "A", a userId of "B" gives "5", while "A" or ""
        // gives "1".
        if (!TextUtils.equals(CommonUtils.getMyUserId(), userId)) {
            upType = if (userId.isNotEmpty()) {
                "5"//5（亲友操作）
            } else {
                "1"//本人操作
            }
        }
        body.put("upType", upType) // 创建方式，1 = 本人，5 = 亲友
        vm.apiInterface().addHealthData(vm.retrofits.getRequestBody(body.toString()))
            .getCodeStatus(
                vm.addDataOb,
                vm.nowData
            )
    }
}
