/*
 * Singleton callback for a BLE data reply that only logs the result code at error level and never
 * shows a toast.
 */
package com.weltero.common.Bracelet

import android.util.Log
import com.yucheng.ycbtsdk.response.BleDataResponse

object YCBManagerSettingResponse : BleDataResponse {
    override fun onDataResponse(code: Int, ratio: Float, resultMap: HashMap<Any, Any>?) {
        Log.e("TimeSetActivity", "环境光code=$code")
    }
}
