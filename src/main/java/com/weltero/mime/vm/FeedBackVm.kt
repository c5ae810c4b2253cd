/*
 * Sends the user's feedback uploads, paged feedback-list requests and feedback deletions to the
 * server through BaseVm's startHttp and apiInterface. Each request passes its response to
 * getCodeStatus along with nowData, targeting one of three LiveData fields that screens can
 * observe. The fields are lazy, so each one is created on first access.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.entity.LocalMedia
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const
import com.weltero.common.util.CommonToastUtils
import com.weltero.network.model.FeedBackBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import java.io.File
import okhttp3.MultipartBody
import org.json.JSONArray
import org.json.JSONObject

class FeedBackVm : BaseVm() {

    /**
     * Receives the result of uploadFeedBack.
     */
    val uploadLive by lazy {
        MutableLiveData<RespBody<String>>()
    }

    val feedBackListLive by lazy {
        MutableLiveData<RespBody<PaingBean<FeedBackBean>>>()
    }

    val delete by lazy {
        MutableLiveData<RespBody<Any>>()
    }

    fun uploadFeedBack(
        video: String,
        listPhoto: List<LocalMedia>,
        content: String,
        id: String,
        name: String,
    ) {
        // Content is required: an empty string shows a toast and returns before any file part is
        // built or any request is sent.
        if (content.isEmpty()) {
            CommonToastUtils.showToast("请输入意见和建议")
            return
        }
        // Every attachment goes under the same form field "files": the video first, if one is
        // given, then the photos in list order.
        val listFile = ArrayList<MultipartBody.Part>()
        if (video.isNotEmpty()) {
            val file = File(video)
            listFile.add(
                MultipartBody.Part.createFormData(
                    "files", file.name,
                    retrofits.getMultiPartFileRb(file)
                )
            )
        }
        listPhoto.forEach {
            // Photos whose size is 0 are skipped, so three photos with one of size 0 produce two
            // parts.
            if (it.size != 0L) {
                // Reads the compressed copy at compressPath, not the original file path.
                val file = File(it.compressPath)
                val part: MultipartBody.Part = MultipartBody.Part.createFormData(
                    "files", file.name,
                    retrofits.getMultiPartFileRb(file)
                )
                listFile.add(part)
            }
        }
        if (content.isEmpty()) {
            CommonToastUtils.showToast("请填写反馈意见")
        }
        startHttp {
            // The fifth body is always the constant "1".
            apiInterface().uploadFeed(
                listFile,
                retrofits.getRequestBody(content),
                retrofits.getRequestBody(id),
                retrofits.getRequestBody(name),
                retrofits.getRequestBody("1")
            )
                .getCodeStatus(uploadLive, nowData)
        }
    }

    fun getFeedBackList(page: Int) {
        startHttp {
            val jsonObject = JSONObject().apply {
                // Only the page number comes from the caller; the page size is fixed at
                // Const.PAGE_SIZE.
                put("pageNum", page)
                put("pageSize", Const.PAGE_SIZE)
            }
            apiInterface().getFeedBackList(
                retrofits.getRequestBody(
                    jsonObject
                        .toString()
                )
            )
                .getCodeStatus(feedBackListLive, nowData)
        }
    }

    fun deleteFeedBack(id: Int) {
        startHttp {
            // The single id is wrapped in a JSON array, so id 7 is sent as the body [7].
            apiInterface().deleteFeedBack(retrofits.getRequestBody(JSONArray().apply {
                put(id)
            }.toString())).getCodeStatus(delete, nowData)
        }
    }

}
