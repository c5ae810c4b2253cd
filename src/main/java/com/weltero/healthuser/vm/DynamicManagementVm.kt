/*
 * Wraps the backend calls behind one ViewModel and turns a MainBean health snapshot into display
 * cards. Nearly every request method runs a suspend block through startHttp, calls apiInterface(),
 * and passes the response to getCodeStatus along with one of this class's MutableLiveData fields
 * and nowData. JSON payloads are serialized with toString and wrapped by retrofits.getRequestBody.
 * Two methods do not post a response: getWelcomeInfo writes or clears MMKV keys, and
 * setHealthMonitoringListData runs synchronously and returns a list. That list holds one card per
 * enabled device function, and the method also records in MMKV whether the device is an X1 or X2.
 */
package com.weltero.healthuser.vm

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.utils.OrganStatusCalcUtil
import com.weltero.base.vm.BaseVm
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeUtils
import com.weltero.common.util.CommonUtils
import com.weltero.healthuser.R
import com.weltero.network.model.CountReportBean
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.FindLocationSwitchBean
import com.weltero.network.model.HealthMonitoringListBean
import com.weltero.network.model.MainBean
import com.weltero.network.model.MessageBean
import com.weltero.network.model.MqTTBean
import com.weltero.network.model.NotAccepted
import com.weltero.network.model.OrgServiceDayBean
import com.weltero.network.model.RankBean
import com.weltero.network.model.ReportBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.SettingBean
import com.weltero.network.model.TipsBean
import com.weltero.network.model.WeatherBean
import com.weltero.network.model.XTStandardValueBean
import com.weltero.network.model.XTangInfoBean
import java.text.SimpleDateFormat
import org.json.JSONArray
import org.json.JSONObject
import com.weltero.healthuser.vm.findLocationSwitch as findLocationSwitchBody
import com.weltero.healthuser.vm.get24HourReportInfo as get24HourReportInfoBody
import com.weltero.healthuser.vm.getDeviceFuncListRequest as getDeviceFuncListRequestBody

/**
 * Each LiveData field is created on first access through by lazy, so a field no one reads is never
 * built. The request that fills a field is usually declared next to it.
 */
class DynamicManagementVm : BaseVm() {
    val allData: MutableLiveData<RespBody<MainBean>> by lazy { MutableLiveData<RespBody<MainBean>>() }

    /**
     * Calls the single-argument getAllInfo inside the startHttp block. That is a different
     * overload, because this method takes two arguments with no defaults, so the call does not
     * recurse. isShowDialog goes through as startHttp's first argument.
     */
    @SuppressLint("SimpleDateFormat")
    fun getAllInfo(id: String, isShowDialog: Boolean) {
        startHttp(isShowDialog) {
            getAllInfo(id)
        }
    }

    val xtInfo: MutableLiveData<RespBody<XTangInfoBean>> by lazy { MutableLiveData<RespBody<XTangInfoBean>>() }

    val infoLive: MutableLiveData<RespBody<ReportBean>> by lazy { MutableLiveData<RespBody<ReportBean>>() }

    /**
     * Same pattern as getAllInfo: the inner getUserInfo(id) has one argument, so it cannot bind to
     * this two-argument method.
     */
    fun getUserInfo(id: String, isShowDialog: Boolean) {
        startHttp(isShowDialog) {
            getUserInfo(id)
        }
    }

    /**
     * The whole JSONArray is sent as one request body built from array.toString(). The call passes
     * false to startHttp, and its result is posted to uploadMultiple.
     */
    fun uploadAllInfo(array: JSONArray) {
        startHttp(false) {
            val body = apiInterface().uploadAllInfo(retrofits.getRequestBody(array.toString()))
            body.getCodeStatus(uploadMultiple, nowData)
        }
    }

    /**
     * Receives the uploadAllInfo response, typed as NotAccepted.
     */
    val uploadMultiple: MutableLiveData<RespBody<NotAccepted>> by lazy { MutableLiveData<RespBody<NotAccepted>>() }

    /**
     * isShowLoading defaults to true here, while most other requests in this class hard-code
     * false.
     */
    @SuppressLint("SimpleDateFormat")
    fun getXtInfo(userId: String, isShowLoading: Boolean = true) {
        startHttp(isShowLoading) {
            val body = apiInterface().getXtInfo(userId)
            body.getCodeStatus(xtInfo, nowData)
        }
    }

    /**
     * The call goes to the package-level function imported as get24HourReportInfoBody. Inside this
     * class an unaliased get24HourReportInfo(id) would bind to this member first, since its second
     * parameter has a default, and would call itself again. id defaults to an empty string.
     */
    fun get24HourReportInfo(id: String = "", isShowLoading: Boolean = true) {
        startHttp(isShowLoading) {
            get24HourReportInfoBody(id)
        }
    }

    /**
     * Takes no parameters and posts the settings response to settingLive.
     */
    fun getMySetting() {
        startHttp(false) {
            val body =
                apiInterface().getMySetting()
            body.getCodeStatus(settingLive, nowData)
        }
    }

    val settingLive: MutableLiveData<RespBody<SettingBean>> by lazy { MutableLiveData<RespBody<SettingBean>>() }

    /**
     * 获取我的亲属列表
     */
    fun getMyFamilyList() {
        startHttp(false) {
            // The body is an empty JSON object, so the family list request carries no filter
            // fields.
            val jsonObject = JSONObject()
            val body =
                apiInterface().getMyFamily(retrofits.getRequestBody(jsonObject.toString()))
            body.getCodeStatus(familyLive, nowData)
        }
    }

    val familyLive: MutableLiveData<RespBody<List<FamilyBean>>> by lazy { MutableLiveData<RespBody<List<FamilyBean>>>() }

    /**
     * Fetches the tips list without a loading indicator and posts it to tipsLive.
     */
    fun getTips() {
        startHttp(false) {
            val body =
                apiInterface().getTips()
            body.getCodeStatus(tipsLive, nowData)
        }
    }

    val tipsLive: MutableLiveData<RespBody<List<TipsBean>>> by lazy { MutableLiveData<RespBody<List<TipsBean>>>() }

    /**
     * type is sent as its decimal string, so 2 becomes "2". isShowLoading defaults to false.
     */
    fun getRank(type: Int, isShowLoading : Boolean = false) {
        startHttp(isShowLoading) {
            val body =
                apiInterface().getRankList(type.toString())
            body.getCodeStatus(rankLive, nowData)
        }
    }

    val rankLive: MutableLiveData<RespBody<RankBean>> by lazy { MutableLiveData<RespBody<RankBean>>() }

    fun uploadStep(array: JSONArray) {
        startHttp(false) {
            val body =
                apiInterface().uploadStep(retrofits.getRequestBody(array.toString()))
            body.getCodeStatus(uploadStep, nowData)
        }
    }

    /**
     * This property has the same name as the uploadStep method. Kotlin tells them apart by use:
     * getCodeStatus(uploadStep, ...) refers to the property because it is passed as a value.
     */
    val uploadStep: MutableLiveData<RespBody<String>> by lazy { MutableLiveData<RespBody<String>>() }

    val allDataInfo: MutableLiveData<Map<String, Any>> by lazy { MutableLiveData<Map<String, Any>>() }

    fun uploadSleep(array: JSONArray) {
        startHttp(false) {
            val body =
                apiInterface().uploadSleep(retrofits.getRequestBody(array.toString()))
            body.getCodeStatus(uploadSleep, nowData)
        }
    }

    /**
     * Shares its name with the uploadSleep method, just as uploadStep does, and receives that
     * method's response.
     */
    val uploadSleep: MutableLiveData<RespBody<String>> by lazy { MutableLiveData<RespBody<String>>() }

    /**
     * 获取欢迎页信息
     */
    fun getWelcomeInfo(id: String) {
        startHttp(false) {
            val body = apiInterface().getWelconmInfo(id)
            // A non-zero code skips both branches, so whatever welcome values MMKV already holds
            // stay as they are.
            if (body.code == 0) {
                if (body.data != null) {
                    val welcome = body.data!!
                    // Each of the four fields is handled on its own: a non-empty value overwrites
                    // its key and an empty one removes it. For example, empty welcomeWords
                    // together with a non-empty logUrl clears welcome_desc but updates
                    // welcome_img.
                    if (welcome.welcomeWords.isNotEmpty()) {
                        MMkvHelper.put("welcome_desc", welcome.welcomeWords)
                    } else {
                        MMkvHelper.remove("welcome_desc")
                    }
                    if (welcome.logUrl.isNotEmpty()) {
                        MMkvHelper.put("welcome_img", welcome.logUrl)
                    } else {
                        MMkvHelper.remove("welcome_img")
                    }
                    if (welcome.id.isNotEmpty()) {
                        MMkvHelper.put("organ_id", welcome.id)
                    } else {
                        MMkvHelper.remove("organ_id")
                    }
                    if (welcome.adImgUrl.isNotEmpty()) {
                        MMkvHelper.put("welcome_bg", welcome.adImgUrl)
                    } else {
                        MMkvHelper.remove("welcome_bg")
                    }
                } else {
                    // With a successful code but null data, all four cached welcome keys are
                    // removed. The contains checks only skip removing keys that are already
                    // absent.
                    if (MMkvHelper.contains("welcome_desc")) {
                        MMkvHelper.remove("welcome_desc")
                    }
                    if (MMkvHelper.contains("welcome_img")) {
                        MMkvHelper.remove("welcome_img")
                    }
                    if (MMkvHelper.contains("organ_id")) {
                        MMkvHelper.remove("organ_id")
                    }
                    if (MMkvHelper.contains("welcome_bg")) {
                        MMkvHelper.remove("welcome_bg")
                    }
                }

            }
        }
    }

    val mqtt: MutableLiveData<RespBody<MqTTBean>> by lazy { MutableLiveData<RespBody<MqTTBean>>() }

    /**
     *获取消息盒子列表
     */
    fun getWarningMsg() {
        startHttp(false) {
            val jsonObject = JSONObject()
            // The message list is requested for the current user, whose id comes from
            // CommonUtils.getMyUserId() rather than from a parameter.
            jsonObject.put("userId", CommonUtils.getMyUserId())
            val body = apiInterface().getWarningMsgList(
                retrofits.getRequestBody(jsonObject.toString())
            )
            body.getCodeStatus(warningMsgLive, nowData)
        }
    }

    /**
     *获取消息提醒
     */
    val warningMsgLive: MutableLiveData<RespBody<MessageBean>> by lazy { MutableLiveData<RespBody<MessageBean>>() }

    /**
     * Fetches the MQTT settings and posts them to the mqtt field above.
     */
    fun getMqttInfo() {
        startHttp(false) {
            val body = apiInterface().getMqttInfo()
            body.getCodeStatus(mqtt, nowData)
        }
    }

    /**
     * Filled by getWeather further down; its type is inferred from the lazy initializer.
     */
    val weatherLive by lazy { MutableLiveData<RespBody<WeatherBean>>() }

    /**
     * 将秒级时间戳转为时间字符串
     */
    private fun milliseconds2String(strTime: String) = RxTimeTool.milliseconds2String(
        (strTime.toLong() * 1000), SimpleDateFormat("yyyy-MM-dd HH:mm")
    )

    /**
     * Receives the location-switch state requested by findLocationSwitch.
     */
    val findLocationSwitchBeanData: MutableLiveData<RespBody<FindLocationSwitchBean>> by lazy {
        MutableLiveData<RespBody<FindLocationSwitchBean>>()
    }

    /**获取当前设备开关状态
     */
    @SuppressLint("SimpleDateFormat")
    fun findLocationSwitch(userId: String) {
        // Uses the aliased package-level findLocationSwitch for the same reason as
        // get24HourReportInfo: an unaliased call with one argument would bind back to this member.
        startHttp(false) {
            findLocationSwitchBody(userId)
        }
    }


    val servicePeriodData: MutableLiveData<RespBody<String>> by lazy { MutableLiveData<RespBody<String>>() }

    /**
     *获取服务到期时间
     */
    fun getServicePeriod(type: Int, funcType: Int, userId: String) {
        val json = JSONObject().apply {
            put("type", type)
            put("funcType", funcType)
        }

        startHttp(false) {
            // type, userId and funcType go to the API as separate arguments, not in a JSON body.
            val body = apiInterface().getServicePeriod(type, userId, funcType)
            body.getCodeStatus(servicePeriodData, nowData)
        }
    }


    /**
     * Holds the device function list response. Its entries have the type and status fields that
     * setHealthMonitoringListData switches on.
     */
    val deviceFuncListLive: MutableLiveData<RespBody<List<DeviceFuncListBean>>> by lazy {
        MutableLiveData<RespBody<List<DeviceFuncListBean>>>()
    }

    /**获取设备功能列表
     */
    fun getDeviceFuncListRequest(userId: String) {
        // Unlike most calls here it passes true to startHttp. It delegates to the aliased package
        // function, because an unaliased getDeviceFuncListRequest(userId) would bind back to this
        // member.
        startHttp(true) {
            getDeviceFuncListRequestBody(userId)
        }
    }


    /**
     * Builds one HealthMonitoringListBean per enabled entry of deviceFuncList, reading that
     * function's values from bean. The output keeps the order of deviceFuncList and adds no
     * sorting. Each card holds a title, a level, a time string, a number string, two drawables and
     * a per-type integer. The last argument is an expiry string, filled only for sugar, uric and
     * bloodFat cards.
     */
    fun setHealthMonitoringListData(
        context: Context,
        bean: MainBean,
        deviceFuncList: List<DeviceFuncListBean>
    ): List<HealthMonitoringListBean> {
        val healthMonitoringList: MutableList<HealthMonitoringListBean> = ArrayList()
        // Stores x1_x2_device as false for A3, H18, U32 or an empty type, and as true for X1 or
        // X2. Any other deviceType leaves the previously stored value unchanged.
        when (bean.deviceType) {
            "A3",
            "H18",
            "U32",
            "" -> {
                MMkvHelper.put("x1_x2_device", false)
            }
            "X1",
            "X2" -> {
                MMkvHelper.put("x1_x2_device", true)
            }
        }

        // Each device function is handled on its own. An unknown type matches no branch and adds
        // nothing, and a type listed twice adds two cards.
        deviceFuncList.forEach { deviceFunc ->

            var level = 3
            var number: String
            var time: String

            when (deviceFunc.type) {
                "sleep" -> {//睡眠
                    // Each branch adds a card only when status is 1; any other status skips the
                    // type.
                    if (deviceFunc.status == 1) {
                        // A sleep value of zero or below shows the placeholder text instead of a
                        // formatted duration.
                        if (bean.sleepData.sleep <= 0) {
                            number = "-小时-分"
                        } else {
                            // The seconds are formatted by TimeUtils.secToSpan with size 18 and
                            // color col_464, and only its toString text is kept as the number.
                            val second = TimeUtils.secToSpan(
                                bean.sleepData.sleep.toLong(), 18,
                                ContextCompat.getColor(context, R.color.col_464), 1
                            )
                            number = second.toString()
                        }

                        // A sleepTime of 0 means there is no record time, so the current time in
                        // yyyy-MM-dd HH:mm is used.
                        time = if (bean.sleepData.sleepTime == 0) {
                            RxTimeTool.getCurrentDateTime(
                                "yyyy-MM-dd HH:mm"
                            )
                        } else {
                            milliseconds2String(bean.sleepData.sleepTime.toString())
                        }
                        healthMonitoringList.add(
                            HealthMonitoringListBean(
                                "睡眠",
                                0, time, number,
                                R.mipmap.bg_h_sleep,
                                R.mipmap.ic_h_sleep, 5,
                                null,
                                null, deviceFunc.type, null
                            )
                        )
                    }

                }
                "dbp" -> { //血压
                    if (deviceFunc.status == 1) {
                        // Level 0 only when both pressure values are zero. Otherwise it is 1 if
                        // dbpMessage contains "正常" and 2 if it does not.
                        level = if (bean.dbpData.gDbp == 0 && bean.dbpData.dDbp == 0) {
                            0
                        } else {
                            if (bean.dbpData.dbpMessage.contains("正常")) {
                                1
                            } else {
                                2
                            }
                        }
                        // If either value is non-zero both are shown, so gDbp 120 and dDbp 80 give
                        // "120/80", and 0 and 80 give "0/80".
                        number =
                            if (bean.dbpData.gDbp != 0 || bean.dbpData.dDbp != 0) {
                                "${bean.dbpData.gDbp}/${bean.dbpData.dDbp}"
                            } else {
                                "--"
                            }
                        // milliseconds2String treats its input as seconds: "60" becomes 60000 ms
                        // before formatting as yyyy-MM-dd HH:mm. An empty or non-numeric string
                        // makes toLong throw NumberFormatException.
                        time = milliseconds2String(bean.dbpData.dbpTime)
                        healthMonitoringList.add(
                            HealthMonitoringListBean(
                                "血压",
                                level,
                                time,
                                number,
                                R.mipmap.bg_xya,
                                R.mipmap.ic_xya, 6,
                                null, null, deviceFunc.type, null
                            )
                        )
                    }

                }
                "hr" -> { //心率
                    // Same level rule as blood pressure, keyed on one value: hr 0 gives 0,
                    // otherwise hrMessage decides between 1 and 2.
                    if (deviceFunc.status == 1) {
                        level =
                            if (bean.hrData.hr == 0) {
                                0
                            } else {
                                if (bean.hrData.hrMessage.contains("正常")) {
                                    1
                                } else {
                                    2
                                }
                            }
                        number = if (bean.hrData.hr == 0) {
                            "--"
                        } else {
                            bean.hrData.hr.toString()
                        }
                        time = milliseconds2String(bean.hrData.hrTime)
                        healthMonitoringList.add(
                            HealthMonitoringListBean(
                                "心率",
                                level, time, number,
                                R.mipmap.bg_xl, R.mipmap.ic_xl,
                                0, null, null, deviceFunc.type, null
                            )
                        )
                    }
                }
                "ecg" -> { //心电
                    if (deviceFunc.status == 1) {

                        // hrData is a string, so both an empty value and the literal "0" show
                        // "--".
                        number =
                            if (!TextUtils.isEmpty(bean.heartData.hrData) && bean.heartData.hrData != "0") {
                                bean.heartData.hrData
                            } else {
                                "--"
                            }
                        time = milliseconds2String(bean.heartData.heartTimeV2)
                        // The ECG card always gets level 0, whatever value it shows.
                        healthMonitoringList.add(
                            HealthMonitoringListBean(
                                "心电",
                                0, time, number,
                                R.mipmap.bg_ecg, R.mipmap.ic_ecg,
                                8, null, null, deviceFunc.type, null
                            )
                        )

                    }
                }
                "step" -> { //步数
                    if (deviceFunc.status == 1) {

                        // Zero steps show "--" and any other count shows as digits.
                        number = if (bean.stepData.step == 0) {
                            "--"
                        } else {
                            bean.stepData.step.toString()
                        }

                        // stepTime takes one of three forms. Empty gives the current time. A value
                        // containing "-" is treated as already formatted. Anything else is taken
                        // as epoch seconds.
                        time = if (bean.stepData.stepTime.isNullOrEmpty()) {
                            RxTimeTool.getCurrentDateTime("yyyy-MM-dd HH:mm")
                        } else if (bean.stepData.stepTime.contains("-")) {

                            // Drops the last three characters. A 19-character yyyy-MM-dd HH:mm:ss
                            // value becomes the 16-character yyyy-MM-dd HH:mm form, matching the
                            // other cards.
                            bean.stepData.stepTime.substring(0, bean.stepData.stepTime.length - 3)
                        } else {
                            milliseconds2String(bean.stepData.stepTime)
                        }
                        // Only the step card carries bean.caloriesData, in the ninth argument.
                        healthMonitoringList.add(
                            HealthMonitoringListBean(
                                "步数",
                                0, time, number,
                                R.mipmap.bg_step, R.mipmap.ic_steps,
                                4, null, bean.caloriesData, deviceFunc.type, null
                            )
                        )
                    }
                }

                "temp" -> {//体温
                    if (deviceFunc.status == 1) {
                        // A zero integer part counts as no reading (level 0). Otherwise
                        // tempMessage decides between 1 and 2.
                        level =
                            if (bean.tempData.tempInt == 0) {
                                0
                            } else {
                                if (bean.tempData.tempMessage.contains("正常")) {
                                    1
                                } else {
                                    2
                                }
                            }
                        number = if (bean.tempData.tempInt == 0) {
                            "--"
                        } else {
                            // The integer and fractional parts are joined with a dot, so tempInt
                            // 36 and tempFloat 5 give "36.5".
                            bean.tempData.tempInt.toString() + "." + bean.tempData.tempFloat
                        }
                        time = milliseconds2String(bean.tempData.tempTime)
                        healthMonitoringList.add(
                            HealthMonitoringListBean(
                                "体温",
                                level, time, number,
                                R.mipmap.bg_temp, R.mipmap.ic_temp,
                                3, null, null, deviceFunc.type, null
                            )
                        )
                    }
                }

                "resp" -> {//呼吸率
                    if (deviceFunc.status == 1) {
                        // Respiratory rate follows the same zero / "正常" / other rule as heart
                        // rate.
                        level =
                            if (bean.respiratoryData.respiratory == 0) {
                                0
                            } else {
                                if (bean.respiratoryData.respiratoryMessage.contains("正常")) {
                                    1
                                } else {
                                    2
                                }
                            }
                        number = if (bean.respiratoryData.respiratory == 0) {
                            "--"
                        } else {
                            bean.respiratoryData.respiratory.toString()
                        }
                        time = milliseconds2String(bean.respiratoryData.respiratoryTime)
                        healthMonitoringList.add(
                            HealthMonitoringListBean(
                                "呼吸率",
                                level, time, number,
                                R.mipmap.bg_breath, R.mipmap.ic_h_breath,
                                2, null, null, deviceFunc.type, null
                            )
                        )
                    }
                }

                "so" -> {//血氧
                    if (deviceFunc.status == 1) {
                        // Blood oxygen uses the same three-way level rule, with soMessage as the
                        // text checked.
                        level =
                            if (bean.soData.so == 0) {
                                0
                            } else {
                                if (bean.soData.soMessage.contains("正常")) {
                                    1
                                } else {
                                    2
                                }
                            }
                        number = if (bean.soData.so == 0) {
                            "--"
                        } else {
                            bean.soData.so.toString()
                        }
                        time = milliseconds2String(bean.soData.soTime)
                        healthMonitoringList.add(
                            HealthMonitoringListBean(
                                "血氧",
                                level, time, number,
                                R.mipmap.bg_oo, R.mipmap.ic_oo,
                                1, null, null, deviceFunc.type, null
                            )
                        )
                    }
                }

                "sugar" -> {//血糖
                    if (deviceFunc.status == 1) {
                        // model selects the card state. 0 means not active: the card shows renewal
                        // text if expireTime is set, or otherwise a free-trial offer. 1 shows the
                        // modelling text. 2 shows the measured value. Any other model gives empty
                        // strings and level 0.
                        when (bean.bloodSugarData.model) {
                            0 -> { // 续费或免费体验
                                // A non-empty expireTime with model 0 shows "续费" at the current
                                // time. Without one, the card shows "未开通" and keeps level 3, the
                                // only branch here that sets level to 3 explicitly.
                                if (!TextUtils.isEmpty(bean.bloodSugarData.expireTime)) {
                                    time = RxTimeTool.getCurrentDateTime("yyyy-MM-dd HH:mm")
                                    number = "续费"
                                    level = 0
                                } else {
                                    // A freeBloodSugarDay of 0 falls back to 100 days in the text;
                                    // any other value, for example 30, shows as that number.
                                    time = if (bean.freeBloodSugarDay != 0) {
                                        "免费体验${bean.freeBloodSugarDay}天"
                                    } else {
                                        "免费体验100天"
                                    }
                                    number = "未开通"
                                    level = 3
                                }
                            }
                            1 -> {//建模中
                                // An empty time becomes the current hour with ":00" appended. A
                                // value containing "-" is used as is, and any other value is read
                                // as epoch seconds.
                                time = if (bean.bloodSugarData.time.isNullOrEmpty()) {
                                    "${RxTimeTool.getCurrentDateTime("yyyy-MM-dd HH")}:00"
                                } else if (bean.bloodSugarData.time.contains("-")) {
                                    bean.bloodSugarData.time
                                } else {
                                    milliseconds2String(bean.bloodSugarData.time)
                                }
                                number = "建模中"
                                level = 1
                            }
                            2 -> {//拿到值建模
                                // bloodsugar is a string parsed with toFloat, so "0" and "0.0"
                                // both count as no reading. Otherwise a bloodSugarStatu result of
                                // 0 gives level 1 and anything else gives 2. A non-numeric string
                                // throws NumberFormatException.
                                level =
                                    if (bean.bloodSugarData.bloodsugar.toFloat() == 0.0f) {
                                        0
                                    } else if (OrganStatusCalcUtil.bloodSugarStatu(
                                            bean.bloodSugarData.bloodsugar.toFloat()
                                        ) == 0
                                    ) {
                                        1
                                    } else {
                                        2
                                    }
                                // The value is shown as its original string, so "5.60" stays
                                // "5.60" and is not normalized through the float.
                                number = if (bean.bloodSugarData.bloodsugar.toFloat() == 0.0f) {
                                    "--"
                                } else {
                                    bean.bloodSugarData.bloodsugar
                                }
                                // The stored time is parsed as yyyy-MM-dd HH:mm:ss and
                                // re-formatted to the hour, with ":00" appended, so the minutes
                                // and seconds are dropped.
                                time = if (bean.bloodSugarData.time.isNullOrEmpty()) {
                                    "${RxTimeTool.getCurrentDateTime("yyyy-MM-dd HH")}:00"
                                } else {
                                    RxTimeTool.simpleDateFormat(
                                        "yyyy-MM-dd HH",
                                        RxTimeTool.string2Date(
                                            "yyyy-MM-dd HH:mm:ss",
                                            bean.bloodSugarData.time
                                        )
                                    ) + ":00"
                                }
                            }
                            else -> {
                                time = ""
                                number = ""
                                level = 0
                            }
                        }
                        // An empty expireTime is passed as "", so the last card field is always a
                        // string for sugar cards.
                        healthMonitoringList.add(
                            HealthMonitoringListBean(
                                "血糖",
                                level, time, number,
                                R.mipmap.bg_bloodsugar,
                                R.mipmap.ic_bloodsugar,
                                7, null, null, deviceFunc.type,
                                if (TextUtils.isEmpty(bean.bloodSugarData.expireTime)) "" else bean.bloodSugarData.expireTime
                            )
                        )
                    }
                }

                "uric" -> {//尿酸
                    if (deviceFunc.status == 1) {
                        // Uric acid follows the sugar state machine but switches on status rather
                        // than model, and reads free days from freeUricAcidDay.
                        when (bean.uricAcidData.status) {
                            0 -> { // 续费或免费体验
                                if (!TextUtils.isEmpty(bean.uricAcidData.expireTime)) {
                                    time = RxTimeTool.getCurrentDateTime("yyyy-MM-dd HH:mm")
                                    number = "续费"
                                    level = 0
                                } else {
                                    time = if (bean.freeUricAcidDay != 0) {
                                        "免费体验${bean.freeUricAcidDay}天"
                                    } else {
                                        "免费体验100天"
                                    }
                                    number = "未开通"
                                    level = 3
                                }
                            }
                            1 -> {//建模中
                                time = if (bean.uricAcidData.time.isNullOrEmpty()) {
                                    "${RxTimeTool.getCurrentDateTime("yyyy-MM-dd HH")}:00"
                                } else if (bean.uricAcidData.time.contains("-")) {
                                    bean.uricAcidData.time
                                } else {
                                    milliseconds2String(bean.uricAcidData.time)
                                }
                                number = "建模中"
                                level = 1
                            }
                            2 -> {//拿到值建模
                                // Level 0 when the value is empty or exactly "0". Otherwise
                                // message decides between 1 and 2.
                                level =
                                    if (bean.uricAcidData.value != "0" && !TextUtils.isEmpty(bean.uricAcidData.value)) {
                                        if (bean.uricAcidData.message.contains("正常")) {
                                            1
                                        } else {
                                            2
                                        }
                                    } else {
                                        0
                                    }
                                // Only an empty value shows "--", so a value of "0" shows "0" with
                                // level 0.
                                number =
                                    if (!TextUtils.isEmpty(bean.uricAcidData.value)) {
                                        bean.uricAcidData.value
                                    } else {
                                        "--"
                                    }
                                // In state 2 the time always goes through milliseconds2String,
                                // without the "-" check used in state 1.
                                time = milliseconds2String(bean.uricAcidData.time)
                            }
                            else -> {
                                time = ""
                                number = ""
                                level = 0
                            }
                        }
                        // The uric acid card is the only one that passes the user's sex, as a
                        // string, in the eighth argument.
                        healthMonitoringList.add(
                            HealthMonitoringListBean("尿酸",
                                level, time, number, R.mipmap.bg_niaosuan, R.mipmap.ic_niaosuan,
                                9, bean.user.sex.toString(), null, deviceFunc.type,
                                if (TextUtils.isEmpty(bean.uricAcidData.expireTime)) "" else bean.uricAcidData.expireTime
                            )
                        )

                    }
                }

                "bloodFat" -> {//血脂
                    if (deviceFunc.status == 1) {
                        // Blood fat uses the same three states as uric acid, with its own free-day
                        // count and expiry field.
                        when (bean.bloodFatData.status) {
                            0 -> { // 续费或免费体验
                                if (!TextUtils.isEmpty(bean.bloodFatData.expireTime)) {
                                    time = RxTimeTool.getCurrentDateTime("yyyy-MM-dd HH:mm")
                                    number = "续费"
                                    level = 0
                                } else {
                                    time = if (bean.freeBloodFatDay != 0) {
                                        "免费体验${bean.freeBloodFatDay}天"
                                    } else {
                                        "免费体验100天"
                                    }
                                    number = "未开通"
                                    level = 3
                                }
                            }
                            1 -> {//建模中
                                time = if (bean.bloodFatData.time.isNullOrEmpty()) {
                                    "${RxTimeTool.getCurrentDateTime("yyyy-MM-dd HH")}:00"
                                } else if (bean.bloodFatData.time.contains("-")) {
                                    bean.bloodFatData.time
                                } else {
                                    milliseconds2String(bean.bloodFatData.time)
                                }
                                number = "建模中"
                                level = 1
                            }
                            2 -> {//拿到值建模
                                // Same rule as uric acid: an empty value or "0" gives level 0,
                                // otherwise message decides between 1 and 2.
                                level =
                                    if (bean.bloodFatData.value != "0" && !TextUtils.isEmpty(
                                            bean.bloodFatData.value
                                        )
                                    ) {
                                        if (bean.bloodFatData.message.contains("正常")) {
                                            1
                                        } else {
                                            2
                                        }
                                    } else {
                                        0
                                    }
                                number =
                                    if (!TextUtils.isEmpty(bean.bloodFatData.value)) {
                                        bean.bloodFatData.value
                                    } else {
                                        "--"
                                    }
                                time = milliseconds2String(bean.bloodFatData.time)
                            }
                            else -> {
                                time = ""
                                number = ""
                                level = 0
                            }
                        }
                        healthMonitoringList.add(
                            HealthMonitoringListBean(
                                "血脂",
                                level, time, number, R.mipmap.bg_fat, R.mipmap.ic_fat,
                                10, null, null, deviceFunc.type,
                                if (TextUtils.isEmpty(bean.bloodFatData.expireTime)) "" else bean.bloodFatData.expireTime
                            )
                        )
                    }
                }
            }
        }

        // The list is newly built on each call and is never stored in a field of this class.
        return healthMonitoringList
    }

    val countReportLive by lazy { MutableLiveData<RespBody<CountReportBean>>() }

    /**
     * Fetches the count report without a loading indicator and posts it to countReportLive.
     */
    fun getCountReportRequest() {
        startHttp(false) {
            val body = apiInterface().getCountReport()
            body.getCodeStatus(countReportLive, nowData)
        }
    }

    val userDataLive by lazy { MutableLiveData<RespBody<MainBean>>() }

    /**
     * 上传蓝牙数据
     */
    val saveBluetoothData by lazy { MutableLiveData<RespBody<String>>() }

    /**
     * Uploads the given array as one body and posts the result to saveBluetoothData.
     */
    fun saveBluetoothDataRequest(array: JSONArray) {
        startHttp(false) {
            val body = apiInterface().saveBluetoothData(retrofits.getRequestBody(array.toString()))
            body.getCodeStatus(saveBluetoothData, nowData)
        }
    }

    /**
     * 保存蓝牙睡眠数据
     */
    val saveBluetoothSleepData by lazy { MutableLiveData<RespBody<String>>() }

    /**
     *  蓝牙数据处理
     */
    val bluetoothDataHandleDailyPaperData by lazy { MutableLiveData<RespBody<String>>() }


    fun bluetoothDataHandleDailyPaperRequest() {
        startHttp(false) {
            val map = JSONObject()
            // The daily-paper request sends an empty JSON object as its body.
            val body =
                apiInterface().bluetoothDataHandleDailyPaper(retrofits.getRequestBody(map.toString()))
            body.getCodeStatus(bluetoothDataHandleDailyPaperData, nowData)
        }
    }

    /**
     * Sends the sleep array in the same way as saveBluetoothDataRequest, but to a separate
     * endpoint and LiveData.
     */
    fun saveBluetoothSleepDataRequest(array: JSONArray) {
        startHttp(false) {
            val body = apiInterface().saveBluetoothSleepData(retrofits.getRequestBody(array.toString()))
            body.getCodeStatus(saveBluetoothSleepData, nowData)
        }
    }

    /**
     * 手表测试数据上传
     */
    val watchTestUploadLiveData by lazy { MutableLiveData<RespBody<Any>>() }

    /**
     * Each of the eight parameters is written under a JSON key spelled exactly like the parameter,
     * including connStartTme. Renaming a parameter must leave its key string unchanged, or the
     * body will change.
     */
    fun watchTestUpload(sdkStartTime : String,sdkEndTime: String,startTime :String,endTime: String,deviceType :String,
    initStartTime : String,connStartTme : String,connEndTime : String) {
    startHttp(false) {
        val json = JSONObject()
        json.put("sdkStartTime", sdkStartTime)
        json.put("sdkEndTime", sdkEndTime)
        json.put("startTime", startTime)
        json.put("endTime", endTime)
        json.put("deviceType", deviceType)
        json.put("initStartTime", initStartTime)
        json.put("connStartTme", connStartTme)
        json.put("connEndTime", connEndTime)
        val body = apiInterface().watchTestUpload(retrofits.getRequestBody(json.toString()))
        body.getCodeStatus(watchTestUploadLiveData, nowData)
    }
    }
    /**
     * 手表数据上传
     */
    val watchDataUploadLiveData by lazy { MutableLiveData<RespBody<Any>>() }

    fun watchDataUpload(json : JSONObject) {
        // This is the only call here that omits startHttp's first argument, so startHttp's own
        // default applies.
        startHttp {
            val body =
                apiInterface().watchDataUpload(retrofits.getRequestBody(json.toString()))
            body.getCodeStatus(watchDataUploadLiveData, nowData)
        }
    }

    /**
     * 获取机构服务天数
     */
    val orgServiceDayLiveData by lazy { MutableLiveData<RespBody<OrgServiceDayBean>>() }

    /**
     * Fetches the organisation's service days and posts them to orgServiceDayLiveData.
     */
    fun getOrgServiceDay() {
        startHttp(false) {
            val body =
                apiInterface().getOrgServiceDay()
            body.getCodeStatus(orgServiceDayLiveData, nowData)
        }
    }

    /**
     * 获取血糖标准值
     */
    val getBloodSugarStandardValueLiveData by lazy { MutableLiveData<RespBody<XTStandardValueBean>>() }

    /**
     * lat and lng go to the API as strings, with no parsing or range check here.
     */
    fun getWeather(lat: String, lng: String) {
        startHttp(false) {
            val body = apiInterface().getWeather(lat, lng)
            body.getCodeStatus(weatherLive, nowData)
        }
    }

    /**
     * Posts the standard-value response for the given id to getBloodSugarStandardValueLiveData.
     */
    fun getBloodSugarStandardValue(id: String) {
        startHttp(false) {
            val body = apiInterface().getBloodSugarStandardValue(id)
            body.getCodeStatus(getBloodSugarStandardValueLiveData, nowData)
        }
    }
}
