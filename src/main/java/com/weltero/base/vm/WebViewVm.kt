package com.weltero.base.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RespBody
import java.io.File
import okhttp3.MultipartBody

class WebViewVm : BaseVm() {

    val imageLive by lazy { MutableLiveData<RespBody<List<String>>>() }

    /**
     * 上传本地文件，网络地址跳过；返回的地址与上传的文件一一对应
     */
    fun uploadImagesFiles(path: List<String>) {
        val parts = path.filter { !it.contains("http") }.map {
            val file = File(it)
            MultipartBody.Part.createFormData("files", file.name, retrofits.getMultiPartFileRb(file))
        }
        if (parts.isEmpty()) return
        startHttp {
            apiInterface().uploadImagesFile(parts).getCodeStatus(imageLive, nowData)
        }
    }
}
