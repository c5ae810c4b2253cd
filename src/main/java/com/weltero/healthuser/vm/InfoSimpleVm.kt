/*
 * A view model that logs a user in, fetches an IM signature, submits profile details with an
 * optional avatar and checks for a new app version. Each public method runs its request inside
 * startHttp and hands the response to getCodeStatus together with one of the four LiveData fields,
 * which the UI observes. Login also stores the Auth-Token and Auth-Id response headers through
 * MMkvHelper before handing over its response. Submit uploads the avatar first and then puts the
 * returned url into the profile request.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.MMkvHelper
import com.weltero.common.util.CommonToastUtils
import com.weltero.network.model.ImageUploadBean
import com.weltero.network.model.LoginBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.SettingBean
import com.weltero.network.model.VersionBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import okhttp3.Headers
import okhttp3.MultipartBody
import org.json.JSONObject
import java.io.File

/**
 * 添加档案
 * */
class InfoSimpleVm : BaseVm() {

    //更新个人信息
    val setBasic: MutableLiveData<RespBody<SettingBean.User>> by lazy { MutableLiveData() }

    //登录
    val mLogin: MutableLiveData<RespBody<LoginBean>> by lazy { MutableLiveData() }

    //获取IM的sig
    val getImUserSig: MutableLiveData<RespBody<String>> by lazy { MutableLiveData() }

    //获取更新
    val versionLiveData: MutableLiveData<RespBody<VersionBean>> by lazy { MutableLiveData() }

    fun login(account: String?, pwd: String?) {
        startHttp {
            val json = JSONObject()
            json.put("phone", account)
            json.put("userPwd", pwd)
            val requestBody = retrofits.getRequestBody(json.toString())
            val apiRsp = apiInterface().login(requestBody)
            apiRsp.body()?.apply {
                // When the body carries code 500, only its msg is shown as a toast and the block
                // returns, so no token is saved and mLogin receives nothing.
                if (code == 500) {
                    msg?.let { CommonToastUtils.showToast(it) }
                    return@startHttp
                }
            }
            saveToken(apiRsp.headers())
            apiRsp.body()!!.getCodeStatus(mLogin, status = nowData, loading = loading)
        }
    }

    private fun saveToken(headers: Headers) {
        // Header names must match exactly, including case. If a header repeats, the later value
        // overwrites the earlier one.
        headers.forEach {
            if ("Auth-Token" == it.first) {
                MMkvHelper.put("Auth-Token", it.second)
            }
            if ("Auth-Id" == it.first) {
                MMkvHelper.put("Auth-Id", it.second)
            }
        }

    }

    fun getImUserSig(identifier: String) {
        startHttp {
            val apiRsp = apiInterface().getImUserSig(identifier)
            apiRsp.body()?.apply {
                getCodeStatus(getImUserSig, nowData, paramsData = identifier)
            }
        }
    }

    /**
     * path: 头像图片路径，为空时不上传图片
    name: 姓名
    sex: 性别
    birthDaytype: 生日类型
    birthDay: 生日
     */
    fun submit(path: String, name: String?, sex: String, birthDaytype: String, birthDay: String) {
        startHttp {
            coroutineScope {
                // 有图片时先上传，拿到返回的地址再提交资料
                var fileId = ""
                // An empty path skips the upload. If the upload returns no data or no url, fileId
                // stays empty and the profile is still submitted, without an avatar.
                if (path.isNotEmpty()) {
                    fileId = uploadImage(path)?.url ?: ""
                }
                // Because await follows async at once, the profile request starts only after the
                // image upload has finished, and submit suspends until the profile request
                // completes.
                val upload = async { uploadInfo(name, sex, fileId, birthDaytype, birthDay) }
                upload.await()
            }
        }
    }

    /**
     * 提交
     */
    private suspend fun uploadInfo(
        name: String?,
        sex: String,
        fileId: String? = "",
        birthdayType: String,
        birthDay: String
    ): RespBody<SettingBean.User> {
        val json = JSONObject()
        json.put("name", name)
        json.put("sex", sex)
        json.put("birthday", birthDay)
        json.put("birthdayType", birthdayType)
        // The avatarUrl key is left out entirely when there is no uploaded image url.
        if (!fileId.isNullOrEmpty()) {
            json.put("avatarUrl", fileId)
        }
        val requestBody = retrofits.getRequestBody(json.toString())
        val apiRsp = apiInterface().setUpdateUserTwo(requestBody)
        apiRsp.getCodeStatus(setBasic, nowData)
        return apiRsp
    }

    /**
     * 上传图片
     */
    private suspend fun uploadImage(path: String): ImageUploadBean? {
        val file = File(path)
        val body = MultipartBody.Part.createFormData(
            "file",
            file.name,
            retrofits.getMultiPartFileRb(file)
        )
        val apiRsp = apiInterface().uploadImage(body)
        // The response code is not checked here. A missing data field becomes null, which submit
        // turns into an empty fileId.
        return apiRsp.data
    }

    fun getVersion(type: Int, userId: String, butlerId: String, versionCode: String) {
        startHttp(false) {
            val apiRsp = apiInterface().getVersion(type, userId, butlerId, versionCode)
            apiRsp.getCodeStatus(versionLiveData, nowData)
        }
    }
}
