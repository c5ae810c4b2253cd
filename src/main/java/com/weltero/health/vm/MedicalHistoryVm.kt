/*
 * Loads a user's settings, a medical-history list and a history list, and saves a user's medical
 * details. Each request runs inside startHttp and hands its response, with a target
 * MutableLiveData, to getCodeStatus. submit builds the update body through uploadInfo and posts
 * the returned data to setBasic only when the response code is 0.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.util.CommonToastUtils
import com.weltero.network.model.MedicBean
import com.weltero.network.model.NewMedicBean
import com.weltero.network.model.NotAccepted
import com.weltero.network.model.RespBody
import com.weltero.network.model.SettingBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class MedicalHistoryVm : BaseVm() {

    val medicLive by lazy { MutableLiveData<RespBody<List<MedicBean>>>() }
    val setBasic by lazy { MutableLiveData<NotAccepted>() }
    val allData by lazy { MutableLiveData<RespBody<SettingBean>>() }

    fun getUserInfo(id: String?) {
        startHttp {
            // A null id is sent as an empty string.
            apiInterface().getUseInfo(id.orEmpty())
                .getCodeStatus(allData, nowData)
        }
    }

    val newMedicLive by lazy { MutableLiveData<RespBody<NewMedicBean>>() }

    fun findHistoryList() {
        startHttp {
            // The request body is an empty JSON object, "{}".
            apiInterface().findHistoryList(retrofits.getRequestBody(JSONObject().toString()))
                .getCodeStatus(newMedicLive, nowData)
        }
    }

    fun getMedicHistory() {
        startHttp {
            apiInterface().getMedicHistory()
                .getCodeStatus(medicLive, nowData)
        }
    }

    fun submit(
        medicNames: String, medicIds: String, tumour: String,
        other: String, diseaseList: String, userId: String?
    ) {
        startHttp {
            withContext(Dispatchers.IO) {
                // Awaiting right away makes the upload run in sequence, not in parallel.
                val body = async {
                    uploadInfo(medicNames, medicIds, tumour, other, diseaseList, userId)
                }.await()
                // Any non-zero code shows msg as a toast, and setBasic keeps its old value.
                if (body.code != 0) {
                    CommonToastUtils.showToast(body.msg)
                } else {
                    // postValue is used because this block runs on the IO dispatcher, off the main
                    // thread.
                    body.data.also { setBasic.postValue(it) }
                }
            }
        }
    }

    private suspend fun uploadInfo(
        medicNames: String?, medicIds: String?, tumour: String?,
        other: String?, diseaseList: String?, userId: String?
    ): RespBody<NotAccepted> {
        val json = JSONObject()
        // With org.json, putting a null value removes the key, so a null userId or medicIds leaves
        // that field out.
        json.put("id", userId)
        json.put("historyId", medicIds)
        json.put("tumour", tumour)
        json.put("other", other)
        // No diseases selected: send an empty string instead of an array
        if (diseaseList.isNullOrEmpty()) {
            json.put("diseaseList", "")
        } else {
            // Non-empty text must parse as a JSON array; otherwise the JSONArray constructor
            // throws JSONException.
            json.put("diseaseList", JSONArray(diseaseList))
        }
        return apiInterface().setUpdateUser(retrofits.getRequestBody(json.toString()))
    }
}
