/*
 * Sends four user-related requests and routes each response into its own LiveData, so observers of
 * one call never receive another call's result. Every method follows the same order: fill a
 * JSONObject, turn its string into a request body through retrofits, call the matching
 * apiInterface method, then pass the response to getCodeStatus together with its LiveData and
 * nowData.
 */
package com.weltero.health.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.NSuanOpenBean
import com.weltero.network.model.OpenOrRenewBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.UricAcidUserBean
import org.json.JSONObject

class NSuanVm : BaseVm() {
    val nsuanOpen by lazy { MutableLiveData<RespBody<NSuanOpenBean>>() }
    val renewOpenData by lazy { MutableLiveData<RespBody<OpenOrRenewBean>>() }
    val nsUpdataData by lazy { MutableLiveData<RespBody<Any>>() }
    val userInfo by lazy { MutableLiveData<RespBody<UricAcidUserBean>>() }

    /**
     * [userId]用户id
     */
    fun nsOpen(userId: String, code: String) {
        startHttp(true) {
            val json = JSONObject()
            json.put("userId", userId)
            json.put("code", code)
            apiInterface().nsOpen(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(nsuanOpen, nowData)
        }
    }

    /**
     * 开课跟续费
     * [userId] 用户id
     * [exchangeCode] 为空时不提交
     */
    fun renewOpenRequest(
        userId: String,
        subject: Int,
        channelName: String,
        exchangeCode: String
    ) {
        startHttp {
            val json = JSONObject()
            // The user id goes under the key "id" here, in nsUpdataMes and in getUserInfo, while
            // nsOpen sends it under "userId".
            json.put("id", userId)
            json.put("subject", subject)
            json.put("channelName", channelName)
            // An empty exchangeCode leaves the key out entirely, so passing "" yields a body with
            // only id, subject and channelName.
            if (!TextUtils.isEmpty(exchangeCode)) {
                json.put("exchangeCode", exchangeCode)
            }
            apiInterface().renewOpen(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(renewOpenData, nowData)
        }
    }

    /**
     * 更新用户信息
     */
    fun nsUpdataMes(
        userId: String,
        smokeState: String,
        drinkState: String,
        height: String,
        weight: String,
    ) {
        startHttp(true) {
            val json = JSONObject()
            json.put("id", userId)
            json.put("smokeState", smokeState)
            json.put("drinkState", drinkState)
            // Height and weight are put as strings, so the JSON carries them as quoted text rather
            // than numbers.
            json.put("height", height)
            json.put("weight", weight)
            apiInterface().nsUpdataMessage(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(nsUpdataData, nowData)
        }
    }


    fun getUserInfo(id: String) {
        // Passes false to startHttp explicitly, unlike the true given in nsOpen and nsUpdataMes
        // and the default used by renewOpenRequest.
        startHttp(false) {
            val json = JSONObject()
            json.put("id", id)
            apiInterface().getUserOtherInfo(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(userInfo, nowData)
        }
    }

}
