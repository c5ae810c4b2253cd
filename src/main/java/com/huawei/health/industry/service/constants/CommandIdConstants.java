/*
 * Names the numeric command ids used for device messages, grouped loosely by feature: time and
 * alarms, music, notifications, heart rate and oxygen, fitness totals, settings, calls and
 * workouts. The numbers are small and repeat freely: every value from 1 to 13, and also 15 and 16,
 * appears under more than one name. A value alone therefore cannot be mapped back to one constant.
 */
package com.huawei.health.industry.service.constants;

/**
 * command id常量类
 */
public class CommandIdConstants {
    /**
     * Because values repeat, these constants cannot all serve as case labels of one switch. The
     * value 1 is shared by this constant, COMMAND_ID_SET_ALARM, COMMAND_ID_SET_FONT and several
     * more, and Java rejects duplicate case labels at compile time.
     */
    public static final int COMMAND_ID_P2P_SERVICE = 1;

    public static final int COMMAND_ID_SET_ALARM = 1;

    /**
     * Written in hex: 0x3f is 63, and COMMAND_ID_DEVICE_QUERY_APP_PERMISSION below uses 0x38,
     * which is 56.
     */
    public static final int COMMAND_ID_REVERSE_CAPABILITY = 0x3f;

    // 设置时间命令
    public static final int COMMAND_ID_SET_TIME = 5;

    // 设置字体命令
    public static final int COMMAND_ID_SET_FONT = 1;

    // 设备查询应用权限命令
    public static final int COMMAND_ID_DEVICE_QUERY_APP_PERMISSION = 0x38;

    // 运动数据上报命令
    public static final int COMMAND_ID_SPORT_DATA_REPORT = 15;

    public static final int COMMAND_ID_MUSIC_SPEC = 13;

    public static final int COMMAND_ID_GET_DEVICE_ALARM = 3;

    public static final int COMMAND_ID_DELETE_MESSAGE_INFO = 6;

    public static final int COMMAND_ID_PHD_KIT_CONTROL_SERVICE = 2;

    public static final int COMMAND_ID_PHD_KIT_DATA_SERVICE = 1;

    /**
     * 发送单一消息的命令ID
     */
    public static final int COMMAND_ID_SET_MESSAGE_INFO = 1;

    // 音乐相关命令
    public static final int COMMAND_ID_GET_MUSIC_AUTH = 15;
    public static final int COMMAND_ID_SEND_MUSIC_INFO = 2;
    public static final int COMMAND_ID_REQUEST_MUSIC_INFO = 1;
    public static final int COMMAND_ID_SEND_MUSIC_FILE_INFO = 9;
    public static final int COMMAND_ID_GET_MUSIC_DATA_FRAMES = 4;
    public static final int COMMAND_ID_GET_MUSIC_INFO = 5;
    public static final int COMMAND_ID_DELETE_MUSIC = 8;
    /**
     * Listed with the music ids, but it equals COMMAND_ID_GET_MUSIC_INFO and COMMAND_ID_SET_TIME;
     * all three are 5.
     */
    public static final int COMMAND_ID_SUPPORTED_NOTIFY_MSG_TYPE = 5;

    /**
     * 设置智能心率测量命令
     */
    public static final int COMMAND_ID_SET_INTELLIGENT_MEASURE_HEART_RATE = 23;

    public static final int COMMAND_ID_GET_FITNESS_STATUS_COUNT = 12;
    public static final int COMMAND_ID_GET_FITNESS_STATUS_DATA = 13;
    public static final int COMMAND_ID_REPORT_CONTROL = 3;
    public static final int COMMAND_ID_REQUEST_HANDSET_INFO = 16;
    /**
     * This constant and GET_SWIM_SECTION, like WORKOUT_OPERATE_REALTIME_DATA, GET_WORKOUT_RECORD
     * and GET_WORKOUT_RECORD_STATISTIC, lack the COMMAND_ID_ prefix, so a search by that prefix
     * misses them.
     */
    public static final int GET_PACE_LIST = 12;
    public static final int GET_SWIM_SECTION = 14;
    public static final int COMMAND_ID_TEXT_QUICK_REPLY = 16;

    /**
     * Equals 4, the same as COMMAND_ID_GET_MUSIC_DATA_FRAMES and
     * COMMAND_ID_SET_NOTIFICATION_SWITCH.
     */
    public static final int COMMAND_ID_5_1_4 = 4;
    public static final int COMMAND_ID_RESPONSE_SYNC_TIME = 54;

    // 心率与血氧相关设置命令
    public static final int COMMAND_ID_SET_HEART_RATE_RAISE_REMINDER = 29;
    public static final int COMMAND_ID_SET_HEART_RATE_ZONE = 19;
    public static final int COMMAND_ID_SET_HRR_HEART_RATE_ZONE = 33;
    public static final int COMMAND_ID_SET_PERIOD_SPO2 = 36;
    public static final int COMMAND_ID_SET_SPO2_DOWN_REMINDER = 37;
    public static final int COMMAND_ID_SET_HEART_RATE_DOWN_REMINDER = 34;
    public static final int COMMAND_ID_GET_WEAR_STATUS = 3;

    /**
     * ECG同步
     */
    public static final int COMMAND_ID_NOTIFICATION_ECG_SYNC = 13;

    public static final int COMMAND_ID_SET_REAL_TIME_MEASURE_HEART_RATE = 28;
    public static final int COMMAND_ID_WORKOUT_NOTIFICATION_STATUS = 2;
    public static final int COMMAND_ID_WORKOUT_DEVICE_STATUS = 3;
    public static final int WORKOUT_OPERATE_REALTIME_DATA = 11;
    public static final int COMMAND_ID_EVENT_MONITOR_AND_QUERY = 2;
    /**
     * The value 13 is also used by COMMAND_ID_MUSIC_SPEC, COMMAND_ID_GET_FITNESS_STATUS_DATA and
     * COMMAND_ID_NOTIFICATION_ECG_SYNC.
     */
    public static final int COMMAND_ID_FACTORY_RESET = 13;
    public static final int COMMAND_ID_DEVICE_NOTIFICATION_MSG = 3;

    // 新三圈共有命令字
    public static final int COMMAND_ID_GET_INTENSIVE_DATA = 32;
    /**
     * The frame count id, 31, sits one below the data id, 32. COMMAND_ID_GET_SAMPLE_FRAME_COUNT
     * (10) and COMMAND_ID_GET_SAMPLE_FRAME (11) follow the same count-then-data order, as do the
     * fitness status ids 12 and 13.
     */
    public static final int COMMAND_ID_GET_INTENSIVE_FRAME_COUNT = 31;

    // 压力开关命令字
    public static final int COMMAND_ID_STRESS_SWITCH = 9;

    public static final int COMMAND_ID_GET_CONTACT_NUMBER = 2;

    public static final int COMMAND_ID_GET_BATTERY_PERCENT = 8;
    public static final int COMMAND_ID_SET_CONTACT_INFO = 1;

    /**
     * The value 9 here is also held by COMMAND_ID_SET_AUTO_LIGHT_SCREEN, COMMAND_ID_STRESS_SWITCH,
     * COMMAND_ID_SEND_MUSIC_FILE_INFO and COMMAND_ID_WORKOUT_RECORD_STATISTIC.
     */
    public static final int COMMAND_ID_SET_USER_INFO_ENCRYPT = 9;
    public static final int COMMAND_ID_SET_NOTIFICATION_SWITCH = 4;
    public static final int COMMAND_ID_SET_TRUSLEEP_SWITCH = 22;
    public static final int COMMAND_ID_SET_AUTO_LIGHT_SCREEN = 9;
    public static final int COMMAND_ID_OOBE_SETTING = 48;
    public static final int COMMAND_ID_SET_TIME_ZONE_ID = 50;
    public static final int COMMAND_ID_RELATE_SETTING = 49;
    public static final int COMMAND_ID_GET_ACTIVE_REMINDER = 6;
    public static final int COMMAND_ID_SET_ACTIVE_REMINDER = 7;

    public static final int COMMAND_ID_CONNECT_FINISHED = 53;
    public static final int COMMAND_ID_SEND_COUNTRY_CODE_TO_DEVICE = 10;
    public static final int COMMAND_ID_SEND_ACCOUNT_TO_DEVICE = 5;
    public static final int COMMAND_ID_GET_SAMPLE_FRAME_COUNT = 10;
    public static final int COMMAND_ID_GET_SAMPLE_FRAME = 11;

    // 通话与短信上报
    public static final int COMMAND_ID_REPORT_PHONE_IDLE = 1;
    public static final int COMMAND_ID_REPORT_SMS_REJECT = 2;

    public static final int COMMAND_ID_COMMON_CONFIG_SWITCH = 1;
    public static final int COMMAND_ID_COMMON_MESSAGE_EVENT = 2;
    public static final int COMMAND_ID_DISCONNECT_TYPE = 59;

    public static final int COMMAND_ID_INFORM_CLOSE_OR_OPEN_REPORT = 18;

    // 蓝牙断开提醒
    public static final int COMMAND_ID_BT_DISCONNECT_REMINDER = 3;

    // 锻炼的同步
    public static final int COMMAND_ID_WORKOUT_SET_OPERATOR = 1;
    public static final int COMMAND_ID_WORKOUT_REPORT_DATA = 17;
    public static final int COMMAND_ID_WORKOUT_RECORD_STATISTIC = 9;
    public static final int GET_WORKOUT_RECORD = 7;
    public static final int GET_WORKOUT_RECORD_STATISTIC = 8;
}
