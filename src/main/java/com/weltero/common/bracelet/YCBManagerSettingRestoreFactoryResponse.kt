/*
 * Singleton callback for a BLE data reply that shows a toast when code is 0 and ignores other
 * codes.
 */
package com.weltero.common.Bracelet

import com.hjq.toast.ToastUtils
import com.yucheng.ycbtsdk.response.BleDataResponse

object YCBManagerSettingRestoreFactoryResponse : BleDataResponse {
    override fun onDataResponse(code: Int, ratio: Float, resultMap: HashMap<Any, Any>?) {
        if (code == 0) {
            ToastUtils.show("设置成功")
        }
    }
}
