package com.weltero.base.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.QrDataType
import com.weltero.network.model.RespBody
import org.json.JSONObject

class QRVm : BaseVm() {

    val codeTypeLive by lazy { MutableLiveData<RespBody<QrDataType>>() }

    /**
     * 扫码结果交给后台识别类型
     */
    fun analysisQrCode(qrCode: String) {
        startHttp {
            val params = JSONObject().apply { put("qrCode", qrCode) }
            apiInterface().analysisQrCode(retrofits.getRequestBody(params.toString()))
                .getCodeStatus(codeTypeLive, nowData)
        }
    }
}
