/*
 * Backs a chat view: it loads message history, fetches MQTT connection info, saves text messages
 * and uploads media files to the server. Each method starts its request inside startHttp. It then
 * passes the result, with nowData, to getCodeStatus along with one of the four LiveData fields, so
 * observers of chatList, mqttChat, sendLive and sendMedic each see only their own call's outcome.
 */
package com.weltero.base.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.ChatBean
import com.weltero.network.model.MqTTBean
import com.weltero.network.model.RespBody
import java.io.File
import okhttp3.MultipartBody
import org.json.JSONObject

class ChatMsgVm : BaseVm() {

    /**
     * Created lazily on first access, whether by an observer or by getHistoryMsgList, so each one
     * is a single shared instance.
     */
    val chatList: MutableLiveData<RespBody<List<ChatBean>>> by lazy {
        MutableLiveData<RespBody<List<ChatBean>>>()
    }
    val sendLive: MutableLiveData<RespBody<ChatBean>> by lazy {
        MutableLiveData<RespBody<ChatBean>>()
    }
    val sendMedic: MutableLiveData<RespBody<String>> by lazy {
        MutableLiveData<RespBody<String>>()
    }
    val mqttChat: MutableLiveData<RespBody<MqTTBean>> by lazy {
        MutableLiveData<RespBody<MqTTBean>>()
    }

    /**
     * userId is sent under the toUserId key, and message_category is fixed at 2 for every history
     * query.
     */
    fun getHistoryMsgList(fromUserId: String, userId: String) {
        startHttp {
            apiInterface().getChatList(
                retrofits.getRequestBody(
                    JSONObject().apply {
                        put("toUserId", userId)
                        put("fromUserId", fromUserId)
                        put("message_category", 2)
                    }.toString()
                )
            )
                .getCodeStatus(chatList, nowData)
        }
    }

    fun getMqttInfo() {
        startHttp {
            apiInterface().getMqttInfo().getCodeStatus(mqttChat, nowData)
        }
    }

    /**
     * The text message goes under process_detail with type fixed at 1, using snake_case keys
     * unlike the history query.
     */
    fun saveChat(fromUserId: String, toUserId: String, msg: String) {
        startHttp {
            apiInterface().saveChat(
                retrofits.getRequestBody(JSONObject().apply {
                    put("process_detail", msg)
                    put("from_user_id", fromUserId)
                    put("to_user_id", toUserId)
                    put("type", 1)
                }.toString())
            ).getCodeStatus(sendLive, nowData)
        }
    }

    /**
     * Uploads a file as multipart form data; every other field travels as its own text part, with
     * numbers converted to strings, such as fileType 3 becoming "3" and a missing audioTime sent
     * as "0".
     */
    fun saveChatMedia(
        path: String,
        messageId: String,
        fileType: Int,
        toUserId: String,
        fromUserId: String,
        audioTime: Int = 0
    ) {
        // No loading indicator for file type 2
        startHttp(fileType != 2) {
            val file = File(path)
            // Arguments are positional, so their order must match the parameter order of
            // apiInterface().saveChatMedia; the constant "1" sits between fromUserId and
            // audioTime.
            apiInterface().saveChatMedia(
                MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    retrofits.getMultiPartFileRb(file)
                ),
                retrofits.getRequestBody(messageId),
                retrofits.getRequestBody("$fileType"),
                retrofits.getRequestBody(toUserId),
                retrofits.getRequestBody(fromUserId),
                retrofits.getRequestBody("1"),
                retrofits.getRequestBody("$audioTime")
            ).getCodeStatus(sendMedic, nowData)
        }
    }

}
