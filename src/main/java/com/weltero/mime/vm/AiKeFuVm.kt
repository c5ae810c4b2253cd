/*
 * Issues the AI chat requests and publishes each result into its own LiveData. Every public method
 * starts a request through startHttp. All but the streaming call hand the response to
 * getCodeStatus along with the matching LiveData and nowData. The streaming call instead reads the
 * response body line by line and posts each data line as it arrives.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.AiMsgHistoryBean
import com.weltero.network.model.AiToolsBean
import com.weltero.network.model.KeeperBean
import com.weltero.network.model.OneCardCheckServerBean
import com.weltero.network.model.OneCardServerBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import java.io.File
import okhttp3.MultipartBody
import org.json.JSONObject

/**
 * AI 健管家：会话、免费次数、历史消息和流式回答
 */
class AiKeFuVm : BaseVm() {

    /**
     * Each LiveData is created on first access and then shared by the request methods and their
     * observers for the life of this view model.
     */
    val createConversationLiveData by lazy { MutableLiveData<RespBody<String>>() }
    val aiGetFreeCountLiveData by lazy { MutableLiveData<RespBody<String>>() }
    val quickQuestionLiveData by lazy { MutableLiveData<RespBody<List<String>>>() }
    val msgHistoryLiveData by lazy { MutableLiveData<RespBody<PaingBean<AiMsgHistoryBean>>>() }
    val aiBottomToolsLiveData by lazy { MutableLiveData<RespBody<List<AiToolsBean>>>() }
    val keeperLive by lazy { MutableLiveData<RespBody<List<KeeperBean>>>() }
    val imageBeanLive by lazy { MutableLiveData<RespBody<String>>() }
    val checkServerObservable by lazy { MutableLiveData<RespBody<OneCardCheckServerBean>>() }
    val oneCardServerBeanObservable by lazy { MutableLiveData<RespBody<OneCardServerBean>>() }

    /**
     * 每个流事件一行（"data:{...}"），按到达顺序逐条发出
     */
    val startSseStreamLiveData by lazy { MutableLiveData<String>() }

    fun createConversation() {
        startHttp(false) {
            apiInterface().createConversation().getCodeStatus(createConversationLiveData, nowData)
        }
    }

    fun aiGetFreeCount() {
        startHttp(false) {
            apiInterface().aiGetFreeCount().getCodeStatus(aiGetFreeCountLiveData, nowData)
        }
    }

    fun getQuickQuestion() {
        startHttp(false) {
            apiInterface().getQuickQuestion().getCodeStatus(quickQuestionLiveData, nowData)
        }
    }

    fun getChatMsgHistory(userId: String, pageNum: Int) {
        startHttp(false) {
            // Page size is fixed at 10; pageNum is sent as given, so the caller decides which
            // value the first page uses.
            val json = JSONObject().put("userId", userId).put("pageNum", pageNum).put("pageSize", 10)
            apiInterface().getChatMsgHistory(retrofits.getRequestBody(json.toString())).getCodeStatus(msgHistoryLiveData, nowData)
        }
    }

    fun getAiChatBottom() {
        startHttp(false) {
            apiInterface().getAiChatBottom().getCodeStatus(aiBottomToolsLiveData, nowData)
        }
    }

    fun getKeeper() {
        startHttp(false) {
            apiInterface().getSteward("0").getCodeStatus(keeperLive, nowData)
        }
    }

    fun uploadImagesFile(path: String) {
        // Unlike the other requests, this one calls startHttp with its default first argument.
        startHttp {
            val file = File(path)
            // The part is sent under the form field name file, with the file's own name as its
            // filename.
            val part = MultipartBody.Part.createFormData("file", file.name, retrofits.getMultiPartFileRb(file))
            apiInterface().uploadAIFile(part).getCodeStatus(imageBeanLive, nowData)
        }
    }

    fun startSseStream(conversationId: String, message: String, type: String, imageUrl: String? = null) {
        startHttp(false) {
            val json = JSONObject().put("conversationId", conversationId).put("content", message).put("type", type)
            // A null or empty imageUrl is left out of the body rather than sent as an empty field.
            if (!imageUrl.isNullOrEmpty()) json.put("imageUrl", imageUrl)
            val resp = apiInterface().aiSendMsgStream(retrofits.getRequestBody(json.toString()))
            // If body() is null nothing is posted; otherwise use closes the body once reading ends
            // or throws.
            resp.body()?.use { body ->
                val source = body.source()
                while (true) {
                    // readUtf8Line returns null at end of stream, which ends the loop, and it
                    // blocks until a full line or the end arrives.
                    val line = source.readUtf8Line() ?: break
                    // Blank separators and other field lines are dropped; value is set once per
                    // line, so each data line replaces the previous one.
                    if (line.startsWith("data:")) startSseStreamLiveData.value = line
                }
            }
        }
    }

    fun checkService(userId: String) {
        startHttp(false) {
            apiInterface().checkService(retrofits.getRequestBody(JSONObject().put("userId", userId).toString()))
                .getCodeStatus(checkServerObservable, nowData)
        }
    }

    fun getOneCardService(userId: String) {
        startHttp(false) {
            apiInterface().getOneCardService(retrofits.getRequestBody(JSONObject().put("userId", userId).toString()))
                .getCodeStatus(oneCardServerBeanObservable, nowData)
        }
    }
}
