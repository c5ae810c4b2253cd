/*
 * Loads a questionnaire into question and submits answers, posting the given JSON array as the raw
 * request body and passing the reply to getCodeStatus with subLive.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.QuestBean
import com.weltero.network.model.RespBody
import org.json.JSONArray

class QuestListVm : BaseVm() {
    val question by lazy { MutableLiveData<RespBody<QuestBean>>() }
    val subLive by lazy { MutableLiveData<RespBody<String>>() }

    fun getQuestList() {
        startHttp {
            apiInterface().getQuestList().getCodeStatus(question, nowData)
        }
    }

    /**
     * The array is sent unwrapped, with no enclosing object.
     */
    fun submitQuest(jsonArray: JSONArray) {
        startHttp {
            apiInterface().submitQuest(
                retrofits.getRequestBody(jsonArray.toString())
            ).getCodeStatus(subLive, nowData)
        }
    }
}
