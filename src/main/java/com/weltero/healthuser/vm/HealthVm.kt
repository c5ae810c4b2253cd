/*
 * Fetches and uploads a user's health data through `apiInterface()` and hands each response to the
 * screen layer through `MutableLiveData` holders. Almost every public method wraps one request in
 * `startHttp`, and `getCodeStatus` routes the response into the holder that belongs to that
 * request. The five-array `uploadAllInfo` is different: it runs its uploads one after another on
 * the IO dispatcher and posts only their response codes, as a map. `get24HourReportInfo` rewrites
 * the blood-pressure entries of the report before publishing it. `getWelcomeInfo` publishes
 * nothing and writes its results to `MMkvHelper` instead.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.vm.BaseVm
import com.weltero.common.MMkvHelper
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.BannerBean
import com.weltero.network.model.BindDeviceListBean
import com.weltero.network.model.CountReportBean
import com.weltero.network.model.DkBean
import com.weltero.network.model.DynamicGlucometerAuthorizationStatusBean
import com.weltero.network.model.DynamicGlucometerReport
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.FindLocationSwitchBean
import com.weltero.network.model.HealthTestBean
import com.weltero.network.model.MainBean
import com.weltero.network.model.MessageBean
import com.weltero.network.model.MqTTBean
import com.weltero.network.model.NotAccepted
import com.weltero.network.model.OneCardCheckServerBean
import com.weltero.network.model.OneCardServerBean
import com.weltero.network.model.RankBean
import com.weltero.network.model.ReportBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.SettingBean
import com.weltero.network.model.TipsBean
import com.weltero.network.model.VersionBean
import com.weltero.network.model.WelcomeBean
import com.weltero.network.model.XTangInfoBean
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import com.weltero.healthuser.vm.checkService as checkServiceBody
import com.weltero.healthuser.vm.findLocationSwitch as findLocationSwitchBody
import com.weltero.healthuser.vm.getHealthEquityList as getHealthEquityListBody
import com.weltero.healthuser.vm.getHealthManageListRequest as getHealthManageListRequestBody
import com.weltero.healthuser.vm.getHmAppMenuList as getHmAppMenuListBody
import com.weltero.healthuser.vm.volunteerApplyList as volunteerApplyListBody

class HealthVm : BaseVm() {

    /**
     * Each holder is created lazily on first access; this one is set only by
     * `get24HourReportInfo`.
     */
    val infoLive by lazy { MutableLiveData<RespBody<ReportBean>>() }

    /**
     * Posted by the five-array `uploadAllInfo`, with keys "lv", "yang", "xy", "back" and "breath"
     * mapped to the codes from `uploadRate`, `uploadSo`, `uploadDbp`, `uploadTemp` and
     * `uploadResp`.
     */
    val allDataInfo by lazy { MutableLiveData<Map<String, Any>>() }

    val settingLive by lazy { MutableLiveData<RespBody<SettingBean>>() }

    val mqtt by lazy { MutableLiveData<RespBody<MqTTBean>>() }

    //上传 呼吸率 血氧 血压 脉率 体温(公共参数)
    val uploadInfo by lazy { MutableLiveData<String>() }

    //睡眠
    val uploadSleep by lazy { MutableLiveData<RespBody<String>>() }

    //计步
    val uploadStep by lazy { MutableLiveData<RespBody<String>>() }

    //批量上传
    val uploadMultiple by lazy { MutableLiveData<RespBody<NotAccepted>>() }

    //手表数据
    val allData by lazy { MutableLiveData<RespBody<MainBean>>() }

    val familyLive by lazy { MutableLiveData<RespBody<List<FamilyBean>>>() }

    val xtInfo by lazy { MutableLiveData<RespBody<XTangInfoBean>>() }

    val tipsLive by lazy { MutableLiveData<RespBody<List<TipsBean>>>() }

    val dkInfo by lazy { MutableLiveData<RespBody<DkBean>>() }

    val rankLive by lazy { MutableLiveData<RespBody<RankBean>>() }

    val bannerLive by lazy { MutableLiveData<RespBody<List<BannerBean>>>() }
    val warningMsgLive by lazy { MutableLiveData<RespBody<MessageBean>>() }
    val readLive by lazy { MutableLiveData<RespBody<Any>>() }

    /**
     * The lazy initializer is a package-level value from this package rather than an inline
     * lambda; the same holds for the group of holders further down.
     */
    val saveSuccess by lazy(com.weltero.healthuser.vm.saveSuccess)
    val boundDevices by lazy { MutableLiveData<RespBody<List<BindDeviceListBean>>>() }
    val findLocationSwitchBeanData by lazy { MutableLiveData<RespBody<FindLocationSwitchBean>>() }
    val healthTestStatisticsLive by lazy { MutableLiveData<RespBody<List<HealthTestBean>>>() }
    val countReportLive by lazy { MutableLiveData<RespBody<CountReportBean>>() }

    val checkServerObservable by lazy { MutableLiveData<RespBody<OneCardCheckServerBean>>() }
    val oneCardServerBeanObservable by lazy { MutableLiveData<RespBody<OneCardServerBean>>() }

    val dynamicGlucometerAuthorizationStatus by lazy { MutableLiveData<RespBody<DynamicGlucometerAuthorizationStatusBean>>() }
    val getDynamicGlucometerReportLive by lazy { MutableLiveData<RespBody<List<DynamicGlucometerReport>>>() }

    val versionLiveData by lazy { MutableLiveData<RespBody<VersionBean>>() }

    val appMenuListLiveData by lazy(com.weltero.healthuser.vm.appMenuListLiveData)
    val babyFileMessageListLive by lazy(com.weltero.healthuser.vm.babyFileMessageListLive)
    val expireReminderLiveData by lazy(com.weltero.healthuser.vm.expireReminderLiveData)
    val getBloodSugarStandardValueLiveData by lazy(com.weltero.healthuser.vm.getBloodSugarStandardValueLiveData)
    val healthEquityListLiveData by lazy(com.weltero.healthuser.vm.healthEquityListLiveData)
    val healthManageListDataLive by lazy(com.weltero.healthuser.vm.healthManageListDataLive)
    val newAppMenuListLiveData by lazy(com.weltero.healthuser.vm.newAppMenuListLiveData)
    val sanZheUrlBeanLiveData by lazy(com.weltero.healthuser.vm.sanZheUrlBeanLiveData)
    val volunteerApplyListLiveData by lazy(com.weltero.healthuser.vm.volunteerApplyListLiveData)

    /**
     * Passes the block as `startHttp`'s `http` argument and leaves its other parameters at their
     * defaults.
     */
    fun launchOnUI(block: suspend () -> Unit) = startHttp(http = block)

    fun getBindList(type: Int) = startHttp {
        // The `type` filter goes to the server unchanged, and the list is delivered to
        // `boundDevices`.
        apiInterface().getBindList(type).getCodeStatus(boundDevices, nowData)
    }

    fun saveWeight(weight: Double, resistance: Double, sn: String) = saveWeightLambda(this, weight, resistance, sn)

    fun uploadAllInfo(
        arrayXl: JSONArray,
        arrayXya: JSONArray,
        arrayXy: JSONArray,
        arrayTemp: JSONArray,
        arrayBreath: JSONArray
    ) {
        // The handler is empty, so if one upload throws, the coroutine ends there: the later
        // uploads are skipped and no map is posted.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            withContext(Dispatchers.IO) {
                // Zero stands for an array that was not sent, so in the posted map it looks the
                // same as a server reply with code 0.
                var uploadXL = 0
                var uploadXya = 0
                var uploadXY = 0
                var uploadTemp = 0
                var uploadBreath = 0
                // Empty arrays are skipped. The others are uploaded in a fixed order, and each
                // call waits for the previous one to finish.
                if (arrayXl.length() > 0) {
                    uploadXL = uploadRate(arrayXl)
                }
                if (arrayXya.length() > 0) {
                    uploadXya = uploadSo(arrayXya)
                }
                if (arrayXy.length() > 0) {
                    uploadXY = uploadDbp(arrayXy)
                }
                if (arrayTemp.length() > 0) {
                    uploadTemp = uploadTemp(arrayTemp)
                }
                if (arrayBreath.length() > 0) {
                    uploadBreath = uploadResp(arrayBreath)
                }
                // The map is built only after all five uploads have returned, and it always
                // contains all five keys.
                withContext(Dispatchers.Main) {
                    val map = mapOf<String, Any>(
                        "lv" to uploadXL,
                        "yang" to uploadXya,
                        "xy" to uploadXY,
                        "back" to uploadTemp,
                        "breath" to uploadBreath
                    )
                    allDataInfo.postValue(map)
                }
            }
        }
    }

    /**
     * The inner call has one argument, so it resolves to a different `getAllInfo` overload, not to
     * this method.
     */
    fun getAllInfo(id: String, isSHowDialog: Boolean) = startHttp(isSHowDialog) {
        getAllInfo(id)
    }

    fun getBanners(id: String?) = startHttp(false) {
        // A null id is sent as an empty string.
        apiInterface().getBanners(id.orEmpty()).getCodeStatus(bannerLive, nowData)
    }

    fun getTips() = startHttp(false) {
        apiInterface().getTips().getCodeStatus(tipsLive, nowData)
    }

    fun getDkInfo(isShowLoading: Boolean = true, userId: String) = startHttp(isShowLoading) {
        apiInterface().getDkInfo(userId).getCodeStatus(dkInfo, nowData)
    }

    fun getRank(type: Int, isShowLoading: Boolean = false) = startHttp(isShowLoading) {
        // The numeric rank type is sent as a string.
        apiInterface().getRankList(type.toString()).getCodeStatus(rankLive, nowData)
    }

    fun get24HourReportInfo(
        id: String = "",
        isShowLoading: Boolean = true
    ) = startHttp(isShowLoading) {
        // The request body is `{"id": id}`; with the default argument it is `{"id": ""}`.
        val header = apiInterface().get24HourReportInfo(retrofits.getRequestBody(JSONObject().put("id", id).toString()))
        // `header` can be null. Then the comparison is false and `infoLive` is set to null by the
        // else branch.
        if (header?.code == 0) {
            val data = header.data
            // Only a report with `watchIsUpgrade` 0 and `repairNum` "0" is changed; every other
            // case publishes `header` as it came.
            when {
                data?.all == null -> {
                    infoLive.value = header
                }
                data.all?.watchIsUpgrade == 0 -> {
                    if (data.all?.repairNum == "0") {
                        if (data.all?.sbpAndDbp.isNullOrEmpty()) {
                            // With no blood-pressure entries, a new `RespBody` carries a fixed
                            // message, the report's `bloodPressureCode` (0 if null) as the code,
                            // and the untouched data.
                            infoLive.value = RespBody(
                                msg = "血压需要等待手表测量",
                                code = data.all?.bloodPressureCode ?: 0,
                                data = data
                            )
                        } else {
                            // Keeps the entries whose `desc` is non-empty. A null `desc` throws at
                            // `!!`.
                            val descList = data.all?.sbpAndDbp?.filter {
                                it.desc!!.isNotEmpty()
                            }
                            // If no entry has a description, the original list is kept rather than
                            // being replaced by an empty one.
                            if (!descList.isNullOrEmpty()) {
                                header.data?.all?.sbpAndDbp = descList as MutableList<ReportBean.All.SbpAndDbp>?
                            }
                            // Filters the list as it stands after the `desc` step, keeping entries
                            // with a non-empty `startTimeStr`; that field is then overwritten from
                            // `time`.
                            val collect = header.data?.all?.sbpAndDbp?.filter {
                                it.startTimeStr!!.isNotEmpty()
                            }
                            // time 为秒或毫秒时间戳
                            collect?.forEach {
                                // A 10-digit `time` is taken as seconds, anything else as
                                // milliseconds. For example, "1700000000" is formatted directly,
                                // while "1700000000123" is divided by 1000 to 1700000000 first.
                                if (it.time!!.length == 10) {
                                    it.startTimeStr = getTime(it.time!!)
                                } else {
                                    it.startTimeStr = getTime((it.time!!.toLong() / 1000).toString())
                                }
                                // `endTime` has no length check and is always treated as seconds.
                                it.endTimeStr = getTime(it.endTime.toString())
                            }
                            // As with the `desc` filter, an empty result leaves the earlier list
                            // in place. The kept entries are the same objects, so their rewritten
                            // times are already in `header`.
                            if (!collect.isNullOrEmpty()) {
                                header.data?.all?.sbpAndDbp = collect as MutableList<ReportBean.All.SbpAndDbp>?
                            }
                            infoLive.value = header
                        }
                    } else {
                        infoLive.value = header
                    }
                }
                else -> {
                    infoLive.value = header
                }
            }
        } else {
            infoLive.value = header
        }
    }

    /**
     * Multiplies a seconds string by 1000 and formats the result in the device's default locale
     * and time zone. The pattern begins with a space, so the text does too, and a non-numeric
     * input throws `NumberFormatException`.
     */
    private fun getTime(times: String): String {
        val timesamp = (times.toLong() * 1000)
        val sdf = SimpleDateFormat(" yyyy-MM-dd HH:mm")
        val result = RxTimeTool.milliseconds2String(timesamp, sdf)
        return result
    }

    //上传 脉率
    internal suspend fun uploadRate(array: JSONArray): Int {
        // Each of these helpers sends the array as the JSON request body and returns only the
        // response code, for the five-array `uploadAllInfo`.
        return apiInterface().uploadRate(retrofits.getRequestBody(array.toString())).code
    }

    //上传 血压
    internal suspend fun uploadDbp(array: JSONArray): Int {
        return apiInterface().uploadDbp(retrofits.getRequestBody(array.toString())).code
    }

    //上传 血氧
    internal suspend fun uploadSo(array: JSONArray): Int {
        return apiInterface().uploadSo(retrofits.getRequestBody(array.toString())).code
    }

    //上传 体温
    internal suspend fun uploadTemp(array: JSONArray): Int {
        return apiInterface().uploadTemp(retrofits.getRequestBody(array.toString())).code
    }

    //上传 呼吸率
    internal suspend fun uploadResp(array: JSONArray): Int {
        return apiInterface().uploadResp(retrofits.getRequestBody(array.toString())).code
    }

    //上传睡眠 旧
    fun uploadSleepOld(array: JSONArray) = startHttp(false) {
        // Both sleep uploads report to `uploadSleep`, so an observer cannot tell which of them
        // produced a result.
        apiInterface().uploadSleepOld(retrofits.getRequestBody(array.toString())).getCodeStatus(uploadSleep, nowData)
    }

    //上传睡眠
    fun uploadSleep(array: JSONArray) = startHttp(false) {
        apiInterface().uploadSleep(retrofits.getRequestBody(array.toString())).getCodeStatus(uploadSleep, nowData)
    }

    //上传计步
    fun uploadStep(array: JSONArray) = startHttp(false) {
        apiInterface().uploadStep(retrofits.getRequestBody(array.toString())).getCodeStatus(uploadStep, nowData)
    }

    //获取双糖在线人数
    fun getXtInfo(userId: String, isShowLoading: Boolean = true) = startHttp(isShowLoading) {
        // The `isShowLoading` flag is passed as `startHttp`'s first argument.
        apiInterface().getXtInfo(userId).getCodeStatus(xtInfo, nowData)
    }

    //获取参数设置
    fun getMySetting() = startHttp(false) {
        // The settings request takes no parameters, and its result goes to `settingLive`.
        apiInterface().getMySetting().getCodeStatus(settingLive, nowData)
    }

    //一起上传
    fun uploadAllInfo(array: JSONArray) = startHttp(false) {
        // This one-array overload sends everything in a single request and delivers the full
        // response to `uploadMultiple`.
        apiInterface().uploadAllInfo(retrofits.getRequestBody(array.toString())).getCodeStatus(uploadMultiple, nowData)
    }

    //手表上传
    fun uploadWatchTest() = startHttp(false) {
        // Sends a fixed one-element array through the same endpoint as `uploadAllInfo(array)`. The
        // response is stored in a local and not published to any holder.
        val body = apiInterface().uploadAllInfo(retrofits.getRequestBody("[{\"heartValue\":74,\"hrvValue\":37,\"cvrrValue\":3,\"stepValue\":4042,\"sbpValue\":71,\"bodyFatFloatValue\":0,\"ooValue\":98,\"bodyFatIntValue\":0,\"tempIntValue\":35,\"tempFloatValue\":5,\"startTime\":1665676213,\"dbpValue\":108,\"respiratoryRateValue\":15,\"original\":\"{code=0, data=[{heartValue=74, hrvValue=37, cvrrValue=3, stepValue=4042, DBPValue=71, bodyFatFloatValue=0, OOValue=98, bodyFatIntValue=0, tempIntValue=35, tempFloatValue=5, startTime=1665676213000, SBPValue=108, respiratoryRateValue=15}], dataType=1289}\"}]"))
    }


    fun getMqttInfo() = startHttp(false) {
        // The MQTT information is delivered to `mqtt`.
        apiInterface().getMqttInfo().getCodeStatus(mqtt, nowData)
    }

    fun getMyFamilyList() = startHttp(false) {
        // The family request sends an empty JSON object as its body.
        val jsonObject = JSONObject()
        apiInterface().getMyFamily(retrofits.getRequestBody(jsonObject.toString())).getCodeStatus(familyLive, nowData)
    }

    //获取欢迎页信息并缓存
    fun getWelcomeInfo(id: String) = startHttp(false) {
        // Nothing here is published; if the code is not 0, the cached welcome values stay as they
        // are.
        val body = apiInterface().getWelconmInfo(id)
        if (body.code == 0) {
            if (body.data != null) {
                // Each of the four fields either writes its `MMkvHelper` key or removes it, so a
                // field the server leaves empty clears any value cached from an earlier response.
                val data = body.data as WelcomeBean
                if (!data.welcomeWords.isNullOrEmpty()) {
                    MMkvHelper.put("welcome_desc", data.welcomeWords)
                } else {
                    MMkvHelper.remove("welcome_desc")
                }
                if (!data.logUrl.isNullOrEmpty()) {
                    MMkvHelper.put("welcome_img", data.logUrl)
                } else {
                    MMkvHelper.remove("welcome_img")
                }

                if (!data.id.isNullOrEmpty()) {
                    MMkvHelper.put("organ_id", data.id)
                } else {
                    MMkvHelper.remove("organ_id")
                }

                if (!data.adImgUrl.isNullOrEmpty()) {
                    MMkvHelper.put("welcome_bg", data.adImgUrl)
                } else {
                    MMkvHelper.remove("welcome_bg")
                }
            } else {
                // A successful response without data clears all four cached keys.
                if (MMkvHelper.contains("welcome_desc")) MMkvHelper.remove("welcome_desc")
                if (MMkvHelper.contains("welcome_img")) MMkvHelper.remove("welcome_img")
                if (MMkvHelper.contains("organ_id")) MMkvHelper.remove("organ_id")
                if (MMkvHelper.contains("welcome_bg")) MMkvHelper.remove("welcome_bg")
            }
        }
    }

    //预警数据
    fun getWarningMsg() = startHttp(false) {
        val jsonObject = JSONObject().apply {
            // The user id comes from `CommonUtils.getMyUserId()` and is not a parameter.
            put("userId", CommonUtils.getMyUserId())
        }
        apiInterface().getWarningMsgList(retrofits.getRequestBody(jsonObject.toString())).getCodeStatus(warningMsgLive, nowData)
    }

    //标记已读
    fun readMsg(id: String, notifyId: String) = readMsgLambda(this, id, notifyId)

    //寻回开关状态查询
    fun findLocationSwitch(userId: String) = startHttp { findLocationSwitchBody(userId) }

    //获取测试统计
    fun getHealthTestStatisticsRequest() = startHttp {
        // Neither statistics request takes parameters; each feeds its own holder.
        apiInterface().getHealthTestStatistics().getCodeStatus(healthTestStatisticsLive, nowData)
    }

    //获取报告统计
    fun getCountReportRequest() = startHttp {
        apiInterface().getCountReport().getCodeStatus(countReportLive, nowData)
    }

    //检查用户是否有用区域,是否开通
    fun checkService(userId: String) = startHttp { checkServiceBody(userId) }

    //根据userID 获取用户区域和服务状态
    fun getOneCardService(userId: String) = oneCardServiceLambda(this, userId)


    /**
     * 动态血糖仪授权状态查询
     */
    fun getDynamicGlucometerAuthorizationStatusRequest(userId: String) = startHttp {
        // The user id is passed straight through, and the status goes to
        // `dynamicGlucometerAuthorizationStatus`.
        apiInterface().getDynamicGlucometerAuthorizationStatus(userId).getCodeStatus(dynamicGlucometerAuthorizationStatus, nowData)
    }

    /**
     * 动态血糖仪报告数据
     */
    fun getDynamicGlucometerReportRequest(userId: String) = startHttp {
        // The list of report entries is delivered to `getDynamicGlucometerReportLive`.
        apiInterface().getDynamicGlucometerReport(userId).getCodeStatus(getDynamicGlucometerReportLive, nowData)
    }

    /**
     * 获取版本
     */
    fun getVersion(type: Int, userId: String, butlerId: String, version: String) = startHttp(false) {
        // All four values are forwarded unchanged to the version request.
        apiInterface().getVersion(type, userId, butlerId, version).getCodeStatus(versionLiveData, nowData)
    }

    /**
     * 获取权益到期提醒
     */
    fun getExpireReminder() = startHttp(false) {
        // As in `getWarningMsg`, the body contains only the current user's id.
        val body = JSONObject().put("userId", CommonUtils.getMyUserId())
        apiInterface().getExpireReminder(retrofits.getRequestBody(body.toString())).getCodeStatus(expireReminderLiveData, nowData)
    }

    /**
     * `status` and `pageNum` are forwarded to the aliased package-level function.
     */
    fun getHealthEquityList(status: Int, pageNum: Int) = startHttp { getHealthEquityListBody(status, pageNum) }

    /**
     * Runs the aliased package-level function, with `false` as `startHttp`'s first argument.
     */
    fun getHealthManageListRequest(id: String) = startHttp(false) { getHealthManageListRequestBody(id) }

    fun getHmAppMenuList(userId: String) = startHttp(false) { getHmAppMenuListBody(userId) }

    /**
     * Only the page number is forwarded to the aliased package-level function.
     */
    fun volunteerApplyList(pageNum: Int) = startHttp { volunteerApplyListBody(pageNum) }

    fun getBloodSugarStandardValue(id: String) = startHttp(false) {
        // The id is passed straight through, and the standard values go to
        // `getBloodSugarStandardValueLiveData`.
        apiInterface().getBloodSugarStandardValue(id).getCodeStatus(getBloodSugarStandardValueLiveData, nowData)
    }

    fun getBabyFileMessageListRequest() = startHttp(false) {
        // Sends an empty JSON object as the body.
        apiInterface().getBabyFileMessageList(retrofits.getRequestBody(JSONObject().toString()))
            .getCodeStatus(babyFileMessageListLive, nowData)
    }

    /**
     * 健康管理地址
     */
    fun actEquity(phone: String) = startHttp {
        // The phone number is sent as given, and the result goes to `sanZheUrlBeanLiveData`.
        apiInterface().actEquity(phone).getCodeStatus(sanZheUrlBeanLiveData, nowData)
    }
}
