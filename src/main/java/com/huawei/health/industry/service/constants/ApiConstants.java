/*
 * Defines only string constants, with no methods or state. Each field is a compile-time constant,
 * so its literal is copied into every class that reads it, and a changed value needs those classes
 * rebuilt before they see it. Several names share one literal, such as SUBSCRIPTION_ID and
 * KEY_SUBSCRIPTION_ID, so code comparing against either one matches the same text. Matching with
 * String.equals is exact and case-sensitive, so the casing of each literal matters as much as its
 * spelling.
 */
package com.huawei.health.industry.service.constants;

/**
 * Holds only static fields, so no instance is needed to read them, though the implicit public
 * constructor still allows one.
 */
public class ApiConstants {
    /**
     * The literal is compared by exact text wherever it is used, so renaming the Java field is
     * harmless but editing the string changes what it matches.
     */
    public static final String REQUEST_INFO = "requestInfo";

    /**
     * 注册连接状态监听
     */
    public static final String REGISTER_CONNECTION_STATUS_LISTENER = "registerConnectionStatusListener";

    /**
     * 查询证书文件路径
     */
    public static final String QUERY_CERT_PATH = "queryCertPath";

    /**
     * 查询证书文件路径和Country Code
     */
    public static final String QUERY_CERT_PATH_AND_COUNTRY_CODE = "queryCertPathAndCountryCode";

    /**
     * 自定义证书存放路径
     */
    public static final String SET_CERT_PATH = "setCertPath";

    /**
     * 设置证书文件路径和Country Code
     */
    public static final String SET_CERT_PATH_AND_COUNTRY_CODE = "setCertPathAndCountryCode";

    /**
     * 删除证书文件路径
     */
    public static final String DELETE_CERT_PATH = "deleteCertPath";

    /**
     * 证书文件路径
     */
    public static final String CERT_PATH = "certPath";

    /**
     * 注销连接状态监听
     */
    public static final String UNREGISTER_CONNECTION_STATUS_LISTENER = "unregisterConnectionStatusListener";

    /**
     * 设备信息
     */
    public static final String DEVICE_INFO = "deviceInfo";

    /**
     * 查询服务版本号
     */
    public static final String GET_SERVICE_API_LEVEL = "getServiceApiLevel";

    /**
     * API名称
     */
    public static final String API_NAME = "apiName";

    /**
     * 最大通讯录联系人个数
     */
    public static final String MAX_CONTACT_NUMBER = "maxSupportNumber";

    /**
     * 通讯录所有数据
     */
    public static final String CONTACTS_LIST = "contactsList";

    /**
     * 常用联系人列表
     */
    public static final String FAVORITE_CONTACTS = "favoriteContacts";

    /**
     * 发送内容
     */
    public static final String SEND_CONTENT = "content";

    /**
     * 发送目的地号码
     */
    public static final String DES_PHONE_NUMBER = "desPhoneNumber";

    /**
     * 触发方式
     */
    public static final String ACTION = "action";

    /**
     * 包名
     */
    public static final String SEND_PKG_NAME = "pkgName";

    /**
     * 模板ID
     */
    public static final String SEND_TEMPLATE = "templateId";

    /**
     * 通知标题
     */
    public static final String SEND_TITLE = "title";

    /**
     * 按钮
     */
    public static final String SEND_BUTTONS = "button";

    /**
     * 发送操作
     */
    public static final String SEND = "send";

    /**
     * 按钮1
     */
    public static final String SEND_BUTTON_1 = "button_1";

    /**
     * 按钮2
     */
    public static final String SEND_BUTTON_2 = "button_2";

    /**
     * 按钮3
     */
    public static final String SEND_BUTTON_3 = "button_3";

    /**
     * The capital L in the literal is significant: a key spelled payload in lowercase would not
     * equal this value under String.equals.
     */
    public static final String PAY_LOAD = "payLoad";

    /**
     * 提醒类型
     */
    public static final String REMIND_TYPE = "remindType";

    /**
     * 连接设备
     */
    public static final String CONNECT_DEVICE = "connectDevice";

    /**
     * 扫描设备
     */
    public static final String SCAN_DEVICE = "scanDevice";

    /**
     * 添加设备
     */
    public static final String ADD_DEVICE = "addDevice";

    public static final String MATCHER = "matcher";

    /**
     * 取消添加设备
     */
    public static final String CANCEL_ADD_DEVICE = "cancelAddDevice";

    /**
     * 删除设备
     */
    public static final String DELETE_DEVICE = "deleteDevice";

    /**
     * 参数
     */
    public static final String PARAMETERS = "parameters";

    /**
     * 查询
     */
    public static final String QUERY = "query";

    /**
     * 查询项
     */
    public static final String QUERY_ITEM = "item";

    /**
     * 查询项支持的值列表
     */
    public static final String QUERY_VALUE = "value";

    /**
     * 订阅
     */
    public static final String SUBSCRIBE = "subscribe";

    /**
     * 取消订阅
     */
    public static final String UNSUBSCRIBE = "unSubscribe";

    /**
     * Differs from SUBSCRIPTION_ID below by its text, subscribeId against subscriptionId, so the
     * two are not interchangeable even though their names look alike.
     */
    public static final String SUBSCRIBE_ID = "subscribeId";

    /**
     * Holds the same literal as KEY_SUBSCRIPTION_ID, so both names stand for one key and a change
     * to either value would make them diverge.
     */
    public static final String SUBSCRIPTION_ID = "subscriptionId";

    /**
     * 设置项
     */
    public static final String SETTING_ITEM = "settingKey";

    /**
     * 设置值
     */
    public static final String SETTING_VALUE = "settingValue";

    /**
     * 消息通知
     */
    public static final String NOTIFICATION = "notification";

    /**
     * 快捷回复
     */
    public static final String QUICK_REPLIES = "quickReplies";

   /**
     * 联系人
     */
    public static final String CONTACT_NAME = "name";

    /**
     * Holds the same literal as KEY_PHONE_NUMBER, so the contact group and the call-state group
     * share this key text.
     */
    public static final String CONTACT_PHONE_NUMBER = "phoneNumber";

    /**
     * 呼叫状态相关
     */
    public static final String KEY_SUBSCRIPTION_ID = "subscriptionId";

    /**
     * Belongs to the call-state group that starts with KEY_SUBSCRIPTION_ID; unlike its neighbours,
     * its literal is not shared with any other constant here.
     */
    public static final String KEY_CALL_STATE = "callState";

    /**
     * Same literal as CONTACT_PHONE_NUMBER; either name yields identical text at runtime.
     */
    public static final String KEY_PHONE_NUMBER = "phoneNumber";

    /**
     * Same literal as CONTACT_NAME, so a lookup by KEY_NAME and one by CONTACT_NAME use the same
     * key.
     */
    public static final String KEY_NAME = "name";

    /**
     * 运动操作
     */
    public static final String WORKOUT_CONTROL = "workoutControl";

    /**
     * 数据类型
     */
    public static final String DATA_TYPE = "dataType";

    /**
     * 单位
     */
    public static final String DATA_UNIT = "unit";

    /**
     * 反馈
     */
    public static final String FEEDBACK = "feedback";

    /**
     * The field name and its literal share no words, so when tracing where this key is matched,
     * search for the string dfxLog rather than the constant name.
     */
    public static final String MAINTENANCE_MANAGER = "dfxLog";

    /**
     * The literal keeps the same spelling as the constant name in camelCase, unlike
     * MAINTENANCE_MANAGER above.
     */
    public static final String SET_LOG_SWITCH = "setLogSwitch";

    public static final String IS_LOG_ENABLED = "isLogEnabled";

    public static final String LANGUAGE = "language";

    /**
     * The USER_ prefix exists only in the Java names of this group; the literals are bare words
     * such as userId, gender and age.
     */
    public static final String USER_ID = "userId";

    /**
     * Only the bare word gender is stored, so this value equals any other gender key regardless of
     * which constant produced it.
     */
    public static final String USER_GENDER = "gender";

    public static final String USER_AGE = "age";

    /**
     * Like the other USER_ fields, the literal drops the prefix, leaving dateOfBirth.
     */
    public static final String USER_DATE_OF_BIRTH = "dateOfBirth";

    public static final String USER_HEIGHT = "height";

    public static final String USER_WEIGHT = "weight";

    /**
     * Distinct from both LANGUAGE and DATA_UNIT; its literal is a single combined key, not the two
     * joined at runtime.
     */
    public static final String LANGUAGE_AND_UNIT = "languageAndUnit";

    /**
     * The literal is only mac, shorter than the field name suggests, so a search for deviceMac
     * will not find it.
     */
    public static final String DEVICE_MAC = "mac";

    public static final String DEVICE_ID = "deviceId";

    public static final String REAL_TIME_HEART_RATE = "realtimeHeartRate";

    public static final String REAL_TIME_HEART_RATE_DATA = "realtimeHeartRateData";

    public static final String WORKOUT_UPDATE_EVENT = "workoutUpdateEvent";

     /**
      * The extra leading space is only indentation and does not affect the value.
      */
     public static final String WORKOUT_DATA = "workoutData";

    public static final String REALTIME_WORKOUT_DATA = "realtimeWorkoutData";

    public static final String DISCONNECT_DEVICE = "disconnectDevice";

    public static final String GET_DEVICE_LIST = "getDeviceList";

    public static final String WEAR_STATUS = "wearStatus";

    public static final String BLUETOOTH_TYPE = "bluetoothType";

    /**
     * A one-word literal that differs from SEND by a single letter, so a typo between them would
     * still compile.
     */
    public static final String SET = "set";

    public static final String P2P_MESSAGE = "p2pMessage";

    public static final String SCAN_FILTER = "scanFilter";

    public static final String STOP_FIND_DEVICE = "stopFindDevice";

    public static final String STOP_ADD_MUSIC = "stopAddMusic";

    public static final String FIND_DEVICE = "findDevice";

    public static final String FACTORY_RESET = "factoryReset";

    /**
     * The literal is the generic word mode, with no reset in it, so it equals any other mode key.
     */
    public static final String RESET_MODE = "mode";

    public static final String OSA_ACTIVE = "osaActiveState";

    public static final String AUTO_BLOOD_OXYGEN_SWITCH = "bloodOxygenSwitch";

    /**
     * Stored as the bare word threshold, with no alarm prefix in the text.
     */
    public static final String ALARM_THRESHOLD = "threshold";

    /**
     * The literal switch is a Java keyword only as code; inside a string it is ordinary text.
     */
    public static final String ALARM_SWITCH = "switch";

    /**
     * Different from MAX_HEART_RATE_ALARM further down; the two literals are maxHeartRate and
     * maxHeartRateAlarm.
     */
    public static final String MAX_HEART_RATE = "maxHeartRate";

    public static final String AUTO_LIGHT_SCREEN_SWITCH = "autoLightScreen";

    public static final String OSA_SWITCH = "osaSwitch";

    public static final String STRESS_AUTO_MONITOR_SWITCH = "stressAutoMonitorSwitch";

    public static final String SEDENTARY_REMINDER_SWITCH = "sedentaryReminderSwitch";

    public static final String SEDENTARY_REMINDER_TIMESTAMP = "sedentaryReminderTimestamp";

    public static final String PEER_PKG_NAME = "peerPkgName";

    public static final String PEER_FINGER_PRINT = "peerFingerPrint";

    public static final String COUNTRY_CODE = "countryCode";

    public static final String P2P_CANCEL_FILE_TRANSFER = "p2pCancelFileTransfer";

    public static final String FILTER_TYPE = "filterType";

    public static final String TEMPERATURE_DATA = "temperatureData";

    /**
     * The literal omits the Event suffix found in the field name, unlike ECG_UPDATE_EVENT which
     * keeps it.
     */
    public static final String MUSIC_CONTROL_EVENT = "musicControl";

    public static final String ECG_UPDATE_EVENT = "ecgUpdateEvent";

    public static final String ECG_AUTHORIZATION_SWITCH = "ecgAuthorizationSwitch";

    public static final String DYNAMIC_BLOOD_PRESSURE_STATUS = "dynamicBloodPressureStatus";

    public static final String DYNAMIC_BLOOD_PRESSURE_DATA = "dynamicBloodPressureData";

    public static final String BLOOD_PRESSURE_UPDATE_EVENT = "bloodPressureUpdateEvent";

    /**
     * The literal starts with capital letters, unlike most keys here, and must be matched in that
     * exact case.
     */
    public static final String TRU_SLEEP_SWITCH = "TRUSleepSwitch";

    public static final String EXERCISE_STATUS = "exerciseStatus";

    public static final String  FITNESS_STATUS = "fitnessStatus";

    public static final String  SLEEP_STATUS = "sleepStatus";

    public static final String  SLEEP_DATA = "sleepData";

    /**
     * The name says apnea while the literal is obstructiveSleepApnea, so searches should use the
     * literal.
     */
    public static final String SLEEP_APNEA = "obstructiveSleepApnea";

    public static final String  TEMPERATURE_MEASURE = "temperatureMeasure";

    public static final String  BLOOD_PRESSURE = "bloodPressure";

    public static final String BLOOD_PRESSURE_MEASURE_PLAN = "bloodPressureMeasurePlan";

    public static final String  SPO2_MEASURE = "spo2Measure";

    public static final String BLOOD_OXYGEN_ALARM = "bloodOxygenAlarm";

    /**
     * The literal begins with an uppercase F, so a lowercase fallDetectEvent would not match it.
     */
    public static final String FALL_DETECT_EVENT = "FallDetectEvent";

    /**
     * The literal begins with uppercase SOS and is matched only in that form.
     */
    public static final String SOS_EVENT = "SOSEvent";

    public static final String STRESS_DATA = "stressData";

    public static final String DEVICE_LOCAL_MUSIC_INFO = "deviceLocalMusicInfo";

    public static final String ADD_MUSIC_TO_DEVICE = "addMusicToDevice";

    public static final String DELETE_DEVICE_LOCAL_MUSIC = "deleteDeviceLocalMusic";

    public static final String BATTERY_LEVEL = "batteryLevel";

    public static final String CHARGE_STATUS = "chargeStatus";

    public static final String  ALARM_INFO = "alarmInfo";

    public static final String  P2P_GET_APP_VERSION = "p2pGetAppVersion";

    /**
     * The HR abbreviation in the name is spelled out in the literal, which also reorders its
     * words.
     */
    public static final String CONTINUE_HR_MEASURE_SWITCH = "continueMeasureHeartRateSwitch";

    public static final String BLOOD_OXYGEN_ALARM_SWITCH = "bloodOxygenAlarmSwitch";

    public static final String NOTIFICATION_PUSH_SWITCH = "notificationPushSwitch";

    public static final String MAX_HEART_RATE_ALARM = "maxHeartRateAlarm";

    public static final String MIN_HEART_RATE_ALARM = "minHeartRateAlarm";

    public static final String BLOOD_OXYGEN_ALARM_THRESHOLD = "bloodOxygenAlarmThreshold";

    /**
     * Unlike CONTINUE_HR_MEASURE_SWITCH, this literal keeps HR abbreviated, as do the three static
     * HR constants after it.
     */
    public static final String STATIC_MAX_HR_ALARM_SWITCH = "staticMaxHRAlarmSwitch";

    public static final String STATIC_MIN_HR_ALARM_SWITCH = "staticMinHRAlarmSwitch";

    public static final String STATIC_MAX_HR_ALARM_THRESHOLD = "staticMaxHRAlarmThreshold";

    public static final String STATIC_MIN_HR_ALARM_THRESHOLD = "staticMinHRAlarmThreshold";

    /**
     * The name ends in SUBSCRIBE, but the literal holds only heartRateAlarm.
     */
    public static final String HEART_RATE_ALARM_SUBSCRIBE = "heartRateAlarm";

    /**
     * Stored as the generic word operateType, without any heart-rate prefix.
     */
    public static final String REALTIME_HR_OPERATE_TYPE = "operateType";

    public static final String HEART_RATE_INTERVAL = "heartRateInterval";

    /**
     * Pairs by name with DAILY_HEALTH_DATA below; the two literals are distinct.
     */
    public static final String DAILY_HEALTH_UPDATE_EVENT = "dailyHealthUpdateEvent";

    public static final String DAILY_HEALTH_DATA = "dailyHealthData";

    public static final String HISTORY_HEALTH_DATA = "historyHealthData";

    public static final String REAL_TIME_ACC_DATA = "realtimeAccData";

    public static final String REAL_TIME_GYRO_DATA = "realtimeGyroData";

    public static final String REAL_TIME_PPG_DATA = "realtimePpgData";

    public static final String ECG_DATA = "ecgData";

    public static final String ACTIVITY_RECORDS = "activityRecords";

    public static final String MUSIC_INFO = "musicInfo";

    public static final String ON_DUTY_TIME = "onDutyTime";

    public static final String OFF_DUTY_TIME = "offDutyTime";

    public static final String USER_BASIC_INFO = "userBasicInfo";

    public static final String CURRENT_VOLUME = "currentVolume";

    public static final String MUSIC_SUPPORT_SPEC = "musicSupportSpec";

    public static final String MAX_VOLUME = "maxVolume";

    public static final String SONG_NAME = "songName";

    public static final String SINGER_NAME = "singerName";

    public static final String PLAY_STATE = "playState";

    public static final String SYNC_CALENDAR_SWITCH = "syncCalendarSwitch";

    public static final String REPLY_CONTENT = "replyContent";

    public static final String REPLY = "reply";

    /**
     * START_TIME and END_TIME use generic literals, so they equal any other startTime or endTime
     * key.
     */
    public static final String START_TIME = "startTime";

    public static final String END_TIME = "endTime";

    public static final String BATTERY_DOWN_REMINDER = "batteryDownReminder";

    /**
     * The literal starts with capital BT and must be matched in that case.
     */
    public static final String BT_LOST_REMINDER_SWITCH = "BTLostReminderSwitch";

    public static final String NOTIFICATION_TRUST_LIST = "notificationTrustList";

    public static final String P2P_SEND_FILE = "p2pSendFile";

    public static final String P2P_SEND_DATA = "p2pSendData";

    public static final String FILE_PATH = "filePath";

    public static final String PHONE_CALL_INFO = "phoneCallInfo";

    public static final String PHONE_CALL_OPERATION = "phoneCallOperation";

    /**
     * The last of several p2p-prefixed keys; the prefix appears in each literal as well as in the
     * name.
     */
    public static final String P2P_PING = "p2pPing";
}
