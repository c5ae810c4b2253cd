/*
 * Singleton implementing the SDK's AI-diagnosis response; onAIDiagnosisResponse takes no action on
 * the received bean.
 */
package com.weltero.common.Bracelet

import com.yucheng.ycbtsdk.bean.HRVNormBean
import com.yucheng.ycbtsdk.response.BleAIDiagnosisHRVNormResponse

object YCBManagerStartEcgAiResponse : BleAIDiagnosisHRVNormResponse {
    override fun onAIDiagnosisResponse(hrvNormBean: HRVNormBean) {

    }
}
