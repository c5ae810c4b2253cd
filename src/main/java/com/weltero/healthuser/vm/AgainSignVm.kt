/*
 * Uploads a signature image file as a multipart request and publishes the server response through
 * signLive.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.util.CommonToastUtils
import com.weltero.network.model.RespBody
import java.io.File
import okhttp3.MultipartBody

class AgainSignVm : BaseVm() {

    val signLive: MutableLiveData<RespBody<Any>> by lazy { MutableLiveData() }

    fun againSign(path:String?){
        // A null or empty path shows a toast and returns before any request starts.
        if(path.isNullOrEmpty()){
            CommonToastUtils.showToast("请完善签名信息")
            return
        }

        startHttp {
            val file = File(path)
            // The part goes under the form field "file" and keeps the local file name.
            val body = MultipartBody.Part.createFormData(
                "file",
                file.name,
                retrofits.getMultiPartFileRb(file)
            )
            // The response is delivered to observers of signLive.
            apiInterface().againSing(body).getCodeStatus(signLive, nowData)
        }
    }
}
