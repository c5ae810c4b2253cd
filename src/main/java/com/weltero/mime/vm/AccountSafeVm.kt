/*
 * Account-security screen logic: each public method launches a request inside the inherited
 * startHttp block, and most pass the response to getCodeStatus along with one of the lazily
 * created LiveData fields that the screen observes. Settings, account deletion and emailing a
 * download link all follow this path. The WeChat method instead switches to the IO dispatcher for
 * its token call.
 */
package com.weltero.mime.vm

import org.json.JSONObject
import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.RespBody
import com.weltero.network.model.SettingBean
import com.weltero.network.model.WxTokenBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountSafeVm : BaseVm() {

    val allData by lazy { MutableLiveData<RespBody<SettingBean>>() }
    val destLive by lazy { MutableLiveData<RespBody<Any>>() }
    val bindWx by lazy { MutableLiveData<RespBody<Any>>() }
    val emailLive by lazy { MutableLiveData<RespBody<Any>>() }

    fun getAllInfo() {
        startHttp {
            val resp = apiInterface().getMySetting()
            resp.getCodeStatus(allData, nowData)
        }
    }

    fun getWxOpenId(code: String) {
        startHttp {
            // withContext suspends until getWxToken returns, so the token request runs on an IO
            // thread.
            withContext(Dispatchers.IO) {
                getWxToken(code)
            }
        }
    }

    // Exchanges the WeChat authorization code for an access token
    private suspend fun getWxToken(code: String): WxTokenBean {
        return apiInterface().getWxToken(
            "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" +
                    "YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code +
                    "&grant_type=authorization_code"
        )
    }

    fun destAccount(id: String) {
        startHttp {
            val resp = apiInterface().destAccount(id)
            resp.getCodeStatus(destLive, nowData)
        }
    }

    fun sendDownUrlToEmail(email: String) {
        startHttp {
            // The body is a JSON object with a single "email" key, serialized to a string and
            // wrapped by retrofits.getRequestBody.
            val resp = apiInterface().sendDownUrlToEmail(retrofits.getRequestBody(JSONObject().put("email", email).toString()))
            resp.getCodeStatus(emailLive, nowData)
        }
    }

}
