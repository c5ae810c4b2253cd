/*
 * Callback for a BLE data reply that can only be constructed within this module; onDataResponse
 * takes no action.
 */
package com.weltero.common.Bracelet

import com.yucheng.ycbtsdk.response.BleDataResponse

class YCBManagerStartEcgDataResponse
internal constructor() : BleDataResponse {

    override fun onDataResponse(code: Int, ratio: Float, resultMap: HashMap<*, *>) {
    }
}
