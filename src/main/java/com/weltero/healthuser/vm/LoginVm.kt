/*
 * A ViewModel that drives sign-in by password, SMS code, one-key token and WeChat, and also
 * fetches an IM signature and version data. Each public call runs its request inside startHttp and
 * hands the result to getCodeStatus, which targets the LiveData the screen observes. The login
 * calls first pass the response headers to saveToken, which stores Auth-Token and Auth-Id through
 * MMkvHelper. For WeChat, getWxLoginInfo turns an auth code into a profile and posts it to
 * wxLoginInfo. The caller then passes that bean to loginWx, which stores some profile fields
 * before posting.
 */
package com.weltero.healthuser.vm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.internal.LinkedTreeMap
import com.tamsiree.rxkit.RxTool
import com.weltero.base.vm.BaseVm
import com.weltero.common.MMkvHelper
import com.weltero.common.util.CommonToastUtils
import com.weltero.healthuser.R
import com.weltero.network.model.LoginBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.Update
import com.weltero.network.model.VersionBean
import com.weltero.network.model.WxInfoBean
import com.weltero.network.model.WxTokenBean
import com.weltero.network.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.Headers
import org.json.JSONObject

class LoginVm : BaseVm() {

    /**
     * Shared by login and loginCode, so an observer cannot tell which of the two produced a
     * result.
     */
    val mLogin by lazy { MutableLiveData<RespBody<LoginBean>>() }
    val codeLive by lazy { MutableLiveData<RespBody<String>>() }
    val getImUserSig by lazy { MutableLiveData<RespBody<String>>() }
    val wxLoginInfo by lazy { MutableLiveData<WxInfoBean>() }
    val loginWxRegister by lazy { MutableLiveData<RespBody<Any>>() }
    val loginWx by lazy { MutableLiveData<RespBody<Any>>() }
    val setLoginWxId by lazy { MutableLiveData<Long>() }
    val updateLive by lazy { MutableLiveData<RespBody<Update>>() }
    val versionLiveData by lazy { MutableLiveData<RespBody<VersionBean>>() }
    val oneKeyLoginLiveData by lazy { MutableLiveData<RespBody<LoginBean>>() }

    /**
     * Checks the account first, then the password. The first empty value shows its toast and
     * returns before any request is made. The password is sent as its RxTool.Md5 hash under
     * "userPwd".
     */
    fun login(account: String, pwd: String) {
        if (account.isEmpty()) {
            CommonToastUtils.showToast(R.string.please_input_phone)
            return
        }
        if (pwd.isEmpty()) {
            CommonToastUtils.showToast(R.string.please_input_password)
            return
        }
        startHttp {
            val body = JSONObject().apply {
                put("phone", account)
                put("userPwd", RxTool.Md5(pwd))
            }
            val response = apiInterface().login(retrofits.getRequestBody(body.toString()))
            // Headers are saved before the body is examined. A null body posts nothing to mLogin,
            // but any token headers are still stored.
            saveToken(response.headers())
            response.body()?.let { it.getCodeStatus(mLogin, status = nowData, loading = loading) }
        }
    }

    /**
     * Same flow as login, except the phone and code go to loginCode as separate arguments rather
     * than as a JSON body.
     */
    fun loginCode(account: String, code: String) {
        if (account.isEmpty()) {
            CommonToastUtils.showToast(R.string.please_input_phone)
            return
        }
        if (code.isEmpty()) {
            CommonToastUtils.showToast(R.string.please_input_code)
            return
        }
        startHttp {
            val response = apiInterface().loginCode(account, code)
            saveToken(response.headers())
            response.body()
                ?.let { it.getCodeStatus(mLogin, status = nowData, loading = loading) }
        }
    }

    /**
     * Makes no local input check, runs with isShowLoading false, and reports to
     * oneKeyLoginLiveData rather than mLogin.
     */
    fun oneKeyLogin(aliToken: String) {
        val body = JSONObject().apply {
            put("token", aliToken)
        }
        startHttp(isShowLoading = false) {
            val response = apiInterface().appQuickLogin(retrofits.getRequestBody(body.toString()))
            saveToken(response.headers())
            (response.body() as RespBody<LoginBean>).getCodeStatus(oneKeyLoginLiveData, status = nowData)
        }
    }

    fun sendCode(phone: String) {
        startHttp {
            // The call returns the body directly, so no headers are available and nothing is saved
            // by saveToken here.
            val body = this@LoginVm.apiInterface().sendCode(phone)
            body.getCodeStatus(codeLive, status = nowData)
        }
    }

    fun getImUserSig(identifier: String) {
        startHttp(isShowLoading = false) {
            val response = this@LoginVm.apiInterface().getImUserSig(identifier)
            // The identifier is passed as paramsData alongside the result.
            response.body()?.getCodeStatus(
                getImUserSig,
                status = nowData,
                paramsData = identifier
            )
        }
    }

    fun getWxLoginInfo(code: String) {
        startHttp {
            // Both steps run one after the other on the IO dispatcher. postValue is used because
            // the code is off the main thread.
            withContext(Dispatchers.IO) {
                val tokenBean = async { getWxToken(code) }.await()
                // If either field is empty, the block returns and nothing is posted, so observers
                // of wxLoginInfo receive no signal.
                if (tokenBean.access_token.isEmpty() || tokenBean.openid.isEmpty()) {
                    return@withContext
                }
                val wxInfoBean =
                    async { getWxInfo(tokenBean.access_token, tokenBean.openid) }.await()
                // Only a profile whose errcode is 0 reaches wxLoginInfo.
                if (wxInfoBean.errcode == 0) {
                    wxLoginInfo.postValue(wxInfoBean)
                }
            }
        }
    }

    /**
     * Read from the "weltero.wxUrl" system property, falling back to the default. Paths are
     * appended directly, so the value needs a trailing slash.
     */
    private val wxUrl: String by lazy { System.getProperty("weltero.wxUrl") ?: "https://api.weixin.qq.com/" }

    private suspend fun getWxToken(code: String): WxTokenBean {
        // Exchanges the auth code for an access token and openid using grant_type
        // authorization_code.
        val tokenUrl =
            "${wxUrl}sns/oauth2/access_token?appid=WX_APP_ID&secret=WX_APP_SECRET&code=" +
                    code + "&grant_type=authorization_code"
        return apiInterface().getWxToken(tokenUrl)
    }

    private suspend fun getWxInfo(token: String, openId: String): WxInfoBean {
        val userInfoUrl = "${wxUrl}sns/userinfo?access_token=" + token + "&openid=" + openId
        return apiInterface().getWxInfo(userInfoUrl)
    }

    fun loginWx(bean: WxInfoBean) {
        startHttp {
            val jsonObject = JSONObject()
            jsonObject.put("openId", bean.openid)
            val response = this@LoginVm.apiInterface()
                .loginWx(this@LoginVm.retrofits.getRequestBody(jsonObject.toString()))
            saveToken(response.headers())
            (response.body() as RespBody<Any>).apply {
                // String data goes to loginWxRegister, and no fields are stored.
                if (this.data is String) {
                    this.getCodeStatus(loginWxRegister, status = nowData)
                } else {
                    // Data that is not a map is treated as an empty map. Nothing is stored, but
                    // the result is still posted to loginWx.
                    val dataTemp = this.data as? Map<*, *> ?: emptyMap<Any, Any>()
                    if (dataTemp.containsKey("deviceType")) {
                        val deviceType = dataTemp["deviceType"]
                        val actTime = dataTemp["actTime"]
                        LogUtils.i("terry", "${deviceType}__${actTime}")
                        MMkvHelper.put("ACT_TIME", actTime)

                        //用户手机号
                        val phoneNumber = dataTemp["phone"]
                        MMkvHelper.put("user_phone", phoneNumber)
                        // By default Gson reads untyped JSON numbers as Double, so a numeric
                        // deviceType of 2 is stored as "2.0". Any other type becomes empty, which
                        // removes the stored key.
                        val tempDeviceType = when (deviceType) {
                            is String -> deviceType
                            is Double -> deviceType.toString()
                            else -> ""
                        }
                        if (TextUtils.isEmpty(tempDeviceType)) {
                            MMkvHelper.remove("device_Type")
                        } else {
                            MMkvHelper.put("device_Type", tempDeviceType)
                        }
                    }
                    if (dataTemp.containsKey("id")) {
                        val userId = dataTemp["id"]
                        // For example, an id parsed as 123.0 takes the Number branch and becomes
                        // 123L. A missing or non-numeric id becomes 0.
                        val longId = when (userId) {
                            is Long -> userId
                            is Number -> userId.toLong()
                            else -> 0L
                        }
                        setLoginWxId.postValue(longId)
                        MMkvHelper.put("user_id", longId)
                        Log.e("simon", "成功-- ${MMkvHelper.getLong("user_id")}")
                    }

                    this.getCodeStatus(loginWx, status = nowData, loading = loading)

                }
            }
        }
    }

    /**
     * 保存token
     */
    private fun saveToken(headers: Headers) {
        // Header names are matched case-insensitively. A header that is absent leaves the
        // previously stored value in place.
        for (header in headers) {
            if (header.first.equals("Auth-Token", true)) {
                MMkvHelper.put("Auth-Token", header.second)
            }
            if (header.first.equals("Auth-Id", true)) {
                MMkvHelper.put("Auth-Id", header.second)
            }
        }
    }

    fun getVersionNew() {
        startHttp {
            val response = this@LoginVm.apiInterface()
                .getVersionNew(275)
            response.getCodeStatus(updateLive, status = nowData)
        }
    }

    fun getVersion(type: Int, userId: String, butlerId: String, versionCode: String) {
        // Forwards all four arguments as given and runs without the loading flag.
        startHttp(isShowLoading = false) {
            val response = this@LoginVm.apiInterface()
                .getVersion(type, userId, butlerId, versionCode)
            response.getCodeStatus(versionLiveData, status = nowData)
        }
    }
}
