/*
 * Asks for the list of bound devices of a given device type through vm's getBindDevList call. The
 * response goes to getCodeStatus with vm.bindDeviceNumLiveData and vm.nowData.
 */
package com.weltero.health.vm

import android.text.TextUtils
import org.json.JSONObject

/**
 * 获取设备绑定信息
 */
internal class DataManageVmGetBindList1(
    private val type: Int,
    private val userId: String,
    private val vm: DataManageVm
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val body = JSONObject()
        body.put("deviceType", type)
        // userId is added only when non-empty, so an empty id leaves the key out of the body
        // altogether.
        if (!TextUtils.isEmpty(userId)) {
            body.put("userId", userId)
        }
        vm.apiInterface().getBindDevList(vm.retrofits.getRequestBody(body.toString()))
            .getCodeStatus(
                vm.bindDeviceNumLiveData, vm.nowData
            )
    }
}
