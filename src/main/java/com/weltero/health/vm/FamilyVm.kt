/*
 * Backs the family screens with one remote call per method. Each method runs its request inside
 * startHttp, sends a JSON body built with org.json where the call takes one, and hands the
 * response with nowData to getCodeStatus along with the LiveData field declared just above it.
 * Every result type has its own lazily created MutableLiveData, so a screen observes only the
 * field paired with the call it makes, and the calls do not depend on one another.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.FamilyApplyListBean
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.RelationList
import com.weltero.network.model.RespBody
import org.json.JSONArray
import org.json.JSONObject

class FamilyVm : BaseVm() {

    val familyLive by lazy { MutableLiveData<RespBody<List<FamilyBean>>>() }
    fun getMyFamilyList() {
        startHttp {
            val json = JSONObject()
            // The body is an empty JSON object, "{}", because this request carries no fields.
            val resp = apiInterface().getMyFamily(retrofits.getRequestBody(json.toString()))
            resp.getCodeStatus(familyLive, nowData)
        }
    }

    val cancelLive by lazy { MutableLiveData<RespBody<String>>() }
    fun familyCancel(id: String) {
        startHttp {
            // Unlike most calls here, the id goes to the API method directly rather than in a JSON
            // body.
            val resp = apiInterface().familyCancel(id)
            resp.getCodeStatus(cancelLive, nowData)
        }
    }

    val relationLive by lazy { MutableLiveData<RespBody<List<RelationList>>>() }
    fun getFamilyRelationList() {
        startHttp {
            val resp = apiInterface().getFamilyRelationList()
            resp.getCodeStatus(relationLive, nowData)
        }
    }

    val sortLive by lazy { MutableLiveData<RespBody<String>>() }
    fun changeFamilySort(list: List<FamilyBean>) {
        startHttp {
            // Family member ids in their new order
            val ids = JSONArray()
            // The list order becomes the array order, so members with ids "7", "3", "5" produce
            // {"ids":["7","3","5"]}.
            list.forEach { ids.put(it.id) }
            val json = JSONObject()
            json.put("ids", ids)
            val resp = apiInterface().changeFamilySort(retrofits.getRequestBody(json.toString()))
            resp.getCodeStatus(sortLive, nowData)
        }
    }

    val changeOk by lazy { MutableLiveData<RespBody<String>>() }
    fun changeFamilyNickName(bean: FamilyBean, nickName: String, typeName: String) {
        startHttp {
            val json = JSONObject()
            // Only the bean's id is read; the new nickName and typeName come from the arguments,
            // so the bean itself is not changed here.
            json.put("id", bean.id)
            json.put("nickName", nickName)
            json.put("typeName", typeName)
            val resp = apiInterface().changeFamilyNickName(retrofits.getRequestBody(json.toString()))
            resp.getCodeStatus(changeOk, nowData)
        }
    }

    val familyApplyLiveData by lazy { MutableLiveData<RespBody<List<FamilyApplyListBean>>>() }

    fun familyApplyList() {
        startHttp {
            val json = JSONObject()
            json.put("id", "")
            val resp = apiInterface().familyApplyList(retrofits.getRequestBody(json.toString()))
            resp.getCodeStatus(familyApplyLiveData, nowData)
        }
    }

    val handlerApplyLiveData by lazy { MutableLiveData<RespBody<Any>>() }
    fun handlerApply(id: String, status: String) {
        startHttp {
            val json = JSONObject()
            json.put("id", id)
            // status is forwarded unchanged as the caller's string, and the response body is typed
            // Any, so observers get no specific payload type.
            json.put("status", status)
            val resp = apiInterface().handlerApply(retrofits.getRequestBody(json.toString()))
            resp.getCodeStatus(handlerApplyLiveData, nowData)
        }
    }

    val applyCountLiveData by lazy { MutableLiveData<RespBody<String>>() }
    fun applyCount() {
        startHttp {
            val resp = apiInterface().applyCount()
            resp.getCodeStatus(applyCountLiveData, nowData)
        }
    }
}
