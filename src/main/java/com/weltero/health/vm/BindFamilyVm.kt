/*
 * Sends family and device requests through startHttp and publishes each server response on a
 * LiveData that the screen observes. Binding a device and adding a family member both post to
 * bindOk, while renaming, friend lookup and the apply count each have their own LiveData. Input
 * checks run before any request and show a toast instead of calling the server.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.FriendInfo
import com.weltero.network.model.RespBody
import org.json.JSONObject

class BindFamilyVm : BaseVm() {
    /**
     * Created lazily on first access, so the observer and later requests share one instance.
     */
    val bindOk by lazy { MutableLiveData<RespBody<String>>() }
    val changeOk by lazy { MutableLiveData<RespBody<String>>() }
    val friendLive by lazy { MutableLiveData<RespBody<FriendInfo>>() }
    val applyCountLiveData by lazy { MutableLiveData<RespBody<String>>() }

    /**
     * devNum is checked before code, so with both empty only the device-code prompt shows.
     * nickName and typeName are sent even when empty.
     */
    fun bindDev(nickName: String, devNum: String, code: String, typeName: String) {
        return if (devNum.isEmpty()) {
            CommonToastUtils.showToast(R.string.please_input_device_code)
        } else if (code.isEmpty()) {
            CommonToastUtils.showToast(R.string.please_input_active_code)
        } else {
            startHttp {
                JSONObject().apply {
                    put("nickName", nickName)
                    put("devNum", devNum)
                    put("code", code)
                    put("typeName", typeName)
                }.run {
                    // The four fields are serialized as one JSON string, which retrofits wraps as
                    // the request body.
                    val body = retrofits.getRequestBody(toString())
                    val respData = apiInterface().bindDev(body)
                    respData.getCodeStatus(bindOk, nowData)
                }
            }
        }
    }

    /**
     * Nothing is checked here, and org.json drops a key whose value is null, so a null bean leaves
     * id out of the body.
     */
    fun changeFamilyNickName(bean: FamilyBean?, nickName: String?, typeName: String?) {
        startHttp {
            JSONObject().apply {
                put("id", bean?.id)
                put("nickName", nickName)
                put("typeName", typeName)
            }.run {
                val body = retrofits.getRequestBody(toString())
                val respData = apiInterface().changeFamilyNickName(body)
                respData.getCodeStatus(changeOk, nowData)
            }
        }
    }

    fun getFriendInfo(id: Int, userId: String) {
        startHttp {
            // id and userId are passed straight to the call, with no JSON body.
            val respData = apiInterface().getFriendInfo(id, userId)
            respData.getCodeStatus(friendLive, nowData)
        }
    }

    fun addFamily(nickName: String, relation: String, phone: String) {
        // The first empty field, in the order name, relation, phone, stops the request. nickName
        // is sent under the key "name".
        if (nickName.isEmpty()) {
            CommonToastUtils.showToast("请输入称呼")
        } else if (relation.isEmpty()) {
            CommonToastUtils.showToast("请选择关系")
        } else if (phone.isEmpty()) {
            CommonToastUtils.showToast("请输入手机号")
        } else {
            startHttp {
                JSONObject().apply {
                    put("name", nickName)
                    put("relationship", relation)
                    put("phone", phone)
                }.run {
                    val body = retrofits.getRequestBody(toString())
                    val respData = apiInterface().addFamily(body)
                    // Shares bindOk with bindDev, so its observer cannot tell which call produced
                    // a response.
                    respData.getCodeStatus(bindOk, nowData)
                }
            }
        }
    }

    fun applyCount() {
        startHttp {
            val respData = apiInterface().applyCount()
            respData.getCodeStatus(applyCountLiveData, nowData)
        }
    }
}
