/*
 * Holds the data-dictionary sync values: event types with the data keys and config ids under them,
 * type and field name strings, positions inside a data message, sync action codes and defaults.
 * Most data keys begin with their event type's digits, e.g. 10002537 with 10002; the pressure keys
 * 2006 and 2007 do not. DATA_MESSAGE_TYPE_BIT and DATA_DIGITAL_ID_BIT are set from
 * DATA_LENGTH_ONE_CHECK and DATA_LENGTH_TWO_CHECK, so editing those moves them too, unlike the
 * literal later positions. HEX_LENGTH_BASE is 2 because one byte prints as two hex characters: 6
 * characters hold 3 bytes.
 */
package com.huawei.health.industry.service.constants;

/**
 * 字典表常量
 */
public class DataDictionaryConstants {
    /**
     * 同步命令
     */
    public static final int COMMAND_TYPE_SYNC = 1;

    /**
     * 数据字典表中服务类型为bloodPressure的数据key
     */
    public static final String BLOOD_PRESSURE_TYPE = "bloodPressure";

    /**
     * 数据字典表中注册eventType为10002的脉搏的dataKey
     */
    public static final int BLOOD_PRESSURE_SPHYGMUS = 10002537;

    /**
     * 数据字典表中注册eventType为10002的高压的dataKey
     */
    public static final int BLOOD_PRESSURE_SYSTOLIC = 2006;

    /**
     * 数据字典表中注册eventType为10002的低压的dataKey
     */
    public static final int BLOOD_PRESSURE_DIASTOLIC = 2007;

    /**
     * These names match BLOOD_PRESSURE_SPHYGMUS, BLOOD_PRESSURE_SYSTOLIC and
     * BLOOD_PRESSURE_DIASTOLIC above. The strings carry no link to those numbers, so renaming one
     * side does not update the other.
     */
    public static final String SPHYGMUS = "sphygmus";
    public static final String SYSTOLIC = "systolic";
    public static final String DIASTOLIC = "diastolic";

    /**
     * 一个命令字的长度，使用字节编码，所以是2
     */
    public static final int HEX_LENGTH_BASE = 2;

    /**
     * 睡眠数据的eventType
     */
    public static final int SLEEP_DATA_EVENT_TYPE = 700013;

    /**
     * 新三圈数据的eventType
     */
    public static final int THREE_CIRCLE_DATA_EVENT_TYPE = 300002;

    /**
     * 睡眠呼吸暂停的eventType
     */
    public static final int SLEEP_APNEA_EVENT_TYPE = 500002;

    /**
     * 数据字典表中注册eventType为500002的osaLevel的dataKey
     */
    public static final int SLEEP_APNEA_OSA_LEVEL = 500002847;

    /**
     * 睡眠呼吸暂停
     */
    public static final String SLEEP_APNEA_TYPE = "obstructiveSleepApnea";

    /**
     * 血压的eventType
     */
    public static final int BLOOD_PRESSURE_EVENT_TYPE = 10002;

    /**
     * 动态血压的eventType
     */
    public static final int DYNAMIC_BP_DATA_EVENT_TYPE = 700019;

    /**
     * activeCalorieGoalValueKey
     */
    public static final int CALORIE_GOAL_VALUE_KEY = 300002263;

    /**
     * activeDurationGoalValueKey
     */
    public static final int DURATION_GOAL_VALUE_KEY = 300002094;

    /**
     * activeUserValue
     */
    public static final int ACTIVE_USER_VALUE = 300002312;

    /**
     * DURATION_USER_VALUE
     */
    public static final int DURATION_USER_VALUE = 300002578;

    /**
     * CALORIE_USER_VALUE
     */
    public static final int CALORIE_USER_VALUE = 300002409;
    /**
     * Like the other activity keys, 300002360 starts with the digits of
     * THREE_CIRCLE_DATA_EVENT_TYPE, 300002. All nine-digit keys here stay below the int maximum of
     * 2147483647, so they fit without needing a long.
     */
    public static final int ACTIVE_GOAL_VALUE_KEY = 300002360;

    /**
     * 数量0
     */
    public static final int COUNT_ZERO = 0;

    /**
     * 数字1
     */
    public static final int NUMBER_ONE = 1;

    /**
     * 开始时间
     */
    public static final String START_TIME = "startTime";

    /**
     * bodyTemperature
     */
    public static final String BODY_TEMP = "bodyTemperature";

    /**
     * skinTemperature
     */
    public static final String SKIN_TEMP = "skinTemperature";

    /**
     * 通用体温的dataKey
     */
    public static final int BODY_TEMPERATURE = 400011975;

    /**
     * 通用肤温的dataKey
     */
    public static final int SKIN_TEMPERATURE = 400012430;

    /**
     * 通用体温的eventType
     */
    public static final int BODY_TEMPERATURE_EVENT_TYPE = 400011;

    /**
     * 通用肤温的eventType
     */
    public static final int SKIN_TEMPERATURE_EVENT_TYPE = 400012;

    /**
     * osa离线分析结果字段
     */
    public static final String OSA_LEVEL = "osaLevel";

    /**
     * 数据字典表中服务类型为temperatureData的数据key
     */
    public static final String TEMPERATURE_TYPE = "temperatureData";

    /**
     * 运动目标卡路里配置ID
     */
    public static final int CONFIG_ID_SPORT_GOAL_CALORIE = 900200007;

    /**
     * 运动目标强度配置ID
     */
    public static final int CONFIG_ID_SPORT_GOAL_INTENSITY = 900200008;

    /**
     * 运动目标站立配置ID
     */
    public static final int CONFIG_ID_SPORT_GOAL_STAND = 900200009;

    /**
     * 动态血压配置ID
     */
    public static final int CONFIG_ID_DYNAMIC_BLOOD_PRESSURE = 900300039;

    /**
     * 体温模块包名
     */
    public static final String WEAR_TEMPERATURE_MODULE_PACKAGE = "hw.watch.health.filesync";

    /**
     * 体温模块指纹
     */
    public static final String WEAR_TEMPERATURE_MODULE_FINGERPRINT = "SystemApp";

    /**
     * 表示第一个索引
     */
    public static final int DATA_LENGTH_FIRST_INDEX = 0;

    /**
     * 表示第二个索引
     */
    public static final int DATA_LENGTH_SEC_INDEX = 1;

    /**
     * 表示第三个索引
     */
    public static final int DATA_LENGTH_THIRD_INDEX = 2;

    /**
     * 一个检查的长度
     */
    public static final int DATA_LENGTH_ONE_CHECK = 1;

    /**
     * 两个检查的长度
     */
    public static final int DATA_LENGTH_TWO_CHECK = 2;

    /**
     * 三检查的长度
     */
    public static final int DATA_LENGTH_THREE_CHECK = 3;

    /**
     * 数据消息类型的位数
     */
    public static final int DATA_MESSAGE_TYPE_BIT = DATA_LENGTH_ONE_CHECK;

    /**
     * 数据命令字的位数
     */
    public static final int DATA_DIGITAL_ID_BIT = DATA_LENGTH_TWO_CHECK;

    /**
     * 数据事务周期开始时间的位数
     */
    public static final int DATA_START_TIME_BIT = 5;

    /**
     * 数据结束时间的位数
     */
    public static final int DATA_END_TIME_BIT = 6;

    /**
     * 数据主键的位数
     */
    public static final int DATA_KEY_BIT = 9;

    /**
     * 数据值的位数
     */
    public static final int DATA_VALUE_BIT = 10;

    /**
     * 数据元数据的位数
     */
    public static final int DATA_METADATA_BIT = 11;
    /**
     * 包头数据的长度
     */
    public static final int HEAD_DATA_LENGTH = 4;

    /**
     * 包头数据模式长度
     */
    public static final int HEAD_DATA_MODE_LENGTH = 2;

    /**
     * 单个同步模式
     */
    public static final int SINGLE_SYNC_MODE = 1;

    /**
     * 同步类型
     */
    public static final int ACTION_SYNC_TYPE = 1;

    /**
     * 构造发送消息
     */
    public static final int ACTION_BUILD_SEND_MSG = 2;
    /**
     * Action codes run from 1 to 6 with no gap: sync type, build message, generate cache, parse,
     * frame cache and next type; this one is 3. SINGLE_SYNC_MODE is also 1, equal to
     * ACTION_SYNC_TYPE, so modes and actions must not be mixed in one comparison.
     */
    public static final int ACTION_GENERATE_CACHE = 3;

    /**
     * 解析
     */
    public static final int ACTION_PARSE_DIC_INFO = 4;

    /**
     * data帧缓存
     */
    public static final int ACTION_FRAME_DATA_CACHE = 5;

    /**
     * 同步下一个字典数据类型
     */
    public static final int ACTION_SYNC_NEXT_DIC_INFO = 6;
    /**
     * TIME_ZERO is 0 as a long, and LIST_SIZE_ZERO repeats COUNT_ZERO. The defaults further down,
     * INT_DEFAULT and DEFAULT_SYNC_MODE, are -1, which differs from SINGLE_SYNC_MODE (1), so a
     * mode left at its default never counts as single mode.
     */
    public static final long TIME_ZERO = 0L;
    public static final int LIST_SIZE_ZERO = 0;

    /**
     * 默认最大次数
     */
    public static final int DEFAULT_COUNT_MAX = 3;

    /**
     * 设置INT类型默认值
     */
    public static final int INT_DEFAULT = -1;

    /**
     * 设置同步模式默认值
     */
    public static final int DEFAULT_SYNC_MODE = -1;
}
