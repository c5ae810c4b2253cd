/*
 * A view model that issues settings-screen network requests and publishes each response into its
 * own LiveData. Each method runs one call inside startHttp from BaseVm. When the endpoint takes a
 * body, the method builds it as a JSON string through retrofits.getRequestBody. It then passes the
 * response, a target LiveData and nowData to getCodeStatus. Screens observe the matching field and
 * then call the method. No call depends on another, so they can run in any order.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.AllPlanTotalBean
import com.weltero.network.model.DaySignBean
import com.weltero.network.model.DynamicGlucometerAuthorizationStatusBean
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.FindLocationSwitchBean
import com.weltero.network.model.InterestServiceListBean
import com.weltero.network.model.KeeperBean
import com.weltero.network.model.LastIntegralBean
import com.weltero.network.model.ProgrammeBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.ScoreBean
import com.weltero.network.model.SettingBean
import com.weltero.network.model.UnReadMessageBean
import com.weltero.network.model.Update
import com.weltero.network.model.UserEquipmentInformationizationBean
import com.weltero.network.model.VipGradeInfoBean
import org.json.JSONObject

class SettingVm : BaseVm() {

    /**
     * Each field is created lazily on first access, and each receives responses from exactly one
     * request method below. Observing a field before its request has run therefore only creates an
     * empty LiveData.
     */
    val unbindLive by lazy { MutableLiveData<RespBody<String>>() }
    val destLive by lazy { MutableLiveData<RespBody<Any>>() }
    val lookLocationLive by lazy { MutableLiveData<RespBody<Any>>() }
    val signLive by lazy { MutableLiveData<RespBody<Any>>() }
    val countLive by lazy { MutableLiveData<RespBody<UnReadMessageBean>>() }
    val settingLive by lazy { MutableLiveData<RespBody<SettingBean>>() }
    val scoreLive by lazy { MutableLiveData<RespBody<ScoreBean>>() }
    val progLive by lazy { MutableLiveData<RespBody<List<ProgrammeBean>>>() }
    val familyLive by lazy { MutableLiveData<RespBody<List<FamilyBean>>>() }
    val deviceInfo by lazy { MutableLiveData<RespBody<UserEquipmentInformationizationBean>>() }
    val inviteCountLive by lazy { MutableLiveData<RespBody<String>>() }
    val findLocationSwitchBeanData by lazy { MutableLiveData<RespBody<FindLocationSwitchBean>>() }
    val allPlanTotalBeanData by lazy { MutableLiveData<RespBody<AllPlanTotalBean>>() }
    val getUserEquipmentInformationization by lazy { MutableLiveData<RespBody<UserEquipmentInformationizationBean>>() }
    val dynamicGlucometerAuthorizationStatus by lazy { MutableLiveData<RespBody<DynamicGlucometerAuthorizationStatusBean>>() }
    val updateLive by lazy { MutableLiveData<RespBody<Update>>() }
    val cartNumLiveData by lazy { MutableLiveData<RespBody<Int>>() }
    val daySignLiveData by lazy { MutableLiveData<RespBody<DaySignBean>>() }
    val lastIntegralTransLiveData by lazy { MutableLiveData<RespBody<LastIntegralBean>>() }
    val interestCodeListLive by lazy { MutableLiveData<RespBody<InterestServiceListBean>>() }
    val keeperLive by lazy { MutableLiveData<RespBody<List<KeeperBean>>>() }
    val vipGradeLive by lazy { MutableLiveData<RespBody<VipGradeInfoBean>>() }
    /**
     * Sends type fixed at 1 with the given id, and posts the list result to progLive.
     */
    fun getNesProg(id: String) {
        startHttp(false) {
            apiInterface().getProg(retrofits.getRequestBody(JSONObject().put("type", 1).put("id", id).toString())).getCodeStatus(progLive, nowData)
        }
    }

    /**
     * Only pageNum is required. For example, getScore(2) sends pageSize 20 and pageNum 2 and
     * passes false as isShowDialog to startHttp.
     */
    fun getScore(pageNum: Int, pageSize: Int = 20, isShowDialog: Boolean = false) {
        startHttp(isShowDialog) {
            apiInterface().getScore(retrofits.getRequestBody(JSONObject().put("pageSize", pageSize).put("pageNum", pageNum).toString())).getCodeStatus(scoreLive, nowData)
        }
    }

    /**
     * Posts to daySignLiveData, which is separate from signLive. sign() calls a different
     * endpoint, sign rather than daySign.
     */
    fun daySign() {
        startHttp(false) {
            apiInterface().daySign().getCodeStatus(daySignLiveData, nowData)
        }
    }

    /**
     * This is the only method that does not route its response through getCodeStatus. No LiveData
     * here reports the logout outcome.
     */
    fun logOut() {
        startHttp {
            apiInterface().logOut()
        }
    }

    fun getMySetting() {
        startHttp(false) {
            apiInterface().getMySetting().getCodeStatus(settingLive, nowData)
        }
    }

    fun unBind() {
        startHttp {
            apiInterface().unBindDev().getCodeStatus(unbindLive, nowData)
        }
    }

    /**
     * Posts the result of the locationSwitch endpoint to lookLocationLive. The body carries
     * userId, type and content unchanged.
     */
    fun sendLookLocationCmd(userId: String, type: Int, content: String) {
        startHttp {
            val json = JSONObject().put("userId", userId).put("type", type).put("content", content)
            apiInterface().locationSwitch(retrofits.getRequestBody(json.toString())).getCodeStatus(lookLocationLive, nowData)
        }
    }

    /**
     * The Long id goes into the path as its decimal text, so 42L is sent as "42".
     */
    fun deleteHistoryDevice(id: Long) {
        startHttp {
            apiInterface().deleteHistoryDevice(id.toString()).getCodeStatus(destLive, nowData)
        }
    }

    fun sign() {
        startHttp {
            apiInterface().sign().getCodeStatus(signLive, nowData)
        }
    }

    fun getNotReadCount() {
        startHttp(false) {
            apiInterface().getNotReadCount().getCodeStatus(countLive, nowData)
        }
    }

    /**
     * The request body is an empty JSON object, "{}", so the family list is not filtered by any
     * parameter sent from here.
     */
    fun getMyFamilyList() {
        startHttp(false) {
            val json = JSONObject()
            apiInterface().getMyFamily(retrofits.getRequestBody(json.toString())).getCodeStatus(familyLive, nowData)
        }
    }

    /**
     * Uses the same endpoint and the same body as getUserEquipmentInformationizationRequest. This
     * version passes true to startHttp and posts to deviceInfo instead, so observers of one field
     * do not see the other's results.
     */
    fun getUserDeviceInfo(userId: String){
        startHttp(true) {
            apiInterface().getUserEquipmentInformationization(retrofits.getRequestBody(JSONObject().put("id", userId).toString())).getCodeStatus(deviceInfo, nowData)
        }
    }

    fun getInviteCountRequest(id: String) {
        startHttp(false) {
            apiInterface().getInviteCount(retrofits.getRequestBody(JSONObject().put("id", id).toString())).getCodeStatus(inviteCountLive, nowData)
        }
    }

    fun findLocationSwitch(userId: String)
    {
        startHttp(false) {
            apiInterface().findLocationSwitch(retrofits.getRequestBody(JSONObject().put("userId", userId).toString())).getCodeStatus(findLocationSwitchBeanData, nowData)
        }
    }

    /**
     * The second argument is always the literal "1". Only userId varies between calls.
     */
    fun getAllPlanTotal(userId:String){
        startHttp(false) {
            apiInterface().getAllPlanTotal(userId, "1").getCodeStatus(allPlanTotalBeanData, nowData)
        }
    }

   fun shopCartProdCount(userId: String) {
       startHttp(false) {
           apiInterface().shopCartProdCount().getCodeStatus(cartNumLiveData, nowData)
       }
   }

    /**
     * Calls the same endpoint as getUserDeviceInfo but passes false to startHttp. The result goes
     * to the getUserEquipmentInformationization field.
     */
    fun  getUserEquipmentInformationizationRequest(userId: String){
        startHttp(false) {
            apiInterface().getUserEquipmentInformationization(retrofits.getRequestBody(JSONObject().put("id", userId).toString()))
                .getCodeStatus(getUserEquipmentInformationization, nowData)
        }
    }

    fun getDynamicGlucometerAuthorizationStatusRequest(userId: String){
        startHttp(false) {
            apiInterface().getDynamicGlucometerAuthorizationStatus(userId)
                .getCodeStatus(dynamicGlucometerAuthorizationStatus,nowData)
        }
    }

    /**
     * The Int is forwarded as is, despite the parameter's name, and the reply is posted to
     * updateLive.
     */
    fun getVersionNew(versionName: Int) {
        startHttp(false) {
            apiInterface().getVersionNew(versionName).getCodeStatus(updateLive,nowData)
        }
    }

    fun findLastIntegralTrans() {
        startHttp(false) {
            apiInterface().findLastIntegralTrans().getCodeStatus(lastIntegralTransLiveData, nowData)
        }
    }

    fun userInterestList() {
        startHttp {
            apiInterface().userInterestList().getCodeStatus(interestCodeListLive, nowData)
        }
    }

    /**
     * Always requests with the argument "0" and posts the list to keeperLive.
     */
    fun getKeeper() {
        startHttp(false) {
            apiInterface().getSteward("0").getCodeStatus(keeperLive, nowData)
        }
    }

    fun getUserLevelInfo() {
        startHttp(false) {
            apiInterface().getUserLevelInfo().getCodeStatus(vipGradeLive, nowData)
        }
    }
}
