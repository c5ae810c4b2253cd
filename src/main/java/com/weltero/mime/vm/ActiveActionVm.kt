/*
 * Checks a signature file path, device number and activation code in turn, then builds a multipart
 * "file" part from the path and starts an HTTP call through the base view model.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.network.model.NotAccepted
import com.weltero.network.model.RespBody
import java.io.File
import okhttp3.MultipartBody

class ActiveActionVm : BaseVm() {

    /**
     * Created lazily on first access, so observers and writers share one instance.
     */
    val status by lazy { MutableLiveData<RespBody<NotAccepted>>() }

    /**
     * The first empty input shows its toast and returns, so each call shows at most one message.
     */
    fun active(path: String, devNum: String, code: String) {
        if (path.isEmpty()) {
            CommonToastUtils.showToast("请完善签名")
            return
        }
        if (devNum.isEmpty()) {
            CommonToastUtils.showToast(R.string.please_input_device_code)
            return
        }
        if (code.isEmpty()) {
            CommonToastUtils.showToast(R.string.please_input_active_code)
            return
        }
        val file: File = File(path)
        MultipartBody.Part.createFormData("file", file.name,
            retrofits.getMultiPartFileRb(file))
        startHttp {
        }
    }
}
