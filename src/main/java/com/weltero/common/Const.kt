/*
 * Holds app-wide shared values in the companion object of an otherwise empty class. These are
 * fixed key strings and numeric codes, plus mutable fields that any caller can read and overwrite
 * as process-wide state. The LiveData holders and the connected-device object are created lazily
 * on first access, and the same instance is returned afterwards, so observers and writers share
 * them. The per-user record keys are built once, when the companion is initialized, from the user
 * id read at that moment. Later changes to that id do not reach them.
 */
package com.weltero.common

import androidx.lifecycle.MutableLiveData
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.model.MainBean
import com.weltero.network.model.MusicBean
import com.weltero.network.model.SettingBean
import com.yucheng.ycbtsdk.bean.ScanDeviceBean

class Const {

    /**
     * Members here are reached through the class name. A const val must be a literal primitive or
     * string, while a var field keeps whatever the last writer stored for the life of the process.
     */
    companion object{
        const val MAX_STOCK = 200

        const val TEST_ID_PUSH = "TEST_ID_PUSH"

        const val Blue_Tooth = "Blue_Tooth"

        const val Health_Monitoring_Shrinkage = "Health_Monitoring_Shrinkage"

        const val DEVICE_TYPE = "device_Type"

        const val SPERIODIC = "sPeriodic"

        const val ASSESS = "assess"

        const val DEMONSTRATE = "demonstrate"

        const val AIBUTLER = "aiButler"
        const val HEALTH_PRO = "healthProject"
        const val ZH_PRO = "zhProject"

        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads still get one
         * MutableLiveData. Any SettingBean posted here reaches every observer of this same holder.
         */
        val mainLiveData: MutableLiveData<SettingBean> by lazy {
            MutableLiveData<SettingBean>()
        }

        /**
         * Follows the same single-instance rule as the holder above, but carries MainBean values.
         */
        val otherLiveData: MutableLiveData<MainBean> by lazy {
            MutableLiveData<MainBean>()

        }
        const val USER_ID = "user_id"

        const val ORGAN_ID = "organ_id"

        const val ACT_TIME = "ACT_TIME"

        const val X1_X2_Device = "x1_x2_device"

        const val USER_PHONE = "user_phone"

        const val WX_PUSH = "wx"
        const val QQ_PUSH = "qq"
        const val PHONE_PUSH = "phone"

        const val IS_EXPIRE = "expire"
        const val EXPIRE_DATA = "expire_data"

        //消息推送key前缀
        const val MESSAGE_PREFIX = "SN_MSG"

        const val Watch_Device_Type = "Watch_Type"

        const val Overdue_Watch_Device_Type = "Overdue_Watch_Type"

        const val Authorization = "Authorization"

        const val Auth_Id = "Auth-Id"

        const val Auth_Token = "Auth-Token"

        const val JFRULE_STATUS = "jfRuleStatus"

        const val JF_STATUS = "jfStatus"

        const val STORE_STATUS = "storeStatus"

        const val WHATCH_SCREEN_LIGHT_SETTING = "Whatch_Screen_Light_Setting"

        const val WHATCH_WRIST_SCREEN_SETTING = "Whatch_Wrist_Screen_Setting"

        const val WHATCH_DONT_REMIND_MODE_SETTING = "Whatch_Dont_Remind_Mode_Setting"

        const val WHATCH_HAND_SETTING = "Whatch_Hand_Setting"

        const val WHATCH_THEME_SETTING = "Whatch_Theme_Setting"

        const val WHATCH_THEME_SIZE = "Whatch_Theme_size"

        const val WATCH_LOCATION_AUTH_FLAG = "WATCH_LOCATION_AUTH"

        const val IS_UPDATE_URL_FLAG = "APP_UPDATE_URL"

        const val IS_SHOW_MODULE = "isShowModule"

        //是否开启一卡式解决方案
        const val IS_OPEN_ONE_CARD_SOLUTION = "isOpenOneCardSolution"

        //推送通知设置
        const val MSG_PUSH = "msg"
        const val NOTICE_FLAG = "JPUSH_NOTICE"

        //推送设备token
        var deviceJPushToken = ""

        const val AGREEMENT_1 = 1
        const val AGREEMENT_2 = 2
        const val AGREEMENT_3 = 3
        const val AGREEMENT_4 = 4
        const val AGREEMENT_6 = 16


        const val AGREEMENT_14 = 14
        const val AGREEMENT_15 = 13



        const val AGREEMENT_9 = 9

        /** 交易支付积分兑换商品 **/
        const val INTEGRAL_PAY_GOOD = 1

        /** 交易支付组合支付兑换商品 **/
        const val COMBINATION_PAY_GOOD = 2




        //是否有Point
        var isHavePoint = false

        //是否加载音频
        var musicLoading = false

        //当前播放音频
        var nowMusicBean: MusicBean? = null


        /**
         * Both bounds start at zero and stay there until some caller assigns them.
         */
        var minValue = 0F
        var maxValue = 0F

        //权益几套
        var QUANYI_SIZE = 0

        //系统消息内容
        const val UnReadSysMessageContentKey = "UnRead_Sys_Message_Content_Key"

        //系统消息时间
        const val UnReadSysMessageTimeKey = "UnRead_Sys_Message_Time_Key"


        var battery = ""

        /**
         * Starts at -1, apart from the positive codes used elsewhere in this object, and holds
         * that value until a caller sets a type.
         */
        var watchType = -1

        var Xl_SETTING = 1
        var DBP_SETTING = 2
        var XY_SETTING = 3
        var TEMP_SETTING = 4
        var XD_SETTING = 5
        var SLEEP_SETTING = 6
        var BREATH_SETTING = 7


        var timeBack = 60

        //是否监听华为连接状态
        var isMonitorHuaWeiConnectStateus = false


        var videoDoctorUrl = ""

        var videoDoctorWx = ""

        var myEquityUrl = ""


        var RENEW_TYPE = 2
        var EXPERIENCE_TYPE = 1

        var BLOOD_FAT_TYPE = 3
        var URI_ACID_TYPE = 2
        var XUETANG_TYPE = 1
        var EXCHANGE_TYPE = 1

        var MAX_PLAN_TIME_NUM = 5

        //切换  日周月年时
        var typeDay = 1
        /**
         * These five codes, 1 through 5, select the period. Because they are var, a write anywhere
         * changes the value every later comparison sees.
         */
        var typeWeek = 2
        var typeMonth = 3
        var typeYear = 4
        var typeHours = 5

        //血压
        var xyBloodPressure = 1
        //心率
        var xlHeartRate = 2
        //呼吸率
        var hxlBreathingRate = 3
        //体温
        var twTemperature = 4
        //血氧
        var xyBloodOxygen = 5

        //血糖异常
        var xtBloodExcep = 7
        //血脂异常
        var bloodFatExcep = 6

        //分页pageSize
        var PAGE_SIZE = 10

        //分页pageSize
        var PAGE_SIZE_20 = 20

        var mqtt_host = ""
        var mqtt_name = ""
        var mqtt_pws = ""
        var mqtt_userid = ""
        /**
         * The host, name, password and user id fields start empty and are filled at runtime.
         * MQTT_CONNECT is a separate numeric code.
         */
        var MQTT_CONNECT = 4

        var codes = ""
        var DeviceIdNum = ""


        //获取连接的设备
        val connectBlueDevice: ScanDeviceBean by lazy {
            // The property is a val, so the reference never changes. Code that tracks the
            // connected device must update fields on this one lazily built instance rather than
            // replace it.
            ScanDeviceBean()
        }

        //设备功能列表
        val deviceFuncListLiveData by lazy {
            // Holds the latest device function list, with its type inferred as
            // MutableLiveData<List<DeviceFuncListBean>>. It is shared the same way as the other
            // lazy holders.
            MutableLiveData<List<DeviceFuncListBean>>()
        }
        var CHAT_IMAGE = ""
        const val PROGRAMME_1 = 1
        const val PROGRAMME_2 = 2

        const val SERVICE_EXPIRE_DAY = 30


        /**
         * Each service type has its own number (9 through 15, and 100), so a type field can be
         * matched against exactly one of these codes.
         */
        const val STORE_SERVICE_TYPE = 100
        const val NIAO_SUAN_SERVICE_TYPE = 11
        const val XUE_ZHI_SERVICE_TYPE = 10
        const val WATCH_REVIEW_TYPE = 9

        //一卡式血糖服务
        const val XUE_TANG_SERVICE_TYPE = 12

        //一卡式舌诊服务
        const val TONGUE_DIAGNOSIS_TYPE = 13

        //一卡式服务
        const val ONE_CARD_TYPE = 14
        //一卡式智能预防服务
        const val AI_PREVENT_CANCER_TYPE = 15

        /**
         * These keys are fixed strings, unlike the record keys further down, which carry the user
         * id.
         */
        const val U66_IsHeartRateSwitch = "U66_IsHeartRateSwitch"
        const val U66_IsTemperatureSwitch = "U66_IsTemperatureSwitch"
        const val U66_IsSitWater = "U66_IsSit"
        const val U66_IsHeartRate = "U66_IsHeartRate"
        const val U66_IsDrinkWater = "U66_IsDrinkWater"
        const val U66_IsMedicate = "U66_IsMedicate"


        enum class WatchDevice { BlueU32, LightA3 }




        var initStartTime = ""  //启动时间


        var sdkStartTime = ""
        var sdkEndTime = ""
        const val WELCOME_IMG = "welcome_img"
        const val WELCOME_BG = "welcome_bg"
        const val WELCOME_DESC = "welcome_desc"

        /**
         * Read once from CommonUtils.getMyUserId() when the companion object is first initialized.
         * Reassigning it later does not rebuild the keys below, because they are plain vals
         * computed at that same moment.
         */
        var userId: String? = CommonUtils.getMyUserId()

        /**
         * Each key is the prefix plus the id: an id of 42 gives step_Records_42. A null id is
         * interpolated as the text null, giving step_Records_null.
         */
        val U66_Step = "step_Records_${userId}"
        val U66_Sleep = "sleep_Records_${userId}"
        val U66_XueYa = "xueYa_Records_${userId}"
        val U66_XinLv = "xinLv_Records_${userId}"
        val U66_XueYang = "xueYang_Records_${userId}"
        val U66_TiWen = "TiWen_Records_${userId}"

        /**
         * Follows the same pattern with a j22_ prefix, so records from the two groups get separate
         * keys for the same user.
         */
        val J22_Step = "j22_step_Records_${userId}"
        val J22_Sleep = "j22_sleep_Records_${userId}"
        val J22_XueYa = "j22_xueYa_Records_${userId}"
        val J22_XinLv = "j22_xinLv_Records_${userId}"
        val J22_XueYang = "j22_xueYang_Records_${userId}"
        val J22_TiWen = "j22_TiWen_Records_${userId}"


        /**
         * Follows the same per-user pattern for the HuaWei group. These keys also keep the id seen
         * at initialization.
         */
        val HuaWei_XinLv = "HuaWei_XinLv_${userId}"
        val HuaWei_XueYang = "HuaWei_XueYang_${userId}"
        val HuaWei_XueYa = "HuaWei_XueYa_${userId}"
        val HuaWei_TiWen = "HuaWei_TiWen_${userId}"
        val HuaWei_Step = "HuaWei_Step_${userId}"
        val HuaWei_Sleep = "HuaWei_Sleep_${userId}"
        val J22_Sedentary_Reminder = "j22_Sedentary_Reminder_${userId}"  //久坐提醒存本地
        /**
         * Starts true and, like the flag below it, is plain shared state that any caller may flip.
         */
        var J22_Data_Time = true
        var isScanNoneNumber = false

    }
}
