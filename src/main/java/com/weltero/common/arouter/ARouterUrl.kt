/*
 * Gathers every navigation path the app routes through ARouter into one place, each held as a
 * string constant on a companion object, so targets and callers share one spelling instead of
 * separate literals. Lookup is an exact match on the whole string, and the group is whatever sits
 * between the first and second slash. Most paths carry a module word such as "base", "health",
 * "mine", "server", "shopping" or "common" as that first segment. A number of paths start straight
 * with "com", and all of those fall into group "com". The class holds no state and needs no call
 * order.
 */
package com.weltero.common.arouter

/**
 * Holds the app's ARouter paths as compile-time constants, so the same string can serve both as an
 * annotation argument and as a navigation target. ARouter treats the first segment after the
 * leading "/" as the group. For example, "/health/com/weltero/health/act/HealthPlanAct" belongs to
 * group "health". Every path must start with "/" and have at least two segments.
 */
class ARouterUrl {
    /**
     * Being const inside a companion object, each value is a static final field on ARouterUrl
     * itself, so Kotlin and Java both read it as ARouterUrl.NAME and it may appear inside
     * annotation arguments. The compiler inlines const strings into every use site, so after
     * editing a value every module that reads it must be rebuilt, or stale copies stay in place.
     */
    companion object {
        /**
         * The four service paths below all start with "common", so they share one group, separate
         * from every activity group in this object.
         */
        const val MUSIC_SERVICE = "/common/com/weltero/common/services/MusicService"
        const val MQTT_SERVICE = "/common/com/weltero/common/services/MqTTService"
        const val NONE_SERVICE = "/common/com/weltero/common/services/NoneService"
        /**
         * The route key is this whole string, matched verbatim. Nothing here ties its last segment
         * to a real class, so keep this value and the target's declared path in step rather than
         * relying on the class name.
         */
        const val NOTIFICATION_LISTENER = "/common/com/weltero/common/services/NotifictionCollector"

        //基础模块路由地址
        const val WEB_ACT = "/base/com/weltero/base/act/WebAct"
        /**
         * Group "base", like WEB_ACT. Only the last segment differs, and that is enough for the
         * two to be separate routes, since matching uses the full string.
         */
        const val H5_ACT = "/base/com/weltero/base/act/BaseTenCentWebViewActivity"
        const val PDF_ACT = "/base/com/weltero/base/act/PdfPreviewAct"
        const val VIDEO_PLAY = "/base/com/weltero/base/act/VideoPlayerAct"
        /**
         * The misspelled constant name is what callers must use. The value is an independent
         * string, so renaming one does not touch the other.
         */
        const val AGREEMNT_READ_WEB_ACT = "/base/com/weltero/base/act/AgreementReadWebAct"
        /**
         * The initializer wraps onto the next line but is still a single string literal, so it
         * stays a compile-time constant.
         */
        const val PDF_MEMBERSHIP_CONVENTION_ACT =
            "/base/com/weltero/base/act/PdfMembershipConventionAct"
        /**
         * Routes under "base" keep the base module's package segments after the group word, unlike
         * the paths further down that have no module prefix.
         */
        const val CHAT_MSG = "/base/com/weltero/base/act/ChatMsgAct"
        /**
         * Route strings need no "Act" suffix or any other naming rule. Only uniqueness of the full
         * string matters.
         */
        const val RICH_TEXT = "/base/com/weltero/base/act/RichTextAct"

        //配置路由地址
        const val MAIN_ACT = "/com/weltero/health/act/MainNewActivity"

        // 登录页面
        const val LOGIN_ACT = "/com/weltero/health/act/LoginAct"

        //基础信息
        const val BASIC_INFO = "/com/weltero/health/act/BasicInfoAct"
        /**
         * By the first-segment rule this path lands in group "com": in
         * "/com/weltero/health/act/InfoSimpleAct" the text between the first two slashes is "com".
         * BASIC_INFO, MAIN_ACT and LOGIN_ACT land there the same way.
         */
        const val INFO_SIMPLE = "/com/weltero/health/act/InfoSimpleAct"

        //注册页面
        const val REGIST_ACT = "/com/weltero/health/act/RegisterAct"

        //绑定微信手机号页面
        const val BIND_WX_PHONE = "/com/weltero/health/act/BindWxPhone"

        // 积分商城页面
        const val INTEGRAL_SHOP = "/com/weltero/health/act/IntegralShopAct"

        //消息页面
        const val MASSAGE_CONVERSATION = "/com/weltero/health/act/MessageConversationAct"

        //消息详情页面
        const val WARNING_MSG = "/com/weltero/health/act/WarningMsgAct"

        //设备连接中
        const val DEVICE_CONNECT = "/com/weltero/health/act/DeviceConnectAct"

        //设备选择中
        const val DEVICE_CHOICE = "/com/weltero/health/act/DeviceChoiceAct"

        //设备绑定
        const val DEVICE_BIND = "/com/weltero/health/act/DeviceBindAct"

        //设备激活页面
        const val DEVICE_ACTIVE = "/com/weltero/health/act/DeviceActiveAct"

        //间断测量计划设置
        const val SET_MEASURE_PLAN_ACT = "/health/com/weltero/health/act/SetMeasurePlanAct"

        //计划历史
        const val PROGRAMME_HISTORY = "/health/com/weltero/health/act/ProgrammeHistoryAct"

        //血糖
        const val XT_OPEN = "/health/com/weltero/health/act/XTangOpenAct"
        /**
         * Shares group "health" with XT_OPEN. The four XT_ paths differ only in their final
         * segment.
         */
        const val XT_HOW_OPEN = "/health/com/weltero/health/act/XTangHowOpenAct"
        /**
         * Group "health". The key is the full string, so it cannot clash with XT_HISTORY even
         * though the two share every segment but the last.
         */
        const val XT_UPLOAD = "/health/com/weltero/health/act/XTangUploadAct"
        /**
         * Group "health", the same as its XT_ siblings.
         */
        const val XT_HISTORY = "/health/com/weltero/health/act/XTangHistoryAct"

        /**
         * The XD_ entries have no comment of their own. Like the XT_ block they share group
         * "health" and differ only in their last segment.
         */
        const val XD_INFO = "/health/com/weltero/health/act/XdInfoAct"
        /**
         * Group "health". Distinct from XD_INFO by its last segment only.
         */
        const val XD_DETAIL = "/health/com/weltero/health/act/XdDetailAct"
        /**
         * Group "health".
         */
        const val XD_HISTORY = "/health/com/weltero/health/act/XdHistoryAct"

        //全部异常数据
        const val ALL_EXCEPTION_DATA_ACT = "/health/com/weltero/health/act/AllExceptionDataActivity"

        //一键呼叫
        const val ONE_KEY_CALL_ACT = "/health/com/weltero/health/act/OneKeyCallAct"

        //健康计划
        const val MY_HEALTH_PLAN = "/health/com/weltero/health/act/HealthPlanAct"

        //健康物联
        const val MY_HEALTH_WULIAN = "/health/com/weltero/health/act/HealthWuLianNewAct"

        //问卷列表
        const val QUEST_LIST = "/health/com/weltero/health/act/QuestListAct"

        //问卷详情
        const val QUEST_DETAIL = "/health/com/weltero/health/act/QuestDetailAct"

        // 我的上传
        const val MY_UPLOAD = "/health/com/weltero/health/act/MyuploadAct"


        // 积分排行榜
        const val RANK_LIST = "/health/com/weltero/health/act/RankListAct"

        // 生活打卡
        const val DK_ACT = "/health/com/weltero/health/act/DkAct"


        // 生活打卡，兑换码
        const val DUIHUAN = "/health/com/weltero/health/act/DuihuanmaAct"

        // 订购&续费
        const val OPEN_OR_RENEW = "/health/com/weltero/health/act/OpenOrRenewAct"

        // 我的
        // 我的卡包
        const val ELECT_LIST = "/health/com/weltero/health/act/ElectronicListAct"
        /**
         * The part after the group matches ELECT_LIST's package segments, yet this path starts
         * with "mine". So ELECTRONIC is in group "mine" while ELECT_LIST is in group "health",
         * because only the first segment decides.
         */
        const val ELECTRONIC = "/mine/com/weltero/health/act/ElectronicAct"
        /**
         * Group "mine".
         */
        const val MSG_RECEIVE = "/mine/com/weltero/health/act/MsgReceiveAct"

        // 我的消息
        const val MESSAGE = "/mine/com/weltero/health/act/MessageAct"

        // 消息详情
        const val MESSAGE_DETAIL = "/mine/com/weltero/health/act/MessageDetailAct"

        // 电子协议
        const val AGREEMENT_LIST = "/mine/com/weltero/health/act/AgreementAct"

        // 方案详情
        const val PROGRAMME_DETAIL_NEW = "/mine/com/weltero/health/act/ProgeammeDetailAct"
        /**
         * PROGRAMME_DETAIL holds exactly the same string as PROGRAMME_DETAIL_NEW on the line
         * above, so navigating by either name reaches the same destination. Editing one of them
         * alone would make the two names lead to different routes.
         */
        const val PROGRAMME_DETAIL = "/mine/com/weltero/health/act/ProgeammeDetailAct"

        // 我的方案
        const val MY_PROG = "/mine/com/weltero/health/act/MyProgAct"

        // 我的积分
        const val SCORE = "/mine/com/weltero/health/act/ScoreAct"
        /**
         * Group "mine". HOUSE_KEEPER further down uses group "health" for a similar-looking name,
         * so the two never share a group table.
         */
        const val MY_KEEPER = "/mine/com/weltero/health/act/MyKeeperAct"

        // 我的设置
        const val SETTING = "/mine/com/weltero/health/act/SettingAct"
        /**
         * Group "mine". Like VERSION_LIST, it needs only a unique full string, whatever the last
         * segment is.
         */
        const val DEBUG = "/mine/com/weltero/health/act/DebugAct"
        /**
         * The last segment ends in "List" rather than "Act". This has no effect on lookup, which
         * compares the whole string.
         */
        const val VERSION_LIST = "/mine/com/weltero/health/act/VersionList"

        // 地址
        const val ADDRESS_LIST = "/shopping/com/weltero/shopping/act/AddressListAct"

        // 设备
        const val DEVICE_SETTING = "/mine/com/weltero/health/act/DeviceSettingAct"
        /**
         * Group "mine", next to DEVICE_SETTING. The two differ by the prefix in their final
         * segment.
         */
        const val HUA_WEI_DEVICE_SETTING = "/mine/com/weltero/health/act/HuaWeiDeviceSettingAct"

        // 微障介手表设备设置
        const val J22_DEVICE_CONNECT = "/com/xty/health/act/J22DeviceConnectAct"
        /**
         * Group "mine", but its package part after "com" differs from the surrounding entries.
         * J22_DEVICE_CONNECT above has no module word at all, so it falls into group "com"
         * instead.
         */
        const val J2203_DEVICE_SETTING = "/mine/com/xty/health/act/J2203DeviceSettingAct"

        // 微障介手表目标设置
        const val J2203_SETTING_DEVICE_TARGET = "/mine/com/xty/health/act/J2203SettingDeviceTargetAct"

        // 微障介手表闹钟设置
        const val J2203_SMART_ALARM_CLOCK = "/mine/com/xty/health/act/J2203SmartAlarmClockAct"
        /**
         * Group "mine", alongside the other J2203 watch paths.
         */
        const val J2203_ADD_ALARM_CLOCK = "/mine/com/xty/health/act/J2203AddAlarmClockAct"
        /**
         * Group "mine". This is one of the longest final segments, and length has no limit beyond
         * what a string holds.
         */
        const val J2203_SETTING_ALARM_CLOCK_CYCLE = "/mine/com/xty/health/act/J2203SettingAlarmClockCycleAct"
        /**
         * Group "mine".
         */
        const val J2203_SEDENTARY_REMINDER = "/mine/com/xty/health/act/J2203SedentaryReminderAct"

        // U66设备
        const val U66_DEVICE_CONNECT = "/com/xty/health/act/U66DeviceConnectAct"
        /**
         * Group "mine", while U66_DEVICE_CONNECT on the line before starts with "com" and so sits
         * in group "com". The two U66 paths belong to different groups.
         */
        const val U66_DEVICE_SETTING = "/mine/com/xty/health/act/U66DeviceSettingAct"

        // 我的设备
        const val WEAR_MANAGER = "/mine/com/weltero/health/act/WearManagerAct"

        // 积分规则
        const val SCORE_RULE = "/mine/com/weltero/health/act/ScoreRuleAct"

        // 防癌
        const val PRVENT_CANCER = "/health/com/weltero/health/act/PreventCanceltAct"

        // 我的邀请
        const val INVITE_FRIENDS = "/mine/com/weltero/health/act/InviteFriendsAct"

        // 我的积分点进来的规则
        const val MY_INTEGRAL = "/mine/com/weltero/health/act/MyIntegralRuleAct"

        // 关于我
        const val ABOUT = "/mine/com/weltero/health/act/AboutAct"

        // 关怀人
        const val FAMILY = "/health/com/weltero/health/act/FamilyAct"
        /**
         * Group "health", the same as FAMILY above.
         */
        const val FAMILY_RECORD = "/health/com/weltero/health/act/FamilyApplyRecordAct"

        // 关注项目
        const val MY_INTEREST = "/mine/com/weltero/health/act/BigMyInterestAct"
        /**
         * Group "mine", the same as MY_INTEREST above.
         */
        const val OFFLINE_INTEREST_DETAIL = "/mine/com/weltero/health/act/OfflineInterestDetailAct"

        // 更换电话号码
        const val CHANGE_PHONE = "/mine/com/weltero/health/act/ChangePhoneAct"

        // 修改密码
        const val CHANGE_PWD = "/mine/com/weltero/health/act/ChangePwdAct"

        // 修改昵称
        const val NICK_INFO = "/mine/com/weltero/health/act/NickNameAct"

        // 设备信息
        const val DEV_INFO = "/mine/com/weltero/health/act/DevInfoAct"

        // 个人资料
        const val PERSON_INFO = "/mine/com/weltero/health/act/PersonInfoAct"
        /**
         * Group "mine", as are the three entries that follow.
         */
        const val MY_INFO = "/mine/com/weltero/health/act/MyInfoAct"
        /**
         * Group "mine".
         */
        const val MY_ORGAN = "/mine/com/weltero/health/act/MyOrganAct"
        /**
         * Group "mine".
         */
        const val USER_INFO_DOWN = "/mine/com/weltero/health/act/UserInfoDownAct"
        /**
         * Group "mine". A route string says nothing about how the target is shown. Only its own
         * declaration decides that.
         */
        const val SIGNATURE_DIALOG_ACT = "/mine/com/weltero/health/act/SignatureDialogAct"

        // 账号安全
        const val ACCOUNT_SAFE = "/mine/com/weltero/health/act/AccountSafeAct"
        /**
         * Group "health", whereas ACCOUNT_SAFE just above is in group "mine". Neighbouring
         * constants here can point into different groups.
         */
        const val ACCOUNT_SET_ACT = "/health/com/weltero/health/act/AccountSetAct"

        /**
         * Group "mine". Its string differs from DONT_DISTURB further down, so the two names are
         * separate routes.
         */
        const val DONOT_REMIND = "/mine/com/weltero/health/act/DonotRemindAct"

        // 跑步提醒
        const val SPORT_REMIND = "/mine/com/weltero/health/act/SportRemindAct"

        // 体温提醒
        const val TEMP_REMIND = "/mine/com/weltero/health/act/TempRemindAct"

        // 饮水提醒
        const val WATER_REMIND = "/mine/com/weltero/health/act/WaterRemindAct"

        // 久坐提醒
        const val SIT_REMIND = "/mine/com/weltero/health/act/SitRemindAct"
        /**
         * Group "mine", among the reminder paths.
         */
        const val OO_REMIND = "/mine/com/weltero/health/act/OoRemindAct"

        // 邀请函
        const val LNVITATION_MESSAGE = "/mine/com/weltero/health/act/LnvitationMessageAct"

        // 各种提醒 消息开关
        const val NOTICE_SETTING = "/mine/com/weltero/health/act/NoticeSettingAct"

        // 心率提醒
        const val HEART_REMIND = "/mine/com/weltero/health/act/HeartRemindAct"

        // 饮食睡眠详情
        const val DIET_SLEEP_DETAIL = "/mine/com/weltero/health/act/DietAndSleepDetailAct"

        // 用药提醒
        const val MEDICATION_REMIND = "/mine/com/weltero/health/act/MedicationRemindAct"

        // 心率提速提醒
        const val HEART_SPEED_REMIND = "/mine/com/weltero/health/act/HeartSpeedRemindAct"

        // 运动心率提醒
        const val HEART_SPORT_REMIND = "/mine/com/weltero/health/act/HeartSportRemindAct"

        // 低心率提醒
        const val HEART_LOW_REMIND = "/mine/com/weltero/health/act/HeartLowRemindAct"

        // 勿扰模式
        const val DONT_DISTURB = "/mine/com/weltero/health/act/DontDisturbAct"

        // 管家
        const val HOUSE_KEEPER = "/health/com/weltero/health/act/HousekeeperAct"
        /**
         * Group "server", while HOUSE_KEEPER on the line above is group "health". The server
         * module's package segments follow the group word.
         */
        const val HOUSEKEEP_INFO = "/server/com/weltero/server/act/HousekeepInfoAct"

        // 我的预约
        const val MY_APPOINT = "/server/com/weltero/server/act/MyAppointmentAct"

        /**
         * Constant names are case-sensitive in Kotlin, so callers must write this one with exactly
         * its mixed-case spelling.
         */
        const val Add_EXECUTION_RECORD = "/mine/com/weltero/health/act/AddExecutionRecordAct"

        //绑定用户信息确认
        const val BIND_USER_INFO = "/mine/com/weltero/health/act/BindUserInfoConfirmAct"

        // 新增绑定用户
        const val ADD_KINSHIP_REG_ACT = "/health/com/weltero/health/act/AddKinshipRegAct"

        // 绑定用户
        const val KINSHIP_REG_ACT = "/health/com/weltero/health/act/KinshipRegAct"

        // 绑定家人
        const val BIND_FAMILY = "/health/com/weltero/health/act/AddFamilyAct"

        //      动态血糖仪绑定列表
        const val DONGTAI_XUETANGYI_BIND_LIST = "/health/com/weltero/health/act/ContinuousGlucoseMonitorDeviceBindListAct"

        //        绑定血糖仪列表
        const val XUETANGYI_BIND_LIST = "/health/com/weltero/health/act/XuetangDeviceBindListAct"

        /**
         * This path has no module word, so it falls into group "com". BODY_FAT_DEVICE_SEARCH below
         * starts with "health", so the two search paths sit in different groups.
         */
        const val DEVICE_SEARCH = "/com/weltero/health/act/DeviceSearchBodyFatAct"

        // 体脂秤搜索
        const val BODY_FAT_DEVICE_SEARCH = "/health/com/weltero/health/act/BodyFatDeviceSearchAct"

        // 添加绑定血糖仪
        const val XUETANGYI_BIND = "/health/com/weltero/health/act/XuetangDeviceBindAct"

        // 血脂开通
        const val XZ_OPEN = "/health/com/weltero/health/act/XZhiOpenAct"

        // 血脂开通说明
        const val XZ_HOW_OPEN = "/health/com/weltero/health/act/XZhiHowOpenAct"

        // 绑定血糖仪历史
        const val XUETANGYI_BIND_HISTORY = "/health/com/weltero/health/act/XuetangDeviceHistoryAct"

        //互助亲友
        const val FRIEND_WATCH = "/health/com/weltero/health/act/FriendWatchAct"

        // 血压学习记录
        const val XUEYA_XUEXIJILU = "/health/com/weltero/health/act/study_record"

        //添加绑定血压仪
        const val XUEYAJI_BIND = "/health/com/weltero/health/act/XueyaDeviceBindAct"
        /**
         * Group "health". The list path differs from XUEYAJI_BIND only by its final segment.
         */
        const val XUEYAJI_BIND_LIST = "/health/com/weltero/health/act/XueyaDeviceBindListAct"

        //血压绑定仪历史
        const val XUEYAJI_BIND_HISTORY = "/health/com/weltero/health/act/XueyaDeviceHistoryAct"

        /**
         * Group "health". The last segment has no "Act" suffix, which lookup does not require.
         */
        const val BLOOD_INFO = "/health/com/weltero/health/act/BloodInfoHistory"

        /**
         * Group "health", as are the next three entries.
         */
        const val BLOOD_STUDY = "/health/com/weltero/health/act/BloodStudyAct"
        /**
         * Group "health".
         */
        const val RISK_ASSESS = "/health/com/weltero/health/act/RiskAssessAct"
        /**
         * Group "health". The constant name and the final segment differ, and only the string
         * value is used for routing.
         */
        const val QUESTION_SHOW_ACT = "/health/com/weltero/health/act/QuestionAct"
        /**
         * The mixed-case constant name must be written exactly as declared. The route value itself
         * is an ordinary "health" path.
         */
        const val BLOOD_TIP_Web = "/health/com/weltero/health/act/BloodTipWebAct"

        /**
         * Group "health".
         */
        const val BLOOD_STUDY_NEED_KNOW = "/health/com/weltero/health/act/BloodStudyNeedKnowAct"

        //        新手引导
        const val GUIDE = "/server/com/weltero/server/act/GuideAct"

        //        新手引导详情
        const val GUIDE_DETAIL = "/server/com/weltero/server/act/GuidDetailAct"

        //        权益介绍
        const val EQUITY_STATEMENT_ACT = "/mine/com/weltero/health/act/EquityStatementAct"

        //        信息更改记录
        const val BASE_INFO_CHANGE = "/mine/com/weltero/health/act/BaseInfoChangeAct"

        /**
         * Group "health".
         */
        const val ONLINE_MAKE = "/health/com/weltero/health/act/OnLineMakeAct"

        //校准列表
        const val COLLECT_BLOOD_list = "/health/com/weltero/health/act/CollectBloodListAct"
        /**
         * Group "health". The list, calibration and collection paths differ only in their last
         * segment.
         */
        const val BLOOD_ALIGN = "/health/com/weltero/health/act/BloodCalibrationAct"
        /**
         * Group "health".
         */
        const val COLLECT_BLOOD = "/health/com/weltero/health/act/CollectBloodAct"
        /**
         * Group "health".
         */
        const val BLOOD_GLUCOSE_DEVICES_TAB = "/health/com/weltero/health/act/BloodGlucoseDevicesTabAct"


        //专业方案列表
        const val PROFESSIONAL_PLAN_LIST_ACT = "/health/com/weltero/health/act/ProfessionalPlanListAct"

        //血压设备
        const val BODY_BLOOD_DEVICES_TAB = "/health/com/weltero/health/act/BloodPressureDevicesTabAct"

        //    血压校准记录
        const val BLOOD_ALIGN_HISTORY = "/health/com/weltero/health/act/BloodCalibrationHistoryAct"

        //尿酸校准记录
        const val URIC_CALIBRATION_HISTORY = "/health/com/weltero/health/act/UricCalibrationHistoryAct"

        //尿酸校准提交
        const val URIC_CALIBRATION_SUBMIT = "/health/com/weltero/health/act/UricCalibrationSubmitAct"

        //    血压校准说明
        const val ACALIBRATION_INSTRUCTIONS_ACT =
            "/health/com/weltero/health/act/CalibrationInstructionsAct"

        //          测量血压
        const val BODY_BLOOD_MEASURE_CHAT = "/health/com/weltero/health/act/BloodMeasureAct"

        //          体重
        const val BODY_FAT_BIND_CHAT = "/health/com/weltero/health/act/TZhongChatAct"
        /**
         * Group "health". The body-fat entries here differ from the binddevice ones further down
         * by their package segment, so none of them collide.
         */
        const val BODY_FAT_ITEM_DETAIL = "/health/com/weltero/health/act/BodyFatItemDetailAct"
        /**
         * Group "health".
         */
        const val BODY_FAT_DETAIL = "/health/com/weltero/health/act/BodyFatDetailAct"
        /**
         * Group "health".
         */
        const val BODY_FAT_USER_INFO = "/health/com/weltero/health/act/BodyFatSimpleInfoAct"
        /**
         * Group "health". Its final segment differs from BODY_FAT_DEVICE_SEARCH's, so the two stay
         * separate keys.
         */
        const val BODY_FAT_BIND_LIST = "/health/com/weltero/health/act/BodyFatDeviceBindListAct"
        /**
         * Group "health".
         */
        const val BODY_FAT_BIND_HISTORY = "/health/com/weltero/health/act/BodyFatDeviceHistoryAct"

        //轮播图热区
        const val BANNER_HOT_AREA = "/health/com/weltero/health/act/BannerHotAreaAct"

        //订单列表
        const val ORDER_LIST = "/health/com/weltero/health/act/OrderListAct"

        //订单日历
        const val ORDER_CALENDAR = "/health/com/weltero/health/act/OrderCalendarActivity"

        //订单详情
        const val ORDER_DETAIL = "/health/com/weltero/health/act/OrderDetail"

        //在线下单
        const val ONLINE_ORDER = "/health/com/weltero/health/act/OnlinOrderAct"

        //下单成功
        const val ONLINE_ORDER_SUCCESS = "/health/com/weltero/health/act/OnlineOrderSuccessAct"

        //支付成功
        const val PAY_SUCCESS = "/health/com/weltero/health/act/PaySuccessAct"

        //数据管理
        const val DATA_MANAGE = "/health/com/weltero/health/act/DataManageAct"

        //        问题反馈列表
        const val FEED_LIST = "/mine/com/weltero/health/act/FeedBackListAct"

        //        我要反馈
        const val FEED_BACK = "/mine/com/weltero/health/act/FeedBackAct"

        //        反馈详情
        const val FEED_BACK_DETAIL = "/mine/com/weltero/health/act/FeedBackDetail"

        //        数据管理基础信息
        const val DATA_MANAGE_BASE_INFO = "/health/com/weltero/health/act/DataManageBaseInfoAct"

        //        设置就医情况
        const val DATA_MANAGE_HOSPITAL = "/health/com/weltero/health/act/DataManageHospitalAct"

        //选择用药情况
        const val DATA_MANAGE_USE_MEDICAL = "/health/com/weltero/health/act/DataManageUseMedicalAct"

        //数据概述、检查上传
        const val UPLOAD_CHECK = "/health/com/weltero/health/act/UploadCheckAct"

        //数据概述、用药上传
        const val UPLOAD_Medical = "/health/com/weltero/health/act/UploadMedicalAct"

        //修改详情
        const val UPLOAD_Medical_EDIT = "/health/com/weltero/health/act/UploadMedicalEditAct"

        //        病史
        const val ILL_HISTORY = "/health/com/weltero/health/act/IllHistoryAct"

        //        病史详情
        const val MEDIC_LIST = "/health/com/weltero/health/act/MedicHistoryListAct"

        //        病史
        const val MEDICAL_HISTORY = "/health/com/weltero/health/act/MedicalHistoryAct"

        //        体检
        const val DATA_MANAGE_TIJIAN = "/health/com/weltero/health/act/DataManageTijianAct"

        //        健康评估记录详情
        const val ESTIMATE_RECORD = "/health/com/weltero/health/act/EstimateRecord"

        //        健康评估
        const val HEALTH_ESTIMATE = "/health/com/weltero/health/act/HealthEstimateActivity"
        /**
         * Group "health", like every path in this run of entries.
         */
        const val HEALTH_CONSTITUTION_ACT = "/health/com/weltero/health/act/HealthConstitutionAct"
        /**
         * Group "health".
         */
        const val HEALTH_PROP = "/health/com/weltero/health/act/HealthProposalAct"
        /**
         * Group "health".
         */
        const val HEALTH_RECORD = "/health/com/weltero/health/act/HealthRecordAct"
        /**
         * Group "health".
         */
        const val HEALTH_REPORT = "/health/com/weltero/health/act/HealthReportAct"
        /**
         * Group "health". The constant name says "TAB" while the segment ends in "NewAct", and
         * only the segment text takes part in lookup.
         */
        const val HEALTH_SELF_TESTING_TAB = "/health/com/weltero/health/act/HealthSelfTestingNewAct"
        /**
         * Group "health".
         */
        const val ARCHIVES_RECORD_PARTICULARS_ACT = "/health/com/weltero/health/act/ArchivesRecordParticularsAct"
        /**
         * Group "health".
         */
        const val USER_REPORT = "/health/com/weltero/health/act/UserReportAct"

        //        预警
        const val WARRING = "/health/com/weltero/health/act/EarlyWarringAct"
        /**
         * Group "health", next to WARRING.
         */
        const val WARRING_CONTENT = "/health/com/weltero/health/act/WarringContentAct"

        /**
         * The final segment is all capitals. String comparison is case-sensitive, so the target
         * must declare exactly this casing.
         */
        const val AGREE = "/health/com/weltero/health/act/AGREE"

        /**
         * Group "health".
         */
        const val HEALTHMAIN = "/health/com/weltero/health/act/HealthMainAct"

        //      血脂异常数据
        const val BL_FAT_EXCEPTION_DATA ="/health/com/weltero/health/fragment/bloodlipid/BloodFatExceptionDataAct"
        /**
         * Group "health". Unlike BL_FAT_EXCEPTION_DATA above, its package segment contains no
         * fragment folder.
         */
        const val BREATH_EXCEPTION_DATA_ACT = "/health/com/weltero/health/act/BreathExceptionDataAct"

        //      血脂校准
        const val BL_ADJUST = "/health/com/weltero/health/act/BloodLipidAdjustAct"
        /**
         * Group "health".
         */
        const val BL_ADJUST_RECORD = "/health/com/weltero/health/act/BloodLipidAdjustRecordsAct"

        // 追踪轨迹页
        const val WEAR_LOCATION = "/health/com/weltero/health/act/wearLocation/WearLocationAct"

        // 轨迹页
        const val TRAJECTORY_DETAIL = "/health/com/weltero/health/act/wearLocation/TrajectoryDetailAct"
        /**
         * Extra package segments do not move the group:
         * "/health/com/weltero/health/act/wearLocation/TrajectoryRecodeListAct" still yields
         * "health".
         */
        const val TRAJECTORY_RECODE = "/health/com/weltero/health/act/wearLocation/TrajectoryRecodeListAct"

        //舌诊
        const val TONGUE_MAIN_ACTIVITY = "/health/com/weltero/health/act/tonguediagnosis/TongueDiagnosisMainActivity"
        /**
         * Group "health", inside the tonguediagnosis segment, as are the entries that follow up to
         * TONGUE_SUBMIT_WAIT.
         */
        const val TONGUE_TAKE_PHOTO_ACT = "/health/com/weltero/health/act/tonguediagnosis/TongueTakePhotoAct"
        /**
         * Group "health".
         */
        const val TONGUE_EDIT_BASE_INFO_ACT = "/health/com/weltero/health/act/tonguediagnosis/EditTongueBaseInfoAct"
        /**
         * Group "health".
         */
        const val TONGUE_REPORT_COMPARE_ACT = "/health/com/weltero/health/act/tonguediagnosis/TongueReportCompareAct"
        /**
         * Group "health".
         */
        const val TONGUE_EDIT_INFO_ACTIVITY = "/health/com/weltero/health/act/tonguediagnosis/EditTongueInfoActivity"
        /**
         * Group "health".
         */
        const val TONGUE_EDIT_INFO_PIC_ACT = "/health/com/weltero/health/act/tonguediagnosis/EditTongueInfoPicAct"
        /**
         * Group "health".
         */
        const val TONGUE_ORDER_LIST_ACTIVITY = "/health/com/weltero/health/act/tonguediagnosis/TongueOrderListActivity"
        /**
         * Group "health".
         */
        const val TONGUE_DETAIL_ACTIVITY = "/health/com/weltero/health/act/tonguediagnosis/TongueDetailActivity"
        /**
         * Group "health". The constant name and the last segment differ, and only the segment text
         * takes part in routing.
         */
        const val TONGUE_SUBMIT_WAIT = "/health/com/weltero/health/act/tonguediagnosis/SubmitWaitAct"
        /**
         * Unlike the tonguediagnosis paths above, this one starts with "mine" and has no
         * tonguediagnosis segment, so it sits in group "mine".
         */
        const val TONGUE_DIAGNOSIS_EXCHANGE_LIST = "/mine/com/weltero/health/act/TongueDiagnosisExchangeListAct"

        //        其他服务列表
        const val OTHER_SERVER_LIST_ACT = "/health/com/weltero/health/act/OtherServerListAct"

        //        疾病列表
        const val DISEASE_RECORD_ACT = "/health/com/weltero/health/act/professionalplan/DiseaseListAct"

        //        计划书提交页面
        const val DISEASE_SUBMIT_ACT = "/health/com/weltero/health/act/professionalplan/SubmitDiseaseAct"

        //      专业套餐详情
        const val PROFESSIONAL_PLAN_DETAIL_ACT = "/health/com/weltero/health/act/ProfessionalPlanDetailAct"

        //      专业套餐提交报告
        const val DISEASE_REPORT_DETAIL_ACT = "/health/com/weltero/health/act/professionalplan/DiseaseReportDetailAct"

        //      查看pdf
        const val REPORT_PDF_REVIEW_ACT = "/health/com/weltero/health/act/professionalplan/ReportPDFReviewAct"
        /**
         * Group "health", under the professionalplan package segment.
         */
        const val ZHIHUI_PLAN_MAIN_ACT = "/health/com/weltero/health/act/professionalplan/ZhiHuiPlanAct"

        //      专业套餐
        const val ZHIHUI_PLAN_INTRO_ACT = "/health/com/weltero/health/act/professionalplan/DiseaseIntroAct"

        //      一卡通
        const val ONE_CARD_LOG_ACTIVITY = "/health/com/weltero/health/act/ThirdClassOneCardLogAct"
        /**
         * Group "health", as are the two card-payment entries that follow.
         */
        const val ONE_CARD_PAY_SUC_ACTIVITY = "/health/com/weltero/health/act/OneCardPaySucAct"
        /**
         * Group "health".
         */
        const val THIRD_CLASS_ONE_CARD_ACTIVE_ACTIVITY = "/health/com/weltero/health/act/ThirdClassOneCardActiveAct"
        /**
         * Group "health".
         */
        const val THIRD_CLASS_ONE_CARD_PAY_ACTIVITY = "/health/com/weltero/health/act/ThirdClassOneCardPayAct"

        //商品分类列表
        const val SHOP_CLASSIFY_LIST_ACT = "/health/com/weltero/health/act/ShopClassifyListAct"
        /**
         * Group "mine", though it sits among "health" entries in this list.
         */
        const val ONE_KEY_LOGIN_INFOIMPROVE = "/mine/com/weltero/health/act/OneKeyLoginInfoImproveAct"

        //      登录新流程
        const val AGAIN_SIGN = "/com/weltero/health/act/AgainSignAct"

        //新增数据管理
        const val ADD_DATA_MANAGEMENT_ACT = "/health/com/weltero/health/act/AddDataManagementAct"

        //新增的添加成功状态页面
        const val ADD_DATA_MANAGE_SUC_ACT = "/health/com/weltero/health/act/AddDataManageSucAct"

        //普通血压的list
        const val DATAMANAGE_XUEYA_LIST_ACT = "/health/com/weltero/health/act/DataManageXueYaListAct"

        //数据趋势
        const val DATAMANAGE_TENDENCY_ACT = "/health/com/weltero/health/act/DataManageTendencyAct"

        //血压类型选择页面
        const val DATAMANAGE_XY_ACT = "/health/com/weltero/health/act/XYDataManageAct"

        //数据管理
        const val DATAMANAGE_TYPE_ACT = "/health/com/weltero/health/act/DataManageTypeAct"
        /**
         * Group "health". Entries in this block put their target either directly under act or
         * under a datamanage segment.
         */
        const val DATAMANAGE_XUETANG_LIST_ACT = "/health/com/weltero/health/act/DataManageXueTangListAct"
        /**
         * Group "health".
         */
        const val DATAMANAGE_XZHI_ACT = "/health/com/weltero/health/act/XZhiDataManageAct"
        /**
         * Group "health".
         */
        const val DATAMANAGE_XZHI_TYPE_ACT = "/health/com/weltero/health/act/XZhiDataManageTypeAct"
        /**
         * Group "health".
         */
        const val TZHONG_DATA_MANAGE_ACT = "/health/com/weltero/health/act/TZhongDataManageAct"
        /**
         * Group "health".
         */
        const val DATAMANAGE_TZHONG_TYPE_ACT = "/health/com/weltero/health/act/TZhongDataManageTypeAct"
        /**
         * From here down to REDACT_CARD_ACT the paths add a datamanage segment, yet their group is
         * still "health".
         */
        const val DATAMANAGE_YSHI_LIST_ACT = "/health/com/weltero/health/act/datamanage/YShiDataManageListAct"
        /**
         * Group "health".
         */
        const val DATAMANAGE_YSHI_DETAILS_ACT = "/health/com/weltero/health/act/datamanage/YShiDataManageDetailsAct"
        /**
         * Group "health".
         */
        const val DATAMANAGE_YSHI_UPLOADING_ACT = "/health/com/weltero/health/act/datamanage/YShiUploadingAct"
        /**
         * Group "health".
         */
        const val HEALTH_DATA_MANAGEMENT_ACT = "/health/com/weltero/health/act/datamanage/HealthDataManagementAct"
        /**
         * Group "health".
         */
        const val REDACT_CARD_ACT = "/health/com/weltero/health/act/datamanage/RedactCardAct"

        //数据对比
        const val COMPARE_DATA_ACT = "/health/com/weltero/health/act/CompareAct"
        /**
         * Group "health". It differs from COMPARE_DATA_ACT only in its final segment.
         */
        const val COMPARE_PAGE_DATA_ACT = "/health/com/weltero/health/act/ComparePageAct"

        //血糖详情
        const val XUETANG_EXCEPTION_DATA_ACT = "/health/com/weltero/health/act/XueTangExceptionDataAct"

        //        血压详情
        const val XUEYA_EXCEPTION_DATA_ACT = "/health/com/weltero/health/act/XueyaExceptionDataAct"
        /**
         * Group "health", like the other exception-data paths.
         */
        const val XUEYANG_EXCEPTION_DATA_ACT = "/health/com/weltero/health/act/XueyangExceptionDataAct"
        /**
         * Group "health".
         */
        const val TIWEN_EXCEPTION_DATA_ACT = "/health/com/weltero/health/act/TiwenExceptionDataAct"
        /**
         * Group "health". Its final segment ends in "ExceptionAct" rather than "ExceptionDataAct",
         * and only the full string matters.
         */
        const val XINLV_EXCEPTION_DATA_ACT = "/health/com/weltero/health/act/XinLvExceptionAct"

        //尿酸详情
        const val URIC_ACID_EXCEPTION_DATA_ACT = "/health/com/weltero/health/act/UricAcidExceptionAct"
        /**
         * Group "health".
         */
        const val DATAMANAGE_DETAIL_ACT = "/health/com/weltero/health/act/DataDetailMedicalAct"

        //随访问卷
        const val HEALTH_TEST = "/health/com/weltero/health/act/HealthTestAct"

        //      失效页面
        const val INVALID_ACT = "/health/com/weltero/health/act/InvalidAct"

        //      充值
        const val RECHARGE_ACT = "/health/com/weltero/health/act/RechargeAct"
        /**
         * Group "health".
         */
        const val CHOOSE_ORDER_PROJECT = "/health/com/weltero/health/act/ChooseOrderProjectAct"

        //商品详情
        const val SHOP_DETAIL = "/shopping/com/weltero/shopping/act/ShopDetailAct"
        /**
         * The initializer wraps onto the next line but stays a single constant string in group
         * "health".
         */
        const val PRESCRIPTION_RECORD_SUBMIT_ACT =
            "/health/com/weltero/health/act/PrescriptionRecordSubmitAct"
        /**
         * Group "health", under the binddevice package segment.
         */
        const val ADD_BINDER_DEVICE_TYPE_ACT =
            "/health/com/weltero/health/act/binddevice/AddDeviceChooseTypeAct"
        /**
         * Group "health". The constant name and the final segment differ, and callers use the name
         * while lookup uses the segment.
         */
        const val PDF_DETAIL_ACT = "/health/com/weltero/health/act/InfrardeReportDetailAct"
        /**
         * Group "health".
         */
        const val PROMOTION_RECORD_LIST_ACT = "/health/com/weltero/health/act/PromotionRecordListAct"
        /**
         * Group "health".
         */
        const val EXAMINE_RECORD_SUBMIT_ACT = "/health/com/weltero/health/act/ExamineRecordSubmitAct"
        /**
         * Group "health".
         */
        const val EXAMINE_RECORD_LIST = "/health/com/weltero/health/act/ExamineRecordListAct"
        /**
         * Group "health".
         */
        const val PRESCRIPTION_RECORD_LIST = "/health/com/weltero/health/act/PrescriptionRecordListAct"

        //其他地址、添加地址、修改地址
        const val ADD_ADDRESS = "/shopping/com/weltero/shopping/act/AddAddressAct"

        /**
         * Group "shopping", shared with the address, cart and order paths.
         */
        const val CONFIRM_ORDER = "/shopping/com/weltero/shopping/act/ConfirmOrderAct"

        //支付成功页面
        const val ShOP_PAT_SUC = "/shopping/com/weltero/shopping/act/ShopPaySucAct"

        //订单详情页面
        const val SHOPPING_ORDER_DETAIL = "/shopping/com/weltero/shopping/act/ShoppingOrderDetailAct"

        //跳转的购物车页面
        const val SHOP_CART_ACT = "/shopping/com/weltero/shopping/act/ShopCartAct"
        /**
         * Group "shopping". The value is wrapped onto the next line and is still a compile-time
         * constant.
         */
        const val FILL_IN_THE_LOGISTICS_NUMBER =
            "/shopping/com/weltero/shopping/act/ShoppingFillInTheLogisticsNumberAct"

        //我的订单页面
        const val MY_ORDER_PAGE = "/health/com/weltero/health/act/MyOrderPageAct"

        //我的收益页面
        const val MY_EARNINGS_ACT = "/health/com/weltero/health/act/MyEarningsAct"

        //余额详情
        const val BALANCE_DETAILS_ACT = "/health/com/weltero/health/act/BalanceDetailsAct"

        //收益规则
        const val INCOME_RULE_ACT = "/health/com/weltero/health/act/IncomeRuleAct"

        //证书详情
        const val MY_CERTIFICATE_DETAIL_ACT =
            "/health/com/weltero/health/act/MyCertificateDetailAct"

        //收益tab
        const val INCOME_DETAIL_TAB_ACT =  "/health/com/weltero/health/act/IncomeDetailTabAct"

        //满意度评估
        const val HEALTH_EVALUATION_ACT = "/mine/com/weltero/health/act/HealthEvaluationAct"

        //满意度评估记录
        const val HEALTH_EVALUATION_RECORD_ACT = "/mine/com/weltero/health/act/HealthEvaluationRecordAct"

        /**
         * Group "health".
         */
        const val HELP_INTEREST_ACT = "/health/com/weltero/health/act/HelpInterestAct"

        //关注项目信息确认
        const val HEALTH_INTERSTS_INFOMATION_CONFIRM_ACT =
            "/health/com/weltero/health/act/HealthInterestInformationConfirmAct"

        //关注项目支付成功
        const val HEALTH_INTERSTS_PAY_SUCCESS_ACT =
            "/health/com/weltero/health/act/HealthInterestPaySuccessAct"

        //我的健康证书列表
        const val MY_CERTIFICATE_LIST_ACT = "/health/com/weltero/health/act/MyCertificateListAct"

        //权益积分介绍页面
        const val HEALTH_RIGHTS_AND_INTERESTS_ACT =
            "/health/com/weltero/health/act/HealthRightsAndInterestsAct"

        //权益积分页面
        const val HEALTH_RIGHTS_HOME_ACT = "/health/com/weltero/health/act/HealthRightsHomeAct"

        //权益介绍
        const val RIGHTS_AND_INTERSTS_INTRODUCE_ACT =
            "/health/com/weltero/health/act/RightsAndInterestsIntroduceAct"

        //权益积分页面
        const val RIGHTS_AND_INTERESTS_WEB_ACT =
            "/health/com/weltero/health/act/RightsAndInterestsWebAct"

        //会员权益列表
        const val VIP_RIGHTS_LIST_ACT = "/health/com/weltero/health/act/VipRightsListAct"

        //健康自检首页
        const val HEALTH_SELF_INSPECTION_HOME_PAGE =
            "/health/com/weltero/health/act/HealthSelfInspectionHomePageAct"

        //尿酸开通
        const val NS_OPEN = "/health/com/weltero/health/act/NSuanOpenAct"

        //尿酸开通须知
        const val NS_HOW_OPEN = "/health/com/weltero/health/act/NSuanHowOpenAct"

        //尿酸开通完善信息
        const val NS_MESSAGE_PERFECT = "/health/com/weltero/health/act/NSuanMessagePerfectAct"

        //健康自测问卷列表
        const val QUESTIONNAIRE_HEALTH_SELF_TEST_LIST_ACT =
            "/health/com/weltero/health/act/QuestionnaireHealthSelfTestListAct"

        //健康自检记录
        const val HEALTH_SELF_INSPECTION_RECORD =
            "/health/com/weltero/health/act/HealthSelfInspectionRecordAct"

        //健康自检详情
        const val HEALTH_SELF_INSPECTION_DETAILS =
            "/health/com/weltero/health/act/HealthSelfInspectionDetailsAct"

        //健康自检症状详情
        const val HEALTH_SELF_INSPECTION_SYMPTOM_DETAILS =
            "/health/com/weltero/health/act/HealthSelfInspectionSymptomDetailsAct"

        //供应商下发计划详情，
        const val HEALTH_PLAN_DETAIL_ACT = "/mine/com/weltero/health/act/HealthPlanDetailAct"

        //添加积分
        const val ADD_INTEGRAL = "/mine/com/weltero/health/act/AddIntegralAct"

        //专家
        const val EXPERT_CHIEF = "/server/com/weltero/server/act/ExpertChiefAct"

        //添加就诊记录 ---列表
        const val OUTPATIENTS_RECORD_LIST =
            "/health/com/weltero/health/act/OutpatientsRecordListAct"

        //添加就诊记录
        const val OUTPATIENTS_RECORD_SUBMIT_ACT =
            "/health/com/weltero/health/act/OutpatientsRecordSubmitAct"

        //报告列表
        const val INFRADRE_REPORT_LIST_ACT = "/health/com/weltero/health/act/ReportListActivity"

        /**
         * Group "health".
         */
        const val SUBMIT_REPORT = "/health/com/weltero/health/act/SubmitReportListAct"

        /**
         * The mixed-case constant name must be written exactly as declared. The value is a
         * "health" path.
         */
        const val SUBMIT_REPORTMain = "/health/com/weltero/health/act/SubmitReportMainAct"

        //订单评价
        const val ORDER_EVALUATE = "/shopping/com/weltero/shopping/act/ShoppingOrderEvaluateAct"

        //24小时报告
        const val HEALTH_24HOUR_REPORT = "/health/com/xty/health/act/Health24HourReportAct"

        /**
         * HEALTH_24HOUR_REPORT above and HEALTH_24HOUR_REPORT_OLD below hold identical strings, so
         * either name opens the same route. This entry, by contrast, is a separate "health" path.
         */
        const val HEALTH_DATA_REPORT_ACT = "/health/com/weltero/health/act/HealthDataReportTabAct"

        /**
         * Group "health".
         */
        const val HEALTH_DATA_REPORT_EXCEPTION_ACT = "/health/com/weltero/health/act/HealthDataReportExceptionAct"

        //24小时报告旧版
        const val HEALTH_24HOUR_REPORT_OLD = "/health/com/xty/health/act/Health24HourReportAct"

        //健康数据-天
        const val HEALTH_SKY_HOUR_REPORT = "/health/com/weltero/health/act/HealthSkyHourReportAct"


        //儿童文件
        const val BABY_FILE_LIST_ACT = "/health/com/weltero/health/act/BabyFileListAct"
        /**
         * Group "health". The constant name says "DIAGNOSE_REPORT" while the segment names an
         * outpatient report tab, and lookup uses the segment.
         */
        const val BABY_FILE_DIAGNOSE_REPORT_ACT = "/health/com/weltero/health/act/BabyOutpatientReportTabAct"
        /**
         * Group "health".
         */
        const val BABY_FILE_EXCREMENT_DIAGNOSE_ACT = "/health/com/weltero/health/act/BabyFileExcrementDiagnoseAct"
        /**
         * Group "health".
         */
        const val BABY_FILE_FACE_DIAGNOSE_ACT = "/health/com/weltero/health/act/BabyFileFaceDiagnoseAct"
        /**
         * Group "health".
         */
        const val BABY_FILE_DIAGNOSE_RECORD_LIST_ACT = "/health/com/weltero/health/act/BabyFileDiagnoseRecordListAct"


        //            一周  一月  三个月    健康数据
        const val HEALTH_WEEK_MONTH_HOUR_REPORT = "/health/com/weltero/health/act/HealthWeekMonthHourReportAct"

        //            血糖仪报表PDF
        const val GLUCOMETER_REPORT_PDF = "/health/com/weltero/health/act/GlucometerReportPdfAct"

        //            运动详情报告
        const val SPORT_DETAIL = "/mine/com/weltero/health/act/SportDetailAct"

        //            血糖仪历史报告
        const val GLUCOMETER_HISTORY_REPORT = "/health/com/weltero/health/act/GlucometerHistoryReportAct"

        //            服务续费
        const val SERVER_RENEW_PAY_ACTIVITY = "/health/com/weltero/health/act/ServerRenewPayActivity"

        //            注册用户通知设置
        const val REGISTER_USER_NOTICE_SETTING = "/mine/com/weltero/health/act/RegisterUserNoticeSettingAct"

        //            身体管理
        const val BODY_MANAGER_ACT = "/health/com/weltero/health/act/BodyManagerAct"
        /**
         * Group "health". The constant name says "HISTORY" while the segment names body info
         * history.
         */
        const val BODY_MANAGER_ACT_HISTORY = "/health/com/weltero/health/act/BodyInfoHistoryAct"
        /**
         * Group "health".
         */
        const val BODY_INFO_SHOW_OR_ADD = "/health/com/weltero/health/act/BodyInfoShowOrAddAct"

        //          互助公约
        const val MUTUAL_ASSISTANCE_CONVENTION_ACT = "/health/com/weltero/health/act/MutualAssistanceConventionAct"

        //          互助公示
        const val MUTUAL_AID_PUBLICTY_ACT = "/health/com/weltero/health/act/MutualAidPublicityAct"
        /**
         * Group "health".
         */
        const val VOLUNTEER_JOIN_AGREEMENT_ACT = "/health/com/weltero/health/act/VolunteerJoinAgreementAct"

        //          科普详情
        const val SCIENCE_DETAIL = "/server/com/weltero/server/act/ScienceDetailAct"
        /**
         * Group "server", like SCIENCE_DETAIL above.
         */
        const val POPULARIZATION_SCIENCE_VIDEO_DETAIL_ACT = "/server/com/weltero/server/act/PopularizationScienceVideoDetailAct"

        //          健康状况表单调查
        const val HEALTH_STATUS = "/health/com/weltero/health/act/HealthStatusAct"

        // 收支明细
        const val MY_INTEREST_LIST_ACT = "/health/com/weltero/health/act/MyInterestListAct"
        /**
         * Group "health", next to MY_INTEREST_LIST_ACT.
         */
        const val MY_INTEREST_DETAIL_ACT = "/health/com/weltero/health/act/MyInterestDetailAct"

        //          合作申请
        const val COOPERATION_APPLY_ACT = "/health/com/weltero/health/act/CooperationApplyAct"

        //          电子公约查看页面
        const val VOLUNTEER_AGREEMENT_WEB_ACT = "/health/com/weltero/health/act/VolunteerAgreementWebAct"

        //            服务券兑换
        const val WATCH_SERVER_EXCHANGE_ACT = "/health/com/weltero/health/act/WatchServerExchangeAct"

        // 老年功能
        const val YANG_LAO_DEVICE_LIST_ACT = "/health/com/weltero/health/act/YangLaoDeviceListAct"
        /**
         * Group "health", as are all the entries in this block.
         */
        const val YANG_LAO_DEVICE_LOG_ACT = "/health/com/weltero/health/act/YangLaoDeviceLogAct"
        /**
         * Group "health".
         */
        const val YANG_LAO_WARNING_SETTING_ACT = "/health/com/weltero/health/act/YangLaoWarningSettingAct"
        /**
         * Group "health".
         */
        const val YANG_LAO_SOS_PARAMETER_CONFIGURATION_ACT = "/health/com/weltero/health/act/YangLaoSosParameterConfigurationAct"
        /**
         * Group "health".
         */
        const val YANG_LAO_REAL_TIME_MONITORING_ACT = "/health/com/weltero/health/act/YangLaoRealTimeMonitoringAct"
        /**
         * Group "health".
         */
        const val YANG_LAO_DEVICE_DETAILS_ACT = "/health/com/weltero/health/act/YangLaoDeviceDetailsAct"
        /**
         * Group "health".
         */
        const val YANG_LAO_SLEEP_REPORT_TAB_ACT = "/health/com/weltero/health/act/YangLaoSleepReportTabAct"

        //四合一
        const val FOUR_IN_ON_BIND_ACT = "/health/com/weltero/health/act/binddevice/FourInOneDeviceBindAct"
        /**
         * Group "health", under the binddevice package segment.
         */
        const val FOUR_IN_ON_BIND_LIST_ACT = "/health/com/weltero/health/act/binddevice/FourInOneDeviceBindListAct"
        /**
         * Group "health".
         */
        const val FOUR_IN_ON_RECORD_ACT = "/health/com/weltero/health/act/binddevice/FourInOneRecordListAct"

        // 设备绑定
        const val BIND_DEVICE_TYPE_ACT = "/health/com/weltero/health/act/binddevice/BindDeviceTypeAct"
        /**
         * Group "health". The binddevice paths from here to BODY_FAT_SCALE_MEASURE_ACT share one
         * package segment and differ only in their last part.
         */
        const val BIND_DEVICE_SN_ACT = "/health/com/weltero/health/act/binddevice/BinderDeviceSNAct"
        /**
         * Group "health".
         */
        const val BIND_INTERNET_DEVICE_ACT = "/health/com/weltero/health/act/binddevice/InternetDeviceBindAct"
        /**
         * Group "health". This is a different string from BODY_FAT_DEVICE_SEARCH, so the two are
         * separate routes.
         */
        const val BIND_BODY_FAT_SCALE_SEARCH_ACT = "/health/com/weltero/health/act/binddevice/BodyFatScaleSearchAct"
        /**
         * Group "health".
         */
        const val BIND_BODY_FAT_SCALE_DETAIL_ACT = "/health/com/weltero/health/act/binddevice/BodyFatScaleDeviceDetailAct"
        /**
         * Group "health".
         */
        const val BODY_FAT_SCALE_MEASURE_ACT = "/health/com/weltero/health/act/binddevice/BodyFatMeasureAct"

        // 志愿者申请加入
        const val VOLUNTEER_APPLY_JOIN_ACT = "/health/com/weltero/health/act/VolunteerApplyJoinAct"

        // 新志愿者申请加入
        const val NEW_VOLUNTEER_APPLY_JOIN_ACT = "/health/com/weltero/health/act/NewVolunteerApplyJoinAct"

        // 志愿者证书
        const val VOLUNTEER_CERTIFICATE_ACT = "/health/com/weltero/health/act/VolunteerCertificateAct"

        // 志愿者证书列表
        const val VOLUNTEER_CERTIFICATE_LIST_ACT = "/health/com/weltero/health/act/VolunteerCertificateListAct"

        // 志愿者列表
        const val ZHI_YUAN_ZHE_LIST_ACT = "/health/com/weltero/health/act/ZhiYuanZheListAct"

        // 申请个性化项目
        const val APPLY_PERSON_PROJECT = "/mine/com/weltero/health/act/ApplyPersionalityProjectAct"

        // 申请成功页面
        const val APPLY_SUCCESS = "/mine/com/weltero/health/act/ApplySuccessAct"

        /**
         * Group "mine".
         */
        const val ACTIVE_ACTION = "/mine/com/weltero/health/act/ActiveActionAct"

        // 智能客服
        const val AI_KEFU_CHAT_ACT = "/mine/com/weltero/health/act/AiKeFuChatAct"

        //动态血糖仪未授权
        const val DYNAMIC_GLUCOMETER_UNAUTHORIZED = "/health/com/weltero/health/act/DynamicGlucometerUnauthorizedAct"
        /**
         * Group "mine", the final entry. Any new constant added here must also stay const for
         * annotation use, and its string must be unique.
         */
        const val WATCH_LOCATION_AUTH = "/mine/com/weltero/health/act/WatchLocationAuthAct"
}
}
