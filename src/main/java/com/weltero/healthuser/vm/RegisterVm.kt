/*
 * Backs a registration screen. It checks the phone, password and inviter input, then builds a JSON
 * registration body, optionally adding WeChat profile data and a locally chosen profile whose
 * avatar is uploaded first. Server results go into LiveData fields that the screen observes.
 * Separate calls send a verification code, look up an organisation name by authorisation code and
 * list that organisation's stores. Each call runs inside BaseVm's startHttp block and passes its
 * response to getCodeStatus together with its own LiveData.
 */
package com.weltero.healthuser.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.MMkvHelper
import com.weltero.common.util.CommonToastUtils
import com.weltero.healthuser.R
import com.weltero.healthuser.model.SimpleInfoBean
import com.weltero.network.model.ImageUploadBean
import com.weltero.network.model.LoginBean
import com.weltero.network.model.MainBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.StoreListBean
import com.weltero.network.model.WxInfoBean
import com.tamsiree.rxkit.RxTool
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.MultipartBody
import org.json.JSONObject

class RegisterVm : BaseVm() {
    
    /**
     * 验证码返回参数
     */
    val codeLive by lazy { MutableLiveData<RespBody<String>>() }

    /**
     * 注册返回的数据
     */
    val registerVm by lazy { MutableLiveData<RespBody<LoginBean>>() }
    
    /**
     * 登录返回的数据
     */
    val mLogin by lazy { MutableLiveData<RespBody<MainBean.User?>>() }

    /**
     * 授权码查询机构返回的数据
     */
    val orgNameLive by lazy { MutableLiveData<RespBody<Any>>() }

    /**
     * 机构下门店列表
     */
    val storeListLive by lazy { MutableLiveData<RespBody<List<StoreListBean>>>() }
    
    /**
     * 发送验证码
     */
    fun sendCode(phone: String) {
        this.startHttp {
            val data = this.apiInterface().sendCode(phone)
            data.getCodeStatus(codeLive, nowData)
        }
    }
    
    /**
     * 注册
     */
    fun register(
        phone: String, code: String, password: String, birthday: String? = null, birthdayType: Int,
        bean /*微信参数*/: WxInfoBean? = null,
        organCode/*授权码*/: String? = null, simple: SimpleInfoBean? = null,
        invitePhone: String? = "", inviteType: String = "", organizationsId: String? = ""
    ) {
        if (phone.isEmpty()) {
            CommonToastUtils.showToast(R.string.please_input_phone)
            return
        }
        
        if (password.isEmpty()) {
            CommonToastUtils.showToast(R.string.please_input_new_pwd)
            return
        }
        
        // Any password shorter than 6 characters is rejected here before a request is made, so an
        // empty one would also stop at this check.
        if (password.length < 6) {
            CommonToastUtils.showToast(R.string.please_input_new_pwd)
            return
        }

        // The inviter phone is optional: null or empty passes. Any other value must be exactly 11
        // characters, so "1380013800" (10 characters) shows the toast and nothing is sent.
        if (!TextUtils.isEmpty(invitePhone) && invitePhone?.length != 11) {
            CommonToastUtils.showToast("请输入正确的邀请人手机号")
            return
        }

        this.startHttp {
            // The request body is built and the upload awaited on the IO dispatcher, not the
            // caller's thread.
            withContext(Dispatchers.IO) {
                val jsonObject = JSONObject()
                jsonObject.put("phone", phone)
                // With Android's JSONObject, putting a null birthday removes the key, so the body
                // has no birthday field at all.
                jsonObject.put("birthday", birthday)
                if (!TextUtils.isEmpty(code)) jsonObject.put("code", code)
                // Only the RxTool.Md5 hash of the password goes into the body, never the plain
                // text.
                jsonObject.put(
                    "password", RxTool.Md5(
                        password
                    )
                )
                // invitePhone is sent only when an inviteType is given and that type is not "3".
                // Type "3" therefore carries no inviter number even when one was entered.
                if (!TextUtils.isEmpty(inviteType)) {
                    jsonObject.put("inviteType", inviteType)
                    if (!TextUtils.equals(inviteType, "3") && !TextUtils.isEmpty(invitePhone)) {
                        jsonObject.put("invitePhone", invitePhone)
                    }
                }
                if (!TextUtils.isEmpty(organizationsId)) jsonObject.put("organizationsId", organizationsId)
                if (bean != null) {
                    jsonObject.put("openId", bean.openid)
                    jsonObject.put("name", bean.nickname)
                    jsonObject.put("avatarUrl", bean.headimgurl)
                    // A WeChat sex value of 0 is sent as 1, and any other value is sent unchanged,
                    // e.g. 2 stays 2.
                    jsonObject.put("sex", if (bean.sex == 0) 1 else bean.sex)
                }
                // This block runs after the WeChat block, so when both are given, its name,
                // avatarUrl and sex replace the WeChat values.
                if (simple != null) {
                    jsonObject.put("name", simple.name)
                    if (simple.avatar.isNotEmpty()) {
                        // upload the local avatar first and send its file id
                        val imageAsync = async { upLoadImage(simple.avatar) }
                        // await suspends until the upload returns, so the register request below
                        // always carries the uploaded file id rather than the local path.
                        jsonObject.put("avatarUrl", imageAsync.await().fileId)
                    }
                    jsonObject.put("sex", simple.sex)
                }
                val systemCall =
                    apiInterface().register(
                        retrofits.getRequestBody(
                            jsonObject.toString()
                        )
                    )
                // When the response has no body, registerVm receives nothing.
                systemCall.body()?.let {
                    it.getCodeStatus(
                        this@RegisterVm.registerVm, nowData
                    )
                }
            }
        }
    }
    
    
    /**
     * Header names are matched by exact case. If a header repeats, the last value read is the one
     * left in MMkv.
     */
    private fun saveToken(headers: Headers) {
        for (header in headers) {
            if ("Auth-Token" == header.first) {
                val v = header.second
                MMkvHelper.put("Auth-Token", v)
            }
            if ("Auth-Id" == header.first) {
                val v = header.second
                MMkvHelper.put("Auth-Id", v)
            }
        }
    }
    
    /**
     * image is a local file path. It is sent as the multipart part named "file", and the
     * response's data field is returned as the upload result.
     */
    suspend fun upLoadImage(image: String): ImageUploadBean {
        val file = File(image)
        val multiPartFileRb = retrofits.getMultiPartFileRb(file)
        val createFormData = MultipartBody.Part.createFormData("file", file.name, multiPartFileRb)
        val uploadImage = apiInterface().uploadImage(createFormData)
        return uploadImage.data
    }

    /**
     * 根据授权码查询存在的机构名字
     */
    fun findOrgNameByAuthCode(code: String) {
        this.startHttp {
            // The result goes to orgNameLive as an untyped payload.
            val orgName = this.apiInterface().findOrgNameByAuthCode(code)
            orgName.getCodeStatus(orgNameLive, nowData)
        }
    }

    /**
     * 查询机构下的门店列表
     */
    fun getStoreListRequest(type: String, obj: String) {
        this.startHttp {
            // type and obj are passed through to getFindOrgList as they are; their meaning is set
            // by the server API.
            val storeList = this.apiInterface().getFindOrgList(type, obj)
            storeList.getCodeStatus(storeListLive, nowData)
        }
    }
}
