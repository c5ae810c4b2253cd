/*
 * Callback for a BLE data reply: code 0 shows a toast, and any other code only runs the
 * caller-supplied fail action, with no toast.
 */
package com.weltero.common.Bracelet

import com.hjq.toast.ToastUtils
import com.yucheng.ycbtsdk.response.BleDataResponse

class YCBManagerSettingRaiseScreenResponse(private val fail: () -> Unit) : BleDataResponse {
    override fun onDataResponse(code: Int, ratio: Float, resultMap: HashMap<Any, Any>?) {
        if (code == 0) {
            ToastUtils.show("设置成功")
        } else {
            fail()
        }
    }
}
