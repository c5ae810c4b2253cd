/*
 * Main-screen requests are issued through the API interface, each inside a startHttp block. Most
 * of them pass the response and nowData to getCodeStatus, with one of the lazily created LiveData
 * fields below as the target. The methods differ in three ways: which endpoint they call, whether
 * startHttp gets false, and whether the request body is a JSON string turned into a body by
 * retrofits.getRequestBody. getWelcomeInfo is the exception, because it fills no LiveData and
 * instead writes or clears four welcome keys in MMkvHelper.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.MMkvHelper
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.BindDeviceListBean
import com.weltero.network.model.InviteUserPopBean
import com.weltero.network.model.MqTTBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.SettingBean
import com.weltero.network.model.UnReadMessageBean
import com.weltero.network.model.Update
import com.weltero.network.model.UserEquipmentInformationizationBean
import com.weltero.network.model.VersionBean
import org.json.JSONObject

class MainVm : BaseVm() {

    /**
     * Each LiveData is built on first access through lazy, so a field nobody touches is never
     * created. Each field is the target of exactly one request method below.
     */
    val updateLive by lazy { MutableLiveData<RespBody<Update>>() }
    val readLive by lazy { MutableLiveData<RespBody<Any>>() }
    /**
     * This property shares its name with the getImUserSig function, which Kotlin allows. The
     * property is the LiveData, and the call with a String argument is the request.
     */
    val getImUserSig by lazy { MutableLiveData<RespBody<String>>() }
    val countLive by lazy { MutableLiveData<RespBody<UnReadMessageBean>>() }
    val getUserEquipmentInformationization by lazy { MutableLiveData<RespBody<UserEquipmentInformationizationBean>>() }
    val userObservable by lazy { MutableLiveData<RespBody<SettingBean.User>>() }
    val versionLiveData by lazy { MutableLiveData<RespBody<VersionBean>>() }
    val settingLive by lazy { MutableLiveData<RespBody<SettingBean>>() }
    val mqtt by lazy { MutableLiveData<RespBody<MqTTBean>>() }
    val saveSuccess by lazy { MutableLiveData<RespBody<Long>>() }
    val boundDevices by lazy { MutableLiveData<RespBody<List<BindDeviceListBean>>>() }
    val invitePopupInfoLiveData by lazy { MutableLiveData<RespBody<InviteUserPopBean>>() }

    // 获取所有设备
    fun getBindList(type: Int) {
        startHttp {
            // The type argument is forwarded unchanged, and the resulting device list is handed to
            // getCodeStatus with boundDevices as its target.
            val observable = apiInterface().getBindList(type)
            observable.getCodeStatus(boundDevices, nowData)
        }
    }

    // 保存 体脂体重数据
    fun saveWeight(
        weight: Double,
        resistance: Double,
        sn: String,
        timestamp: String

    ) {
        startHttp {
            // The body combines the current user id from CommonUtils with the caller's reading.
            // The timestamp is sent exactly as the string given, with no parsing or formatting
            // here.
            val json = JSONObject()
            json.put("userId", CommonUtils.getMyUserId())
            json.put("weight", weight)
            json.put("resistance", resistance)
            json.put("sn", sn)
            json.put("timestamp", timestamp)
            val requestBody = retrofits.getRequestBody(json.toString())
            val observable =
                apiInterface().savePbfRecord(requestBody)
            observable.getCodeStatus(saveSuccess, nowData)
        }
    }

    // 获取新版本信息
    fun getVersionNew() {
        startHttp {
            val observable =
                apiInterface().getVersionNew(275)
            observable.getCodeStatus(updateLive, nowData)
        }
    }

    // 获取版本信息
    fun getVersion(
        type: Int,
        userId: String,
        butlerId: String,
        versionCode: String
    ) {
        // This passes false to startHttp, unlike getVersionNew. getMySetting, getMqttInfo,
        // getNotReadCount, getUserEquipmentInformationizationRequest, getInvitePopupInfo and
        // getWelcomeInfo pass false as well.
        startHttp(false) {
            val observable =
                apiInterface().getVersion(
                    type,
                    userId,
                    butlerId,
                    versionCode
                )
            observable.getCodeStatus(versionLiveData, nowData)

        }
    }

    // 已阅读提醒
    fun readMsg(id: String) {
        startHttp {
            // The id is wrapped as a one-key JSON object {"id": id} before it becomes the request
            // body.
            val observable = apiInterface().readMsg(retrofits.getRequestBody(JSONObject().put("id", id).toString()))
            observable.getCodeStatus(readLive, nowData)
        }
    }

    /**
     * 获取我的设置
     */
    fun getMySetting() {
        startHttp(false) {
            val observable = apiInterface().getMySetting()
            observable.getCodeStatus(settingLive, nowData)
        }
    }

    /**
     * 获取IM用户签名
     */
    fun getImUserSig(identifier: String) {
        startHttp {
            // call only holds identifier, so that it can be passed to getCodeStatus as paramsData
            // alongside the result.
            val call = identifier
            val observable = apiInterface().getImUserSig(identifier)
            val response = observable
            // This endpoint returns a response wrapper, so its body is unwrapped first. If body()
            // is null, the safe call skips getCodeStatus and the getImUserSig LiveData receives
            // nothing.
            response.body()?.getCodeStatus(
                getImUserSig, nowData, paramsData = call
            )
        }
    }

    /**
     * 获取mqtt信息
     */
    fun getMqttInfo() {
        startHttp(false) {
            val observable = apiInterface().getMqttInfo()
            observable.getCodeStatus(mqtt, nowData)
        }
    }

    /**
     * 获取消息未读数量
     */
    fun getNotReadCount() {
        startHttp(false) {
            val observable = apiInterface().getNotReadCount()
            observable.getCodeStatus(countLive, nowData)
        }
    }

    // 用户绑定设备详情
    fun getUserEquipmentInformationizationRequest(userId: String) {
        startHttp(false) {
            // The user id is sent under the key id, not userId.
            val observable = apiInterface().getUserEquipmentInformationization(retrofits.getRequestBody(JSONObject().put("id", userId).toString()))
            observable.getCodeStatus(getUserEquipmentInformationization, nowData)
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserDetailById(userId: String) {
        startHttp {
            val observable = apiInterface().getUserDetailById(userId)
            observable.getCodeStatus(userObservable, nowData)
        }
    }

    // 获取邀请用户弹窗
    fun getInvitePopupInfo() {
        startHttp(false) {
            val observable = apiInterface().getInvitePopupInfo()
            observable.getCodeStatus(invitePopupInfoLiveData, nowData)
        }
    }

    // 获取配置的欢迎页
    fun getWelcomeInfo( id:String) {
        startHttp(false){
            val response = apiInterface().getWelconmInfo(id)
            // Only a code of 0 changes the stored values. Any other code leaves all four keys
            // exactly as they were.
            if (response.code == 0) {
                response.data?.let {
                    // Each of the four fields follows the same rule: a non-empty value is stored
                    // and an empty one removes its key, so no old value outlives a successful
                    // reply. For example, welcomeWords "" with a logUrl set removes welcome_desc
                    // and stores welcome_img.
                    if (it.welcomeWords.isNotEmpty()) {
                        MMkvHelper.put("welcome_desc", it.welcomeWords)
                    } else {
                        MMkvHelper.remove("welcome_desc")
                    }
                    if (it.logUrl.isNotEmpty()){
                        MMkvHelper.put("welcome_img", it.logUrl)
                    }else{
                        MMkvHelper.remove("welcome_img")
                    }
                    if (it.id.isNotEmpty()){
                        MMkvHelper.put("organ_id", it.id)

                    }else{
                        MMkvHelper.remove("organ_id")
                    }
                    if (it.adImgUrl.isNotEmpty()){
                        MMkvHelper.put("welcome_bg", it.adImgUrl)

                    }else{
                        MMkvHelper.remove("welcome_bg")
                    }

                } ?: run {
                    // With code 0 but no data, every welcome key that exists is removed, and each
                    // contains check limits the remove to keys actually present.
                    if(MMkvHelper.contains("welcome_desc")) {
                        MMkvHelper.remove("welcome_desc")
                    }
                    if(MMkvHelper.contains("welcome_img")) {
                        MMkvHelper.remove("welcome_img")
                    }
                    if(MMkvHelper.contains("organ_id")) {
                        MMkvHelper.remove("organ_id")
                    }
                    if(MMkvHelper.contains("welcome_bg")) {
                        MMkvHelper.remove("welcome_bg")
                    }
                }
            }
        }
    }
}
