package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.MessageBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class MessageVm : BaseVm() {
    val messageLive by lazy { MutableLiveData<RespBody<MessageBean>>() }
    val readLive by lazy { MutableLiveData<RespBody<Any>>() }
    val deleteLive by lazy { MutableLiveData<RespBody<Any>>() }
    /**
     * Kept apart from deleteLive so observers can tell batch results from single ones.
     */
    val deletesLive by lazy { MutableLiveData<RespBody<Any>>() }


    /**
     * 获取站内信消息
     */
    fun getMessageList(page: Int, type: Int) {
        startHttp {
            val json = JSONObject()
            json.put("type", type)
            // The list is scoped to the current user.
            json.put("userId", CommonUtils.getMyUserId())
            apiInterface()
                .getMessageList(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(messageLive, nowData)
        }
    }

    /**
     * 已读站内信
     */
    fun readMsg(id: String, notifyId: String) {
        startHttp {
            val json = JSONObject()
            json.put("id", id)
            json.put("notifyId", notifyId)
            // Both status values are fixed, so every call sends the same pair whatever message is
            // passed.
            json.put("notifyStatus", 1)
            json.put("notifyHandStatus", 2)
            apiInterface().readMsg(retrofits.getRequestBody(json.toString())).getCodeStatus(readLive,nowData)
        }
    }

    /**
     * 删除站内信
     */
    fun deleteMsg(id : String){
        startHttp {
            apiInterface().deleteMsg(id).getCodeStatus(deleteLive,nowData)
        }
    }

    /**
     * 多选删除站内信
     */
    fun deleteMsgs(ids : String){
        startHttp {
            // All ids go as one string under the "id" key, not as a JSON array, so the caller
            // joins them first.
            apiInterface().deleteMsgs(retrofits.getRequestBody(JSONObject().apply {  put("id" , ids)}.toString()))
                .getCodeStatus(deletesLive ,nowData)
        }
    }

}
