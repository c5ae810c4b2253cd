/*
 * Sends blood-pressure device requests: binding a device, renaming a family member's entry, and
 * fetching a friend's info. Each public method builds a JSON body inside startHttp, sends it
 * through apiInterface(), and hands the call to getCodeStatus along with that method's own
 * LiveData and nowData. Observers read the results from bindOk, changeOk or friendLive.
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

//血压设备管理
class XueyaDeviceVm : BaseVm() {
    /**
     * Kotlin's lazy creates this LiveData on first access; only bindDev passes it to
     * getCodeStatus.
     */
    val bindOk by lazy {
        MutableLiveData<RespBody<String>>()
    }

    val changeOk by lazy {
        MutableLiveData<RespBody<String>>()
    }

    val friendLive by lazy {
        MutableLiveData<RespBody<FriendInfo>>()
    }

    /**
     * An empty device number or activation code shows a toast and returns before any request is
     * sent. nickName and typeName are sent unchecked, even when empty.
     */
    fun bindDev(nickName: String, devNum: String, code: String, typeName: String) {
        if (devNum.isEmpty()) {
            CommonToastUtils.showToast(R.string.please_input_device_code)
            return
        }
        if (code.isEmpty()) {
            CommonToastUtils.showToast(R.string.please_input_active_code)
            return
        }
        startHttp {
            val json = JSONObject()
            json.put("fCall", nickName)
            json.put("deviceCode", devNum)
            json.put("activationCode", code)
            json.put("type", typeName)
            apiInterface().bindDev(retrofits.getRequestBody(json.toString())).getCodeStatus(
                bindOk,
                nowData
            )
        }
    }

    /**
     * Sends the bean's id and userJointId with the new nickname as fCall; the response goes to
     * changeOk.
     */
    fun changeFamilyNickName(bean: FamilyBean, nickName: String,typeName:String) {
        startHttp {
            val json = JSONObject()
            json.put("id", bean.id)
            json.put("userJointId", bean.userJointId)
            json.put("fCall", nickName)
            json.put("type", typeName)
            apiInterface().changeFamilyNickName(
                retrofits.getRequestBody(
                    json.toString()
                )
            ).getCodeStatus(changeOk, nowData)
        }
    }

    /**
     * No input is checked here; the response goes to friendLive.
     */
    fun getFriendInfo(id: Int, userId: String) {
        startHttp {
            val json = JSONObject()
            json.put("id", id)
            json.put("userId", userId)
            apiInterface().getFriendInfo(
                retrofits.getRequestBody(
                    json.toString()
                )
            ).getCodeStatus(friendLive, nowData)
        }
    }
}
