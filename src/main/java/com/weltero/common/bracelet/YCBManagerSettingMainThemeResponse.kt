/*
 * Callback for a BLE data reply that shows a toast only when code is 0.
 */
package com.weltero.common.Bracelet

import com.hjq.toast.ToastUtils
import com.yucheng.ycbtsdk.response.BleDataResponse

object YCBManagerSettingMainThemeResponse : BleDataResponse {
    override fun onDataResponse(code: Int, ratio: Float, resultMap: HashMap<Any, Any>?) {
        // Any nonzero code is ignored without feedback.
        if (code == 0) {
            ToastUtils.show("设置成功")
        }
    }
}
