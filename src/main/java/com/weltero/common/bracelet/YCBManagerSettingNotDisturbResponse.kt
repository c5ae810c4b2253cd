/*
 * Callback for a BLE data reply that shows one of two fixed toasts depending on the code, and runs
 * the caller's fail action on any nonzero code.
 */
package com.weltero.common.Bracelet

import com.hjq.toast.ToastUtils
import com.yucheng.ycbtsdk.response.BleDataResponse

class YCBManagerSettingNotDisturbResponse(private val fail: () -> Unit) : BleDataResponse {
    override fun onDataResponse(code: Int, ratio: Float, resultMap: HashMap<Any, Any>?) {
        if (code == 0) {
            ToastUtils.show("设置成功")
        } else {
            ToastUtils.show("设置失败")
            // Runs after the failure toast.
            fail()
        }
    }
}
